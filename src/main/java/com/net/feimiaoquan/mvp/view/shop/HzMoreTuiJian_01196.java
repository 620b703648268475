/*
 * Lists shop entries in a grid, loaded page by page through a background request. init starts
 * UsersThread_01152 with mode more_search_shop and the current page number, and results come back
 * as messages to requestHandler on the main thread. A message whose what is 210 carries a Page:
 * page 1 replaces the list and sets up the adapter and scroll listener, while later pages are
 * appended. Pull-to-refresh goes back to page 1, and scrolling to the last item asks for the next
 * page, with canPull stopping overlapping requests.
 */
package com.net.feimiaoquan.mvp.view.shop;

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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_shopAdapter_01152;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HzMoreTuiJian_01196 extends Activity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    private Context context;
    private Intent intent;
    private View mView;
    private LinearLayout back;
    private feimiao_shopAdapter_01152 adapter; //创建适配器
    private GridView gridview;
    private List<Member_01152> list1 = new ArrayList<Member_01152>();
    /**
     * Page last requested or loaded, starting at 1; the handler overwrites it from each returned
     * Page.
     */
    private int pageno = 1;
    /**
     * Total page count from the latest Page; 0 means no data, and loading more stops once pageno
     * equals it.
     */
    private int totlepage = 0;
    /**
     * Position of the last visible grid cell, updated in onScroll and compared with the adapter
     * count.
     */
    private int lastVisibleItem = 0;
    private boolean canPull = true;//防止做滑动到底部时重复提交请求
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogDetect.send(LogDetect.DataType.specialType, "feimiao_shop_01152:", "布局开始");
        setContentView(R.layout.shop_moretuijin_01196);//设置布局

        LogDetect.send(LogDetect.DataType.specialType, "feimiao_shop_01152:", "开始=====");

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        gridview = (GridView) findViewById(R.id.gridview);
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_shop_01152——（）：", "初始化控件-----完成");

        init();
    }


    @Override
    public void onRefresh() {
        // pageno and canPull are reset before init, so the request asks for page 1 and the reply
        // rebuilds the list.
        refreshLayout.setRefreshing(true);
        pageno = 1;
        canPull = true;
        init();
    }

    /**
     * 初始化数据
     */
    public void init(){
        String mode="more_search_shop";
        // The page number goes as text in the second slot, for example "2" for page 2.
        String[] params={"",pageno+""};
        UsersThread_01152 b=new UsersThread_01152(mode,params,requestHandler);
        // A new thread is started on every call, and results return only through requestHandler.
        Thread thread1 = new Thread(b.runnable);
        thread1.start();
    }

    /**
     * 后台返回来的处理的结果
     */
    private Handler requestHandler = new Handler()
    {
        public void handleMessage(Message msg) {
            // The spinner is stopped for every reply, whatever its what value.
            refreshLayout.setRefreshing(false);//刷新停止滚动
            // A next-page request that returned no page (canPull false, what not 210) undoes the
            // scroll listener's increment. For example, pageno goes from 3 back to 2, so the same
            // page is requested next time.
            if(!canPull && msg.what!=210){
                pageno--;
            }
            canPull = true;
            switch (msg.what) {
                // what 0 only stops the spinner and restores the paging state; the list is left
                // unchanged.
                case 0:
                    break;
                case 210:
                    Page page=(Page)msg.obj;
                    // The server's page number replaces the local one, so later checks use the
                    // page actually returned.
                    pageno=page.getPageNo();
                    totlepage=page.getTotlePage();

                    // An empty result keeps the current list and adapter and only shows a toast.
                    if(totlepage==0){
                        Toast.makeText(HzMoreTuiJian_01196.this,"暂时没有更多数据",Toast.LENGTH_SHORT).show();
                    }else{
                        // Page 1 replaces list1 and builds a new adapter, which is how a refresh
                        // clears earlier pages.
                        if(pageno==1){
                            list1=page.getList();
                            adapter = new feimiao_shopAdapter_01152(HzMoreTuiJian_01196.this,gridview,list1);//创建适配器
                            refreshLayout.setRefreshing(false);//刷新停止滚动
                            gridview.setAdapter(adapter);

                            //GridView滑动到底后会自动加载更多数据
                            gridview.setOnScrollListener(new AbsListView.OnScrollListener() {//滚动事件监视
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    // Loads more only when scrolling has stopped (0 is
                                    // SCROLL_STATE_IDLE), the last cell is the last item, more
                                    // pages remain and no request is pending. For example, with 20
                                    // items, lastVisibleItem 19, pageno 1 and totlepage 3, page 2
                                    // is requested.
                                    if(scrollState==0 && lastVisibleItem+1 == adapter.getCount() && pageno!=totlepage && canPull)
                                    {
                                        // Set back to true only after the request's result arrives,
                                        // so one scroll cannot request twice.
                                        canPull=false;
                                        // Incremented before init so the request asks for the next
                                        // page; the handler decrements it again if that request
                                        // returns no page.
                                        pageno++;
                                        init();
                                    }
                                }
                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                    lastVisibleItem = view.getLastVisiblePosition();
                                }
                            });
                        }else{
                            // Later pages are appended to list1, the list that was passed to the
                            // adapter on page 1, and then the adapter is notified.
                            List<Member_01152> list2=new ArrayList<Member_01152>();
                            list2=page.getList();
                            for(int i=0;i<list2.size();i++){
                                list1.add(list2.get(i));
                            }

                            adapter.notifyDataSetChanged();
                            canPull = true;
                        }

                        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {//监听器
                            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                            }
                        });
                    }
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back control simply finishes the activity.
                finish();
                break;
            default:
                break;
        }
    }

}
