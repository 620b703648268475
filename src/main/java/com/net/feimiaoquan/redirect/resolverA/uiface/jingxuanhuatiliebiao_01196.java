/*
 * Shows a list screen that requests its data on a background thread and fills a ListView when the
 * reply comes back. onCreate wires the back button and the list, then calls huati(). huati() hands
 * the mode "hot_title_search", Util.userid and "1" to UsersThread_01152A together with handler.
 * handler runs on the main thread and turns a message whose what is 1963 into an adapter for
 * huati_listview.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152A;
import com.net.feimiaoquan.redirect.resolverA.interface4.Huati_item_Adapter_01196;

import java.util.ArrayList;

public class jingxuanhuatiliebiao_01196 extends Activity implements View.OnClickListener {

    private LinearLayout back;
    private ListView huati_listview;
    private Huati_item_Adapter_01196 huati_item_adpter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.huati_liebiao196);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        huati_listview = (ListView) findViewById(R.id.huati_listview);
        huati();
    }
    private void huati(){
        String mode = "hot_title_search"; //访问方法
        String[]  param = {Util.userid,"1"}; //参数数组
        //初始化类
        UsersThread_01152A usersThread = new UsersThread_01152A(mode, param, handler);
        //打开线程;
        final Thread thread = new Thread(usersThread.runnable);
        // The thread is not kept anywhere, so nothing here stops it once the screen finishes; its
        // result can only reach the UI through handler.
        thread.start();
    }
    /**
     * Field initialisation happens on the main thread before onCreate, so handler is already set
     * when huati() passes it on. The no-argument constructor binds it to that thread, so
     * handleMessage may touch the ListView.
     */
    private Handler handler = new Handler() {
        //重写系统的消息处理机制;
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 1963) {
                ArrayList<Member_01196A> list = (ArrayList<Member_01196A>) msg.obj;
                {
                    // A null payload only shows a toast and leaves the list without an adapter. An
                    // empty list still gets an adapter and simply shows no rows.
                    if (list == null) {
                        Toast.makeText(jingxuanhuatiliebiao_01196.this, "集合为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each reply builds a new adapter instead of updating the old one, and this
                    // same handler is passed into it.
                    huati_item_adpter = new Huati_item_Adapter_01196(jingxuanhuatiliebiao_01196.this, handler, list);
                    huati_listview.setAdapter(huati_item_adpter);
                }
            }
        }
    };

    /**
     * Sets the list height so every row fits at once. For example, three rows measuring 100 px
     * each with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Both specs being 0 means MeasureSpec.UNSPECIFIED, so each row reports its natural
            // height whatever the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1. Math.max keeps the divider term at 0
        // for an empty adapter instead of subtracting one divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.invalidate();
    }


    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, and tapping it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
