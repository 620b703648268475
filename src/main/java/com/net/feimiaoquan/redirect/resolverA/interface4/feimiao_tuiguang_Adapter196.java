/*
 * Fills a GridView with promoted items from a list of Member_01196A. Each cell shows an image
 * loaded through Universal Image Loader, the required count from getRequire_num and the item name.
 * Cells use the feimiao_tuiguang_item196 layout and are recycled through a HolderView kept in the
 * view tag. Tapping the shop_ll image opens feimiao_tuiguangShopDetails196 with getIds passed as
 * the "shop_id" extra.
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
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_tuiguangShopDetails196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能:  热门推广
 **/
public class feimiao_tuiguang_Adapter196 extends BaseAdapter {
    private Activity activity;
    private Context context;
    private GridView gridview;
    private List<Member_01196A> articles;
    private DisplayImageOptions options;
    private Intent intent;
    private Bundle bundle;
    /**
     * Overwritten on every getView call, so it refers only to the cell being bound.
     */
    private HolderView holderView = null;

    /**
     * The options are built once and shared by every cell's image load, with memory and disk
     * caching and RGB_565 decoding.
     */
    public feimiao_tuiguang_Adapter196(Context context, GridView listview, List<Member_01196A> articles) {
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
        // A new cell is inflated only when none is recycled, and its views are stored in the tag
        // for reuse.
        if (convertView == null) {
            holderView = new feimiao_tuiguang_Adapter196.HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.feimiao_tuiguang_item196, null);
            holderView.shop_image = (ImageView) convertView.findViewById(R.id.shop_image);
            // In this layout shop_ll is an ImageView, so the cast here and the field type must
            // both match it.
            holderView.shop_ll = (ImageView) convertView.findViewById(R.id.shop_ll);
            holderView.require_num = (TextView) convertView.findViewById(R.id.require_num);
            holderView.shop_name = (TextView) convertView.findViewById(R.id.shop_name);

            convertView.setTag(holderView);
        } else {
            // A recycled cell hands back, through its tag, the views found at its first inflation.
            if (convertView.getTag() instanceof feimiao_tuiguang_Adapter196.HolderView) {
                holderView = (feimiao_tuiguang_Adapter196.HolderView) convertView.getTag();
            }
        }
        //图片
        ImageLoader.getInstance().displayImage(articles.get(position).getShop_image(), holderView.shop_image, options);
        //需要人数
        holderView.require_num.setText(articles.get(position).getRequire_num());
        //项目名字
        holderView.shop_name.setText(articles.get(position).getShop_name());

        //点击
        holderView.shop_ll.setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on every bind, so a recycled cell opens the item at its
            // current position.
            @Override
            public void onClick(View v) {
                // intent and bundle are new on each click, so no extra from an earlier tap
                // remains.
                intent = new Intent();
                intent.setClass(context,feimiao_tuiguangShopDetails196.class);

                bundle = new Bundle();
                // The key is "shop_id", but the value comes from getIds, not from an id getter.
                bundle.putString("shop_id", articles.get(position).getIds());
                intent.putExtras(bundle);

                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Caches the cell's two images and two texts; shop_ll is the image that takes the tap.
     */
    class HolderView {
        private ImageView shop_image;
        private ImageView shop_ll;
        private TextView require_num;
        private TextView shop_name;


    }


}
