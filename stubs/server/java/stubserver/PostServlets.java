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
 * mileage, speed, run_time, isdel); likes are rows of "post_likes", comments of "comments", reports of "reports".
 * Topics are the operator's (data/topics.json).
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
            default:
                return null;
        }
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
        return o("success", "1", "msg", "发布成功", "id", p.s("id")).toString();
    }

    /** The operator's topics. */
    static List<JsonObject> topics() {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : db().catalogue("topics")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Whether a post was made with the topic (its title lists the topic's id). */
    static boolean hasTopic(Row post, String topicId) {
        return Arrays.asList(post.s("title").replace(" ", "").split(",")).contains(topicId);
    }
}
