/*
 * Shows a list of image path strings in rows that each hold a single ImageView, using the same row
 * layout as the other picture adapter. A path containing "http" is loaded directly. Any other path
 * is appended to a fixed server image folder and loaded through the shared ImageLoader instance.
 * Images are cached in memory and on disk and decoded as RGB_565.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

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
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Shop_pic_adpter_196 extends BaseAdapter {
    private Context context;
    private List<String> articles;
    private Activity activity;
    private ListView listview;
    /**
     * Reassigned on each getView call with the holder of the row being bound.
     */
    private HolderView holderView = null;
    protected Handler requesetHandler;
    private Intent intent;
    private String space = " ";
    private DisplayImageOptions options;


    /**
     * Keeps the caller's list reference. Each element is expected to be a String image path.
     */
    public Shop_pic_adpter_196(Context context, List list, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "Praise_ListAdapter适配器: ","Bills_ListAdapter_01198()");
        this.context = context;
        this.articles = list;
        this.requesetHandler = handler;
        // RGB_565 decoding halves bitmap memory compared with ARGB_8888, at the cost of
        // transparency.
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
        // The position serves as the id, so an id follows the slot rather than the image.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_pic_item1_01196, null);
            // The image view is looked up once per inflated row and cached in the tag for recycled
            // rows.
            holderView.shop_pic = (ImageView)convertView.findViewById(R.id.shop_pic);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }

        // The check is a substring test, so "img.png" gets the server folder prefix while any
        // value containing "http" is loaded as given.
        if (articles.get(position).toString().contains("http")) {
            ImageLoader.getInstance().displayImage(articles.get(position).toString(), holderView.shop_pic, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).toString(), holderView.shop_pic, options);
        }
        return convertView;
    }


    class HolderView {
        private ImageView shop_pic;
    }


}
