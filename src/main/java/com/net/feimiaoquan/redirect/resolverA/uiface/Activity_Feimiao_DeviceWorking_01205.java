/*
 * Shows the connected device's live heart rate and battery level. The heart-rate listener is set
 * up once when listeners are initialised, and the battery listener is attached on resume and
 * removed on pause, so battery updates only arrive while the screen is visible. Both device
 * callbacks post their view updates to the UI thread, and the settings icon opens the device
 * settings screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.interface2.BatteryView;
import com.net.feimiaoquan.redirect.resolverB.interface4.BleUtils;
import com.net.feimiaoquan.redirect.resolverB.interface4.EventInterface;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class Activity_Feimiao_DeviceWorking_01205 extends BaseActivity {
    private TextView tvHeartRate;
    private ImageView setting;
    private BatteryView batteryView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feimiaoquan_device_working_01205;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
    }

    @Override
    protected void initUI() {
        tvHeartRate = (TextView) findViewById(R.id.tvHeartRate);
        setting = (ImageView) findViewById(R.id.setting);
        batteryView = (BatteryView) findViewById(R.id.batteryLevel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        if(Activity_FeiMiao_DeviceHome_01205.isConnected()) {
            // Registered only if the device is connected when the screen starts; onDestroy removes
            // it.
            Activity_FeiMiao_DeviceHome_01205.bleSuit.SetDataChangeEvent(
                    new EventInterface.VoidWithParamEvent<byte[]>() {
                        @Override
                        public void OnTrigged(byte[] bytes) {
                            // The heart rate is parsed on the callback's thread, and only the text
                            // update is posted to the UI thread.
                            final int rate = BleUtils.parseHeartRate(bytes);
                            Activity_Feimiao_DeviceWorking_01205.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvHeartRate.setText(""+rate);
                                }
                            });
                        }
                    });
        }

        setting.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Activity_FeiMiao_DeviceHome_01205.isConnected()) {
            Activity_FeiMiao_DeviceHome_01205.bleSuit.setBatteryListener(new EventInterface.VoidWithParamEvent<Integer>() {
                @Override
                public void OnTrigged(final Integer level) {
                    Activity_Feimiao_DeviceWorking_01205.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The percentage becomes a fraction for the view: a level of 75 is
                            // passed as 0.75.
                            float l = level/100.0f;
                            if (batteryView!=null) batteryView.setPower(l);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Removing the listener on pause matches the one attached in onResume, so each visible
        // period has exactly one listener.
        if (Activity_FeiMiao_DeviceHome_01205.bleSuit != null) {
            Activity_FeiMiao_DeviceHome_01205.bleSuit.setBatteryListener(null);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (Activity_FeiMiao_DeviceHome_01205.bleSuit != null) {
            Activity_FeiMiao_DeviceHome_01205.bleSuit.SetDataChangeEvent(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.setting) {
            openActivity(Activity_Feimiao_DeviceSettings_01205.class);
        }
    }
}
