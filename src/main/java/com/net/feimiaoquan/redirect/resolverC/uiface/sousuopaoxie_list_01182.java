/*
 * Shows a paged list of running shoes for one brand, whose name and id arrive as intent extras
 * "param0" and "param2". onCreate asks for page 1 with mode "brand_shoes_search" on a background
 * thread, and ArtDiscuss asks for each later page. Both hand requestHandler to UsersThread_01165C,
 * and requestHandler takes the Page replies. Page 1 builds the adapter and a scroll listener.
 * Later pages are appended to the same list. pageno, totlepage, canPull and lastVisibleItem are
 * shared by the handler and the scroll listener, and together they decide when the next page is
 * requested.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01165C;
import com.net.feimiaoquan.redirect.resolverC.interface4.sousuopaoxie_list_Adapter_01182;

import java.util.ArrayList;
import java.util.List;

public class sousuopaoxie_list_01182 extends Activity implements View.OnClickListener {
	private Page page;
	private TextView brand_name;
    private ListView lv1;
    private sousuopaoxie_list_Adapter_01182 adapter;
    private LinearLayout return_linear_brand;
    private String pinpai_name;
    private String pinpai_id;
    private ArrayList<Member_feimiaoquan_01182> list = new ArrayList<>();
    /**
     * Page to request next; it is overwritten with the server's current page on each reply.
     */
    private int pageno=1;
    private int totlepage=0;
    private int totle=1;
    private int lastcount=1;
    private int current=0;
    /**
     * Allows only one page request at a time: it is cleared when a load starts and set again only
     * after a non-empty page is appended.
     */
    private boolean canPull = true;
    private int lastVisibleItem = 0;
    String mode = "";
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuopaoxie_list_01182);
        this.lv1 = (ListView) this.findViewById(R.id.listView_brand);
        return_linear_brand = (LinearLayout) findViewById(R.id.return_linear_brand);
        return_linear_brand.setOnClickListener(this);
        brand_name = (TextView) findViewById(R.id.brand_name);
        brand_name.setOnClickListener(this);
        Intent intent = getIntent();
        pinpai_name = intent.getStringExtra("param0");
        pinpai_id = intent.getStringExtra("param2");
        brand_name.setText(pinpai_name);
                                        String mode = "brand_shoes_search";
                                        String[] params = new String[2];
                                        params[0] = pinpai_id;
                                        params[1] = pageno + "";
                                         LogDetect.send(LogDetect.DataType.specialType,"sousuolist----01182-----params",
                                                 params[0]+","+params[1]);
                                        UsersThread_01165C thread_01169 = new UsersThread_01165C(mode, params, requestHandler);
                                        thread = new Thread(thread_01169.runnable);
                                        thread.start();
    }
    public void ArtDiscuss(){
        String mode = "brand_shoes_search";
        String[] params = new String[2];
        params[0] = pinpai_id;
        params[1] = pageno + "";
        LogDetect.send(LogDetect.DataType.specialType,"品牌跑鞋---开启线程加载数据——this: ",pageno+"------------------------------");
        LogDetect.send(LogDetect.DataType.specialType,"sousuolist----01182-----params",
                params[0]+","+params[1]);
        UsersThread_01165C thread_01169 = new UsersThread_01165C(mode, params, requestHandler);
        thread = new Thread(thread_01169.runnable);
        thread.start();

    }
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.return_linear_brand:
                finish();
                break;
        }
    }
    /**
     * Holds only the most recently started request thread; each request replaces it.
     */
    Thread thread;
    public Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 215 are handled; any other message is ignored.
            if (msg.what == 215) {
            	page = (Page) msg.obj;
                pageno=page.getCurrent();
                totlepage=page.getTotlePage();
                totle=page.getTotle();
                lastcount=page.getCurrentEnd();
                LogDetect.send(LogDetect.DataType.specialType,"品牌跑鞋---list.getList(): ",page.getList());
                // The first page replaces the list and creates a new adapter, so the scroll
                // listener is attached only here; later pages reuse both.
                if (pageno == 1) {
                    list = (ArrayList) page.getList();
                    LogDetect.send(LogDetect.DataType.specialType,"品牌跑鞋---list——this: ",list);
                    adapter = new sousuopaoxie_list_Adapter_01182(list, sousuopaoxie_list_01182.this);
                    lv1.setAdapter(adapter);
                    lv1.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            // The next page loads when scrolling stops on the last row and the
                            // last page is not yet shown. For example, with 20 rows and totlepage
                            // 3, the last visible index 19 gives 19+1 == 20, and pageno 1 != 3
                            // passes.
                            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&& lastVisibleItem+1 == adapter.getCount() && pageno != totlepage && canPull) {
                                // Cleared before the request, so further idle events at the bottom
                                // start no duplicate load while this page is in flight.
                                canPull = false;
                                //请求网络数据
                                pageno++;
                                ArtDiscuss();
                            }
                        }
                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem,
                                             int visibleItemCount, int totalItemCount) {
                            // Recorded on every scroll, because onScrollStateChanged gets no
                            // position and needs it.
                            lastVisibleItem = view.getLastVisiblePosition();
                        }
                    });
                }else{
                    List<Member_feimiaoquan_01182> r = new ArrayList<>();
                    r = page.getList();
                    LogDetect.send(LogDetect.DataType.specialType,"品牌跑鞋---s二次加载r——this: ",r);
                    LogDetect.send(LogDetect.DataType.specialType,"品牌跑鞋---s二次加载r——this: ",r == null ? 0 : r.size());
                    // A null or empty later page leaves canPull false, so scrolling to the bottom
                    // starts no further loads.
                    if(r != null && r.size() != 0){
                        for (int i=0;i<r.size();i++){
                            list.add(r.get(i));
                        }
                        LogDetect.send(LogDetect.DataType.specialType,"品牌跑鞋---s二次加载r——this: ",list.size());
                        // The adapter was built on this same list object, so appending and
                        // notifying is enough to show the new rows.
                        adapter.notifyDataSetChanged();
                        canPull = true;
                    }

                }
                lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    }
                });
            }
        }
    };
}
