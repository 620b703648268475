/*
 * Shows one feed post with its like count and paginated comments, and lets the user like it,
 * comment on it or reply to a commenter. The launch intent fills the header and counters. onCreate
 * then sends a details request and a first comment page on background threads. Every reply comes
 * back through the single handler on the main thread, which owns the comments list, the paging
 * fields and the counters. Likes, comment posts and detail refreshes all rewrite likeNum, isLike
 * and commentsNum through setCounts, and onBackPressed hands those three back to the caller as the
 * activity result.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_itemAdapter;
import com.net.feimiaoquan.redirect.resolverA.interface3.MyGridView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverA.interface4.WeiBoContentTextUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情：动态正文、图片、跑步数据，点赞，评论列表（分页）和发表评论/回复。
 * <ul>
 * <li>进入时 "dynamicDetails"（用户 id、动态 id）→ 170 刷新正文与赞/评论数；"artDiscuss"（动态 id、页码）
 * → 190 评论分页，第 1 页替换、之后追加，滑到底且还有下一页时加载。</li>
 * <li>点赞 "is_praise"（用户 id、"0"、动态 id，同列表的点赞）→ 200，服务器切换赞/取消赞，回 {"success":"1"} 后本地切换。</li>
 * <li>发表 "submit_comments"（用户 id、动态 id、内容、被回复人 id，不回复人时为 ""）→ 210，成功后评论数 +1、
 * 重新加载第 1 页。点某条评论即回复该评论人；从评论消息进来时默认回复那条评论的人。</li>
 * <li>返回时 setResult(RESULT_OK)，带 "id"、"likenum"、"islike"（yes/no）、"commentsNum"。</li>
 * </ul>
 */
public class Running_friend_dynamic_details_01198 extends Activity implements View.OnClickListener {

    /** 打开详情。requestCode &gt; 0 且 context 为 Activity 时用 startActivityForResult。 */
    public static void toDetial(Context context, ShouyeFaxian_Lvdate_01206 data, int requestCode) {
        // Passing null commentName and commentId makes setReplyTarget fall back to a plain comment
        // on the post.
        toDetial(context, data, null, null, requestCode);
    }

    /** 从 Fragment 打开，结果回到这个 Fragment 的 onActivityResult。 */
    public static void toDetial(android.support.v4.app.Fragment fragment, ShouyeFaxian_Lvdate_01206 data, int requestCode) {
        // Unlike the Context overload, no requestCode check is made here; the intent is always
        // handed to the fragment's startActivityForResult.
        fragment.startActivityForResult(intent(fragment.getActivity(), data, null, null), requestCode);
    }

    /** commentName / commentId 不为空时，默认回复这位评论人。 */
    public static void toDetial(Context context, ShouyeFaxian_Lvdate_01206 data, String commentName, String commentId, int requestCode) {
        Intent intent = intent(context, data, commentName, commentId);
        // With requestCode 0 or below, or with a non-Activity context such as an application
        // context, no result is requested and nothing comes back to the caller.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // An Activity caller with requestCode <= 0 starts it plainly, without the flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    private static Intent intent(Context context, ShouyeFaxian_Lvdate_01206 data, String commentName, String commentId) {
        Intent intent = new Intent(context, Running_friend_dynamic_details_01198.class);
        // Every post field is copied into extras so the header can render at once from the
        // caller's data, before any details reply arrives; onCreate reads these same keys back.
        intent.putExtra("say_art_id", data.getId());
        intent.putExtra("type", data.getType());
        intent.putExtra("user_photo", data.getUserPhoto());
        intent.putExtra("nickname", data.getNickname());
        intent.putExtra("time", data.getTime());
        intent.putExtra("photo", data.getPhoto());
        intent.putExtra("run_id", data.getRunId());
        intent.putExtra("mileage", data.getMileage());
        intent.putExtra("speed", data.getSpeed());
        intent.putExtra("run_time", data.getRunTime());
        intent.putExtra("comments_number", data.getCommentsNumber());
        intent.putExtra("like_number", data.getLikeNumber());
        intent.putExtra("site", data.getSite());
        intent.putExtra("user_id", data.getUserId());
        intent.putExtra("is_like", data.getIsLike());
        intent.putExtra("content", data.getContent());
        // These two extras may be null; setReplyTarget then leaves targetId empty.
        intent.putExtra("comment_name", commentName);
        intent.putExtra("comment_id", commentId);
        return intent;
    }

    private LinearLayout return_linear;
    private ListView listView;
    private EditText edit_comment;
    private TextView send_comment;

    private ImageView user_photo, zan_img;
    private TextView nickname, time, site, content, zan_tv, comments_number, tv_mileage_speed, tv_run_time;
    private LinearLayout run_info, zan_linear;
    private MyGridView photo_grid;

