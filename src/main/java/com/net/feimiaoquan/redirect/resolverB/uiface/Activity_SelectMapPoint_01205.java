/*
 * A map screen for picking a point. It centres an AMap on the device's first location fix at zoom
 * 18 and keeps a marker on the camera centre. It reverse-geocodes that centre through
 * GaodeAddressModel and puts the address into an editable field. The shared field requestingPoint
 * holds the single pending lookup. Location fixes and finger lifts schedule that lookup 2000 ms
 * later through handler and runnable, and camera moves keep replacing the pending point. The
 * autoEditing and userEdited flags keep lookups from overwriting text the user typed. Confirming
 * returns the coordinates, the text and the last AddressInfoBean with RESULT_OK, and back returns
 * RESULT_CANCELED.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.GaodeAddressModel;
import com.net.feimiaoquan.mvp.model.entity.AddressInfoBean;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.List;

public class Activity_SelectMapPoint_01205 extends BaseActivity implements TextWatcher {

    private Button but_huodongdidian;
    private EditText et_xiangxidizhi;

    private LinearLayout linear_fanhui;
    private TextureMapView mapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_map_point_01205;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so it acts before anything the base class does in onCreate.
        Util.setFullScreen(Activity_SelectMapPoint_01205.this);
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initUI, so initUI must already have run by this line.
        mapView.onCreate(savedInstanceState);
    }

    private AMap aMap;
    private Marker centerPointMarker;
    private LatLng centerPoint;
    private ProgressBar loading;

    /**
     * Set just before the program writes the address field, so afterTextChanged can tell that
     * write apart from typing.
     */
    private boolean autoEditing = false;
    /**
     * Set when the user types. It then stops lookup results from replacing the field.
     */
    private boolean userEdited = false;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {
        String buttonText = getIntent().getStringExtra("button_text");
        mapView = (TextureMapView) findViewById(R.id.mapView);
        aMap = mapView.getMap();

        // Turning on my-location makes the map deliver the fix that the listener in initListener
        // uses to centre the first lookup.
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        et_xiangxidizhi = (EditText) findViewById(R.id.et_xiangxidizhi);
        but_huodongdidian = (Button) findViewById(R.id.but_huodongdidian);
        but_huodongdidian.setText(buttonText);
        linear_fanhui = (LinearLayout) findViewById(R.id.linear_fanhui);
        loading = (ProgressBar) findViewById(R.id.loading);
        loading.setVisibility(View.GONE);

        setMyLocationStyle(1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        but_huodongdidian.setOnClickListener(this);

        AMap.OnMyLocationChangeListener listener = new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Location is switched off again on the first fix, so later fixes do not keep
                // moving the point.
                aMap.setMyLocationEnabled(false);
                // Setting requestingPoint here gives requestAddress something to schedule.
                requestingPoint = centerPoint = new LatLng(location.getLatitude(), location.getLongitude());
                requestAddress();
            }
        };

        aMap.setOnMyLocationChangeListener(listener);


        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Each camera step moves the marker and replaces the pending point with the newest
                // centre, but sends no request. Sending waits for onUp or a location fix.
                centerPoint = cameraPosition.target;
                updateMarker();
                if (requestingPoint == null) {
                }
                requestingPoint = centerPoint;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }

            Geocoder go;
        });
        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onFling(float x, float y) {
                Log.e("TAG_01205", "AMap : onFling" + x + "," + y);
            }

            @Override
            public void onScroll(float v, float v1) {

            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            @Override
            public void onDown(float v, float v1) {
                Log.e("TAG_01205", "地图上按下！");
                holding = true;
            }

            @Override
            public void onUp(float v, float v1) {
                // Lifting a finger schedules a lookup for the centre the camera last reported.
                holding = false;
                requestAddress();
            }

            @Override
            public void onMapStable() {

            }
        });

        linear_fanhui.setOnClickListener(this);

        et_xiangxidizhi.addTextChangedListener(this);

    }

    //设置自定义定位蓝点
    private void setMyLocationStyle(int style) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
//设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.parseColor("#8000E4FF"));
        myLocationStyle.myLocationType(style);
        myLocationStyle.interval(0);
