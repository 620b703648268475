/*
 * Sends a set of member and friend requests and returns lists of Bill_01165 built by
 * HelpManager_01165B_1. Each method posts params to a fixed relative URL through the one OkHttp
 * instance with 2 as the third argument and logs the reply. The nickname and add-friend calls
 * return that reply raw; the rest pass it to the matching helper method. The constructor creates
 * both collaborators that every method uses, so it must run before any call.
 */
package com.net.feimiaoquan.redirect.resolverB.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01165B_1;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01165B_1 {
	/**
	 * Parser for every query method here; it produces Bill_01165 items, so return types must
	 * change with it.
	 */
	HelpManager_01165B_1 helpmanager = null;
	OkHttp okhttp = null;

	public UsersManage_01165B_1() {
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManage_01165");
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01165B_1();
	}

	/**
	 * Declares IOException, unlike the other query methods, so callers must catch or rethrow it;
	 * the Page comes from helpmanager.yonghuzhongxin.
	 */
	public Page yonghuzhongxin(String[] params) throws IOException {
		String url = "member?mode=A-user-search&mode2=yonghuzhongxin";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "yonghuzhongxin_01165:json:", json);
		Page mblist = helpmanager.yonghuzhongxin(json);
		LogDetect.send(LogDetect.DataType.specialType, "yonghuzhongxin_01165:molist:", mblist);
		return mblist;

	}

	public String modify_nickname_submit(String[] params) {
		String url = "member?mode=A-user-mod&mode2=modify_nickname_submit";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "成员昵称修改提交__json： ", json);
		return json;

	}
	public ArrayList<Bill_01165> tuijian_runteam(String[] params) {
		String url = "ar1196?mode=A-user-search&mode1=tuijian_runteam_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询_mblist： ", mblist);
		return mblist;

	}

	public ArrayList<Bill_01165> fujin_runteam(String[] params) {
		String url = "ar1196?mode=A-user-search&mode1=fujin_runteam_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询__json： ", json);
		// Parsed by helpmanager.tuijian_runteam, the same parser as the method above, so both
		// endpoints need the same reply shape.
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);
		return mblist;
	}

	public ArrayList<Bill_01165> search_running_friends(String[] params) {
		String url = "memberB?mode=A-user-search&mode2=search_running_friends";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.search_running_friends(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询_mblist： ", mblist);
		return mblist;

	}

	public ArrayList<Bill_01165> run_friend_search(String[] params) {
		// The query key is mode1 where search_running_friends uses mode2; the server matches the
		// key as written, so copying a URL between methods must keep its own key.
		String url = "memberB?mode=A-user-search&mode1=run_friend_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.run_friend_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询_mblist： ", mblist);
		return mblist;

	}

	public String add_running_friends(String[] params) {
		String url = "memberB?mode=A-user-add&mode2=add_running_friends";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "申请添加好友——1165z---json:", json);
		return json;

	}

	public ArrayList<Bill_01165> friend_set_search(String[] params) {
		// Also uses the mode1 key; its reply goes to helpmanager.friend_set_search and only the
		// resulting list is returned.
		String url = "memberB?mode=A-user-search&mode1=friend_set_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.friend_set_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询_mblist： ", mblist);
		return mblist;
	}

}
