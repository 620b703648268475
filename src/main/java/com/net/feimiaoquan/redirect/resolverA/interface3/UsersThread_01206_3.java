/*
 * Runs one of six UsersManageInOut_01206_3 calls chosen by a request name, handing it the stored
 * parameter array and Handler unchanged. The constructor only stores the inputs and creates the
 * manager; nothing happens until something executes the public runnable, which logs the name and
 * then dispatches on it. A name that matches no case is logged and otherwise ignored.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01206_3;

public class UsersThread_01206_3 {
    private UsersManageInOut_01206_3 usersManageInOut;
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01206_3(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
        usersManageInOut = new UsersManageInOut_01206_3();
    }

    /**
     * Each instance owns its own runnable, so one object serves one request; running it twice
     * repeats the same call with the same params.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01165_state:",state);
            // Matching is exact and case-sensitive, and a null state throws NullPointerException
            // here because a String switch calls hashCode first.
            switch (state){
                case "my_runteam"://我的跑队页面
                    usersManageInOut.my_runteam(params,handler);
                    break;
                case "tuijian_runteam"://跑队页面推荐跑队加入
                    usersManageInOut.tuijian_runteam(params,handler);
                    break;
                case "fujin_runteam"://附近跑队
                    usersManageInOut.fujin_runteam(params,handler);
                    break;
                case "search_running_friends"://搜索跑友
                    usersManageInOut.search_running_friends(params,handler);
                    break;
                case "run_friend_search"://跑友查询
                    usersManageInOut.run_friend_search(params,handler);
                    break;
                case "add_running_friends"://添加跑友
                    usersManageInOut.add_running_friends(params,handler);
                    break;
            }
        }
    };
}
