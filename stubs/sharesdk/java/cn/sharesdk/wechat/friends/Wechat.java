// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// the WeChat friends platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    /** WeChat's profile: unionid, nickname, headimgurl, sex (1 man). */
    @Override
    protected HashMap<String, Object> profile(String id, String name) {
        HashMap<String, Object> profile = super.profile(id, name);
        profile.put("unionid", id);
        profile.put("headimgurl", "");
        profile.put("sex", 1);
        return profile;
    }
}
