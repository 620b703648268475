package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBHelper;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.interface2.DelaydEventTrigger;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.Map;

public class Activity_system_news196 extends BaseActivity {

    //头部以及返回的布局
    private ImageView back;//返回的相关的控制
    //中间相关的布局
    private LinearLayout comment_click,like_click,group_click,system_click,at_me_click;//五个点击事件
    private TextView comment_preview,like_preview,group_preview,system_preview,at_me_preview;//五个预览内容
    private TextView comment_count,like_count,group_count,system_count,at_me_count;//五个未读条数
    private SessionDao sessionDao;
    private ChatMsgDao msgDao;

    private DelaydEventTrigger delaydEventTrigger = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_news196;
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sys_notice_type_comment");
        intentFilter.addAction("sys_notice_type_like");
        intentFilter.addAction("sys_notice_type_at_me");
        intentFilter.addAction("group");
        intentFilter.addAction("sys_notice_type_system");
        this.registerReceiver(new MsgRecive(), intentFilter);
    }

    @Override
    protected void initUI() {
        //顶部的相关布局
        back = (ImageView) findViewById(R.id.back);


        //中间
        comment_click = (LinearLayout) findViewById(R.id.comment_click);
        like_click = (LinearLayout) findViewById(R.id.like_click);
        group_click = (LinearLayout) findViewById(R.id.group_click);
        system_click = (LinearLayout) findViewById(R.id.system_click);
        at_me_click = (LinearLayout) findViewById(R.id.at_me_click);
        comment_preview = (TextView)findViewById(R.id.comment_preview);
        like_preview = (TextView)findViewById(R.id.like_preview);
        group_preview = (TextView)findViewById(R.id.group_preview);
        system_preview = (TextView)findViewById(R.id.system_preview);
        at_me_preview = (TextView)findViewById(R.id.at_me_preview);

        comment_count = (TextView)findViewById(R.id.comment_count);
        like_count = (TextView)findViewById(R.id.like_count);
        group_count = (TextView)findViewById(R.id.group_count);
        system_count = (TextView)findViewById(R.id.system_count);
        at_me_count = (TextView)findViewById(R.id.at_me_count);
    }

    @Override
    protected void initData() {
        sessions = getSessionDao().querySysNoticeSession(com.net.feimiaoquan.classroot.util.Util.userid);
        StringBuilder s1 = new StringBuilder();
        for(Session s : sessions.values()){
            s1.append("[");
            s1.append(s.getType());
            s1.append(",");
            s1.append(s.getContent());
            s1.append(",");
            s1.append(s.getTime());
            s1.append("]");
        }
        LogDetect.send("01205, 查询到会话 ： ",s1.toString());

        //计算未读消息条数
        updateUIShow();

    }

    private void saveTables(){
        SQLiteDatabase db = DBHelper.getInstance(this).getReadableDatabase();
        String fullPath = Environment.getExternalStorageDirectory() + "/feimiao/database/";

        String table_session = Util.dbTableToText(db, "table_session");
        Util.writeTextFile(fullPath + "table_session.csv", table_session, false);
        String table_msg = Util.dbTableToText(db, "table_msg");
        Util.writeTextFile(fullPath + "table_msg.csv", table_msg, false);
    }

    private void clear_tables(){
        SQLiteDatabase db = DBHelper.getInstance(this).getWritableDatabase();
        db.delete("table_session", null, null);
        db.delete("table_msg", null, null);

    }
    private Map<String, Session> sessions;

    private void updateUIShow(){
        for(String type : sessions.keySet()) updateSessionByType(type);
    }

    private void updateSessionByType(String type){
        Session s = sessions.get(type);
        TextView tV, countTV;
        String text;
        switch (type){
            case "group":
                tV = group_preview;
                countTV = group_count;
                text = "“"+s.getName()+"”"+s.getContent();
                break;
            case "sys_notice_type_comment":
                tV = comment_preview;
                countTV = comment_count;
                text = "“"+s.getName()+"” 评价了你";
                break;
            case "sys_notice_type_like":
                tV = like_preview;
                countTV = like_count;
                text = "“"+s.getName()+"” 点赞了你";
                break;
            case "sys_notice_type_at_me":
                tV = at_me_preview;
                countTV = at_me_count;
                text = "“"+s.getName()+"” @了你";
                break;
            case "sys_notice_type_system":
                tV = system_preview;
                countTV = system_count;
                text = "系统消息：" + s.getContent();
                break;
            default: return;
        }
        int unCount = Util.stringToInt(s.getNotReadCount());
        updateSession(tV, countTV, text, unCount);
    }
    private void updateSession(TextView tV, TextView countTV, String text, int unCount){
        tV.setText(text);
        countTV.setText(""+unCount);
        countTV.setVisibility(unCount <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initListener() {

        back.setOnClickListener(this);
        comment_click.setOnClickListener(this);
        like_click.setOnClickListener(this);
        group_click.setOnClickListener(this);
        system_click.setOnClickListener(this);
        at_me_click.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int Id = v.getId();
        LogDetect.send("01205, Activity_system_news196 : onClick : ",""+v.getId()+"  "+v.getVisibility());
        switch (Id){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.comment_click:
                if(comment_count.getVisibility() == View.VISIBLE) {
                    getMsgDao().makeSysNoticeReaded(com.net.feimiaoquan.classroot.util.Util.userid, "sys_notice_type_comment");
                    sendSysBroadcast("sys_notice_type_comment");
                }
                openActivity(Activity_DynamicComment_01205.class);
                break;
            case R.id.like_click:
                if(like_count.getVisibility() == View.VISIBLE) {
                    getMsgDao().makeSysNoticeReaded(com.net.feimiaoquan.classroot.util.Util.userid, "sys_notice_type_like");
                    sendSysBroadcast("sys_notice_type_like");
                }
                openActivity(Activity_DynamicLike_01205.class);
                break;
            case R.id.group_click:
                if(group_count.getVisibility() == View.VISIBLE) {
                    getMsgDao().makeGroupNoticeReaded(com.net.feimiaoquan.classroot.util.Util.userid);
                    sendSysBroadcast("group");
                }
                openActivity(Activity_GroupInoutNotice_01205.class);
                break;
            case R.id.system_click:
                if(system_count.getVisibility() == View.VISIBLE) {
                    getMsgDao().makeSysNoticeReaded(com.net.feimiaoquan.classroot.util.Util.userid, "sys_notice_type_system");
                    sendSysBroadcast("sys_notice_type_system");
                }
                openActivity(Activity_SystemNotification_01205.class);
                break;
            case R.id.at_me_click:
                if(at_me_count.getVisibility() == View.VISIBLE) {
                    getMsgDao().makeSysNoticeReaded(com.net.feimiaoquan.classroot.util.Util.userid, "sys_notice_type_at_me");
                    sendSysBroadcast("sys_notice_type_at_me");
                }
                openActivity(Activity_DynamicAtMe_01205.class);
                break;
            case R.id.save_table:
                saveTables();
                break;

            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(delaydEventTrigger != null){
            delaydEventTrigger.stop();
            delaydEventTrigger = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(delaydEventTrigger != null){
            delaydEventTrigger.stop();
            delaydEventTrigger = null;
        }
    }

    protected SessionDao getSessionDao() {
        if(sessionDao == null)
            sessionDao = new SessionDao(this);
        return sessionDao;
    }
    protected ChatMsgDao getMsgDao() {
        if(msgDao == null)
            msgDao = new ChatMsgDao(this);
        return msgDao;
    }

    private class MsgRecive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action){
                case "group":
                case "sys_notice_type_at_me":
                case "sys_notice_type_comment":
                case "sys_notice_type_like":
                case "sys_notice_type_system":
                    requestMsgRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    private void onSystemNoticeMsgCome(Intent intent){

    }

    private void onHandleMessage(Message msg){

    }

    private void onMsgRefresh(){
        LogDetect.send("01205, onMsgRefresh()", "");
        initData();
    }
    private DelaydEventTrigger getDelaydEventTrigger(){
        if(delaydEventTrigger == null)
            delaydEventTrigger = new DelaydEventTrigger(1000, new DelaydEventTrigger.IOnTrige() {
                @Override
                public void onTrige() {
                    LogDetect.send("01205, onTrige()", "");
                    onMsgRefresh();
                }
            });
        return delaydEventTrigger;
    }

    private void requestMsgRefresh(){
        LogDetect.send("01205, requestMsgRefresh()", "");
        getDelaydEventTrigger().launch();
    }

    private Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    private void sendSysBroadcast(String action){
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }
}
