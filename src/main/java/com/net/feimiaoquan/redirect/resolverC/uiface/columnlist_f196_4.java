/*
 * Lists channel "3" articles page by page and requests the following page when the user stops
 * scrolling at the last row. getDate sends the request for pageno on a new thread, and
 * requestHandler handles the reply on the handler's thread. The first page creates the adapter and
 * the listeners, and later pages are added to the same list. canPull, pageno, totlepage and
 * lastVisibleItem are shared by the handler and the scroll listener, so that one next-page request
 * at most is outstanding.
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
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_01152;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.columnlist_Adapter_01178;

import java.util.ArrayList;
import java.util.List;

public class columnlist_f196_4 extends Fragment {

    columnlist_Adapter_01178 adapter1;
    private ListView listView;
    private Context context;
    Intent intent;
    private Page page;
    Thread thread;
    String mode="";
    List<Member_feimiaoquan_01178> list=new ArrayList<>();

    /**
     * Page number sent next. A reply overwrites it, and a failed later page moves it back one.
     */
    private int pageno = 1;// 第几页
    private int totlepage =0;
    private int totle = 1;
    private int lastcount = 1;
    private int current = 0;
    /**
     * Updated by onScroll so the idle check can tell whether the last row is showing.
     */
    private int lastVisibleItem = 0;
    /**
     * Cleared when a next page is requested and set again after its reply is handled.
     */
    private boolean canPull = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"fragment4----初始化-----","fragment1");
        View view = inflater.inflate(R.layout.column_f1, container,false);
        context =getContext();
        listView=(ListView)view.findViewById(R.id.l1);

        intent = new Intent();
        // The request goes out after listView is found, since the reply needs it. It asks for page
        // 1.
        getDate();
        return view;
    }
    public  void getDate(){
        mode="article3";
        // For example, the second page sends {userid, "3", "2"}.
        String [] parem = new String[]{Util.userid,"3",pageno+""};//1用户ID 2频道id 3页码
        // The worker thread posts its result to requestHandler, which takes a Page under code 2.
        UsersThread_feimiaoquan_01178 r_getData = new UsersThread_feimiaoquan_01178(mode,  parem, requestHandler);
        Thread thread1 = new Thread(r_getData.runnable);
        thread1.start();
    }

    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Because canPull is true during the first load, a list-less first page skips the
                // step-back path below.
                case 2:
                    page = (Page)msg.obj;
                    // A failed request comes back as a page without a list. The later page is asked
                    // for again at the next stop at the bottom.
                    if (page.getList() == null && !canPull) {
                        pageno--;
                        canPull=true;
                        break;
                    }
                    // Taking the page number and count from the reply keeps the bottom check in
                    // line with the server.
                    pageno = page.getCurrent();
                    totlepage = page.getTotlePage();
                    LogDetect.send(LogDetect.DataType.specialType,"list.getList(): ",page.getList());

                    // On page 1 the rows, the adapter and both listeners are set up once, and
                    // later pages only add rows.
                    if(pageno==1){
                        list.clear();
                        list =page.getList();
                        LogDetect.send(LogDetect.DataType.specialType,"list——this: ",list);
                        adapter1 = new columnlist_Adapter_01178(list,context,"3");
                        listView.setAdapter(adapter1);
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView absListView, int i) {
                                if(i==SCROLL_STATE_IDLE){
                                    // For example, 15 rows are at the bottom when position 14 is
                                    // the last one visible. Page 2 of 4 then requests page 3, and
                                    // page 4 of 4 stops.
                                    if(lastVisibleItem + 1 ==adapter1.getCount()){

                                        if(pageno!=totlepage) {
                                            if(canPull==true) {
                                                canPull=false;
                                                pageno++;
                                                getDate();

                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                                lastVisibleItem = absListView.getLastVisiblePosition();
                            }
                        });

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Looking the row up at click time covers rows appended from later
                                // pages.
                                feimiao_collect_01152.toDetial(context,list.get(position).getId(),list.get(position).getArticle_name());
                            }

                        });
                    }else{
                        List<User_01198> list_common = page.getList();
                        // An empty later page appends nothing and keeps the loaded rows visible.
                        if(list_common==null||list_common.size()==0){
                            listView.setVisibility(View.VISIBLE);
                        }else {
                            // Earlier pages stay in front. For example, 10 rows plus 10 more gives
                            // 20 rows.
                            list.addAll(page.getList());
                            adapter1.notifyDataSetChanged();//重新刷新展示
                        }
                    }

                    // Reached on both paths, so the next stop at the bottom can request again.
                    canPull=true;
                    break;

                // This unpaged reply replaces list and the adapter and sets only the click
                // listener. It passes "提高训练" where the paged path passes "3".
                case 2003://返回数据
                    LogDetect.send(LogDetect.DataType.specialType,"columnlist_f196_4","返回数据");
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"columnlist_f196_4",list);
                    adapter1 = new columnlist_Adapter_01178(list, context,"提高训练");
                    listView.setAdapter(adapter1);

                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            feimiao_collect_01152.toDetial(context,list.get(position).getId(),list.get(position).getArticle_name());
                        }

                    });
                    break;
            }
        }
    };
}
