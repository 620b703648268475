/*
 * Turns JSON text from a server into lists of User_01198 beans or Page objects, and adds two
 * static helpers: a random 8-character code and a lookup of the device's public IPv4 address. Each
 * parser makes a new list, reads fixed keys from each array element into one bean, and on any
 * exception logs it and returns what was collected so far. artLike and artDiscuss read the last
 * array element as paging data, not as a row. The instance methods keep no state, so they can be
 * called in any order; the static user_id is the only shared field and nothing here reads or
 * writes it.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpManager_01198A {
	/**
	 * Public static, so every instance and caller shares one value; it starts null and this class
	 * never assigns it.
	 */
	public static String user_id = null;// 用户ID
    /**
     * Eight picks from a 36-symbol alphabet give 36^8 = 2,821,109,907,456 possible codes, drawn
     * from Math.random, with upper-case letters and digits only.
     */
    public static String getRandom(){
        String chars ="1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuffer  abc=new StringBuffer();
        int len = chars.length();
        for(int i=0;i<8;i++){
            // len-1 is 35, so getRandom gives an index from 0 to 35 inclusive and every character
            // in chars can be picked with equal chance.
            abc.append(chars.charAt(getRandom(len-1)));
        }
        return abc.toString();
    }
    /**
     * Math.random() is in [0, 1), so multiplying by count+1 and truncating gives 0..count
     * inclusive; for count 35 the largest product is just under 36, which truncates to 35.
     */
    private static int getRandom(int count){
    	return (int) (Math.random()*(count+1));
    }
	/**
	 * Blocks the calling thread on a network request and returns an empty string on a non-200
	 * status, when no address is found, or on an I/O failure.
	 */
	public static String getNetIp() {  
		String ip = "";
		final String path = "http://pv.sohu.com/cityjson?ie=utf-8";
		URL infoUrl = null;
		InputStream inStream = null;
		HttpURLConnection httpConnection = null;
		try {
			infoUrl = new URL(path);
			URLConnection connection = infoUrl.openConnection();
			httpConnection = (HttpURLConnection) connection;
			// Asking for the response code is what actually opens the connection and sends the
			// request.
			int responseCode = httpConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
				new InputStreamReader(inStream,"utf-8"));
				StringBuilder strber = new StringBuilder();
				String line = null;
				// Lines are joined with "\n", so an address split across two lines of the body
				// would not match.
				while ((line = reader.readLine()) != null)
					strber.append(line + "\n");
				// Matches four dot-separated numbers, each 0–255: 250–255, 200–249, 100–199, or a
				// one- or two-digit number with no leading zero.
				Pattern pattern = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
				Matcher matcher = pattern.matcher(strber.toString());
				// Only the first match in the body is used; any later addresses are ignored.
				if (matcher.find()) {
					ip = matcher.group();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// A failure while closing is only printed; the ip already found is still returned.
			try {
				if (inStream != null)
					inStream.close();
				if (httpConnection != null)
					httpConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Logs even when ip is empty, so an empty log line marks a failed lookup.
		Log.e("getNetIp", ip);
		return ip;
	}
	/**
	 * 个人资料
	 */
	public ArrayList<User_01198> personal_information(String json){
		LogDetect.send("首页我的_json:", json);
		Log.e("Shouyemy", json+"---");
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		try {
			// Expects a top-level array; a missing key makes getString or getInt throw, which ends
			// the loop, so the list keeps only the rows parsed before the bad one.
			JSONArray jsonArray=new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				User_01198 us = new User_01198();
				us.setUser_photo(obj.getString("user_photo"));
				us.setNickname(obj.getString("nickname"));
				// The key is the literal text "sum(r.mileage)" as it appears in the server's JSON.
				us.setTotal_length(obj.getString("sum(r.mileage)"));
				us.setId(obj.getString("id"));
				us.setProwerRating(obj.getString("power_rating"));
				us.setMemberTating(obj.getString("member_tating"));
				us.setPhone(obj.getString("phone"));
				us.setIds(obj.getString("ids"));
				// fensi, guanzhu and haoyou are read with getInt, so they must be numeric;
				// anything else throws and stops parsing at this row.
				us.setFansCount(obj.getInt("fensi"));
				us.setAttentionCount(obj.getInt("guanzhu"));
				us.setFriendCount(obj.getInt("haoyou"));
				us.setBgImage(obj.getString("background"));
				list.add(us);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
			Log.e("ceshi11fjifso", ""+e);
		}
		LogDetect.send(LogDetect.DataType.specialType, "用户信息__list： ", list);
		return list;
	}
//	运动团详情
public ArrayList<User_01198> run_group_details(String json){
	LogDetect.send("HelpManager_01198_json run_group_details() :", json);
	ArrayList<User_01198> list = new ArrayList<User_01198>();
	try {
		// Keys map to setters with differently named fields: "id" goes to Runteam_id, "team_id" to
		// Run_id, "runteam_id" to Runteam_number and "run_mileage" to Site.
		JSONArray jsonArray=new JSONArray(json);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			User_01198 us = new User_01198();
			us.setRunteam_image(obj.getString("runteam_image"));
			us.setRunteam_name(obj.getString("runteam_name"));
			us.setRunteam_address(obj.getString("runteam_address"));
			us.setRunteam_id(obj.getString("id"));
			us.setTimes(obj.getString("times"));
			us.setRunteam_population(obj.getString("runteam_population"));
			us.setIs_auto_bypass(obj.getString("is_auto_bypass"));
			us.setSmoked_password(obj.getString("smoked_password"));
			us.setRunteam_intro(obj.getString("runteam_intro"));
			us.setRun_id(obj.getString("team_id"));
			us.setRunteam_number(obj.getString("runteam_id"));
			us.setRunteam_leader(obj.getString("runteam_leader"));
			us.setSite(obj.getString("run_mileage"));
			LogDetect.send(LogDetect.DataType.specialType, "HelpManager_01198_json:", obj.getString("team_id"));
			list.add(us);
		}
	} catch (Exception e) {
		LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
		e.printStackTrace();
	}
	LogDetect.send(LogDetect.DataType.specialType, "运动团详情__list： ", list);
	return list;
}
	//	入团申请审核状态
	public ArrayList<User_01198> team_apply_status(String json){
		LogDetect.send(LogDetect.DataType.specialType, "HelpManager_01198_json:", json);
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		try {
			// Each bean carries only apply_status; every other field stays at its default.
			JSONArray jsonArray=new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				User_01198 us = new User_01198();
				us.setApply_status(obj.getString("apply_status"));
				list.add(us);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "入团申请审核状态__list： ", list);
		return list;
	}
	/**
	 * 我的团活动
	 */
	public ArrayList<User_01198> myActivityRunTeam(String json) {
		Log.e("run_group_activities", json+"--");
		LogDetect.send(LogDetect.DataType.specialType, "HelpManager_01196_json:", json);
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		
		try {
			// Unlike the other parsers, the input is an object, and the rows come from its "list"
			// array; a missing "list" key throws and the list comes back empty.
			JSONObject jsonobj = new JSONObject(json);
			JSONArray jsonArray = jsonobj.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				User_01198 us = new User_01198();
				// The activity id comes from "team_activity_id", and runteam_name is stored in the
				// username field.
				us.setActivity_id(obj.getString("team_activity_id"));
				us.setActive_cover(obj.getString("active_cover"));
				us.setStart_time(obj.getString("start_time"));
				us.setEnd_time(obj.getString("end_time"));
				us.setActivity_name(obj.getString("activity_name"));
				us.setUsername(obj.getString("runteam_name"));

				list.add(us);
			}
			
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动__list： ", list);
		return list;
	}
	/**
	 * 运动团活动
	 */
	public ArrayList<User_01198> run_group_activities(String json) {
		Log.e("run_group_activities", json+"--");
		LogDetect.send(LogDetect.DataType.specialType, "HelpManager_01198_json:", json);
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		
		try {
			// Fills the same five fields as run_group_city_activities, but parses a raw string
			// with org.json, where a missing key throws.
			JSONArray jsonArray=new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				User_01198 us = new User_01198();
				us.setActivity_id(obj.getString("id"));
				us.setActive_cover(obj.getString("active_cover"));
				us.setStart_time(obj.getString("start_time"));
				us.setEnd_time(obj.getString("end_time"));
				us.setUsername(obj.getString("username"));
				list.add(us);
			}
			
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动__list： ", list);
		return list;
	}


	/**
	 * 运动团活动
	 */
    public static ArrayList<User_01198> run_group_city_activities(com.alibaba.fastjson.JSONArray obj) {
		ArrayList<User_01198> list = new ArrayList<User_01198>();

		// A null array gives an empty list. This method is static and takes an already-parsed
		// fastjson array, whose getString returns null for an absent key instead of throwing, so
		// rows with missing fields are still added.
		if (obj != null) {
			try {
				if (obj.size() > 0) {

					for (int i = 0; i < obj.size(); i++) {
						com.alibaba.fastjson.JSONObject obj1 = obj.getJSONObject(i);
						User_01198 us = new User_01198();
						us.setActivity_id(obj1.getString("id"));
						us.setActive_cover(obj1.getString("active_cover"));
						us.setStart_time(obj1.getString("start_time"));
						us.setEnd_time(obj1.getString("end_time"));
						us.setUsername(obj1.getString("username"));
						list.add(us);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}



	/**
	 * 动态详情
	 */
	public ArrayList<User_01198> dynamicDetails(String json) {
		LogDetect.send(LogDetect.DataType.specialType, "动态详情HelpManager_01198_json:", json);
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		try {
			// The poster's id comes from "user_id" and is stored through setId.
			JSONArray jsonArray=new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				User_01198 us = new User_01198();
				us.setId(obj.getString("user_id"));
				us.setUser_photo(obj.getString("user_photo"));
				us.setNickname(obj.getString("nickname"));
				us.setTime(obj.getString("time"));
				us.setSite(obj.getString("site"));
				us.setContent(obj.getString("content"));
				us.setTitle(obj.getString("title"));
				us.setPhoto(obj.getString("photo"));
				us.setLike_number(obj.getString("like_number"));
				us.setComments_number(obj.getString("comments_number"));
				us.setRun_id(obj.getString("run_id"));
				list.add(us);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "动态详情e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "动态详情__list： ", list);
		return list;
	}
	/**
	 * 动态点赞的列表
	 */
	public Page artLike(String json) {
		LogDetect.send(LogDetect.DataType.specialType, "动态点赞列表HelpManager_01198_json:", json);
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		Page page = new Page();
		try {
			JSONArray jsonArray=new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				// The last element holds only paging data. For a 4-element array, elements 0–2
				// become users and element 3 supplies totlePage and pagenum; an empty array skips
				// the loop and gives a page with an empty list.
				if(i==jsonArray.length()-1){
					page.setTotlePage(obj.getInt("totlePage"));// 总页码
					page.setCurrent(obj.getInt("pagenum"));// 当前页码
				}else{
					User_01198 us = new User_01198();
					us.setId(obj.getString("id"));
					us.setUser_photo(obj.getString("user_photo"));
					us.setNickname(obj.getString("nickname"));
					list.add(us);
				}
			}
			// The list is attached only after the loop finishes, so an exception in any row or in
			// the paging element leaves the page without these rows.
			page.setList(list);
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "动态点赞e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "动态点赞列表__page:", page);
		return page;
	}
	/**
	 * 动态评论信息
	 */
	public Page artDiscuss(String json) {
		LogDetect.send(LogDetect.DataType.specialType, "动态评论信息HelpManager_01198_json:", json);
		ArrayList<User_01198> list = new ArrayList<User_01198>();
		Page page = new Page();
		try {
			JSONArray jsonArray=new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				// The paging element here also carries lastcount and totle, on top of the two keys
				// artLike reads.
				if(i==jsonArray.length()-1){
					page.setTotlePage(obj.getInt("totlePage"));// 总页码
					page.setCurrent(obj.getInt("pagenum"));// 当前页码
					page.setCurrentEnd(obj.getInt("lastcount"));// 当前页结尾
					page.setTotle(obj.getInt("totle"));// 条数
				}else{
					User_01198 us = new User_01198();
					// "id1" is stored through setId, while this element's own "id" goes to
					// commentid.
					us.setId(obj.getString("id1"));
					us.setCommentid(obj.getString("id"));//评论id
					us.setUser_photo(obj.getString("user_photo"));
					us.setNickname(obj.getString("nickname"));
					us.setTitle(obj.getString("title"));
					us.setTime(obj.getString("time"));
					us.setTarget_id(obj.getString("target_id"));
					// nickname1 is the only key checked before it is read; without it the target
					// nickname stays unset and the row is still added.
					if(obj.has("nickname1"))
						us.setTarget_nickname(obj.getString("nickname1"));
					list.add(us);
				}
			}
			page.setList(list);
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "动态评论e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "动态评论信息__page： ", page);
		return page;
	}


}
