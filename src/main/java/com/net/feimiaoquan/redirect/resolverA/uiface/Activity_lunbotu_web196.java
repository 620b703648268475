/*
 * Opens a banner item in a WebView, using extras from the launching screen. With action "LINK" it
 * loads link_item directly, or shows a toast when that link is null or empty. Any other action
 * loads a server page keyed by the current user id and lunbotu_id. Back, from the fanhui button or
 * the system key, runs toHomeOrLogin and then finishes. toHomeOrLogin reads the saved login from
 * the "Login" preferences and opens either the login screen or the home screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_lunbotu_web196 extends Activity implements View.OnClickListener {

    private LinearLayout fanhui;
    private Context context;
    private WebView activity_web;
    private String url="";
    private String lunbotu_id="";
    private String action = "";
    private String photo_item = "";
    private String link_item = "";
    private TextView tv_name;
    private String name = "";
    private RelativeLayout xianshi,yincang;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.activity_web_01152);
        activity_web= (WebView) findViewById(R.id.activity_photo);
        fanhui= (LinearLayout) findViewById(R.id.fanhui);
        fanhui.setOnClickListener(this);

        Bundle bundle= getIntent().getExtras();
        // All values come from the launching Intent's extras; the "name" extra is only shown as
        // the title.
        lunbotu_id=bundle.getString("lunbotu_id");
        action=bundle.getString("action");
        photo_item=bundle.getString("photo_item");
        link_item=bundle.getString("link_item");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText(bundle.getString("name"));
        // The match is exact and case-sensitive, so any value other than "LINK" takes the
        // server-page branch.
        if(action.equals("LINK")){
            if(link_item!=null &&!link_item.equals("")){
                activity_web.loadUrl(link_item);
            }else{
                Toast.makeText(context,"未找到该地址",Toast.LENGTH_SHORT).show();
            }

        }else{
            // Query parameter p2 carries Util.userid and p3 carries the banner id, so the server
            // page depends on who is logged in.
            activity_web.loadUrl("http://203.0.113.1:8090/uiface/memberHZ01165?mode=A-user-search&mode1=lunbo_item&p2="+Util.userid+"&p3="+lunbotu_id);
        }


    }



    private Handler requestHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){

            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The next screen is started before this one finishes, so back never simply returns to the
        // launching screen.
        toHomeOrLogin();
        finish();
    }

    private void toHomeOrLogin() {
        // 如果有登录账号就跳转到首页
        SharedPreferences preferences = getSharedPreferences("Login", MODE_PRIVATE);
        String id = preferences.getString("id", "");
        String nickname = preferences.getString("nickname", "");
        String headpic = preferences.getString("headpic", "");
        String city = preferences.getString("login_city", "");
        // A missing logintype reads as 1, and a missing string reads as "".
        int loginType = preferences.getInt("logintype", 1);
        // An empty id, whether stored or absent, counts as no saved login.
        if (id.equals("")) {
            // 该用户没有登录
            Intent intent = new Intent(this, Login_01165.class);
            startActivity(intent);
        } else {
            // 该用户已登录
            LogDetect.send("01205", "自动登录 ID " + id);
            // Copies the saved profile into the static Util fields that other screens read as the
            // current user before home is opened.
            Util.userid = id;
            Util.nickname = nickname;
            Util.headpic = headpic;
            Util.loginType = loginType;
            Util.city = city;

            startActivity(new Intent(this, HomeActivity01206.class));

            // The JSON with nickname, id and user_photo is built only when NetUtil reports a
            // network connection.
            if (NetUtil.getNetWorkState(this)) {
                // 当前有网

                JSONObject myJsonObject = new JSONObject();
                try {
                    myJsonObject.put("nickname", nickname);
                    myJsonObject.put("id", id);
                    myJsonObject.put("user_photo", headpic);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogDetect.send("01205", "openfire初始化  自动登录 ID : [" + Util.userid + "]");

            } else {
                // 没网不管
            }
        }
    }
}
