// Stand-in for the AMap location SDK (com.amap.api.location, replaces com.amap.api:location:4.7.2,
// whose client gets no fix on the JVM): the callback that receives each located fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
