/*
 * Fills a ListView with one row per my_runteam_details_01201A entry, showing the entry's photo,
 * nickname and total mileage. Rows are recycled through a HolderView stored as each row's tag.
 * Images load through the shared ImageLoader with memory and disk caching. Tapping a row's
 * tianjiahaoyou area starts Other_details196 with that entry's id. The list is the caller's own,
 * and every bind reads it by position.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Weekrunnumlist_Adapter_01201A extends BaseAdapter {
    /**
     * Holds the holder of the most recently bound row; getView reassigns it on every call, so it
     * carries no per-row state between calls.
     */
    private HolderView holderView = null;
    private List<my_runteam_details_01201A> articles;
    private TextView nickname;
    private LinearLayout paoyouxiangqing;
    private ImageView user_photo;
    private Context context;
    private Activity activity;
    private ListView listview;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    private Intent intent;

    public Weekrunnumlist_Adapter_01201A(Context c, ListView listview, Activity activity, List<my_runteam_details_01201A> runFriend_arts, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "RunFriends_list_Adapter_01201适配器: ", "RunFriends_list_Adapter_01201()");
        context = c;
        this.activity = activity;
        this.listview = listview;
        articles = runFriend_arts;
        requesetHandler = handler;
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory
        // for head photos at the cost of transparency.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // The count follows the caller's list directly; after that list changes,
        // notifyDataSetChanged must be called for the ListView to query it again.
        return articles.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem yields null and getItemId 0 for every position, so row data is reached only
        // through articles by position.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // A fresh row inflates the layout once and caches its child views in the tag; a recycled
        // row reads them back, avoiding findViewById on each bind.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.weekly_running_01201, null);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderView.totalmileage = (TextView) convertView.findViewById(R.id.totalmileage);
            holderView.tianjiahaoyou = (LinearLayout) convertView.findViewById(R.id.tianjiahaoyou);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }
        // A getUser_photo() that holds a full URL is used as is; a bare file name is added to the
        // fixed image path.
        ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() : "http://203.0.113.1:8090/img/imgheadpic/" + articles.get(position).getUser_photo(), holderView.user_photo, options);//头像
        holderView.nickname.setText(articles.get(position).getNickname());//昵称
        holderView.totalmileage.setText(articles.get(position).getTotalmileage());//总里程
        // The listener is set again on every bind, so a recycled row opens the entry for its
        // current position, not the one it first showed.
        holderView.tianjiahaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                intent = new Intent();
                intent.setClass(context, Other_details196.class);
                LogDetect.send(LogDetect.DataType.specialType, "跑友id: ", articles.get(position).getId());
                // The key "friends_id" must match the key the started activity reads.
                intent.putExtra("friends_id", articles.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Child views of one row, found once at inflation and kept in the row's tag.
     */
    class HolderView {
        private ImageView user_photo;//头像
        private TextView nickname;//昵称
        private TextView totalmileage;//总里程
        private LinearLayout tianjiahaoyou;
    }
}