    /**
     * Post id from the launch intent; it keys every request and is returned as "id" in the result.
     */
    private String say_art_id;
    /**
     * likeNum, isLike and commentsNum mirror what the header shows; they change only through
     * setCounts and are what onBackPressed reports.
     */
    private String likeNum = "0";
    private String isLike = "no";
    private String commentsNum = "0";
    /** 被回复人 id，"" 表示直接评论动态 */
    private String targetId = "";

    /**
     * Backing list for CommentAdapter, touched only on the main thread: a page-1 reply replaces it
     * and later pages append to it.
     */
    private final List<User_01198> comments = new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * pageno is the last page applied and totlepage the server's page count. loading keeps the
     * scroll listener from sending a second request while one is in flight.
     */
    private int pageno = 1;
    private int totlepage = 0;
    private boolean loading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
        setContentView(R.layout.running_friend_dynamic_details_01198);
        Intent intent = getIntent();
        say_art_id = intent.getStringExtra("say_art_id");

        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        listView = (ListView) findViewById(R.id.listView);
        edit_comment = (EditText) findViewById(R.id.edit_comment);
        send_comment = (TextView) findViewById(R.id.send_comment);

        // The post body is a list header so it scrolls with the comments; header rows shift item
        // positions, which the click listener below corrects for.
        View head = LayoutInflater.from(this).inflate(R.layout.head_dynamic_details_01198, null);
        user_photo = (ImageView) head.findViewById(R.id.user_photo);
        nickname = (TextView) head.findViewById(R.id.nickname);
        time = (TextView) head.findViewById(R.id.time);
        site = (TextView) head.findViewById(R.id.site);
        content = (TextView) head.findViewById(R.id.content);
        photo_grid = (MyGridView) head.findViewById(R.id.photo_grid);
        run_info = (LinearLayout) head.findViewById(R.id.run_info);
        tv_mileage_speed = (TextView) head.findViewById(R.id.tv_mileage_speed);
        tv_run_time = (TextView) head.findViewById(R.id.tv_run_time);
        zan_linear = (LinearLayout) head.findViewById(R.id.zan_linear);
        zan_img = (ImageView) head.findViewById(R.id.zan_img);
        zan_tv = (TextView) head.findViewById(R.id.zan_tv);
        comments_number = (TextView) head.findViewById(R.id.comments_number);
        listView.addHeaderView(head);

        adapter = new CommentAdapter();
        listView.setAdapter(adapter);

        showPost(intent.getStringExtra("user_photo"), intent.getStringExtra("nickname"), intent.getStringExtra("time"),
                intent.getStringExtra("site"), intent.getStringExtra("content"), intent.getStringExtra("photo"));
        // A run id that is null, empty or "0" means no run is attached, so the run summary row is
        // hidden.
        if (intent.getStringExtra("run_id") != null && !intent.getStringExtra("run_id").equals("")
                && !intent.getStringExtra("run_id").equals("0")) {
            run_info.setVisibility(View.VISIBLE);
            tv_mileage_speed.setText("跑了" + intent.getStringExtra("mileage") + "KM,配速" + intent.getStringExtra("speed"));
            tv_run_time.setText("用时" + intent.getStringExtra("run_time"));
        } else {
            run_info.setVisibility(View.GONE);
        }
        // Counters start from the intent values and are later overwritten by the details reply.
        setCounts(intent.getStringExtra("like_number"), intent.getStringExtra("is_like"), intent.getStringExtra("comments_number"));
        // A comment_id equal to the current user's id also falls back to a plain comment, so the
        // user is never set up to reply to themself.
        setReplyTarget(intent.getStringExtra("comment_id"), intent.getStringExtra("comment_name"));

