/*
 * Shows a clause page in a WebView. onCreate sends search_clause on a background thread, with the
 * name and type read from the intent. requestHandler receives the reply on the main thread and
 * loads it when it looks like a web address; otherwise it shows a toast.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;

/**
 * 协议/说明页（注册协议、充值协议等）：extra "lunbotu_id" 是协议名，"dizhileiixng" 是地址类型；
 * 先用 "search_clause"（参数：协议名、地址类型）向服务器要该协议页面的地址（应答 200，原样字符串），再在 WebView 中打开。
 */
public class Activity_lunbotu_web196_2 extends Activity implements View.OnClickListener {

    private LinearLayout fanhui;
    private WebView activity_web;
    private TextView tv_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_01152);
        activity_web = (WebView) findViewById(R.id.activity_photo);
        fanhui = (LinearLayout) findViewById(R.id.fanhui);
        fanhui.setOnClickListener(this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        // The title is the clause name itself, exactly as given in the intent.
        tv_name.setText(clauseName());

        // Order matters: name first, then type.
        String[] params = {clauseName(), clauseType()};
        // The reply comes back to requestHandler with what 200 and the address as obj.
        UsersThread_01152 usersThread = new UsersThread_01152("search_clause", params, requestHandler);
        new Thread(usersThread.runnable).start();
    }

    /**
     * 协议名
     */
    protected String clauseName() {
        // Read on each call, and onCreate calls it twice; a subclass may override it to take the
        // name from somewhere other than the intent.
        return getIntent().getStringExtra("lunbotu_id");
    }

    /**
     * 地址类型
     */
    protected String clauseType() {
        return getIntent().getStringExtra("dizhileiixng");
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch the WebView.
     */
    @SuppressLint("HandlerLeak")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Other what codes are ignored, which leaves the page blank with no message.
                case 200:
                    String url = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Activity_lunbotu_web196_2 协议地址:", url);
                    // 应答为空或不是网址时页面保持空白
                    if (url != null && url.trim().startsWith("http")) {
                        activity_web.loadUrl(url.trim());
                    } else {
                        Toast.makeText(Activity_lunbotu_web196_2.this, "未找到该地址", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }
    }
}
