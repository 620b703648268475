/*
 * Wraps a set of member, friend and running-team server requests, each with the same shape. Every
 * public method builds a fixed relative URL whose query picks the server operation, posts the
 * caller's params array through the shared OkHttp instance with 2 as the third argument, and logs
 * the raw reply. Query methods then pass that reply string to the shared HelpManager_01165B, which
 * turns it into a Page or a list of Bill_01165B. Submit methods return the reply string unparsed.
 * No method checks the reply before passing it on, so null or error replies go straight to the
 * parser or the caller.
 */
package com.net.feimiaoquan.redirect.resolverB.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165B;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01165B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01165B {
	/**
	 * Parser used by every query method; assigned once in the constructor and not reassigned
	 * anywhere in this class.
	 */
	HelpManager_01165B helpmanager = null;
	/**
	 * Request client used by every method; created in the constructor, so no method works on an
	 * instance whose constructor has not run.
	 */
	OkHttp okhttp = null;

	public UsersManage_01165B() {
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManage_01165");
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01165B();
	}

	/**
	 * The only method here that declares IOException, so callers must handle it even though the
	 * list-returning queries of the same shape do not; it returns the Page built by
	 * helpmanager.yonghuzhongxin.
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
	public ArrayList<Bill_01165B> tuijian_runteam(String[] params) {
		// The query key here is mode1, not mode2, and the route is ar1196 rather than member; the
		// server is reached by the route, key and value exactly as written, so keep all three when
		// editing.
		String url = "ar1196?mode=A-user-search&mode1=tuijian_runteam_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询__json： ", json);
		ArrayList<Bill_01165B> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询_mblist： ", mblist);
		return mblist;

	}

	public ArrayList<Bill_01165B> fujin_runteam(String[] params) {
		String url = "ar1196?mode=A-user-search&mode1=fujin_runteam_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询__json： ", json);
		// The reply is parsed by helpmanager.tuijian_runteam, the same parser as the method above,
		// so both endpoints must return the same reply shape and a change to that parser affects
		// both.
		ArrayList<Bill_01165B> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);
		return mblist;
	}

	public ArrayList<Bill_01165B> search_running_friends(String[] params) {
		String url = "memberB?mode=A-user-search&mode2=search_running_friends";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询__json： ", json);
		ArrayList<Bill_01165B> mblist = helpmanager.search_running_friends(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询_mblist： ", mblist);
		return mblist;

	}

	public ArrayList<Bill_01165B> run_friend_search(String[] params) {
		String url = "memberB?mode=A-user-search&mode1=run_friend_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询__json： ", json);
		ArrayList<Bill_01165B> mblist = helpmanager.run_friend_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询_mblist： ", mblist);
		return mblist;

	}

	/**
	 * Returns the raw reply string; deciding whether the friend request succeeded is left to the
	 * caller.
	 */
	public String add_running_friends(String[] params) {
		String url = "memberB?mode=A-user-add&mode2=add_running_friends";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "申请添加好友——1165z---json:", json);
		return json;

	}

	public ArrayList<Bill_01165B> friend_set_search(String[] params) {
		String url = "memberB?mode=A-user-search&mode1=friend_set_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询__json： ", json);
		ArrayList<Bill_01165B> mblist = helpmanager.friend_set_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询_mblist： ", mblist);
		return mblist;
	}

	public String report_submit(String[] params) {
		String url = "memberB?mode=A-user-add&mode2=add_report";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "举报提交——1165z---json:", json);
		return json;
	}

	public String black_submit(String[] params) {
		String url = "memberB?mode=A-user-add&mode2=black_add";
		String json = okhttp.requestPostBySyn(url, params, 2);
		// Uses the same log label as report_submit, as do delete_friends and is_say_art_submit
		// below, so their log lines can only be told apart by the URL-specific reply content.
		LogDetect.send(LogDetect.DataType.specialType, "举报提交——1165z---json:", json);
		return json;
	}

	/**
	 * Posts to an A-user-mod operation rather than an add one, yet returns the reply unparsed like
	 * the add submits.
	 */
	public String delete_friends(String[] params) {
		String url = "memberB?mode=A-user-mod&mode2=delete_running_friends";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "举报提交——1165z---json:", json);
		return json;
	}

	public String is_say_art_submit(String[] params) {
		String url = "memberB?mode=A-user-add&mode2=is_say_art_submit";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "举报提交——1165z---json:", json);
		return json;
	}

	public String note_name_mod(String[] params) {
		String url = "memberB?mode=A-user-mod&mode2=remarks_name";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "修改备注名——1165z---json:", json);
		return json;
	}

	public String sign_up_submit(String[] params) {
		String url = "memberB?mode=A-user-add&mode2=sign_up_submit";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "一键报名提交——1165z---json:", json);
		return json;
	}

	public ArrayList<Bill_01165B> my_runner_level_search(String[] params) {
		String url = "memberB?mode=A-user-search&mode2=my_runner_level_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "跑者等级查询__json： ", json);
		ArrayList<Bill_01165B> mblist = helpmanager.my_runner_level_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "跑者等级查询_mblist： ", mblist);
		return mblist;

	}
	public ArrayList<Bill_01165B> activity_time_search(String[] params) {
		String url = "memberB?mode=A-user-search&mode2=activity_time_search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "跑者活动日历查询__json： ", json);
		// The reply is parsed by helpmanager.my_runner_level_search, the same parser as
		// my_runner_level_search above, so this endpoint's reply must match that shape to fill the
		// Bill_01165B list.
		ArrayList<Bill_01165B> mblist = helpmanager.my_runner_level_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "跑者活动日历查询_mblist： ", mblist);
		return mblist;

	}

}
