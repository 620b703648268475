// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// the Sina Weibo platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    /** Weibo's profile: name, avatar_hd, gender (m/f); the id stays in the platform's data. */
    @Override
    protected HashMap<String, Object> profile(String id, String name) {
        HashMap<String, Object> profile = new HashMap<String, Object>();
        profile.put("name", name);
        profile.put("avatar_hd", "");
        profile.put("gender", "m");
        return profile;
    }
}
