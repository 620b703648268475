/*
 * Shows the name and start time of one competition the user signed up for. onCreate reads the
 * competition id from the saishi_id intent extra and calls initData. initData starts a background
 * request with the user id and that competition id, passing requestHandler along. On a message
 * whose what is 200, requestHandler parses the JSON string and fills the two text views. The back
 * button closes the screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认报名活动详情
 *
 */

public class Activity_mysaishi_sign_details196 extends Activity implements View.OnClickListener{
    private LinearLayout return_linear,saishijianjie,comment;
    private EditText runshoes_notes;
    private ImageView back;
    private TextView tv_challenge_name,tv_start_time;
    private String run_id;
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitysaishi_details196);
        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        saishijianjie=(LinearLayout)findViewById(R.id.saishijianjie);
        saishijianjie.setOnClickListener(this);
        tv_challenge_name=(TextView)findViewById(R.id.tv_challenge_name);
        tv_start_time=(TextView)findViewById(R.id.tv_start_time);
        // run_id must be set before initData, which sends it as the second request parameter.
        run_id=getIntent().getStringExtra("saishi_id");
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * handleMessage runs on the UI thread and may update the views directly.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 200:
                    // msg.obj is expected to be a JSON string such as
                    // {"list":[{"competition_name":...,"start_time":...}]}, and only the first
                    // list entry is shown.
                    String str = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A\u2014\u2014\u5907\u6ce8", str);
                    if (str != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            JSONArray jsonArray=jsonObject.getJSONArray("list");
                            JSONObject temp=jsonArray.getJSONObject(0);
                            String competition_name=temp.getString("competition_name");
                            String start_time=temp.getString("start_time");
                            tv_challenge_name.setText(competition_name);
                            tv_start_time.setText(start_time);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };
    public void initData(){

        String mode = "competition_enroll_details";
        String userid = Util.userid;
        // Positional parameters: the current user's id first, then the competition id taken from
        // the intent.
        String[] params = {userid,run_id};
        LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A\u2014\u2014\u5907\u6ce8\u5185\u5bb9 paramsMap\uff1a", params);

        UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, requestHandler);
        // The request's runnable runs on a new thread, so onCreate does not block waiting for it.
        Thread requestThread = new Thread(usersThread.runnable);
        requestThread.start();
    }
}
