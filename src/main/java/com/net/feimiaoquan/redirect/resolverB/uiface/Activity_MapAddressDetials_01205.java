/*
 * Shows one target place on an AMap map and lets the user navigate there with an installed map
 * app. onCreate reads the place's coordinates, title and address from the launching Intent. It
 * then builds the views and starts the map, and drops a custom marker after a short delay. The
 * navigation button measures the distance from the user's own location to the target. If that is
 * 100 m or less, it only suggests walking. Otherwise it opens a bottom popup listing the installed
 * map apps, or, when none is installed, offers to open an app market.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.util.ThirdPartyApps;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

// 地址详情
public class Activity_MapAddressDetials_01205 extends Activity implements View.OnClickListener,
        RouteSearch.OnRouteSearchListener {

    private MapView mapView = null;

    /**
     * Target coordinates parsed once in initDatas; the marker, the distance check and every app
     * launch use them.
     */
    private double lat, lng;

    /**
     * Target title and address from the Intent; title_str goes to every map app, address_str only
     * to the Baidu launch.
     */
    private String title_str, address_str;

    private RouteSearch routeSearch;

    private ImageView back;

    private Button navigation;

    private TextView title, address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order below matters: initView displays title_str and address_str, so initDatas must
        // run first. mapView is only assigned in initView, and initAMap calls getMap, which comes
        // after the MapView has received onCreate.
        super.onCreate(savedInstanceState);

        Util.setFullScreen(this);

        initDatas();

        initView();

        mapView.onCreate(savedInstanceState);

        initAMap();
    }

    void initView() {
        setContentView(R.layout.activity_map_address_detials_01205);

        mapView = (MapView) findViewById(R.id.mapView);

        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(this);

        title = (TextView) findViewById(com.yalantis.ucrop.R.id.title);

        address = (TextView) findViewById(R.id.address);

        title.setText(title_str);
        address.setText(address_str);

        navigation = (Button) findViewById(R.id.navigation);

        navigation.setOnClickListener(this);
    }

    // 初始化aMap对象
    void initAMap() {
        final AMap aMap = mapView.getMap();

        // 设置图层
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位模式
        myLocationStyle.myLocationType(5);
        // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(3000);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(0x70F3FF);
        // 设置圆形的边框颜色
        myLocationStyle.strokeColor(0xE3F9FD);
        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // 设置完毕显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 设置显示定位蓝点
        aMap.setMyLocationEnabled(true);

        aMap.setMaxZoomLevel(aMap.getMaxZoomLevel());

        // 设置缩放按钮不显示
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The marker and camera moves are posted 100 ms later on the Handler of the calling
        // thread, rather than run inline after the style setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final LatLng ll = new LatLng(lat, lng);

                showMarker(ll);

                // Centres on the target first, then zooms to level 18, leaving the centre where it
                // is.
                aMap.moveCamera(CameraUpdateFactory.newLatLng(ll));// 地图移向定位点
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            }
        }, 100);
    }

    /**
     * Expects the extra "local_lat_lng" as "latitude,longitude", e.g. "30.5,114.3" gives lat 30.5
     * and lng 114.3. A missing extra, a value without a comma or a non-numeric part throws here
     * and stops onCreate.
     */
    void initDatas() {
        Intent intent = getIntent();

        String local_lat_lng = intent.getStringExtra("local_lat_lng");

        String[] lls = local_lat_lng.split(",");

        lat = Double.valueOf(lls[0]);
        lng = Double.valueOf(lls[1]);

        title_str = intent.getStringExtra("local_title");

        address_str = intent.getStringExtra("local_address");
    }

    // 设置marker
    void showMarker(LatLng ll) {
        // The marker icon is a bitmap rendered from an inflated layout, so its look comes from
        // that layout file.
        View view = View.inflate(this, R.layout.view_map_mark_locate_01205, null);

        Bitmap convertViewToBitmap = Util.convertViewToBitmap(view);

        // 设置marker
        MarkerOptions otMarker =
                new MarkerOptions()
                        .position(ll)
                        .draggable(false) //设置Marker可拖动。true位可拖动，false为不可拖动
                        .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap))//使用自定义布局生成的图标
        ;
        mapView.getMap().addMarker(otMarker);
    }

    /**
     * MapView needs the activity's resume, pause and destroy forwarded to it; each override calls
     * super and then the matching MapView method.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.navigation:

                // 获取当前位置
                Location lc = mapView.getMap().getMyLocation();

                // distanceBetween writes the metre distance into distance[0]; it stays 0 when
                // there is no fix, which is why the check below also tests lc.
                float[] distance = {0};
                if (lc != null) {
                    Location.distanceBetween(lc.getLatitude(), lc.getLongitude(), lat, lng, distance);
                }

                // Example: a fix 80 m away shows the walking hint, while 150 m, or no fix at all,
                // goes on to the map app chooser.
                if (lc != null && distance[0] <= 100) {// <= 100米

                    Toast.makeText(this, "距离目标位置比较近，建议步行！", Toast.LENGTH_LONG).show();

                } else {
                    boolean isInstalled = showMapApps(v);

                    // showMapApps returns false only when none of the three apps is installed;
                    // then a yes/no dialog offers to open a market for the Gaode app. If no market
                    // is found, a toast says so.
                    if (!isInstalled) {
                        new PopWindowYesNo(this, v, new PopWindowYesNo.IOnClickYeNo() {
                            @Override
                            public void onClickYes() {
                                boolean b = ThirdPartyApps.invokeAppMarketForGaodeMap(Activity_MapAddressDetials_01205.this);
                                if (!b) {
                                    Toast.makeText(Activity_MapAddressDetials_01205.this, "您的手机内没有安装任何应用商店！", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onClickNo() {
                            }
                        }).setContent("您的手机内没有安装“高德地图”、“百度地图”或“腾讯地图”，是否进入应用市场下载“高德地图”进行导航？").showNow(17);
                    }
                }

                break;
        }
    }

    // 出现地图三方应用
    boolean showMapApps(View v) {
        // Each check runs on every call, so the chooser reflects apps installed or removed since
        // the last click.
        boolean isGaode = ThirdPartyApps.checkGaodeMapInstalled(this);
        boolean isBaidu = ThirdPartyApps.checkBaiduMapInstalled(this);
        boolean isTencent = ThirdPartyApps.checkTencentMapInstalled(this);

        // 如果一个第三方应用都没有安装
        if (!isGaode && !isBaidu && !isTencent) {
            return false;
        }

        // A popup that is still showing is reused: the method returns true without building a
        // second one.
        if (popupWindow != null) {
            return true;
        }

        // One listener serves all four buttons; each choice first dismisses the popup and then
        // launches its app with the target title and coordinates.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // 取消
                    case R.id.cancel:
                        popupWindow.dismiss();
                        break;
                    // 高德地图
                    case R.id.map_gaode:
                        popupWindow.dismiss();
                        LogDetect.send("01205 拉起第三方地图APP : ", "高德地图");
                        ThirdPartyApps.invokeGaodeMap(Activity_MapAddressDetials_01205.this, title_str, lat, lng);
                        break;
                    // 百度地图
                    case R.id.map_baidu:
                        popupWindow.dismiss();
                        LogDetect.send("01205 拉起第三方地图APP : ", "百度地图");
                        ThirdPartyApps.invokeBaiduMap(Activity_MapAddressDetials_01205.this, title_str, address_str, lat, lng);
                        break;
                    // 腾讯地图
                    case R.id.map_tencent:
                        popupWindow.dismiss();
                        LogDetect.send("01205 拉起第三方地图APP : ", "腾讯地图");
                        ThirdPartyApps.invokeTencentMap(Activity_MapAddressDetials_01205.this, title_str, lat, lng);
                        break;
                }
            }
        };

        View contentView = LayoutInflater.from(Activity_MapAddressDetials_01205.this).inflate(R.layout.popup_map_apps_01205, null);

        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(onClickListener);

        View map_gaode_icon = contentView.findViewById(R.id.map_gaode);
        // Buttons for apps that are not installed are hidden with GONE, so they take no space and
        // never get the listener.
        if (isGaode)
            map_gaode_icon.setOnClickListener(onClickListener);
        else
            map_gaode_icon.setVisibility(View.GONE);

        View map_baidu_icon = contentView.findViewById(R.id.map_baidu);
        if (isBaidu)
            map_baidu_icon.setOnClickListener(onClickListener);
        else
            map_baidu_icon.setVisibility(View.GONE);

        View map_tencent_icon = contentView.findViewById(R.id.map_tencent);
        if (isTencent)
            map_tencent_icon.setOnClickListener(onClickListener);
        else
            map_tencent_icon.setVisibility(View.GONE);

        // Full width, height of its content, and focusable, so it takes touch and key input while
        // open; with outside touch enabled, a tap outside dismisses it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.take_photo_anim);


        // Clearing the field on every dismissal, including outside taps, lets the next navigation
        // click build a fresh chooser with current install state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
            }
        });

        // Anchored at the bottom of the window holding the clicked view, with no offset.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        return true;
    }


    /**
     * Non-null exactly while the chooser popup is showing; set in showMapApps and cleared by its
     * dismiss listener.
     */
    PopupWindow popupWindow;

    Polyline polyline;

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
