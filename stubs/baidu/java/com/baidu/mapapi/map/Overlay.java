// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// an overlay placed on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
