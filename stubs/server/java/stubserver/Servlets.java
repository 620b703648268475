package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

/**
 * One handler per servlet the app posts to, one branch per operation a job calls. Every answer is computed from the
 * {@link Store}, in the keys and shapes the app's parsers (HelpManager_*, Page readers, screens) read.
 */
final class Servlets {

    private static final int PAGE_SIZE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Servlets() {
    }

    static Store db() {
        return StubServer.store;
    }

    /** The reply to a POST under /uiface/, null when no branch serves it. */
    static String handle(Req r) {
        if (r.servlet.contains("Upload") || r.servlet.startsWith("ImageServlet")) {
            return upload(r);
        }
        String reply = core(r);
        return reply != null ? reply : areas(r);
    }

    /** The servlets of the start and account jobs. */
    private static String core(Req r) {
        switch (r.servlet) {
            case "memberA01165":
                return memberA01165(r);
            case "ar1196":
                return ar1196(r);
            case "ar":
                return ar(r);
            case "ar1201":
                return ar1201(r);
            case "ar01216":
                return ar01216(r);
            case "fm":
                return fm(r);
            case "memberB":
                return memberB(r);
            case "memberB98":
                return memberB98(r);
            case "memberC01182":
                return memberC01182(r);
            default:
                return null;
        }
    }

    /** The branches of the later jobs, one class an area. */
    private static final List<Function<Req, String>> AREAS = Arrays.asList(AccountServlets::handle,
            RunningServlets::handle, RecordsServlets::handle, GroupServlets::handle, FriendServlets::handle,
            PostServlets::handle, CompetitionServlets::handle, ShopServlets::handle);

