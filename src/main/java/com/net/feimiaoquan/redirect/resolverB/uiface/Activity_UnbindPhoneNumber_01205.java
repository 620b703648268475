/*
 * Shows the account bound to a phone number: avatar, nickname and two notices built from the name
 * and the phone. From here the user can re-login or go on to unbind. Unbinding opens the confirm
 * screen with request code 9600, and this screen closes itself only when that screen reports
 * RESULT_OK.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class Activity_UnbindPhoneNumber_01205 extends BaseActivity{

    private TextView back_text, nickname, login_notice, unbind_notice;
    private ImageView headerImg;
    private Button to_login, to_unbind;
    private String phone, name, photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_phone_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
        YhApplication.activityList.add(Activity_UnbindPhoneNumber_01205.this);
    }

    @Override
    protected void initUI() {
        back_text = (TextView) findViewById(R.id.back_text);
        nickname = (TextView) findViewById(R.id.nickname);
        login_notice = (TextView) findViewById(R.id.login_notice);
        unbind_notice = (TextView) findViewById(R.id.unbind_notice);
        headerImg = (ImageView) findViewById(R.id.headerImg);
        to_login = (Button) findViewById(R.id.to_login);
        to_unbind = (Button) findViewById(R.id.to_unbind);
    }

    @Override
    protected void initData() {
        // These keys ("input_phone", "uerphoto", "username") must match what the caller puts in
        // the bundle. They are spelled differently from the "inputphone" key that this screen
        // passes on.
        phone = bundle.getString("input_phone");
        photo = bundle.getString("uerphoto");
        name = bundle.getString("username");
        updateUserPhone();
    }

    @Override
    protected void initListener() {
        back_text.setOnClickListener(this);
        to_login.setOnClickListener(this);
        to_unbind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.to_login:
                // Hands the re-login flow to YhApplication, passing this activity.
                YhApplication.relogin(Activity_UnbindPhoneNumber_01205.this);
                break;
            case R.id.to_unbind:
                unbindPop();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful unbind closes this screen. Backing out of the confirm screen returns
        // RESULT_CANCELED and leaves it open.
        if(requestCode==9600 && resultCode==RESULT_OK){
            finish();
        }
    }

    private void unbindPop() {
        Bundle bundle = new Bundle();
        // The key must be "inputphone", because that is what Activity_UnbindConfirm_01205.initData
        // reads.
        bundle.putString("inputphone", phone);
        Intent intent = new Intent(Activity_UnbindPhoneNumber_01205.this, Activity_UnbindConfirm_01205.class)
                .putExtras(bundle);
        startActivityForResult(intent,9600);
    }

    private void updateUserPhone() {
        Util.downloadImage(headerImg, photo);
        nickname.setText(name);
        // Each template has two %s slots, filled in order with the name and then the phone.
        login_notice.setText(String.format("如果你想使用(%s)账号，可以切换手机号%s登录。", name, phone));
        unbind_notice.setText(String.format("如果你确定不用(%s)该账号，可以点击“解除绑定”，解除该账户和手机号%s的绑定。", name, phone));
    }
}
