/*
 * Drives a small state machine from a chain of background requests whose replies all arrive at one
 * Handler, keyed by message code. Loading starts in onCreate with the team details. Each reply
 * decides the next request, and the last one calls setState, which records the relation in state
 * and relabels and enables the single action button. onClick reads state to pick the action.
 * Replies to cancel, delete and join go through showResult, which restarts the chain at the
 * membership query, as does returning to the screen through onResume.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverB.uiface.Application_join_group_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Run_group_activities_01198;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 跑团详情：显示跑团资料，并按当前用户与该团的关系给出一个按钮。
 * <ol>
 * <li>"run_group_details"（参数：用户 id、团 id，与 Join_group_by_password_01198 的 "apply_set" 同一查询）→ 110，填资料；接着 "is_belong_team"（参数：用户 id）→ 120，
 * 回 {"success":"1","team_id":所在团 id} 表示已在某个团，{"success":"0"} 表示未加入任何团。</li>
 * <li>已在本团：按钮“进入跑团”打开 My_runteam_details_01201A；已在别的团：按钮不可用。</li>
 * <li>未入团："team_apply_status"（用户 id、团 id）→ 130：apply_status "0" 审核中（按钮“取消申请”，
 * "cancel_join_group" → 140），"2" 被拒绝（按钮“删除申请记录”，"delete_group_apply" → 141），
 * 其它（无记录）按钮“申请加入”。</li>
 * <li>申请加入：团设置不需审核（is_auto_bypass "1"）时直接 "join_group"（用户 id、团 id）→ 150；
 * 需审核时打开填写理由页（设了入团密码的用 Application_join_group_01198，可改走密码；
 * 没设的用 application_join_group_01198）。回到本页时重新查询关系。</li>
 * </ol>
 * extra "group_id" 为团 id；"isShenqing" 为 "yes" 时（列表里点的“申请”按钮）状态查完后直接开始申请。
 */
public class Run_group_details_01198 extends Activity implements View.OnClickListener {

    private static final int STATE_NONE = 0;      // 未入团、无申请
    private static final int STATE_APPLYING = 1;  // 申请审核中
    private static final int STATE_REFUSED = 2;   // 申请被拒绝
    private static final int STATE_MEMBER = 3;    // 本团成员
    private static final int STATE_OTHER = 4;     // 已在别的团

    private LinearLayout return_linear, group_activities;
    private ImageView group_image;
    private TextView group_name, group_number, group_address, group_population, group_mileage,
            group_leader, group_time, group_intro, apply_status;
    private Button join_button;

    /**
     * Overwritten from the intent in onCreate.
     */
    private String group_id = "";
    /**
     * Cleared the first time it fires, so later re-queries never start another application on
     * their own.
     */
    private boolean autoApply = false;
    /**
     * Null until the details reply arrives; onResume and apply check it, so nothing runs before
     * the team is known.
     */
    private User_01198 group;
    /**
     * -1 matches no state, so before the first setState a tap on the button does nothing; the
     * button is also still disabled then.
     */
    private int state = -1;
    /**
     * False during the first onResume, which follows onCreate's own request, so the chain is not
     * started twice.
     */
    private boolean resumedOnce = false;
    private DisplayImageOptions options;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
        setContentView(R.layout.run_group_details_01198);
        group_id = getIntent().getStringExtra("group_id");
        autoApply = "yes".equals(getIntent().getStringExtra("isShenqing"));
        LogDetect.send(LogDetect.DataType.specialType, "Run_group_details_01198 group_id: ", group_id);

        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        group_activities = (LinearLayout) findViewById(R.id.group_activities);
        group_image = (ImageView) findViewById(R.id.group_image);
        group_name = (TextView) findViewById(R.id.group_name);
        group_number = (TextView) findViewById(R.id.group_number);
        group_address = (TextView) findViewById(R.id.group_address);
        group_population = (TextView) findViewById(R.id.group_population);
        group_mileage = (TextView) findViewById(R.id.group_mileage);
        group_leader = (TextView) findViewById(R.id.group_leader);
        group_time = (TextView) findViewById(R.id.group_time);
        group_intro = (TextView) findViewById(R.id.group_intro);
        apply_status = (TextView) findViewById(R.id.apply_status);
        join_button = (Button) findViewById(R.id.join_button);
        return_linear.setOnClickListener(this);
        group_activities.setOnClickListener(this);
        join_button.setOnClickListener(this);
        // Stays disabled until the relation to this team is known.
        join_button.setEnabled(false);

