// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// a change of the map status (here: the zoom level).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final float zoom;

    MapStatusUpdate(float zoom) {
        this.zoom = zoom;
    }
}
