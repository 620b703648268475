/*
 * Routes one prepared request to a matching method of UsersManageInOut_01198A on whatever thread
 * executes the public runnable. The constructor stores a state key, a parameter array and an
 * Android Handler. run() later logs the key through LogDetect and matches it against the string
 * cases. It then passes the same params and handler to the chosen method. run() returns and stores
 * nothing, so the handler handed to the manager is the only link this class gives back to the
 * caller, and an unmatched key does nothing beyond the log line.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01198A;

import java.io.IOException;

public class UsersThread_01198A {
    // 具体并发线程
    private String state;
    /**
     * Holds the caller's array reference, not a copy, so any change the caller makes before run()
     * executes is what the manager method receives.
     */
    private String[] params;
    private Handler handler;

    /**
     * Public so the caller can hand it to a thread or executor; state and params are only set in
     * the constructor, so every call to run() repeats the same single dispatch.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01198_state:", state);
            // The match is exact and case-sensitive; a null state makes this String switch throw
            // NullPointerException instead of reaching default.
            switch (state){
                //我的运动分组
                case "myActivityRunTeam":
                    // run() cannot throw the checked IOException, so each case catches it and
                    // prints the stack trace; this catch sends nothing to the handler itself.
                    try {usersManageInOut.myActivityRunTeam(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //我的历史运动分组
                case "myActivityRunTeamHistory":
                    try {usersManageInOut.myActivityRunTeamHistory(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //我的跑团活动
                case "run_group_activities":
                    try {usersManageInOut.run_group_activities(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //跑团活动详情
                case "run_group_details":
                    try {usersManageInOut.run_group_details(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //加入跑团
                case "join_group":
                    try {usersManageInOut.join_group(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //判断是否已经加入跑团
                case "is_belong_team":
                    try {usersManageInOut.is_belong_team(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //查询是否处于审核中状态
                case "team_apply_status":
                    try {usersManageInOut.team_apply_status(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //取消加入跑团申请
                case "cancel_join_group":
                    try {usersManageInOut.cancel_join_group(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //删除跑团申请
                case "delete_group_apply":
                    try {usersManageInOut.delete_group_apply(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //个人信息
                case "personal_information":
                    try {usersManageInOut.personal_information(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //动态详情
                case "dynamicDetails":
                    try {usersManageInOut.dynamicDetails(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //文章点赞
                case "artLike":
                    try {usersManageInOut.artLike(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //动态文章评论
                case "artDiscuss":
                    try {usersManageInOut.artDiscuss(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                // artDiscuss1 is a separate key from artDiscuss: a state of "artDiscuss1" runs
                // only artDiscuss1, and "artDiscuss" never reaches it.
                case "artDiscuss1":
                    try {usersManageInOut.artDiscuss1(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } break;

                //查询文章是否点赞
                case "is_praise":
                    try {usersManageInOut.is_praise(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;
                //文章评论
                case "submit_comments":
                    try {usersManageInOut.submit_comments(params, handler);
                        } catch (IOException e) {
                        e.printStackTrace();
                        } break;

                // Any unlisted or misspelled key lands here and makes no manager call.
                default:

                    break;

            } } };
    /**
     * Field initializers run before the constructor body, so this is set by the time any caller
     * can reach run() even though it is declared after the runnable; each instance owns its own
     * manager.
     */
    private UsersManageInOut_01198A usersManageInOut = new UsersManageInOut_01198A();
    public UsersThread_01198A(String targetState, String[] json, Handler handler) {
        this.state = targetState;
        this.params = json;
        this.handler = handler;
    }
}
