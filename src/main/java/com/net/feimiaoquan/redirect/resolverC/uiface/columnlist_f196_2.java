/*
 * Shows a paged list of articles in a fragment, requesting mode article1 with a fixed "1"
 * argument, and loads more as the user scrolls to the bottom. getDate runs the request on a new
 * thread, and requestHandler receives a Page under code 2. A page-1 reply installs a new adapter
 * with scroll and item-click listeners, and later pages are appended to list. The scroll listener
 * and the handler share canPull, pageno, totlepage and lastVisibleItem, so only one later page is
 * requested at a time. Code 2001 instead carries a whole list, which replaces list and gets its
 * own adapter and click listener.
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
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_01152;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.columnlist_Adapter_01178;

import java.util.ArrayList;
import java.util.List;

public class columnlist_f196_2 extends Fragment {
    List<Member_feimiaoquan_01178> plist = new ArrayList<>();
    List<Member_feimiaoquan_01178> list = new ArrayList<>();
    columnlist_Adapter_01178 adapter1;
    private ListView l1;
    private Context context;
    Intent intent;
    String mode = "";
    Thread thread;
    private Page page;//分页
    private int pageno = 1;
    private int totlepage = 0;//总页数
    private int totle = 1;//总条数
    private int lastcount = 1;// 上一页的条数
    private int current = 0;// 当前页
    private int lastVisibleItem = 0;//获取当前显示的最后一个item
    /**
     * Cleared when a later page is requested; in a code-2 reply with a list, only the later-page
     * branch sets it again.
     */
    private boolean canPull = true;//打开拉取开关
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "fragment2----初始化-----","fragment1");
        View view=inflater.inflate(R.layout.column_f1,container,false);
        context = getContext();
        l1 = (ListView) view.findViewById(R.id.l1);
        intent = new Intent();
        getDate();
        return view;
    }

    public void getDate() {
        mode = "article1";
        // The middle "1" is sent unchanged with every request; only the page number changes.
        String[] params = {Util.userid,"1",""+pageno};
        UsersThread_feimiaoquan_01178 mUsersThread = new UsersThread_feimiaoquan_01178(mode,params,requestHandler);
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
                    // Taking the page number from the reply decides the branch below: a reported
                    // page 1 resets the list.
                    pageno = page.getCurrent();
                    totlepage = page.getTotlePage();
                    LogDetect.send(LogDetect.DataType.specialType, "list.getList(): ",page.getList());
                    if (pageno==1){
                        list.clear();
                        // The field now points at the page's own list, the object the new adapter
                        // is built on and later pages append to.
                        list=page.getList();
                        LogDetect.send(LogDetect.DataType.specialType, "list——this: ",list);
                        adapter1=new columnlist_Adapter_01178(list,context,"1");
                        l1.setAdapter(adapter1);
                        // Set up once per page-1 reply; later pages reuse this listener and
                        // adapter.
                        l1.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView absListView, int i) {
                                // Example: with 10 rows, last visible index 9, pageno 1 and
                                // totlepage 2, a stop at the bottom requests page 2; once pageno
                                // is 2 it equals totlepage and no more requests go out.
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
                                feimiao_collect_01152.toDetial(context,list.get(i).getId(),list.get(i).getArticle_name());
                            }
                        });

                    }else{
                        List<Member_feimiaoquan_01178> ll = new ArrayList<>();
                        ll = page.getList();
                        // Rows of the later page are appended to list, the object the adapter was
                        // built on, and the adapter is notified once after all of them are added.
                        for(int i=0;i<ll.size();i++){
                            list.add(ll.get(i));
                        }

                        adapter1.notifyDataSetChanged();//刷新数据
                        canPull=true;
                    }

                    break;
                case 2001:
                    LogDetect.send(LogDetect.DataType.specialType, "-------columnlist_f196_2----------","返回数据");
                    // Replaces the list field outright, and adapter1 then refers to the adapter
                    // built here, which is also what an existing scroll listener reads.
                    list= (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "---------columnlist_f196_2-------",list);
                    adapter1=new columnlist_Adapter_01178(list,context,"赛事资讯");
                    l1.setAdapter(adapter1);
                    //点击进入详情
                    l1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            feimiao_collect_01152.toDetial(context,list.get(i).getId(),list.get(i).getArticle_name());
                        }
                    });

                    break;
            }
        }
    };
}
