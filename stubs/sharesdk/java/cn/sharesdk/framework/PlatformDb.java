// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// a platform's stored sign-in data. The stand-in signs nobody in, so it stays empty until
// removeAccount clears it.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> data = new HashMap<String, String>();

    public String get(String key) {
        return data.get(key);
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String exportData() {
        return new org.json.JSONObject(data).toString();
    }

    void removeAccount() {
        data.clear();
    }
}
