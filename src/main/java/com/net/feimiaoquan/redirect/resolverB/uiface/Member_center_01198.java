/*
 * Shows a member's profile, level and upgrade progress, filled in from data loaded off the main
 * thread. onCreate binds the views and starts a UsersThread_01198B request in mode "member_center"
 * for Util.userid, then starts a placeholder progress ticker. The worker reports back through the
 * Handler field, and only what == 120 is handled. That handler parses the level text
 * "<segment>段<level>级", derives the power and standings thresholds as 50·2^segment and
 * 10·2^segment, writes the upgrade hint, stops the ticker and fills the segment and level bars.
 * The two handlers share the main looper, so data handling always runs after onCreate has posted
 * the ticker.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareHelp;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 会员中心
 */
public class Member_center_01198 extends Activity implements View.OnClickListener {

    private TextView standings_num, power_num;
    private TextView nickname;
    private TextView user_id;
    private ArrayList<Runner_01198B> list;
    private TextView member_tating;
    private TextView upgrade;//升级要求
    private TextView membership_rules;//等级规则
    private LinearLayout share,return_linear;//返回，分享
    private ImageView user_photo;
    private ProgressBar zero,one,two,three,four,five,six,seven,eight,nine;//每级的经验条
    private ProgressBar zero_duan,one_duan,two_duan,three_duan,four_duan,five_duan,six_duan,seven_duan,eight_duan,nine_duan;//每级的段位进度条
    private DisplayImageOptions options;
    int current_power=0;//当前的战力值
    int current_standings=0;//当前的战绩值
    double power=0;//当前升下阶级的战力值
    double standngs=0;//当前升下阶级的战绩值
    private Intent intent;
    private ProgressBar progressBar;
    /**
     * Tick counter read and advanced only by the runnable; the loop variable i in handleMessage is
     * a separate local that shadows it.
     */
    private int i = 0;
    /**
     * Drives only the placeholder ticker; the capitalised Handler field below receives the loaded
     * data.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.huiyuanzhongxin_01196);

        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        power_num = findViewById(R.id.power_num);
        nickname = findViewById(R.id.nickname);
        user_id = findViewById(R.id.user_id);
        standings_num = findViewById(R.id.standings_num);
        member_tating = findViewById(R.id.member_tating);
        upgrade = findViewById(R.id.upgrade);
        membership_rules = findViewById(R.id.membership_rules);
        membership_rules.setOnClickListener(this);
        user_photo = findViewById(R.id.user_photo);

        zero = findViewById(R.id.zero);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        seven = findViewById(R.id.seven);
        eight = findViewById(R.id.eight);
        nine = findViewById(R.id.nine);


        zero_duan = findViewById(R.id.zero_duan);
        one_duan = findViewById(R.id.one_duan);
        two_duan = findViewById(R.id.two_duan);
        three_duan = findViewById(R.id.three_duan);
        four_duan = findViewById(R.id.four_duan);
        five_duan = findViewById(R.id.five_duan);
        six_duan = findViewById(R.id.six_duan);
        seven_duan = findViewById(R.id.seven_duan);
        eight_duan = findViewById(R.id.eight_duan);
        nine_duan = findViewById(R.id.nine_duan);


        // The worker receives the mode string and a one-element parameter array holding the
        // current user id.
        String mode = "member_center";
        String[] params = {Util.userid};
        // Handler here names the field declared further down, not the android.os.Handler class;
        // the worker's messages arrive in that field's handleMessage.
        UsersThread_01198B user_480b = new UsersThread_01198B(mode, params, Handler);
        Thread thread = new Thread(user_480b.runnable);
        thread.start();

        // Runs after the thread starts, so the ticker animates while the request is in flight.
        initView();
    }


    private void initView() {
        progressBar = findViewById(R.id.progressBar);
        // This 50 is shown only until the first tick, which sets the bar to 1.
        progressBar.setProgress(50);
        handler.postDelayed(runnable, 100);

    }

    /**
     * The first tick comes 100 ms after initView, then one every 500 ms. Progress runs 1 to 24 and
     * stops when i reaches 25. The ticker is removed once the loaded data sets the progress.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            i++;
            if (i == 25) {
                handler.removeCallbacks(this);
                return;
            }
            progressBar.setProgress(i);
            handler.postDelayed(this, 500);
        }
    };


    private Handler Handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // msg.obj is cast unchecked to the list type, so the worker must send an ArrayList of
            // Runner_01198B with this code.
            if (msg.what == 120) {
                list = (ArrayList<Runner_01198B>) msg.obj;
                LogDetect.send(LogDetect.DataType.specialType, "Fragment_my_01196:", list);
                // An empty list leaves every view as laid out, and the ticker keeps running until
                // it stops itself.
                if (list.size() != 0) {
                    // A photo value that contains "http" is used as a complete URL; any other
                    // value is appended to a fixed server image path.
                    if (list.get(0).getUser_photo().contains("http")){
                        ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(), user_photo, options);
                    }else {
                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + list.get(0).getUser_photo(), user_photo, options);
                    }
                    nickname.setText(list.get(0).getNickname());
                    user_id.setText("飞秒ID:" + list.get(0).getId());
                    power_num.setText(list.get(0).getPower_num());
                    standings_num.setText(list.get(0).getStandings_num());

                    member_tating.setText("我的等级" + list.get(0).getMember_tating());
                    // Example: "3段2级" splits on 段 into ["3", "2级"], giving segment 3, then on 级
                    // into ["2"], giving level 2; text that lacks either marker or holds
                    // non-digits throws before any bar is set.
                    String[] segment_level = list.get(0).getMember_tating().split("段");//0和1


                    Log.e("ceshi111", "" + segment_level[0]);
                    int segment = Integer.parseInt(segment_level[0]);
                    String[] level_s = segment_level[1].split("级");
                    int level = Integer.parseInt(level_s[0]);
                    //段
                    ProgressBar[] str_duan = {zero_duan, one_duan, two_duan, three_duan, four_duan, five_duan, six_duan, seven_duan, eight_duan, nine_duan};
                    // Fills segment bars 0 through segment; with segment 3, bars zero_duan to
                    // three_duan are set to 100 and the rest keep their layout value.
                    for (int j = 0; j <= str_duan.length; j++) {
                        //当前段及之前的段位充满
                        if (segment + 1 > j) {
                            str_duan[j].setProgress(100);
                        }
                    }


                    //计算战力和战绩
                    power = 50 * Math.pow(2, (segment));
                    standngs = 10 * Math.pow(2, (segment));
                    // The power and standings texts must be plain integers, because
                    // Integer.parseInt throws on anything else.
                    current_power = Integer.parseInt(list.get(0).getPower_num());//当前的战力值
                    current_standings = Integer.parseInt(list.get(0).getStandings_num());//当前的战绩值

                    //会员等级规则
                    String upgrade_level = "";//升级等级
                    // Only the first matching branch runs. When power meets its threshold, only
                    // the standings gap is shown. When both thresholds are met, no gap is shown.
                    if ((current_power >= power) && (current_standings >= standngs)) {
                        upgrade_level = "升级到" + (level + 1) + "级";
                        upgrade.setText(upgrade_level);
                    } else if ((current_power >= power)) {
                        upgrade_level = "还差" + (int) (standngs - current_standings) + "战绩升级到" + (level + 1) + "级";
                        upgrade.setText(upgrade_level);
                    } else if ((current_standings >= standngs)) {
                        upgrade_level = "还差" + (int) (power - current_power) + "战力升级到" + (level + 1) + "级";
                        upgrade.setText(upgrade_level);
                    } else {
                        upgrade_level = "还差" + (int) (power - current_power) + "战力" + (int) (standngs - current_standings) + "战绩升级到" + (level + 1) + "级";
                        upgrade.setText(upgrade_level);
                    }



                    //经验值
                    handler.removeCallbacks(runnable);
                    // Division of int by double keeps the fraction; 300 / 400 · 100 rounds to 75.
                    progressBar.setProgress((int) Math.round(current_power / power * 100));
                    ProgressBar[] str = {zero, one, two, three, four, five, six, seven, eight, nine};
                    // The inner loop only sets str[j] where j equals i, so for level 2 it fills
                    // zero and one, the levels already passed.
                    if (level >= 1) {
                        for (int i = 0; i < level; i++) {
                            for (int j = 0; j <= str.length; j++) {
                                if (i == j) {
                                    str[j].setProgress(100);
                                }
                            }
                        }
                    }

                    // Keeps two decimals; the US symbols make the separator a dot so parseDouble
                    // can read the result back, e.g. 0.75 formats as ".75" and parses as 0.75.
                    DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
                    double p = current_power / power;
                    if (p >= 1) {
                        p = 1;
                    } else {
                        p = Double.parseDouble(df.format(p));
                    }
                    double s = current_standings / standngs;
                    if (s >= 1) {
                        s = 1;
                    } else {
                        s = Double.parseDouble(df.format(s));
                    }
                    // Each ratio is capped at 1, so the current level bar reaches 100 only when
                    // both thresholds are met; example p = 0.75 and s = 1 gives (1.75)·50 = 87.5,
                    // truncated to 87.
                    int num = (int) ((p + s) * 50);
                    str[level].setProgress(num);


                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The rules text also registers this listener but falls to default, so tapping it does
        // nothing here.
        switch (v.getId()) {
            case R.id.return_linear://返回
                finish();
                break;
            case R.id.share://分享
                ShareHelp shareHelp = new ShareHelp();
                // Opens the share flow with this activity as the context.
                shareHelp.showShare(this, "0");
                break;
            default:
                break;
        }
    }

}
