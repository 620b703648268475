/*
 * Sets up process-wide services once at start and keeps static lists of open activities so that
 * other screens can close groups of them together. relogin works through one of these lists. It
 * clears the stored login and the in-memory user fields, shuts down the chat connection, opens the
 * login screen and then finishes every activity registered in activityList.
 */
package com.net.feimiaoquan.classroot.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.MyUncaughtExceptionHandler;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局初始化（崩溃日志、图片加载、即时通讯连接）和几组需要一起关闭的页面。
 */
public class YhApplication extends Application {

    // 退出登录、解绑手机后要一起关闭的页面
    public static List<Activity> activityList = new ArrayList<Activity>();
    // 第三方登录绑定流程中的页面（登录页、绑定页）
    public static List<Activity> bangdingList = new ArrayList<Activity>();
    // 跑步选择页面，开始挑战后关闭
    public static List<Activity> paobuList = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        //捕获程序的异常
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        //图片加载器
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        //即时通讯连接（后台线程），登录在进入首页后进行
        OpenfireHelper.initOpenFire(new WeakReference<Context>(this));
        // This passes specialType explicitly, so it does not depend on whatever default type
        // LogDetect currently has.
        LogDetect.send(LogDetect.DataType.specialType, "YhApplication: ", "初始化完成");
    }

    /**
     * 重新登录：清除本地登录信息，注销即时通讯，打开登录页并关闭 activityList 里的页面。
     */
    public static void relogin(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Only the stored id is removed, and other entries in the "Login" preferences stay. commit
        // writes synchronously, before the login screen is started.
        sp.edit().remove("id").commit();
        Util.headpic = "";
        Util.nickname = "";
        Util.userid = "";
        // The chat session is logged out and then torn down, and only when an instance exists;
        // otherwise this step is skipped.
        if (OpenfireHelper.getInstance() != null) {
            OpenfireHelper.getInstance().logout();
            OpenfireHelper.getInstance().destroy();
        }
        // The login screen is started before the listed pages are finished, so the task still has
        // an activity to show when they close.
        activity.startActivity(new Intent(activity, Login_01165.class));
        for (int i = 0; i < activityList.size(); i++) {
            activityList.get(i).finish();
        }
        // Clearing the list drops the references to the finished activities, so a later relogin
        // does not finish them again.
        activityList.clear();
    }
}
