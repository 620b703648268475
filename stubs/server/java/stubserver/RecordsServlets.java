/*
 * Answers the app's run-record, statistics, best-result, calendar, leaderboard, medal and shoe
 * requests by switching on the servlet and op names. Each branch computes its figures from the
 * runs, shoes, shoe comment and vote rows kept in db() and from the medal and shoe catalogues,
 * then returns JSON text; handle returns null for any other request. amapTrack separately stores
 * uploaded AMap track points and returns them by tid and trid, sorted by locatetime and split into
 * pages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.envelope;
import static stubserver.Servlets.fmt;
import static stubserver.Servlets.lists;
import static stubserver.Servlets.o;
import static stubserver.Servlets.parseInt;
import static stubserver.Servlets.runs;
import static stubserver.Servlets.sum;

/**
 * The branches of the run records and achievements: records, statistics, best results, calendar, medals, leaderboards,
 * shoes, devices. Every figure is computed from the rows of table "runs" that the run upload stored.
 */
final class RecordsServlets {

    private RecordsServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            case "ar01216 sportRecordAll": // 跑步记录页头部: id
                return sportRecordAll(r.p(0));
            case "ar01216 recordTimeSearch": // 按月的跑步记录: id
                return recordMonths(r.p(0));
            case "ar01216 recordByTime": // 一个月的跑步记录: id, page, month
                return recordsOfMonth(r.p(0), r.p(1), r.p(2));
            case "ar01216 recordById": { // 一条跑步记录 (a friend's, from a post): viewer id, run id
                Row run = db().find("runs", "id", r.p(1));
                JsonArray a = new JsonArray();
                if (run != null) {
                    a.add(runJson(run));
                }
                return envelope("success", "0", "", a);
            }
            case "ar01216 runRecordStatistics": // 统计页头部: id, sport type
                return statistics(r.p(0), r.p(1));
            case "ar01216 statisticsTime": // 统计的时间段: id, period (1 week, 2 month, 3 year, 4 total), sport type
                return statisticsSlices(r.p(0), r.p(1), r.p(2));
            case "ar01216 statisticsDetails": // 一个时间段的图表: id, period, sport type, slice
                return statisticsDetails(r.p(0), r.p(1), r.p(2), r.p(3));
            case "memberC01178 jiludetails": { // 记录详情: owner id, run id
                Row run = db().find("runs", "id", r.p(1), "user_id", r.p(0));
                JsonArray a = new JsonArray();
                if (run != null) {
                    a.add(runJson(run));
                }
                return a.toString();
            }
            case "memberB run_record_delete": { // 删除记录: id, run id; only the owner's own run
                Row run = db().find("runs", "id", r.p(1), "user_id", r.p(0));
                if (run == null) {
                    return o("success", "0").toString();
                }
                db().table("runs").remove(run);
                db().user(r.p(0)).put("mileage", fmt(sum(runs(r.p(0), ""), "mileage")));
                return o("success", "1").toString();
            }
            case "ar running_record": // 聊天里发送跑步记录: id
                return runningRecord(r.p(0));
            case "memberC01178 fmcalendar": { // 飞秒日历: id, month yyyy-MM
                JsonArray a = new JsonArray();
                for (Row run : newestFirst(r.p(0), "")) {
                    if (day(run).startsWith(r.p(1))) {
                        JsonObject j = runJson(run);
                        a.add(o("id", run.s("id"), "time", run.s("duration"), "end_time", j.get("end_time").getAsString(),
                                "mileage", run.s("mileage"), "speed", run.s("speed")));
                    }
                }
                return a.toString();
            }
            case "ar01216 myMedal": { // 我的成就勋章 (grid of the held ones): id, kind
                JsonArray held = new JsonArray();
                for (JsonObject m : db().catalogue("medals", "kind", r.p(1))) {
                    if (holds(r.p(0), m)) {
                        held.add(o("id", Servlets.str(m, "id"), "picture", Servlets.str(m, "picture")));
                    }
                }
                JsonArray list = new JsonArray();
                JsonObject one = new JsonObject();
                one.add("list", held);
                list.add(one);
                return envelope("success", "0", "", list);
            }
            case "memberC01178 my_medals": // 我的活动勋章: id, kind
            case "memberC01178 his_medals": { // 他的勋章: his id, kind; "my" marks a held one
                JsonArray a = new JsonArray();
                for (JsonObject m : db().catalogue("medals", "kind", r.p(1))) {
                    boolean held = holds(r.p(0), m);
                    a.add(o("id", Servlets.str(m, "id"), "name", Servlets.str(m, "name"),
                            "plate_name", Servlets.str(m, "plate"),
                            "medal_photo", Servlets.str(m, held ? "picture" : "grey"),
                            "xunzhuanguishu", held ? "my" : ""));
                }
                return a.toString();
            }
            case "memberC01182 medalxiangqing": { // 勋章详情: medal id
                JsonArray a = new JsonArray();
                for (JsonObject m : db().catalogue("medals", "id", r.p(0))) {
                    a.add(o("name", Servlets.str(m, "name"), "medal_photo", Servlets.str(m, "picture"),
                            "statement", Servlets.str(m, "statement")));
                }
                return a.toString();
            }
            case "memberC01178 friendrank": // 好友排行: id, period (今天, 本周, 本月)
                return friendRank(r.p(0), r.p(1));
            case "memberC01178 friendrankbenzhou": // 好友本周排行: id
                return friendRank(r.p(0), "本周");
            case "memberC01178 citywiderun": // 同城跑友: id
                return sameCity(r.p(0));
            case "memberB shoelabel_search": { // 热门品牌: id; the catalogue's brands as "a,b,c"
                List<String> brands = new ArrayList<>();
                for (JsonElement e : db().catalogue("shoes")) {
                    String b = Servlets.str(e.getAsJsonObject(), "brand");
                    if (!brands.contains(b)) {
                        brands.add(b);
                    }
                }
                return o("success", String.join(",", brands)).toString();
            }
            case "memberC01182 sousuopaoxie": // 搜索跑鞋: text, page (rows, then the paging object)
                return Servlets.page(models(r.p(0)), r.p(1));
            case "memberA01165 brand_shoes_search": // 品牌的跑鞋: brand or text, page
                return pageEnvelope(models(r.p(0)), r.p(1));
            case "memberB shoes_label_search": { // 鞋款标签: model id
                JsonArray a = new JsonArray();
                for (JsonObject m : db().catalogue("shoes", "id", r.p(0))) {
                    for (String label : Servlets.str(m, "labels").split(",")) {
                        a.add(o("id", Servlets.str(m, "id"), "shoe_label", label));
                    }
                }
                return a.toString();
            }
            case "ar1196 runfriend_comment": { // 鞋款详情: model id, viewer id
                JsonArray a = new JsonArray();
                for (JsonObject m : db().catalogue("shoes", "id", r.p(0))) {
                    JsonObject j = model(m);
                    j.addProperty("is_my", db().find("shoes", "model_id", r.p(0), "user_id", r.p(1)) == null ? "0" : "1");
                    j.addProperty("shoes_id", Servlets.str(m, "id"));
                    a.add(j);
                }
                return a.toString();
            }
            case "ar1196 runfriend_comment_list": { // 鞋款评论: model id, viewer id; newest first
                JsonArray a = new JsonArray();
                List<Row> comments = db().all("shoe_comments", "model_id", r.p(0));
                for (int i = comments.size() - 1; i >= 0; i--) {
                    Row c = comments.get(i);
                    Row u = db().user(c.s("user_id"));
                    Row vote = db().find("shoe_comment_votes", "comment_id", c.s("id"), "user_id", r.p(1));
                    a.add(o("nickname", u == null ? "" : u.s("nickname"), "time", c.s("time"), "title", c.s("title"),
                            "user_photo", u == null ? "" : u.s("user_photo"), "comment_level", c.s("level"),
                            "comment_id", c.s("id"), "is_like", vote == null ? "no" : "yes",
                            "is_dislike", vote == null ? "" : vote.s("bad"),
                            "good_number", String.valueOf(db().all("shoe_comment_votes", "comment_id", c.s("id"), "bad", "0").size()),
                            "bad_number", String.valueOf(db().all("shoe_comment_votes", "comment_id", c.s("id"), "bad", "1").size())));
                }
                return a.toString();
            }
            case "ar1196 comment_star": { // 评价跑鞋: id, stars, text, model id
                boolean ok = db().user(r.p(0)) != null && !db().catalogue("shoes", "id", r.p(3)).isEmpty()
                        && Servlets.parseDouble(r.p(1)) > 0;
                if (ok) {
                    db().insert("shoe_comments", "model_id", r.p(3), "user_id", r.p(0), "level", fmt(Servlets.parseDouble(r.p(1))),
                            "title", r.p(2));
                }
                return o("success", ok ? "1" : "0").toString();
            }
            case "memberB running_shoes_comments_praise": { // 好评/差评一条评价: id, comment id, 0 good / 1 bad
                Row c = db().find("shoe_comments", "id", r.p(1));
                if (c == null || db().user(r.p(0)) == null) {
                    return o("success", "0").toString();
                }
                if (db().find("blacklist", "user_id", r.p(0), "black_id", c.s("user_id")) != null
                        || db().find("blacklist", "user_id", c.s("user_id"), "black_id", r.p(0)) != null) {
                    return o("success", "3").toString();
                }
                if (db().find("shoe_comment_votes", "comment_id", r.p(1), "user_id", r.p(0)) != null) {
                    return o("success", "2").toString();
                }
                db().insert("shoe_comment_votes", "comment_id", r.p(1), "user_id", r.p(0), "bad", "1".equals(r.p(2)) ? "1" : "0");
                return o("success", "1").toString();
            }
            case "memberB98 add_my_running_shoes": { // 添加这款跑鞋: id, model id; "0" when already added
                List<JsonObject> m = db().catalogue("shoes", "id", r.p(1));
                if (db().user(r.p(0)) == null || m.isEmpty() || db().find("shoes", "model_id", r.p(1), "user_id", r.p(0)) != null) {
                    return o("success", "0").toString();
                }
                db().insert("shoes", "user_id", r.p(0), "model_id", r.p(1), "name", Servlets.str(m.get(0), "name"),
                        "brand", Servlets.str(m.get(0), "brand"), "photo", Servlets.str(m.get(0), "photo"), "notes", "",
                        "retire", "0", "size", "", "base_km", "0");
                return o("success", "1").toString();
            }
            case "memberC01182 tianjiapaoxie": { // 自定义跑鞋: id, name, notes
                if (db().user(r.p(0)) == null || r.p(1).isEmpty()) {
                    return o("success", "添加失败").toString();
                }
                db().insert("shoes", "user_id", r.p(0), "model_id", "", "name", r.p(1), "brand", "", "photo", "",
                        "notes", r.p(2), "retire", "0", "size", "", "base_km", "0");
                return o("success", "添加成功").toString();
            }
            case "memberC01178 myshoes": { // 我的跑鞋: id
                JsonArray a = new JsonArray();
                for (Row shoe : db().all("shoes", "user_id", r.p(0))) {
                    a.add(o("id", shoe.s("id"), "my_id", shoe.s("id"), "length", fmt(shoeKm(shoe)),
                            "shoe_photo", shoe.s("photo"), "shoe_brands", shoe.s("brand"), "shone_name", shoe.s("name")));
                }
                return a.toString();
            }
            case "ar1196 my_run_shoes": { // 跑鞋详情: my shoe id
                Row shoe = db().find("shoes", "id", r.p(0));
                JsonArray a = new JsonArray();
                if (shoe != null) {
                    a.add(o("shoes_id", shoe.s("model_id"), "length", fmt(shoeKm(shoe)), "shoe_photo", shoe.s("photo"),
                            "shoe_branks", shoe.s("brand"), "shone_name", shoe.s("name"), "runshoes_notes", shoe.s("notes"),
                            "retire", shoe.s("retire"), "shoes_size", shoe.s("size")));
                }
                return a.toString();
            }
            case "ar1196 update_retire": // 标注/取消退役: my shoe id
                return shoeSet(r.p(0), "retire", "1".equals(db().find("shoes", "id", r.p(0)) == null ? ""
                        : db().find("shoes", "id", r.p(0)).s("retire")) ? "0" : "1");
            case "ar1196 runshoes_notes": // 备注: text, my shoe id
                return shoeSet(r.p(1), "notes", r.p(0));
            case "memberB shoes_size_submit": // 鞋码: my shoe id, size
                return shoeSet(r.p(0), "size", r.p(1));
            case "ar1196 update_mileage": { // 修改里程: km, my shoe id; the runs made with it stay counted
                Row shoe = db().find("shoes", "id", r.p(1));
                if (shoe == null || !r.p(0).trim().matches("\\d+(\\.\\d+)?")) {
                    return o("success", "0").toString();
                }
                shoe.put("base_km", fmt(Servlets.parseDouble(r.p(0)) - sum(shoeRuns(shoe), "mileage")));
                return o("success", "1").toString();
            }
            case "ar1196 delete_myshoes": { // 删除跑鞋: my shoe id
                Row shoe = db().find("shoes", "id", r.p(0));
                if (shoe == null) {
                    return o("success", "0").toString();
                }
                db().table("shoes").remove(shoe);
                return o("success", "1").toString();
            }
            case "memberHZ01165 mod_run_shones": { // 这次跑步穿的跑鞋: id, run id, my shoe id
                Row run = db().find("runs", "id", r.p(1), "user_id", r.p(0));
                boolean ok = run != null && db().find("shoes", "id", r.p(2), "user_id", r.p(0)) != null;
                if (ok) {
                    run.put("shoe_id", r.p(2));
                }
                return o("success", ok ? "1" : "0").toString();
            }
            case "memberC01178 runshoescourse": // 跑鞋使用记录: my shoe id ("0": every shoe), id
                return shoeCourse(r.p(0), r.p(1));
            case "memberB mybestgrade": // 最佳成绩: id (跑步, all years); or id, sport type, year (query key m2)
                return r.query.containsKey("m2") ? bests(r.p(0), r.p(1), r.p(2)).toString()
                        : bests(r.p(0), "2", "").toString();
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- runs

