/*
 * Wraps server endpoints for join applications, topics, shop goods, profile edits and activity
 * feeds, one method per endpoint. Every method builds a relative URL from a path prefix plus a
 * query pair that names the operation. It then posts the caller's params array with
 * okhttp.requestPostBySyn and either returns the raw JSON string or hands it to a
 * HelpManager_01152A parser that builds a Page or a list of beans. The two fields are created once
 * in the constructor and shared by all methods, so the object keeps no other state between calls.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152A;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01152A;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01152A {
	/**
	 * Parser that turns reply JSON into Page objects and bean lists. Some of its parsers (apply,
	 * user_say_art_search_ss) serve more than one endpoint.
	 */
	HelpManager_01152A helpmanager = null;
	/**
	 * HTTP client used for every request this class makes.
	 */
	OkHttp okhttp = null;

	/**
	 * The fields are only assigned here, so this constructor must run before any request method.
	 * Each instance gets its own client and parser.
	 */
	public UsersManage_01152A() {
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01152A();
	}

	/**
	 * 加入申请
	 */
	public Page apply(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152加入申请");
		// The query pair selects the server operation. This path uses the names mode and mode2,
		// while topic and search_shop_detail send mode0 and mode1, so the names must match what
		// the target path expects.
		String url = "fm" + "?mode=A-user-search&" + "mode2=application_status";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		// The params array goes through unchanged together with the literal 2. The returned text
		// is the only input the parser gets.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--json:--", json);
		// The Page comes entirely from the parser, so its handling of an empty or null reply is
		// what the caller receives.
		Page page = helpmanager.apply(json);
		return page;
	}

	/**
	 * 拒绝、同意的后面的记录
	 */
	public  Page  record(String[] params) {
		// Same path as apply with a different mode2 value, and the reply goes through the same
		// helpmanager.apply. Both endpoints must therefore return JSON of the same shape.
		String url = "fm" + "?mode=A-user-search&" + "mode2=application_record";
		String json = okhttp.requestPostBySyn(url, params, 2);
		Page page = helpmanager.apply(json);
		return page;
	}
	/**
	 * 拒绝
         * @throws IOException
	 */

	public String refuse(String[] params)  throws IOException{

		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "拒绝服务端");
		// The reply is returned unparsed and the caller reads it. The throws IOException clause
		// makes every caller handle or declare that exception.
		String url = "fm" + "?mode=A-user-mod&" + "mode2=refuse";
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}
   /*加入*/

	public String agree(String[] params) {
		// Counterpart of refuse on the same fm path, using a join operation. The reply is returned
		// as received.
		String url = "fm" + "?mode=A-user-mod&" + "mode2=join";
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;

	}
	/**
	 * 话题
	 */
	public ArrayList<Member_01152A> topic(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		// Topic lists come from the memberC01178 path, which takes mode0 and mode1 as its query
		// names.
		String url = "memberC01178" + "?mode0=A-user-search&" + "mode1=huatilist";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		// Json_topic builds the Member_01152A items, and the method returns that list directly.
		ArrayList<Member_01152A> list = helpmanager.Json_topic(json);
		return list;
	}

    /**
     * 精选话题列表
     * @param params
     * @return
     */
	public ArrayList<Member_01196A> hot_title_search(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage__精选话题列表__01196--:", "01196");
		// Featured topics use the memberB path and a separate parser that yields Member_01196A
		// beans instead of Member_01152A.
		String url = "memberB" + "?mode0=A-user-search&" + "mode1=hot_title_search";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage__精选话题列表__01196--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		ArrayList<Member_01196A> list = helpmanager.hot_title_search(json);
		return list;
	}
	/**
	 * 检测话题
	 */
	public String search_topic(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		// Checks a topic through the evalue_search operation and returns the reply text for the
		// caller to interpret.
		String url = "fm" + "?mode=A-user-search&" + "mode2=evalue_search";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}
	/**
	 * 发布话题
	 */
	public String fabu(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		// This URL is the same one say_art_submit in UsersManage_01165A posts to, so the two
		// methods reach the same operation.
		String url = "memberB" + "?mode=A-user-add&" + "mode2=say_art_submit";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}
	/**
	 * 商品查询
	 */

	public Page search_shop(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "进入服务端");
		// Goods search is parsed into a Page by helpmanager.shop, while the detail query below
		// yields a plain list.
		String url = "fm" + "?mode=A-user-search&" + "mode2=search_shop";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--json:--", json);
		Page page = helpmanager.shop(json);
		return page;

	}

	/**
	 * 商品详情
	 */

	public ArrayList<Member_01152A> search_shop_detail(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		// Detail lookups use mode0 and mode1 on the fm path, and shop_detail parses the reply into
		// a list.
		String url = "fm" + "?mode0=A-user-search&" + "mode1=search_shop_detail";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		ArrayList<Member_01152A> list = helpmanager.shop_detail(json);
		return list;
	}

	/**
	 * 购买商品
	 */

	public String shop_buy (String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "01152");
		// A purchase is sent as a modify operation. The raw reply is returned so the caller can
		// judge the outcome.
		String url = "fm" + "?mode=A-user-mod&" + "mode2=shop_buy";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		return json;
	}

	/**
	 * 编辑注册信息
	 */
	public String register_bianjih(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--:", "01182");
		// Registration edits go to memberA01165 using mode and mode1. The reply is logged before
		// it is returned.
		String url = "memberA01165" + "?mode=A-user-mod&" + "mode1=register_bianji";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--json--", json);
		return json;
	}
	/**
	 * 修改密码
	 */
	public String resetpassword(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_resetpassword01182--:", "01182");
		// Password changes post to ar1196. The reply is logged and returned unparsed.
		String url = "ar1196" + "?mode=A-user-mod&" + "mode1=resetpassword";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_resetpassword01182--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--json--resetpassword", json);
		return json;
	}

	/**
	 * 获取个人动态列表
	 */
	public Page user_say_art_search_ss(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "进入服务端");
		// The personal feed is parsed into a Page by user_say_art_search_ss.
		String url = "memberB" + "?mode=A-user-search&" + "mode2=user_say_art_search";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send("01205 -- user_say_art_search_ss --json:--", json);
		Page page = helpmanager.user_say_art_search_ss(json);
		return page;
	}
	/**
	 * 获取好友动态列表
	 */
	public Page friends_say_art_search(String[] params) {
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "进入服务端");
		// Only the mode2 value differs from the personal feed, and the same parser runs on the
		// reply, so both feeds need the same JSON layout.
		String url = "memberB" + "?mode=A-user-search&" + "mode2=friends_say_art_search";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send("01205 -- friends_say_art_search --json:--", json);
		Page page = helpmanager.user_say_art_search_ss(json);
		return page;
	}




}
