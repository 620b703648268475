// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// the QQ platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    /** QQ's profile: nickname, figureurl_qq, gender (男/女); the id stays in the platform's data. */
    @Override
    protected HashMap<String, Object> profile(String id, String name) {
        HashMap<String, Object> profile = super.profile(id, name);
        profile.put("figureurl_qq", "");
        profile.put("gender", "男");
        return profile;
    }
}
