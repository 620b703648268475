// Stand-in for ShareSDK (cn.sharesdk, not served by any registry):
// a platform's stored sign-in data: the signed-in user's id (userID, unionid) and name
// (nickname), until removeAccount clears it.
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

    void signIn(String id, String name) {
        data.put("userID", id);
        data.put("unionid", id);
        data.put("nickname", name);
    }

    void removeAccount() {
        data.clear();
    }
}
