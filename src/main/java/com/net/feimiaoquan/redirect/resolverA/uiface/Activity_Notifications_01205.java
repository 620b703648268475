/*
 * Shows a list of system notifications and is finished by subclasses. Before the layout is set it
 * goes full screen, stores the subclass's page type in a shared static field, and registers a
 * receiver for any broadcast actions the subclass names. initData sets the title and has a
 * DataListMoudle fill list_root, with this activity as the listener that supplies the request code
 * and the header and footer views. Pressing back clears the shared page type. Subclasses refresh
 * the list with loadNewData and react to broadcasts or handler messages by overriding hooks that
 * do nothing by default.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

public abstract class Activity_Notifications_01205 extends BaseActivity implements DataListMoudle.IMoudleDataListener {
    
    private ImageView back;
    private TextView title_text;
    private LinearLayout list_root;
  
    private DataListMoudle dataListMoudle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_base_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);

        // The static type stays set while this page is open; onBackPressed resets it to an empty
        // string.
        com.net.feimiaoquan.classroot.interface4.openfire.interface4.Util.current_sys_notice_type = getNoticePageType();

        // several broadcast actions are joined with "卍"
        String filters = getBroadcastFilter();
        // A null or empty filter string registers no receiver at all, and the default
        // getBroadcastFilter returns "".
        if (filters != null && !filters.equals("")) {
            final String[] arr_filter = filters.split("卍");
            IntentFilter filter = new IntentFilter();
            for (String ft : arr_filter) {
                filter.addAction(ft);
            }
            registerReceiver(new MsgReciver(), filter);
        }
    }

    @Override
    protected void initUI() {
        back = (ImageView) findViewById(R.id.back);
        title_text = (TextView) findViewById(R.id.title_text);
        list_root = (LinearLayout) findViewById(R.id.list_root);
    }

    @Override
    protected void initData() {
        title_text.setText(getTitleString());

        // This must run after initUI, because list_root is looked up there; show() starts loading
        // the list.
        dataListMoudle = new DataListMoudle(this, list_root, this);

        dataListMoudle.show();

    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The type is cleared before the activity finishes, so the shared field no longer names
        // this page.
        com.net.feimiaoquan.classroot.interface4.openfire.interface4.Util.current_sys_notice_type = "";
        super.onBackPressed();
    }

    protected abstract String getNoticePageType();

    protected abstract String getTitleString();

    @Override
    public int getRequestCode() {
        return 9600;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView(int type) {
        View view = null;
        // Types 0, 1 and 2 each inflate their own layout, and any other type returns null.
        switch (type) {
            case 0:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_01205, null);
                break;
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_jiazaizhong, null);
                break;
            case 2:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
                break;
        }
        return view;
    }

    @Override
    public void onHandleOtherMessage(Message msg) {
    }

    private class MsgReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action that matches the filter is passed to the overridable hook, which does
            // nothing unless a subclass overrides it.
            onBroadcastReceived(intent.getAction(), intent);
        }
    }

    protected void loadNewData() {
        // The first visible row is saved before the reload and restored after it, so a refresh
        // keeps the user near the same spot instead of jumping to the top.
        int pos = dataListMoudle.getFirstVisiblePosition();
        dataListMoudle.reload();
        dataListMoudle.setSelectionFromTop(pos);
    }

    protected void onHandleMessage(Message msg) {
    }

    /**
     * The Handler is built on the thread that creates the activity and passes every message to
     * onHandleMessage; subclasses reach it through getHandler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    protected String getBroadcastFilter() {
        return "";
    }

    protected void onBroadcastReceived(String action, Intent intent) {
    }

    protected Handler getHandler() {
        return handler;
    }

}
