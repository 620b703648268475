package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.fmt;
import static stubserver.Servlets.lists;
import static stubserver.Servlets.millis;
import static stubserver.Servlets.o;
import static stubserver.Servlets.parseDouble;
import static stubserver.Servlets.parseInt;
import static stubserver.Servlets.str;

/**
 * The branches of the competitions and challenges: sign-ups, packages, challenge runs, winners, my activities.
 * Operator content: stubs/server/data/competitions.json (competitions with their packages and the medals a package
 * offers) and challenges.json (the challenge events). Tables: competition_signups (user_id, competition_id,
 * package_id, medal_id, kezi, paid "1" signed up / "0" waiting for payment), challenges (a user's own challenge:
 * user_id, sort 任务挑战/目标挑战/时间挑战/竞速挑战, time in hours, mileage km, speed km/h, set_time, end_time, state
 * 进行中/已完成/未完成, runs, fly_number, power_number, integral_number), challenge_signups (user_id,
 * challenge_id, yajin), tracks (the track ids a run asks for). Results come from the stored runs (table runs).
 */
final class CompetitionServlets {

    private static final long DAY = 86400000L;

    private CompetitionServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        if ("memberC01182".equals(r.servlet) && "wodehuodong_saishi".equals(r.p(1))) { // 我的活动--比赛: id
            return Servlets.page(myCompetitionsOld(r.p(0)), "1");
        }
        switch (r.servlet + " " + r.op) {
            // ------------------------------------------------------ competitions
            case "ar01216 competition_intro_search": { // 赛事介绍: competition id
                JsonObject c = competition(r.p(0));
                return o("success", c == null ? "0" : "1").toString();
            }
            case "ar01216 game_program_search": // 报名套餐: id, competition id
                return packages(r.p(1)).toString();
            case "memberHZ01165 sign_up_package_search": { // 套餐的奖牌: id, package id
                JsonObject p = pkg(r.p(1));
                JsonObject j = new JsonObject();
                j.add("list", p == null ? new JsonArray() : p.getAsJsonArray("medals"));
                return j.toString();
            }
            case "memberHZ01165 sign_up_user_add": // 添加报名用户: id, package id, medal id, engraving, "", ""
                return signUpUser(r.p(0), r.p(1), r.p(2), r.p(3));
            case "memberB sign_up_competition": // 赛事报名: id, competition id, package id
                return signUpCompetition(r.p(0), r.p(1), r.p(2));
            case "memberHZ01165 competition_enroll_details": { // 报名的赛事: id, competition id
                JsonObject c = competition(r.p(1));
                JsonArray a = new JsonArray();
                if (c != null) {
                    a.add(o("competition_name", str(c, "competition_name"), "start_time", str(c, "start_time"),
                            "end_time", str(c, "end_time")));
                }
                JsonObject j = new JsonObject();
                j.add("list", a);
                return j.toString();
            }
            case "memberHZ01165 competition_finish_search": // 完赛的人: id, competition id, page
                return pageObject(finishers(r.p(1)), r.p(2));
            case "ar01216 myActivityCompetions": // 我的赛事: id, "1" current / "2" ended
                return myCompetitions(r.p(0), "2".equals(r.p(1))).toString();

            // ------------------------------------------------------ a user's own challenges
            case "ar add_tiaozhan": // 申请挑战: id, sort, time (hours), mileage (km) or for 竞速挑战 the speed (km/h)
                return newChallenge(r.p(0), r.p(1), r.p(2), r.p(3));
            case "ar add_tiaozhan_time": { // the running challenge; A-user-add (开跑) counts a run for it: id
                JsonArray a = new JsonArray();
                Row c = runningChallenge(r.p(0));
                if (c != null) {
                    if ("A-user-add".equals(r.verb)) {
                        c.put("runs", String.valueOf(c.i("runs") + 1));
                    }
                    a.add(o("id", c.s("id"), "sort", c.s("sort"), "speed", c.s("speed"), "time", c.s("time"),
                            "end_time", c.s("end_time"), "mileage", c.s("mileage")));
                }
                return a.toString();
            }
            case "ar xl_tiaozhan": // 挑战结果: id (竞速挑战: 已成功/已失败), sort, challenge id
                return judge(r.p(0), r.p(2));
            case "ar running_track": // 轨迹: id, longitude, latitude; the new track's id
                return db().user(r.p(0)) == null ? o("success", "").toString()
                        : o("success", db().insert("tracks", "user_id", r.p(0), "longitude", r.p(1),
                        "latitude", r.p(2)).s("id")).toString();
            case "memberC01178 challengelist": { // 挑战记录: id
                JsonArray a = new JsonArray();
                for (Row c : challengesOf(r.p(0))) {
                    a.add(o("sort", c.s("sort"), "mileage", c.s("mileage"), "time", c.s("time"),
                            "set_time", c.s("set_time"), "fly_number", c.s("fly_number"),
                            "power_number", c.s("power_number"), "integral_number", c.s("integral_number")));
                }
                return a.toString();
            }
            case "member01198 my_challenge_activities": { // 我的活动--挑战: id, "0"
                JsonArray a = new JsonArray();
                for (Row c : challengesOf(r.p(0))) {
                    a.add(o("id", c.s("id"), "time", c.s("time"), "sort", c.s("sort"), "mileage", c.s("mileage"),
                            "speed", c.s("speed"), "state", c.s("state"), "user_id", c.s("user_id"),
                            "set_time", c.s("set_time")));
                }
                return a.toString();
            }

            // ------------------------------------------------------ challenge events
            case "ar01216 challenge_pt_search": { // 挑战赛: id, page
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : db().catalogue("challenges")) {
                    all.add(event(e.getAsJsonObject(), r.p(0)));
                }
                return pageObject(all, r.p(1));
            }
            case "ar01216 challengeDetail": // 挑战详情: id, challenge id
                return eventDetail(r.p(0), r.p(1));
            case "memberB sign_up": // 挑战报名 paid in feibi: id, challenge id, "1"
                return signUpEvent(r.p(0), r.p(1));
            case "memberHZ01165 challenge_finish_search": // 胜者: id, challenge id, page
                return winners(r.p(1), r.p(2));
            case "ar01216 myActivityChallenge": { // 我的挑战: id, "1" current / "2" ended
                JsonArray a = new JsonArray();
                for (JsonElement e : db().catalogue("challenges")) {
                    JsonObject c = e.getAsJsonObject();
                    if (db().find("challenge_signups", "user_id", r.p(0), "challenge_id", str(c, "id")) != null
                            && "已结束".equals(eventStatus(c)) == "2".equals(r.p(1))) {
                        a.add(event(c, r.p(0)));
                    }
                }
                return a.toString();
            }

