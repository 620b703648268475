/*
 * Shows a team's notices in a list and links to the apply, publish-notice and withdrawal-record
 * screens. onCreate reads the team id, the tuanzhang id, the user's position and the team name
 * from the launching Intent, and sizes the publish row by position. getData then starts a
 * background request, and requestHandler builds Team_noticeAdapter_01196C over the notices that
 * come back under code 211. Returning from the publish screen with result 1 fetches the list
 * again. MsgReciver is registered in onCreate and unregistered in onDestroy, and it edits or
 * removes single rows in the existing adapter without a new request.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_apply_01152;
import com.net.feimiaoquan.redirect.resolverB.uiface.Release_group_notice_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Retreat_group_record_01198;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;
import com.net.feimiaoquan.redirect.resolverC.interface4.Team_noticeAdapter_01196C;

import java.util.ArrayList;

public class Team_notice_01196C extends Activity implements View.OnClickListener {
    private LinearLayout return_linear;
    private RelativeLayout relaL_fabugonggao;
    private RelativeLayout apply;//申请加入
    private RelativeLayout retreat_record;//退团记录
    private ListView listview;
    /**
     * Numeric form of myPosition; a value of 1 or less hides the publish row.
     */
    private int position_int;
    private Team_noticeAdapter_01196C adapter;
    /**
     * onCreate sets this to the launching Intent, and the apply and retreat_record branches of
     * onClick overwrite it with the Intent they start; the publish branch uses a local variable
     * instead.
     */
    private Intent intent = new Intent();
    private String team_id = "";
    private String tuanzhang = "";
    private String teamName;
    private String myPosition;

    /**
     * @Description: 界面刷新接收广播
     */
    private MsgReciver msgReciver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.team_notice_01165);//
        Util.setFullScreen(this);
        // All four extras come from this Intent: team_id goes into getData's request, while
        // myPosition and teamName are handed to the adapter and the publish screen.
        intent = getIntent();
        tuanzhang = intent.getStringExtra("tuanzhang");//团长
        myPosition = intent.getStringExtra("position");//职位
        teamName = this.intent.getStringExtra("teamname");
        team_id = this.intent.getStringExtra("team_id");
        // Example: an extra of "3" gives 3 and keeps the publish row visible, while "1" gives 1
        // and collapses it.
        position_int = Util.stringToInt(myPosition);//职位
        Log.e("tuanzhang", tuanzhang + "---");
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        relaL_fabugonggao=(RelativeLayout) findViewById(R.id.relaL_fabugonggao);
        relaL_fabugonggao.setOnClickListener(this);
        // 随user职位 设置领队之下隐藏 “发布公告”
        ViewGroup.LayoutParams lp = relaL_fabugonggao.getLayoutParams();
        // Setting the height to 0, rather than changing visibility, keeps the view in the layout
        // with no space, and its click listener stays attached.
        if (position_int <= 1 ) {
            lp.height = 0;//设置布局高度为0，即表示隐藏
        } else {
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        // The edited params take effect only once they are set back on the view.
        relaL_fabugonggao.setLayoutParams(lp);
        // 申请加入，仅团长可操作
        apply = (RelativeLayout) findViewById(R.id.apply);
        // Any user can tap this row; the tuanzhang check is made in onClick.
        apply.setOnClickListener(this);

        retreat_record = (RelativeLayout) findViewById(R.id.retreat_record);
        retreat_record.setOnClickListener(this);
        listview = (ListView) findViewById(R.id.listview);
        // 依team_id 请求 服务器返回 list
        intent = getIntent();
        // The list arrives later through requestHandler, and until then adapter stays null, so
        // MsgReciver ignores broadcasts.
        getData();

        // 注册广播，修改团队公告后通知刷新
        msgReciver = new MsgReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_app_mod_notice");
        intentFilter.addAction("action_app_del_notice");
        // Paired with the unregisterReceiver call in onDestroy, so the receiver lives as long as
        // the activity.
        registerReceiver(msgReciver, intentFilter);
    }

    /**
     * Sends the current user id and team_id on a new thread to keep network work off the main
     * thread; requestHandler was created on the main thread and receives the reply there, building
     * a fresh adapter each time.
     */
    public void getData() {
        String mode = "team_notice";
        String[] params = {com.net.feimiaoquan.classroot.util.Util.userid, team_id};
        UsersThread_01152 usersThread = new UsersThread_01152(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Same pattern as getData, with mode run_position and only the user id, replying to the same
     * requestHandler.
     */
    public void init() {
        String mode = "run_position";
        String[] params = {com.net.feimiaoquan.classroot.util.Util.userid};
        UsersThread_01152 usersThread = new UsersThread_01152(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what tells the replies apart: 211 carries the notice list, while 210 only shows
            // a toast when its list is null or empty.
            switch (msg.what) {
                case 210:
                    ArrayList<Member_01196C> payrecord_list = (ArrayList<Member_01196C>) msg.obj;
                    if (payrecord_list == null || payrecord_list.size() == 0) {
                        Toast.makeText(Team_notice_01196C.this, "集合为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                case 211:
                    // A null list and an empty list get different toasts, and neither replaces an
                    // adapter already on screen.
                    ArrayList<Member_01196C> team_notice = (ArrayList<Member_01196C>) msg.obj;
                    if (team_notice == null) {
                        Toast.makeText(Team_notice_01196C.this, "集合为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (team_notice.size() == 0) {
                            Toast.makeText(Team_notice_01196C.this, "没有数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each reply builds a new adapter, so a refresh after publishing rebuilds
                        // every row.
                        adapter = new Team_noticeAdapter_01196C(Team_notice_01196C.this, myPosition, teamName, listview, team_notice);
                        listview.setAdapter(adapter);
                        break;
                    }
                    case 0:
                        break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 申请加入，仅团长可操作
            case R.id.apply:
                // Compares the logged-in user id with the tuanzhang extra; only a match may open
                // the apply screen.
                if(!com.net.feimiaoquan.classroot.util.Util.userid.equals(tuanzhang)){
                    Toast.makeText(this,"您不是团长，无法进行操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent();
                intent.putExtra("team_id", team_id);
                intent.setClass(this, feimiao_apply_01152.class);
                startActivity(intent);
                break;
            //发布公告
            case R.id.relaL_fabugonggao:
                // Started for a result with request code 1 so that onActivityResult can recognise
                // this return.
                Intent intent = new Intent(Team_notice_01196C.this, Release_group_notice_01198.class);
                intent.putExtra("team_id", team_id);
                intent.putExtra("teamname", teamName);
                intent.putExtra("myposition", myPosition);
                startActivityForResult(intent, 1);
                break;
            // 退团记录
            case R.id.retreat_record:
                // this.intent is needed here because the local intent declared in the publish
                // branch stays in scope for the rest of the switch block.
                this.intent = new Intent();
                this.intent.putExtra("team_id", team_id);
                this.intent.setClass(this, Retreat_group_record_01198.class);
                startActivity(this.intent);
                break;
            // 返回上一页
            case R.id.return_linear:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 reloads; backing out of the publish screen gives
        // a different result code and leaves the list as it is.
        if (requestCode == 1&&resultCode==1) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering stops this method from unregistering the same
        // receiver a second time.
        if (msgReciver != null) {
            unregisterReceiver(msgReciver);
            msgReciver = null;
        }
    }

    private class MsgReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both branches change the adapter's rows in place by notice id and redraw without
            // asking the server again.
            switch (intent.getAction()) {
                case "action_app_del_notice":
                    if (adapter != null) {
                        String del_notice_id = intent.getStringExtra("del_notice_id");
                        adapter.removeNoticeId(del_notice_id);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "action_app_mod_notice":
                    if (adapter != null) {
                        String mod_notice_id = intent.getStringExtra("mod_notice_id");
                        String new_content = intent.getStringExtra("new_content");
                        adapter.modNoticeContent(mod_notice_id, new_content);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
