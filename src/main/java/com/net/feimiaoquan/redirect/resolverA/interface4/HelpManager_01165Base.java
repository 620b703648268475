/*
 * Holds the group search, friend search and friend info parsers shared by several subclasses,
 * leaving the concrete bean type to each subclass through newItem. Because T is bounded by
 * Bill_01165, every setter called here exists on whatever newItem returns. Each parser logs the
 * raw text, turns every array row into a new item, stops at the first exception after printing it,
 * and returns the rows built before that point.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01165 运动团、搜索好友、跑友信息的返回解析：HelpManager_01165A（及 01206_2、01206_3）与 resolverB 的
//HelpManager_01165B_1 共用，T 为各自调用方要的 Bill_01165
public abstract class HelpManager_01165Base<T extends Bill_01165> {

	/**
	 * 每行新建的对象
	 */
	protected abstract T newItem();

	/**
	 * 运动团查询（我的/推荐/附近）
	 */
	public ArrayList<T> tuijian_runteam(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团查询_json： ", list);
		ArrayList<T> listitem = new ArrayList<T>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// A subclass can return a Bill_01165 subtype here and get a typed list back
				// without casting.
				T item = newItem();
				item.setId(jsonObj.getString("id"));
				// The group image key runteam_image is stored in the photo field.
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
	public ArrayList<T> search_running_friends(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "搜索好友_json： ", list);
		ArrayList<T> listitem = new ArrayList<T>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				T item = newItem();
				item.setId(jsonObj.getString("id"));
				// Both id and ids are required on every search row, and user_photo is stored as
				// the photo.
				item.setIds(jsonObj.getString("ids"));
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
	public ArrayList<T> run_friend_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_json： ", list);
		ArrayList<T> listitem = new ArrayList<T>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				T item = newItem();
				item.setId(jsonObj.getString("id"));
				item.setIds(jsonObj.getString("ids"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				item.setPower_rating(jsonObj.getString("power_rating"));
				// All thirteen keys are required; sum_mileage is stored through setSum_mlieage,
				// and one absent key drops this row and every row after it.
				item.setSum_mlieage(jsonObj.getString("sum_mileage"));
				item.setTeam_id(jsonObj.getString("team_id"));
				item.setTeam_name(jsonObj.getString("team_name"));
				item.setIs_attention(jsonObj.getString("is_attention"));
				item.setGuanzhu(jsonObj.getString("guanzhu"));
				item.setFensi(jsonObj.getString("fensi"));
				item.setHaoyou(jsonObj.getString("haoyou"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询__list： ", listitem);
		return listitem;
	}
}
