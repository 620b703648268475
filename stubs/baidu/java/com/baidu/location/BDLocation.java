// Stand-in for the Baidu location SDK (com.baidu.location, not served by any registry):
// one fix as LocationClient reports it, made from an android.location.Location (speed in km/h).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    private final Location location;
    private final String coorType;

    BDLocation(Location location, String coorType) {
        this.location = location;
        this.coorType = coorType;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getSpeed() {
        return location.getSpeed() * 3.6f;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    /** 位置描述要联网反查，替身不提供 */
    public String getLocationDescribe() {
        return null;
    }
}
