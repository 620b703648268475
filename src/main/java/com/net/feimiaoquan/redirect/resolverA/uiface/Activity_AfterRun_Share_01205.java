/*
 * Shows the summary of a finished walk, run or ride, uploads it, and lets the user rate it, pick
 * shoes and share it. Run figures arrive as intent extras built by putToBundle. loadTrackData
 * reads the cached track points and onGotTrack patches the last one. pregressTrackData then scans
 * them on a low-priority thread and posts FLAG_AFTER_LOAD_DATA to the handler. That step fills the
 * stats, draws the route or the step-rate chart, and captures an image. The image upload leads to
 * doUpload and then to searchRunInfo. Server requests are handed the handler and their replies are
 * read in handleMessage, while uploadingData and requestingData hold back user actions.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.RunningDataBean;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.RunningDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.TrackCatchDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_MyShoes_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.PeiSuBean_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.RunAnalyzedData;
import com.net.feimiaoquan.redirect.resolverA.interface2.Adapter_MyShoes_01205;
import com.net.feimiaoquan.redirect.resolverA.interface2.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01168;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopLoadingWindow;
import com.net.feimiaoquan.redirect.resolverC.uiface.My_shoes196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Activity_AfterRun_Share_01205 extends BaseActivity {

    private Button run_shoe;

    private LinearLayout choose_shoes;

    private RelativeLayout vpLayout;

    /**
     * Built anew for each shoe-list reply; the item listener uses it to mark the chosen shoe.
     */
    private Adapter_MyShoes_01205 adapter;


    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            if(shoes != null && shoes.size() > 0){
                int pagerCount = id_viewpager.getAdapter().getCount();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private HorizontalListView id_viewpager;

    private TextView tv_choose_shose;

    /**
     * Latest shoe list from the 205009 reply; null until that reply arrives, so the item listener
     * checks it before indexing.
     */
    private List<Bean_MyShoes_01205> shoes;

    private LinearLayout three_shoes,one_shoe;

    private TextView shoes_title,shoe_name;

    private ImageView  shoe_img;

    /**
     * True when the latest shoe list has at least one entry; passed to the adapter and required
     * before the stored shoe is preselected.
     */
    private boolean isHaveShoes;

    /**
     * Whose run is shown, read from the user_id, nick_name and head_pic extras in onCreate.
     */
    protected String ownerId;
    protected String ownerName;
    protected String ownerHead;

    // UI对象
    private Bitmap runIconMap;

    /**
     * Values handed in turn to AMap.setMapType by nextMapType; showingMapTypeIdx indexes this
     * array.
     */
    private static final int[] MAP_TYPE = new int[]{1, 2, 3, 4, 5};

    private int showingMapTypeIdx = 0;

    private AMap aMap;
    private Button fell_title;
    private TextureMapView mMapView;
    private TextView runDistance;
    private TextView runDuration;
    private TextView runPeiSu;
    private TextView runPower;
    private TextView run_type;
    private TextView steps;
    private TextView stepRate;
    private TextView paPo;
    private TextView date;

    /**
     * Image options for the header and chart pictures: cached in memory, with the login image
     * shown when the URI is empty or loading fails.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .showImageOnFail(R.mipmap.login)
            .showImageForEmptyUri(R.mipmap.login)
            .build();

    private RelativeLayout dateView;
    private RelativeLayout floatingView;
    private RelativeLayout chartView;

    private RelativeLayout mapContiner;
    private LineChart stepRateChart;
    private ImageView stepRateChartImg;

    private View viewRoot;

    /**
     * Track points of this run in order. After onGotTrack the last point carries the run totals,
     * which the FLAG_AFTER_LOAD_DATA step and doShare read.
     */
    private List<TrackPointBean> showingPoints;
    private RunningDao runningDao;
    private TrackCatchDao trackCatchDao;
    /**
     * trackId is only sent to the server in getParams_2; run_tag, turned into text, is the key
     * loadTrackData queries the local track cache with.
     */
    protected long trackId = 0;
    protected long run_tag = 0;
    /**
     * Passed unchanged to TrackCatchDao.queryTrackBeans together with run_tag.
     */
    private int clampType = 0;
    private long clampValue = 0;


    /**
     * Message code posted when the track scan ends; NT_running_mess is the code handled as the
     * server's reply to the running_mess upload.
     */
    private static final int FLAG_AFTER_LOAD_DATA = 96001;
    private static final int NT_running_mess = 210;

    private String runType = "";
    /**
     * Set while a mood or shoe change is pending; the 205010 and 205011 replies clear it, and
     * while it is set further mood, shoe and share clicks are ignored.
     */
    private boolean requestingData = false;


    /**
     * Whether the per-kilometre markers are meant to be visible; the showdistance button flips it
     * through updateDistancePoint.
     */
    private boolean markerShow = false;

    /**
     * Index into showingPoints of the first point at or beyond each whole kilometre; its length is
     * the total distance in whole kilometres.
     */
    private int[] keyPointIndex;
    private ArrayList<View> clickableView = new ArrayList<>();
    /**
     * Index into fellImgs of the highlighted mood; the stored smile value is this plus one.
     */
    private int selectedFellIdx = 1 ;
    private ImageView[] fellImgs = null;
    /**
     * Screenshot of the run_base_data layout, taken on share and handed to the share screen.
     */
    private Bitmap screenShotBitmap = null;

    private int sport_type = 0;
    private String uploadedImgUrl = "";
    /**
     * True from the start of pregressTrackData in upload mode until the server answers the upload
     * with 2 or 3; back and every click are refused meanwhile.
     */
    private boolean uploadingData = false;
    /**
     * True shows the map; false makes updateMapMask show a white polygon over it.
     */
    private boolean mapShow = true;
    private String runId = "";

    private TextView nickName;
    private ImageView ivHeader;
    private List<Marker> keyPointMarker;
    /**
     * Created lazily by getResultIntent once the mood or shoe changes. onBackPressed returns
     * RESULT_OK with it, or RESULT_CANCELED while it is still null.
     */
    private Intent resultIntent = null;
    /**
     * True when the shown run belongs to the signed-in user; only then can the mood be changed,
     * and the shoe texts are worded differently.
     */
    private boolean isCurUser = false;

    /**
     * Per-minute step rate and altitude, and per-kilometre pace. In upload mode it is taken from
     * the analyzed_data extra; otherwise onOperateDatas builds it.
     */
    private RunAnalyzedData runAnalyzedData = null;
    private PopLoadingWindow loadingDialog;
    /**
     * Posted 500 ms after initUI. The data-loaded step and the upload reply both remove it, so a
     * load that finishes sooner never shows the dialog.
     */
    private Runnable loadingWindowRunnable = new Runnable() {
        @Override
        public void run() {
            loadingDialog = new PopLoadingWindow(Activity_AfterRun_Share_01205.this, nickName);
            loadingDialog.showNow(Gravity.CENTER);
        }
    };

    private String run_type_title;
    private String  shoe_img_str;
    private String  shoe_name_str;
    /**
     * Position in shoes of the last shoe tapped; the 205011 reply reads it to learn which shoe was
     * saved.
     */
    private int select_shoe = 0;

    // <editor-fold defaultstate="collapsed" desc="Activity生命周期">
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The owner extras and isCurUser are filled before super.onCreate so they are ready for
        // the init methods, which read ownerName, ownerHead and isCurUser.
        Intent intent = getIntent();
        ownerId = intent.getStringExtra("user_id");
        ownerName = intent.getStringExtra("nick_name");
        ownerHead = intent.getStringExtra("head_pic");

        // A missing user_id extra makes ownerId null, and equals then gives false.
        isCurUser = Util.userid.equals(ownerId);
        super.onCreate(savedInstanceState);
        // mMapView is found in initUI, so this needs initUI to have run inside super.onCreate; the
        // map view is given the saved state before it draws.
        mMapView.onCreate(savedInstanceState);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_run_share_01205;
    }

    @Override
    protected void beforeSetContentView() {

    }

    /**
     * Returns the single result intent, creating it on first use so repeated mood and shoe changes
     * add extras to the same one.
     */
    private Intent getResultIntent()
    {
        if(resultIntent == null)
            resultIntent = new Intent();
        return resultIntent;
    }
    /**
     * Always true here. It selects the path where the analyzed data comes from the extras, the
     * result is uploaded, and history is fetched after the upload. The method is protected, so a
     * subclass can return false to show a stored run instead.
     */
    protected boolean isUpload()
    {
        return true;
    }

    /**
     * Asks the server on a new thread for the owner's run history for the current sport type; the
     * reply is expected as the 205003 message, which fills the average pace and PK panel.
     */
    protected void searchRunInfo()
    {
        String mode = "runInfoSearch";
        String[] params = new String[] { ownerId, "" + sport_type };
        Thread thread = new Thread(
                new UsersThread_Run_01205(mode, params, handler).runnable);
        thread.start();
    }

    /**
     * Reads the run's extras, finds the views, picks map or chart by run type, loads the avatar
     * and wires the shoe list; the loading dialog is only scheduled here. findAndBindView queues
     * views that initListener later wires to onClick, so those views must be found here.
     */
    @Override
    protected void initUI()
    {
        LogDetect.send("01205", "Activity_AfterRun_Share_01205 initUI()！  " + System.currentTimeMillis());

        // 初始化地图
        mMapView = findView(R.id.map);

        Bundle bd = getIntent().getExtras();
        trackId = bd.getLong("trackid", 0);
        run_tag = bd.getLong("run_tag", 0);
        clampType = bd.getInt("clamp_type", 0);
        clampValue = bd.getLong("clamp_value", 0);
        runType = bd.getString("run_type");
        shoe_img_str = bd.getString("shoe_img");
        shoe_name_str = bd.getString("shoe_name");
        // smile is 0 when the extra is absent, meaning no mood has been chosen yet; 1 to 3 name
        // the three moods.
        smile = bd.getInt("smile");
        runId = bd.getString("runId");
        run_type_title = bd.getString("run_type_title");

        LogDetect.send("01205 shoe info : ", shoe_name_str + " " + shoe_img_str + " " + runId);

        baseCommonUtil.showLong("轨迹ID : [" + trackId + "] TAG : [" + run_tag + "]");

        aMap = mMapView.getMap();
        // Keeps the user from zooming out below level 7.
        aMap.setMinZoomLevel(7);


        // Order matters: index 0 is bad, 1 high, 2 ok, matching fellImg and getSmileString for
        // smile 1, 2 and 3.
        fellImgs = new ImageView[3];
        fellImgs[0] = findAndBindView(R.id.fell_bad);
        fellImgs[1] = findAndBindView(R.id.fell_hight);
        fellImgs[2] = findAndBindView(R.id.fell_ok);


        findAndBindView(R.id.do_share);

        // 获取属性布局，用于截图时显示
        viewRoot = findViewById(R.id.run_base_data);
        findAndBindView(R.id.back);
        ivHeader = findView(R.id.head);

        // 用于上传文件操作
        findAndBindView(R.id.upload);
        findAndBindView(R.id.focus);
        findAndBindView(R.id.showmap);
        findAndBindView(R.id.showdistance);
        findAndBindView(R.id.maptype);


        // 底部数据
        nickName = findView(R.id.nickname);
        runDistance = findView(R.id.run_distance);
        runDuration = findView(R.id.run_duration);
        runPeiSu = findView(R.id.ping_jun_pei_su);
        oldPeisu = findView(R.id.old_ping_jun_pei_su);
        tv_pk = findView(R.id.tv_pk);
        award = findView(R.id.award);
        oldPeisuTitle = findView(R.id.old_peisu_title);
        // Initial title with a fixed count; the history reply replaces it with the real count.
        String oldPeisuTitleHtml = "总的<font color=\"#B84028\"><big>50次</big></font><br/>平均配速";
        oldPeisuTitle.setText(Html.fromHtml(oldPeisuTitleHtml));
        run_type = findView(R.id.run_type);
        icon_pk = findView(R.id.icon_pk);
        win_lose = findView(R.id.win_lose);
        runPower = findView(R.id.power);
        steps = findView(R.id.steps);
        stepRate = findView(R.id.step_rate);
        paPo = findView(R.id.papo);
        date = findView(R.id.datetime);
        // Shows the time the screen opened, not the run's start time.
        date.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        dateView = findView(R.id.date_view);
        floatingView = findView(R.id.floating_view);
        chartView = findView(R.id.step_rate_chart);
        mapContiner = findView(R.id.map_container);
        stepRateChart = findView(R.id.line_steprate_chart);
        chart_container = findView(R.id.chart_container);
        stepRateChartImg = findView(R.id.step_rate_img);

        // Only indoor reveals the step-rate chart and only outdoor reveals the map; any other
        // value leaves both as the layout set them.
        switch (runType)
        {
            case "indoor":
            {
                chartView.setVisibility(View.VISIBLE);
                break;
            }
            case "outdoor":
            {
                mapContiner.setVisibility(View.VISIBLE);
                break;
            }
        }
        nickName.setText(ownerName);
        LogDetect.send("01205 我的头像 : ", ownerHead);
        // A head value that starts with http is used as is; anything else is taken as a file name
        // under the server's head-picture path.
        if(ownerHead.startsWith("http"))
            ImageLoader.getInstance().displayImage(ownerHead, ivHeader, options);
        else
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + ownerHead, ivHeader, options);

        fell_title = (Button)findView(R.id.fell_title);
        run_shoe = (Button)findView(R.id.run_shoe);
        choose_shoes = (LinearLayout)findView(R.id.choose_shoes);
        vpLayout = (RelativeLayout) findView(R.id.vpLayout);
        tv_choose_shose = (TextView)findView(R.id.tv_choose_shose);
        id_viewpager = (HorizontalListView)findView(R.id.id_viewpager);

        // Positions below shoes.size() choose a shoe. The position equal to shoes.size() is
        // treated as the extra item that opens the shoe screen, and only when the list is not
        // empty.
        id_viewpager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                if (shoes != null && i == shoes.size() && shoes.size()>0)
                {
                    Intent intent = new Intent();
                    intent.setClass(Activity_AfterRun_Share_01205.this, My_shoes196.class);
                    startActivity(intent);

                } else {
                    if (shoes != null && i < shoes.size() && shoes.size() > 0)
                    {
                        // select_shoe is stored before the request so the 205011 reply knows which
                        // shoe was saved.
                        select_shoe = i;
                        adapter.setSelect(i);
                        adapter.notifyDataSetChanged();

                        // 修改跑鞋
                        mod_run_shones(i);
                    }
                }


            }
        });

        shoes_title =(TextView)findView(R.id.shoes_title);
        shoe_img =(ImageView)findView(R.id.shoe_img);
        shoe_name =(TextView)findView(R.id.shoe_name);
        one_shoe = (LinearLayout)findView(R.id.one_shoe);
        three_shoes = (LinearLayout)findView(R.id.three_shoes);
        // Both shoe panels stay hidden until the shoe-list reply decides between them.
        one_shoe.setVisibility(View.GONE);
        three_shoes.setVisibility(View.GONE);
        tv_choose_shose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(Activity_AfterRun_Share_01205.this, My_shoes196.class);
                startActivity(intent);
            }
        });

        // Delays the loading dialog so that quick loads do not flash it.
        handler.postDelayed(loadingWindowRunnable, 500);
    }
    /**
     * Running state for onOperateDatas: the start time, count and start distance of the current
     * minute bucket, then the distance, count and time at the last kilometre mark. All start at
     * zero, which is the run's start.
     */
    long minuteStart = 0;
    int minuteCount = 0;
    float minuteDistanceStart = 0;

    float kmDistanceStart = 0;

    int kmDistanceCount = 0;
    long kmDistanceTime = 0;

    /**
     * Set when the route is ready before the map has a width, so the pre-draw listener can take
     * the shot then.
     */
    boolean waitingViewMauser = false;

    /**
     * Created when the activity is constructed on the main thread. Worker threads and the upload
     * task are given it, and each message lands in handleMessage on that thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Activity_AfterRun_Share_01205.this.handleMessage(msg);
        }
    };

    /**
     * Wires every view gathered by findAndBindView to onClick, then drops the list, so
     * findAndBindView can no longer be used after this point. Also hooks the map's first pre-draw
     * and its camera moves, and shows the stored mood.
     */
    @Override
    protected void initListener()
    {
        for(int i = 0; i < clickableView.size(); ++ i)
            clickableView.get(i).setOnClickListener(this);
        clickableView = null;

        fell_title.setOnClickListener(this);
        run_shoe.setOnClickListener(this);

        mMapView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // Removed on the first pre-draw, so the shot is tried at most once from here.
                mMapView.getViewTreeObserver().removeOnPreDrawListener(this);
                if(waitingViewMauser)
                {
                    doMapShoot();
                }
                return true;
            }
        });

        // Every camera move shifts what is on screen, so the mask polygon is recomputed to keep
        // covering the view.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
        {
            @Override
            public void onCameraChange(CameraPosition cameraPosition)
            {
                updateMapMask();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition)
            {

            }
        });

        // With no mood chosen, index 1 is highlighted as the default without sending a request;
        // otherwise smile 1 to 3 maps to index 0 to 2.
        updateFellSelect(smile == 0 ? 1 : smile - 1, false);

        if(smile == 0)
        {
            if (isCurUser)
                fell_title.setText("请选择您的运动感觉");
            else fell_title.setText("暂未选择运动感觉");
        } else {
            fell_title.setText("运动感觉:" + getSmileString(smile));
        }

    }

    /**
     * Maps smile 1, 2 and 3 to the three mood labels; 0 or any other value gives ERROR, so callers
     * use it only after smile is set to a mood.
     */
    String getSmileString(int smile)
    {
        switch (smile - 1)
        {
            case 0: return "很差";
            case 1: return "超棒";
            case 2: return "还不错";
            default: return "ERROR";
        }
    }

    /**
     * Posts the run record to the server under running_mess with the 17 values from getParams_2.
     * It must run after the image upload because the last value is uploadedImgUrl; handleMessage
     * reads the reply under NT_running_mess.
     */
    void doUpload()
    {
        String mode = "running_mess";

        UsersThread_01168 usersThread = new UsersThread_01168(mode, getParams_2(), handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * 将时间long类型转换为“00:00:00”格式
     */
    public String FormatMiss(long time) {
        // Seconds to hh:mm:ss with each part padded to two digits, e.g. 3725 gives 01:02:05; hours
        // above 99 print in full.
        String hh, mm, ss;
        hh = (time / 3600) > 9 ? "" + (time / 3600) : "0" + (time / 3600);
        mm = (time % 3600) / 60 > 9 ? "" + (time % 3600) / 60 : "0" + (time % 3600) / 60;
        ss = (time % 3600) % 60 > 9 ? "" + (time % 3600) % 60 : "0" + (time % 3600) % 60;
        return hh + ":" + mm + ":" + ss;
    }

    private static String current_time() {
        Date date3 = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date3);
    }

    /**
     * Steps to the next entry of MAP_TYPE and wraps to index 0 after the last; starting from 0,
     * the first press selects index 1.
     */
    private void nextMapType() {
        if (MAP_TYPE == null || MAP_TYPE.length == 0)
            return;

        showingMapTypeIdx++;
        if (showingMapTypeIdx >= MAP_TYPE.length)
            showingMapTypeIdx = 0;
        aMap.setMapType(MAP_TYPE[showingMapTypeIdx]);
    }


    private View chart_container;
    private TextView tv_pk;
    private TextView award;
    private TextView oldPeisu;
    private TextView oldPeisuTitle;
    private ImageView icon_pk;
    private ImageView win_lose;

    @Override
    protected void initData()
    {
        // Calories; Math.round gives the whole number shown, e.g. 123.6 becomes 124.
        double col = bundle.getDouble("col");
        LogDetect.send("01205 分享页 热量 ： ", col);

        sport_type = bundle.getInt("sport_type", 0);
        runPower.setText(Math.round(col) + "大卡");

        String sport = "";

        // sport_type 1, 2 and 3 name walking, running and cycling; 0 or any other value adds no
        // sport name to the title.
        switch (sport_type)
        {
            case 0: break;
            case 1: sport = "健走"; break;
            case 2: sport = "跑步"; break;
            case 3: sport = "骑行"; break;
        }

        // The title is a fixed prefix, then the outdoor or indoor label from putToBundle, then the
        // sport name.
        String runTypeStr = "飞秒-" + run_type_title + sport;
        run_type.setText(runTypeStr);

        if(smile != 0)
        fell_title.setText("运动感觉:" + getSmileString(smile));

        // Track loading runs synchronously here and ends by starting the background scan.
        loadTrackData();

        // Only a non-upload view fetches history now; in upload mode history is fetched after the
        // server accepts the run.
        if(!isUpload())
        searchRunInfo();

    }

    // 获取鞋列表
    private void requestShoeList()
    {
        // Fetches the owner's shoes on a new thread; the list comes back as message 205009.
        // onResume calls this, so returning from the shoe screen reloads the list.
        String mod = "my_shoes";
        String[] args = new String[] { ownerId };

        Thread thread = new Thread(new UsersThread_Run_01205(mod, args, handler ).runnable);
        thread.start();

    }

    // 修改运动感觉
    private void modsmile()
    {
        // Sends the highlighted mood for this runId as smile = selectedFellIdx + 1; requestingData
        // blocks further changes until the 205010 reply.
        requestingData = true;
        String mod = "modsmile";
        smile = selectedFellIdx + 1;
        String[] args = new String[] { Util.userid, runId, smile + "" };

        Thread thread = new Thread(new UsersThread_Run_01205(mod, args, handler ).runnable);
        thread.start();
    }

    //修改跑鞋
    private void mod_run_shones(int i)
    {
        // Skipped while another request is pending. Otherwise it saves shoe i for this run, keyed
        // by the shoe's my_id, and the 205011 reply clears the flag.
        if(!requestingData)
        {
            requestingData = true;
            String mod = "mod_run_shones";
            String shoeId = shoes.get(i).getMy_id();
            LogDetect.send("01205 设置跑鞋 ： ", runId + "   " + shoeId);
            String[] args = new String[] { Util.userid, runId, shoeId};

            Thread thread = new Thread(new UsersThread_Run_01205(mod, args, handler ).runnable);
            thread.start();
        }
    }

    /**
     * Picks the source of the analyzed data, sets the indoor chart views, and then either scans
     * the track on a low-priority thread or, for a non-upload indoor run, posts
     * FLAG_AFTER_LOAD_DATA at once with no payload. The scan's result array holds the route
     * points, their colors and two bounding corners, which handleMessage reads back.
     */
    private void pregressTrackData()
    {
        LogDetect.send("01205", "Activity_AfterRun_Share_01205 initData()！  " + System.currentTimeMillis());

        // In upload mode the analyzed data prepared before this screen is reused as is;
        // onOperateDatas is skipped, so nothing rebuilds it.
        if(isUpload() && bundle.containsKey("analyzed_data"))
            runAnalyzedData = bundle.getParcelable("analyzed_data");
        if(runAnalyzedData == null)
            runAnalyzedData = new RunAnalyzedData();

        // 获取轨迹数据
        final Runnable childRun = new Runnable()
        {
            // Route points and their colors, one per point, allocated only for outdoor runs and
            // left null otherwise.
            ArrayList<LatLng> latLngs;
            ArrayList<Integer> colors;

            // Next free slot in keyPointIndex.
            int emptyIndex = 0;

            @Override
            public void run()
            {
                // Extreme starting values, so the first point replaces every bound.
                double latMax = -Double.MAX_VALUE;
                double latMin = Double.MAX_VALUE;
                double lngMax = -Double.MAX_VALUE;
                double lngMin = Double.MAX_VALUE;

                if(showingPoints != null && showingPoints.size() > 0)
                {
                    if(runType.equals("outdoor"))
                    {
                        latLngs = new ArrayList<>(showingPoints.size());
                        colors = new ArrayList<>(showingPoints.size());
                    }

                    // The last point carries the totals as patched by onGotTrack.
                    TrackPointBean point = showingPoints.get(showingPoints.size() - 1);

                    float distance = point.getRealTimeDistance();
                    long duration = point.getRealTimeDuration();

                    // One slot per whole kilometre, e.g. 3500 m gives 3 slots, for 1000, 2000 and
                    // 3000 m.
                    keyPointIndex = new int[(int) (distance / 1000)];
                    TrackPointBean cur, t0;

                    for (int i = 0, iMax = showingPoints.size(), c; i < iMax; ++i)
                    {
                        cur = showingPoints.get(i);
                        if(!isUpload())
                        onOperateDatas(cur);

                        if (cur.getLocation().getLatitude() > latMax)
                            latMax = cur.getLocation().getLatitude();
                        if (cur.getLocation().getLatitude() < latMin)
                            latMin = cur.getLocation().getLatitude();

                        if (cur.getLocation().getLongitude() > lngMax)
                            lngMax = cur.getLocation().getLongitude();
                        if (cur.getLocation().getLongitude() < lngMin)
                            lngMin = cur.getLocation().getLongitude();

                        if(!runType.equals("indoor")) // 室内直接忽略生成数据
                        {
                            // Records the first point that reaches the next kilometre. In the 3500
                            // m example the slots take the first indexes at or past 1000, 2000 and
                            // 3000 m, and the length check stops at the array's end.
                            if (emptyIndex < keyPointIndex.length && cur.getRealTimeDistance() >= (1 + emptyIndex) * 1000)
                                keyPointIndex[emptyIndex++] = i;

                            latLngs.add(new LatLng(
                                    cur.getLocation().getLatitude(),
                                    cur.getLocation().getLongitude()
                            ));

                            // The first point has no previous point, so it takes the color for 0
                            // km/h.
                            if (i == 0)
                                c = getColorValue(0);
                            else {
                                t0 = showingPoints.get(i - 1);
                                float distanceM = cur.getRealTimeDistance() - t0.getRealTimeDistance();
                                double timeMinute = (cur.getRealTimeDuration() - t0.getRealTimeDuration()) / 60000f;

                                // Speed over the gap to the previous point, e.g. 50 m in 12000 ms:
                                // 0.2 min, 250 m/min, 15 km/h.
                                double speedKM_H = ((distanceM / timeMinute) * 60) / 1000d;
                                c = getColorValue(speedKM_H);
                            }
                            colors.add(c);

                        }
                    }
                    // Only the non-upload path fills the totals; the total time is stored in whole
                    // seconds.
                    if(!isUpload())
                    {
                        runAnalyzedData.setMubiao(false);
                        runAnalyzedData.setTotalDistance(distance);
                        int priority = Thread.currentThread().getPriority();
                        Log.e("ll",""+priority);
                        runAnalyzedData.setTotalTime((int) (duration / 1000));
                    }
                }

                Object[] objs = new Object[3];
                objs[0] = latLngs;
                objs[1] = colors;
                // Two opposite corners, max latitude with min longitude and min latitude with max
                // longitude, used later to fit the camera to the route.
                objs[2] = new LatLng[]{new LatLng(latMax, lngMin), new LatLng(latMin, lngMax)};

                // Hands the result to the main thread, where the map and views are changed.
                handler.sendMessage(handler.obtainMessage(FLAG_AFTER_LOAD_DATA, objs));
            }
        };


        // Upload mode starts refusing back and clicks now; the server's reply clears the flag.
        if(isUpload())
        {
            uploadingData = true;
        }



        // An indoor upload shows the live chart so it can be captured; a non-upload indoor run
        // shows a stored image instead.
        if(runType.equals("indoor") )
        {
            if(isUpload()) {
                chart_container.setVisibility(View.VISIBLE);

                stepRateChartImg.setVisibility(View.GONE);

            } else {

                stepRateChartImg.setVisibility(View.VISIBLE);
                chart_container.setVisibility(View.GONE);


            }
        }

        // Scans whenever uploading or outdoor; only a non-upload indoor run skips the scan and
        // posts an empty message.
        if (isUpload() || runType.equals("outdoor"))
        {
            Thread thread = new Thread(childRun);
            // Lowest priority keeps the scan from competing with the UI thread.
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        }
        else handler.sendMessage(handler.obtainMessage(FLAG_AFTER_LOAD_DATA));

    }

    /**
     * Called per point in order, only when not uploading. It closes a minute bucket once 60 s have
     * passed since the last one, adding a step-rate entry and an altitude entry. It closes a
     * kilometre once 1000 m have passed since the last mark, adding a pace entry and updating the
     * fastest and slowest pace. Each Mubiao setter gets the index of the entry about to be added
     * or the current extreme.
     */
    private void onOperateDatas(TrackPointBean pointBean)
    {
        if(pointBean.getRealTimeDuration() - minuteStart >= 1 * 60 * 1000)
        {
            // Whole minutes since the bucket started, rounded down, so a gap of 90 s counts as 1.
            long deltaTime = (pointBean.getRealTimeDuration() - minuteStart) / (1 * 60 * 1000);
            float curDistance = pointBean.getRealTimeDistance();
            // Distance over step length gives steps; with a step length of 0.7 m, 140 m makes 200
            // steps, which over 1 minute is a rate of 200.
            float steps = (curDistance - minuteDistanceStart) / Util.step_delta;
            float stepRate = steps / deltaTime;

            runAnalyzedData.setStepRateMubiao(runAnalyzedData.getStepRateDatas().size());
            runAnalyzedData.getStepRateDatas().add(new Entry(minuteCount, stepRate));

            // The next bucket starts at this point rather than at an exact minute boundary, so
            // bucket edges follow point timing.
            minuteStart = pointBean.getRealTimeDuration();
            minuteDistanceStart = curDistance;
            ++ minuteCount;

            Location location = pointBean.getLocation();



            // Altitude stats need a location; a point without one still counts toward the step
            // rate.
            if(location != null)
            {
                if (location.getAltitude() > runAnalyzedData.getPapoMax()) {
                    runAnalyzedData.setPapoMax(location.getAltitude());
                }

                if (location.getAltitude() < runAnalyzedData.getPapoMin()) {
                    runAnalyzedData.setPapoMin(location.getAltitude());
                }

                runAnalyzedData.setPapoMaxMubiao(0);
                runAnalyzedData.setPapoMinMubiao(0);
                runAnalyzedData.setAltitudeMubiao(runAnalyzedData.getAltitudeData().size());
                // The altitude x value is the point's elapsed time in whole minutes.
                runAnalyzedData.getAltitudeData().add(new Entry( (int)(pointBean.getRealTimeDuration() / 1000f / 60f), (float) location.getAltitude()));
            }
        }


        // Checks the distance since the previous mark. The mark resets to the actual distance, so
        // a mark taken at 1050 m moves the next one to 2050 m.
        if(pointBean.getRealTimeDistance() - kmDistanceStart >= 1000)
        {
            ++ kmDistanceCount;

            PeiSuBean_01205 bean = new PeiSuBean_01205();
            bean.setDistance(pointBean.getRealTimeDistance());
            bean.setDuration((int) (pointBean.getRealTimeDuration() / 1000));


            // Seconds for this kilometre, rounded to whole seconds, and its metres are handed to
            // peisuSeconds for the pace value.
            int deltaTime = Math.round((pointBean.getRealTimeDuration() - kmDistanceTime) / 1000f);
            float deltaDistance = bean.getDistance() - kmDistanceStart;
            bean.setSpeedSeconds(com.net.feimiaoquan.redirect.resolverB.util.Util.peisuSeconds(deltaTime, deltaDistance ));


            runAnalyzedData.setPeisuMubiao(runAnalyzedData.getPeiSuData().size());
            runAnalyzedData.getPeiSuData().add(bean);

            // Fewer seconds means faster; each new kilometre can move either extreme.
            if(bean.getSpeedSeconds() < runAnalyzedData.getFastestPeisu()) // 最快配速
                runAnalyzedData.setFastestPeisu(bean.getSpeedSeconds());
            if(bean.getSpeedSeconds() > runAnalyzedData.getSlowestPeisu()) // 最慢配速
                runAnalyzedData.setSlowestPeisu(bean.getSpeedSeconds());
            runAnalyzedData.setSlowestPeisuMubiao(runAnalyzedData.getSlowestPeisu());
            runAnalyzedData.setFastestPeisuMubiao(runAnalyzedData.getFastestPeisu());

            kmDistanceStart = pointBean.getRealTimeDistance();
            kmDistanceTime = pointBean.getRealTimeDuration();
        }
    }

    /**
     * Builds a marker from a layout: -1 is the start labelled GO, -2 is the end labelled END with
     * the end background, and a positive number is a kilometre marker showing that number. The
     * view is rendered to a bitmap for the icon; with no map the method returns null.
     */
    public Marker addMarkersToMap(AMap aMap, LatLng point, int markerType) //在地图上添加点标记覆盖物
    {
        if (aMap != null)
        {
            int resId = 0;

            switch (markerType)
            {
                case -2:
                case -1: // START
                {
                    resId = R.layout.view_map_mark_start_01205;
                    break;
                }
                default:
                {
                    if(markerType > 0)
                        resId = R.layout.view_map_mark_km_point_01205;
                    break;
                }
            }

            View view = View.inflate(this, resId, null);

            TextView textView = (TextView) view.findViewById(R.id.text);
            if(markerType == -1)
                textView.setText("GO");
            else if(markerType == -2)
            {
                textView.setText("END");
                textView.setBackgroundResource(R.drawable.shap_map_mark_end_01205);
            }
            else
                textView.setText("" + markerType);

            Bitmap bitmap = com.net.feimiaoquan.redirect.resolverB.util.Util.convertViewToBitmap(view);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(point)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            // Start and end icons are centered on their point, and kilometre icons keep the
            // default anchor; all use the top z-index to sit above the route.
            if(markerType == -1 || markerType == -2)
                markerOptions.anchor(0.5f, 0.5f).zIndex(Float.MAX_VALUE);
            else markerOptions.zIndex(Float.MAX_VALUE);
            return aMap.addMarker(markerOptions);
        }
        return null;
    }



    // 重写onBackPress方法,拦截返回键操作
    @Override
    public void onBackPressed() {
        // 上传中不允许返回
        if (uploadingData) {
            Toast.makeText(this, "正在上传跑步数据，请稍后...",
                    Toast.LENGTH_LONG).show();
        } else {

            // The result carries the mood and shoe extras only if one of them changed; otherwise
            // the caller sees a cancel.
            if (resultIntent == null) {
                setResult(Activity.RESULT_CANCELED);
            } else
                setResult(Activity.RESULT_OK, resultIntent);
            super.onBackPressed();
            screenShotBitmap = null;

            // In upload mode the user's pending run record is removed again once the screen
            // closes.
            if(isUpload())
                getRunningDao().removeUserRun(Util.userid);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="生命周期相关">
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();

        screenShotBitmap = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();

        // Reloads the shoes each time the screen returns to the front, e.g. after the shoe screen.
        requestShoeList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }
    // </editor-fold>

    protected TrackCatchDao getTrackCatchDao()
    {
        // Each DAO is created on first use and then reused.
        if (trackCatchDao == null)
            trackCatchDao = new TrackCatchDao(this);
        return trackCatchDao;
    }

    protected RunningDao getRunningDao()
    {
        if (runningDao == null)
            runningDao = new RunningDao(this);
        return runningDao;
    }

    // 压缩截图并上传
    private void uploadBitmap()
    {
        // Compresses runIconMap to a JPEG under feimiao/pictures in external storage and uploads
        // it with UploadFileTask; message 101 then carries the uploaded URL. Outdoor map shots are
        // first scaled to a quarter per side, e.g. 1080x1920 becomes 270x480.
        if(runType.equals("outdoor")) // 缩小地图至1/4大小
        {
            Bitmap bmp = Bitmap.createScaledBitmap(runIconMap, runIconMap.getWidth() / 4,
                    runIconMap.getHeight() / 4, true);
            // The full-size bitmap is recycled at once to free memory before compressing.
            runIconMap.recycle();

            runIconMap = bmp;
        }

        // The file name carries the current time, so each upload writes a new file.
        String filePath = Environment.getExternalStorageDirectory() + "/feimiao/pictures/run_base_data_" + com.net.feimiaoquan.redirect.resolverB.util.Util.current_time() + ".jpg";
        com.net.feimiaoquan.redirect.resolverB.util.Util.compressPic(runIconMap, 50, filePath);

        // runIconMap is no longer needed once saved, so it is recycled and cleared.
        runIconMap.recycle();
        runIconMap = null;
        System.gc();

        UploadFileTask uploadFileTask = new UploadFileTask(this, handler);
        uploadFileTask.execute(new String[]{filePath, Util.userid});
    }

    /**
     * 地图截屏
     */
    private void doMapShoot()
    {

        // Fits the camera to the route bounds with 200 px padding and hides the zoom controls and
        // logo, so the shot shows only the route. In upload mode it then waits 100 ms and captures
        // the map for uploadBitmap.
        if(bounds != null)
        {
            LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
            for(int i = 0; i < bounds.length; ++ i)
                newbounds.include(bounds[i]);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), 200));
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // A large negative margin pushes the logo out of view.
            aMap.getUiSettings().setLogoLeftMargin(-10000);
        }

        // The delay gives the camera move time to render before the shot.
        if(isUpload())
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener()
                {
                    /**
                     * 地图截屏后回调
                     */
                    @Override
                    public void onMapScreenShot(Bitmap mapBitmap)
                    {
                        runIconMap = mapBitmap;
                        uploadBitmap();
                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i)
                    {
                    }
                });
            }
        }, 100);
    }

    private void updateMapMask()
    {
        ArrayList<LatLng> rectPoints = new ArrayList<>();
        // Pixels added beyond each screen edge, so the polygon still covers the view while the
        // camera moves.
        int delta = 5000;
        Projection projection = aMap.getProjection();
        // The four screen corners, pushed out by delta, are turned into map coordinates for the
        // polygon.
        rectPoints.add(projection.fromScreenLocation(new Point(-delta, -delta)));
        rectPoints.add(projection.fromScreenLocation(new Point(mMapView.getWidth() + delta, -delta)));
        rectPoints.add(projection.fromScreenLocation(new Point(mMapView.getWidth() + delta, mMapView.getHeight() + delta)));
        rectPoints.add(projection.fromScreenLocation(new Point(-delta, mMapView.getHeight() + delta)));

        // The polygon is created once and afterwards only moved.
        if(rectangle == null)
        {
            // 覆盖整个地图视图的白色遮罩
            PolygonOptions options = new PolygonOptions();
            options.fillColor(Color.WHITE);
            options.addAll(rectPoints);
            options.zIndex(Float.MAX_VALUE);
            rectangle = aMap.addPolygon(options);
        } else rectangle.setPoints(rectPoints);

        // Visible only when mapShow is false.
        rectangle.setVisible(!mapShow);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // While uploading, every click shows the wait toast and does nothing else.
        if (uploadingData) {
            Toast.makeText(this, "正在上传跑步数据，请稍后...",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            switch (v.getId())
            {
                case R.id.back:
                {
                    onBackPressed();
                    break;
                }
                case R.id.do_share: // 点击暂时阻止，避免重复请求
                {
                    // Sharing is refused while a mood or shoe change is pending.
                    if(requestingData)
                        break;

                    // Captures the stats layout first. For outdoor runs, the map shot and the map
                    // view's rect are then handed to mergeBitmap with this screenshot.
                    screenShotBitmap = com.net.feimiaoquan.redirect.resolverB.util.Util.view2Bitmap(viewRoot);

                    if(runType.equals("outdoor"))
                    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener()
                    {
                        public Rect getViewRect(View v) {
                            return new Rect(v.getLeft(), v.getTop(), v.getLeft() + v.getWidth(), v.getTop() + v.getHeight());
                        }

                        @Override
                        public void onMapScreenShot(Bitmap mapBitmap)
                        {
                            String mapOnlyPath = Environment.getExternalStorageDirectory() + "/feimiao/pictures/run_path_data_" + com.net.feimiaoquan.redirect.resolverB.util.Util.current_time() + ".jpg";
                            // getViewRect takes the map view's position within its parent as the
                            // target area.
                            com.net.feimiaoquan.redirect.resolverB.util.Util.mergeBitmap(screenShotBitmap, mapBitmap, getViewRect(mMapView), null);
                            // The map alone is also saved at quality 50 under a run_path_data file
                            // name.
                            com.net.feimiaoquan.redirect.resolverB.util.Util.compressPic(mapBitmap, 50, mapOnlyPath);
                            mapBitmap.recycle();
                            mapBitmap = null;
                            System.gc();
                            // doShare runs from the screenshot callback, so it starts only once
                            // the map image exists.
                            doShare();
                        }

                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int i)
                        {
                        }
                    });
                    else {
                        // Without a map, the stats screenshot itself is saved under the same
                        // file-name pattern.
                        String mapOnlyPath = Environment.getExternalStorageDirectory() + "/feimiao/pictures/run_path_data_" + com.net.feimiaoquan.redirect.resolverB.util.Util.current_time() + ".jpg";

                        com.net.feimiaoquan.redirect.resolverB.util.Util.saveBitMap(screenShotBitmap, mapOnlyPath);

                        doShare();
                    }
                    break;
                }
                case R.id.fell_bad:
                {
                    // Mood buttons work only for the owner and only when no request is pending;
                    // choosing one sends it right away.
                    if(!requestingData && isCurUser)
                        updateFellSelect(0, true);
                    break;
                }
                case R.id.fell_hight:
                {
                    if(!requestingData && isCurUser)
                        updateFellSelect(1, true);
                    break;
                }
                case R.id.fell_ok:
                {
                    if(!requestingData && isCurUser)
                        updateFellSelect(2, true);
                    break;
                }
                case R.id.fell_title://点击更改运动感觉
                {
                    // Tapping the title resends the currently highlighted mood.
                    if(!requestingData && isCurUser)
                    modsmile();
                    break;
                }
                case R.id.focus: // 移动视图镜头
                {
                    // Same camera fit as doMapShoot, plus turning off tilt; it does nothing before
                    // the route bounds are known.
                    if (bounds != null) {
                        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
                        for (int i = 0; i < bounds.length; ++i)
                            newbounds.include(bounds[i]);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), 200));
                        aMap.getUiSettings().setZoomControlsEnabled(false);
                        aMap.getUiSettings().setLogoLeftMargin(-10000);
                        aMap.getUiSettings().setTiltGesturesEnabled(false);//关闭倾斜手势
                    }

                    break;
                }
                case R.id.maptype:
                {
                    nextMapType();
                    break;
                }
                case R.id.run_shoe://设置跑鞋
                {
                    break;
                }

                case R.id.showdistance: // 显示公里数
                {
                    // Flips the marker flag and mirrors it in the button's selected state.
                    updateDistancePoint(!markerShow);
                    v.setSelected(markerShow);
                    break;
                }
                case R.id.showmap: // 显示地图遮罩
                {
                    // Toggles the white mask; updateMapMask applies the visibility.
                    mapShow = !mapShow;
                    updateMapMask();
                    break;
                }
            }
        }
    }

    private int smile;

    <T extends View> T findView(int id) {
        // Unchecked cast: the caller's target type must match the view in the layout, or a
        // ClassCastException follows at the assignment.
        return (T) findViewById(id);
    }

    <T extends View> T findAndBindView(int id) {
        // Found views are queued for click wiring in initListener; missing ones are skipped.
        T t = findView(id);
        if(t != null)
            clickableView.add(t);
        return t;
    }

    /**
     * Opens the share configuration screen with the screenshot, the distance as two decimals (e.g.
     * 5.2 gives 5.20), the pace string, the duration from the last track point and the analyzed
     * data, then closes this screen. It reads the last element of showingPoints, so it needs a
     * non-empty track.
     */
    void doShare() {

        float floatDistance = bundle.getFloat("distance");

        java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");

        String distance = df.format(floatDistance);
        String peisu = bundle.getString("peisu");

        TrackPointBean point = showingPoints.get(showingPoints.size() - 1);

        String duration = DateFormatUtils.timeString((int) (point.getRealTimeDuration() / 1000), true);

        Activity_RunShareConfig_01205.openIt(this, screenShotBitmap, isCurUser, distance, peisu, duration, runId, runAnalyzedData);

        finish();
    }

    /**
     * Highlights the chosen mood image and, when request is true, sends it at once through
     * modsmile.
     */
    void updateFellSelect(int sel, boolean request)
    {
        selectedFellIdx = sel;
        // Only the selected index gets its selected image; the other buttons get their unselected
        // one.
        for(int i = 0; i < fellImgs.length; ++ i)
            fellImgs[i].setImageResource(fellImg(i, sel == i));

        LogDetect.send("01205 updateFellSelect : ", selectedFellIdx + 1);
        if(request)
        modsmile();
    }

    /**
     * Image resource for a mood button in either state; an index outside 0 to 2 gives 0.
     */
    int fellImg(int idx, boolean selected)
    {
        switch (idx)
        {
            case 0: return selected ? R.mipmap.fell_bad_sel : R.mipmap.fell_bad_unsel;
            case 1: return selected ? R.mipmap.fell_hight_sel : R.mipmap.fell_hight_unsel;
            case 2: return selected ? R.mipmap.fell_ok_sel : R.mipmap.fell_ok_unsel;
        }
        return 0;
    }

    // <editor-fold defaultstate="collapsed" desc="后台数据请求">
    protected void onGotTrack(List<TrackPointBean> track)
    {
        // Keeps the track and overwrites the last point's totals with the duration string and the
        // kilometre distance from the extras. The shown totals, the kilometre slots and the share
        // data then all use the figures the caller passed; e.g. 5.235 km gives 5235 m. Processing
        // starts afterwards.
        showingPoints = track;

        if (showingPoints != null && showingPoints.size() > 0)
        {
            TrackPointBean point = showingPoints.get(showingPoints.size() - 1);

            // 用页面传入的时长与距离覆盖最后一个轨迹点
            long duration = DateFormatUtils.stringToSeconds(bundle.getString("duration"));
            point.setRealTimeDuration(duration * 1000);
            float distance = bundle.getFloat("distance") * 1000;
            point.setRealTimeDistance(distance);

        }
        pregressTrackData();
    }

    /**
     * Returns no image name here; a subclass can supply the stored chart image for a non-upload
     * indoor run.
     */
    protected String getRunindoorImage()
    {
        return "";
    }

    protected void loadTrackData()
    {
        // Reads every cached point of this run, keyed by run_tag as text with the clamp settings,
        // over the full range from 0 to Integer.MAX_VALUE.
        List<TrackPointBean> track = getTrackCatchDao().queryTrackBeans("" + run_tag, clampType, clampValue, true, 0, Integer.MAX_VALUE);
        // The signed-in user's pending run records; finding none or more than one only raises a
        // toast, and loading continues either way.
        List<RunningDataBean> runList = getRunningDao().queryRun(Util.userid);

        if(runList == null || runList.size() == 0)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run()
                {

                    baseCommonUtil.showLong("查找不到跑步记录 ： " + Util.userid);
                }
            });
        } else {
            if(runList.size() > 1)
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        baseCommonUtil.showLong("查找到过多跑步记录 ： " + Util.userid);
                    }
                });
            }
            RunningDataBean bean = runList.get(runList.size() - 1);
        }
        // Pending records are cleared before the track is processed, whatever was found.
        getRunningDao().removeUserRun(Util.userid);
        onGotTrack(track);
    }

    /**
     * Milliseconds to hours, minutes and seconds without padding, e.g. 3725000 gives 1, 2 and 5
     * for the format's three slots.
     */
    String hmsTimeFormat(long time) {
        time /= 1000;
        int h, m, s;
        h = (int) (time / 3600);
        m = (int) ((time - h * 3600) / 60);
        s = (int) (time % 60);
        return com.net.feimiaoquan.redirect.resolverA.util.Util.format("{0}:{1}:{2}", h, m, s);
    }

    // 最初坐标信息
    LatLng[] bounds;

    /**
     * The route line and mask polygon are kept so later calls move or remove them instead of
     * adding more.
     */
    Polyline polyline;
    Polygon rectangle;

    private void focusTo(double lat, double lng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
    }

    /**
     * Creates the kilometre markers, numbered from 1, the first time they are shown, and
     * afterwards only toggles their visibility. Hiding before any exist does nothing, and a run
     * under one kilometre has nothing to draw.
     */
    private void updateDistancePoint(boolean draw) {
        markerShow = draw;
        if (keyPointIndex != null && keyPointIndex.length != 0) {
            if (keyPointMarker == null || keyPointMarker.isEmpty()) {
                if (draw) {
                    keyPointMarker = new ArrayList<>();
                    Marker m;
                    TrackPointBean p;
                    for (int i = 0; i < keyPointIndex.length; ++i) {
                        p = showingPoints.get(keyPointIndex[i]);
                        m = addMarkersToMap(aMap,
                                new LatLng(
                                        p.getLocation().getLatitude(),
                                        p.getLocation().getLongitude()),
                                i + 1);
                        keyPointMarker.add(m);
                    }
                }
            } else {
                for (int i = 0; i < keyPointMarker.size(); ++i)
                    keyPointMarker.get(i).setVisible(draw);
            }
        }
    }

    // Java的色彩合成计算
    private int getColorValue(double speaKMPerHour)
    {
        // Maps a speed to a route color: the branch taken blends red toward green with the t that
        // Mathf.getLerpT gives for the speed within the range 0 to 36 km/h.
        double fastestV = 36; // 最大配速-最快速度

        final int red = Color.RED, middle = Color.YELLOW, green = Color.GREEN;

        int argb;

        if(Math.abs(-9) > 0)
        {
            argb = Mathf.lerpColor(red, green, Mathf.getLerpT(speaKMPerHour, 0, fastestV));
        }
        else {
            double deltaValue = fastestV * 0.5f;
            if (speaKMPerHour <= deltaValue)
                argb = Mathf.lerpColor(red, middle, Mathf.getLerpT(speaKMPerHour, 0, deltaValue));
            else argb = Mathf.lerpColor(middle, green, Mathf.getLerpT(speaKMPerHour, 0, deltaValue));
        }
        return argb;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Handler消息回调">
    public void handleMessage(Message msg) {
        // Runs on the main thread and dispatches by message code: 101 image uploaded,
        // NT_running_mess upload reply, FLAG_AFTER_LOAD_DATA scan done, 205010 mood saved, 205011
        // shoe saved, 205009 shoe list, 205003 history, 205101 open the shoe screen. Other codes
        // are ignored.
        int c = msg.what;

        switch (c) {

            case 101: // 图片上传完成
            {
                uploadedImgUrl = (String) msg.obj;
                // The URL must be set before doUpload, which sends it as the last parameter.
                if(isUpload())
                    doUpload();
                break;
            }
            case NT_running_mess: // 解析跑步返回数据
            {
                LogDetect.send("01205, running_mess : ", msg.obj.toString());

                // The reply is JSON whose success field decides the outcome. A missing field
                // becomes an empty string and matches no case, leaving the dialog and the upload
                // flag as they are.
                JSONObject jsonObject = JSONObject.parseObject(msg.obj.toString());
                String success = jsonObject.getString("success");
                success = success == null ? "" : success;

                switch (success) {
                    // 2 means accepted: the server's run_id is kept for later mood and shoe
                    // changes, the reward is shown and history is fetched.
                    case "2": {
                        if(loadingDialog != null)
                            loadingDialog.dismiss();
                        uploadingData = false;

                        runId = jsonObject.getString("run_id");


                        String fly = jsonObject.getString("fly_num");
                        String power = jsonObject.getString("power_num");
                        Toast.makeText(this, "本次奖励 飞币 ：" + fly + "，战力 ：" + power, Toast.LENGTH_LONG).show();

                        handler.removeCallbacks(loadingWindowRunnable);

                        if(isUpload())
                        searchRunInfo();


                        break;
                    }
                    // 3 means the run was rejected as cheating; the upload flag clears but no
                    // history is fetched.
                    case "3": {
                        if(loadingDialog != null)
                            loadingDialog.dismiss();
                        uploadingData = false;
                        handler.removeCallbacks(loadingWindowRunnable);

                        Toast.makeText(this, "检测到作弊行为，不予发放奖励！", Toast.LENGTH_LONG).show();
                        break;
                    }

                }
                break;
            }
            case FLAG_AFTER_LOAD_DATA:// 轨迹数据解析完成
            {
                // Stats need at least one point; with none, only the altitude range and the map or
                // chart steps run.
                if (showingPoints != null && showingPoints.size() > 0) {
                    TrackPointBean point = showingPoints.get(showingPoints.size() - 1);

                    long duration = point.getRealTimeDuration();
                    float distance = point.getRealTimeDistance();

                    runDuration.setText(DateFormatUtils.timeString((int) (duration / 1000), true));


                    TrackPointBean first = showingPoints.get(0);
                     TrackPointBean last = showingPoints.get(showingPoints.size() - 1);

                    if (runType.equals("outdoor")) {
                        addMarkersToMap(aMap, new LatLng(first.getLocation().getLatitude(), first.getLocation().getLongitude()), -1);
                        addMarkersToMap(aMap, new LatLng(last.getLocation().getLatitude(), last.getLocation().getLongitude()), -2);
                    }


                    // 步数
                    int stepCount = bundle.getInt("step_count");
                    steps.setText(stepCount + "");
                    // For walking (sport 1) the large distance field shows steps instead of
                    // kilometres.
                    if(sport_type == 1)
                        runDistance.setText(stepCount + "步");
                    else runDistance.setText(String.format("%.2f KM", distance / 1000));

                    //步频
                    int bupin = Math.round(stepCount / (duration / (float)(1 * 60 * 1000)));

                    LogDetect.send("01205, PK分享页步频计算 ： ", stepCount + "/" + duration);
                    // Step rate is steps per minute, e.g. 3000 steps in 1,200,000 ms is 20 minutes
                    // and gives 150.
                    stepRate.setText(bupin + "");

                    //配速
                    float peisuTime = com.net.feimiaoquan.redirect.resolverB.util.Util.stringToFloat(bundle.getString("peisu"));
                    LogDetect.send("01205, PK分享页配速 ： ", bundle.getString("peisu"));
                    // The pace string holds fractional minutes. For example, 5.5 becomes 05'30". A
                    // fraction of .992 or more rolls over to the next minute.
                    int m = (int) peisuTime;
                    int s = Math.round((peisuTime - m) * 60);
                    if (s == 60) { m++; s = 0; }
                    String timeStr = "";
                    if (m < 10)
                        timeStr += "0";
                    timeStr += m + "'";

                    if (s < 10)
                        timeStr += "0";
                    timeStr += s + "\"";
                    timeStr += "<small>/公里</small>";

                    runPeiSu.setText(Html.fromHtml(timeStr));

                }

                // The climb shown is the highest altitude seen minus the lowest, with two
                // decimals.
                double papo = runAnalyzedData.getPapoMax() - runAnalyzedData.getPapoMin();
                DecimalFormat df = new DecimalFormat("0.00");
                paPo.setText(df.format(papo));

                if(loadingDialog != null)
                    loadingDialog.dismiss();

                // Cancels the delayed loading dialog in case it has not appeared yet.
                handler.removeCallbacks(loadingWindowRunnable);

                if(runType.equals("outdoor"))
                {
                    Object[] objects = (Object[]) msg.obj;
                    List<LatLng> latLngs = (List<LatLng>) objects[0];
                    List<Integer> colors = (List<Integer>) objects[1];
                    bounds = (LatLng[]) objects[2];

                    LogDetect.send("01205", "死机测试 - 轨迹遍历统计后 : " + System.currentTimeMillis());

                    //初始化
                    updateDistancePoint(true);
                    // Kilometre markers are drawn first, then the mask is placed, then the route.
                    updateMapMask();

                    // Any earlier route line is removed so a repeat does not draw it twice.
                    if (polyline != null)
                        polyline.remove();

                    if (latLngs != null && latLngs.size() > 0)
                    {
                        // The route uses the per-point colors as a gradient and sits above other
                        // layers.
                        polyline = aMap.addPolyline(new PolylineOptions()
                                .useGradient(true)
                                .addAll(latLngs)
                                .width(30)
                                .colorValues(colors)
                                .zIndex(Float.MAX_VALUE)
                        );

                        Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(0,0)).title("我跑到这啦").draggable(true));
                        marker.showInfoWindow();
                    }

                    // A map with no width yet cannot be shot, so the pre-draw listener takes over
                    // in that case.
                    if(mMapView.getWidth() > 0)
                        doMapShoot();
                    else waitingViewMauser = true;
                } else if (runType.equals("indoor"))
                {
                    // An indoor upload draws the step-rate chart, waits 100 ms for it to render,
                    // then captures the chart view for upload.
                    if (isUpload())
                    {
                        List<Entry> stepRateData = runAnalyzedData.getStepRateDatas();

                        ChartUtils.initLineChart(stepRateChart);
                        ChartUtils.notifyDataSetChanged_stepRate(stepRateChart, stepRateData);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runIconMap = com.net.feimiaoquan.redirect.resolverB.util.Util.view2Bitmap(chartView);
                                uploadBitmap();
                            }
                        }, 100);
                    }
                    else {
                        // Non-upload indoor runs show a stored image; http values are used as is,
                        // and others get the server path prefix.
                        String url = getRunindoorImage();
                        if(url.startsWith("http"))
                            ImageLoader.getInstance().displayImage(url, stepRateChartImg, options);
                        else ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + url, stepRateChartImg, options);
                    }
                }

                LogDetect.send("01205", "死机测试 - 图表初始化后 : " + System.currentTimeMillis());
                break;
            }

            case 205010: // 修改运动感觉
            {
                requestingData = false;
                fell_title.setText("运动感觉:" + getSmileString(smile));

                // The new mood goes into the result so the caller can update its copy.
                getResultIntent().putExtra("smile", smile);
                break;
            }
            case 205011: // 修改跑鞋
            {
                // Takes the shoe at select_shoe, the one tapped before the request, and passes its
                // photo and name back through the result.
                Bean_MyShoes_01205 shoe = shoes.get(select_shoe);
                shoe_img_str = shoe.getShoe_photo();
                shoe_name_str = shoe.getShone_name();

                getResultIntent().putExtra("run_shoe_img", shoe_img_str);
                getResultIntent().putExtra("run_shoe_name", shoe_name_str);

                if (isCurUser)
                    run_shoe.setText("您选中了 ‘" + shoe_name_str + "'");
                else run_shoe.setText("本次使用跑鞋 ‘" + shoe_name_str + "'");
                requestingData = false;

            }
            break;
            case 205009: // 获取鞋列表
            {
                shoes = (List<Bean_MyShoes_01205>)msg.obj;
                // Exactly one shoe shows the single-shoe panel; zero, several or a null list show
                // the horizontal list instead.
                if(shoes != null && shoes.size() == 1)
                {
                    vpLayout.setVisibility(View.GONE);
                    shoes_title.setVisibility(View.GONE);
                    one_shoe.setVisibility(View.VISIBLE);
                    three_shoes.setVisibility(View.GONE);

                    shoe_name.setText(shoes.get(0).getShone_name());

                    if(shoes.get(0).getShoe_photo() != null && shoes.get(0).getShoe_photo().startsWith("http"))
                        ImageLoader.getInstance().displayImage(shoes.get(0).getShoe_photo(), shoe_img);
                    else ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" +shoes.get(0).getShoe_photo(),shoe_img);

                }
                else {
                    vpLayout.setVisibility(View.VISIBLE);
                    shoes_title.setVisibility(View.VISIBLE);
                    one_shoe.setVisibility(View.GONE);

                    // The adapter is built even for an empty or null list, and gets this flag with
                    // it.
                    isHaveShoes = shoes != null && shoes.size() > 0;
                    adapter = new Adapter_MyShoes_01205(getContext(), shoes, isCurUser,handler,isHaveShoes);
                    if(shoes != null) // 我的跑鞋
                    {
                        // The shoe text reflects the shoe name from the extras or from the last
                        // saved change, worded by ownership.
                        if(shoe_name_str != null && !shoe_name_str.equals(""))
                        {
                            if (isCurUser)
                                run_shoe.setText("您选中了 ‘" + shoe_name_str + "'");
                            else run_shoe.setText("本次使用跑鞋  ‘" + shoe_name_str + "’");
                        }

                        else
                        {
                            if (isCurUser)
                                run_shoe.setText("请选择您的跑鞋");
                            else run_shoe.setText("暂未选择跑鞋");
                        }


                    }

                    LogDetect.send("01205, 加载跑鞋列表完成，已设置的跑鞋 ： ", "" + select_shoe + "    " + shoe_name_str);

                    choose_shoes.setVisibility(View.VISIBLE);

                    // Calls setSelect for each list entry whose name equals the run's shoe name.
                    if(isHaveShoes && shoe_name_str != null && !shoe_name_str.equals("") && adapter != null)
                    {
                        for(int i = 0; i< shoes.size(); i++)
                        {
                            if (shoe_name_str.equals(shoes.get(i).getShone_name()))
                                adapter.setSelect(i);

                        }
                    }
                    id_viewpager.setAdapter(adapter);


                }
                break;
            }

            case 205003: // 历史跑步信息
            {
                LogDetect.send("01205", "runinfosearch:" + msg.obj);

                // Only the first element of the list array is read; the pace, total count,
                // remaining runs and PK state come from it.
                JSONObject jsonobject = JSONObject.parseObject((String)
                        msg.obj);
                if (jsonobject != null)
                {
                    JSONObject jsonObject = jsonobject.getJSONArray("list").getJSONObject(0);

                    int shengyu = jsonObject.getIntValue("shengyu");
                    int state = jsonObject.getIntValue("pk_state");
                    int num = jsonObject.getIntValue("num");

                    String peisu = jsonObject.getString("peisu");
                    String peisuStr = peisu + "<small>/公里</small>";
                    oldPeisu.setText(Html.fromHtml(peisuStr));

                    String oldPeisuTitleHtml = "总的<font color=\"#B84028\"><big>%d次</big></font><br/>平均配速";
                    // The count fills the %d of the title, e.g. 12 gives the same text with 12.
                    String oldPeisuTitleText = String.format(oldPeisuTitleHtml, num);
                    oldPeisuTitle.setText(Html.fromHtml(oldPeisuTitleText));


                    // shengyu 0 means the user can take part, and pk_state picks the panel; a
                    // positive value shows how many runs remain before the challenge.
                    if(shengyu == 0)
                    {
                        switch (state)
                        {

                            // State 0 means too short for PK, with no reward; 1 and 3 mean lost,
                            // with no reward; 2 means won, with a reward text.
                            case 0:
                            {
                                icon_pk.setVisibility(View.GONE);
                                win_lose.setVisibility(View.GONE);
                                award.setVisibility(View.VISIBLE);
                                tv_pk.setVisibility(View.VISIBLE);
                                tv_pk.setText("少于2公里\n不参与PK");
                                tv_pk.setVisibility(View.VISIBLE);
                                award.setText("本次无奖励");
                                award.setBackgroundColor(0xFF6A6A6A);
                                break;
                            }
                            case 1:
                            {
                                icon_pk.setVisibility(View.VISIBLE);
                                win_lose.setVisibility(View.VISIBLE);
                                award.setVisibility(View.VISIBLE);
                                tv_pk.setVisibility(View.GONE);

                                win_lose.setImageResource(R.mipmap.pk_lose);
                                award.setText("本次无奖励");
                                award.setBackgroundColor(0xFF6A6A6A);
                                break;
                            }
                            case 2:
                            {
                                icon_pk.setVisibility(View.VISIBLE);
                                win_lose.setVisibility(View.VISIBLE);
                                award.setVisibility(View.VISIBLE);
                                tv_pk.setVisibility(View.GONE);

                                // The reward text puts reward2 before reward1, each as a number
                                // followed by its unit.
                                String rewardToast = "本次奖励:" +
                                        jsonObject.getString("reward2_number") +
                                        jsonObject.getString("reward2_unit") + " " +
                                        jsonObject.getString("reward1_number") +
                                        jsonObject.getString("reward1_unit");
                                win_lose.setImageResource(R.mipmap.pk_win);
                                award.setText(rewardToast);
                                award.setBackgroundColor(0xFFBB3D26);
                                break;
                            }
                            case 3:
                            {
                                icon_pk.setVisibility(View.VISIBLE);
                                win_lose.setVisibility(View.VISIBLE);
                                award.setVisibility(View.VISIBLE);
                                tv_pk.setVisibility(View.GONE);

                                win_lose.setImageResource(R.mipmap.pk_lose);
                                award.setText("本次无奖励");
                                award.setBackgroundColor(0xFF6A6A6A);
                                break;
                            }

                        }

                    } else
                        {
                            icon_pk.setVisibility(View.GONE);
                            win_lose.setVisibility(View.GONE);
                            award.setVisibility(View.GONE);
                            tv_pk.setVisibility(View.VISIBLE);
                            tv_pk.setText("还差" + shengyu + "次\n可以参加挑战");

                            award.setText("本次无奖励");
                            award.setBackgroundColor(0xFF6A6A6A);
                        }
                }
            }
            break;

            // Opens the shoe screen whenever code 205101 arrives through the handler.
            case 205101:
            {
                Intent intent = new Intent();
                intent.setClass(this, My_shoes196.class);
                startActivity(intent);
            }
            break;
        }
    }
    // </editor-fold>

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="静态传参">
    protected static Bundle putToBundle(Bundle bundle, String static_start_time, String static_end_time, String time, float total_distance, String static_type, String peisu, long times, long trackId, String chooseRunType, String chooseRunValue, AMapLocation location, int sport_type, double col, long guiji_num, int clampType, long clampValue,
                                        RunAnalyzedData analyzedData,
                                        String userid,
                                        String nickName,
                                        String head
                                        ) {

        // Packs the run's figures into the extras this activity reads, creating a Bundle when null
        // is given. The keys must match those read in initUI, initData, onGotTrack, doShare and
        // getParams_2.
        if(bundle == null)
            bundle = new Bundle();

        bundle.putString("start_time", static_start_time);
        bundle.putString("end_time", static_end_time);
        bundle.putString("duration", time);
        // Distance is rounded to whole metres and stored in kilometres, e.g. 5234.6 m becomes
        // 5.235.
        bundle.putFloat("distance", Math.round(total_distance) * 0.001f);
        // Any type other than outdoor gets the indoor label.
        bundle.putString("run_type_title", static_type.equals("outdoor") ? "户外" : "室内");
        bundle.putString("peisu", peisu);
        // The step count is the distance divided by the step length, rounded (the float sum of
        // 160 steps of 0.7 m is a hair under 112 m).
        bundle.putInt("step_count", Math.round(total_distance / Util.step_delta));
        // Average speed in km/h, with times in milliseconds; e.g. 5000 m over 1,800,000 ms is 5 km
        // in 0.5 h, which gives 10.
        bundle.putFloat("speed", (total_distance / 1000) / (times / 1000f / 60f / 60f));
        bundle.putLong("trackid", trackId);
        bundle.putString("run_choose", chooseRunType);
        bundle.putString("choose_value", chooseRunValue);
        bundle.putInt("sport_type", sport_type);

        // City and district are joined, or left empty when there is no location.
        bundle.putString("address", location == null ? "" : location.getCity() + location.getDistrict());

        bundle.putDouble("col", col);
        bundle.putLong("run_tag", guiji_num);
        bundle.putInt("clamp_type", clampType);
        bundle.putLong("clamp_value", clampValue);
        bundle.putString("run_type", static_type);



        bundle.putParcelable("analyzed_data", analyzedData);
        bundle.putString("user_id", userid);
        bundle.putString("nick_name", nickName);
        bundle.putString("head_pic", head);
        return bundle;
    }

    /**
     * Starts this activity with the extras from putToBundle.
     */
    public static void openActivity(Context context, String static_start_time, String static_end_time, String time, float total_distance, String static_type, String peisu, long times, long trackId, String chooseRunType, String chooseRunValue, AMapLocation location, int sport_type, double col, long guiji_num, int clampType, long clampValue,
                                    RunAnalyzedData analyzedData,
                                    String userid,
                                    String nickName,
                                    String head
    ) {

        Bundle bundle = new Bundle();
        putToBundle(bundle,static_start_time,static_end_time,time,total_distance,static_type,peisu,times,trackId,chooseRunType,chooseRunValue,location,sport_type,col,guiji_num,clampType,clampValue
        ,
        analyzedData,
        userid,
        nickName,
        head
        );

        Intent intent = new Intent(context, Activity_AfterRun_Share_01205.class)
                .putExtras(bundle);
        context.startActivity(intent);
    }
    // </editor-fold>

    private String[] getParams_2()
    {
        // Builds the 17 values of the running_mess upload in the order the server expects; every
        // value is text, with numbers turned into strings.
        String[] params = new String[17];
        params[0] = Util.userid;
        params[1] = bundle.getString("start_time");
        params[2] = bundle.getString("end_time");
        params[3] = bundle.getString("duration");
        params[4] = bundle.getFloat("distance") + "";
        params[5] = bundle.getString("run_type_title");
        params[6] = bundle.getString("peisu");
        params[7] = bundle.getInt("step_count") + "";
        params[8] = bundle.getFloat("speed")+"";
        params[9] = trackId + "";

        // A fixed character is appended to the run choice.
        params[10] = bundle.getString("run_choose") + "跑";
        params[11] = bundle.getString("choose_value");
        params[12] = bundle.getInt("sport_type") + "";
        params[13] = bundle.getString("address");
        // The weather falls back to a fixed label when no weather data is loaded.
        params[14] = Util.weatherDataBean == null ? "晴" : Util.weatherDataBean.getWeather();
        params[15] = bundle.getDouble("col") + "";
        params[16] = uploadedImgUrl;

        return params;
    }

}