        return_linear.setOnClickListener(this);
        send_comment.setOnClickListener(this);
        zan_linear.setOnClickListener(this);
        zan_tv.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions include the header, so position 0 is the post itself.
                // Subtracting the header count maps position 1 to comments index 0, and the range
                // check ignores taps on the header.
                int idx = position - listView.getHeaderViewsCount();
                if (idx >= 0 && idx < comments.size()) {
                    User_01198 c = comments.get(idx);
                    setReplyTarget(c.getId(), c.getNickname());
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last visible row reaches the end of the list. Example: first 5,
                // visible 6, total 11, with pageno 1 and totlepage 3, requests page 2. Once pageno
                // equals totlepage, nothing more is fetched.
                if (!loading && total > 0 && first + visible >= total && pageno < totlepage) {
                    loadComments(pageno + 1);
                }
            }
        });

        // The two requests run in parallel and their replies may arrive in either order. The
        // details reply only touches the header and counts, and the page reply only touches the
        // comment list.
        request("dynamicDetails", new String[]{Util.userid, say_art_id});
        loadComments(1);
    }

    private void request(String mode, String[] params) {
        // Each call starts a new thread, and results are posted back to handler, so views are
        // updated only on the main thread.
        new Thread(new UsersThread_01198A(mode, params, handler).runnable).start();
    }

    private void loadComments(int page) {
        // Set before the request so repeated scroll callbacks cannot queue the same page again; it
        // is cleared when the 190 reply arrives.
        loading = true;
        request("artDiscuss", new String[]{say_art_id, "" + page});
    }

    private void showPost(String photo, String name, String postTime, String postSite, String text, String pics) {
        // A value without "http" is treated as a relative path and prefixed with Util.HeadImgUrl.
        // A null or empty value leaves the current image in place.
        if (photo != null && !photo.equals("")) {
            ImageLoader.getInstance().displayImage(photo.contains("http") ? photo
                    : Util.HeadImgUrl + photo, user_photo);
        }
        nickname.setText(name == null ? "" : name);
        time.setText(postTime == null ? "" : postTime);
        site.setText(postSite == null ? "" : postSite);
        // Emoji escapes are decoded first, then WeiBoContentTextUtil builds the text set on the
        // content view.
        content.setText(WeiBoContentTextUtil.getWeiBoContent(
                com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmoji(text == null ? "" : text), this, content));
        List<String> list = new ArrayList<>();
        if (pics != null) {
            // pics is a comma-separated list with blank entries dropped, so "a.jpg,,b.jpg " yields
            // two images.
            for (String p : pics.split(",")) {
                if (!p.trim().equals("")) {
                    list.add(p.trim());
                }
            }
        }
        if (list.isEmpty()) {
            photo_grid.setVisibility(View.GONE);
        } else {
            // One or two images get that many columns, and three or more get three; e.g. 4 images
            // lay out as 3 + 1.
            int columns = list.size() > 2 ? 3 : list.size();
            photo_grid.setNumColumns(columns);
            photo_grid.setVisibility(View.VISIBLE);
            photo_grid.setAdapter(new ListViewAdapter_itemAdapter(this, list, columns));
        }
    }

    private void setCounts(String like, String liked, String comment) {
        // Null or empty counts become "0", and any liked value other than "yes" counts as not
        // liked, so isLike is always "yes" or "no".
        likeNum = (like == null || like.equals("")) ? "0" : like;
        isLike = "yes".equals(liked) ? "yes" : "no";
        commentsNum = (comment == null || comment.equals("")) ? "0" : comment;
        zan_tv.setText(likeNum);
        zan_img.setImageResource("yes".equals(isLike) ? R.mipmap.ico_feed_liked : R.mipmap.likenum);
        comments_number.setText("评论 " + commentsNum);
    }

    private void setReplyTarget(String id, String name) {
        // An empty id, or the current user's own id, means a plain comment on the post with
        // targetId "".
        if (id == null || id.equals("") || id.equals(Util.userid)) {
            targetId = "";
            edit_comment.setHint("说点什么吧");
        } else {
            targetId = id;
            edit_comment.setHint("回复 " + name + "：");
        }
    }

    private static int toInt(String s) {
        try {
            // Trims before parsing; any failure, including null input, gives 0, so arithmetic on a
            // malformed count starts from 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean isSuccess(Object json) {
        try {
            // Treats msg.obj as a JSON string. Anything that is not a String, cannot be parsed, or
            // lacks success "1" counts as failure.
            return "1".equals(new JSONObject((String) json).optString("success"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Created as a field, on the thread that builds the activity (the main thread), so messages
     * run on the main looper; msg.what tells which request replied.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 170: {
                    ArrayList<User_01198> list = (ArrayList<User_01198>) msg.obj;
                    if (list != null && list.size() > 0) {
                        User_01198 d = list.get(0);
                        showPost(d.getUser_photo(), d.getNickname(), d.getTime(), d.getSite(), d.getContent(), d.getPhoto());
                        // Passes the current isLike rather than a value from the reply, so only
                        // the like and comment counts are refreshed here.
                        setCounts(d.getLike_number(), isLike, d.getComments_number());
                    }
                    break;
                }
                case 190: {
                    // Cleared before the null check, so a null page still unblocks further
                    // loading.
                    loading = false;
                    Page page = (Page) msg.obj;
                    if (page == null) {
                        break;
                    }
                    // A missing or zero current page is treated as page 1, which replaces the list
                    // rather than appending to it.
                    int current = page.getCurrent() > 0 ? page.getCurrent() : 1;
                    if (current <= 1) {
                        comments.clear();
                    }
                    if (page.getList() != null) {
                        comments.addAll(page.getList());
                    }
                    pageno = current;
                    totlepage = page.getTotlePage();
                    adapter.notifyDataSetChanged();
                    break;
                }
                case 200:
                    // The like changes locally only after the server confirms. The count moves by
                    // one in the matching direction and is clamped at 0 on unlike; e.g. "1" with
                    // "yes" becomes "0" with "no".
                    if (isSuccess(msg.obj)) {
                        int n = toInt(likeNum);
                        if ("yes".equals(isLike)) {
                            setCounts("" + Math.max(0, n - 1), "no", commentsNum);
                        } else {
                            setCounts("" + (n + 1), "yes", commentsNum);
                        }
                    } else {
                        Toast.makeText(Running_friend_dynamic_details_01198.this, "操作失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 210:
                    // Re-enabled whether or not the post succeeded, undoing the disable done in
                    // onClick.
                    send_comment.setEnabled(true);
                    if (isSuccess(msg.obj)) {
                        Toast.makeText(Running_friend_dynamic_details_01198.this, "评论成功", Toast.LENGTH_SHORT).show();
                        edit_comment.setText("");
                        setReplyTarget(null, null);
                        // The comment count is bumped locally instead of re-requesting details;
                        // e.g. "7" becomes "8". Page 1 is then reloaded so the new comment shows.
                        setCounts(likeNum, isLike, "" + (toInt(commentsNum) + 1));
                        loadComments(1);
                    } else {
                        Toast.makeText(Running_friend_dynamic_details_01198.this, "评论失败！请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                onBackPressed();
                break;
            case R.id.zan_linear:
                // No local change here; the 200 reply decides whether the like flips.
                request("is_praise", new String[]{Util.userid, "0", say_art_id});
                break;
            case R.id.zan_tv:
                Intent intent = new Intent(this, All_praise_01198.class);
                intent.putExtra("like_id", say_art_id);
                startActivity(intent);
                break;
            case R.id.send_comment:
                String text = edit_comment.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text is rejected.
                if (text.equals("")) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stays disabled until the 210 reply arrives, so repeated taps cannot submit
                // duplicates.
                send_comment.setEnabled(false);
                // Emoji are encoded with replaceEmoji before sending. A targetId of "" posts a
                // plain comment; otherwise the comment is a reply to that user.
                request("submit_comments", new String[]{Util.userid, say_art_id,
                        com.net.feimiaoquan.redirect.resolverB.util.Util.replaceEmoji(text), targetId});
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity. The return
        // arrow also routes here, so both exits report the same counts.
        Intent data = new Intent();
        data.putExtra("id", say_art_id);
        data.putExtra("likenum", likeNum);
        data.putExtra("islike", isLike);
        data.putExtra("commentsNum", commentsNum);
        setResult(RESULT_OK, data);
        LogDetect.send("01205, Running_friend_dynamic_details_01198 result ", likeNum + " " + isLike + " " + commentsNum);
        super.onBackPressed();
    }

    /** 评论列表：头像、昵称（回复时“昵称 回复 被回复人”）、内容、时间；点头像进评论人主页。 */
    private class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the item click listener works from position, not
            // from this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every view below is set on each call to clear content left
            // from an earlier comment.
            if (convertView == null) {
                convertView = LayoutInflater.from(Running_friend_dynamic_details_01198.this)
                        .inflate(R.layout.item_dynamic_comment_01198, parent, false);
            }
            final User_01198 c = comments.get(position);
            ImageView photo = (ImageView) convertView.findViewById(R.id.comment_photo);
            TextView name = (TextView) convertView.findViewById(R.id.comment_name);
            TextView text = (TextView) convertView.findViewById(R.id.comment_content);
            TextView when = (TextView) convertView.findViewById(R.id.comment_time);
            String p = c.getUser_photo();
            // Relative photo paths get the Util.HeadImgUrl prefix, as in showPost.
            ImageLoader.getInstance().displayImage(p != null && p.contains("http") ? p
                    : Util.HeadImgUrl + p, photo);
            String target = c.getTarget_nickname();
            // An empty target shows just the commenter's name; otherwise the row reads "commenter
            // 回复 target".
            name.setText(target == null || target.equals("") ? c.getNickname() : c.getNickname() + " 回复 " + target);
            text.setText(com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmoji(c.getTitle() == null ? "" : c.getTitle()));
            when.setText(c.getTime());
            // A fresh listener is set on each bind, capturing this row's comment so a recycled
            // view opens the right profile.
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Running_friend_dynamic_details_01198.this, Other_details196.class);
                    intent.putExtra("friends_id", c.getId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
