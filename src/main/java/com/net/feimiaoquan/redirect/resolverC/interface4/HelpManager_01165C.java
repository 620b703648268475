/*
 * Turns server JSON strings into app objects for three lookups. The two friend parsers read a bare
 * JSON array into Bill_01165C items: one wraps them in a fixed single page, and the other returns
 * the list itself. The brand shoe parser reads the paged object and fills Member_feimiaoquan_01182
 * items. Each method catches any exception, so a malformed reply or a missing key stops parsing at
 * that point, and the items read before it are still returned.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01165 跑友、品牌跑鞋的返回解析
//分页的回复为对象 {"totlePage":总页数,"page_no":第n页,"total":总记录数,"list":[...]}
public class HelpManager_01165C {

	/**
	 * 搜索好友
	 */
	public Page search_running_friends(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "搜索好友_json： ", list);
		ArrayList<Bill_01165C> listitem = new ArrayList<Bill_01165C>();
		Page page = new Page();
		// A bare array has no paging data, so the whole reply is treated as page 1 of 1, which is
		// also the current page.
		page.setTotlePage(1);
		page.setPageNo(1);
		page.setCurrent(1);
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165C item = new Bill_01165C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setIs_friend(jsonObj.getString("is_friend"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs after the try, so the page receives the list even when parsing failed; an
		// unparsable reply gives page 1 of 1 with an empty list.
		page.setList(listitem);
		LogDetect.send(LogDetect.DataType.specialType, "搜索好友__page： ", page);
		return page;
	}

	/**
	 * 跑友信息查询
	 */
	public ArrayList<Bill_01165C> run_friend_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_json： ", list);
		// The returned list is never null; if the reply cannot be parsed, it is empty.
		ArrayList<Bill_01165C> listitem = new ArrayList<Bill_01165C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165C item = new Bill_01165C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				item.setPower_rating(jsonObj.getString("power_rating"));
				// Reads the sum_mileage key into the bean's sum_mlieage property, so each spelling
				// must match its own side.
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
	 * 品牌跑鞋查询
	 */
	public Page brand_shoes_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋查询_json： ", list);
		ArrayList<Member_feimiaoquan_01182> listitem = new ArrayList<Member_feimiaoquan_01182>();
		Page page = new Page();
		// The list is attached before parsing, so the caller gets a list rather than null, and any
		// items added before a failure are visible through this same object.
		page.setList(listitem);
		try {
			JSONObject jsonObject = new JSONObject(list);
			// If any of these four keys is missing, the exception is thrown before the loop, and
			// the page holds no items.
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			// current is taken from page_no, so both report the same page; for example, page_no 2
			// with totlePage 5 sets both pageNo and current to 2.
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_feimiaoquan_01182 item = new Member_feimiaoquan_01182();
				item.setId(jsonObj.getString("id"));
				item.setUser_number(jsonObj.getString("user_number"));
				item.setShoe_photo(jsonObj.getString("shoe_photo"));
				item.setComment_level(jsonObj.getString("comment_level"));
				item.setShoe_brands(jsonObj.getString("shoe_brands"));
				item.setShone_name(jsonObj.getString("shone_name"));
				item.setType(jsonObj.getString("type"));
				item.setShoe_label(jsonObj.getString("shoe_label"));
				item.setShoe_state(jsonObj.getString("shoe_state"));
				item.setComment_number(jsonObj.getString("comment_number"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋查询__page： ", page);
		return page;
	}
}
