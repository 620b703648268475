// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map cannot render on the JVM):
// a filled area on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polygon {
    private final PolygonOptions options;
    private boolean visible = true;

    public Polygon(PolygonOptions options) {
        this.options = options;
    }

    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(new ArrayList<LatLng>(points));
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
