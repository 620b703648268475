// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// the callback through which a Platform reports the outcome of share() or showUser().
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
