/*
 * Binds the login identified by the intent's type and openId to an existing account and then signs
 * in. The login button reads a username and password: an 8-character name is sent as
 * "wxorqq_binding", an 11-character name as "phone_binding", and any other length only closes the
 * progress dialog. Both requests run UsersThread_01206_1 on a background thread, which replies to
 * handler with message 200 and a list of Bean_login. On success the user's id, nickname and photo
 * are stored in the "Login" preferences and Util.userid, HomeActivity01206 is started, and this
 * activity and the first two entries of YhApplication.bangdingList are finished.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_login;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import java.util.List;

public class Bangding2_activity extends Activity {
    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.but_bangdingdenglu)
    TextView butBangdingdenglu;
    MyDialog_01206 myDialog_01206;
    /**
     * These four fields are copied from the intent in onCreate and passed along in every binding
     * request.
     */
    String type = "";
    String openId = "";
    String nikeName = "";
    String userPhone = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bangding2_activity);
        ButterKnife.bind(this);
        type = this.getIntent().getStringExtra("type");
        openId = this.getIntent().getStringExtra("openId");
        nikeName = this.getIntent().getStringExtra("nikeName");
        userPhone = this.getIntent().getStringExtra("userPhone");
    }

    @OnClick({R.id.fanhui,R.id.but_bangdingdenglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.but_bangdingdenglu://  登录按钮
                String username = editUsername.getText().toString().trim();
                String password = editPassword.getText().toString().trim();
                myDialog_01206 = new MyDialog_01206(this);
                myDialog_01206.show();
                // Only the length picks the request: e.g. "12345678" goes to Feimiaohao and an
                // 11-character number to Shoujihao; the content and password are not checked here.
                if (username.length() == 8) {
                    Feimiaohao(username, password);
                } else if (username.length() == 11) {
                    Shoujihao(username, password);
                } else {
                    myDialog_01206.dismiss();
                }
                break;
        }
    }

    /**
     * 绑定手机号登录
     */
    private void Shoujihao(String username, String password) {
        // This local type is the request name for the thread and shadows the field, which is why
        // the array uses this.type.
        String type = "feimiaohaoBangding_runtearm";
        // The order matters: the binding kind comes first, then the login type, openId, the
        // entered credentials, nikeName and userPhone.
        String[] s = {"phone_binding", this.type, openId, username, password, nikeName, userPhone};
        Log.e("bangding", "type" + this.type + "---openId" + openId + "---nikeName" + nikeName);
        UsersThread_01206_1 users = new UsersThread_01206_1(type, s, handler);
        Thread t1 = new Thread(users.runnable);
        t1.start();
    }

    /**
     * 绑定飞秒号登录
     */
    private void Feimiaohao(String username, String password) {
        String type = "feimiaohaoBangding_runtearm";
        String[] s = {"wxorqq_binding", this.type, openId, username, password, nikeName, userPhone};
        Log.e("bangding", "type" + this.type + "---openId" + openId + "---nikeName" + nikeName);
        UsersThread_01206_1 users = new UsersThread_01206_1(type, s, handler);
        Thread t1 = new Thread(users.runnable);
        t1.start();
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is dismissed only for code 200, so other reply codes leave it showing.
            if (msg.what == 200) {
                myDialog_01206.dismiss();
                List<Bean_login> list = (List<Bean_login>) msg.obj;
                // A null or empty list is reported as a failure to reach the server.
                if (list != null && list.size() != 0) {
                    // An id of "0" in the first entry means the server rejected the credentials.
                    if (list.get(0).getId().equals("0")) {
                        Toast.makeText(Bangding2_activity.this, "账号密码错误", Toast.LENGTH_SHORT).show();
                    } else {
                        // Each value is written in its own edit and committed synchronously before
                        // the home screen is opened.
                        SharedPreferences share = getSharedPreferences(
                                "Login", MODE_PRIVATE);
                        share.edit()
                                .putString("id", list.get(0).getId())
                                .commit();
                        share.edit()
                                .putString("nickname", list.get(0).getNickname())
                                .commit();
                        share.edit()
                                .putString("headpic", list.get(0).getUserPhoto())
                                .commit();
                        Util.userid = list.get(0).getId();
                        Intent intent = new Intent();
                        intent.setClass(Bangding2_activity.this, HomeActivity01206.class);
                        startActivity(intent);
                        // Requires at least two activities in bangdingList; both are finished
                        // along with this one, so back navigation from the home screen does not
                        // return to them.
                        YhApplication.bangdingList.get(0).finish();
                        YhApplication.bangdingList.get(1).finish();
                        finish();
                    }
                } else {
                    Toast.makeText(Bangding2_activity.this, "访问服务器失败", Toast.LENGTH_SHORT).show();
                }


            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
