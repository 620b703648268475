/*
 * Runs the splash screen. A one-second countdown started in onCreate and a background request for
 * the splash image run side by side, both on the same main-thread handler. The screen exits
 * through countdown end, the skip button, or a tap on an image that has detail content. leave()
 * sets isLeft and cancels the countdown, so later ticks, late image replies and further
 * toHomeOrLogin calls do nothing. Before the home screen starts, the saved login is copied into
 * Util statics.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.Utils_chenjinshi;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 启动页：显示后台配置的启动图，倒计时 Util.count_down 秒（可跳过）后，
 * 有登录记录的进入首页，否则进入登录页。点击启动图打开它的详情页。
 */
public class Start_Activity_01165 extends Activity implements View.OnClickListener {
    private ImageView start_img;
    private LinearLayout next;
    private TextView tv;
    /**
     * Seconds left, starting from Util.count_down and decremented before each display.
     */
    private int recLen = Util.count_down;
    private Lunbo_Bean startBean;
    /**
     * Set once the screen starts leaving; both the image reply and toHomeOrLogin check it.
     */
    private boolean isLeft = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 204:
                    // 启动图查询结果，取第一张
                    ArrayList<Lunbo_Bean> list = (ArrayList<Lunbo_Bean>) msg.obj;
                    // Ignored once leaving, so a late reply does not load an image into a
                    // finishing screen.
                    if (list != null && list.size() > 0 && !isLeft) {
                        startBean = list.get(0);
                        ImageLoader.getInstance().displayImage(startBean.getPhoto(), start_img);
                    }
                    break;
            }
        }
    };

    // 每秒刷新一次倒计时，到 0 时离开启动页
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // The decrement comes first: with count_down 3 the screen shows 3s, 2s, 1s, then
            // leaves on the third tick without ever showing 0s.
            recLen--;
            if (recLen <= 0) {
                toHomeOrLogin();
                return;
            }
            tv.setText(recLen + "s");
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_01165);
        LogDetect.send(LogDetect.DataType.specialType, "Start_Activity_01165: ", "-----进入启动页-----------");
        start_img = (ImageView) findViewById(R.id.start_img);
        next = (LinearLayout) findViewById(R.id.next);
        tv = (TextView) findViewById(R.id.tv);
        start_img.setOnClickListener(this);
        next.setOnClickListener(this);

        //沉浸模式
        new Utils_chenjinshi(this).setStatusBarFullTransparent();

        tv.setText(recLen + "s");
        // The first tick is one second out, so the initial value stays visible for a full second.
        handler.postDelayed(countDown, 1000);

        //启动图
        UsersThread_01165A usersThread = new UsersThread_01165A("start_activity_img", new String[]{Util.userid}, handler);
        new Thread(usersThread.runnable).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // 跳过倒计时
                toHomeOrLogin();
                break;
            case R.id.start_img:
                // 有详情的启动图打开详情页，详情页返回时再进入首页或登录页
                if (startBean != null && startBean.getPhotoItem() != null && !startBean.getPhotoItem().equals("")) {
                    // Stops the countdown first so it cannot also route to home or login after the
                    // detail page opens.
                    leave();
                    Intent intent = new Intent(this, Activity_lunbotu_web196.class);
                    intent.putExtra("lunbotu_id", startBean.getId());
                    intent.putExtra("action", startBean.getAction());
                    intent.putExtra("photo_item", startBean.getPhotoItem());
                    intent.putExtra("name", startBean.getName());
                    intent.putExtra("link_item", startBean.getLink_item());
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    private void leave() {
        isLeft = true;
        handler.removeCallbacks(countDown);
    }

    /**
     * 有登录账号就进入首页（恢复登录信息），否则进入登录页
     */
    private void toHomeOrLogin() {
        if (isLeft) {
            return;
        }
        leave();
        // An empty saved id means there is no stored login.
        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        String id = preferences.getString("id", "");
        if (id.equals("")) {
            startActivity(new Intent(this, Login_01165.class));
        } else {
            LogDetect.send("01205", "自动登录 ID " + id);
            // These statics are filled before HomeActivity01206 starts, so the next screen sees
            // the restored login.
            Util.userid = id;
            Util.nickname = preferences.getString("nickname", "");
            Util.headpic = preferences.getString("headpic", "");
            Util.loginType = preferences.getInt("logintype", 1);
            Util.city = preferences.getString("login_city", "");
            startActivity(new Intent(this, HomeActivity01206.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending tick so it cannot start another activity after the splash is
        // destroyed.
        leave();
        super.onDestroy();
    }
}
