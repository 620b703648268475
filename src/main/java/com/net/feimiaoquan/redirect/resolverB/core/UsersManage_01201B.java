/*
 * Wraps server endpoints for the wallet, challenges, team join settings, mileage and check-in
 * statistics, contribution records, team search and posting. Each method builds a fixed relative
 * URL with its query string and posts the caller's params array through the shared OkHttp
 * instance. It gets the reply body back as a String. Some methods hand that string straight back;
 * the others pass it to the HelpManager_01201B method of matching purpose, which turns it into a
 * list of beans. Both helpers are created once in the constructor and reused by every call, and
 * the methods need no particular call order.
 */
package com.net.feimiaoquan.redirect.resolverB.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Weekly;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobu;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01201B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01201B {

	/**
	 * Parser that turns reply strings into bean lists; only the methods returning a list use it,
	 * the ones returning String never touch it.
	 */
	HelpManager_01201B helpmanager = null;
	/**
	 * HTTP client shared by all methods; every request in this class goes through its
	 * requestPostBySyn with a relative URL.
	 */
	OkHttp okhttp = null;


	

	
	public UsersManage_01201B() {
		super();
		// Both helpers are built here, so each UsersManage_01201B instance gets its own client and
		// parser and shares neither with other instances.
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01201B();
	}


	
	//我的钱包
	public ArrayList<my_challenge_01201B> mywallet(String[] params) {
        // The query key here is mode0 rather than mode, as also in my_devote_old and
        // MyDevoteRecord; URL strings are sent as written, so each key must match what its
        // endpoint reads.
        String url = "memberC01178?mode0=A-user-search&mode1=mywallet";
        // The third argument is 2 for most calls in this class; only my_challenge, my_challengeEx
        // and start_paobu_return pass 4.
        String json = okhttp.requestPostBySyn(url, params,2);
       
        // The raw reply is logged before parsing, so it is on record even if the parse step below
        // throws.
        LogDetect.send(LogDetect.DataType.specialType, "我的钱包查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.mywallet(json);
        LogDetect.send(LogDetect.DataType.specialType, "我的钱包查询__mblist： ", mblist);

        return mblist;
    }

	
	
	
	
    // 申请挑战
    public String my_challenge(String[] params) throws IOException {
        // Returns the unparsed reply and leaves its reading to the caller; IOException is part of
        // the signature, so callers must catch or declare it.
        String url = "ar?mode=A-user-add&mode1=add_tiaozhan";
        String json = okhttp.requestPostBySyn(url, params,4);
         return json;
    }
    
    
  //我的挑战
	public String my_challengeEx(String[] params) throws IOException {
        // Same pattern as my_challenge but on the memberB path with mode1=my_challenge; the reply
        // is returned without being logged.
        String url = "memberB?mode=A-user-add&mode1=my_challenge";
        String json = okhttp.requestPostBySyn(url, params,4);
       
        return json;
    }
    
	
	
    //加入运动团自通过查询
    public ArrayList<my_challenge_01201B> runteam_apply_set_search(String[] params) {
        // The params array is forwarded unchanged; its order and contents are set by the caller
        // and are not checked here.
        String url = "ar1201?mode=A-user-search&mode1=runteam_apply_set_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---加入运动团自通过查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.runteam_apply_set_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---加入运动团自通过查询__mblist： ", mblist);
        return mblist;
    }


   //记录跑步
	public ArrayList<Bean_paobu> start_paobu_return(String[] params) {
        // Posts with the add_tiaozhan_time mode and parses into Bean_paobu rows; unlike most
        // methods here, neither the reply nor the list is logged.
        String url = "ar?mode=A-user-add&mode1=add_tiaozhan_time";

        String json = okhttp.requestPostBySyn(url, params,4);
         
        ArrayList<Bean_paobu> mblist = helpmanager.start_paobu_return(json);

        return mblist;
    }


	//关闭运动团加入密码
	public String close_password_apply(String[] params) {
        // Closing and opening the join password differ only in the mode2 value; both return the
        // reply text so the caller can check the outcome.
        String url = "memberB?mode=A-user-mod&mode2=close_password_apply";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---关闭运动团密码： ", json);
        return json;
    }


	//开启运动团加入密码
	public String open_password_apply(String[] params) {
        String url = "memberB?mode=A-user-mod&mode2=open_password_apply";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---开启运动团密码： ", json);
        return json;
    }


	//运动团加入申请自通过
    public String is_bypass_submit(String[] params) {
        // Uses the same memberB path and mode2 key as the password switches, but with
        // mode=A-user-add instead of A-user-mod.
        String url = "memberB?mode=A-user-add&mode2=is_bypass_submit";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团加入申请自通过： ", json);

        return json;
    }
	
	
	//本周人均跑量
	public String weekly_running(String[] params) {
        // Returns the reply string unparsed, so any reading of the weekly average happens in the
        // caller.
        String url = "ar1196?mode=A-user-search&mode1=weekly_running";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---本周人均跑量： ", json);

        return json;
    }

	//运动团月人均跑量查询
	public ArrayList<my_challenge_01201B> month_capita_running_search(String[] params) {
        String url = "ar1201?mode=A-user-search&mode1=month_capita_running_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团月人均跑量查询__json： ", json);

        // The list is logged after parsing as well, so the log shows both the raw text and what
        // the parser made of it.
        ArrayList<my_challenge_01201B> mblist = helpmanager.month_capita_running_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团月人均跑量查询_list__mblist： ", mblist);

        return mblist;
    }


	//运动团周跑量柱状图
	public ArrayList<Bean_Weekly> zhou_zhuzhuangtu(String[] params) {
        // The weekly and monthly bar charts share the memberA01165 path and differ only in mode1.
        String url = "memberA01165?mode=A-user-search&mode1=week_runteam_mileage_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        ArrayList<Bean_Weekly> mblist = helpmanager.zhou_zhuzhuangtu(json);
        return mblist;
    }
	

	//运动团月跑量柱状图
	public ArrayList<Bean_Weekly> yue_zhuzhuangtu(String[] params) {
        String url = "memberA01165?mode=A-user-search&mode1=month_runteam_mileage_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        // The monthly reply goes through the same zhou_zhuzhuangtu parser as the weekly one, so
        // both replies must share one format, and any change to that parser affects both charts.
        ArrayList<Bean_Weekly> mblist = helpmanager.zhou_zhuzhuangtu(json);
        return mblist;
    }


	
	//运动团本日打卡率查询
	public ArrayList<my_challenge_01201B> card_rate_search(String[] params) {
        // The six check-in queries from here through month_card_rate_details_search share one
        // pattern: the ar1201 path, a mode1 value naming the query, and a parser method of the
        // same name.
        String url = "ar1201?mode=A-user-search&mode1=card_rate_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团本日打卡率查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.card_rate_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团本日打卡率查询_list__mblist： ", mblist);

        return mblist;
    }


	//运动团日打卡详情查询
	public ArrayList<my_challenge_01201B> card_rate_details_search(String[] params) {
        String url = "ar1201?mode=A-user-search&mode1=card_rate_details_search";
        // The details variant differs from card_rate_search only in mode1 and parser, so params
        // are passed in the same way.
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团日打卡详情查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.card_rate_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团日打卡详情查询_list__mblist： ", mblist);

        return mblist;
    }
	
	
	//运动团周打卡率查询
	public ArrayList<my_challenge_01201B> week_card_rate_search(String[] params) {
        String url = "ar1201?mode=A-user-search&mode1=week_card_rate_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团周打卡率查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.week_card_rate_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团周打卡率查询_list__mblist： ", mblist);

        return mblist;
    }
	
	//运动团周打卡率详情查询
	public ArrayList<my_challenge_01201B> week_card_rate_details_search(String[] params) {
        String url = "ar1201?mode=A-user-search&mode1=week_card_rate_details_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团周打卡率详情查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.week_card_rate_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团周打卡率详情查询_list__mblist： ", mblist);

        return mblist;
    }
	
	
	
	//运动团月打卡率查询
	public ArrayList<my_challenge_01201B> month_card_rate_search(String[] params) {
        // Month queries mirror the week queries above, again differing only in the mode1 value and
        // the parser called.
        String url = "ar1201?mode=A-user-search&mode1=month_card_rate_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团月打卡率查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.month_card_rate_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团月打卡率查询_list__mblist： ", mblist);

        return mblist;
    }
	
	//运动团月打卡率详情查询
	public ArrayList<my_challenge_01201B> month_card_rate_details_search(String[] params) {

        String url = "ar1201?mode=A-user-search&mode1=month_card_rate_details_search";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团月打卡率详情查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.month_card_rate_details_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---运动团月打卡率详情查询_list__mblist： ", mblist);

        return mblist;
    }
	
	

	
	//我的贡献查询
	public ArrayList<my_challenge_01201B> my_devote_old(String[] params) {
        // Posts to memberC01182 and parses the reply, while my_devote below posts to ar01216 with
        // mode1=myDevote and returns the text unparsed; the parser keeps the name my_devote.
        String url = "memberC01182?mode0=A-user-search&mode1=MyDevote";
        String json = okhttp.requestPostBySyn(url, params,2);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---我的贡献查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.my_devote(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---我的贡献查询_list__mblist： ", mblist);

        return mblist;
    }
	
	
	//我的贡献查询
	public String my_devote(String[] params) {
        String url = "ar01216?mode=A-user-search&mode1=myDevote";
        // Only logs and returns the raw reply; no helper is involved.
        String json = okhttp.requestPostBySyn(url, params,2);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---我的贡献查询__json： ", json);


        
        return json;
    }
	
	
	//我的贡献历史记录查询
	public ArrayList<my_challenge_01201B> MyDevoteRecord(String[] params) {
        // Shares the memberC01182 path and mode0 key with my_devote_old, differing only in mode1
        // and the parser used.
        String url = "memberC01182?mode0=A-user-search&mode1=MyDevoteRecord";
        String json = okhttp.requestPostBySyn(url, params,2);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---我的贡献历史记录查询__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.MyDevoteRecord(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---我的贡献历史记录查询_list__mblist： ", mblist);

        return mblist;
    }
	
	
	//搜索运动团
	public ArrayList<my_challenge_01201B> runteam_search(String[] params) {
		// Uses memberB with mode=A-user-search and the mode2 key; results are parsed into the same
		// bean type as the challenge and statistics queries.
		String url = "memberB?mode=A-user-search&mode2=runteam_search";
		String json = okhttp.requestPostBySyn(url, params,2);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---搜索运动团__json： ", json);

        ArrayList<my_challenge_01201B> mblist = helpmanager.runteam_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---搜索运动团_list__mblist： ", mblist);

        return mblist;

	}

	//发布推荐好友动态
	public String topic_say_art_submit(String[] params) {
        // Returns the server reply after logging it; nothing is parsed for this post.
        String url = "memberB?mode=A-user-add&mode2=topic_say_art_submit";
        String json = okhttp.requestPostBySyn(url, params,2);
       
        LogDetect.send(LogDetect.DataType.specialType, "UsersManage_01201B---发布推荐好友动态： ", json);

        return json;
    }




	
}
