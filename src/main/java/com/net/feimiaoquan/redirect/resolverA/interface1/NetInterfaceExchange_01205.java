/*
 * Turns a latitude/longitude pair into a structured address by calling the Baidu Maps geocoder
 * over HTTP on a new thread, then hands the parsed outcome to a caller-supplied OnNetResult.
 * addressDetailsByBaidu builds the request URL and a Handler bound to the calling thread's Looper.
 * RequestThread's runnable does the blocking request on a worker thread and posts the raw body as
 * message 200. onAddressDetailsByBaidu then parses that body back on the Looper thread. JSON that
 * is missing, unparsable, empty or lacking the expected fields ends in a failure callback rather
 * than an exception.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.LocationBean_01205;

import java.util.LinkedHashMap;

/**
 * 网络数据封装通信的重定向。
 * 线程：启动runnable线程（子->主）
 */
public class NetInterfaceExchange_01205
{
    /**
     * Receiver of the parsed result, read when the response arrives rather than when the request
     * starts; when null, responses are still logged but dropped.
     */
    public OnNetResult onNetResult = null  ;

    /**
     * 通道的获得者，接收网络结果的回调
     * @param _OnNetResult
     */
    public NetInterfaceExchange_01205(OnNetResult _OnNetResult)
    {
        this.onNetResult = _OnNetResult ;
    }

