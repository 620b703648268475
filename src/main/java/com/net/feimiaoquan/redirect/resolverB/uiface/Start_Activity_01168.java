/*
 * Shows a countdown that starts at Util.count_down seconds and updates an image and a seconds
 * label once a second. It closes itself with a result code when the time is up or when the user
 * skips. A Timer task drives the display through runOnUiThread, while a separate Handler posts the
 * closing runnable after count_down * 1000 ms. The two run on their own and share no state.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.Utils_chenjinshi;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Java文件介绍:登录页面启动
 */
public class Start_Activity_01168 extends Activity implements OnClickListener {
    private LinearLayout next;
    Bundle bundle = new Bundle();
    Intent intent = new Intent();
    private Handler handler;
    private Runnable runnable;
    private TextView tv;
    private ImageView back_img;
    Timer timer = new Timer();
    /**
     * Drops by one on each timer tick, after it has been shown.
     */
    private int recLen = Util.count_down;
    private String[] number = {"run1", "run2", "run3", "run4", "run5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_01168);

        //上传日志
        LogDetect.send(LogDetect.DataType.specialType, "Start_Activity_01165: ", "-----进入登录启动页-----------");
        next = (LinearLayout) findViewById(R.id.next);
        next.setOnClickListener(this);
        back_img = (ImageView) findViewById(R.id.back_img);
        back_img.setOnClickListener(this);
        tv = (TextView) findViewById(R.id.tv);

        //沉浸模式
        Utils_chenjinshi utils = new Utils_chenjinshi(Start_Activity_01168.this);
        utils.setStatusBarFullTransparent();

        tv.setText(Util.count_down + "s");
        // The first tick comes after one second and then one every second, so the label set just
        // above stays up for that first second.
        timer.schedule(task, 1000, 1000);
        handler = new Handler();
        // After the full count_down period this returns result code 110 with extra bian set to 室外,
        // while the skip button returns 100, so the caller can tell the two apart.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                SharedPreferences sp = getSharedPreferences("Login", MODE_PRIVATE);
                String id = sp.getString("id", "");
                String nickname = sp.getString("nickname", "");
                String headpic = sp.getString("headpic", "");
                Intent intent = new Intent();
                intent.putExtra("bian", "室外");
                setResult(110, intent);
                finish();
            }
        }, Util.count_down * 1000);
    }


    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Values 10 down to 1 pick matching images; 0 and any value above 10 fall
                    // through to run0.
                    if (recLen == 10) {
                        back_img.setImageResource(R.mipmap.run10);
                    } else if (recLen == 9) {
                        back_img.setImageResource(R.mipmap.run9);
                    } else if (recLen == 8) {
                        back_img.setImageResource(R.mipmap.run8);
                    } else if (recLen == 7) {
                        back_img.setImageResource(R.mipmap.run7);
                    } else if (recLen == 6) {
                        back_img.setImageResource(R.mipmap.run6);
                    } else if (recLen == 5) {
                        back_img.setImageResource(R.mipmap.run5);
                    } else if (recLen == 4) {
                        back_img.setImageResource(R.mipmap.run4);
                    } else if (recLen == 3) {
                        back_img.setImageResource(R.mipmap.run3);
                    } else if (recLen == 2) {
                        back_img.setImageResource(R.mipmap.run2);
                    } else if (recLen == 1) {
                        back_img.setImageResource(R.mipmap.run1);
                    } else {
                        back_img.setImageResource(R.mipmap.run0);
                    }
                    tv.setText(recLen + "s");
                    // Example with count_down at 3: the ticks show 3s, 2s, 1s and 0s, and after
                    // the fourth tick recLen is -1, so the timer stops and the label is hidden.
                    recLen--;
                    if (recLen < 0) {
                        timer.cancel();
                        tv.setVisibility(View.GONE);
                    }
                }
            });
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                Toast.makeText(this, "点击跳过", Toast.LENGTH_SHORT).show();
                // Nothing in this class fills the bundle, so the returned intent carries no
                // extras.
                intent.putExtras(bundle);
                setResult(100, intent);
                finish();
                break;
        }
    }

}
