/*
 * Dispatches one request to UsersManageInOut_01201A: the constructor captures a state key, params
 * and a Handler, and the public runnable's run() switches on that key and forwards params and
 * handler to the matching manager call. Unlike the 01198A dispatcher it sends no log line before
 * switching, and an IOException from any call is printed and dropped.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01201A;

import java.io.IOException;

public class UsersThread_01201A {
    // 具体并发线程
    private String state;
    private String[] params;
    private Handler handler;

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
           // Exact, case-sensitive match; a null state throws NullPointerException here, and an
           // unlisted key reaches default and makes no call.
           switch (state){
                //我的跑团详情
                case "my_runteam_detail_search":
                    try {
                        // Each case wraps its call in try because run() cannot throw the checked
                        // IOException; the catch posts nothing to the handler.
                        usersManageInOut.my_runteam_detail_search(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } break;
                //获取周跑量排名
                case "weekrunnumlist":
                    try {
                        usersManageInOut.weekrunnumlist(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } break;
                //退出跑团
                case "quit_running_group":
                    try {
                        usersManageInOut.quit_running_group(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } break;
                //我的信息
                case "my_info_search":
                    try {
                        usersManageInOut.my_info_search(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } break;
                //月贡献度
                case "month_devote":
                    try {
                        usersManageInOut.month_devote(params, handler);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } break;

               default:
                   break;

           }
        }
    };
    /**
     * Set during instance initialization, before the constructor body, so it is already assigned
     * when run() executes.
     */
    private UsersManageInOut_01201A usersManageInOut = new UsersManageInOut_01201A();
    public UsersThread_01201A(String targetState, String[] json, Handler handler) {
        this.state = targetState;
        this.params = json;
        this.handler = handler;
    }
}
