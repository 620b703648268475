// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// an icon for the map, kept as the drawable resource it came from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