    /** The first area's answer to the request, null when none serves it. */
    private static String areas(Req r) {
        for (Function<Req, String> area : AREAS) {
            String reply = area.apply(r);
            if (reply != null) {
                return reply;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- servlets

    static String memberA01165(Req r) {
        switch (r.op) {
            case "message": // 验证码: p0 "login" (phone must be registered) or "" (phone must be new), p1 phone
                return smsCode(r.p(1), r.p(0));
            case "login": // 登录: p0 phone, p1 password; an empty password is the SMS-code login
                return login(r.p(0), r.p(1));
            case "register": // 注册: p0 phone, p1 password, p2 invitation code
                return register(r.p(0), r.p(1), r.p(2));
            case "register_bianji": { // 完善资料: id, photo, nickname, address, gender, birthday
                Row u = db().user(r.p(0));
                if (u == null || r.p(2).isEmpty()) {
                    return o("success", "0").toString();
                }
                u.set("user_photo", r.p(1), "nickname", r.p(2), "site", r.p(3), "gender", r.p(4), "date_of_birth", r.p(5));
                return o("success", "1").toString();
            }
            case "start_activity_img": // 启动图
                return banners("start").toString();
            case "get_longandlati": { // 上传经纬度: id, longitude, latitude
                Row u = db().user(r.p(0));
                if (u == null) {
                    return o("success", "0").toString();
                }
                u.set("user_longitude", r.p(1), "user_latitude", r.p(2));
                return o("success", "1").toString();
            }
            case "run_info_search": // 跑步首页统计: id, sport type (1 walk, 2 run, 3 ride)
                return runTotals(r.p(0), r.p(1));
            default:
                return null;
        }
    }

    static String ar1196(Req r) {
        switch (r.op) {
            case "register": { // 注册: phone, password, invitation code
                String res = register(r.p(0), r.p(1), r.p(2));
                return o("success", res.contains("\"success\"") ? "1" : "0").toString();
            }
            case "tuijian_runteam_search": // 推荐跑团
                return runteams(r.p(0), true).toString();
            case "resetpassword": { // 忘记密码: new password, phone; the phone must have been sent a code
                Row u = db().find("users", "phone", r.p(1));
                if (u == null || r.p(0).isEmpty() || db().smsCodes.remove(r.p(1)) == null) {
                    return o("success", "0").toString();
                }
                u.put("password", r.p(0));
                return o("success", "1", "userid", u.s("id"), "nickname", u.s("nickname"),
                        "headpick", u.s("user_photo")).toString();
            }
            case "update_pwd": { // 修改密码: id, old password, new password; "-1" for a wrong old password
                Row u = db().user(r.p(0));
                if (u != null && !u.s("password").equals(r.p(1))) {
                    return o("success", "-1").toString();
                }
                boolean ok = u != null && !r.p(2).isEmpty();
                if (ok) {
                    u.put("password", r.p(2));
                }
                return o("success", ok ? "1" : "0").toString();
            }
            default:
                return null;
        }
    }

    static String ar(Req r) {
        switch (r.op) {
            case "flashview": // 轮播图/背景图: p1 is the place (3 发现, 7 跑步背景, 9 我的)
                return banners(r.p(1)).toString();
            default:
                return null;
        }
    }

    static String ar1201(Req r) {
        switch (r.op) {
            case "edit_profile_search": { // 编辑资料: id
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    JsonObject j = user(u);
                    j.addProperty("password", u.s("password"));
                    a.add(j);
                }
                return a.toString();
            }
            case "nickname_mod": // id, value
                return setColumn(r.p(0), "nickname", r.p(1));
            case "gender_mod":
                return setColumn(r.p(0), "gender", r.p(1));
            case "height_mod":
                return setColumn(r.p(0), "height", r.p(1));
            case "weight_mod":
                return setColumn(r.p(0), "weight", r.p(1));
            case "site_mod": // "site_mod", id, value
                return setColumn(r.p(1), "site", r.p(2));
            case "age_mod":
                return setColumn(r.p(1), "age", r.p(2));
            case "my_info_search": { // 我的: id
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    JsonObject j = user(u);
                    j.addProperty("sum(r.mileage)", fmt(sum(runs(u.s("id"), ""), "mileage")));
                    j.addProperty("fensi", String.valueOf(db().all("follows", "target_id", u.s("id")).size()));
                    j.addProperty("guanzhu", String.valueOf(db().all("follows", "user_id", u.s("id")).size()));
                    j.addProperty("haoyou", String.valueOf(friendIds(u.s("id")).size()));
                    j.addProperty("position", GroupServlets.position(u.s("id"))); // 跑团职务
                    a.add(j);
                }
                return a.toString();
            }
            default:
                return null;
        }
    }

    static String ar01216(Req r) {
        switch (r.op) {
            case "wxLogin":
            case "qqLogin":
            case "wbLogin": { // 第三方登录: "", openid, nickname, head picture url, sex; res_code "2": not bound yet
                String column = r.op + "_openid";
                Row u = r.p(1).isEmpty() ? null : db().find("users", column, r.p(1));
                if (u == null && !r.p(1).isEmpty()) {
                    return envelope("fail", "2", "请绑定手机号", new JsonArray());
                }
                if (u == null || "1".equals(u.s("banned"))) {
                    return envelope("fail", "0", "该账号已经被封禁", new JsonArray());
                }
                JsonArray list = new JsonArray();
                list.add(user(u));
                return envelope("success", "1", "登录成功", list);
            }
            case "changeBackground": { // 我的背景图: id, picture
                Row u = db().user(r.p(0));
                if (u == null) {
                    return envelope("fail", "0", "用户不存在", new JsonArray());
                }
                u.set("background", r.p(1));
                return envelope("success", "1", "修改成功", new JsonArray());
            }
            default:
                return null;
        }
    }

    static String fm(Req r) {
        switch (r.op) {
            case "huodong_saishi": // 首页赛事, 赛事页: viewer id
                return CompetitionServlets.competitions(r.p(0)).toString();
            case "search_zhuangtai": // 挑战入口: "不可进入" while one of the user's challenges is running
                return CompetitionServlets.entryState(r.p(0));
            default:
                return null;
        }
    }

    static String memberB(Req r) {
        switch (r.op) {
            case "all_say_art_search": // 首页发现动态: viewer id, page
                return posts(r.p(0), db().table("posts"), r.p(1));
            case "user_photo_mod": // 头像: id, picture
                return setColumn(r.p(0), "user_photo", r.p(1));
            case "user_personalized_mod": // 个性签名: id, text
                return setColumn(r.p(0), "personalized", r.p(1));
            case "friends_say_art_search": { // 好友动态: id, page
                List<String> who = friendIds(r.p(0));
                who.add(r.p(0));
                List<Row> rows = new ArrayList<>();
                for (Row p : db().table("posts")) {
                    if (who.contains(p.s("user_id"))) {
                        rows.add(p);
                    }
                }
                return posts(r.p(0), rows, r.p(1));
            }
            default:
                return null;
        }
    }

    static String memberB98(Req r) {
        switch (r.op) {
            case "add_running_friends": // 加好友: id, friend id; "0" when asked before or already friends
                return o("success", friendRequest(r.p(0), r.p(1)) ? "1" : "0").toString();
            default:
                return null;
        }
    }

    static String memberC01182(Req r) {
        switch (r.op) {
            case "sePaoTuan": // 全部跑团
                return runteams("", false).toString();
            case "seFriendsList": { // 跑友列表: id
                JsonArray a = new JsonArray();
                for (String id : friendIds(r.p(0))) {
                    a.add(FriendServlets.seenBy(r.p(0), db().user(id)));
                }
                return a.toString();
            }
            case "seTuiJianHaoYou": { // 推荐跑友: id, page
                List<String> skip = friendIds(r.p(0));
                skip.add(r.p(0));
                List<JsonObject> list = new ArrayList<>();
                for (Row u : db().table("users")) {
                    if (!skip.contains(u.s("id")) && !u.s("nickname").isEmpty()) {
                        JsonObject j = user(u);
                        j.addProperty("lastweekmileage", fmt(sum(recent(runs(u.s("id"), ""), 7), "mileage")));
                        list.add(j);
                    }
                }
                return page(list, r.p(1));
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    static String smsCode(String phone, String purpose) {
        boolean known = db().find("users", "phone", phone) != null;
        if ("login".equals(purpose) && !known) {
            return o("random", "0").toString();
        }
        if (purpose.isEmpty() && known) {
            return o("random", "1").toString();
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        db().smsCodes.put(phone, code);
        return o("random", code).toString();
    }

    static String login(String phone, String password) {
        Row u = db().find("users", "phone", phone);
        boolean ok = u != null && (password.isEmpty() ? db().smsCodes.containsKey(phone) : u.s("password").equals(password));
        JsonArray a = new JsonArray();
        if (ok) {
            db().smsCodes.remove(phone);
            u.put("lastlandingtime", Store.now());
            PostServlets.systemNotices(u);
            a.add(user(u));
        } else {
            // the answer the login screen reads as 账号密码不匹配
            a.add(o("id", "", "nickname", "0", "user_photo", "", "ids", ""));
        }
        return a.toString();
    }

    static String register(String phone, String password, String invite) {
        if (phone.isEmpty() || password.isEmpty()) {
            return o("STATE", "error").toString();
        }
        if (db().find("users", "phone", phone) != null) {
            return o("STATE", "already_register").toString();
        }
        Row u = newUser(phone, password, invite);
        return o("STATE", "success", "userId", u.s("id")).toString();
    }

    /** A new user row with its public number (ids) and its XMPP account. */
    static Row newUser(String phone, String password, String invite) {
        Row u = db().insert("users", "phone", phone, "password", password, "promoter_id", invite, "nickname", "",
                "user_photo", "", "gender", "1", "date_of_birth", "", "age", "0", "height", "0", "weight", "0",
                "site", "", "personalized", "", "mailbox", "", "qq", "", "wechat", "", "microblog", "", "background", "",
                "user_longitude", "0", "user_latitude", "0", "lastlandingtime", "", "jointeam_time", "", "team_id", "",
                "fly_currency", "0", "integral_num", "0", "devote", "0", "power_num", "0", "standings_num", "0",
                "mileage", "0", "speed", "0", "invite_num", "0", "invite_price", "0", "power_rating", "1",
                "member_tating", "1", "is_recommend", "0", "friend_request", "0", "chat_request", "0", "accept_request", "0",
                "comment_request", "0", "praise_request", "0", "sum_request", "1", "banned", "0");
        u.put("ids", String.valueOf(100000 + u.i("id")));
        Xmpp.register(u.s("id"));
        return u;
    }

    /** A user as the app's parsers read one: every column but the secrets. */
    static JsonObject user(Row u) {
        JsonObject j = new JsonObject();
        for (java.util.Map.Entry<String, String> e : u.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().endsWith("_openid")) {
                j.addProperty(e.getKey(), e.getValue());
            }
        }
        return j;
    }

    /** Sets one column of a user: {"success": "1"}, "0" for an unknown user or an empty value. */
    static String setColumn(String userId, String column, String value) {
        Row u = db().user(userId);
        if (u == null || value.isEmpty()) {
            return o("success", "0").toString();
        }
        u.put(column, value);
        return o("success", "1").toString();
    }

    // ---------------------------------------------------------------- friends

    /** Ids of the accepted friends of a user, either side of the request. */
    static List<String> friendIds(String id) {
        List<String> out = new ArrayList<>();
        for (Row f : db().all("friends", "state", "1")) {
            if (f.s("user_id").equals(id)) {
                out.add(f.s("friend_id"));
            } else if (f.s("friend_id").equals(id)) {
                out.add(f.s("user_id"));
            }
        }
        return out;
    }

    static boolean friendRequest(String from, String to) {
        if (db().user(from) == null || db().user(to) == null || from.equals(to)) {
            return false;
        }
        if (db().find("friends", "user_id", from, "friend_id", to) != null
                || db().find("friends", "user_id", to, "friend_id", from) != null) {
            return false;
        }
        db().insert("friends", "user_id", from, "friend_id", to, "state", "0");
        return true;
    }

    // ---------------------------------------------------------------- running

    /** A user's run records of one sport type ("" for all). */
    static List<Row> runs(String userId, String sportType) {
        return sportType.isEmpty() ? db().all("runs", "user_id", userId)
                : db().all("runs", "user_id", userId, "sport_type", sportType);
    }

    static List<Row> recent(List<Row> runs, int days) {
        List<Row> out = new ArrayList<>();
        long from = System.currentTimeMillis() - days * 86400000L;
        for (Row r : runs) {
            if (millis(r.s("time")) >= from) {
                out.add(r);
            }
        }
        return out;
    }

    static String runTotals(String userId, String sportType) {
        Row u = db().user(userId);
        JsonArray a = new JsonArray();
        if (u == null) {
            return a.toString();
        }
        List<Row> all = runs(userId, sportType);
        List<Row> today = new ArrayList<>();
        String day = Store.now().substring(0, 10);
        for (Row r : all) {
            if (r.s("time").startsWith(day)) {
                today.add(r);
            }
        }
        a.add(o("member_tating", u.s("member_tating"), "fly_currency", u.s("fly_currency"),
                "sum_time", String.valueOf((long) sum(all, "time_used")), "kaluli", fmt(sum(all, "kaluli")),
                "now_sum_step", fmt(sum(today, "step")), "run_num", fmt(sum(all, "step")),
                "now_sum_mileage", fmt(sum(today, "mileage")), "sum_mileage", fmt(sum(all, "mileage"))));
        return a.toString();
    }

    /** Run groups, newest first; the recommended list leaves out the groups the user is in. */
    static JsonArray runteams(String userId, boolean recommended) {
        JsonArray a = new JsonArray();
        List<Row> teams = new ArrayList<>(db().table("runteams"));
        java.util.Collections.reverse(teams);
        for (Row t : teams) {
            if (recommended && db().find("runteam_members", "runteam_id", t.s("id"), "user_id", userId) != null) {
                continue;
            }
            a.add(o("id", t.s("id"), "runteam_name", t.s("runteam_name"), "runteam_image", t.s("runteam_image"),
                    "runteam_address", t.s("runteam_address"), "time", t.s("time")));
        }
        return a;
    }

    // ---------------------------------------------------------------- posts

    /** A page of posts, newest first, as the feed parsers read them; leaves out the posts of the users the viewer hides. */
    static String posts(String viewer, List<Row> rows, String pageNo) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row p = rows.get(i);
            if ("1".equals(p.s("isdel")) || db().find("hidden_posts", "user_id", viewer, "hidden_id", p.s("user_id")) != null) {
                continue;
            }
            list.add(post(viewer, p));
        }
        return page(list, pageNo);
    }

    /** One post as the feed parsers read it, seen by the viewer. */
    static JsonObject post(String viewer, Row p) {
        Row u = db().user(p.s("user_id"));
        return o("id", p.s("id"), "user_id", p.s("user_id"), "type", p.s("type"), "title", p.s("title"),
                "content", p.s("content"), "photo", p.s("photo"), "time", p.s("time"), "site", p.s("site"),
                "site1", p.s("site1"), "isdel", "0", "is_elite", p.s("is_elite"), "is_hot_title", p.s("is_hot_title"),
                "is_recommend", p.s("is_recommend"), "run_id", p.s("run_id"), "run_photo", p.s("run_photo"),
                "run_time", p.s("run_time"), "mileage", p.s("mileage"), "speed", p.s("speed"),
                "recommend_nickname", p.s("recommend_nickname"), "recommend_photo", p.s("recommend_photo"),
                "browse_number", p.s("browse_number").isEmpty() ? "0" : p.s("browse_number"),
                "like_number", String.valueOf(db().all("post_likes", "post_id", p.s("id")).size()),
                "comments_number", String.valueOf(db().all("comments", "post_id", p.s("id")).size()),
                "is_like", db().find("post_likes", "post_id", p.s("id"), "user_id", viewer) == null ? "no" : "yes",
                "is_report", db().find("reports", "post_id", p.s("id"), "user_id", viewer) == null ? "0" : "1",
                "is_black", db().find("blacklist", "user_id", viewer, "black_id", p.s("user_id")) == null ? "0" : "1",
                "is_attention", db().find("follows", "user_id", viewer, "target_id", p.s("user_id")) == null ? "no" : "yes",
                "nickname", u == null ? "" : u.s("nickname"), "user_photo", u == null ? "" : u.s("user_photo"));
    }

    // ---------------------------------------------------------------- catalogue

    /** The operator's banners for one place (or several, "13,12,4": by place number), as Lunbo_Bean parsers read them. */
    static JsonArray banners(String place) {
        JsonArray a = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (String p : place.split(",")) {
            found.addAll(db().catalogue("banners", "place", p));
        }
        found.sort(java.util.Comparator.comparingInt(b -> parseInt(str(b, "place"))));
        for (JsonObject b : found) {
            a.add(o("id", str(b, "id"), "name", str(b, "name"), "photo", str(b, "photo"),
                    "photo_item", str(b, "photo_item"), "type", str(b, "type"), "action", str(b, "action"),
                    "link_item", str(b, "link_item")));
        }
        return a;
    }

    /**
     * The upload servlets: multipart form with the fields userId and file. The file is kept under a new name that
     * the image paths (/img/...) then serve; the reply names it, "0" when no file came.
     */
    static String upload(Req r) {
        String type = r.contentType == null ? "" : r.contentType;
        int b = type.indexOf("boundary=");
        byte[] file = null;
        String fileName = "";
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) {
                    continue;
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
                fileName = m.find() ? m.group(1) : "";
                String data = part.substring(headEnd + 4);
                if (data.endsWith("\r\n")) {
                    data = data.substring(0, data.length() - 2);
                }
                file = data.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            }
        }
        if (file == null) {
            return o("imgurl", "0").toString();
        }
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String name = "up" + db().insert("uploads", "file_name", fileName).s("id") + ext;
        db().uploads.put(name, file);
        return o("imgurl", name).toString();
    }

