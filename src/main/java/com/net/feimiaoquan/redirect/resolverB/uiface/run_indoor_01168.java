/*
 * Runs one indoor or outdoor running session on a single screen. The "run_states" extra picks the
 * mode; the qidong button starts timing and services; the pause and continue buttons suspend and
 * resume them; and the ends button submits the result. Outdoor progress comes from a thread that
 * posts MSG_QUERY_PATH to mHandler every 1.5 s, and the history answer is drawn as a red polyline
 * and passed to ShowRunningInfo. Indoor progress comes from step-count callbacks converted to
 * metres. Server calls run on background threads and answer through requestHandler, which fills
 * shared fields such as guiji_num (the track entity used by OnStartRun) and the xl_* challenge
 * fields checked on each update. mShowState and mRunType decide which services UpdateServiceState
 * starts, so both must be set before OnStartRun.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.TrackPoint;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobu;
import com.net.feimiaoquan.redirect.resolverA.uiface.Start_Activity_01165;
import com.net.feimiaoquan.redirect.resolverB.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01168;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface4.EventsInterface;
import com.net.feimiaoquan.redirect.resolverB.interface4.GlobalState;
import com.net.feimiaoquan.redirect.resolverB.interface4.MC_ControlCenter;
import com.net.feimiaoquan.redirect.resolverB.interface4.mymap.TestRuntimeTols;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for its buttons; onClick tells them apart by view id.
 */
public class run_indoor_01168 extends Activity implements View.OnClickListener {
    private TextView cancel;
    private TextView submit;
    private Intent intent_sta;
    private LinearLayout camera;
    private LinearLayout lock;
    //寻路
    private static final int MSG_QUERY_PATH = 1;
    Bundle bundle;
    private Intent intent;
    private TextView peisu_ind;
    private TextView shisu_ind;
    private TextView shisu2;
    private MyDialog_01206 myDialog_01206;
    /**
     * Copied from the "run_states" extra. Exactly "indoor" selects the indoor panel and time2; any
     * other non-null value selects the outdoor panel and time.
     */
    private String team_str;
    private LinearLayout region1;
    private LinearLayout region2;
    private TextView average_velocity;
    private TextView heart_rate;
    private TextView suspends;
    private TextView mileage;
    private TextView mileage2;
    private LinearLayout continues;
    private LinearLayout ends;
    private RelativeLayout runninga;
    private RelativeLayout runningb;
    private LinearLayout yincang1;
    private LinearLayout yincang2;
    private LinearLayout kaishi;
    private LinearLayout txt1;
    private TextView shiwaishinei;
    private RelativeLayout region3;
    private LinearLayout shuju;
    private RelativeLayout txt2;
    private Chronometer time;
    private Chronometer time2;

    MapViewFragment mapview = new MapViewFragment();

    private SoundPool soundPool;//声明一个SoundPool
    private HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();//创建一个HashMap对象

    /**
     * Wall-clock start and end in yyyy-MM-dd HH:mm:ss form, set by the qidong click and by init,
     * and sent with running_mess.
     */
    private String time_sta;
    private String time_end;

    private ImageView baidu_map;

    private LinearLayout reshen;

    private PopupWindow mPopWindow;

    private TextView qidong;

    /**
     * Challenge data filled from the first entry of the 212 answer. An empty xl_leixing means
     * ShowRunningInfo checks no challenge.
     */
    private String xl_leixing = "";
    private String xl_shijian = "";
    private String xl_licheng = "";
    private String xl_peisu = "";
    private String xl_endtime = "";
    private String xl_id = "";
    /**
     * Longitude and latitude as strings, written by ShowLocation and sent by guiji; they stay
     * empty strings until ShowLocation first runs.
     */
    private String jingdu = "";
    private String weidu = "";
    //判断计时用
    int miss = 0;
    //跑步成绩配速
    String peisu = "0";
    //跑步步数
    String bushu = "0";
    //平均速度
    String junsu = "0";
    private Context context;
    //轨迹id
    String guiji_num = "";

    /**
     * 运行状态
     * 0: 停止
     * 1: 运动中
     * 2: 显示轨迹
     */
    protected int mShowState = 0;
    /**
     * 运动类型
     * 1, 室内跑步
     * 0, 室外跑步
     */
    protected int mRunType = 0;
    /**
     * 轨迹实体名称
     */
    protected String mEntity = "";
    /**
     * 开始运动时的系统时间
     * 毫秒
     */
    private long mStartTime = 0;
    /**
     * 轨迹图层
     */
    private Polyline mPolyline = null;
    /**退出
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns to Start_Activity_01165. Every other key gets the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {        //监控/拦截/屏蔽返回键
            startActivity(new Intent(this,Start_Activity_01165.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 服务是否暂停
     */
    private Boolean mRunPaused = false;
    /**
     * 权限列表
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 函数：初始化短促音
     */
    private void initSounPool() {
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);//最多同时播放3个音频流，音频的品质为5
        // Keys 1 to 4 hold the sound ids returned by load: onClick plays key 1 on kaishi, 2 on
        // ends, 3 on continues and 4 on the pause control region2.
        soundMap.put(1, soundPool.load(this, R.raw.kaishipaobu, 1));//往容器内添加一个音频，其ID为1，
        soundMap.put(2, soundPool.load(this, R.raw.jieshupaobu, 1));//往容器内添加一个音频，其ID为2，
        soundMap.put(3, soundPool.load(this, R.raw.jixupaobu, 1));//往容器内添加一个音频，其ID为3，
        soundMap.put(4, soundPool.load(this, R.raw.zantingpaobu, 1));//往容器内添加一个音频，其ID为4，
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this.getApplicationContext();
        try {
            //初始化百度地图SDK
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            // A failed map SDK initialization is only logged, and start-up goes on to inflate the
            // map view.
            Log.v("initialize", e.getMessage());
        }
        //初始化音效
        initSounPool();
        //初始化鹰眼，百度地图相关
        MC_ControlCenter.Init(context);
        // Each orientation event re-reads the location and recentres the map through OnLocation.
        MC_ControlCenter.locationService.SetOrientationListener(new EventsInterface.VoidNoParamEvent() {
            @Override
            public void OnTrigged() {
                OnLocation();
            }
        });
        // History answers, requested every 1.5 s through mHandler, are handled by
        // OnQueryPathResponse.
        MC_ControlCenter.traceService.SetQueryPathResponse(new EventsInterface.VoidOneParamEvent<HistoryTrackResponse>() {
            @Override
            public void OnTrigged(HistoryTrackResponse event) {
                OnQueryPathResponse(event);
            }
        });

