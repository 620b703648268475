/*
 * Shows a run in progress above the lock screen and lets the user leave it by sliding
 * CustomSlideToUnlockView, whose onUnlocked finishes the activity. onCreate copies the track
 * number and clamp settings from the intent, registers for GPS signal and connectivity changes,
 * and starts a Chronometer. Each tick calls into Activity_Running_01205, redraws time, distance,
 * pace and calories from its static state and currentRunningFragment, and saves progress through
 * RunningDao. When the last connectivity broadcast reported a network and at least 100 points wait
 * to be sent, the tick also starts an upload and stores the returned track id.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface.datepicker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.RunningDao;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_Running_01205;
import com.net.feimiaoquan.redirect.resolverA.util.NetUtil;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.GPSSignalStrength;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.Running_Fragment_abs_01205;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class ReciveCallActivity extends Activity implements GPSSignalStrength.IOnSignalLevelChangeListener, Chronometer.OnChronometerTickListener {
    private CustomSlideToUnlockView mCustomSlideToUnlockView;
    private Chronometer runTimer;
    private TextView gpsDots1,gpsDots2,gpsDots3,gpsDots4;
    private TextView tv_speed,tv_hot,tv_total;
    /**
     * Starts false and is set only by NetChangeBroadCastReciver, registered in onCreate, so no
     * upload happens before a connectivity broadcast is received.
     */
    private boolean netWorkState;
    private NetChangeBroadCastReciver netChangeReciver;
    private RunningDao runningDao=null;
    /**
     * Copied from the intent extras in onCreate; each is 0 when the extra is absent. guiji_num is
     * passed to RunningDao as a string key together with the user id.
     */
    private long guiji_num=0;
    private int clampType=0;
    private long clampValue=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ReciveCallActivity界面","true");

        Intent intent = getIntent();
        long guiji_num = intent.getLongExtra("guiji_num",0);
        int clampType = intent.getIntExtra("clampType",0);
        long clampValue = intent.getLongExtra("clampValue",0);


        this.guiji_num = guiji_num;
        this.clampType = clampType;
        this.clampValue = clampValue;

        GPSSignalStrength.getInstance().setSignalLevelChangeListener(this);
        // These flags let the window appear over the keyguard, turn the screen on and keep it on
        // while the activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |

        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.recive_call_activity);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        runTimer= (Chronometer) findViewById(R.id.runTimer);
        tv_hot= (TextView) findViewById(R.id.tv_hot);
        tv_total= (TextView) findViewById(R.id.tv_total);
        gpsDots1= (TextView) findViewById(R.id.gpsDots1);
        gpsDots2= (TextView) findViewById(R.id.gpsDots2);
        gpsDots3= (TextView) findViewById(R.id.gpsDots3);
        gpsDots4= (TextView) findViewById(R.id.gpsDots4);


            long times= Activity_Running_01205.getRunTimeMS();
            float totalDistance= Activity_Running_01205.currentRunningFragment.getTotalDistance();
            Util.peisuFloatStr((int)times/1000,totalDistance);

        // Ticks can start before any connectivity broadcast arrives; until one sets netWorkState,
        // ticks skip the upload.
        startRunTimer();

        mCustomSlideToUnlockView= (CustomSlideToUnlockView)findViewById(R.id.slide_to_unlock);
        // Only the unlock matters here; slide progress is ignored.
        CustomSlideToUnlockView.CallBack callBack=new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onUnlocked() {
                finish();
            }
            @Override
            public void onSlide(int mSlidedDistance) {
            }
        };
        mCustomSlideToUnlockView.setmCallBack(callBack);

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        netChangeReciver = new NetChangeBroadCastReciver();
        registerReceiver(netChangeReciver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netChangeReciver);
        super.onDestroy();
    }

    /**
     * Turns a count of seconds into hh:mm:ss, padding each part below 10 with a zero: 3725 becomes
     * 01:02:05. Hours are not capped, so 360000 seconds gives 100:00:00.
     */
    public String FormatMiss(long miss){
        String hh,mm,ss;
        hh= (miss/3600>9)?miss/3600+"":"0"+miss/3600;
        mm= (miss%3600)/60>9?(miss%3600)/60+"":"0"+(miss%3600)/60;
        ss=(miss%3600)%60>9?(miss%3600)%60+"":"0"+(miss%3600)%60;
        return hh+":"+mm+":"+ss;
    }

    void startRunTimer() {

        runTimer.setOnChronometerTickListener(this);
        runTimer.start();
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // timerAddTime is called before getRunTimeMS is read, and the text set below replaces the
        // Chronometer's own display.
        Activity_Running_01205.timerAddTime();
        long time=Activity_Running_01205.getRunTimeMS()/1000;
        String gettime = FormatMiss(time);
        chronometer.setText(gettime);
        // Progress is written to the database on every tick with the run time in milliseconds and
        // the current total distance.
        getRunningDao().updateRun(com.net.feimiaoquan.classroot.util.Util.userid,guiji_num+"", (int) Activity_Running_01205.getRunTimeMS(), Activity_Running_01205.currentRunningFragment.getTotalDistance());

        Math.round(Activity_Running_01205.currentRunningFragment.getTotalDistance());
        int i = (int) (time / 60);

        // The distance is rounded to a whole number and divided by 1000 for display with two
        // decimals, e.g. 2468.4 becomes 2468 and shows 2.47; the rounded value also feeds the
        // pace.
        float roundl = Math.round(Activity_Running_01205.currentRunningFragment.getTotalDistance());
        String format = String.format("%.2f", roundl / 1000);
        tv_total.setText(format);

        String peisu= Util.peisuString((int) (Activity_Running_01205.getRunTimeMS() / 1000), roundl);
        tv_speed.setText(peisu);
        tv_hot.setText(Math.round(Activity_Running_01205.col)+"大卡");

        //未上传数据满100条时触发轨迹数据的上传
        if(netWorkState && Activity_Running_01205.currentRunningFragment.getUnuploadedDtaCount()>=100){
            // Passes the clamp settings, 100 and the track id stored for this user and guiji_num;
            // on success the returned trackId is saved back, so the next query returns it.
            Activity_Running_01205.currentRunningFragment.uploadRunData(clampType, clampValue, 100, getRunningDao().queryGaodeTrackId(com.net.feimiaoquan.classroot.util.Util.userid, guiji_num + ""), new Running_Fragment_abs_01205.IOnUploadFinish() {
                @Override
                public void onSuccess(long trackId) {
                    getRunningDao().updateGaodeTrackId(com.net.feimiaoquan.classroot.util.Util.userid, guiji_num + "", trackId);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                }
            });
        }

    }
    /**
     * Created lazily on the first tick and reused for every later read and write.
     */
    private RunningDao getRunningDao(){
        if (runningDao == null) {
            runningDao = new RunningDao(this);
        }
        return runningDao;
    }


    @Override
    public void onSignalLevelChange(int newLevel) {
        // Lights one green dot per level and leaves the rest grey: 0 or below shows none, 2 lights
        // the first two, and 4 or more lights all four.
        if (newLevel <=0) {
            gpsDots1.setTextColor(Color.parseColor("#808080"));
            gpsDots2.setTextColor(Color.parseColor("#808080"));
            gpsDots3.setTextColor(Color.parseColor("#808080"));
            gpsDots4.setTextColor(Color.parseColor("#808080"));
        } else if (newLevel == 1) {
            gpsDots1.setTextColor(Color.parseColor("#00ff00"));
            gpsDots2.setTextColor(Color.parseColor("#808080"));
            gpsDots3.setTextColor(Color.parseColor("#808080"));
            gpsDots4.setTextColor(Color.parseColor("#808080"));

        } else if (newLevel == 2) {
            gpsDots1.setTextColor(Color.parseColor("#00ff00"));
            gpsDots2.setTextColor(Color.parseColor("#00ff00"));
            gpsDots3.setTextColor(Color.parseColor("#808080"));
            gpsDots4.setTextColor(Color.parseColor("#808080"));
        } else if (newLevel == 3) {
            gpsDots1.setTextColor(Color.parseColor("#00ff00"));
            gpsDots2.setTextColor(Color.parseColor("#00ff00"));
            gpsDots3.setTextColor(Color.parseColor("#00ff00"));
            gpsDots4.setTextColor(Color.parseColor("#808080"));
        } else if (newLevel >= 4) {
            gpsDots1.setTextColor(Color.parseColor("#00ff00"));
            gpsDots2.setTextColor(Color.parseColor("#00ff00"));
            gpsDots3.setTextColor(Color.parseColor("#00ff00"));
            gpsDots4.setTextColor(Color.parseColor("#00ff00"));
        }

    }
    /** 监听网络状态的变化 */
    public class NetChangeBroadCastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Stores the state used by the tick's upload check and passes it on to the running
                // fragment.
                netWorkState = NetUtil.getNetWorkState(context);
                Activity_Running_01205.currentRunningFragment.onNetworkStateChanged(netWorkState);
            }
        }
    }

}
