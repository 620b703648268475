/*
 * Turns a JSON array string into a list of Member_01196C notices, copying each element's id,
 * content, time and runteam_leader into one object per element, in array order.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpManager_01196C {
    public static String user_id = null;

    public HelpManager_01196C() {
    }

    public ArrayList<Member_01196C> team_notice(String string) {
        ArrayList<Member_01196C> arr = new ArrayList<>();
        JSONObject json = null;
        try {
            JSONArray ary = new JSONArray(string);
            for (int n = 0; n < ary.length(); n++) {
                json = ary.getJSONObject(n);
                Member_01196C set = new Member_01196C();
                set.setId(json.getInt("id"));
                set.setContent(json.getString("content"));
                set.setTime(json.getString("time"));
                set.setTuanzhang(json.getString("runteam_leader"));
                arr.add(set);
            }
        } catch (Exception e) {
        }

        // Any parse failure, such as a malformed string or a missing key, ends the loop silently,
        // so the result holds only the elements read before it, possibly none.
        return arr;
    }
}
