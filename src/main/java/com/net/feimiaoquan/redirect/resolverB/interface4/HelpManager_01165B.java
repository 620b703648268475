/*
 * Parses server JSON arrays for the user centre, run teams, friend search, friend info, friend
 * settings and runner levels into beans. Each method logs the raw string, builds a new JSONArray,
 * and maps a fixed set of keys per element. It then logs and returns the result. Parse errors are
 * caught and printed, never thrown, so callers always get a non-null list or Page.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bills_01165;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165B;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01165 跑友、运动团、跑友设置、跑者等级的返回解析
public class HelpManager_01165B {

	/**
	 * 用户中心查询：最后一个元素为分页信息
	 */
	public Page yonghuzhongxin(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "用户中心查询_json： ", list);
		ArrayList<Bills_01165> billList = new ArrayList<Bills_01165>();
		Page pager = new Page();
		try {
			// The last array element holds the paging fields, and every earlier element is one
			// user.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// For a 3-element array, indexes 0 and 1 become bills and index 2 fills the Page.
				// A single-element array gives paging and an empty list. An empty array sets an
				// empty list and leaves the paging fields untouched.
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
			// setList is reached only when every element parsed. A missing key or non-integer
			// paging value jumps to the catch first.
			pager.setList(billList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "用户中心查询__page： ", pager);
		return pager;
	}

	/**
	 * 运动团查询
	 */
	public ArrayList<Bill_01165B> tuijian_runteam(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团查询_json： ", list);
		ArrayList<Bill_01165B> listitem = new ArrayList<Bill_01165B>();
		try {
			// A missing key makes getString throw at that element. The catch then returns the
			// items already added, so one bad element truncates the list rather than skipping just
			// that element.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Only these five fields are set. Others on Bill_01165B keep the bean's defaults.
				Bill_01165B item = new Bill_01165B();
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
		LogDetect.send(LogDetect.DataType.specialType, "运动团查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 搜索好友
	 */
	public ArrayList<Bill_01165B> search_running_friends(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "搜索好友_json： ", list);
		ArrayList<Bill_01165B> listitem = new ArrayList<Bill_01165B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// The same truncate-on-error rule as the run team list applies here. Items carry
				// id, nickname, photo and the is_friend string as sent.
				Bill_01165B item = new Bill_01165B();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setIs_friend(jsonObj.getString("is_friend"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "搜索好友__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑友信息查询
	 */
	public ArrayList<Bill_01165B> run_friend_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_json： ", list);
		ArrayList<Bill_01165B> listitem = new ArrayList<Bill_01165B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Seven keys are required per element, and the absence of any one stops the parse
				// at that element.
				Bill_01165B item = new Bill_01165B();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				item.setPower_rating(jsonObj.getString("power_rating"));
				item.setSum_mlieage(jsonObj.getString("sum_mileage"));
				item.setTeam_name(jsonObj.getString("team_name"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑友设置查询
	 */
	public ArrayList<Bill_01165B> friend_set_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询_json： ", list);
		ArrayList<Bill_01165B> listitem = new ArrayList<Bill_01165B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// The settings flags (is_black, dontai_look) are stored as the raw strings from
				// the server, without conversion.
				Bill_01165B item = new Bill_01165B();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setNote_name(jsonObj.getString("note_name"));
				item.setIs_black(jsonObj.getString("is_black"));
				item.setDontai_look(jsonObj.getString("dontai_look"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑者等级查询
	 */
	public ArrayList<Bill_01165B> my_runner_level_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑者等级查询_json： ", list);
		ArrayList<Bill_01165B> listitem = new ArrayList<Bill_01165B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// These rows have no id. Each carries only a level name, its condition text and
				// the is_level flag.
				Bill_01165B item = new Bill_01165B();
				item.setPower_rating_name(jsonObj.getString("power_rating_name"));
				item.setPower_rating_condition(jsonObj.getString("power_rating_condition"));
				item.setIs_level(jsonObj.getString("is_level"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑者等级查询__list： ", listitem);
		return listitem;
	}
}
