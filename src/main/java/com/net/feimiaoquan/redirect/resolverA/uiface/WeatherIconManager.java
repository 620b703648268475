/*
 * Maps a weather keyword to an icon bitmap and turns a wind direction into display text. The
 * keyword lookup uses a JSON table that init loads once from assets into a shared static field.
 * init must run before getWeatherBitmap, which returns null until the table has loaded.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.io.IOException;

public class WeatherIconManager {
    /**
     * Stays null if init was never called or if its asset read threw an IOException.
     */
    private static JSONObject jsonObject;

    /**
     * 初始化，加载天气关键字与图标名称对应的json表
     */
    public static void init(Context context) {
        try {
            String result = Util.loadTextAsset(context, "weather_icon/weather_config.json");
            jsonObject = JSONObject.parseObject(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取风向描述
     * @param windDirection 风向
     * @return 风向描述
     */
    public static String getWindDirectionDescription(String windDirection) {
        // Switching on a null String throws NullPointerException, so callers must pass a value.
        // For example, "东北" becomes "东北风".
        switch (windDirection) {
            case "无风向":
                return "无向风";
            case "旋转不定":
                return "不定向风";
            default:
                return windDirection + "风";
        }
    }


    /**
     * 获取天气图标的Bitmap
     * @param weather 天气关键字
     * @return 图标Bitmap
     */
    public static Bitmap getWeatherBitmap(@NonNull Context context, @NonNull String weather) {
        if(jsonObject==null || weather==null || weather.equals("")){
            return null;
        }

        //取"/"左边的字符串 例如"晴/多云"取"晴"
        int idx = weather.indexOf("/");
        // A leading slash, as in "/多云", leaves an empty keyword, and the method returns null
        // below.
        if (idx >= 0) {
            weather = weather.substring(0, idx);
        }

        if (weather.equals("")) {
            return null;
        } else {
            Log.e("测试", weather);
        }

        //如果jsonObject中没有天气关键字，返回null
        if (!jsonObject.containsKey(weather)) {
            return null;
        }

        // The table value is a file name without an extension; the icon is read from the
        // weather_icon asset folder with .png appended.
        String fileName = jsonObject.getString(weather);
        LogDetect.send("01205:天气图标名字 ： ","weather_icon/"+fileName+".png");
        //获取图标文件对应的bitmap
        return Util.loadAssetsBitmap(context, "weather_icon/" + fileName + ".png");
    }

}
