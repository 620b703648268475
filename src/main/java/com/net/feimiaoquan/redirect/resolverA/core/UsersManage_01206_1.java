/*
 * Sends user-facing requests to a server, covering profile edits, registration and verification
 * codes, posts and topics, teams, activities, accounts, help center and running records, and
 * returns the replies as beans. Apart from modify_nickname_submit, which returns the reply text
 * unparsed, each method takes the same two steps. First, okhttp.requestPostBySyn posts the
 * caller's params array to a fixed relative URL and returns the reply as a String. Then a matching
 * helpmanager parse routine turns that text into a list or a Page. Both collaborators are built
 * once in the constructor and shared by all methods, and no other state is kept between calls, so
 * requests can be made in any order once the object exists.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Paotuanxiangqing;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_jilvxiangqing;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuxiangqingye;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuzhongxin_wenti;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_login;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobujilv;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_updatezhanghao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wentizhongxin;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodepaotuan_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_zhanghaoguanli;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.EditData_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Shouyehuodong_saishi_lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.huatiBean1;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01206_1;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01206_1 {
	/**
	 * Parser shared by every method that parses its reply. Each method picks the routine that fits
	 * its endpoint's reply shape, and several endpoints share one routine, so changing a routine
	 * affects each method that calls it.
	 */
	HelpManager_01206_1 helpmanager = null;
	/**
	 * HTTP helper shared by all methods. Every request passes a relative URL, the caller's params
	 * and an int that differs per endpoint (1, 2 or 4) to requestPostBySyn.
	 */
	OkHttp okhttp = null;

	/**
	 * Both fields are set here, before any request method can run, so they are non-null for the
	 * whole life of the object. The log call only marks that an instance was created.
	 */
	public UsersManage_01206_1() {
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManage_01165");
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01206_1();
	}

	/**
	 * The only request method that declares IOException, and one of the few that return a Page
	 * rather than a list. The Page is built by helpmanager.yonghuzhongxin from the reply text.
	 */
	public Page yonghuzhongxin(String[] params) throws IOException {
		String url = "member?mode=A-user-search&mode2=yonghuzhongxin";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "yonghuzhongxin_01165:json:", json);
		Page mblist = helpmanager.yonghuzhongxin(json);
		LogDetect.send(LogDetect.DataType.specialType, "yonghuzhongxin_01165:molist:", mblist);

		return mblist;
	}

	public ArrayList<RegisterBean> dtdashang(String params[]) {
		// The reply is parsed with helpmanager.dongtaijubao, the same routine the report request
		// uses, so both replies are read as RegisterBean lists.
		String url = "memberHZ01165?mode=A-user-add&mode2=give_say_reward";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "动态打赏__json： ", json);
		ArrayList<RegisterBean> mblist = helpmanager.dongtaijubao(json);
		LogDetect.send(LogDetect.DataType.specialType, "动态打赏__json_mblist： ", mblist);
		return mblist;
	}

	public String modify_nickname_submit(String params[]) {
		// No parser is called: the caller gets the raw reply text and must read the JSON itself.
		String url = "member?mode=A-user-mod&mode2=modify_nickname_submit";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "成员昵称修改提交__json： ", json);
		return json;
	}

	public ArrayList<Bill_01165> tuijian_runteam(String params[]) {// 好友--推荐运动团查询
		// The reply is parsed with helpmanager.tuijian_runteam. fujin_runteam and fujin_runteam2
		// reuse that routine, so all three return Bill_01165 lists of the same shape.
		String url = "ar1196?mode=A-user-search&mode1=tuijian_runteam_search";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--推荐运动团查询_mblist： ", mblist);
		return mblist;
	}

	public ArrayList<Bill_01165> fujin_runteam(String params[]) {// 好友--附近运动团查询
		// Differs from tuijian_runteam only in the mode1 value of the URL. The flag, the parser
		// and the log steps are the same.
		String url = "ar1196?mode=A-user-search&mode1=fujin_runteam_search";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);
		return mblist;
	}

	public Page faxian_runtearm(String params[]) {
		// The whole Page from shouyefaxian_runtearm is returned here. faxiansousuo_runtearm and
		// the topic and friends' post methods call the same parser but keep only its getList().
		String url = "memberB?mode0=A-user-search&mode1=all_say_art_search";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send("01205, 加载动态 ： ", json);
		Page shouyeFaxian_lvdate_01206s = helpmanager.shouyefaxian_runtearm(json);
		return shouyeFaxian_lvdate_01206s;
	}

	public Page challenge_finish_search(String params[]) {
		// The reply is turned into a Page by helpmanager.challenge_finish_search and returned
		// without further changes.
		String url = "memberHZ01165?mode=A-user-search&mode1=challenge_finish_search";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send("挑战 ：获胜者列表 ", json);
		Page pages = helpmanager.challenge_finish_search(json);
		return pages;
	}

	public ArrayList<ShouyeFaxian_Lvdate_01206> faxiansousuo_runtearm(String params[]) {
		String url = "memberB?mode0=A-user-search&mode1=search_say_art_search";
		String json = okhttp.requestPostBySyn(url, params, 1);
		// getList() is called on the parser's result right away, so this line needs the parser to
		// return a Page. The list is then cast to ArrayList<ShouyeFaxian_Lvdate_01206>, so a list
		// of another class would throw ClassCastException here.
		ArrayList<ShouyeFaxian_Lvdate_01206> shouyeFaxian_lvdate_01206s = (ArrayList<ShouyeFaxian_Lvdate_01206>) helpmanager
				.shouyefaxian_runtearm(json).getList();
		return shouyeFaxian_lvdate_01206s;
	}

	public ArrayList<Member_01196A> keyWordsousuo(String params[]) {
		// Parsed by helpmanager.keyWordsousuo, which keyWordTop10 also uses, so both return
		// Member_01196A lists.
		String url = "ar01216?mode=A-user-search&mode1=keyWordHotSearch";
		String json = okhttp.requestPostBySyn(url, params, 1);

		ArrayList<Member_01196A> keyWordsousuolist = helpmanager.keyWordsousuo(json);
		return keyWordsousuolist;

	}

	public ArrayList<Member_01196A> keyWordTop10(String params[]) {// 关键字热门搜索排名top10
		// Identical to keyWordsousuo except for mode1 in the URL; the flag and the parser are the
		// same.
		String url = "ar01216?mode=A-user-search&mode1=keyWordTop10";
		String json = okhttp.requestPostBySyn(url, params, 1);

		ArrayList<Member_01196A> keyWordsousuolist = helpmanager.keyWordsousuo(json);
		return keyWordsousuolist;

	}

	public ArrayList<Shouyehuodong_saishi_lvdate_01206> shouyehuodong_saishi_runtearm(String params[]) {// 首页活动--赛事
		String url = "fm?mode=A-user-search&mode2=huodong_saishi";
		// Uses flag 2, while most search requests in this class use 1. The reply goes to
		// shouyefaxian_saishi_runteam, not to the shouyefaxian_runtearm parser of the post lists.
		String json = okhttp.requestPostBySyn(url, params, 2);

		ArrayList<Shouyehuodong_saishi_lvdate_01206> Shouyehuodong_saishi_lvdate_01206 = helpmanager
				.shouyefaxian_saishi_runteam(json);
		return Shouyehuodong_saishi_lvdate_01206;
	}

	// ----------------------------------------------------------------------------------//
	// -----个人资料---------//
	// ----------------------------------------------------------------------------------//
	public ArrayList<EditData_01206> editdata_runtearm( String params[]) {//.个人资料查询
        String url = "ar1201?mode=A-user-search&mode1=edit_profile_search";
		// This logs the request URL, not the reply. The reply text goes straight to
		// editdata_runteam without being logged.
		LogDetect.send(LogDetect.DataType.specialType,"编辑资料地址： ",url);
        String json = okhttp.requestPostBySyn(url, params, 2);

        ArrayList<EditData_01206> editData = helpmanager.editdata_runteam(json);
        return editData;
    }
	public ArrayList<Editdata_updateNickname> editdata_updateNickname_runtearm( String params[]) {//.个人资料--昵称修改
		// The update selector is sent under the key mode39, while the gender, height and weight
		// updates use mode1. The string is sent as written.
		String url = "ar1201?mode=A-user-mod&mode39=nickname_mod";
		String json = okhttp.requestPostBySyn(url, params, 2);

		ArrayList<Editdata_updateNickname> editData = helpmanager.editdata_updateNickname_runtearm(json);
		return editData;
	}

    public ArrayList<RegisterBean> register_runtearm( String params[]) {//.注册--注册提交
        // The caller's params carry the registration data. The reply is parsed by
        // register_yanzhengma-independent routine register_runtearm into RegisterBean items.
        String url = "ar1196?mode=A-user-add&mode1=register";
        String json = okhttp.requestPostBySyn(url, params, 2);

        ArrayList<RegisterBean> editData = helpmanager.register_runtearm(json);
        return editData;
    }
	public ArrayList<Bill_01165> fujin_runteam2(String params[]) {
		// Besides the caller's params, the URL carries the login mode and fixed phone and password
		// query values. The reply is parsed with tuijian_runteam, as for the team queries, and
		// logged with the nearby-team labels, so the result is a Bill_01165 list.
		String url = "ar1196?mode=A-user-search&&mode1=login&phone=10000000000&password=PASSWORD_PLACEHOLDER";
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询__json： ", json);
		ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
		LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);
		return mblist;

	}

	/**
	 * .编辑个人资料-性别-修改
	 */
	public ArrayList<Editdata_updateNickname> editdata_updateGender_runtearm( String params[]) {
		String url = "ar1201?mode=A-user-mod&mode1=gender_mod";
		// Uses flag 1, while the nickname update uses 2. The reply is read by
		// editdata_updateGender_runtearm, and the result has the same bean type as the nickname
		// update.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<Editdata_updateNickname> mblist = helpmanager.editdata_updateGender_runtearm(json);

		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * .注册时获取验证码
	 */
	public ArrayList<Register_yanzhengma_Bean> register_yanzhengma_runtearm( String params[]) {
		String url = "memberA01165?mode=A-user-add&mode1=message";
		// Registration code request (mode1=message). It shares its parser with request_check_code,
		// so both return Register_yanzhengma_Bean lists.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<Register_yanzhengma_Bean> mblist = helpmanager.register_yanzhengma_runtearm(json);

		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * .忘记密码获取验证码
	 */
	public ArrayList<Register_yanzhengma_Bean> request_check_code( String params[]) {
		String url = "memberA01165?mode=A-user-add&mode1=message1";
		// Identical to register_yanzhengma_runtearm except for mode1=message1 in place of message.
		// The flag and the parser are the same.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<Register_yanzhengma_Bean> mblist = helpmanager.register_yanzhengma_runtearm(json);

		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * .更新密码
	 */
	public ArrayList<Editdata_updateNickname> updatePassword_runtearm( String params[]) {
		String url = "ar1196?mode=A-user-mod&mode1=update_pwd";
		// The password update reply is parsed by updatePassword_runtearm into
		// Editdata_updateNickname items, the same bean type the nickname and gender updates
		// return.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<Editdata_updateNickname> mblist = helpmanager.updatePassword_runtearm(json);

		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}



	/**  点赞
	 */
	public ArrayList<Editdata_updateNickname> dianzan_runtearm( String params[]) {
		String url = "memberB?mode=A-user-add&mode2=add_dynamic_praise";
		// The like request uses the key mode2 for its selector, while the other memberB searches
		// use mode0 and mode1.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<Editdata_updateNickname> mblist = helpmanager.dianzan_runtearm(json);

		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
    /**   我的活动--挑战
     * mode	A-user-search
     */
    public ArrayList<Bean_Wodehuodong_tiaozhan> wodehuodong_tiaozhan_runtearm(String params[]) {
        String url = "member01198?mode=A-user-search&mode2=my_challenge_activities";
        // The result is a Bean_Wodehuodong_tiaozhan list built by wodehuodong_tiaozhan_runtearm.
        String json = okhttp.requestPostBySyn(url, params, 2);
        LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

        ArrayList<Bean_Wodehuodong_tiaozhan> mblist = helpmanager.wodehuodong_tiaozhan_runtearm(json);

        LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
        return mblist;
    }
    /**   我的活动--比赛
     */
    public ArrayList<Bean_Wodehuodong_saishi> wodehuodong_saishi_runtearm(String params[]) {
        String url = "memberC01182?mode0=A-user-search";
        // This URL has no mode1 and is the same string used by wodehuodong_yuedingpao_runtearm and
        // paoyouxiangqing_runtearm. The three requests differ only in the caller's params, and
        // each reply is read by its own helpmanager routine.
        String json = okhttp.requestPostBySyn(url, params, 1);
        LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

        ArrayList<Bean_Wodehuodong_saishi> mblist = helpmanager.wodehuodong_saishi_runtearm(json);

        LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
        return mblist;
    }
    /**   我的活动--约定跑比赛
     */
    public ArrayList<Bean_wodepaotuan_yuedingpao> wodehuodong_yuedingpao_runtearm(String params[]) {
        String url = "memberC01182?mode0=A-user-search";
        // Same URL and flag as wodehuodong_saishi_runtearm. Only the params passed in and the
        // parser, wodehuodong_yuedingpao_runtearm, differ.
        String json = okhttp.requestPostBySyn(url, params, 1);
        LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

        ArrayList<Bean_wodepaotuan_yuedingpao> mblist = helpmanager.wodehuodong_yuedingpao_runtearm(json);

        LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
        return mblist;
    }


	/**   话题
	 * mode0  A-user-search
	 * mode1  topic_search
	 */
	public ArrayList<huatiBean1> huati_runtearm(String params[]) {
		String url = "memberB?mode0=A-user-search&mode1=topic_search";
		// The topic list is read by huati_runtearm into huatiBean1 items rather than by the shared
		// post parser.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<huatiBean1> mblist = helpmanager.huati_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}

	/**   绑定非秒号
	 */
	public ArrayList<Bean_login> feimiaohaoBangding_runtearm(String params[]) {
		String url = "memberA01165?mode=A-user-mod";
		// The URL sets only mode, so any further selector for this binding request must come in
		// the caller's params.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_login> mblist = helpmanager.feimiaohaoBangding_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}


	/**
	 * 绑定账号注册
	 */
	public ArrayList<Bean_login> bangdingzhuce_runtearm(String params[]) {
		String url = "memberA01165?mode=A-user-add&mode1=wxor_qq_register";
		// The reply is read by bangdingzhuce_runtearm into Bean_login items, the same bean type
		// the binding request above returns.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_login> mblist = helpmanager.bangdingzhuce_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 账号管理 查询账号
	 */
	public ArrayList<Bean_zhanghaoguanli> chaxunzhanghao_runtearm(String params[]) {
		String url = "memberC01178?mode0=A-user-search&mode1=withdrawnum";
		// The three account-management requests all post with flag 1 to memberC01178 and differ
		// only in mode0 and mode1.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_zhanghaoguanli> mblist = helpmanager.chaxunzhanghao_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 账号管理 修改默认账号
	 */
	public ArrayList<Bean_updatezhanghao> updatemoren_runtearm(String params[]) {
		String url = "memberC01178?mode0=A-user-mod&mode1=choosewithdrawnum";
		// The reply is parsed by updatemoren_runtearm. addPhone_runtearm returns the same
		// Bean_updatezhanghao type.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_updatezhanghao> mblist = helpmanager.updatemoren_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 账号管理  添加账号
	 */
	public ArrayList<Bean_updatezhanghao> addPhone_runtearm(String params[]) {
		String url = "memberC01178?mode0=A-user-add&mode1=addwithdrawnum";
		// Adding an account uses mode0=A-user-add on the same endpoint as the account query and
		// the default-account change.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_updatezhanghao> mblist = helpmanager.addPhone_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 我的--客服中心-热点问题
	 * mode0  A-user-search
	 */
	public ArrayList<Bean_kefuzhongxin_wenti> redian_runtearm(String params[]) {
		String url = "memberC01178?mode0=A-user-search";
		// This URL has no mode1, so the caller's params alone select the hot-question query on
		// memberC01178.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_kefuzhongxin_wenti> mblist = helpmanager.redian_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 我的--客服中心-热点问题详情
	 * mode0  A-user-search
	 * mode1  service_content
	 */
	public ArrayList<Bean_kefuxiangqingye> redianxiangqing_runtearm(String params[]) {
		String url = "memberC01178?mode0=A-user-search&mode1=service_content";
		// Detail request for a single help-center item; the result is a Bean_kefuxiangqingye list
		// from redianxiangqing_runtearm.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_kefuxiangqingye> mblist = helpmanager.redianxiangqing_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 我的--客服中心
	 * mode0  A-user-search
	 * mode1  service_type
	 */
	public ArrayList<Bean_wentizhongxin> wenti_runtearm(String params[]) {
		String url = "memberC01178?mode0=A-user-search&mode1=service_type";
		// Help-center categories, read by wenti_runtearm into Bean_wentizhongxin items.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_wentizhongxin> mblist = helpmanager.wenti_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 动态举报
	 */
	public ArrayList<RegisterBean> dongtaijubao(String params[]) {
		String url = "memberB98?mode=A-user-add&mode2=add_report";
		// Shares helpmanager.dongtaijubao with dtdashang, so changes to that parser affect both
		// the report and the reward replies.
		String json = okhttp.requestPostBySyn(url, params, 2);
		// Uses the two-argument LogDetect.send form, while the line after it passes
		// DataType.specialType.
		LogDetect.send("编辑个人资料查询__json： ",json);
		ArrayList<RegisterBean> mblist = helpmanager.dongtaijubao(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}


	/**
	 * 跑步记录
	 */

	public ArrayList<Bean_paobujilv> paobujilv_runtearm(String params[]) {
		String url = "ar?mode=A-user-search&mode1=running_record";
		// Flag 4 is also used by faxian_lunbotu and editdata_nianling_runtearm. The other methods
		// use 1 or 2.
		String json = okhttp.requestPostBySyn(url, params, 4);
		// The reply is joined into the message string, so a null reply is logged as the text
		// "null".
		LogDetect.send("01205", "跑步记录返回值 ： " + json);
		ArrayList<Bean_paobujilv> mblist = helpmanager.paobujilv_runtearm(json);
		return mblist;
	}
	/**
	 * 热门话题
	 */ public ArrayList<ShouyeFaxian_Lvdate_01206> huati_remen_runtearm(String[] params) {
		String url = "memberB?mode0=A-user-search";
		// Same URL and flag as huati_zuixin_runtearm, so the caller's params are all that tells
		// the two topic requests apart. Both keep only the list from shouyefaxian_runtearm's Page.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<ShouyeFaxian_Lvdate_01206> mblist = (ArrayList<ShouyeFaxian_Lvdate_01206>) helpmanager
				.shouyefaxian_runtearm(json).getList();
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 最新话题
	 * mode0  A-user-search
	 */
	public ArrayList<ShouyeFaxian_Lvdate_01206> huati_zuixin_runtearm( String params[]) {
		String url = "memberB?mode0=A-user-search";
		String json = okhttp.requestPostBySyn(url, params, 2);
		// Writes the reply to Android's error log as well. The appended "---" keeps an empty reply
		// visible, and a null reply is written as "null---".
		Log.e("huati_zuixin_runtearm", json+"---");
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<ShouyeFaxian_Lvdate_01206> mblist = (ArrayList<ShouyeFaxian_Lvdate_01206>) helpmanager
				.shouyefaxian_runtearm(json).getList();
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	public ArrayList<RegisterBean> updatediqu_runtearm( String params[]) {
		// No mode1 is set in the URL, so the region update is chosen only through the caller's
		// params. The result is a RegisterBean list from updatediqu_runtearm.
		String url = "ar1201?mode=A-user-mod";
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<RegisterBean> mblist = helpmanager.updatediqu_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}

	// 他人动态
	public ArrayList<ShouyeFaxian_Lvdate_01206> taren_runtearm1( String params[]) {
		String url = "memberB?mode0=A-user-search&mode1=specifi_friends_say_art_search";
		// Posts of one given user. The reply is read with the shared post parser, and only its
		// list is kept.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);

		ArrayList<ShouyeFaxian_Lvdate_01206> mblist = (ArrayList<ShouyeFaxian_Lvdate_01206>) helpmanager.shouyefaxian_runtearm(json).getList();
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 跑友动态
	 * mode0	A-user-search
	 mode1	friends_say_art_search*/
	public ArrayList<ShouyeFaxian_Lvdate_01206> paoyoudongtai_runtearm( String params[]) {
		String url = "memberB?mode0=A-user-search&mode1=friends_say_art_search";
		// Friends' posts. The only difference from taren_runtearm1 is mode1 in the URL.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<ShouyeFaxian_Lvdate_01206> mblist = (ArrayList<ShouyeFaxian_Lvdate_01206>) helpmanager.shouyefaxian_runtearm(json).getList();
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 发现轮播图
	 * */
	public ArrayList<Lunbo_Bean> faxian_lunbotu( String params[]) {
		String url = "ar?mode=A-user-search&mode1=flashview";
		// Uses flag 4 on the ar endpoint, like paobujilv_runtearm. The result is a Lunbo_Bean
		// list.
		String json = okhttp.requestPostBySyn(url, params, 4);
		LogDetect.send("faxian_lunbotu查询__json： ", json);
		ArrayList<Lunbo_Bean> mblist = helpmanager.faxian_lunbotu(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}


	/**
	 * 跑团详情
	 * mode0	A-user-search
	 * */
	public ArrayList<Bean_Paotuanxiangqing> paoyouxiangqing_runtearm( String params[]) {
		String url = "memberC01182?mode0=A-user-search";
		// Same URL and flag as the two activity queries above, so the params passed in must select
		// the team detail. The reply is read by paoyouxiangqing_runtearm.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询__json： ",json);
		ArrayList<Bean_Paotuanxiangqing> mblist = helpmanager.paoyouxiangqing_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 修改身高
	 * mode	A-user-mod*/
	public ArrayList<RegisterBean> editdata_shengao_runtearm( String params[]) {
		String url = "ar1201?mode=A-user-mod&mode1=height_mod";
		// Height update with flag 2; the reply is parsed by editdata_shengao_runtearm into
		// RegisterBean items.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料身高修改__json： ",json);
		ArrayList<RegisterBean> mblist = helpmanager.editdata_shengao_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 修改体重
	 * mode	A-user-mod*/
	public ArrayList<RegisterBean> editdata_tizhong_runtearm( String params[]) {
		String url = "ar1201?mode=A-user-mod&mode1=weight_mod";
		// Weight update; differs from the height update only in mode1 and in its parser,
		// editdata_tizhong_runtearm.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料身高修改__json： ",json);
		ArrayList<RegisterBean> mblist = helpmanager.editdata_tizhong_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 修改年龄
	 * mode	A-user-mod*/
	public ArrayList<RegisterBean> editdata_nianling_runtearm( String params[]) {
		String url = "ar1201?mode=A-user-mod";
		// Unlike the height and weight updates, the URL has no mode1 and the flag is 4, so the age
		// field must be selected by the caller's params.
		String json = okhttp.requestPostBySyn(url, params, 4);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料身高修改__json： ",json);
		ArrayList<RegisterBean> mblist = helpmanager.editdata_nianling_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 获取成员列表
	 * mode0	A-user-search*/
	public ArrayList<Bill_01165> huodong_yuedingpao_runtearm( String params[]) {
		String url = "memberC01182?mode0=A-user-search&mode1=sePaoTuan&mode2=0";
		// mode2 is fixed at 0 in the URL, so each call with this method sends that value. The
		// members are read as Bill_01165 items by huodong_yuedingpao_runtearm.
		String json = okhttp.requestPostBySyn(url, params, 2);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料身高修改__json： ",json);
		ArrayList<Bill_01165> mblist = helpmanager.huodong_yuedingpao_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 跑步记录详情
	 * mode0	A-user-search*/
	public ArrayList<Bean_jilvxiangqing> jilvxiangqing_runtearm( String params[]) {
		String url = "memberC01178?mode0=A-user-search&mode1=jiludetails";
		// Detail of one running record; the reply is read by jilvxiangqing_runtearm into
		// Bean_jilvxiangqing items.
		String json = okhttp.requestPostBySyn(url, params, 1);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料身高修改__json： ",json);
		ArrayList<Bean_jilvxiangqing> mblist = helpmanager.jilvxiangqing_runtearm(json);
		LogDetect.send(LogDetect.DataType.specialType,"编辑个人资料查询_json_mblist： ",mblist);
		return mblist;
	}
	/**
	 * 我的订单
	 * mode0	A-user-search*/
	public ArrayList<Bean_Wodedingdan> wodedingdan_runtearm( String params[]) {
		String url = "memberC01178?mode0=A-user-search&mode1=myorder";
		// Neither the reply nor the parsed list is logged here. The order list comes straight from
		// wodedingdan_runtearm.
		String json = okhttp.requestPostBySyn(url, params, 1);
		ArrayList<Bean_Wodedingdan> mblist = helpmanager.wodedingdan_runtearm(json);
		return mblist;
	}
}
