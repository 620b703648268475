/*
 * Answers account and settings requests by matching the request's servlet name and op against
 * fixed keys, giving the reply as JSON text, or null so the caller can try another area.
 * Third-party logins turn a screen's type code into a login method with platform(); bind() then
 * writes that method's openid column and a display-name column on the user row from db(). login()
 * stamps lastlandingtime before the user is serialised. Settings set or toggle a single user
 * column: toggle() turns "0" into "1" and any other value into "0", and the reply is
 * {"success":"0"} for an unknown user. Update checks keep the release whose version is highest
 * part by part, with a missing part counted as 0, so "1.10" beats "1.9" because 10 − 9 > 0.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.fmt;
import static stubserver.Servlets.o;

/** The branches of the account and settings jobs (binding, passwords, profile, settings, update check, feibi rewards). */
final class AccountServlets {

    private AccountServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            case "memberA01165 wxor_qq_register": { // 第三方登录后注册: phone, password, invitation, type, openid, nickname, photo
                JsonArray a = new JsonArray();
                String platform = platform(r.p(3));
                if (platform.isEmpty() || r.p(4).isEmpty() || db().find("users", platform + "_openid", r.p(4)) != null
                        || !Servlets.register(r.p(0), r.p(1), r.p(2)).contains("success")) {
                    return a.toString();
                }
                Row u = db().find("users", "phone", r.p(0));
                u.set("nickname", r.p(5), "user_photo", r.p(6));
                bind(u, platform, r.p(4), r.p(5));
                a.add(login(u));
                return a.toString();
            }
            case "memberA01165 phone_binding": // 第三方登录绑定已有账号: op, type, openid, phone or 飞秒号, password, nickname, photo
            case "memberA01165 wxorqq_binding": {
                Row u = db().find("users", "phone_binding".equals(r.op) ? "phone" : "ids", r.p(3));
                String platform = platform(r.p(1));
                JsonArray a = new JsonArray();
                if (u == null || !u.s("password").equals(r.p(4)) || platform.isEmpty() || r.p(2).isEmpty()) {
                    a.add(o("id", "0", "nickname", "", "user_photo", ""));
                } else {
                    bind(u, platform, r.p(2), r.p(5));
                    a.add(login(u));
                }
                return a.toString();
            }
            case "memberA01165 wxorqq_id_binding": { // 绑定第三方账号: type, openid, id, nickname, photo; "2": used by another
                Row u = db().user(r.p(2));
                String platform = platform(r.p(0));
                if (u == null || platform.isEmpty() || r.p(1).isEmpty()) {
                    return o("success", "0").toString();
                }
                Row owner = db().find("users", platform + "_openid", r.p(1));
                if (owner != null && owner != u) {
                    return o("success", "2").toString();
                }
                bind(u, platform, r.p(1), r.p(3));
                return o("success", "1").toString();
            }
            case "memberB98 wechat_cancel_binding": // 解绑: id
                return unbind(r.p(0), "wxLogin");
            case "memberB98 qq_cancel_binding":
                return unbind(r.p(0), "qqLogin");
            case "memberB98 microblog_cancel_binding":
                return unbind(r.p(0), "wbLogin");
            case "memberB98 mailbox_cancel_binding":
                return set(db().user(r.p(0)), "mailbox", "");
            case "member01198 mailbox_account_binding": // 邮箱绑定: mailbox, id
                return r.p(0).isEmpty() ? o("success", "0").toString() : set(db().user(r.p(1)), "mailbox", r.p(0));
            case "member01198 search_today_mileage": { // 当天跑步里程: id
                List<Row> today = Servlets.runs(r.p(0), "");
                double km = 0;
                for (Row run : today) {
                    km += run.s("time").startsWith(Store.now().substring(0, 10)) ? run.d("mileage") : 0;
                }
                JsonArray a = new JsonArray();
                a.add(o("today_mileage", km == 0 ? "" : fmt(km)));
                return a.toString();
            }
            case "ar01216 phoneSearch": { // 手机号是否已绑定: "", phone; res_code "2" bound (with its user), "1" free
                Row u = r.p(1).isEmpty() ? null : db().find("users", "phone", r.p(1));
                JsonArray list = new JsonArray();
                if (u != null) {
                    list.add(o("id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo")));
                }
                return Servlets.envelope("success", u == null ? "1" : "2", u == null ? "未绑定" : "已绑定", list);
            }
            case "ar01216 changeAccount": { // 改绑手机: id, phone; the phone must have been sent a code, another account loses it
                Row u = db().user(r.p(0));
                if (u == null || r.p(1).isEmpty() || db().smsCodes.remove(r.p(1)) == null) {
                    return Servlets.envelope("success", "0", "绑定失败", new JsonArray());
                }
                Row other = db().find("users", "phone", r.p(1));
                if (other != null) {
                    other.put("phone", "");
                }
                u.put("phone", r.p(1));
                return Servlets.envelope("success", "1", "绑定成功", new JsonArray());
            }
            case "memberD getlatestupdate": { // 最新版本: the operator's newest release
                JsonObject latest = latestRelease();
                return latest == null ? "{}" : o("apkversion", Servlets.str(latest, "apkversion"),
                        "apkname", Servlets.str(latest, "apkname"), "apksize", Servlets.str(latest, "apksize"),
                        "apkurl", Servlets.str(latest, "apkurl")).toString();
            }
            case "memberD check_update": { // 更新说明: is_update ("1" must update), update_what
                JsonObject latest = latestRelease();
                JsonArray a = new JsonArray();
                if (latest != null) {
                    a.add(o("is_update", Servlets.str(latest, "is_update"), "update_what", Servlets.str(latest, "update_what")));
                }
                return a.toString();
            }
            case "memberC01178 service_type": { // 客服中心的问题分类 (operator's help.json)
                JsonArray a = new JsonArray();
                for (JsonElement e : db().catalogue("help")) {
                    JsonObject c = e.getAsJsonObject();
                    a.add(o("id", Servlets.str(c, "id"), "classify_name", Servlets.str(c, "classify_name"),
                            "classify_img", Servlets.str(c, "classify_img")));
                }
                return a.toString();
            }
            case "memberC01178 service_hotspot": { // 某一分类的热点问题: "service_hotspot", category name
                JsonArray a = new JsonArray();
                for (JsonObject c : db().catalogue("help", "classify_name", r.p(1))) {
                    for (JsonElement q : c.getAsJsonArray("questions")) {
                        a.add(o("id", Servlets.str(q.getAsJsonObject(), "id"), "title", Servlets.str(q.getAsJsonObject(), "title"),
                                "type_id", Servlets.str(c, "id")));
                    }
                }
                return a.toString();
            }
            case "memberHZ01165 xieyi_search": { // 协议页面的地址: clause name, address type; "" for an unknown clause
                List<JsonObject> found = db().catalogue("clauses", "name", r.p(0));
                return found.isEmpty() ? "" : "http://203.0.113.1:8090/uiface/memberHZ01165?mode=A-user-search&mode1=xieyi_item&p2="
                        + java.net.URLEncoder.encode(r.p(0), java.nio.charset.StandardCharsets.UTF_8);
            }
            case "memberD01165 user_flycurrency_mod": { // 飞币奖励: id, amount; the user's new balance
                Row u = db().user(r.p(0));
                if (u == null || Servlets.parseInt(r.p(1)) <= 0) {
                    return Servlets.envelope("fail", "0", "添加飞币失败", new JsonArray());
                }
                u.put("fly_currency", fmt(u.d("fly_currency") + Servlets.parseInt(r.p(1))));
                JsonArray list = new JsonArray();
                list.add(o("fly_currency", u.s("fly_currency")));
                return Servlets.envelope("success", "1", "添加飞币成功", list);
            }
            case "memberB friends_request_notice": // 推送、聊天设置开关: id; "0" on, "1" off
                return toggle(r.p(0), "friend_request");
            case "memberB friends_request_through_notice":
                return toggle(r.p(0), "accept_request");
            case "memberB new_comment_notice":
                return toggle(r.p(0), "comment_request");
            case "memberB new_praise_notice":
                return toggle(r.p(0), "praise_request");
            case "memberB chat_news_notice":
                return toggle(r.p(0), "chat_request");
            case "memberB night_disturbance_prevention":
                return toggle(r.p(0), "sum_request");
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- third-party accounts

    /** The login method of a platform ("wxLogin", "qqLogin", "wbLogin") from the type a screen sends, "" if unknown. */
    static String platform(String type) {
        switch (type) {
            case "2":
            case "wx":
            case "wxLogin":
                return "wxLogin";
            case "3":
            case "qq":
            case "qqLogin":
                return "qqLogin";
            case "4":
            case "wb":
            case "wbLogin":
                return "wbLogin";
            default:
                return "";
        }
    }

    /** The user column that shows a platform's bound account (its nickname there). */
    static String nameColumn(String platform) {
        return "wxLogin".equals(platform) ? "wechat" : "qqLogin".equals(platform) ? "qq" : "microblog";
    }

    static void bind(Row u, String platform, String openId, String nickname) {
        u.set(platform + "_openid", openId, nameColumn(platform), nickname.isEmpty() ? openId : nickname);
    }

    static String unbind(String userId, String platform) {
        Row u = db().user(userId);
        if (u == null) {
            return o("success", "0").toString();
        }
        u.set(platform + "_openid", "", nameColumn(platform), "");
        return o("success", "1").toString();
    }

    /** A user as the login parsers read one. */
    static JsonObject login(Row u) {
        u.put("lastlandingtime", Store.now());
        return Servlets.user(u);
    }

    // ---------------------------------------------------------------- settings

    /** The release with the highest version in stubs/server/data/releases.json, null if there is none. */
    static JsonObject latestRelease() {
        JsonObject latest = null;
        for (JsonElement e : db().catalogue("releases")) {
            JsonObject r = e.getAsJsonObject();
            if (latest == null || compareVersions(Servlets.str(r, "apkversion"), Servlets.str(latest, "apkversion")) > 0) {
                latest = r;
            }
        }
        return latest;
    }

    /** Compares versions such as "1.10.0" and "1.9" part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Servlets.parseInt(i < x.length ? x[i] : "0") - Servlets.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static String set(Row u, String column, String value) {
        if (u == null) {
            return o("success", "0").toString();
        }
        u.put(column, value);
        return o("success", "1").toString();
    }

    static String toggle(String userId, String column) {
        Row u = db().user(userId);
        return set(u, column, u != null && "0".equals(u.s(column)) ? "1" : "0");
    }
}
