/*
 * Lets the user set a goal-type challenge (a typed distance plus one of three time rows, stored as
 * "1", "3" or "5") and submit it, or shows an existing one read-only when the launching intent
 * carries a "type" extra. Submit checks both values, then opens a bottom popup to pick outdoor or
 * indoor running. The picked row builds the intent for run_indoor_01168 and calls init(), which
 * shows a loading dialog and runs a UsersThread_01201B request on a new thread. The reply comes
 * back to requestHandler as message 200. The fields time, mileage and intent are shared by the
 * click listeners, init() and the handler, so intent must be set before init() runs.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import org.json.JSONException;
import org.json.JSONObject;

public class Target_challenge_01201B extends Activity implements OnClickListener {
    private EditText edit1;
    private LinearLayout return_linear, L1, L2, L3;
    private Button submit;
    private Context context;
    private Intent intent;
    private PopupWindow popupWindow;
    private MyDialog_01206 myDialog;
    /**
     * Starts as "outdoor" and is overwritten by whichever popup row is tapped, just before it is
     * copied into the intent.
     */
    private String run_states = "outdoor";
    /**
     * In edit mode time becomes "1", "3" or "5" on a row tap. In either mode onCreate first copies
     * all four from intent extras, so any of them can be null when an extra is absent.
     */
    String time = "", mileage = "", speed = "", type="";
    /**
     * Built with the no-argument constructor while the activity is being created, so it binds to
     * that thread's looper and handleMessage runs on the UI thread. Only what == 200 is acted on;
     * any other code is ignored.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // init() creates and shows myDialog before it starts the request thread, so
                    // the dialog exists by the time a 200 reply arrives.
                    myDialog.dismiss();
                    String result = (String) msg.obj;
                    if (result.equals("")) {
                        Toast.makeText(Target_challenge_01201B.this, "请求为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject json = new JSONObject(result);
                            // getString throws JSONException when the "success" key is missing,
                            // and the catch below treats that as a failed submit.
                            String flag = json.getString("success");
                            if (flag.equals("1")) {
                                Toast.makeText(Target_challenge_01201B.this, "提交成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Target_challenge_01201B.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Target_challenge_01201B.this, "提交失败", Toast.LENGTH_SHORT).show();
                            // Returning here skips the navigation below, so the user stays on this
                            // screen and can submit again.
                            return;
                        }
                        // Navigation runs after any parsed reply, even when "success" is not "1".
                        // An empty reply or unparsable JSON keeps this screen open. The intent was
                        // set by the popup listener before init() started the request.
                        startActivity(intent);
                        // Also closes the first activity held in the shared paobuList; get(0)
                        // needs that list to hold at least one entry.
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
        LogDetect.send(LogDetect.DataType.specialType, "Target_challenge_01201:", "布局开始");
        setContentView(R.layout.mubiaotiaozhan_01206);
        LogDetect.send(LogDetect.DataType.specialType, "Target_challenge_01201:", "开始=====");
        edit1 = (EditText) findViewById(R.id.edit1);
        L1 = (LinearLayout) findViewById(R.id.L1);
        L2 = (LinearLayout) findViewById(R.id.L2);
        L3 = (LinearLayout) findViewById(R.id.L3);
        submit = (Button) findViewById(R.id.submit);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        new Intent();
        Intent intent1 = getIntent();
        type = intent1.getStringExtra("type");
        speed = intent1.getStringExtra("speed");
        mileage = intent1.getStringExtra("mileage");
        time = intent1.getStringExtra("time");
        // A non-null "type" means view mode. Submit is hidden, the distance field is locked and
        // shows the passed mileage, and the time row matching the passed value is highlighted. No
        // listeners are set on the rows or submit, so only the back row responds.
        if(type!= null){
            submit.setVisibility(View.GONE);
            edit1.setFocusable(false);
            edit1.setEnabled(false);
            edit1.setText(mileage);
            // The checks use contains and run in order. For example, "3" highlights L2, while "15"
            // highlights L1 because the "1" test comes first. A value with none of the three
            // digits keeps the layout's own backgrounds.
            if(time.contains("1")){
                L1.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
                L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
            }else if(time.contains("3")){
                L2.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
                L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
            }else if(time.contains("5")){
                L3.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
                L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
            }
        }else {
            // Edit mode: the three time rows, submit and the distance field all route to onClick
            // below.
            L1.setOnClickListener(this);
            L2.setOnClickListener(this);
            L3.setOnClickListener(this);
            submit.setOnClickListener(this);
            edit1.setOnClickListener(this);
        }
        LogDetect.send(LogDetect.DataType.specialType, "Target_challenge_01201——（）：", "初始化控件-----完成");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.submit:
                // Mileage is re-read from the field on every submit, while time holds the last row
                // tapped. Time is also null-checked because onCreate may have set it from a
                // missing extra.
                mileage = edit1.getText().toString();
                if(mileage.equals("")){
                    Toast.makeText(Target_challenge_01201B.this, "请输入路程", Toast.LENGTH_SHORT).show();
                }else if(time == null || time.equals("")){
                    Toast.makeText(Target_challenge_01201B.this, "请选择时间", Toast.LENGTH_SHORT).show();
                }else {
                    showPopupspWindow_run_way(submit);
                }
                break;
            case R.id.L1:
                // Each row stores its time value and gives itself the green background while
                // resetting the other two, so exactly one row shows as chosen.
                time = "1";
                L1.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
                L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                break;
            case R.id.L2:
                time = "3";
                L2.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
                L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                break;
            case R.id.L3:
                time = "5";
                L3.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
                L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
                break;
            case R.id.edit1:
                // Any non-empty text other than exactly "0" turns submit green. For example, "5"
                // or "00" qualifies, but "0" does not. No branch sets the colour back.
                if (edit1.getText().toString().length() > 0 && !"0".equals(edit1.getText().toString())) {
                    submit.setBackgroundColor(Color.parseColor("#39BFA9"));
                }
                break;
            default:
                break;
        }
    }

    private void init() {
        // The dialog is shown before the thread starts, so the 200 branch of requestHandler can
        // dismiss it.
        myDialog = new MyDialog_01206(Target_challenge_01201B.this);//自定义一个加载对话框
        myDialog.show();
        String id = Util.userid;
        String challenge_type = "目标挑战";
        // The values are passed positionally in this order (user id, challenge type, time,
        // mileage).
        String[] params_names = {id,challenge_type,time,mileage};
        String interface_names = "my_challenge";
        UsersThread_01201B t = new UsersThread_01201B(interface_names, params_names, requestHandler);//创建UsersThread对象
        // The request runs off the UI thread, and its result comes back only through
        // requestHandler.
        Thread th = new Thread(t.runnable);//将UsersThread类的实例对象作为参数传进去
        th.start();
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
                // The intent is rebuilt on each tap and stored in the field, so the handler later
                // starts run_indoor_01168 with this screen's time, mileage and run state.
                run_states = "outdoor";
                intent = new Intent();
                intent.setClass(Target_challenge_01201B.this, run_indoor_01168.class);
                intent.putExtra("challenge_type", "目标挑战");
                intent.putExtra("time", time);
                intent.putExtra("mileage", mileage);
                intent.putExtra("run_states", run_states);
                init();
                popupWindow.dismiss();
            }
        });
        indoor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses a dialog left from an earlier init() before init() replaces the field
                // with a new one.
                if (myDialog != null) {
                    myDialog.dismiss();
                }
                run_states = "indoor";
                intent = new Intent();
                intent.setClass(Target_challenge_01201B.this, run_indoor_01168.class);
                intent.putExtra("challenge_type", "目标挑战");
                intent.putExtra("time", time);
                intent.putExtra("mileage", mileage);
                intent.putExtra("run_states", run_states);
                init();
                popupWindow.dismiss();
            }
        });
        // The window is created with wrap-content height, then resized to fill the screen. It is
        // also focusable, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Fires for touches that reach the popup's root view rather than being taken by a child,
        // such as a tap on empty space, and closes the popup. Returning false lets normal touch
        // handling continue.
        view.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });

    }
}
