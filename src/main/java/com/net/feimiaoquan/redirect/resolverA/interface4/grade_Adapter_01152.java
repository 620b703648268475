/*
 * Lists Member_01152 entries in a ListView, each row showing nickname, avatar, site and the
 * distance text from getJuli. An avatar value that contains "http" is loaded as given; any other
 * value is appended to a fixed image base path. Tapping the RR layout opens Other_details196 with
 * the entry's id as the "friends_id" extra. Rows are recycled through a HolderView in the view
 * tag, and a recycled view without one is replaced by a fresh inflation.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Keeps no per-row selection or other state; every row is rebuilt from articles on each bind.
 */
public class grade_Adapter_01152 extends BaseAdapter {
    private Activity activity;
    private Context context;
    private ListView listview;
    private List<Member_01152> articles;
    private DisplayImageOptions options;
    /**
     * Overwritten on every getView call, so it refers only to the row being bound.
     */
    private grade_Adapter_01152.HolderView holderView = null;
    private Intent intent ;
    private Bundle bundle;
    private Handler handler;


    /**
     * articles is stored as given, so getCount and getView read whatever that list holds at the
     * time.
     */
    public grade_Adapter_01152(Context context, ListView listview, List<Member_01152> articles) {
        this.context = context;
        this.listview = listview;
        this.articles = articles;
        this.options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }


    @Override
    public int getCount() {
        return articles.size();
    }


    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogDetect.send(LogDetect.DataType.specialType, "grade_Adapter_01152:", "适配器开始++++++++++");
        // A new row is inflated only when none is recycled; its five views are looked up once and
        // kept in the tag.
        if (convertView == null) {
            holderView = new grade_Adapter_01152.HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.grade_item_01152, null);
            holderView.nick =  convertView.findViewById(R.id.nick);
            holderView.dizhi =  convertView.findViewById(R.id.dizhi);
            holderView.mile =  convertView.findViewById(R.id.mile);
            holderView.RR =  convertView.findViewById(R.id.RR);
            holderView.touxiang =  convertView.findViewById(R.id.touxiang);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof grade_Adapter_01152.HolderView) {
                holderView = (grade_Adapter_01152.HolderView) convertView.getTag();
            } else {
                // A recycled view whose tag is not a HolderView is dropped for a fresh inflation,
                // so holderView always matches the returned convertView.
                holderView = new grade_Adapter_01152.HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.grade_item_01152, null);
                holderView.nick =  convertView.findViewById(R.id.nick);
                holderView.dizhi =  convertView.findViewById(R.id.dizhi);
                holderView.mile =  convertView.findViewById(R.id.mile);
                holderView.RR =  convertView.findViewById(R.id.RR);
                holderView.touxiang =  convertView.findViewById(R.id.touxiang);
                convertView.setTag(holderView);
            }
        }
        //昵称
        holderView.nick.setText(articles.get(position).getNickname());
        // Logs the nickname that was just bound.
        LogDetect.send(LogDetect.DataType.specialType, "grade_Adapter_01152:", articles.get(position).getNickname());

        //头像
        if (articles.get(position).getPhoto().contains("http")){
            // getPhoto must not be null, since contains is called on it; a value that already
            // holds "http" is passed to the loader unchanged.
            ImageLoader.getInstance().displayImage(articles.get(position).getPhoto(), holderView.touxiang, options);
        }else {
            // A bare file name such as "a.jpg" is placed after the imgheadpic/ path segment and
            // then loaded.
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getPhoto(), holderView.touxiang, options);
        }

        //地址
        holderView.dizhi.setText(articles.get(position).getSite());
        //路程
        holderView.mile.setText(articles.get(position).getJuli());


        //点击
        holderView.RR.setOnClickListener(new View.OnClickListener() {
            // Each bind sets a new listener on RR, so a recycled row opens the entry at its
            // current position.
            @Override
            public void onClick(View v) {
                intent = new Intent();
                intent.setClass(context,Other_details196.class);
                // The id goes straight into the intent with putExtra, without a Bundle, under the
                // key "friends_id".
                intent.putExtra("friends_id" , articles.get(position).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * Public holder for one row's views; touxiang is a RoundImageView from the interface3 package.
     */
    class HolderView {
        public com.net.feimiaoquan.redirect.resolverA.interface3.RoundImageView touxiang;
        public RelativeLayout RR;
        public TextView nick;
        public TextView dizhi;
        public TextView mile;
    }
}
