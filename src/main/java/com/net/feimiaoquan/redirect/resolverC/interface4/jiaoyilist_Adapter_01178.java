/*
 * Shows transaction records as jiaoyijilu_item_01182 rows with amount, time, type and, on some
 * rows, a month heading. The type string given to the constructor decides the type column. When it
 * is 全部, each record shows its own type; otherwise every row shows that string. getView reuses
 * rows through a HolderView stored in each row's tag. When a record's getXianoryin is "1", getView
 * turns the two month digits of its time into Chinese numerals via yuefen to build the heading.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class jiaoyilist_Adapter_01178 extends BaseAdapter {
    private List<Member_feimiaoquan_01178> articles;
    private Context context;
    private HolderView holderView = null;
    private Activity activity;
    private ListView listview;
    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
    /**
     * Scratch fields overwritten on each bind: yuefen writes chineseMonth and getView writes
     * monthText, so their values only hold for the current call.
     */
    private String monthText = "";
    private String chineseMonth = "";
    private String type = "";

    public jiaoyilist_Adapter_01178(Context context,
                                    List<Member_feimiaoquan_01178> articles, String ty) {

        this.context = context;
        this.articles = articles;
        this.type = ty;

        options = new DisplayImageOptions.Builder().cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565) // 图片解码类型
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
        LogDetect.send(LogDetect.DataType.specialType, "jiaoyijilu_item_01182:", "适配器开始++++++++++");
        if (convertView == null) {
            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.jiaoyijilu_item_01182, null);
            holderView.nowyue = (TextView) convertView.findViewById(R.id.nowyue);
            // The time view's id comes from the com.yalantis.ucrop library's R class rather than
            // the app's, so the lookup finds a view only if the layout uses that id.
            holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
            holderView.jine = (TextView) convertView.findViewById(R.id.jine);
            holderView.type = (TextView) convertView.findViewById(R.id.type);

            convertView.setTag(holderView);
        } else {
            // A reused row without a HolderView tag is dropped and a new one inflated, so the view
            // returned differs from the one passed in.
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            } else {
                holderView = new HolderView();
                convertView = LayoutInflater.from(context).inflate(R.layout.jiaoyijilu_item_01182, null);
                holderView.nowyue = (TextView) convertView.findViewById(R.id.nowyue);
                holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
                holderView.jine = (TextView) convertView.findViewById(R.id.jine);
                holderView.type = (TextView) convertView.findViewById(R.id.type);

                convertView.setTag(holderView);
            }
        }
        holderView.jine.setText(articles.get(position).getArrive() + "");
        holderView.time.setText(articles.get(position).getJiaoyi_time() + "");

        // Under the 全部 filter each record shows its own type; under any other filter, every row is
        // labelled with the filter text itself.
        if ("全部".equals(type)) {
            holderView.type.setText(articles.get(position).getJiaoyi_type() + "");
        } else {
            holderView.type.setText(type);
        }

        // getXianoryin must not return null, since equals is called on its result. Only "1" shows
        // the heading; any other value hides it, which also resets a reused row.
        if (articles.get(position).getXianoryin().equals("1")) {
            holderView.nowyue.setVisibility(View.VISIBLE);

            // substring(5, 7) takes the sixth and seventh characters, which hold the month when
            // the time text is laid out as a four-digit year, a separator, then a two-digit month.
            // A string shorter than seven characters throws StringIndexOutOfBoundsException.
            monthText = yuefen(articles.get(position).getJiaoyi_time().toString().substring(5, 7));

            LogDetect.send(LogDetect.DataType.specialType, "jiaoyijilu_item_01182:", monthText);//说明加载了

            holderView.nowyue.setText(monthText + "月");

        } else {
            holderView.nowyue.setVisibility(View.GONE);
        }

        return convertView;
    }

    class HolderView {
        private TextView nowyue;
        private TextView time;
        private TextView jine;
        private TextView type;
    }

    /**
     * Maps "01" through "12" onto Chinese numerals; "07" gives 七 and "11" gives 十一. Any other
     * text, such as "7" without its leading zero, matches no branch. In that case the method
     * returns whatever chineseMonth held from the previous call, or an empty string the first
     * time.
     */
    private String yuefen(String yue) {
        if (yue.equals("01")) {
            chineseMonth = "一";
        } else if (yue.equals("02")) {
            chineseMonth = "二";
        } else if (yue.equals("03")) {
            chineseMonth = "三";
        } else if (yue.equals("04")) {
            chineseMonth = "四";
        } else if (yue.equals("05")) {
            chineseMonth = "五";
        } else if (yue.equals("06")) {
            chineseMonth = "六";
        } else if (yue.equals("07")) {
            chineseMonth = "七";
        } else if (yue.equals("08")) {
            chineseMonth = "八";
        } else if (yue.equals("09")) {
            chineseMonth = "九";
        } else if (yue.equals("10")) {
            chineseMonth = "十";
        } else if (yue.equals("11")) {
            chineseMonth = "十一";
        } else if (yue.equals("12")) {
            chineseMonth = "十二";
        }
        return chineseMonth;
    }
}
