/*
 * Binds a list of Member_feimiaoquan_01178 records to list rows, one inflated
 * city_runfriends_item_01178 row per record. The framework sizes and indexes the list through
 * getCount and getItem, then calls getView for each visible position. getView reuses rows by
 * keeping their child views in a HolderView stored as the row's tag. It then fills in last-landing
 * time, nickname, distance and mileage, and loads the record's image through the shared
 * ImageLoader. The list is held by reference, so the caller's changes show once the adapter is
 * asked to redraw.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("NewApi") 
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressWarnings("unused")
public class fmq_samecityrun_Adapter_01178 extends BaseAdapter {
    /**
     * Assigned by reference in the constructor and indexed by every position the adapter receives,
     * so it must not be null.
     */
    List<Member_feimiaoquan_01178> list1;// 数据源
    Context context;// 上下文
    /**
     * Holder of the row being bound right now; every getView call overwrites it, so it is only
     * meaningful within that call.
     */
    HolderView holderview;
    Resources resources;
    Drawable drawable;

    /**
     * 适配器的构造函数，把上下文和数据源传递进来
     *
     * @param list 数据源
     * @param ctx  活动的上下文
     */
    public fmq_samecityrun_Adapter_01178(List<Member_feimiaoquan_01178> list, Context ctx) {
        list1 = list;
        context = ctx;
        // Resources are read once here, so the context must be non-null when the adapter is built.
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return list1.size();
    }

    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the record if the
        // list is reordered.
        return position;
    }

    @SuppressLint("NewApi") 
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse: inflate one, look up its child views
        // once and keep them in the tag so later reuse skips findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_runfriends_item_01178, null);
            holderview = new HolderView();
            holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
            holderview.lasttime = (TextView) convertView.findViewById(R.id.lasttime);
            holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderview.juli = (TextView) convertView.findViewById(R.id.juli);
            holderview.mileage = (TextView) convertView.findViewById(R.id.mileage);

            convertView.setTag(holderview);
        } else {
            // A reused row whose tag is not a HolderView has its child views looked up again, and
            // a new holder is attached so its next reuse takes the fast path.
            if (convertView.getTag() instanceof HolderView) {
                holderview = (HolderView) convertView.getTag();
            } else {
                holderview = new HolderView();
                LogDetect.send(LogDetect.DataType.specialType, "columnitem_01178", "适配器b");
                holderview = new HolderView();
                holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
                holderview.lasttime = (TextView) convertView.findViewById(R.id.lasttime);
                holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
                holderview.juli = (TextView) convertView.findViewById(R.id.juli);
                holderview.mileage = (TextView) convertView.findViewById(R.id.mileage);
                convertView.setTag(holderview);
            }
        }
        LogDetect.send(LogDetect.DataType.specialType, "columnitem_01178", "适配器c");

        LogDetect.send(LogDetect.DataType.specialType, "columnitem_01178", position);


        holderview.lasttime.setText(list1.get(position).getLastlandingtime());

        holderview.nickname.setText(list1.get(position).getNickname());
        // Distance gets a fixed prefix and a KM suffix; a getJuli value of 3.2 displays as
        // 距离大约为：3.2KM.
        holderview.juli.setText("距离大约为：" + list1.get(position).getJuli() + "KM");
        holderview.mileage.setText(list1.get(position).getMileage());

        // An empty photo name cancels any pending load and clears the image, so a reused row
        // neither keeps nor later receives the previous record's picture.
        if (!"".equals(list1.get(position).getUser_photo())) {
            if (list1.get(position).getUser_photo().contains("http://") || list1.get(position).getUser_photo().contains("https://")) {
                ImageLoader.getInstance().displayImage(list1.get(position).getUser_photo(), holderview.touxiang, options);
            } else {
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090" + "/img/imgheadpic/" + list1.get(position).getUser_photo(), holderview.touxiang, options);

            }
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holderview.touxiang);
            holderview.touxiang.setImageDrawable(null);
        }

        return convertView;
    }

    class HolderView {
        private ImageView touxiang;
        private TextView lasttime;
        private TextView nickname;
        private TextView juli;
        private TextView mileage;
    }

    /**
     * Display settings handed to every displayImage call in getView.
     */
    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
}
