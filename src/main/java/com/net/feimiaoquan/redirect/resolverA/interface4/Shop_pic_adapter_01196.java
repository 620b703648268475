/*
 * Shows a list of image path strings, one per row, each in an AdaptiveImageView196. A path
 * containing "http" is loaded directly. Any other path is appended to a fixed server image folder
 * and loaded through the shared ImageLoader instance. The display options, built once in the
 * constructor, cache in memory and on disk and decode bitmaps as RGB_565.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.model.base.AdaptiveImageView196;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商品适配器
 */
public class Shop_pic_adapter_01196 extends BaseAdapter {
    private Context context;
    private List<String> articles;
    private HorizontalListView listview;
    /**
     * Shared holder field, overwritten on each getView call with the holder of the row being
     * bound.
     */
    private HolderView holderView = null;
    private int id;
    private Intent intent;
    protected Handler requesetHandler;
    private DisplayImageOptions options;

    /**
     * Keeps the caller's list reference. Its elements are treated as String when rows are bound.
     */
    public Shop_pic_adapter_01196(Context context, List list, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "Shop_pic_adapter_01196----Adapter适配器: ", "Shop_pic_adapter_01196");
        this.context = context;
        this.articles = list;
        this.requesetHandler = handler;
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves decoded bitmap
        // memory but drops transparency.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * ListView获取数据/获取数据大小
     */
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
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_pic_item1_01196, null);
            holderView.shop_pic = (AdaptiveImageView196) convertView.findViewById(R.id.shop_pic);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }

        if (articles.get(position).toString().contains("http")) {
            ImageLoader.getInstance().displayImage(articles.get(position).toString(), holderView.shop_pic, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).toString(), holderView.shop_pic, options);
        }
        return convertView;
    }


    private class HolderView {
        private AdaptiveImageView196 shop_pic;
    }


}
