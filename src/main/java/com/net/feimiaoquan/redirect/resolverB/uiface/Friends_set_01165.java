/*
 * Shows the settings screen for one running friend. The photo, name and ids come from the
 * launching intent, and a background query then fills in the nickname, remark, blacklist state and
 * feed-visibility state. Each action (blacklist toggle, hiding my feed, deleting, reporting)
 * starts a UsersThread_01165B worker with a flag, the current user id and the friend id, and
 * passes the activity's handler. The handler branches on msg.what and applies each reply on the
 * main thread. The field is_like holds the last confirmed blacklist state and is shared by the
 * query reply, the confirm popup and the toggle reply. A successful report, deletion or feed
 * change closes the screen.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01165B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑友设置  Friends_set_01165
 */
public class Friends_set_01165 extends Activity implements View.OnClickListener {
    Intent intent;
    Context mContext;
    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
    /**
     * Filled from intent extras in onCreate; friends_id is the id sent with every server request
     * from this screen.
     */
    String friends_photo,friends_id,name_str,ids_str,type_friend;
    LinearLayout back,note_onclick,recommend_onclick,report,is_say_art_lin;
    PopupWindow popupWindow;
    /**
     * Holds the category chosen in the report popup before it is handed to report_thread.
     */
    String repotr_content="";
    /**
     * is_like is the blacklist state as the text "true" or "false", or empty until the first query
     * reply; note starts as the passed-in name and is what the remark screen receives.
     */
    String is_like="",note,friend_table_id;
    ImageView user_photo;
    TextView nickname,feimiao_id,note_name;
    Switch is_say_art,black_list;
    Button delete_friends;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friends_set_01198);
        mContext=this;
        user_photo = findViewById(R.id.user_photo);
        nickname = findViewById(R.id.nickname);
        feimiao_id = findViewById(R.id.feimiao_id);
        note_name = findViewById(R.id.note_name);

        back = findViewById(R.id.back);
        note_onclick = findViewById(R.id.note_onclick);
        recommend_onclick = findViewById(R.id.recommend_onclick);
        report = findViewById(R.id.report);
        is_say_art_lin = findViewById(R.id.is_say_art_lin);
        is_say_art=findViewById(R.id.is_say_art);
        black_list=findViewById(R.id.black_list);
        delete_friends = findViewById(R.id.delete_friends);


        back.setOnClickListener(this);
        note_onclick.setOnClickListener(this);
        recommend_onclick.setOnClickListener(this);
        is_say_art.setOnClickListener(this);
        black_list.setOnClickListener(this);
        report.setOnClickListener(this);
        delete_friends.setOnClickListener(this);

        intent = getIntent();
        friends_id = intent.getStringExtra("friends_id");
        friends_photo = intent.getStringExtra("user_photo");
        name_str = intent.getStringExtra("name");
        ids_str = intent.getStringExtra("ids");
        type_friend = intent.getStringExtra("is_friends");
        // A photo value containing "http" is used as a full URL; anything else is treated as a
        // file name and prefixed with the fixed image-server path.
        if(friends_photo.contains("http")){
            ImageLoader.getInstance().displayImage(friends_photo,user_photo,options);
        }else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + friends_photo,user_photo,options);
        }
        nickname.setText(name_str);
        feimiao_id.setText(ids_str);
        note_name.setText(name_str);
        // The remark initially shows the passed name; the query reply in case 200 may later
        // overwrite the displayed remark text, but note keeps the intent value.
        note=name_str;
        friend_table_id=friends_id;

        LogDetect.send(LogDetect.DataType.specialType,"传值下一页面的数值:",note+","+friend_table_id);
        // Only the exact value "是" counts as a friend. Otherwise the remark and recommend rows are
        // hidden, while the delete button and feed row keep their layout visibility.
        if("是".equals(type_friend)) {
            note_onclick.setVisibility(View.VISIBLE);
            recommend_onclick.setVisibility(View.VISIBLE);
            delete_friends.setVisibility(View.VISIBLE);
            is_say_art_lin.setVisibility(View.VISIBLE);
        }else {
            note_onclick.setVisibility(View.GONE);
            recommend_onclick.setVisibility(View.GONE);
        }

        LogDetect.send(LogDetect.DataType.specialType,"friends_id---传值过来的跑友id: ",friends_id);

        // Runs last, so every view and friends_id are set before the query reply can reach the
        // handler.
        init();
    }

    public void init() {

        // The query sends the current user id and the friend id; its reply is read by the 200 case
        // of the handler.
        String flag = "friend_set_search";
        String[] strValues = new String[] { Util.userid,friends_id };
        UsersThread_01165B orderRegisterThread = new UsersThread_01165B(flag, strValues, handler);
        Thread orderregisterThread = new Thread(orderRegisterThread.runnable);
        orderregisterThread.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                Friends_set_01165.this.finish();
                break;

            case R.id.black_list://加入黑名单
                // A Switch toggles before its click listener runs, so isChecked is already the new
                // state: checked means the user wants to block and must confirm, unchecked means
                // unblock, which is sent at once.
                boolean sw_bl=black_list.isChecked();
                if (sw_bl){
                    showPopupspWindow_black(view);
                }else {
                    // Unblocking uses the same flag as blocking; the reply handler flips is_like,
                    // so the server call acts as a toggle.
                    String flag = "black_submit";
                    String[] strValues = new String[]{Util.userid, friends_id};
                    UsersThread_01165B orderRegisterThread = new UsersThread_01165B(flag, strValues, handler);
                    Thread orderregisterThread = new Thread(orderRegisterThread.runnable);
                    orderregisterThread.start();
                }
                break;
            case R.id.delete_friends://删除好友
                String flag = "delete_friends";
                String[] strValues = new String[]{Util.userid, friends_id};
                UsersThread_01165B orderRegisterThread = new UsersThread_01165B(flag, strValues, handler);
                Thread orderregisterThread = new Thread(orderRegisterThread.runnable);
                orderregisterThread.start();
                // Re-enabled by the handler only on failure; on success the activity finishes.
                delete_friends.setClickable(false); //防止多次提交
                break;
            case R.id.is_say_art://不让他看我的动态
                String flag1 = "is_say_art_submit";
                String[] strValues1 = new String[]{Util.userid, friends_id};
                UsersThread_01165B orderRegisterThread1 = new UsersThread_01165B(flag1, strValues1, handler);
                Thread orderregisterThread1 = new Thread(orderRegisterThread1.runnable);
                orderregisterThread1.start();
                // The switch is already toggled here, and a failed reply toggles it back and makes
                // it clickable again.
                is_say_art.setClickable(false); //防止多次提交
                break;
            case R.id.note_onclick://备注好友
                // Passes the current remark and friend id so the remark screen can edit it.
                intent = new Intent();
                intent.setClass(Friends_set_01165.this,
                        Note_name_mod.class);
                LogDetect.send(LogDetect.DataType.specialType,"获取备注名： ", note+","+friends_id);
                intent.putExtra("note",note);
                intent.putExtra("friends_id",friends_id);
                startActivity(intent);
                break;
            case R.id.recommend_onclick://推荐给好友
                intent = new Intent();
                intent.setClass(Friends_set_01165.this,
                        Recommend_friends_01201B.class);
                intent.putExtra("runner_id", friends_id);
                intent.putExtra("user_photo", friends_photo);
                intent.putExtra("type", "跑友");
                startActivity(intent);
                break;
            case R.id.report://举报好友
                Toast.makeText(Friends_set_01165.this,"举报",Toast.LENGTH_SHORT).show();
                showPopupspWindow_report(view);
                break;
        }
    }

    /**
     * Builds a full-screen popup with four report categories. Each choice sends a report and
     * closes the popup, and touching the blank backdrop also closes it.
     */
    private void showPopupspWindow_report(final View view) {
        LogDetect.send(LogDetect.DataType.specialType,"hunyu_set_01178:", "弹出框======");
        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = LayoutInflater.from(mContext).inflate(
                R.layout.report_type_01165, null);
        TextView report1 = convertView
                .findViewById(R.id.report1);//广告骚扰
        TextView report2 = convertView
                .findViewById(R.id.report2);//色情低俗
        TextView report3 = convertView
                .findViewById(R.id.report3);//钱财诈骗
        TextView report4 = convertView
                .findViewById(R.id.report4);//政治敏感


        report1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The category text stored here is the exact string the server receives as the
                // report content.
                repotr_content = "广告骚扰";
                report_thread(repotr_content);
                popupWindow.dismiss();
            }
        });
        report2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                repotr_content = "色情低俗";
                report_thread(repotr_content);
                popupWindow.dismiss();
            }
        });
        report3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                repotr_content = "钱财诈骗";
                report_thread(repotr_content);
                popupWindow.dismiss();
            }
        });
        report4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                repotr_content = "政治敏感";
                report_thread(repotr_content);
                popupWindow.dismiss();
            }
        });

        // Width and height are overridden right after construction, so the popup covers the whole
        // screen. It is shown with bottom and horizontal-center gravity.
        popupWindow = new PopupWindow(convertView,
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);//设置弹出窗体的宽和高
        popupWindow.setFocusable(true);//设置弹出窗体可点击
        // Gravity and zero offsets anchor it at the bottom centre of the window that owns the
        // clicked view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);


        // A touch reaches this root listener only when no clickable child consumed it, so backdrop
        // taps dismiss while the category rows still work; returning false leaves the event
        // unconsumed.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Asks the user to confirm blocking, with the switch already showing checked. Confirming sends
     * the request; cancelling or any other dismissal puts the switch back to is_like.
     */
    private void showPopupspWindow_black(final View view) {
        LogDetect.send(LogDetect.DataType.specialType,"hunyu_set_01178:", "弹出框======");
        final LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = LayoutInflater.from(mContext).inflate(
                R.layout.black_01165, null);
        TextView caneel=convertView.findViewById(R.id.cancel);
        TextView submit = convertView
                .findViewById(R.id.submit);


        // Sends the block request with the same flag the direct unblock uses.
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String flag = "black_submit";
                String[] strValues = new String[]{Util.userid, friends_id};
                UsersThread_01165B orderRegisterThread = new UsersThread_01165B(flag, strValues, handler);
                Thread orderregisterThread = new Thread(orderRegisterThread.runnable);
                orderregisterThread.start();
                // Removing the dismiss listener first stops it from unchecking the switch; the 202
                // reply then decides the final state.
                popupWindow.setOnDismissListener(null);
                popupWindow.dismiss();
            }
        });
        caneel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty is_like (query not yet answered) is not "false", so cancel leaves the
                // switch checked in that case. The dismiss listener then sets the same value
                // again.
                if(is_like.equals("false")){
                    black_list.setChecked(false);

                }else {
                    black_list.setChecked(true);

                }

                popupWindow.dismiss();
            }
        });


        popupWindow = new PopupWindow(convertView,
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
        // Covers back-press, backdrop taps and cancel alike: the switch is reset to the confirmed
        // state, e.g. is_like "false" gives unchecked.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                black_list.setChecked(!is_like.equals("false"));
            }
        });
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);//设置弹出窗体的宽和高
        popupWindow.setFocusable(true);//设置弹出窗体可点击
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);


        // Same backdrop-dismiss behaviour as the report popup; here the dismissal also triggers
        // the rollback listener.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Sends the report without waiting. The second value marks the target as a running user, and
     * the 201 reply closes the screen on success.
     */
    public void report_thread(String report_content) {

        LogDetect.send(LogDetect.DataType.specialType,"report_content----获取数据: ", report_content);
                String flag = "report_submit";
                String[] strValues = new String[]{Util.userid, "run_user", friends_id, report_content};
                UsersThread_01165B orderRegisterThread = new UsersThread_01165B(flag, strValues, handler);
                Thread orderregisterThread = new Thread(orderRegisterThread.runnable);
                orderregisterThread.start();
    }
    /**
     * Created with the main looper while the activity is constructed, so every case below can
     * touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: //加载数据中从服务器端传过来的数据
                    // Only the first entry is read; a null or empty list is treated as a network
                    // delay and the views keep their intent values.
                    ArrayList<Bill_01165B> data = (ArrayList<Bill_01165B>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"handler-set---获取数据: ", data);
                    if (data == null||data.size()==0) {
                        Toast.makeText(Friends_set_01165.this,"网络延迟，请重试",Toast.LENGTH_SHORT).show();
                    } else {
                        nickname.setText(data.get(0).getNickname());
                        note_name.setText(data.get(0).getNote_name());
                        // An empty blacklist field means not blocked, e.g. "" gives is_like
                        // "false" and an unchecked switch; any other text means blocked.
                        if(data.get(0).getIs_black().equals("")){
                            is_like="false";
                            black_list.setChecked(false);
                        }else {
                            is_like="true";
                            black_list.setChecked(true);
                        }

                        // The feed switch is checked when the field is empty, so its checked state
                        // is the inverse of the server's non-empty marker.
                        if(data.get(0).getDontai_look().equals("")){
                            is_say_art.setChecked(true);
                        }else {
                            is_say_art.setChecked(false);
                        }

                    }

                    break;
                case 201:
                    //举报
                    String report_submit=(String) msg.obj;
                    JSONObject jsonObject_set = null;
                    try {
                        jsonObject_set = new JSONObject(report_submit);
                        LogDetect.send(LogDetect.DataType.specialType,"反馈成功_____： ", jsonObject_set.getString("success"));

                        // Only a "success" value of "1" counts; any other value shows a busy
                        // message and keeps the screen open.
                        if(jsonObject_set.getString("success").equals("1")){
                            Toast.makeText(Friends_set_01165.this,"举报成功",Toast.LENGTH_SHORT).show();
                            Friends_set_01165.this.finish();
                        }else {
                            Toast.makeText(Friends_set_01165.this,"系统繁忙，请稍后再试！",Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 202:
                    //加入黑名单
                    String black_submit=(String) msg.obj;
                    JSONObject jsonObject_set_ad = null;
                    try {
                        jsonObject_set_ad = new JSONObject(black_submit);
                        LogDetect.send(LogDetect.DataType.specialType,"反馈成功_____： ", jsonObject_set_ad.getString("success"));

                        // On success is_like is flipped instead of read from the switch, e.g.
                        // "false" becomes "true" after a block.
                        if(jsonObject_set_ad.getString("success").equals("1")){
                            Toast.makeText(Friends_set_01165.this,"修改成功！",Toast.LENGTH_SHORT).show();
                            if(is_like.equals("false")){
                                is_like="true";
                            }else {
                                is_like="false";
                            }
                        }else {
                            Toast.makeText(Friends_set_01165.this,"修改失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                            // On failure the switch is put back to the last confirmed state. A
                            // JSON parse error leaves both the switch and is_like unchanged.
                            black_list.setChecked(!is_like.equals("false"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 203:
                    //删除好友
                    String delete_f=(String) msg.obj;
                    JSONObject delete_f_jsonObject = null;
                    try {
                        delete_f_jsonObject = new JSONObject(delete_f);
                        LogDetect.send(LogDetect.DataType.specialType,"删除成功_____： ", delete_f_jsonObject.getString("success"));

                        if(delete_f_jsonObject.getString("success").equals("1")){
                            Toast.makeText(Friends_set_01165.this,"删除成功",Toast.LENGTH_SHORT).show();
                            Friends_set_01165.this.finish();

                        }else {
                            Toast.makeText(Friends_set_01165.this,"删除失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                            // Re-enabling the button allows a retry, and the parse-error path
                            // below does the same.
                            delete_friends.setClickable(true);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        delete_friends.setClickable(true);
                    }
                    break;
                case 204:
                    //不让他看我的动态
                    String ad_submit=(String) msg.obj;
                    JSONObject jsonObject_set_ad_submit = null;
                    try {
                        jsonObject_set_ad_submit = new JSONObject(ad_submit);
                        LogDetect.send(LogDetect.DataType.specialType,"动态状态修改成功_____： ", jsonObject_set_ad_submit.getString("success"));

                        if(jsonObject_set_ad_submit.getString("success").equals("1")){
                            Toast.makeText(Friends_set_01165.this,"状态修改成功",Toast.LENGTH_SHORT).show();
                            Friends_set_01165.this.finish();

                        }else {
                            Toast.makeText(Friends_set_01165.this,"修改失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                            is_say_art.setClickable(true);
                            // The click had already toggled the switch, so toggling once more
                            // restores the state shown before the failed request.
                            is_say_art.setChecked(!is_say_art.isChecked());

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        is_say_art.setClickable(true);
                        is_say_art.setChecked(!is_say_art.isChecked());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }
}
