package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.fmt;
import static stubserver.Servlets.o;

/**
 * The branches of the run-group jobs: groups, members, applications, notices, group activities and statistics.
 * Tables: runteams (runteam_name, runteam_image, runteam_address, runteam_intro, leader_id, runteam_number,
 * is_auto_bypass "1" joins at once / "0" applications are reviewed, smoked_password "" none, latitude, longitude and
 * the creator's details), runteam_members (runteam_id, user_id, position "3" 团长 / "2" 副团长 / "1" 跑者, time
 * joined; the user's own team_id and jointeam_time columns follow it), runteam_applies (runteam_id, user_id, reason,
 * apply_status "0" waiting / "1" approved / "2" refused), runteam_quits (runteam_id, user_id, time),
 * runteam_notices (runteam_id, user_id, content), runteam_activities and runteam_activity_signups, signup_info (a
 * user's sign-up details). Statistics and contributions are computed from the members' stored runs (table runs).
 */
final class GroupServlets {

    private GroupServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            // ---------------------------------------------------------- groups
            case "memberB98 search_group_information": // 跑团详情: user id, group id
                return groupDetails(team(r.p(1))).toString();
            case "memberB98 search_did_create": { // 是否已在跑团: user id
                Row m = membership(r.p(0));
                return m == null ? o("success", "0").toString() : o("success", "1", "team_id", m.s("runteam_id")).toString();
            }
            case "memberB98 team_apply_status": { // 入团申请状态: user id, group id
                JsonArray a = new JsonArray();
                Row apply = lastApply(r.p(0), r.p(1));
                if (apply != null) {
                    a.add(o("apply_status", apply.s("apply_status")));
                }
                return a.toString();
            }
            case "memberB98 cancel_smoked_apply": // 取消申请: user id, group id
                return success(db().table("runteam_applies").remove(
                        db().find("runteam_applies", "user_id", r.p(0), "runteam_id", r.p(1), "apply_status", "0")));
            case "memberHZ01165 delete_group_apply": // 删除被拒绝的申请: user id, group id
                return success(db().table("runteam_applies").remove(
                        db().find("runteam_applies", "user_id", r.p(0), "runteam_id", r.p(1), "apply_status", "2")));
            case "memberB98 modify_belong_teamId": { // 加入不需审核的跑团: user id, group id
                Row t = team(r.p(1));
                return success(t != null && "1".equals(t.s("is_auto_bypass")) && join(r.p(0), t, "1"));
            }
            case "memberB98 join_group_by_reason": // 申请加入: user id, group id, reason
                return joinByReason(r.p(0), team(r.p(1)), r.p(2));
            case "memberB98 join_group_by_password": { // 密码加入 (the screen checked the password): user id, group id
                Row t = team(r.p(1));
                return success(t != null && !t.s("smoked_password").isEmpty() && join(r.p(0), t, "1"));
            }
            case "memberB98 create_run_group": // 创建跑团
                return createTeam(r);
            case "ar01216 dissolveRunTeam": // 解散跑团: user id, group id, name, phone, email, photos, reason
                return dissolve(r.p(0), team(r.p(1)));
            case "memberC01182 sepaotuanjianjie": { // 跑团简介: "sepaotuanjianjie", user id
                Row m = membership(r.p(1));
                Row t = m == null ? null : team(m.s("runteam_id"));
                JsonArray a = new JsonArray();
                if (t != null) {
                    a.add(o("id", t.s("id"), "runteam_name", t.s("runteam_name"), "mileage", fmt(teamMileage(t)) + "KM",
                            "runteam_intro", t.s("runteam_intro"), "runteam_address", t.s("runteam_address"),
                            "runteam_population", members(t.s("id")).size() + "人"));
                }
                return a.toString();
            }
            // ---------------------------------------------------------- my group
            case "memberB my_runteam_detail_search": // 我的跑团: user id
                return myTeam(r.p(0)).toString();
            case "fm run_position": { // 我的职务: user id
                Row m = membership(r.p(0));
                return o("success", m == null ? "0" : m.s("position")).toString();
            }
            case "fm tuichu": // 退出跑团 / 删除成员: user id, group id
                return success(leave(r.p(0), r.p(1)));
            case "ar retreat_team": { // 退团记录: group id
                JsonArray a = new JsonArray();
                List<Row> quits = db().all("runteam_quits", "runteam_id", r.p(0));
                for (int i = quits.size() - 1; i >= 0; i--) {
                    Row u = db().user(quits.get(i).s("user_id"));
                    a.add(o("id", quits.get(i).s("user_id"), "nickname", u == null ? "" : u.s("nickname"),
                            "user_photo", u == null ? "" : u.s("user_photo"), "time", quits.get(i).s("time")));
                }
                return a.toString();
            }
            // ---------------------------------------------------------- members
            case "ar team_member_time_asc": { // 团长: group id
                JsonArray a = new JsonArray();
                Row t = team(r.p(0));
                Row u = t == null ? null : db().user(t.s("leader_id"));
                if (u != null) {
                    a.add(o("tuanzhang", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                            "mileage", fmt(mileage(u.s("id"), 0))));
                }
                return a.toString();
            }
            case "ar team_member_time_asc1": // 副团长 by join time: group id
                return memberRows(r.p(0), "2", 0).toString();
            case "ar team_member_time_asc2": // 跑者 by join time: group id, user id
                return memberRows(r.p(0), "1", 0).toString();
            case "ar team_member_desc": // 副团长 by total distance, longest first
                return memberRows(r.p(0), "2", -1).toString();
            case "ar team_desc":
                return memberRows(r.p(0), "1", -1).toString();
            case "ar team_member_asc":
                return memberRows(r.p(0), "2", 1).toString();
            case "ar team_asc":
                return memberRows(r.p(0), "1", 1).toString();
            case "fm renming": // 任命副团长: member id, group id
                return success(setPosition(r.p(0), r.p(1), "1", "2"));
            case "fm chexiao": // 撤销副团长: member id, group id
                return success(setPosition(r.p(0), r.p(1), "2", "1"));
            case "ar team_member_search": { // 搜索成员: id, public number or part of the nickname; group id
                List<JsonObject> found = new ArrayList<>();
                for (Row m : members(r.p(1))) {
                    Row u = db().user(m.s("user_id"));
                    if (u != null && !r.p(0).isEmpty() && (u.s("id").equals(r.p(0)) || u.s("ids").equals(r.p(0))
                            || u.s("nickname").contains(r.p(0)))) {
                        found.add(memberRow(m));
                    }
                }
                return pageObject(found, "1");
            }
            // ---------------------------------------------------------- join rules
            case "ar1201 runteam_apply_set_search": { // 入团设置: group id
                JsonArray a = new JsonArray();
                Row t = team(r.p(0));
                if (t != null) {
                    a.add(o("is_auto_bypass", t.s("is_auto_bypass"), "smoked_password", t.s("smoked_password")));
                }
                return a.toString();
            }
            case "memberB is_bypass_submit": { // 切换是否自动通过: group id
                Row t = team(r.p(0));
                if (t != null) {
                    t.put("is_auto_bypass", "1".equals(t.s("is_auto_bypass")) ? "0" : "1");
                }
                return success(t != null);
            }
            case "memberB open_password_apply": { // 开启入团密码: group id, four digits
                Row t = team(r.p(0));
                boolean ok = t != null && r.p(1).matches("\\d{4}");
                if (ok) {
                    t.put("smoked_password", r.p(1));
                }
                return success(ok);
            }
            case "memberB close_password_apply": { // 关闭入团密码: group id
                Row t = team(r.p(0));
                if (t != null) {
                    t.put("smoked_password", "");
                }
                return success(t != null);
            }
            // ---------------------------------------------------------- applications
            case "fm application_status": // 待处理的入团申请: group id, page
                return applies(r.p(0), true, r.p(1));
            case "fm application_record": // 处理过的入团申请: group id, page
                return applies(r.p(0), false, r.p(1));
            case "fm join": { // 同意: user id, group id
                Row apply = db().find("runteam_applies", "user_id", r.p(0), "runteam_id", r.p(1), "apply_status", "0");
                boolean ok = apply != null && join(r.p(0), team(r.p(1)), "1");
                if (ok) {
                    apply.set("apply_status", "1", "handled", Store.now());
                }
                return success(ok);
            }
            case "fm refuse": { // 拒绝: user id, group id
                Row apply = db().find("runteam_applies", "user_id", r.p(0), "runteam_id", r.p(1), "apply_status", "0");
                if (apply != null) {
                    apply.set("apply_status", "2", "handled", Store.now());
                }
                return success(apply != null);
            }
            // ---------------------------------------------------------- notices
            case "memberC01178 runteaminform": { // 跑团公告: user id, group id
                JsonArray a = new JsonArray();
                Row t = team(r.p(1));
                List<Row> notices = db().all("runteam_notices", "runteam_id", r.p(1));
                for (int i = notices.size() - 1; i >= 0 && t != null; i--) {
                    Row n = notices.get(i);
                    JsonObject j = o("content", n.s("content"), "time", n.s("time"), "runteam_leader", t.s("leader_id"),
                            "runteam_id", t.s("id"));
                    j.addProperty("id", n.i("id"));
                    a.add(j);
                }
                return a.toString();
            }
            case "memberB98 release_group_notice": { // 发布公告: user id, group id, content
                Row m = db().find("runteam_members", "user_id", r.p(0), "runteam_id", r.p(1));
                boolean ok = m != null && m.i("position") >= 2 && !r.p(2).trim().isEmpty();
                if (ok) {
                    db().insert("runteam_notices", "runteam_id", r.p(1), "user_id", r.p(0), "content", r.p(2));
                }
                return success(ok);
            }
            case "haoyou modNotice": { // 修改公告: user id, notice id, content
                Row n = manageableNotice(r.p(0), r.p(1));
                if (n != null && !r.p(2).trim().isEmpty()) {
                    n.put("content", r.p(2));
                    return o("success", "修改成功").toString();
                }
                return o("success", "无权修改").toString();
            }
            case "haoyou delNotice": { // 删除公告: user id, notice id
                Row n = manageableNotice(r.p(0), r.p(1));
                return o("success", n != null && db().table("runteam_notices").remove(n) ? "删除成功" : "无权删除").toString();
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- groups

    static Row team(String id) {
        return id.isEmpty() ? null : db().find("runteams", "id", id);
    }

    /** The user's membership row (runteam_id, position), null when the user is in no group. */
    static Row membership(String userId) {
        return db().find("runteam_members", "user_id", userId);
    }

    static List<Row> members(String teamId) {
        return db().all("runteam_members", "runteam_id", teamId);
    }

    /** The user's position in a group ("3" leader, "2" vice leader, "1" runner), "0" for none. */
    static String position(String userId) {
        Row m = membership(userId);
        return m == null ? "0" : m.s("position");
    }

    static String success(boolean ok) {
        return o("success", ok ? "1" : "0").toString();
    }

    /** Adds the user to the group when the user is in none; the user's team_id follows. */
    static boolean join(String userId, Row team, String position) {
        Row u = db().user(userId);
        if (u == null || team == null || membership(userId) != null) {
            return false;
        }
        db().insert("runteam_members", "runteam_id", team.s("id"), "user_id", userId, "position", position);
        u.set("team_id", team.s("id"), "jointeam_time", Store.now());
        return true;
    }

    /** Takes the user out of the group; the leader can only dissolve it. The departure is kept. */
    static boolean leave(String userId, String teamId) {
        Row m = db().find("runteam_members", "user_id", userId, "runteam_id", teamId);
        if (m == null || "3".equals(m.s("position"))) {
            return false;
        }
        db().table("runteam_members").remove(m);
        db().insert("runteam_quits", "runteam_id", teamId, "user_id", userId);
        Row u = db().user(userId);
        if (u != null) {
            u.set("team_id", "", "jointeam_time", "");
        }
        return true;
    }

    static Row lastApply(String userId, String teamId) {
        List<Row> all = db().all("runteam_applies", "user_id", userId, "runteam_id", teamId);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** "1" applied (or joined at once where the group takes everyone), "2" applied before, "3" already in a group. */
    static String joinByReason(String userId, Row team, String reason) {
        if (team == null || db().user(userId) == null || reason.trim().isEmpty()) {
            return o("success", "0").toString();
        }
        if (membership(userId) != null) {
            return o("success", "3").toString();
        }
        if (db().find("runteam_applies", "user_id", userId, "runteam_id", team.s("id"), "apply_status", "0") != null) {
            return o("success", "2").toString();
        }
        if ("1".equals(team.s("is_auto_bypass"))) {
            return success(join(userId, team, "1"));
        }
        db().insert("runteam_applies", "runteam_id", team.s("id"), "user_id", userId, "reason", reason,
                "apply_status", "0", "handled", "");
        return o("success", "1").toString();
    }

    /**
     * 申请创建跑团: user id, real name, phone, e-mail, group name, address, description, the two ID photos, the
     * group's icon, latitude, longitude. "2" when the user is in a group already. The operator's review is not kept
     * here: the group stands at once, its creator as 团长, reviewing applications and without a password.
     */
    static String createTeam(Req r) {
        Row u = db().user(r.p(0));
        if (u == null || r.p(4).trim().isEmpty()) {
            return o("success", "0").toString();
        }
        if (membership(u.s("id")) != null) {
            return o("success", "2").toString();
        }
        Row t = db().insert("runteams", "runteam_name", r.p(4), "runteam_address", r.p(5), "runteam_intro", r.p(6),
                "runteam_image", r.p(9), "latitude", r.p(10), "longitude", r.p(11), "leader_id", u.s("id"),
                "real_name", r.p(1), "phone", r.p(2), "email", r.p(3), "id_photo_front", r.p(7), "id_photo_back", r.p(8),
                "is_auto_bypass", "0", "smoked_password", "");
        t.put("runteam_number", String.valueOf(10000 + t.i("id")));
        join(u.s("id"), t, "3");
        return o("success", "1").toString();
    }

    /** 解散: only the leader; the members leave and the group and its waiting applications go. */
    static String dissolve(String userId, Row team) {
        if (team == null || !team.s("leader_id").equals(userId)) {
            return o("result", "fail", "msg", "只有团长可以解散运动团").toString();
        }
        for (Row m : members(team.s("id"))) {
            Row u = db().user(m.s("user_id"));
            if (u != null) {
                u.set("team_id", "", "jointeam_time", "");
            }
        }
        db().table("runteam_members").removeAll(members(team.s("id")));
        db().table("runteam_applies").removeAll(db().all("runteam_applies", "runteam_id", team.s("id"), "apply_status", "0"));
        db().table("runteams").remove(team);
        return o("result", "success", "msg", "运动团“" + team.s("runteam_name") + "”已解散").toString();
    }

    static JsonArray groupDetails(Row t) {
        JsonArray a = new JsonArray();
        if (t == null) {
            return a;
        }
        Row leader = db().user(t.s("leader_id"));
        a.add(o("id", t.s("id"), "team_id", t.s("id"), "runteam_id", t.s("runteam_number"),
                "runteam_name", t.s("runteam_name"), "runteam_image", t.s("runteam_image"),
                "runteam_address", t.s("runteam_address"), "runteam_intro", t.s("runteam_intro"), "times", t.s("time"),
                "runteam_population", String.valueOf(members(t.s("id")).size()),
                "is_auto_bypass", t.s("is_auto_bypass"), "smoked_password", t.s("smoked_password"),
                "runteam_leader", leader == null ? "" : leader.s("nickname"), "run_mileage", fmt(teamMileage(t))));
        return a;
    }

    /** The user's group with its week figures: average distance a member, today's check-in rate, the team's pace. */
    static JsonArray myTeam(String userId) {
        JsonArray a = new JsonArray();
        Row m = membership(userId);
        Row t = m == null ? null : team(m.s("runteam_id"));
        if (t == null) {
            return a;
        }
        List<Row> members = members(t.s("id"));
        long week = periodStart("本周");
        double km = 0;
        double seconds = 0;
        int ranToday = 0;
        JsonArray heads = new JsonArray();
        for (Row member : members) {
            List<Row> runs = runs(member.s("user_id"), week, Long.MAX_VALUE);
            km += Servlets.sum(runs, "mileage");
            seconds += Servlets.sum(runs, "time_used");
            ranToday += runs(member.s("user_id"), periodStart("本日"), Long.MAX_VALUE).isEmpty() ? 0 : 1;
            Row u = db().user(member.s("user_id"));
            heads.add(u == null ? "" : u.s("user_photo"));
        }
        long pace = km > 0 ? Math.round(seconds / km) : 0;
        JsonObject j = o("team_id", t.s("id"), "tuanzhang", t.s("leader_id"), "runteam_name", t.s("runteam_name"),
                "runteam_image", t.s("runteam_image"), "runteam_intro", t.s("runteam_intro"),
                "runteam_number", t.s("runteam_number"), "address", t.s("runteam_address"),
                "zhourenjunpaoliang", fmt(round2(km / members.size())),
                "result", fmt(round2(100.0 * ranToday / members.size())),
                "zhoupaotuanpeisu", km > 0 ? String.format(Locale.ROOT, "%d'%02d", pace / 60, pace % 60) : "");
        j.addProperty("member_count", members.size());
        j.add("user_headers", heads);
        a.add(j);
        return a;
    }

    static double teamMileage(Row t) {
        double km = 0;
        for (Row m : members(t.s("id"))) {
            km += mileage(m.s("user_id"), 0);
        }
        return km;
    }

    // ---------------------------------------------------------------- members

    static JsonObject memberRow(Row m) {
        Row u = db().user(m.s("user_id"));
        Row t = team(m.s("runteam_id"));
        return o("id", m.s("user_id"), "nickname", u == null ? "" : u.s("nickname"),
                "user_photo", u == null ? "" : u.s("user_photo"), "juli", fmt(mileage(m.s("user_id"), 0)),
                "tuanzhang", t == null ? "" : t.s("leader_id"));
    }

    /** The members of one position, by join time (order 0) or by total distance (-1 longest first, 1 shortest). */
    static JsonArray memberRows(String teamId, String position, final int order) {
        List<Row> rows = db().all("runteam_members", "runteam_id", teamId, "position", position);
        if (order != 0) {
            Collections.sort(rows, new Comparator<Row>() {
                public int compare(Row a, Row b) {
                    return order * Double.compare(mileage(a.s("user_id"), 0), mileage(b.s("user_id"), 0));
                }
            });
        }
        JsonArray a = new JsonArray();
        for (Row m : rows) {
            a.add(memberRow(m));
        }
        return a;
    }

    static boolean setPosition(String userId, String teamId, String from, String to) {
        Row m = db().find("runteam_members", "user_id", userId, "runteam_id", teamId, "position", from);
        if (m != null) {
            m.put("position", to);
        }
        return m != null;
    }

    // ---------------------------------------------------------------- applications and notices

    static String applies(String teamId, boolean waiting, String pageNo) {
        Row t = team(teamId);
        List<JsonObject> list = new ArrayList<>();
        List<Row> rows = db().all("runteam_applies", "runteam_id", teamId);
        for (int i = rows.size() - 1; i >= 0 && t != null; i--) {
            Row a = rows.get(i);
            if (waiting != "0".equals(a.s("apply_status"))) {
                continue;
            }
            Row u = db().user(a.s("user_id"));
            list.add(o("user_id", a.s("user_id"), "nickname", u == null ? "" : u.s("nickname"),
                    "user_photo", u == null ? "" : u.s("user_photo"), "title", a.s("reason"), "group_id", teamId,
                    "group_name", t.s("runteam_name"),
                    "apply_status", "1".equals(a.s("apply_status")) ? "已同意" : "2".equals(a.s("apply_status")) ? "已拒绝" : "待审核"));
        }
        return pageObject(list, pageNo);
    }

    /** One page of a list as {"totlePage", "page_no", "total", "list"}. */
    static String pageObject(List<JsonObject> all, String pageNo) {
        int size = 10;
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int no = Math.min(Math.max(1, Servlets.parseInt(pageNo)), pages);
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            list.add(all.get(i));
        }
        JsonObject j = new JsonObject();
        j.addProperty("totlePage", pages);
        j.addProperty("page_no", no);
        j.addProperty("total", all.size());
        j.add("list", list);
        return j.toString();
    }

    /** A notice of the user's group that the user (团长 or 副团长) may change, else null. */
    static Row manageableNotice(String userId, String noticeId) {
        Row n = db().find("runteam_notices", "id", noticeId);
        Row m = n == null ? null : db().find("runteam_members", "user_id", userId, "runteam_id", n.s("runteam_id"));
        return m != null && m.i("position") >= 2 ? n : null;
    }

    // ---------------------------------------------------------------- runs and periods

    /** The user's runs uploaded in [from, to). */
    static List<Row> runs(String userId, long from, long to) {
        List<Row> out = new ArrayList<>();
        for (Row run : Servlets.runs(userId, "")) {
            long at = Servlets.millis(run.s("time"));
            if (at >= from && at < to) {
                out.add(run);
            }
        }
        return out;
    }

    /** The user's distance (km) since the given time. */
    static double mileage(String userId, long from) {
        return Servlets.sum(runs(userId, from, Long.MAX_VALUE), "mileage");
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The start of a period named as the screens name it: 本日, 本周, 上周, 本月, 上月, 本季, 上季, 总榜. */
    static long periodStart(String period) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case "本日":
                return c.getTimeInMillis();
            case "本周":
            case "上周":
                c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                if ("上周".equals(period)) {
                    c.add(Calendar.DAY_OF_MONTH, -7);
                }
                return c.getTimeInMillis();
            case "本月":
            case "上月":
                c.set(Calendar.DAY_OF_MONTH, 1);
                if ("上月".equals(period)) {
                    c.add(Calendar.MONTH, -1);
                }
                return c.getTimeInMillis();
            case "本季":
            case "上季":
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
                if ("上季".equals(period)) {
                    c.add(Calendar.MONTH, -3);
                }
                return c.getTimeInMillis();
            default:
                return 0;
        }
    }

    /** The end of a period: the start of the next one. */
    static long periodEnd(String period) {
        switch (period) {
            case "上周":
                return periodStart("本周");
            case "上月":
                return periodStart("本月");
            case "上季":
                return periodStart("本季");
            default:
                return Long.MAX_VALUE;
        }
    }
}
