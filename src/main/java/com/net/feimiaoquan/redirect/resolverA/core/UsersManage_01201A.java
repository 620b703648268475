/*
 * Issues the run-team requests for team details, weekly running totals, leaving a team, the user's
 * own profile and the monthly contribution ranking. Each method posts a fixed address with the
 * caller's array through OkHttp and logs the raw reply. Queries are parsed by HelpManager_01201A
 * into my_runteam_details_01201A lists, while quitting returns the reply text. Unlike
 * UsersManage_01198A, the constructor logs nothing and no method declares a checked exception.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01201A;

import java.util.ArrayList;

public class UsersManage_01201A {
	/**
	 * Parser for every query reply in this class, assigned once in the constructor.
	 */
	HelpManager_01201A helpmanager = null;
	/**
	 * HTTP helper shared by all methods of this instance.
	 */
	OkHttp okhttp = null;

	public UsersManage_01201A() {
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01201A();

	}


	/**
	 * 运动团信息查询
	 *
	 */
	public ArrayList<my_runteam_details_01201A> my_runteam_detail_search(String[] str) {
		String addressReq = "memberB?mode=A-user-search&mode1=my_runteam_detail_search"; //我的运动团信息查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "我的运动团信息__json： ", json);
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.my_runteam_detail_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "我的运动团信息__mblist： ", mblist);
		return mblist;
	}

	/**
	 * 运动团周跑量查询
	 */
	public ArrayList<my_runteam_details_01201A> weekrunnumlist(String[] str) {
		// Weekly totals come from the memberC01178 endpoint, which takes mode0 instead of mode.
		String addressReq = "memberC01178?mode0=A-user-search&mode1=weekrunnumlist"; //运动团周跑量查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量查询__json： ", json);
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.weekrunnumlist(json);
		LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量查询__mblist： ", mblist);
		return mblist;
	}

	/**
	 * 退出运动团
	 */
	public String quit_running_group(String[] str) {
		// A modification request whose raw reply is returned unparsed, so success must be judged
		// by the caller.
		String addressReq = "memberB?mode=A-user-mod&mode2=quit_running_group"; // 退出运动团
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "退出运动团： ", json);
		return json;
	}

	/**
	 * 我的头像、昵称、职位查询
	 */
	public ArrayList<my_runteam_details_01201A> my_info_search(String[] str) {
		// Same address as UsersManage_01198A.personal_information, but the reply here is mapped to
		// my_runteam_details_01201A.
		String addressReq = "ar1201?mode=A-user-search&mode1=my_info_search"; //我的头像、昵称、职位查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位查询__json： ", json);
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.my_info_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位查询__mblist： ", mblist);
		return mblist;
	}

	/**
	 * 运动团月贡献榜查询
	 */
	public ArrayList<my_runteam_details_01201A> month_devote(String[] str) {
		// Posts to the bare ar endpoint, unlike the numbered endpoints used elsewhere.
		String addressReq = "ar?mode=A-user-search&mode1=month_devote"; //运动团月贡献榜查询
		String json = okhttp.requestPostBySyn(addressReq, str, 2);

		LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献榜查询_json： ", json);
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.month_devote(json);
		LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献榜查询_mblist： ", mblist);
		return mblist;
	}

}
