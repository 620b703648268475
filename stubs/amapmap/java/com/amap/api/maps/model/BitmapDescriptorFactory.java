// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map cannot render on the JVM):
// builds BitmapDescriptor values.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
