/*
 * Wraps a Baidu LocationClient that delivers periodic location fixes, keeps the latest and
 * previous coordinates with their arrival times, and notifies one subscriber on each fix.
 * StartOrientation registers the internal listener and starts the client. Each fix runs
 * onLocationReceive, which updates the stored positions before calling the event set by
 * SetOrientationListener. GetDistance is a standalone great-circle helper.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

public class MC_LocationService {
    /**
     * A factor of 1/60; applied twice, it turns seconds into hours.
     */
    private static final float TIME_CONVERT = 1.0f/60.0f;
    /**
     * Earth radius in kilometres, so GetDistance multiplies by 1000 to get metres.
     */
    private static final double EARTH_RADIUS = 6371.393;
    public LocationClient mLocationClient = null;
    private LatLng lastLocation = null;
    private LatLng curLocation = null;
    private long lastTime = 0, curTime = 0;
    private String localDescribe = "";//describe of locaiton
    private float speed = 0;//米
    private EventsInterface.VoidNoParamEvent onLocation = null;
    private BDAbstractLocationListener locationListener = null;

    public MC_LocationService(Context context) {
        // A new instance always starts with a null client, so each service object creates its own
        // client.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);
        }
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Haversine great-circle distance, returned in whole metres after rounding. For two points
     * 0.001 degrees of latitude apart on the same meridian, a is 1.745e-5 rad and s is 0.1112 km,
     * so the result is 111.
     */
    public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        double temp = Math.round(s * 1000);
        return temp;
    }

    public void StartOrientation() {
        // The listener is registered once, on the first call.
        if (locationListener == null) {
            locationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    onLocationReceive(bdLocation);
                }
            };
            mLocationClient.registerLocationListener(locationListener);
        }

        // A fresh option object is applied on every call.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集Crash信息，默认收集
        option.setWifiCacheTimeOut(5*60*1000);//可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        mLocationClient.setLocOption(option);
        // Stopping before starting restarts the client whether or not it was already running, so a
        // repeated call resumes updates with the options just set.
        mLocationClient.stop();
        mLocationClient.start();
    }

    /**
     * 订阅定位结果事件
     */
    public void SetOrientationListener(EventsInterface.VoidNoParamEvent _event) {
        onLocation = _event;
    }

    /**
     * Null until the first fix arrives.
     */
    public LatLng GetLocation() {
        return curLocation;
    }

    public void StopOrientation() {
        mLocationClient.stop();
    }

    /**
     * 内部定位回调函数（获得定位结果，计算距离）
     */
    private void onLocationReceive(BDLocation location) {
        double latitude = location.getLatitude();// 获取纬度信息
        double longitude = location.getLongitude();// 获取经度信息
        float radius = location.getRadius();// 获取定位精度，默认值为0.0f
        float speed = location.getSpeed();
        String coorType = location.getCoorType();// 获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
        int errorCode = location.getLocType();
        // The previous fix becomes lastLocation, and its time becomes lastTime, before the new
        // values are stored. On the first fix lastLocation stays null and lastTime takes the
        // initial 0.
        if (curLocation != null)
            lastLocation = new LatLng(curLocation.latitude, curLocation.longitude);
        curLocation = new LatLng(latitude, longitude);
        lastTime = curTime;
        curTime = System.currentTimeMillis();
        localDescribe = location.getLocationDescribe();
        float speedOfLocation = 0;
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            speedOfLocation = location.getSpeed();
        } else {
            if (lastLocation != null) {
                double dis = MC_LocationService.GetDistance(lastLocation.latitude, lastLocation.longitude, latitude, longitude);
                float tt = (float)dis * 0.001f;
                float ht = (curTime - lastTime) * 0.001f;
                ht *= TIME_CONVERT*TIME_CONVERT;
                speedOfLocation = (ht!=0?tt/ht:0);
            }
        }
        // The subscriber receives no data and reads the position through GetLocation.
        if (onLocation != null)
            onLocation.OnTrigged();
    }
}
