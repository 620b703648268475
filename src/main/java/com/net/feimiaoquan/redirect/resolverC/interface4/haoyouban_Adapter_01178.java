/*
 * Binds Member_feimiaoquan_01178 records to haoyouitem_01178 rows. Each row shows a one-based rank
 * number, nickname, site, mileage rounded to two decimals, and an image from the record's photo
 * field. getView reuses rows through a HolderView kept in each row's tag, fills in the text views
 * and starts an image load through ImageLoader. It also gives the row's clickable layout a
 * listener that opens Other_details196 with the record's id as friends_id. Rank numbers come from
 * list position, so the order of the list decides the ranking shown.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi") 
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class haoyouban_Adapter_01178 extends BaseAdapter {
    List<Member_feimiaoquan_01178> list1;// 数据源
    Context context;// 上下文
    HolderView holderview;
    Resources resources;
    Drawable drawable;

    /**
     * 适配器的构造函数，把上下文和数据源传递进来
     *
     * @param list 数据源
     * @param ctx  活动的上下文
     */
    public haoyouban_Adapter_01178(List<Member_feimiaoquan_01178> list, Context ctx) {
        list1 = list;
        context = ctx;
        // Resources are fetched once at construction, so the context has to be non-null here.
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
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No row to reuse: inflate one and cache its six child views in a holder stored as the
        // tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.haoyouitem_01178, null);
            holderview = new HolderView();
            holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
            holderview.numtext = (TextView) convertView.findViewById(R.id.numtext);
            holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holderview.site = (TextView) convertView.findViewById(R.id.site);
            holderview.mileage = (TextView) convertView.findViewById(R.id.mileage);
            holderview.linear_haoyouitem_click = (LinearLayout) convertView.findViewById(R.id.linear_haoyouitem_click);
            convertView.setTag(holderview);
        } else {
            // A reused row without a HolderView tag has its views looked up again and a new holder
            // attached, so the next reuse is fast.
            if (convertView.getTag() instanceof HolderView) {
                holderview = (HolderView) convertView.getTag();
            } else {
                holderview = new HolderView();
                LogDetect.send(LogDetect.DataType.specialType, "columnitem_01178", "适配器b");
                holderview = new HolderView();
                holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
                holderview.numtext = (TextView) convertView.findViewById(R.id.numtext);
                holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
                holderview.site = (TextView) convertView.findViewById(R.id.site);
                holderview.mileage = (TextView) convertView.findViewById(R.id.mileage);
                holderview.linear_haoyouitem_click = (LinearLayout) convertView.findViewById(R.id.linear_haoyouitem_click);
                convertView.setTag(holderview);
            }
        }

        LogDetect.send(LogDetect.DataType.specialType, "columnitem_01178", "适配器c");

        // Position is zero-based, so the first row shows 1 and the tenth shows 10.
        holderview.numtext.setText((position + 1) + "");

        holderview.nickname.setText(list1.get(position).getNickname());
        holderview.site.setText(list1.get(position).getSite());

        // Mileage must be numeric text, because Double.parseDouble throws NumberFormatException on
        // empty or non-numeric input. For example, "12.346" rounds to 12.35 and shows 12.35KM. A
        // value of "5" gives 5.0KM, because the double drops the second zero before concatenation.
        holderview.mileage.setText(getTwoDecimal(Double.parseDouble(list1.get(position).getMileage())) + "KM");
        // An empty photo cancels any pending load and clears the view so a reused row shows no
        // earlier picture; otherwise a full http/https URL is used as is and a bare name is joined
        // to the head-picture path.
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

        // Each bind replaces the previous listener. The new one captures the final position and
        // reads the list only on click, so the id sent belongs to whichever record then sits at
        // that position.
        holderview.linear_haoyouitem_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, Other_details196.class);
                mIntent.putExtra("friends_id", list1.get(position).getId());//传递friends_id
                context.startActivity(mIntent);
            }
        });
        return convertView;
    }

    class HolderView {
        private ImageView touxiang;
        private TextView numtext;
        private TextView nickname;
        private TextView site;
        private TextView mileage;
        private LinearLayout linear_haoyouitem_click;
    }

    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类


    // 保留两位小数
    private double getTwoDecimal(double num) {
        DecimalFormat Format = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        String yearString = Format.format(num);
        Double temp = Double.valueOf(yearString);
        return temp;
    }
}
