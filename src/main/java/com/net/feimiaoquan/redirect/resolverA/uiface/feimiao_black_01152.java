/*
 * Shows the signed-in user's blacklist in a paged list and reloads it after an entry is removed.
 * init sends mode "black" with Util.userid and pageno on a background thread, and replies come to
 * requestHandler on the main thread. A 300 reply carries a Page: page 1 builds a new adapter and
 * scroll listener, and later pages are appended to shownList. shownList keeps the list the adapter
 * was built with, because list1 is overwritten by every reply. The handler and the scroll listener
 * share pageno, totlepage, canPull and lastVisibleItem, and a 202 reply with success "1" reloads
 * from page 1.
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
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.black_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 黑名单
 */
public class feimiao_black_01152 extends Activity implements View.OnClickListener{

    private Context context;
    private ListView lv1;
    /**
     * Holds only the rows of the latest 300 reply and is replaced on each one; shownList, declared
     * next, keeps the adapter's list across pages.
     */
    private List<Member_01152> list1 = new ArrayList<>();
    //适配器当前显示的数据
    private List<Member_01152> shownList = new ArrayList<>();
    //记录当前页码的变量
    private int current;
    //声明适配器
    private black_Adapter_01152 adapter;
    private Intent intent;
    private ImageView iv_team_back;
    //当前页是否可拉
    private boolean canPull = true;
    //当前页
    private int pageno = 1;
    //总页数
    private int totlepage = 0;
    //当前listview最后一个可见条目索引
    int lastVisibleItem = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_black_01152","进入布局文件开始");

        super.onCreate(savedInstanceState);
        context = feimiao_black_01152.this;
        setContentView(R.layout.black_01152);
        lv1 = (ListView) findViewById(R.id.lv1);
        iv_team_back = (ImageView) findViewById(R.id.iv_team_back);
        iv_team_back.setOnClickListener(this);

        // The list is loaded here once; later reloads come only from a successful 202 reply.
        init();

    }

    /**
     * Requests page pageno of the current user's blacklist on a background thread; callers set
     * pageno first (1 to reload, pageno + 1 for the next page), and the result arrives as message
     * 300.
     */
    public void init() {
        String mode = "black";

        String[] params = new String[]{
                Util.userid,
                pageno + ""
        };
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","开始跳转页面");
        UsersThread_01152 usersThread = new UsersThread_01152(mode, params,
                requestHandler);

        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    /**
     * Built on the main thread, so handleMessage can update views; it is also handed to the
     * adapter.
     */
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {

            switch (msg.what) {

              case 300:
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","返回数据");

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
                    list1 = (ArrayList<Member_01152>) page.getList();
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152探针list",list1);
                    // 如果已经没有数据
                    if (list1 == null || list1.size() == 0) {

                        // An empty or missing page 1 empties the shown list; a later one only
                        // redraws it. Either releases the scroll lock.
                        if (adapter != null) {
                            // On page 1 this clears the adapter's list through shownList, because
                            // list1 already points at the new empty reply.
                            if (pageno == 1) shownList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        canPull = true;
                        return;
                    }
                    // 如果是刷新
                    if (pageno == 1) {
                        LogDetect.send(LogDetect.DataType.specialType,"加入申请:",list1);
                        // shownList and the new adapter share this same list object, so later
                        // appends to shownList reach the adapter.
                        shownList = list1;
                        adapter = new black_Adapter_01152(
                                feimiao_black_01152.this, lv1, list1,requestHandler);
                        lv1.setAdapter(adapter);

                        // Replaces any earlier listener on each page-1 reply; fields are read at
                        // scroll time, so the latest adapter is used.
                        lv1.setOnScrollListener(new AbsListView.OnScrollListener() {

                            public void onScrollStateChanged(AbsListView view,
                                                             int scrollState) {

                                // True when scrolling stops with the last row visible: with 20
                                // rows, last visible position 19 gives 19 + 1 == 20.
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
                                        // Example: pageno 1 with totlepage 2 moves to 2 and
                                        // requests it; with totlepage 2 and pageno 2 nothing more
                                        // is sent. canPull is released only by a reply.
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
                                // Refreshed on every scroll so the idle check has the current last
                                // visible position.
                                lastVisibleItem = view.getLastVisiblePosition();
                            }
                        });

                        // 刷新之后处理
                    } else {
                        List<Member_01152> addlist = new ArrayList<>();
                        addlist = (ArrayList<Member_01152>) page.getList();
                        LogDetect.send(LogDetect.DataType.specialType,"适配器152:",addlist);

                        if (addlist == null) {

                            init();
                            return;
                        }

                        LogDetect.send(LogDetect.DataType.specialType,"崩溃情况:","******");
                        // Appends through shownList, since list1 at this point holds only the new
                        // page's rows.
                        shownList.addAll(addlist);
                        adapter.notifyDataSetChanged();
                        canPull = true;


                    }

                    break;
                case 202:
                    // A reply without a success field, or text that is not JSON, throws
                    // JSONException, which is only printed, so no toast appears.
                    String result= (String) msg.obj;

                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        String success=jsonObject.getString("success");
                        // Only "1" counts as success, and the list is then reloaded from page 1.
                        if(success.equals("1")){
                            Toast.makeText(context,"取消黑名单成功！",Toast.LENGTH_SHORT).show();
                        pageno = 1;
                        // Reloading from page 1 rebuilds the adapter, so the removed entry
                        // disappears from the list.
                        init();
                        }else{
                            Toast.makeText(context,"取消黑名单失败！，请稍后再试！",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.iv_team_back:
                finish();
                break;

        }
    }
}
