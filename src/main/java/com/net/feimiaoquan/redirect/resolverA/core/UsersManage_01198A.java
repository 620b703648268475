/*
 * Wraps the server requests for personal info, run groups, activities, post details, likes and
 * comments as blocking POST calls. Each public method builds a fixed relative address whose query
 * values select the server-side mode, and sends it with the caller's string array through the
 * shared OkHttp helper. It then logs the raw reply and either returns that text as is or passes it
 * to the matching HelpManager_01198A parser and returns the resulting list or Page. Both fields
 * are filled once in the constructor and reused by every call. No reply is kept between calls, so
 * each call issues a fresh request.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01198A;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01198A {
    /**
     * Parser that turns the JSON replies into User_01198 lists or Page objects. It is assigned in
     * the constructor, so it is set before any request method can run.
     */
    HelpManager_01198A helpmanager = null;
    /**
     * HTTP helper reused by every request method of this instance.
     */
    OkHttp okhttp = null;

    /**
     * Logs a fixed tag, then creates the helper and the parser that every method depends on.
     */
    public UsersManage_01198A() {
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManage_01198A");
        okhttp = new OkHttp();
        helpmanager = new HelpManager_01198A();

    }

    //个人信息查询
    public ArrayList<User_01198> personal_information(String[] str) throws IOException {
        // The ar1201 endpoint in my_info_search mode. UsersManage_01201A posts to this same
        // address but parses the reply into a different bean type.
        String addressReq = "ar1201?mode=A-user-search&mode1=my_info_search";
        // The str array is passed unchanged to requestPostBySyn. Which elements it must hold is
        // set by the server mode named in the address, not checked here.
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        // Uses the two-argument LogDetect.send form, with no data type, unlike the other calls in
        // this class.
        LogDetect.send("personal_information_01198:json:" , json);
        // The parsed list is returned exactly as the parser builds it, with no null or empty check
        // here.
        ArrayList<User_01198> mblist = helpmanager.personal_information(json);
        LogDetect.send(LogDetect.DataType.specialType, "personal_information_01198:mblist:", mblist);
        return mblist;
    }


    //查询运动团详情
    public ArrayList<User_01198> run_group_details(String[] str)  throws IOException {
        String addressReq = "memberB98?mode=A-user-search&mode2=search_group_information";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "run_group_details_01198:json:" , json);
        ArrayList<User_01198> mblist = helpmanager.run_group_details(json);
        LogDetect.send(LogDetect.DataType.specialType, "run_group_details_01198:mblist:", mblist);
        return mblist;
    }

    //查询是否已加入运动团
    public String is_belong_team(String[] str)  throws IOException {
        // Returns the raw reply text instead of a parsed list, so the caller must read the
        // membership answer itself. The log tag below says is_join_group.
        String addressReq = "memberB98?mode=A-user-search&mode2=search_did_create";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "is_join_group_01198:json:" , json);

        return json;
    }

    //查询运动团申请状态
    public ArrayList<User_01198> team_apply_status(String[] str)  throws IOException {
        String addressReq = "memberB98?mode=A-user-search&mode2=team_apply_status";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "team_apply_status_01198:json:" , json);
        ArrayList<User_01198> mblist = helpmanager.team_apply_status(json);
        LogDetect.send(LogDetect.DataType.specialType, "team_apply_status_01198:mblist:", mblist);
        return mblist;
    }

    //取消加入运动团
    public String cancel_join_group(String[] str)  throws IOException {
        // Cancelling is sent as an A-user-mod request, not as a delete. The raw reply is returned
        // for the caller to check.
        String addressReq = "memberB98?mode=A-user-mod&mode2=cancel_smoked_apply";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "cancel_join_group_01198:json:" , json);

        return json;
    }

    //删除加入运动团申请
    public String delete_group_apply(String[] str)  throws IOException {
        // Posts to a different endpoint, memberHZ01165, in A-user-delete mode. Its log tag has no
        // _01198 suffix.
        String addressReq = "memberHZ01165?mode=A-user-delete&mode2=delete_group_apply";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "delete_group_apply:json:" , json);

        return json;
    }

    //加入运动团
    public String join_group(String[] str) throws IOException{
        // Joining is sent as a change to the user's team id (modify_belong_teamId) rather than as
        // an add request.
        String addressReq = "memberB98?mode=A-user-mod&mode2=modify_belong_teamId";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "join_group_01198:json:" , json);



        return json;
    }

    //我参与的活动-过往
    public ArrayList<User_01198> myActivityRunTeamHistory(String[] str) throws IOException{
        // The past and current activity requests differ only in their mode1 value. Both replies go
        // through the same myActivityRunTeam parser, so both must share one JSON shape.
        String addressReq = "ar01216?mode=A-user-search&mode1=myActivityRunTeamHistory";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "myActivityRunTeamHistory196:json:" , json);
        ArrayList<User_01198> mblist = helpmanager.myActivityRunTeam(json);
        LogDetect.send(LogDetect.DataType.specialType, "myActivityRunTeamHistory196:mblist:", mblist);
        return mblist;
    }


    //我参与的活动-正在进行
    public ArrayList<User_01198> myActivityRunTeam(String[] str) throws IOException{
        String addressReq = "ar01216?mode=A-user-search&mode1=myActivityRunTeam";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "myActivityRunTeam196:json:" , json);
        ArrayList<User_01198> mblist = helpmanager.myActivityRunTeam(json);
        LogDetect.send(LogDetect.DataType.specialType, "myActivityRunTeam196:mblist:", mblist);
        return mblist;
    }



    //运动团查询活动列表
    public ArrayList<User_01198> run_group_activities(String[] str) throws IOException{
        String addressReq = "memberB98?mode=A-user-search&mode2=search_group_activities";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "run_group_activities_01198:json:" , json);
        ArrayList<User_01198> mblist = helpmanager.run_group_activities(json);
        LogDetect.send(LogDetect.DataType.specialType, "run_group_activities_01198:mblist:", mblist);
        return mblist;
    }


    //动态详情查询
    public ArrayList<User_01198> dynamicDetails(String[] str) throws IOException{
        // The memberC endpoints take mode0 where the other endpoints here take mode.
        String addressReq = "memberC01178?mode0=A-user-search&mode1=sayartcomment";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "dynamicDetails_01198:json:" , json);
        ArrayList<User_01198> mblist = helpmanager.dynamicDetails(json);
        LogDetect.send(LogDetect.DataType.specialType, "dynamicDetails_01198:mblist:", mblist);
        return mblist;
    }


    //查询赞返回消息
    public Page artLike(String[] str) throws IOException{
        // Returns a Page rather than a list. The log tag still reads mblist.
        String addressReq = "memberC01182?mode0=A-user-search&mode1=seSayArtLike";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "artLike_01198:json:" , json);
        Page page = helpmanager.artLike(json);
        LogDetect.send(LogDetect.DataType.specialType, "artLike_01198:mblist:", page);
        return page;
    }

    //查询讨论消息返回消息
    public Page artDiscuss(String[] str) throws IOException{
        // Same endpoint as artLike with mode1 set to seSayArtDiscuss, and the reply is parsed by
        // artDiscuss instead.
        String addressReq = "memberC01182?mode0=A-user-search&mode1=seSayArtDiscuss";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01198:json:" , json);
        Page page = helpmanager.artDiscuss(json);
        LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01198:mblist:", page);
        return page;
    }


    //点赞
    public String is_praise(String[] str) throws IOException{
        // Praise and comment submissions are both A-user-add requests to memberB. Their raw
        // replies are returned unparsed for the caller to inspect.
        String addressReq = "memberB?mode=A-user-add&mode2=add_dynamic_praise";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "is_praise_01198:json:" , json);
        return json;
    }

    //发表评论
    public String submit_comments(String[] str) throws IOException{
        String addressReq = "memberB?mode=A-user-add&mode2=add_comments";
        String json = okhttp.requestPostBySyn(addressReq, str, 2);

        LogDetect.send(LogDetect.DataType.specialType, "submit_comments_01198:json:" , json);
        return json;
    }
}
