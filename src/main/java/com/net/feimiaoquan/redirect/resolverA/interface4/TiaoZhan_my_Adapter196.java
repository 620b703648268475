/*
 * Binds a list of Member_01152 challenge records to list rows. Each layout is inflated only once
 * per row view, and its child views are cached in a HolderView stored as the row's tag. For each
 * row, getView reads the record at that position and loads the cover and prize images through the
 * Universal Image Loader singleton with one shared DisplayImageOptions. It then walks a decision
 * tree keyed on challenge type, reward type and challenge status to set texts and show or hide
 * sections. subStringList splits the comma-joined prize fields that the binding depends on.
 * Tapping a row opens Activity_tiaozhan_detalis196 with that record's id, type, status and intro
 * as Intent extras.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_tiaozhan_detalis196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The row count, the items and the ids all come straight from the articles list, and an item's id
 * is simply its position.
 */
public class TiaoZhan_my_Adapter196 extends BaseAdapter {
    /**
     * Used for two things: inflating each row layout, and starting the detail activity when a row
     * is tapped.
     */
    private Context context;
    /**
     * The backing records. The field holds the caller's list itself rather than a copy, and every
     * getView call and every row click indexes it by row position.
     */
    private List<Member_01152> articles;

    /**
     * Built once in the constructor and passed to every displayImage call in getView, for both
     * cover and prize images.
     */
    private DisplayImageOptions options;


    private int normalType = 0;
    private int footType = 1;
    private int pos = 0;
    private int headType = 2;
    private List<String> datas;
    private View mHeaderView = null;
    private boolean hasMore = true;
    private boolean fadeTips = false;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * These are per-row scratch values. getView overwrites yajin and the three head counts from
     * the current record before any branch reads them, so between calls they hold only the values
     * of the row bound last.
     */
    String yajin = "";
    int mian_renshu = 0;
    int fufei_renshu = 0;
    /**
     * The free headcount plus the paid headcount, recomputed on every bind. For example, 3 free
     * and 2 paid give 5.
     */
    int renshu_sum = 0;

    /**
     * Stores the context and the list as given and builds the image options. Nothing is inflated
     * or loaded until the list asks for a row.
     */
    public TiaoZhan_my_Adapter196(Context context, List<Member_01152> list) {

        this.context = context;
        this.articles = list;
        // Images are cached in memory and on disk, and decoded as RGB_565. That format uses two
        // bytes per pixel where ARGB_8888 uses four, at the cost of alpha.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public int getCount() {
        // Reads the list size at call time, so the list must not be null. An empty list yields
        // zero rows, and getView is then not called.
        return this.articles.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record object itself. A position outside the list throws, just as List.get
        // does.
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot rather than the record when items are
        // inserted or removed.
        return position;
    }

    private int itemCount = 0;

    /**
     * Holds the holder of the row currently being bound. It is a field rather than a local, so
     * getView reassigns it at the top of every call.
     */
    private HolderView holderView = null;
    /**
     * The current record's prize-image field. Later in getView it is also the test for whether the
     * prize image strip (yincang) is shown: a null value or the text null hides it.
     */
    private String st1;

