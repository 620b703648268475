/*
 * Runs the screen for an active walk, run or bike workout, from choosing a goal to uploading the
 * finished track. Before the run it parses goal-picker data from assets on a background thread and
 * runs a countdown. After that, a Chronometer tick drives each second of the run: it adds
 * wall-clock time to a static total, saves progress through RunningDao, checks goal progress,
 * plays spoken reports built from single-character sound codes, and records chart samples into the
 * static runAnalyzedData. The indoor and outdoor pages are Running_Fragment_abs_01205 instances in
 * a non-swiping ViewPager, and almost every step delegates to whichever one is in
 * currentRunningFragment. Network replies come back as messages on requestHandler. Stopping asks
 * for confirmation, uploads the track and opens the after-run share screen, and a run saved in
 * RunningDao is restored shortly after onCreate.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.RunningDataBean;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.RunningDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.TrackCatchDao;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.Fragment_LiveRoomChat_01205;
import com.net.feimiaoquan.classroot.util.SoundPool_01205;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareProgress;
import com.net.feimiaoquan.redirect.resolverA.getset.PeiSuBean_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.RunAnalyzedData;
import com.net.feimiaoquan.redirect.resolverA.getset.VoiceBean_01205;
import com.net.feimiaoquan.redirect.resolverA.interface2.DelayLoop;
import com.net.feimiaoquan.redirect.resolverA.interface3.JsonBean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.WheelView;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.ReciveCallActivity;
import com.net.feimiaoquan.redirect.resolverA.util.Countor;
import com.net.feimiaoquan.redirect.resolverA.util.NetUtil;
import com.net.feimiaoquan.redirect.resolverA.util.Vector2;
import com.net.feimiaoquan.redirect.resolverB.getset.RunConfig_01205;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01168;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.Compass;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.Fragment_GaodeTrackReporterView_01205;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.Fragment_RunIndoor_01205;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.GPSSignalStrength;
import com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap.Running_Fragment_abs_01205;
import com.net.feimiaoquan.redirect.resolverB.interface4.MC_ControlCenter;
import com.net.feimiaoquan.redirect.resolverB.interface4.MapTransferStation.IOnLocationListener;
import com.net.feimiaoquan.redirect.resolverB.interface4.TrackReceiver;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopLoadingWindow;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.net.feimiaoquan.redirect.resolverB.uiface.RunningNotifcationBar;
import com.net.feimiaoquan.redirect.resolverB.util.NumberToUpperUtil;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.uiface.my_shebei_01182;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 运动（跑步、健走、骑行）进行中的界面，包含室内与户外两个页面。
 */
