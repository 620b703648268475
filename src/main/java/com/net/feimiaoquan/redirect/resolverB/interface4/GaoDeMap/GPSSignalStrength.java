/*
 * Rates GPS reception from 0 to 4 through a single shared instance. init checks the permission and
 * the location switches, then subscribes to GPS fixes at one-second intervals on the main looper.
 * Each fix maps its accuracy to a level and restarts a 10-second watchdog. A fix that never
 * arrives, or a GPS provider that is switched off, forces level 0. setLevel notifies the listener
 * only when the level changes. destroy stops updates and drops both the instance and its listener.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * GPS信号强度检测：监听GPS定位，按定位精度给出 0~4 级信号，级别变化时通知监听者。
 * 超过 FIX_TIMEOUT 没有收到GPS定位，或GPS被关闭，信号为 0。
 */
public class GPSSignalStrength {
    public static final int INIT_OK = 0;            //开始检测
    public static final int INIT_GPS_CLOSED = 1;    //GPS未开启
    public static final int INIT_NO_PERMISSION = 2; //没有定位权限
    public static final int INIT_LOCATION_OFF = 3;  //定位服务整体关闭
    public static final long FIX_TIMEOUT = 10 * 1000;
    private static final long LOCATE_INTERVAL = 1000;

    public interface IOnSignalLevelChangeListener {
        void onSignalLevelChange(int level);
    }

    private static GPSSignalStrength instance = null;

    private LocationManager locationManager = null;
    private IOnSignalLevelChangeListener listener = null;
    /**
     * Starting at -1 means the first computed level, even 0, always differs and reaches the
     * listener.
     */
    private int level = -1;     //-1 尚未得出
    /**
     * The handler is bound to the main looper, and updates are requested on it too. Watchdog and
     * fix callbacks therefore run on the same thread and do not race on level.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            setLevel(0);
        }
    };

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeoutRunnable);
            // Each fix pushes the timeout back by FIX_TIMEOUT. Level 0 is set only after 10 s with
            // no fix at all.
            handler.postDelayed(timeoutRunnable, FIX_TIMEOUT);
            setLevel(levelOf(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            setLevel(0);
        }
    };

    public static GPSSignalStrength getInstance() {
        // The instance is created on first call and cleared by destroy, so a later getInstance
        // builds a fresh one with no listener.
        if (instance == null) instance = new GPSSignalStrength();
        return instance;
    }

    /**
     * 检查权限与GPS开关，通过后开始检测。返回 INIT_* 之一。
     */
    public static int init(Context context) {
        GPSSignalStrength gss = getInstance();
        // Stopping first means calling init again neither registers the location listener twice
        // nor leaves an old watchdog pending. It also resets level to -1. The listener is kept.
        gss.stop();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return INIT_NO_PERMISSION;
        }
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // LocationManager.isLocationEnabled exists only from API 28. Older systems go straight to
        // the GPS provider check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !lm.isLocationEnabled()) {
            return INIT_LOCATION_OFF;
        }
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return INIT_GPS_CLOSED;
        }
        gss.locationManager = lm;
        // minDistance 0 keeps fixes coming while standing still, so the watchdog does not fire
        // during a stationary start.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATE_INTERVAL, 0, gss.locationListener, Looper.getMainLooper());
        // The watchdog starts here, before any fix, so level 0 is reported if the first fix takes
        // longer than 10 s.
        gss.handler.postDelayed(gss.timeoutRunnable, FIX_TIMEOUT);
        return INIT_OK;
    }

    /**
     * 停止检测并丢弃实例
     */
    public static void destroy() {
        if (instance != null) {
            instance.stop();
            instance.listener = null;
            instance = null;
        }
    }

    /**
     * 设置监听者，信号级别下次变化时通知（锁屏页在设置布局之前就设置了监听）
     */
    public void setSignalLevelChangeListener(IOnSignalLevelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 精度(米)：<=10 为4级，<=20 为3级，<=40 为2级，<=80 为1级，更差为0级；没有精度按1级
     */
    private static int levelOf(Location location) {
        if (!location.hasAccuracy()) return 1;
        float accuracy = location.getAccuracy();
        // Thresholds are inclusive. An accuracy of 15 m gives 3, 40 m gives 2, and 80.5 m gives 0.
        if (accuracy <= 10) return 4;
        if (accuracy <= 20) return 3;
        if (accuracy <= 40) return 2;
        if (accuracy <= 80) return 1;
        return 0;
    }

    private void setLevel(int newLevel) {
        // Repeated equal levels are swallowed, so the listener hears only transitions.
        if (newLevel == level) return;
        level = newLevel;
        if (listener != null) listener.onSignalLevelChange(newLevel);
    }

    private void stop() {
        handler.removeCallbacks(timeoutRunnable);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        // level goes back to -1, so the first level after a later init is reported again.
        level = -1;
    }
}
