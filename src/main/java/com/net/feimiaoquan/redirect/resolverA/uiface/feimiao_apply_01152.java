/*
 * Shows a club's pending join requests in a paged list and reloads it after a request is accepted
 * or refused. onCreate and onResume read the team_id extra and start UsersThread_01152 on a new
 * thread with mode "apply", team_id and pageno. Replies come back through requestHandler, which is
 * built on the main thread, so list and toast updates run there. A 201 reply carries a Page: page
 * 1 replaces list1 and attaches a new adapter and scroll listener, and later pages are appended to
 * list1. The handler and the scroll listener share pageno, totlepage, canPull and lastVisibleItem,
 * and 210 and 200 replies carry JSON results where success "1" reloads page 1.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.apply_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞秒泉--俱乐部功能--俱乐部详情--申请加入
 */

public class feimiao_apply_01152 extends Activity implements View.OnClickListener{
    private Context context;
    private ListView lv1;
    /**
     * Rows the adapter shows. Page 1 replaces this reference, and later pages are appended to it,
     * so it must stay the list the current adapter was built with.
     */
    private List<Member_01152> list1 = new ArrayList<>();
    //记录当前页码的变量
    private int current;
    //声明适配器
    private apply_Adapter_01152 adapter;
    private Intent intent;
    private ImageView iv_team_back;
    private TextView lv_team_record;
    //当前页是否可拉
    private boolean canPull = true;
    //当前页
    private int pageno = 1;
    //总页数
    private int totlepage = 0;
    //当前listview最后一个可见条目索引
    int lastVisibleItem = 0;
    //传递过来的team_id
    private String team_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","进入布局文件开始");

        super.onCreate(savedInstanceState);
        context = feimiao_apply_01152.this;
        setContentView(R.layout.apply_01152);

        lv1 = (ListView) findViewById(R.id.lv_team_details);
        iv_team_back = (ImageView) findViewById(R.id.iv_team_back);
        iv_team_back.setOnClickListener(this);
        lv_team_record = (TextView) findViewById(R.id.lv_team_record);
        lv_team_record.setOnClickListener(this);
        //获取从那个页面跳转过来的team_id
        team_id=getIntent().getStringExtra("team_id");