    /**
     * Builds a new row or reuses a recycled one, then sets whatever the chosen status branch
     * touches. Any view a branch leaves alone keeps the state an earlier record left in the
     * recycled row, so new fields must be set or reset in every branch.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Only a fresh row inflates the layout and looks up its children. Recycled rows get the
        // cached holder back from their tag instead.
        if (view == null) {
            holderView = new HolderView();
            // Inflated with a null parent, so the layout_* parameters on the root of
            // fragment_listview_01152 are not resolved against the list.
            view = LayoutInflater.from(context).inflate(R.layout.fragment_listview_01152,
                    null);
            // pbview is kept as a plain View because the code only changes its visibility.
            holderView.pbview = view.findViewById(R.id.pbview);

            holderView.img1 = (ImageView) view.findViewById(R.id.img1);
            holderView.img2 = (ImageView) view.findViewById(R.id.img2);
            holderView.img3 = (ImageView) view.findViewById(R.id.img3);
            holderView.is_sign = (TextView) view.findViewById(R.id.is_sign);
            // Saves the text the layout gives is_sign into its tag, so that every bind can put it
            // back after some branches overwrite it with the already-joined message.
            holderView.is_sign.setTag(holderView.is_sign.getText());
            holderView.daoji_time = (TextView) view
                    .findViewById(R.id.daoji_time);
            holderView.suc_num = (TextView) view.findViewById(R.id.suc_num);
            holderView.zhong_yincang = (TextView) view
                    .findViewById(R.id.zhong_yincang);
            holderView.end_yincang = (TextView) view
                    .findViewById(R.id.end_yincang);
            holderView.saishi_name = (TextView) view
                    .findViewById(R.id.saishi_name);
            holderView.jiangli = (TextView) view.findViewById(R.id.jiangli);
            holderView.time = (TextView) view.findViewById(R.id.time);
            holderView.tro = (TextView) view.findViewById(R.id.tro);
            holderView.tro1 = (TextView) view.findViewById(R.id.tro1);
            holderView.tro_money = (TextView) view.findViewById(R.id.tro_money);
            holderView.shouyi_detail = (TextView) view
                    .findViewById(R.id.shouyi_detail);
            holderView.join_num = (TextView) view.findViewById(R.id.join_num);
            holderView.reward_num = (TextView) view
                    .findViewById(R.id.reward_num);
            holderView.tiaozhan_photo = (ImageView) view
                    .findViewById(R.id.tiaozhan_photo);
            holderView.baoming_status = (ImageView) view
                    .findViewById(R.id.baoming_status);
            holderView.LL = (LinearLayout) view.findViewById(R.id.LL);
            holderView.start_yincang = (LinearLayout) view
                    .findViewById(R.id.start_yincang);
            holderView.baoming_yincang = (LinearLayout) view
                    .findViewById(R.id.baoming_yincang);
            holderView.xiangqing = (LinearLayout) view
                    .findViewById(R.id.xiangqing);
            holderView.yincangzhong = (LinearLayout) view
                    .findViewById(R.id.yincangzhong);
            holderView.pbjs = (TextView) view.findViewById(R.id.pbjs);
            holderView.yin_zhong = (LinearLayout) view
                    .findViewById(R.id.yin_zhong);
            holderView.join_huodong = (LinearLayout) view
                    .findViewById(R.id.join_huodong);
            holderView.yincang = (LinearLayout) view.findViewById(R.id.yincang);
            holderView.huode = (LinearLayout) view.findViewById(R.id.huode);
            // Storing the holder as the tag is what lets the else-if below recover it when the row
            // is recycled.
            view.setTag(holderView);
        } else if (view.getTag() instanceof HolderView) {
            holderView = (HolderView) view.getTag();
        }
        // Restores is_sign to the layout's original text before branching. Without this, a
        // recycled row would keep 您已参加该活动 from an earlier record.
        holderView.is_sign.setText((CharSequence) holderView.is_sign.getTag());
        // A new listener is attached on every bind. Because it captures the final position, a
        // recycled row always opens the record it currently shows.
        holderView.LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The extras are read from the list when the row is clicked, not when it is bound,
                // so whatever sits at that index at click time is sent.
                String sst = articles.get(position).getSign_status();
                intent.putExtra("sign_status", sst);
                intent.putExtra("challenge_type", articles.get(position)
                        .getChallenge_type());
                intent.putExtra("challenge_status", articles.get(position)
                        .getChallenge_status());
                String tiaozhanid = articles.get(position).getId();
                // The detail activity receives the record id under the key change_id.
                intent.putExtra("change_id", tiaozhanid);
                intent.putExtra("challenge_intro", articles.get(position)
                        .getChallenge_intro());
                intent.setClass(context, Activity_tiaozhan_detalis196.class);
                // Started from the adapter's context with no extra Intent flags.
                context.startActivity(intent);

            }
        });

        // The deposit (yajin) as text. It is shown unchanged next to 飞币, and in the reward-type-0
        // branches it is also parsed as an int to compute a pool.
        yajin = articles.get(position).getChallenge_yajin();
        mian_renshu = articles.get(position).getFree_num();
        fufei_renshu = articles.get(position).getPay_num();
        renshu_sum = mian_renshu + fufei_renshu;
        if (articles.get(position).getChallenge_photo()
                .contains("http://") || articles.get(position).getChallenge_photo()
                .contains("https://")) {
            ImageLoader.getInstance().displayImage(
                    articles.get(position).getChallenge_photo(),
                    holderView.tiaozhan_photo, options);// 图片
        } else {
            ImageLoader.getInstance().displayImage(
                    // 图片
                    "http://203.0.113.10:8090/img/imgheadpic1/"
                            + articles.get(position).getChallenge_photo(),
                    holderView.tiaozhan_photo, options);
        }
        // Sets a default visibility for join_huodong from the sign flag. Most status branches
        // overwrite it. It survives only in two branches: reward type 0 while in progress, and
        // other reward types before sign-up.
        if (articles.get(position).getSign_status().equals("0")) {
            holderView.join_huodong.setVisibility(View.VISIBLE);
        } else {
            holderView.join_huodong.setVisibility(View.GONE);
        }


        // Prize names arrive as one comma-joined string of name and count pairs. The field must
        // not be null, because subStringList calls indexOf on it directly.
        String st = articles.get(position).getJiangpin_name();
        List<String> list_a = subStringList(st);
        st1 = articles.get(position).getJiangpin_img();
        // A null image field is replaced by the text null so that splitting cannot fail. That
        // gives a one-element list, which is below the three entries needed to fill the prize
        // images.
        List<String> list_b = subStringList(st1 == null ? "null" : st1);
        // Six or more parts are read as three name/count pairs. For example, Cup,1,Medal,2,Bag,3
        // renders as 一等奖：Cup 1名、二等奖：Medal 2名、三等奖：Bag 3名, and parts after the sixth are ignored.
        if (list_a.size() >= 6) {
            holderView.yincang.setVisibility(View.VISIBLE);
            String jiang1 = list_a.get(0).toString();
            String jiang2 = list_a.get(2).toString();
            String jiang3 = list_a.get(4).toString();
            String jiang_num1 = list_a.get(1).toString();
            String jiang_num2 = list_a.get(3).toString();
            String jiang_num3 = list_a.get(5).toString();
            // The three image URIs are taken only when the image list has at least three entries.
            // Otherwise each URI is null for its slot.
            String jiang_img1 = list_b.size() >= 3 ? list_b.get(0).toString() : null;
            String jiang_img2 = list_b.size() >= 3 ? list_b.get(1).toString() : null;
            String jiang_img3 = list_b.size() >= 3 ? list_b.get(2).toString() : null;
            holderView.jiangli.setText("一等奖：" + jiang1 + " " + jiang_num1
                    + "名、二等奖：" + jiang2 + " " + jiang_num2 + "名、三等奖：" + jiang3
                    + " " + jiang_num3 + "名");
            ImageLoader.getInstance().displayImage(jiang_img1, holderView.img1,
                    options);
            ImageLoader.getInstance().displayImage(jiang_img2, holderView.img2,
                    options);
            ImageLoader.getInstance().displayImage(jiang_img3, holderView.img3,
                    options);
        } else {
            // With fewer than six parts, only the first part is shown as the reward text.
            // subStringList always returns at least one element, so get(0) stays in range.
            String jiang = list_a.get(0).toString();
            holderView.yincang.setVisibility(View.GONE);
            holderView.jiangli.setText(jiang);
        }

        // Each date here is cut to its first ten characters and its dashes are turned into dots,
        // so a value starting YYYY-MM-DD becomes YYYY.MM.DD. A value shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        String timeid_start = articles.get(position).getSign_start_time().substring(0, 10).replace("-", ".");
        String timeid_end = articles.get(position).getSign_start_time().substring(0, 10).replace("-", ".");
        holderView.saishi_name.setText(articles.get(position)
                .getChallenge_name());
        // 挑战开始/结束日期
        String baoming_time_start = articles.get(position).getChallenge_start_time().substring(0, 10).replace("-", ".");
        // The dotted start and end dates are written to daoji_time in only two branches: reward
        // type 0 while sign-up is open, and other reward types before sign-up.
        String baoming_time_end = articles.get(position).getChallenge_end_time().substring(0, 10).replace("-", ".");


        // Challenge type 0 branches on status only. Every other type branches first on reward type
        // and then on the same status strings. Statuses are matched exactly against 待报名, 报名中, 待开赛
        // and 进行中, and any other non-null value falls to the final else, which draws the ended
        // layout.
        if (articles.get(position).getChallenge_type().equals("0")) {
            // Before sign-up: shows the sign-up block and the prize strip, hides the progress,
            // detail and deposit sections, and prints the full start and end timestamps joined by
            // a dash.
            if (articles.get(position).getChallenge_status().equals("待报名")) {
                holderView.baoming_status
                        .setImageResource(R.mipmap.daibaoming);
                holderView.start_yincang.setVisibility(View.GONE);
                holderView.baoming_yincang.setVisibility(View.VISIBLE);
                holderView.join_huodong.setVisibility(View.GONE);
                holderView.time.setText(articles.get(position)
                        .getChallenge_start_time()
                        + "—"
                        + articles.get(position).getChallenge_end_time());
                holderView.xiangqing.setVisibility(View.GONE);
                holderView.yincangzhong.setVisibility(View.GONE);
                holderView.yin_zhong.setVisibility(View.GONE);

                // Unlike the later type-0 branches, this one shows the prize strip without
                // checking the image field.
                holderView.yincang.setVisibility(View.VISIBLE);
                holderView.huode.setVisibility(View.VISIBLE);


            } else if (articles.get(position).getChallenge_status()
                    .equals("报名中")) {
                // Sign-up is open: shows the deposit and headcount row. For example, a deposit of
                // 20 and 8 registrants print 20飞币 and 8人参加.
                holderView.baoming_status
                        .setImageResource(R.mipmap.baoming_152);
                holderView.start_yincang.setVisibility(View.GONE);
                holderView.baoming_yincang.setVisibility(View.VISIBLE);
                holderView.time.setText(articles.get(position)
                        .getChallenge_start_time()
                        + "—"
                        + articles.get(position).getChallenge_end_time());
                holderView.xiangqing.setVisibility(View.GONE);
                holderView.join_huodong.setVisibility(View.GONE);
                holderView.yincangzhong.setVisibility(View.GONE);
                holderView.yin_zhong.setVisibility(View.VISIBLE);

                holderView.tro.setText(yajin + "飞币");
                holderView.tro1.setText(articles.get(position).getRegister_num() + "人参加");


                holderView.huode.setVisibility(View.VISIBLE);
                holderView.pbview.setVisibility(View.VISIBLE);
                holderView.yincang.setVisibility(View.VISIBLE);
                // When the prize-image field is null or the text null, the strip is hidden and the
                // reward line becomes reward plus deposit refund. For example, a reward of 100 and
                // a deposit of 20 give 100飞币+返还20飞币, replacing the prize-name text set earlier.
                if(st1==null||st1.equals("null")||st1.equals(null)){
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");

                }else {
                    holderView.yincang.setVisibility(View.VISIBLE);
                }
            } else if (articles.get(position).getChallenge_status()
                    .equals("待开赛")) {
                // Awaiting start: the same arrangement as open sign-up, but with the 待开赛 badge. It
                // also does not force the prize strip visible before the image check.
                holderView.baoming_status
                        .setImageResource(R.mipmap.daikaisai);
                holderView.start_yincang.setVisibility(View.GONE);
                holderView.baoming_yincang.setVisibility(View.VISIBLE);
                holderView.time.setText(articles.get(position)
                        .getChallenge_start_time()
                        + "—"
                        + articles.get(position).getChallenge_end_time());
                holderView.xiangqing.setVisibility(View.GONE);
                holderView.join_huodong.setVisibility(View.GONE);
                holderView.yincangzhong.setVisibility(View.GONE);
                holderView.yin_zhong.setVisibility(View.VISIBLE);
                holderView.tro.setText(yajin + "飞币");
                holderView.tro1.setText(articles.get(position).getRegister_num() + "人参加");
                holderView.huode.setVisibility(View.VISIBLE);
                holderView.pbview.setVisibility(View.VISIBLE);


                if(st1==null||st1.equals("null")||st1.equals(null)){
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");

                }else {
                    holderView.yincang.setVisibility(View.VISIBLE);
                }
            } else if (articles.get(position).getChallenge_status()
                    .equals("进行中")) {
                // In progress: replaces the sign-up block with the progress block. The finisher
                // count goes to suc_num and the registrant count to join_num. The yield and
                // reward-total texts are hidden, since only other challenge types fill them.
                holderView.baoming_status
                        .setImageResource(R.mipmap.jinxingzhong_152);
                holderView.baoming_yincang.setVisibility(View.GONE);
                holderView.start_yincang.setVisibility(View.VISIBLE);

                holderView.yincangzhong.setVisibility(View.GONE);
                // getFinsh_num is shown as text here. Another branch parses it as an int, so
                // numeric text is expected.
                holderView.suc_num.setText(articles.get(position)
                        .getFinsh_num());
                holderView.zhong_yincang.setVisibility(View.VISIBLE);
                holderView.end_yincang.setVisibility(View.GONE);
                holderView.yin_zhong.setVisibility(View.GONE);
                holderView.xiangqing.setVisibility(View.VISIBLE);
                holderView.time.setText(articles.get(position)
                        .getChallenge_start_time()
                        + "—"
                        + articles.get(position).getChallenge_end_time());
                holderView.join_num.setText("报名人数："
                        + articles.get(position).getRegister_num());

                holderView.shouyi_detail.setVisibility(View.GONE);
                holderView.reward_num.setVisibility(View.GONE);
                if(st1==null||st1.equals("null")||st1.equals(null)){
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");

                }else {
                    holderView.yincang.setVisibility(View.VISIBLE);
                }
                holderView.huode.setVisibility(View.VISIBLE);
                holderView.join_huodong.setVisibility(View.GONE);

                holderView.pbview.setVisibility(View.VISIBLE);
            } else {
                // Any other status is drawn as ended: the progress block with its end marker, pbjs
                // shown, and the progress view and prize-money text hidden.
                holderView.time.setText(articles.get(position)
                        .getChallenge_start_time()
                        + "—"
                        + articles.get(position).getChallenge_end_time());
                holderView.yin_zhong.setVisibility(View.GONE);
                holderView.baoming_status
                        .setImageResource(R.mipmap.jieshu_152);
                holderView.baoming_yincang.setVisibility(View.GONE);
                holderView.start_yincang.setVisibility(View.VISIBLE);
                holderView.suc_num.setText(articles.get(position)
                        .getFinsh_num());
                holderView.zhong_yincang.setVisibility(View.GONE);
                holderView.end_yincang.setVisibility(View.VISIBLE);
                holderView.xiangqing.setVisibility(View.GONE);
                holderView.yincangzhong.setVisibility(View.GONE);
                holderView.pbjs.setVisibility(View.VISIBLE);
                holderView.tro_money.setVisibility(View.GONE);
                 holderView.pbview.setVisibility(View.GONE);
                // join_huodong is shown in both cases. For a user who has already joined, only
                // is_sign changes to 您已参加该活动, and the reset at the top of getView undoes that for
                // the next record bound to this row.
                if (articles.get(position).getSign_status().equals("0")) {
                    holderView.join_huodong.setVisibility(View.VISIBLE);
                } else {
                    holderView.join_huodong.setVisibility(View.VISIBLE);
                    holderView.is_sign.setText("您已参加该活动");

                }
                if(st1==null||st1.equals("null")||st1.equals(null)){
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");

                }else {
                    holderView.yincang.setVisibility(View.VISIBLE);
                }
                holderView.huode.setVisibility(View.VISIBLE);


            }
        } else {
            // For non-zero challenge types, reward type 0 shows a pool computed from deposits. Any
            // other reward type builds its texts from getReward_num.
            if (articles.get(position).getReward_type().equals("0")) {
                if (articles.get(position).getChallenge_status()
                        .equals("待报名")) {
                    holderView.baoming_status
                            .setImageResource(R.mipmap.baomingqian_152);
                    holderView.start_yincang.setVisibility(View.GONE);
                    holderView.baoming_yincang.setVisibility(View.VISIBLE);

                    holderView.join_huodong.setVisibility(View.GONE);
                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.GONE);
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());
                    // The pool is the deposit times the registrant count, both parsed as int. For
                    // example, 10 and 5 give 胜者平分50飞币. Non-numeric text throws
                    // NumberFormatException, and a product above Integer.MAX_VALUE wraps to a
                    // negative number.
                    holderView.jiangli.setText("胜者平分"+(Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num()))+"飞币");
                    holderView.suc_num.setText(articles.get(position)
                            .getFinsh_num());
                } else if (articles.get(position).getChallenge_status()
                        .equals("报名中")) {
                    holderView.baoming_status
                            .setImageResource(R.mipmap.baoming_152);
                    holderView.start_yincang.setVisibility(View.GONE);
                    holderView.baoming_yincang.setVisibility(View.VISIBLE);

                    holderView.daoji_time.setText(baoming_time_start + "—" + baoming_time_end);
                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.join_huodong.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());
                    holderView.tro.setText(yajin + "飞币");
                    holderView.tro1.setText(articles.get(position).getRegister_num() + "人参加");
                    holderView.jiangli.setText("胜者平分"+(Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num()))+"飞币");
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.suc_num.setText(articles.get(position)
                            .getFinsh_num());
                } else if (articles.get(position).getChallenge_status()
                        .equals("待开赛")) {
                    // Awaiting start with reward type 0: shows the deposit row, the progress view
                    // and the prize strip. The reward line keeps the prize-name text set before
                    // the branching.
                    holderView.baoming_status
                            .setImageResource(R.mipmap.daikaisai);
                    holderView.start_yincang.setVisibility(View.GONE);
                    holderView.baoming_yincang.setVisibility(View.VISIBLE);
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());

                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.join_huodong.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.VISIBLE);
                    holderView.tro.setText(yajin + "飞币");

                    holderView.tro1.setText(articles.get(position).getRegister_num() + "人参加");
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.VISIBLE);

                    holderView.yincang.setVisibility(View.VISIBLE);
                } else if (articles.get(position).getChallenge_status()
                        .equals("进行中")) {
                    // In progress with reward type 0: shows the expected yield, the registrant
                    // count and the total reward money. The reward line uses the same
                    // deposit-times-registrants pool under the 达标者平分 label.
                    holderView.baoming_status
                            .setImageResource(R.mipmap.jinxingzhong_152);
                    holderView.baoming_yincang.setVisibility(View.GONE);
                    holderView.start_yincang.setVisibility(View.VISIBLE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.zhong_yincang.setVisibility(View.VISIBLE);
                    holderView.end_yincang.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.GONE);
                    holderView.xiangqing.setVisibility(View.VISIBLE);
                    holderView.shouyi_detail.setVisibility(View.VISIBLE);
                    holderView.reward_num.setVisibility(View.VISIBLE);
                    holderView.shouyi_detail.setText("预计收益率:"
                            + articles.get(position).getShouyi());
                    holderView.join_num.setText("报名人数："
                            + articles.get(position).getRegister_num());
                    holderView.reward_num.setText("总奖励金："
                            + articles.get(position).getChallenge_money());


                    holderView.yincang.setVisibility(View.GONE);
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.suc_num.setText(articles.get(position)
                            .getFinsh_num());
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());
                    holderView.tro.setText(yajin + "飞币");
                    holderView.tro1.setText(articles.get(position).getRegister_num() + "人参加");
                    holderView.jiangli.setText("达标者平分"+(Integer.parseInt(yajin)*Integer.parseInt(articles.get(position).getRegister_num()))+"飞币");

                } else {
                    // Ended with reward type 0: prize money goes to tro_money, and both the prize
                    // strip and the huode section are hidden.
                    holderView.yin_zhong.setVisibility(View.GONE);
                    holderView.baoming_status
                            .setImageResource(R.mipmap.jieshu_152);
                    holderView.baoming_yincang.setVisibility(View.GONE);
                    holderView.start_yincang.setVisibility(View.VISIBLE);
                    holderView.zhong_yincang.setVisibility(View.GONE);
                    holderView.end_yincang.setVisibility(View.VISIBLE);
                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.VISIBLE);
                    holderView.tro_money.setVisibility(View.VISIBLE);
                    holderView.tro_money.setText(articles.get(position)
                            .getChallenge_money() + "飞币");
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.huode.setVisibility(View.GONE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.suc_num.setText(articles.get(position)
                            .getFinsh_num());
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());


                    if (articles.get(position).getSign_status().equals("0")) {
                        holderView.join_huodong.setVisibility(View.VISIBLE);
                    } else {
                        holderView.join_huodong.setVisibility(View.VISIBLE);
                        holderView.is_sign.setText("您已参加该活动");

                    }
                }

            } else {
                // Any reward type other than 0: texts use getReward_num, mostly as reward plus
                // deposit refund. getReward_num is also parsed as a double once the challenge has
                // ended.
                if (articles.get(position).getChallenge_status()
                        .equals("待报名")) {
                    holderView.baoming_status
                            .setImageResource(R.mipmap.baomingqian_152);
                    holderView.start_yincang.setVisibility(View.GONE);
                    holderView.baoming_yincang.setVisibility(View.VISIBLE);
                    // Before sign-up here, the dotted date range fills daoji_time, and
                    // join_huodong keeps the default set from the sign flag.
                    holderView.daoji_time.setText(baoming_time_start + "—" + baoming_time_end);
                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.GONE);
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.shouyi_detail.setVisibility(View.GONE);
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");
                } else if (articles.get(position).getChallenge_status()
                        .equals("报名中")) {
                    holderView.baoming_status
                            .setImageResource(R.mipmap.baoming_152);
                    holderView.start_yincang.setVisibility(View.GONE);
                    holderView.baoming_yincang.setVisibility(View.VISIBLE);

                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.VISIBLE);
                    holderView.shouyi_detail.setVisibility(View.GONE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.tro.setText(yajin + "飞币");
                    holderView.tro1.setText(articles.get(position)
                            .getRegister_num() + "人参加");
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");
                    holderView.join_huodong.setVisibility(View.GONE);
                } else if (articles.get(position).getChallenge_status()
                        .equals("待开赛")) {
                    // Awaiting start: reward plus refund text with the deposit row and progress
                    // view shown, and the prize strip hidden.
                    holderView.baoming_status
                            .setImageResource(R.mipmap.daikaisai);
                    holderView.start_yincang.setVisibility(View.GONE);
                    holderView.baoming_yincang.setVisibility(View.VISIBLE);
                    holderView.time.setText(articles.get(position)
                            .getChallenge_start_time()
                            + "—"
                            + articles.get(position).getChallenge_end_time());
                    holderView.jiangli.setText(articles.get(position).getReward_num() + "飞币+返还" + yajin + "飞币");
                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.join_huodong.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.VISIBLE);
                    holderView.tro.setText(yajin + "飞币");
                    holderView.tro1.setText(articles.get(position)
                            .getRegister_num() + "人参加");
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.VISIBLE);
                    holderView.yincang.setVisibility(View.GONE);
                } else if (articles.get(position).getChallenge_status()
                        .equals("进行中")) {
                    // In progress: the reward line reads as a fixed amount per qualifier. For
                    // example, a reward of 30 prints 达标者得到30飞币.
                    holderView.baoming_status
                            .setImageResource(R.mipmap.jinxingzhong_152);
                    holderView.baoming_yincang.setVisibility(View.GONE);
                    holderView.start_yincang.setVisibility(View.VISIBLE);
                    holderView.yincangzhong.setVisibility(View.GONE);
                    holderView.zhong_yincang.setVisibility(View.VISIBLE);
                    holderView.end_yincang.setVisibility(View.GONE);
                    holderView.yin_zhong.setVisibility(View.GONE);
                    holderView.xiangqing.setVisibility(View.VISIBLE);
                    holderView.shouyi_detail.setVisibility(View.GONE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.join_num.setText("报名人数："
                            + articles.get(position).getRegister_num());
                    holderView.suc_num.setText(articles.get(position)
                            .getFinsh_num());
                    holderView.reward_num.setVisibility(View.VISIBLE);
                    holderView.reward_num.setText("总奖励金："
                            + articles.get(position).getChallenge_money());
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.huode.setVisibility(View.VISIBLE);
                    holderView.jiangli.setText("达标者得到" + articles.get(position).getReward_num() + "飞币");
                    if (articles.get(position).getSign_status().equals("0")) {
                        holderView.join_huodong.setVisibility(View.VISIBLE);
                    } else {
                        holderView.join_huodong.setVisibility(View.VISIBLE);
                        holderView.is_sign.setText("您已参加该活动");

                    }

                } else {
                    // Ended: tro_money shows the per-qualifier reward, and the huode section, the
                    // prize strip and the yield text are hidden.
                    holderView.yin_zhong.setVisibility(View.GONE);
                    holderView.baoming_status
                            .setImageResource(R.mipmap.jieshu_152);
                    holderView.baoming_yincang.setVisibility(View.GONE);
                    holderView.start_yincang.setVisibility(View.VISIBLE);
                    holderView.zhong_yincang.setVisibility(View.GONE);
                    holderView.end_yincang.setVisibility(View.VISIBLE);
                    holderView.xiangqing.setVisibility(View.GONE);
                    holderView.yincangzhong.setVisibility(View.VISIBLE);
                    holderView.pbview.setVisibility(View.GONE);
                    holderView.tro_money.setVisibility(View.VISIBLE);
                    holderView.tro_money.setText(articles.get(position)
                            .getReward_num() + "飞币");
                    holderView.yincang.setVisibility(View.GONE);
                    holderView.huode.setVisibility(View.GONE);
                    holderView.shouyi_detail.setVisibility(View.GONE);
                    holderView.suc_num.setText(articles.get(position)
                            .getFinsh_num());
                    // The total is the per-qualifier reward parsed as a double times the finisher
                    // count parsed as an int. For example, 2.5 and 4 give 达标者平分10.0飞币. The double
                    // result keeps a trailing .0 in the text.
                    holderView.jiangli.setText("达标者平分"+(Double.parseDouble(articles.get(position).getReward_num())*Integer.parseInt(articles.get(position).getFinsh_num()))+"飞币");
                    if (articles.get(position).getSign_status().equals("0")) {
                        holderView.join_huodong.setVisibility(View.VISIBLE);
                    } else {
                        holderView.join_huodong.setVisibility(View.VISIBLE);
                        holderView.is_sign.setText("您已参加该活动");
                    }
                }
            }
        }

        // Returns the same row view it bound. A recycled row comes back with its holder still in
        // the tag.
        return view;
    }

    /**
     * Splits a string on commas into a new list, with at least one element. For example, "A, 2,B"
     * becomes "A", "2", "B". Text before the first comma is kept untrimmed, everything after is
     * trimmed, the last piece is trimmed, and an empty string yields a single empty entry.
     */
    private static List<String> subStringList(String str) {
        List<String> stringList = new ArrayList<String>();
        // Each pass removes the first comma-delimited piece from str. The loop ends when no comma
        // is left, and the remainder becomes the last element.
        while (true) {
            int index = str.indexOf(",");
            // 判断str中是否有分隔符
            if (index == -1) {
                // 如果没有分隔符直接把str赋值到list中，并返回list
                stringList.add(str.toString().trim());
                return stringList;
            }
            // 截取str中第一个分隔符前的所有字符串，不包括第一个分隔符
            stringList.add(str.substring(0, index));
            // 重新给str赋值，不包括第一个分隔符
            str = str.substring(index + 1).toString().trim();
        }
    }

