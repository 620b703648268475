/*
 * Main settings screen. It registers itself in YhApplication.activityList so logout can close it,
 * shows the current cache size from DataCleanUtil, and sends most rows to their own activities.
 * The clear-cache row opens a confirmation popup that clears the cache and refreshes the size
 * label. The notification switch writes its state into the shared global settings and saves them.
 * Logout removes the stored "id" preference and blanks the static user fields. It then logs out
 * and destroys the chat helper, opens the login screen and finishes every tracked activity.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface4.DataCleanUtil;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_black_01152;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

/**
 * 我的---设置
 */

public class Personal_settings_01198 extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Intent intent;
    //返回上一级
    private LinearLayout return_linear;
    //黑名单
    private LinearLayout black_list;
    //缓存
    private TextView huancun;
    //退出登录
    private LinearLayout exit_login;
    //账号绑定
    private LinearLayout account_binding;
    //推送通知
    private LinearLayout push_notification;
    //聊天消息
    private LinearLayout chat_news;
    //朋友动态
    private LinearLayout friends_dynamics;
    //关于我们
    private LinearLayout about;
    //锁图标
    private Switch check_locke;
    //省电图片
    private Switch check_power_less;
    //微信上传数据
    private Switch check_upload_wechat;

    //清除缓存
    private LinearLayout clear_catch;
    //弹出布局
    private PopupWindow popupWindow;

    //通知
    private Switch check_notification;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, while the window has no content yet.
        Util.setFullScreen(Personal_settings_01198.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shezhi_01206);
        // Being in this list is what lets the logout loop below finish this screen as well.
        YhApplication.activityList.add(this);
        black_list = (LinearLayout) findViewById(R.id.black_list);
        black_list.setOnClickListener(this);
        huancun = (TextView) findViewById(R.id.huancun);
        huancun.setOnClickListener(this);
        // getTotalCacheSize is declared to throw; the exception is only printed, so the screen
        // still opens with the layout's default text.
        try {
            huancun.setText(DataCleanUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        clear_catch = (LinearLayout) findViewById(R.id.clear_catch);
        clear_catch.setOnClickListener(this);

        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        account_binding = (LinearLayout) findViewById(R.id.account_binding);
        account_binding.setOnClickListener(this);

        push_notification = (LinearLayout) findViewById(R.id.push_notification);
        push_notification.setOnClickListener(this);

        chat_news = (LinearLayout) findViewById(R.id.chat_news);
        chat_news.setOnClickListener(this);
        friends_dynamics = (LinearLayout) findViewById(R.id.friends_dynamics);
        friends_dynamics.setOnClickListener(this);
        about = (LinearLayout) findViewById(R.id.about);
        about.setOnClickListener(this);
        exit_login = (LinearLayout) findViewById(R.id.exit_login);
        exit_login.setOnClickListener(this);


        check_notification=(Switch)findViewById(R.id.check_notification);
        // Unlike the three switches below, this one uses a checked-change listener, so every state
        // change, including one made in code, is saved through onCheckedChanged.
        check_notification.setOnCheckedChangeListener(this);


        check_locke = (Switch) findViewById(R.id.check_locke);
        // These switches only have click listeners, and their onClick cases are empty, so their
        // state is not stored anywhere.
        check_locke.setOnClickListener(this);

        check_power_less = (Switch) findViewById(R.id.check_power_less);
        check_power_less.setOnClickListener(this);
        check_upload_wechat = (Switch) findViewById(R.id.check_upload_wechat);
        check_upload_wechat.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case R.id.return_linear:
                finish();
                break;
            case R.id.account_binding:
                intent = new Intent();
                intent.setClass(this, Account_binding_01198.class);
                startActivity(intent);
                break;
            case R.id.push_notification:
                intent = new Intent();
                intent.setClass(this, Push_notification_01198.class);
                startActivity(intent);
                break;
            case R.id.chat_news:
                intent = new Intent();
                intent.setClass(this, Chat_news_01198.class);
                startActivity(intent);
                break;
            case R.id.friends_dynamics:
                intent = new Intent();
                intent.setClass(this, Not_look_movements_01198.class);
                startActivity(intent);
                break;
            case R.id.about:
                intent = new Intent();
                intent.setClass(this, About_us_01198.class);
                startActivity(intent);
                break;
            // A Switch has already toggled itself when its click listener runs, so these keep the new state.
            case R.id.check_locke:
                break;
            case R.id.check_power_less:
                break;
            case R.id.check_upload_wechat:
                break;
            case R.id.clear_catch:
                // The clicked row is passed only as the anchor whose window token the popup needs.
                showPopupspWindow_clean_huancun(v);
                break;
            case R.id.black_list:
                intent = new Intent();
                intent.setClass(this, feimiao_black_01152.class);
                startActivity(intent);
                break;
            case R.id.exit_login: //退出登录
                // commit() writes the removal synchronously before the static user fields are
                // cleared below.
                SharedPreferences sp = getSharedPreferences("Login",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("id");
                editor.commit();
                com.net.feimiaoquan.classroot.util.Util.headpic = "";
                com.net.feimiaoquan.classroot.util.Util.nickname = "";
                com.net.feimiaoquan.classroot.util.Util.userid = "";
                //注销用户的即时通讯信息
                OpenfireHelper.getInstance().logout();
                // logout is called before destroy, so the session is ended while the helper still
                // exists.
                OpenfireHelper.getInstance().destroy();
                // The login screen is started before the loop runs, so the task still has a screen
                // once every tracked activity has finished.
                intent = new Intent();
                intent.setClass(this, Login_01165.class);
                startActivity(intent);
                // finish() only schedules destruction and does not run onDestroy during this loop,
                // so the list is read by index without changing under it.
                for (int i = 0; i < YhApplication.activityList.size(); i++) {
                    YhApplication.activityList.get(i).finish();
                }
                break;
        }

    }

    /**
     * Each call inflates a new popup and overwrites popupWindow, so the two button listeners
     * always dismiss the most recently shown instance.
     */
    private void showPopupspWindow_clean_huancun(View parent) {
        LogDetect.send(LogDetect.DataType.specialType, "清除缓存01196:", "弹出框======");
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_clean_huancun_pop196,
                null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView queding = (TextView) view.findViewById(R.id.queding);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cache is cleared first and then measured again, so the label shows the size
                // left after clearing.
                DataCleanUtil.clearAllCache(Personal_settings_01198.this);
                try {
                    huancun.setText(DataCleanUtil.getTotalCacheSize(Personal_settings_01198.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
        // Built with WRAP_CONTENT height, then widened to MATCH_PARENT in both directions, so the
        // popup covers the screen while its content sits at the bottom.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        //取消按钮和布局的间隔
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Touches that no child button consumes reach this root view and close the popup.
        // Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.check_notification:{
                // isChecked is written into the shared settings object and saved at once through
                // save(this), so other code reading it sees the new value.
                com.net.feimiaoquan.classroot.util.Util.globalSettings.setNotification_runstate(isChecked);
                com.net.feimiaoquan.classroot.util.Util.globalSettings.save(this);
                break;
            }

        }


    }
}
