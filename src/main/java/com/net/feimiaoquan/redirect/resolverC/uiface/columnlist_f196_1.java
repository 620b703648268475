/*
 * Shows a paged list of recommended articles in a fragment and loads more as the user scrolls to
 * the bottom. getDate sends the user id and pageno on a new thread, and requestHandler receives a
 * Page under code 2. A page-1 reply resets list, installs a new adapter and attaches the scroll
 * and item-click listeners; later pages are appended to list. The scroll listener and the handler
 * share pageno, totlepage, lastVisibleItem and canPull: canPull is cleared when a later page is
 * requested and set again when the reply arrives, so only one later page is in flight at a time.
 * setListViewHeight is a separate helper that sizes a ListView to fit all its rows.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_01152;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.columnlist_Adapter_01178;

import java.util.ArrayList;
import java.util.List;

public class columnlist_f196_1 extends Fragment {
    List<Member_feimiaoquan_01178> list = new ArrayList<>();
    columnlist_Adapter_01178 adapter1;
    private ListView l1;
    private Context context;
    Intent intent;
    String mode = "";
    Thread thread;
    private Page page;//分页
    /**
     * 1-based page to request next; after each reply it is reset to the page number the server
     * reports.
     */
    private int pageno = 1;
    private int totlepage = 0;//总页数
    private int totle = 1;//总条数
    private int lastcount = 1;// 上一页的条数
    private int current = 0;// 当前页
    /**
     * Updated on every scroll callback and read when scrolling stops.
     */
    private int lastVisibleItem = 0;//获取当前显示的最后一个item
    /**
     * False while a later page is in flight, which blocks further requests and marks a reply with
     * no list as a failed page request.
     */
    private boolean canPull = true;//打开拉取开关
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "fragment1----初始化-----","fragment1");
        View view=inflater.inflate(R.layout.column_f1,container,false);
        context = getContext();
        l1 = (ListView) view.findViewById(R.id.l1);
        intent = new Intent();
        // Requests page 1; the list and its listeners are set up only when that reply arrives.
        getDate();
        return view;
    }

    public void getDate() {
        mode = "recommend";
        String[] params = {Util.userid,""+pageno};
        UsersThread_01196A mUsersThread = new UsersThread_01196A(mode,params,requestHandler);
        Thread thread = new Thread(mUsersThread.runnable);
        thread.start();
    }

    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    page = (Page) msg.obj;
                    // A failed request comes back as a page without a list. The later page is asked
                    // for again at the next stop at the bottom.
                    if (page.getList() == null && !canPull) {
                        pageno--;
                        canPull=true;
                        break;
                    }
                    // Because the page number comes from the reply, a reply reporting page 1
                    // always takes the reset branch below, whatever pageno was before.
                    pageno = page.getCurrent();
                    totlepage = page.getTotlePage();
                    LogDetect.send(LogDetect.DataType.specialType, "list.getList(): ",page.getList());
                    if (pageno==1){
                        list.clear();
                        // The field now points at the page's own list, which is the object handed
                        // to the new adapter and appended to by later pages.
                        list=page.getList();
                        LogDetect.send(LogDetect.DataType.specialType, "list——this: ",list);
                        adapter1=new columnlist_Adapter_01178(list,context,"推荐");
                        l1.setAdapter(adapter1);
                        // Listeners are attached only on a page-1 reply; later pages reuse this
                        // adapter and these listeners.
                        l1.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView absListView, int i) {
                                // Example: with 20 rows loaded, lastVisibleItem 19, pageno 2 and
                                // totlepage 5, a stop at the bottom clears canPull and asks for
                                // page 3; once pageno equals totlepage, nothing more is sent.
                                if (i == SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter1.getCount() && pageno != totlepage && canPull) {//当停止滚动时【SCROLL_STATE_IDLE】且最后一个可见的item的索引等于数据集合的长度
                                    canPull=false;
                                    pageno++;
                                    getDate();
                                }
                            }

                            @Override
                            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                                lastVisibleItem = absListView.getLastVisiblePosition();//记录当前的最后一个item的索引
                            }

                        });
                        //点击进入详情
                        l1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Reads list at click time, so rows appended from later pages open
                                // their own article.
                                feimiao_collect_01152.toDetial(context,list.get(i).getId(),list.get(i).getArticle_name());
                            }
                        });

                    }else{
                        List<Member_feimiaoquan_01178> ll =  page.getList();
                        if (ll == null || ll.size() == 0) {
                            // An empty later page keeps the rows already loaded on screen.
                            l1.setVisibility(View.VISIBLE);
                        } else {
                            for(int i=0;i<ll.size();i++){
                                // Each row is added to list, the object the adapter was built on,
                                // and the adapter is notified after every add.
                                list.add(ll.get(i));
                                adapter1.notifyDataSetChanged();//刷新数据
                            }
                        }
                    }
                    // Reopens the pull switch after every reply that was not treated as a failed
                    // later page.
                    canPull=true;
                    break;
            }
        }
    };
    /**
     * Adds up the measured height of every row, the dividers between them and the top and bottom
     * padding, then sets the total as the ListView's height; with no adapter it returns without
     * changes. Example: three 100px rows, 2px dividers and 10px padding at top and bottom give 300
     * + 4 + 20 = 324.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A new row view is built without a recycled view, only so that it can be measured.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(1, 1); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n rows have n - 1 of them; Math.max keeps an empty
        // adapter at zero.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))+listView.getPaddingTop()
                +listView.getPaddingBottom();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
