/*
 * Fills a GridView with shop items from a list of Member_01152. Each cell shows an image loaded
 * through Universal Image Loader, the item name, the price with a "元" suffix and the fb value with
 * a "飞币" suffix, so a price of 25 and an fb value of 300 read "25元" and "300飞币". Cells are
 * recycled through a HolderView kept in the view tag. Tapping a cell opens HzShopDetails_01196
 * with the item's id passed as the "shop_id" extra.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopDetails_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能:  飞米商城01152
 **/
public class feimiao_shopAdapter_01152 extends BaseAdapter {
    private Activity activity;
    private Context context;
    private GridView gridview;
    private List<Member_01152> articles;
    private DisplayImageOptions options;
    private Intent intent;
    private Bundle bundle;
    /**
     * Overwritten on every getView call; it refers only to the cell being bound.
     */
    private feimiao_shopAdapter_01152.HolderView holderView = null;

    /**
     * The grid arrives as listview and is stored in gridview. The options are built once and
     * reused for every image: they cache in memory and on disk and decode as RGB_565, at two bytes
     * per pixel.
     */
    public feimiao_shopAdapter_01152(Context context, GridView listview, List<Member_01152> articles) {
        this.context = context;
        this.gridview = listview;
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
        LogDetect.send(LogDetect.DataType.specialType, "tuiguang_Adapter_01152:", "适配器开始++++++++++");
        // A new cell is inflated only when none is recycled, and its looked-up views are kept in
        // the tag.
        if (convertView == null) {
            holderView = new feimiao_shopAdapter_01152.HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.shangpin_item_01152, null);
            holderView.photo = (ImageView) convertView.findViewById(R.id.photo);
            holderView.intro = (TextView) convertView.findViewById(R.id.intro);
            holderView.price = (TextView) convertView.findViewById(R.id.price);
            holderView.fb = (TextView) convertView.findViewById(R.id.fb);
            holderView.shop_ll = (LinearLayout) convertView.findViewById(R.id.shop_ll);

            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof feimiao_shopAdapter_01152.HolderView) {
                // A recycled cell's tag gives back the views found when that cell was first
                // inflated.
                holderView = (feimiao_shopAdapter_01152.HolderView) convertView.getTag();
            }
        }
        //图片
        ImageLoader.getInstance().displayImage(articles.get(position).getShop_image(), holderView.photo, options);
        //标题
        holderView.intro.setText(articles.get(position).getShop_name());
        //价格
        holderView.price.setText(articles.get(position).getShop_price()+"元");
        //飞币
        holderView.fb.setText(articles.get(position).getShop_fbprice()+"飞币");

        //点击
        holderView.shop_ll.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on each bind and replaces the one on a recycled cell, so the
            // captured position is the cell's current index.
            @Override
            public void onClick(View v) {
                // intent and bundle are fields rebuilt on each click, so nothing carries over from
                // an earlier tap.
                intent = new Intent();
                intent.setClass(context,HzShopDetails_01196.class);
                /*飞币商城详情*/
                bundle = new Bundle();
                // The details screen receives the value of getId under the key "shop_id".
                bundle.putString("shop_id", articles.get(position).getId());
                intent.putExtras(bundle);

                context.startActivity(intent);
            }
        });

        // The returned view is either the recycled one or the freshly inflated one, now filled for
        // this position.
        return convertView;
    }


    /**
     * Caches the five child views of one cell; shop_ll is the view that takes the tap.
     */
    class HolderView {
        private LinearLayout shop_ll;
        private ImageView photo;
        private TextView intro;
        private TextView price;
        private TextView fb;


    }


}
