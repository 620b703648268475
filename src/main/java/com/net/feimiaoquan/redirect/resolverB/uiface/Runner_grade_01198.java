/*
 * Shows the current user's runner grade page: a ladder of eleven grades with medals, a big medal
 * for the current grade, a row of recommended runner avatars and a list of grade entries. onCreate
 * binds every view and then init starts two background requests whose results go to the shared
 * handler. The handler fills the page on the main thread, choosing by message code: 160 for
 * recommendations, 150 for the user's grade, and 200 for a list of Bill_01165B entries. Both the
 * 160 and 150 replies write runner_level, and onClick passes that value on when the recommendation
 * row is tapped.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareHelp;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_grade_01152;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165B;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.Runner_grade_adapter_01165;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01165B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 跑者--我的等级页面
 *
 */
public class Runner_grade_01198 extends Activity implements View.OnClickListener {

    private LinearLayout return_linear, share, recommends;                                //返回，分享, 推荐
    private ListView listview_level;                                                            //我的等级列表
    private Intent intent;                                                                      //页面传值
    private DisplayImageOptions options;                                                        //图片加载配置
    /**
     * Holds the last list posted to the handler; the 160 and 150 replies both replace it, and each
     * reads it right after assigning it.
     */
    private ArrayList<Runner_01198B> list = new ArrayList<>();
    private ImageView grade_medal;                                                              //跑者等级奖章

    //初级跑者
    private ImageView primary_one, primary_two, primary_three;                                  //初级跑者奖章
    /**
     * Second marker for each grade, switched to the finished icon once the user's grade reaches
     * that row.
     */
    private ImageView primary_one1, primary_two1, primary_three1;                               //初级跑者奖章
    private TextView primary_one_time, primary_two_time, primary_three_time;                    //初级跑者时间

    //中级跑者
    private ImageView medium_one, medium_two, medium_three;                                     //中级跑者奖章
    private ImageView medium_one1, medium_two1, medium_three1;                                  //中级跑者奖章
    private TextView medium_one_time, medium_two_time, medium_three_time;                       //中级跑者时间

    //高级跑者
    private ImageView advanced_one, advanced_two, advanced_three;                               //高级跑者奖章
    /**
     * advanced_one2 gets the finished icon only from grade index 6 upward, unlike the per-row
     * markers beside it.
     */
    private ImageView advanced_one1, advanced_two1, advanced_three1, advanced_one2;             //高级跑者奖章
    private TextView advanced_one_time, advanced_two_time, advanced_three_time;                 //高级跑者时间

    //顶级跑者
    private ImageView top_level;                                                                //顶级跑者奖章
    /**
     * top_level2 is marked from grade index 9 upward.
     */
    private ImageView top_level1, top_level2;                                                   //顶级跑者奖章
    private TextView top_level_time;                                                            //顶级跑者时间

    //超凡跑者
    private ImageView extraordinary;                                                            //超凡跑者奖章
    /**
     * extraordinary2 is marked only at grade index 10.
     */
    private ImageView extraordinary1, extraordinary2;                                            //超凡跑者奖章
    private TextView extraordinary_time;                                                        //超凡跑者时间

    //中跑推荐
    private TextView no_recommend;                                                              //中跑推荐
    private ImageView recommend_one, recommend_two, recommend_three, recommend_four, recommend_five, recommend_six, recommend_ling;