        LogDetect.send(LogDetect.DataType.specialType,"加入运动团跳转团队id==","开始跳转页面");
        init();

    }

    /**
     * Requests page pageno for team_id on a background thread; callers set pageno first (1 to
     * reload, pageno + 1 for the next page), and the result arrives later as message 201 on
     * requestHandler.
     */
    public void init() {
        String mode = "apply";

        String[] params = new String[]{
                team_id,
                pageno + ""
        };
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","开始跳转页面");
        UsersThread_01152 usersThread = new UsersThread_01152(mode, params,
                requestHandler);

        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    //返回页面时刷新
    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so a fresh start sends the same page request
        // twice. It reloads from page 1.
        super.onResume();
        pageno = 1;
        String mode = "apply";

        String[] params = new String[]{
                team_id,
                pageno + ""
        };
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","刷新页面");
        UsersThread_01152 usersThread = new UsersThread_01152(mode, params,
                requestHandler);

        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views; the same handler is also given to the adapter.
     */
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {

            switch (msg.what) {


                //调用加入俱乐部人员列表
                case 201:
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","返回数据");
                    //获取俱乐部返回的信息
                    Page page = (Page) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152---",page);
                    //获取总页数
                    totlepage = page.getTotlePage();

                    //获取当前页
                    pageno = page.getPageNo();
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152----------",pageno);
                    //获取当前页的请求数量
                    current = page.getCurrent();
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152",list1);
                    //获取当前页的列表
                    List<Member_01152> pageList = (ArrayList<Member_01152>) page.getList();
                    // pageList holds only this page's rows; later pages are appended to list1 below.
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152探针list",pageList);
                    // 如果已经没有数据
                    if (pageList == null || pageList.size() == 0) {

                        // An empty or missing page 1 empties the shown list; a later one only
                        // redraws it. Either releases the scroll lock.
                        if (adapter != null) {
                            if (pageno == 1) list1.clear();
                            adapter.notifyDataSetChanged();
                        }
                        canPull = true;
                        return;
                    }
                    // 如果是刷新
                    if (pageno == 1) {
                        // The adapter is built on this reference, so later appends to list1 reach
                        // it directly.
                        list1 = pageList;
                        LogDetect.send(LogDetect.DataType.specialType,"加入申请:",list1);
                        adapter = new apply_Adapter_01152(
                                feimiao_apply_01152.this, lv1, list1,requestHandler);
                        lv1.setAdapter(adapter);

                        // A new listener replaces the previous one on every page-1 reply; it reads
                        // adapter, pageno and canPull from the fields at scroll time, so it always
                        // sees the latest rebuild.
                        lv1.setOnScrollListener(new AbsListView.OnScrollListener() {

                            public void onScrollStateChanged(AbsListView view,
                                                             int scrollState) {

                                // True when scrolling stops with the last row on screen: with 10
                                // rows, last visible position 9 gives 9 + 1 == 10.
                                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                                        && lastVisibleItem + 1 == adapter
                                        .getCount()) {
                                    // 如果是自动加载,可以在这里放置异步加载数据的代码
                                    if (pageno != totlepage && canPull) {
                                        /**
                                         * 锁定表示，当前不让拉进行锁定 默认为允许被拉的，
                                         * 拉进行锁定，如果不锁定，当加载非常快
                                         * 拉有概率同时执行多次拉的加载应用进行锁定
                                         * 应当在拉加载完毕之后，释放锁定
                                         */
                                        canPull = false;
                                        // Example: pageno 2 with totlepage 3 moves to 3 and
                                        // requests it; at 3 of 3 nothing is sent. canPull stays
                                        // false until a reply sets it back, so repeated idle
                                        // events cannot queue the same page twice.
                                        pageno++;
                                        init();
                                    }

                                }
                            }

                            // firstVisibleItem 表示第一个可见的item的位置
                            // visibleItemCount表示用户能够看到的item数目
                            // totalItemCount表示listview的总共item数

                            public void onScroll(AbsListView view,
                                                 final int firstVisibleItem, int visibleItemCount,
                                                 int totalItemCount) {
                                // Updated on every scroll so the idle check above compares against
                                // the current last visible position.
                                lastVisibleItem = view.getLastVisiblePosition();
                            }
                        });

                        // 刷新之后处理
                    } else {
                        List<Member_01152> addlist = new ArrayList<>();
                        // This is the same page list already held in pageList, which the check
                        // above has proved non-empty.
                        addlist = (ArrayList<Member_01152>) page.getList();
                        LogDetect.send(LogDetect.DataType.specialType,"适配器152:",addlist);

                        if (addlist == null) {

                            init();
                            return;
                        }

                        LogDetect.send(LogDetect.DataType.specialType,"崩溃情况:","******");
                        // Appending grows the adapter's own rows, since list1 is the list given to
                        // the adapter on page 1; notifyDataSetChanged redraws them and canPull
                        // reopens scroll loading.
                        list1.addAll(addlist);
                        adapter.notifyDataSetChanged();
                        canPull = true;
                        LogDetect.send(LogDetect.DataType.specialType,"崩溃情况反馈:","===========");

                    }

                    break;

                //同意加入

                case 210:
                    // An empty string is reported as an empty reply; any other text must be JSON
                    // with a success field, otherwise JSONException is only printed and no toast
                    // appears.
                    String result1=(String) msg.obj;

                    if (result1.equals("")) {
                        Toast.makeText(feimiao_apply_01152.this,"请求为空", Toast.LENGTH_SHORT).show();

                    } else {
                        try {
                            JSONObject jsonObject= new JSONObject(result1);
                            String result_flag = jsonObject.getString("success");

                            // Only "1" counts as success, and the list is then reloaded from
                            // page 1.
                            if (result_flag.equals("1")) {
                                Toast.makeText(feimiao_apply_01152.this,"同意加入", Toast.LENGTH_SHORT).show();
                                //加载数据
                                pageno = 1;
                                // Reloading from page 1 drops appended pages, so the accepted
                                // request leaves the list.
                                init();
                            } else {
                                Toast.makeText(feimiao_apply_01152.this,"同意加入失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    }
                    break;


                //拒绝加入
                case 200:
                    // Same handling as 210, for a refused request, with its own messages.
                    String result=(String) msg.obj;

                    if (result.equals("")) {
                        Toast.makeText(feimiao_apply_01152.this,"请求为空", Toast.LENGTH_SHORT).show();

                    } else {
                        try {
                            JSONObject jsonObject= new JSONObject(result);
                            String reslut_flag = jsonObject.getString("success");

                            if (reslut_flag.equals("1")) {
                                Toast.makeText(feimiao_apply_01152.this,"拒绝加入", Toast.LENGTH_SHORT).show();
                                //加载数据
                               pageno = 1;
                               init();
                            } else {
                                Toast.makeText(feimiao_apply_01152.this,"拒绝加入失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    }
            default:
            break;



            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.iv_team_back:
                finish();
                break;
            //处理请求记录
            case R.id.lv_team_record:

                // Opens the request history screen for the same club by handing team_id on.
                intent = new Intent();
                intent.putExtra("team_id",team_id);
                intent.setClass(feimiao_apply_01152.this, feimiao_record_01152.class);
                startActivity(intent);
                break;

        }

    }
}
