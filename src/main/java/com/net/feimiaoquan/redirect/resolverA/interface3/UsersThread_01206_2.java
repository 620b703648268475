/*
 * Dispatches one request to UsersManageInOut_01206_2. The constructor captures a state key, params
 * and a Handler. The public runnable logs the key and switches on it, forwarding params and
 * handler to one manager method. The three third-party login keys share one method that also
 * receives the key, and any unlisted key makes no call.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01206_2;

public class UsersThread_01206_2 {
    // 具体并发线程
    private String state;
    private String[] params;
    private Handler handler;

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01165_state:", state);
            // A null state throws NullPointerException here; all other keys are matched exactly
            // and case-sensitively.
            switch (state) {
                case "my_runteam":
                    usersManageInOut.my_runteam(params, handler);
                    break;
                case "tuijian_runteam":
                    usersManageInOut.tuijian_runteam(params, handler);
                    break;
                case "fujin_runteam":
                    usersManageInOut.fujin_runteam(params, handler);
                    break;

                // These three labels fall through to one call, and state itself is passed first so
                // the manager can tell them apart, e.g. "qqLogin" calls
                // thirdparty_login("qqLogin", params, handler).
                case "wxLogin":
                case "qqLogin":
                case "wbLogin":
                    usersManageInOut.thirdparty_login(state, params, handler);
                    break;

                case "do_register":
                    usersManageInOut.do_register(params, handler);
                    break;
                case "user_login":
                    usersManageInOut.user_login(params, handler);
                    break;
                case "search_running_friends":
                    usersManageInOut.search_running_friends(params, handler);
                    break;
                case "run_friend_search":
                    usersManageInOut.run_friend_search(params, handler);
                    break;
                case "add_running_friends":
                    usersManageInOut.add_running_friends(params, handler);
                    break;

                // user_disanfang_login is its own key with its own method and does not go through
                // thirdparty_login.
                case "user_disanfang_login":
                    usersManageInOut.user_disanfang_login(params, handler);
                    break;

                // Unmatched keys stop here with no manager call.
                default:
                    break;

            }
        }
    };
    /**
     * Assigned before the constructor body runs, so it is set whenever run() executes; each
     * instance owns its own manager.
     */
    private UsersManageInOut_01206_2 usersManageInOut = new UsersManageInOut_01206_2();

    public UsersThread_01206_2(String targetState, String[] json, Handler handler) {
        this.state = targetState;
        this.params = json;
        this.handler = handler;
    }
}
