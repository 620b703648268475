/*
 * Shows a competition's introduction page in a WebView and decides from the launching intent
 * whether a registration entry is offered. onCreate reads the competition id and status extras,
 * shows at most one of the two status layouts, then starts a background request with mode
 * "search_h5" whose handler loads the page once message 204 arrives. Tapping the visible
 * registration layout opens the registration screen for the same competition, and the back layout
 * closes this one.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;

public class Activity_web_01152 extends Activity implements View.OnClickListener {

    private WebView activity_web;
    private LinearLayout fanhui;//返回
    private RelativeLayout yincang,xianshi;
    private Context context;
    /**
     * Read in onCreate and reused in three places: the background request, the page URL built in
     * the handler, and the extra passed to the registration screen.
     */
    String competitionId = "";
    String status = "";
    String registrationStatus = "";
    String is_baoming = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.activity_web_01152);
        activity_web = (WebView) findViewById(R.id.activity_photo);
        fanhui = (LinearLayout) findViewById(R.id.fanhui);
        fanhui.setOnClickListener(this);
        yincang = (RelativeLayout) findViewById(R.id.yincang);
        xianshi = (RelativeLayout) findViewById(R.id.xianshi);
        xianshi.setOnClickListener(this);

        competitionId = getIntent().getStringExtra("saishi_id");
        status = getIntent().getStringExtra("zhuangtai");
        registrationStatus = getIntent().getStringExtra("baomingzhuangtai");
        is_baoming = getIntent().getStringExtra("is_baoming");
        // An is_baoming of "1" hides both layouts. Otherwise the status text picks one: "报名中"
        // shows only xianshi, the clickable entry, and any other text shows only yincang.
        if(is_baoming.equals("1")){
            yincang.setVisibility(View.GONE);
            xianshi.setVisibility(View.GONE);
        }else {
            if(registrationStatus.equals("报名中")){
                yincang.setVisibility(View.GONE);
                xianshi.setVisibility(View.VISIBLE);
            }else {
                yincang.setVisibility(View.VISIBLE);
                xianshi.setVisibility(View.GONE);
            }
        }

        String mode="search_h5";
        String[] params = {competitionId};
        // Passing the handler makes the worker thread report back through it, so the WebView is
        // only touched from that callback.
        UsersThread_01152 usersThread = new UsersThread_01152(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    @SuppressLint("HandlerLeak")
    private Handler requestHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            // Only code 204 triggers loading the introduction page; any other code leaves the
            // WebView empty.
            switch (msg.what) {
                case 204:
                    activity_web.loadUrl("http://203.0.113.1:8090/uiface/ar01216?p0=A-user-search&p1=competition_intro_search&p2="+competitionId);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui://返回
                finish();
                break;
            case R.id.xianshi://显示报名按钮
                // Only the competition id is forwarded; the status extras are not passed on.
                Intent intent = new Intent();
                intent.putExtra("saishi_id",competitionId);
                intent.setClass(context, Activity_saishi_baoming196.class);
                context.startActivity(intent);
                break;
        }

    }
}
