/*
 * Shows one team notice, with its content, team name and date. Members whose position value is
 * above 1 also get a popup to edit or delete the notice. openIt packs the values into a bundle,
 * and initData reads them, so initUI must have found the views before initData runs. Edits happen
 * on another screen and come back through an "action_app_mod_notice" broadcast that replaces the
 * shown text. Deletion runs on a background thread and reports to the handler under code 356. On
 * success it broadcasts "action_app_del_notice" with the notice id and closes the screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.net.feimiaoquan.redirect.resolverB.uiface.Release_group_notice_01198;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class Activity_NoticeDetials_01205 extends BaseActivity {

    private LinearLayout return_linear;
    private TextView datetext, contentText;
    private String content, teamId, date, position, teamName,noticeId;
    private Button btnMore;
    PopupWindow mPopWindow;
    /**
     * Created with the activity, registered in initData, and unregistered then nulled in
     * onDestroy, so it is removed only once.
     */
    private MsgRecive  msgRecive =new MsgRecive();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_deials_01205;
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initUI() {
        datetext = (TextView) this.findViewById(R.id.date);
        contentText = (TextView) this.findViewById(R.id.contents);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        btnMore=(Button) findViewById(R.id.btnMore);
    }

    @Override
    protected void initData() {
        // These keys match the ones openIt puts into the bundle.
        position=bundle.getString("position");
        teamName=bundle.getString("team_name");
        teamId=bundle.getString("team_id");
        date=bundle.getString("date");
        content=bundle.getString("content");
        // The default is the field itself, which is still null at this point, so a missing key
        // leaves noticeId null.
        noticeId = bundle.getString("notice_id", noticeId);
        // Example: position "2" shows the more button, while "1" or "0" hides it. INVISIBLE keeps
        // the button's layout space.
        if(Util.stringToInt(position)<=1){
            btnMore.setVisibility(View.INVISIBLE);
        }else{
            btnMore.setVisibility(View.VISIBLE);
        }
        contentText.setText(content);
        // Puts the team name with a team suffix on the first line and the date on the second.
        datetext.setText(teamName+"跑团\n"+date);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("action_app_mod_notice");
        // Registered here, not in onCreate, so onDestroy's unregister pairs with this call.
        this.registerReceiver(msgRecive,intentFilter );
    }

    @Override
    protected void initListener() {
        return_linear.setOnClickListener(this);
        btnMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.return_linear:
                onBackPressed();
                break;
            case R.id.btnMore:
                showPopupspWindow(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(msgRecive!=null){
            this.unregisterReceiver(msgRecive );
            msgRecive=null;
        }
    }

    public void showPopupspWindow(final View parent) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_notice_operat_01205, null);
        // The edit item passes the current team, position, content and notice id to
        // Release_group_notice_01198, whose change comes back through MsgRecive.
        LinearLayout xiugai = contentView.findViewById(R.id.xiugai);
        LinearLayout deleteActivity = contentView.findViewById(R.id.delete);
        xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                Intent intent = new Intent(Activity_NoticeDetials_01205.this, Release_group_notice_01198.class);
                intent.putExtra("team_id", teamId);
                intent.putExtra("teamname", teamName);
                intent.putExtra("myposition", position);
                intent.putExtra("old_content", content);
                intent.putExtra("notice_id",noticeId);
                startActivity(intent);
            }
        });
        deleteActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed first, then the confirm dialog is anchored to the button that
                // opened the menu.
                mPopWindow.dismiss();
                PopWindowYesNo popWindowYesNo = new PopWindowYesNo(Activity_NoticeDetials_01205.this, parent, new PopWindowYesNo.IOnClickYeNo() {
                    @Override
                    public void onClickYes() {
                        String func = "delNotice";
                        // Uses the user id from the classroot Util, not the resolverB Util
                        // imported here, together with this notice's id.
                        String[]parms ={com.net.feimiaoquan.classroot.util.Util.userid,noticeId};
                        // The worker thread reports back through the handler field, which
                        // onHandleMessage reads under code 356.
                        UsersThread_01198B usersThread = new UsersThread_01198B(func, parms, handler);
                        Thread thread = new Thread(usersThread.runnable);
                        thread.start();
                    }

                    @Override
                    public void onClickNo() {
                    }
                });
                popWindowYesNo.setTitle("提示").setContent("确定要删除这条公告吗？").showNow(Gravity.CENTER);
            }
        });
        // Passing focusable true lets the popup take touches and the back key.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        mPopWindow.setOutsideTouchable(true);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = manager.getDefaultDisplay().getWidth() / 2 - mPopWindow.getWidth() / 2;
        // 在屏幕右上方、parent下方显示
        mPopWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 0, Math.round(parent.getY()) + parent.getHeight());
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field means every tap on the more button builds a new popup.
                mPopWindow = null;
            }
        });
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's content closes it. Returning false leaves the event
                // unconsumed.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }

    private void onHandleMessage(Message msg){
        switch (msg.what){
            // msg.obj is expected to be a JSON string whose "success" field must equal the exact
            // success text. A parse error or a missing field ends up in the catch and shows a
            // failure toast.
            case 356:
                try{
                    JSONObject jsonObject=JSONObject.parseObject((String) msg.obj);
                    String success=jsonObject.getString("success");
                    if(success.equals("删除成功")){
                        Toast.makeText(this, "公告已删除！", Toast.LENGTH_LONG).show();
                        // Sends the deleted id so other screens listening for this action can drop
                        // the notice before this screen finishes.
                        Intent mIntent=new Intent("action_app_del_notice");
                        mIntent.putExtra("del_notice_id",noticeId);
                        this.sendBroadcast(mIntent);
                        finish();
                    }else{
                        Toast.makeText(this, "删除失败！" + success, Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){
                    Toast.makeText(this, "删除失败！"+e.getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Created with the activity on the main thread, so onHandleMessage runs there and can show
     * toasts and finish the screen.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    /**
     * Inside a BaseActivity it opens the screen through openActivity; any other context gets a
     * plain Intent carrying the same bundle.
     */
    public static void openIt(Context cx,String teamId,String noticeContents,String noticeId,String myPosition,String date,String teamName){
        Bundle bd=new Bundle();
        bd.putString("team_id",teamId);
        bd.putString("content",noticeContents);
        bd.putString("notice_id",noticeId);
        bd.putString("position",myPosition);
        bd.putString("date",date);
        bd.putString("team_name",teamName);
        if(cx instanceof BaseActivity){
            ((BaseActivity)cx).openActivity(Activity_NoticeDetials_01205.class,bd);
        }else{
            Intent intent=new Intent(cx,Activity_NoticeDetials_01205.class);
            intent.putExtras(bd);
            cx.startActivity(intent);
        }
    }

    /**
     * Handles only the edit action. It also updates the content field, so a later edit popup
     * starts from the new text.
     */
    private class MsgRecive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_app_mod_notice":
                    content=intent.getStringExtra("new_content");
                    contentText.setText(content);
                    break;
            }
        }
    }
}
