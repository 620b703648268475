/*
 * Runs a settings screen with four switches for friend request, request accepted, comment and like
 * notifications. init fills the switches from Util.globalSettings before they get their change
 * listener, so filling them sends nothing. Toggling a switch starts a background thread with a
 * UsersThread_01198B for the matching mode and the user id. requestHandler handles the reply: on
 * success it flips and saves the matching global setting, and on failure it shows a toast and
 * resets the switches from the settings. The "change_failed" tag stops that reset from sending a
 * new request.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import java.util.ArrayList;

public class Push_notification_01198 extends Activity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Switch received_request, received_through, received_comment,
            received_praise;
    private LinearLayout return_linear;
    private ArrayList<Runner_01198B> list = new ArrayList<Runner_01198B>();
    /**
     * Created on the main thread along with the Activity, so handleMessage runs there and may
     * touch the switches and show toasts.
     */
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Loads saved flags from a list reply: a null or empty list shows a timeout toast,
                // otherwise only the first element is read.
                case 230:
                    list = (ArrayList<Runner_01198B>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,
                            "push_notification_01198---Handler", list);
                    if (list == null || list.size() == 0) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "网络连接超时,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        // "0" checks the switch, and any other value, null included, unchecks it.
                        if ("0".equals(list.get(0).getFriend_request())) {
                            received_request.setChecked(true);
                        } else {
                            received_request.setChecked(false);
                        }
                        if ("0".equals(list.get(0).getAccept_request())) {
                            received_through.setChecked(true);
                        } else {
                            received_through.setChecked(false);
                        }
                        if ("0".equals(list.get(0).getComment_request())) {
                            received_comment.setChecked(true);
                        } else {
                            received_comment.setChecked(false);
                        }
                        if ("0".equals(list.get(0).getPraise_request())) {
                            received_praise.setChecked(true);
                        } else {
                            received_praise.setChecked(false);
                        }
                    }
                    break;
                case 240:
                    String request_success = (String) msg.obj;
                    LogDetect.send("push_request---Handler", request_success);
                    // A reply containing "1" counts as success. The setting is flipped rather than
                    // set from the switch, so it stays correct only while switch and setting start
                    // equal, which init ensures.
                    if (request_success.contains("1")) {
                        Util.globalSettings.setFriendRequest_notice
                                (!Util.globalSettings.isFriendRequest_notice());
                        Util.globalSettings.save(Push_notification_01198.this);
                    } else {
                        // Tags the switch first, so the rollback in init reaches onCheckedChanged
                        // as a no-op. init resets all four switches, but only a switch whose state
                        // actually changes calls its listener, so the tag is cleared again below.
                        received_request.setTag("change_failed");
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "网络连接超时,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        init();
                        // Clears the tag when init left this switch unchanged and so never
                        // consumed it; otherwise onCheckedChanged has already cleared it.
                        received_request.setTag(null);
                    }
                    break;
                // Cases 260, 270 and 280 follow the same success and rollback pattern for the
                // accepted, comment and like switches and their settings.
                case 260:
                    String through_success = (String) msg.obj;
                    LogDetect.send("push_through---Handler", through_success);
                    if (through_success.contains("1")) {
                        Util.globalSettings.setFriendPass_notice
                                (!Util.globalSettings.isFriendPass_notice());
                        Util.globalSettings.save(Push_notification_01198.this);
                    } else {
                        received_through.setTag("change_failed");
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "网络连接超时,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        init();
                        received_through.setTag(null);
                    }
                    break;
                case 270:
                    String comment_success = (String) msg.obj;
                    LogDetect.send("push_comment---Handler", comment_success);
                    if (comment_success.contains("1")) {
                        Util.globalSettings.setDynamicComment_notice
                                (!Util.globalSettings.isDynamicComment_notice());
                        Util.globalSettings.save(Push_notification_01198.this);
                    } else {
                        received_comment.setTag("change_failed");
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "网络连接超时,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        init();
                        received_comment.setTag(null);
                    }
                    break;
                case 280:
                    String praise_success = (String) msg.obj;
                    LogDetect.send("push_praise---Handler", praise_success);
                    if (praise_success.contains("1")) {
                        Util.globalSettings.setDynamicLike_notice
                                (!Util.globalSettings.isDynamicLike_notice());
                        Util.globalSettings.save(Push_notification_01198.this);
                    } else {
                        received_praise.setTag("change_failed");
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "网络连接超时,请稍后再试", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        init();
                        received_praise.setTag(null);
                    }
                    break;
            }
        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuisongtongzhi_01206);
        // 返回按钮
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        // 通知开关
        received_request = (Switch) findViewById(R.id.received_request);
        received_through = (Switch) findViewById(R.id.received_through);
        received_comment = (Switch) findViewById(R.id.received_comment);
        received_praise = (Switch) findViewById(R.id.received_praise);

        // Must run before the listeners are set, because setChecked calls a registered listener on
        // every change, and here that would send requests.
        init();
        // 点击开启或者关闭
        received_request.setOnCheckedChangeListener(this);
        received_through.setOnCheckedChangeListener(this);
        received_comment.setOnCheckedChangeListener(this);
        received_praise.setOnCheckedChangeListener(this);

    }

    /**
     * Reads all four switches from the global settings; called on create and after any failed
     * change.
     */
    private void init() {
        //直接读取全局的设置
        received_request.setChecked(Util.globalSettings.isFriendRequest_notice());
        received_through.setChecked(Util.globalSettings.isFriendPass_notice());
        received_comment.setChecked(Util.globalSettings.isDynamicComment_notice());
        received_praise.setChecked(Util.globalSettings.isDynamicLike_notice());
    }

    // 好友请求通知
    private void request() {
        String mode = "push_request";
        // Only the user id is sent, not the new on or off state.
        String[] arg = {Util.userid};
        // 在新线程中提交请求
        UsersThread_01198B usersThread = new UsersThread_01198B(mode, arg,
                requestHandler);
        // The request runs off the main thread; UsersThread_01198B is given requestHandler, whose
        // cases process the replies.
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    // 通过请求通知
    private void through() {
        String mode = "push_through";
        String[] arg = {Util.userid};
        // 在新线程中提交请求
        UsersThread_01198B usersThread = new UsersThread_01198B(mode, arg,
                requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    // 动态评论通知
    private void comment() {
        String mode = "push_comment";
        String[] arg = {Util.userid};
        // 在新线程中提交请求
        UsersThread_01198B usersThread = new UsersThread_01198B(mode, arg,
                requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    // 动态点赞通知
    private void praise() {
        String mode = "push_praise";
        String[] arg = {Util.userid};
        // 在新线程中提交请求
        UsersThread_01198B usersThread = new UsersThread_01198B(mode, arg,
                requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 设置失败后回滚开关状态时不再重复提交
        if (buttonView.getTag()!=null&&buttonView.getTag().equals("change_failed")) {
            buttonView.setTag(null);
            return;
        }
        // Any other change, in either direction, sends the same mode request for that switch.
        switch (buttonView.getId()) {
            case R.id.received_request:
                request();
                break;
            case R.id.received_through:
                through();
                break;
            case R.id.received_comment:
                comment();
                break;
            case R.id.received_praise:
                praise();
                break;
            default:
                break;
        }
    }
}
