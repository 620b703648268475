// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// builds MapStatusUpdate values.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(zoom);
    }
}
