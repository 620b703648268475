// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// gesture switches of a BaiduMap.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean overlookingGesturesEnabled = true;

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }
}
