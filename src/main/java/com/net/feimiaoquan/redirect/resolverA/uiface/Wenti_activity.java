/*
 * Lists the questions for the one category passed in the intent extra "leimu". onCreate finds the
 * views, then getData runs UsersThread_01206_1 on a new thread. Its reply reaches handler as
 * message 200 carrying the list, which is shown through Adapter_Kefuzhongxin_wenti. The same
 * category string is used as the screen title.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuzhongxin_wenti;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Kefuzhongxin_wenti;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;

public class Wenti_activity extends Activity implements View.OnClickListener {
    private LinearLayout return_linear;
    private ListView listView_redian;
    private TextView tv_title;

    private String leimu;  //分类

    private ArrayList<Bean_kefuzhongxin_wenti> list; //list数据 adapter适配器需要使用

    /**
     * The handler is built when the activity is instantiated, so its callback runs on that
     * thread's looper and can touch the views. Returning false lets Handler.handleMessage run
     * afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 200) {
                list = (ArrayList<Bean_kefuzhongxin_wenti>) msg.obj;
                // A null or empty reply leaves the ListView without an adapter, so the list stays
                // blank.
                if(list!=null && list.size()!=0){
                    listView_redian.setAdapter(new Adapter_Kefuzhongxin_wenti(list,Wenti_activity.this));
                }

            }
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenti_activity196);

        Intent intent = getIntent();
        leimu = intent.getStringExtra("leimu");
        // initView must come first because initData writes to tv_title, which initView looks up.
        initView();
        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        getData();//联网请求数据
        tv_title.setText(leimu); //将热点名字设置到标题
    }

    /**
     * 联网请求相应的数据
     */
    private void getData() {
        final String mode = "redian_runtearm";
        // The first parameter is a fixed key and the second is the category read from the intent.
        final String[] params = {"service_hotspot", leimu};
        final UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, handler);
        final Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * 查找控件，并且添加监听
     */
    private void initView() {
        listView_redian = findViewById(R.id.listView_redian_1);

        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        tv_title = findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();// 返回上级界面
                break;
            default:
        }
    }
}
