/*
 * Wraps server calls for sports teams, running friends, login, posts, profile and shoe edits,
 * refunds and start-up images. Each method builds a relative URL from a path prefix and a query
 * pair naming the operation, then posts the caller's params through okhttp.requestPostBySyn. It
 * either returns the raw JSON string or passes it to a HelpManager_01165A parser that yields a
 * list of beans. Some queries share a parser: my_runteam and fujin_runteam both use
 * tuijian_runteam, so their endpoints must return the same JSON shape. Both fields are set in the
 * constructor and reused by every call.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodePaotuan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165_2;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01165A;

import java.util.ArrayList;

	public class UsersManage_01165A {
		/**
		 * Parser that turns reply JSON into lists of Bill_01165, Bill_01165_2,
		 * Editdata_updateNickname, Bean_wodePaotuan or Lunbo_Bean.
		 */
		HelpManager_01165A helpmanager = null;
		/**
		 * Client for every request this class sends.
		 */
		OkHttp okhttp = null;
		public UsersManage_01165A() {
			// Logs each construction, then creates the client and parser that all methods depend
			// on.
			LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManage_01165");
			okhttp = new OkHttp();
			helpmanager = new HelpManager_01165A();
		}


		public ArrayList<Bill_01165> my_runteam(String[] params) {

			// The user's own teams come from memberB with mode and mode1. The recommended and
			// nearby team queries use the ar1196 path instead.
			String url = "memberB" + "?mode=A-user-search&" + "mode1=my_runteam_search";

			// The reply is logged before parsing and the list after it, so both show up side by
			// side when the parser returns something unexpected.
			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "好友--我的运动团查询__json： ", json);
			// Reuses the recommended-team parser, which yields Bill_01165 items rather than the
			// Bill_01165_2 items built by tuijian_runteam_2.
			ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
			LogDetect.send(LogDetect.DataType.specialType, "好友--我的运动团查询_mblist： ", mblist);

			return mblist;

	}

		public ArrayList<Bill_01165_2> tuijian_runteam_2(String[] params) {
			// Recommended teams have their own parser and item type, Bill_01165_2.
			String url = "ar1196" + "?mode=A-user-search&" + "mode1=tuijian_runteam_search";
			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询__json： ", json);
			ArrayList<Bill_01165_2> mblist = helpmanager.tuijian_runteam_2(json);
			LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询_mblist： ", mblist);
			return mblist;

		}

		public ArrayList<Editdata_updateNickname> jingweidu_runteam(String[] params) {
			// Although it reads data, this is sent as a modify operation (A-user-mod) named
			// get_longandlati. The reply is parsed into Editdata_updateNickname items.
			String url = "memberA01165" + "?mode=A-user-mod&" + "mode1=get_longandlati";
			String json = okhttp.requestPostBySyn(url, params, 2);
			ArrayList<Editdata_updateNickname> mblist = helpmanager.jingweidu_runteam(json);
			return mblist;

		}

		public ArrayList<Bean_wodePaotuan> myPaotuan_runteam(String[] params) {
			// The home team query on memberA01165 is parsed into Bean_wodePaotuan items.
			String url = "memberA01165" + "?mode=A-user-search&" + "mode1=home_team_search";
			String json = okhttp.requestPostBySyn(url, params, 2);
			ArrayList<Bean_wodePaotuan> mblist = helpmanager.myPaotuan_runteam(json);
			return mblist;

		}

		public ArrayList<Bill_01165> fujin_runteam(String[] params) {
			// Nearby teams use the same path as recommended teams but are parsed with
			// tuijian_runteam, the parser my_runteam also uses.
			String url = "ar1196" + "?mode=A-user-search&" + "mode1=fujin_runteam_search";

			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询__json： ", json);
			ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
			LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);

			return mblist;

		}

	public ArrayList<Bill_01165> search_running_friends(String[] params){
		// This friend search sends mode2, while run_friend_search and run_friends_search send
		// mode1, all on memberB.
		String url = "memberB" + "?mode=A-user-search&" + "mode2=search_running_friends";

		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询__json： ", json);
		// Has its own parser method, although the items are Bill_01165 like those of the other
		// friend queries.
		ArrayList<Bill_01165> mblist = helpmanager.search_running_friends(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友查询_mblist： ", mblist);

		return mblist;
	}

		public ArrayList<Bill_01165> run_friend_search(String[] params) {
			// run_friend_search and run_friends_search are separate operations with separate
			// parsers. Each name must match its server operation exactly.
			String url = "memberB" + "?mode=A-user-search&" + "mode1=run_friend_search";

			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询__json： ", json);
			ArrayList<Bill_01165> mblist = helpmanager.run_friend_search(json);
			LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询_mblist： ", mblist);
			return mblist;
		}

		public ArrayList<Bill_01165> run_friends_search(String[] params) {
			// Same path and query name as run_friend_search; only the operation value and the
			// parser differ.
			String url = "memberB" + "?mode=A-user-search&" + "mode1=run_friends_search";

			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "好友-sss-跑友信息查询__json： ", json);
			ArrayList<Bill_01165> mblist = helpmanager.run_friends_search(json);
			LogDetect.send(LogDetect.DataType.specialType, "好友-sss-跑友信息查询_mblist： ", mblist);

			return mblist;
		}

		/**
		 * 申请添加好友
		 * @param params
		 * @return
		 */

		public String add_running_friends(String[] params) {

			// A friend request is an add operation. Its raw reply is logged and returned for the
			// caller to read.
			String url = "memberB" + "?mode=A-user-add&" + "mode2=add_running_friends";

			String json = okhttp.requestPostBySyn(url, params, 2);

			LogDetect.send(LogDetect.DataType.specialType, "申请添加好友——1165z---json:", json);

			return json;

		}
		/**
		 * 用户登录——登录接口
		 * @param params
		 * @return
		 */
		public String user_login(String[] params) {
			// Password login posts mode1=login as a search on ar1196. register_runtearm posts
			// mode1=login as an add on memberA01165, so the path and mode value tell the two
			// logins apart.
			String url = "ar1196" + "?mode=A-user-search&" + "mode1=login";

			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "用户登录——1165z---json:", json);
			return json;
		}

		/**
		 * 晒图
		 * @param params
		 * @return
		 */
		public String run_say_art_submit(String[] params) {
			// Photo posts use the run_say_art_submit operation, while say_art_submit below uses
			// say_art_submit on the same memberB path.
			String url ="memberB"+ "?mode=A-user-add&"+"mode2=run_say_art_submit";
			LogDetect.send(LogDetect.DataType.specialType, "--晒图_01165--a:--", url);
			String json = okhttp.requestPostBySyn(url, params, 2);
			LogDetect.send(LogDetect.DataType.specialType, "--晒图_01165--json:", json);
			return json;

		}
	/**
	 * 普通动态
	 * @param params
	 * @return
	 */
	public String say_art_submit(String[] params) {
		// Plain posts; the URL is the one fabu in UsersManage_01152A also uses.
		String url ="memberB"+ "?mode=A-user-add&"+"mode2=say_art_submit";
		LogDetect.send(LogDetect.DataType.specialType, "--普通动态发布_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--普通动态发布_01165--json:", json);
		return json;

	}

	/**
	 * 提交退款申请
	 * @param params
	 * @return
	 */
	public String tuikuan_detail(String[] params) {
		// Refund requests go to the ar01216 path with mode1=afterSalesService, and the reply is
		// returned unparsed.
		String url ="ar01216"+ "?mode=A-user-add&"+"mode1=afterSalesService";
		LogDetect.send(LogDetect.DataType.specialType, "--提交退款申请_01196--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--提交退款申请_01196--json:", json);
		return json;

	}

	/**
	 * 跑鞋评论点赞
	 * @param params
	 * @return
	 */

	public String runshoes_comment_like_submit(String[] params) {
		// The log labels match those of say_art_submit, so use the URL logged here to tell the two
		// calls apart.
		String url ="memberB"+ "?mode=A-user-add&"+"mode2=running_shoes_comments_praise";
		LogDetect.send(LogDetect.DataType.specialType, "--普通动态发布_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--普通动态发布_01165--json:", json);
		return json;

	}
	/**
	 * 修改用户头像
	 * @param params
	 * @return
	 */

	public String user_photo_mod(String[] params) {
		// Avatar change as a modify operation on memberB. The reply is returned as received.
		String url = "memberB" + "?mode=A-user-mod&" + "mode2=user_photo_mod";
		LogDetect.send(LogDetect.DataType.specialType, "---修改用户头像_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "---修改用户头像_01165--json:", json);
		return json;

	}

	/**
	 * 修改个性签名
	 * @param params
	 * @return
	 */
	public String user_personalized_mod(String[] params) {
		// Signature change, sent the same way as the avatar change with a different mode2 value.
		String url ="memberB"+ "?mode=A-user-mod&"+"mode2=user_personalized_mod";
		LogDetect.send(LogDetect.DataType.specialType, "--修改个性签名_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--修改个性签名_01165--json:", json);
		return json;

	}

	/**
	 * 首页好友页面消息查询
	 * @param params
	 * @return
	 */
	public ArrayList<Bill_01165> home_friends_new(String[] params) {
		// Home-page friend messages are parsed by home_friends_new into Bill_01165 items.
		String url = "memberB" + "?mode=A-user-search&" + "mode2=home_friends_new";

		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "-首页好友页面消息查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.home_friends_new(json);
		LogDetect.send(LogDetect.DataType.specialType, "-首页好友页面消息查询__mblist： ", mblist);
		return mblist;
	}

	/**
	 * 修改鞋码
	 * @param params
	 * @return
	 */
	public String shoes_size_submit(String[] params) {
		// Shoe size is sent as a modify operation, and the caller reads the raw reply.
		String url = "memberB" + "?mode=A-user-mod&" + "mode2=shoes_size_submit";
		LogDetect.send(LogDetect.DataType.specialType, "--修改鞋码_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--修改鞋码_01165--json:", json);
		return json;

	}

	/**
	 * 跑鞋标签查询
	 * @param params
	 * @return
	 */
	public ArrayList<Bill_01165> shoes_label_search(String[] params) {
		// Shoe tag lookup, parsed by shoes_label_search into Bill_01165 items.
		String url = "memberB" + "?mode=A-user-search&" + "mode2=shoes_label_search";

		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "-跑鞋标签查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.shoes_label_search(json);
		LogDetect.send(LogDetect.DataType.specialType, "-跑鞋标签查询__mblist： ", mblist);
		return mblist;
	}

	/**
	 * 个人最佳成绩查询
	 * @param params
	 * @return
	 */
	public ArrayList<Bill_01165> mybestgrade(String[] params) {
		// Uses mode0 and mode1 as query names and the LogDetect.send overload that takes no data
		// type.
		String url = "memberB" + "?mode0=A-user-search&" + "mode1=mybestgrade";

		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send( "-个人最佳成绩查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.mybestgrade(json);
		LogDetect.send( "-个人最佳成绩查询__mblist： ", mblist);
		return mblist;
	}

	/**
	 * 手机验证码登录
	 * @param params
	 * @return
	 */

	public String register_runtearm(String[] params) {
		// Code-based login is sent as an add operation. The reply is logged and returned unparsed.
		String url = "memberA01165" + "?mode=A-user-add&" + "mode1=login";

		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "手机验证码登录__json： ", json);
		return json;
	}

	/**
	 * 删除跑步记录
	 * @param params
	 * @return
	 */
	public String run_record_delete(String[] params) {
		// Deletion uses the A-user-delete mode, unlike the add and modify calls above.
		String url ="memberB"+ "?mode=A-user-delete&"+"mode2=run_record_delete";
		LogDetect.send(LogDetect.DataType.specialType, "--删除跑步记录_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--删除跑步记录_01165--json:", json);
		return json;

	}

	/**
	 * 添加到我的跑鞋
	 * @param params
	 * @return
	 */
	public String add_my_running_shoes(String[] params) {
		// This call targets the memberB98 path rather than memberB.
		String url ="memberB98"+ "?mode=A-user-add&"+"mode2=add_my_running_shoes";
		LogDetect.send(LogDetect.DataType.specialType, "--添加到我的跑鞋里_01165--a:--", url);
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--添加到我的跑鞋里_01165--json:", json);
		return json;

	}

	/**
	 * 首页启动图
	 * @param params
	 * @return
	 */

	public ArrayList<Lunbo_Bean> start_activity_img(String[] params) {
		// Start-up images come from memberA01165 with mode0 and mode1 and are parsed into
		// Lunbo_Bean items.
		String url = "memberA01165" + "?mode0=A-user-search&" + "mode1=start_activity_img";

		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send( "-首页启动图查询__json： ", json);
		ArrayList<Lunbo_Bean> mblist = helpmanager.start_activity_img(json);
		LogDetect.send(LogDetect.DataType.specialType, "-首页启动图查询__mblist： ", mblist);
		return mblist;

	}

}
