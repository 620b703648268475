/*
 * ListView adapter for a shoe's usage records: each row shows one record's end time, mileage and
 * duration, and rows flagged as the first of a month also show a header with the month number, the
 * month's total mileage and its record count. Rows reuse convert views through a HolderView stored
 * as the view tag.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01168;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class Shoes_Adapter_01168 extends BaseAdapter {

    private Context context;
    private ListView listview;
    private List<Member_01168> articles;
    private Activity activity;
    private DisplayImageOptions options;
    /**
     * Shared across getView calls and overwritten on each one; it only ever points at the holder
     * of the row being bound.
     */
    private HolderView holderView = null;
    private String lastMonth = "";
    /**
     * Written only by yuefen, so it keeps that method's last result between calls.
     */
    private String chineseMonth = "";

    public Shoes_Adapter_01168(Context context, ListView mlistview, List<Member_01168> mlist) {
        this.context = context;
        this.listview = mlistview;
        this.articles = mlist;
        // Images are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
        // pixel.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }


    @Override
    public int getCount() {
        // articles must not be null; the list is held by reference, not copied.
        return this.articles.size();

    }

    @Override
    public Object getItem(int position) {
        return this.articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        com.net.feimiaoquan.classroot.interface4.LogDetect.send(com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType, "apply_Adapter_01152:", "适配器开始++++++++++");

        // A fresh row is inflated when there is no view to reuse or the reused view's tag is not a
        // HolderView; otherwise the stored holder is taken back.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.shoes_use_recordlist_01168, null);

            holderView.monthView = (TextView) convertView.findViewById(R.id.yue);
            holderView.licheng = (TextView) convertView.findViewById(R.id.licheng);
            holderView.jilu = (TextView) convertView.findViewById(R.id.jilu);
            holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
            holderView.licheng_item = (TextView) convertView.findViewById(R.id.licheng_item);
            holderView.licheng_time = (TextView) convertView.findViewById(R.id.licheng_time);
            holderView.item_top = (LinearLayout) convertView.findViewById(R.id.item_top);
            holderView.item_bottom = (RelativeLayout) convertView.findViewById(R.id.item_bottom);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            } else {
                holderView = new HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.shoes_use_recordlist_01168, null);
                holderView.monthView = (TextView) convertView.findViewById(R.id.yue);
                holderView.licheng = (TextView) convertView.findViewById(R.id.licheng);
                holderView.jilu = (TextView) convertView.findViewById(R.id.jilu);
                holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
                holderView.licheng_item = (TextView) convertView.findViewById(R.id.licheng_item);
                holderView.licheng_time = (TextView) convertView.findViewById(R.id.licheng_time);
                holderView.item_top = (LinearLayout) convertView.findViewById(R.id.item_top);
                holderView.item_bottom = (RelativeLayout) convertView.findViewById(R.id.item_bottom);
                convertView.setTag(holderView);
            }
        }


        // These default texts are overwritten below when the row is a month header, so the order
        // matters.
        holderView.licheng.setText(articles.get(position).getMileage() + "");
        holderView.jilu.setText(articles.get(position).getRecord() + "");

        // getXianoryin must be non-null; "1" marks a month-header row, and any other value hides
        // the header.
        if (articles.get(position).getXianoryin().equals("1")) {

            holderView.item_top.setVisibility(View.VISIBLE);
            // end_time needs at least seven characters; in yyyy-MM-dd form, substring(5,7) picks
            // the two month digits at indices 5 and 6, e.g. "07".
            lastMonth = articles.get(position).getEnd_time().toString().substring(5,7);
            holderView.monthView.setText(articles.get(position).getEnd_time().toString().substring(5,7));
            holderView.licheng.setText(articles.get(position).getTotal_mile() + "");
            holderView.jilu.setText(articles.get(position).getRecord() + "条记录");
        } else {

            holderView.item_top.setVisibility(View.GONE);
        }

        // The bottom part is filled for every row, header or not.
        holderView.time.setText(articles.get(position).getEnd_time() + "");
        holderView.licheng_item.setText(articles.get(position).getMileage() + "");
        holderView.licheng_time.setText(articles.get(position).getTime() + "");



        return convertView;

    }

    /**
     * 转换成中文月份
     */
    private String yuefen(String yue){

        // Matches only two-digit strings "01" to "12", e.g. "07" gives "七"; "7" or "13" matches
        // nothing and returns the previous result, or "" before any match. yue must be non-null.
        if (yue.equals("01")) {

            chineseMonth = "一";

        }else if (yue.equals("02")) {

            chineseMonth = "二";

        }else if (yue.equals("03")) {

            chineseMonth = "三";

        }else if (yue.equals("04")) {

            chineseMonth = "四";

        }else if (yue.equals("05")) {

            chineseMonth = "五";

        }else if (yue.equals("06")) {

            chineseMonth = "六";

        }else if (yue.equals("07")) {

            chineseMonth = "七";

        }else if (yue.equals("08")) {

            chineseMonth = "八";

        }else if (yue.equals("09")) {

            chineseMonth = "九";

        }else if (yue.equals("10")) {

            chineseMonth = "十";

        }else if (yue.equals("11")) {

            chineseMonth = "十一";

        }else if (yue.equals("12")) {

            chineseMonth = "十二";

        }

        return chineseMonth;
    }


    /**
     * Caches the row's looked-up views so findViewById runs only when a row is inflated.
     */
    class HolderView {
        private TextView monthView, licheng, jilu, licheng_item, time, licheng_time;
        private LinearLayout item_top;
        private RelativeLayout item_bottom;

    }
}
