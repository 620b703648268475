// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry):
// SDK start-up; the plain stand-in needs no engine, so it only remembers the call.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
