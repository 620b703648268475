/*
 * Maps a state key to one of fourteen UsersManageInOut_01198C calls and makes that call when
 * runnable executes. The constructor only stores the key, the parameter array and the Handler. The
 * Runnable is created by a field initializer before the constructor body runs, but it reads those
 * fields only inside run, so it sees the constructor's values. Every branch passes params and
 * handler through unchanged and catches IOException from the called method. No thread is started
 * here; the caller must give runnable to a Thread or an executor.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.interface1.UsersManageInOut_01198C;

import java.io.IOException;

public class UsersThread_01198C {

    /**
     * One manager per object, created along with it; every run of the same runnable calls into
     * this same instance.
     */
    private UsersManageInOut_01198C usersManageInOut = new UsersManageInOut_01198C();
    private Handler handler;
    private String state;
    private String[] params;

    public UsersThread_01198C(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    //单独线程类
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // The key is logged before dispatch, so a log line appears even when no case matches.
            LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01198_state:", state);
        // Matching is exact and case-sensitive: "Black_list" matches nothing and run returns
        // silently, while a null state throws NullPointerException before any case is tried.
        switch (state) {
            case "recommend_friends":
                try {
                    usersManageInOut.recommend_friends(params,handler);
                } catch (IOException e) {
                    // The stack trace is printed and the break still runs, so a failed request
                    // ends run normally and this class sends nothing to the handler.
                    e.printStackTrace();
                }
                break;
            case "nearby_friends":
                try {
                    usersManageInOut.nearby_friends(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "recommend_run_group":
                try {
                    usersManageInOut.recommend_run_group(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "nearby_run_group":
                try {
                    usersManageInOut.nearby_run_group(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "is_join_group":
                try {
                    usersManageInOut.is_join_group(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "nopunch_member":
                try {
                    usersManageInOut.nopunch_member(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "retreat_group_record":
                try {
                    usersManageInOut.retreat_group_record(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "run_group_activities":
                try {
                    usersManageInOut.run_group_activities(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "black_list":
                try {
                    usersManageInOut.black_list(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "remove_black_list":
                try {
                    usersManageInOut.remove_black_list(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "not_look_dynamic":
                try {
                    usersManageInOut.not_look_dynamic(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "remove_not_look_dynamic":
                try {
                    usersManageInOut.remove_not_look_dynamic(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "user_position":
                try {
                    usersManageInOut.user_position(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "brand_details":
                try {
                    usersManageInOut.brand_details(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    };
}
