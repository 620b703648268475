/*
 * Shows one challenge's details and lets the user sign up for it. onCreate binds every view, reads
 * the challenge fields from the launching intent, then starts a background request with the user
 * id and challenge id whose JSON reply comes back to the main-thread handler. The handler fills
 * the texts, the countdown, the progress target, the sign-up state and the praise avatars. The
 * submit button opens a confirm popup that sends a sign-up request; a success reply triggers the
 * detail request again so the screen redraws. s_time, e_time and photo are set only by the detail
 * reply, and the winners-list click passes them on, so a click before that reply passes nulls.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is its own click listener; onClick routes by view id for the back, submit, praise
 * and winners-list views registered in onCreate.
 */
public class Activity_tiaozhan_detalis196 extends Activity implements OnClickListener {
    // Prefix for image names that are not full URLs
    private static final String imghead = "http://203.0.113.10:8090/img/imgheadpic/";
    /**
     * Sign-up confirm popup; rebuilt on every submit click and dismissed by its own buttons or by
     * a touch on its content.
     */
    private PopupWindow popupWindow;
    private RelativeLayout praises;
    private RelativeLayout list_praises;
    private ImageView all_praise;
    private ImageView praise_heart;
    private TextView praise_number;
    /**
     * Eight avatar slots from the layout; the detail reply fills at most the first four.
     */
    private ImageView praise0, praise1, praise2, praise3, praise4, praise5, praise6, praise7;
    private TextView challenge_name, tv_challenge_mileage, tv_challenge_city,
            start_time, end_time, countdown_time, achieve, baomingzhuangtai, winners_list;
    private ImageView rules_img, lab_img, tzcg, tzsb;
    private HorizontalListView horizontalListView;
    /**
     * Values from the intent extras (changeid, sign_status, challenge_status, challenge_intro,
     * reward_type, challenge_type) and from the detail reply (s_time, e_time, photo).
     */
    private String s_time, e_time, changeid, sign_status, challenge_status, challenge_intro, reward_type, challenge_type, photo;
    private Date d1, d2, d3;
    /**
     * Countdown parts. They are fields, so a failed date parse leaves the values from the previous
     * reply, or 0 on the first one.
     */
    private long diff, days, hours, minutes;
    private DateFormat df;
    private RelativeLayout submit;
    private TextView tz_end;
    private LinearLayout yibaoming, weibaoming, renwu, tiaozhanjieguo;
    private TextView shengyu_num;
    /**
     * Number of users in the reply's photo list, shown next to the praise row.
     */
    private int likeNum;
    /**
     * Planned count minus achieved count, cut toward zero; shown as 0 when negative.
     */
    private int shengyucishu;
    private ProgressBar progressBar;
    /**
     * Deposit amount from the intent, shown in the sign-up popup. The "" start value is replaced
     * by whatever getStringExtra returns, which can be null.
     */
    private String yajin = "";
    private DisplayImageOptions options;
    /**
     * Progress animation step counter. The runnable increments it and the detail reply resets it
     * to 0, so each reply replays the animation from empty.
     */
    private int i = 0;
    private Handler handler1 = new Handler();
    /**
     * Target percentage for the progress bar, 0 to 100, set by the detail reply. It also decides
     * success or failure once the challenge has ended.
     */
    private int jindu_times = 0;
    private TextView jindu_num, leijigongli;
    /**
     * Raw completion percentage before it is cut to an int.
     */
    private float finshtimes;
    private TextView tzjg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitytiaozhan196);
        // Image options shared by every ImageLoader call here: memory and disc caching, and
        // RGB_565 bitmaps, which use half the memory of ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        tiaozhanjieguo = (LinearLayout) findViewById(R.id.tiaozhanjieguo);
        renwu = (LinearLayout) findViewById(R.id.renwu);
        tzsb = (ImageView) findViewById(R.id.tzsb);
        tzcg = (ImageView) findViewById(R.id.tzcg);
        tzjg = (TextView) findViewById(R.id.tzjg);
        winners_list = (TextView) findViewById(R.id.winners_list);
        winners_list.setOnClickListener(this);
        leijigongli = (TextView) findViewById(R.id.leijigongli);
        tv_challenge_mileage = (TextView) findViewById(R.id.tv_challenge_mileage);
        tv_challenge_city = (TextView) findViewById(R.id.tv_challenge_city);
        yibaoming = (LinearLayout) findViewById(R.id.yibaoming);
        weibaoming = (LinearLayout) findViewById(R.id.weibaoming);
        submit = (RelativeLayout) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        baomingzhuangtai = (TextView) findViewById(R.id.baomingzhuangtai);
        shengyu_num = (TextView) findViewById(R.id.shengyu_num);
        jindu_num = (TextView) findViewById(R.id.jindu_num);
        tz_end = (TextView) findViewById(R.id.tz_end);
        // The intent must carry challenge_status, challenge_type and challenge_intro. contains and
        // equals are called on them directly, here and in the handler.
        challenge_status = getIntent().getStringExtra("challenge_status");
        tz_end.setText(challenge_status);
        yajin = getIntent().getStringExtra("yajin");
        changeid = getIntent().getStringExtra("change_id");
        challenge_type = getIntent().getStringExtra("challenge_type");
        reward_type = getIntent().getStringExtra("reward_type");
        sign_status = getIntent().getStringExtra("sign_status");
        challenge_intro = getIntent().getStringExtra("challenge_intro");
        challenge_name = (TextView) findViewById(R.id.challenge_name);
        start_time = (TextView) findViewById(R.id.start_time);
        end_time = (TextView) findViewById(R.id.end_time);
        countdown_time = (TextView) findViewById(R.id.countdown_time);
        achieve = (TextView) findViewById(R.id.achieve);
        horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
        lab_img = (ImageView) findViewById(R.id.lab_img);
        rules_img = (ImageView) findViewById(R.id.rules_img);
        praises = (RelativeLayout) findViewById(R.id.praises);
        praise_number = (TextView) findViewById(R.id.praise_number);
        list_praises = (RelativeLayout) findViewById(R.id.list_praises);
        praises.setOnClickListener(this);
        all_praise = (ImageView) findViewById(R.id.all_praise);
        all_praise.setOnClickListener(this);
        praise0 = (ImageView) findViewById(R.id.praise0);
        praise1 = (ImageView) findViewById(R.id.praise1);
        praise2 = (ImageView) findViewById(R.id.praise2);
        praise3 = (ImageView) findViewById(R.id.praise3);
        praise4 = (ImageView) findViewById(R.id.praise4);
        praise5 = (ImageView) findViewById(R.id.praise5);
        praise6 = (ImageView) findViewById(R.id.praise6);
        praise7 = (ImageView) findViewById(R.id.praise7);
        // Any name containing "http" is used as a full URL; anything else is appended to imghead.
        // The same test is used for every image in this class.
        if (challenge_intro.contains("http")) {
            ImageLoader.getInstance().displayImage(challenge_intro, rules_img, options);
        } else {
            ImageLoader.getInstance().displayImage(imghead + challenge_intro, rules_img, options);
        }
        // The detail request runs on a worker thread while initView schedules the first progress
        // tick. The reply usually arrives later and restarts the animation itself.
        getDate();
        initView();
    }

    /**
     * Sends mode "challengeDetail" with the user id and challenge id to UsersThread_01196A on a
     * new thread. The worker is given handler, which lets it deliver the reply on the main thread.
     * Also called again after a successful sign-up.
     */
    private void getDate() {
        String mode = "challengeDetail";
        String[] params = {Util.userid, changeid};
        UsersThread_01196A b = new UsersThread_01196A(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    /**
     * Same pattern as getDate with mode "rules_search" and an extra "1" parameter. The handler
     * case that reads a "rules" image field reloads rules_img from it.
     */
    private void rules_search() {
        String mode = "rules_search";
        String[] params = {Util.userid, changeid, "1"};
        UsersThread_01196A b = new UsersThread_01196A(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    // Steps the progress bar up towards jindu_times every 20 ms
    private Runnable runnable = new Runnable() {
        // Each tick moves the bar one unit. With jindu_times 60, it takes 60 ticks of 20 ms, about
        // 1.2 s, to reach 60. A target of 0 puts the bar at 0 and stops without posting again.
        @Override
        public void run() {
            if (jindu_times == 0) {
                progressBar.setProgress(0);
                // removeCallbacks drops any queued tick so only one chain of posts runs at a time.
                handler1.removeCallbacks(runnable);
            } else {
                i++;
                progressBar.setProgress(i);
                // Stops once the counter reaches the target. The counter can pass the target only
                // if the target was lowered mid-run, which the reply's reset to 0 prevents.
                if (i >= jindu_times) {
                    handler1.removeCallbacks(runnable);
                } else {
                    handler1.postDelayed(runnable, 20);
                }
            }
        }
    };

    /**
     * Takes the bar from the layout and, after 1 s, posts the first tick. If no reply has set
     * jindu_times by then, the target is 0 and the chain stops at once.
     */
    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        handler1.postDelayed(runnable, 1000);
    }

    @Override
    public void onClick(View v) {
        // Switches on the clicked view's id; only views registered in onCreate arrive here.
        switch (v.getId()) {

            case R.id.submit:
                // Shows the confirm popup with the deposit from the intent; the actual sign-up
                // request is sent from the popup's confirm button.
                showPopupspWindow_wanshanziliao(v, yajin);
                break;
            // The praise row and the all_praise arrow both open the same list screen with the
            // challenge id.
            case R.id.praises:
                Intent intent1 = new Intent();
                intent1.setClass(this, All_finish_challenge196.class);
                intent1.putExtra("changeid", changeid);
                startActivity(intent1);
                break;
            case R.id.all_praise:
                Intent intent2 = new Intent();
                intent2.setClass(this, All_finish_challenge196.class);
                intent2.putExtra("changeid", changeid);
                startActivity(intent2);
                break;
            case R.id.back:
                finish();
                break;
            // Passes the name as shown on screen plus s_time, e_time and photo. These are set only
            // when a detail reply has been parsed.
            case R.id.winners_list:
                Intent intent = new Intent();
                intent.setClass(this, Activity_winners_list196.class);
                intent.putExtra("changeid", changeid);
                intent.putExtra("challenge_name", challenge_name.getText());
                intent.putExtra("s_time", s_time);
                intent.putExtra("e_time", e_time);
                intent.putExtra("photo", photo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Built as a field on the main thread, so it handles messages on the main looper. That is what
     * lets handleMessage update views sent from the worker threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Expects the reply shaped as list[0].list[0] for the challenge fields and
                // list[1].list for the users' photos. A missing key throws JSONException, which
                // skips the rest of the parsing but still runs the avatar code below.
                case 1960: {
                    String json = (String) msg.obj;
                    JSONObject jsonObject, head_details_job, userphoto_job;
                    JSONArray arrayList, head_details_ja, userphoto_ja;
                    ArrayList<Member_01196A> list1 = new ArrayList<>();
                    try {
                        jsonObject = new JSONObject(json);
                        arrayList = jsonObject.getJSONArray("list");
                        head_details_ja = arrayList.getJSONObject(0).getJSONArray("list");
                        head_details_job = head_details_ja.getJSONObject(0);
                        String challenge_name_ = head_details_job.getString("challenge_name");
                        challenge_name.setText(challenge_name_);
                        s_time = head_details_job.getString("start_time");
                        e_time = head_details_job.getString("end_time");
                        start_time.setText(s_time);
                        end_time.setText(e_time);

                        // Parses the dates as yyyy-MM-dd HH:mm:ss. Now is formatted and parsed
                        // back, which drops its milliseconds so the difference is in whole
                        // seconds.
                        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(System.currentTimeMillis());
                        try {
                            d1 = df.parse(s_time);
                            d2 = df.parse(e_time);
                            d3 = df.parse(df.format(date));
                            // Milliseconds from now to the end time. Example: diff 90,061,000
                            // gives days 1, hours (90,061,000 − 86,400,000) / 3,600,000 = 1, and
                            // minutes 61,000 / 60,000 = 1. The leftover second is discarded. A
                            // past end time gives negative parts.
                            diff = d2.getTime() - d3.getTime();
                            days = diff / (1000 * 60 * 60 * 24);
                            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                            LogDetect.send(LogDetect.DataType.specialType, "挑战报名倒计时", days + "天" + hours + "小时" + minutes + "分");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs even when parsing failed above, and then shows the countdown parts
                        // kept from earlier.
                        countdown_time.setText("余" + days + "天" + hours + "小时" + minutes + "分");
                        achieve.setText(head_details_job.getString("achieve"));
                        String is_sign = head_details_job.getString("is_sign");

                        // photo is kept in a field because the winners-list click forwards it.
                        photo = head_details_job.getString("photo");
                        if (photo.contains("http")) {
                            ImageLoader.getInstance().displayImage(photo, lab_img, options);
                        } else {
                            ImageLoader.getInstance().displayImage(imghead + photo, lab_img, options);
                        }
                        // Completion is achieve / challenge_num in float math. Example: 3 of 4
                        // gives 0.75, so 75 and "75%". 5 of 4 gives 1.25, which is over 1, so it
                        // is capped at 100. With challenge_num 0 and a positive achieve, the ratio
                        // is Infinity, which counts as over 1; with both 0 it is NaN, which casts
                        // to 0.
                        float achievetimes = Float.parseFloat(head_details_job.getString("achieve"));
                        int challengetimes = Integer.parseInt(head_details_job.getString("challenge_num"));
                        if ((achievetimes / challengetimes) > 1) {
                            jindu_times = 100;
                            jindu_num.setText("100%");
                        } else {
                            finshtimes = (achievetimes / challengetimes) * 100;
                            jindu_times = (int) finshtimes;
                            jindu_num.setText(jindu_times + "%");
                        }
                        // Restarts the animation from 0 toward the new target. removeCallbacks
                        // first cancels any queued tick, including initView's delayed one, so two
                        // chains never run at once.
                        i = 0;
                        handler1.removeCallbacks(runnable);
                        handler1.post(runnable);

                        // Example: 10 planned and 3.5 achieved gives 6.5, cast to 6. An
                        // over-achieved count goes negative and is shown as 0.
                        shengyucishu = (int) (challengetimes - achievetimes);
                        if (shengyucishu < 0) {
                            shengyu_num.setText("0次");
                        } else {
                            shengyu_num.setText(shengyucishu + "次");
                        }
                        // Chooses the sign-up text and the views shown from challenge_type,
                        // is_sign from the reply, and challenge_status from the intent. A
                        // combination no branch names leaves the layout's default visibility.
                        if (challenge_type.equals("0")) {

                            // Type "0", not signed up: shows the unsigned panel with the
                            // accumulated distance, the distance requirement as ">=" value "KM",
                            // and the city, where "0" is shown as "--".
                            if (is_sign.equals("0") && challenge_status.equals("待报名")) {
                                baomingzhuangtai.setText("[报名未开始,请随时关注");
                                weibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                                // Both arms end up setting the text from the same leijigongli
                                // field.
                                if (head_details_job.getString("leijigongli").equals("")) {
                                    String leijigongliNil = head_details_job.getString("leijigongli");
                                    if (leijigongliNil != null) {
                                        String leijilicheng = head_details_job.getString("leijigongli");
                                        leijigongli.setText(leijilicheng);
                                    }
                                } else {
                                    String leijilicheng = head_details_job.getString("leijigongli");
                                    leijigongli.setText(leijilicheng);
                                }
                                String challengemileage = head_details_job.getString("challenge_mileage");
                                String challengecity = head_details_job.getString("challenge_city");
                                tv_challenge_mileage.setText(">=" + challengemileage + "KM");
                                if (challengecity.equals("0")) {
                                    tv_challenge_city.setText("--");
                                } else {
                                    tv_challenge_city.setText(challengecity);
                                }
                            } else if (is_sign.equals("0") && challenge_status.equals("报名中")) {
                                baomingzhuangtai.setText("[您还未报名,赶紧参与吧！");
                                weibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.VISIBLE);
                                if (!head_details_job.getString("leijigongli").equals("") || head_details_job.getString("leijigongli") != null) {
                                    String leijilicheng = head_details_job.getString("leijigongli");
                                    leijigongli.setText(leijilicheng);
                                }
                                String challengemileage = head_details_job.getString("challenge_mileage");
                                String challengecity = head_details_job.getString("challenge_city");
                                tv_challenge_mileage.setText(">=" + challengemileage + "KM");
                                if (challengecity.equals("0")) {
                                    tv_challenge_city.setText("--");
                                } else {
                                    tv_challenge_city.setText(challengecity);
                                }
                            } else if (is_sign.equals("1") && challenge_status.equals("报名中")) {
                                baomingzhuangtai.setText("[您已报名,请做好挑战准备");
                                weibaoming.setVisibility(View.GONE);
                                yibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("待开赛")) {
                                baomingzhuangtai.setText("[报名已结束,敬请关注新的挑战");
                                weibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                                if (!head_details_job.getString("leijigongli").equals("") || head_details_job.getString("leijigongli") != null) {
                                    String leijilicheng = head_details_job.getString("leijigongli");
                                    leijigongli.setText(leijilicheng);
                                }
                                String challengemileage = head_details_job.getString("challenge_mileage");
                                String challengecity = head_details_job.getString("challenge_city");
                                tv_challenge_mileage.setText(">=" + challengemileage + "KM");
                                if (challengecity.equals("0")) {
                                    tv_challenge_city.setText("--");
                                } else {
                                    tv_challenge_city.setText(challengecity);
                                }
                            } else if (is_sign.equals("1") && challenge_status.equals("待开赛")) {
                                baomingzhuangtai.setText("[您已报名,请做好挑战准备");
                                yibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("进行中")) {
                                baomingzhuangtai.setText("[您未参与,敬请关注新的挑战");
                                weibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                                if (!head_details_job.getString("leijigongli").equals("") || head_details_job.getString("leijigongli") != null) {
                                    String leijilicheng = head_details_job.getString("leijigongli");
                                    leijigongli.setText(leijilicheng);
                                }
                                String challengemileage = head_details_job.getString("challenge_mileage");
                                String challengecity = head_details_job.getString("challenge_city");
                                tv_challenge_mileage.setText(">=" + challengemileage + "KM");
                                if (challengecity.equals("0")) {
                                    tv_challenge_city.setText("--");
                                } else {
                                    tv_challenge_city.setText(challengecity);
                                }
                            } else if (is_sign.equals("1") && challenge_status.equals("进行中")) {
                                baomingzhuangtai.setText("[挑战火热进行中");
                                yibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("已结束")) {
                                baomingzhuangtai.setText("[挑战已结束");
                                weibaoming.setVisibility(View.VISIBLE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("1") && challenge_status.equals("已结束")) {
                                if (jindu_times >= 100) {
                                    baomingzhuangtai.setText("[挑战已结束");
                                    tz_end.setVisibility(View.GONE);
                                    countdown_time.setVisibility(View.GONE);
                                    tiaozhanjieguo.setVisibility(View.VISIBLE);
                                    tzjg.setText("恭喜您,挑战成功！");
                                } else {
                                    tiaozhanjieguo.setVisibility(View.VISIBLE);
                                    tzcg.setVisibility(View.GONE);
                                    tzsb.setVisibility(View.VISIBLE);
                                    tzjg.setText("很遗憾,挑战失败！");
                                }
                            }
                        } else if (challenge_type.equals("1")) {

                            if (is_sign.equals("0") && challenge_status.equals("待报名")) {
                                baomingzhuangtai.setText("[报名未开始,请随时关注");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("1") && challenge_status.equals("待报名")) {
                                baomingzhuangtai.setText("[报名未开始,请随时关注");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("报名中")) {
                                baomingzhuangtai.setText("[您还未报名,赶紧参与吧！");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.VISIBLE);
                            } else if (is_sign.equals("1") && challenge_status.equals("报名中")) {
                                baomingzhuangtai.setText("[您已报名,请做好挑战准备");
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("待开赛")) {
                                baomingzhuangtai.setText("[报名已结束,敬请关注新的挑战");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("1") && challenge_status.equals("待开赛")) {
                                baomingzhuangtai.setText("[您已报名,请做好挑战准备");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("进行中")) {
                                baomingzhuangtai.setText("[您未参与,敬请关注新的挑战");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("1") && challenge_status.equals("进行中")) {
                                baomingzhuangtai.setText("[挑战火热进行中");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("0") && challenge_status.equals("已结束")) {
                                baomingzhuangtai.setText("[挑战已结束");
                                renwu.setVisibility(View.GONE);
                                submit.setVisibility(View.GONE);
                            } else if (is_sign.equals("1") && challenge_status.equals("已结束")) {
                                if (jindu_times >= 100) {
                                    baomingzhuangtai.setText("[挑战已结束");
                                    tz_end.setVisibility(View.GONE);
                                    countdown_time.setVisibility(View.GONE);
                                    tiaozhanjieguo.setVisibility(View.VISIBLE);
                                    renwu.setVisibility(View.GONE);
                                    tzjg.setText("恭喜您,挑战成功！");
                                } else {
                                    baomingzhuangtai.setText("[挑战已结束");
                                    tz_end.setVisibility(View.GONE);
                                    countdown_time.setVisibility(View.GONE);
                                    tiaozhanjieguo.setVisibility(View.VISIBLE);
                                    renwu.setVisibility(View.GONE);
                                    tzcg.setVisibility(View.GONE);
                                    tzsb.setVisibility(View.VISIBLE);
                                    tzjg.setText("很遗憾,挑战失败！");
                                }
                            }
                        }

                        // The second element of the outer list holds the users whose photos fill
                        // the praise row; each entry keeps user_photo and user_id.
                        userphoto_job = arrayList.getJSONObject(1);
                        userphoto_ja = userphoto_job.getJSONArray("list");
                        for (int i = 0; i < userphoto_ja.length(); i++) {
                            JSONObject job_item = userphoto_ja.getJSONObject(i);
                            Member_01196A bean = new Member_01196A();
                            bean.setUser_photo(job_item.getString("user_photo"));
                            bean.setUser_id(job_item.getString("user_id"));
                            list1.add(bean);
                        }
                        likeNum = list1.size();
                        praise_number.setText(likeNum + "人");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the first four avatar slots are used. All four are made visible first,
                    // so a later reply with more users undoes slots hidden by an earlier one.
                    ImageView[] praiseViews = {praise0, praise1, praise2, praise3};
                    for (int i = 0; i < praiseViews.length; i++) {
                        praiseViews[i].setVisibility(View.VISIBLE);
                    }
                    // No users hides the whole praise row. This also happens when parsing failed
                    // before the photo list was read, since list1 is then still empty.
                    if (list1.size() == 0) {
                        list_praises.setVisibility(View.GONE);
                        all_praise.setVisibility(View.GONE);
                    } else {
                        list_praises.setVisibility(View.VISIBLE);
                        all_praise.setVisibility(View.VISIBLE);
                        // More than four users fills all four slots with the first four photos.
                        // With one to four users, the remaining slots are hidden; for example, 2
                        // users hides slots 2 and 3.
                        if (list1.size() > 4) {
                            LogDetect.send(LogDetect.DataType.specialType, "动态点赞数量超过8---list1.size()：", list1.size());
                            for (int i = 0; i < 4; i++) {
                                if (list1.get(i).getUser_photo().contains("http")) {
                                    ImageLoader.getInstance().displayImage(list1.get(i).getUser_photo(), praiseViews[i], options);
                                } else {
                                    ImageLoader.getInstance().displayImage(imghead + list1.get(i).getUser_photo(), praiseViews[i], options);
                                }
                            }
                        } else {
                            LogDetect.send(LogDetect.DataType.specialType, "动态点赞数量不足8条--list1.size()：", list1.size());

                            for (int i = 0; i < list1.size(); i++) {
                                if (list1.get(i).getUser_photo().contains("http")) {
                                    ImageLoader.getInstance().displayImage(list1.get(i).getUser_photo(), praiseViews[i], options);
                                } else {
                                    ImageLoader.getInstance().displayImage(imghead + list1.get(i).getUser_photo(), praiseViews[i], options);
                                }
                            }
                            for (int k = list1.size(); k < 4; k++) {
                                praiseViews[k].setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
                // Sign-up reply. success "0" and "1" show fixed toasts, "1" also refreshes the
                // details through getDate, and any other value is itself shown as the toast text.
                case 1961: {
                    String json = (String) msg.obj;
                    JSONObject jsonObject;
                    // An empty reply shows a toast, then still reaches the JSONObject constructor,
                    // which throws JSONException on "" and is caught below.
                    if (json.equals("")) {
                        Toast.makeText(Activity_tiaozhan_detalis196.this, "返回json为空", Toast.LENGTH_SHORT).show();
                    }
                    try {
                        jsonObject = new JSONObject(json);
                        Toast toast;
                        if (jsonObject.getString("success").equals("0")) {
                            toast = Toast.makeText(Activity_tiaozhan_detalis196.this, "报名失败", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (jsonObject.getString("success").equals("1")) {
                            toast = Toast.makeText(Activity_tiaozhan_detalis196.this, "报名成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            getDate();
                        } else {
                            String success_type = jsonObject.getString("success");
                            toast = Toast.makeText(Activity_tiaozhan_detalis196.this, success_type, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

                // Reads list[0].rules and loads it into rules_img, replacing the image set from
                // challenge_intro in onCreate.
                case 1962: {
                    String json = (String) msg.obj;
                    JSONObject job;
                    JSONArray ja;
                    try {
                        ja = new JSONObject(json).getJSONArray("list");
                        job = ja.getJSONObject(0);
                        String rules_image = job.getString("rules");

                        if (rules_image.contains("http")) {
                            ImageLoader.getInstance().displayImage(rules_image, rules_img, options);
                        } else {
                            ImageLoader.getInstance().displayImage(imghead + rules_image, rules_img, options);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a new popup on each call from the deposit layout, with ya_jin shown followed by the
     * coin unit text. The anonymous listeners use the popupWindow field, which is assigned before
     * the popup is shown.
     */
    private void showPopupspWindow_wanshanziliao(View view, String ya_jin) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = mLayoutInflater.inflate(R.layout.activity_feibi_baoming_pop196, null);
        TextView cancel = (TextView) convertView.findViewById(R.id.cancel);
        TextView queding = (TextView) convertView.findViewById(R.id.queding);
        TextView yajin = (TextView) convertView.findViewById(R.id.yajin);
        yajin.setText(ya_jin + "飞币,");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        // Confirm sends mode "sign_up" with the user id, challenge id and "1" on a worker thread.
        // The reply arrives at the handler, which refreshes on success.
        queding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String mode = "sign_up";
                String[] params = {Util.userid, changeid, "1"};
                UsersThread_01196A b = new UsersThread_01196A(mode, params, handler);
                Thread thread = new Thread(b.runnable);
                thread.start();
                popupWindow.dismiss();
            }
        });
        // The width and height set next replace the constructor's sizes, so the popup covers the
        // whole screen. FILL_PARENT and MATCH_PARENT are the same constant.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // A background drawable plus outside-touchable lets touches outside the popup dismiss it
        // on the Android versions that require a background for that.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Touches that reach the full-screen root view close the popup. Returning false leaves the
        // event unconsumed.
        convertView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }
}
