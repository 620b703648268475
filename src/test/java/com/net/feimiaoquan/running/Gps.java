package com.net.feimiaoquan.running;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The phone's GPS for the running tests: switches it on, grants the location permission and feeds fixes. */
final class Gps {

    private Gps() {
    }

    static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** GPS on; the location (and storage) permissions granted when grant is true. */
    static void on(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        shadowOf(manager()).setLocationEnabled(true);
        shadowOf(manager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** A GPS fix at the point, stamped now. */
    static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setAltitude(20);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager()).simulateLocation(l);
        return l;
    }
}
