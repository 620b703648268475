/*
 * Maps a state key to one of twelve UsersManageInOut_01201C calls and makes that call when
 * runnable executes, passing the params and Handler set at construction through unchanged. Each
 * branch catches IOException itself and prints it, so a failure never propagates out of run. No
 * thread is started here; the caller decides where runnable runs. Because run reads the stored
 * fields but never changes them, the same runnable can be run more than once with identical
 * inputs.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverC.interface1.UsersManageInOut_01201C;

import java.io.IOException;

public class UsersThread_01201C {

    /**
     * Created with each instance, so separate UsersThread_01201C objects never share a manager.
     */
    private UsersManageInOut_01201C usersManageInOut = new UsersManageInOut_01201C();
    private Handler handler;
    private String state;
    private String[] params;

    public UsersThread_01201C(String state,String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    //单独线程类
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

        // Keys are exact, case-sensitive strings, so "SayArtNews" and "zuixinSayArtNews" are
        // separate branches. An unknown key falls through with no call, and a null state throws
        // NullPointerException.
        switch (state) {
            // The four team_member_ keys differ only by suffix and each selects a separate manager
            // method, so adding another ordering means adding both a case here and a method there.
            case "team_member_desc":
                try {
                    usersManageInOut.team_member_desc(params,handler);
                } catch (IOException e) {
                    // Printing the trace and breaking leaves run finished normally; nothing is
                    // reported to the handler from this class.
                    e.printStackTrace();
                }
                break;
            case "team_member_asc":
                try {
                    usersManageInOut.team_member_asc(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "team_member_time_desc":
                try {
                    usersManageInOut.team_member_time_desc(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "team_member_time_asc":
                try {
                    usersManageInOut.team_member_time_asc(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "sousuo":
                try {
                    usersManageInOut.sousuo(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "friendsapply":
                try {
                    usersManageInOut.friendsapply(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "friends_requests_clear":
                try {
                    usersManageInOut.friends_requests_clear(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "through_friends_application":
                try {
                    usersManageInOut.through_friends_application(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "delete_friend_request_mod":
                try {
                    usersManageInOut.delete_friend_request_mod(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "zuixinSayArtNews":
                try {
                    usersManageInOut.zuixinSayArtNews(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "SayArtNews":
                try {
                    usersManageInOut.SayArtNews(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "like_comment_clear_mod":
                try {
                    usersManageInOut.like_comment_clear_mod(params,handler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    };
}
