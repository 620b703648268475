/*
 * Shows the signed-in user's running shoes. Each onResume() starts a "myshoes" query on a new
 * thread with the user id. Its reply, posted with what 210 to requestHandler, replaces the list
 * and adapter and toggles the empty-state text. Because the query runs on every resume, coming
 * back from adding or deleting a shoe shows the new list without extra wiring. The back row
 * finishes the screen, and the add button opens the shoe search.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface4.my_shoes_Adapter_01182;

import java.util.ArrayList;

/**
 * 我的跑鞋：列出当前用户的跑鞋（"myshoes"，回 210），点一双进入跑鞋详情（适配器里打开 Shoes_details_01196A）；
 * “添加跑鞋”进入跑鞋搜索 sousuopaoxie_01182。每次回到本页都重新请求，添加/删除后列表即更新。
 */
public class My_shoes196 extends Activity implements View.OnClickListener {
    private ListView listview;
    private LinearLayout return_linear;
    private TextView add_shoes;
    private TextView no_shoes;
    private my_shoes_Adapter_01182 adapter;
    private ArrayList<Member_feimiaoquan_01182> list;

    /**
     * Created on the main thread along with the Activity, so the no-argument constructor binds it
     * to the main looper and the reply is handled where views may be changed.
     */
    public Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 210) {
                list = (ArrayList<Member_feimiaoquan_01182>) msg.obj;
                // A null reply becomes an empty list so the size checks below still work and the
                // empty text shows.
                if (list == null) {
                    list = new ArrayList<>();
                }
                LogDetect.send(LogDetect.DataType.specialType, "My_shoes196: ", list.size());
                // A fresh adapter is set for each reply instead of updating the old one.
                adapter = new my_shoes_Adapter_01182(list, My_shoes196.this);
                listview.setAdapter(adapter);
                // The empty-state text shows only when there are no shoes.
                no_shoes.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
        setContentView(R.layout.my_shoes_196);
        listview = (ListView) findViewById(R.id.listview);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        add_shoes = (TextView) findViewById(R.id.add_shoes);
        add_shoes.setOnClickListener(this);
        no_shoes = (TextView) findViewById(R.id.no_shoes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Util.userid is read at each resume, so the query always uses the current login.
        String[] params = {Util.userid};
        UsersThread_feimiaoquan_01182 usersThread = new UsersThread_feimiaoquan_01182("myshoes", params, requestHandler);
        new Thread(usersThread.runnable.get()).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.add_shoes:
                startActivity(new Intent(this, sousuopaoxie_01182.class));
                break;
        }
    }
}
