/*
 * Shows a paged grid of shop items fetched through UsersThread_01152. Pull-to-refresh reloads from
 * page one, and scrolling to the end loads the next page. Every reply arrives on requestHandler as
 * a Page: the first page replaces the list and builds the adapter and scroll listener, while later
 * pages are appended to the same list. pageno, totlepage, lastVisibleItem and canPull are shared
 * by the request method, the scroll listener and the handler, and canPull blocks a second
 * next-page request while one is outstanding.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_shop_feibiAdapter196;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class activity_more_feibi196 extends Activity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    // 返回按钮
    private LinearLayout back;

    private Intent intent;

    private Context context;

    private GridView gridview;
    private feimiao_shop_feibiAdapter196 adapter;

    private List<Member_01152> list1 = new ArrayList<Member_01152>();
    /**
     * Starts at 1 and is overwritten with the page number each reply reports, so the scroll check
     * compares the server's value with totlepage.
     */
    private int pageno = 1;// 当前页数

    private int totlepage = 0;// 总页数
    private int lastVisibleItem = 0;
    /**
     * Cleared when a next-page request starts and set again only after a later page has been
     * appended.
     */
    private boolean canPull = true;

    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_morefeibi_01196);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        //设置刷新监听
        refreshLayout.setOnRefreshListener(this);
        //设置进度条的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        gridview = (GridView) findViewById(R.id.gridview);
        init();
    }

    //下拉刷新重写的方法
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // Resetting to 1 makes the reply take the replace branch, which rebuilds the adapter and
        // scroll listener.
        pageno = 1;
        //请求数据
        init();
    }

    public void init() {
        String method = "fly_shop_search";
        // The page number is sent as a string in the second condition; the first is empty.
        String[] conditions = new String[]{"", pageno + ""};

        UsersThread_01152 userThread = new UsersThread_01152(method, conditions, requestHandler);
        Thread td = new Thread(userThread.runnable);
        td.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * Created without a Looper argument, so it runs on the thread that constructs the activity and
     * may touch views; case 0 does nothing.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:

                    break;
                case 110:

                    Page page = (Page) msg.obj;
                    pageno = page.getPageNo();
                    totlepage = page.getTotlePage();

                    // A total of zero returns early: the refresh spinner stops, but the list is
                    // neither shown nor changed and the item click listener below is not set.
                    if (totlepage == 0) {
                        Toast.makeText(activity_more_feibi196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                        refreshLayout.setRefreshing(false);
                        return;

                    } else {
                        if (pageno == 1) {
                            // Later pages are added to this same list object before
                            // notifyDataSetChanged is called.
                            list1 = page.getList();
                            adapter = new feimiao_shop_feibiAdapter196(
                                    activity_more_feibi196.this, gridview, list1);
                            refreshLayout.setRefreshing(false);
                            gridview.setAdapter(adapter);
                            // 滚动监听
                            gridview.setOnScrollListener(new AbsListView.OnScrollListener() {

                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                                    // 滚动到最后一行
                                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                                            && lastVisibleItem + 1 == adapter.getCount()) {

                                            // Stops at the last page: with totlepage 3, a reply
                                            // for page 2 lets a scroll load page 3, after which
                                            // pageno equals totlepage and no further request is
                                            // made.
                                            if (pageno != totlepage) {

                                                if (canPull) {

                                                    canPull = false;

                                                    pageno++;

                                                    init();
                                                }

                                            }
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                                    lastVisibleItem = absListView.getLastVisiblePosition();

                                }

                            });
                        } else {
                            List<Member_01152> beans = new ArrayList<Member_01152>();
                            beans = page.getList();

                            // Appends in server order, so rows already shown keep their positions.
                            for (int i = 0; i < beans.size(); i++) {
                                list1.add(beans.get(i));
                            }

                            adapter.notifyDataSetChanged();

                            // Re-enables the scroll trigger only after the new rows are in place.
                            canPull = true;
                        }
                    }

                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        }
                    });

                    break;

            }

        }

        ;
    };

}
