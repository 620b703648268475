/*
 * Wraps a set of server requests, each public method posting the caller's params array to one
 * fixed relative path whose query string picks the server mode. Each method sends through the
 * shared okhttp client and takes back a JSON string, which most of them log with LogDetect. Most
 * methods then pass that string to a parsing method on helpmanager (or, in shoes_use,
 * helpmanager168) and return the resulting list or Page. The add, mod and exchange calls return
 * the raw JSON instead. The three fields are set only in the constructor and no method reassigns
 * them, so any method can be called right after construction.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_01168;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_feimiaoquan_01178;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_feimiaoquan_01178 {
	/**
	 * Parser used by every list- and Page-returning method except shoes_use; each request method
	 * calls the parse method that shares its own name, except shoes_use, article1 and article2.
	 */
	HelpManager_feimiaoquan_01178 helpmanager = null;
	/**
	 * Second parser, used only by shoes_use, which yields Member_01168 items rather than
	 * Member_feimiaoquan_01178.
	 */
	HelpManager_01168 helpmanager168 = null;
	/**
	 * Single client that every request method sends through; it is never replaced after the
	 * constructor, so all calls share it.
	 */
	OkHttp okhttp = null;

	/**
	 用户控制策略类
	 */
	public UsersManage_feimiaoquan_01178() {
		//init interface2
		okhttp = new OkHttp();

		// Both parsers are built eagerly with the client, so every request method can parse
		// without a null check.
		helpmanager = new HelpManager_feimiaoquan_01178();
		helpmanager168 = new HelpManager_01168();

	}

	/**
	 * Unlike most methods it posts to the ar01216 path, uses the single query key mode, and calls
	 * the two-argument requestPostBySyn overload; the initial null list is always overwritten by
	 * whatever the parser returns.
	 */
	public ArrayList<Member_feimiaoquan_01178> myxunzhang(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "ar01216?mode=A-user-search&method=myMedal";
		String json = okhttp.requestPostBySyn(a, params);
		list = helpmanager.myxunzhang(json);
		return list;
	}

	/**
	 * Uses the memberC01178 path with mode/mode2 keys rather than mode0/mode1, also through the
	 * two-argument overload, and parses with its own myxunzhang1 method.
	 */
	public ArrayList<Member_feimiaoquan_01178> myxunzhang1(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "memberC01178?mode=A-user-search&mode2=my_medals";
		String json = okhttp.requestPostBySyn(a, params);
		list = helpmanager.myxunzhang1(json);
		return list;
	}

	/**
	 * Posts with the three-argument overload and a trailing 1, logs the raw JSON before parsing so
	 * the response is recorded even if parsing misbehaves, then parses it with article1.
	 */
	public ArrayList<Member_feimiaoquan_01178> article1(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=article1";
		String json = okhttp.requestPostBySyn(a, params,1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.article1(json);
		return mblist;
	}

	/**
	 * Hits the same mode1=article1 path as article1 but through the two-argument overload, and
	 * parses into a Page instead of a list; it logs the parsed Page, not the raw JSON.
	 */
	public Page article2(String[] params) throws IOException {
		Page page = null;
		String a = "memberC01178?mode0=A-user-search&mode1=article1";
		String json = okhttp.requestPostBySyn(a, params);
		page = helpmanager.article2(json);
		LogDetect.send(LogDetect.DataType.specialType, "article1_01196:mblist:", page);
		return page;
	}

	/**
	 * Same post, log, then parse sequence as article1, differing only in mode1=article3 and the
	 * parse method called.
	 */
	public ArrayList<Member_feimiaoquan_01178> article3(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=article3";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.article3(json);
		return mblist;
	}

	/**
	 * From here through citywiderun and myshoes, each method repeats the article1 pattern: only
	 * the mode1 value in the path and the same-named helpmanager parse method change, so adding a
	 * new list query means copying one of these and changing both.
	 */
	public ArrayList<Member_feimiaoquan_01178> weekrunnumlist(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=weekrunnumlist";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.weekrunnumlist(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> lastweeknumlist(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=lastweeknumlist";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.lastweeknumlist(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> month_charts(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=month_charts";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.month_charts(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> last_month_charts(
			String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=last_month_charts";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.last_month_charts(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> friendrank(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=friendrank";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.friendrank(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> friendrankbenzhou(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=friendrankbenzhou";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.friendrankbenzhou(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> citywiderun(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=citywiderun";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.citywiderun(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> myshoes(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=myshoes";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.myshoes(json);
		return mblist;
	}

	/**
	 * The mode1 value runshoescourse does not match this method's name, and the response is parsed
	 * by helpmanager168 into Member_01168 items.
	 */
	public ArrayList<Member_01168> shoes_use(String[] params) {
		ArrayList<Member_01168> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=runshoescourse";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager168.shoes_use(json);
		return mblist;
	}

	/**
	 * Logs the request path before sending, so a failing call still leaves the path in the log.
	 */
	public Page jiaoyilist(String[] params) {
		Page mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=jiaoyilist";
		LogDetect.send(LogDetect.DataType.specialType, "--交易明细--01165---a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		// Logging json.length() dereferences the response, so a null response throws
		// NullPointerException here before parsing is reached.
		LogDetect.send(LogDetect.DataType.specialType, "--U交易明细--01165---json:--", json.length());
		mblist = helpmanager.jiaoyilist(json);
		// Logs the parsed Page after parsing, so both the response size and its parsed form are
		// recorded.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--mblist:--", mblist);
		return mblist;
	}

	/**
	 * Moves to the memberC01182 path, which serves the friend-related queries seFriendsList,
	 * seTuiJianHaoYou, seFriendByNameOrId, medalxiangqing and Contributionlist in this class.
	 */
	public ArrayList<Member_feimiaoquan_01178> paoyouliebiao(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "memberC01182?mode0=A-user-search&mode1=seFriendsList";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "nearby_friends_01198:json:", json);
		list = helpmanager.paoyouliebiao(json);
		return list;
	}

	public Page recommend_friends(String[] params) {
		Page page = null;
		String a = "memberC01182?mode0=A-user-search&mode1=seTuiJianHaoYou";
		String json = okhttp.requestPostBySyn(a, params, 1);
		// Uses the two-argument LogDetect.send form without a DataType, unlike the other methods
		// here.
		LogDetect.send("--UsersManage_recommend_friends01205--json:--", json);
		// Returns a Page rather than a list, so the parsed result here is in the same form as
		// article2 and jiaoyilist.
		page = helpmanager.recommend_friends(json);
		return page;
	}

	public ArrayList<Member_feimiaoquan_01178> seFriendByNameOrId(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String b = "memberC01182?mode0=A-user-search&mode1=seFriendByNameOrId";
		String json = okhttp.requestPostBySyn(b, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.seFriendByNameOrId(json);
		return mblist;
	}

	/**
	 * Posts to the memberB98 path with mode/mode2 keys and returns the raw JSON unparsed, leaving
	 * the caller to interpret the result.
	 */
	public String add_running_friends(String[] params) {
		String b = "memberB98?mode=A-user-add&mode2=add_running_friends";
		String json = okhttp.requestPostBySyn(b, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		return json;
	}

	/**
	 * Same post, log, then parse sequence on memberC01178, with the parse method chosen to match
	 * the method name.
	 */
	public ArrayList<Member_feimiaoquan_01178> competeresult(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=competeresult";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.competeresult(json);
		return mblist;
	}

	/**
	 * Same sequence as competeresult but on the memberC01182 path.
	 */
	public ArrayList<Member_feimiaoquan_01178> medalxiangqing(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01182?mode0=A-user-search&mode1=medalxiangqing";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.medalxiangqing(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> recommend(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=recommend";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.recommend(json);
		return mblist;
	}

	/**
	 * Also on the memberC01182 path; the mode1 value keeps its capital letter exactly as the
	 * server expects it.
	 */
	public ArrayList<Member_feimiaoquan_01178> Contributionlist(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01182?mode0=A-user-search&mode1=Contributionlist";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.Contributionlist(json);
		return mblist;
	}

	public ArrayList<Member_feimiaoquan_01178> challengelist(String[] params) {
		ArrayList<Member_feimiaoquan_01178> mblist = null;
		String a = "memberC01178?mode0=A-user-search&mode1=challengelist";
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		mblist = helpmanager.challengelist(json);
		return mblist;
	}

	/**
	 * Logs the request path before sending as well as the JSON after; the mode1 value his_medals
	 * is spelled differently from the method name.
	 */
	public ArrayList<Member_feimiaoquan_01178> hisxunzhang(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "memberC01178?mode0=A-user-search&mode1=his_medals";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		list = helpmanager.hisxunzhang(json);
		return list;
	}


	/**
	 * Same path-log, post, JSON-log, then parse sequence as hisxunzhang.
	 */
	public ArrayList<Member_feimiaoquan_01178> jifenyue(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "memberC01178?mode0=A-user-search&mode1=jifenyue";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		list = helpmanager.jifenyue(json);
		return list;
	}

	/**
	 * Uses mode0=A-user-mod, not a search mode, and returns the raw response without logging or
	 * parsing it; callers must interpret the server's reply themselves.
	 */
	public String jifenduihuan(String[] params) {
		String a = "memberC01178?mode0=A-user-mod&mode1=jifenduihuan";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		return json;
	}

	/**
	 * Follows the same logged search-then-parse sequence as jifenyue, parsed by
	 * withdrawnum_current.
	 */
	public ArrayList<Member_feimiaoquan_01178> withdrawnum_current(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "memberC01178?mode0=A-user-search&mode1=withdrawnum_current";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		list = helpmanager.withdrawnum_current(json);
		return list;
	}

	/**
	 * Identical in shape to withdrawnum_current, differing only in mode1 and the parse method
	 * called.
	 */
	public ArrayList<Member_feimiaoquan_01178> withdrawyue(String[] params) {
		ArrayList<Member_feimiaoquan_01178> list = null;
		String a = "memberC01178?mode0=A-user-search&mode1=withdrawyue";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--json:--", json);
		list = helpmanager.withdrawyue(json);
		return list;
	}

	/**
	 * Sends with mode0=A-user-add and, like jifenduihuan, logs only the path and returns the
	 * unparsed response string.
	 */
	public String qdtx(String[] params) {
		String a = "memberC01178?mode0=A-user-add&mode1=qdtx";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01178--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 1);
		return json;
	}

}
