/*
 * Parses server JSON arrays about the user's own sports group into my_runteam_details_01201A
 * beans: group details, the weekly distance list, the user's own profile and position, and the
 * monthly contribution list. All four parsers share one bean type but each fills a different
 * subset of its fields, so a caller should read only the fields its parser set. Each one logs
 * input and output through LogDetect, catches and prints any exception, and returns the items
 * parsed before the failure.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//01201 我的运动团的返回解析
public class HelpManager_01201A {

	/**
	 * 我的运动团信息查询
	 */
	public ArrayList<my_runteam_details_01201A> my_runteam_detail_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "我的运动团信息_json： ", list);
		ArrayList<my_runteam_details_01201A> listitem = new ArrayList<my_runteam_details_01201A>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_runteam_details_01201A item = new my_runteam_details_01201A();
				item.setTeam_id(jsonObj.getString("team_id"));
				item.setTuanzhang(jsonObj.getString("tuanzhang"));
				item.setRunteam_name(jsonObj.getString("runteam_name"));
				item.setRunteam_image(jsonObj.getString("runteam_image"));
				item.setAddress(jsonObj.getString("address"));
				// The key runteam_intro is stored through setIntros, and runteam_number through
				// setRuntem_number.
				item.setIntros(jsonObj.getString("runteam_intro"));
				item.setRuntem_number(jsonObj.getString("runteam_number"));
				// member_count is read with getInt while runteam_number stays a string; a
				// member_count that getInt cannot read ends parsing at this row.
				item.setMemberCount(jsonObj.getInt("member_count"));
				item.setZhourenjunpaoliang(jsonObj.getString("zhourenjunpaoliang"));
				item.setResult(jsonObj.getString("result"));
				item.setZhoupaotuanpeisu(jsonObj.getString("zhoupaotuanpeisu"));
				// 成员头像
				List<String> headers = new ArrayList<String>();
				// user_headers must be present as a JSON array: an empty array gives the group an
				// empty header list, while a missing key throws, so this group and all later ones
				// are left out.
				JSONArray heads = jsonObj.getJSONArray("user_headers");
				for (int j = 0; j < heads.length(); j++) {
					headers.add(heads.getString(j));
				}
				item.setUserHeaders(headers);
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "我的运动团信息__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团周跑量查询
	 */
	public ArrayList<my_runteam_details_01201A> weekrunnumlist(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量查询_json： ", list);
		ArrayList<my_runteam_details_01201A> listitem = new ArrayList<my_runteam_details_01201A>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_runteam_details_01201A item = new my_runteam_details_01201A();
				// user_id is read with getInt here, unlike the string ids elsewhere, so a value
				// getInt cannot read fails this row.
				item.setUser_id(jsonObj.getInt("user_id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setTotalmileage(jsonObj.getString("totalmileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 我的头像、昵称、职位查询
	 */
	public ArrayList<my_runteam_details_01201A> my_info_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位查询_json： ", list);
		ArrayList<my_runteam_details_01201A> listitem = new ArrayList<my_runteam_details_01201A>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_runteam_details_01201A item = new my_runteam_details_01201A();
				// Only nickname, user_photo and position are read; no id is taken from the row.
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setPosition(jsonObj.getString("position"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团月贡献榜查询
	 */
	public ArrayList<my_runteam_details_01201A> month_devote(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献榜查询_json： ", list);
		ArrayList<my_runteam_details_01201A> listitem = new ArrayList<my_runteam_details_01201A>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_runteam_details_01201A item = new my_runteam_details_01201A();
				item.setUser_id(jsonObj.getInt("user_id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				// The row has the same shape as the weekly list, except that the score is the
				// integer num instead of the string totalmileage.
				item.setNum(jsonObj.getInt("num"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献榜查询__list： ", listitem);
		return listitem;
	}
}
