/*
 * Turns JSON reply strings from the server into model objects for group join applications, topics,
 * featured topics, product details and activity feeds. Each parser logs the raw text through
 * LogDetect, walks it with org.json, copies named keys into a fresh bean per row, then logs and
 * returns the result. Any parse error, such as an absent key, is caught and printed, so the caller
 * gets whatever was built before the failure rather than an exception. Paged replies fill a Page:
 * the application list reads its paging from a wrapping object, while the feed reads it from the
 * last element of an array.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152A;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01152 运动团申请、话题、商城、动态列表的返回解析
//分页的回复为对象 {"totlePage":总页数,"page_no":第n页,"total":总记录数,"list":[...]}
public class HelpManager_01152A {

	/**
	 * 入团申请列表/记录
	 */
	public Page apply(String list) {
		// Delegates to the static overload with a new Page, so this caller always gets a plain
		// Page back.
		return apply(list, new Page());
	}

	/**
	 * 入团申请列表/记录，填进 page 后返回（resolverB 的 HelpManager_01168 传它自己的 Page）
	 */
	public static <P extends Page> P apply(String list, P page) {
		// Generic so a caller can pass its own Page subclass and get that same object back, filled
		// in place and returned as the same reference.
		LogDetect.send(LogDetect.DataType.specialType, "入团申请列表/记录_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONObject jsonObject = new JSONObject(list);
			// The paging counts are set before any row is read, so if a row later fails the page
			// keeps these counts but setList below is never reached.
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			// Both the page number and the current page come from page_no.
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				// Every key is read with getString, which throws when the key is absent, so one
				// incomplete row ends the loop and none of the rows read so far reach the page.
				item.setUser_id(jsonObj.getString("user_id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setTitle(jsonObj.getString("title"));
				item.setGroup_id(jsonObj.getString("group_id"));
				item.setGroup_name(jsonObj.getString("group_name"));
				item.setApply_status(jsonObj.getString("apply_status"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			// Errors stop here; the page is still logged and returned with whatever was set before
			// the failure.
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "入团申请列表/记录__page： ", page);
		return page;
	}

	/**
	 * 话题列表
	 */
	public ArrayList<Member_01152A> Json_topic(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "话题列表_json： ", list);
		ArrayList<Member_01152A> listitem = new ArrayList<Member_01152A>();
		try {
			// Expects a bare JSON array, not the paged object: an array of three rows yields three
			// items, but if the third row lacks like_number only the first two are returned.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152A item = new Member_01152A();
				item.setId(jsonObj.getString("id"));
				item.setTopic(jsonObj.getString("topic"));
				item.setLike_number(jsonObj.getString("like_number"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "话题列表__list： ", listitem);
		return listitem;
	}

	/**
	 * 精选话题列表
	 */
	public ArrayList<Member_01196A> hot_title_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "精选话题列表_json： ", list);
		ArrayList<Member_01196A> listitem = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01196A item = new Member_01196A();
				// The id is read with getInt here, while the topic and product parsers read id as
				// a string.
				item.setId(jsonObj.getInt("id"));
				item.setLab_name(jsonObj.getString("lab_name"));
				item.setLab_img(jsonObj.getString("lab_img"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "精选话题列表__list： ", listitem);
		return listitem;
	}

	/**
	 * 商品列表（同 HelpManager_01152.shop）
	 */
	public Page shop(String list) {
		// Builds a new HelpManager_01152 on each call and returns its Page unchanged; nothing is
		// logged or parsed in this class for products.
		return new HelpManager_01152().shop(list);
	}

	/**
	 * 商品详情
	 */
	public ArrayList<Member_01152A> shop_detail(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "商品详情_json： ", list);
		ArrayList<Member_01152A> listitem = new ArrayList<Member_01152A>();
		try {
			// Each array row becomes one Member_01152A holding only the product fields, and the
			// list stops at the first row that fails.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152A item = new Member_01152A();
				item.setId(jsonObj.getString("id"));
				item.setShop_name(jsonObj.getString("shop_name"));
				item.setShop_price(jsonObj.getString("shop_price"));
				item.setShop_fbprice(jsonObj.getString("shop_fbprice"));
				item.setShop_explain(jsonObj.getString("shop_explain"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "商品详情__list： ", listitem);
		return listitem;
	}

	/**
	 * 动态列表（个人/好友），与首页发现同样的格式：最后一个元素为分页信息
	 */
	public Page user_say_art_search_ss(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "动态列表_json： ", list);
		ArrayList<ShouyeFaxian_Lvdate_01206> listitem = new ArrayList<ShouyeFaxian_Lvdate_01206>();
		Page page = new Page();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				// The final element carries paging rather than a post: an array of 11 objects
				// yields 10 items and reads totlePage and pagenum from index 10. A one-element
				// array yields paging only, and an empty array leaves the counts unset but still
				// sets an empty list.
				if (i == jsonArr.length() - 1) {// 最后一个元素为分页信息
					page.setTotlePage(jsonObj.getInt("totlePage"));
					// Paging here uses the key pagenum instead of page_no, and no total count is
					// read, so this parser never calls setTotle.
					page.setPageNo(jsonObj.getInt("pagenum"));
					page.setCurrent(jsonObj.getInt("pagenum"));
				} else {
					ShouyeFaxian_Lvdate_01206 item = new ShouyeFaxian_Lvdate_01206();
					// All post fields are required by getString; a missing key aborts the loop
					// before the last element, so setList is skipped and the paging counts stay
					// unset too.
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
					item.setRecommendNickname(jsonObj.getString("recommend_nickname"));
					item.setRecommendPhoto(jsonObj.getString("recommend_photo"));
					item.setIsBlack(jsonObj.getString("is_black"));
					item.setIs_attention(jsonObj.getString("is_attention"));
					listitem.add(item);
				}
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "动态列表__page： ", page);
		return page;
	}
}
