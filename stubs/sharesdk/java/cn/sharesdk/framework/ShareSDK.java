// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// the platform registry: one Platform instance per platform name, null for an unknown name.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    public static synchronized Platform getPlatform(String name) {
        if (platforms.isEmpty()) {
            Platform[] all = {new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo()};
            for (Platform p : all) {
                platforms.put(p.getName(), p);
            }
        }
        return platforms.get(name);
    }
}
