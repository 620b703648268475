// Stand-in for the AMap location SDK (com.amap.api.location, replaces com.amap.api:location:4.7.2,
// whose client gets no fix on the JVM): a location client fed by Android's LocationManager (GPS
// provider). Each fix is reverse geocoded into country, province, city, district and codes through
// the AMap web API (regeo, answered like every AMap web call through the JVM's HTTP proxy) on a
// worker thread, then handed to the listener on the main thread. One fix when the option says
// once (the last known fix, or the next one when it asks for the latest), else one every interval.
// Without the location permission or with GPS off the listener gets an error fix, and so does a
// one-fix request that gets no fix within the option's HTTP timeout (the request then ends).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class AMapLocationClient {

    private static final String REGEO_URL = "http://restapi.amap.com/v3/geocode/regeo";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixes = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                stopLocation();
            }
            locate(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        public void run() {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位超时");
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_NO_PERMISSION, "缺少定位权限");
            return;
        }
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "GPS定位服务未开启");
            return;
        }
        started = true;
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (option.isOnceLocation() && !option.isOnceLocationLatest() && last != null) {
            started = false;
            locate(last);
            return;
        }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.isOnceLocation() ? 0 : option.getInterval(),
                0, fixes, Looper.getMainLooper());
        if (option.isOnceLocation()) {
            main.postDelayed(timeout, option.getHttpTimeOut());
        }
    }

    public void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        main.removeCallbacks(timeout);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixes);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setErrorCode(code);
        location.setErrorInfo(info);
        deliver(location);
    }

    /** Reverse geocodes the fix on a worker thread; a fix whose address can't be had keeps empty address fields. */
    private void locate(final Location fix) {
        new Thread(new Runnable() {
            public void run() {
                AMapLocation location = new AMapLocation(fix);
                try {
                    regeo(location);
                } catch (Exception e) {
                    location.setErrorInfo("success, no address: " + e);
                }
                deliver(location);
            }
        }, "AMapLocationClient").start();
    }

    private void deliver(final AMapLocation location) {
        main.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    private static void regeo(AMapLocation location) throws Exception {
        String url = REGEO_URL + "?output=JSON&location="
                + String.format(Locale.ROOT, "%.6f,%.6f", location.getLongitude(), location.getLatitude());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        JSONObject reply = new JSONObject(body.toString("UTF-8"));
        if (!"1".equals(reply.optString("status"))) {
            throw new IllegalStateException(reply.optString("info"));
        }
        JSONObject regeocode = reply.getJSONObject("regeocode");
        JSONObject component = regeocode.getJSONObject("addressComponent");
        location.setCountry(component.optString("country"));
        location.setProvince(component.optString("province"));
        location.setCity(component.optString("city"));
        location.setDistrict(component.optString("district"));
        location.setCityCode(component.optString("citycode"));
        location.setAdCode(component.optString("adcode"));
        location.setAddress(regeocode.optString("formatted_address"));
    }
}