    /** A user's runs of one sport ("" for all), newest first. */
    static List<Row> newestFirst(String userId, String sportType) {
        List<Row> list = new ArrayList<>(runs(userId, sportType));
        Collections.sort(list, new Comparator<Row>() {
            public int compare(Row a, Row b) {
                return start(b).compareTo(start(a));
            }
        });
        return list;
    }

    /** When the run started, "yyyy-MM-dd HH:mm:ss" (the upload time when the app sent none). */
    static String start(Row run) {
        return run.s("start_time").length() >= 10 ? run.s("start_time") : run.s("time");
    }

    static String day(Row run) {
        return start(run).substring(0, 10);
    }

    /** The record type the records screen counts: 户外跑, 室内跑, 健走户外, 健走室内, 骑行. */
    static String typeName(Row run) {
        boolean indoor = "室内".equals(run.s("run_type"));
        switch (run.s("sport_type")) {
            case "1":
                return indoor ? "健走室内" : "健走户外";
            case "3":
                return "骑行";
            default:
                return indoor ? "室内跑" : "户外跑";
        }
    }

    /** Seconds a kilometre as the app shows a pace: 5'30''. */
    static String pace(double seconds, double km) {
        long s = km <= 0 ? 0 : Math.round(seconds / km);
        return String.format(Locale.ROOT, "%02d'%02d''", s / 60, s % 60);
    }

