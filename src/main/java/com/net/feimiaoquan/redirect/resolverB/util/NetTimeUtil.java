/*
 * Gets the current time from the Date header of an HTTP response, falls back to the device clock,
 * and can format the time as text.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NetTimeUtil {

    /** 网络时间请求地址，设置为了百度的 Web 应用 */
    private static String netTimeUrl = "http://www.baidu.com";
    /**
     * A single shared formatter in the device's default time zone turns the millisecond value into
     * yyyy-MM-dd HH:mm:ss.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**  获取当前的日期和时间（yyyy-MM-dd HH:mm:ss）  */
    public static String getNetTimeyyyyMMddHHmmss() {
        return sdf.format(new Date(getNetTimeMillis()));
    }

    /**  获取网络时间，返回的毫秒数  */
    public static long getNetTimeMillis() {
        // Takes the Date response header as milliseconds since the epoch. Any exception, such as
        // no network or Android refusing network access on the main thread, returns
        // System.currentTimeMillis() instead.
        long timeMillis = 0;
        URLConnection conn = null;
        try {
            URL url = new URL(netTimeUrl);
            conn = url.openConnection();
            conn.connect();
            timeMillis = conn.getDate();
        } catch (Exception e) {
            // 表示从 1970-01-01 00:00:00 到目前的毫秒数。
            timeMillis = System.currentTimeMillis();
        } finally {
            // Only HTTP connections are disconnected; conn stays null if building the URL or
            // opening the connection failed.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return timeMillis;
    }


}
