/*
 * Binds a list of Member_01196A withdrawal records to ListView rows, each showing a review status,
 * an amount and a time. It keeps a reference to the caller's list, and getView reuses recycled
 * rows through a HolderView tag, refilling each field on every call. The status text also picks
 * the status colour: green for success, red for failure and grey for anything else.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import java.util.List;

public class tuiguang_tixian_adpter196 extends BaseAdapter {
    private Activity activity;
    private Intent intent;
    protected Handler requesetHandler;
    private Context context;
    private ListView listview;
    private HolderView holderView = null;
    private List<Member_01196A> articles;
    private DisplayImageOptions options;
    private String space = "";
    /**
     * Holds the status of the row bound last; it is reassigned at the start of each binding and
     * read only inside that call.
     */
    private String status = "";

    public tuiguang_tixian_adpter196(Context context, Handler requesetHandler, List<Member_01196A> articles) {
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        // Memory and disk caching with RGB_565 decoding, which uses half the bitmap memory of
        // ARGB_8888.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build(); // 缓存

    }

    @Override
    public int getCount() {
        return articles.size();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflation and the child lookups happen only when no recycled row is supplied; otherwise
        // the cached holder is taken from the tag.
        if (convertView == null) {

            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.detalis_tixian_list196, null);
            holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
            holderView.tv_sh_status = (TextView) convertView.findViewById(R.id.tv_sh_status);
            holderView.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holderView.tv_money = (TextView) convertView.findViewById(R.id.tv_money);

            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();

            }

        }

        // The status must not be null, since equals is called on it just below.
        status = articles.get(position).getWt_status();
        // 审核状态
        holderView.tv_sh_status.setText(status);
        // Compares the exact text; every branch sets a colour, so a recycled row never keeps the
        // colour from its previous item, and any status other than the two matched strings,
        // including an empty one, turns grey.
        if (status.equals("提现成功")) {
            holderView.tv_sh_status.setTextColor(Color.parseColor("#15B835"));//绿色

        } else if (status.equals("提现失败")) {
            holderView.tv_sh_status.setTextColor(Color.parseColor("#ff1111"));//红色

        } else {
            holderView.tv_sh_status.setTextColor(Color.parseColor("#A0A0A0"));//灰色

        }
        // 价格
        holderView.tv_money.setText("+" + articles.get(position).getWithdraw()+"元");
        // 时间
        holderView.tv_time.setText(articles.get(position).getTime());

        // Returns the row now filled with this position's status, amount and time.
        return convertView;
    }

    /**
     * Caches the row's child views so they are found once per inflated row.
     */
    class HolderView {

        private ImageView user_photo;
        private TextView tv_sh_status, tv_time, tv_money;

    }

}
