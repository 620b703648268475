// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// a latitude/longitude pair as the map classes take it.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
