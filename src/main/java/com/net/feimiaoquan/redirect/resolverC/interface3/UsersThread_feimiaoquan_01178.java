/*
 * Carries a state key, a parameter array and an Android Handler, and exposes a Runnable that
 * forwards the array and handler to one method of a UsersManageInOut_feimiaoquan_01178 instance
 * chosen by the key. The constructor only stores the three values, and nothing is dispatched until
 * runnable.run() executes on whatever thread the caller uses. This class returns nothing itself;
 * its only output is whatever the chosen method does with the handler. An unrecognised key runs
 * nothing.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverC.interface1.UsersManageInOut_feimiaoquan_01178;

import java.io.IOException;

public class UsersThread_feimiaoquan_01178 {
    private String state;
    private Handler handler;
    /**
     * Each instance creates its own dispatcher, so separate instances share no
     * UsersManageInOut_feimiaoquan_01178 object.
     */
    private UsersManageInOut_feimiaoquan_01178 usersManageInOut = new UsersManageInOut_feimiaoquan_01178();
    private String[] params;

    /**
     * Stores references as given; params is not copied, so later changes to the caller's array are
     * seen when run() executes.
     */
    public UsersThread_feimiaoquan_01178(String state, String[] params, Handler handler) {
        this.state = state;
        this.handler = handler;
        this.params = params;
    }

    /**
     * Field initialisers run before the constructor body, but the anonymous class reads state,
     * params and handler through the enclosing instance only when run() is called, so it sees the
     * values the constructor assigned. It is public so callers can pass it to a Thread or any
     * other Runnable executor.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A String switch compares with equals, so keys are case-sensitive: "Contributionlist"
            // must start with a capital C, and "myxunzhang1" is a different key from "myxunzhang".
            // A null state throws NullPointerException here before any case is tested.
            switch (state) {
                case "qdtx":
                    usersManageInOut.qdtx(params, handler);
                    break;
                case "withdrawyue":
                    usersManageInOut.withdrawyue(params, handler);
                    break;
                case "withdrawnum_current":
                    usersManageInOut.withdrawnum_current(params, handler);
                    break;
                case "jifenduihuan":
                    usersManageInOut.jifenduihuan(params, handler);
                    break;
                case "jifenyue":
                    usersManageInOut.jifenyue(params, handler);
                    break;
                case "challengelist":
                    usersManageInOut.challengelist(params, handler);
                    break;
                case "hisxunzhang":
                    usersManageInOut.hisxunzhang(params, handler);
                    break;
                case "Contributionlist":
                    usersManageInOut.Contributionlist(params, handler);
                    break;
                case "medalxiangqing":
                    usersManageInOut.medalxiangqing(params, handler);
                    break;
                case "competeresult":
                    usersManageInOut.competeresult(params, handler);
                    break;
                case "add_running_friends":
                    usersManageInOut.add_running_friends(params, handler);
                    break;
                case "seFriendByNameOrId":
                    usersManageInOut.seFriendByNameOrId(params, handler);
                    break;
                case "paoyouliebiao":
                    usersManageInOut.paoyouliebiao(params, handler);
                    break;
                case "recommend_friends":
                    usersManageInOut.recommend_friends(params, handler);
                    break;
                case "myxunzhang":
                    usersManageInOut.myxunzhang(params, handler);
                    break;
                case "myxunzhang1":
                    usersManageInOut.myxunzhang1(params, handler);
                    break;
                // Only the three article cases call methods declared to throw IOException; the
                // exception is caught and its stack trace printed, so run() returns normally
                // without rethrowing it.
                case "article1":
                    try {
                        usersManageInOut.article1(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "article2":
                    try {
                        usersManageInOut.article2(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "article3":
                    try {
                        usersManageInOut.article3(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case "recommend":
                    usersManageInOut.recommend(params, handler);
                    break;
                case "weekrunnumlist":
                    usersManageInOut.weekrunnumlist(params, handler);
                    break;
                case "lastweeknumlist":
                    usersManageInOut.lastweeknumlist(params, handler);
                    break;
                case "month_charts":
                    usersManageInOut.month_charts(params, handler);
                    break;
                case "last_month_charts":
                    usersManageInOut.last_month_charts(params, handler);
                    break;
                case "friendrank":
                    usersManageInOut.friendrank(params, handler);
                    break;
                case "friendrankbenzhou":
                    usersManageInOut.friendrankbenzhou(params, handler);
                    break;
                case "citywiderun":
                    usersManageInOut.citywiderun(params, handler);
                    break;
                case "myshoes":
                    usersManageInOut.myshoes(params, handler);
                    break;
                case "shoes_use":
                    usersManageInOut.shoes_use(params, handler);
                    break;
                case "jiaoyilist":
                    usersManageInOut.jiaoyilist(params, handler);
                    break;
                // Unknown keys land here and do nothing, so a misspelt state fails silently with
                // no call to the dispatcher and nothing passed to the handler.
                default:
                    break;
            }

        }
    };

}
