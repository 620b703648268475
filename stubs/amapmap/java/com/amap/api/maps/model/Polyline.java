// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map cannot render on the JVM):
// a line on the map; remove() takes it off the map it was added to.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Object> owner;

    public Polyline(PolylineOptions options, List<Object> owner) {
        this.options = options;
        this.owner = owner;
    }

    public void setPoints(List<LatLng> points) {
        options.points.clear();
        options.points.addAll(new ArrayList<LatLng>(points));
    }

    public void remove() {
        owner.remove(this);
    }
}
