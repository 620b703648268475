/*
 * Shows another runner's profile: a header with photo, follow, fan and friend counts, mileage,
 * time, medals, team and friendship state, placed above a pull-to-refresh list of that runner's
 * posts. onCreate runs initView first, which reads the viewed user's id from the launching intent,
 * because init and getData2 both send that id. init fires two background requests whose replies go
 * to requesthandler, where cases 199 and 200 fill the header. getData2 fetches the post list,
 * whose reply goes to handler. The worker threads hand results back through these Handlers, so
 * every view change happens on the main thread. Follow toggles and friend requests reuse
 * requesthandler, and their JSON replies arrive as what 100 and 201.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatMessageSender;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.OtherDetailsAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverB.uiface.Friends_set_01165;
import com.net.feimiaoquan.redirect.resolverB.uiface.Recommend_friends_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverC.uiface.his_xunzhang_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Other_details196 extends Activity implements View.OnClickListener {
    /**
     * Rows from requesthandler case 199; only the first row is read, for total time, medals and
     * friendship status.
     */
    ArrayList<Bill_01165> list_new;
    private DisplayImageOptions options;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView list_tarendongtai;
    private ArrayList<ShouyeFaxian_Lvdate_01206> listData;
    private String userid = "1";
    private String phono = "";
    private String mlieage = "";
    private String name = "";
    private String demo1 = "";
    private String demo2 = "";
    private Intent intent;
    /**
     * Empty-state view inside the inflated header. Handler case 196200 shows it when the post list
     * is null or empty and hides it otherwise.
     */
    private RelativeLayout dtbg;
    //这里添加头部
    private TextView no_medal, runteam_name;
    private ImageView user_photo,    //头像
            medal1,  //徽章
            medal2,  //徽章
            medal3;  //徽章
    private TextView nickname,      //用户昵称
            adress,             //地址
            run_level,          //跑力
            no_friends,         //加好友
            is_friends,         //已是好友
            review_friends,     //等待验证
            feimiao_id,         //飞秒ID
            mileage,            //里程
            time;               //时长
    private TextView tv_title;
    private ImageView gifImg;
    private LinearLayout return_linear,
            xiaoxiliebiao, back, site, medal;
    /**
     * Clickable rows in the header, wired to this activity's onClick in initView; runteam_onclick
     * and recommend_onclick are shown or hidden by the profile replies.
     */
    RelativeLayout medal_onclick, runteam_onclick, best_onclick, recommend_onclick, say_art_onclick;
    private View view_heng;
    private String xianshixiaoxi;
    private View mView;   //脚布局
    /**
     * Paging flags. Handler case 196200 resets yesorJiazaizhong and isJiazai to true and page to 2
     * after each fresh load of page "1".
     */
    private boolean scrollFlag = false;// 标记是否滑动 
    private boolean isJiazai = true;
    private boolean yesorJiazaizhong = true;
    private int page = 2;
    /**
     * Both are set in requesthandler case 200; team_id is later sent as "group_id" when the team
     * row is tapped, so it stays null until that reply arrives.
     */
    private String team_id, mileage_str;
    MyDialog_01206 myDialog_01206;

    /**
     * Raw photo value from the profile row. It is passed on to the chat, settings and recommend
     * screens and to ChatMessageSender, so those callers get it without the server path prefix.
     */
    private String friends_photo;
    /**
     * Profile row list from requesthandler case 200. The follow button's listener reads and flips
     * is_attention on list.get(0) in place, so that element holds the follow state shown on
     * screen.
     */
    ArrayList<Bill_01165> list;

    private TextView tvAttention;//    关注数
    private TextView tvFans;//   粉丝数
    private TextView tvFriend;//  好友数

    /**
     * Id of the viewed user, taken from the "friends_id" intent extra in initView. Every request
     * in this class sends it as the second parameter after Util.userid.
     */
    private String friends_id;
    /**
     * Friendship status string from case 199, forwarded unchanged to Friends_set_01165 as
     * "is_friends".
     */
    private String type_friend;
    private String gz;
    private RelativeLayout guanzhu;
    private TextView is_guanzhu;
    /**
     * The order matters: initView sets friends_id and the header views, init and getData2 then
     * read them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tarendongtai_activity);
        initView();
        init();
        getData2();


    }

    /**
     * Starts two independent worker threads with modes "run_friend_search" and
     * "run_friends_search", both sending {Util.userid, friends_id}. Both replies go to
     * requesthandler, and since the threads run in parallel the replies may arrive in either
     * order. Pull-to-refresh calls this again.
     */
    public void init() {

        String mode = "run_friend_search"; //访问的接口
        String[] params = new String[]{Util.userid, friends_id};
        LogDetect.send(LogDetect.DataType.specialType, "Util.user_id: ", params[0]);
        UsersThread_01165A usersThread = new UsersThread_01165A(mode, params, requesthandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();


        String mode1 = "run_friends_search"; //访问的接口
        String[] params1 = new String[]{Util.userid, friends_id};
        LogDetect.send(LogDetect.DataType.specialType, "Util.user_id: ", params1[0]);
        UsersThread_01165A usersThread1 = new UsersThread_01165A(mode1, params1, requesthandler);
        Thread thread1 = new Thread(usersThread1.runnable);
        thread1.start();

    }

    private void initData() {

        getData1();
    }

    /**
     * Same request as getData2 but with mode "taren_runtearm1"; it also asks for page "1" and
     * reports to handler.
     */
    private void getData1() {

        String mode = "taren_runtearm1";
        String[] params = new String[]
                {Util.userid, friends_id, "1"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Loads the first page of the viewed user's posts: mode "taren_runtearm2" with {Util.userid,
     * friends_id, "1"}, run on a new thread. The reply reaches handler.
     */
    private void getData2() {

        String mode = "taren_runtearm2";
        String[] params = new String[]
                {Util.userid, friends_id, "1"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Callback-based Handler for the post list. Returning false lets the Handler's own
     * handleMessage run afterwards, and that method does nothing by default.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // A fresh first page: resets the paging flags, toggles the empty-state view and
                // rebuilds the adapter.
                case 196200:
                    yesorJiazaizhong = true;
                    page = 2;
                    isJiazai = true;

                    listData = (ArrayList<ShouyeFaxian_Lvdate_01206>) msg.obj;

                    if (listData == null || listData.size() == 0) {
                        dtbg.setVisibility(View.VISIBLE);

                    } else {
                        dtbg.setVisibility(View.GONE);
                    }

                    // A new adapter replaces the old one each time, so the rows from the previous
                    // load are dropped. The handler is passed in so the adapter can post messages
                    // back here.
                    list_tarendongtai.setAdapter(new OtherDetailsAdapter_01196(Other_details196.this, Other_details196.this, listData, handler));
                    // Stops the pull-to-refresh spinner once data, or an empty result, has
                    // arrived.
                    swipeRefreshLayout.setRefreshing(false);


                    break;

                // Appends a footer inflated from item_end_img196 below the list rows.
                case 200://更多
                    listData = null;
                    if (listData == null || listData.size() == 0) {//调到最后一页
                        mView = LayoutInflater.from(Other_details196.this).inflate(R.layout.item_end_img196, null);
                        list_tarendongtai.addFooterView(mView);
                    } else {

                        list_tarendongtai.setAdapter(new OtherDetailsAdapter_01196(Other_details196.this, Other_details196.this, listData, handler));
                        //显示脚布局
                        mView = LayoutInflater.from(Other_details196.this).inflate(R.layout.item_end_img196, null);
                        list_tarendongtai.addFooterView(mView);
                    }
                    break;
            }
            return false;
        }
    });

    @SuppressLint("HandlerLeak")
    private Handler requesthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // JSON reply with a "success" field. Only "1" shows the centered success toast;
                // any other value is silent. A JSONException is only printed.
                case 100:
                    String json2 = (String) msg.obj;

                    if (json2.equals("")) {

                        Toast.makeText(Other_details196.this, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(json2);
                            String token = jsonObject.getString("success");
                            if (token.equals("1")) {
                                Toast toast2 = Toast.makeText(Other_details196.this.getApplicationContext(), "-操作成功-", Toast.LENGTH_SHORT);
                                toast2.setGravity(Gravity.CENTER, 0, 0);
                                toast2.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                // Run summary and friendship reply. An empty or null list leaves the header
                // unchanged.
                case 199://跑友基本信息
                    //添加数据
                    demo1 = "ss";
                    if (demo1.equals("ss")) {
                        demo2.equals("ss");
                    }
                    list_new = (ArrayList<Bill_01165>) msg.obj;
                    if (list_new == null || list_new.size() == 0) {

                    } else {
                        String list_news = list_new.get(0).getSum_time();

                        LogDetect.send(LogDetect.DataType.specialType, "handler--199--获取数据: ", list_new);

                        if (list_new == null || list_new.size() == 0) {

                        } else {

                            // The server value is also checked against the literal text "null".
                            // For example, "12.5" is shown as "12.5小时" and a missing value as
                            // "0小时".
                            if (list_news == null || list_news.equals("") || list_news.equals("null")) {
                                time.setText("0小时");
                            } else {
                                time.setText(list_new.get(0).getSum_time() + "小时");
                            }
                            //修改徽章
                            String[] medals = list_new.get(0).getMedal().split(",");
                            LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据: ", medals);
                            LogDetect.send(LogDetect.DataType.specialType, "medals.length----勋章s数量: ", medals.length);
                            if (medals.length == 0 || (medals.length == 1 && medals[0].equals(""))) {
                                medal.setVisibility(View.GONE);
                                no_medal.setVisibility(View.VISIBLE);
                            } else {
                                medal.setVisibility(View.VISIBLE);
                                // One medal: medal1 loads and the other two are hidden. The inner
                                // empty check cannot match here, because the outer condition
                                // already sent [""] to the no-medal branch.
                                if (medals.length == 1) {
                                    if (medals[0].equals("")) {
                                        medal1.setVisibility(View.GONE);

                                    }
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[0], medal1, options);
                                    medal2.setVisibility(View.GONE);
                                    medal3.setVisibility(View.GONE);
                                } else {
                                    if (medals.length == 2) {
                                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[0], medal1, options);
                                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[1], medal2, options);
                                        medal3.setVisibility(View.GONE);
                                    } else {
                                        LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据1: ", medals[0]);
                                        LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据1: ", medals[0]);
                                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[0], medal1, options);
                                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[1], medal2, options);
                                        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[2], medal3, options);
                                    }
                                }
                            }
                            //  是否是好友
                            type_friend = list_new.get(0).getIs_friend();
                            LogDetect.send(" list.get(0).getIs_friend() ", list_new.get(0).getIs_friend());
                            // On your own profile, all three friendship controls are hidden.
                            if (friends_id.equals(Util.userid)) {
                                no_friends.setVisibility(View.GONE);
                                review_friends.setVisibility(View.GONE);
                                is_friends.setVisibility(View.GONE);
                            } else {
                                // Status values decide which control to show. "否" shows the
                                // add-friend button, "审核中" shows the waiting text, "已申请" changes
                                // nothing, and any other value shows the chat button and the
                                // recommend row.
                                if (list_new.get(0).getIs_friend().equals("否")) {
                                    no_friends.setVisibility(View.VISIBLE);
                                    is_friends.setVisibility(View.GONE);

                                } else {
                                    if (list_new.get(0).getIs_friend().equals("审核中")) {
                                        review_friends.setVisibility(View.VISIBLE);
                                        review_friends.setText("已邀请对方，等待验证");
                                    } else {

                                        if (list_new.get(0).getIs_friend().equals("已申请")) {
                                        } else {
                                            is_friends.setVisibility(View.VISIBLE);
                                            recommend_onclick.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                            }


                        }
                    }


                    break;
                // Basic profile reply. It fills the header texts, the photo and the follow button.
                case 200://用户基础信息
                    //添加数据
                    demo2 = "ss";
                    if (demo1.equals("ss")) {
                        demo2.equals("ss");
                    }
                    list = (ArrayList<Bill_01165>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "handler--200--获取数据: ", list);
                    if (list != null && list.size() != 0) {
                        //加载图片
                        if (list.get(0).getPhoto().contains("http")) {
                            ImageLoader.getInstance().displayImage(list.get(0).getPhoto(), user_photo, options);
                        } else {
                            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + list.get(0).getPhoto(), user_photo, options);
                        }
                        String imgurl = list.get(0).getPhoto();
                        // Tapping the photo opens ImgPageActivity with the raw photo value, not
                        // the prefixed URL built above.
                        user_photo.setOnClickListener(new onClick(imgurl));
                        //       关注数
                        tvAttention.setText(list.get(0).getGuanzhu());
                        //   粉丝数
                        tvFans.setText(list.get(0).getFensi());
                        //  好友数
                        tvFriend.setText(list.get(0).getHaoyou());

                        friends_photo = list.get(0).getPhoto();

                        nickname.setText(list.get(0).getNickname());
                        feimiao_id.setText("飞秒ID：" + list.get(0).getIds());
                        adress.setText(list.get(0).getRunteam_address());
                        run_level.setText(list.get(0).getPower_rating());


                        // Same rule as total time. For example, "8" becomes "8公里", while null, ""
                        // or "null" becomes "0公里".
                        if (list.get(0).getSum_mlieage() == null || list.get(0).getSum_mlieage().equals("") || list.get(0).getSum_mlieage().equals("null")) {

                            mileage.setText("0公里");
                        } else {
                            mileage.setText(list.get(0).getSum_mlieage() + "公里");
                        }
                        mileage_str = list.get(0).getSum_mlieage() + "公里";
                        team_id = list.get(0).getTeam_id();
                        // The team row appears only when team_id is neither "0" nor "" and the
                        // team name is present and not the text "null".
                        if (team_id.equals("0") || team_id.equals("") || list.get(0).getTeam_name() == null || list.get(0).getTeam_name().equals("") || list.get(0).getTeam_name().equals("null")) {
                            runteam_onclick.setVisibility(View.GONE);
                        } else {
                            runteam_onclick.setVisibility(View.VISIBLE);
                        }

                        runteam_name.setText(list.get(0).getTeam_name());
                        //                     关注按钮
                        if(Util.userid.equals(list.get(0).getId())){
                            guanzhu.setVisibility(View.GONE);
                        }else{
                            guanzhu.setVisibility(View.VISIBLE);
                        }
                        LogDetect.send(LogDetect.DataType.specialType, "反馈getIs_attention()00000： ", gz);
                        // Normalises is_attention so the click listener only ever sees "0" or "1".
                        // Any value other than "0" is stored as "1" and shown as followed.
                        if (list.get(0).getIs_attention().equals("0")) {
                            list.get(0).setIs_attention("0");

                            guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao_01196);
                            is_guanzhu.setText("+ 关注");
                        } else {
                            list.get(0).setIs_attention("1");
                            guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao1_01196);
                            is_guanzhu.setText("已关注");
                        }
                        // The button updates local state, its label and its background first, then
                        // sends the request. Both branches send mode "guanzhu" with the same
                        // {Util.userid, profile id}; only the local state and UI differ. Each case
                        // 200 reply installs a fresh listener, which replaces the previous one,
                        // and the listener reads the list field when clicked.
                        guanzhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (list.get(0).getIs_attention().equals("0")) {
                                    String mode = "guanzhu"; //访问的接口
                                    list.get(0).setIs_attention("1");
                                    is_guanzhu.setText("已关注");
                                    guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao1_01196);
                                    Toast.makeText(Other_details196.this,"关注",Toast.LENGTH_SHORT).show();
                                    String[] params = new String[]{Util.userid, list.get(0).getId().toString()};
                                    UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, requesthandler);
                                    Thread thread = new Thread(usersThread.runnable);
                                    thread.start();
                                } else {
                                    String mode = "guanzhu"; //访问的接口
                                    list.get(0).setIs_attention("0");
                                    is_guanzhu.setText("+ 关注");
                                    guanzhu.setBackgroundResource(R.drawable.guanzhu_fangjiao_01196);
                                    Toast.makeText(Other_details196.this,"取消关注",Toast.LENGTH_SHORT).show();
                                    String[] params = new String[]{Util.userid, list.get(0).getId().toString()};
                                    UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, requesthandler);
                                    Thread thread = new Thread(usersThread.runnable);
                                    thread.start();
                                }
                            }
                        });
                    }


                    break;
                // Friend-request reply. "1" shows the waiting toast, sends a friend-request chat
                // message and closes the screen. "3" reports that you are blocked, and any other
                // value shows a busy message. The sender reads list.get(0), so it relies on the
                // case 200 profile having arrived.
                case 201:
                    String json = (String) msg.obj;

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        LogDetect.send(LogDetect.DataType.specialType, "反馈成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(Other_details196.this, "已邀请对方，等待验证", Toast.LENGTH_SHORT).show();
                            ChatMessageSender sender = new ChatMessageSender(Other_details196.this, friends_id, list.get(0).getNickname(), friends_photo);
                            //给好友发送消息
                            sender.sendMsgFriendRequest();
                            finish();

                        } else {
                            if (jsonObject.getString("success").equals("3")) {
                                Toast.makeText(Other_details196.this, "你已被对方拉黑", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Other_details196.this, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }
    };

    //点击事件
    class onClick implements View.OnClickListener {
        int position;
        String msg;

        public onClick(int position, String msg) {
            super();
            this.position = position;
            this.msg = msg;
        }

        public onClick(String msg) {
            super();
            this.msg = msg;
        }

        @Override
        public void onClick(View arg0) {
            String msg1 = msg;
            Intent intent = new Intent(Other_details196.this, ImgPageActivity.class);
            intent.putExtra("url", msg1);
            startActivity(intent);
        }
    }

    /**
     * Finds the views, reads friends_id and builds the list header. The header is added before
     * handler sets any adapter, and ListView requires that order on older platform versions.
     */
    private void initView() {
        swipeRefreshLayout = findViewById(R.id.srl_fragmentfaxian);
        list_tarendongtai = findViewById(R.id.list_tarendongtai);

        is_friends = findViewById(R.id.is_friends);
        is_friends.setOnClickListener(this);
        findViewById(R.id.return_linear).setOnClickListener(this);
        review_friends = findViewById(R.id.review_friends);
        no_friends = findViewById(R.id.no_friends);
        no_friends.setOnClickListener(this);
        intent = getIntent();
        // getStringExtra gives null when the launcher did not set "friends_id".
        friends_id = intent.getStringExtra("friends_id");
        LogDetect.send(LogDetect.DataType.specialType, "friends_id: ", friends_id);
        is_friends = findViewById(R.id.is_friends);
        is_friends.setOnClickListener(this);
        //头部操作
        View view = LayoutInflater.from(this).
                inflate(R.layout.run_friends_details_01165, null);

        guanzhu = view.findViewById(R.id.guanzhu);
        is_guanzhu = view.findViewById(R.id.is_guanzhu);

        dtbg = view.findViewById(R.id.dtbg);
        tvAttention = view.findViewById(R.id.tvAttention);
        tvFans = view.findViewById(R.id.tvFans);
        tvFriend = view.findViewById(R.id.tvFriend);

        user_photo = view.findViewById(R.id.user_photo);   //头像
        medal1 = view.findViewById(R.id.medal1);  //徽章
        medal2 = view.findViewById(R.id.medal2);  //徽章
        medal3 = view.findViewById(R.id.medal3);  //徽章
        nickname = view.findViewById(R.id.friends_nickname);     //跑友昵称
        feimiao_id = view.findViewById(R.id.feimiao_id);          //飞秒ID
        adress = view.findViewById(R.id.adress);  //地址
        run_level = view.findViewById(R.id.run_level);  //跑力
        mileage = view.findViewById(R.id.mileage);  //里程数据
        time = view.findViewById(R.id.time);  //时长
        no_medal = view.findViewById(R.id.no_medal);
        runteam_name = view.findViewById(R.id.runteam_name);
        back = view.findViewById(R.id.back);     //返回操作
        site = view.findViewById(R.id.site);
        medal = view.findViewById(R.id.medal);
        medal1 = view.findViewById(R.id.medal1);
        medal2 = view.findViewById(R.id.medal2);
        medal3 = view.findViewById(R.id.medal3);
        medal_onclick = view.findViewById(R.id.medal_onclick);
        runteam_onclick = view.findViewById(R.id.runteam_onclick);
        best_onclick = view.findViewById(R.id.best_onclick);
        recommend_onclick = view.findViewById(R.id.recommend_onclick);

        //  点击事件
        back.setOnClickListener(this);
        site.setOnClickListener(this);
        medal_onclick.setOnClickListener(this);
        runteam_onclick.setOnClickListener(this);
        best_onclick.setOnClickListener(this);
        recommend_onclick.setOnClickListener(this);

        medal = view.findViewById(R.id.medal);
        list_tarendongtai.addHeaderView(view);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull reloads the first page of posts and repeats both header requests.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getData2();
                init();
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;

            case R.id.back:
                finish();
                break;
            // Opens the friend settings screen. "name" and "ids" are copied from the displayed
            // texts, so "ids" includes the "飞秒ID：" prefix set in case 200.
            case R.id.site:

                intent = new Intent();
                intent.setClass(Other_details196.this, Friends_set_01165.class);
                intent.putExtra("friends_id", friends_id);
                intent.putExtra("user_photo", friends_photo);
                intent.putExtra("name", nickname.getText().toString());
                intent.putExtra("ids", feimiao_id.getText().toString());
                intent.putExtra("is_friends", type_friend);
                startActivity(intent);
                break;

            // Runs only after the case 200 profile reply has set list.
            case R.id.medal_onclick: //点击勋章事件
                if (list != null) {
                    intent = new Intent();
                    intent.setClass(Other_details196.this, his_xunzhang_01178.class);
                    intent.putExtra("userid", "" + friends_id);
                    startActivity(intent);
                }

                break;
            // Opens the team page with team_id from the profile reply. "isShenqing" is fixed to
            // "no".
            case R.id.runteam_onclick:
                intent = new Intent();
                intent.setClass(this, Run_group_details_01198.class);
                intent.putExtra("isShenqing", "no");
                intent.putExtra("group_id", team_id);
                startActivity(intent);
                break;
            // The same id is sent under both "userid" and "user_id".
            case R.id.best_onclick:
                intent = new Intent();//跳转到个人成绩
                intent.putExtra("userid", friends_id);
                intent.setClass(Other_details196.this, Mybestgrade_01196A.class);
                intent.putExtra("user_id", friends_id);
                startActivity(intent);
                break;


            // Opens a chat with the viewed user, using the displayed nickname and the raw photo
            // value.
            case R.id.is_friends:
                intent = new Intent();
                intent.setClass(this, ChatActivity_KF.class);
                intent.putExtra("id", friends_id);   //收消息人的id
                intent.putExtra("nickname", "" + nickname.getText().toString());
                LogDetect.send(LogDetect.DataType.nonbasicType, "用户名xxx: ", "" + nickname.getText().toString());   //收信人的昵称
                intent.putExtra("headpic", friends_photo);  //收信人的头像
                startActivity(intent);
                break;
            // Sends an add-friend request on a worker thread; requesthandler case 201 reads the
            // friend-request result.
            case R.id.no_friends:
                //加好友

                String mode = "add_running_friends"; //访问的接口
                String[] params = new String[]{Util.userid, friends_id};
                UsersThread_01206_2 usersThread = new UsersThread_01206_2(mode, params, requesthandler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();

                break;
            // Opens the recommend-friends screen for this runner, with the type fixed to "跑友".
            case R.id.recommend_onclick://点击推荐好友
                intent = new Intent();
                intent.setClass(Other_details196.this, Recommend_friends_01201B.class);
                intent.putExtra("runner_id", friends_id);
                intent.putExtra("user_photo", friends_photo);
                intent.putExtra("type", "跑友");
                startActivity(intent);
                break;
        }


    }
}
