/*
 * Demo screen for the Gaode location wrapper GaodeLocator. A listener writes each received address
 * into the text view. Three buttons either restart location or show the locator's stored address,
 * or its province and city. The locator field is replaced on each relocation. Both display buttons
 * read from whichever locator is current, and they show a wait toast until hasData reports true.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.util.GaodeLocator;

public class LocationSimple_01205 extends Activity implements View.OnClickListener {

    /**用于展示地址信息 */
    private TextView tvLocation = null;

    /**获取省市信息按钮 */
    private Button btGetlocal = null;

    /**显示地址信息*/
    private Button btShowAddress = null;

    /**
     * 重新定位，即重新初始化定位信息组件，并设置监听等
     */
    private Button btRelocation = null;

    /**定位监听器*/
    private AMapLocationListener locationListener;

    /**高德定位器，封装了定位资源*/
    private GaodeLocator locator = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_simple_01205);

        tvLocation = (TextView) findViewById(R.id.location);

        btGetlocal = (Button) findViewById(R.id.getLocal);
        btGetlocal.setOnClickListener(this);

        btShowAddress = (Button) findViewById(R.id.getAddress);
        btShowAddress.setOnClickListener(this);

        btRelocation = (Button) findViewById(R.id.reLocation);
        btRelocation.setOnClickListener(this);

        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                // The text update is posted through runOnUiThread, so the view is only changed on
                // the main thread, whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvLocation.setText(aMapLocation.getAddress());
                    }
                });
            }
        };

        //初始化Gaode定位工具类
        locator = new GaodeLocator(this,locationListener);

        //开始定位。
        locator.start();

        tvLocation.setText("正在获取位置信息...");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reLocation :
                // Relocation replaces the locator with a new one sharing the same listener, so
                // later address, province and city reads come from the new instance.
                locator = new GaodeLocator(this,locationListener);
                locator.start();
                tvLocation.setText("正在获取位置信息...");
                break;
            case R.id.getAddress :
                if (locator.hasData()){
                    tvLocation.setText(locator.getAddress());
                }else {
                    Toast.makeText(this, "正在获取定位信息，请稍后...", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.getLocal:
                if (locator.hasData()){
                    String province = locator.getProvince();
                    String city = locator.getCity();

                    // Province and city are shown on two separate lines.
                    tvLocation.setText(province+"\n"+city);
                }else {
                    Toast.makeText(this, "正在获取定位信息，请稍后...", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
