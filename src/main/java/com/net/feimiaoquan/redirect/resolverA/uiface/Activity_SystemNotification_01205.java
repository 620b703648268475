/*
 * Shows the signed-in user's system notifications from the local ChatMsgDao in a pull-to-refresh
 * ListView, one page at a time, with each older page inserted above the rows already shown.
 * msgDatas holds the merged list and the paging state, and loadData both reads and updates it. A
 * broadcast with action "sys_notice_type_system" calls launch on one shared DelaydEventTrigger
 * (built with 1000l), whose callback resets the paging state and reloads from page 1 with a new
 * adapter. A static notice-type field is set to the same string before the layout is set and
 * cleared when back is pressed, and the trigger is stopped on back and on destroy.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface2.DelaydEventTrigger;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_SystemNotification_01205;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

public class Activity_SystemNotification_01205 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ImageView back;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private ChatMsgDao msgDao;

    /**
     * Holds every loaded row plus the page number and total page count copied from the latest
     * query result; onRefresh compares these two numbers.
     */
    private Page msgDatas = new Page();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_system_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
        // Set before the content view, and reset to "" in onBackPressed.
        com.net.feimiaoquan.classroot.interface4.openfire.interface4.Util.current_sys_notice_type = "sys_notice_type_system";
    }

    @Override
    protected void initUI() {
        listView = findViewById(R.id.listView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        back = findViewById(R.id.back);
    }

    @Override
    protected void initData() {
        // The first load uses pageNo + 1 of a fresh Page as its page index.
        loadData();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("sys_notice_type_system");
        MsgReciver reciver = new MsgReciver();
        registerReceiver(reciver, filter);
        // The receiver is kept in broadcastReceiverArrayList, a list held by BaseActivity, rather
        // than in a field of this class.
        broadcastReceiverArrayList.add(reciver);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        com.net.feimiaoquan.classroot.interface4.openfire.interface4.Util.current_sys_notice_type = "";
        // Stopping and dropping the trigger keeps a pending launch from reloading the list after
        // the screen is left; a later broadcast would create a new trigger.
        if (delaydEventTrigger != null) {
            delaydEventTrigger.stop();
            delaydEventTrigger = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delaydEventTrigger != null) {
            delaydEventTrigger.stop();
            delaydEventTrigger = null;
        }
    }

    private class MsgReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast reuses the single trigger from getDelaydEventTrigger, so a burst of
            // broadcasts calls launch on the same object.
            getDelaydEventTrigger().launch();
        }

    }

    private DelaydEventTrigger delaydEventTrigger;

    /**
     * Creates the trigger lazily and only once; it stays until onBackPressed or onDestroy sets it
     * back to null.
     */
    private DelaydEventTrigger getDelaydEventTrigger() {
        if (delaydEventTrigger == null) {
            delaydEventTrigger = new DelaydEventTrigger(1000l, new DelaydEventTrigger.IOnTrige() {
                @Override
                public void onTrige() {
                    // Page 0, a null list and a null adapter make loadData fetch page 1, replace
                    // the list instead of prepending to it, and bind the new list to the ListView.
                    msgDatas.setPageNo(0);
                    msgDatas.setList(null);
                    adapter = null;
                    loadData();
                }
            });
        }
        return delaydEventTrigger;
    }

    /**
     * Null means the next loadData builds a new adapter and binds it to the ListView instead of
     * refreshing the current one.
     */
    private DataListMoudle.IStandardBaseAdapter adapter = null;

    private ChatMsgDao getMsgDao() {
        if (msgDao == null) {
            msgDao = new ChatMsgDao(this);
        }
        return msgDao;
    }

    @Override
    public void onRefresh() {
        // A pull loads the next older page only while pages remain. For example, pageNo 2 of
        // totlePage 3 loads page 3, while 3 of 3 loads nothing. The spinner is stopped in both
        // cases.
        if (msgDatas.getPageNo() < msgDatas.getTotlePage()) {
            loadData();
        }
        refreshLayout.setRefreshing(false);
    }

    private void loadData() {
        // Asks for the page after the last one loaded, so a reset to pageNo 0 fetches page 1.
        Page page = getMsgDao().querySystemNotification(com.net.feimiaoquan.classroot.util.Util.userid, msgDatas.getPageNo() + 1);

        LogDetect.send("01205, logadData()  ", msgDatas.toString() + "   " + page.toString());

        if (msgDatas.getList() == null) {
            msgDatas.setList(page.getList());
        } else {
            // Older rows go in at index 0 so they appear above the rows already shown.
            msgDatas.getList().addAll(0, page.getList());
        }
        msgDatas.setPageNo(page.getPageNo());
        msgDatas.setTotlePage(page.getTotlePage());
        if (adapter == null) {
            adapter = new Adapter_SystemNotification_01205(this, msgDatas.getList(), null);
            listView.setAdapter(adapter);
            // On a fresh bind the list is scrolled to its end, which is the newest row, since
            // older pages sit on top.
            listView.setSelection(msgDatas.getList().size());
        } else {
            // After a prepend, the selection is set to the number of inserted rows. If 10 rows
            // were added, position 10 is the row that was first before, so it stays in view.
            listView.setSelection(page.getList().size());
            adapter.notifyDataSetChanged();
        }
    }
}
