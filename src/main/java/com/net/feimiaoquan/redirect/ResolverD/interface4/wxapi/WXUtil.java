/*
 * A single static HTTP GET helper. It reads the whole response body into memory and returns null
 * instead of throwing on any failure.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * 微信支付工具：向后台请求微信统一下单的支付参数
 */
public class WXUtil {
    private static final String TAG = "WXUtil";

    /**
     * GET请求url（查询串里的中文按UTF-8编码，已编码的%XX保持不变），返回响应内容；出错或状态码不是2xx时返回null
     */
    public static byte[] httpGet(final String url) {
        if (url == null || url.length() == 0) {
            Log.e(TAG, "httpGet, url is null");
            return null;
        }
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            // The multi-argument URI constructor percent-encodes illegal and non-ASCII characters,
            // but it also turns an existing %XX into %25XX. The replaceAll undoes that, so %E4
            // stays %E4 while a raw space becomes %20.
            String ascii = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef()).toASCIIString()
                    .replaceAll("%25([0-9A-Fa-f]{2})", "%$1");
            conn = (HttpURLConnection) new URL(ascii).openConnection();
            // 10 s to connect and 20 s between reads. A timeout throws and ends in null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            int code = conn.getResponseCode();
            // Any status outside 200–299, such as 304 or 404, returns null without reading the
            // body.
            if (code < 200 || code >= 300) {
                Log.e(TAG, "httpGet fail, status code = " + code);
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies 4 KB at a time until end of stream. An empty 2xx body gives a zero-length
            // array, not null.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "httpGet exception, e = " + e.getMessage());
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path after the connection opened, including the status-code
                // return.
                conn.disconnect();
            }
        }
    }
}