    static String clock(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Feibi a run earned: one a whole kilometre, as the upload pays it. */
    static int feibi(Row run) {
        return (int) run.d("mileage");
    }

    /** One run in the keys the record beans read (Bean_RunRecord_01205, Bean_jilvxiangqing, Bean_paobujilv). */
    static JsonObject runJson(Row run) {
        Row u = db().user(run.s("user_id"));
        Row shoe = run.s("shoe_id").isEmpty() ? null : db().find("shoes", "id", run.s("shoe_id"));
        String end = run.s("end_time").length() >= 10 ? run.s("end_time") : start(run);
        JsonObject j = o("id", run.s("id"), "user_id", run.s("user_id"), "type", typeName(run),
                "run_type", run.s("run_type"), "run_kind", run.s("run_choose"), "type_id", "",
                "time", run.s("duration"), "run_consume", run.s("kaluli"), "mileage", run.s("mileage"),
                "datatime", day(run), "start_time", start(run), "end_time", end, "end_time1", end,
                "run_speed_allocation", run.s("speed"), "average_speed", pace(run.d("time_used"), run.d("mileage")),
                "run_num", run.s("step"), "run_photo", run.s("photo"), "weather", run.s("weather"),
                "track_id", run.s("track_id").isEmpty() ? "0" : run.s("track_id"), "run_climb", "",
                "run_hz", "", "run_max_hrrest", "", "run_pj_hrrest", "", "run_min_hrrest", "",
                "shoes_id", run.s("shoe_id"), "shone_name", shoe == null ? "" : shoe.s("name"),
                "shoe_photo", shoe == null ? "" : shoe.s("photo"), "fly_num", String.valueOf(feibi(run)),
                "power_num", String.valueOf(feibi(run) * 10), "address", run.s("address"),
                "nickname", u == null ? "" : u.s("nickname"), "user_photo", u == null ? "" : u.s("user_photo"));
        j.addProperty("sport_type", parseInt(run.s("sport_type")));
        j.addProperty("time_int", run.i("time_used"));
        j.addProperty("smile", parseInt(run.s("smile")));
        j.addProperty("pk_state", 0);
        j.addProperty("finsh_num", 0);
        j.addProperty("speed", Math.round(Servlets.parseDouble(run.s("velocity"))));
        return j;
    }

    // ---------------------------------------------------------------- records and statistics

    private static String sportRecordAll(String userId) {
        Row u = db().user(userId);
        List<Row> all = runs(userId, "");
        double km = sum(all, "mileage");
        double seconds = sum(all, "time_used");
        int feibi = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Row run : all) {
            feibi += feibi(run);
            Integer c = counts.get(typeName(run));
            counts.put(typeName(run), c == null ? 1 : c + 1);
        }
        JsonObject totals = o("all_mileage", fmt(km), "zongshichang", fmt(Math.round(seconds / 36) / 100.0),
                "consume", String.valueOf(Math.round(sum(all, "kaluli"))),
                "paoliang", fmt(all.isEmpty() ? 0 : Math.round(km / all.size() * 100) / 100.0),
                "peisu", pace(seconds, km), "power_rating", u == null ? "" : u.s("power_rating"));
        totals.addProperty("feibi", feibi);
        // no branch keeps the outcome of PKs and energy scrolls yet: none won, none lost
        for (String k : new String[]{"pbwin", "pbfail", "jzwin", "jzfail"}) {
            totals.addProperty(k, 0);
        }
        JsonArray countList = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject c = o("type", e.getKey());
            c.addProperty("cishu", e.getValue());
            countList.add(c);
        }
        return envelope("success", "0", "", lists(one(totals), countList));
    }

    private static JsonArray one(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** The months with runs, newest first, grouped by year; each year's msg is its number of runs. */
    private static String recordMonths(String userId) {
        Map<String, List<Row>> months = new LinkedHashMap<>();
        for (Row run : newestFirst(userId, "")) {
            String month = day(run).substring(0, 7);
            if (!months.containsKey(month)) {
                months.put(month, new ArrayList<Row>());
            }
            months.get(month).add(run);
        }
        JsonArray years = new JsonArray();
        JsonObject year = null;
        int count = 0;
        for (Map.Entry<String, List<Row>> m : months.entrySet()) {
            String y = m.getKey().substring(0, 4);
            if (year == null || !y.equals(year.get("year").getAsString())) {
                year = o("year", y);
                year.add("list", new JsonArray());
                years.add(year);
                count = 0;
            }
            count += m.getValue().size();
            year.addProperty("msg", count);
            JsonObject month = o("month", m.getKey(), "mileage", fmt(sum(m.getValue(), "mileage")),
                    "kaluli", fmt(sum(m.getValue(), "kaluli")));
            month.addProperty("year", parseInt(y));
            year.getAsJsonArray("list").add(month);
        }
        return envelope("success", "0", "", years);
    }

    private static String recordsOfMonth(String userId, String pageNo, String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (Row run : newestFirst(userId, "")) {
            if (day(run).startsWith(month)) {
                rows.add(runJson(run));
            }
        }
        return pageEnvelope(rows, pageNo);
    }

    /** One page of rows in the MVP envelope, with page_no and totlePage as RunRecordModel reads them. */
    static String pageEnvelope(List<JsonObject> rows, String pageNo) {
        int no = Math.max(1, parseInt(pageNo));
        int pages = Math.max(1, (rows.size() + 9) / 10);
        JsonArray a = new JsonArray();
        for (int i = (no - 1) * 10; i < Math.min(rows.size(), no * 10); i++) {
            a.add(rows.get(i));
        }
        JsonObject j = o("result", "success", "res_code", "0", "msg", "");
        j.addProperty("page_no", no);
        j.addProperty("totlePage", pages);
        j.addProperty("total", rows.size());
        j.add("list", a);
        return j.toString();
    }

    private static String statistics(String userId, String sportType) {
        List<Row> all = runs(userId, sportType);
        double km = sum(all, "mileage");
        double seconds = sum(all, "time_used");
        JsonArray list = new JsonArray();
        list.add(o("shichang", fmt(Math.round(seconds / 36) / 100.0), "kaluli", fmt(sum(all, "kaluli")),
                "pjpaoliang", fmt(all.isEmpty() ? 0 : Math.round(km / all.size() * 100) / 100.0),
                "peisu", pace(seconds, km), "paoliang", fmt(km)));
        return envelope("success", "0", "", list);
    }

    /** The first day of the slice of a period a day falls in: its week's Monday, its month, its year, or "all". */
    private static String sliceOf(String period, String day) {
        switch (period) {
            case "1": {
                Calendar c = calendar(day);
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                return format(c, "yyyy-MM-dd");
            }
            case "2":
                return day.substring(0, 7);
            case "3":
                return day.substring(0, 4);
            default:
                return "all";
        }
    }

    private static String sliceName(String period, String slice) {
        switch (period) {
            case "1": {
                Calendar c = calendar(slice);
                String from = format(c, "yyyy年M月d日");
                c.add(Calendar.DAY_OF_MONTH, 6);
                return from + "-" + format(c, "M月d日");
            }
            case "2":
                return slice.substring(0, 4) + "年" + parseInt(slice.substring(5, 7)) + "月";
            case "3":
                return slice + "年";
            default:
                return "总计";
        }
    }

    /** The slices of a period that hold runs of the sport, newest first. */
    private static String statisticsSlices(String userId, String period, String sportType) {
        List<String> slices = new ArrayList<>();
        for (Row run : newestFirst(userId, sportType)) {
            String s = sliceOf(period, day(run));
            if (!slices.contains(s)) {
                slices.add(s);
            }
        }
        JsonArray list = new JsonArray();
        for (String s : slices) {
            list.add(o("time_name", sliceName(period, s), "type", s));
        }
        return envelope("success", "0", "", list);
    }

    /** The totals of one slice and its bars: a day each of a week or month, a month each of a year, a year each. */
    private static String statisticsDetails(String userId, String period, String sportType, String slice) {
        List<Row> in = new ArrayList<>();
        List<Row> all = runs(userId, sportType);
        for (Row run : all) {
            if (sliceOf(period, day(run)).equals(slice)) {
                in.add(run);
            }
        }
        double km = sum(in, "mileage");
        double seconds = sum(in, "time_used");
        JsonObject totals = o("shichang", clock((long) seconds), "mileage", fmt(km), "peisu", pace(seconds, km),
                "kaluli", fmt(sum(in, "kaluli")), "pjsudu", fmt(seconds <= 0 ? 0 : Math.round(km / (seconds / 3600) * 100) / 100.0));
        List<String> bars = new ArrayList<>();
        if ("1".equals(period) || "2".equals(period)) {
            Calendar c = calendar("1".equals(period) ? slice : slice + "-01");
            int days = "1".equals(period) ? 7 : c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < days; i++) {
                bars.add(format(c, "yyyy-MM-dd"));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else if ("3".equals(period)) {
            for (int m = 1; m <= 12; m++) {
                bars.add(String.format(Locale.ROOT, "%s-%02d", slice, m));
            }
        } else {
            int first = 9999;
            int last = 0;
            for (Row run : in) {
                first = Math.min(first, parseInt(day(run).substring(0, 4)));
                last = Math.max(last, parseInt(day(run).substring(0, 4)));
            }
            for (int y = first; y <= last; y++) {
                bars.add(y + "年");
            }
        }
        JsonArray barList = new JsonArray();
        for (String bar : bars) {
            String prefix = bar.endsWith("年") ? bar.substring(0, 4) : bar;
            List<Row> on = new ArrayList<>();
            for (Row run : in) {
                if (day(run).startsWith(prefix)) {
                    on.add(run);
                }
            }
            barList.add(o("date", bar, "mileage", fmt(sum(on, "mileage"))));
        }
        return envelope("success", "0", "", lists(one(totals), barList));
    }

    /**
     * The runs as the chat's run-record list reads them, newest first: each month's first run has month_sta "1",
     * the first run names all the months (yuefen ",2030年2月,2030年1月").
     */
    private static String runningRecord(String userId) {
        List<Row> all = newestFirst(userId, "");
        StringBuilder months = new StringBuilder();
        String last = "";
        for (Row run : all) {
            String m = monthName(run);
            if (!m.equals(last)) {
                months.append(',').append(m);
                last = m;
            }
        }
        JsonArray a = new JsonArray();
        last = "";
        for (Row run : all) {
            String m = monthName(run);
            List<Row> ofMonth = new ArrayList<>();
            for (Row other : all) {
                if (monthName(other).equals(m)) {
                    ofMonth.add(other);
                }
            }
            JsonObject j = runJson(run);
            j.addProperty("speed", fmt(Servlets.parseDouble(run.s("velocity"))));
            j.addProperty("time_int", run.s("time_used"));
            j.addProperty("yuefen", a.size() == 0 ? months.toString() : "");
            j.addProperty("yuefens", m);
            j.addProperty("month_sta", m.equals(last) ? "0" : "1");
            j.addProperty("mon_con", String.valueOf(ofMonth.size()));
            j.addProperty("sum_mil", run.s("mileage"));
            j.addProperty("target_mileage", run.s("choose_value"));
            j.addProperty("target_time", "");
            last = m;
            a.add(j);
        }
        return a.toString();
    }

    private static String monthName(Row run) {
        return day(run).substring(0, 4) + "年" + parseInt(day(run).substring(5, 7)) + "月";
    }

    // ---------------------------------------------------------------- best results

    /**
     * The best results of a sport in a year ("" for every year): farthest, longest, then the fastest pace (跑步:
     * also the fastest 5 km, 10 km, half and full marathon, at the pace of a run at least that long), the most steps
     * (健走) or the highest speed (骑行). A result no run reaches has id 0 and no value.
     */
    private static JsonArray bests(String userId, String sportType, String year) {
        List<Row> in = new ArrayList<>();
        for (Row run : runs(userId, sportType)) {
            if (day(run).startsWith(year)) {
                in.add(run);
            }
        }
        JsonArray a = new JsonArray();
        a.add(best(in, "最远距离", "公里", "mileage", 0));
        a.add(best(in, "最长时间", "", "time_used", 0));
        if ("2".equals(sportType)) {
            a.add(best(in, "最快配速", "/公里", "pace", 0));
            a.add(best(in, "5公里", "用时", "pace", 5));
            a.add(best(in, "10公里", "用时", "pace", 10));
            a.add(best(in, "半程马拉松", "用时", "pace", 21.0975));
            a.add(best(in, "全程马拉松", "用时", "pace", 42.195));
        } else if ("1".equals(sportType)) {
            a.add(best(in, "最快配速", "/公里", "pace", 0));
            a.add(best(in, "最多步数", "步", "step", 0));
        } else {
            a.add(best(in, "最快速度", "公里/时", "velocity", 0));
        }
        return a;
    }

    /** The run with the highest value of a column (for "pace" the lowest seconds a km) among runs at least km long. */
    private static JsonObject best(List<Row> runs, String type, String unit, String column, double km) {
        Row best = null;
        double bestValue = 0;
        for (Row run : runs) {
            if (run.d("mileage") <= 0 || run.d("mileage") < km) {
                continue;
            }
            double v = "pace".equals(column) ? -run.d("time_used") / run.d("mileage") : run.d(column);
            if (best == null || v > bestValue) {
                best = run;
                bestValue = v;
            }
        }
        String value = "";
        if (best == null) {
            value = "";
        } else if ("pace".equals(column)) {
            value = km > 0 ? clock(Math.round(-bestValue * km)) : pace(best.d("time_used"), best.d("mileage"));
        } else if ("time_used".equals(column)) {
            value = best.s("duration");
        } else {
            value = fmt(bestValue);
        }
        return o("id", best == null ? "0" : best.s("id"), "type", type, "unit", unit, "best", value,
                "end_time", best == null ? "" : day(best));
    }

    // ---------------------------------------------------------------- leaderboards

    /** The first day of a period as a day text: 今天 today, 本周 this week's Monday, 本月 the 1st, else every day. */
    static String periodStart(String period) {
        Calendar c = Calendar.getInstance();
        switch (period) {
            case "今天":
                break;
            case "本周":
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                break;
            case "本月":
                c.set(Calendar.DAY_OF_MONTH, 1);
                break;
            default:
                return "";
        }
        return format(c, "yyyy-MM-dd");
    }

    /** A user's km over the runs from a day on (up to today). */
    static double kmSince(String userId, String from) {
        String today = format(Calendar.getInstance(), "yyyy-MM-dd");
        double km = 0;
        for (Row run : runs(userId, "")) {
            if (day(run).compareTo(from) >= 0 && day(run).compareTo(today) <= 0) {
                km += run.d("mileage");
            }
        }
        return km;
    }

    /** The user and the friends who ran in the period, most km first. */
    private static String friendRank(String userId, String period) {
        List<String> who = Servlets.friendIds(userId);
        who.add(0, userId);
        final Map<String, Double> km = new LinkedHashMap<>();
        for (String id : who) {
            double d = kmSince(id, periodStart(period));
            if (d > 0 && db().user(id) != null) {
                km.put(id, d);
            }
        }
        List<String> ranked = new ArrayList<>(km.keySet());
        Collections.sort(ranked, new Comparator<String>() {
            public int compare(String a, String b) {
                return Double.compare(km.get(b), km.get(a));
            }
        });
        JsonArray a = new JsonArray();
        for (String id : ranked) {
            Row u = db().user(id);
            a.add(o("id", id, "nickname", u.s("nickname"), "user_photo", u.s("user_photo"), "site", u.s("site"),
                    "totalmileage", fmt(Math.round(km.get(id) * 100) / 100.0)));
        }
        return a.toString();
    }

    /** The runners of the user's city (site), most km run first, with their distance from the user. */
    private static String sameCity(String userId) {
        final Row me = db().user(userId);
        JsonArray a = new JsonArray();
        if (me == null || me.s("site").isEmpty()) {
            return a.toString();
        }
        List<Row> city = new ArrayList<>(db().all("users", "site", me.s("site")));
        Collections.sort(city, new Comparator<Row>() {
            public int compare(Row x, Row y) {
                return Double.compare(sum(runs(y.s("id"), ""), "mileage"), sum(runs(x.s("id"), ""), "mileage"));
            }
        });
        for (Row u : city) {
            a.add(o("id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                    "lastlandingtime", u.s("lastlandingtime"), "site", u.s("site"),
                    "mileage", fmt(sum(runs(u.s("id"), ""), "mileage")), "juli", fmt(Math.round(
                            kmBetween(me.d("user_latitude"), me.d("user_longitude"), u.d("user_latitude"),
                                    u.d("user_longitude")) * 100) / 100.0)));
        }
        return a.toString();
    }

    /** Great-circle distance in km. */
    static double kmBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- shoes

    /** The runs made with one of the user's shoes. */
    static List<Row> shoeRuns(Row shoe) {
        return db().all("runs", "user_id", shoe.s("user_id"), "shoe_id", shoe.s("id"));
    }

    /** A shoe's km: what the user set (or 0) and every run made with it since. */
    static double shoeKm(Row shoe) {
        return Math.round((shoe.d("base_km") + sum(shoeRuns(shoe), "mileage")) * 100) / 100.0;
    }

    private static String shoeSet(String shoeId, String column, String value) {
        Row shoe = db().find("shoes", "id", shoeId);
        if (shoe == null) {
            return o("success", "0").toString();
        }
        shoe.put(column, value);
        return o("success", "1").toString();
    }

    /** A catalogue model with its owners and reviews, in the keys the shoe lists read. */
    static JsonObject model(JsonObject m) {
        String id = Servlets.str(m, "id");
        List<Row> comments = db().all("shoe_comments", "model_id", id);
        return o("id", id, "shoe_photo", Servlets.str(m, "photo"), "shone_name", Servlets.str(m, "name"),
                "shoe_brands", Servlets.str(m, "brand"), "type", Servlets.str(m, "type"),
                "shoe_label", Servlets.str(m, "labels"), "shoe_state", Servlets.str(m, "state"),
                "user_number", String.valueOf(db().all("shoes", "model_id", id).size()),
                "comment_number", String.valueOf(comments.size()),
                "comment_level", comments.isEmpty() ? "0" : fmt(Math.round(sum(comments, "level") / comments.size() * 10) / 10.0));
    }

    /** The catalogue models whose brand, name or labels hold the text. */
    static List<JsonObject> models(String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db().catalogue("shoes")) {
            JsonObject m = e.getAsJsonObject();
            if ((Servlets.str(m, "brand") + " " + Servlets.str(m, "name") + " " + Servlets.str(m, "labels")).contains(text.trim())) {
                out.add(model(m));
            }
        }
        return out;
    }

    /** The runs made with a shoe ("0": with any of the user's shoes), newest first, each month headed by its km and count. */
    private static String shoeCourse(String shoeId, String userId) {
        List<Row> runs = new ArrayList<>();
        for (Row run : newestFirst(userId, "")) {
            if ("0".equals(shoeId) || shoeId.isEmpty() ? !run.s("shoe_id").isEmpty() : shoeId.equals(run.s("shoe_id"))) {
                runs.add(run);
            }
        }
        JsonArray a = new JsonArray();
        String last = "";
        for (Row run : runs) {
            String month = day(run).substring(0, 7);
            List<Row> ofMonth = new ArrayList<>();
            for (Row other : runs) {
                if (day(other).startsWith(month)) {
                    ofMonth.add(other);
                }
            }
            a.add(o("end_time", runJson(run).get("end_time").getAsString(), "time", run.s("duration"),
                    "mileage", run.s("mileage"), "xianoryin", month.equals(last) ? "0" : "1",
                    "total_mile", fmt(sum(ofMonth, "mileage")), "record", String.valueOf(ofMonth.size())));
            last = month;
        }
        return a.toString();
    }

    // ---------------------------------------------------------------- medals

    /**
     * Whether a user's runs meet a medal's rule: of its sport ("" any) and between its from and to days when it
     * names them, one run at least value km (single_km), value km in all (total_km), or value runs (count).
     */
    static boolean holds(String userId, JsonObject medal) {
        String from = Servlets.str(medal, "from");
        String to = Servlets.str(medal, "to");
        List<Row> in = new ArrayList<>();
        for (Row run : runs(userId, Servlets.str(medal, "sport"))) {
            if ((from.isEmpty() || day(run).compareTo(from) >= 0) && (to.isEmpty() || day(run).compareTo(to) <= 0)) {
                in.add(run);
            }
        }
        double value = medal.get("value").getAsDouble();
        switch (Servlets.str(medal, "rule")) {
            case "single_km":
                for (Row run : in) {
                    if (run.d("mileage") >= value) {
                        return true;
                    }
                }
                return false;
            case "total_km":
                return sum(in, "mileage") >= value;
            default:
                return in.size() >= value;
        }
    }

    // ---------------------------------------------------------------- tracks

    /**
     * The AMap track web API (tsapi.amap.com, sid/tid/trid as the AMap track client hands them out): the run screens
     * post a track's points, the replay screens read them back a page at a time, in the order they were located.
     * Null for any other AMap request.
     */
    static String amapTrack(Req r) {
        // Points are stored and looked up only by tid and trid; the key and sid are never read,
        // whereas the AMap track service checks the key and the service id on each request.
        if (r.path.endsWith("/v1/track/point/upload")) {
            String tid = r.form.containsKey("tid") ? r.form.get("tid") : "";
            String trid = r.form.containsKey("trid") ? r.form.get("trid") : "";
            String points = r.form.containsKey("points") ? r.form.get("points") : "[]";
            for (JsonElement p : new JsonParser().parse(points).getAsJsonArray()) {
                db().insert("track_points", "tid", tid, "trid", trid,
                        "locatetime", p.getAsJsonObject().get("locatetime").getAsString(), "point", p.toString());
            }
            return amapReply(10000, "OK", new JsonObject());
        }
        if (r.path.endsWith("/v1/track/terminal/trsearch")) {
            // Of the trsearch parameters, only tid, trid, page and pagesize are read. The
            // starttime, endtime and correction options that AMap accepts are ignored here, so the
            // whole stored track comes back exactly as it was uploaded.
            List<Row> rows = new ArrayList<>(db().all("track_points", "tid", r.q("tid"), "trid", r.q("trid")));
            JsonObject data = new JsonObject();
            JsonArray tracks = new JsonArray();
            data.add("tracks", tracks);
            if (rows.isEmpty()) {
                data.addProperty("counts", 0);
                return amapReply(20009, "TRACK_NOT_EXIST", data);
            }
            Collections.sort(rows, new Comparator<Row>() {
                public int compare(Row a, Row b) {
                    return Long.compare(Long.parseLong(a.s("locatetime")), Long.parseLong(b.s("locatetime")));
                }
            });
            int size = Math.max(1, parseInt(r.q("pagesize")));
            int page = Math.max(1, parseInt(r.q("page")));
            JsonArray points = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                points.add(new JsonParser().parse(rows.get(i).s("point")));
            }
            // The track object holds only trid, counts, time and points, with no distance field,
            // unlike the track objects in AMap's trsearch reply, which carry one.
            JsonObject track = new JsonObject();
            track.addProperty("trid", Long.parseLong(r.q("trid")));
            track.addProperty("counts", rows.size());
            track.addProperty("time", Long.parseLong(rows.get(rows.size() - 1).s("locatetime"))
                    - Long.parseLong(rows.get(0).s("locatetime")));
            track.add("points", points);
            tracks.add(track);
            data.addProperty("counts", 1);
            return amapReply(10000, "OK", data);
        }
        return null;
    }

    private static String amapReply(int code, String msg, JsonObject data) {
        JsonObject j = o("errmsg", msg, "errdetail", "");
        j.addProperty("errcode", code);
        j.add("data", data);
        return j.toString();
    }

    // ---------------------------------------------------------------- dates

    static Calendar calendar(String day) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (ParseException e) {
            throw new IllegalArgumentException(day, e);
        }
        return c;
    }

    static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }
}
