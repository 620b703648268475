/*
 * Answers whether the device has a connected active network. A missing connectivity service and
 * having no active network both read as offline.
 */
package com.net.feimiaoquan.redirect.resolverA.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
