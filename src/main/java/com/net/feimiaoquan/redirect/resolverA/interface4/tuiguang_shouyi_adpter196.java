/*
 * Binds a list of Member_01196A earning records to ListView rows, each showing a user photo,
 * nickname, id, level, money count, update time and an earned amount. It keeps a reference to the
 * caller's list, so the row count and contents follow that list. getView reuses recycled rows
 * through a HolderView tag and rewrites every field on each call, while the photo is loaded
 * asynchronously by the shared ImageLoader with memory and disk caching.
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

public class tuiguang_shouyi_adpter196 extends BaseAdapter {
    private Activity activity;
    private Intent intent;
    protected Handler requesetHandler;
    private Context context;
    private ListView listview;
    /**
     * Holds the holder of the row bound last; it is replaced on every getView call.
     */
    private HolderView holderView = null;
    private List<Member_01196A> articles;
    private DisplayImageOptions options;

    public tuiguang_shouyi_adpter196(Context context, Handler requesetHandler, List<Member_01196A> articles) {
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        // Both caches are on and RGB_565 halves bitmap memory compared with ARGB_8888, at the cost
        // of transparency.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 缓存
    }

    @Override
    public int getCount() {
        return articles.size();

    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift if items are inserted or removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a missing convertView triggers inflation and the child lookups; a recycled row
        // takes its cached holder from the tag instead.
        if (convertView == null) {

            holderView = new HolderView();

            convertView = LayoutInflater.from(context).inflate(R.layout.detalis_shouru_list196, null);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holderView.tv_levle = (TextView) convertView.findViewById(R.id.tv_levle);
            holderView.tv_money_num = (TextView) convertView.findViewById(R.id.tv_money_num);
            holderView.tv_ids = (TextView) convertView.findViewById(R.id.tv_ids);
            holderView.tv_uptime = (TextView) convertView.findViewById(R.id.tv_uptime);
            holderView.tv_shouyi = (TextView) convertView.findViewById(R.id.tv_shouyi);

            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();

            }
        }

        // Every field is set on each call, because a recycled row still shows the previous item's
        // values until overwritten.
        holderView.tv_ids.setText(articles.get(position).getIds());
        holderView.tv_nickname.setText(articles.get(position).getNickname());
        // If the photo string contains "http" anywhere it is loaded directly; otherwise the value
        // from getLab_img is appended to the fixed server prefix; getUser_photo must not return
        // null.
        if (articles.get(position).getUser_photo().contains("http")) {
            // 图片地址已是完整的网络地址
            ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo,
                    options);
        } else {
            // 图片地址不含http时加上服务器地址前缀
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getLab_img(),
                    holderView.user_photo, options);
        }
        holderView.tv_levle.setText(articles.get(position).getLevel());
        holderView.tv_money_num.setText(articles.get(position).getMoney_num());
        // Adds a leading plus sign and the yuan suffix, so an amount of "5" shows as "+5元".
        holderView.tv_shouyi.setText("+" + articles.get(position).getAble_money()+"元");
        holderView.tv_uptime.setText(articles.get(position).getUptime());

        // Returns the recycled or newly inflated row, now filled for this position.
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first created.
     */
    class HolderView {

        private ImageView user_photo;
        private TextView tv_nickname, tv_ids, tv_levle, tv_uptime, tv_money_num, tv_able_money, tv_shouyi;

    }

}
