/*
 * Blocking HTTP helper built on HttpURLConnection. Every public method turns its parameters into a
 * URL-encoded form string and resolves the URL against BASE_URL, then passes both to the single
 * request method; the JSON-checking methods may further filter its result. Array parameters become
 * fields p0, p1, … in array order, while map parameters keep their own keys in the map's iteration
 * order. No state is shared between calls besides the constants. Failures surface only as an empty
 * string plus a log line, so callers cannot tell a failed request from an empty response body.
 */
package com.net.feimiaoquan.classroot.interface2;

import com.alibaba.fastjson.JSON;
import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网络请求（同步，调用方自己开线程）。
 * requestPostBySyn：表单 POST 到服务器接口，参数按顺序作为 p0、p1 ... 字段；相对地址接在 BASE_URL 后。
 * getAsynHttpJson / postAsynHttpJson：第三方接口（绝对地址），参数作为查询串（GET）或表单（POST）。
 * 任何网络错误或非 2xx 的响应都返回 ""。
 */
public class OkHttp {

    //服务器接口地址
    public static final String BASE_URL = "http://203.0.113.1:8090/uiface/";

    /**
     * Timeouts are in milliseconds: 15 s to connect and 30 s for each read of the response.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    public OkHttp() {
    }

    /**
     * @param url    "servlet?mode=...&mode1=..." 或完整地址
     * @param params 表单字段 p0..pN
     * @param flag   调用方的请求标记，不影响请求方式
     */
    public String requestPostBySyn(String url, String[] params, int flag) {
        return request("POST", fullUrl(url), form(params));
    }

    public String requestPostBySyn(String url, String[] params) {
        return requestPostBySyn(url, params, 1);
    }

    /**
     * GET，参数拼成查询串
     * @param checkout 是否验证返回数据：为 true 时不是 JSON 的返回按失败处理（返回 ""）
     */
    public String getAsynHttpJson(String url, LinkedHashMap<String, Object> params, boolean checkout) {
        // A null body is passed, so request opens a GET without writing a request body, and the
        // parameters travel only in the query string.
        return checked(request("GET", withQuery(fullUrl(url), form(params)), null), checkout);
    }

    public String getAsynHttpJson(String url, String[] params, boolean checkout) {
        return checked(request("GET", withQuery(fullUrl(url), form(params)), null), checkout);
    }

    /**
     * POST，参数作为表单
     */
    public String postAsynHttpJson(String url, LinkedHashMap<String, Object> params, boolean checkout) {
        return checked(request("POST", fullUrl(url), form(params)), checkout);
    }

    private static String fullUrl(String url) {
        // Any string starting with "http", "https" included, is treated as absolute. Anything
        // else, even one starting with "/", is appended to BASE_URL as is; for example,
        // "servlet?mode=a" becomes BASE_URL + "servlet?mode=a".
        if (url.startsWith("http")) {
            return url;
        }
        return BASE_URL + url;
    }

    private static String withQuery(String url, String query) {
        // An empty query leaves the URL untouched, so no stray "?" is added.
        if (query.length() == 0) {
            return url;
        }
        // "&" is used when the URL already has a query; for example, "a?mode=1" plus "p0=x" gives
        // "a?mode=1&p0=x".
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
    }

    //p0=v0&p1=v1...，null 元素为空串
    private static String form(String[] params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                // Field names come from the index, so the array {"abc", null} is sent as
                // p0=abc&p1=.
                append(sb, "p" + i, params[i]);
            }
        }
        return sb.toString();
    }

    private static String form(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Non-null values are converted with String.valueOf, so numbers and booleans are
                // sent as their text. Null values become empty fields, as in the array form.
                append(sb, e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, String value) {
        try {
            // The separator goes before every pair except the first, so the string never starts or
            // ends with "&".
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values both get UTF-8 form encoding, so a space becomes "+" and non-ASCII
            // text becomes %XX bytes.
            sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String checked(String body, boolean checkout) {
        // An empty body is returned without parsing, so a failed request passes through as ""
        // without a second log entry.
        if (!checkout || body.length() == 0) {
            return body;
        }
        try {
            // The parsed value is discarded. Parsing serves only as a validity check, and the
            // original text is returned unchanged.
            JSON.parse(body);
            return body;
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.exceptionType, "OkHttp 返回数据不是JSON: ", body);
            return "";
        }
    }

    /**
     * 发送请求并读取 UTF-8 文本；body 为 null 时不写请求体
     */
    private static String request(String method, String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod(method);
            conn.setUseCaches(false);
            if (body != null) {
                byte[] data = body.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Fixed-length streaming sends a Content-Length equal to the encoded byte count,
                // so exactly data.length bytes must be written next.
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.close();
            }
            // getResponseCode sends the request and waits for the status line; for GET this is
            // where the connection is actually made.
            int code = conn.getResponseCode();
            // Any status outside 200–299, such as 404 or 500, is logged with its code and reported
            // as "". The error body is not read.
            if (code < 200 || code >= 300) {
                LogDetect.send(LogDetect.DataType.exceptionType, "OkHttp " + method + " " + url + " : ", code);
                return "";
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            // The response is read in 4096-byte chunks until end of stream, so the whole response
            // is held in memory before decoding.
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
            in.close();
            // Decoding once from the full byte array avoids splitting multi-byte UTF-8 characters
            // across chunk boundaries.
            return new String(buf.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // Any exception, including timeouts, malformed URLs and I/O errors, is logged with its
            // text and turned into "".
            LogDetect.send(LogDetect.DataType.exceptionType, "OkHttp " + method + " " + url + " : ", e.toString());
            return "";
        } finally {
            // disconnect runs on every path, including the early return for a bad status code.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
