package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.o;
import static stubserver.Servlets.str;

/**
 * The branches of the posts, topics, columns and interaction messages. A post is a row of "posts" (user_id, type
 * 普通/晒图, content, photo as comma-separated picture names, title as the comma-separated topic ids, site, run_id,
 * mileage, speed, run_time, isdel); likes are rows of "post_likes", comments of "comments", reports of "reports",
 * @-mentions of "mentions"; what a user was told of (likes, comments, mentions on the user's posts) of "news". Topics,
 * columns and articles, and system notices are the operator's (data/topics.json, article_types.json, articles.json,
 * system_notices.json). The posts of the users a viewer hides (rows of "hidden_posts": user_id, hidden_id) are left
 * out of every post list.
 */
final class PostServlets {

    private PostServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            case "memberB say_art_submit": // 发布动态: id, content, pictures, topic ids, place
                return submit(r.p(0), "普通", r.p(1), r.p(2), r.p(3), r.p(4), null);
            case "memberB run_say_art_submit": { // 晒图: id, run id, content, pictures, topic ids
                Row run = db().find("runs", "id", r.p(1), "user_id", r.p(0));
                if (run == null) {
                    return o("success", "0", "msg", "跑步记录不存在").toString();
                }
                return submit(r.p(0), "晒图", r.p(2), r.p(3), r.p(4), run.s("address"), run);
            }
            case "fm evalue_search": { // 发布时可选的话题
                JsonArray a = new JsonArray();
                for (JsonObject t : topics()) {
                    a.add(o("id", str(t, "id"), "lab_name", str(t, "lab_name")));
                }
                return a.toString();
            }
            case "memberB search_say_art_search": { // 搜索动态: viewer, word, page; the word is counted for 热门搜索
                String word = r.p(1).trim();
                List<Row> found = new ArrayList<>();
                if (!word.isEmpty()) {
                    Row w = db().find("search_words", "word", word);
                    if (w == null) {
                        w = db().insert("search_words", "word", word, "times", "0");
                    }
                    w.put("times", String.valueOf(w.i("times") + 1));
                    for (Row p : db().table("posts")) {
                        Row u = db().user(p.s("user_id"));
                        if (p.s("content").contains(word) || (u != null && u.s("nickname").contains(word))) {
                            found.add(p);
                        }
                    }
                }
                return Servlets.posts(r.p(0), found, r.p(2));
            }
            case "ar01216 keyWordTop10": { // 热门搜索: the ten words searched most
                List<Row> words = new ArrayList<>(db().table("search_words"));
                words.sort((a, b) -> b.i("times") - a.i("times"));
                JsonArray list = new JsonArray();
                for (Row w : words.subList(0, Math.min(10, words.size()))) {
                    list.add(o("word", w.s("word")));
                }
                return Servlets.envelope("success", "1", "", list);
            }
            case "memberB user_say_art_search": // 我的动态: viewer, user, page, ""
            case "memberB specifi_friends_say_art_search": // 他人动态: viewer, user, page
                return Servlets.posts(r.p(0), db().all("posts", "user_id", r.p(1)), r.p(2));
            case "memberB hot_title_search": { // 精选话题: viewer, page
                JsonArray a = new JsonArray();
                for (JsonObject t : topics()) {
                    if ("1".equals(str(t, "is_hot"))) {
                        a.add(o("id", str(t, "id"), "lab_name", str(t, "lab_name"), "lab_img", str(t, "lab_img")));
                    }
                }
                return a.toString();
            }
            case "memberB topic_say_art_remen_search": // 话题的热门动态: the operation, viewer, topic name, page
            case "memberB topic_say_art_time_search": { // 话题的最新动态, the same fields
                List<Row> rows = topicPosts(r.p(2));
                if (r.op.equals("topic_say_art_remen_search")) {
                    // ascending by likes: the list is read from its end, so the most liked come first
                    rows.sort((a, b) -> likes(a) - likes(b));
                }
                return Servlets.posts(r.p(1), rows, r.p(3));
            }
            case "memberC01178 huatilist": { // 话题列表: viewer; each topic with the likes of its posts and their pictures
                JsonArray a = new JsonArray();
                for (JsonObject t : topics()) {
                    List<Row> rows = topicPosts(str(t, "lab_name"));
                    int likes = 0;
                    List<String> pictures = new ArrayList<>();
                    for (int i = rows.size() - 1; i >= 0; i--) {
                        likes += likes(rows.get(i));
                        for (String pic : rows.get(i).s("photo").split(",")) {
                            if (!pic.trim().isEmpty()) {
                                pictures.add(pic.trim());
                            }
                        }
                    }
                    JsonObject j = o("id", str(t, "id"), "topic", str(t, "lab_name"), "like_number", String.valueOf(likes));
                    for (int i = 0; i < 3; i++) {
                        j.addProperty("photo" + (i + 1), i < pictures.size() ? pictures.get(i) : str(t, "lab_img"));
                    }
                    a.add(j);
                }
                return a.toString();
            }
            case "memberHZ01165 article_type_search": { // 专栏的栏目
                JsonArray list = new JsonArray();
                for (com.google.gson.JsonElement e : db().catalogue("article_types")) {
                    list.add(o("id", str(e.getAsJsonObject(), "id"), "article_type", str(e.getAsJsonObject(), "article_type")));
                }
                return Servlets.envelope("success", "1", "", list);
            }
            case "memberC01178 recommend": // 专栏推荐: viewer, page
                return articles("is_recommend", "1", r.p(1));
            case "memberC01178 article1": // 一个栏目的文章: viewer, column id, page
                return articles("type_id", r.p(1), r.p(2));
            case "memberHZ01165 user_comment_new_search": // 评论我的: id, page
                return newsPage(r.p(0), "comment", r.p(1));
            case "memberHZ01165 user_like_new_search": // 赞我的: id, page
                return newsPage(r.p(0), "like", r.p(1));
            case "memberHZ01165 user_at_new_search": // @我的: id, page
                return newsPage(r.p(0), "at_me", r.p(1));
            case "memberC01182 zuixinSayArtNews": // 新的点赞评论消息: id, "0", "0"; they are read then
                return newsRows(r.p(0), true);
            case "memberC01182 SayArtNews": // 全部点赞评论消息: id, "0"
                return newsRows(r.p(0), false);
            case "ar1201B like_comment_clear_mod": { // 清空点赞评论消息: id
                for (Row n : db().all("news", "user_id", r.p(0))) {
                    n.put("cleared", "1");
                }
                return o("success", db().user(r.p(0)) == null ? "0" : "1").toString();
            }
            case "memberC01178 sayartcomment": { // 动态详情: viewer, post id
                Row p = db().find("posts", "id", r.p(1), "isdel", "0");
                JsonArray a = new JsonArray();
                if (p != null) {
                    a.add(Servlets.post(r.p(0), p));
                }
                return a.toString();
            }
            case "memberB add_dynamic_praise": // 点赞/取消赞: id, "0", post id
                return praise(r.p(0), r.p(2));
            case "memberB add_comments": // 评论: id, post id, text, the id of the user replied to ("" for none)
                return comment(r.p(0), r.p(1), r.p(2), r.p(3));
            case "memberC01182 seSayArtDiscuss": { // 评论列表: post id, page
                List<JsonObject> list = new ArrayList<>();
                List<Row> rows = db().all("comments", "post_id", r.p(0));
                for (int i = rows.size() - 1; i >= 0; i--) {
                    Row c = rows.get(i);
                    Row u = db().user(c.s("user_id"));
                    Row t = db().user(c.s("target_id"));
                    JsonObject j = o("id", c.s("id"), "id1", c.s("user_id"), "user_photo", u.s("user_photo"),
                            "nickname", u.s("nickname"), "title", c.s("content"), "time", c.s("time"),
                            "target_id", c.s("target_id"));
                    if (t != null) {
                        j.addProperty("nickname1", t.s("nickname"));
                    }
                    list.add(j);
                }
                return countedPage(list, r.p(1));
            }
            case "memberC01182 seSayArtLike": { // 点赞的人: post id, page
                List<JsonObject> list = new ArrayList<>();
                for (Row l : db().all("post_likes", "post_id", r.p(0))) {
                    Row u = db().user(l.s("user_id"));
                    list.add(o("id", u.s("id"), "user_photo", u.s("user_photo"), "nickname", u.s("nickname")));
                }
                return countedPage(list, r.p(1));
            }
            case "memberB98 add_report": { // 举报: id, "0", the post (or its author), reason, "0"
                if (db().user(r.p(0)) == null || r.p(3).isEmpty()) {
                    return o("success", "0").toString();
                }
                db().insert("reports", "user_id", r.p(0), "post_id", r.p(2), "type", r.p(3));
                return o("success", "1").toString();
            }
            case "ar01216 deleteMyDynamic": { // 删除自己的动态: id, post id
                Row p = db().find("posts", "id", r.p(1), "user_id", r.p(0), "isdel", "0");
                if (p == null) {
                    return Servlets.envelope("fail", "0", "动态不存在", new JsonArray());
                }
                p.put("isdel", "1");
                return Servlets.envelope("success", "1", "删除成功", new JsonArray());
            }
            default:
                return null;
        }
    }

    /** Likes the post, or takes the like back; "0" when the author has blacklisted the user. */
    private static String praise(String userId, String postId) {
        Row p = db().find("posts", "id", postId, "isdel", "0");
        Row u = db().user(userId);
        if (p == null || u == null || db().find("blacklist", "user_id", p.s("user_id"), "black_id", userId) != null) {
            return o("success", "0").toString();
        }
        Row like = db().find("post_likes", "post_id", postId, "user_id", userId);
        if (like != null) {
            db().table("post_likes").remove(like);
        } else {
            db().insert("post_likes", "post_id", postId, "user_id", userId);
            tell(u, p.s("user_id"), postId, "like", "赞了你的动态");
        }
        return o("success", "1").toString();
    }

    /** Stores a comment (a reply when a user is named) and tells the author, the user replied to and those @-named. */
    private static String comment(String userId, String postId, String text, String targetId) {
        Row p = db().find("posts", "id", postId, "isdel", "0");
        Row u = db().user(userId);
        if (p == null || u == null || text.trim().isEmpty()) {
            return o("success", "0").toString();
        }
        Row c = db().insert("comments", "post_id", postId, "user_id", userId, "content", text, "target_id",
                db().user(targetId) == null ? "" : targetId);
        tell(u, p.s("user_id"), postId, "comment", text);
        if (!c.s("target_id").isEmpty() && !c.s("target_id").equals(p.s("user_id"))) {
            tell(u, c.s("target_id"), postId, "comment", text);
        }
        mentions(u, postId, c.s("id"), text);
        return o("success", "1").toString();
    }

    /** The users named "@nickname" in a text get a mention of the post. */
    static void mentions(Row from, String postId, String commentId, String text) {
        for (Row u : db().table("users")) {
            if (!u.s("nickname").isEmpty() && text.contains("@" + u.s("nickname")) && !u.s("id").equals(from.s("id"))) {
                db().insert("mentions", "user_id", u.s("id"), "from_id", from.s("id"), "post_id", postId,
                        "comment_id", commentId, "content", text);
                tell(from, u.s("id"), postId, "at_me", text);
            }
        }
    }

    /** Keeps a like, comment or mention for the user's messages (table "news") and sends the notice of it. */
    static void tell(Row from, String toId, String postId, String kind, String text) {
        if (from.s("id").equals(toId)) {
            return;
        }
        db().insert("news", "user_id", toId, "from_id", from.s("id"), "post_id", postId, "kind", kind,
                "content", text, "read", "0", "cleared", "0");
        notice(from, toId, text, "sys_notice_type_" + kind);
    }

    /** The news of one kind a user was told of, newest first, as the MVP message lists read them. */
    private static String newsPage(String userId, String kind, String pageNo) {
        List<Row> rows = db().all("news", "user_id", userId, "kind", kind);
        List<JsonObject> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row n = rows.get(i);
            Row from = db().user(n.s("from_id"));
            Row p = db().find("posts", "id", n.s("post_id"));
            String picture = p == null ? "" : p.s("photo").split(",")[0];
            String postText = p == null ? "" : p.s("content");
            JsonObject j;
            if (kind.equals("like")) {
                j = o("like_id", n.s("post_id"), "photo", picture, "content", postText, "like_type", "0");
            } else if (kind.equals("comment")) {
                j = o("title", n.s("content"), "comment_id", n.s("post_id"), "photo", picture, "content", postText,
                        "comment_type", "0");
            } else {
                j = o("content", n.s("content"), "comment_id", n.s("post_id"), "at_photo", picture,
                        "at_content", postText, "comment_type", "0");
            }
            j.addProperty("user_id", from.s("id"));
            j.addProperty("nickname", from.s("nickname"));
            j.addProperty("user_photo", from.s("user_photo"));
            j.addProperty("time", n.s("time"));
            list.add(j);
        }
        int size = 10;
        int no = Math.max(1, Servlets.parseInt(pageNo));
        JsonArray a = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(list.size(), no * size); i++) {
            a.add(list.get(i));
        }
        JsonObject e = new com.google.gson.JsonParser().parse(Servlets.envelope("success", "1", "", a)).getAsJsonObject();
        e.addProperty("page_no", no);
        e.addProperty("totlePage", Math.max(1, (list.size() + size - 1) / size));
        return e.toString();
    }

    /** The likes and comments on a user's posts for the message list: id of who, post id (sid), nickname, picture. */
    private static String newsRows(String userId, boolean unreadOnly) {
        JsonArray a = new JsonArray();
        List<Row> rows = db().all("news", "user_id", userId, "cleared", "0");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row n = rows.get(i);
            if (n.s("kind").equals("at_me") || (unreadOnly && n.s("read").equals("1"))) {
                continue;
            }
            Row from = db().user(n.s("from_id"));
            a.add(o("id", from.s("id"), "sid", n.s("post_id"), "nickname", from.s("nickname"),
                    "user_photo", from.s("user_photo")));
            n.put("read", "1");
        }
        return a.toString();
    }

    /**
     * Tells a user of a like, comment or mention the way the app's chat server does: a message from the one who
     * acted, "text卍type卍time卍nickname卍head picture", sent over the local XMPP server (kept offline when the user is
     * not logged in); nothing is sent to oneself.
     */
    static void notice(Row from, String toId, String text, String type) {
        if (!from.s("id").equals(toId)) {
            Xmpp.send(from.s("id"), toId,
                    text + "卍" + type + "卍" + Store.now() + "卍" + from.s("nickname") + "卍" + from.s("user_photo"));
        }
    }

    /**
     * The operator's system notices (data/system_notices.json) a user has not had yet, sent when the user logs in:
     * "text卍sys_notice_type_system卍time卍系统消息卍", from the user's own account without going online there, and with
     * the XMPP server before the login answers, so that the server keeps them until the app comes online (one that came
     * while the app's client fetches and deletes its offline messages would be lost).
     */
    static void systemNotices(Row user) {
        String id = user.s("id");
        boolean sent = false;
        for (JsonObject n : all("system_notices")) {
            if (db().find("system_notices_sent", "user_id", id, "notice_id", str(n, "id")) != null) {
                continue;
            }
            db().insert("system_notices_sent", "user_id", id, "notice_id", str(n, "id"));
            Xmpp.send(id, id, str(n, "content") + "卍sys_notice_type_system卍" + Store.now() + "卍系统消息卍");
            sent = true;
        }
        if (sent) {
            Xmpp.sent();
        }
    }

    private static List<JsonObject> all(String catalogue) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : db().catalogue(catalogue)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A page of rows as the comment and like lists read it: the rows, then the paging and counts. */
    private static String countedPage(List<JsonObject> all, String pageNo) {
        JsonArray a = new JsonArray();
        int size = 10;
        int no = Math.max(1, Servlets.parseInt(pageNo));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int end = Math.min(all.size(), no * size);
        for (int i = (no - 1) * size; i < end; i++) {
            a.add(all.get(i));
        }
        JsonObject last = o("pagenum", String.valueOf(no), "totlePage", String.valueOf(pages));
        last.addProperty("lastcount", end);
        last.addProperty("totle", all.size());
        a.add(last);
        return a.toString();
    }

    /** A page of the operator's articles whose field has the value, with the name of their column. */
    private static String articles(String field, String value, String pageNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : db().catalogue("articles", field, value)) {
            String type = "";
            for (JsonObject t : db().catalogue("article_types", "id", str(a, "type_id"))) {
                type = str(t, "article_type");
            }
            list.add(o("id", str(a, "id"), "article_name", str(a, "article_name"), "article_img", str(a, "article_img"),
                    "article_referral", str(a, "article_referral"), "readnum", str(a, "readnum"), "article_type", type));
        }
        return countedPage(list, pageNo);
    }

    /** Stores a post; {"success": "1", "msg"} on success, "0" for an unknown user, "2" for a post with nothing. */
    private static String submit(String userId, String type, String content, String pictures, String topicIds,
                                 String site, Row run) {
        if (db().user(userId) == null) {
            return o("success", "0", "msg", "用户不存在").toString();
        }
        if (content.trim().isEmpty() && pictures.trim().isEmpty()) {
            return o("success", "2", "msg", "请填写内容！").toString();
        }
        Row p = db().insert("posts", "user_id", userId, "type", type, "content", content, "photo", pictures,
                "title", topicIds, "site", site, "site1", "", "isdel", "0", "is_elite", "0", "is_hot_title", "0",
                "is_recommend", "0", "browse_number", "0", "run_id", "", "run_photo", "", "run_time", "",
                "mileage", "", "speed", "");
        if (run != null) {
            p.set("run_id", run.s("id"), "run_photo", run.s("photo"), "run_time", run.s("duration"),
                    "mileage", run.s("mileage"), "speed", run.s("speed"));
        }
        mentions(db().user(userId), p.s("id"), "", content);
        return o("success", "1", "msg", "发布成功", "id", p.s("id")).toString();
    }

    /** The operator's topics. */
    static List<JsonObject> topics() {
        return all("topics");
    }

    /** The posts made with a topic: chosen from the list (its id in the title) or named in the text. */
    static List<Row> topicPosts(String name) {
        String id = null;
        for (JsonObject t : topics()) {
            if (str(t, "lab_name").equals(name)) {
                id = str(t, "id");
            }
        }
        List<Row> out = new ArrayList<>();
        for (Row p : db().table("posts")) {
            boolean chosen = id != null && Arrays.asList(p.s("title").replace(" ", "").split(",")).contains(id);
            if (!name.isEmpty() && (chosen || p.s("content").contains(name)) && !"1".equals(p.s("isdel"))) {
                out.add(p);
            }
        }
        return out;
    }

    static int likes(Row post) {
        return db().all("post_likes", "post_id", post.s("id")).size();
    }
}
