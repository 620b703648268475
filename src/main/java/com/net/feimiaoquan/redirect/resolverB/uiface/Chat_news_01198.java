/*
 * Settings page with two switches whose state mirrors Util.globalSettings. The switches are filled
 * from the settings before their listeners are attached, so only user toggles send a request. Each
 * request runs on its own thread and answers requestHandler with code 300 or 310. On success the
 * stored flag is flipped and saved. On failure the switch is tagged and both switches are reset
 * from the settings, and the tag makes the listener swallow that programmatic change instead of
 * sending another request.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

/**
 * 我的---设置---聊天消息：接收新消息通知、夜间防骚扰两个开关，与 Util.globalSettings 对应。
 * 用户拨动开关时发请求，应答含 "1" 才改本地设置，否则开关回滚。
 */
public class Chat_news_01198 extends Activity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Switch received_chat, night_prevent;
    private LinearLayout return_linear;

    /**
     * Success is judged only by whether the reply contains the character "1"; a null reply counts
     * as failure.
     */
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 300://接收新消息通知
                    String chat_success = (String) msg.obj;
                    LogDetect.send("is_new_chat---Handler", chat_success);
                    if (chat_success != null && chat_success.contains("1")) {
                        // Flips the stored value rather than copying the switch state: the user's
                        // toggle left the switch one step away from the stored value, so one flip
                        // brings the two back in line.
                        Util.globalSettings.setChatMsg_notice(!Util.globalSettings.isChatMsg_notice());
                        Util.globalSettings.save(Chat_news_01198.this);
                    } else {
                        failed(received_chat);
                    }
                    break;
                case 310://夜间防骚扰
                    String night_success = (String) msg.obj;
                    LogDetect.send("is_prevent_harassment---Handler", night_success);
                    if (night_success != null && night_success.contains("1")) {
                        Util.globalSettings.setNightNot_notice(!Util.globalSettings.isNightNot_notice());
                        Util.globalSettings.save(Chat_news_01198.this);
                    } else {
                        failed(night_prevent);
                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_news_01198);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        received_chat = (Switch) findViewById(R.id.received_chat);
        night_prevent = (Switch) findViewById(R.id.night_prevent);

        // 先设置初始状态再加监听，初始化不发请求
        init();
        received_chat.setOnCheckedChangeListener(this);
        night_prevent.setOnCheckedChangeListener(this);
    }

    private void init() {
        received_chat.setChecked(Util.globalSettings.isChatMsg_notice());
        night_prevent.setChecked(Util.globalSettings.isNightNot_notice());
    }

    /**
     * 设置失败：先打标记再回滚，onCheckedChanged 看到标记就不再提交
     */
    private void failed(Switch sw) {
        // setChecked in init calls the listener synchronously only when the state really changes.
        // It does change here, because this switch differs from the stored value, so the tag is
        // seen at once.
        sw.setTag("change_failed");
        Toast toast = Toast.makeText(getApplicationContext(), "网络连接超时,请稍后再试", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        init();
    }

    private void request(String mode) {
        // Only the user id is sent, not the new switch value; the mode string alone names which
        // setting changes.
        String[] arg = {Util.userid};
        UsersThread_01198B usersThread = new UsersThread_01198B(mode, arg, requestHandler);
        new Thread(usersThread.runnable).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Consumes the failure tag once and clears it, so the next real toggle by the user is
        // submitted again.
        if (buttonView.getTag() != null && buttonView.getTag().equals("change_failed")) {
            buttonView.setTag(null);
            return;
        }
        switch (buttonView.getId()) {
            case R.id.received_chat:
                request("is_new_chat");
                break;
            case R.id.night_prevent:
                request("is_prevent_harassment");
                break;
        }
    }
}
