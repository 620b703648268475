/*
 * Wraps run-team search, running-friend search and add requests, plus account login, registration
 * and third-party login, as blocking POST calls through OkHttp. Search methods log the raw JSON
 * and parse it with HelpManager_01206_2 into Bill_01165 lists. Most account and add methods return
 * the reply text unparsed; only user_disanfang_login parses its reply, into Bean_DisanfangLogin.
 * Three run-team searches share one parser, so their server replies must keep the same structure.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DisanfangLogin;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01206_2;

import java.util.ArrayList;

public class UsersManage_01206_2 {
    /**
     * Parser for the search and third-party login replies, assigned in the constructor before any
     * request method can run.
     */
    HelpManager_01206_2 helpmanager = null;
    OkHttp okhttp = null;

    public UsersManage_01206_2() {
        // The logged tag names UsersManage_01165 and is written as a literal.
        LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManage_01165");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01206_2();

    }

    /*
     *运动团搜索我的运动团
     *
     */
    public ArrayList<Bill_01165> my_runteam(String[] str) {
        // The user's own teams are parsed with tuijian_runteam, the same parser used for
        // recommended and nearby teams.
        String addressReq = "memberB?mode=A-user-search&mode1=my_runteam";//好友--我的运动团查询
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "好友--我的运动团查询__json： ", json);
        ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
        LogDetect.send(LogDetect.DataType.specialType, "好友--我的运动团查询_mblist： ", mblist);
        return mblist;
    }

    //功能：第三方登陆
    public ArrayList<Bean_DisanfangLogin> user_disanfang_login(String str[]) {
        // Third-party login on memberA01165 in wxorqq_login mode. This method logs neither the
        // reply nor the parsed list.
        String addressReq = "memberA01165?mode=A-user-add&mode1=wxorqq_login";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        ArrayList<Bean_DisanfangLogin> mblist = helpmanager.user_disanfang_login(json);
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
        // The nearby-team reply also goes through tuijian_runteam, so it is expected in the
        // recommended-team format.
        ArrayList<Bill_01165> mblist = helpmanager.tuijian_runteam(json);
        LogDetect.send(LogDetect.DataType.specialType, "好友--附近运动团查询_mblist： ", mblist);
        return mblist;
    }


    /*
     * 搜索好友
     * Url：memberB?mode=A-user-search&mode2=search_running_friends
     */
    public ArrayList<Bill_01165> search_running_friends(String[] str) {
        // Friend search selects its mode through mode2, while the run-team searches here use
        // mode1.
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
        // Looks up a single running friend's details and parses them through run_friend_search.
        String addressReq = "memberB?mode=A-user-search&mode1=run_friend_search";//查询跑友信息
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询__json： ", json);
        ArrayList<Bill_01165> mblist = helpmanager.run_friend_search(json);
        LogDetect.send(LogDetect.DataType.specialType, "好友--跑友信息查询_mblist： ", mblist);
        return mblist;
    }

    //申请添加跑友
    public String add_running_friends(String[] str) {
        // A friend request returns the server's raw reply text, which the caller has to read for
        // the result.
        String addressReq = "memberB?mode=A-user-add&mode2=add_running_friends";//申请添加好友
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "申请添加好友——1165z---json:", json);
        return json;
    }

    //用户登录
    public String user_login(String str[]) {
        // Login and registration both go to memberA01165 in A-user-add mode and differ only in
        // mode1. Each returns the raw reply.
        String addressReq = "memberA01165?mode=A-user-add&mode1=login";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "用户登录——1165z---json:", json);
        return json;
    }


    //用户注册
    public String do_register(String str[]) {
        String addressReq = "memberA01165?mode=A-user-add&mode1=register";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "用户注册——json:", json);
        return json;
    }

    //第三方登陆
    public String thirdparty_login(String addr, String str[]) {
        // The addr argument is appended as is as the method value on ar01216, so the caller
        // chooses the server method. This is a different endpoint from user_disanfang_login.
        String addressReq = "ar01216?mode=A-user-add&method=" + addr;
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "第三方登陆——json:", json);
        return json;
    }

}
