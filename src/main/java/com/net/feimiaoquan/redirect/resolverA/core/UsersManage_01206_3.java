/*
 * Issues the same run-team and friend requests as UsersManage_01206_2, to the same addresses, but
 * parses the replies with HelpManager_01206_3. Each search posts the caller's array through
 * OkHttp, logs the raw JSON and returns a Bill_01165 list. The friend request returns the raw
 * reply instead. This class has no login or registration calls.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01206_3;

import java.util.ArrayList;

public class UsersManage_01206_3 {
	/**
	 * Parser for every search reply here, assigned in the constructor.
	 */
	HelpManager_01206_3 helpmanager = null;
	OkHttp okhttp = null;

	public UsersManage_01206_3() {
		// Logs the same literal tag as UsersManage_01206_2.
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManage_01165");
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01206_3();

	}

	/*
	 *运动团搜索我的运动团
	 *
	 */
	public ArrayList<Bill_01165> my_runteam(String[] str) {
		String addressReq = "memberB?mode=A-user-search&mode1=my_runteam";//好友--我的运动团查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "好友--我的运动团查询__json： ", json);
		// My-team replies use the tuijian_runteam parser, which assumes the recommended-team JSON
		// layout.
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--我的运动团查询_mblist： ", mblist);
		return mblist;
	}

	/*
	 *运动团搜索推荐运动团
	 * Url：ar1196?mode=A-user-search&mode1=tuijian_runteam_search
	 */
	public ArrayList<Bill_01165> tuijian_runteam(String[] str) {
		String addressReq = "ar1196?mode=A-user-search&mode1=tuijian_runteam_search";//好友--推荐运动团查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询_mblist： ", mblist);
		return mblist;
	}

	/*
	 * 附近运动团查询
	 * Url：ar1196?mode=A-user-search&mode1=fujin_runteam_search
	 */
	public ArrayList<Bill_01165> fujin_runteam(String[] str) {
		String addressReq = "ar1196?mode=A-user-search&mode1=fujin_runteam_search";//好友--附近运动团查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询__json： ", json);
		// Nearby teams share that same parser, so all three team searches must return one
		// structure.
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);
		return mblist;
	}


	/*
	 * 搜索好友
	 * Url：memberB?mode=A-user-search&mode2=search_running_friends
	 */
	public ArrayList<Bill_01165> search_running_friends(String[] str) {
		// This request uses mode2 rather than mode1 to pick the friend search.
		String addressReq = "memberB?mode=A-user-search&mode2=search_running_friends";//搜索好友

		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "好友查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.search_running_friends(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询_mblist： ", mblist);
		return mblist;
	}


	/*
	 * 查询跑友信息
	 */
	public ArrayList<Bill_01165> run_friend_search(String[] str) {
		String addressReq = "memberB?mode=A-user-search&mode1=run_friend_search";//查询跑友信息
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询__json： ", json);
		// Friend details are parsed separately by run_friend_search.
		ArrayList<Bill_01165> mblist = helpmanager.run_friend_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询_mblist： ", mblist);
		return mblist;
	}

	//申请添加跑友
	public String add_running_friends(String[] str) {
		// Returns the reply text unchanged, so the caller has to check whether the request was
		// accepted.
		String addressReq = "memberB?mode=A-user-add&mode2=add_running_friends";//申请添加好友
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "申请添加好友——1165z---json:", json);
		return json;
	}

}
