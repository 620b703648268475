/*
 * Lets the user enter a task-type challenge (distance and time, each typed into a field) and
 * submit it, or shows an existing one read-only when the launching intent has a "type" extra.
 * Submit checks that both fields are non-empty, then a bottom popup asks for outdoor or indoor
 * running. The tapped row builds the intent for run_indoor_01168 and calls init(), which shows a
 * loading dialog and starts a UsersThread_01201B request on a new thread. requestHandler handles
 * codes 199 and 200; a parsed 200 reply moves on to the run screen. The fields time, mileage and
 * intent are shared by the listeners, init() and the handler.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Task_challenge_01201B extends Activity implements OnClickListener {
    private EditText edit1,edit2;
    private LinearLayout return_linear;
    private Button submit;
    private Intent intent;
    private PopupWindow popupWindow;
    private MyDialog_01206 myDialog;
    private String run_states = "outdoor";
    /**
     * onCreate overwrites all four from intent extras, so each can be null when the extra is
     * missing. In edit mode, submit replaces mileage and time with the field text.
     */
    String time = "", mileage = "", speed = "", type ="";
    /**
     * Bound to the looper of the thread that creates the activity, so both branches run on the UI
     * thread. Codes other than 199 and 200 are ignored.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    @SuppressWarnings("unchecked")
                    ArrayList<Editdata_updateNickname> list = (ArrayList<Editdata_updateNickname>) msg.obj;//强制类型转换
                    // A null or empty list counts as a failed server connection. The method shows
                    // a toast and returns before any element is read.
                    if (list == null || list.size() == 0) {
                        Toast.makeText(Task_challenge_01201B.this, "链接服务器失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the first element's success flag is read.
                    String success = list.get(0).getSuccess();
                    if (success.equals("1")) {
                    }
                    break;
                case 200:
                    // init() always creates and shows myDialog before starting the request, so it
                    // is set when a 200 reply arrives.
                    myDialog.dismiss();
                    String result = (String) msg.obj;
                    if (result.equals("")) {
                        Toast.makeText(Task_challenge_01201B.this, "请求为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A reply without a "success" key throws JSONException here and is
                            // handled as a failed submit.
                            String flag = json.getString("success");
                            if (flag.equals("1")) {
                                Toast.makeText(Task_challenge_01201B.this, "提交成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Task_challenge_01201B.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Task_challenge_01201B.this, "提交失败", Toast.LENGTH_SHORT).show();
                            // Returning skips the navigation below, so this screen stays open.
                            return;
                        }
                        // Navigation follows any parsed reply, even a failed flag. An empty reply or
                        // unparsable JSON keeps this screen open. The intent comes from the popup
                        // listener that called init().
                        startActivity(intent);
                        // Also finishes the first activity in the shared paobuList, which must
                        // therefore hold at least one entry.
                        YhApplication.paobuList.get(0).finish();
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renwutiaozhan_01206);
        edit1 = (EditText) findViewById(R.id.edit1);
        edit2 = (EditText) findViewById(R.id.edit2);
        submit = (Button) findViewById(R.id.submit);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        submit.setOnClickListener(this);
        LogDetect.send(LogDetect.DataType.specialType, "Time_challenge_01201——（）：", "初始化控件-----完成");
        new Intent();
        Intent intent1 = getIntent();
        type = intent1.getStringExtra("type");
        speed = intent1.getStringExtra("speed");
        mileage = intent1.getStringExtra("mileage");
        time = intent1.getStringExtra("time");
        // View mode: both fields are locked and filled from the extras, and submit is hidden. Its
        // listener, set above, stays attached but can't be reached while the button is gone.
        if (type != null){
            submit.setVisibility(View.GONE);
            edit1.setFocusable(false);
            edit1.setEnabled(false);
            edit2.setFocusable(false);
            edit2.setEnabled(false);
            edit1.setText(mileage);
            edit2.setText(time);
        }
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.submit:
                // Both values are read fresh on each submit, and only emptiness is checked. For
                // example, a distance of "abc" passes to the popup.
                mileage = edit1.getText().toString();
                time = edit2.getText().toString();
                if(mileage.equals("")){
                    Toast.makeText(Task_challenge_01201B.this, "请输入路程", Toast.LENGTH_SHORT).show();
                }else if(time.equals("")){
                    Toast.makeText(Task_challenge_01201B.this, "请输入时间", Toast.LENGTH_SHORT).show();
                }else {
                    // The popup is anchored to submit's window and placed at the bottom, centred
                    // horizontally.
                    showPopupspWindow_run_way(submit);
                }
                break;
            default:
                break;
        }
    }

    //    选择框
    private void showPopupspWindow_run_way(View parent) {
        LogDetect.send(LogDetect.DataType.specialType, "跑步方式选择框:", "弹出框======");
        LayoutInflater mLayoutInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.run_way_choose_01165, null);
        RelativeLayout outdoor = (RelativeLayout) view.findViewById(R.id.outdoor);
        RelativeLayout indoor = (RelativeLayout) view.findViewById(R.id.indoor);
        outdoor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                run_states = "outdoor";
                // The intent field is replaced on each tap. The 200 branch of the handler later
                // starts it, carrying the typed time and mileage and the chosen run state.
                intent = new Intent();
                intent.setClass(Task_challenge_01201B.this, run_indoor_01168.class);
                intent.putExtra("challenge_type", "任务挑战");
                intent.putExtra("time", time);
                intent.putExtra("run_states", run_states);
                intent.putExtra("mileage", mileage);
                init();
                popupWindow.dismiss();
            }
        });
        indoor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                run_states = "indoor";
                intent = new Intent();
                intent.setClass(Task_challenge_01201B.this, run_indoor_01168.class);
                intent.putExtra("challenge_type", "任务挑战");
                intent.putExtra("time", time);
                intent.putExtra("run_states", run_states);
                intent.putExtra("mileage", mileage);
                init();
                popupWindow.dismiss();
            }
        });
        // Created with wrap-content height, then stretched to match the parent in both directions;
        // the true argument makes it focusable.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Handles touches that land on the popup's root view and no child takes, such as a tap on
        // empty space. It dismisses the popup and returns false so normal handling proceeds.
        view.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });

    }

    private void init() {
        // The dialog is shown before the thread starts, so the 200 branch can dismiss it.
        myDialog = new MyDialog_01206(Task_challenge_01201B.this);//自定义一个加载对话框
        myDialog.show();
        String id = Util.userid;
        String challenge_type = "任务挑战";
        // The arguments are passed by position: user id, challenge type, time, mileage.
        String[] params_names = {id,challenge_type,time,mileage};
        String interface_names = "my_challenge";
        UsersThread_01201B t = new UsersThread_01201B(interface_names, params_names, requestHandler);//创建UsersThread对象
        // The request runs on its own thread, and its result returns only through requestHandler.
        Thread th = new Thread(t.runnable);//将UsersThread类的实例对象作为参数传进去
        th.start();
    }
}