public class Activity_Running_01205 extends FragmentActivity
        implements Countor.IOnTimerTrigged,
        IOnLocationListener,
        View.OnTouchListener,
        GPSSignalStrength.IOnSignalLevelChangeListener,
        Chronometer.OnChronometerTickListener,
        Fragment_LiveRoomChat_01205.IOnLiveRoomListener {

    public static final boolean IS_DEBUG_MODE = false;    //测试模式

    /**
     * Action of the broadcast that startAlert's alarm sends and that its receiver is registered
     * for; the intent action and the filter action must be the same string for the receiver to
     * fire.
     */
    public static final String ALARM_ACTION_CODE = "ALARM_ACTION_CODE";
    /**
     * Codes for the picker-data pipeline: MSG_LOAD_DATA starts the parsing thread, initJsonData
     * sends MSG_LOAD_SUCCESS when it ends, and parseData sends MSG_LOAD_FAILED if the selector
     * JSON cannot be parsed.
     */
    private static final int MSG_LOAD_DATA = 0X01;
    private static final int MSG_LOAD_SUCCESS = 0X02;
    private static final int MSG_LOAD_FAILED = 0X03;

    /**
     * Delay in milliseconds that the alarm receiver in startAlert adds when it schedules the next
     * exact alarm.
     */
    public static final long TIME_INTERVAL = 30*1000;   //ms

    /**
     * Minimum swipe length in pixels for onTouch to treat a drag as a gesture. It is compared
     * squared (250 * 250 = 62500) against the squared vector length, so no square root is taken.
     */
    private static final int MIN_DRAG_DISTANCE = 250;

    /**
     * These codes, like the literals 205003 and 205012, are the message what values that
     * requestHandler switches on when a request thread posts its reply.
     */
    private static final int NT_my_challengeEx = 205005;        //起跑获取轨迹
    private static final int NT_running_track = 211;
    private static final int NT_running_mess = 210;
    /**
     * doRealTimeVocie compares the current pace with historyPeisu only once historyPeisuCount has
     * reached this number; below it, the spoken report carries no faster or slower word.
     */
    private static final int CONSTANT_PINGJUN_PEISU_COUNT = 20; //历史配速记录达到该数量才进行比较

    /**
     * Posted by the loading thread in initSounPool after every clip is registered; its handler
     * case marks the pool ready and closes the loading popup.
     */
    public static final int INIT_SOUND_POOL_FINISH = 9601;  //语音加载完成

    /**
     * Values of the sport_type extra, which defaults to running. Checks that test only some of
     * them send anything else down their last branch: initSounPool then picks the bike clips and
     * showRunningInfo shows 健走.
     */
    public static final int SPORT_SELECT_WALK = 1;  //健走
    public static final int SPORT_SELECT_RUN = 2;   //跑步
    public static final int SPORT_SELECT_BIKE = 3;  //骑行
    /**
     * Compared with each page's getRunType() to choose the data layout, to enable the map buttons
     * only outdoors, and to match a restored run's saved sport_place to a page.
     */
    public static final String RUN_TYPE_OUTDOOR = "outdoor";   //户外跑步类型
    public static final String RUN_TYPE_INDOOR = "indoor";   //室内跑步类型
    /**
     * Prefixed to the sport name to build tab titles, so an indoor run tab reads 室内跑步.
     */
    public static final String RUN_TITLE_OUTDOOR = "户外"; //户外
    public static final String RUN_TITLE_INDOOR = "室内";   //室内

    /**
     * Swipe directions computed by onTouch; onGesture acts only on DIR_RIGHT, which pauses the
     * run.
     */
    public static final int DIR_LEFT = 1;   //左
    public static final int DIR_RIGHT =2;   //右
    public static final int DIR_UP = 3;     //上
    public static final int DIR_DOWN =4;    //下

    /**
     * REQUEST_SETTING returns a changed_option bit mask from the pre-run settings screen;
     * RES_CODE_GPS_SETTNG marks the return from the system location settings. Both are handled in
     * onActivityResult.
     */
    public static final int REQUEST_SETTING = 0X2580;
    private static final short RES_CODE_GPS_SETTNG = 20502;   //GPS 设置界面请求码

    /**
     * Last calorie estimate written by showRunningInfo; public and static, so it stays readable
     * after this screen is gone.
     */
    public static double col = 0;
    /**
     * Static, so the first-login guide is created at most once per process even if this screen is
     * opened again.
     */
    private static boolean isFirstCome = true;
    /**
     * Static reference to the selected indoor or outdoor page. Almost every run step delegates to
     * it, and onPageSelected replaces it whenever the tab changes, so it must never be cached in a
     * local across a page switch.
     */
    public static Running_Fragment_abs_01205 currentRunningFragment = null;  //当前的室内或户外页面
    /**
     * Static chart data for the after-run screen: onOperatePointData appends per-minute and
     * per-kilometre samples, and stopRun fills in totals before uploadRun passes it on.
     */
    public static RunAnalyzedData runAnalyzedData = new RunAnalyzedData();


    /**
     * 语音使用
     */
    static final int SD_kaishi = 1;
    static final int SD_jieshu = 2;
    static final int SD_jixu = 3;
    static final int SD_zanting = 4;
    static final int SD_num_0 = 5;
    static final int SD_num_1 = 6;
    static final int SD_num_2 = 7;
    static final int SD_num_3 = 8;
    static final int SD_num_4 = 9;
    static final int SD_num_5 = 10;
    static final int SD_num_6 = 11;
    static final int SD_num_7 = 12;
    static final int SD_num_8 = 13;
    static final int SD_num_9 = 14;
    static final int SD_num_10 = 15;
    static final int SD_num_dot = 16;
    static final int SD_num_bai = 17;
    static final int SD_num_qian = 18;
    static final int SD_num_wan = 19;
    static final int SD_unit_km = 20;
    static final int SD_unit_fen = 21;
    static final int SD_unit_miao = 22;
    static final int SD_unit_xiaoshi = 23;
    static final int SD_sport = 24;
    static final int SD_you_have = 25;
    static final int SD_peisu = 27;
    static final int SD_faster_than_offen = 28;
    static final int SD_slower_than_offen = 29;
    static final int SD_faster_than_target = 30;
    static final int SD_slower_than_target = 31;
    /**
     * Static, so the total outlives this activity instance. A new run (startRun()) clears it, the
     * recovery in onCreate reloads it from the saved run, and getRunTimeMS exposes it statically.
     */
    private static long runTimerTotal = 0;      //累计运动时长(毫秒)
    /**
     * Wall-clock time of the last accumulation. timerInitTime moves it to now without adding
     * anything, so the span of a pause is never counted into runTimerTotal.
     */
    private static long runTimerLast = 0;           //上次计时的时间戳(毫秒)

    //日志输出文本框
    private TextView log_text;

    private Button startButton;     //跳过倒计时
    private Button continueRun;     //继续
    private Button close;           //停止倒计时
    private LongClickImageView stopRun; //结束
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Countdown shown before a run. onCreate replaces its total with the configured countdown, and
     * it reports through onTimerTrigged each step and onTimerFinished at the end.
     */
    private Countor mCountor = new Countor(3, true, false);
    ClickListener clickListener = new ClickListener();
    private LinearLayout choseButton;       //choseView 选择奔跑时，可以弹出上下滚轴窗口。
    private TextView chooseText;            //chooseText
    private TextView targetValue;           //目标
    private TextView powerText;             //热量

    private LongClickImageView btnUnlock;   //锁屏之后解锁
    private ImageView btnLock;              //锁屏按钮

    private ImageView btnMap;       //只有户外可以看
    private RelativeLayout space;   //Space

    private RelativeLayout startView;           //未开始时的界面 btnGo
    private RelativeLayout countDownView;       //倒计时界面
    private FrameLayout runningView;            //运行界面
    private RelativeLayout chooseView;          //选择界面
    private RelativeLayout chooseMark;          //选择
    private RelativeLayout locking_view;        //锁屏
    private RelativeLayout beforeRunTitle;      //跑步开始前的标题栏
    private ImageView sport_sprite;             //动图
    private TextView cancleChoose;              //取消选择
    private TextView sureChoose;                //确定选择
    private WheelView wv1;                      //时间滚筒
    private WheelView wv2;                      //时间滚筒
    private TextView peisuText, totalDistanceText;      //平均配速，总里程
    private ProgressBar runProgressBar;                 //跑步进度条
    private TextView countDown;                         //倒数
    private ImageView roundBG;
    private TextView pauseView;                         //滑动暂停区域
    private LinearLayout waitView;                      //暂停后显示的操作区域
    RunConfig_01205 runConfig;
    private ImageView btnGo;                // 已选择跑步类型时开始倒计时
    private FrameLayout fragment_frame;
    private Fragment_LiveRoomChat_01205 liveFragment;
    private ImageView btnLive;  //直播
    private Fragment_UserGuide_012015 guideFragment = null;
    /**
     * Distance in metres or seconds of run time, depending on the voice type, at which the last
     * spoken report played; the next report waits until the value grows by the configured voice
     * rate.
     */
    private int voiceFinshedValue = 0;
    PopLoadingWindow loadingWindow;
    /**
     * Read once from the global settings in onCreate and passed to every notification update.
     */
    private boolean showRunningNotification = true;
    /**
     * Set when INIT_SOUND_POOL_FINISH arrives; onAttachedToWindow skips the loading popup if the
     * clips are already loaded.
     */
    private boolean soundPoolLoaded = false;
    private RunningNotifcationBar notifcationBar;
    private Compass compassView;
    private String runIndoorBgImage;

    /**
     * Read from the intent in onCreate; it selects the clip suffixes, the sprite, the titles,
     * whether an indoor page exists and the calorie factor.
     */
    private int sport_type = 0; //从外部获取 ，传递到子类
    List<Running_Fragment_abs_01205> fragments = new ArrayList<>();  //户外和户内跑步的Fragment
    List<String> tabTitles = new ArrayList<>();   //TabTitle 标题
    private SoundPool_01205 soundPool;             //语音播报
    private ShareProgress shareProgress;
    private String jingdu=""; //当前经度
    private String weidu=""; //当前纬度
    /**
     * Tag of the current run, used as the RunningDao key for progress rows and handed to the page,
     * the upload and the share screen. startRun() builds it from current_time() plus the user id.
     */
    long guiji_num=0;      //轨迹标识
    /**
     * Becomes true on the first tick where the goal is reached. Ticks after that skip the goal
     * check, so the progress they show stays at its starting value of 100.
     */
    boolean isFinish =false;

    /**
     * Written only by NetChangeBroadCastReciver and false until it first reports. It gates the
     * history-pace query, batch uploads, the background image request and which end-of-run dialog
     * appears.
     */
    boolean netWorkState = false;      //网络状态
    /**
     * 选择的跑步类型
     */
    String chooseRunType = "";
    String chooseRunValue = "";

    /**
     * True from the moment btnGo starts the countdown, after a recovery, and after a cancelled
     * stop; stopRun and the final upload reply clear it. doStop leaves the screen only while it is
     * false, so a back press during a run does nothing.
     */
    private boolean isRunning = false;
    private Chronometer runTimer;   //运行计时器
    private RunningDao runningDao = null;
    private TrackCatchDao trackCatchDao = null;
    private String startTime;
    private String endTime;
    /**
     * Filled from the 205003 reply: the number of past runs and their average pace in seconds.
     */
    private int historyPeisuCount = 0;
    private int historyPeisu = 0;
    /**
     * Baseline for auto-pause: the distance and wall-clock time at which the distance last moved
     * by more than one metre. startRun, continueRun and each tick that sees movement reset it.
     */
    private float standeDistance = 0f;
    private long standeTime = 0;
    private boolean liveRoomVisible = false;
    /**
     * True while the Chronometer is counting; pauseRun clears it. Together with isRunning it
     * decides whether the status reads 中, 暂停 or 结束.
     */
    private boolean timerRun = false;
    private Handler compassUpdateHandler = new Handler();
    /**
     * Reads the heading from MC_ControlCenter.systemService and re-posts itself every 200 ms until
     * stopCompassUpdate removes it, so MC_ControlCenter must be initialised before the first run.
     */
    private Runnable onCompassUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            compassView.setCurAngle(MC_ControlCenter.systemService.GetDirectionX());
            compassUpdateHandler.postDelayed(this, 200);
        }
    };

    boolean testSoundPlay = false;
    long   minuteStart = 0;
    int minuteCount = 0;
    float minuteDistanceStart = 0f;
    float kmDistanceStart = 0;
    int kmDistanceCount = 0;
    long kmDistanceTime = 0;

    /**
     * clampType 3 with clampValue 0 means real data is uploaded; 2 for "计时" and 1 for "距离" carry
     * the goal value instead. Both are sent with uploads, to the share screen and to
     * ReciveCallActivity.
     */
    int clampType = 0;
    long clampValue = 0;
    long trackId = 0; //起跑到结束的trackId

    /**
     * Guards uploadRun so a second upload-success callback cannot open the share screen twice;
     * only the NT_running_mess reply clears it again.
     */
    boolean uploading = false;
    boolean hasDown = false;

    /**
     * Starts at -1, which no reported level equals, so the first real level always reaches the
     * page.
     */
    int gpsLevel = -1;

    /**
     * Picker columns filled by initJsonData on mThread: the first-level beans, their second-level
     * names, and third-level lists that hold a single "" where the asset gives none.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created with the activity's looper, so every reply and load message is handled on the main
     * thread, where views may be touched.
     */
    Handler requestHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch ( msg.what )
            {
                case MSG_LOAD_DATA:
                    // The parsing thread is created only once, even if MSG_LOAD_DATA is delivered
                    // again.
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //子线程中解析选择器数据
                                initJsonData();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Once parsing finishes, an empty choice falls back to 普通 with no value; a
                    // choice from the intent or a recovered run is kept.
                    if (chooseRunType == null || chooseRunType.equals("")) {
                        chooseRunType = "普通";
                        chooseRunValue = "";
                    }
                    break;


                // The pace string is split into numbers and folded from the last part with
                // multipliers 1, 60, 3600, so parts ["5","30"] give 30 + 5 * 60 = 330 seconds per
                // kilometre.
                case 205003:    //历史配速数据
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject((String) msg.obj);
                    if (json != null) {
                        com.alibaba.fastjson.JSONObject jsonData = json.getJSONArray("list").getJSONObject(0);
                        historyPeisuCount = jsonData.getInteger("num");
                        String[] peisus = Util.getIntFormString(jsonData.getString("peisu"));
                        int totalSeconds = 0;
                        if(peisus != null && !peisus.equals("")){
                            for ( int i=peisus.length - 1, bei=1; i >=0; i--, bei *= 60 )
                                totalSeconds += Integer.valueOf(peisus[i]) * bei;
                        }
                        historyPeisu = totalSeconds;
                    }

                    break;

                // The reply's success field is a track tag, which is set on the page before the
                // start sound plays. startRun() then builds a new local tag and sets that one on
                // both this field and the page.
                case NT_running_track:
                {
                    String result = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"01168","返回running_track数据211");
                    if ( result.equals("") ) break;
                    try {
                        JSONObject jsonObject = new JSONObject( result );    //NT_running_track
                        guiji_num = jsonObject.getLong("success");
                        LogDetect.send("轨迹标示值",guiji_num);

                        currentRunningFragment.setTrackID(guiji_num);
                        soundPool.play(SD_kaishi);
                        startRun();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                }
                // isRunning is cleared before the delayed onBackPressed so that doStop actually
                // finishes the screen; the share screen is then started with the tag and clamp
                // values.
                case NT_running_mess:
                {
                    uploading = false;

                    LogDetect.send("01205","提交跑步数据结束，准备跳转页面！  " + System.currentTimeMillis());
                    isRunning = false;
                    String _run_tag = guiji_num + "";
                    // postDelayed here is the Handler's own method, so the 500 ms wait is on the
                    // main looper.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                            Bundle bd = new Bundle();
                            bd.putLong("trackid", trackId);
                            bd.putLong("run_tag", guiji_num);
                            bd.putInt("clamp_type", clampType);
                            bd.putLong("clamp_value", clampValue);
                            bd.putString("run_type", currentRunningFragment.getRunType());
                            startActivity(new Intent(Activity_Running_01205.this, Activity_AfterRun_Share_01205.class).putExtras(bd));
                        }
                    }, 500);
                    break;}

                // A reply with success equal to 1 goes on to guiji(), which requests a track tag
                // answered as NT_running_track; any other reply or malformed JSON only shows a
                // toast.
                case NT_my_challengeEx:
                    LogDetect.send("01205", "NT_my_challengeEx : " + (String) msg.obj);
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        if (jsonObject.has("success") && jsonObject.getInt("success") == 1) {
                            guiji();
                        } else Toast.makeText(Activity_Running_01205.this, "请求失败！", Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity_Running_01205.this, "请求失败！ 数据异常", Toast.LENGTH_LONG).show();
                    }
                    break;
                case INIT_SOUND_POOL_FINISH:
                    soundPoolLoaded = true;
                    if ( loadingWindow != null && loadingWindow.isShowing() )
                    {
                        loadingWindow.dismiss();
                    }
                    break;

                // The reply is a fastjson array; the photo of its first element is cached in
                // runIndoorBgImage, so requestImage will not ask again while this screen lives.
                case 205012:    //室内背景图
                    JSONArray jsonArray = (JSONArray) msg.obj;
                    if ( jsonArray == null || jsonArray.size() == 0 )
                    {
                        Toast.makeText(getApplicationContext(), "背景图加载失败！", Toast.LENGTH_LONG).show();
                        break;
                    }
                    runIndoorBgImage = jsonArray.getJSONObject(0).getString("photo");
                    showBgImage();
                    break;

            }
        }
    };

    AlarmManager alarmManager = null;
    private PendingIntent pendingIntent;
    BroadcastReceiver alarmReceiver;
    private ScreenBroadcastListener screenBroadcastListener;
    private PowerManager.WakeLock wakeLock;
    private TrackReceiver trackReceiver;

    /**
     * Lazily created so the DAO is built on first use; each later call returns the same instance.
     */
    private RunningDao getRunningDao(){
        if(runningDao == null){
            runningDao = new RunningDao(this);
        }
        return runningDao;
    }

    private TrackCatchDao getTrackCatchDao(){
        if ( trackCatchDao == null ){
            trackCatchDao = new TrackCatchDao(this);
        }
        return trackCatchDao;
    }

    /**
     * Disables the keyguard and briefly takes a wake lock with ACQUIRE_CAUSES_WAKEUP, which turns
     * the screen on; the screen-off callback in onCreate calls it.
     */
    public static void wakeUpAndUnlock(Context context){
        KeyguardManager km= (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //如果锁屏就解锁
        kl.disableKeyguard() ;
        //获取电源管理的实例
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        //获取PowerManager.WakeLock实例，点亮屏幕
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        wl.acquire();
        wl.release();
    }


    /**
     * Order matters here: runConfig must be loaded before initSounPool reads its voice settings,
     * and initView must build the pages before the delayed recovery looks them up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  //全屏，隐藏状态栏
        // When the screen turns on, ReciveCallActivity is opened with the clamp values and run
        // tag; when it turns off, wakeUpAndUnlock runs.
        screenBroadcastListener = new ScreenBroadcastListener(this);
        screenBroadcastListener.registerListener(new ScreenBroadcastListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                Log.e("点亮屏幕", "true");

                LogDetect.send("01205, 亮屏， 关闭定时服务！", "");
                Intent intent = new Intent(Activity_Running_01205.this,ReciveCallActivity.class);
                intent.putExtra("clampType",clampType);
                intent.putExtra("clampValue",clampValue);
                intent.putExtra("guiji_num",guiji_num);
                startActivity(intent);
            }

            @Override
            public void onScreenOff() {
                Log.e("灭屏", "true");
                wakeUpAndUnlock(Activity_Running_01205.this);

                LogDetect.send("01205, 灭屏， 开启定时服务！", "");
            }
        });



        setContentView(R.layout.activity_running_01205);

        showRunningNotification = com.net.feimiaoquan.classroot.util.Util.globalSettings.isNotification_runstate();    //是否显示通知栏

        Intent datas = getIntent();
        // A missing choose_value becomes "0", and a missing choose_type stays null until initView
        // replaces it with "普通".
        this.sport_type = datas.getIntExtra("sport_type", SPORT_SELECT_RUN);      //默认为跑步RUN
        chooseRunType = datas.getStringExtra("choose_type");
        chooseRunValue = "" + datas.getIntExtra("choose_value", 0);

        //加载选择器数据
        LogDetect.send("01205", "开始发送加载消息");
        // Only queues the message; the parsing thread starts after onCreate returns, once the main
        // looper handles it.
        requestHandler.sendEmptyMessage(MSG_LOAD_DATA);

        //GPS信号强度检测
        int gpsCheckResult = GPSSignalStrength.init(this);
        // INIT_OK starts listening for signal changes. INIT_GPS_CLOSED and INIT_LOCATION_OFF open
        // the location settings and are checked again in onActivityResult. Any other code is only
        // logged.
        switch (gpsCheckResult) {
            case GPSSignalStrength.INIT_OK:
                GPSSignalStrength.getInstance().setSignalLevelChangeListener(this);
                break;
            case GPSSignalStrength.INIT_GPS_CLOSED:
            case GPSSignalStrength.INIT_LOCATION_OFF:
                Toast.makeText(getApplicationContext(), "请开启GPS定位服务！", Toast.LENGTH_SHORT).show();
                //跳转到GPS 设置界面
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, RES_CODE_GPS_SETTNG);
                break;
        }
        LogDetect.send("01205", "GPS信号强度检测模块初始化：" + gpsCheckResult);

        // Initialised before startCompassUpdate, whose runnable reads
        // MC_ControlCenter.systemService 200 ms later.
        MC_ControlCenter.Init(this);
        // Unregistered either by doStop, which also clears the field, or by onDestroy if doStop
        // never ran.
        netChangeReciver = new NetChangeBroadCastReciver();
        netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netChangeReciver,netFilter);



        // Settings are loaded per user id; the countdown length is copied into mCountor straight
        // away.
        runConfig = RunConfig_01205.loadConfig(this, com.net.feimiaoquan.classroot.util.Util.userid);
        mCountor.setTotalTime(runConfig.getCountDown());


        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The partial wake lock is handed to TrackReceiver, which receives the screen on/off
        // broadcasts registered below until onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK, "Tag");
        trackReceiver = new TrackReceiver(wakeLock);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(trackReceiver,intentFilter);


        // Binds the views and builds the pages, then loadRunningData inflates the data layout for
        // the last page, which is always the outdoor one.
        initView();

        startCompassUpdate();

        // Loads the clips on a background thread; until INIT_SOUND_POOL_FINISH arrives, the
        // loading popup from onAttachedToWindow stays up and blocks doStop.
        initSounPool();
        /**
         * 还原室内或者户外数据
         */
        new Handler().postDelayed(new Runnable() {
            public void run() {
                List<RunningDataBean> runs = getRunningDao().queryRun(com.net.feimiaoquan.classroot.util.Util.userid);
                if(runs != null && runs.size() > 0){
                    for ( int i=0; i<fragments.size(); i++ ) {
                        if ( fragments.get(i).getRunType().equals(runs.get(0).getSport_place()) ) {
                            // setCurrentItem dispatches onPageSelected when the page changes,
                            // updating currentRunningFragment before the restored distance is
                            // written to it below.
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }

                    chooseRunType = runs.get(0).getChoose_type();
                    chooseRunValue = runs.get(0).getChoose_value() + "";
                    runTimerTotal = runs.get(0).getCur_time();
                    currentRunningFragment.setTotalDistance(runs.get(0).getCur_distance());
                    isRunning = true;
                    // The saved tag must parse as a long; since the row already exists,
                    // startRun(long) inserts nothing new.
                    startRun(Long.valueOf(runs.get(0).getTrack_TAG()));
                    currentRunningFragment.onDataRecovery();    //还原数据
                }
            }
        }, 100);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogDetect.send("01205", "onActivityResult() " + requestCode + "  " + resultCode);
        switch ( requestCode )
        {
            case REQUEST_SETTING:
                if( resultCode == RESULT_OK ){
                    // A zero mask means nothing changed and the old config is kept; otherwise
                    // runConfig is replaced as a whole, so later reads of keep-screen-on or
                    // auto-pause also see the new values.
                    int changeOption = data.getIntExtra("changed_option", 0);
                    LogDetect.send("01205, 跑千设置结束 changeOption : ", changeOption);
                    if ( changeOption == 0 ) break;

                    runConfig =  RunConfig_01205.loadFormIntent( data );
                    // Each bit is applied on its own, so FLAG_COUNT_DOWN | FLAG_VOICE updates both
                    // the countdown and the voice pack.
                    if ( (changeOption & Activity_RunSetting_Befor_01205.FLAG_HIDE_PATH) != 0 )    //隐藏实时路径
                    {
                        currentRunningFragment.onSpecificAction("KEY_HIDE_PATH"
                        , runConfig.isHideRealtimePath() );
                    }
                    if ( (changeOption & Activity_RunSetting_Befor_01205.FLAG_COUNT_DOWN) != 0 )    //倒计时
                    {
                        mCountor.setTotalTime(runConfig.getCountDown());
                    }
                    if ( (changeOption & Activity_RunSetting_Befor_01205.FLAG_VOICE) != 0 )    //语音播报
                    {
                        // The popup is closed by INIT_SOUND_POOL_FINISH once the reloaded clips
                        // are registered.
                        loadingWindow = new PopLoadingWindow(this, btnGo).setContent("正在同步选项...");
                        loadingWindow.showNow(Gravity.CENTER);
                        initSounPool();
                    }

                }
                break;

            case RES_CODE_GPS_SETTNG:
                int gpsCheckResult = GPSSignalStrength.init(this);
                // Any result other than INIT_OK after returning from GPS settings leaves the screen.
                if ( gpsCheckResult != GPSSignalStrength.INIT_OK )
                {
                    Toast.makeText(getApplicationContext(), "请开启GPS定位服务并同意定位权限，然后重试！", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else
                {
                    GPSSignalStrength.getInstance().setSignalLevelChangeListener(this);
                }
                // Closes any leftover loading popup 100 ms later, whichever GPS result came back.
                requestHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ( loadingWindow != null && loadingWindow.isShowing() ) loadingWindow.dismiss();
                    }
                }, 100);


                break;
        }
    }

    /**
     * 加载数据Loading
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the clips may have loaded before the window was attached
        if ( soundPoolLoaded ) return;
        // Closed by INIT_SOUND_POOL_FINISH; while it is showing, doStop refuses to leave the
        // screen.
        loadingWindow = new PopLoadingWindow(this, btnGo).setContent("正在加载资源...");
        loadingWindow.showNow(Gravity.CENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first; the sound pool, receivers and wake lock set up in onCreate
        // are released after it.
        soundPool.stopAll();
        if( alarmReceiver != null ) unregisterReceiver(alarmReceiver);
        screenBroadcastListener.unregisterListener();
        unregisterReceiver(trackReceiver);
        if( wakeLock.isHeld() ) wakeLock.release();     // taken at screen-off, no screen-on comes to release it now
        if( netChangeReciver != null ) unregisterReceiver(netChangeReciver);    // doStop has not run
    }


    /**
     * Any previous pool is released and replaced, then a background thread registers every SD_ key
     * with either a file on external storage or a bundled asset, and finally posts
     * INIT_SOUND_POOL_FINISH to the main thread.
     */
    private void initSounPool() {
        if( soundPool != null )
        {
            soundPool.releaseAll();
        }
        soundPool = new SoundPool_01205( this );
        new Thread(new Runnable() {
            @Override
            public void run() {
                VoiceBean_01205 voiceBean = new VoiceBean_01205();
                voiceBean.formJson(runConfig.getVoiceReport());

                String backStr = "";
                if (sport_type == Activity_Running_01205.SPORT_SELECT_RUN) backStr = "paobu";
                else if (sport_type == Activity_Running_01205.SPORT_SELECT_WALK) backStr = "walk";
                else backStr = "bike";

                // Clips found in this external-storage folder override the bundled assets one file
                // at a time.
                String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/feimiao/audios/running/";
                String voiceCategory = voiceBean.getPath();
                String ASSET_VOICE_PATH = "voice/" + voiceCategory;

                // Start, end, continue, pause and sport-name clips carry the sport suffix; for a
                // run, SD_kaishi resolves to the voice path followed by "kaishipaobu.mp3".
                putSound(SD_kaishi, voiceCategory + "kaishi" + backStr + ".mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_jieshu, voiceCategory + "jieshu" + backStr + ".mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_jixu, voiceCategory + "jixu" + backStr + ".mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_zanting, voiceCategory + "zanting" + backStr + ".mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_0, voiceCategory + "num_0.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_1, voiceCategory + "num_1.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_2, voiceCategory + "num_2.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_3, voiceCategory + "num_3.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_4, voiceCategory + "num_4.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_5, voiceCategory + "num_5.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_6, voiceCategory + "num_6.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_7, voiceCategory + "num_7.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_8, voiceCategory + "num_8.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_9, voiceCategory + "num_9.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_10, voiceCategory + "num_10.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_dot, voiceCategory + "num_dot.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_bai, voiceCategory + "num_bai.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_qian, voiceCategory + "num_qian.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_num_wan, voiceCategory + "num_wan.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_unit_km, voiceCategory + "unit_km.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_unit_fen, voiceCategory + "unit_fen.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_unit_miao, voiceCategory + "unit_miao.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_unit_xiaoshi, voiceCategory + "unit_xiaoshi.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_sport, voiceCategory + backStr + ".mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_peisu, voiceCategory + "peisu_is.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_you_have, voiceCategory + "you_have.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_faster_than_offen, voiceCategory + "faster_than_offen.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_slower_than_offen, voiceCategory + "slower_than_offen.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_faster_than_target, voiceCategory + "faster_than_target.mp3", ASSET_VOICE_PATH, SD_PATH);
                putSound(SD_slower_than_target, voiceCategory + "slower_than_target.mp3", ASSET_VOICE_PATH, SD_PATH);

                requestHandler.sendMessage(requestHandler.obtainMessage(INIT_SOUND_POOL_FINISH));
            }
        }).start();

    }


    /**
     * The external file is used only if it exists; otherwise the asset name is asset_path followed
     * directly by vm, which with the caller's arguments reads "voice/" plus the voice path twice
     * plus the clip name.
     */
    private void putSound( int id, String vm, String asset_path, String sd_path )
    {
        final File soundFileTest = new File(sd_path, vm);
        boolean flagTest = soundFileTest.exists();
        if(flagTest) {
            soundPool.putWithFilePath(id, soundFileTest.getAbsolutePath());
        } else {
            soundPool.putWithAssetPath(id, asset_path + vm);
        }
    }

    /**
     * Maps one character of a spoken report to its clip: 零 to 玖, 拾, 佰, 仟, 万 and 点 are digits and
     * number words, 分, 秒 and 时 are units, and 距, 运, 已, 速, 勤, 怠, 疾 and 慢 stand for phrases. Any
     * other character returns -1, which is passed on to soundPool.play unchanged.
     */
    private int charToSound(char c){
        int sd = -1;
        switch (c){
            case '零':
                sd = SD_num_0;
                break;
            case '壹':
                sd = SD_num_1;
                break;
            case '贰':
                sd = SD_num_2;
                break;
            case '叁':
                sd = SD_num_3;
                break;
            case '肆':
                sd = SD_num_4;
                break;
            case '伍':
                sd = SD_num_5;
                break;
            case '陆':
                sd = SD_num_6;
                break;
            case '柒':
                sd = SD_num_7;
                break;
            case '捌':
                sd = SD_num_8;
                break;
            case '玖':
                sd = SD_num_9;
                break;
            case '拾':
                sd = SD_num_10;
                break;
            case '点':
                sd = SD_num_dot;
                break;
            case '佰':
                sd = SD_num_bai;
                break;
            case '仟':
                sd = SD_num_qian;
                break;
            case '万':
                sd = SD_num_wan;
                break;
            case '距':
                sd = SD_unit_km;
                break;
            case '分':
                sd = SD_unit_fen;
                break;
            case '秒':
                sd = SD_unit_miao;
                break;
            case '时':
                sd = SD_unit_xiaoshi;
                break;
            case '运':
                sd = SD_sport;
                break;
            case '已':
                sd = SD_you_have;
                break;
            case '速':
                sd = SD_peisu;
                break;
            case '勤':
                sd = SD_faster_than_offen;
                break;
            case '怠':
                sd = SD_slower_than_offen;
                break;
            case '疾':
                sd = SD_faster_than_target;
                break;
            case '慢':
                sd = SD_slower_than_target;
                break;

        }
        return sd;
    }


    /**
     * Returns the total as of the last timerAddTime call, not a live value; between ticks it lags
     * by up to one tick.
     */
    public static long getRunTimeMS(){
        return runTimerTotal;
    }

    /**
     * Refreshes the distance, pace and calorie texts, the notification and the progress bar from
     * the page's distance and the static run time. A negative progress hides the bar and target,
     * and the same snapshot goes to the live chat when it is showing.
     */
    void showRunningInfo( int progress, String timeStr ){

        // Rounded to whole metres, so pace, distance text and calories all use the same value.
        float totalDistance = Math.round( currentRunningFragment.getTotalDistance() );
        String durationStr = Util.peisuString( (int) (getRunTimeMS() / 1000) , totalDistance );
        LogDetect.send("01205, showRunningInfo : ", getRunTimeMS() + " / " + totalDistance + " = " + durationStr);
        // Kilometres with two decimals, so 1234 m shows as "1.23".
        String distanceStr = String.format("%.2f", totalDistance/1000);
        String sport = (sport_type== Activity_Running_01205.SPORT_SELECT_RUN) ? "跑步" :
                (sport_type == Activity_Running_01205.SPORT_SELECT_BIKE) ? "骑行" : "健走";
        // Not running reads 结束; otherwise timerRun picks 中 or 暂停.
        String state = sport + ( isRunning? (timerRun?"中":"暂停") : "结束");
        if ( sport_type == SPORT_SELECT_WALK ){
            totalDistanceText.setText(currentRunningFragment.getStepCount() + "");
            notifcationBar.setDatas( state, !isRunning
                    , currentRunningFragment.getStepCount() + "步"
                    , timeStr
                    , progress, showRunningNotification);
        } else {
            totalDistanceText.setText(distanceStr);
            notifcationBar.setDatas( state, !isRunning, distanceStr+"KM", timeStr, progress, showRunningNotification);
        }



        // Calories are kilometres times body weight times a per-sport factor: 5000 m at 60 kg
        // running gives 5 * 60 * 1.036 = 310.8, shown as "311大卡".
        double bmrPerHour = sport_type == SPORT_SELECT_BIKE ? 0.6142 : sport_type == SPORT_SELECT_WALK ? 0.8214 : 1.036;
        col = totalDistance * 0.001 * com.net.feimiaoquan.classroot.util.Util.weight * bmrPerHour;


        powerText.setText( (Math.round(col)) + "大卡");

        peisuText.setText(durationStr);



        setRunProgress(progress);

        if( fragment_frame != null && fragment_frame.getVisibility() == View.VISIBLE && liveFragment != null
                && liveFragment.getVisible() ){
            liveFragment.onRunStateChange(new Fragment_LiveRoomChat_01205.RunState(timeStr,peisuText.getText().toString(),totalDistanceText.getText().toString(),gpsLevel,compassView.getCurAngle()));
        }

    }


    /**
     * Adds the wall-clock time since runTimerLast and moves runTimerLast to now; with runTimerLast
     * 1000 and the clock at 2005, the total grows by 1005 ms.
     */
    public static void timerAddTime(){
        long cur = System.currentTimeMillis();
        runTimerTotal += cur - runTimerLast;
        runTimerLast = cur;
    }

    /**
     * Resets the baseline without adding anything, so time spent paused or before the start is not
     * counted.
     */
    void timerInitTime(){
        long cur = System.currentTimeMillis();
        runTimerLast = cur;
    }

    /**
     * 初始化 Running_01205Activity 界面
     */
    private void initView() {
        // findAndBind also attaches the shared ClickListener, so every view found that way ends up
        // in onClicked.
        mCountor.setOnTimerTrigged(this);
        startButton = (Button) findAndBind(R.id.notWait);
        close = (Button) findAndBind(R.id.close);
        countDown = (TextView) findView(R.id.timeText);
        space = (RelativeLayout) findAndBind(R.id.space);
        countDownView = (RelativeLayout) findView(R.id.countDownView);
        btnGo = (ImageView) findAndBind(R.id.btnGo);
        startView = (RelativeLayout) findView(R.id.startView);
        runningView = (FrameLayout) findView(R.id.runningData);

        choseButton = (LinearLayout) findAndBind(R.id.choseButton);
        chooseText = (TextView) findView(R.id.selectedText);

        sport_sprite = findView(R.id.sport_sprite);
        fragment_frame = findView(R.id.fragment_frame);

        updateGIF();
        String backStr = "";
        if (sport_type == SPORT_SELECT_BIKE) backStr = "骑行";
        else if (sport_type == SPORT_SELECT_WALK) backStr = "健走";
        else backStr = "跑步";
        LogDetect.send("01205", "Activity_Running : initView " + sport_type + "  " + backStr);
        // The label starts as the no-goal text; a goal from the intent replaces the target text
        // further down.
        chooseText.setText("普通" + backStr);
        if (chooseRunType == null || chooseRunType.equals("")) {
            chooseRunType = "普通";
        }

        TextView titleText = findView(R.id.titleText);
        titleText.setText(backStr + "进行中");


        chooseView = (RelativeLayout) findAndBind(R.id.runChoose);
        compassView = (Compass) findView(R.id.compass);
        locking_view = (RelativeLayout) findAndBind(R.id.view_lock);
        findAndBind(R.id.btnBuleTooth);
        findAndBind(R.id.btnBeforRunSet);
        wv1 = (WheelView) findView(R.id.wv1);
        wv2 = (WheelView) findView(R.id.wv2);

        sureChoose = (TextView) findAndBind(R.id.queding);
        cancleChoose = (TextView) findAndBind(R.id.quxiao);
        chooseMark = (RelativeLayout) findAndBind(R.id.chooseMark);
        beforeRunTitle = (RelativeLayout) findView(R.id.beforeRunTitle);

        tabLayout = (TabLayout) findView(R.id.tabLayout);
        viewPager = (NoScrollViewPager) findView(R.id.view_pager);
        // Swiping is off, so pages change only through the tabs.
        viewPager.setScroll(false);

        // Bikes get only the outdoor page; the outdoor page is always added last, so the list has
        // one or two entries.
        if(sport_type != Activity_Running_01205.SPORT_SELECT_BIKE) {
            tabTitles.add(Activity_Running_01205.RUN_TITLE_INDOOR + backStr);
            fragments.add(Fragment_RunIndoor_01205.newInstance(com.net.feimiaoquan.classroot.util.Util.userid, sport_type));
        }
        tabTitles.add(Activity_Running_01205.RUN_TITLE_OUTDOOR + backStr);
        fragments.add(Fragment_GaodeTrackReporterView_01205.newInstance(com.net.feimiaoquan.classroot.util.Util.userid, sport_type));


        //创建viewPager的适配器

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));
        //要与viewPager进行关联(一定要注意顺序, 要不会数组越界)
        tabLayout.setupWithViewPager(viewPager);
        //默认是最后一个页面。
        int crtPageIndex = (tabTitles != null && tabTitles.size() != 0) ? tabTitles.size() - 1 : -1;
        viewPager.setCurrentItem(crtPageIndex);
        // The outdoor page added above means the list is never empty here, so the index is always
        // size - 1.
        currentRunningFragment = fragments.get(crtPageIndex);
        LogDetect.send("01205", "选中页面 " + crtPageIndex);
        // Must follow the currentRunningFragment assignment, since it picks the layout from that
        // page and binds targetValue, which the goal display below writes to.
        loadRunningData();  //加载户外或者户内的数据



        // A "计时" goal is minutes: a multiple of 60 shows as hours, so 120 gives "2小时", and other
        // values such as 90 go through DateFormatUtils.timeString(90 * 60, false).
        int targetValueInt = chooseRunValue != null && !chooseRunValue.equals("") ? Integer.valueOf(chooseRunValue) : 0;
        switch (chooseRunType) {
            case "计时":
                String dateString = "";
                if (targetValueInt % 60 == 0) {
                    dateString = targetValueInt / 60 + "小时";
                } else if ( targetValueInt < 60 && targetValueInt % 60 == 0 ) {
                    dateString = targetValueInt + "分钟";
                }else {
                    dateString = DateFormatUtils.timeString(targetValueInt * 60, false);

                }
                targetValue.setText("目标" + dateString);
                appendText("目标" + dateString);
                targetValue.setVisibility(View.VISIBLE);
                break;
            case "距离":
                String dataStr = "";
                // A "距离" goal is metres: a multiple of 1000 shows as whole kilometres, so 5000
                // gives "5公里"; 21097 and 42195 map to 半马 and 全马, and any other value goes through
                // Util.distanceValue.
                if ( targetValueInt % 1000 == 0 ) dataStr = targetValueInt / 1000 + "公里";
                else if ( targetValueInt == 21097 ) dataStr = "半马";
                else if ( targetValueInt == 42195 ) dataStr = "全马";
                else dataStr = Util.distanceValue(targetValueInt);

                targetValue.setText("目标" + dataStr + "公里");
                targetValue.setVisibility(View.VISIBLE);

                break;
            default:

        }

        //监听事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //一定要加载数据

                currentRunningFragment = fragments.get(position);
                LogDetect.send("01205", "选中页面 " + position);
                loadRunningData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The guide overlay appears only on the first login and at most once per process.
        createGuideFragment();

    }

    /**
     * An unknown sport type leaves the sprite unchanged.
     */
    private void updateGIF() {
        int resId = 0;
        if (sport_type == SPORT_SELECT_RUN) {
            resId = R.mipmap.sprite_run;
        } else if (sport_type == SPORT_SELECT_WALK) {
            resId = R.mipmap.sprite_walk;
        } else if (sport_type == SPORT_SELECT_BIKE) {
            resId = R.mipmap.sprite_bike;
        }
        if (resId != 0)
            Util.setGif(sport_sprite, resId);
    }


    /**
     * Wall-clock stamp in "yyyy-MM-dd HH:mm:ss" form, used for the start and end times passed to
     * the share screen.
     */
    private static String times(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }


    @Override
    public void onBackPressed() {
        // An open overlay (live chat or guide) is hidden first; only without one does the back
        // press reach doStop, which leaves only when no run is active.
        if(fragment_frame != null && fragment_frame.getVisibility() == View.VISIBLE){
            fragment_frame.setVisibility(View.GONE);
            if(liveFragment != null){
                liveFragment.setVisible(false);
            }
        }else{
            doStop();
        }
    }

    private void startCompassUpdate(){
        compassUpdateHandler.postDelayed(onCompassUpdateRunnable, 200);
    }

    private void stopCompassUpdate(){
        compassUpdateHandler.removeCallbacks(onCompassUpdateRunnable);
    }

    /**
     * 正常退出Activity
     */
    public void doStop() {
        // Leaves nothing while a run or countdown is active or the loading popup is up. Otherwise
        // it stops the page's location work, GPS checks, the network receiver (clearing the field
        // so onDestroy skips it), the sounds and the live room, then finishes.
        if ( !isRunning ) {
            if( loadingWindow != null && loadingWindow.isShowing() )
            {
                return;
            }

            stopCompassUpdate();
            currentRunningFragment.stopRun();   //关闭定位以及其他服务
            GPSSignalStrength.destroy();
            if( netChangeReciver != null )
            {
                unregisterReceiver(netChangeReciver);
                netChangeReciver = null;
            }
            soundPool.stopAll();
            soundPool.releaseAll();
            if(liveFragment != null){
                liveFragment.leaveRoom();
                liveFragment = null;
            }
            finish();
        }
    }

    @Override
    public void onTimerTrigged(int timeMark) {
        // A time mark of 0 shows GO!; every other mark shows the number.
        if (timeMark == 0) {
            countDown.setText("GO!");
        } else {
            countDown.setText("" + timeMark);
        }
    }

    @Override
    public void onTimerFinished() {
        // The start clip plays before startRun() begins the run with a fresh tag and zeroed time.
        soundPool.play(SD_kaishi);
        //倒计时结束，开始跑步
        startRun();
    }

    void onClicked(View v) {
        // Receives every click from the views bound through findAndBind and dispatches on the view
        // id.
        switch (v.getId()) {
            case R.id.notWait:  //没有等待
                mCountor.stop();
                break;

            case R.id.stopRun:
                soundPool.play(SD_jieshu);
                stopRun();
                break;

            case R.id.continueRun:
                soundPool.play(SD_jixu);
                continueRun();
                break;

            case R.id.space:
                // Adds three seconds to the countdown, so a total of 5 becomes 8, then shows the
                // current mark at once.
                mCountor.setTotalTime(mCountor.getTotalTime() + 3);   //倒计时增加3s
                countDown.setText("" + mCountor.getTimeMark());
                break;

            case R.id.close:    //停止计时
                mCountor.stop();
                break;

            // 跑步之前点击btnGo进行跑步
            case R.id.btnGo:
                // isRunning is set before the countdown starts, so a back press during the
                // countdown is ignored by doStop.
                if(chooseRunType.equals("")) break;
                isRunning = true;
                startView.setVisibility(View.GONE);
                countDownView.setVisibility(View.VISIBLE);
                mCountor.start();
                countDown.setText("" + mCountor.getTotalTime());
                break;

            case R.id.choseButton:
                showPickerView();
                break;

            case R.id.quxiao:
                chooseView.setVisibility(View.GONE);
                chooseMark.setVisibility(View.GONE);
                break;


            case R.id.chooseMark:
                chooseView.setVisibility(View.GONE);
                chooseMark.setVisibility(View.GONE);
                break;
            case R.id.share_wx_friend:
            case R.id.share_wx_round:
            case R.id.share_qq:
            case R.id.share_sina:

                // The countdown is held while sharing and resumed on completion, error or cancel.
                mCountor.pause();   //暂停倒计时
                getShareProgress().setShareListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        mCountor.resum();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        mCountor.resum();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        mCountor.resum();
                    }
                });
                // The clicked view's tag names the platform to share to.
                getShareProgress().startShare((String) v.getTag());
                break;
            case R.id.btnMap:
                switchFullScreenMap();
                break;

            case R.id.btnClose:
                switchFullScreenMap();
                break;

            case R.id.btnMapType:
                if (currentRunningFragment.getRunType().equals(RUN_TYPE_OUTDOOR)) {
                    currentRunningFragment.onSpecificAction("map_type", null);
                }
                break;

            case R.id.btnLive:
                if(liveFragment != null){
                    fragment_frame.setVisibility(View.VISIBLE);
                    liveFragment.setVisible(true);
                }
                break;

            case R.id.btnLock:
                // Only while the timer runs is the lock screen opened, carrying the same clamp
                // values and tag as the screen-on path.
                if (timerRun){
                    Intent intent = new Intent(this,ReciveCallActivity.class);
                    intent.putExtra("clampType",clampType);
                    intent.putExtra("clampValue",clampValue);
                    intent.putExtra("guiji_num",guiji_num);
                    startActivity(intent);
                    LogDetect.send("01205","跑步状态，点击锁屏！");
                }


                break;

            case R.id.btnBeforRunSet:   //跑前设置
            {
                Intent intent = new Intent(this, Activity_RunSetting_Befor_01205.class);
                // The current config travels in the intent; the edited one comes back in
                // onActivityResult under REQUEST_SETTING.
                RunConfig_01205.saveToIntent(intent, runConfig);
                startActivityForResult(intent, REQUEST_SETTING);
                break;
            }

            case R.id.btnBuleTooth:     //蓝牙设备
                startActivity(new Intent(this, my_shebei_01182.class));
                break;
        }
    }


    /**
     * Shows the first two picker levels built by initJsonData; the third level is prepared there
     * but not passed to setPicker.
     */
    private void showPickerView() {// 弹出条件选择器
        String backStr = "";
        if (sport_type == SPORT_SELECT_BIKE) backStr = "骑行";
        else if (sport_type == SPORT_SELECT_WALK) backStr = "健走";
        else backStr = "跑步";
        final String s = backStr;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                String op2 = options2Items.get(options1).get(option2);

                String oldRunType = chooseRunType;
                String oldRunValue = chooseRunValue;
                chooseRunType = tx;
                // The goal value comes from runChooseValueMap, keyed first by the type name and
                // then by the chosen label.
                chooseRunValue = runChooseValueMap.get(tx).get(op2);
                // The first type shows only its name. For other types, a value of "自定义" restores
                // the previous choice and opens the matching custom picker, whose callback sets
                // the new goal; any other value is applied directly.
                if( options1 != 0 ){
                    if (chooseRunValue.equals("自定义")) {
                        chooseRunType = oldRunType;
                        chooseRunValue = oldRunValue;
                        switch (tx) {
                            case "计时":
                                showTimePicker();
                                break;
                            case "距离":
                                showDistancePicker();
                                break;
                            case "配速":
                                showPeisuPicker();
                                break;
                        }
                    } else {
                        chooseText.setText(tx + s + op2);
                        targetValue.setText("目标" + op2);
                    }
                }else chooseText.setText(tx + s);
            }
        }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(0xff1f1d1e)
                .setTextColorCenter(0xffeb360a)
                .setContentTextSize(20)
                .setTitleColor(Color.WHITE)
                .setTitleText("选择运动目标")
                .setOutSideCancelable( true )
                .setBgColor(0xff010101)
                .setLabels(backStr, "", "")
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        LogDetect.send("01205", "options1Items : " + options1Items.size() + "  options2Items : " + options2Items.size() + "  options3Items : " + options3Items.size());
        pvOptions.show();
    }


    private void showTimePicker() {
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        // Minutes run 0 to 59 and hours 2 to 23, since only the first 22 indices add an hour.
        for (int i = 0; i < 60; i++) {
            minutes.add("" + i);
            if ( i >= 22 ) continue;
            hours.add( "" + (i + 2) );
        }
        OptionsPickerView pv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int h = Integer.valueOf(hours.get( options1 ));
                int m = Integer.valueOf(minutes.get(options2));
                chooseRunType = "计时";
                // Stored as minutes: 2 h 30 gives "150". The label uses unpadded %d, so 2 h 5
                // reads "2:5".
                chooseRunValue = "" + (h * 60 + m);
                chooseText.setText( String.format("%s %d:%d", chooseRunType, h, m) );
                targetValue.setText( String.format("目标%d:%d", h, m) );
            }
        }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(0xff1f1d1e)
                .setTextColorCenter(0xffeb360a)
                .setContentTextSize(20)
                .setTitleColor(Color.WHITE)
                .setTitleText("选择目标时间")
                .setOutSideCancelable( true )
                .setLabels("小时", "分钟", "")
                .setBgColor(0xff010101).build();
        pv.setNPicker(hours, minutes, null);
        pv.show();
    }


    /**
     * Sends the goal to the server as my_challengeEx with the value in three slots; the reply
     * arrives as NT_my_challengeEx and leads on to guiji().
     */
    private void commitRunChoose() {
        String mode = "my_challengeEx";
        String[] paramsMap = new String[]{com.net.feimiaoquan.classroot.util.Util.userid, chooseRunType, chooseRunValue, chooseRunValue, chooseRunValue};

        UsersThread_01201B usersThread = new UsersThread_01201B(mode, paramsMap, requestHandler);
        Thread t = new Thread(usersThread.runnable);//这里注意，不可以用t.run()
        t.start();

    }




    private void showDistancePicker() {
        ArrayList<String> dis1 = new ArrayList<>();
        ArrayList<String> dis23 = new ArrayList<>();
        // Whole kilometres run 2 to 99, and both decimal columns share one list of digits 0 to 9.
        for (int i = 2; i < 100; i++) {
            dis1.add( "" + i );
            if ( i-2 >= 10 ) continue;
            dis23.add( "" + (i-2) );
        }

        OptionsPickerView opv = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2,
                                                int options3, View v) {
                        String dis = String.format("%s.%s%s",
                                dis1.get(options1),
                                dis23.get(options2),
                                dis23.get(options3));
                        // Stored in metres: 5, 3 and 7 give 5000 + 300 + 70 = 5370, shown as 5.37
                        // KM.
                        Integer d = Integer.valueOf(dis1.get(options1)) * 1000
                                + Integer.valueOf(dis23.get(options2)) * 100
                                + Integer.valueOf(dis23.get(options3)) * 10;
                        chooseRunType = "距离";
                        chooseRunValue = d.toString();
                        chooseText.setText( String.format("%s %s.%s%sKM", chooseRunType, dis1.get(options1), dis23.get(options2), dis23.get(options3)) );
                        targetValue.setText( String.format("目标%s.%s%s公里", dis1.get(options1), dis23.get(options2), dis23.get(options3)) );
                    }
                }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(0xff1f1d1e)
                .setTextColorCenter(0xffeb360a)
                .setContentTextSize(20)
                .setTitleColor(Color.WHITE)
                .setTitleText("选择目标距离")
                .setOutSideCancelable( true )
                .setLabels(".", "", "KM")
                .setBgColor(0xff010101).build();
        opv.setNPicker(dis1, dis23, dis23);
        opv.show();


    }

    private void showPeisuPicker() {
        ArrayList<String> dis1 = new ArrayList<>();
        ArrayList<String> dis2 = new ArrayList<>();
        ArrayList<String> dis3 = new ArrayList<>();
        // Minutes run 1 to 19 and seconds 0 to 59; the third column holds only the per-kilometre
        // label.
        for (int i = 1; i < 20; i++) {
            dis1.add("" + i);
        }

        for (int i = 0; i < 60; i++) {
            dis2.add("" + i);
        }

        dis3.add("每公里");


        OptionsPickerView opv = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2,
                                                int options3, View v) {
                        //返回的分别是选择的三个类别的位置
                        String dis = String.format("%s.%s%s",
                                dis1.get(options1),
                                dis2.get(options2),
                                dis2.get(options3));
                        // Stored as seconds per kilometre: 5'30" gives 5 * 60 + 30 = 330, which
                        // doRealTimeVocie compares with the live pace.
                        Integer d = Integer.valueOf(dis1.get(options1)) * 60 +
                                Integer.valueOf(dis2.get(options2)) ;

                        chooseRunType = "配速";
                        chooseRunValue = d.toString();
                        chooseText.setText( String.format("%s %s'%s\"/KM", chooseRunType, dis1.get(options1), dis2.get(options2)) );
                    }
                }).setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setDividerColor(Color.TRANSPARENT)
                .setTitleBgColor(0xff1f1d1e)
                .setTextColorCenter(0xffeb360a)
                .setTitleColor(Color.WHITE)
                .setTitleText("选择目标配速")
                .setContentTextSize(20)
                .setOutSideCancelable( true )
                .setLabels("分", "秒", "")
                .setBgColor(0xff010101).build();
        opv.setNPicker(dis1, dis2, dis3);
        opv.show();
    }

    /**
     * Formats seconds as zero-padded HH:MM:SS with no upper limit on hours: 3725 gives "01:02:05"
     * and 360000 gives "100:00:00".
     */
    public String FormatMiss(long miss) {
        String hh;
        if ((miss / 3600) > 9) {
            hh = (miss / 3600) + "";
        } else {
            hh = "0" + (miss / 3600);
        }
        String mm;
        if (((miss % 3600) / 60) > 9) {
            mm = ((miss % 3600) / 60) + "";
        } else {
            mm = "0" + ((miss % 3600) / 60);
        }
        String ss;

        if (((miss % 3600) % 60) > 9) {
            ss = ((miss % 3600) % 60) + "";
        } else {
            ss = "0" + ((miss % 3600) % 60);
        }
        return hh + ":" + mm + ":" + ss;
    }

    void startRun() {
        // The 14-digit timestamp from current_time() plus the user id must fit in a long, which
        // leaves room for at most five user-id digits before Long.valueOf throws
        // NumberFormatException.
        String trackId = current_time() + com.net.feimiaoquan.classroot.util.Util.userid;
        runTimerTotal = 0;
        startRun(Long.valueOf(trackId));
    }

    /**
     * Shared start path for new and restored runs; it leaves runTimerTotal alone, so a restored
     * total keeps counting from where it was saved.
     */
    void startRun(long guiji_num) {
        // Resetting the baseline first means the first tick counts only time from now on.
        timerInitTime();
        startView.setVisibility(View.GONE);
        createLiveRoomFragment();
        // Created here because showRunningInfo, pauseRun and stopRun all read and write this bar.
        notifcationBar = new RunningNotifcationBar(this);

        this.guiji_num = guiji_num;
        currentRunningFragment.setTrackID(guiji_num);
        countDownView.setVisibility(View.GONE);
        runningView.setVisibility(View.VISIBLE);
        beforeRunTitle.setVisibility(View.GONE);
        findView(R.id.titleView).setVisibility(View.VISIBLE);
        viewPager.setScroll(false);

        //开始计时
        startRunTimer();
        startTime = times();
        timerRun = true;
        currentRunningFragment.startRun();
        standeDistance = currentRunningFragment.getTotalDistance();
        standeTime = System.currentTimeMillis();
        // Goals without progress ("普通", "配速") start with -1, which hides the bar; time and
        // distance goals start at 0.
        showRunningInfo(chooseRunType.equals("普通") || chooseRunType.equals("配速") ? -1 : 0, "00:00");
        // A restored run already has its row, so it is inserted only for a new tag, with an empty
        // goal value stored as 0.
        if( ! getRunningDao().hasRun( com.net.feimiaoquan.classroot.util.Util.userid, "" + guiji_num ) )
        {
            getRunningDao().insertRun( com.net.feimiaoquan.classroot.util.Util.userid, chooseRunType, chooseRunValue != null && !chooseRunValue.equals("") ? Integer.valueOf(chooseRunValue) : 0, guiji_num + "", sport_type, currentRunningFragment.getRunType() );
        }
        if ( runConfig.isKeepScreenOn() ) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //常亮

        // The history query is sent only when the network receiver has reported a connection.
        if( netWorkState )  //网络可用
        {
            runInfoSearch();
        }


    }

    /**
     * Each Chronometer tick calls onChronometerTick, which overwrites the displayed text with the
     * accumulated run time.
     */
    void startRunTimer(){
        runTimer.setOnChronometerTickListener(this);
        runTimer.start();
    }


    /**
     * Sends the user id and sport type; the reply is posted to requestHandler.
     */
    void runInfoSearch(){
        String mode = "runInfoSearch";
        String[] params = new String[]{com.net.feimiaoquan.classroot.util.Util.userid, sport_type + ""};
        UsersThread_Run_01205 userThread = new UsersThread_Run_01205(mode, params, requestHandler);
        Thread thread = new Thread(userThread.runnable);
        thread.start();
    }

    //跑步直播聊天模块创建
    void createLiveRoomFragment(){
        // A new instance is created on each call, but it is committed only if no fragment with its
        // class-name tag is already in the manager.
        liveFragment = Fragment_LiveRoomChat_01205.newInstance(com.net.feimiaoquan.classroot.util.Util.userid,false,this);
        //开启Fragment事务
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        String toClassName = liveFragment.getClass().getSimpleName();
        if( manager.findFragmentByTag(toClassName)==null ) {
            transaction.replace(R.id.fragment_frame, liveFragment, toClassName);
            transaction.commit();
        }
    }


    //用户指导页面创建
    void createGuideFragment(){
        // Needs both the global first-login flag and the static isFirstCome; clearing isFirstCome
        // keeps the guide from returning in this process.
        if(com.net.feimiaoquan.classroot.util.Util.isFirstLogin && isFirstCome){
            isFirstCome = false;
            fragment_frame.setVisibility(View.VISIBLE);
            //开启Fragment事务
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            guideFragment = Fragment_UserGuide_012015.newInstance(Fragment_UserGuide_012015.GUIDE_INDEX_RUNNING, new Fragment_UserGuide_012015.IOnConfirmGuide() {
                @Override
                public void onConfirm() {
                    transaction.hide(guideFragment);
                    transaction.remove(guideFragment);
                    guideFragment = null;
                    fragment_frame.setVisibility(View.GONE);
                }
            });
            String toClassName = guideFragment.getClass().getSimpleName();
            if( manager.findFragmentByTag(toClassName)==null ) {
                transaction.replace(R.id.fragment_frame, guideFragment, toClassName);
                transaction.commit();
            }
        }
    }

    /**
     * 计时器逻辑：更新时长、保存进度、语音播报、检测目标完成与自动暂停
     * @param chronometer
     */
    @Override
    public void onChronometerTick(Chronometer chronometer){

        // Time is accumulated first so that every step below sees the current total.
        timerAddTime();
        long times = getRunTimeMS()/1000;

        String timeStr = FormatMiss( times );

        chronometer.setText( timeStr );


        // Saving each tick is what lets onCreate's recovery resume the run with its time and
        // distance.
        getRunningDao().updateRun(com.net.feimiaoquan.classroot.util.Util.userid, "" + guiji_num, (int)getRunTimeMS(),currentRunningFragment.getTotalDistance());


        int distance = Math.round( currentRunningFragment.getTotalDistance() );   //跑步距离
        int time = (int) (times / 60);      //跑步时间

        // An empty goal value counts as 0.
        int targetValueInt = chooseRunValue != null && !chooseRunValue.equals("") ? Integer.valueOf(chooseRunValue) : 0;    //目标
        doRealTimeVocie();

        if( netWorkState) {
            // Points are uploaded in batches of 100 while online. The track id saved in RunningDao
            // on success is passed to the next batch and to the final upload in stopRun.
            if (currentRunningFragment.getUnuploadedDtaCount() >= 100) {
                currentRunningFragment.uploadRunData(clampType, clampValue, 100,
                        getRunningDao().queryGaodeTrackId(com.net.feimiaoquan.classroot.util.Util.userid, guiji_num+""),
                        new Running_Fragment_abs_01205.IOnUploadFinish() {
                            @Override
                            public void onSuccess(long gaodeTrackId) {
                                getRunningDao().updateGaodeTrackId(com.net.feimiaoquan.classroot.util.Util.userid, guiji_num+"", gaodeTrackId);
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {

                            }
                        });
            }
        }


        // Once isFinish is set this stays at 100, since the goal check below is skipped.
        int mProgressStatus = 100;
        if ( !isFinish ){
            //开始检测
            boolean finish = false;
            // "计时" compares whole minutes, so 900 s against a 30-minute goal gives progress 50;
            // "距离" compares rounded metres, so 2500 of 5000 gives 50. Other types hide the
            // progress bar with -1.
            switch (chooseRunType) {
                case "计时":
                    finish = time >= targetValueInt;
                    mProgressStatus = Math.round( ((float) times / 60) / targetValueInt  * 100 );
                    break;
                case "距离":
                    finish = distance >= targetValueInt ;
                    mProgressStatus = Math.round( ((float)distance / targetValueInt ) * 100 );
                    break;
                default:
                    mProgressStatus = -1;
            }
            isFinish = finish;
            if ( isFinish ) targetValue.append("  已完成");
        }

        showRunningInfo( mProgressStatus , timeStr );



        // Chart sampling runs on every tick but only stores data when its minute or kilometre
        // thresholds are crossed.
        onOperatePointData( currentRunningFragment.getTotalDistance(),
                getRunTimeMS(),
                currentRunningFragment.getCurrentLocation());
        if( isFinish ) onTaskFinish();


        // 停留1小时距离没有变化之后自动暂停
        if( runConfig.isAutoPause() ){
            long curTime = System.currentTimeMillis();
            // Any movement of more than one metre moves the baseline forward. After an hour within
            // one metre, the run pauses the same way a right swipe does, including the pause clip.
            if ( Math.abs( standeDistance - currentRunningFragment.getTotalDistance()  ) <= 1.0f )     //距离没有变化
            {
                if ( curTime - standeTime >= 60 * 60 * 1000 ){  //停留时间大于1小时
                    standeDistance = currentRunningFragment.getTotalDistance();
                    standeTime = curTime;
                    onGesture(DIR_RIGHT);
                }
            } else{
                standeDistance = currentRunningFragment.getTotalDistance();
                standeTime = curTime;
            }
        }


    }

    /**
     * The report trigger is metres when the voice type is VT_DISTANCE and seconds of run time
     * otherwise, compared with the same configured rate.
     */
    private void doRealTimeVocie() {
        int value;
        if ( runConfig.getVoiceType() == RunConfig_01205.VT_DISTANCE ){   //按距离
            value = (int) (currentRunningFragment.getTotalDistance());
        }else{
            value = (int)(getRunTimeMS()/1000);
        }


        // With a rate of 1000 m, a report fires at 1003 m and the next waits until 2003 m, because
        // the stored mark is the value at firing time.
        if( value >= voiceFinshedValue + runConfig.getVoiceRate() ){
            if ( value >= 30 && testSoundPlay == false ) {
                testSoundPlay = true;
            }
            // Distance in kilometres with two decimals, written as uppercase numeral characters
            // that charToSound can map one by one.
            String distanceString = NumberToUpperUtil.numberToUpperString( currentRunningFragment.getTotalDistance()*0.001, 2 );

            int peisu = Util.getPeisu((int)(getRunTimeMS()/1000) , currentRunningFragment.getTotalDistance());
            String peisuStr =  NumberToUpperUtil.timeString(peisu);
            String adder = "";
            // For a "配速" goal, a positive pace at or below the target seconds adds 疾 and anything
            // else adds 慢. Without that goal, at least 20 past runs are needed before 勤 or 怠 is
            // added from the history average; a lower value means faster.
            if ( chooseRunType.equals("配速") ){
                int targetPeisu = Integer.valueOf(chooseRunValue);
                if ( peisu > 0 && peisu <= targetPeisu ) adder = "疾";
                else adder = "慢";
            }else{
                if ( historyPeisuCount >= CONSTANT_PINGJUN_PEISU_COUNT ){
                    boolean faster = peisu <= historyPeisu;
                    if ( faster ) adder = "勤";
                    else adder = "怠";
                }
            }

            // Each character becomes one clip, e.g. 已 and 运 for the opening words, the distance
            // digits, 距 for the unit, 速 and the pace, then the optional comparison word.
            final String totalString = "已运" + distanceString + "距速" + peisuStr + adder;
            // One delay for every character but the last, chosen by the character at that index:
            // 800 ms after 已 and 秒, 600 after 运, 900 after 距, 850 after 速, otherwise 500.
            long[] delays = new long[totalString.length() - 1];
            for ( int i=0, k=delays.length; i<k; i++ ){
                switch (totalString.charAt(i)){
                    case '已':
                        delays[i] = 800;
                        break;
                    case '运':
                        delays[i] = 600;
                        break;
                    case '距':
                        delays[i] = 900;
                        break;
                    case '速':
                        delays[i] = 850;
                        break;
                    case '秒':
                        delays[i] = 800;
                        break;
                    default:
                        delays[i] = 500;
                }
            }
            LogDetect.send("01205, 进行语音播报！", "");
            // The callback receives a character index and plays that character's clip.
            DelayLoop forEach = new DelayLoop(delays, new DelayLoop.IOnTrigged() {
                @Override
                public void onTrigged(int i, int total) {
                    char word = totalString.charAt(i);
                    int soundIndex = Activity_Running_01205.this.charToSound(word);
                    soundPool.play(soundIndex);
                }
            });
            forEach.start();
            voiceFinshedValue = value;
        }
    }

    /**
     * 记录每分钟步频、海拔以及每公里配速，用于跑后图表分析
     */
    public void onOperatePointData(float curDistance, long cirTime, Location location) {
        // No location means no sample at all, so minutes and kilometres without a fix are simply
        // skipped.
        if ( location == null ) return;
        // Thresholds use total run time, not wall-clock time, so the first minute sample comes at
        // 60 s of running and pauses do not create samples.
        if ( cirTime - minuteStart >= 60000 ) {
            // Whole minutes, never zero because of the check above: 130000 ms gives 2, so a 300 m
            // step count is spread over 2 minutes.
            long deltaTime = (cirTime - minuteStart) / 60000;
            float steps = (curDistance - minuteDistanceStart) / com.net.feimiaoquan.classroot.util.Util.step_delta;
            float stepRate = steps / deltaTime;
            // Each "Mubiao" index is recorded only on the first sample after the goal is reached,
            // and only while it is still negative.
            if ( isFinish && runAnalyzedData.getStepRateMubiao() < 0 ) {
                runAnalyzedData.setStepRateMubiao(runAnalyzedData.getStepRateDatas().size());
            }
            runAnalyzedData.getStepRateDatas().add(new Entry(minuteCount, stepRate));
            minuteStart = cirTime;
            minuteDistanceStart = curDistance;
            minuteCount++;
            if ( location != null ) {
                if ( location.getAltitude() > runAnalyzedData.getPapoMax() ) {
                    runAnalyzedData.setPapoMax(location.getAltitude());
                }
                if ( location.getAltitude() < runAnalyzedData.getPapoMin() ) {
                    runAnalyzedData.setPapoMin(location.getAltitude());
                }
                if ( !isFinish ) {
                    runAnalyzedData.setPapoMaxMubiao(runAnalyzedData.getPapoMax());
                    runAnalyzedData.setPapoMinMubiao(runAnalyzedData.getPapoMin());
                }
                if ( isFinish && runAnalyzedData.getAltitudeMubiao() < 0 ) {
                    runAnalyzedData.setAltitudeMubiao(runAnalyzedData.getAltitudeData().size());
                }
                // The x value is the whole minute of run time, so two samples can share an x when
                // ticks straddle a minute boundary.
                runAnalyzedData.getAltitudeData().add(new Entry((int) (getRunTimeMS() / 1000f / 60f), (float) location.getAltitude()));
            }
        }
        // One entry is added per check, so a jump of more than 1000 m between ticks yields a
        // single entry spanning the whole jump.
        if ( curDistance - kmDistanceStart >= 1000 ) {
            kmDistanceCount++;
            PeiSuBean_01205 bean = new PeiSuBean_01205();
            bean.setDistance(curDistance);
            bean.setDuration((int) (cirTime / 1000));
            // Pace for the segment uses its own elapsed seconds and metres, rounded to whole
            // seconds.
            int deltaTime = Math.round((cirTime - kmDistanceTime) / 1000f);
            float deltaDistance = bean.getDistance() - kmDistanceStart;
            bean.setSpeedSeconds(Util.peisuSeconds(deltaTime, deltaDistance));
            if ( isFinish && runAnalyzedData.getPeisuMubiao() < 0 ) {
                runAnalyzedData.setPeisuMubiao(runAnalyzedData.getPeiSuData().size());
            }
            runAnalyzedData.getPeiSuData().add(bean);
            // Fastest is the lowest seconds-per-kilometre value and slowest the highest; the goal
            // copies follow them only until the goal is reached.
            if ( bean.getSpeedSeconds() < runAnalyzedData.getFastestPeisu() ) {
                runAnalyzedData.setFastestPeisu(bean.getSpeedSeconds());
            }
            if ( bean.getSpeedSeconds() > runAnalyzedData.getSlowestPeisu() ) {
                runAnalyzedData.setSlowestPeisu(bean.getSpeedSeconds());
            }
            if ( !isFinish ) {
                runAnalyzedData.setSlowestPeisuMubiao(runAnalyzedData.getSlowestPeisu());
                runAnalyzedData.setFastestPeisuMubiao(runAnalyzedData.getFastestPeisu());
            }
            kmDistanceStart = curDistance;
            kmDistanceTime = cirTime;
        }
    }

    private void onTaskFinish(){
    }


    /**
     * 计算配速 单位 分/km
     *
     * @param sss 时间 单位秒
     * @param mmm 距离 单位米
     * @return 返回配速 保留两位小数
     */
    public static String peisu(long sss, int mmm) {
        // Minutes and kilometres are each rounded to two decimals before dividing: 1530 s and 5000
        // m give 25.5 / 5.0 = 5.1, returned as "5.1", meaning decimal minutes rather than minutes
        // and seconds.
        double aaa;
        double bbb;
        double min;
        double mil;
        double ps;
        aaa = sss;
        DecimalFormat df = new DecimalFormat("#.00");
        aaa = (aaa / 60);
        String str1 = df.format(aaa);
        min = Double.parseDouble(str1);
        System.out.println("min:" + min);
        bbb = mmm;
        bbb = (bbb / 1000);
        String str2 = df.format(bbb);
        mil = Double.parseDouble(str2);
        System.out.println("mil:" + mil);

        // Under 5 m the kilometre value rounds to 0, so "0" is returned instead of dividing by
        // zero.
        if (mil == 0) {
            return "0";
        } else {
            ps = (min / mil);
            String str3 = df.format(ps);
            ps = Double.parseDouble(str3);
            System.out.println("ps:" + ps);
            String result = ps + "";
            return result;
        }
    }


    void pauseRun()//暂停逻辑
    {
        // One last tick first, so the time up to the pause is counted, saved and announced before
        // the chronometer stops.
        onChronometerTick(runTimer);
        LogDetect.send("01205 跑步时长：pauseRun() : ", getRunTimeMS() );
        timerRun = false;


        long times = getRunTimeMS() / 1000;
        runTimer.setText(FormatMiss( times ));


        runTimer.stop();

        // The action area grows to fit its content while paused; continueRun shrinks it back to
        // the pause strip's height.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) waitView.getLayoutParams();
        lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        waitView.setLayoutParams(lp);


        waitView.setVisibility(View.VISIBLE);
        currentRunningFragment.pauseRun();
        // The notification bar's last progress and duration are reused, since no new tick runs
        // while paused.
        showRunningInfo(notifcationBar.getProgress(),notifcationBar.getCurDuration());

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pauseView.setVisibility(View.GONE);
        runProgressBar.setVisibility(View.GONE);

    }

    void continueRun()//继续逻辑
    {
        // Resetting the baseline here keeps the paused span out of the total.
        timerInitTime();
        timerRun = true;
        standeDistance = currentRunningFragment.getTotalDistance();
        standeTime = System.currentTimeMillis();
        startRunTimer();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) waitView.getLayoutParams();
        // Restores the height the area had before pauseRun made it wrap its content.
        lp.height = pauseView.getLayoutParams().height;
        waitView.setLayoutParams(lp);

        waitView.setVisibility(View.INVISIBLE);
        pauseView.setVisibility(View.VISIBLE);
        setRunProgress(notifcationBar.getProgress());
        currentRunningFragment.continueRun();
        if ( runConfig.isKeepScreenOn() ) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);    //常亮
    }


    public class NetChangeBroadCastReciver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity broadcasts update netWorkState, and the current page is told about
            // each change.
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                    .getAction())) {//获取联网状态
                netWorkState = NetUtil.getNetWorkState(context);
                currentRunningFragment.onNetworkStateChanged( netWorkState );
            }
        }
    }

    IntentFilter netFilter;
    BroadcastReceiver netChangeReciver;


    private void guiji() {//进入轨迹方法
        // Sends running_track with the user id and the jingdu and weidu fields; the reply arrives
        // as NT_running_track.
        LogDetect.send(LogDetect.DataType.specialType,"168-跑步continues: ","进入轨迹线程");
        String mode = "running_track";
        String[] params = new String[]{com.net.feimiaoquan.classroot.util.Util.userid,jingdu,weidu};
        UsersThread_01168 usersThread = new UsersThread_01168(mode, params, requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private void startPaobu() {//记录开跑标志
        // Sends start_paobu_return with only the user id; the reply goes to requestHandler.
        String mode = "start_paobu_return";
        String[] paramsMap = new String[]{com.net.feimiaoquan.classroot.util.Util.userid};

        UsersThread_01201B usersThread = new UsersThread_01201B(mode, paramsMap, requestHandler);
        Thread t = new Thread(usersThread.runnable);//这里注意，不可以用t.run()
        t.start();
    }

    //挑战次数
    private void xunlian_time() {
        // Sends add_tiaozhan_time with only the user id; the reply goes to requestHandler.
        String mode = "add_tiaozhan_time";
        String[] paramsMap = new String[]{com.net.feimiaoquan.classroot.util.Util.userid};

        UsersThread_01168 usersThread = new UsersThread_01168(mode, paramsMap, requestHandler);
        Thread t = new Thread(usersThread.runnable);//这里注意，不可以用t.run()
        t.start();
    }

    //结束跑步逻辑

    void stopRun()//停止逻辑
    {
        // Saves the final time and distance, marks the notification as ended and clears isRunning
        // before asking anything, so any later back press leaves the screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LogDetect.send("01205 跑步时长：stopRun() : ", getRunTimeMS() );
        getRunningDao().updateRun(com.net.feimiaoquan.classroot.util.Util.userid, "" + guiji_num, (int)getRunTimeMS(),currentRunningFragment.getTotalDistance());

        notifcationBar.setDatas("运动结束", true, notifcationBar.getCurDistance(), notifcationBar.getCurDuration(),notifcationBar.getProgress(), showRunningNotification);
        setRunProgress(notifcationBar.getProgress());

        endTime = times();

        // GPS checks stop here; resumeAfterStopCanceled starts them again if the user keeps going.
        GPSSignalStrength.destroy();

        isRunning = false;

        // Reuses the track id saved by earlier batch uploads so the final upload continues the
        // same track.
        long gaodeTrid = getRunningDao().queryGaodeTrackId(com.net.feimiaoquan.classroot.util.Util.userid, "" + guiji_num);
        runAnalyzedData.setTotalDistance(currentRunningFragment.getTotalDistance());
        runAnalyzedData.setTotalTime((int)(getRunTimeMS()/1000));
        runAnalyzedData.setTotalTimeMubiao(runAnalyzedData.getTotalTime());
        runAnalyzedData.setTotalDistanceMubiao( runAnalyzedData.getTotalDistance() );
        // Only online runs of at least 100 m offer an upload; shorter or offline runs get the
        // second dialog.
        if(  netWorkState && currentRunningFragment.getTotalDistance() >= 100 ) {
            LogDetect.send("01205","跑步结束，准备上传轨迹！  " + System.currentTimeMillis());
            PopWindowYesNo windowYesNo = new PopWindowYesNo(this, waitView, new PopWindowYesNo.IOnClickYeNo() {
                @Override
                public void onClickYes() {
                    int targetValueInt = chooseRunValue != null && !chooseRunValue.equals("") ? Integer.valueOf(chooseRunValue) : 0;
                    int time = (int)(getRunTimeMS() / 1000 / 60);
                    // For "计时" whole minutes are compared with the goal minutes; every other type
                    // compares metres.
                    boolean become = chooseRunType.equals("计时") ? time >= targetValueInt : currentRunningFragment.getTotalDistance() >= targetValueInt;
                    Running_Fragment_abs_01205.IOnUploadFinish onUploadFinish = new Running_Fragment_abs_01205.IOnUploadFinish() {
                        @Override
                        public void onSuccess(long gaodeTrackId) {
                            LogDetect.send("01205","上传轨迹结束，准备提交跑步数据！  " + System.currentTimeMillis());
                            if( loadingWindow != null && loadingWindow.isShowing() ) loadingWindow.dismiss();
                            uploadRun(gaodeTrackId);
                        }

                        @Override
                        public void onFailed(int errCode, String error) {
                            if( loadingWindow != null && loadingWindow.isShowing() ) loadingWindow.dismiss();
                            Toast.makeText(Activity_Running_01205.this, "上传失败 ： " + errCode + "  " + error, Toast.LENGTH_LONG).show();
                        }
                    };
                    String backStr = sport_type == SPORT_SELECT_BIKE ? "骑行" : sport_type == SPORT_SELECT_RUN ? "跑步" : "健走";
                    // With no goal, a pace goal, or a goal not reached, the real data is uploaded
                    // with clamp 3 and value 0.
                    if ( chooseRunType.equals("普通") || chooseRunType.equals("配速") || !become )//没有目标或没有达到目标时直接上传真实数据
                    {
                        clampType = 3;
                        clampValue = 0;

                        loadingWindow = new PopLoadingWindow(Activity_Running_01205.this, btnLock).setContent("正在上传轨迹数据...");
                        loadingWindow.showNow( Gravity.CENTER );
                        currentRunningFragment.uploadRunData( clampType, clampValue, Integer.MAX_VALUE, gaodeTrid, onUploadFinish );
                    } else {
                        // When a time or distance goal is reached, the user chooses between real
                        // and goal values: 150 minutes reads "2小时30分钟" and 5370 m reads "5.37 KM".
                        // The goal totals for the charts are set here either way.
                        String runDescript = "";
                        switch ( chooseRunType )
                        {
                            case "计时":
                                runDescript = "计时" + backStr + " " + targetValueInt / 60 + "小时" + targetValueInt % 60 + "分钟";
                                runAnalyzedData.setTotalTimeMubiao(targetValueInt * 60);
                                break;
                            case "距离":
                                runDescript = "距离" + backStr + " " + targetValueInt/1000f +" KM";
                                runAnalyzedData.setTotalDistanceMubiao(targetValueInt);
                                break;
                        }

                        PopWindowYesNo windowYesNo1 = new PopWindowYesNo(Activity_Running_01205.this, waitView, new PopWindowYesNo.IOnClickYeNo() {
                            @Override
                            public void onClickYes() {
                                clampType = 3;
                                clampValue = 0;
                                loadingWindow = new PopLoadingWindow(Activity_Running_01205.this, btnLock).setContent("正在上传轨迹数据...");
                                loadingWindow.showNow( Gravity.CENTER );
                                currentRunningFragment.uploadRunData( clampType, clampValue, Integer.MAX_VALUE, gaodeTrid, onUploadFinish );
                            }

                            @Override
                            public void onClickNo() {
                                // Uploading goal values sends clamp 2 for "计时" or 1 for "距离" with
                                // the goal as the value, and marks the chart data as goal-based.
                                int param = targetValueInt;
                                clampType = chooseRunType.equals("计时") ? 2 : chooseRunType.equals("距离") ? 1 : 3;
                                clampValue = param;
                                runAnalyzedData.setMubiao(true);
                                loadingWindow = new PopLoadingWindow(Activity_Running_01205.this, btnLock).setContent("正在上传轨迹数据...");
                                loadingWindow.showNow( Gravity.CENTER );
                                currentRunningFragment.uploadRunData( clampType, clampValue, Integer.MAX_VALUE, gaodeTrid, onUploadFinish );
                            }
                        }).setTitle("提示").setContent("此次运动您选择了运动的目标为【" + runDescript + "】，您想要上传真实的运动数据还是上传目标数值？")
                                .setCancelText("上传目标数值").setSubmitText("上传真实数值").setClickSpaceCancel(false);
                        windowYesNo1.showNow(Gravity.CENTER);

                    }
                }

                @Override
                public void onClickNo() {
                    // Cancelling the end keeps the run alive; the Chronometer was never stopped,
                    // so ticks go on.
                    resumeAfterStopCanceled();
                }
            });
            windowYesNo.setTitle("提示").setContent("确定结束运动吗？").setCancelText("继续运动").setSubmitText("确认结束").setClickSpaceCancel(false);
            windowYesNo.showNow(Gravity.CENTER);
        }else {
            // Online, this is the too-short case: confirming deletes the saved run and leaves.
            // Offline, both buttons do nothing more, so the run stays in RunningDao for a later
            // recovery.
            PopWindowYesNo windowYesNo = new PopWindowYesNo(this, waitView, new PopWindowYesNo.IOnClickYeNo() {
                @Override
                public void onClickYes() {

                    if(netWorkState) {
                        getRunningDao().removeUserRun(com.net.feimiaoquan.classroot.util.Util.userid);
                        onBackPressed();
                    }

                }

                @Override
                public void onClickNo() {
                    if( netWorkState ) resumeAfterStopCanceled();
                }
            });
            windowYesNo.setTitle("提示")
                    .setContent( netWorkState ? "您的运动距离太短无法计入成绩，真的尽力了吗？" : "当前您所在的网络环境不佳，无法上传轨迹，已经为您保存到本地！" )
                    .setCancelText( netWorkState ? "继续运动" : "" )
                    .setSubmitText( netWorkState ? "确认结束" : "确定" )
                    .setClickSpaceCancel(true);
            windowYesNo.showNow(Gravity.CENTER);
        }

    }

    private void resumeAfterStopCanceled() {
        // Re-initialises GPS checks because stopRun destroyed them; the listener is attached only
        // if the result is INIT_OK.
        isRunning = true;
        if ( GPSSignalStrength.init(this) == GPSSignalStrength.INIT_OK ) GPSSignalStrength.getInstance().setSignalLevelChangeListener(this);
    }

    void cancelAlert(){
        // The alarm and its receiver are cancelled independently, and each field is cleared so a
        // second call skips it.
        if( pendingIntent != null )
        {
            alarmManager.cancel(pendingIntent);
            alarmManager = null;
        }
        if( alarmReceiver != null )
        {
            unregisterReceiver(alarmReceiver);
            alarmReceiver = null;
        }
    }


    void uploadRun(long trackId)//提交跑步数据，打开跑后分享页面
    {
        // Only the first success callback proceeds.
        if ( uploading ){
            return;
        }
        uploading = true;
        String times = FormatMiss(getRunTimeMS() / 1000);

        long nTimes = getRunTimeMS();
        float totalDistance = currentRunningFragment.getTotalDistance();
        // Two pace formats are built from the same whole seconds and metres; the float one goes to
        // the share screen and the other is only logged.
        String peisu = Util.peisuFloatStr(((int)nTimes)/1000 , totalDistance);
        String peisuTest = Util.peisuString(((int)nTimes)/1000 , totalDistance);
        LogDetect.send("01205, 配速差异测试 ; ", peisu +" / " + peisuTest + "/" + nTimes + "/" + totalDistance);

        AMapLocation location = currentRunningFragment.getCurrentLocation();

        // Same calorie factors as showRunningInfo, but applied to the unrounded distance.
        double bmrPerHour = sport_type == SPORT_SELECT_BIKE ? 0.6142
                : sport_type == SPORT_SELECT_WALK ? 0.8214 : 1.036 ;


        double col = totalDistance * 0.001 * com.net.feimiaoquan.classroot.util.Util.weight * bmrPerHour;
        LogDetect.send("01205 跑步时长：uploadRun() : ", nTimes + "  跑步结束 热量 ： " + col);

        // onBackPressed then finishes this screen, since stopRun already cleared isRunning.
        Activity_AfterRun_Share_01205.openActivity(Activity_Running_01205.this, startTime, endTime, times, totalDistance, currentRunningFragment.getRunType(), peisu,nTimes, trackId, chooseRunType, chooseRunValue, location, sport_type, col,guiji_num, clampType, clampValue, runAnalyzedData, com.net.feimiaoquan.classroot.util.Util.userid, com.net.feimiaoquan.classroot.util.Util.nickname, com.net.feimiaoquan.classroot.util.Util.headpic);
        onBackPressed();

    }

    private <T extends View> T findView(int id) {
        // Unchecked cast: a wrong view type fails with ClassCastException where the result is
        // assigned, not here.
        return (T) findViewById(id);
    }

    private <T extends View> T findAndBind(int id) {
        // The view must exist in the layout; a missing id gives null and setOnClickListener fails.
        T view = findView(id);
        view.setOnClickListener(clickListener);
        return view;
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Every bound view funnels into onClicked, which dispatches on the view id.
            onClicked(v);
        }
    }

    @Override
    public void onLocation(Location bean) {

    }


    Vector2 curPos, downPos;
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Tracks one swipe on the pause strip: down records the start, move updates the current
        // point and cancels if the finger leaves the view, and up turns a long enough drag into a
        // direction.
        int action=motionEvent.getAction();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                //记录手指按下的点
                hasDown = true;
                downPos= new Vector2(motionEvent.getX(), motionEvent.getY());
                curPos = downPos.copy();
                break;

            case MotionEvent.ACTION_UP:
                //记录手指离开的点，一次操作结束。
                if(!hasDown)
                {
                    break;
                }
                // curPos is the last move position, so a swipe with no move events has zero length
                // and is ignored.
                Vector2 vec = Vector2.subtract(curPos, downPos);
                if( vec.getSqlLength() >= MIN_DRAG_DISTANCE * MIN_DRAG_DISTANCE ){
                    // The angle to the up vector picks the sector: up to 45 or from 315 is up, up
                    // to 135 right, up to 225 down, otherwise left, so 100 gives DIR_RIGHT and
                    // pauses.
                    float angle = Vector2.angleRound(Vector2.UP(), vec);
                    int dir;
                    if ( angle<=45 || angle>=315 ) dir = DIR_UP;
                    else if( angle <=135 ) dir = DIR_RIGHT;
                    else if( angle <=225 ) dir = DIR_DOWN;
                    else dir = DIR_LEFT;
                    onGesture( dir );
                }
                break;
            case MotionEvent.ACTION_MOVE:
                curPos = new Vector2(motionEvent.getX(), motionEvent.getY());
                // Leaving the visible area drops the gesture, so a later up event does nothing.
                if( !isInViewArea(view, curPos) ) hasDown = false;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                hasDown = false;
                return false;
            default:
                break;
        }
        // Returning true consumes the down event, which keeps move and up events coming to this
        // listener.
        return true;
    }

    private boolean isInViewArea(View view, Vector2 point){
        // getX and getY are relative to the view, so they are tested against its local visible
        // rectangle with strict bounds.
        Rect r = new Rect();
        view.getLocalVisibleRect(r);
        return point.getX() >r.left && point.getX() < r.right
                && point.getY() > r.top && point.getY() < r.bottom;
    }

    private void onGesture( int direction )
    {
        // Only a right swipe acts: the pause clip plays, then pauseRun.
        switch ( direction )
        {
            case DIR_RIGHT:
                soundPool.play(SD_zanting);
                pauseRun();
                return;
            default:
                break;
        }
    }

    @Override
    public void onSignalLevelChange(int level) {
        // Repeated reports of the same level are dropped, so the page sees only changes.
        int old = gpsLevel;
        gpsLevel = level;
        if( old == gpsLevel ) return;
        currentRunningFragment.onSignalLevelChange( level );
        if( isRunning) LogDetect.send("01205", "Activity_Running_01205  onSignalLevelChange(" +  level + ")");
    }

    @Override
    public void onBackPress() {
        // Lets the live chat fragment trigger the same back handling as the system back button.
        onBackPressed();
    }

    @Override
    public void onInitFinished() {
        // Hides the overlay frame once the live room fragment reports it is ready.
        fragment_frame.setVisibility(View.GONE);
    }

    /**
     * 根据当前页面加载室内或户外的运动数据布局
     */
    private void loadRunningData()
    {
        // Inflates the indoor or outdoor data layout for the current page and rebinds every data
        // view field to it; it runs at start-up and on each page change.
        int layId = 0;
        if ( RUN_TYPE_INDOOR.equals(currentRunningFragment.getRunType()) )
            layId = R.layout.view_runningdata_indoor_01205;
        else
            layId = R.layout.view_runningdata_outdoor_01205;
        LayoutInflater li = LayoutInflater.from(this);
        // Old children are removed first, so only one data layout is ever inside runningView.
        runningView.removeAllViews();
        View root = li.inflate(layId, runningView);
        // The layout is attached to runningView, so root is runningView and lookups stay inside
        // the new layout.
        runTimer = findView(root, R.id.runTimer);
        totalDistanceText = findView(root, R.id.distance);
        peisuText = findView(root, R.id.speed);
        powerText = findView(root, R.id.power);
        pauseView = (TextView) findView(root, R.id.pauseView);
        pauseView.setOnTouchListener(this);

        waitView = (LinearLayout) findView(root, R.id.waitView);

        stopRun = (LongClickImageView) findView(root, R.id.stopRun);
        // Holding the stop button until its timeout plays the end clip and starts the stop dialog.
        stopRun.setLongClickTimeout(new LongClickImageView.IOnHoldTimeOut() {
            @Override
            public void onTimeOut(LongClickImageView v) {
                soundPool.play(SD_jieshu);
                stopRun();
            }
        });
        runProgressBar = (ProgressBar) findView(root, R.id.runProgress);
        targetValue = findView(root, R.id.targetValue);
        if ( currentRunningFragment.getRunType().equals(RUN_TYPE_OUTDOOR) ) {
            // The map button exists only in the outdoor layout; indoors the background image is
            // loaded instead.
            btnMap = findAndBind(R.id.btnMap);  //户外跑步  可以切换到全屏
        } else {
            roundBG = findView(root, R.id.roundBG);
            requestImage();
        }

        if ( sport_type == SPORT_SELECT_WALK )
        {
            ((TextView) findView(root, R.id.totalDistanceTitle)).setText("步");
        }


        btnLive = findAndBind(R.id.btnLive);
        btnLock = findAndBind(R.id.btnLock);
        // Holding the unlock button hides the lock overlay and shows the lock button again.
        btnUnlock = (LongClickImageView) findView(R.id.btnUnlock);
        btnUnlock.setLongClickTimeout(new LongClickImageView.IOnHoldTimeOut() {
            @Override
            public void onTimeOut(LongClickImageView v) {
                locking_view.setVisibility(View.GONE);
                btnLock.setVisibility(View.VISIBLE);
            }
        });
        continueRun = (Button) findAndBind(root, R.id.continueRun);

    }


    private void requestImage() {
        // The image is requested once while online; after the reply caches the URL, later page
        // switches only display it.
        if( runIndoorBgImage == null )
        {
            if (netWorkState) {
                //加载室内跑步背景图
                UsersThread_Run_01205 thread = new UsersThread_Run_01205("home_running_bg"
                        , new String[]{com.net.feimiaoquan.classroot.util.Util.userid, 8 + ""}, requestHandler );
                Thread t = new Thread(thread.runnable);
                t.start();
            }
        }else{
            showBgImage();
        }
    }


    private void switchFullScreenMap()
    {
        // Only the outdoor layout has the normal and full-screen variants.
        if(!currentRunningFragment.getRunType().equals(RUN_TYPE_OUTDOOR))   return;

        View normal = runningView.findViewById(R.id.normal_view);
        View fullScreen = runningView.findViewById(R.id.full_screen);
        boolean isNormal = fullScreen.getVisibility() != View.VISIBLE;
        LogDetect.send("01205", "当前全屏状态 isNormal ：" + isNormal);
        isNormal = !isNormal;
        // The current Chronometer is stopped and detached before switching, so only the newly
        // bound one drives ticks.
        runTimer.stop();
        runTimer.setOnChronometerTickListener(null);
        if ( isNormal )
        {
            normal.setVisibility(View.VISIBLE);
            fullScreen.setVisibility(View.INVISIBLE);
            // Each swap copies the old view's text into the new one, so the values stay visible
            // until the next tick.
            runTimer = swapTextView(findView(normal, R.id.runTimer), runTimer);
            totalDistanceText = swapTextView(findView(normal, R.id.distance), totalDistanceText);
            peisuText = swapTextView(findView(normal, R.id.speed), peisuText);
        } else
        {
            normal.setVisibility(View.INVISIBLE);
            fullScreen.setVisibility(View.VISIBLE);
            runTimer = swapTextView(findView(fullScreen, R.id.cur_time), runTimer);
            totalDistanceText = swapTextView(findView(fullScreen, R.id.run_distance), totalDistanceText);
            peisuText = swapTextView(findView(fullScreen, R.id.run_speed), peisuText);
            findAndBind(fullScreen, R.id.btnMapType);
            findAndBind(fullScreen, R.id.btnClose);
        }

        // Restarts ticking on whichever Chronometer is now bound.
        startRunTimer();
    }

    void setRunProgress(int progres){
        // Negative progress hides both the bar and the target text; any other value shows them and
        // sets the bar.
        if ( progres < 0 ) {
            runProgressBar.setVisibility(View.GONE);
            targetValue.setVisibility( View.GONE );
        }
        else {
            targetValue.setVisibility( View.VISIBLE );
            runProgressBar.setVisibility(View.VISIBLE);
            runProgressBar.setProgress( progres );
        }
    }

    private <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }

    private <T extends View> T findAndBind(View root, int id) {
        T view = findView(root, id);
        view.setOnClickListener(clickListener);
        return view;
    }

    private <T extends TextView> T swapTextView(T textView, T target){
        // Copies target's text into textView and returns textView, which the caller stores as the
        // new field value.
        textView.setText(target.getText());
        return textView;
    }



    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the activity's own title and page lists, so pages are served from the same objects
         * the activity delegates to.
         */
        private List<String> mTitleList;
        private List<Running_Fragment_abs_01205> mFragmentList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<Running_Fragment_abs_01205> fragmentList) {
            super(fm);
            //将titleList集合中的标题赋值给mTitleList
            this.mTitleList = titleList;
            this.mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        //返回页面标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.get(position);
        }

    }


    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Each array element is converted through Gson into a JsonBean.
            org.json.JSONArray data = new org.json.JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the beans parsed so far are still returned, alongside the failure
            // message.
            requestHandler.sendEmptyMessage(Activity_Running_01205.MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Maps a goal type name to a map from picker label to stored value string; the parsing thread
     * writes it and showPickerView reads it.
     */
    private HashMap<String,HashMap<String,String>> runChooseValueMap = new HashMap<>();

    /**
     * Set once by the MSG_LOAD_DATA case, so the parsing thread runs at most once.
     */
    private Thread mThread = null;
    private void initJsonData() {//解析运动目标选择器数据

        // Runs on mThread; reads the picker tree from assets, then the label-to-value file, and
        // always reports MSG_LOAD_SUCCESS at the end.
        String JsonData = getJson(this, "run_selector.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加第一级数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Column lists are built by index, so options2Items and options3Items line up with
        // options1Items for the picker.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历第一级
            ArrayList<String> CityList = new ArrayList<>();//第二级列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//第三级列表

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();

                //如果无第三级数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }

        // Each entry's name becomes a key, and its optional choose array supplies the
        // label-to-value pairs; an entry without choose maps to an empty map.
        JsonData = getJson(this, "run_selector_VALUES.json");
        try {
            org.json.JSONArray jsonArray = new org.json.JSONArray( JsonData );
            for ( int i = 0, arrLen = jsonArray.length(); i < arrLen; i++ )
            {
                HashMap<String, String> inner = new HashMap<>();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if ( jsonObject.has("choose") ) {
                    org.json.JSONArray chooseArray = jsonObject.getJSONArray("choose");
                    for (int j = 0, choseLen = chooseArray.length(); j < choseLen; j++) {
                        JSONObject chooseJson = chooseArray.getJSONObject( j );
                        inner.put(chooseJson.getString("name"), chooseJson.getString("value"));
                    }
                }
                runChooseValueMap.put( jsonObject.getString("name"), inner );
            }
        }catch ( Exception ignored ){ }


        // Sent even if the values file failed to parse, in which case runChooseValueMap holds only
        // the entries read before the error.
        requestHandler.sendEmptyMessage(Activity_Running_01205.MSG_LOAD_SUCCESS);

    }

    public String getJson(Context context, String fileName) {

        // Lines are joined without separators, which is enough for JSON; a read error is printed
        // and the text read so far is returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     *
     * format TT yyyyMMddHHmmss
     */


    private static String current_time()

    {
        // Fourteen digits in local time; startRun() appends the user id and parses the result as a
        // long.
        Date date2 = new Date();
        SimpleDateFormat formatter = new java.text.SimpleDateFormat(
                "yyyyMMddHHmmss");	//设置日期格式
        return formatter.format(date2);
    }

    private ShareProgress getShareProgress()
    {
        // Built once with the user's nickname as title and reused for every later share.
        if ( shareProgress == null )
        {
            String title = com.net.feimiaoquan.classroot.util.Util.nickname + "的直播间";
            shareProgress = ShareProgress.createForShareWebpage(title, title, "", "http://liveroom.example/liveroom/chat_page_test.html?liveroom=" + com.net.feimiaoquan.classroot.util.Util.userid + "&livename=" + com.net.feimiaoquan.classroot.util.Util.nickname);
        }

        return shareProgress;
    }


    public void debugText(Object str){
        debugText( str, false );
    }

    public void appendText(Object str){

        debugText( str, true );
    }

    public void debugText(Object str, boolean append) {

    }

    private void showBgImage(){

        // A value already starting with http is shown as is; any other value is treated as a file
        // name under the fixed image base path.
        if ( runIndoorBgImage.startsWith("http") )
            ImageLoader.getInstance().displayImage(runIndoorBgImage, roundBG);    //获取背景图存放
        else
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + runIndoorBgImage, roundBG);    //获取背景图存放
    }

    private void startAlert(){
        // The receiver is created once and kept across calls. Each delivery schedules an exact
        // alarm TIME_INTERVAL ahead, with setExactAndAllowWhileIdle from M and setExact from
        // KitKat, and then calls onAlert.
        if ( alarmReceiver == null )
            alarmReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + TIME_INTERVAL, pendingIntent);
                    }
                    onAlert();
                }
            };
        if ( alarmManager == null )  alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction(ALARM_ACTION_CODE);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        // The first alarm fires 5 s from now and then every 3 s, each one broadcasting
        // ALARM_ACTION_CODE through sender.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 *1000, 3*1000, sender);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ALARM_ACTION_CODE);
        registerReceiver(alarmReceiver, intentFilter);
    }

    /**
     * Only logs that the timed task fired.
     */
    void onAlert(){
        LogDetect.send("01205, ", "定时任务触发！！！");
    }

}
