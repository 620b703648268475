package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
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
            // ---------------------------------------------------------- group activities
            case "memberB98 create_running_group_activity": // 发布活动
                return createActivity(r);
            case "memberB98 search_group_activities": { // 跑团活动: group id
                JsonArray a = new JsonArray();
                for (Row act : activities(r.p(0))) {
                    a.add(o("id", act.s("id"), "active_cover", act.s("active_cover"), "start_time", act.s("start_time"),
                            "end_time", act.s("end_time"), "username", act.s("activity_name")));
                }
                return a.toString();
            }
            case "memberC01182 MyTeamActive": { // 我的跑团的活动: user id
                JsonArray a = new JsonArray();
                Row m = membership(r.p(0));
                for (Row act : m == null ? new ArrayList<Row>() : activities(m.s("runteam_id"))) {
                    a.add(o("active_cover", act.s("active_cover"), "username", act.s("activity_name"),
                            "start_time", act.s("start_time"), "deadline", act.s("deadline"), "end_time", act.s("end_time"),
                            "time", act.s("time")));
                }
                return a.toString();
            }
            case "ar1196 details_activities": { // 活动详情: activity id
                JsonArray a = new JsonArray();
                Row act = db().find("runteam_activities", "id", r.p(0));
                Row u = act == null ? null : db().user(act.s("user_id"));
                if (act != null) {
                    JsonObject j = o("upper_limit", act.s("upper_limit"), "username", act.s("activity_name"),
                            "team_id", act.s("team_id"), "name", u == null ? "" : u.s("nickname"),
                            "start_time", act.s("start_time"), "end_time", act.s("end_time"),
                            "kilometer", act.s("kilometer"), "activity_site", act.s("activity_site"),
                            "activity_content", act.s("activity_content"), "deadline", act.s("deadline"),
                            "active_cover", act.s("active_cover"), "initiator_id", act.s("user_id"),
                            "activity_photo", act.s("activity_photo"), "user_photo", u == null ? "" : u.s("user_photo"));
                    j.addProperty("id", act.i("id"));
                    a.add(j);
                }
                return a.toString();
            }
            case "ar1196 activity_actor": { // 已报名的人: activity id
                JsonArray a = new JsonArray();
                for (Row s : db().all("runteam_activity_signups", "activity_id", r.p(0))) {
                    Row u = db().user(s.s("user_id"));
                    a.add(o("user_id", s.s("user_id"), "user_photo", u == null ? "" : u.s("user_photo")));
                }
                return a.toString();
            }
            case "ar1196 activity_enter": // 报名活动: user id, activity id
                return o("success", enter(r.p(0), db().find("runteam_activities", "id", r.p(1)))).toString();
            case "memberB98 delete_running_group_activity": { // 删除活动 (团长、副团长): activity id
                Row act = db().find("runteam_activities", "id", r.p(0));
                if (act != null) {
                    db().table("runteam_activities").remove(act);
                    db().table("runteam_activity_signups").removeAll(db().all("runteam_activity_signups", "activity_id", r.p(0)));
                }
                return success(act != null);
            }
            case "memberHZ01165 user_apply_search": { // 报名资料: user id
                JsonArray list = new JsonArray();
                Row info = db().find("signup_info", "user_id", r.p(0));
                if (info != null) {
                    list.add(Servlets.user(info));
                }
                JsonObject j = new JsonObject();
                j.add("list", list);
                return j.toString();
            }
            case "memberB sign_up_submit": { // 保存报名资料: user id, name, ID card, phone, province, city, address,
                // e-mail, blood type, clothes size, emergency contact and phone
                Row info = db().find("signup_info", "user_id", r.p(0));
                if (db().user(r.p(0)) == null) {
                    return success(false);
                }
                if (info == null) {
                    info = db().insert("signup_info", "user_id", r.p(0));
                }
                info.set("real_name", r.p(1), "identity_card", r.p(2), "phone", r.p(3), "province", r.p(4), "city", r.p(5),
                        "consignee_addrsee", r.p(6), "mailbox", r.p(7), "blood_type", r.p(8), "clothes_size", r.p(9),
                        "urgency_name", r.p(10), "urgency_phone", r.p(11));
                return success(true);
            }
            // ---------------------------------------------------------- statistics and contribution
            case "memberC01178 weekrunnumlist": // 周跑量榜: group id
                return ranking(r.p(0), "本周").toString();
            case "memberC01178 lastweeknumlist":
                return ranking(r.p(0), "上周").toString();
            case "memberC01178 month_charts":
                return ranking(r.p(0), "本月").toString();
            case "memberC01178 last_month_charts":
                return ranking(r.p(0), "上月").toString();
            case "ar1196 weekly_running": { // 本周人均跑量 (text): group id
                Row t = team(r.p(0));
                return t == null ? "" : fmt(perMember(t, "本周"));
            }
            case "ar1201 month_capita_running_search": { // 本月人均跑量: group id
                JsonArray a = new JsonArray();
                Row t = team(r.p(0));
                if (t != null) {
                    a.add(o("per_month_running", fmt(perMember(t, "本月"))));
                }
                return a.toString();
            }
            case "memberA01165 week_runteam_mileage_search": // 本周每天的团跑量: group id
                return daily(r.p(0), "本周").toString();
            case "memberA01165 month_runteam_mileage_search": // 本月每天的团跑量: group id
                return daily(r.p(0), "本月").toString();
            case "ar1201 card_rate_search": // 打卡的成员: group id
                return checkedIn(r.p(0), "本日", false).toString();
            case "ar1201 card_rate_details_search":
                return checkedIn(r.p(0), "本日", true).toString();
            case "ar1201 week_card_rate_search":
                return checkedIn(r.p(0), "本周", false).toString();
            case "ar1201 week_card_rate_details_search":
                return checkedIn(r.p(0), "本周", true).toString();
            case "ar1201 month_card_rate_search":
                return checkedIn(r.p(0), "本月", false).toString();
            case "ar1201 month_card_rate_details_search":
                return checkedIn(r.p(0), "本月", true).toString();
            case "ar month_devote": { // 本月贡献榜 of the user's group: user id
                Row m = membership(r.p(0));
                JsonArray a = new JsonArray();
                for (JsonObject j : contributions(m == null ? "" : m.s("runteam_id"), "本月")) {
                    JsonObject row = o("nickname", Servlets.str(j, "nickname"), "user_photo", Servlets.str(j, "user_photo"));
                    row.addProperty("user_id", Servlets.parseInt(Servlets.str(j, "user_id")));
                    row.addProperty("num", Servlets.parseInt(Servlets.str(j, "sum")));
                    a.add(row);
                }
                return a.toString();
            }
            case "memberC01182 Contributionlist": { // 贡献榜: group id, period (本月, 上月, 本季, 上季, 总榜)
                JsonArray a = new JsonArray();
                for (JsonObject j : contributions(r.p(0), r.p(1))) {
                    a.add(j);
                }
                return a.toString();
            }
            case "ar01216 myDevote": { // 我的贡献: user id, group id
                int[] c = devote(r.p(0), r.p(1), null);
                JsonObject row = new JsonObject();
                row.addProperty("devote", c[0] + c[1] + c[2] + c[3]);
                row.addProperty("daka", c[0]);
                row.addProperty("baoming", c[1]);
                row.addProperty("wancheng", c[2]);
                JsonArray list = new JsonArray();
                list.add(row);
                JsonObject j = new JsonObject();
                j.add("list", list);
                return j.toString();
            }
            case "memberC01182 MyDevoteRecord": { // 贡献记录: user id, group id
                List<JsonObject> records = new ArrayList<>();
                devote(r.p(0), r.p(1), records);
                Collections.sort(records, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject b) {
                        return Servlets.str(b, "time").compareTo(Servlets.str(a, "time"));
                    }
                });
                JsonArray a = new JsonArray();
                for (JsonObject j : records) {
                    a.add(j);
                }
                return a.toString();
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
        inOut(u, team, "加入了");
        return true;
    }

    /**
     * 圈子进出通知 to the group's 团长 and 副团长 over XMPP, as the app's message listener reads it:
     * content卍group卍user id卍nickname卍head picture卍time卍group id.
     */
    static void inOut(Row u, Row team, String what) {
        for (Row m : members(team.s("id"))) {
            if (m.i("position") >= 2 && !m.s("user_id").equals(u.s("id"))) {
                Xmpp.send(m.s("user_id"), u.s("nickname") + what + "运动团“" + team.s("runteam_name") + "”卍group卍"
                        + u.s("id") + "卍" + u.s("nickname") + "卍" + u.s("user_photo") + "卍" + Store.now() + "卍"
                        + team.s("id"));
            }
        }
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
            inOut(u, team(teamId), "退出了");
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

    // ---------------------------------------------------------------- group activities

    /** A group's activities, newest first. */
    static List<Row> activities(String teamId) {
        List<Row> list = db().all("runteam_activities", "team_id", teamId);
        Collections.reverse(list);
        return list;
    }

    /**
     * 发布活动 (团长 or 副团长): user id, group id, cover, start, end, distance (km), place "name^latitude^longitude",
     * upper limit, sign-up deadline, details (text and pictures), "1111", theme, "1" for members only.
     */
    static String createActivity(Req r) {
        Row m = db().find("runteam_members", "user_id", r.p(0), "runteam_id", r.p(1));
        if (m == null || m.i("position") < 2 || r.p(11).trim().isEmpty()) {
            return o("success", "0").toString();
        }
        db().insert("runteam_activities", "user_id", r.p(0), "team_id", r.p(1), "active_cover", r.p(2),
                "start_time", r.p(3), "end_time", r.p(4), "kilometer", r.p(5).replace("KM", "").replace("km", ""),
                "activity_site", r.p(6), "upper_limit", r.p(7), "deadline", r.p(8), "activity_content", r.p(9),
                "activity_photo", r.p(10), "activity_name", r.p(11), "is_public", r.p(12));
        return o("success", "1").toString();
    }

    /**
     * 报名: "1" signed up, "2" the user's sign-up details are missing, "3" signed up before, "5" the activity is for
     * the group's members, "0" full, closed or unknown.
     */
    static String enter(String userId, Row act) {
        if (act == null || db().user(userId) == null) {
            return "0";
        }
        if (db().find("runteam_activity_signups", "activity_id", act.s("id"), "user_id", userId) != null) {
            return "3";
        }
        if ("1".equals(act.s("is_public"))
                && db().find("runteam_members", "user_id", userId, "runteam_id", act.s("team_id")) == null) {
            return "5";
        }
        if (db().find("signup_info", "user_id", userId) == null) {
            return "2";
        }
        int limit = Servlets.parseInt(act.s("upper_limit"));
        boolean closed = Servlets.millis(act.s("deadline") + ":00") < System.currentTimeMillis();
        if (closed || limit > 0 && db().all("runteam_activity_signups", "activity_id", act.s("id")).size() >= limit) {
            return "0";
        }
        db().insert("runteam_activity_signups", "activity_id", act.s("id"), "user_id", userId);
        return "1";
    }

    // ---------------------------------------------------------------- statistics and contribution

    /** The members who ran in the period, longest distance first: id, nickname, photo, address, distance. */
    static JsonArray ranking(String teamId, String period) {
        List<JsonObject> rows = new ArrayList<>();
        for (Row m : members(teamId)) {
            double km = Servlets.sum(runs(m.s("user_id"), periodStart(period), periodEnd(period)), "mileage");
            Row u = db().user(m.s("user_id"));
            if (km > 0 && u != null) {
                JsonObject j = o("id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                        "site", u.s("site"), "totalmileage", fmt(round2(km)));
                j.addProperty("user_id", u.i("id"));
                rows.add(j);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(Servlets.parseDouble(Servlets.str(b, "totalmileage")),
                        Servlets.parseDouble(Servlets.str(a, "totalmileage")));
            }
        });
        JsonArray a = new JsonArray();
        for (JsonObject j : rows) {
            a.add(j);
        }
        return a;
    }

    /** The group's distance in the period divided by its members. */
    static double perMember(Row t, String period) {
        List<Row> members = members(t.s("id"));
        double km = 0;
        for (Row m : members) {
            km += Servlets.sum(runs(m.s("user_id"), periodStart(period), periodEnd(period)), "mileage");
        }
        return members.isEmpty() ? 0 : round2(km / members.size());
    }

    /** The group's distance each day of the week (周一 ... 周日) or of the month (1日 ...). */
    static JsonArray daily(String teamId, String period) {
        JsonArray a = new JsonArray();
        if (team(teamId) == null) {
            return a;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(periodStart(period));
        int days = "本周".equals(period) ? 7 : day.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < days; i++) {
            long from = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            double km = 0;
            for (Row m : members(teamId)) {
                km += Servlets.sum(runs(m.s("user_id"), from, day.getTimeInMillis()), "mileage");
            }
            a.add(o("date", "本周".equals(period) ? week[i] : (i + 1) + "日", "runteam_mileage", fmt(round2(km))));
        }
        return a;
    }

    /** The members who ran in the period (one row each, distance summed), or with details each of their runs. */
    static JsonArray checkedIn(String teamId, String period, boolean eachRun) {
        JsonArray a = new JsonArray();
        for (Row m : members(teamId)) {
            Row u = db().user(m.s("user_id"));
            List<Row> runs = runs(m.s("user_id"), periodStart(period), periodEnd(period));
            if (u == null || runs.isEmpty()) {
                continue;
            }
            List<List<Row>> groups = new ArrayList<>();
            if (eachRun) {
                for (Row run : runs) {
                    groups.add(Collections.singletonList(run));
                }
            } else {
                groups.add(runs);
            }
            for (List<Row> g : groups) {
                Row last = g.get(g.size() - 1);
                a.add(o("user_id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                        "mileage", fmt(round2(Servlets.sum(g, "mileage"))), "speed", last.s("speed"),
                        "time", last.s("time"), "end_time", last.s("end_time")));
            }
        }
        return a;
    }

    /**
     * A member's contribution to the group since joining, within the period, one point each: a day with a run (每日打卡),
     * a group activity signed up for (报名活动), a signed-up activity finished by running its distance between its start
     * and end (完成活动), an activity published (发布活动). Returns {daka, baoming, wancheng, fabu}; records, when given,
     * gets {type, num, time} for each point.
     */
    static int[] devote(String userId, String teamId, List<JsonObject> records) {
        return devote(userId, teamId, "总榜", records);
    }

    static int[] devote(String userId, String teamId, String period, List<JsonObject> records) {
        Row m = db().find("runteam_members", "user_id", userId, "runteam_id", teamId);
        int[] c = new int[4];
        if (m == null) {
            return c;
        }
        long from = Math.max(periodStart(period), Servlets.millis(m.s("time")));
        long to = periodEnd(period);
        Set<String> days = new LinkedHashSet<>();
        for (Row run : runs(userId, from, to)) {
            days.add(run.s("time").substring(0, 10));
        }
        for (String day : days) {
            c[0]++;
            add(records, "每日打卡", day);
        }
        for (Row s : db().all("runteam_activity_signups", "user_id", userId)) {
            Row act = db().find("runteam_activities", "id", s.s("activity_id"), "team_id", teamId);
            long at = Servlets.millis(s.s("time"));
            if (act == null || at < from || at >= to) {
                continue;
            }
            c[1]++;
            add(records, "报名活动", s.s("time"));
            long start = Servlets.millis(act.s("start_time") + ":00");
            long end = Servlets.millis(act.s("end_time") + ":00");
            if (end < System.currentTimeMillis()
                    && Servlets.sum(runs(userId, start, end), "mileage") >= Servlets.parseDouble(act.s("kilometer"))) {
                c[2]++;
                add(records, "完成活动", act.s("end_time"));
            }
        }
        for (Row act : db().all("runteam_activities", "user_id", userId, "team_id", teamId)) {
            long at = Servlets.millis(act.s("time"));
            if (at >= from && at < to) {
                c[3]++;
                add(records, "发布活动", act.s("time"));
            }
        }
        return c;
    }

    private static void add(List<JsonObject> records, String type, String time) {
        if (records != null) {
            records.add(o("type", type, "num", "1", "time", time));
        }
    }

    /** The group's members by contribution in the period, largest first: user_id, nickname, user_photo, sum. */
    static List<JsonObject> contributions(String teamId, String period) {
        List<JsonObject> rows = new ArrayList<>();
        for (Row m : members(teamId)) {
            Row u = db().user(m.s("user_id"));
            int[] c = devote(m.s("user_id"), teamId, period, null);
            if (u != null) {
                rows.add(o("user_id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                        "sum", String.valueOf(c[0] + c[1] + c[2] + c[3])));
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Servlets.parseInt(Servlets.str(b, "sum")) - Servlets.parseInt(Servlets.str(a, "sum"));
            }
        });
        return rows;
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
