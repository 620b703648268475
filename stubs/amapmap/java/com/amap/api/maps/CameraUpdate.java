// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map cannot render on the JVM):
// a camera change: a new centre, a new zoom level, or a box to fit with padding.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