        super.onCreate(savedInstanceState);
        setContentView(R.layout.run_indoor_01168);
        intent = getIntent();
        // A missing extra leaves team_str null, and every later equals call on it would then
        // throw.
        team_str = intent.getStringExtra("run_states");
        mileage = (TextView) findViewById(R.id.mileage);//任务成绩跑步距离室外显示
        mileage2 = (TextView) findViewById(R.id.mileage2);//任务成绩跑步距离室内显示
        average_velocity = (TextView) findViewById(R.id.average_velocity);//成绩速度
        time = (Chronometer) findViewById(R.id.time);//成绩时间
        time2 = (Chronometer) findViewById(R.id.time2);//成绩时间
        heart_rate = (TextView) findViewById(R.id.heart_rate);//实时速度
        shisu_ind = (TextView) findViewById(R.id.shisu_ind);
        suspends = (TextView) findViewById(R.id.sudpends);//暂停跑步按钮
        continues = (LinearLayout) findViewById(R.id.continues);//继续跑步按钮
        ends = (LinearLayout) findViewById(R.id.ends);//结束跑步按钮
        region1 = (LinearLayout) findViewById(R.id.region1);
        region2 = (LinearLayout) findViewById(R.id.region2);
        runninga = (RelativeLayout) findViewById(R.id.runninga);
        runningb = (RelativeLayout) findViewById(R.id.runningb);
        region1.setOnClickListener(this);
        region2.setOnClickListener(this);
        continues.setOnClickListener(this);
        ends.setOnClickListener(this);
        yincang1 = (LinearLayout) findViewById(R.id.yincang1);
        yincang2 = (LinearLayout) findViewById(R.id.yincang2);
        kaishi = (LinearLayout) findViewById(R.id.kaishi);
        reshen = (LinearLayout) findViewById(R.id.reshen);
        txt1 = (LinearLayout) findViewById(R.id.txt1);
        shiwaishinei = (TextView) findViewById(R.id.shiwaishinei);
        region3 = (RelativeLayout) findViewById(R.id.region3);
        shuju = (LinearLayout) findViewById(R.id.shuju);
        txt2 = (RelativeLayout) findViewById(R.id.txt2);
        camera = (LinearLayout) findViewById(R.id.camera);
        lock = (LinearLayout) findViewById(R.id.lock);

        kaishi.setOnClickListener(this);
        reshen.setOnClickListener(this);
        peisu_ind = (TextView) findViewById(R.id.peisu_ind);
        shisu2 = (TextView) findViewById(R.id.shisu2);
        baidu_map = (ImageView) findViewById(R.id.baidu_map);
        baidu_map.setOnClickListener(this);
        qidong = (TextView) findViewById(R.id.qidong);
        qidong.setOnClickListener(this);

        //地图相关
        mMapView = (MapView) findViewById(R.id.bmapView);
        // The location layer starts off; ShowLocation turns it on when it shows the first
        // position.
        mBaiduMap = mMapView.getMap();

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        // 普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //设置缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18.0f));

