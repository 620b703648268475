/*
 * Shows a paged list of Member_01152 rows from a "search_income" request for Util.userid, loading
 * more as the user scrolls to the end. init() runs a UsersThread_01152 runnable on a new thread
 * with {userid, pageno}. requestHandler runs on the main thread and takes what 260 messages
 * carrying a Page. It copies pageno and totlepage from the Page, replaces list1 on page 1 and
 * installs the adapter and scroll listener there, and appends later pages to list1. canPull lets
 * only one next-page request be pending at a time.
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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.share_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

public class feimiao_income_01152 extends Activity implements View.OnClickListener{

    private Intent intent;
    private ListView lv1;
    private ImageView back;

    private Context context;
    private share_Adapter_01152 adapter;
    /**
     * The list handed to the adapter on page 1. Later pages are added to this same object, so the
     * adapter sees them.
     */
    private List<Member_01152> list1 =new ArrayList<Member_01152>();
    /**
     * False while a next-page request is in flight. It is set back to true after a later page is
     * appended.
     */
    private boolean canPull = true;
    /**
     * The page to request next. Each reply overwrites it with the Page's own number, and the
     * scroll listener adds one to it.
     */
    private int pageno=1;
    private int totlepage=0;

    private int current;

    int lastVisibleItem =0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"feimiao_income_01152","进入布局文件开始");
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.share_shouyi_01152);

        lv1=(ListView)findViewById(R.id.lv1);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);

        init();
    }

    public  void init(){

        String mode = "search_income";
        // The request order is user id, then page number, e.g. {userid, "3"} for the third page.
        String[] info = { Util.userid,pageno+"" };
        UsersThread_01152 userThread=new UsersThread_01152(mode, info,
                requestHandler);
        Thread t=new Thread(userThread.runnable);
        t.start();

    }

    private Handler requestHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // Only what 260 is handled; other messages are ignored.
            if(msg.what==260){
                //分享收益界面
                LogDetect.send(LogDetect.DataType.specialType,"feimiao_income_01152","返回数据");
                Page page=(Page)msg.obj;
                LogDetect.send(LogDetect.DataType.specialType,"feimiao_income_01152---",page);
                totlepage =page.getTotlePage();

                pageno=page.getPageNo();
                LogDetect.send(LogDetect.DataType.specialType,"feimiao_income_01152----------",pageno);
                current =page.getCurrent();

                // Page 1 replaces list1 with its rows; later pages are appended to list1.
                List<Member_01152> rows = (ArrayList<Member_01152>) page.getList();
                // Only page 1 replaces list1 here. Later pages are appended further down, once the
                // rows are known to be non-empty.
                if (pageno == 1) {
                    list1 = rows;
                }

                LogDetect.send(LogDetect.DataType.specialType,"feimiao_income_01152",list1);

                // An empty or null page stops here. Any existing adapter is only redrawn, and no
                // adapter or scroll listener is created.
                if(rows == null || rows.size() == 0) {
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }

                // The adapter and scroll listener are set up once per page-1 reply, and later
                // pages reuse them.
                if (pageno == 1) {
                    LogDetect.send(LogDetect.DataType.specialType,"分享收益:",list1);
                    adapter = new share_Adapter_01152(feimiao_income_01152.this, lv1, list1);
                    lv1.setAdapter(adapter);
                    lv1.setOnScrollListener(new AbsListView.OnScrollListener() {
                        //scrollState有三种状态，分别是SCROLL_STATE_IDLE、SCROLL_STATE_TOUCH_SCROLL、SCROLL_STATE_FLING,
                        // 分别表示：当前停止滚动；手指滚动状态；滚动松开状态
                        //停止滚动且已到列表末尾时加载下一页
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // Fires when scrolling stops on the final row. With 12 rows,
                            // lastVisibleItem 11 gives 11 + 1 == 12.
                            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount()) {


                                // No request is made once the current page equals the total, e.g.
                                // pageno 2 with totlepage 2.
                                if (pageno != totlepage) {


                                    if (canPull) {
                                        // Cleared before init(), so another idle event before the
                                        // reply cannot start a second load.
                                        canPull = false;
                                        pageno += 1;
                                        init();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                            lastVisibleItem = view.getLastVisiblePosition();

                        }


                    });
                } else {
                    // 加载更多
                    List<Member_01152> list2 = new ArrayList<Member_01152>();
                    list2 = (ArrayList<Member_01152>) page.getList();
                    LogDetect.send(LogDetect.DataType.specialType,"适配器152:",list2);
                    if(list2 == null) {
                        init();
                    } else {
                        LogDetect.send(LogDetect.DataType.specialType,"崩溃情况:","******");
                        // Adds the new rows to the list the adapter already holds, then redraws
                        // and allows the next page.
                        list1.addAll(list2);
                        adapter.notifyDataSetChanged();
                        canPull = true;
                        LogDetect.send(LogDetect.DataType.specialType,"崩溃情况反馈:","===========");
                    }
                }

            }


        }
    };

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.back:
                this.finish();
                break;


            default:
                break;
        }
    }
}
