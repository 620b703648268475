/*
 * Wraps a set of server calls for user, binding, notification and running-group features. Each
 * public method appends fixed query parameters to a relative endpoint path and posts the caller's
 * string array through the shared OkHttp instance. It then logs the raw reply and either returns
 * that string as-is or passes it to HelpManager_01198B to get a list of beans. Both collaborators
 * are built once in the constructor and reused by every call, and no method reads or checks the
 * argument array. Any IOException from the request reaches the caller unchanged.
 */
package com.net.feimiaoquan.redirect.resolverB.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01198B;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The only state is the two collaborators set in the constructor; every method reads them and none
 * reassigns them.
 */
public class UsersManage_01198B {
      /**
       * Each list-returning method calls the helper method of the same name, so member_center uses
       * member_center, apply_set uses apply_set, and so on.
       */
      HelpManager_01198B helpmanager=null;
      /**
       * Starts as null and is replaced in the constructor, so it is non-null for any instance
       * created through that constructor.
       */
      OkHttp okhttp=null;
    /**
     * Logs a marker under the special log type before creating the client and helper, so all
     * methods on one instance share a single client.
     */
    public UsersManage_01198B(){
        LogDetect.send(LogDetect.DataType.specialType,"wode_01198: ","UsersManage_01198B");
        okhttp= new OkHttp();
        helpmanager=new HelpManager_01198B();
    }
    /**
     * Builds the relative URL ar01216?mode=A-user-search&method=combatCapabilityLevel; unlike the
     * other endpoints, its second parameter is named method rather than mode1 or mode2. The reply
     * is logged and passed to the helper, and the resulting list is logged again before it is
     * returned.
     */
    public ArrayList<Runner_01198B> member_center(String[] str)throws IOException {
        String baseurl="ar01216?mode=A-user-search"+"&method=combatCapabilityLevel";
        // Every method in this class passes the trailing argument 2 unchanged, so all requests
        // here go through OkHttp the same way.
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType," member_center196:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.member_center(json);
        LogDetect.send(LogDetect.DataType.specialType," member_center196:mblist:",mblist);
        return mblist;
    }
    /**
     * Posts to the ar path with mode1=my_info and converts the reply with the helper's
     * runner_grade; its log entries are tagged nearby_run_group_01198, so search the logs by that
     * text to find this method's output.
     */
    public ArrayList<Runner_01198B> runner_grade(String[] str)throws IOException {
        String baseurl="ar?mode=A-user-search"+"&mode1=my_info";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"nearby_run_group_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.runner_grade(json);
        LogDetect.send(LogDetect.DataType.specialType,"nearby_run_group_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * Unlike the other list methods, returns RegisterBean items from the resolverA package and
     * logs only the raw reply, through the two-argument LogDetect.send, not the converted list.
     */
    public ArrayList<RegisterBean> bindWechat_return(String[] str)throws IOException {
        String baseurl="memberA01165?mode=A-user-mod"+"&mode1=wxorqq_id_binding";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send("01205 bindWechat_return json : ", json);
        ArrayList<RegisterBean> mblist=helpmanager.bindWechat_return(json);
        return mblist;
    }
    /**
     * Uses the member01198 path with mode1=medium_run_recommend and follows the same request, log,
     * convert, log sequence as member_center.
     */
    public ArrayList<Runner_01198B> medium_runner_recommend(String[] str)throws IOException {
        String baseurl="member01198?mode=A-user-search"+"&mode1=medium_run_recommend";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"medium_runner_recommend_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.medium_runner_recommend(json);
        LogDetect.send(LogDetect.DataType.specialType,"medium_runner_recommend_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * Although it is a search (mode=A-user-search, mode2=search_group_information), it shares the
     * memberB98 path with the binding-cancel and group-activity methods below; only the mode
     * values tell these requests apart.
     */
    public ArrayList<Runner_01198B> apply_set(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-search"+"&mode2=search_group_information";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"apply_set_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.apply_set(json);
        LogDetect.send(LogDetect.DataType.specialType,"apply_set_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * account_binding, push_notification and chat_news all post to the same ar1201 my_info_search
     * URL and differ only in which helper method converts the reply, so one server response is
     * read three ways depending on the caller. Changing the URL here does not change the other
     * two.
     */
    public ArrayList<Runner_01198B> account_binding(String[] str)throws IOException {
        String baseurl="ar1201?mode=A-user-search"+"&mode1=my_info_search";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send("account_binding_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.account_binding(json);
        LogDetect.send(LogDetect.DataType.specialType,"account_binding_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * Returns the raw reply without conversion, so the caller must read any result from the string
     * itself; every String-returning method in this class works this way.
     */
    public String mailbox_cancel_binding(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-mod"+"&mode2=mailbox_cancel_binding";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"mailbox_cancel_binding_01198:json:", json);

        return json;
    }
    /**
     * The four cancel-binding methods all use memberB98 with mode=A-user-mod and differ only in
     * the mode2 value.
     */
    public String wechat_cancel_binding(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-mod"+"&mode2=wechat_cancel_binding";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"wechat_cancel_binding_01198:json:", json);

        return json;
    }
    public String qq_cancel_binding(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-mod"+"&mode2=qq_cancel_binding";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"qq_cancel_binding_01198:json:", json);

        return json;
    }
    public String microblog_cancel_binding(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-mod"+"&mode2=microblog_cancel_binding";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"microblog_cancel_binding:json:", json);

        return json;
    }
    /**
     * Uses mode2 on the member01198 path, while medium_runner_recommend on the same path uses
     * mode1.
     */
    public ArrayList<Runner_01198B> today_mileage(String[] str)throws IOException {
        String baseurl="member01198?mode=A-user-search"+"&mode2=search_today_mileage";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"today_mileage_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.today_mileage(json);
        LogDetect.send(LogDetect.DataType.specialType,"today_mileage_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * Binding a mailbox goes to member01198, while cancelling that binding goes to memberB98, so
     * the two operations are served by different paths.
     */
    public String mailbox_binding(String[] str)throws IOException {
        String baseurl="member01198?mode=A-user-mod"+"&mode2=mailbox_account_binding";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"mailbox_binding_01198:json:", json);

        return json;
    }
    public ArrayList<Runner_01198B> push_notification(String[] str)throws IOException {
        String baseurl="ar1201?mode=A-user-search"+"&mode1=my_info_search";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send("push_notification_01198:json:", json);
        // Converted with the helper's push_notification rather than account_binding, even though
        // the request is identical.
        ArrayList<Runner_01198B> mblist=helpmanager.push_notification(json);
        LogDetect.send(LogDetect.DataType.specialType,"push_notification_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * push_request, push_through, push_comment, push_praise, is_new_chat and is_prevent_harassment
     * all post to memberB with mode=A-user-mod and differ only in mode2; each returns the raw
     * reply.
     */
    public String push_request(String[] str)throws IOException {
        String baseurl="memberB?mode=A-user-mod"+"&mode2=friends_request_notice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"push_request_01198:json:", json);

        return json;
    }
    public String push_through(String[] str)throws IOException {
        String baseurl="memberB?mode=A-user-mod"+"&mode2=friends_request_through_notice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"push_through_01198:json:", json);

        return json;
    }
    public String push_comment(String[] str)throws IOException {
        String baseurl="memberB?mode=A-user-mod"+"&mode2=new_comment_notice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"push_comment_01198:json:", json);

        return json;
    }
    public String push_praise(String[] str)throws IOException {
        String baseurl="memberB?mode=A-user-mod"+"&mode2=new_praise_notice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"push_praise_01198:json:", json);

        return json;
    }
    /**
     * Third reader of the ar1201 my_info_search reply (see account_binding), converted here by the
     * helper's chat_news.
     */
    public ArrayList<Runner_01198B> chat_news(String[] str)throws IOException {
        String baseurl="ar1201?mode=A-user-search"+"&mode1=my_info_search";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"chat_news_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.chat_news(json);
        LogDetect.send(LogDetect.DataType.specialType,"chat_news_01198:mblist:",mblist);
        return mblist;
    }
    public String is_new_chat(String[] str)throws IOException {
        String baseurl="memberB?mode=A-user-mod"+"&mode2=chat_news_notice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"is_new_chat_01198:json:", json);

        return json;
    }
    public String is_prevent_harassment(String[] str)throws IOException {
        String baseurl="memberB?mode=A-user-mod"+"&mode2=night_disturbance_prevention";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"is_prevent_harassment_01198:json:", json);

        return json;
    }
    /**
     * Creates a run group through memberB98 with mode=A-user-add; as with the other add, modify
     * and delete calls here, the outcome exists only in the returned string.
     */
    public String run_group_application(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-add"+"&mode2=create_run_group";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"run_group_application_01198:json:", json);

        return json;
    }
    public String create_running_group_activity(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-add"+"&mode2=create_running_group_activity";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"create_running_group_activity_01198:json:", json);

        return json;
    }
    /**
     * The only add call on the ar1201 path, and it uses mode1 rather than mode2.
     */
    public String increase_contribution(String[] str)throws IOException {
        String baseurl="ar1201?mode=A-user-add"+"&mode1=runteam_contributions_add";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"increase_contribution_01198:json:", json);

        return json;
    }
    public String release_group_notice(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-add"+"&mode2=release_group_notice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"release_group_notice_01198:json:", json);

        return json;
    }
    /**
     * modNotice and delNotice target the haoyou path, use mode1, and log through the two-argument
     * LogDetect.send with a 01205 prefix instead of the special type.
     */
    public String modNotice(String[] str)throws IOException {
        String baseurl="haoyou?mode=A-user-mod"+"&mode1=modNotice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send("01205  modNotice:json:", json);
        return json;
    }
    public String delNotice(String[] str)throws IOException {
        String baseurl="haoyou?mode=A-user-delete"+"&mode1=delNotice";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send("01205  delNotice:json:", json);
        return json;
    }
    /**
     * Besides apply_set, the only list-returning method on memberB98; the reply goes to the
     * helper's running_group_activity_details.
     */
    public ArrayList<Runner_01198B> running_group_activity_details(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-search"+"&mode2=running_group_activity_details";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"running_group_activity_details_01198:json:", json);
        ArrayList<Runner_01198B> mblist=helpmanager.running_group_activity_details(json);
        LogDetect.send(LogDetect.DataType.specialType,"running_group_activity_details_01198:mblist:",mblist);
        return mblist;
    }
    /**
     * Modify and delete for a group activity share memberB98 and a mode2 value equal to their
     * method name; they differ only in mode (A-user-mod versus A-user-delete).
     */
    public String modify_running_group_activity(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-mod"+"&mode2=modify_running_group_activity";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"modify_running_group_activity_01198:json:", json);

        return json;
    }
    public String delete_running_group_activity(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-delete"+"&mode2=delete_running_group_activity";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"delete_running_group_activity_01198:json:", json);

        return json;
    }
    /**
     * The two join methods differ only in mode2; this class does not check the reason or password
     * in the array and passes the array through untouched.
     */
    public String join_group_by_reason(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-add"+"&mode2=join_group_by_reason";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"join_group_by_reason_01198:json:", json);

        return json;
    }
    public String join_group_by_password(String[] str)throws IOException {
        String baseurl="memberB98?mode=A-user-add"+"&mode2=join_group_by_password";
        String json=okhttp.requestPostBySyn(baseurl , str,2);
        LogDetect.send(LogDetect.DataType.specialType,"join_group_by_password_01198:json:", json);

        return json;
    }
}
