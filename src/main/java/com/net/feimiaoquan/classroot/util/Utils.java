/*
 * Holds shared static values: a mutable array of five increasing weights and three coordinate-type
 * identifier strings.
 */
package com.net.feimiaoquan.classroot.util;

public class Utils {

    public static float[] EARTH_WEIGHT = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };    // 推算用权重
    public static final String CoorType_BD09LL="bd09ll";                //百度坐标系
    public static final String CoorType_BD09MC="bd09";                  //经纬度坐标
    public static final String CoorType_GCJ02="gcj02";                  //国测局坐标



}
