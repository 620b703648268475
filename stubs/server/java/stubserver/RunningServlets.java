package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

/**
 * The branches of the running jobs: the run tab, check-in, run settings, the run upload, live room and sharing.
 * A stored run is a row of the table "runs" (user_id, sport_type, mileage in km, time_used in seconds, kaluli, step,
 * speed as the pace text, start_time, end_time, ...), which records, groups, challenges and levels read.
 */
final class RunningServlets {

    private RunningServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            case "ar running_mess": // 上传跑步数据, the 17 values of Activity_AfterRun_Share_01205.getParams_2
                return runningMess(r);
            case "ar01216 runInfoSearch": // 跑步信息: id, sport type; history pace and the latest run's PK
                return runInfo(r.p(0), r.p(1));
            case "memberHZ01165 sign_in": // 签到: id
                return signIn(r.p(0));
            case "memberHZ01165 sign_in_search": // 签到日历: id
                return signInCalendar(r.p(0));
            default:
                return null;
        }
    }

    /**
     * Stores the run: user id, start, end, duration (HH:mm:ss), distance (km), run type title, pace, steps, speed,
     * track id, chosen target type and value, sport type, address, weather, calories, picture. The reward is one
     * feibi and ten power points a whole kilometre.
     */
    private static String runningMess(Req r) {
        Row u = Servlets.db().user(r.p(0));
        if (u == null) {
            return Servlets.o("success", "0").toString();
        }
        double km = Servlets.parseDouble(r.p(4));
        Row run = Servlets.db().insert("runs", "user_id", u.s("id"), "start_time", r.p(1), "end_time", r.p(2),
                "duration", r.p(3), "mileage", Servlets.fmt(Math.round(km * 100) / 100.0),
                "time_used", String.valueOf(seconds(r.p(3))), "run_type", r.p(5), "speed", r.p(6), "step", r.p(7),
                "velocity", r.p(8), "track_id", r.p(9), "run_choose", r.p(10), "choose_value", r.p(11),
                "sport_type", r.p(12), "address", r.p(13), "weather", r.p(14),
                "kaluli", Servlets.fmt(Math.round(Servlets.parseDouble(r.p(15)))), "photo", r.p(16), "smile", "0",
                "shoe_id", "");
        int fly = (int) km;
        int power = fly * 10;
        pk(u, run);
        u.put("fly_currency", String.valueOf(u.i("fly_currency") + fly));
        u.put("power_num", String.valueOf(u.i("power_num") + power));
        u.put("mileage", Servlets.fmt(Servlets.sum(Servlets.runs(u.s("id"), ""), "mileage")));
        return Servlets.o("success", "2", "run_id", run.s("id"), "fly_num", String.valueOf(fly),
                "power_num", String.valueOf(power)).toString();
    }

    /**
     * PK of a run against the average pace of the user's earlier runs of its sport: shengyu is how many earlier runs
     * are still missing (data/run_pk.json min_runs); then pk_state 0 below min_km, 2 faster than the average (the
     * rewards are paid: reward1 power, reward2 feibi), else 1.
     */
    private static void pk(Row u, Row run) {
        JsonObject rule = Servlets.db().catalogue("run_pk").get(0).getAsJsonObject();
        List<Row> earlier = Servlets.runs(u.s("id"), run.s("sport_type"));
        earlier.remove(run);
        int shengyu = Math.max(0, Servlets.parseInt(Servlets.str(rule, "min_runs")) - earlier.size());
        int state = 0;
        if (shengyu == 0 && run.d("mileage") >= Servlets.parseDouble(Servlets.str(rule, "min_km"))) {
            state = run.d("time_used") / run.d("mileage") < paceSeconds(earlier) ? 2 : 1;
        }
        if (state == 2) {
            u.put("power_num", String.valueOf(u.i("power_num") + Servlets.parseInt(Servlets.str(rule, "reward1_number"))));
            u.put("fly_currency", String.valueOf(u.i("fly_currency") + Servlets.parseInt(Servlets.str(rule, "reward2_number"))));
        }
        run.set("shengyu", String.valueOf(shengyu), "pk_state", String.valueOf(state));
    }

    /** Seconds a kilometre over the runs (0 without distance). */
    private static double paceSeconds(List<Row> runs) {
        double km = Servlets.sum(runs, "mileage");
        return km <= 0 ? 0 : Servlets.sum(runs, "time_used") / km;
    }

    /**
     * The user's runs of a sport: num, the average pace as mm'ss", and the PK of the latest (shengyu, pk_state and
     * the rewards of data/run_pk.json).
     */
    private static String runInfo(String userId, String sportType) {
        JsonObject rule = Servlets.db().catalogue("run_pk").get(0).getAsJsonObject();
        List<Row> runs = Servlets.runs(userId, sportType);
        long pace = Math.round(paceSeconds(runs));
        Row last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
        JsonObject info = Servlets.o("num", String.valueOf(runs.size()),
                "peisu", String.format(Locale.ROOT, "%02d'%02d\"", pace / 60, pace % 60),
                "shengyu", last == null ? Servlets.str(rule, "min_runs") : last.s("shengyu"),
                "pk_state", last == null ? "0" : last.s("pk_state"));
        for (String key : new String[]{"reward1_number", "reward1_unit", "reward2_number", "reward2_unit"}) {
            info.addProperty(key, Servlets.str(rule, key));
        }
        JsonArray list = new JsonArray();
        list.add(info);
        return Servlets.envelope("success", "1", "查询成功", list);
    }

    /**
     * The day's check-in: res_code 1 when it counts (the reward of its place in the seven-day run of consecutive
     * days goes to the user's feibi, the seventh day adds the power bonus too), 2 when the user checked in today.
     */
    private static String signIn(String userId) {
        Row u = Servlets.db().user(userId);
        if (u == null) {
            return Servlets.envelope("fail", "0", "用户不存在", new JsonArray());
        }
        String today = LocalDate.now().toString();
        if (Servlets.db().find("signins", "user_id", userId, "day", today) != null) {
            return Servlets.envelope("success", "2", "今日已签到", new JsonArray());
        }
        int site = signedDays(userId, LocalDate.now().minusDays(1)) % 7;
        Servlets.db().insert("signins", "user_id", userId, "day", today);
        JsonArray rewards = Servlets.db().catalogue("signin");
        u.put("fly_currency", String.valueOf(u.i("fly_currency")
                + Servlets.parseInt(Servlets.str(rewards.get(site).getAsJsonObject(), "reward"))));
        if (site == 6) {
            u.put("power_num", String.valueOf(u.i("power_num")
                    + Servlets.parseInt(Servlets.str(rewards.get(7).getAsJsonObject(), "reward"))));
        }
        return Servlets.envelope("success", "1", "签到成功", new JsonArray());
    }

    /**
     * The seven days of the current run of check-ins (site "0".."6": reward, is_sign, is_now_site for today's
     * place), then the power bonus {unit, reward}.
     */
    private static String signInCalendar(String userId) {
        if (Servlets.db().user(userId) == null) {
            return Servlets.envelope("fail", "0", "用户不存在", new JsonArray());
        }
        boolean today = Servlets.db().find("signins", "user_id", userId, "day", LocalDate.now().toString()) != null;
        int run = signedDays(userId, today ? LocalDate.now() : LocalDate.now().minusDays(1));
        int signed = today ? (run - 1) % 7 + 1 : run % 7;
        int now = today ? signed - 1 : signed;
        JsonArray rewards = Servlets.db().catalogue("signin");
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            list.add(Servlets.o("site", String.valueOf(i), "reward", Servlets.str(rewards.get(i).getAsJsonObject(), "reward"),
                    "is_sign", i < signed ? "1" : "0", "is_now_site", i == now ? "1" : "0"));
        }
        JsonObject power = rewards.get(7).getAsJsonObject();
        list.add(Servlets.o("unit", Servlets.str(power, "unit"), "reward", Servlets.str(power, "reward")));
        return Servlets.envelope("success", "1", "查询成功", list);
    }

    /** The number of consecutive days with a check-in, ending on the given day. */
    private static int signedDays(String userId, LocalDate last) {
        LocalDate day = last;
        int n = 0;
        while (Servlets.db().find("signins", "user_id", userId, "day", day.toString()) != null) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The live room's gifts (the operator's data/live_gifs.json) as the app's gift list file: {"data": [...]}. */
    static String liveGifs() {
        JsonObject reply = new JsonObject();
        reply.add("data", Servlets.db().catalogue("live_gifs"));
        return reply.toString();
    }

    /**
     * AMap web reverse geocoding ("lng,lat"): the region (data/regions.json, a province with its capital) whose
     * capital is nearest to the point, as regeocode.addressComponent and formatted_address.
     */
    static String regeo(String location) {
        String[] lngLat = location.split(",");
        if (lngLat.length != 2) {
            return Servlets.o("status", "0", "info", "INVALID_PARAMS", "infocode", "20000").toString();
        }
        double lng = Servlets.parseDouble(lngLat[0]);
        double lat = Servlets.parseDouble(lngLat[1]);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : Servlets.db().catalogue("regions")) {
            JsonObject region = e.getAsJsonObject();
            double dLat = region.get("lat").getAsDouble() - lat;
            double dLng = (region.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = region;
            }
        }
        JsonObject component = Servlets.o("country", "中国", "province", Servlets.str(nearest, "province"),
                "city", Servlets.str(nearest, "city"), "district", "", "citycode", Servlets.str(nearest, "citycode"),
                "adcode", Servlets.str(nearest, "adcode"));
        String province = Servlets.str(nearest, "province");
        String city = Servlets.str(nearest, "city");
        JsonObject regeocode = Servlets.o("formatted_address", province.equals(city) ? city : province + city);
        regeocode.add("addressComponent", component);
        JsonObject reply = Servlets.o("status", "1", "info", "OK", "infocode", "10000");
        reply.add("regeocode", regeocode);
        return reply.toString();
    }

    /** "HH:mm:ss" (or "mm:ss") as seconds. */
    static long seconds(String duration) {
        long total = 0;
        for (String part : duration.split(":")) {
            total = total * 60 + Servlets.parseInt(part);
        }
        return total;
    }
}