    // ---------------------------------------------------------------- other hosts

    /** The AMap web APIs the app calls (weather of a city). */
    static String amap(Req r) {
        String track = RecordsServlets.amapTrack(r);
        if (track != null) {
            return track;
        }
        // The weather branch never reads the key query parameter, unlike the AMap web service,
        // which refuses a call without a valid key. It answers only the live weather that the
        // weather catalogue holds under the given city code, and stamps it with the current time
        // as reporttime.
        if (r.path.endsWith("/weather/weatherInfo")) {
            String city = r.q("city");
            List<JsonObject> found = db().catalogue("weather", "adcode", city);
            JsonArray lives = new JsonArray();
            if (!found.isEmpty()) {
                JsonObject w = found.get(0).deepCopy();
                w.addProperty("reporttime", Store.now());
                lives.add(w);
            }
            JsonObject j = o("status", lives.size() > 0 ? "1" : "0", "count", String.valueOf(lives.size()),
                    "info", lives.size() > 0 ? "OK" : "INVALID_PARAMS", "infocode", lives.size() > 0 ? "10000" : "20000");
            j.add("lives", lives);
            return j.toString();
        }
        if (r.path.endsWith("/geocode/regeo")) {
            return RunningServlets.regeo(r.q("location"));
        }
        return o("status", "0", "info", "UNKNOWN_API", "infocode", "20000").toString();
    }

