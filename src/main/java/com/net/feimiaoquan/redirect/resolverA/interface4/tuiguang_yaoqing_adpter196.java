/*
 * Binds a list of Member_01196A invitation records to ListView rows, each showing a serial number,
 * a user photo, an id, a ranking level and a registration time. It keeps a reference to the
 * caller's list, and getView reuses recycled rows through a HolderView tag, rewriting every field
 * on each call. The serial number comes from the position plus one, so the first row shows "1" and
 * the tenth shows "10", whatever the item holds. Photos load asynchronously through the shared
 * ImageLoader with memory and disk caching.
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

public class tuiguang_yaoqing_adpter196 extends BaseAdapter {
    private Activity activity;
    private Intent intent;
    protected Handler requesetHandler;
    private Context context;
    private ListView listview;
    /**
     * Refers to the holder of the row bound last; getView replaces it on every call.
     */
    private HolderView holderView = null;
    private String space = "";
    private List<Member_01196A> articles;
    private DisplayImageOptions options;

    public tuiguang_yaoqing_adpter196(Context context, Handler requesetHandler, List<Member_01196A> articles) {
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        // RGB_565 uses two bytes per pixel, half of ARGB_8888, and both caches are enabled.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 缓存
    }

    @Override
    public int getCount() {
        return articles.size();

    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Without a recycled view the row layout is inflated and its five children looked up once,
        // then stored in the tag.
        if (convertView == null) {

            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.detalis_yaoqing_list196, null);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.tv_ids = (TextView) convertView.findViewById(R.id.tv_ids);
            holderView.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holderView.tv_paixu_level = (TextView) convertView.findViewById(R.id.tv_paixu_level);
            holderView.tv_register_time = (TextView) convertView.findViewById(R.id.tv_register_time);


            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();

            }
        }

        // 序号
        holderView.tv_num.setText("" + (position + 1));
        // Fields are set on every call, because a recycled row still carries the previous item's
        // values.
        holderView.tv_ids.setText(articles.get(position).getIds());
        // A photo string containing "http" anywhere is loaded as is; otherwise the getLab_img
        // value is appended to the fixed server prefix, and getUser_photo must not be null.
        if (articles.get(position).getUser_photo().contains("http")) {
            // 图片地址已是完整的网络地址
            ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo,
                    options);
        } else {
            // 图片地址不含http时加上服务器地址前缀
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getLab_img(),
                    holderView.user_photo, options);
        }
        holderView.tv_paixu_level.setText(articles.get(position).getPaixu_level());
        holderView.tv_register_time.setText(articles.get(position).getRegister_time());

        // Returns the recycled or newly inflated row, now filled for this position.
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only on inflation.
     */
    class HolderView {

        private ImageView user_photo;
        private TextView tv_ids, tv_paixu_level, tv_register_time, tv_num;


    }

}
