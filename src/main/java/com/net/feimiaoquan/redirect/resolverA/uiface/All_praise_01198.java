/*
 * Shows a paged list of users for the id passed in the "like_id" extra. onCreate shows a progress
 * dialog and calls ArtLike, which runs a UsersThread_01198A request on a background thread that
 * reports back to handler as message 180 carrying a Page. The first page replaces the list, builds
 * the adapter, stretches the ListView to the height of all its rows and installs a scroll
 * listener; later pages are appended to the same list. When scrolling stops on the last row, the
 * listener requests the next page, and canPull blocks further requests until the handler receives
 * a reply.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.All_praise_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;

import java.util.ArrayList;
import java.util.List;

public class All_praise_01198 extends Activity implements View.OnClickListener {
    private LinearLayout return_linear;
    private ListView listView;
    /**
     * Overwritten in onCreate from the intent extra, so this default holds only until then.
     */
    private String like_id = "1";
    /**
     * Page to request next; it is reset from the server's Page.getCurrent() on each reply and
     * incremented by the scroll listener.
     */
    private int pageno = 1;
    /**
     * Total page count from the latest reply; no more pages are requested once pageno equals it.
     */
    private int totlepage = 0;
    private int totle = 1;
    private int lastcount = 1;
    private int current = 0;
    /**
     * Updated by onScroll and compared with the adapter count when scrolling stops, to detect that
     * the last row is visible.
     */
    private int lastVisibleItem = 0;
    /**
     * Blocks overlapping page requests: it is set false before a scroll-triggered request and set
     * true again after each 180 reply.
     */
    private boolean canPull = true;
    private List<User_01198> list = new ArrayList<User_01198>();

    private Page page;
    private All_praise_Adapter_01198 adapter;
    private MyDialog_01206 myDialog_01206;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.all_praise_01198);
        Intent i = getIntent();
        like_id = i.getStringExtra("like_id");

        myDialog_01206 = new MyDialog_01206(this);
        myDialog_01206.show();
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        ArtLike();
    }

    /**
     * Sends like_id and the current pageno as strings with request type "artLike"; the thread is
     * started here and replies through handler, so this returns before any data arrives.
     */
    private void ArtLike() {
        String type = "artLike";
        String[] s = {like_id, pageno + ""};
        UsersThread_01198A users = new UsersThread_01198A(type, s, handler);
        Thread t1 = new Thread(users.runnable);
        t1.start();
    }

    /**
     * Runs on the main thread, so it may touch views; only what == 180 is handled, and any other
     * code leaves the dialog showing and canPull unchanged.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 180) {
                myDialog_01206.dismiss();
                page = (Page) msg.obj;
                pageno = page.getCurrent();
                totlepage = page.getTotlePage();

                LogDetect.send(LogDetect.DataType.specialType,"list.getList(): ", page.getList());

                // Only the first page creates the adapter and the scroll listener; later pages
                // rely on both existing already.
                if (pageno == 1) {
                    list.clear();
                    list = page.getList();
                    LogDetect.send(LogDetect.DataType.specialType,"list——this: ", list);

                    adapter = new All_praise_Adapter_01198(All_praise_01198.this,listView,All_praise_01198.this, list,handler);
                    listView.setAdapter(adapter);
                    // Sizing happens only after the first page, so rows appended later do not
                    // change the height set here.
                    setListViewHeight(listView);

                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int i) {

                            // Example: with 10 rows loaded, lastVisibleItem at 9, pageno 1 and
                            // totlepage 3, stopping the scroll sets canPull false and requests
                            // page 2.
                            if (i == SCROLL_STATE_IDLE && (lastVisibleItem + 1 == adapter.getCount()) && (pageno != totlepage) && canPull == true) {
                                canPull = false;
                                pageno++;
                                ArtLike();

                            }

                        }

                        @Override
                        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                            // 可见项中最后一项的索引即为最后一位可见的位置
                            lastVisibleItem = absListView.getLastVisiblePosition();


                        }
                    });
                } else {
                    // Each row is added to the list the adapter was built on, so notifying the
                    // adapter shows it without creating a new adapter.
                    List<User_01198> appendList = page.getList();
                    if (appendList != null
                            && appendList.size() != 0) {
                        for (int i = 0; i < appendList.size(); i++) {

                            list.add(appendList.get(i));
                            adapter.notifyDataSetChanged();

                        }
                    } else {
                        // An empty later page hides the list only when no rows are loaded.
                        if (list == null || list.isEmpty()) {
                            listView.setVisibility(View.GONE);
                        }
                    }
                }
                // Reset after either branch so the next scroll to the end can request another
                // page.
                canPull = true;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.return_linear:
                finish();
                break;
        }
    }

    /**
     * Builds every row from the adapter and sums their measured heights, then adds the dividers
     * between rows and the top and bottom padding; e.g. 3 rows of 100px with 2px dividers and no
     * padding give 300 + 2*2 = 304. It does nothing when no adapter is set.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0))
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
