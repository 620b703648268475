/*
 * Obtains a single AMap location fix, then tears the client down. The constructor configures a
 * high-accuracy one-shot client, and start() begins locating and arms a 3-second timer that clears
 * the locating flag. The first callback calls stop(), which destroys the client and marks the
 * instance as spent, so any later start() throws. A successful fix is cached and passed on to the
 * caller's listener, while a failed one is logged and shown as a toast. Every getter first asks
 * getStateString(): while locating or without a cached fix, text getters return the status message
 * and coordinate getters return Double.MAX_VALUE.
 */
package com.net.feimiaoquan.redirect.resolverA.util;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.net.feimiaoquan.classroot.interface4.LogDetect;

/**
 * 高德定位
 * 类型:公开
 */
public class GaodeLocator {

    private Context mContext ;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationListener mLocationListener = null ;
    /**
     * started means a request has been issued, stoped means the client has been destroyed and
     * cannot be restarted, and located means a successful fix is cached.
     */
    private boolean started = false ;
    private boolean locating = false ;
    private boolean located = false ;
    private boolean stoped = false ;

    /**
     * Runs on the creating thread's looper, and its runnable only clears locating, which ends the
     * "in progress" state after 3 seconds even if no fix has come back.
     */
    private Handler timer = new Handler() ;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            locating = false ;
        }
    } ;

    private AMapLocation catchedLocation = null ;

    /**
     * 创建高德定位
     * @param context
     * @param listener
     */
    public GaodeLocator(@NonNull Context context , AMapLocationListener listener){
        mLocationListener = listener ;
        mContext = context.getApplicationContext() ;
        //初始化参数
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(new OnLocationChanged());

        AMapLocationClientOption option = new AMapLocationClientOption() ;
        /**
         * 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * 设置为单次定位
         */
        option.setOnceLocation(true);
        /**
         * 设置单次定位模式下，设备的位置信息时效性
         * 如果你希望返回更准确的定位结果，你可以等待一个较长的时间
         */
        option.setOnceLocationLatest(true);
        //设置定位场景为签到
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if(mLocationClient != null){
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
        }
    }

    /**
     * 开始定位
     */
    public void start(){
        if(stoped){
            throw new RuntimeException("GaodeLocation实例只定位一次,定位之后将自动销毁定位服务！如需重新定位，再次new一个实例！");
        }
        // Restarting while a request is pending stops the old request first, so only one request
        // runs.
        if(started){
            //关闭后重新开启高德定位
            mLocationClient.stopLocation();
        }
        mLocationClient.startLocation();

        // Removes a pending timeout before rearming it, so the 3-second window counts from this
        // call.
        if(locating) timer.removeCallbacks(runnable);
        timer.postDelayed(runnable , 3000 );

        started = true ;
        locating = true ;
    }

    /**
     * 停止定位
     */
    public void stop(){
        // Before start() nothing has been requested or armed, so there is nothing to release and
        // the instance can still be started later.
        if(! started){
            return ;
        }
        if(stoped) return;
        /**
         * 如果AMapLocationClient是在当前Activity实例化的，
         * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
         */
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        timer.removeCallbacks(runnable);
        started = false ;
        locating = false ;
        stoped = true ;
    }

    /**
     * 已经获取定位
     * @return
     */
    public boolean hasData(){
        return located ;
    }

    /**
     * 是否已经销毁
     * @return
     */
    public boolean isStoped(){
        return stoped ;
    }

    /**
     * 正在定位中
     * @return
     */
    public boolean isLocating(){
        return locating ;
    }

    /**
     * 获取定位信息
     * @return 当前定位信息
     */
    public AMapLocation getLocation(){
        // Returns null instead of a message when the state check fails, since the return type
        // cannot carry text.
        String state = getStateString() ;
        return state == null ? catchedLocation : null ;
    }

    /**
     * 当前位置
     * @return 如果定位不成功则返回错误信息
     *
     */
    public String getAddress(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getAddress() : state ;
    }

    /**
     * 获取定位纬度
     * @return 定位纬度
     */
    public double getLatitude(){
        String state = getStateString() ;
        // Double.MAX_VALUE stands for "no fix", so callers must compare against it before using
        // the number.
        return state == null ? catchedLocation.getLatitude() : Double.MAX_VALUE ;
    }

    /**
     * 获取定位经度
     * @return 定位经度
     */
    public double getLongitude(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getLongitude() : Double.MAX_VALUE ;
    }

    /**
     * 定位省份
     * @return
     */
    public String getProvince(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getProvince() : state ;
    }

    /**
     * 定位城市
     * @return
     */
    public String getCity(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getCity() : state ;
    }

    /**
     * 定位区县
     * @return
     */
    public String getDistrict(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getDistrict() : state ;
    }

    /**
     * 获取城市编码(可能为空)
     * @return
     */
    public String getCityCode(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getCityCode() : state ;
    }

    /**
     * 获取城市区域编码(可能为空)
     * @return
     */
    public String getAdCode(){
        String state = getStateString() ;
        return state == null ? catchedLocation.getAdCode() : state ;
    }

    //region Private789
    /**
     * 获取状态提示，如果为空，则说明定位成功，否则返回错误信息
     * @return
     */
    private String getStateString(){
        // The checks run in order, so a timed-out or failed request falls through to the "not
        // started" message because located is still false.
        if(locating)   return "正在定位，请稍后！" ;
        if(!located)    return "定位未开启！" ;
        if(catchedLocation == null)  return "获取定位信息失败！" ;
        return null ;
    }

    private void onLocationChanged(AMapLocation aMapLocation){
        // Stopping first also clears locating and cancels the timeout, so the getters answer from
        // the cached result right after this callback.
        stop() ;
        //可在其中解析amapLocation获取相应内容。
        if (aMapLocation.getErrorCode() == 0 ) {
            located = true ;
            catchedLocation = aMapLocation ;
            LogDetect.send("01205", "定位成功，定位信息： " + aMapLocation.toString());
            // The caller's listener hears only about successful fixes, and failures reach it no
            // other way.
            if(mLocationListener != null) mLocationListener.onLocationChanged(aMapLocation);
        } else {
            //定位失败,错误码:,错误信息:
            LogDetect.send("01205", "获取定位失败， 错误码：" + aMapLocation.getErrorCode() + " 错误信息 ： " + aMapLocation.getErrorInfo());
            Toast.makeText(mContext,"定位失败！",Toast.LENGTH_LONG).show();
        }
    }
    //endregion

    private class OnLocationChanged implements AMapLocationListener{
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            GaodeLocator.this.onLocationChanged(aMapLocation) ;
        }
    }

}
