/*
 * Binds a list of challenge records to list rows, one inflated row per record, showing photo,
 * name, date range, sign-up count and a status icon with an optional countdown. getView reuses
 * recycled rows through a tag-held view holder and loads photos asynchronously through the shared
 * ImageLoader singleton with the options built in the constructor. Tapping any row opens the
 * details activity.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_saishi_finish_sign_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Row count, items and bindings all come from articles; the other list and flags passed in are
 * only stored.
 */
public class MyAdapter_saishilishi196 extends BaseAdapter {
    private List<String> datas;
    private Context context;
    private int normalType = 0; // 普通布局
    private int footType = 1; // 底部布局
    private int pos = 0;
    private int headType = 2;
    private View mHeaderView = null;
    private boolean hasMore = true; //默认还有更多
    private boolean fadeTips = false; //隐藏"没有更多"
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Member_01152> articles;
    private DisplayImageOptions options;
    String yajin = "";
    int mian_renshu = 0;
    int fufei_renshu = 0;
    int renshu_sum = 0;
    private MyAdapter_saishilishi196.HolderView holderView = null;

    /**
     * Lists are kept by reference, so later changes to articles show up after
     * notifyDataSetChanged. RGB_565 decoding uses two bytes per pixel and drops alpha, and cached
     * images are reused from memory or disk.
     */
    public MyAdapter_saishilishi196(List<String> datas, Context context, boolean hasMore, List<Member_01152> articles) {
        this.datas = datas;
        this.context = context;
        this.hasMore = hasMore;
        this.articles = articles;
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public int getCount() {
        // A null articles list makes this throw, so callers must pass a non-null list.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across reordering.
        return position;
    }

    private int itemCount = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled row already carries its holder in the tag, so findViewById runs only once per
        // inflated view.
        if (convertView == null) {
            holderView = new MyAdapter_saishilishi196.HolderView();
            // With a null parent the root's layout_* attributes have no parent to apply against,
            // so the list supplies default layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.saishi_listview_01152, null);
              holderView.LL = (RelativeLayout) convertView.findViewById(R.id.LL);
              holderView.saishi_photo = (ImageView) convertView.findViewById(R.id.saishi_photo);
              holderView.saishi_status = (ImageView) convertView.findViewById(R.id.saishi_status);
              holderView.saishi_name = (TextView) convertView.findViewById(R.id.saishi_name);
              holderView.start_time = (TextView) convertView.findViewById(R.id.start_time);
              holderView.end_time = (TextView) convertView.findViewById(R.id.end_time);
              holderView.baoming_num = (TextView) convertView.findViewById(R.id.baoming_num);
              holderView.today = (TextView) convertView.findViewById(R.id.today);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof MyAdapter_saishilishi196.HolderView) {
            holderView = (MyAdapter_saishilishi196.HolderView) convertView.getTag();
        }
        // The listener is replaced on every bind. It starts the activity with no extras, so every
        // row opens the same screen without its record.
        holderView.LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context,Activity_saishi_finish_sign_details196.class);
                context.startActivity(intent);
            }
        });
        // Photos without a full URL are file names on the image server
        if (articles.get(position).getChallenge_photo().contains("http://") || articles.get(position).getChallenge_photo().contains("https://")){
            ImageLoader.getInstance().displayImage(articles.get(position).getChallenge_photo(), holderView.saishi_photo,options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic1/"+articles.get(position).getChallenge_photo(), holderView.saishi_photo,options);
        }
        holderView.saishi_name.setText(articles.get(position).getChallenge_name());
        String start_time = articles.get(position).getChallenge_start_time();
        // This needs at least ten characters, or substring throws. A yyyy-MM-dd hh:mm value
        // becomes yyyy.MM.dd.
        start_time = start_time.substring(0,10).replace("-",".");
        holderView.start_time.setText(start_time);
        String end_time = articles.get(position).getChallenge_end_time();
        end_time = end_time.substring(0,10).replace("-",".");
        holderView.end_time.setText(end_time);
        // These strings are joined into the countdown as they are, so any formatting must already
        // be in them.
        String day = articles.get(position).getChallenge_day();
        String hour = articles.get(position).getChallenge_hour();
        String min = articles.get(position).getChallenge_minute();
        holderView.baoming_num.setText(articles.get(position).getChallenge_sum() + "人报名");
        // This reset is needed because a recycled row may still be GONE from an earlier ended
        // record.
        holderView.today.setVisibility(View.VISIBLE);
        // A null status throws here. The first three statuses share the countdown text and differ
        // only in the icon.
        if (articles.get(position).getChallenge_status().equals("未进行")) {
            holderView.saishi_status.setImageResource(R.mipmap.baomingqian_152);
            holderView.today.setText("(倒计时：" + day + "天" + hour + "时" + min + "分)");
        }else if (articles.get(position).getChallenge_status().equals("报名中")) {
            holderView.saishi_status.setImageResource(R.mipmap.baoming_152);
            holderView.today.setText("(倒计时：" + day + "天" + hour + "时" + min + "分)");
        }else if (articles.get(position).getChallenge_status().equals("进行中")) {
            holderView.saishi_status.setImageResource(R.mipmap.jinxingzhong_152);
            holderView.today.setText("(倒计时：" + day + "天" + hour + "时" + min + "分)");
        }else {
            // Any status not matched above, including unexpected values, gets the ended icon with
            // the countdown hidden.
            holderView.saishi_status.setImageResource(R.mipmap.jieshu_152);
            holderView.today.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The value is only stored in itemCount; getCount does not read it, so the row count stays
     * articles.size().
     */
    public void addItemNum(int num) {
        this.itemCount = num;
    }

    /**
     * Holds the looked-up child views of one row so rebinding skips repeated view searches.
     */
    class HolderView {
        private RelativeLayout LL;
        private ImageView saishi_photo;
        private ImageView saishi_status;
        private TextView saishi_name;
        private TextView start_time;
        private TextView end_time;
        private TextView baoming_num;
        private TextView today;
    }

}
