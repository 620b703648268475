/*
 * Wraps one request for UsersManageInOut_01152 in a Runnable. The constructor stores a state key,
 * the parameter array and a handler, and the runnable's switch calls the method whose key matches,
 * passing it that array and handler. Keys are compared with String.equals, so they must match
 * exactly, including case; an unknown key matches no case and nothing is called. An IOException
 * from the called method is printed and swallowed, so the caller learns of it only through
 * whatever that method sent to the handler before failing.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01152;

import java.io.IOException;

public class UsersThread_01152 {
    /**
     * Private and created per instance, so separate UsersThread_01152 objects do not share it.
     */
    private UsersManageInOut_01152 usersManageInOut;

    /*获取数据的状态*/
    private String state;
    /**
     * Held by reference, not copied, so changes the caller makes to the array before the runnable
     * runs are seen by the called method; like the state key, it is fixed at construction, so
     * every run dispatches the same way.
     */
    private String[] params;
    private Handler handler;

    /**
     * Nothing starts here; the work happens only when runnable is run.
     */
    public UsersThread_01152(String state1, String[] params, Handler handler) {
        usersManageInOut = new UsersManageInOut_01152();
        state = state1;
        this.params = params;
        this.handler = handler;
    }

    /**
     * The anonymous class reads state, params and handler when run is called, not when it is
     * created, so it sees the constructor's values even though this field initializer runs before
     * the constructor body.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A null state throws NullPointerException here, which the IOException catch does
                // not handle.
                switch (state) {
                    // The two sign-up keys differ only by the trailing 1 and go to separate
                    // methods, so the suffix must be passed exactly.
                    case "sign_up_user_add":
                        usersManageInOut.sign_up_user_add(params, handler);
                        break;
                    case "sign_up_user_add1":

                        usersManageInOut.sign_up_user_add1(params, handler);
                        break;
                    case "apply":
                        usersManageInOut.apply(params, handler);
                        break;
                    case "tiaozhan_return":
                        usersManageInOut.tiaozhan_return(params, handler);
                        break;
                    case "record":
                        usersManageInOut.record(params, handler);
                        break;
                    // Only this branch logs before dispatching, marking in the log that the refuse
                    // path was taken.
                    case "refuse":
                        LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152:", "跳转逻辑");
                        usersManageInOut.refuse(params, handler);
                        break;
                    case "agree":
                        usersManageInOut.agree(params, handler);
                        break;
                    case "topic":
                        usersManageInOut.topic(params, handler);
                        break;
                    case "search_topic":
                        usersManageInOut.search_topic(params, handler);
                        break;
                    case "fabu":
                        usersManageInOut.fabu(params, handler);
                        break;
                    // The shop keys are all separate entries: search_shop, search_shop1 and
                    // search_shop2 each call their own method, and fly_shop_search and
                    // more_search_shop are separate again.
                    case "fly_shop_search":
                        usersManageInOut.fly_shop_search(params, handler);
                        break;
                    case "more_search_shop":
                        usersManageInOut.more_search_shop(params, handler);
                        break;
                    case "search_shop":
                        usersManageInOut.search_shop(params, handler);
                        break;
                    case "search_shop1":
                        usersManageInOut.search_shop1(params, handler);
                        break;
                    case "search_shop2":
                        usersManageInOut.search_shop2(params, handler);
                        break;
                    case "saishi_taocan_detail":
                        usersManageInOut.saishi_taocan_detail(params, handler);
                        break;
                    case "search_shop_detail":
                        usersManageInOut.search_shop_detail(params, handler);
                        break;
                    case "add_daizhifu_type":
                        usersManageInOut.add_daizhifu_type(params, handler);
                        break;
                    case "shop_buy":
                        usersManageInOut.shop_buy(params, handler);
                        break;
                    // search_address and search_add_ress are different keys with different
                    // methods; a caller that passes one in place of the other reaches the other
                    // method without any error.
                    case "search_address":
                        usersManageInOut.search_address(params, handler);
                        break;
                    case "add_address":
                        usersManageInOut.add_address(params, handler);
                        break;
                    case "search_add_ress":
                        usersManageInOut.search_add_ress(params, handler);
                        break;
                    case "mod_address":
                        usersManageInOut.mod_address(params, handler);
                        break;
                    case "search_share":
                        usersManageInOut.search_share(params, handler);
                        break;
                    case "search_income":
                        usersManageInOut.search_income(params, handler);
                        break;
                    case "collect":
                        usersManageInOut.collect(params, handler);
                        break;
                    case "search_collect":
                        usersManageInOut.search_collect(params, handler);
                        break;
                    case "del_collect":
                        usersManageInOut.del_collect(params, handler);
                        break;
                    case "search_grade":
                        usersManageInOut.search_grade(params, handler);
                        break;
                    case "yishouhuo":
                        usersManageInOut.yishouhuo(params, handler);
                        break;
                    case "dingdan":
                        usersManageInOut.dingdan(params, handler);
                        break;
                    case "dingdanxiangqing":
                        usersManageInOut.dingdanxiangqing(params, handler);
                        break;
                    case "black":
                        usersManageInOut.black(params, handler);
                        break;
                    case "search_shopping":
                        usersManageInOut.search_shopping(params, handler);
                        break;
                    case "search_zhuangtai":
                        usersManageInOut.search_zhuangtai(params, handler);
                        break;
                    // The team ordering keys are seven separate entries that differ by suffix and
                    // word order: team_member_time_asc with its 1 and 2 variants,
                    // team_member_desc, team_desc, team_member_asc and team_asc.
                    case "team_member_time_asc1":
                        usersManageInOut.team_member_time_asc1(params, handler);
                        break;
                    case "team_member_time_asc2":
                        usersManageInOut.team_member_time_asc2(params, handler);
                        break;
                    case "team_member_time_asc":
                        usersManageInOut.team_member_time_asc(params, handler);
                        break;
                    case "chexiao":
                        usersManageInOut.chexiao(params, handler);
                        break;
                    case "shanchu":
                        usersManageInOut.shanchu(params, handler);
                        break;
                    case "renming":
                        usersManageInOut.renming(params, handler);
                        break;
                    case "team_member_desc":
                        usersManageInOut.team_member_desc(params, handler);
                        break;
                    case "team_desc":
                        usersManageInOut.team_desc(params, handler);
                        break;
                    case "team_member_asc":
                        usersManageInOut.team_member_asc(params, handler);
                        break;
                    case "team_asc":
                        usersManageInOut.team_asc(params, handler);
                        break;
                    case "team_notice":
                        usersManageInOut.team_notice(params, handler);
                        break;
                    case "run_position":
                        usersManageInOut.run_position(params, handler);
                        break;
                    // myActivityChallenge and myActivityCompetions each have a _lishi key that
                    // calls a separate method, and search_tiaozhan and search_saishi are keys of
                    // their own beside them.
                    case "myActivityChallenge_lishi":
                        usersManageInOut.myActivityChallenge_lishi(params, handler);
                        break;
                    case "myActivityChallenge":
                        usersManageInOut.myActivityChallenge(params, handler);
                        break;
                    case "search_tiaozhan":
                        usersManageInOut.search_tiaozhan(params, handler);
                        break;
                    case "myActivityCompetions_lishi":
                        usersManageInOut.myActivityCompetions_lishi(params, handler);
                        break;
                    case "myActivityCompetions":
                        usersManageInOut.myActivityCompetions(params, handler);
                        break;
                    case "search_saishi":
                        usersManageInOut.search_saishi(params, handler);
                        break;
                    case "search_h5":
                        usersManageInOut.search_h5(params, handler);
                        break;
                    case "search_guanzhu":
                        usersManageInOut.search_guanzhu(params, handler);
                        break;
                    case "sign_up_competition":
                        usersManageInOut.sign_up_competition(params,handler);
                        break;
                    case "search_sign":
                        usersManageInOut.search_sign(params,handler);
                        break;
                    // The key search_clause calls clause, the one case whose key differs from its
                    // method name, so searching for the method name alone will not find the key.
                    case "search_clause":
                        usersManageInOut.clause(params,handler);
                        break;
                }
            } catch (IOException e) {
                // Only IOException is caught; any runtime exception from the called method
                // propagates out of run to whatever thread or handler executes it.
                e.printStackTrace();
            }
        }
    };
}
