/*
 * Runs continuous AMap location updates at a caller-set interval in milliseconds and delivers each
 * fix straight to the given listener. start() always builds a fresh client and option, destroying
 * any previous client first, so calling it twice restarts the updates instead of duplicating them.
 * stop() stops and destroys the client and drops the references, while onDestroy() only destroys
 * it and keeps the reference.
 */
package com.net.feimiaoquan.redirect.resolverA.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位
 */
public class GaodeLocator_M {
    private Context context ;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mlocationClient;
    private AMapLocationListener listener ;
    /**
     * The 2000 ms default is always replaced by the constructor's argument.
     */
    private long interval = 2 * 1000 ;

    public GaodeLocator_M(@NonNull Context context, long interval, @NonNull AMapLocationListener listener){
        // The context is kept as passed in, not converted to the application context, so this
        // object holds it for as long as it lives.
        this.context = context ;
        this.interval = interval ;
        this.listener = listener ;
    }

    public void start(){
        if(mlocationClient != null){
            stop() ;
        }
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(listener);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(interval);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时机调用
        // stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        mlocationClient.startLocation();//启动定位
    }

    public void stop(){
        if(mlocationClient != null){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null ;
            mLocationOption = null ;
        }
    }

    public void onDestroy(){
        if(mlocationClient != null){
            mlocationClient.onDestroy();
        }
    }
}
