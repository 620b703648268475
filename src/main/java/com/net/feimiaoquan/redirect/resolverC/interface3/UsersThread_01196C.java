/*
 * Sends the team_notice request to UsersManageInOut_01196C on whichever thread executes runnable,
 * using the state, params and Handler set by the constructor. Any other state value makes run do
 * nothing, and a null state throws NullPointerException.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverC.interface1.UsersManageInOut_01196C;

public class UsersThread_01196C {

    private UsersManageInOut_01196C usersManageInOut = new UsersManageInOut_01196C();
    private Handler handler;
    private String state;
    private String[] params;
    private int page;

    public UsersThread_01196C(String state,String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            switch (state) {
                case "team_notice":
                    usersManageInOut.team_notice(params,handler);
                    break;
            }
        }
    };

}