    /** Web pages the app opens in a WebView (p2, p3 ... in the query). */
    static String page(Req r) {
        String title = "";
        String body = "";
        if ("lunbo_item".equals(r.op)) { // 轮播图详情: p2 viewer, p3 banner id
            for (JsonObject b : db().catalogue("banners", "id", r.q("p3"))) {
                title = str(b, "name");
                body = str(b, "photo_item");
            }
        } else if ("xieyi_item".equals(r.op)) { // 协议: p2 clause name
            for (JsonObject c : db().catalogue("clauses", "name", r.q("p2"))) {
                title = str(c, "name");
                body = str(c, "content");
            }
        } else if ("competition_intro_search".equals(r.op)) { // 赛事介绍: p2 competition id
            for (JsonObject c : db().catalogue("competitions", "id", r.q("p2"))) {
                title = str(c, "competition_name");
                body = str(c, "start_time") + " - " + str(c, "end_time") + "<br/>" + str(c, "intro");
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><div>" + body + "</div></body></html>";
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(String... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.addProperty(kv[i], kv[i + 1]);
        }
        return j;
    }

    /** [{"list": first}, {"list": second}, ...]: the parts of an answer whose list holds lists. */
    static JsonArray lists(JsonArray... parts) {
        JsonArray a = new JsonArray();
        for (JsonArray part : parts) {
            JsonObject j = new JsonObject();
            j.add("list", part);
            a.add(j);
        }
        return a;
    }

    /** The MVP envelope {result, res_code, msg, count, page_no, total, list}. */
    static String envelope(String result, String code, String msg, JsonArray list) {
        JsonObject j = o("result", result, "res_code", code, "msg", msg);
        j.addProperty("count", list.size());
        j.addProperty("page_no", 1);
        j.addProperty("total", list.size());
        j.add("list", list);
        return j.toString();
    }

    /** One page of a list as the Page readers take it: the rows, then {"pagenum", "totlePage"}. */
    static String page(List<JsonObject> all, String pageNo) {
        int no = Math.max(1, parseInt(pageNo));
        int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray a = new JsonArray();
        for (int i = (no - 1) * PAGE_SIZE; i < Math.min(all.size(), no * PAGE_SIZE); i++) {
            a.add(all.get(i));
        }
        a.add(o("pagenum", String.valueOf(no), "totlePage", String.valueOf(pages)));
        return a.toString();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double sum(List<Row> rows, String column) {
        double t = 0;
        for (Row r : rows) {
            t += r.d(column);
        }
        return t;
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static long millis(String time) {
        String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