        UiSettings Uisettings = mBaiduMap.getUiSettings();
        Uisettings.setOverlookingGesturesEnabled(false);
        //设置方向图标
        mCurrentMarker= BitmapDescriptorFactory.fromResource(R.drawable.abc_vector_test);
        //检测权限
        if (CheckPpermissions()) {
            // When a permission is missing, CheckPpermissions has already requested it.
            // showRunMode then runs from onRequestPermissionsResult instead.
            GlobalState.sAllPermissionsOpend = true;
            showRunMode();
        }
    }

    private void showRunMode() {
        // Only switches panels and sets mRunType and mShowState to 1; no service starts until the
        // qidong click calls OnStartRun. The outdoor branch first asks the server for a track id
        // through guiji, using whatever jingdu and weidu hold at that moment.
        if (team_str.equals("indoor")) {
            shiwaishinei.setText("室内跑步");
            runninga.setVisibility(View.GONE);
            runningb.setVisibility(View.VISIBLE);
            OnInsideRoomBtn();
        } else {
            shiwaishinei.setText("室外跑步");
            guiji();
            runninga.setVisibility(View.VISIBLE);
            runningb.setVisibility(View.GONE);
            OnOutRoomBtn();
        }
    }

    /**
     * 01.运行模式，函数：室内运动
     */
    protected void OnInsideRoomBtn() {
        mRunType = 1;
        mShowState = 1;
    }

    /**
     * 02.运动模式，函数：室外运动
     */
    protected void OnOutRoomBtn() {
        mRunType = 0;
        mShowState = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sounds are stopped and the pool is released before the services stop; the map view is
        // destroyed last.
        Collection<Integer> col = soundMap.values();
        for (Integer id : col) {//直接调用sp的stop()方法
            soundPool.stop(id);
        }
        soundPool.release();
        //返回之后停止所有的服务
        StopAllServices();
        mMapView.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    private void startPaobu() {
        // Shows a progress dialog and asks the server on a background thread. The 200 case in
        // requestHandler dismisses this dialog, so that case depends on this method having run.
        myDialog_01206 = new MyDialog_01206(this);
        myDialog_01206.show();
        String mode = "start_paobu_return";
        String[] paramsMap = {Util.userid};
        UsersThread_01201B b = new UsersThread_01201B(mode, paramsMap, requestHandler);
        Thread t = new Thread(b.runnable);
        t.start();
    }

    private void xunlian_time() {
        // Sends add_tiaozhan_time with the user id on a background thread; the answer comes back
        // through requestHandler.
        String mode = "add_tiaozhan_time";
        String[] paramsMap = {Util.userid};
        UsersThread_01168 b = new UsersThread_01168(mode, paramsMap, requestHandler);
        Thread t = new Thread(b.runnable);
        t.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region2:
                // region2 is the pause control. It stops the active chronometer, stores
                // elapsedRealtime in mRecordTime for OnQueryPathResponse, swaps to the resume
                // panel region1 and pauses the services.
                soundPool.play(soundMap.get(4), 1, 1, 1, 0, 1);
                if (team_str.equals("indoor")) {
                    time2.stop();
                } else {
                    time.stop();
                }
                mRecordTime = SystemClock.elapsedRealtime();
                region1.setVisibility(View.VISIBLE);
                region2.setVisibility(View.GONE);
                LogDetect.send(LogDetect.DataType.specialType, "168-跑步region2: ", "测试");
                OnPauseRun();
                break;
            case R.id.continues:
                // Restarts the chronometer, whose tick listener keeps adding to miss from where it
                // stopped, and restarts step counting or trace gathering.
                soundPool.play(soundMap.get(3), 1, 1, 1, 0, 1);
                if (team_str.equals("indoor")) {
                    time2.start();
                } else {
                    time.start();
                }
                region1.setVisibility(View.GONE);
                region2.setVisibility(View.VISIBLE);
                LogDetect.send(LogDetect.DataType.specialType, "168-跑步continues: ", "测试");
                OnResumRun();
                break;
            case R.id.ends:
                soundPool.play(soundMap.get(2), 1, 1, 1, 0, 1);
                // Both buttons stay disabled until the short-run popup is dismissed or the
                // Activity finishes. init runs one second later on the main thread.
                continues.setEnabled(false);
                ends.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 1000);
                break;
            case R.id.kaishi:
                soundPool.play(soundMap.get(1), 1, 1, 1, 0, 1);
                // Opens Start_Activity_01168 with request code 110; onActivityResult then clicks
                // qidong to start the run.
                startActivityForResult(new Intent(this, Start_Activity_01168.class).putExtra("bian", team_str.equals("indoor") ? "室内" : "室外"), 110);
                break;
            case R.id.qidong://启动按钮
                LogDetect.send(LogDetect.DataType.specialType, "168-跑步region2: ", "点击开始按钮" + team_str);

                // The start time is taken before the mode branch, so both modes record it the same
                // way.
                time_sta = times();
                if (team_str.equals("indoor")) {
                    //修改运行类型
                    mRunType = 1;
                    //控件隐藏
                    txt1.setVisibility(View.GONE);
                    region3.setVisibility(View.GONE);
                    region2.setVisibility(View.VISIBLE);
                    shuju.setVisibility(View.VISIBLE);
                    runninga.setVisibility(View.GONE);
                    runningb.setVisibility(View.VISIBLE);
                    yincang1.setVisibility(View.GONE);
                    yincang2.setVisibility(View.VISIBLE);
                    lock.setVisibility(View.VISIBLE);
                    camera.setVisibility(View.VISIBLE);
                    //修改模式
                    mShowState = 1;
                    kaishi2();
                    // mRunType and mShowState are set before OnStartRun because UpdateServiceState
                    // reads them; here they select step counting.
                    OnStartRun();
                    startPaobu();
                    xunlian_time();
                } else {
                    LogDetect.send(LogDetect.DataType.specialType, "168-跑步continues: ", "轨迹线程后面");
                    txt1.setVisibility(View.GONE);
                    region3.setVisibility(View.GONE);
                    shuju.setVisibility(View.VISIBLE);
                    mRunType = 0;
                    runninga.setVisibility(View.VISIBLE);
                    runningb.setVisibility(View.GONE);
                    yincang1.setVisibility(View.VISIBLE);
                    yincang2.setVisibility(View.GONE);
                    region2.setVisibility(View.VISIBLE);
                    txt2.setVisibility(View.VISIBLE);
                    lock.setVisibility(View.VISIBLE);
                    camera.setVisibility(View.VISIBLE);
                    mShowState = 1;
                    kaishi();
                    // With mRunType 0, OnStartRun starts trace gathering under mEntity and the 1.5
                    // s path polling.
                    OnStartRun();
                    startPaobu();
                    xunlian_time();
                }
                break;
        }
    }


    //获取轨迹
    private void guiji() {
        LogDetect.send(LogDetect.DataType.specialType, "168-跑步continues: ", "进入轨迹线程");
        // Sends the user id with the current longitude and latitude strings; the "success" field
        // of the 211 answer becomes guiji_num.
        String mode = "running_track";
        String[] params = {Util.userid, jingdu, weidu};
        UsersThread_01168 b = new UsersThread_01168(mode, params, requestHandler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    //获取权限后的操作
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 321 is the request code that CheckPpermissions uses.
        if (requestCode == 321) {
            int num = 0;
            for (int i = 0; i < grantResults.length; i++) {
                // Any result other than PERMISSION_DENIED counts as granted. All five entries
                // of permissions must pass, so this count must match the array length.
                if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                    ++num;
                }
            }
            Boolean allPer = false;
            if (num == 5) {
                allPer = true;
                GlobalState.sAllPermissionsOpend = true;
            } else {
                Toast.makeText(this, "您拒绝了部分权限的开启,一些功能将不可用", Toast.LENGTH_SHORT).show();
            }
            if (allPer) {
                // After a full grant the mode follows team_str, as in onCreate.
                showRunMode();
            } else {
                // Any denied permission sends the user back to Start_Activity_01165 and closes
                // this screen.
                startActivity(new Intent(this, Start_Activity_01165.class));
                finish();
            }
        }
    }

    protected void LoadArguments(Bundle args) {
        // Reads state and entity from args, but mEntity ends up as guiji_num; the entity from args
        // is only logged. A null args would throw at getInt.
        LogDetect.send(LogDetect.DataType.specialType, "168", "测试跑步11" + args);
        mShowState = args.getInt("state");
        mEntity = args.getString("entity");
        LogDetect.send(LogDetect.DataType.specialType, "168", "mEntity的值1" + mEntity);
        mEntity = guiji_num;
        LogDetect.send(LogDetect.DataType.specialType, "168", "mEntity的值2" + mEntity);
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        //得到子线程传递过来的消息。通过msg.what的判断得到不同的消息指令
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_QUERY_PATH: //查询远程轨迹
                    Date today = new Date(System.currentTimeMillis());//获取当前日期
                    // The deprecated Date getters give the year minus 1900, a zero-based month and
                    // the day of the month; those raw values are passed on.
                    MC_ControlCenter.traceService.QueryHistory(mEntity, today.getYear(), today.getMonth(), today.getDate());
                    break;
            }
        }
    };

    private Handler requestHandler = new Handler() {
        // Receives the server answers posted by the UsersThread workers. msg.what selects the
        // case, and msg.obj carries either a parsed list or a raw JSON string.
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 200://跑步之前领取任务数量的返回
                    // myDialog_01206 is created in startPaobu, so this case assumes startPaobu has
                    // already run.
                    myDialog_01206.dismiss();//取消提示dialog
                    ArrayList<Bean_paobu> mess_paobu = (ArrayList<Bean_paobu>) msg.obj;
                    if (mess_paobu != null) {
                        int num = mess_paobu.size();
                    }
                    break;
                case 211://轨迹线程的参数
                    String track_mss = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "01168", "返回running_track数据211");
                    // An empty answer leaves guiji_num as it was.
                    if (track_mss.equals("")) {

                    } else {
                        try {
                            JSONObject xl_object = new JSONObject(track_mss);
                            // getString throws JSONException when "success" is missing, and the
                            // catch then leaves guiji_num unchanged. OnStartRun takes this value
                            // as mEntity, so it must arrive before the run starts for the trace to
                            // use it.
                            guiji_num = xl_object.getString("success");
                            LogDetect.send(LogDetect.DataType.specialType, "轨迹标示值", guiji_num);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 213://挑战结果的返回
                    String queding_mss = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "01168", "返回running_track数据213");
                    if (queding_mss.equals("")) {

                    } else {
                        try {
                            JSONObject xl_object = new JSONObject(queding_mss);
                            String queren = xl_object.getString("success");
                            // Clearing xl_leixing stops ShowRunningInfo from sending more
                            // challenge reports. A missing "success" key throws before this line
                            // and leaves xl_leixing set.
                            xl_leixing = "";
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 212://训练任务的返回
                    ArrayList<Member_01168> xl_list = (ArrayList<Member_01168>) msg.obj;
                    if (xl_list != null && xl_list.size() != 0) {
                        // Only the first task counts. For a race challenge, xl_endtime is the
                        // deadline and xl_peisu times xl_shijian gives the required kilometres.
                        // For other tasks, getTime goes into xl_endtime and xl_licheng holds the
                        // kilometres to beat. Each toString throws if its getter returns null.
                        xl_leixing = xl_list.get(0).getSort().toString();
                        xl_id = xl_list.get(0).getId().toString();
                        if (xl_leixing.equals("竞速挑战")) {
                            xl_peisu = xl_list.get(0).getSpeed().toString();
                            xl_shijian = xl_list.get(0).getTime().toString();
                            xl_endtime = xl_list.get(0).getEnd_time().toString();
                        } else {
                            xl_endtime = xl_list.get(0).getTime().toString();
                            xl_licheng = xl_list.get(0).getMileage().toString();
                        }
                    }
                    break;
                case 210://跑步数据提交完毕
                    // 210 follows the running_mess submission sent by init. Finishing here also
                    // stops the services through onDestroy.
                    LogDetect.send(LogDetect.DataType.specialType, "01168", "服务端提交完毕数据返回210");
                    finish();
                    break;
            }
        }
    };

    //获取百度定位数据
    protected void OnLocation() {
        LogDetect.send(LogDetect.DataType.specialType, "168", "测试跑步10");
        // Passes follow as true, so the map keeps centring on the user; OnQueryPathResponse passes
        // false.
        LatLng info = MC_ControlCenter.locationService.GetLocation();
        ShowLocation(info.longitude, info.latitude, MC_ControlCenter.systemService.GetDirectionX(), true);
    }

    public void ShowLocation(double longitude, double latitude, float direction, Boolean follow) {
        //连接后台的数据
        jingdu = longitude + "";
        weidu = latitude + "";

        //百度地图的定位
        LogDetect.send(LogDetect.DataType.specialType, "168", "测试跑步8");
        this.mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .direction(direction)
                .latitude(latitude)
                .longitude(longitude).build();
        this.mBaiduMap.setMyLocationData(locData);

        MyLocationConfiguration.LocationMode mode = null;
        if (follow) {
            mode = MyLocationConfiguration.LocationMode.FOLLOWING;
        } else {
            mode = MyLocationConfiguration.LocationMode.NORMAL;
        }

        MyLocationConfiguration config = new MyLocationConfiguration(mode, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfiguration(config);
        String loadtion = "show loadtion : \n" + "longitude: " + longitude + "\n" + "latitude: " + latitude;
    }

    protected void OnQueryPathResponse(HistoryTrackResponse response) {
        // Converts the trace points to map LatLng values in order, redraws the line when there are
        // at least two, and refreshes the running figures with the distance the server reports.
        // With no points it returns before touching any label.
        List<TrackPoint> points = response.trackPoints;
        // A null point list counts as zero points.
        int pointCount = points == null ? 0 : points.size();
        ArrayList<LatLng> linePoints = new ArrayList<LatLng>();
        if (pointCount > 0) {
            for (int i = 0, max = points.size(); i < max; i++) {
                com.baidu.trace.model.LatLng curPos = points.get(i).getLocation();
                // 轨迹坐标点
                LatLng ll = new LatLng(curPos.getLatitude(), curPos.getLongitude());
                linePoints.add(ll);
            }
        }
        if (linePoints.isEmpty()) {

            return;
        }
        int size = linePoints.size();
        LatLng lastPoint = linePoints.get(linePoints.size() - 1);
        /**
         * 绘制轨迹
         */
        if (size >= 2) {
            DrawLine(linePoints);
        }
        /**
         * 轨迹定位图标
         */
        if (mShowState == 2) {
            // Only in state 2 does the location icon move to the last track point, and it does so
            // without following.
            ShowLocation(lastPoint.longitude, lastPoint.latitude, points.get(points.size() - 1).getDirection(), false);
        }
        // times adds the chronometer base to the time since the last pause, but ShowRunningInfo
        // reads elapsed time from the chronometer text rather than from this argument.
        long times = this.time.getBase() + (SystemClock.elapsedRealtime() - mRecordTime);
        String time1 = this.time.getText().toString();
        // The last point's speed is rounded to the nearest int; for example, 9.6 becomes 10.
        int rtSpeed = (int) Math.round(pointCount > 0 ? points.get(pointCount - 1).getSpeed() : 0);
        // The reported distance is cast to whole metres; for example, 1234.9 becomes 1234.
        ShowRunningInfo(times, (int) response.getDistance(), rtSpeed);
    }

    public void DrawLine(List<LatLng> points) {
        // clear removes every overlay, so each call replaces the old line with one through all the
        // current points.
        mBaiduMap.clear();
        OverlayOptions ooPolyline = new PolylineOptions().width(13).color(Color.RED).points(points);
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
    }

    /**
     * 显示跑步数据，并检查训练任务
     */
    protected void ShowRunningInfo(long timeSecond, int distance, int realTimeSpeed) {
        // Elapsed seconds come from the active chronometer's text, not from timeSecond; for
        // example, "00:10:00" gives 600. The same seconds feed both pace and average speed.
        long timeSecond1 = 0;
        if (team_str.equals("indoor")) {
            timeSecond1 = formatTurnSecond(this.time2.getText().toString());
        } else {
            timeSecond1 = formatTurnSecond(this.time.getText().toString());

        }

        long hours = timeSecond1 / 60 / 60;
        long minutes = timeSecond1 % 3600 / 60;
        long seconds = timeSecond1 % 60;
        //计算配速
        peisu = peisu(timeSecond1, distance);
        //计算平均速度
        int speed = Math.round(distance / (float) timeSecond1 * 3.6f);
        // Average speed above is metres per second times 3.6; 1000 m in 300 s gives round(3.333 ×
        // 3.6) = 12 km/h. At 0 s the float division yields infinity or NaN, which Math.round turns
        // into Integer.MAX_VALUE or 0. An empty xl_leixing skips all challenge checks.
        if (xl_leixing.equals("")) {

        } else {
            if (xl_leixing.equals("竞速挑战")) {
                String time1 = times();
                String time_end = xl_endtime;

                // compare_date returns 1 only once the current minute is later than the deadline.
                // From then on, every update reports a result until a 213 answer clears
                // xl_leixing.
                int dd = compare_date(time1, time_end);
                if (dd == 1) {
                    double d_sd = Double.parseDouble(xl_peisu);
                    double d_sj = Double.parseDouble(xl_shijian);
                    // For example, xl_peisu 10 and xl_shijian 0.5 give 5000. Covering fewer than
                    // that many metres reports failure, otherwise success.
                    double licheng = d_sd * d_sj * 1000;
                    // Covering fewer metres than licheng reports the failure text; otherwise the
                    // success text is sent.
                    if (distance < licheng) {
                        tiaozhan("已失败");
                    } else {
                        tiaozhan("已成功");
                    }
                }
            } else {
                // Non-race tasks need xl_licheng kilometres. For example, "3" gives 3000, and each
                // update above 3000 m sends a report until xl_leixing is cleared.
                double licheng = Double.parseDouble(xl_licheng) * 1000;
                if (distance > licheng) {

                    tiaozhan("");
                }
            }
        }
        // Indoor and outdoor use separate labels. init reads the distance back from mileage2 or
        // mileage, so it relies on the "m" suffix written here.
        if (team_str.equals("indoor")) {

            mileage2.setText(distance + "m");
            peisu_ind.setText(peisu);
            shisu_ind.setText(speed + "km/h");
        } else {
            mileage.setText(distance + "m");
            shisu2.setText(peisu);
            average_velocity.setText(speed + "km/h");
        }
        // junsu keeps the last average speed as text for the running_mess submission.
        junsu = speed + "";
        // A negative speed leaves heart_rate unchanged.
        if (realTimeSpeed >= 0)
            heart_rate.setText(realTimeSpeed + "");
    }

    /**
     * 函数：启动所有的服务
     */
    protected void OnStartRun() {
        // Clears the pause flag and stamps mStartTime for OnStepChanged. The entity built by
        // TestRuntimeTols is replaced by guiji_num, so the outdoor trace uses the id from the 211
        // answer, or "" if none has arrived.
        mRunPaused = false;
        mStartTime = System.currentTimeMillis();
        mEntity = TestRuntimeTols.BuildEntity();
        mEntity = guiji_num;
        this.UpdateServiceState();
    }

    /**
     * 函数：暂停
     */
    protected void OnPauseRun() {
        // The paused flag is set even outside state 1, but services change only while running.
        // Indoor pauses the step sensor; outdoor stops path polling and gathering.
        mRunPaused = true;
        if (mShowState != 1) {
            return;
        }
        if (mRunType == 1) {
            MC_ControlCenter.systemService.PauseStepCountorSensor();
        } else {
            stopQueryPath();//停止寻路
            MC_ControlCenter.traceService.StopGather();//停止采集	
        }

    }

    /**
     * 函数：继续运动
     */
    protected void OnResumRun() {
        // Unlike OnPauseRun, nothing changes here, not even mRunPaused, unless mShowState is 1.
        if (mShowState != 1) {
            return;
        }
        mRunPaused = false;
        if (mRunType == 1) {
            MC_ControlCenter.systemService.StartStepCountorSensor();
        } else {
            startQueryPath();
            MC_ControlCenter.traceService.StartGather();//开始采集
        }
    }

    /**
     * 函数：停止运行
     */
    protected void OnStopRun() {
        // State 0 makes UpdateServiceState stop gathering and polling while it keeps orientation
        // and direction sensing on.
        mRunPaused = false;
        mShowState = 0;
        this.UpdateServiceState();
    }

    //判断权限
    private Boolean CheckPpermissions() {
        //获取所需的权限打开
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Checks only above LOLLIPOP. At the first missing permission it requests all five
            // with code 321 and returns false, and onRequestPermissionsResult continues start-up.
            for (String permission : permissions) {
                int i = ContextCompat.checkSelfPermission(this, permission);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有授予该权限，就去提示用户请求
                    ActivityCompat.requestPermissions(this, permissions, 321);
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * 函数：更新全局服务
     */
    public void UpdateServiceState() {
        // Every call first stops all system services, so each state starts its own set from
        // scratch.
        MC_ControlCenter.systemService.StopAll();
        switch (mShowState) {

            case 0://停止时
                MC_ControlCenter.traceService.StopGather();
                MC_ControlCenter.locationService.StartOrientation();
                MC_ControlCenter.systemService.StartDirectionSensor();
                stopQueryPath();
                break;
            case 1://启动时
                if (mRunType == 1) {
                    // Indoor runs stop any trace gathering and count steps instead; each new count
                    // goes to OnStepChanged.
                    if (MC_ControlCenter.traceService.isGatherStarted())
                        MC_ControlCenter.traceService.StopGather();
                    MC_ControlCenter.systemService.StartStepCountorSensor();
                    MC_ControlCenter.systemService.SetStepCountChangeListener(new EventsInterface.IntengerEvent() {
                        @Override
                        public void OnTrigged(int count) {
                            OnStepChanged(count);
                        }
                    });
                } else {
                    // StartTrace gets true in state 1 and false in state 2; path polling starts in
                    // both.
                    MC_ControlCenter.traceService.StartTrace(mEntity, true);
                    startQueryPath();
                }
                MC_ControlCenter.locationService.StartOrientation();
                MC_ControlCenter.systemService.StartDirectionSensor();
                break;

            case 2:
                MC_ControlCenter.traceService.StartTrace(mEntity, false);
                if (MC_ControlCenter.traceService.isGatherStarted())
                    MC_ControlCenter.traceService.StopGather();
                // State 2 stops orientation and relies on OnQueryPathResponse to place the icon at
                // the last track point.
                MC_ControlCenter.locationService.StopOrientation();
                startQueryPath();
                break;
        }
    }

    /**
     * 函数：停止服务
     */
    public void StopAllServices() {
        // Stops the control centre's services, the polling thread and the speed thread. onDestroy
        // calls it.
        MC_ControlCenter.StopAll();
        this.stopQueryPath();
        this.stopRealTimeSpeed();

    }

    //停止寻路
    Thread myThread = null;

    private void stopQueryPath() {
        // Clearing threadRun and interrupting the thread ends the loop, either at its next check
        // or through the InterruptedException thrown by sleep.
        if (myThread != null) {
            threadRun = false;
            myThread.interrupt();
            myThread = null;
        }
    }

    //开始寻路
    private boolean threadRun = true;//程序是否运行状态

    private void startQueryPath() {
        // Stopping first keeps at most one polling thread alive.
        stopQueryPath();//开启时停止
        threadRun = true;
        myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //利用handler
                try {
                    // Posts MSG_QUERY_PATH to mHandler every 1500 ms; the query itself runs on the
                    // main thread.
                    while (threadRun) {
                        Message msg = new Message();
                        msg.what = MSG_QUERY_PATH;
                        mHandler.sendMessage(msg);
                        Thread.sleep(1500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        myThread.start();
    }

    /**
     * 总的位置图层
     */
    private MapView mMapView = null;
    /**
     * 百度地图
     */
    private BaiduMap mBaiduMap = null;
    /**
     * 临时字段，主要用于室内状态更改
     */
    private BitmapDescriptor mCurrentMarker = null;//图钉

    /**
     * Passed by OnStepChanged as the real-time speed shown in heart_rate.
     */
    private int mStepRealTimeSpeed = 0;
    private Thread mRealTimeSpeedThread = null;//速度线程
    private Boolean mRealTimeSpeedRunning = false;


    /**
     * Set to elapsedRealtime on each pause and read by OnQueryPathResponse.
     */
    long mRecordTime = 1l;

    /**
     * 停止实时速度线程
     */
    private void stopRealTimeSpeed() {
        // Interrupts the thread only if it is alive, then drops the reference and clears the
        // running flag either way.
        if (mRealTimeSpeedThread != null) {
            if (mRealTimeSpeedThread.isAlive())
                mRealTimeSpeedThread.interrupt();
            mRealTimeSpeedThread = null;
        }
        mRealTimeSpeedRunning = false;
    }

    /***
     * 函数：显示室内状态下的运行数据
     */
    protected void OnStepChanged(int step) {
        // Distance is steps times Util.step_delta, cast to whole metres. ShowRunningInfo takes its
        // time from time2's text rather than from this value.
        long timeSecond = (System.currentTimeMillis() - mStartTime) / 1000;
        ShowRunningInfo(timeSecond, (int) (step * Util.step_delta), mStepRealTimeSpeed);
    }

    /**
     * 获取当前系统时间
     */
    private static String times() {
        // compare_date parses this format only up to the minutes.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    /**
     * 室内外点击结束所需
     */
    private void init() {
        // Reads the distance back from the label that ShowRunningInfo last wrote. Over 100 m it
        // stops the services, converts the distance to kilometres and steps, and sends
        // running_mess; the 210 answer then finishes the Activity.
        if (team_str.equals("indoor")) {
            String licheng = mileage2.getText().toString();
            if (licheng.contains("m")) {
                licheng = licheng.replace("m", "");
            }
            // parseDouble throws NumberFormatException unless the label holds a number, with only
            // the m suffix removed.
            double dist = Double.parseDouble(licheng);
            if (dist > 100) {
                time_end = times();
                this.OnStopRun();
                // For example, 2500 m is sent as "2.5", and bushu turns it into 3846 steps.
                double dis = dist / 1000;
                String qm = dis + "";
                //换算步数
                bushu = bushu(mileage2.getText().toString());
                String mode = "running_mess";
                //参数：uid,time_start,time_end,free_time,mileage,sub_type,speed,step_num,average_speed
                String[] params = {Util.userid, time_sta, time_end, time2.getText().toString(), qm, "室内", peisu, bushu, junsu};
                UsersThread_01168 b = new UsersThread_01168(mode, params, requestHandler);
                Thread thread = new Thread(b.runnable);
                thread.start();


            } else {
                LogDetect.send(LogDetect.DataType.specialType, "获取室内跑步的时间", "跑步小于100米");
                // Short indoor runs open a popup instead of saving; its dismiss listener
                // re-enables the buttons disabled by the ends click.
                showPopupspWindow1(mileage);
            }
        } else {
            LogDetect.send(LogDetect.DataType.specialType, "获取室外跑步的时间mileage:", mileage.getText().toString());
            String licheng = mileage.getText().toString();
            if (licheng.contains("m")) {
                licheng = licheng.replace("m", "");
            }
            double dist = Double.parseDouble(licheng);
            LogDetect.send(LogDetect.DataType.specialType, "获取室外跑步的时间dist:", dist);
            if (dist > 100) {
                LogDetect.send(LogDetect.DataType.specialType, "获取室外跑步的时间dist:", "室外条件符合要求");
                time_end = times();
                LogDetect.send(LogDetect.DataType.specialType, "168-跑步continues: ", "结束2");
                this.OnStopRun();
                double dis = dist / 1000;
                String qm = dis + "";
                //换算步数
                bushu = bushu(mileage.getText().toString());

                LogDetect.send(LogDetect.DataType.specialType, "获取室外跑步的时间", time.getText().toString());
                LogDetect.send(LogDetect.DataType.specialType, "室外跑步一些数据", Util.userid + time_sta + time_end + time2.getText().toString() + qm + "千米室内" + peisu + bushu + junsu);

                String mode = "running_mess";
                //参数：uid,time_start,time_end,free_time,mileage,sub_type,speed,step_num,average_speed
                String[] params = {Util.userid, time_sta, time_end, time.getText().toString(), qm, "室外", peisu, bushu, junsu};
                UsersThread_01168 b = new UsersThread_01168(mode, params, requestHandler);
                Thread thread = new Thread(b.runnable);
                thread.start();
            } else {
                LogDetect.send(LogDetect.DataType.specialType, "获取室外跑步的时间", "跑步小于100米");
                // Short outdoor runs are dropped, and the Activity finishes without contacting the
                // server.
                Toast.makeText(this, "此次运动距离太短，无法保存记录", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * 任务挑战所需
     */

    private void tiaozhan(String sta) {
        // Both branches send xl_tiaozhan with the type and task id. The race branch sends the
        // result text first and the other branch sends the user id, so sta matters only for races.
        if (xl_leixing.equals("竞速挑战")) {
            String mode = "xl_tiaozhan";
            String[] params = {sta, xl_leixing, xl_id};
            UsersThread_01168 b = new UsersThread_01168(mode, params, requestHandler);
            Thread thread = new Thread(b.runnable);
            thread.start();
        } else {
            String mode = "xl_tiaozhan";
            String[] params = {Util.userid, xl_leixing, xl_id};
            UsersThread_01168 b = new UsersThread_01168(mode, params, requestHandler);
            Thread thread = new Thread(b.runnable);
            thread.start();
        }
    }

    /**
     * 计时所需要
     */
    private void kaishi() {
        // Each tick adds one to miss and replaces the text with FormatMiss, so the shown time
        // counts ticks rather than following the base. miss is shared with kaishi2, and the qidong
        // click starts only one of the two per branch.
        time.start();
        time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer ch) {
                miss++;
                ch.setText(FormatMiss(miss));
            }
        });
    }

    /**
     * 计时所需要
     */
    private void kaishi2() {
        time2.start();
        // Same as kaishi but for the indoor timer; the displayed text must stay in HH:MM:SS form,
        // or the chronometer's own MM:SS before the first tick, for formatTurnSecond.
        time2.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer ch) {
                miss++;
                ch.setText(FormatMiss(miss));
            }
        });
    }

    /**
     * 函数：时间格式化所需要
     */
    public String FormatMiss(int miss) {
        // Pads each part to two digits; for example, 3725 gives 1 hour, 2 minutes and 5 seconds,
        // so "01:02:05". More than 99 hours prints more digits.
        String hh, mm, ss;
        if (miss / 3600 > 9) {
            hh = miss / 3600 + "";
        } else {
            hh = "0" + miss / 3600;
        }

        if (miss % 3600 / 60 > 9) {
            mm = miss % 3600 / 60 + "";
        } else {
            mm = "0" + miss % 3600 / 60;
        }

        if ((miss % 3600) % 60 > 9) {
            ss = (miss % 3600) % 60 + "";
        } else {
            ss = "0" + (miss % 3600) % 60;
        }
        return hh + ":" + mm + ":" + ss;
    }

    //把跑步时间转换为秒数
    public long formatTurnSecond(String time) {
        // Expects "HH:MM:SS" with two colons, as FormatMiss produces, or "MM:SS". For example,
        // "01:02:05" gives 3600 + 120 + 5 = 3725.
        int index1 = time.indexOf(":");
        int index2 = time.indexOf(":", index1 + 1);
        // No second colon means the chronometer's own MM:SS text; for example, "02:05" gives 125.
        // A string with no colon at all makes substring throw.
        if (index2 < 0) {
            return Integer.parseInt(time.substring(0, index1)) * 60 + Integer.parseInt(time.substring(index1 + 1));
        }
        int hh = Integer.parseInt(time.substring(0, index1));
        int mi = Integer.parseInt(time.substring(index1 + 1, index2));
        int ss = Integer.parseInt(time.substring(index2 + 1));
        return hh * 60 * 60 + mi * 60 + ss;
    }

    /**
     * 计算配速，返回分钟/公里
     *
     * @param seconds [跑步秒数]
     * @param meters  [跑步米数]
     * @return 分钟/公里 [配速]
     */
    public static String peisu(long seconds, int meters) {
        //秒转分
        double aaa = seconds;
        // Minutes and kilometres are each rounded to two decimals before dividing. For example,
        // 600 s and 2000 m give 10.00 / 2.00 = 5.0, returned as "5.0". Distances under 5 m round
        // to 0.00 km and return "0".
        double ss = 60;
        aaa = aaa / ss;
        DecimalFormat df = new DecimalFormat("#.00");
        String str = df.format(aaa);
        double min = Double.parseDouble(str);
        System.out.println("min:" + min);
        //米转千米
        double bbb = meters;
        double ff = 1000;
        bbb = bbb / ff;
        String str1 = df.format(bbb);
        double mil = Double.parseDouble(str1);
        System.out.println("mil:" + mil);
        if (mil == 0) {
            return "0";
        }
        //分/千米
        double ps = min / mil;
        String str2 = df.format(ps);
        ps = Double.parseDouble(str2);
        System.out.println("ps:" + ps);
        String peisu = "" + ps;
        return peisu;
    }

    //计算步数
    private static String bushu(String text) {
        if (text.contains("m")) {
            text = text.replace("m", "");
        }

        double mi = Double.parseDouble(text);

        // Assumes 0.65 m per step and truncates; for example, "1300m" gives 2000.
        double bili = 0.65;

        double bushu = mi / bili;

        int aa = (int) bushu;
        System.out.println("aa:" + aa);
        return "" + aa;

    }

    /**
     * 中途返回
     *
     * @param parent
     */
    public void showPopupspWindow1(View parent) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);//
        // Dims the Activity window to 40% alpha while the popup is open. cancel only dismisses it,
        // and submit finishes the Activity without saving.
        View view = inflater.inflate(R.layout.tanchu_running_01168_01, null);

        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        submit = (TextView) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);//获取焦点
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置popwindow的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取屏幕的宽
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        //设置popwindow的位置
        int i = (width / 2) - (mPopWindow.getWidth() / 2);
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //监听关闭
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal restores full alpha and re-enables the two buttons that the ends click
                // disabled.
                continues.setEnabled(true);
                ends.setEnabled(true);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Because of the OR, any result from request 110, including a cancel, starts the run by
        // clicking qidong.
        if (resultCode == 100 || requestCode == 110) {
            LogDetect.send(LogDetect.DataType.specialType, "run_indoor_01168是否为室外:", "进入100和110");
            qidong.performClick();
        }
    }

    /**
     * 比较时间
     *
     * @param DATE1
     * @param DATE2
     * @return 1、-1或0
     */
    public static int compare_date(String DATE1, String DATE2) {

        // The pattern stops at minutes, so parse ignores the seconds in times() output and
        // compares whole minutes. Returns 1 if DATE1 is later and -1 if it is earlier. It returns
        // 0 when the two are equal or when either string fails to parse.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2后");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2前");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }
}
