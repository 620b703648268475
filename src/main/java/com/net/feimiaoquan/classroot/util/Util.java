/*
 * Holds process-wide static state that screens read and write directly: the logged-in user,
 * location, weather, settings, body values used in calculations, and server URL prefixes. None of
 * it is synchronized or persisted here, and values keep their defaults until some code assigns
 * them.
 */
package com.net.feimiaoquan.classroot.util;

import com.net.feimiaoquan.mvp.model.entity.WeatherDataBean;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_GlobalSettings;

/**
 * 全局状态：当前登录用户、定位、天气与运行时设置。
 * 登录（或自动登录）时填写用户信息，退出登录时清除偏好里的 id。
 */
public class Util {

    //当前用户
    public static String userid = "";
    /**
     * ChatMessageSender puts nickname and headpic into every chat body it sends.
     */
    public static String nickname = "";
    public static String headpic = "";
    //登录方式：1 手机号，2 微信，3 QQ，4 微博
    public static int loginType = 1;
    //首次登录（显示操作指引）
    public static boolean isFirstLogin = false;

    //定位
    public static String city = "";
    /**
     * Coordinates start at 0.0 until a location is assigned.
     */
    public static double latitude;
    public static double lontitude;

    //天气（首页定位后查询）
    public static WeatherDataBean weatherDataBean;
    //通知设置，登录后按用户加载
    public static Bean_GlobalSettings globalSettings = new Bean_GlobalSettings();

    //步长（米），用于距离与步数换算
    public static float step_delta = 0.7f;
    //体重（公斤），用于热量计算
    public static int weight = 60;
    //启动页倒计时（秒）
    public static int count_down = 3;

    //最近一次的版本更新说明
    public static String updatetest = "";

    //头像等图片的地址前缀（服务器只返回文件名时使用）
    public static String HeadImgUrl = "http://203.0.113.10:8090/img/imgheadpic/";

    //直播间资源（表情、音效）地址
    private static final String LIVE_SRC_URL = "http://203.0.113.10:8090/liveroom/";

    /**
     * 直播间资源的完整地址，如 "js/big_emoji_json.json"
     */
    public static String getLiveSrcUrl(String path) {
        // This is plain concatenation with no separator added, so path must not begin with "/".
        // For example, "js/big_emoji_json.json" is appended directly after the base address.
        return LIVE_SRC_URL + path;
    }
}
