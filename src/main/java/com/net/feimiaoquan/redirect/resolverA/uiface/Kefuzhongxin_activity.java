/*
 * Shows help categories in a grid and opens the question list of a tapped category. onCreate binds
 * an initially empty adapter, then starts a background request whose result comes back to the
 * handler. The handler swaps in the returned list, and the adapter reads the list field at call
 * time, so it redraws from it. The item click and getView both index that same field, so they
 * always see the current list.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wentizhongxin;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 客服中心：列出问题分类（"wenti_runtearm"，参数：用户 id，回 201），点一个分类打开该类的热点问题
 * Wenti_activity（extra "leimu" 为分类名）。
 */
public class Kefuzhongxin_activity extends Activity implements View.OnClickListener {

    private LinearLayout return_linear;
    private GridView grid_wenti;
    /**
     * Starts empty, so the grid shows nothing until the request answers.
     */
    private ArrayList<Bean_wentizhongxin> list = new ArrayList<>();
    /**
     * An inner class that reads list whenever it is asked, so reassigning list in the handler
     * needs no new adapter.
     */
    private final WentiAdapter adapter = new WentiAdapter();

    /**
     * Built on the UI thread as the activity is constructed, so handleMessage runs there and may
     * touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 201 && msg.obj != null) {
                // The reply replaces the list rather than being merged into it. Messages with
                // another code or a null payload leave the grid unchanged.
                list = (ArrayList<Bean_wentizhongxin>) msg.obj;
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kefuzhongxin_activity196);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        grid_wenti = (GridView) findViewById(R.id.grid_wenti);
        grid_wenti.setAdapter(adapter);
        grid_wenti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Kefuzhongxin_activity.this, Wenti_activity.class);
                // The position is valid for this list because the grid's rows are produced from
                // the same field.
                intent.putExtra("leimu", list.get(position).getClassifyName());
                startActivity(intent);
            }
        });
        // Runs on a new thread. The handler is passed in so the result can come back to the UI
        // thread.
        UsersThread_01206_1 usersThread = new UsersThread_01206_1("wenti_runtearm", new String[]{Util.userid}, handler);
        new Thread(usersThread.runnable).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.return_linear) {
            finish();
        }
    }

    private class WentiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows. Inflating against parent without attaching gives the row the
            // grid's layout parameters.
            if (convertView == null) {
                convertView = LayoutInflater.from(Kefuzhongxin_activity.this).inflate(R.layout.item_kefuzhongxin196, parent, false);
            }
            Bean_wentizhongxin bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.classify_name)).setText(bean.getClassifyName());
            String img = bean.getClassifyImg();
            // No load is started when the image is null or empty. A value containing "http" is
            // used as is; otherwise it is a path under Util.HeadImgUrl, so "a.png" becomes
            // Util.HeadImgUrl + "a.png".
            if (img != null && !img.equals("")) {
                ImageLoader.getInstance().displayImage(img.contains("http") ? img
                        : Util.HeadImgUrl + img, (ImageView) convertView.findViewById(R.id.classify_img));
            }
            return convertView;
        }
    }
}
