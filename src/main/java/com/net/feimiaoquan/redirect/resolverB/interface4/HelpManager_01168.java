/*
 * Parses the server JSON for challenge tasks, shoe use, the running calendar, competitions and
 * topics into beans. Each of these five methods logs the raw string, walks a JSONArray and copies
 * a fixed set of keys per element. It returns a non-null list, ending early if a key is missing or
 * the JSON is invalid. apply hands the paged team-application reply to HelpManager_01152A.apply
 * with a fresh Page.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01152A;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Paobu;
import com.net.feimiaoquan.redirect.resolverB.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01168 挑战任务、跑鞋、跑步日历、赛事、运动团申请的返回解析
//分页的回复为对象 {"totlePage":总页数,"page_no":第n页,"total":总记录数,"list":[...]}
public class HelpManager_01168 {

	/**
	 * 挑战任务查询
	 */
	public ArrayList<Member_01168> add_tiaozhan_time(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "挑战任务查询_json： ", list);
		ArrayList<Member_01168> listitem = new ArrayList<Member_01168>();
		try {
			// A malformed string throws at once and yields an empty list. A missing key later
			// keeps the items parsed before it.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Six string fields are copied per task. Numbers such as speed and mileage stay as
				// text for the caller to format.
				Member_01168 item = new Member_01168();
				item.setId(jsonObj.getString("id"));
				item.setSort(jsonObj.getString("sort"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setTime(jsonObj.getString("time"));
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setMileage(jsonObj.getString("mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "挑战任务查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑鞋使用记录
	 */
	public ArrayList<Member_01168> shoes_use(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋使用记录_json： ", list);
		ArrayList<Member_01168> listitem = new ArrayList<Member_01168>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Shoe records carry no id, only the time range and mileage.
				Member_01168 item = new Member_01168();
				item.setTime(jsonObj.getString("time"));
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setMileage(jsonObj.getString("mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋使用记录__list： ", listitem);
		return listitem;
	}

	/**
	 * 跑步日历
	 */
	public ArrayList<Member_01168> fmcalendar(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑步日历_json： ", list);
		ArrayList<Member_01168> listitem = new ArrayList<Member_01168>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Calendar rows add id and speed to the shoe fields. All five keys must be
				// present.
				Member_01168 item = new Member_01168();
				item.setId(jsonObj.getString("id"));
				item.setTime(jsonObj.getString("time"));
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setSpeed(jsonObj.getString("speed"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑步日历__list： ", listitem);
		return listitem;
	}

	/**
	 * 赛事查询
	 */
	public ArrayList<Bean_Paobu> run_competition(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "赛事查询_json： ", list);
		ArrayList<Bean_Paobu> listitem = new ArrayList<Bean_Paobu>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Nineteen keys are read per competition. The absence of any one of them ends
				// parsing at that element, dropping it and all later ones.
				Bean_Paobu item = new Bean_Paobu();
				item.setId(jsonObj.getString("id"));
				item.setCompetitionName(jsonObj.getString("competition_name"));
				item.setCompetitionIntro(jsonObj.getString("competition_intro"));
				item.setPhoto(jsonObj.getString("photo"));
				item.setState(jsonObj.getString("state"));
				item.setStartTime(jsonObj.getString("start_time"));
				item.setEndTime(jsonObj.getString("end_time"));
				item.setApplyNum(jsonObj.getString("apply_num"));
				item.setSName(jsonObj.getString("s_name"));
				item.setSType(jsonObj.getString("s_type"));
				item.setSImg(jsonObj.getString("s_img"));
				item.setEName(jsonObj.getString("e_name"));
				item.setEType(jsonObj.getString("e_type"));
				item.setEImg(jsonObj.getString("e_img"));
				item.setYName(jsonObj.getString("y_name"));
				item.setYType(jsonObj.getString("y_type"));
				item.setYImg(jsonObj.getString("y_img"));
				item.setCType(jsonObj.getString("c_type"));
				item.setCNum(jsonObj.getString("c_num"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "赛事查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 入团申请列表/记录（同 HelpManager_01152A.apply）
	 */
	public Page apply(String list) {
		// A new Page is passed each call, so results from earlier calls never leak in.
		return HelpManager_01152A.apply(list, new Page());
	}

	/**
	 * 话题列表
	 */
	public ArrayList<Member_01168> Json_topic(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "话题列表_json： ", list);
		ArrayList<Member_01168> listitem = new ArrayList<Member_01168>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Topic rows keep only the id. Other keys in the reply are ignored.
				Member_01168 item = new Member_01168();
				item.setId(jsonObj.getString("id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "话题列表__list： ", listitem);
		return listitem;
	}
}
