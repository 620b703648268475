/*
 * Static helpers for external map apps. Each check method asks the package manager whether a fixed
 * package is installed. Each invoke method builds that app's URI for a walking route and starts it
 * with the intent bound to that package. Only the market helper catches a missing handler.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 第三方地图应用：检查是否安装、拉起导航（坐标为高德/国测局 gcj02）、去应用市场下载高德地图
 */
public class ThirdPartyApps {
    private static final String PKG_GAODE_MAP = "com.autonavi.minimap";
    private static final String PKG_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT_MAP = "com.tencent.map";

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that becomes the
     * not-installed result.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkGaodeMapInstalled(Context context) {
        return isInstalled(context, PKG_GAODE_MAP);
    }

    public static boolean checkBaiduMapInstalled(Context context) {
        return isInstalled(context, PKG_BAIDU_MAP);
    }

    public static boolean checkTencentMapInstalled(Context context) {
        return isInstalled(context, PKG_TENCENT_MAP);
    }

    /**
     * setPackage limits the intent to one app, and FLAG_ACTIVITY_NEW_TASK allows starting it from
     * a context that is not an Activity. ActivityNotFoundException is not caught here, so call the
     * matching check method first.
     */
    private static void startUri(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 高德地图步行导航到目的地
     */
    public static void invokeGaodeMap(Context context, String title, double lat, double lng) {
        // Text parts go through Uri.encode, while the coordinates are appended with Java's default
        // double formatting.
        String uri = "androidamap://route?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(title) + "&dev=0&t=2";
        startUri(context, uri, PKG_GAODE_MAP);
    }

    /**
     * 百度地图步行导航到目的地
     */
    public static void invokeBaiduMap(Context context, String title, String address, double lat, double lng) {
        // The whole destination value, including its '|' separator, is encoded as one parameter,
        // and coord_type tells the app that the coordinates are gcj02.
        String uri = "baidumap://map/direction?destination=" + Uri.encode("latlng:" + lat + "," + lng + "|name:" + title)
                + "&content=" + Uri.encode(address) + "&coord_type=gcj02&mode=walking&src=" + Uri.encode(context.getPackageName());
        startUri(context, uri, PKG_BAIDU_MAP);
    }

    /**
     * 腾讯地图步行路线到目的地
     */
    public static void invokeTencentMap(Context context, String title, double lat, double lng) {
        String uri = "qqmap://map/routeplan?type=walk&to=" + Uri.encode(title) + "&tocoord=" + lat + "," + lng
                + "&referer=" + Uri.encode(context.getPackageName());
        startUri(context, uri, PKG_TENCENT_MAP);
    }

    /**
     * 打开应用市场的高德地图页面；没有任何应用市场时返回 false
     */
    public static boolean invokeAppMarketForGaodeMap(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PKG_GAODE_MAP));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
