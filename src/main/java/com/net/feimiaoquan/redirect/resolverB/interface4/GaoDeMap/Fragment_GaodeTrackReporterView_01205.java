/*
 * Records an outdoor run on an AMap map view. Location fixes from the map's my-location listener
 * go through addPoint, which filters them and extends a red polyline, and each accepted fix is
 * stored in TrackCatchDao so uploadRunData can send it later. When onSignalLevelChange reports a
 * level below MIN_GPS_LEVEL, a step-counter service takes over, and each step adds Util.step_delta
 * to totalDistance. savedStepCount tells addPoint that this distance has already been counted.
 * isRunning gates both sources: startRun and continueRun set it, and pauseRun and stopRun clear
 * it.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.TrackCatchDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface2.GaodeTrackServiceManager;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_Running_01205;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;
import com.net.feimiaoquan.redirect.resolverB.interface4.StepServiceSwitcher;
import com.net.feimiaoquan.redirect.resolverB.interface4.UpdateUiCallBack;

import java.util.ArrayList;
import java.util.List;

public class Fragment_GaodeTrackReporterView_01205 extends Running_Fragment_abs_01205 {
    private static final String TAG = "GaodeTrackReporterView";
    /**
     * When true, the real location listener is not registered, the signal filter in listener
     * accepts every fix, and a Handler loop feeds fake fixes every delayMillis.
     */
    public static boolean IS_DEBUG_MODE = false;
    // 最小的gps信号级别
    public static final int MIN_GPS_LEVEL = 2;
    // 要求的定位间隔时间。单位ms
    public static final int LOCATE_INTERVAL = 2500;
    /**
     * Used only by createNotification on API 26 and above, to register a low-importance channel
     * before building the notification.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    // 速度限制 单位 m/s
    public static float SPEED_LIMIT = 7f;

    // 依次切换的地图类型
    private static final int[] MAP_TYPE = new int[]{1, 2, 3,4,5};

    /**
     * Passed to GaodeTrackServiceManager.getInstance on upload; it stays empty unless newInstance
     * set it.
     */
    private String terminalName = "";
    private TrackCatchDao dataBase = null;
    /**
     * True between startStepCountor and stopStepCountor, and the step callback ignores steps while
     * it is false.
     */
    private boolean isStepCountorRunning = false;
    private boolean isUsingGPSLocation = false;
    // 跑步类型
    private int sport_type = -1;
    /**
     * Steps counted since the last accepted point. In addPoint, a value above zero means the
     * distance was already added step by step, so the GPS segment is skipped; addPoint then resets
     * it to 0.
     */
    private int savedStepCount = 0;
    private boolean isRunning = false;
    private Activity_Running_01205 runningActivity;
    private StepServiceSwitcher stepServiceSwitcher;
    private TextureMapView mapView;
    private TextView gpsLevelDotText;
    private TextView recordStateText;
    private TextView gpsTipView;
    /**
     * Key under which points are inserted, queried and marked uploaded in TrackCatchDao; it is
     * passed as a string.
     */
    private long trackId;
    /**
     * The first accepted fix has nothing to compare against, so addPoint only starts the speed
     * timer for it.
     */
    private boolean firstPoint = true;
    private long lastTime;// 上次的定位时间


    /**
     * Sets the fields directly rather than through arguments, so the values are not restored if
     * the system recreates the fragment.
     */
    public static Fragment_GaodeTrackReporterView_01205 newInstance(String terminalName, int sport_type) {
        Fragment_GaodeTrackReporterView_01205 frag = new Fragment_GaodeTrackReporterView_01205();
        frag.terminalName = terminalName;
        frag.sport_type = sport_type;
        return frag;
    }

    AMap.OnMyLocationChangeListener listener = new AMap.OnMyLocationChangeListener() {
        private int oldSignalLevelValue = 4;

        @Override
        public void onMyLocationChange(Location location) {

            // 室外跑步如果gps信号太弱则不记录点。
            boolean userfule = IS_DEBUG_MODE ? true : points.isEmpty() || oldSignalLevelValue >= MIN_GPS_LEVEL;
            LogDetect.send("01205, 测试轨迹 ： " , userfule + "  userfule/oldSignalLevelValue  " + oldSignalLevelValue + "      " + location.toString());
            // The level is saved only after the check, so each fix is judged by the signal level
            // that held when the previous fix arrived. While points is empty, a fix passes at any
            // level.
            oldSignalLevelValue = signalLevelValue;
            // Only fixes that addPoint accepts are written to the database, so a rejected speed
            // jump is never uploaded.
            if (userfule && isRunning) {
                if (addPoint(location)) {
                    addPointToUnupload(location);
                }
            }
        }
    };

    /**
     * Fed by StepServiceSwitcher; it ignores stepNum and counts one step per call.
     */
    private UpdateUiCallBack stepCallbacl = new UpdateUiCallBack() {
        @Override
        public void updateUi(int stepNum) { // 充当 在线跑步的计步传感器来使用。
            if (!isRunning || !isStepCountorRunning) return;
            // Distance grows by a fixed stride per step, for example 100 calls add 100 ×
            // Util.step_delta metres.
            totalDistance += Util.step_delta;
            savedStepCount++;
            LogDetect.send("01205", "计步器跳动：" + savedStepCount + "  跑步距离 ： " + totalDistance);
        }
    };

    public Fragment_GaodeTrackReporterView_01205() {
    }

    View mBaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send("01205,调试环境测试 IS_DEBUG_MODE ： ", IS_DEBUG_MODE);
        // Map view, mask and location style are set up before the view is returned; every later
        // map call goes through mapView.
        mBaseView = inflater.inflate(R.layout.fragment_amap_01205, null);
        mapView = (TextureMapView) mBaseView.findViewById(R.id.map);
        // The mask corners are screen positions projected into map coordinates, so they must be
        // recomputed whenever the camera pans or zooms.
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                updateMapMask();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (points!=null) points.size();
            }
        });
        // Runs before layout, when mapView width and height may still be 0, so the corners come
        // from the padding alone until a camera change recomputes them.
        updateMapMask();

        gpsLevelDotText = (TextView) mBaseView.findViewById(R.id.gpsDots);
        recordStateText = (TextView) mBaseView.findViewById(R.id.recordStateText);
        gpsTipView = (TextView) mBaseView.findViewById(R.id.gpsTipView);
        View tv = mBaseView.findViewById(R.id.focus);
        tv.setOnClickListener(new View.OnClickListener() {
            boolean lock = true;
            @Override
            public void onClick(View view) {
                // Each click flips lock: the first click switches from type 2, set in
                // onCreateView, to type 6, and the next click switches back to 2.
                lock = lock ^ true;
                int curType = lock ? 2 : 6;
                setMyLocationStyle(curType);
            }
        });

        View mapType = mBaseView.findViewById(R.id.maptype);
        mapType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextMapType();
            }
        });
        View showmap = mBaseView.findViewById(R.id.showmap);
        showmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles whether the white mask polygon hides the map.
                mapShow = !mapShow;
                updateMapMask();
            }
        });

        if(IS_DEBUG_MODE){
            // 测试代码，调试蓝点移动。调试环境才有。
            View move_step = mBaseView.findViewById(R.id.move_step);
            move_step.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // 和测试 一起 由测试线程来，把这个移动蓝点。
                }
            });
            move_step.setVisibility(View.VISIBLE);
        }

        // Forwards fragment creation to the map view; onPause, onResume, onDestroy and
        // onSaveInstanceState below forward the other lifecycle calls.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        setMyLocationStyle(2);
        mapView.getMap().setMyLocationEnabled(true);// 可触发定位并显示当前位置
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(18));
        //隐藏缩放按钮
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        //禁用倾斜手势
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
        mapView.getMap().setMinZoomLevel(7);

        // In debug mode real fixes are not wired in, so only the test runnable calls listener.
        if (!IS_DEBUG_MODE) {
            mapView.getMap().setOnMyLocationChangeListener(listener);
        }

        return mBaseView;
    }

    /**
     * Builds a new MyLocationStyle on each call, keeping the LOCATE_INTERVAL refresh and the
     * translucent radius fill and changing only the type passed in.
     */
    private void setMyLocationStyle(int type){
        com.amap.api.maps.model.MyLocationStyle myLocationStyle;
        myLocationStyle = new com.amap.api.maps.model.MyLocationStyle();
        myLocationStyle.interval(LOCATE_INTERVAL);
        int color = Color.parseColor("#8000E4FF");
        myLocationStyle.radiusFillColor(color);
        myLocationStyle.myLocationType(type);
        mapView.getMap().setMyLocationStyle(myLocationStyle);
    }


    /**
     * Caches the host activity after the first call; the cast fails if the fragment is hosted by
     * any other activity class.
     */
    public Activity_Running_01205 getRunningActivity(){
        if(runningActivity==null){
            runningActivity = (Activity_Running_01205) getActivity();
        }
        return runningActivity;
    }

    /**
     * Creates the DAO on first use. It throws if no activity is attached, so addPointToUnupload,
     * uploadRunData and onDataRecovery need an attached fragment.
     */
    private TrackCatchDao getDB() {
        if(dataBase == null && getActivity() != null){
            dataBase = new TrackCatchDao(getActivity());
        }
        if(dataBase == null) throw new RuntimeException("数据库创建失败！");
        return dataBase;
    }

    /**
     * Created on the first startStepCountor call and bound to stepCallbacl, so steps reach the
     * callback defined above.
     */
    private StepServiceSwitcher getStepSwitcher() {
        if(stepServiceSwitcher == null){
            stepServiceSwitcher = new StepServiceSwitcher(getContext(), stepCallbacl);
        }
        return stepServiceSwitcher;
    }


    /**
     * Accepted points in arrival order. showLine draws them, the debug runnable offsets from the
     * last one, onDataRecovery refills them, and the last element is the reference for the next
     * distance.
     */
    List<LatLng> points = new ArrayList<>();
    /**
     * Metres run. It is the sum of the GPS segments between accepted points plus Util.step_delta
     * per counted step, and the owner can read or overwrite it.
     */
    float totalDistance = 0;
    Polyline line = null;

    /**
     * Holds the last fix rejected for speed, so the next fix's speed is measured from that
     * rejected position rather than from the track's end; it is cleared once a fix passes.
     */
    private LatLng speedDetecteTemp = null;

    /**
     * Returns true only when the fix was appended to points and the line redrawn; the caller
     * stores the fix only in that case.
     */
    private boolean addPoint(Location ll) {
        // Rejects fixes within 0.001 degrees of both zero latitude and zero longitude.
        if (Math.abs(ll.getLongitude()) <= 0.001 && Math.abs(ll.getLatitude()) <= 0.001) {
            LogDetect.send("01205, 坐标点距离经纬零度太近了！", "");
            return false;
        }
        if (firstPoint) {
            lastTime = System.currentTimeMillis();
            firstPoint = false;
        } else {
            // With no steps since the last point, GPS alone supplies distance, so the jump is
            // checked for plausibility first.
            if(savedStepCount<=0){
                LatLng ll1 = points.get(points.size() - 1);
                LatLng detLLEnd = speedDetecteTemp == null ? ll1 : speedDetecteTemp;
                LatLng cur = new LatLng(ll.getLatitude(),ll.getLongitude());
                float newDistance = AMapUtils.calculateLineDistance(cur, detLLEnd);
                // 速度监测逻辑
                long curTime = System.currentTimeMillis();
                // Whole seconds are used: 40 m reported 5300 ms after the last check gives
                // deltaTime 5 and speed 8 m/s, which is at least SPEED_LIMIT, so the fix is
                // rejected. 20 m in the same time gives 4 m/s, which is accepted.
                long deltaTime = (curTime - lastTime) / 1000;// 上次检测过后 共计多少秒钟？
                // When fixes arrive less than a second apart, deltaTime is 0 and the distance
                // itself is treated as the speed, so any jump of 7 m or more is rejected.
                double speed = deltaTime == 0 ? newDistance : newDistance/deltaTime;
                LogDetect.send("01205, 速度检测 ：(del/dis/sp/cur/last) ", detLLEnd +  " | " + deltaTime + " / " + newDistance + " / " + speed + "[" + cur.latitude + "," + cur.longitude + "]["+detLLEnd.latitude + "," + detLLEnd.longitude + "]");
                // Updated even when the fix is rejected, so the next interval is timed from this
                // fix.
                lastTime = curTime;
                if(speed >= SPEED_LIMIT){
                    speedDetecteTemp = cur;
                    return false;
                }
                speedDetecteTemp = null;
                // The distance added runs to the last accepted point ll1, not to the speed
                // reference, so a fix after a rejected jump adds only its own segment from the
                // track's end.
                float newDistance1 = AMapUtils.calculateLineDistance(new LatLng(ll.getLatitude(), ll.getLongitude()), ll1);
                totalDistance = totalDistance + newDistance1;
            }else{
                lastTime = System.currentTimeMillis();
                speedDetecteTemp = null;
            }
            savedStepCount = 0;
        }
        // Appended on both branches and for the first fix, so every accepted fix is drawn.
        points.add(new LatLng(ll.getLatitude(), ll.getLongitude()));

        showLine(points);
        return true;
    }

    /**
     * Stores the fix with the running total and the activity's elapsed run time, and counts it
     * toward what getUnuploadedDtaCount reports.
     */
    private void addPointToUnupload(Location location) {
            getDB().insertPoint(location, totalDistance, getRunningActivity().getRunTimeMS(), 0, trackId + "");
            unuploadCount++;
    }

    /**
     * Creates the polyline on the first non-empty call and afterwards only replaces its points, so
     * one line object carries the whole track.
     */
    private void showLine(List<LatLng> points) {
        if (points.size() == 0) return;
        mapView.getMap().setMapTextZIndex(2);
        if (line == null) {
            line = mapView.getMap().addPolyline(new PolylineOptions()
                    .addAll(points)
                    .width(30)
                    .color(Color.parseColor("#FF3030")).zIndex(Float.MAX_VALUE));
        } else {
            line.setPoints(points);
        }
    }

    private void startUsingGPS() {
        isUsingGPSLocation = true;
    }

    /**
     * Does nothing if the counter is already on; otherwise it resets savedStepCount so steps from
     * an earlier session cannot affect the next addPoint.
     */
    private void startStepCountor() {
        if (isStepCountorRunning) return;
        getStepSwitcher().turnOn();
        savedStepCount = 0;
        isStepCountorRunning = true;
    }

    /**
     * Safe to call repeatedly; it turns off the service only when the flag says it is on.
     */
    private void stopStepCountor() {
        if (!isStepCountorRunning) return;
        getStepSwitcher().turnOff();
        isStepCountorRunning = false;
    }

    @Override
    public void setTrackID(long trackID) {
        this.trackId = trackID;
    }


    @Override
    public long getTrackID() {
        return trackId;
    }

    @Override
    public String getTerminalName() {
        return terminalName;
    }

    // 未上传数据总量
    int unuploadCount = 0;


    /**
     * Reads up to count stored points selected by clampType and value, uploads them, and reports
     * through onUploadFinish the track id to use for the next batch.
     */
    @Override
    public void uploadRunData(int clampType, long value, int count , long gaodeTrid, Running_Fragment_abs_01205.IOnUploadFinish onUploadFinish) {
        // 上传数据到埋点
        List<TrackPointBean> points = getDB().queryTrackBeans(trackId + "",clampType,value,true, 0, count);
        // With nothing left to send, the counter is zeroed and the caller's id is returned
        // unchanged as a success.
        if(points == null || points.size() == 0){
            unuploadCount = 0;
            onUploadFinish.onSuccess(gaodeTrid); // 上传结束了。没有任何可以上传的数据了。共计上传的连续轨迹ID
            return;
        }

        GaodeTrackServiceManager.IOnLongTypeId onUpload = new GaodeTrackServiceManager.IOnLongTypeId() {
            @Override public void OnLongId(long tid) {
                // Marks as uploaded the id range from the first to the last bean returned, then
                // reports the id the upload returned.
                getDB().updateUploaded(trackId + "", points.get(0).getId(), points.get(points.size() - 1).getId());
                // Subtracts the requested count, bounded by Mathf.clamp with the limits 0 and
                // Integer.MAX_VALUE.
                unuploadCount = Mathf.clamp(0, Integer.MAX_VALUE, unuploadCount - count);
                onUploadFinish.onSuccess(tid);
            }
            @Override public void onFailed(int errCode, String errMsg) {
                onUploadFinish.onFailed(errCode, errMsg);
            }
        };
        LogDetect.send("01205",  " 室外跑步 上传轨迹 userid " + terminalName);
        // A positive id selects the uploadTrackPoints overload that takes that id; otherwise the
        // overload without an id is used, and the id it returns reaches the caller through
        // OnLongId.
        if(gaodeTrid > 0){
            GaodeTrackServiceManager.getInstance(getActivity(), terminalName).uploadTrackPoints(gaodeTrid, points, onUpload);
        }else{
            GaodeTrackServiceManager.getInstance(getActivity(), terminalName).uploadTrackPoints(points, onUpload);
        }
    }

    // 未上传本地存储数据数量;
    @Override
    public int getUnuploadedDtaCount () {
        return unuploadCount;
    }


    @Override
    public AMapLocation getCurrentLocation() {
        // Returns an empty AMapLocation rather than null when the map or its fix is not available.
        if (mapView == null || mapView.getMap() == null) return new AMapLocation("");
        Location l = mapView.getMap().getMyLocation();
        if (l == null) return new AMapLocation("");
        if (l instanceof AMapLocation) return (AMapLocation) l;
        // Copies the address and status fields into a new AMapLocation so callers always receive
        // the AMapLocation type.
        if (l instanceof Inner_3dMap_location) {
            Inner_3dMap_location mapLocation = (Inner_3dMap_location) l;
            AMapLocation resum = new AMapLocation(l);
            resum.setAdCode(mapLocation.getAdCode());
            resum.setAddress(mapLocation.getAddress());
            resum.setAoiName(mapLocation.getAoiName());
            resum.setBuildingId(mapLocation.getBuildingId());
            resum.setCity(mapLocation.getCity());
            resum.setCityCode(mapLocation.getCityCode());
            resum.setCountry(mapLocation.getCountry());
            resum.setDistrict(mapLocation.getDistrict());
            resum.setErrorCode(mapLocation.getErrorCode());
            resum.setErrorInfo(mapLocation.getErrorInfo());
            resum.setFloor(mapLocation.getFloor());
            resum.setGpsAccuracyStatus(mapLocation.getGpsAccuracyStatus());
            resum.setProvince(mapLocation.getProvince());
            resum.setStreet(mapLocation.getStreet());
            return resum;
        }
        // Any other Location subclass is rejected with an exception.
        throw new IllegalArgumentException("未知的Location类型， " + l.getClass().getName());
    }

    @Override
    public void stopRun() {
        isRunning = false;
        stopStepCountor();
        stopUsingGPS();
        stopTestHandler();
    }

    private void stopUsingGPS() {
        isUsingGPSLocation = false;
    }

    @Override
    public String getRunType() {
        return "outdoor";
    }

    @Override
    public void startRun() { // 对外部暴露的统一接口来的。
        // The source is chosen from the current level: at MIN_GPS_LEVEL or above, fixes alone are
        // used; below it, the step counter starts.
        isRunning = true;
        LogDetect.send("TAG_01205", "当前GPS信号：" + signalLevelValue);
        if (signalLevelValue >= MIN_GPS_LEVEL) {
            startUsingGPS();
        } else {
            LogDetect.send("01205", "startRun() GPS信号弱，开启计步器！");
            startStepCountor();
        }
        updateGPSState();
        startTestHandler();
    }

    @Override
    public void pauseRun() {
        isRunning = false;
        stopStepCountor();
        stopUsingGPS();
        stopTestHandler();
    }

    @Override
    public void continueRun() {
        // Same source choice as startRun, but the state text is not refreshed here.
        startTestHandler();
        isRunning = true;
        LogDetect.send("TAG_01205", "当前GPS信号：" + signalLevelValue);
        if (signalLevelValue >= MIN_GPS_LEVEL) {
            startUsingGPS();
        } else {
            LogDetect.send("01205", "continueRun() GPS信号弱，开启计步器！");
            startStepCountor();
        }
    }

    @Override
    public float getTotalDistance() {
        return totalDistance;
    }

    @Override
    public void setTotalDistance(float distance) {
        this.totalDistance = distance;
    }

    /**
     * Derived from distance, not from counted steps. For example, if Util.step_delta were 0.7, a
     * total of 700 m would report 1000 steps.
     */
    @Override
    public int getStepCount() {
        return Math.round(getTotalDistance() / Util.step_delta);
    }

    @TargetApi(16)
    private Notification createNotification() {
        Notification notification = null;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //进行8.0的适配
            NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service", NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(getActivity().getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getActivity().getApplicationContext());
        }
        // The content intent reopens the host activity's class; SINGLE_TOP with CLEAR_TOP reuses
        // an existing top instance instead of stacking a new one.
        Intent nfIntent = new Intent(getActivity(), getActivity().getClass());
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(getActivity(), 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");
        notification = builder.build();
        return notification;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Turns off the step service before the map view is destroyed, so no steps arrive after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopStepCountor();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Bound to the thread that creates the fragment, so the test runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private long delayMillis = 3000;
    /**
     * Each test tick moves 0.0001 degrees north and 0.0001 degrees east of the last point.
     */
    private double llDelta = 0.0001;
    // 调试模式下模拟定位点移动
    private Runnable runnable
            = new Runnable() {

        // Builds a fake fix from the last track point, or from the map's fix when the track is
        // empty, and passes it through the same listener as real fixes.
        @Override
        public void run() {
            Location location  = mapView.getMap().getMyLocation();
            Location loc = new Location(location);
            if(points!= null && points.size()!=0) {
                LatLng ll = points.get(points.size()-1);
                loc.setLatitude(ll.latitude + llDelta); loc.setLongitude(ll.longitude + llDelta);
            }else{
                loc.setLatitude(location.getLatitude() + llDelta);
                loc.setLongitude(location.getLongitude() + llDelta);
            }
            listener.onMyLocationChange(loc);
            LogDetect.send("01205, ", "测试移动 ： [" + loc.getLatitude()  + "," + loc.getLongitude() + "] | 【" + (points==null)+","+points.size() +"】");

            // Reschedules itself until stopTestHandler removes the callback.
            handler.postDelayed(this , delayMillis);
        }
    };


    private boolean isTestHandlerRunning = false;

    /**
     * The flag prevents posting the runnable twice, which would double the tick rate.
     */
    private void startTestHandler() {
        if(IS_DEBUG_MODE && !isTestHandlerRunning){
            handler.postDelayed(runnable , delayMillis);
            isTestHandlerRunning = true;
        }
    }
    private void stopTestHandler(){
        if(IS_DEBUG_MODE){
            handler.removeCallbacks(runnable);
            isTestHandlerRunning = false;
        }
    }

    @Override
    public void onNetworkStateChanged(boolean state) {

    }

    /**
     * Starts at 4, above MIN_GPS_LEVEL, so a startRun before any report chooses GPS.
     */
    private int signalLevelValue = 4;

    /**
     * Stores the new level at once; the switching work is posted to the UI thread because it
     * touches views and the step service.
     */
    @Override
    public void onSignalLevelChange(int newLevel) {
        if (newLevel == signalLevelValue)
            return;
        final int oldLevel = this.signalLevelValue;
        this.signalLevelValue = newLevel;
        // 切换定位和计步器
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean oldDeviceGPS = oldLevel >= MIN_GPS_LEVEL;
                boolean newDeviceGPS = newLevel >= MIN_GPS_LEVEL;
                updateGPSState();
                // Only a change that crosses MIN_GPS_LEVEL switches the source, and only while
                // running; other changes just refresh the indicator.
                if (oldDeviceGPS == newDeviceGPS) return;
                if (!isRunning) return;
                if (newDeviceGPS) {
                    // Re-reads the field because another report may have lowered the level before
                    // this runnable ran.
                    if (signalLevelValue >= MIN_GPS_LEVEL) {
                        // startRun re-enters GPS mode and refreshes the state text, then the step
                        // counter is turned off.
                        startRun();
                        stopStepCountor();
                    }
                    LogDetect.send("01205", "GPS信号变为正常，使用定位");
                } else {
                    stopUsingGPS();
                    startStepCountor();
                    LogDetect.send("01205", "GPS信号变为弱，开启计步器");
                }
            }
        });
    }

    /**
     * Green dot and GPS text at MIN_GPS_LEVEL or above; grey dot, orange-red sensor text and a
     * visible tip below it. Each view is null-checked in case the view has not been created.
     */
    private void updateGPSState() {
        int dotColor = Color.GREEN;
        int stateColor = Color.BLACK;
        String stateText = "";
        if (signalLevelValue >= MIN_GPS_LEVEL) {
            stateText = isRunning ? "GPS记录中" : "正在定位";
            dotColor = Color.GREEN;
            stateColor = Color.BLACK;
            if (gpsTipView != null) {
                gpsTipView.setVisibility(View.GONE);
            }
        } else {
            stateText = isRunning ? "传感器记录中" : "传感器就绪";
            dotColor = Color.parseColor("#808080");
            stateColor = Color.parseColor("#ff4000");
            if (gpsTipView != null) {
                gpsTipView.setVisibility(View.VISIBLE);
            }
        }
        if (gpsLevelDotText != null) {
            gpsLevelDotText.setTextColor(dotColor);
        }
        if (recordStateText != null) {
            recordStateText.setText(stateText);
            recordStateText.setTextColor(stateColor);
        }
    }


    /**
     * Keys other than the two handled ones are ignored.
     */
    @Override
    public void onSpecificAction(String key, Object value) {
        switch (key){
            case "map_type":
                nextMapType();
                break;
            case "KEY_HIDE_PATH":
                // value must be a Boolean here, and true hides the map behind the mask.
                boolean hidePathLine = (boolean) value; // 是否隐藏地图
                mapShow = !hidePathLine;
                updateMapMask();
                break;
            default:
        }
    }

    /**
     * Rebuilds the drawn track from every stored point of trackId and replays each point's
     * distance, duration and location to the activity.
     */
    @Override
    public void onDataRecovery() {
        // Asks for points with clampType 3, value 0, no start offset and count Integer.MAX_VALUE.
        List<TrackPointBean> trackPoints = getDB().queryTrackBeans(trackId + "", 3, 0, true, 0, Integer.MAX_VALUE);
        if (trackPoints != null && trackPoints.size() > 0) {
            int iMax = trackPoints.size();
            for (int i = 0; i < iMax; i++) {
                TrackPointBean bean = trackPoints.get(i);
                points.add(new LatLng(bean.getLocation().getLatitude(), bean.getLocation().getLongitude()));
                getRunningActivity().onOperatePointData(bean.getRealTimeDistance(), bean.getRealTimeDuration(), bean.getLocation());
            }
            showLine(points);
        }
    }

    // 当前的地图类型
    private int showingMapTypeIdx = 0;
    /**
     * When false, updateMapMask shows the white polygon over the map.
     */
    private boolean mapShow = true;

    /**
     * Moves to the next entry and wraps: starting from index 0, the first call selects
     * MAP_TYPE[1], and after index 4 it returns to MAP_TYPE[0].
     */
    private void nextMapType() {
        if(MAP_TYPE == null || MAP_TYPE.length == 0) return;
        ++showingMapTypeIdx;
        if(showingMapTypeIdx>= MAP_TYPE.length){
            showingMapTypeIdx = 0;
        }
        mapView.getMap().setMapType(MAP_TYPE[showingMapTypeIdx]);
    }

    /**
     * Created by the first updateMapMask call and then reused through setPoints.
     */
    Polygon rectangle;

    // 用覆盖整个屏幕的白色多边形遮住地图
    private void updateMapMask(){
        // Projects the view's corners, padded outward, into map coordinates and fills that shape
        // with white at the highest z-index.
        ArrayList<LatLng> rectPoints = new ArrayList<>();
        // Padding in screen pixels, so the polygon still covers the edges while the camera moves.
        int delta = 5000;
        Projection projection = mapView.getMap().getProjection();
        rectPoints.add( projection.fromScreenLocation(new Point(-delta, -delta)));
        rectPoints.add( projection.fromScreenLocation(new Point(mapView.getWidth() + delta, -delta)));
        rectPoints.add( projection.fromScreenLocation(new Point(mapView.getWidth() + delta, mapView.getHeight() + delta)));
        rectPoints.add( projection.fromScreenLocation(new Point( -delta, mapView.getHeight() + delta)));
        if(rectangle == null){
            PolygonOptions options = new PolygonOptions();
            options.fillColor(Color.WHITE);
            options.addAll(rectPoints);
            options.zIndex(Float.MAX_VALUE);
            rectangle = mapView.getMap().addPolygon(options);
        }else {
            rectangle.setPoints(rectPoints);
        }
        // The polygon always exists after the first call; only its visibility follows mapShow.
        rectangle.setVisible(!mapShow);
    }



}
