/*
 * Shows Member_01152 event entries in a ListView. Rows are reused through a HolderView kept in
 * each view's tag, and every getView call rebinds cover, name, dates, signup count, status icon
 * and countdown. The number of rows is not the list size but a count set from outside through
 * addItemNum, so the caller decides how many entries appear. Tapping a row opens
 * Activity_web_01152 with the entry's id and sign status as the extras "saishi_id" and
 * "zhuangtai".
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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_web_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 显示的数据的Adapter
 */
public class MyAdapter_saishi_lishi196 extends BaseAdapter {
    private int normalType = 0;//item普通布局
    private int footType = 1;//item脚布局
    private int pos = 0;
    private int headType = 2;//item头布局
    private View mHeaderView = null;

    private boolean hasMore = true;
    private boolean fadeTips = false;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> datas;
    private Context context;
    private List<Member_01152> articles;
    private DisplayImageOptions options;

    String yajin = "";
    int mian_renshu = 0;
    int fufei_renshu = 0;
    int renshu_sum = 0;

    public MyAdapter_saishi_lishi196(List<String> datas, Context ctx, boolean hasMore, List<Member_01152> articles) {
        this.datas = datas;
        this.context = ctx;
        this.hasMore = hasMore;
        this.articles = articles;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Rows to show, set by addItemNum. It starts at 0, so nothing appears until it is set. It must
     * not exceed articles.size(), because getView and getItem index articles with each position.
     */
    private int itemCount = 0;

    @Override
    public int getCount() {
        // Example: with 20 entries and addItemNum(10), 10 rows show. With an empty list the count
        // is 0, whatever itemCount holds.
        if (articles.size() > 0)
            return itemCount;
        else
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

    private HolderView holderView = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Only a fresh row is inflated and has its views looked up. The holder then rides on the
        // view's tag, and the else branch recovers it from a reused row.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.saishi_listview_01152, null);
            holderView.LL = (RelativeLayout) convertView.findViewById(R.id.LL);
            holderView.saishi_photo = (ImageView) convertView.findViewById(R.id.saishi_photo);//封面
            holderView.saishi_status = (ImageView) convertView.findViewById(R.id.saishi_status);//状态
            holderView.saishi_name = (TextView) convertView.findViewById(R.id.saishi_name);//名称
            holderView.start_time = (TextView) convertView.findViewById(R.id.start_time);
            holderView.end_time = (TextView) convertView.findViewById(R.id.end_time);
            holderView.baoming_num = (TextView) convertView.findViewById(R.id.baoming_num);
            holderView.today = (TextView) convertView.findViewById(R.id.today);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }
        // Rebound on every call, so the tap reads the id and status of the entry at this row's
        // current position.
        holderView.LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String saishi_id = articles.get(position).getId();//赛事id
                String zhuangtai = articles.get(position).getSign_status();
                LogDetect.send(LogDetect.DataType.basicType, "传过去的ID", saishi_id);
                Intent intent = new Intent();
                intent.putExtra("saishi_id", saishi_id);
                // The sign status is read at tap time and passed along with the id.
                intent.putExtra("zhuangtai", zhuangtai);
                intent.setClass(context, Activity_web_01152.class);
                context.startActivity(intent);
            }
        });
        // Any value containing "http" anywhere is used as a full URL. Other values are appended as
        // a file name to a fixed image base URL, and cached in memory and on disk in RGB_565.
        if (articles.get(position).getChallenge_photo().contains("http")) {
            ImageLoader.getInstance().displayImage(articles.get(position).getChallenge_photo(), holderView.saishi_photo, options);//封面
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getChallenge_photo(), holderView.saishi_photo, options);//封面
        }
        holderView.saishi_name.setText(articles.get(position).getChallenge_name());//名称
        // Keeps the first 10 characters and turns dashes into dots, so yyyy-MM-dd... shows as
        // yyyy.MM.dd. Shorter values make substring throw.
        String s1 = articles.get(position).getChallenge_start_time().substring(0, 10).replace("-", ".");
        holderView.start_time.setText(s1);
        String end_time = articles.get(position).getChallenge_end_time();
        String s2 = end_time.substring(0, 10).replace("-", ".");
        holderView.end_time.setText(s2);
        String day = articles.get(position).getChallenge_day();
        String hour = articles.get(position).getChallenge_hour();
        String min = articles.get(position).getChallenge_minute();
        holderView.baoming_num.setText(articles.get(position).getChallenge_sum() + "人报名");
        // Made visible again first because a recycled row may still carry the hidden state from a
        // finished event.
        holderView.today.setVisibility(View.VISIBLE);
        // All three listed statuses show the same "(倒计时：d天h时m分)" countdown from the entry's day,
        // hour and minute strings. Any other status gets the finished icon and hides the
        // countdown.
        if (articles.get(position).getChallenge_status().equals("未进行")) {
            holderView.saishi_status.setImageResource(R.mipmap.baomingqian_152);
            holderView.today.setText("(倒计时：" + day + "天" + hour + "时" + min + "分" + ")");
        } else if (articles.get(position).getChallenge_status().equals("报名中")) {
            holderView.today.setText("(倒计时：" + day + "天" + hour + "时" + min + "分" + ")");
            holderView.saishi_status.setImageResource(R.mipmap.baoming_152);
        } else if (articles.get(position).getChallenge_status().equals("进行中")) {
            holderView.saishi_status.setImageResource(R.mipmap.jinxingzhong_152);
            holderView.today.setText("(倒计时：" + day + "天" + hour + "时" + min + "分" + ")");
        } else {
            holderView.saishi_status.setImageResource(R.mipmap.jieshu_152);
            holderView.today.setVisibility(View.GONE);
        }
        return convertView;
    }

    class HolderView {
        private RelativeLayout LL;
        private ImageView saishi_photo;//赛事封面
        private ImageView saishi_status;//赛事状态
        private TextView saishi_name;//赛事名称
        private TextView start_time;//开始时间
        private TextView end_time;//结束时间
        private TextView baoming_num;//报名人数
        private TextView today;//倒计时
    }
    /**
     * Replaces the row count rather than adding to it. The list view picks up the new count only
     * when it next refreshes, for example after notifyDataSetChanged.
     */
    public void addItemNum(int item) {
        itemCount = item;
    }
}
