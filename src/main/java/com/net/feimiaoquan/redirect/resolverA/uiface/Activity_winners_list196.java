/*
 * Lists a challenge's winners in a paged ListView, under a header showing the challenge details
 * and the current user's avatar and nickname. onCreate reads the extras, builds the header and
 * asks for page 1. It also installs a scroll listener that asks for the next page at the bottom.
 * Refresh asks for page 1 again. Replies arrive on requestHandler: 201 builds the first list, 202
 * replaces it after a refresh, 203 appends a page, and 214 handles a note result. The fields page,
 * totalPage, isJiazai and yesorJiazaizhong carry paging state between the scroll listener and the
 * handler.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.ChallengeWinners_adpter196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_winners_list196 extends Activity implements View.OnClickListener {
    private String challenge_name,s_time,e_time,photo;
    private View mView;
    private ListView winners_list;
    private TextView tv_challenge_name, tv_start_time, tv_end_time;
    /**
     * The same list object is given to the adapter, so case 203 can append into it and call
     * notifyDataSetChanged without building a new adapter.
     */
    private ArrayList<Member_01196A> mList;
    private int totalPage;
    private ChallengeWinners_adpter196 mAdapter1;
    /**
     * Number of the last page shown; getDate asks for page + 1, case 202 resets it to 1 and case
     * 203 takes it from the reply.
     */
    private int page = 1;
    /**
     * True while more pages remain; cleared once a reply reaches the last page and set again by a
     * refresh.
     */
    private boolean isJiazai = true;
    private Intent intent;
    private LinearLayout comment;
    private ImageView head_image, lab_img,back;
    private TextView username;
    String changeid;
    String shoe_id;
    private DisplayImageOptions options;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout return_linear;//返回
    private EditText runshoes_notes;
    /**
     * yesorJiazaizhong is true when no next-page request is pending; the scroll listener clears it
     * before calling getDate and cases 202 and 203 set it back.
     */
    private boolean yesorJiazaizhong = true, scrollFlag = false, ismove = true;//是否加载中，并且是否滚动中
    @SuppressLint("HandlerLeak")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 201:
                    //第一次加载数据
                    try {
                        Page data = (Page) msg.obj;
                        // A missing page or list still falls through: the screen gets an empty
                        // list and totalPage 0 after the toast.
                        if (data == null || data.getList() == null) {
                            Toast.makeText(Activity_winners_list196.this, "加载失败!", Toast.LENGTH_SHORT).show();
                        }
                        mList = data != null && data.getList() != null ? (ArrayList<Member_01196A>) data.getList() : new ArrayList<Member_01196A>();

                        totalPage = data != null ? data.getTotlePage() : 0;
                        mAdapter1 = new ChallengeWinners_adpter196(Activity_winners_list196.this, requestHandler, mList);
                        winners_list.setAdapter(mAdapter1);
                        // A loading footer goes under the rows until a reply reaches the last
                        // page.
                        mView = LayoutInflater.from(Activity_winners_list196.this).inflate(R.layout.item_jiazaizhong, null);
                        winners_list.addFooterView(mView);
                    } catch (Exception E) {
                    }

                    break;
                case 202:
                    // The old footer may be the end view from an earlier last page, so it is
                    // dropped and a fresh loading footer is inflated.
                    winners_list.removeFooterView(mView);
                    mView = LayoutInflater.from(Activity_winners_list196.this).inflate(R.layout.item_jiazaizhong, null);
                    yesorJiazaizhong = true;
                    isJiazai = true;
                    Page data3 = (Page) msg.obj;
                    // Resetting to 1 makes the next bottom scroll ask for page 2.
                    page = 1;
                    mList = (ArrayList<Member_01196A>) data3.getList();
                    totalPage = data3.getTotlePage();
                    mAdapter1 = new ChallengeWinners_adpter196(Activity_winners_list196.this, requestHandler, mList);
                    winners_list.setAdapter(mAdapter1);
                    winners_list.addFooterView(mView);
                    // Stops the pull-to-refresh spinner that the refresh gesture started.
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case 203://加载更多
                    Page data2 = (Page) msg.obj;
                    yesorJiazaizhong = true;
                    page = data2.getPageNo();
                    ArrayList<Member_01196A> list = (ArrayList<Member_01196A>) data2.getList();
                    totalPage = data2.getTotlePage();
                    LogDetect.send(" page/totalPage:", page + "/" + totalPage);
                    // Example: reply page 3 with totalPage 3 gives 3 >= 3, so isJiazai becomes
                    // false, the footer turns into the end view and no further page is requested;
                    // the rows of this reply are still appended below.
                    if (page >= totalPage) {
                        isJiazai = false;
                        winners_list.removeFooterView(mView);
                        mView = LayoutInflater.from(Activity_winners_list196.this).inflate(R.layout.item_end, null);
                        winners_list.addFooterView(mView);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        mList.add(list.get(i));
                    }
                    mAdapter1.notifyDataSetChanged();
                    break;
                case 214://备注结果的处理
                    // The reply is a JSON string. A "success" of "1" shows a toast and closes the
                    // screen, other values show a failure toast, a null reply does nothing and a
                    // parse error is only printed.
                    String jiekou = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"Runshoes_notes_01196A——备注", jiekou);
                    if (jiekou != null) {
                        try {
                            JSONObject object = new JSONObject(jiekou);
                            if (object.getString("success").equals("1")) {
                                Toast.makeText(Activity_winners_list196.this, "备注完成!", Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(Activity_winners_list196.this, "备注失败!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winners_list196);
        // One options object serves both header images, caching them in memory and on disc as
        // RGB_565 bitmaps.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        winners_list = (ListView) findViewById(R.id.winners_list);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        Intent intent1=getIntent();
        changeid=intent1.getStringExtra("changeid");
        challenge_name=intent1.getStringExtra("challenge_name");
        s_time=intent1.getStringExtra("s_time");
        e_time=intent1.getStringExtra("e_time");
        // The extras must be read before initView, which writes them into the header views.
        photo=intent1.getStringExtra("photo");
        //设置头部组件
        initView();
        loadDynamic();

        setListener();
    }

    /**
     * First load of the winners list; its reply is handled as case 201.
     */
    void loadDynamic() {
        String mode = "challenge_finish_search";
        // The params are the user id, the challenge id and the page number, which is always "1" here.
        String[] params = {Util.userid ,changeid, "1"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    /**
     * Pull-to-refresh request; like the first load it always asks for page "1", but it uses its
     * own mode string.
     */
    private void getdata(){
        String mode = "challenge_finish_search1";
        String[] params = {Util.userid ,changeid, "1"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    private void getDate() {
        String mode = "challenge_finish_search2";
        // Next-page request: with page 2 the third parameter becomes "3".
        String[] params = {Util.userid,changeid, (page + 1) + ""};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private void initView() {
        View mHead=LayoutInflater.from(this).inflate(R.layout.activity_winners_head196, null);
        back= (ImageView) mHead.findViewById(R.id.back);
        back.setOnClickListener(this);
        tv_challenge_name= (TextView) mHead.findViewById(R.id.challenge_name);
        tv_challenge_name.setText(challenge_name);
        tv_start_time= (TextView) mHead.findViewById(R.id.start_time);
        tv_start_time.setText(s_time);
        tv_end_time= (TextView) mHead.findViewById(R.id.end_time);
        tv_end_time.setText(e_time);
        lab_img= (ImageView) mHead.findViewById(R.id.lab_img);
        // A photo value containing "http" is used as a full URL; any other value is treated as a
        // file name under the server's head-picture path. The avatar below follows the same rule.
        if (photo.contains("http")){
            ImageLoader.getInstance().displayImage(photo,lab_img,options);
        }else {
            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"+photo,lab_img,options);
        }
        head_image = (ImageView) mHead.findViewById(R.id.head_image);
        if (Util.headpic.contains("http")) {
            ImageLoader.getInstance().displayImage(Util.headpic, head_image, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + Util.headpic, head_image, options);
        }
        username= (TextView) mHead.findViewById(R.id.username);
        username.setText(Util.nickname);
        // The header is added inside initView, before the first reply sets an adapter, so it stays
        // the list's first row.
        winners_list.addHeaderView(mHead);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Each refresh gesture starts getdata; the spinner stays on until case 202 arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
    private void setListener() {
        winners_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            // 滚动状态改变时回调
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

               switch (scrollState) {
                    // 屏幕处于停止滚动状态时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                    // 屏幕处于手指拖动状态时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;

                        break;
                    // 屏幕处于滚动状态
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                }
            }

            // 滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //滑到底部时加载下一页
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {

                    // The bottom counts only when every item through the last is visible and the
                    // last child's bottom lines up with the list's height. Example: first 5,
                    // visible 6, total 11 gives 11 == 11, then the pixel check confirms it. The
                    // totals include the header and footer rows.
                    View lastVisibleItemView = winners_list.getChildAt(winners_list.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == winners_list.getHeight()){

                            // The flag stops repeated onScroll callbacks at the bottom from
                            // sending duplicate requests. When isJiazai is false the flag is still
                            // cleared, and only a later 202 or 203 sets it back.
                            if (yesorJiazaizhong) {
                                yesorJiazaizhong = false;
                                if (isJiazai) {
                                    getDate();
                                }
                            }
                    }

                }

                //隐藏操作一次滚动只能做一次
                if (firstVisibleItem > 0 && suo1) {
                    // suo1 and suo2 alternate, so onScroll1 runs once when the first row leaves
                    // the top and onScrollReset runs once when it returns, rather than on every
                    // scroll callback.
                    onScroll1();
                    suo1 = false;
                    suo2 = true;
                }
                if (firstVisibleItem < 1 && suo2) {
                    onScrollReset();
                    suo2 = false;
                    suo1 = true;
                }
            }
        });
    }
    /**
     * Start with suo1 true so the first scroll away from the top triggers onScroll1.
     */
    private boolean suo1 = true, suo2 = false;

    /**
     * Clears ismove; onScrollReset sets it back, so ismove is false while the header row is
     * scrolled off the top.
     */
    public void onScroll1() {

        if (ismove) {
            ismove = false;
        }
    }

    public void onScrollReset() {

        if (!ismove) {
            ismove = true;
        }
    }

}
