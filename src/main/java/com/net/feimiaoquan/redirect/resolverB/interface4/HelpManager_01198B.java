/*
 * Turns JSON reply strings from the server into lists of beans for the member-centre,
 * runner-grade, account-binding, push-setting and run-group screens. Every parser logs the raw
 * text and builds a fresh list. It then copies a fixed set of keys from each element into a new
 * bean with getString, logs the result and returns it. Parsing errors are caught and printed
 * inside each parser, so callers get back a list that may be empty or cut short, never a JSON
 * exception. The two settings parsers share one private helper, and the province and city lookups
 * are passed straight to HelpManager_01152.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01152;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//01198 会员中心、跑者等级、账号绑定、推送设置、运动团设置的返回解析
public class HelpManager_01198B {

	/**
	 * 省份列表
	 */
	public static List<String> getsheng() {
		// Static, unlike the parsers, so it can be called without an instance; the list is
		// returned as HelpManager_01152 gives it.
		return HelpManager_01152.getsheng();
	}

	/**
	 * 某省份的城市列表
	 */
	public static List<String> getshi(String sheng) {
		// Same delegation: sheng is passed on as is, so handling of an unknown or null province is
		// whatever HelpManager_01152 does.
		return HelpManager_01152.getshi(sheng);
	}

	/**
	 * 会员中心
	 */
	public ArrayList<Runner_01198B> member_center(String list) {
		// Logged before parsing so the raw reply is on record even when parsing fails below.
		LogDetect.send(LogDetect.DataType.specialType, "会员中心_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			// The reply must be a JSON array; anything else throws here and the method returns an
			// empty list.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// getString throws when a key is missing, which jumps to the catch and ends the
				// loop while keeping rows already added, so an error in the third of five rows
				// returns two items.
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setPower_num(jsonObj.getString("power_num"));
				item.setStandings_num(jsonObj.getString("standings_num"));
				// Keys must match the server's spelling letter for letter; changing one here makes
				// every row fail to parse.
				item.setMember_tating(jsonObj.getString("member_tating"));
				listitem.add(item);
			}
		} catch (Exception e) {
			// Only printed, so the caller cannot tell a failed parse from an empty reply except
			// through the logs.
			e.printStackTrace();
		}
		// Logged after the catch, so the entry also shows how far a partial parse got.
		LogDetect.send(LogDetect.DataType.specialType, "会员中心__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑者等级
	 */
	public ArrayList<Runner_01198B> runner_grade(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑者等级_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// Same pattern as member_center with a larger key set: power_rating, dengji,
				// duanwei, zhanli and zhanji are all required in every element.
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setPower_rating(jsonObj.getString("power_rating"));
				item.setDengji(jsonObj.getString("dengji"));
				item.setDuanwei(jsonObj.getString("duanwei"));
				item.setZhanli(jsonObj.getString("zhanli"));
				item.setZhanji(jsonObj.getString("zhanji"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑者等级__list： ", listitem);
		return listitem;
	}

	/**
	 * 绑定微信/QQ
	 */
	public ArrayList<RegisterBean> bindWechat_return(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "绑定微信/QQ_json： ", list);
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			// Unlike the other parsers the reply is a single object, so the list holds one bean
			// when success is present and none otherwise.
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "绑定微信/QQ__list： ", listitem);
		return listitem;
	}

	/**
	 * 中级跑者推荐
	 */
	public ArrayList<Runner_01198B> medium_runner_recommend(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "中级跑者推荐_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// Each element needs only id, nickname, user_photo and power_rating; any other
				// keys are ignored.
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setPower_rating(jsonObj.getString("power_rating"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "中级跑者推荐__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团加入设置
	 */
	public ArrayList<Runner_01198B> apply_set(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团加入设置_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// Rows carry only the two join settings; no other bean field is set here.
				item.setIs_auto_bypass(jsonObj.getString("is_auto_bypass"));
				item.setSmoked_password(jsonObj.getString("smoked_password"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团加入设置__list： ", listitem);
		return listitem;
	}

	/**
	 * 账号绑定信息
	 */
	public ArrayList<Runner_01198B> account_binding(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "账号绑定信息_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// All five keys must be present in every element, even for an unbound account, or
				// that row and the ones after it are dropped.
				item.setPhone(jsonObj.getString("phone"));
				item.setMailbox(jsonObj.getString("mailbox"));
				item.setWechat(jsonObj.getString("wechat"));
				item.setQq(jsonObj.getString("qq"));
				item.setMicroblog(jsonObj.getString("microblog"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "账号绑定信息__list： ", listitem);
		return listitem;
	}

	/**
	 * 当天跑步里程
	 */
	public ArrayList<Runner_01198B> today_mileage(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "当天跑步里程_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// The mileage stays a string; any number formatting is left to the caller.
				item.setToday_mileage(jsonObj.getString("today_mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "当天跑步里程__list： ", listitem);
		return listitem;
	}

	/**
	 * 推送设置
	 */
	public ArrayList<Runner_01198B> push_notification(String list) {
		// Both settings screens share request_settings; only the log label differs.
		return request_settings(list, "推送设置");
	}

	/**
	 * 聊天消息设置
	 */
	public ArrayList<Runner_01198B> chat_news(String list) {
		return request_settings(list, "聊天消息设置");
	}

	/**
	 * 推送设置、聊天消息设置共用：同一组开关；name 为日志里的查询名
	 */
	private ArrayList<Runner_01198B> request_settings(String list, String name) {
		// name only labels the log entries; the parsing is identical for both callers.
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// All six switches are required per row and are copied as strings without checking
				// their values.
				item.setFriend_request(jsonObj.getString("friend_request"));
				item.setAccept_request(jsonObj.getString("accept_request"));
				item.setComment_request(jsonObj.getString("comment_request"));
				item.setPraise_request(jsonObj.getString("praise_request"));
				item.setChat_request(jsonObj.getString("chat_request"));
				item.setSum_request(jsonObj.getString("sum_request"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团活动详情
	 */
	public ArrayList<Runner_01198B> running_group_activity_details(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动详情_json： ", list);
		ArrayList<Runner_01198B> listitem = new ArrayList<Runner_01198B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198B item = new Runner_01198B();
				// The element's id key goes into setActivity_id rather than setId, so readers of
				// this bean must use the activity id field.
				item.setActivity_id(jsonObj.getString("id"));
				item.setTeam_id(jsonObj.getString("team_id"));
				item.setUsername(jsonObj.getString("username"));
				item.setStart_time(jsonObj.getString("start_time"));
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setDeadline(jsonObj.getString("deadline"));
				item.setActive_cover(jsonObj.getString("active_cover"));
				item.setActivity_site(jsonObj.getString("activity_site"));
				item.setActivity_content(jsonObj.getString("activity_content"));
				item.setActivity_photo(jsonObj.getString("activity_photo"));
				item.setKilometer(jsonObj.getString("kilometer"));
				item.setUpper_limit(jsonObj.getString("upper_limit"));
				item.setPrivate_num(jsonObj.getString("private_num"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动详情__list： ", listitem);
		return listitem;
	}
}
