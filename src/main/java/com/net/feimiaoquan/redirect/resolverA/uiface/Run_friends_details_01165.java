/*
 * Shows one runner's profile and lets the viewer add, chat with or recommend that runner. onCreate
 * binds the views, shows a loading dialog, reads friends_id from the launching Intent and calls
 * init. init starts two background queries whose results come back to the handler as messages 200
 * and 199. Each message fills part of the page and sets one of two flags, and the dialog closes
 * once both have arrived, in either order. onClick sends a friend request, whose JSON reply is
 * read in case 201, or opens other screens. The photo, team id and relation status those screens
 * receive are only filled in after the queries return.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverB.uiface.Friends_set_01165;
import com.net.feimiaoquan.redirect.resolverB.uiface.Recommend_friends_01201B;
import com.net.feimiaoquan.redirect.resolverC.uiface.his_xunzhang_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//用户资料
public class Run_friends_details_01165 extends Activity implements View.OnClickListener {

    /**
     * Three medal slots, filled from the first three entries of the comma-separated medal string
     * in message 199.
     */
    private ImageView user_photo, medal1, medal2, medal3;
    private Intent intent;
    private TextView review_friends, is_friends, nickname, feimiao_id, adress, run_level, mileage, time, runteam_name,no_friends;
    private TextView no_medal;
    private String mileage_str;
    private LinearLayout back, site, medal;
    /**
     * Tappable rows; the handler hides runteam_onclick when there is no team and shows
     * recommend_onclick only for an existing friend.
     */
    RelativeLayout medal_onclick, runteam_onclick, best_onclick, say_art_onclick,recommend_onclick;
    /**
     * Holds whichever query result arrived last, because both messages 199 and 200 overwrite it;
     * list_new keeps the 199 result only.
     */
    ArrayList<Bill_01165> list;
    ArrayList<Bill_01165> list_new;

    /**
     * Completion flags: empty until messages 199 and 200 set demo1 and demo2 to "ss"; the loading
     * dialog is dismissed only when both are "ss".
     */
    private String demo1 = "", demo2 = "";
    /**
     * Captured from the query results so onClick can pass them on; each stays null until its
     * message has arrived.
     */
    private String friends_photo, team_id, type_friend;
    private DisplayImageOptions options;
    private MyDialog_01206 myDialog_01206;

    //列表数据的获取
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // 当有消息发送出来的时候就执行Handler的这个方法
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    // Set this query's own flag before checking both, so whichever of the two
                    // results arrives second is the one that closes the dialog.
                    demo2 = "ss";
                    if (demo1.equals("ss") && demo2.equals("ss")) {
                        myDialog_01206.dismiss();
                    }
                    list = (ArrayList<Bill_01165>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "handler--200--获取数据: ", list);
                    if (list != null && list.size() != 0) {
                        // A photo value containing "http" is used as a full URL; anything else is
                        // treated as a file name and appended to the server's head-picture path.
                        if (list.get(0).getPhoto().contains("http")) {
                            ImageLoader.getInstance().displayImage(list.get(0).getPhoto(), user_photo, options);
                        } else {
                            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + list.get(0).getPhoto(), user_photo, options);
                        }
                        friends_photo = list.get(0).getPhoto();
                        nickname.setText(list.get(0).getNickname());
                        // The label shows the ID with a fixed prefix, and the site case later
                        // passes this prefixed text, not the raw id.
                        feimiao_id.setText("飞秒ID：" + list.get(0).getId());
                        adress.setText(list.get(0).getRunteam_address());
                        run_level.setText(list.get(0).getPower_rating());
                        mileage.setText(list.get(0).getSum_mlieage() + "公里");
                        mileage_str = list.get(0).getSum_mlieage() + "公里";
                        runteam_name.setText(list.get(0).getTeam_name());
                        team_id = list.get(0).getTeam_id();
                        // A team id of "0" or empty means no team, so the running-team row is
                        // hidden; any other id shows it, and the runteam_onclick case passes this
                        // id as group_id.
                        if (team_id.equals("0") || team_id.equals("")) {
                            runteam_onclick.setVisibility(View.GONE);
                        } else {
                            runteam_onclick.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 199:
                    // Mirrors case 200: mark this result as received, then close the dialog only
                    // if the other one is already in.
                    demo1 = "ss";
                    if (demo1.equals("ss") && demo2.equals("ss")) {
                        myDialog_01206.dismiss();
                    }
                    list = (ArrayList<Bill_01165>) msg.obj;
                    list_new = list;
                    LogDetect.send(LogDetect.DataType.specialType, "handler--199--获取数据: ", list);
                    if (list != null && list.size() != 0) {
                        time.setText(list.get(0).getSum_time() + "小时");
                        // The medal field is a comma-separated list of image names; at most three
                        // are displayed, e.g. "a.png,b.png,c.png,d.png" splits into 4 and takes
                        // the last branch, showing a, b and c.
                        String[] medals = list.get(0).getMedal().split(",");
                        LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据: ", medals);
                        LogDetect.send(LogDetect.DataType.specialType, "medals.length----勋章s数量: ", medals.length);
                        // Splitting an empty string yields one empty element, so checking
                        // medals[0] is what detects "no medals" and shows the no_medal label
                        // instead of the medal row.
                        if (medals.length == 0 || medals[0].equals("")) {
                            medal.setVisibility(View.GONE);
                            no_medal.setVisibility(View.VISIBLE);
                        } else {
                            medal.setVisibility(View.VISIBLE);
                            if (medals.length == 1) {
                                if (medals[0].equals("")) {
                                    medal1.setVisibility(View.GONE);
                                }
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/" + medals[0], medal1, options);
                                medal2.setVisibility(View.GONE);
                                medal3.setVisibility(View.GONE);
                            } else if (medals.length == 2) {
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/" + medals[0], medal1, options);
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/" + medals[1], medal2, options);
                                medal3.setVisibility(View.GONE);
                            } else {
                                LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据1: ", medals[0]);
                                LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据1: ", medals[0]);
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/" + medals[0], medal1, options);
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/" + medals[1], medal2, options);
                                ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/myxunzhang/" + medals[2], medal3, options);
                            }
                        }
                        // Kept for the settings screen, which receives it as the "is_friends"
                        // extra.
                        type_friend = list.get(0).getIs_friend();
                        LogDetect.send(LogDetect.DataType.specialType, " list.get(0).getIs_friend()", list.get(0).getIs_friend());
                        // On the viewer's own profile all three relation labels stay hidden.
                        // Otherwise "否" shows the tappable add label and "审核中" shows the pending
                        // label. Any other value counts as an existing friend, which shows the
                        // chat label and the recommend row.
                        if (friends_id.equals(Util.userid)) {
                            no_friends.setVisibility(View.GONE);
                            review_friends.setVisibility(View.GONE);
                            is_friends.setVisibility(View.GONE);
                        } else if (list.get(0).getIs_friend().equals("否")) {
                            no_friends.setVisibility(View.VISIBLE);
                        } else if (list.get(0).getIs_friend().equals("审核中")) {
                            review_friends.setVisibility(View.VISIBLE);
                        } else {
                            is_friends.setVisibility(View.VISIBLE);
                            recommend_onclick.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 201:
                    // Reply to the friend request: success "1" confirms the invitation and closes
                    // the screen, "3" reports being blocked, and any other code shows a busy
                    // message. A parse failure is only printed, with no message to the user.
                    String jsonString = (String) msg.obj;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                        LogDetect.send(LogDetect.DataType.specialType, "反馈成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(Run_friends_details_01165.this, "已邀请对方，等待验证", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (jsonObject.getString("success").equals("3")) {
                            Toast.makeText(Run_friends_details_01165.this, "你已被对方拉黑", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Run_friends_details_01165.this, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Id of the runner being viewed, taken from the "friends_id" Intent extra. It is the second
     * parameter of every server request here and is passed to every screen this activity opens.
     */
    private String friends_id;
    private View view_heng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.run_friends_details_01165);
        // Shown before the queries start; only the handler dismisses it, after both results have
        // arrived.
        myDialog_01206 = new MyDialog_01206(this);
        myDialog_01206.show();

        user_photo = (ImageView) findViewById(R.id.user_photo);
        medal1 = (ImageView) findViewById(R.id.medal1);
        medal2 = (ImageView) findViewById(R.id.medal2);
        medal3 = (ImageView) findViewById(R.id.medal3);

        nickname = (TextView) findViewById(R.id.friends_nickname);
        feimiao_id = (TextView) findViewById(R.id.feimiao_id);
        adress = (TextView) findViewById(R.id.adress);
        run_level = (TextView) findViewById(R.id.run_level);
        mileage = (TextView) findViewById(R.id.mileage);
        time = (TextView) findViewById(R.id.time);

        no_medal = (TextView) findViewById(R.id.no_medal);
        runteam_name = (TextView) findViewById(R.id.runteam_name);


        back = (LinearLayout) findViewById(R.id.back);
        site = (LinearLayout) findViewById(R.id.site);
        medal = (LinearLayout) findViewById(R.id.medal);

        medal1 = (ImageView) findViewById(R.id.medal1);
        medal2 = (ImageView) findViewById(R.id.medal2);
        medal3 = (ImageView) findViewById(R.id.medal3);

        medal_onclick = (RelativeLayout) findViewById(R.id.medal_onclick);
        runteam_onclick = (RelativeLayout) findViewById(R.id.runteam_onclick);
        best_onclick = (RelativeLayout) findViewById(R.id.best_onclick);
        recommend_onclick = (RelativeLayout) findViewById(R.id.recommend_onclick);

        back.setOnClickListener(this);
        site.setOnClickListener(this);

        medal_onclick.setOnClickListener(this);
        runteam_onclick.setOnClickListener(this);
        best_onclick.setOnClickListener(this);
        recommend_onclick.setOnClickListener(this);

        is_friends = (TextView) findViewById(R.id.is_friends);
        no_friends = (TextView) findViewById(R.id.no_friends);
        // Only the add and chat labels get click listeners; the pending label review_friends has
        // none, so tapping it does nothing.
        no_friends.setOnClickListener(this);
        review_friends = (TextView) findViewById(R.id.review_friends);
        is_friends.setOnClickListener(this);

        medal = (LinearLayout) findViewById(R.id.medal);

        intent = getIntent();
        // Must be read before init, because both queries and the own-profile check in case 199 use
        // it.
        friends_id = intent.getStringExtra("friends_id");

        LogDetect.send(LogDetect.DataType.specialType, "friends_id: ", friends_id);

        init();
    }

    // 在后台线程中查询跑友数据，结果交给handler处理
    public void init() {
        // Both requests send the same parameters [current user id, friends_id] and differ only in
        // mode. They run on separate threads at the same time, so the handler may receive their
        // results in either order.
        String mode = "run_friend_search";
        String[] params = new String[]{ Util.userid, friends_id};
        LogDetect.send(LogDetect.DataType.specialType, "Util.user_id: ", params[0]);
        // The handler is given to the worker so the result is posted back and applied to the views
        // on the main thread.
        UsersThread_01165A b = new UsersThread_01165A(mode, params, handler);
        Thread c = new Thread(b.runnable);
        c.start();
        String mode1 = "run_friends_search";
        String[] params1 = new String[]{ Util.userid, friends_id};
        LogDetect.send(LogDetect.DataType.specialType, "Util.user_id: ", params1[0]);
        UsersThread_01165A b1 = new UsersThread_01165A(mode1, params1, handler);
        Thread c1 = new Thread(b1.runnable);
        c1.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.site:
                // Name and ids are read from the displayed labels, so they are empty or default
                // text if tapped before the results arrive.
                intent = new Intent();
                intent.setClass(Run_friends_details_01165.this, Friends_set_01165.class);
                intent.putExtra("friends_id", friends_id);
                intent.putExtra("user_photo", friends_photo);
                intent.putExtra("name", nickname.getText().toString());
                intent.putExtra("ids", feimiao_id.getText().toString());
                intent.putExtra("is_friends", type_friend);
                startActivity(intent);
                break;
            case R.id.best_onclick:
                intent = new Intent();
                // The same id is sent under both "userid" and "user_id".
                intent.putExtra("userid",friends_id);
                intent.setClass(Run_friends_details_01165.this, Mybestgrade_01196A.class);
                intent.putExtra("user_id", friends_id);
                startActivity(intent);
                break;
            case R.id.recommend_onclick:
                intent = new Intent();
                intent.setClass(Run_friends_details_01165.this, Recommend_friends_01201B.class);
                intent.putExtra("runner_id", friends_id);
                intent.putExtra("user_photo", friends_photo);
                intent.putExtra("type", "跑友");
                startActivity(intent);
                break;
            case R.id.runteam_onclick:
                intent = new Intent();
                intent.setClass(Run_friends_details_01165.this, Run_group_details_01198.class);
                intent.putExtra("isShenqing", "no");
                // team_id comes from message 200; this row is only visible when that id is neither
                // "0" nor empty.
                intent.putExtra("group_id", team_id);
                startActivity(intent);
                break;

            case R.id.no_friends:
                // Sends the friend request with [current user, friends_id]. Case 201 of the
                // handler parses a JSON reply with success codes matching this request's outcomes.
                String mode = "add_running_friends";
                String[] params = new String[]{Util.userid,friends_id};
                UsersThread_01206_2 b = new UsersThread_01206_2(mode, params, handler);
                Thread c = new Thread(b.runnable);
                c.start();
                break;
            case R.id.is_friends:
                intent = new Intent();
                intent.setClass(Run_friends_details_01165.this, ChatActivity_KF.class);
                intent.putExtra("id", friends_id);
                // Prefixing "" keeps the extra a String even when the label is empty.
                intent.putExtra("nickname", "" + nickname.getText().toString());
                LogDetect.send(LogDetect.DataType.nonbasicType,"用户名xxx: ","" + nickname.getText().toString());
                intent.putExtra("headpic", friends_photo);
                startActivity(intent);
                break;
            case R.id.medal_onclick:
                // Opens the medal screen only once at least one query result has arrived;
                // afterwards control falls into default, which does nothing more.
                if (list != null) {
                    intent = new Intent();
                    intent.setClass(Run_friends_details_01165.this, his_xunzhang_01178.class);
                    intent.putExtra("userid", "" + friends_id);
                    startActivity(intent);
                }
            default:
                break;
        }
    }
}
