// Stand-in for the AMap 3D map SDK (com.autonavi.amap.mapcore, replaces com.amap.api:3dmap:6.9.2):
// the fix type the map's my-location layer reports. Made from a plain GPS fix, so the address
// fields are empty and the error code is 0 (success).
package com.autonavi.amap.mapcore;

import android.location.Location;

public class Inner_3dMap_location extends Location {
    public Inner_3dMap_location(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    /** 1: GPS信号好 */
    public int getGpsAccuracyStatus() {
        return 1;
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAddress() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getAoiName() {
        return "";
    }

    public String getBuildingId() {
        return "";
    }

    public String getFloor() {
        return "";
    }

    /** "键=值"以"#"相连 */
    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=#city=#district=#cityCode=#adCode="
                + "#address=#country=#street=#aoiName=#floor=#errorCode=0#errorInfo=success";
    }
}
