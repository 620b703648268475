// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map cannot render on the JVM):
// converts view pixels to positions for the current camera (Web Mercator scale: 256 px show
// 360 degrees of longitude at zoom 0).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        double dpp = degreesPerPixel(camera.zoom);
        double lat = camera.target.latitude - (point.y - height / 2.0) * dpp * Math.cos(Math.toRadians(camera.target.latitude));
        double lng = camera.target.longitude + (point.x - width / 2.0) * dpp;
        return new LatLng(Math.max(-85, Math.min(85, lat)), lng);
    }
}
