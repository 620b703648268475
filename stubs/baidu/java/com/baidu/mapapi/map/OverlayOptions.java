// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// describes an overlay before BaiduMap.addOverlay makes it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