    /**
     * 百度地图，服务器接口：根据经纬度 转 地址详细信息：
     * @param x_Latitude
     * @param y_Logitude
     */
    public void addressDetailsByBaidu(double x_Latitude, double y_Logitude)
    {
        // A no-argument Handler attaches to the Looper of the calling thread, so the caller must
        // be on a Looper thread such as the main thread or Android throws; the callback then runs
        // on that same thread.
        Handler handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                onAddressDetailsByBaidu(msg);
            }
        };
        // The map is empty but non-null, which steers RequestThread into its map branch; all query
        // data travels in the URL instead.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Coordinates are concatenated latitude first in Java's default double form, e.g. 39.9 and
        // 116.4 give location=39.9,116.4.
        RequestThread rt = new RequestThread("http://api.map.baidu.com/geocoder?output=json&location=" + x_Latitude + "," + y_Logitude, params, handler);
        // A fresh thread per call, so concurrent calls run independently and their callbacks may
        // arrive in any order.
        Thread thread = new Thread(rt.getRunnable());
        thread.start();
    }

    /**
     * 百度地图 "额外线程"机制 的（服务器） 响应处理！
     * @param msg
     */
    private void onAddressDetailsByBaidu(Message msg)
    {
        // msg.obj is the String returned by the HTTP layer in RequestThread, and may be null.
        LogDetect.send("01205:向百度请求到的地址描述 ： ", (String) msg.obj);
        if (onNetResult == null)
        {
            // 接口获得者为空，直接返回：
            return;
        }
        JSONObject jsonObject = checkJsonNoThrow((String) msg.obj);
        // status is empty when the body was missing, unparsable, "{}" or had no status key; a JSON
        // null status yields null, hence the null guards below.
        String status = jsonObject != null && jsonObject.containsKey("status") ? jsonObject.getString("status") : "";
        // 如果状态不是OK，则返回：
        if (!"OK".equals(status))
        {
            onNetResult.onAddressDetailsByBaidu(false, status == null ? "" : status, null);
        }
        else
        {
            // 获得地址信息
            try {
                // getJSONObject returns null for an absent key, so a missing result object makes
                // the next line throw, and the catch turns that into a failure callback.
                JSONObject result = jsonObject.getJSONObject("result");
                JSONObject location = result.getJSONObject("location");
                JSONObject addressComponent = result.getJSONObject("addressComponent");
                // The constructor takes longitude before latitude, the reverse of the order used
                // in the request URL.
                LocationBean_01205 bean = new LocationBean_01205(
                        location.getDouble("lng"),
                        location.getDouble("lat"),
                        result.getString("formatted_address"),
                        addressComponent.getString("province"),
                        addressComponent.getString("city"),
                        addressComponent.getString("district"),
                        addressComponent.getString("street"),
                        addressComponent.getString("street_number")
                );
                onNetResult.onAddressDetailsByBaidu(true, status, bean);
            }
            catch (Exception e)
            {
                // Any exception while extracting fields reports failure with the original status,
                // so a caller can receive "OK" together with false.
                onNetResult.onAddressDetailsByBaidu(false, status == null ? "" : status, null);
            }
        }
    }

    /*=============================服务器  jsonObject 解析！=============================*/

    /**
     * checkJson 是进一步判定json返回是错误的防护 ；
     * @param json
     * @return JSONObject : {jsonObject}
     */
    private JSONObject checkJson(String json)
    {
        // Strict variant: rejects null or empty text and an empty object with
        // IllegalArgumentException, and lets fastjson parse errors propagate to the caller.
        if (json == null || json.equals(""))
        {
            throw new IllegalArgumentException("服务端返回空字符串，这是不合法的！");
        }
        JSONObject jsonObject = JSONObject.parseObject(json);
        if (jsonObject == null || jsonObject.size() == 0)
        {
            throw new IllegalArgumentException("服务端返回空的json，这是不合法的！");
        }
        return jsonObject;
    }

    /**
     * checkJson 的不抛异常版本，非法时返回null ；
     * @param json
     * @return JSONObject : {jsonObject}
     */
    private JSONObject checkJsonNoThrow(String json)
    {
        if (json == null || json.equals(""))
        {
            return null;
        }
        JSONObject jsonObject;
        try
        {
            // Malformed text makes fastjson throw; catching it here turns a bad body into null.
            jsonObject = JSONObject.parseObject(json);
        }
        catch (Exception e)
        {
            return null;
        }
        // "{}" parses to an object of size 0 and is treated like no response at all.
        if (jsonObject == null || jsonObject.size() == 0)
        {
            return null;
        }
        return jsonObject;
    }

    /*=============================服务器接口返回 管理通信线程=============================*/

    /**
     * 请求线程：发起请求，并把结果送入handler通道。
     */
    private class RequestThread
    {

        /**
         * Each constructor sets only one of params and paramsMap; run checks the array first.
         */
        private String[] params = null;
        private LinkedHashMap<String, Object> paramsMap = null;
        private Handler handler = null;
        private String requestInterface = null;
        private OkHttp okHttp = new OkHttp();

        public RequestThread(String reqInterface, String[] _params, Handler _handler)
        {
            handler = _handler;
            params = _params;
            requestInterface = reqInterface;
        }

        public RequestThread(String reqInterface, LinkedHashMap<String, Object> _paramsMap, Handler _handler)
        {
            handler = _handler;
            paramsMap = _paramsMap;
            requestInterface = reqInterface;
        }

        /**
         * Created during field initialisation, before the constructor body runs, but it reads the
         * fields only when run, so it sees the values the constructor assigned.
         */
        private Runnable runnable = new Runnable()
        {
            public void run()
            {
                // 获得发起的线程数据，且进入handler通道！
                String getdate = null;
                // Both branches return the body as a String on this worker thread, and that String
                // becomes the message payload.
                if (params != null)
                {
                    // 数组参数接口
                    getdate = okHttp.requestPostBySyn(requestInterface, params);
                }
                else if (paramsMap != null)
                {
                   // Map参数接口
                    getdate = okHttp.postAsynHttpJson(requestInterface, paramsMap, false);
                }
                else
                {
                    // With neither list set, this is thrown on the worker thread and no message is
                    // sent, so the callback never fires.
                    throw new IllegalArgumentException("没有有效的参数列表，这是不合法的！");
                }
                // The handler in addressDetailsByBaidu ignores the code 200 and reads only obj.
                handler.sendMessage(handler.obtainMessage(200, getdate));
            }
        };

        public Runnable getRunnable()
        {
            return runnable;
        }
    }

    /**
     * 响应处理函数！：
     * 响应操作 {给界面...}
     */
    public static class OnNetResult
    {
        /**
         * 百度地图：地址描述 类
         * @param TureOrFalse
         * @param statusStr
         * @param locationBean
         */
        public void onAddressDetailsByBaidu(boolean TureOrFalse, String statusStr, LocationBean_01205 locationBean)
        {

        }
    }
}