// 将自定义的 myLocationStyle 对象添加到地图上
        mapView.getMap().setMyLocationStyle(myLocationStyle);

    }

    /**
     * Needs centerPoint to be non-null. The marker is inflated from a layout and turned into a
     * bitmap once, then only moved.
     */
    void updateMarker() {
        if (centerPointMarker == null) {
            View view = View.inflate(Activity_SelectMapPoint_01205.this, R.layout.view_map_mark_locate_01205, null);
            Bitmap bitmap = Util.convertViewToBitmap(view);
            MarkerOptions markerOptions = new MarkerOptions().position(centerPoint).draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            centerPointMarker = aMap.addMarker(markerOptions);
        } else {
            centerPointMarker.setPosition(centerPoint);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes any lookup still waiting in the delay, so no request starts after the screen is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.but_huodongdidian:
                // Confirming is refused while a lookup is pending, so the result cannot be taken
                // from a half-updated state.
                if (loading.getVisibility() == View.VISIBLE) {
                    showShort("正在查询地址信息...");
                    return;
                }
                String huodongdidian = et_xiangxidizhi.getText().toString();

                LogDetect.send("01205  选中地点 ： ", huodongdidian);
                // Empty text blocks confirming, including text the user cleared by hand.
                if (huodongdidian == null || huodongdidian.equals("")) {
                    Toast.makeText(this, "请输入详细地点", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The coordinates are the camera centre at the moment of confirming. addBean is
                // whatever the last successful lookup stored and stays null if none succeeded.
                intent.putExtra("latitude", centerPoint.latitude);
                intent.putExtra("longitude", centerPoint.longitude);
                intent.putExtra("huodongdidian", huodongdidian);
                intent.putExtra("address_bean", addBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.linear_fanhui:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private AddressInfoBean addBean;
    Handler handler = new Handler();

    /**
     * Delay in milliseconds between scheduling a lookup and sending it.
     */
    private static final long REQUEST_DELTA = 2000;

    // Reverse-geocodes the pending point through the web API
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // requestingPoint works as a one-slot queue. The run takes the point and clears it, so
            // a second posted run with no new point does nothing.
            if (requestingPoint != null) {
                double latitude = requestingPoint.latitude;
                double longitude = requestingPoint.longitude;
                requestingPoint = null;

                // The key is read from the app's metadata. The location goes as
                // "longitude,latitude", so latitude 30.5 and longitude 114.3 become "114.3,30.5".
                String key = Util.getApplicationMetaData(getContext(), "com.amap.webapi.v2.apikey");
                presenter.getData(GaodeAddressModel.class, new String[]{
                        key,
                        longitude + "," + latitude,
                        "false",
                }, addressCB);
            }
        }
    };
    /**
     * Every callback hides the loading bar through runOnUiThread, so this works whichever thread
     * the presenter calls back on.
     */
    ICallback addressCB = new ICallback() {

        @Override
        public void onSuccess(final Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                    // Once the user has typed, results are dropped, although the loading bar is
                    // still hidden. setAddressText is called only here, so userEdited is not
                    // cleared again after a keystroke.
                    if (!userEdited) {
                        List<AddressInfoBean> list = (List<AddressInfoBean>) data;
                        if (list != null && list.size() > 0) {
                            addBean = list.get(0);
                            // The parts are joined with no separator, in district, township,
                            // street, number order.
                            String addressText = addBean.getDistrict() + addBean.getTownship() + addBean.getStreetName() + addBean.getStreetNumber();
                            setAddressText(addressText);
                            // Schedules another lookup only if the camera moved while this one was
                            // running. Otherwise requestingPoint is null and nothing is posted.
                            requestAddress();
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onError() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);

                }
            });
        }

        @Override
        public void onComplete() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.GONE);
                }
            });
        }
    };


    private LatLng requestingPoint;

    private boolean holding = false;

    private void requestAddress() {
        // Each call posts the runnable again. Extra runs find requestingPoint null and return
        // without a request.
        if (requestingPoint != null) {
            loading.setVisibility(View.VISIBLE);
            handler.postDelayed(runnable, REQUEST_DELTA);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void setAddressText(CharSequence text) {
        // autoEditing must be set before setText, because setText fires afterTextChanged
        // synchronously.
        autoEditing = true;
        et_xiangxidizhi.setText(text);
    }

    // Tells text set by setAddressText apart from the user's own edits
    @Override
    public void afterTextChanged(Editable editable) {
        // An automatic write clears both flags, so later lookups may fill the field again. Any
        // other change marks the text as the user's own.
        if (!autoEditing) {
            userEdited = true;
        } else {
            autoEditing = false;
            userEdited = false;
        }
    }
}
