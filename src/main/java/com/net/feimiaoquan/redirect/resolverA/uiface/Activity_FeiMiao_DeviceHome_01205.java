/*
 * Home page for the heart-rate device. It switches to full screen before the layout is set and
 * sends the settings icon and the search button to their activities. The static bleSuit holds a
 * BluetoothService that other screens can reach. Pressing back releases that service only if it is
 * not connected.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.interface4.BluetoothService;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class Activity_FeiMiao_DeviceHome_01205 extends BaseActivity {
    private ImageView btnSetting;
    private Button toSearch;
    private Button toShop;

    /**
     * Static, so the service can outlive this activity; null means no service exists.
     */
    public static BluetoothService bleSuit = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feimiao_device_home_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(Activity_FeiMiao_DeviceHome_01205.this);
    }

    @Override
    protected void initUI() {
        btnSetting = (ImageView) findViewById(R.id.setting);
        toSearch = (Button) findViewById(R.id.tosearch);
        toShop = (Button) findViewById(R.id.toshop);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        btnSetting.setOnClickListener(this);
        toSearch.setOnClickListener(this);
        toShop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // toShop has a listener but no case here, so its clicks get only super.onClick.
        switch (id) {
            case R.id.setting:
                openActivity(Activity_Feimiao_DeviceSettings_01205.class);
                break;
            case R.id.tosearch:
                openActivity(Activity_Feimiao_HeartRateDeviceSearching_01205.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A connected service is kept so the link survives leaving this page; an unconnected one
        // is destroyed and the field cleared.
        if (bleSuit != null && !bleSuit.isConnected()) {
            bleSuit.OnDestroy();
            bleSuit = null;
        }
        super.onBackPressed();
    }

    /**
     * False both when no service exists and when one exists but is not connected.
     */
    public static boolean isConnected() {
        return bleSuit != null && bleSuit.isConnected();
    }
}
