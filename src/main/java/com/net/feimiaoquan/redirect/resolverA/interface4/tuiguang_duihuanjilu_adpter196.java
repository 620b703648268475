/*
 * Binds a list of Member_01196A exchange records to ListView rows, one row per list element,
 * showing the product name, coin price, cash price, exchange time, quantity, total and a product
 * picture. The constructor keeps a reference to the caller's list and builds one set of image
 * options that every row reuses. getView inflates a row only when no recycled view is given,
 * caches its child views in a HolderView stored as the view's tag, and then refills every field on
 * each call. Pictures are loaded asynchronously through the shared ImageLoader instance.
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
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class tuiguang_duihuanjilu_adpter196 extends BaseAdapter {
    private Activity activity;
    private Intent intent;
    protected Handler requesetHandler;
    private Context context;
    private ListView listview;
    /**
     * Points at the holder of the row most recently bound; each getView call overwrites it, so it
     * is only meaningful inside that call.
     */
    private HolderView holderView = null;
    private String space = "";
    private List<Member_01196A> articles;
    private DisplayImageOptions options;

    public tuiguang_duihuanjilu_adpter196(Context context, Handler requesetHandler, List<Member_01196A> articles) {
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        // Images are cached in memory and on disk, and RGB_565 decodes to two bytes per pixel
        // instead of four, halving bitmap memory but dropping transparency.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 缓存
    }

    @Override
    public int getCount() {
        // The row count follows the stored list directly, so an empty list shows no rows and later
        // changes to that list change the count.
        return articles.size();

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means nothing can be recycled, so the layout is inflated and its
        // children looked up once; recycled rows skip these findViewById calls.
        if (convertView == null) {

            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.feimiao_tuiguang_duihuanjilu_item196, null);
            holderView.shop_image = (ImageView) convertView.findViewById(R.id.shop_image);
            holderView.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
            holderView.shop_fbprice = (TextView) convertView.findViewById(R.id.shop_fbprice);
            holderView.shop_price = (TextView) convertView.findViewById(R.id.shop_price);
            holderView.add_time = (TextView) convertView.findViewById(R.id.add_time);
            holderView.require_num = (TextView) convertView.findViewById(R.id.require_num);
            holderView.sum = (TextView) convertView.findViewById(R.id.sum);

            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();

            }
        }
        // 商品名
        holderView.shop_name.setText(articles.get(position).getShop_name());
        // 飞币
        holderView.shop_fbprice.setText(articles.get(position).getShop_fbprice()+"飞币");
        // 价格
        holderView.shop_price.setText(articles.get(position).getShop_price()+"元");
        // 兑换时间
        holderView.add_time.setText("兑换时间："+articles.get(position).getAdd_time());
        // 数量
        holderView.require_num.setText(articles.get(position).getRequire_num()+"个");
        // 合计
        holderView.sum.setText(articles.get(position).getSum());

        // contains matches anywhere in the string, so any value holding "http" is treated as a
        // full address and loaded as is, while a bare name such as "a.jpg" is appended to the
        // fixed server prefix; the image string must not be null.
        if (articles.get(position).getShop_image().contains("http")) {
            // 图片地址已是完整的网络地址
            ImageLoader.getInstance().displayImage(articles.get(position).getShop_image(), holderView.shop_image,
                    options);
        } else {
            // 图片地址不含http时加上服务器地址前缀
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getShop_image(),
                    holderView.shop_image, options);
        }


        // Returns the recycled or newly inflated view, now filled with this position's data.
        return convertView;
    }

    /**
     * Caches the seven child views of one row so they are looked up only when the row is first
     * inflated.
     */
    class HolderView {

        private TextView shop_name;//商品名称
        private ImageView shop_image;//商品图片
        private TextView shop_fbprice;// 飞币价格
        private TextView shop_price;// 价格
        private TextView add_time;// 兑换时间
        private TextView require_num;// 数量
        private TextView sum;// 合计


    }


}
