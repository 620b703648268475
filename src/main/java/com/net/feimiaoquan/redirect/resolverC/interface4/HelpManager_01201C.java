/*
 * Parses server replies about run-group members, member search, friend requests and feed
 * notifications. Bare JSON arrays become ArrayLists of runteam_members_01201C. The member-search
 * reply is a paged object: its counts go into a Page and its "list" rows become Member_01152
 * objects. Each parse logs the raw text and the result through LogDetect and swallows exceptions,
 * returning whatever was built before the failure. Private helpers hold the row parsing shared by
 * replies with identical keys.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01201 运动团成员、好友申请、动态消息的返回解析
//分页的回复为对象 {"totlePage":总页数,"page_no":第n页,"total":总记录数,"list":[...]}
public class HelpManager_01201C {

	/**
	 * 运动团成员（按时间升序）
	 */
	public ArrayList<runteam_members_01201C> team_member_time_asc(String list) {
		// The four member orderings parse identically, so each passes its own log label to
		// member_rows, and the array order is kept as received.
		return member_rows(list, "运动团成员（按时间升序）");
	}

	/**
	 * 运动团成员（按时间降序）
	 */
	public ArrayList<runteam_members_01201C> team_member_time_desc(String list) {
		return member_rows(list, "运动团成员（按时间降序）");
	}

	/**
	 * 运动团成员（按跑量降序）
	 */
	public ArrayList<runteam_members_01201C> team_member_desc(String list) {
		return member_rows(list, "运动团成员（按跑量降序）");
	}

	/**
	 * 运动团成员（按跑量升序）
	 */
	public ArrayList<runteam_members_01201C> team_member_asc(String list) {
		return member_rows(list, "运动团成员（按跑量升序）");
	}

	/**
	 * 运动团成员（按时间/跑量、升序/降序）共用；name 为日志里的查询名
	 */
	private ArrayList<runteam_members_01201C> member_rows(String list, String name) {
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<runteam_members_01201C> listitem = new ArrayList<runteam_members_01201C>();
		try {
			// Rows keep array order; a row missing any of id, nickname, user_photo or mileage
			// stops the loop, and the list holds only the earlier rows.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				runteam_members_01201C item = new runteam_members_01201C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setMileage(jsonObj.getString("mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团成员搜索
	 */
	public Page sousuo(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团成员搜索_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			// Counts are read first; a missing count key leaves the Page with only the fields set
			// before it and no rows, because setList runs after the loop.
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// Search rows use Member_01152 from resolverA, so page.getList() holds that type
				// rather than runteam_members_01201C.
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				// The reply key user_photo is stored through setPhoto, not a user_photo setter.
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setJuli(jsonObj.getString("juli"));
				item.setTuanzhang(jsonObj.getString("tuanzhang"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团成员搜索__page： ", page);
		return page;
	}

	/**
	 * 好友申请
	 */
	public ArrayList<runteam_members_01201C> friendsapply(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "好友申请_json： ", list);
		ArrayList<runteam_members_01201C> listitem = new ArrayList<runteam_members_01201C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				runteam_members_01201C item = new runteam_members_01201C();
				// A request row carries three ids (id, sid, friends_id) plus is_friends; all are
				// read as strings, and any missing key ends the list.
				item.setId(jsonObj.getString("id"));
				item.setSid(jsonObj.getString("sid"));
				item.setFriends_id(jsonObj.getString("friends_id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setIs_friends(jsonObj.getString("is_friends"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "好友申请__list： ", listitem);
		return listitem;
	}

	/**
	 * 最新动态消息
	 */
	public ArrayList<runteam_members_01201C> zuixinSayArtNews(String list) {
		// Latest and all feed notifications share one row shape (id, sid, nickname, photo) and
		// differ only in their log label.
		return news_rows(list, "最新动态消息");
	}

	/**
	 * 动态消息
	 */
	public ArrayList<runteam_members_01201C> SayArtNews(String list) {
		return news_rows(list, "动态消息");
	}

	/**
	 * 最新动态消息、动态消息共用；name 为日志里的查询名
	 */
	private ArrayList<runteam_members_01201C> news_rows(String list, String name) {
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<runteam_members_01201C> listitem = new ArrayList<runteam_members_01201C>();
		try {
			// Non-array input throws here and yields an empty list.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				runteam_members_01201C item = new runteam_members_01201C();
				item.setId(jsonObj.getString("id"));
				item.setSid(jsonObj.getString("sid"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}
}
