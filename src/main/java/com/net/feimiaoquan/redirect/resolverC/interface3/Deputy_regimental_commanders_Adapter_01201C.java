/*
 * Binds a list of run-team member records to rows of the deputy-commanders layout, one row per
 * record. Each row shows the member's head photo, loaded through Universal Image Loader, along
 * with the nickname and the mileage followed by KM. getView reuses recycled rows through a
 * HolderView stored as the row tag and sets a fresh click listener on every bind. A tap opens the
 * detail screen for the member the row shows now, unless that member's id matches Util.userid.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Deputy_regimental_commanders_Adapter_01201C extends BaseAdapter {

    private List<runteam_members_01201C> articles;
    private HolderView holderView = null;
    private Context context;
    private Intent intent;                        //意图
    private Activity activity;
    private ListView listview;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    private int m;
    private PopupWindow popupWindow;

    public Deputy_regimental_commanders_Adapter_01201C(Context context, ListView mlistview, Activity mactivity, List<runteam_members_01201C> articles, Handler requesetHandler) {

        LogDetect.send(LogDetect.DataType.specialType, "Deputy_regimental_commanders_Adapter_01201C适配器: ", "Deputy_regimental_commanders_Adapter_01201C()");

        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        // Images are cached in memory and on disc and decoded as RGB_565, two bytes per pixel
        // instead of four, so scrolling back to an avatar avoids a reload and uses less memory.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
                .build();

    }

    public int getCount() {
        // The size is read on every call, so members added to the same list object show up once
        // the adapter is notified.
        return this.articles.size();
    }

    public Object getItem(int position) {
        return articles.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available: a new one is inflated and its
        // child views are cached in a HolderView tag, so later binds skip findViewById.
        if (null == convertView) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.deputy_regimental_commanders_01201, null);
            holderView.touxiang= (ImageView) convertView.findViewById(R.id.touxiang);
            holderView.nicheng= (TextView) convertView.findViewById(R.id.nicheng);
            holderView.total= (TextView) convertView.findViewById(R.id.total);
            holderView.futuanzhang= (LinearLayout) convertView.findViewById(R.id.futuanzhang);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }

        // A photo value containing http is used unchanged as a full URL; any other value is
        // treated as a file name and appended to the server's head-picture folder, so a.jpg
        // becomes that folder path plus a.jpg.
        ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() : "http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getUser_photo(), holderView.touxiang, options);
        holderView.nicheng.setText(articles.get(position).getNickname());
        holderView.total.setText(articles.get(position).getMileage()+" KM");


        // The listener is replaced on each bind because the row may be recycled from another
        // position; the captured final position makes the tap act on the record bound now.
        holderView.futuanzhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the member whose id equals Util.userid does nothing; for anyone else
                // that id is sent as the friends_id extra.
                if (!Util.userid.equals(articles.get(position).getId())){
                    intent = new Intent();
                    intent.setClass(context, Other_details196.class);
                    LogDetect.send(LogDetect.DataType.specialType, "运动团成员id: ", articles.get(position).getId());
                    intent.putExtra("friends_id", articles.get(position).getId());
                    context.startActivity(intent);
                }


            }
        });

        return convertView;
    }


    class HolderView {

        private ImageView touxiang;
        private TextView nicheng;
        private TextView total;
        private LinearLayout futuanzhang;

    }
}
