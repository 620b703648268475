// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry):
// the location client. It takes its fixes from Android's LocationManager (GPS provider when the
// option opens GPS, else the network provider): start() reports the provider's last known fix
// and then every new one, every scanSpan ms (once when scanSpan < 1000), to the registered
// listeners on the main thread; stop() ends the updates.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        public void onLocationChanged(Location location) {
            report(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        String provider = option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                report(last);
                if (option.scanSpan < 1000) {
                    return;
                }
            }
            if (option.scanSpan < 1000) {
                locationManager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
            } else {
                locationManager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
            }
            started = true;
        } catch (SecurityException e) {
            // 没有定位权限：不上报
        }
    }

    public void stop() {
        locationManager.removeUpdates(updates);
        started = false;
    }

    private void report(Location location) {
        BDLocation bdLocation = new BDLocation(location, option.coorType);
        for (BDAbstractLocationListener listener : new ArrayList<BDAbstractLocationListener>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