            case "ar01216 myActivityRunTeam": // 我参与的团活动, 正在进行: id
            case "ar01216 myActivityRunTeamHistory": // 过往: id
                return myGroupActivities(r.p(0), r.op.endsWith("History"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- competitions

    static JsonObject competition(String id) {
        List<JsonObject> found = db().catalogue("competitions", "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A package and, in its "competition_id", the competition that offers it; null when there is none. */
    static JsonObject pkg(String id) {
        for (JsonElement e : db().catalogue("competitions")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("packages")) {
                if (str(p.getAsJsonObject(), "id").equals(id)) {
                    JsonObject found = p.getAsJsonObject().deepCopy();
                    found.addProperty("competition_id", str(e.getAsJsonObject(), "id"));
                    return found;
                }
            }
        }
        return null;
    }

    static JsonArray packages(String competitionId) {
        JsonArray a = new JsonArray();
        JsonObject c = competition(competitionId);
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                a.add(o("id", str(p, "id"), "type_name", str(p, "type_name"), "picture", str(p, "picture"),
                        "package_content", str(p, "package_content"), "pay_sign", str(p, "pay_sign"),
                        "package_imgs", str(p, "package_imgs")));
            }
        }
        return a;
    }

    /**
     * 待报名 before the sign-up opens, 报名中 while it is open, then 待开赛, 进行中 and 已结束 by the race dates
     * (the dates are whole days).
     */
    static String competitionStatus(JsonObject c) {
        long now = System.currentTimeMillis();
        if (now >= millis(str(c, "end_time")) + DAY) {
            return "已结束";
        }
        if (now >= millis(str(c, "enter_start_time")) && now < millis(str(c, "apply_time")) + DAY) {
            return "报名中";
        }
        if (now >= millis(str(c, "start_time"))) {
            return "进行中";
        }
        return now < millis(str(c, "enter_start_time")) ? "待报名" : "待开赛";
    }

    static boolean signedUp(String userId, String competitionId) {
        return db().find("competition_signups", "user_id", userId, "competition_id", competitionId, "paid", "1") != null;
    }

    /**
     * The operator's competitions for the home list and the competitions page: "state" in the home list's words
     * (未进行, 报名中, 进行中, 已结束), "challenge_status" in full, the viewer's "sign_status", the sign-ups and the
     * countdown to the next date.
     */
    static JsonArray competitions(String viewer) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db().catalogue("competitions")) {
            a.add(competitionItem(e.getAsJsonObject(), viewer));
        }
        return a;
    }

    static JsonObject competitionItem(JsonObject c, String viewer) {
        String status = competitionStatus(c);
        String id = str(c, "id");
        String applied = String.valueOf(db().all("competition_signups", "competition_id", id, "paid", "1").size());
        String next = "报名中".equals(status) ? str(c, "apply_time") : "进行中".equals(status) ? str(c, "end_time")
                : "待报名".equals(status) ? str(c, "enter_start_time") : str(c, "start_time");
        long left = Math.max(0, millis(next) + ("报名中".equals(status) || "进行中".equals(status) ? DAY : 0)
                - System.currentTimeMillis());
        JsonObject j = o("id", id, "competition_name", str(c, "competition_name"), "photo", str(c, "photo"),
                "start_time", str(c, "start_time"), "end_time", str(c, "end_time"),
                "state", status.startsWith("待") ? "未进行" : status, "apply_num", applied,
                "challenge_status", status, "sign_status", signedUp(viewer, id) ? "1" : "0",
                "challenge_day", String.valueOf(left / DAY), "challenge_hour", String.valueOf(left % DAY / 3600000),
                "challenge_minute", String.valueOf(left % 3600000 / 60000));
        return j;
    }

    /**
     * The participant's package (and medal and engraving) for a competition open for sign-up: a free package signs
     * the user up, a paid one waits for its payment. "0" for an unknown package or user, a closed sign-up, or a user
     * already signed up.
     */
    static String signUpUser(String userId, String packageId, String medalId, String kezi) {
        JsonObject p = pkg(packageId);
        if (p == null || db().user(userId) == null) {
            return o("success", "0").toString();
        }
        String competitionId = str(p, "competition_id");
        if (!"报名中".equals(competitionStatus(competition(competitionId))) || signedUp(userId, competitionId)) {
            return o("success", "0").toString();
        }
        for (Row old : db().all("competition_signups", "user_id", userId, "competition_id", competitionId)) {
            db().table("competition_signups").remove(old);
        }
        boolean free = parseDouble(str(p, "pay_sign")) <= 0;
        db().insert("competition_signups", "user_id", userId, "competition_id", competitionId, "package_id", packageId,
                "medal_id", medalId, "kezi", kezi, "paid", free ? "1" : "0");
        return o("success", "1").toString();
    }

    /**
     * Confirms the sign-up: "1" when signed up; for a paid package whose payment has not come "2" with the Alipay
     * order string of its payment request (table payments: user_id, kind "competition", target_id the sign-up,
     * money, feibi, way, state "0" until the payment service's notice, which this stand-in never gets); "0" when
     * there is no such sign-up.
     */
    static String signUpCompetition(String userId, String competitionId, String packageId) {
        Row s = db().find("competition_signups", "user_id", userId, "competition_id", competitionId,
                "package_id", packageId);
        if (s == null) {
            return o("success", "0").toString();
        }
        Row pay = db().find("payments", "kind", "competition", "target_id", s.s("id"));
        if (pay != null && "1".equals(pay.s("state"))) {
            s.put("paid", "1");
        }
        if ("1".equals(s.s("paid"))) {
            return o("success", "1").toString();
        }
        JsonObject p = pkg(packageId);
        if (pay == null) {
            pay = db().insert("payments", "user_id", userId, "kind", "competition", "target_id", s.s("id"),
                    "money", str(p, "pay_sign"), "feibi", "0", "way", "支付宝", "state", "0");
            pay.put("trade_no", "FM" + pay.s("time").replaceAll("[^0-9]", "") + pay.s("id"));
        }
        return o("success", "2", "orderInfo", "out_trade_no=" + pay.s("trade_no") + "&subject="
                + str(competition(competitionId), "competition_name") + str(p, "type_name")
                + "&total_amount=" + pay.s("money")).toString();
    }

    /** The signed-up users who ran the competition's distance in one run during the race. */
    static List<JsonObject> finishers(String competitionId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject c = competition(competitionId);
        if (c == null) {
            return out;
        }
        for (Row s : db().all("competition_signups", "competition_id", competitionId, "paid", "1")) {
            if (!qualifyingRuns(s.s("user_id"), str(c, "start_time"), millis(str(c, "end_time")) + DAY,
                    parseDouble(str(c, "finish_mileage"))).isEmpty()) {
                Row u = db().user(s.s("user_id"));
                out.add(o("user_id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo")));
            }
        }
        return out;
    }

    static JsonArray myCompetitions(String userId, boolean ended) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db().catalogue("competitions")) {
            JsonObject c = e.getAsJsonObject();
            if (signedUp(userId, str(c, "id")) && "已结束".equals(competitionStatus(c)) == ended) {
                JsonObject item = competitionItem(c, userId);
                a.add(o("id", str(c, "id"), "challenge_name", str(c, "competition_name"),
                        "challenge_photo", str(c, "photo"), "challenge_start_time", str(c, "start_time"),
                        "challenge_end_time", str(c, "end_time"), "challenge_status", str(item, "challenge_status"), "sign_status", "1",
                        "challenge_day", str(item, "challenge_day"), "challenge_hour", str(item, "challenge_hour"),
                        "challenge_minute", str(item, "challenge_minute"), "challenge_sum", str(item, "apply_num")));
            }
        }
        return a;
    }

    /** The user's competitions in the older list's words (one page, its paging element last). */
    static List<JsonObject> myCompetitionsOld(String userId) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonElement e : db().catalogue("competitions")) {
            JsonObject c = e.getAsJsonObject();
            if (signedUp(userId, str(c, "id"))) {
                JsonObject item = competitionItem(c, userId);
                a.add(o("photo", str(c, "photo"), "id", str(c, "id"), "apply_num", str(item, "apply_num"),
                        "apply_time", str(c, "apply_time"), "enter_start_time", str(c, "enter_start_time"),
                        "state", str(item, "state"), "competition_name", str(c, "competition_name")));
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- a user's own challenges

    static List<Row> challengesOf(String userId) {
        List<Row> rows = db().all("challenges", "user_id", userId);
        for (Row c : rows) {
            if ("进行中".equals(c.s("state")) && System.currentTimeMillis() > millis(c.s("end_time"))) {
                c.put("state", "未完成");
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    /** The user's challenge still running (set up, not judged, before its end), or null. */
    static Row runningChallenge(String userId) {
        for (Row c : challengesOf(userId)) {
            if ("进行中".equals(c.s("state"))) {
                return c;
            }
        }
        return null;
    }

    /** 挑战入口: "不可进入" while one of the user's challenges is running. */
    static String entryState(String userId) {
        return o("success", runningChallenge(userId) == null ? "可以进入" : "不可进入").toString();
    }

    /** A new challenge: "0" for an unknown user, a time that is not a positive number, or one still running. */
    static String newChallenge(String userId, String sort, String time, String value) {
        double hours = parseDouble(time);
        if (db().user(userId) == null || hours <= 0 || runningChallenge(userId) != null) {
            return o("success", "0").toString();
        }
        boolean race = "竞速挑战".equals(sort);
        long now = System.currentTimeMillis();
        db().insert("challenges", "user_id", userId, "sort", sort, "time", time, "mileage", race ? "" : value,
                "speed", race ? value : "", "set_time", format(now), "end_time", format(now + (long) (hours * 3600000)),
                "state", "进行中", "runs", "0", "fly_number", "0", "power_number", "0", "integral_number", "0");
        return o("success", "1").toString();
    }

    /**
     * The run reached the challenge: a race challenge brings its result (已成功/已失败), the others are done when
     * reached before their end. A done challenge gives one feibi, ten power points and one point a started
     * kilometre. "0" when the challenge is not running or not the user's.
     */
    static String judge(String who, String challengeId) {
        Row c = db().find("challenges", "id", challengeId);
        if (c == null || runningChallenge(c.s("user_id")) != c) {
            return o("success", "0").toString();
        }
        boolean race = "竞速挑战".equals(c.s("sort"));
        if (!race && !who.equals(c.s("user_id"))) {
            return o("success", "0").toString();
        }
        boolean done = race ? "已成功".equals(who) : System.currentTimeMillis() <= millis(c.s("end_time"));
        c.put("state", done ? "已完成" : "未完成");
        if (done) {
            double km = race ? parseDouble(c.s("speed")) * parseDouble(c.s("time")) : parseDouble(c.s("mileage"));
            int fly = (int) Math.ceil(km);
            c.set("fly_number", String.valueOf(fly), "power_number", String.valueOf(fly * 10),
                    "integral_number", String.valueOf(fly));
            Row u = db().user(c.s("user_id"));
            u.set("fly_currency", String.valueOf(u.i("fly_currency") + fly),
                    "power_num", String.valueOf(u.i("power_num") + fly * 10),
                    "integral_num", String.valueOf(u.i("integral_num") + fly));
        }
        return o("success", "1").toString();
    }

    // ---------------------------------------------------------------- challenge events

    static JsonObject eventOf(String id) {
        List<JsonObject> found = db().catalogue("challenges", "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    static String eventStatus(JsonObject c) {
        long now = System.currentTimeMillis();
        if (now < millis(str(c, "sign_start_time"))) {
            return "待报名";
        }
        if (now <= millis(str(c, "sign_end_time"))) {
            return "报名中";
        }
        if (now < millis(str(c, "challenge_start_time"))) {
            return "待开赛";
        }
        return now <= millis(str(c, "challenge_end_time")) ? "进行中" : "已结束";
    }

    /** A user's runs of at least km kilometres that started from the given time until the end (ms). */
    static List<Row> qualifyingRuns(String userId, String from, long to, double km) {
        List<Row> out = new ArrayList<>();
        for (Row run : db().all("runs", "user_id", userId)) {
            long at = millis(run.s("start_time").isEmpty() ? run.s("time") : run.s("start_time"));
            if (at == 0) {
                at = millis(run.s("time"));
            }
            if (at >= millis(from) && at <= to && run.d("mileage") >= km) {
                out.add(run);
            }
        }
        return out;
    }

    /** How many of the challenge's runs the user has done: runs of its distance during it. */
    static int achieved(JsonObject c, String userId) {
        return qualifyingRuns(userId, str(c, "challenge_start_time"), millis(str(c, "challenge_end_time")),
                parseDouble(str(c, "challenge_mileage"))).size();
    }

    static List<Row> eventFinishers(JsonObject c) {
        List<Row> out = new ArrayList<>();
        for (Row s : db().all("challenge_signups", "challenge_id", str(c, "id"))) {
            if (achieved(c, s.s("user_id")) >= parseInt(str(c, "challenge_num"))) {
                out.add(db().user(s.s("user_id")));
            }
        }
        return out;
    }

    /** A challenge event as the challenge lists read it, with the viewer's sign-up and the countdown. */
    static JsonObject event(JsonObject c, String viewer) {
        String id = str(c, "id");
        String status = eventStatus(c);
        List<Row> signups = db().all("challenge_signups", "challenge_id", id);
        int free = db().all("challenge_signups", "challenge_id", id, "yajin", "0").size();
        int yajin = parseInt(str(c, "challenge_yajin"));
        int finished = eventFinishers(c).size();
        String next = "待报名".equals(status) ? str(c, "sign_start_time") : "报名中".equals(status)
                ? str(c, "sign_end_time") : "待开赛".equals(status) ? str(c, "challenge_start_time")
                : str(c, "challenge_end_time");
        long left = Math.max(0, millis(next) - System.currentTimeMillis());
        int money = yajin * signups.size();
        JsonObject j = o("id", id, "challenge_name", str(c, "challenge_name"),
                "challenge_type", str(c, "challenge_type"), "reward_type", str(c, "reward_type"),
                "challenge_photo", str(c, "challenge_photo"), "challenge_intro", str(c, "challenge_intro"),
                "sign_start_time", str(c, "sign_start_time"), "challenge_start_time", str(c, "challenge_start_time"),
                "challenge_end_time", str(c, "challenge_end_time"), "challenge_status", status,
                "sign_status", db().find("challenge_signups", "challenge_id", id, "user_id", viewer) == null ? "0" : "1",
                "challenge_yajin", String.valueOf(yajin), "challenge_money", String.valueOf(money),
                "reward_num", str(c, "reward_num"), "jiangpin_name", str(c, "jiangpin_name"),
                "register_num", String.valueOf(signups.size()), "finsh_num", String.valueOf(finished),
                "shouyi", yajin == 0 || finished == 0 ? "0%" : fmt(Math.round((money / (double) finished - yajin)
                        * 100.0 / yajin)) + "%",
                "days", String.valueOf(left / DAY), "hour", String.valueOf(left % DAY / 3600000),
                "minute", String.valueOf(left % 3600000 / 60000));
        j.addProperty("pay_num", signups.size() - free);
        j.addProperty("free_num", free);
        if (str(c, "jiangpin_img").isEmpty()) {
            j.add("jiangpin_img", JsonNull.INSTANCE);
        } else {
            j.addProperty("jiangpin_img", str(c, "jiangpin_img"));
        }
        return j;
    }

    /** {"list": [{"list": [the challenge for the user]}, {"list": [who finished it]}]}. */
    static String eventDetail(String userId, String id) {
        JsonObject c = eventOf(id);
        JsonArray head = new JsonArray();
        JsonArray done = new JsonArray();
        if (c != null) {
            double km = 0;
            for (Row run : qualifyingRuns(userId, str(c, "challenge_start_time"), millis(str(c, "challenge_end_time")), 0)) {
                km += run.d("mileage");
            }
            head.add(o("challenge_name", str(c, "challenge_name"), "start_time", str(c, "challenge_start_time"),
                    "end_time", str(c, "challenge_end_time"), "achieve", String.valueOf(achieved(c, userId)),
                    "is_sign", db().find("challenge_signups", "challenge_id", id, "user_id", userId) == null ? "0" : "1",
                    "photo", str(c, "challenge_photo"), "challenge_num", str(c, "challenge_num"),
                    "leijigongli", fmt(Math.round(km * 100) / 100.0), "challenge_mileage", str(c, "challenge_mileage"),
                    "challenge_city", str(c, "challenge_city")));
            for (Row u : eventFinishers(c)) {
                done.add(o("user_id", u.s("id"), "user_photo", u.s("user_photo"), "nickname", u.s("nickname")));
            }
        }
        JsonObject j = new JsonObject();
        j.add("list", lists(head, done));
        return j.toString();
    }

    /** Signs up for a challenge open for sign-up, paying its deposit in feibi; "0" when it can't. */
    static String signUpEvent(String userId, String id) {
        JsonObject c = eventOf(id);
        Row u = db().user(userId);
        if (c == null || u == null || !"报名中".equals(eventStatus(c))
                || db().find("challenge_signups", "challenge_id", id, "user_id", userId) != null) {
            return o("success", "0").toString();
        }
        int yajin = parseInt(str(c, "challenge_yajin"));
        if (u.i("fly_currency") < yajin) {
            return o("success", "0").toString();
        }
        u.put("fly_currency", String.valueOf(u.i("fly_currency") - yajin));
        db().insert("challenge_signups", "challenge_id", id, "user_id", userId, "yajin", String.valueOf(yajin));
        return o("success", "1").toString();
    }

    /**
     * Who finished the challenge, in the order they signed up, with their place and prize: the prize, else the
     * reward and the deposit back (reward type "1"), or an equal share of all deposits (reward type "0").
     */
    static String winners(String id, String pageNo) {
        JsonObject c = eventOf(id);
        List<JsonObject> all = new ArrayList<>();
        if (c != null) {
            List<Row> done = eventFinishers(c);
            int yajin = parseInt(str(c, "challenge_yajin"));
            int pool = yajin * db().all("challenge_signups", "challenge_id", id).size();
            String prize = !str(c, "jiangpin_name").isEmpty() ? str(c, "jiangpin_name")
                    : "1".equals(str(c, "reward_type")) ? (parseInt(str(c, "reward_num")) + yajin) + "飞币"
                    : done.isEmpty() ? "无奖" : fmt(Math.floor(pool * 100.0 / done.size()) / 100) + "飞币";
            for (int i = 0; i < done.size(); i++) {
                Row u = done.get(i);
                all.add(o("user_id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                        "num", String.valueOf(i + 1), "reward_name", prize));
            }
        }
        int no = Math.max(1, parseInt(pageNo));
        int pages = Math.max(1, (all.size() + 9) / 10);
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * 10; i < Math.min(all.size(), no * 10); i++) {
            list.add(all.get(i));
        }
        JsonObject j = o("pagenum", String.valueOf(no), "totlePage", String.valueOf(pages));
        j.add("list", list);
        return j.toString();
    }

    // ---------------------------------------------------------------- group activities

    /**
     * The group activities the user signed up for (the groups' tables runteam_activities and
     * runteam_activity_signups), ongoing or ended by their end time: {"list": [...]}.
     */
    static String myGroupActivities(String userId, boolean ended) {
        JsonArray a = new JsonArray();
        for (Row s : db().all("runteam_activity_signups", "user_id", userId)) {
            Row act = db().find("runteam_activities", "id", s.s("activity_id"));
            if (act == null) {
                continue;
            }
            String end = act.s("end_time").length() == 16 ? act.s("end_time") + ":00" : act.s("end_time");
            if ((System.currentTimeMillis() > millis(end)) == ended) {
                Row team = db().find("runteams", "id", act.s("team_id"));
                a.add(o("team_activity_id", act.s("id"), "active_cover", act.s("active_cover"),
                        "start_time", act.s("start_time"), "end_time", act.s("end_time"),
                        "activity_name", act.s("activity_name"), "runteam_name", team == null ? "" : team.s("runteam_name")));
            }
        }
        JsonObject j = new JsonObject();
        j.add("list", a);
        return j.toString();
    }

    // ---------------------------------------------------------------- helpers

    /** One page of ten as {"totlePage", "page_no", "total", "list"}. */
    static String pageObject(List<JsonObject> all, String pageNo) {
        int no = Math.max(1, parseInt(pageNo));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * 10; i < Math.min(all.size(), no * 10); i++) {
            list.add(all.get(i));
        }
        JsonObject j = new JsonObject();
        j.addProperty("totlePage", Math.max(1, (all.size() + 9) / 10));
        j.addProperty("page_no", no);
        j.addProperty("total", all.size());
        j.add("list", list);
        return j.toString();
    }

    static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }
}
