package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.friendIds;
import static stubserver.Servlets.o;

/**
 * The branches of the friends and chat jobs: friend lists, requests, user pages, friend settings, blacklist, follows.
 * Tables: friends (user_id asked friend_id, state "0" asked, "1" accepted), follows (user_id follows target_id),
 * blacklist (user_id blocks black_id), hidden_posts (user_id does not see the posts of hidden_id), note_names
 * (user_id calls friend_id note_name), user_reports.
 */
final class FriendServlets {

    private FriendServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            case "memberB through_friends_application": { // 通过好友验证: the request's id (sid)
                Row f = db().find("friends", "id", r.p(0), "state", "0");
                if (f == null) {
                    return o("success", "0").toString();
                }
                f.put("state", "1");
                return o("success", "1").toString();
            }
            case "memberC01182 friendsapply": // 好友请求: id; the requests sent and received, newest first
                return requests(r.p(0));
            case "ar1201B delete_friend_request_mod": { // 拒绝好友请求: id, the request's id
                Row f = db().find("friends", "id", r.p(1), "state", "0");
                boolean ok = f != null && (f.s("friend_id").equals(r.p(0)) || f.s("user_id").equals(r.p(0)));
                if (ok) {
                    db().table("friends").remove(f);
                }
                return o("success", ok ? "1" : "0").toString();
            }
            case "ar1201B friends_requests_clear": { // 清空好友请求: id; refuses the open ones, hides the rest
                for (Row f : new ArrayList<>(db().table("friends"))) {
                    if ("0".equals(f.s("state")) && f.s("friend_id").equals(r.p(0))) {
                        db().table("friends").remove(f);
                    } else if (f.s("friend_id").equals(r.p(0)) || f.s("user_id").equals(r.p(0))) {
                        f.put("cleared_by_" + r.p(0), "1");
                    }
                }
                return o("success", "1").toString();
            }
            case "memberB add_running_friends": { // 加好友: id, user id; "3" when that user has blacklisted me
                if (db().find("blacklist", "user_id", r.p(1), "black_id", r.p(0)) != null) {
                    return o("success", "3").toString();
                }
                return o("success", Servlets.friendRequest(r.p(0), r.p(1)) ? "1" : "0").toString();
            }
            case "memberB search_running_friends": // 搜索跑友: id, phone number or (part of a) nickname
                return search(r.p(0), r.p(1).trim());
            case "memberB run_friend_search": // 跑友资料: viewer, user
                return profile(r.p(0), r.p(1));
            case "memberB run_friends_search": // 跑友跑步信息与是否好友: viewer, user
                return runnerInfo(r.p(0), r.p(1));
            case "memberB specifi_friends_say_art_search": { // 他的动态: viewer, user, page
                return Servlets.posts(r.p(0), db().all("posts", "user_id", r.p(1)), r.p(2));
            }
            case "memberB guanzhu": // 关注/取消关注: id, user
                return toggle("follows", "target_id", r.p(0), r.p(1));
            case "memberB friend_set_search": { // 跑友设置: id, friend
                Row u = db().user(r.p(1));
                JsonArray a = new JsonArray();
                if (u != null) {
                    Row note = db().find("note_names", "user_id", r.p(0), "friend_id", r.p(1));
                    Row black = db().find("blacklist", "user_id", r.p(0), "black_id", r.p(1));
                    Row hidden = db().find("hidden_posts", "user_id", r.p(0), "hidden_id", r.p(1));
                    a.add(o("id", u.s("id"), "nickname", u.s("nickname"),
                            "note_name", note == null ? u.s("nickname") : note.s("note_name"),
                            "is_black", black == null ? "" : black.s("id"), "dontai_look", hidden == null ? "" : hidden.s("id")));
                }
                return a.toString();
            }
            case "memberB remarks_name": { // 备注名: id, friend, name
                if (db().user(r.p(1)) == null || r.p(2).trim().isEmpty()) {
                    return o("success", "0").toString();
                }
                Row note = db().find("note_names", "user_id", r.p(0), "friend_id", r.p(1));
                if (note == null) {
                    note = db().insert("note_names", "user_id", r.p(0), "friend_id", r.p(1));
                }
                note.put("note_name", r.p(2).trim());
                return o("success", "1").toString();
            }
            case "memberB black_add": // 加入/移出黑名单: id, user
                return toggle("blacklist", "black_id", r.p(0), r.p(1));
            case "memberB is_say_art_submit": // 不看/恢复看他的动态: id, user
                return toggle("hidden_posts", "hidden_id", r.p(0), r.p(1));
            case "memberB delete_running_friends": { // 删除好友: id, friend
                boolean found = false;
                for (Row f : new ArrayList<>(db().table("friends"))) {
                    if (f.s("user_id").equals(r.p(0)) && f.s("friend_id").equals(r.p(1))
                            || f.s("user_id").equals(r.p(1)) && f.s("friend_id").equals(r.p(0))) {
                        db().table("friends").remove(f);
                        found = true;
                    }
                }
                return o("success", found ? "1" : "0").toString();
            }
            case "memberB add_report": { // 举报跑友: id, "run_user", user, reason
                if (db().user(r.p(2)) == null || r.p(3).isEmpty()) {
                    return o("success", "0").toString();
                }
                db().insert("user_reports", "user_id", r.p(0), "type", r.p(1), "target_id", r.p(2), "reason", r.p(3));
                return o("success", "1").toString();
            }
            case "memberB topic_say_art_submit": { // 推荐跑友/运动团: id, runner (or team) id, text, "跑友" or the team
                boolean runner = "跑友".equals(r.p(3));
                Row who = runner ? db().user(r.p(1)) : db().find("runteams", "id", r.p(1));
                if (db().user(r.p(0)) == null || who == null || r.p(2).isEmpty()) {
                    return o("success", "0").toString();
                }
                db().insert("posts", "user_id", r.p(0), "type", runner ? "跑友推荐" : "运动团推荐", "content", r.p(2),
                        "photo", "", "title", "", "site", "", "site1", "", "isdel", "0", "is_elite", "0",
                        "is_hot_title", "0", "is_recommend", "0", "browse_number", "0", "run_id", "", "run_photo", "",
                        "run_time", "", "mileage", "", "speed", "", "recommend_id", r.p(1),
                        "recommend_nickname", runner ? who.s("nickname") : who.s("runteam_name"),
                        "recommend_photo", runner ? who.s("user_photo") : who.s("runteam_image"));
                return o("success", "1").toString();
            }
            case "memberC98 search_not_look_dynamics": { // 不看Ta动态的用户: id
                JsonArray a = new JsonArray();
                for (Row h : db().all("hidden_posts", "user_id", r.p(0))) {
                    Row u = db().user(h.s("hidden_id"));
                    if (u != null) {
                        a.add(o("id", u.s("id"), "nickname", nickname(r.p(0), u), "user_photo", u.s("user_photo")));
                    }
                }
                return a.toString();
            }
            case "fm black": { // 黑名单: id, page
                List<Row> users = new ArrayList<>();
                for (Row b : db().all("blacklist", "user_id", r.p(0))) {
                    users.add(db().user(b.s("black_id")));
                }
                return userPage(r.p(0), users, r.p(1));
            }
            case "ar01216 attention_fans_friend": { // 关注 "1", 粉丝 "2", 好友 "3": id, page, list
                List<Row> users = new ArrayList<>();
                if ("1".equals(r.p(2))) {
                    for (Row f : db().all("follows", "user_id", r.p(0))) {
                        users.add(db().user(f.s("target_id")));
                    }
                } else if ("2".equals(r.p(2))) {
                    for (Row f : db().all("follows", "target_id", r.p(0))) {
                        users.add(db().user(f.s("user_id")));
                    }
                } else {
                    for (String id : friendIds(r.p(0))) {
                        users.add(db().user(id));
                    }
                }
                return userPage(r.p(0), users, r.p(1));
            }
            default:
                return null;
        }
    }

    /** A user as the viewer sees one: the nickname is the viewer's note name for the user, where there is one. */
    static JsonObject seenBy(String viewer, Row u) {
        JsonObject j = Servlets.user(u);
        j.addProperty("nickname", nickname(viewer, u));
        return j;
    }

    static String nickname(String viewer, Row u) {
        Row note = db().find("note_names", "user_id", viewer, "friend_id", u.s("id"));
        return note == null ? u.s("nickname") : note.s("note_name");
    }

    /** Adds the row (user_id, column = other) when there is none, else removes it: {"success": "1"}. */
    private static String toggle(String table, String column, String userId, String other) {
        if (db().user(userId) == null || db().user(other) == null || userId.equals(other)) {
            return o("success", "0").toString();
        }
        Row row = db().find(table, "user_id", userId, column, other);
        if (row == null) {
            db().insert(table, "user_id", userId, column, other);
        } else {
            db().table(table).remove(row);
        }
        return o("success", "1").toString();
    }

    /** The requests the user sent and received, newest first, as the request list reads them. */
    private static String requests(String userId) {
        JsonArray a = new JsonArray();
        List<Row> all = db().table("friends");
        for (int i = all.size() - 1; i >= 0; i--) {
            Row f = all.get(i);
            boolean mine = f.s("user_id").equals(userId);
            if (!mine && !f.s("friend_id").equals(userId) || "1".equals(f.s("cleared_by_" + userId))) {
                continue;
            }
            Row other = db().user(mine ? f.s("friend_id") : f.s("user_id"));
            if (other == null) {
                continue;
            }
            a.add(o("id", f.s("user_id"), "sid", f.s("id"), "friends_id", f.s("friend_id"),
                    "nickname", nickname(userId, other), "user_photo", other.s("user_photo"), "is_friends", f.s("state")));
        }
        return a.toString();
    }

    /** Users whose phone number is the word or whose nickname holds it, with whether each is a friend. */
    private static String search(String viewer, String word) {
        JsonArray a = new JsonArray();
        if (word.isEmpty()) {
            return a.toString();
        }
        List<String> friends = friendIds(viewer);
        for (Row u : db().table("users")) {
            if (word.equals(u.s("phone")) || !u.s("nickname").isEmpty() && u.s("nickname").contains(word)) {
                a.add(o("id", u.s("id"), "ids", u.s("ids"), "nickname", nickname(viewer, u),
                        "user_photo", u.s("user_photo"), "is_friend", friends.contains(u.s("id")) ? "是" : "否"));
            }
        }
        return a.toString();
    }

    /** A user's page: profile, team, total distance, follows, fans and friends, whether the viewer follows. */
    private static String profile(String viewer, String userId) {
        Row u = db().user(userId);
        JsonArray a = new JsonArray();
        if (u == null) {
            return a.toString();
        }
        JsonObject j = seenBy(viewer, u);
        Row member = db().find("runteam_members", "user_id", userId);
        String teamId = member != null ? member.s("runteam_id") : u.s("team_id");
        Row team = teamId.isEmpty() ? null : db().find("runteams", "id", teamId);
        j.addProperty("runteam_address", u.s("site"));
        j.addProperty("sum_mileage", Servlets.fmt(Servlets.sum(Servlets.runs(userId, ""), "mileage")));
        j.addProperty("team_id", team == null ? "0" : team.s("id"));
        j.addProperty("team_name", team == null ? "" : team.s("runteam_name"));
        j.addProperty("is_attention", db().find("follows", "user_id", viewer, "target_id", userId) == null ? "0" : "1");
        j.addProperty("guanzhu", String.valueOf(db().all("follows", "user_id", userId).size()));
        j.addProperty("fensi", String.valueOf(db().all("follows", "target_id", userId).size()));
        j.addProperty("haoyou", String.valueOf(friendIds(userId).size()));
        a.add(j);
        return a.toString();
    }

    /** Hours run in all, the medals, and the friendship: 是, 审核中 (the viewer asked), 已申请 (was asked), 否. */
    private static String runnerInfo(String viewer, String userId) {
        JsonArray a = new JsonArray();
        if (db().user(userId) == null) {
            return a.toString();
        }
        String state = "否";
        if (friendIds(viewer).contains(userId)) {
            state = "是";
        } else if (db().find("friends", "user_id", viewer, "friend_id", userId, "state", "0") != null) {
            state = "审核中";
        } else if (db().find("friends", "user_id", userId, "friend_id", viewer, "state", "0") != null) {
            state = "已申请";
        }
        double hours = Math.round(Servlets.sum(Servlets.runs(userId, ""), "time_used") / 360) / 10.0;
        a.add(o("sum_time", hours == Math.rint(hours) ? Servlets.fmt(hours) : String.valueOf(hours), "medal", "",
                "is_friend", state));
        return a.toString();
    }

    /** A page of users {totlePage, page_no, total, list: [{id, nickname, user_photo}]}, ten a page. */
    private static String userPage(String viewer, List<Row> users, String pageNo) {
        List<JsonObject> rows = new ArrayList<>();
        for (Row u : users) {
            if (u != null) {
                rows.add(o("id", u.s("id"), "nickname", nickname(viewer, u), "user_photo", u.s("user_photo")));
            }
        }
        int no = Math.max(1, Servlets.parseInt(pageNo));
        int pages = (rows.size() + 9) / 10;
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * 10; i < Math.min(rows.size(), no * 10); i++) {
            list.add(rows.get(i));
        }
        JsonObject j = o("page_no", String.valueOf(no), "totlePage", String.valueOf(pages),
                "total", String.valueOf(rows.size()));
        j.add("list", list);
        return j.toString();
    }
}