        // Caches the picture in memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4,
        // at the cost of transparency.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        request("run_group_details", new String[]{Util.userid, group_id});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从申请页回来时重新查询入团状态
        if (resumedOnce && group != null) {
            request("is_belong_team", new String[]{Util.userid});
        }
        resumedOnce = true;
    }

    /**
     * Each call starts its own thread. Replies reach handler on the UI thread in whatever order
     * the requests finish.
     */
    private void request(String mode, String[] params) {
        new Thread(new UsersThread_01198A(mode, params, handler).runnable).start();
    }

    /**
     * Built on the UI thread as the activity is constructed, so replies may update views directly.
     * Each code also schedules the next step: 110 leads to 120, and 120 leads to 130 when the user
     * is in no team.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    ArrayList<User_01198> list = (ArrayList<User_01198>) msg.obj;
                    // A null or empty reply stops the chain: group stays null and the button stays
                    // disabled.
                    if (list == null || list.size() == 0) {
                        Toast.makeText(Run_group_details_01198.this, "跑团不存在或已解散", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    group = list.get(0);
                    showGroup(group);
                    // Membership is checked only after the details exist, because the result is
                    // compared with this group_id.
                    request("is_belong_team", new String[]{Util.userid});
                    break;
                case 120:
                    String belong = (String) msg.obj;
                    String teamId = null;
                    // teamId stays null unless success is "1", and also on unparsable JSON, so
                    // such replies are treated as being in no team. Example: with group_id "12", a
                    // reply team_id of "12" gives STATE_MEMBER and "7" gives STATE_OTHER.
                    try {
                        JSONObject obj = new JSONObject(belong);
                        if ("1".equals(obj.optString("success"))) {
                            teamId = obj.optString("team_id");
                        }
                    } catch (Exception e) {
                        LogDetect.send(LogDetect.DataType.exceptionType, "Run_group_details_01198 is_belong_team: ", belong);
                    }
                    if (teamId == null) {
                        request("team_apply_status", new String[]{Util.userid, group_id});
                    } else {
                        setState(teamId.equals(group_id) ? STATE_MEMBER : STATE_OTHER);
                    }
                    break;
                case 130:
                    ArrayList<User_01198> status = (ArrayList<User_01198>) msg.obj;
                    // An empty result means no application on record. It is handled like any
                    // unrecognised status, as STATE_NONE.
                    String applyStatus = (status == null || status.size() == 0) ? "" : status.get(0).getApply_status();
                    if ("0".equals(applyStatus)) {
                        setState(STATE_APPLYING);
                    } else if ("2".equals(applyStatus)) {
                        setState(STATE_REFUSED);
                    } else {
                        setState(STATE_NONE);
                        if (autoApply) {
                            // Cleared before apply runs, so later re-queries that land on
                            // STATE_NONE do not apply again.
                            autoApply = false;
                            apply();
                        }
                    }
                    break;
                // Codes 140, 141 and 150 are replies to the button actions; each shows a toast and
                // re-queries the relation.
                case 140:
                    showResult((String) msg.obj, "已取消申请", "取消失败");
                    break;
                case 141:
                    showResult((String) msg.obj, "已删除申请记录", "删除失败");
                    break;
                case 150:
                    showResult((String) msg.obj, "加入成功", "加入失败");
                    break;
            }
        }
    };

    /** 操作结果 {"success":"1"} 为成功；之后重新查询入团状态。 */
    private void showResult(String json, String ok, String fail) {
        // A reply that is not JSON counts as a failure. The relation is re-queried whatever the
        // outcome, so the button follows what the server reports.
        boolean success = false;
        try {
            success = "1".equals(new JSONObject(json).optString("success"));
        } catch (Exception e) {
            LogDetect.send(LogDetect.DataType.exceptionType, "Run_group_details_01198 result: ", json);
        }
        Toast.makeText(this, success ? ok : fail, Toast.LENGTH_SHORT).show();
        request("is_belong_team", new String[]{Util.userid});
    }

    private void showGroup(User_01198 g) {
        group_name.setText(g.getRunteam_name());
        group_number.setText("跑团号：" + g.getRunteam_number());
        group_address.setText(g.getRunteam_address());
        group_population.setText(g.getRunteam_population() + "人");
        group_mileage.setText(g.getSite() + "KM");
        group_leader.setText(g.getRunteam_leader());
        group_time.setText(g.getTimes());
        group_intro.setText(g.getRunteam_intro());
        String img = g.getRunteam_image();
        // A relative path is prefixed with Util.HeadImgUrl; null is passed on unchanged.
        if (img != null && !img.contains("http")) {
            img = Util.HeadImgUrl + img;
        }
        ImageLoader.getInstance().displayImage(img, group_image, options);
    }

    private void setState(int state) {
        this.state = state;
        // The button is enabled for every state first, and STATE_OTHER then turns it off again,
        // keeping its label but no action.
        join_button.setEnabled(true);
        switch (state) {
            case STATE_MEMBER:
                apply_status.setText("你已是本团成员");
                join_button.setText("进入跑团");
                break;
            case STATE_OTHER:
                apply_status.setText("你已加入其他跑团");
                join_button.setText("申请加入");
                join_button.setEnabled(false);
                break;
            case STATE_APPLYING:
                apply_status.setText("入团申请审核中");
                join_button.setText("取消申请");
                break;
            case STATE_REFUSED:
                apply_status.setText("入团申请未通过");
                join_button.setText("删除申请记录");
                break;
            default:
                apply_status.setText("");
                join_button.setText("申请加入");
                break;
        }
    }

    /** 申请加入：不需审核的直接加入，需审核的去填理由（有密码的可改用密码）。 */
    private void apply() {
        // Skips the call if the team details have not loaded.
        if (group == null) {
            return;
        }
        if ("1".equals(group.getIs_auto_bypass())) {
            request("join_group", new String[]{Util.userid, group_id});
            return;
        }
        String password = group.getSmoked_password();
        Intent intent = new Intent();
        intent.putExtra("group_id", group_id);
        // A null, empty or "0" password counts as no password. The join_group path reports back
        // through 150, while the form pages come back through onResume, which re-queries.
        if (password != null && !password.equals("") && !password.equals("0")) {
            intent.setClass(this, Application_join_group_01198.class);
        } else {
            intent.setClass(this, application_join_group_01198.class);
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.group_activities:
                Intent intent = new Intent(this, Run_group_activities_01198.class);
                intent.putExtra("team_id", group_id);
                startActivity(intent);
                break;
            case R.id.join_button:
                // STATE_OTHER and the initial -1 have no case here, so taps in those states do
                // nothing.
                switch (state) {
                    case STATE_MEMBER:
                        Intent it = new Intent(this, My_runteam_details_01201A.class);
                        it.putExtra("team_id", group_id);
                        startActivity(it);
                        break;
                    case STATE_APPLYING:
                        request("cancel_join_group", new String[]{Util.userid, group_id});
                        break;
                    case STATE_REFUSED:
                        request("delete_group_apply", new String[]{Util.userid, group_id});
                        break;
                    case STATE_NONE:
                        apply();
                        break;
                }
                break;
        }
    }
}
