/*
 * Wraps run-team member listings, friend-request handling and like/comment message requests. Each
 * method posts its string array to a fixed relative URL through the OkHttp client made in the
 * constructor, always with third argument 1, and logs the reply. The clear, approve and delete
 * actions return that text. The other methods have HelpManager_01201C parse it into a list of
 * runteam_members_01201C, or into a Page for sousuo. Nothing is shared between calls beyond these
 * two collaborators.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;

import java.util.ArrayList;

//成员管理类
public class UsersManage_01201C {

    HelpManager_01201C helpmanager = null;
    OkHttp okhttp = null;

    public UsersManage_01201C() {
        this.okhttp = new OkHttp();
        this.helpmanager = new HelpManager_01201C();
    }

    //运动团成员（加入时间升序）

    public ArrayList<runteam_members_01201C> team_member_time_asc(String[] param) {
        // The four team_member_* methods differ only in the mode1 value and the parser method
        // called. Nothing here reorders the result, so any ordering comes from the request and the
        // parser.
        String url = "ar?mode=A-user-search&mode1=team_member_time_asc";

        String json = okhttp.requestPostBySyn(url, param,1);
        // Logging here goes through resolverC.interface4.LogDetect, not the classroot LogDetect
        // that the sibling classes import.
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（加入时间升序）查询__json： ",json);


        ArrayList<runteam_members_01201C> mblist = helpmanager.team_member_time_asc(json);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（加入时间升序）查询__mblist： ",mblist);


        return mblist;
    }

    //运动团成员（加入时间降序）

    public ArrayList<runteam_members_01201C> team_member_time_desc(String[] param) {
        String url = "ar?mode=A-user-search&mode1=team_member_time_desc";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（加入时间降序）查询__json： ",json);


        ArrayList<runteam_members_01201C> mblist = helpmanager.team_member_time_desc(json);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（加入时间降序）查询__mblist： ",mblist);


        return mblist;
    }

    //运动团成员（总跑量降序）

    public ArrayList<runteam_members_01201C> team_member_desc(String[] param) {
        String url = "ar?mode=A-user-search&mode1=team_member_desc";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（总跑量降序）查询__json： ",json);


        ArrayList<runteam_members_01201C> mblist = helpmanager.team_member_desc(json);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（总跑量降序）查询__mblist： ",mblist);


        return mblist;
    }

    //运动团成员（总跑量升序）

    public ArrayList<runteam_members_01201C> team_member_asc(String[] param) {
        String url = "ar?mode=A-user-search&mode1=team_member_asc";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（总跑量升序）查询__json： ",json);


        ArrayList<runteam_members_01201C> mblist = helpmanager.team_member_asc(json);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员（总跑量升序）查询__mblist： ",mblist);


        return mblist;
    }

    //运动团成员查询_搜索

    public Page sousuo(String[] param) {
        // Shares the ar route with the four listing methods but returns a Page instead of a list.
        String url = "ar?mode=A-user-search&mode1=team_member_search";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员查询_搜索__json： ",json);


        // Page here is resolverA's getset.Page, not the resolverC Page returned by
        // UsersManage_01165C and UsersManage_01198C, so callers receive that type.
        Page mblist = helpmanager.sousuo(json);
        LogDetect.send(LogDetect.DataType.specialType,"运动团成员查询_搜索__mblist： ",mblist);


        return mblist;
    }

    /**
     * Lists pending friend requests from memberC01182. The three methods below act on that list:
     * one clears it, one approves an entry and one deletes an entry.
     */
    public ArrayList<runteam_members_01201C> friendsapply(String[] param) {
        String url = "memberC01182?mode0=A-user-search&mode1=friendsapply";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"好友请求列表查询__json： ",json);


        ArrayList<runteam_members_01201C> mblist = helpmanager.friendsapply(json);
        LogDetect.send(LogDetect.DataType.specialType,"好友请求列表查询__mblist： ",mblist);


        return mblist;
    }

    public String friends_requests_clear(String[] param) {
        // Clearing uses the ar1201B route with mode A-user-mod and returns the reply unparsed, so
        // the caller must read success from it.
        String url = "ar1201B?mode=A-user-mod&mode1=friends_requests_clear";
        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"清空好友请求列表： ",json);

        return json;
    }


    public String through_friends_application(String[] param) {
        // Approval goes to memberB with mode2, unlike the ar1201B actions beside it that use
        // mode1.
        String url = "memberB?mode=A-user-mod&mode2=through_friends_application";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"通过好友验证： ",json);

        return json;
    }

    public String delete_friend_request_mod(String[] param) {
        // Deletes one request record. Which record is chosen depends only on the values in param,
        // which are passed through unchanged.
        String url = "ar1201B?mode=A-user-mod&mode1=delete_friend_request_mod";

        String json = okhttp.requestPostBySyn(url, param,1);
        LogDetect.send(LogDetect.DataType.specialType,"删除某条好友请求记录： ",json);

        return json;
    }

    //点赞评论最新消息列表

    public ArrayList<runteam_members_01201C> zuixinSayArtNews(String[] params) {
        // zuixinSayArtNews and SayArtNews hit the same route and parse into the same type,
        // differing only in mode1 and the parser method.
        String url = "memberC01182?mode0=A-user-search&mode1=zuixinSayArtNews";
        String json = okhttp.requestPostBySyn(url, params,1);
        LogDetect.send(LogDetect.DataType.specialType,"最新点赞评论消息列表查询__json： ",json);

        ArrayList<runteam_members_01201C> mblist = helpmanager.zuixinSayArtNews(json);
        LogDetect.send(LogDetect.DataType.specialType,"最新点赞评论消息列表查询__mlist： ",mblist);

        return mblist;
    }

    //点赞评论所有消息列表

    public ArrayList<runteam_members_01201C> SayArtNews(String[] params) {
        String url = "memberC01182?mode0=A-user-search&mode1=SayArtNews";
        String json = okhttp.requestPostBySyn(url, params,1);
        LogDetect.send(LogDetect.DataType.specialType,"点赞评论所有消息列表查询__json： ",json);

        ArrayList<runteam_members_01201C> mblist = helpmanager.SayArtNews(json);
        LogDetect.send(LogDetect.DataType.specialType,"点赞评论所有消息列表查询__mlist： ",mblist);

        return mblist;
    }

    public String like_comment_clear_mod(String[] params) {
        // Clears the like and comment messages on ar1201B and returns the raw reply, like
        // friends_requests_clear.
        String url = "ar1201B?mode=A-user-mod&mode1=like_comment_clear_mod";

        String json = okhttp.requestPostBySyn(url, params,1);
        LogDetect.send(LogDetect.DataType.specialType,"清空点赞评论消息列表： ",json);

        return json;
    }
}
