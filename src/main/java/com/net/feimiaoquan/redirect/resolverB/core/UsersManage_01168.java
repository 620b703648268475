/*
 * Sends a set of server requests and converts replies with HelpManager_01168. Each method posts
 * params to a fixed relative URL through the shared OkHttp instance; most pass 2 as the third
 * argument, while run_competition and xl_tiaozhan pass 4. Query methods return a list of
 * Member_01168 or Bean_Paobu, or a Page, from the matching helper, while add and mod calls return
 * the raw reply string. The constructor creates both collaborators and every call reuses them.
 */
package com.net.feimiaoquan.redirect.resolverB.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Paobu;
import com.net.feimiaoquan.redirect.resolverB.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01168;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01168 {
	HelpManager_01168 helpmanager = null;//数据处理
	OkHttp okhttp = null;

	public UsersManage_01168() {
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01168();
	}

	//挑战_添加挑战时间
	public ArrayList<Member_01168> add_tiaozhan_time(String[] params) {
		// Query keys here are mode0 and mode1, unlike the mode and mode2 keys of the add and mod
		// calls; the server is reached by the keys as written.
		String url = "ar?mode0=A-user-search&mode1=add_tiaozhan_time";
		// Logs only the URL, before the request, so a failure inside the request still leaves this
		// line in the log.
		LogDetect.send(LogDetect.DataType.specialType, "测试的线程", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		ArrayList<Member_01168> list = helpmanager.add_tiaozhan_time(json);
		return list;
	}
	////////////////////////////装备-跑鞋-使用历史
	public ArrayList<Member_01168> shoes_use(String[] params) {
		String url = "memberC01178?mode0=A-user-search&mode1=runshoescourse";
		LogDetect.send(LogDetect.DataType.specialType, "测试的线程", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		ArrayList<Member_01168> list = helpmanager.shoes_use(json);
		return list;
	}

	//跑跑留言信箱
	public String running_mess(String[] params) {
		String url = "ar?mode=A-user-add&mode2=running_mess";
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}

	//跑跑日历
	public ArrayList<Member_01168> fmcalendar(String[] params) {
		String url = "memberC01178?mode0=A-user-search&mode1=fmcalendar";
		LogDetect.send(LogDetect.DataType.specialType, "测试的线程", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "测试的线程---json:", json);
		ArrayList<Member_01168> list = helpmanager.fmcalendar(json);
		return list;
	}

	public ArrayList<Bean_Paobu> run_competition(String[] params) {
		String url = "ar?mode0=A-user-search&mode1=run_competition";
		// Passes 4 rather than 2 as the third argument to requestPostBySyn; keep that value when
		// editing unless the argument's meaning in OkHttp is checked.
		String json = okhttp.requestPostBySyn(url, params, 4);
		ArrayList<Bean_Paobu> list = helpmanager.run_competition(json);
		return list;

	}
	//挑战任务-添加-形象图
	public String xl_tiaozhan(String[] params) {
		String url = "ar?mode=A-user-mod&mode2=xl_tiaozhan";
		String json = okhttp.requestPostBySyn(url, params, 4);
		return json;
	}

	//加入申请
	public Page apply(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152加入申请");
		String url = "fm?mode=A-user-search&mode2=application_status";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--json:--", json);
		// The Page is built by helpmanager.apply from the unchecked reply; the reply is logged
		// just before, which is the only trace of what the parser received.
		Page page = helpmanager.apply(json);
		return page;
	}

	//申请记录
	public Page record(String[] params) {
		String url = "fm?mode=A-user-search&mode2=application_record";
		String json = okhttp.requestPostBySyn(url, params, 2);
		// Reuses helpmanager.apply, the same parser as apply above, so the record endpoint must
		// return the same reply shape to fill the Page.
		Page page = helpmanager.apply(json);
		return page;
	}

	//拒绝申请
	public String refuse(String[] params) throws IOException {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "拒绝服务端");
		String url = "fm?mode=A-user-mod&mode2=refuse";
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}

	//同意加入
	public String agree(String[] params) {
		// The server operation is join, not a name matching the method, so search by the URL value
		// when tracing this call.
		String url = "fm?mode=A-user-mod&mode2=join";
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}


	//测试_系统轨迹增加
	public String running_track(String[] params) {
		String url = "ar?mode=A-user-add&mode2=running_track";
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}

	//话题查询
	public ArrayList<Member_01168> topic(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		String url = "memberC01178?mode0=A-user-search&mode1=huatilist";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		// The parser is Json_topic, whose name does not follow the method name, and it receives
		// the reply without any check here.
		ArrayList<Member_01168> list = helpmanager.Json_topic(json);
		return list;
	}

}
