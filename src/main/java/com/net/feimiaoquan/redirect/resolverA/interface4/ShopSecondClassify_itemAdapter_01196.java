/*
 * Binds product rows to a list, filling each row with an image, description, name and two price
 * texts, and striking through the market-price label. Image names that contain "http" are loaded
 * as they are. Any other name is appended to a fixed server image folder and loaded through the
 * shared ImageLoader instance, using caching options built once in the constructor. Tapping a
 * row's container starts HzShopDetails_01196 with that row's id as the "shop_id" extra. The holder
 * is a field reassigned on every getView call, so it always refers to the row currently being
 * bound.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopDetails_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopSecondClassify_itemAdapter_01196 extends BaseAdapter {
    private Context context;
    private List<Member_01196A> articles;
    private Context activity;
    private HorizontalListView listview;
    /**
     * Shared across calls and overwritten on each bind. The click listener does not read it, so a
     * row's listener keeps working after later binds.
     */
    private HolderView holderView = null;
    private Intent intent;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    private int id;

    /**
     * Keeps the caller's list reference. Elements are read as Member_01196A when rows are bound or
     * clicked.
     */
    public ShopSecondClassify_itemAdapter_01196(Context context, List list, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "ShopFirstClassifyAdapter_01196----Adapter适配器: ", "ShopFirstClassifyAdapter_01196");
        this.context = context;
        this.articles = list;
        this.requesetHandler = handler;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 重用的holder对象
        if (convertView == null) {
            // Child views are looked up once per inflated row and cached in the tag. Recycled rows
            // reuse the cached views and only rebind data below.
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.secondclass_detail_lv_01196, null);
            holderView.shop_image = (ImageView) convertView.findViewById(R.id.shop_image);//图片
            holderView.shop_explain = (TextView) convertView.findViewById(R.id.shop_explain);//活动详情
            holderView.shop_name = (TextView) convertView.findViewById(R.id.shop_name);//活动标题
            holderView.shop_fbprice = (TextView) convertView.findViewById(R.id.shop_fbprice);//活动价格:金币
            holderView.shop_price = (TextView) convertView.findViewById(R.id.shop_price);//活动总金币
            holderView.shichangjia = (TextView) convertView.findViewById(R.id.shichangjia);//市场价格

            holderView.shop_list = (LinearLayout) convertView.findViewById(R.id.shop_list);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        LogDetect.send(LogDetect.DataType.specialType, "分类名", articles.get(position).getType_name());
        if (articles.get(position).getShop_image().contains("http")) {
            ImageLoader.getInstance().displayImage(articles.get(position).getShop_image(), holderView.shop_image, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getShop_image(), holderView.shop_image, options);
        }
        holderView.shop_explain.setText(articles.get(position).getShop_explain());
        holderView.shop_name.setText(articles.get(position).getShop_name());
        holderView.shop_fbprice.setText(articles.get(position).getShop_fbprice());
        holderView.shop_price.setText(articles.get(position).getShop_price());
        // Paint.setFlags replaces all existing paint flags rather than adding one, which clears
        // anti-aliasing. That is why anti-aliasing is switched back on right after.
        holderView.shichangjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holderView.shichangjia.getPaint().setAntiAlias(true);

        // A fresh listener is attached on every bind and replaces the one left by the view's
        // previous row. It captures the final position, so a click opens the row this view
        // currently shows.
        holderView.shop_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent();
                intent.setClass(context, HzShopDetails_01196.class);
                // Concatenating with "" turns the id into a string; a null id becomes the text
                // "null".
                intent.putExtra("shop_id", articles.get(position).getId() + "");
                LogDetect.send(LogDetect.DataType.specialType, "list.getList(): ", articles.get(position).getId());

                // The activity is started from the context given to the constructor.
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    private class HolderView {
        private ImageView shop_image;
        private TextView shop_explain;
        private TextView shop_name;
        private TextView shop_fbprice;
        private TextView shop_price;
        private TextView shichangjia;
        private LinearLayout shop_list;

    }


}
