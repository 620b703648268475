/*
 * Turns the JSON text of server responses into bean lists or a Page, with one parse method per
 * response shape, and adds two static helpers: an 8-character random code and a lookup of the
 * device's public IPv4 address. Each parse method builds a fresh ArrayList, fills one bean per
 * JSON element through its setters, and catches parse exceptions, so a bad or incomplete response
 * gives a partial or empty result instead of an exception. Paged responses carry their paging data
 * either in the last array element or in top-level keys beside a "list" array. The parse methods
 * keep no state between calls, so they can be called in any order on any instance. The only field
 * is the static user_id, which no method here reads or writes.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Paotuanxiangqing;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_jilvxiangqing;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuxiangqingye;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuzhongxin_wenti;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_login;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobujilv;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_updatezhanghao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wentizhongxin;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodepaotuan_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_zhanghaoguanli;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bills_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.EditData_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Shouyehuodong_saishi_lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.getset.huatiBean1;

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
import org.json.JSONException;
import org.json.JSONObject;

public class HelpManager_01206_1 {

	/**
	 * 生成8个随机数字或字母
	 */
	public static String getRandom() {
		// Characters are drawn with replacement from these 36 symbols, so repeats are possible.
		// Two calls can also return the same code.
		String str = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		StringBuffer sb = new StringBuffer();
		int len = str.length();
		// Eight passes fix the result length at exactly 8 characters, whatever the alphabet size.
		for (int i = 0; i < 8; i++) {
			// Passing len - 1 (35) keeps the index at most 35, the last valid index. Passing len
			// would let it reach 36 and throw StringIndexOutOfBoundsException.
			sb.append(str.charAt(getRandom(len - 1)));
		}
		return sb.toString();
	}

	/**
	 * Returns random * (count + 1) truncated, so the result lies in 0..count inclusive, each with
	 * equal chance. With count 35, a random value of 0.99 gives 35.64, which truncates to 35. A
	 * value of 0.01 gives 0.36, which truncates to 0.
	 */
	private static int getRandom(int count) {
		return (int) (Math.random() * (count + 1));
	}

	/**
	 * Public and static, so one value is shared by every instance and caller. It starts as null,
	 * and nothing in this class assigns or reads it.
	 */
	public static String user_id = null;

	// 获取网络IP
	public static String getNetIp() {
		// Returns the first dotted IPv4 address found in the lookup reply. It returns "" on any
		// failure or on any status other than 200, so callers should treat an empty string as
		// "unknown".
		URL infoUrl = null;
		InputStream inStream = null;
		String ipLine = "";
		HttpURLConnection httpConnection = null;
		try {
			// The request goes over plain HTTP to a public lookup service. Only the address-shaped
			// text in its reply is used; the rest of the body is ignored.
			infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
			URLConnection connection = infoUrl.openConnection();
			httpConnection = (HttpURLConnection) connection;
			// getResponseCode sends the request and blocks until the status arrives. Android
			// rejects network I/O on the main thread, so this method must run on a background
			// thread.
			int responseCode = httpConnection.getResponseCode();
			// Any non-200 status skips reading the body entirely, which leaves ipLine as "".
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inStream, "utf-8"));
				StringBuilder strber = new StringBuilder();
				String line = null;
				// Lines are joined with a newline, so the regex scans the whole body as one string
				// and can match an address anywhere in it.
				while ((line = reader.readLine()) != null)
					strber.append(line + "\n");

				Pattern pattern = Pattern
						.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
				Matcher matcher = pattern.matcher(strber.toString());
				// find stops at the first match, so if the reply holds several addresses, only the
				// earliest one in the text is returned.
				if (matcher.find()) {
					ipLine = matcher.group();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the stream and drops the connection whether or not the read succeeded, so a
			// failed lookup does not leave a socket open.
			try {
				if (inStream != null)
					inStream.close();
				httpConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ipLine;
	}

	/**
	 * Expects a JSON array whose last element holds paging data and whose earlier elements are
	 * user rows. It returns a Page whose list holds Bills_01165 entries with photo, nickname and
	 * dengji.
	 */
	public Page yonghuzhongxin(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "HelpManager_1165_list:",
				list);
		ArrayList<Bills_01165> billList = new ArrayList<Bills_01165>();
		Page pager = new Page();
		try {
			// If the text is not a JSON array, the constructor throws before the loop starts, and
			// the Page comes back with no list set and default paging values.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// For an array of 3 elements, indexes 0 and 1 become bills and index 2 supplies
				// totlePage, totle and current. For a one-element array, no bills are made and
				// only the paging fields are set.
				if (i == jsonArr.length() - 1) {// 最后一个元素为分页信息
					pager.setTotlePage(jsonObj.getInt("totlePage"));
					pager.setTotle(jsonObj.getInt("totle"));
					pager.setCurrent(jsonObj.getInt("current"));
				} else {
					Bills_01165 bill = new Bills_01165();
					bill.setTouxiang(jsonObj.getString("user_photo"));
					bill.setNickname(jsonObj.getString("nickname"));
					bill.setDengji(jsonObj.getString("dengji"));
					billList.add(bill);
				}
			}
			// This line is reached only if every element parsed. If element 1 of 3 lacks
			// "nickname", the bill from element 0 stays in billList but is never attached to the
			// Page, and no paging fields are set.
			pager.setList(billList);
		} catch (Exception e) {
			// The exception goes to LogDetect rather than the stack trace, and the method
			// continues to the final log and returns the Page as it stands.
			LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
		}
		LogDetect.send(LogDetect.DataType.specialType, "HelpManager_1165_list:",
				billList);
		return pager;
	}

	/**
	 * 签到记录查询
	 */
	public ArrayList<Bills_01165> qiandao_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "签到记录查询_list： ", list);
		// Each array element becomes one Bills_01165 carrying only the time field. Every element
		// is treated as data; this shape has no paging element.
		ArrayList<Bills_01165> listitem = new ArrayList<Bills_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bills_01165 item = new Bills_01165();
				// The key is the literal column label "DAY(sign_time)" as it appears in the
				// response. The server must keep that exact label, or every element fails here and
				// the list comes back empty.
				item.setTime(jsonObj.getString("DAY(sign_time)"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "签到记录查询__list： ", listitem);
		// If element k is missing a key, the returned list holds elements 0 to k-1 only, because
		// the exception ends the loop. This holds for every array parser in this class.
		return listitem;
	}

	/**
	 * 抢单信息查询
	 */
	public ArrayList<Bills_01165> rob_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "抢单信息查询_list： ", list);
		// Every element becomes one order row. Missing any of the ten keys stops the parse at that
		// element.
		ArrayList<Bills_01165> listitem = new ArrayList<Bills_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bills_01165 item = new Bills_01165();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setTouxiang(jsonObj.getString("user_photo"));
				item.setTime(jsonObj.getString("hold_time"));
				item.setJob(jsonObj.getString("job"));
				// Several JSON keys differ from the setter names: pay_status goes to Is_pay,
				// evluate to Is_pingjia, and rob_status to Order_status. Keep these pairs together
				// when either side is renamed.
				item.setIs_pay(jsonObj.getString("pay_status"));
				item.setIs_pingjia(jsonObj.getString("evluate"));
				item.setIs_succeed(jsonObj.getString("is_succeed"));
				item.setRob_price(jsonObj.getString("rob_price"));
				item.setOrder_status(jsonObj.getString("rob_status"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "抢单信息查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 好友推荐运动团查询
	 */
	public ArrayList<Bill_01165> tuijian_runteam(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "好友推荐运动团查询_json： ",
				list);
		// Reads runteam rows into Bill_01165. The image URL goes into the generic photo field, and
		// address, name and time go into their own fields.
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				item.setPhoto(jsonObj.getString("runteam_image"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				item.setRunteam_name(jsonObj.getString("runteam_name"));
				item.setTime(jsonObj.getString("time"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "好友推荐运动团查询__list： ",
				listitem);
		return listitem;
	}

	public ArrayList<Shouyehuodong_saishi_lvdate_01206> shouyefaxian_saishi_runteam(
			String list) {
		// Every array element is a competition row with no trailing paging element. Unlike the
		// similar wodehuodong_saishi_runtearm, this loop runs over the full length.
		ArrayList<Shouyehuodong_saishi_lvdate_01206> listitem = new ArrayList<Shouyehuodong_saishi_lvdate_01206>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Shouyehuodong_saishi_lvdate_01206 item = new Shouyehuodong_saishi_lvdate_01206();
				item.setId(jsonObj.getString("id"));
				// apply_num, end_time and start_time are stored as strings, unchanged, so any
				// number or date formatting is left to the caller.
				item.setApplyNum(jsonObj.getString("apply_num"));
				item.setEndTime(jsonObj.getString("end_time"));
				item.setState(jsonObj.getString("state"));
				item.setStartTime(jsonObj.getString("start_time"));
				item.setPhoto(jsonObj.getString("photo"));
				item.setCompetitionName(jsonObj.getString("competition_name"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Editdata_updateNickname> editdata_updateNickname_runtearm(
			String list) {
		// Expects a single JSON object, not an array. The result is a list of size 1 holding the
		// "success" value, or size 0 if the text does not parse or lacks that key, so callers can
		// check isEmpty before reading element 0.
		ArrayList<Editdata_updateNickname> listitem = new ArrayList<Editdata_updateNickname>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			Editdata_updateNickname item = new Editdata_updateNickname();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Editdata_updateNickname> editdata_updateGender_runtearm(
			String list) {
		// Same object shape and failure behavior as the nickname update: one "success" value
		// wrapped in a list of at most one element.
		ArrayList<Editdata_updateNickname> listitem = new ArrayList<Editdata_updateNickname>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			Editdata_updateNickname item = new Editdata_updateNickname();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Register_yanzhengma_Bean> register_yanzhengma_runtearm(
			String list) {
		ArrayList<Register_yanzhengma_Bean> listitem = new ArrayList<Register_yanzhengma_Bean>();
		try {
			// Reads the "random" key, not "success", and stores it through setSuccess. The bean's
			// success field therefore holds the value returned for the verification request.
			JSONObject jsonObj = new JSONObject(list);
			Register_yanzhengma_Bean item = new Register_yanzhengma_Bean();
			item.setSuccess(jsonObj.getString("random"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Editdata_updateNickname> updatePassword_runtearm(
			String list) {
		// Password update replies share the single "success" object shape. An empty returned list
		// means the reply could not be read.
		ArrayList<Editdata_updateNickname> listitem = new ArrayList<Editdata_updateNickname>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			Editdata_updateNickname item = new Editdata_updateNickname();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Editdata_updateNickname> dianzan_runtearm(String list) {
		// The like action reply has the same shape, so it reuses Editdata_updateNickname as its
		// result bean.
		ArrayList<Editdata_updateNickname> listitem = new ArrayList<Editdata_updateNickname>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			Editdata_updateNickname item = new Editdata_updateNickname();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_Wodehuodong_tiaozhan> wodehuodong_tiaozhan_runtearm(
			String list) {
		// Each element is one challenge record. set_time goes to SetTime, kept apart from the
		// plain time field.
		ArrayList<Bean_Wodehuodong_tiaozhan> listitem = new ArrayList<Bean_Wodehuodong_tiaozhan>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_Wodehuodong_tiaozhan item = new Bean_Wodehuodong_tiaozhan();
				item.setId(jsonObj.getString("id"));
				item.setTime(jsonObj.getString("time"));
				item.setSort(jsonObj.getString("sort"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setState(jsonObj.getString("state"));
				item.setUserId(jsonObj.getString("user_id"));
				item.setSetTime(jsonObj.getString("set_time"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_Wodehuodong_saishi> wodehuodong_saishi_runtearm(
			String list) {
		// Logs the raw response at error level under a fixed tag before parsing. A null list logs
		// as "null--xiaoming" because of string concatenation.
		Log.e("ceshi", list + "--xiaoming");
		ArrayList<Bean_Wodehuodong_saishi> listitem = new ArrayList<Bean_Wodehuodong_saishi>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			// The bound length - 1 skips the last array element, which is never read. With 4
			// elements, items come from indexes 0 to 2; with 0 elements, the bound is -1 and the
			// loop does not run.
			for (int i = 0; i < jsonArr.length() - 1; i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_Wodehuodong_saishi item = new Bean_Wodehuodong_saishi();
				item.setState(jsonObj.getString("state"));
				item.setPhoto(jsonObj.getString("photo"));
				item.setId(jsonObj.getString("id"));
				item.setApplyNum(jsonObj.getString("apply_num"));
				// apply_time is stored through setEndTime and enter_start_time through
				// setStartTime, so the bean's end and start fields hold these two values.
				item.setEndTime(jsonObj.getString("apply_time"));
				item.setStartTime(jsonObj.getString("enter_start_time"));
				item.setCompetitionName(jsonObj.getString("competition_name"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_wodepaotuan_yuedingpao> wodehuodong_yuedingpao_runtearm(
			String list) {
		ArrayList<Bean_wodepaotuan_yuedingpao> listitem = new ArrayList<Bean_wodepaotuan_yuedingpao>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			// Like the competition parser, this stops before the last element, so a one-element
			// array yields an empty list.
			for (int i = 0; i < jsonArr.length() - 1; i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_wodepaotuan_yuedingpao item = new Bean_wodepaotuan_yuedingpao();
				// Eighteen fields are copied one to one from snake_case keys to camelCase setters.
				// A missing key in any of them drops that row and every row after it.
				item.setUpperLimit(jsonObj.getString("upper_limit"));
				item.setStatus(jsonObj.getString("status"));
				item.setPrivateNum(jsonObj.getString("private_num"));
				item.setActivitySite(jsonObj.getString("activity_site"));
				item.setId(jsonObj.getString("id"));
				item.setTime(jsonObj.getString("time"));
				item.setUsername(jsonObj.getString("username"));
				item.setEndTime(jsonObj.getString("end_time"));
				item.setStartTime(jsonObj.getString("start_time"));
				item.setActivityContent(jsonObj.getString("activity_content"));
				item.setActiveCover(jsonObj.getString("active_cover"));
				item.setRunningPhoto(jsonObj.getString("running_photo"));
				item.setInitiatorId(jsonObj.getString("initiator_id"));
				item.setKilometer(jsonObj.getString("kilometer"));
				item.setActivityPhoto(jsonObj.getString("activity_photo"));
				item.setTeamActivityId(jsonObj.getString("team_activity_id"));
				item.setDeadline(jsonObj.getString("deadline"));
				item.setTeamId(jsonObj.getString("team_id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bill_01165> huodong_yuedingpao_runtearm(String list) {
		// Concatenating with "" keeps the log call from receiving a null message when list is
		// null.
		Log.e("yudingpao", list + "");
		// Parses the same runteam fields as tuijian_runteam and also reads "id", so rows that lack
		// an id fail here even though tuijian_runteam would accept them.
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				item.setRunteam_name(jsonObj.getString("runteam_name"));
				item.setId(jsonObj.getString("id"));
				item.setTime(jsonObj.getString("time"));
				item.setPhoto(jsonObj.getString("runteam_image"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_jilvxiangqing> jilvxiangqing_runtearm(String list) {
		Log.e("yudingpao", list + "");
		// Each element is one run-detail record with pace, heart-rate, climb and calorie fields,
		// copied as strings.
		ArrayList<Bean_jilvxiangqing> listitem = new ArrayList<Bean_jilvxiangqing>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_jilvxiangqing item = new Bean_jilvxiangqing();
				item.setMileage(jsonObj.getString("mileage"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setRunMaxHrrest(jsonObj.getString("run_max_hrrest"));
				item.setId(jsonObj.getString("id"));
				item.setRunSpeedAllocation(jsonObj
						.getString("run_speed_allocation"));
				item.setRunNum(jsonObj.getString("run_num"));
				item.setTime(jsonObj.getString("time"));
				item.setRunConsume(jsonObj.getString("run_consume"));
				item.setRunPjHrrest(jsonObj.getString("run_pj_hrrest"));
				item.setEndTime(jsonObj.getString("end_time"));
				item.setRunClimb(jsonObj.getString("run_climb"));
				item.setUserPhoto(jsonObj.getString("user_photo"));
				item.setRunMinHrrest(jsonObj.getString("run_min_hrrest"));
				item.setRunHz(jsonObj.getString("run_hz"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_Wodedingdan> wodedingdan_runtearm(String list) {
		// Each element is one order. A missing key in any of the 23 fields ends parsing at that
		// order.
		ArrayList<Bean_Wodedingdan> listitem = new ArrayList<Bean_Wodedingdan>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_Wodedingdan item = new Bean_Wodedingdan();
				item.setTotal(jsonObj.getString("total"));
				item.setShopFbprice(jsonObj.getString("shop_fbprice"));
				item.setShopId(jsonObj.getString("shop_id"));
				item.setReceiver(jsonObj.getString("receiver"));
				item.setShopImage(jsonObj.getString("shop_image"));
				item.setTel(jsonObj.getString("tel"));
				item.setSum(jsonObj.getString("sum"));
				item.setShopTime(jsonObj.getString("shop_time"));
				item.setShopName(jsonObj.getString("shop_name"));
				item.setId(jsonObj.getString("id"));
				item.setShopPrice(jsonObj.getString("shop_price"));
				item.setAddress(jsonObj.getString("address"));
				item.setShopNum(jsonObj.getString("shop_num"));
				item.setShopExplain(jsonObj.getString("shop_explain"));
				// The JSON "state" is stored as Zhuangtai, and further down, "time" is stored as
				// Order_time.
				item.setZhuangtai(jsonObj.getString("state"));
				item.setStandard(jsonObj.getString("standard"));
				item.setIs_runteam(jsonObj.getString("is_runteam"));
				item.setOrder_time(jsonObj.getString("time"));
				item.setFormat(jsonObj.getString("format"));
				item.setSize(jsonObj.getString("size"));
				item.setApply_type(jsonObj.getString("apply_type"));
				item.setAfter_state(jsonObj.getString("after_state"));
				item.setIs_soldout(jsonObj.getString("is_soldout"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Besides the stack trace, the failure is sent to LogDetect, so a partial order list
			// can be traced in that log.
			LogDetect.send(LogDetect.DataType.specialType,
					"我的订单01152==============:", e);
		}
		return listitem;
	}

	public ArrayList<Bean_Paotuanxiangqing> paoyouxiangqing_runtearm(String list) {
		Log.e("paotuan", list + "-------");
		// Only six runteam fields are read. The rest of each element is ignored.
		ArrayList<Bean_Paotuanxiangqing> listitem = new ArrayList<Bean_Paotuanxiangqing>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_Paotuanxiangqing item = new Bean_Paotuanxiangqing();
				item.setId(jsonObj.getString("id"));
				item.setRunteamName(jsonObj.getString("runteam_name"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setRunteamIntro(jsonObj.getString("runteam_intro"));
				item.setRunteamAddress(jsonObj.getString("runteam_address"));
				item.setRunteamPopulation(jsonObj
						.getString("runteam_population"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Lunbo_Bean> faxian_lunbotu(String list) {
		// Each element is one slide. type, action and link_item are passed through as strings, so
		// the bean's user decides what they mean.
		ArrayList<Lunbo_Bean> listitem = new ArrayList<Lunbo_Bean>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Lunbo_Bean item = new Lunbo_Bean();
				item.setId(jsonObj.getString("id"));
				item.setPhotoItem(jsonObj.getString("photo_item"));
				item.setType(jsonObj.getString("type"));
				item.setPhoto(jsonObj.getString("photo"));
				item.setAction(jsonObj.getString("action"));
				item.setName(jsonObj.getString("name"));
				item.setLink_item(jsonObj.getString("link_item"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<RegisterBean> register_runtearm(String list) {
		// Registration replies are a single object. The list holds the "success" value, or is
		// empty if it cannot be read.
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<RegisterBean> editdata_shengao_runtearm(String list) {
		// The height update shares the register reply shape and bean, as do the weight, age and
		// region updates below.
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<RegisterBean> editdata_tizhong_runtearm(String list) {
		// Same single-object "success" parsing as editdata_shengao_runtearm.
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<RegisterBean> editdata_nianling_runtearm(String list) {
		// Same single-object "success" parsing, used here for the age update reply.
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<RegisterBean> updatediqu_runtearm(String list) {
		// Same single-object "success" parsing, used here for the region update reply.
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_updatezhanghao> updatemoren_runtearm(String list) {
		// Reads the "orderInfo" key of a single object into Bean_updatezhanghao. An empty list
		// means the key was missing or the text was not an object.
		ArrayList<Bean_updatezhanghao> listitem = new ArrayList<Bean_updatezhanghao>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			Bean_updatezhanghao item = new Bean_updatezhanghao();
			item.setOrderinfo(jsonObj.getString("orderInfo"));
			listitem.add(item);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_updatezhanghao> addPhone_runtearm(String list) {
		// Same "orderInfo" object shape as updatemoren_runtearm.
		ArrayList<Bean_updatezhanghao> listitem = new ArrayList<Bean_updatezhanghao>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			Bean_updatezhanghao item = new Bean_updatezhanghao();
			item.setOrderinfo(jsonObj.getString("orderInfo"));
			listitem.add(item);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<huatiBean1> huati_runtearm(String list) {
		// Each element is one topic label, with its color, name, content and image.
		ArrayList<huatiBean1> listitem = new ArrayList<huatiBean1>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				huatiBean1 item = new huatiBean1();
				item.setLabcolor(jsonObj.getString("labcolor"));
				item.setId(jsonObj.getString("id"));
				item.setLabName(jsonObj.getString("lab_name"));
				item.setLabContent(jsonObj.getString("lab_content"));
				item.setLab_img(jsonObj.getString("lab_img"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType,
				"好友推荐运动团查询__list： ", listitem);
		return listitem;
	}

	public ArrayList<Bean_login> feimiaohaoBangding_runtearm(String list) {
		// Parses the same id, nickname and user_photo triple as bangdingzhuce_runtearm. The two
		// methods differ only in this raw-response log line.
		Log.e("bangding", list);
		ArrayList<Bean_login> listitem = new ArrayList<Bean_login>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_login item = new Bean_login();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUserPhoto(jsonObj.getString("user_photo"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType,
				"好友推荐运动团查询__list： ", listitem);
		return listitem;
	}

	public ArrayList<Bean_login> bangdingzhuce_runtearm(String list) {
		// Identical parsing to feimiaohaoBangding_runtearm. Each element becomes one Bean_login.
		ArrayList<Bean_login> listitem = new ArrayList<Bean_login>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_login item = new Bean_login();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUserPhoto(jsonObj.getString("user_photo"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType,
				"好友推荐运动团查询__list： ", listitem);
		return listitem;
	}

	public ArrayList<Bean_zhanghaoguanli> chaxunzhanghao_runtearm(String list) {
		// Each element is one account entry. The moren and type strings are copied as they are,
		// without checks.
		ArrayList<Bean_zhanghaoguanli> listitem = new ArrayList<Bean_zhanghaoguanli>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_zhanghaoguanli item = new Bean_zhanghaoguanli();
				item.setId(jsonObj.getString("id"));
				item.setPhone(jsonObj.getString("phone"));
				item.setPhoneNum(jsonObj.getString("phone_num"));
				item.setName(jsonObj.getString("name"));
				item.setMoren(jsonObj.getString("moren"));
				item.setUserId(jsonObj.getString("user_id"));
				item.setType(jsonObj.getString("type"));
				item.setZhanghao(jsonObj.getString("zhanghao"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType,
				"好友推荐运动团查询__list： ", listitem);
		return listitem;
	}

	public ArrayList<Bean_kefuzhongxin_wenti> redian_runtearm(String list) {
		// The JSON "type_id" is stored through setType.
		ArrayList<Bean_kefuzhongxin_wenti> listitem = new ArrayList<Bean_kefuzhongxin_wenti>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_kefuzhongxin_wenti item = new Bean_kefuzhongxin_wenti();
				item.setId(jsonObj.getString("id"));
				item.setTitle(jsonObj.getString("title"));
				item.setType(jsonObj.getString("type_id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_kefuxiangqingye> redianxiangqing_runtearm(String list) {
		// Each element is one help article, with title, content, time, number and type id.
		ArrayList<Bean_kefuxiangqingye> listitem = new ArrayList<Bean_kefuxiangqingye>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_kefuxiangqingye item = new Bean_kefuxiangqingye();
				item.setId(jsonObj.getString("id"));
				item.setTitle(jsonObj.getString("title"));
				item.setContent(jsonObj.getString("content"));
				item.setTime(jsonObj.getString("time"));
				item.setNumber(jsonObj.getString("number"));
				item.setTypeId(jsonObj.getString("type_id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Bean_wentizhongxin> wenti_runtearm(String list) {
		Log.e("redian", list);
		// Each element is one question category with a name and an image.
		ArrayList<Bean_wentizhongxin> listitem = new ArrayList<Bean_wentizhongxin>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_wentizhongxin item = new Bean_wentizhongxin();
				item.setId(jsonObj.getString("id"));
				item.setClassifyName(jsonObj.getString("classify_name"));
				item.setClassifyImg(jsonObj.getString("classify_img"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<Member_01196A> keyWordsousuo(String list) {
		Log.e("redian", list);
		ArrayList<Member_01196A> listitem = new ArrayList<Member_01196A>();
		try {
			// Unlike most parsers here, the response is an object whose "list" key holds the
			// array. Each entry gives only its "word" to a Member_01196A.
			JSONObject jsonObj1 = new JSONObject(list);
			JSONArray jsonArr = jsonObj1.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01196A item = new Member_01196A();
				item.setWord(jsonObj.getString("word"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	public ArrayList<RegisterBean> dongtaijubao(String list) {
		// Report replies use the single-object "success" shape.
		ArrayList<RegisterBean> listitem = new ArrayList<RegisterBean>();
		try {
			JSONObject jsonObj = new JSONObject(list);
			RegisterBean item = new RegisterBean();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}

	/**
	 * 跑步记录查询
	 */
	public ArrayList<Bean_paobujilv> paobujilv_runtearm(String list) {
		// Uses the two-argument LogDetect.send, without a DataType, for the raw response.
		LogDetect.send("01205 跑步记录查询 json : ", list);
		ArrayList<Bean_paobujilv> listitem = new ArrayList<Bean_paobujilv>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_paobujilv item = new Bean_paobujilv();
				item.setRunMaxHrrest(jsonObj.getString("run_max_hrrest"));
				item.setMonCon(jsonObj.getString("mon_con"));
				item.setTargetMileage(jsonObj.getString("target_mileage"));
				item.setId(jsonObj.getString("id"));
				item.setTimeInt(jsonObj.getString("time_int"));
				item.setTime(jsonObj.getString("time"));
				item.setRunConsume(jsonObj.getString("run_consume"));
				item.setUserId(jsonObj.getString("user_id"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setYuefen(jsonObj.getString("yuefen"));
				item.setMonthSta(jsonObj.getString("month_sta"));
				item.setRunType(jsonObj.getString("run_type"));
				item.setSumMil(jsonObj.getString("sum_mil"));
				item.setRunKind(jsonObj.getString("run_kind"));
				item.setTypeId(jsonObj.getString("type_id"));
				item.setRunNum(jsonObj.getString("run_num"));
				item.setRunSpeedAllocation(jsonObj
						.getString("run_speed_allocation"));
				item.setRunPjHrrest(jsonObj.getString("run_pj_hrrest"));
				item.setEndTime(jsonObj.getString("end_time"));
				item.setRunPhoto(jsonObj.getString("run_photo"));
				item.setRunClimb(jsonObj.getString("run_climb"));
				item.setTargetTime(jsonObj.getString("target_time"));
				item.setStartTime(jsonObj.getString("start_time"));
				item.setShoesId(jsonObj.getString("shoes_id"));
				item.setRunHz(jsonObj.getString("run_hz"));
				item.setYuefens(jsonObj.getString("yuefens"));
				// track_id is the only field read with getLong. A value that is not numeric throws
				// here and ends parsing at that record.
				item.setTrack_id(jsonObj.getLong("track_id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "好友推荐运动团查询__list： ",
				listitem);
		return listitem;
	}

	/**
	 * 编辑资料查询
	 */
	public ArrayList<EditData_01206> editdata_runteam(String list) {
		// Each element is one full profile with 39 fields. One missing key drops that profile and
		// all later ones.
		ArrayList<EditData_01206> listitem = new ArrayList<EditData_01206>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				EditData_01206 item = new EditData_01206();
				item.setPersonalized(jsonObj.getString("personalized"));
				item.setChatRequest(jsonObj.getString("chat_request"));
				item.setPhone(jsonObj.getString("phone"));
				item.setWeight(jsonObj.getString("weight"));
				item.setPowerNum(jsonObj.getString("power_num"));
				item.setLastlandingtime(jsonObj.getString("lastlandingtime"));
				item.setStandingsNum(jsonObj.getString("standings_num"));
				item.setAcceptRequest(jsonObj.getString("accept_request"));
				// The password value from the response is stored on the bean along with the other
				// profile fields.
				item.setPassword(jsonObj.getString("password"));
				item.setJointeamTime(jsonObj.getString("jointeam_time"));
				item.setMailbox(jsonObj.getString("mailbox"));
				item.setFlyCurrency(jsonObj.getString("fly_currency"));
				item.setId(jsonObj.getString("id"));
				item.setTime(jsonObj.getString("time"));
				item.setHeight(jsonObj.getString("height"));
				item.setAge(jsonObj.getString("age"));
				item.setIntegralNum(jsonObj.getString("integral_num"));
				item.setUserPhoto(jsonObj.getString("user_photo"));
				item.setGender(jsonObj.getString("gender"));
				item.setUserLatitude(jsonObj.getString("user_latitude"));
				item.setDevote(jsonObj.getString("devote"));
				item.setQq(jsonObj.getString("qq"));
				item.setInviteNum(jsonObj.getString("invite_num"));
				item.setSite(jsonObj.getString("site"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPromoterId(jsonObj.getString("promoter_id"));
				item.setInvitePrice(jsonObj.getString("invite_price"));
				item.setCommentRequest(jsonObj.getString("comment_request"));
				item.setDateOfBirth(jsonObj.getString("date_of_birth"));
				item.setSumRequest(jsonObj.getString("sum_request"));
				item.setUserLongitude(jsonObj.getString("user_longitude"));
				item.setMemberTating(jsonObj.getString("member_tating"));
				item.setPowerRating(jsonObj.getString("power_rating"));
				item.setPraiseRequest(jsonObj.getString("praise_request"));
				item.setIsRecommend(jsonObj.getString("is_recommend"));
				item.setWechat(jsonObj.getString("wechat"));
				item.setTeamId(jsonObj.getString("team_id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "好友推荐运动团查询__list： ",
				listitem);
		return listitem;
	}

	/**
	 * 首页发现查询
	 */
	public Page shouyefaxian_runtearm(String list) {
		// Expects an array of post rows followed by one paging element holding "pagenum" and
		// "totlePage".
		Log.e("ca", list + "-----------");
		Page page = new Page();
		ArrayList<ShouyeFaxian_Lvdate_01206> listitem = new ArrayList<ShouyeFaxian_Lvdate_01206>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			// The bound length - 1 keeps the paging element out of the post list. An array of 1
			// element yields no posts and only paging data.
			for (int i = 0; i < jsonArr.length() - 1; i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				ShouyeFaxian_Lvdate_01206 item = new ShouyeFaxian_Lvdate_01206();
				item.setLikeNumber(jsonObj.getString("like_number"));
				item.setIsHotTitle(jsonObj.getString("is_hot_title"));
				item.setIsElite(jsonObj.getString("is_elite"));
				item.setType(jsonObj.getString("type"));
				item.setBrowseNumber(jsonObj.getString("browse_number"));
				item.setId(jsonObj.getString("id"));
				item.setTitle(jsonObj.getString("title"));
				item.setTime(jsonObj.getString("time"));
				item.setCommentsNumber(jsonObj.getString("comments_number"));
				item.setUserPhoto(jsonObj.getString("user_photo"));
				item.setIsdel(jsonObj.getString("isdel"));
				item.setUserId(jsonObj.getString("user_id"));
				item.setSite1(jsonObj.getString("site1"));
				item.setSite(jsonObj.getString("site"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setIsLike(jsonObj.getString("is_like"));
				item.setPhoto(jsonObj.getString("photo"));
				item.setIsReport(jsonObj.getString("is_report"));
				item.setContent(jsonObj.getString("content"));
				item.setRunId(jsonObj.getString("run_id"));
				item.setRunPhoto(jsonObj.getString("run_photo"));
				item.setIsRecommend(jsonObj.getString("is_recommend"));
				item.setRunTime(jsonObj.getString("run_time"));
				item.setRecommendNickname(jsonObj
						.getString("recommend_nickname"));
				item.setRecommendPhoto(jsonObj.getString("recommend_photo"));
				item.setIsBlack(jsonObj.getString("is_black"));
				item.setIs_attention(jsonObj.getString("is_attention"));
				listitem.add(item);
			}
			// For an empty array, the index is -1 and getJSONObject throws JSONException. The
			// catch below then returns a Page with an empty list and no paging values.
			JSONObject jsobj = jsonArr.getJSONObject(jsonArr.length() - 1);
			// pagenum and totlePage are read as strings and parsed with Integer.valueOf. A
			// non-numeric value throws NumberFormatException, which the JSONException catch does
			// not handle, so it propagates to the caller.
			page.setPageNo(Integer.valueOf(jsobj.getString("pagenum")));
			page.setTotlePage(Integer.valueOf(jsobj.getString("totlePage")));
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("yichang", "首页");
		}
		LogDetect.send(LogDetect.DataType.specialType, "首页发现__list： ", listitem);
		// The list is attached outside the try, so posts parsed before a failure still reach the
		// caller, unlike yonghuzhongxin.
		page.setList(listitem);
		return page;
	}

	/**
	 * 挑战-胜者列表
	 */
	public Page challenge_finish_search(String str) {
		// Reads a top-level object with a "list" array of winners plus "pagenum" and "totlePage"
		// keys beside it, not in a trailing element.
		Page page = new Page();
		ArrayList<Member_01196A> media_sort_lis = new ArrayList<Member_01196A>();
		try {
			JSONObject jsonMedia_sort = new JSONObject(str);
			JSONArray jsonArray = jsonMedia_sort.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj_jsonMedia_sort = jsonArray.getJSONObject(i);
				Member_01196A item = new Member_01196A();
				item.setUser_id(obj_jsonMedia_sort.getString("user_id"));
				item.setNickname(obj_jsonMedia_sort.getString("nickname"));
				item.setUser_photo(obj_jsonMedia_sort.getString("user_photo"));
				item.setNum(obj_jsonMedia_sort.getString("num"));
				item.setReward_name(obj_jsonMedia_sort
						.getString("reward_name"));
				media_sort_lis.add(item);
			}
			// Paging is read only after every winner parsed. If any row fails, the page keeps its
			// default paging values but still gets the rows parsed so far.
			page.setPageNo(Integer.valueOf(jsonMedia_sort
					.getString("pagenum")));
			page.setTotlePage(Integer.valueOf(jsonMedia_sort
					.getString("totlePage")));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "挑战--胜者列表__list： ",
				media_sort_lis);
		// Attached even after a JSONException, so a partial winner list is returned rather than
		// none.
		page.setList(media_sort_lis);
		return page;
	}
	
	/**
	 * 动态点赞列表
	 */
	public Page artLike(String list) {
		// Same trailing-paging-element layout as yonghuzhongxin, but the paging element supplies
		// totlePage and pagenum. pagenum is stored as current, and totle is never set.
		LogDetect.send(LogDetect.DataType.specialType, "动态点赞列表HelpManager_01198_json:",
				list);
		ArrayList<User_01198> listitem = new ArrayList<User_01198>();
		Page page = new Page();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// With 5 elements, indexes 0 to 3 become likers and index 4 gives the paging
				// values. getInt fails if those values cannot be read as numbers.
				if (i == jsonArr.length()-1) {// 最后一个元素为分页信息
					page.setTotlePage(jsonObj.getInt("totlePage"));
					page.setCurrent(jsonObj.getInt("pagenum"));
				} else {
					User_01198 item = new  User_01198();
					item.setId(jsonObj.getString("id"));
					item.setUser_photo(jsonObj.getString("user_photo"));
					item.setNickname(jsonObj.getString("nickname"));
					listitem.add(item);
				}
			
			}
			// As in yonghuzhongxin, the list is attached only if the whole array parsed. After any
			// exception, the returned Page has no list set.
			page.setList(listitem);
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType, "动态点赞e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "动态点赞列表__page:",
				page);
		return page;
	}

}
