/*
 * Shows a one-page list of permission states, lets the user request each one, and returns whether
 * all are open. DataListMoudle asks for data through onRequestData, which builds a single Page
 * from PermissionAndServiceManager_01205 for the codes combined from 1, 2 and 4. createAdapter
 * keeps the adapter it builds. A 9601 message records a bean's code and requests that permission
 * with 9602. When that result returns, only that permission is re-read and the adapter updated.
 * Back reports the adapter's all-open state under "all_premission" with RESULT_OK.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Permission_01205;
import com.net.feimiaoquan.redirect.resolverB.interface2.PermissionAndServiceManager_01205;
import com.net.feimiaoquan.redirect.resolverB.interface3.Adapter_Permission_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.List;

public class Activity_PermissionSettings_01205 extends BaseActivity implements DataListMoudle.IMoudleDataListener {

    private LinearLayout list_root;
    private DataListMoudle dataListMoudle = null;
    private Adapter_Permission_01205 adapter_permission_01205;
    /**
     * Code of the permission last requested; set on message 9601 and re-read when result 9602
     * arrives.
     */
    private int requesttingCode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_permission_01205;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {
        list_root = (LinearLayout) findViewById(R.id.list_root);
    }

    @Override
    protected void initData() {
        dataListMoudle = new DataListMoudle(this, list_root, this);
        // Paging and pull-to-refresh are off because onRequestData always supplies the whole list
        // as one page.
        dataListMoudle.setLoadNewPageEnable(false);
        dataListMoudle.setRefreshEnable(false);
        dataListMoudle.show();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.back){
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The flag comes from the adapter built in createAdapter. The result is RESULT_OK whatever
        // the permissions' state.
        intent.putExtra("all_premission", adapter_permission_01205.isAllOpen());
        setResult(Activity.RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    public int getRequestCode() {
        return 9600;
    }

    @Override
    public void onRequestData(int page, Handler handler) {
        // The combined code selects which permissions are listed; true is passed through to
        // getPermissionBeans unchanged.
        int aggreCode = PermissionAndServiceManager_01205.combinationCodes(1, 2, 4);
        List<Bean_Permission_01205> data= PermissionAndServiceManager_01205.getPermissionBeans(this, aggreCode, true);
        Page page2 = new Page();
        page2.setList(data);
        // Page 1 of 1, so the single page holds the whole list.
        page2.setPageNo(1);
        page2.setTotlePage(1);
        handler.sendMessage(handler.obtainMessage(getRequestCode(), page2));
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView(int currentPageState) {
        return null;
    }

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List list, Handler h) {
        adapter_permission_01205 = new Adapter_Permission_01205(context, list, h);
        return adapter_permission_01205;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9602 is the request code passed to requestPermission below. resultCode is not checked;
        // the permission's state is read again instead.
        if (requestCode == 9602) {
            Bean_Permission_01205 result= PermissionAndServiceManager_01205.getPermissionBean(this, requesttingCode, true);
            adapter_permission_01205.setState(result.getCode(), result.isOpen());
            adapter_permission_01205.notifyDataSetChanged();
        }
    }

    @Override
    public void onHandleOtherMessage(Message msg) {
        // A 9601 message carries a Bean_Permission_01205 in obj. Its code is stored first so
        // onActivityResult knows which permission to re-read.
        if (msg.what == 9601){
            Bean_Permission_01205 bean = (Bean_Permission_01205) msg.obj;
            requesttingCode = bean.getCode();
            PermissionAndServiceManager_01205.requestPermission(this, bean.getCode(), 9602);
        }
    }

    /**
     * Starts the screen without a result, so the "all_premission" flag is not received.
     */
    public static void openIt(Context ctx){
        Intent intent  = new Intent(ctx, Activity_PermissionSettings_01205.class);
        ctx.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK with "all_premission" on its own requestCode when the user
     * leaves with back.
     */
    public static void openForResult(Activity ctx, int requestCode){
        Intent intent  = new Intent(ctx, Activity_PermissionSettings_01205.class);
        ctx.startActivityForResult(intent,requestCode);
    }
}
