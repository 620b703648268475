/*
 * Binds a list of Member_feimiaoquan_01182 items to ListView rows inflated from
 * jiaoyijilu_item_01182. Each row shows an image fetched from a fixed server folder plus the
 * item's type, time and getRe_money text. The constructor stores the list and builds one set of
 * image options, and getCount, getItem and getView then read that same list by position. getView
 * creates a row and its HolderView on first use, reuses both when the ListView recycles a row, and
 * always rebinds all four views.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

@SuppressLint("NewApi")
@TargetApi(16)
public class feimiao_jiaoyijilv_Adapter_01182 extends  BaseAdapter{

    /**
     * Held by reference, not copied, so every count and bind reads the caller's current list.
     */
    private ArrayList<Member_feimiaoquan_01182> list;
    /**
     * Shared across calls: each getView overwrites it with the holder of the row being bound.
     */
    private HolderView holderView = null;
    private Activity activity;
    private Context context;
    private ListView listview;
    private PopupWindow popupWindow;
    private int m;
    protected Handler requesetHandler;
    /**
     * One option set is reused by every image request: it caches in memory and on disk and decodes
     * as RGB_565, which takes two bytes per pixel and drops alpha.
     */
    private DisplayImageOptions options;
    /**
     * list.size() is read for logging before anything is stored, so a null list throws
     * NullPointerException here.
     */
    public feimiao_jiaoyijilv_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list, Context context) {
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_jiaoyijilv适配器: ", list.size());
        this.context = context;
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_jiaoyijilv适配器: ", this.context);
        this.list = list;
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_jiaoyijilv适配器: ", list);
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_jiaoyijilv适配器: ", this.list);
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_jiaoyijilv适配器: ", list.size());
        this.requesetHandler  = requesetHandler;
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }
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
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // With no recycled row to reuse, inflate one, look up its views once and keep them in the
        // tag for later reuse.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.jiaoyijilu_item_01182, null);
            holderView.rechargeimg = (ImageView) convertView
                    .findViewById(R.id.rechargeimg);


            LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getRe_time());
            holderView.type = (TextView) convertView.findViewById(R.id.type);
            LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getType());
            holderView.time = (TextView) convertView
                    .findViewById(R.id.time);
            LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getRe_time());
            holderView.jine = (TextView) convertView.findViewById(R.id.jine);
            LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getRe_money());
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }

        // Runs for new and recycled rows alike; the file name from getRechargeimg is appended to
        // the folder path as it is.
        ImageLoader.getInstance().displayImage(
                "http://203.0.113.10:9000/img/imgheadpic/"+list.get(position).getRechargeimg() , holderView.rechargeimg,
                options);


        // Text is set on each call because a recycled row still shows the previous item's values.
        holderView.jine.setText(list.get(position).getRe_money());
        LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getRe_money());
        holderView.time.setText(list.get(position).getRe_time());
        LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getRe_time());
        holderView.type.setText(list.get(position).getType());
        LogDetect.send(LogDetect.DataType.specialType,"Adapter_01182: ", list.get(position).getType());


        return convertView;
    }


    class HolderView {

        private TextView time;
        private TextView jine;
        private ImageView rechargeimg;
        private TextView type;
    }

}
