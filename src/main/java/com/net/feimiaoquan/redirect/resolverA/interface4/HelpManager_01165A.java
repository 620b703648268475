/*
 * Parses server JSON replies about sports groups, running friends, shoe labels, best results and
 * startup images into bean lists, and offers a fixed shoe-size table for pickers. By implementing
 * newItem it makes the group, friend-search and friend-info parsers inherited from
 * HelpManager_01165Base build Bill_01165 objects. Every parser follows one pattern: log the raw
 * string, parse with org.json, copy keys into a new bean per row, catch and print any exception,
 * then log and return the list built so far. The two size helpers read only the SIZES constant.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodePaotuan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165_2;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//01165 运动团、跑友、跑鞋、启动图的返回解析（运动团查询、搜索好友、跑友信息查询在 HelpManager_01165Base）
public class HelpManager_01165A extends HelpManager_01165Base<Bill_01165> {

	/**
	 * Factory for every inherited parser in HelpManager_01165Base; it must return a new object on
	 * each call, because each row is filled and added to the list as its own item.
	 */
	@Override
	protected Bill_01165 newItem() {
		return new Bill_01165();
	}

	// 鞋码表：size_name 为码制，size_value 为该码制下的鞋码
	private static final String SIZES = "[{\"size_name\":\"美码\",\"size_value\":[\"4\",\"4.5\",\"5\",\"5.5\",\"6\",\"6.5\",\"7\",\"7.5\",\"8\",\"8.5\",\"9\",\"9.5\",\"10\",\"10.5\",\"11\",\"11.5\",\"12\",\"12.5\",\"13\",\"14\"]},"
			+ "{\"size_name\":\"欧码\",\"size_value\":[\"36\",\"36.5\",\"37\",\"37.5\",\"38\",\"38.5\",\"39\",\"40\",\"40.5\",\"41\",\"42\",\"42.5\",\"43\",\"44\",\"44.5\",\"45\",\"45.5\",\"46\",\"47\",\"48\"]},"
			+ "{\"size_name\":\"CM尺码\",\"size_value\":[\"23\",\"23.5\",\"24\",\"24.5\",\"25\",\"25.5\",\"26\",\"26.5\",\"27\",\"27.5\",\"28\",\"28.5\",\"29\",\"29.5\",\"30\",\"30.5\",\"31\",\"32\",\"33\",\"34\"]}]";

	/**
	 * 鞋码的码制列表
	 */
	public static List<String> getsheng() {
		// Reparses SIZES on every call and returns each entry's size_name in table order, giving
		// three names; any of them can be passed to getshi to get its sizes.
		List<String> data = new ArrayList<String>();
		try {
			JSONArray jsonArr = new JSONArray(SIZES);
			for (int i = 0; i < jsonArr.length(); i++) {
				data.add(jsonArr.getJSONObject(i).getString("size_name"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 某码制下的鞋码列表
	 */
	public static List<String> getshi(String sizeName) {
		List<String> data = new ArrayList<String>();
		try {
			JSONArray jsonArr = new JSONArray(SIZES);
			for (int i = 0; i < jsonArr.length(); i++) {
				// Matching is exact string equality, so a null or unknown sizeName never matches,
				// the loop runs out and an empty list is returned.
				if (jsonArr.getJSONObject(i).getString("size_name").equals(sizeName)) {
					JSONArray sizeValues = jsonArr.getJSONObject(i).getJSONArray("size_value");
					for (int j = 0; j < sizeValues.length(); j++) {
						data.add(sizeValues.getString(j));
					}
					// Returns at the first match, so choosing the second table entry gives its 20
					// values in stored order and later entries are not checked.
					return data;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * 推荐运动团查询
	 */
	public ArrayList<Bill_01165_2> tuijian_runteam_2(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询_json： ", list);
		ArrayList<Bill_01165_2> listitem = new ArrayList<Bill_01165_2>();
		try {
			// Reads the same keys as the inherited tuijian_runteam but builds Bill_01165_2 beans;
			// runteam_image is stored through setPhoto.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165_2 item = new Bill_01165_2();
				item.setId(jsonObj.getString("id"));
				item.setPhoto(jsonObj.getString("runteam_image"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				item.setRunteam_name(jsonObj.getString("runteam_name"));
				item.setTime(jsonObj.getString("time"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 上传经纬度
	 */
	public ArrayList<Editdata_updateNickname> jingweidu_runteam(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "上传经纬度_json： ", list);
		ArrayList<Editdata_updateNickname> listitem = new ArrayList<Editdata_updateNickname>();
		try {
			// The reply is a single object, not an array, so the list holds at most one item: a
			// reply with a success key gives one element, while a missing key or invalid JSON
			// gives an empty list.
			JSONObject jsonObj = new JSONObject(list);
			Editdata_updateNickname item = new Editdata_updateNickname();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "上传经纬度__list： ", listitem);
		return listitem;
	}

	/**
	 * 当前跑团活动查询
	 */
	public ArrayList<Bean_wodePaotuan> myPaotuan_runteam(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "当前跑团活动查询_json： ", list);
		ArrayList<Bean_wodePaotuan> listitem = new ArrayList<Bean_wodePaotuan>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_wodePaotuan item = new Bean_wodePaotuan();
				// All eighteen activity keys are read with getString, so a row missing any of them
				// ends parsing and only the earlier activities are returned.
				item.setId(jsonObj.getString("id"));
				item.setTeamId(jsonObj.getString("team_id"));
				item.setUsername(jsonObj.getString("username"));
				item.setTime(jsonObj.getString("time"));
				item.setStartTime(jsonObj.getString("start_time"));
				item.setEndTime(jsonObj.getString("end_time"));
				item.setDeadline(jsonObj.getString("deadline"));
				item.setActivitySite(jsonObj.getString("activity_site"));
				item.setActivityContent(jsonObj.getString("activity_content"));
				item.setActiveCover(jsonObj.getString("active_cover"));
				item.setActivityPhoto(jsonObj.getString("activity_photo"));
				item.setRunningPhoto(jsonObj.getString("running_photo"));
				item.setKilometer(jsonObj.getString("kilometer"));
				item.setUpperLimit(jsonObj.getString("upper_limit"));
				item.setApplyNum(jsonObj.getString("apply_num"));
				item.setPrivateNum(jsonObj.getString("private_num"));
				item.setInitiatorId(jsonObj.getString("initiator_id"));
				item.setTeaminformContent(jsonObj.getString("teaminform_content"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "当前跑团活动查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑友跑步信息查询
	 */
	public ArrayList<Bill_01165> run_friends_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑友跑步信息查询_json： ", list);
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				// Only the three run summary fields are set; this parser leaves the bean's other
				// fields untouched.
				item.setSum_time(jsonObj.getString("sum_time"));
				item.setMedal(jsonObj.getString("medal"));
				item.setIs_friend(jsonObj.getString("is_friend"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑友跑步信息查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 首页好友页面消息查询
	 */
	public ArrayList<Bill_01165> home_friends_new(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "首页好友页面消息查询_json： ", list);
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				// Each row supplies three counters, copied as strings; a row lacking any of them
				// stops the loop.
				item.setRunner_today_number(jsonObj.getString("runner_today_number"));
				item.setRunner_apply_number(jsonObj.getString("runner_apply_number"));
				item.setSay_art_number(jsonObj.getString("say_art_number"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "首页好友页面消息查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑鞋标签查询
	 */
	public ArrayList<Bill_01165> shoes_label_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋标签查询_json： ", list);
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				// A label row needs both id and shoe_label, and nothing else is read from it.
				item.setId(jsonObj.getString("id"));
				item.setShoe_label(jsonObj.getString("shoe_label"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋标签查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 个人最佳成绩查询
	 */
	public ArrayList<Bill_01165> mybestgrade(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "个人最佳成绩查询_json： ", list);
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				item.setId(jsonObj.getString("id"));
				item.setType(jsonObj.getString("type"));
				// The unit is optional: a row without it keeps an unset unit instead of failing,
				// while id, type, end_time and best are still required.
				if (jsonObj.has("unit"))
					item.setUnit(jsonObj.getString("unit"));
				// The bean's time comes from the row's end_time key.
				item.setTime(jsonObj.getString("end_time"));
				item.setBest(jsonObj.getString("best"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "个人最佳成绩查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 首页启动图查询
	 */
	public ArrayList<Lunbo_Bean> start_activity_img(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "首页启动图查询_json： ", list);
		ArrayList<Lunbo_Bean> listitem = new ArrayList<Lunbo_Bean>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Lunbo_Bean item = new Lunbo_Bean();
				// Seven keys per row are required, and link_item goes through setLink_item.
				item.setId(jsonObj.getString("id"));
				item.setName(jsonObj.getString("name"));
				item.setPhoto(jsonObj.getString("photo"));
				item.setPhotoItem(jsonObj.getString("photo_item"));
				item.setType(jsonObj.getString("type"));
				item.setAction(jsonObj.getString("action"));
				item.setLink_item(jsonObj.getString("link_item"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "首页启动图查询__list： ", listitem);
		return listitem;
	}
}