    /**
     * Returns the flag last passed to setFadeTips. It is false until setFadeTips is called.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }

    public void setFadeTips(boolean fadeTips) {
        this.fadeTips = fadeTips;
    }

    /**
     * Caches every child view that getView touches, so findViewById runs only once per inflated
     * row. Its fields are private but still reachable from the adapter, because this is an inner
     * class.
     */
    class HolderView {
        private ImageView img1, img2, img3;
        private ImageView tiaozhan_photo, baoming_status;
        private LinearLayout LL, join_huodong, start_yincang, baoming_yincang,
                xiangqing, yincangzhong, yin_zhong, yincang, huode;
        private TextView saishi_name, jiangli, time, tro, tro1, tro_money,
                shouyi_detail, join_num, daoji_time, reward_num, is_sign,
                zhong_yincang, end_yincang, suc_num, pbjs;
        /**
         * Kept as a plain View because only its visibility changes.
         */
        private View pbview;

    }

    /**
     * Stores the count in itemCount. getCount keeps reporting the size of articles either way.
     */
    public void addItemNum(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * footHolder
     */
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;

        /**
         * Looks up the tips text view in the footer row once, when the holder is created.
         */
        public FootHolder(View convertView) {
            super(convertView);
            tips = (TextView) convertView.findViewById(R.id.tips);
        }
    }

    /**
     * normalHolder
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps a row view without caching any of its children.
         */
        public NormalHolder(View convertView) {
            super(convertView);
        }
    }

}