    /**
     * Level name sent to the recommendation page as the shop_id extra, set by the 160 and 150
     * replies.
     */
    private String runner_level = "";
    /**
     * Created with the no-argument constructor on the activity's thread, so messages posted by the
     * worker threads started in init are handled on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 160:         //跑者推荐
                    // Element 0 is not a runner: its photo field holds the level name used as the
                    // heading, and avatars start at element 1, so element i is drawn into photo[i]
                    // and recommend_ling at index 0 is not loaded here.
                    list = (ArrayList<Runner_01198B>) msg.obj;
                    ImageView[] photo = {recommend_ling, recommend_one, recommend_two, recommend_three, recommend_four, recommend_five, recommend_six};
                    runner_level = list.get(0).getUser_photo();
                    no_recommend.setText(runner_level + "推荐");
                    // Six or more elements means five or more avatars; for example, 6 elements
                    // fill photo[1] to photo[5] and the loop below hides only photo[6].
                    if (list.size() >= 6) {
                        for (int i = 1; i < list.size(); i++) {
                            // A photo value that contains http is used as a full URL; any other
                            // value is treated as a file name and appended to the server's fixed
                            // head-picture path.
                            if (list.get(i).getUser_photo().contains("http"))
                                ImageLoader.getInstance().displayImage(list.get(i).getUser_photo(), photo[i], options);
                            else
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + list.get(i).getUser_photo(), photo[i], options);
                        }
                        for (int i = list.size(); i < photo.length; i++) {
                            photo[i].setVisibility(View.GONE);
                        }
                    } else if (list.size() > 1 && list.size() <= 5) {
                        for (int j = 1; j < list.size(); j++) {
                            if (list.get(j).getUser_photo().contains("http"))
                                ImageLoader.getInstance().displayImage(list.get(j).getUser_photo(), photo[j], options);
                            else
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + list.get(j).getUser_photo(), photo[j], options);
                            // Hides the slots from list.size() up to 6 that have no runner to
                            // show.
                            for (int k = list.size(); k < photo.length; k++) {
                                photo[k].setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // With only the heading element there is nobody to recommend, so both the
                        // heading text and the tappable recommendation row are hidden.
                        no_recommend.setVisibility(View.GONE);
                        recommends.setVisibility(View.GONE);
                    }
                    break;
                case 150:           //我的跑者等级
                    list = (ArrayList<Runner_01198B>) msg.obj;
                    // grade, image1, image2 and time are parallel arrays of eleven entries ordered
                    // from lowest to highest grade; index i must describe the same row in all
                    // four, so add or reorder grades in all of them together.
                    String[] grade = {"初级跑者I", "初级跑者II", "初级跑者III", "中级跑者I", "中级跑者II", "中级跑者III", "高级跑者I", "高级跑者II", "高级跑者III", "顶级跑者", "超凡跑者"};
                    ImageView[] image1 = {primary_one, primary_two, primary_three, medium_one, medium_two, medium_three, advanced_one, advanced_two, advanced_three, top_level, extraordinary};
                    ImageView[] image2 = {primary_one1, primary_two1, primary_three1, medium_one1, medium_two1, medium_three1, advanced_one1, advanced_two1, advanced_three1, top_level1, extraordinary1};
                    TextView[] time = {primary_one_time, primary_two_time, primary_three_time, medium_one_time, medium_two_time, medium_three_time, advanced_one_time, advanced_two_time, advanced_three_time, top_level_time, extraordinary_time};
                    // Finds the index of the user's rating and marks that row and every lower one
                    // as reached. Example: 中级跑者II matches at i = 4, so rows 0 to 4 get the present
                    // and finished icons and the text 已达成, while rows 5 to 10 keep their layout
                    // defaults.
                    for (int i = 0; i < grade.length; i++) {
                        if (grade[i].equals(list.get(0).getPower_rating())) {
                            for (int j = 0; j <= i; j++) {
                                image1[j].setImageResource(R.mipmap.icon_level_present);                    //设置当前的等级图标
                                image2[j].setImageResource(R.mipmap.icon_level_finished);                   //如果当前等级大于别的等级，对应时间等级已达标
                                time[j].setText("已达成");
                            }
                            // The extra markers are chosen by index: 6 is 高级跑者I, 9 is 顶级跑者 and 10
                            // is 超凡跑者, so a higher grade also marks the extra markers of lower
                            // tiers.
                            if (i >= 6) {
                                advanced_one2.setImageResource(R.mipmap.icon_level_finished);
                            }
                            if (i >= 9) {
                                top_level2.setImageResource(R.mipmap.icon_level_finished);
                            }
                            if (i >= 10) {
                                extraordinary2.setImageResource(R.mipmap.icon_level_finished);
                            }
                        }
                    }
                    //设置各个等级的徽章
                    if (grade[0].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_junjor1);
                    } else if (grade[1].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_junjor2);
                    } else if (grade[2].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_junjor3);
                    } else if (grade[3].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_middle1);
                    } else if (grade[4].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_middle2);
                    } else if (grade[5].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_middle3);
                    } else if (grade[6].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_high1);
                    } else if (grade[7].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_high2);
                    } else if (grade[8].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_high3);
                    } else if (grade[9].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_top);
                    } else if (grade[10].equals(list.get(0).getPower_rating())) {
                        grade_medal.setImageResource(R.mipmap.icon_medal_big_extraordinary);
                    }
                    // Overwrites any level name the 160 reply set, so the value onClick sends is
                    // whichever reply was handled last.
                    runner_level = list.get(0).getPower_rating();
                    break;
                case 200:           //我的等级信息
                    // A null or empty list is treated as a network failure and only shows a toast,
                    // with no new adapter set on the list view.
                    ArrayList<Bill_01165B> bills = (ArrayList<Bill_01165B>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "我的抢单信息： ", String.valueOf(bills));
                    if (bills == null || bills.size() == 0) {
                        Toast.makeText(Runner_grade_01198.this, "网络问题，请稍后重试!", Toast.LENGTH_SHORT).show();
                    } else {
                        // The adapter also receives this handler and the item count.
                        Runner_grade_adapter_01165 adapter = new Runner_grade_adapter_01165(Runner_grade_01198.this, bills, handler, bills.size());
                        listview_level.setAdapter(adapter);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.wodedengji_01206);
        //返回
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        //分享
        share = (LinearLayout) findViewById(R.id.share);
        share.setOnClickListener(this);
        grade_medal = (ImageView) findViewById(R.id.grade_medal);
        //等级图标和时间
        primary_one = (ImageView) findViewById(R.id.primary_one);
        primary_one1 = (ImageView) findViewById(R.id.primary_one1);
        primary_one_time = (TextView) findViewById(R.id.primary_one_time);
        primary_two = (ImageView) findViewById(R.id.primary_two);
        primary_two1 = (ImageView) findViewById(R.id.primary_two1);
        primary_two_time = (TextView) findViewById(R.id.primary_two_time);
        primary_three = (ImageView) findViewById(R.id.primary_three);
        primary_three1 = (ImageView) findViewById(R.id.primary_three1);
        primary_three_time = (TextView) findViewById(R.id.primary_three_time);
        medium_one = (ImageView) findViewById(R.id.medium_one);
        medium_one1 = (ImageView) findViewById(R.id.medium_one1);
        medium_one_time = (TextView) findViewById(R.id.medium_one_time);
        medium_two = (ImageView) findViewById(R.id.medium_two);
        medium_two1 = (ImageView) findViewById(R.id.medium_two1);
        medium_two_time = (TextView) findViewById(R.id.medium_two_time);
        medium_three = (ImageView) findViewById(R.id.medium_three);
        medium_three1 = (ImageView) findViewById(R.id.medium_three1);
        medium_three_time = (TextView) findViewById(R.id.medium_three_time);
        advanced_one = (ImageView) findViewById(R.id.advanced_one);
        advanced_one1 = (ImageView) findViewById(R.id.advanced_one1);
        advanced_one2 = (ImageView) findViewById(R.id.advanced_one2);
        advanced_one_time = (TextView) findViewById(R.id.advanced_one_time);
        advanced_two = (ImageView) findViewById(R.id.advanced_two);
        advanced_two1 = (ImageView) findViewById(R.id.advanced_two1);
        advanced_two_time = (TextView) findViewById(R.id.advanced_two_time);
        advanced_three = (ImageView) findViewById(R.id.advanced_three);
        advanced_three1 = (ImageView) findViewById(R.id.advanced_three1);
        advanced_three_time = (TextView) findViewById(R.id.advanced_three_time);
        top_level = (ImageView) findViewById(R.id.top_level);
        top_level1 = (ImageView) findViewById(R.id.top_level1);
        top_level2 = (ImageView) findViewById(R.id.top_level2);
        top_level_time = (TextView) findViewById(R.id.top_level_time);
        extraordinary = (ImageView) findViewById(R.id.extraordinary);
        extraordinary1 = (ImageView) findViewById(R.id.extraordinary1);
        extraordinary2 = (ImageView) findViewById(R.id.extraordinary2);
        extraordinary_time = (TextView) findViewById(R.id.extraordinary_time);
        //查看中跑推荐
        recommends = (LinearLayout) findViewById(R.id.recommends);
        recommends.setOnClickListener(this);
        no_recommend = (TextView) findViewById(R.id.no_recommend);
        recommend_ling = (ImageView) findViewById(R.id.recommend_ling);
        recommend_one = (ImageView) findViewById(R.id.recommend_one);
        recommend_two = (ImageView) findViewById(R.id.recommend_two);
        recommend_three = (ImageView) findViewById(R.id.recommend_three);
        recommend_four = (ImageView) findViewById(R.id.recommend_four);
        recommend_five = (ImageView) findViewById(R.id.recommend_five);
        recommend_six = (ImageView) findViewById(R.id.recommend_six);
        //跑者等级列表
        listview_level = (ListView) findViewById(R.id.listview_level);
        // Called last, after every view the handler touches is bound, so no reply can reach a null
        // field.
        init();
    }

    public void init() {
        // Both requests use the logged-in user id from Util and run on separate threads in
        // parallel, so their replies can reach the handler in either order.
        String mode = "medium_runner_recommend";
        String[] params = {Util.userid};
        UsersThread_01198B usersThread_01198B = new UsersThread_01198B(mode, params, handler);
        Thread thread = new Thread(usersThread_01198B.runnable);
        thread.start();

        String mode1 = "my_runner_level_search";
        String[] params1 = {Util.userid};
        UsersThread_01165B usersThread_01165B1 = new UsersThread_01165B(mode1, params1, handler);
        Thread thread1 = new Thread(usersThread_01165B1.runnable);
        thread1.start();
    }


    @Override
    public void onClick(View v) {
        // Only the three views given this listener in onCreate are handled; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.share:
                new ShareHelp().showShare(Runner_grade_01198.this, "0");
                break;
            case R.id.recommends:
                // Opens feimiao_grade_01152 with the current runner_level under the key shop_id.
                intent = new Intent();
                intent.setClass(Runner_grade_01198.this, feimiao_grade_01152.class);
                intent.putExtra("shop_id", runner_level);
                startActivity(intent);
                break;
        }
    }

}
