/*
 * Dispatches one of three requests to UsersManageInOut_01165C. The constructor stores a state key,
 * a parameter array and a Handler, and runnable picks the matching manager method from the key,
 * passing params and handler through unchanged. This class starts no thread; the caller hands
 * runnable to a Thread or an executor.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.interface1.UsersManageInOut_01165C;

/**
 * 便于用户多任务并发运行
 */
public class UsersThread_01165C {

    private UsersManageInOut_01165C usersManageInOut = new UsersManageInOut_01165C();
    private Handler handler;
    private String state;
    private String[] params;

    public UsersThread_01165C(String state,String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    //单独线程类
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01165_state:", state);
            // A key that matches no case does nothing, and a null state throws
            // NullPointerException from the string switch.
            switch (state) {
                case "shoelabel_search":
                    usersManageInOut.shoelabel_search(params,handler);
                    break;
                case "search_running_friends":
                    usersManageInOut.search_running_friends(params,handler);
                    break;
                case "brand_shoes_search":
                    usersManageInOut.brand_shoes_search(params,handler);
                    break;
            }
        }
    };
}
