/*
 * Sends join-application and topic requests to the server and turns the replies into app objects.
 * Each method builds a relative query path and posts the caller's params with requestPostBySyn,
 * always passing 2 as the last argument. Replies are then either handed to HelpManager_01152 for
 * parsing or returned as raw strings. One OkHttp and one helper instance are created per object
 * and shared by every method.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.io.IOException;
import java.util.ArrayList;

/**  
 * 加入申请服务端  
 */

public class UsersManage_01152 {

	/** 工具类 */
	OkHttp okhttp = null;
	/** 帮助类 */
	HelpManager_01152 helpmanager = null;

	/** 默认构造函数 */
	public UsersManage_01152() {

		// Both helpers are created here once per instance and reused by all request methods.
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01152();

	}

	/** 加入申请*/
	public Page apply(String[] params) {
		String s = null;
		Page pages = null;
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152加入申请");
		// 正文
		String a = "fm?mode=A-user-search&mode2=application_status";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", a);

		// 请求标准格式接口返回的是json或者String，这模块常用
		s = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--json:--", s);
		// The raw reply is parsed into a Page by the helper's apply method.
		pages = helpmanager.apply(s);
		return pages;
	}

	/** 申请记录 */

	public Page record(String[] params) {
		String s = null;
		Page pages = null;
		// 正文
		String a = "fm?mode=A-user-search&mode2=application_record";

		// 请求标准格式接口返回的是json或者String，这模块常用
		s = okhttp.requestPostBySyn(a, params, 2);
		// Records use the same apply parser as the status query, so both replies come back as a
		// Page built the same way.
		pages = helpmanager.apply(s);
		return pages;
	}

	/** 拒绝 */
	public String refuse(String[] params) throws IOException {
		String s = null;
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "拒绝服务端");
		// 正文
		String a = "fm?mode=A-user-mod&mode2=refuse";
		// 请求标准格式接口返回的是json或者String，这模块常用
		s = okhttp.requestPostBySyn(a, params, 2);
		// The reply is returned unparsed, so the caller must interpret the refusal result.
		return s;
	}

	/** 同意 */
	public String agree(String[] params) {
		String s = null;
		// 正文
		String a = "fm?mode=A-user-mod&mode2=join";
		// 请求标准格式接口返回的是json或者String，这模块常用
		s = okhttp.requestPostBySyn(a, params, 2);
		// As with refuse, the raw reply string goes back to the caller.
		return s;
	}

	/**话题列表*/
	public ArrayList<Member_01152> topic(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		String s = null;
		// 正文
		String a = "memberC01178?mode0=A-user-search&mode1=huatilist";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--",  a);
		// 请求标准格式接口返回的是json或者String，这模块常用
		s = okhttp.requestPostBySyn(a, params, 2);
		// Unlike the other methods, this endpoint uses the memberC01178 path with mode0/mode1
		// keys. Its reply goes through Json_topic, which returns a list of Member_01152 rather
		// than a Page.
		ArrayList<Member_01152> member = helpmanager.Json_topic(s);
		return member;
	}

}
