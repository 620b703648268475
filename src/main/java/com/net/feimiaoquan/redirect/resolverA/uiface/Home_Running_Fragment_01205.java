/*
 * Drives the home exercise screen: current weather, the user's totals for the chosen sport (walk,
 * run or bike), a background image, and buttons to start a session, sign in or open the shop.
 * Setup checks permissions first; when they are all on, location starts, each fix is sent to the
 * server and triggers a weather request, otherwise a settings dialog is offered and work resumes
 * in onActivityResult. Server calls run on worker threads and return through the Handler to
 * handleMessage, which dispatches by message code. The sport choice is held by three
 * SelectableBean view pairs, and loadingData blocks switching until the totals reply arrives.
 * Weather and location are shared through static Util fields and SharedPreferences.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.RunningDataBean;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.RunningDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.GaodeWeatherModel;
import com.net.feimiaoquan.mvp.model.entity.WeatherDataBean;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;
import com.net.feimiaoquan.mvp.view.shop.HzShopActivity_01196;
import com.net.feimiaoquan.mvp.view.signin.Activity_SignIn_01165;
import com.net.feimiaoquan.redirect.ResolverD.interface2.GaodeTrackServiceManager;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverA.util.GaodeLocator;
import com.net.feimiaoquan.redirect.resolverB.interface2.PermissionAndServiceManager_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_PermissionSettings_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Lifecycle order matters: initUI must bind the views before initListener and initData use them,
 * and onCreate schedules a check for an unfinished run 500 ms later that may jump straight to the
 * running screen.
 */
public class Home_Running_Fragment_01205 extends BaseFragment implements View.OnClickListener {

    public static final boolean IS_DEBUG_MODE = false;

    /**
     * Request code for a GPS settings result; 20502 fits in a short and is widened when compared
     * with the int requestCode in onActivityResult.
     */
    private static final short RES_CODE_GPS_SETTNG = 205_02;
    /**
     * Request code passed to the permission settings screen; its result re-checks GPS and reads
     * the "all_premission" extra.
     */
    private static final int RES_CODE_PREMISSION = 205_03;
    private View mBaseView;
    /**
     * Assigned in the permission branch of onActivityResult from the application context; both
     * result branches read it.
     */
    LocationManager manager;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_running;
    }

    @Override
    protected void initUI(View view) {
        // Must be set before initView, because findView searches inside this view.
        mBaseView = view;
        homeActivity = (HomeActivity01206) getActivity();
        initView();
        WeatherIconManager.init(getActivity());
    }

    @Override
    protected void initData() {
        boolean allOpen = PermissionAndServiceManager_01205.isAllPermissionOpend(getContext(), //全部权限和服务已经开启
                PermissionAndServiceManager_01205.combinationCodes(1, 2));
        if(allOpen){
            initAfterService();
        }else{
            // Posting to the base view defers the popup until the view's queue runs it, after the
            // current setup pass returns.
            mBaseView.post(new Runnable() {
                @Override
                public void run() {
                    new PopWindowYesNo(getContext(), mBaseView, new PopWindowYesNo.IOnClickYeNo() {
                        @Override
                        public void onClickYes() {
                            Intent intent = new Intent(getContext(), Activity_PermissionSettings_01205.class);
                            startActivityForResult(intent, RES_CODE_PREMISSION);
                        }

                        @Override
                        public void onClickNo() {
                            // Declining only shows a notice whose buttons both do nothing, so
                            // initAfterService is not called and no location or weather is fetched
                            // on this visit.
                            new PopWindowYesNo(getContext(), tianqi_icon, new PopWindowYesNo.IOnClickYeNo() {
                                @Override
                                public void onClickYes() {

                                }

                                @Override
                                public void onClickNo() {

                                }
                            }).setContent("部分服务未开启将导致某些服务无法正常使用！").showNow(Gravity.CENTER);;
                        }
                    }).setContent("检测到您有部分权限或服务未开启，可能导致某些服务异常，是否立即前往设置？")
                            .setSubmitText("立即设置").setCancelText("下次再说")
                            .showNow(Gravity.CENTER);
                }
            });
        }
        requestImage();
    }

    /**
     * Reached from initData and from onActivityResult once GPS is on; each call builds a new
     * GaodeLocator inside requestWeather.
     */
    protected void initAfterService(){
        requestWeather();
        requestPermissions();
    }
    protected void requestPermissions() {

    }

    /**
     * Kept in a field so destroyViewAndThing can stop location updates.
     */
    GaodeLocator locator;
    /**
     * Restores the cached weather from preferences into Util when memory holds none, then, only
     * when the network is up, starts location; each fix stores the city and coordinates, reports
     * them to the server and requests fresh weather by area code.
     */
    protected void requestWeather() {
        if(Util.weatherDataBean == null){
            String spData = getSharedPreference().getString("weather_data", "");
            // The empty default returned by getString marks a missing entry, so nothing is parsed
            // on a first launch.
            if(null != spData && !spData.equals("")){
                Util.weatherDataBean = WeatherDataBean.fromJson(JSONObject.parseObject(spData));
            }
        }
        // Without a network the cached bean is loaded into Util but not displayed, because the
        // screen is filled only by weatherCallback.
        if(!homeActivity.isNetWorkState(false))
            return;
        // Key read from the manifest meta-data; it goes with the area code as the two parameters
        // of the weather model request.
        String key = com.net.feimiaoquan.redirect.resolverB.util.Util.getApplicationMetaData(getContext(), "com.amap.webapi.v2.apikey");
        locator = new GaodeLocator(getContext(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // commit writes synchronously, so the city is saved before the rest of the
                // callback runs.
                getSharedPreference().edit().putString("login_city", aMapLocation.getCity()).commit();
                Util.city = aMapLocation.getCity();
                Util.latitude = aMapLocation.getLatitude();
                Util.lontitude = aMapLocation.getLongitude();
                final String mode = "jingweidu_runteam";
                // Parameter order is user id, then longitude, then latitude, so longitude comes
                // before latitude.
                String[] params = new String[3];
                params[0] = Util.userid;
                params[1] = "" + Util.lontitude;
                params[2] = "" + Util.latitude;
                UsersThread_01165A usersThread = new UsersThread_01165A(mode, params, handler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();

                // A weather bean that exists, whether cached in memory or read back from
                // preferences, is shown at once; the network weather request then replaces it.
                if(Util.weatherDataBean != null){
                    weatherCallback.onSuccess(Util.weatherDataBean);
                }
                // Runs on every fix the locator delivers, so each fix starts another weather
                // request with the area code of that fix.
                presenter.getData(GaodeWeatherModel.class, new String[]{key, aMapLocation.getAdCode()}, weatherCallback);

            }
        });
        locator.start();
    }

    @Override
    protected void initListener(View view) {
        qiandao.setOnClickListener(this);
        date.setOnClickListener(this);
        startButton.setOnClickListener(this);
        feibiButton.setOnClickListener(this);
        diyButton.setOnClickListener(this);

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void destroyViewAndThing() {
        if(locator != null) locator.stop();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RES_CODE_GPS_SETTNG) {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                initAfterService();
            } else {//没有
                // The notice is posted through the handler to run 100 ms later rather than from
                // inside the result callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new PopWindowYesNo(getContext(), tianqi_icon, new PopWindowYesNo.IOnClickYeNo() {
                            @Override
                            public void onClickYes() {

                            }

                            @Override
                            public void onClickNo() {

                            }
                        }).setContent("您未开启GPS服务，某些服务无法正常使用！").showNow(Gravity.CENTER);;
                    }
                }, 100);
            }
        }else if(requestCode == RES_CODE_PREMISSION){
            manager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // GPS alone decides whether location and weather start; missing other permissions only
            // lead to the notice below.
            if(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                initAfterService();
            }
            // A missing extra defaults to false and counts as not all granted.
            boolean allOpen = data.getBooleanExtra("all_premission", false);
            if(!allOpen){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new PopWindowYesNo(getContext(), tianqi_icon, new PopWindowYesNo.IOnClickYeNo() {
                            @Override
                            public void onClickYes() {

                            }

                            @Override
                            public void onClickNo() {

                            }
                        }).setContent("部分服务未开启将导致某些服务无法正常使用！").showNow(Gravity.CENTER);;
                    }
                }, 100);
            }
        }
    }

    /**
     * Called by SelectableBean.setSelecte after each visibility switch, when a listener is
     * attached.
     */
    public interface IOnSelectStateChanged{
        void onStateChange(boolean isSelected);
    }
    HomeActivity01206 homeActivity;
    private TextView wendu, wind_direction, wind_power;
    private ImageView tianqi_icon;
    private TextView air;

    private Button qiandao ;
    private Button date ;
    private ImageView roundBG;

    private TextView totalDistance, totalTimeText, todayNum, todayNumTitle, totalNumTitle;
    private TextView daka, numFeibi, zhanliText;
    private Button startButton;
    private LinearLayout feibiButton ;
    private LinearLayout diyButton;

    /**
     * Binds every widget from mBaseView, hides the debug panel and then builds the sport selector,
     * which also needs the bound views.
     */
    private void initView() {
        wendu = (TextView) findView(R.id.wendu);
        wind_direction = (TextView) findView(R.id.wind_direction);
        wind_power = (TextView) findView(R.id.wind_power);
        tianqi_icon = (ImageView) findView(R.id.tianqi_icon);
        roundBG = (ImageView) findView(R.id.roundBG);

        air = (TextView)  findView(R.id.air);

        qiandao = (Button) findView(R.id.btnQiandao);
        date = (Button) findView(R.id.btnDate);

        totalDistance = (TextView) findView(R.id.distance);
        totalTimeText = (TextView) findView(R.id.totalTime);
        todayNum = (TextView) findView(R.id.steps);
        todayNumTitle = (TextView) findView(R.id.stepsTitle);
        totalNumTitle = (TextView) findView(R.id.totalTitle);

        daka = (TextView) findView(R.id.power);
        numFeibi = (TextView) findView(R.id.numFeibi);
        zhanliText = (TextView) findView(R.id.zhanliText);
        startButton = (Button) findView(R.id.buttonStart);
        feibiButton = (LinearLayout) findView(R.id.feibi);
        diyButton = (LinearLayout) findView(R.id.lvDIY);

        findView(R.id.debug_root).setVisibility(View.GONE); //屏蔽debug的控件

        initSelectableList();

    }

    /**
     * Shared by the cached-weather path and the network request: each success stores the bean in
     * Util and as JSON under "weather_data", which requestWeather reads back on a later start,
     * then fills the weather widgets.
     */
    ICallback weatherCallback = new ICallback() {
        @Override
        public void onSuccess(Object data) {
            // Whatever is passed to onSuccess must be a WeatherDataBean or this cast throws.
            WeatherDataBean weatherDataBean = (WeatherDataBean) data;
            Util.weatherDataBean = weatherDataBean;
            SharedPreferences sp = getSharedPreference();
            sp.edit().putString("weather_data", weatherDataBean.toJson().toJSONString()).commit();
            LogDetect.send("01205. 获取到天气 ： ", weatherDataBean.getWeather());
            // The UI work is posted to the UI thread so this callback can be invoked from any
            // thread, including the location listener path above. A reply that comes after the
            // fragment has left its activity has no screen to fill.
            if (getActivity() == null)
                return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reads Util.weatherDataBean when the runnable runs, so the newest stored bean
                    // is shown even if another success replaced it in between.
                    wendu.setText(Util.weatherDataBean.getTemperature()+"℃");
                    Bitmap bmp = WeatherIconManager.getWeatherBitmap(getActivity(), Util.weatherDataBean.getWeather());
                    // With no matching bitmap the icon keeps whatever image it already had.
                    if(bmp != null){
                        tianqi_icon.setImageBitmap(bmp);
                    }
                    // Both wind power and wind direction are written into the wind_power view;
                    // wind_direction is not updated here.
                    wind_power.setText("风力"+Util.weatherDataBean.getWindpower() + " " + Util.weatherDataBean.getWinddirection());
                }
            });
        }

        @Override
        public void onFailure(String msg) {
            LogDetect.send("01205 天气 onFailure() ", msg);
            doError();
        }

        @Override
        public void onError() {
            LogDetect.send("01205", "天气 onError() ");
            doError();
        }

        @Override
        public void onComplete() {

        }

        // onFailure and onError both end here with the same long toast.
        private void doError(){
            showLong("天气数据获取失败");
        }
    };

    /**
     * Requests the background image only when online; the reply is read in handleMessage case
     * 205012, which takes the photo field of the first array element.
     */
    private void requestImage(){
        if(!homeActivity.isNetWorkState(false))
            return;
        UsersThread_Run_01205 thread = new UsersThread_Run_01205("home_running_bg", new String[]{Util.userid, "7"}, handler);
        Thread t = new Thread(thread.runnable);
        // Not joined: initData runs on the main thread, and the result arrives as a handler
        // message.
        t.start();
    }

    /**
     * List order fixes the index meaning: 0 walk, 1 run, 2 bike; the sport_type sent to the server
     * and to the running screen is the index plus one.
     */
    private List<SelectableBean> selectableBeanList = new ArrayList<>();
    /**
     * Index into selectableBeanList; onResume re-applies it, so the choice survives leaving and
     * returning to the screen.
     */
    private int selectedIndex = 1; //默认选中跑步
    /**
     * All three beans start unselected; the add order must match the cases in onSelected and the
     * click cases in onClick.
     */
    private void initSelectableList(){
        //walk
        SelectableBean bean =
                new SelectableBean(findView(R.id.walkSel), findView(R.id.walkUnsel), this, false);
        selectableBeanList.add(bean);

        //run
        bean =
                new SelectableBean(findView(R.id.runSel), findView(R.id.runUnsel), this, false);
        selectableBeanList.add(bean);

        //bike
        bean =
                new SelectableBean(findView(R.id.bikeSel), findView(R.id.bikeUnsel), this, false);
        selectableBeanList.add(bean);


    }

    @Override
    public void onResume() {
        super.onResume();
        doSelecte(selectedIndex);
    }

    private void doSelecte(int idx){
        // performClick calls the click listener even while the view is GONE, so this goes through
        // onClick, which ignores it while loadingData is true.
        selectableBeanList.get(idx).unselecteView.performClick();
    }

    /**
     * sport_type is 1 for walk, 2 for run and 3 for bike; the reply returns as message 205001.
     */
    private void initRunHistoryData(int sport_type){
        final String mode = "run_info_search";
        String[] params = new String[2];
        params[0] = Util.userid;
        params[1] = (sport_type + "");
        UsersThread_Run_01205 ut = new UsersThread_Run_01205(mode, params, handler);
        Thread thread = new Thread(ut.runnable);

        // Stays true until case 205001 of handleMessage clears it, and onClick ignores sport
        // switches until then.
        loadingData = true;
        thread.start();
    }
    /**
     * Guards against switching sport while a totals reply is pending, so the reply is always shown
     * under the sport it was requested for.
     */
    private boolean loadingData = false;
    /**
     * Hides the old choice, shows the new one and loads its data. Example: from run (1) to walk
     * (0): bean 1 shows its unselected view, bean 0 its selected view, selectedIndex becomes 0,
     * and onSelectWalk requests sport_type 1.
     */
    private void setSelectedIndex(int idx){
        // The bounds check only guards against an index that is out of range.
        if(selectedIndex >=0 && selectedIndex < selectableBeanList.size())
            selectableBeanList.get(selectedIndex).setSelecte(false);
        selectableBeanList.get(idx).setSelecte(true);
        selectedIndex = idx;
        onSelected();
    }

    void onSelected(){
        // An index outside 0 to 2 changes no labels and loads nothing.
        switch (selectedIndex){
            case 0:
                onSelectWalk();
                break;
            case 1:
                onSelectRun();
                break;
            case 2:
                onSelectBike();
                break;
        }
    }

    void onSelectWalk(){
        todayNumTitle.setText("今日步数");
        startButton.setText("开始健走");
        totalNumTitle.setText("总步数:(步)");
        initRunHistoryData(1);
    }
    void onSelectRun(){
        todayNumTitle.setText("今日里程");
        startButton.setText("开始跑步");
        totalNumTitle.setText("总里程:(公里)");
        initRunHistoryData(2);
    }
    void onSelectBike(){
        todayNumTitle.setText("今日里程");
        startButton.setText("开始骑行");
        totalNumTitle.setText("总里程:(公里)");
        initRunHistoryData(3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.walkUnsel: //walk

                if(!loadingData)
                    setSelectedIndex(0);
                break;
            case R.id.runUnsel: //run

                if(!loadingData)
                    setSelectedIndex(1);
                break;
            case R.id.bikeUnsel: //bike

                if(!loadingData)
                    setSelectedIndex(2);
                break;
            case R.id.btnQiandao:
                if(!homeActivity.isNetWorkState(true)){
                   return;
                }
                Intent intent1 = new Intent(getActivity(), Activity_SignIn_01165.class);
                startActivity(intent1);

                break;
            case R.id.buttonStart:
                Intent intent = new Intent(getActivity(), Activity_Running_01205.class);
                // Index plus one gives the same sport_type mapping as initRunHistoryData; running,
                // index 1, sends 2.
                intent.putExtra("sport_type", selectedIndex+1);
                startActivity(intent);
                break;

            case R.id.feibi:
                openActivity(HzShopActivity_01196.class);
                break;
        }
    }

    private RunningDao runningDao = null;

    /**
     * Created on first use, which is normally onCreate's delayed check; it is built from the
     * activity current at that moment.
     */
    private RunningDao getRunningDao(){
        if(runningDao == null){
            runningDao = new RunningDao(getActivity());
        }
        return runningDao;
    }

    /**
     * Unchecked cast: the type is whatever the caller assigns, and a mismatch throws at the
     * caller.
     */
    private <T extends View> T findView(int id){
        return (T) mBaseView.findViewById(id);
    }
    private <T extends View> T findAndBind(int id){
        T v = findView(id);
        v.setOnClickListener(this);
        return v;
    }

    ICallback qiandaoaddfbcallback = new NetCallback(){
        @Override
        public void onSuccess(Object data) {
            showShort("签到+10飞币");
        }
    };

    Runnable testUpload = new Runnable() {
        @Override
        public void run() {
            double lng = 118.350342;
            double lat = 35.043651;
            double delta = 0.0001d;
            List<TrackPointBean> unuploadPoints = new ArrayList<>();
            float distance = 0;
            long time = System.currentTimeMillis() - 60000 * 60;
            for (int i = 0; i < 5000; i++) {
                TrackPointBean bean = new TrackPointBean();
                Location location = new Location("NON");
                location.setTime(i * 100 + time);
                location.setLatitude(i * delta + lat);
                location.setLongitude(i * delta + lng);
                location.setAltitude(5.26d);
                location.setSpeed(6.66f);
                location.setBearing(30.2f);
                location.setAccuracy(45);
                bean.setLocation(location);
                if (i != 0) {
                    float[] rtDistance = new float[]{0};
                    Location lastLocation = unuploadPoints.get(i - 1).getLocation();
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(), lastLocation.getLatitude(), lastLocation.getLongitude(), rtDistance);
                    distance += rtDistance[0];
                    bean.setRealTimeDistance(distance);
                    bean.setRealTimeDuration(location.getTime() - time);
                }
                unuploadPoints.add(bean);
            }
            LogDetect.send("轨迹上传测试 ： - 1   ", System.currentTimeMillis());
            GaodeTrackServiceManager.getInstance(getActivity(), Util.userid).uploadTrackPoints(unuploadPoints, new GaodeTrackServiceManager.IOnLongTypeId() {
                @Override
                public void OnLongId(long tid) {
                    LogDetect.send("轨迹上传测试 ： - 99   ", System.currentTimeMillis());
                    LogDetect.send("01205 测试上传轨迹 ： tid:", tid);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            });
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment; the
     * view updates in handleMessage rely on that being the main thread.
     */
    Handler handler = new NetHandler();
    private class NetHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            Home_Running_Fragment_01205.this.handleMessage(msg);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重要提示：
        //在此处需要检查是否有跑步未结束的记录，如果有需要立即跳转到跑步界面
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<RunningDataBean> runs = getRunningDao().queryRun(Util.userid);
                if (runs != null && runs.size() > 0) {
                    if (runs.size() > 1) { //按说只会有一条无结束的记录，如果不是，给出警告
                        Toast.makeText(getActivity(), "查询到过多记录！", Toast.LENGTH_LONG).show();
                    }
                    Intent intent = new Intent(getActivity(), Activity_Running_01205.class);
                    // The sport and choice fields of the stored record are passed on so the
                    // running screen can resume with the same settings.
                    intent.putExtra("sport_type", runs.get(0).getSport_type());
                    intent.putExtra("choose_type", runs.get(0).getChoose_type());
                    intent.putExtra("choose_value", runs.get(0).getChoose_value());
                    startActivity(intent);
                }
            }
        }, 500);

    }

    /**
     * Two reply codes are handled: 205012 sets the background image and 205001 fills the totals;
     * any other code is ignored.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case 205012: {
                JSONArray jsonArray = (JSONArray) msg.obj;
                if(jsonArray == null || jsonArray.size() == 0) {
                    showShort("背景图加载失败！");
                    return;
                }
                // Only the first element is used; a value starting with "http" (which also covers
                // https) is loaded as is, anything else is treated as a relative path on the image
                // server.
                String url =   jsonArray.getJSONObject(0).getString("photo");
                if(url.startsWith("http")){
                    ImageLoader.getInstance().displayImage(url,roundBG);
                }else{
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+ url, roundBG);

                }
                break;
            }
            case 205001:
                String jsonStr = (String) msg.obj;
                // Cleared before any parsing, so an empty or malformed reply still unblocks sport
                // switching.
                loadingData = false; //设置已经加载完数据
                LogDetect.send("01205 跑步数据查询 ： ", jsonStr);
                if (null != jsonStr
                        && !jsonStr.equals("")) {
                    try {
                        org.json.JSONArray jArray = new org.json.JSONArray(
                                jsonStr);
                        if (jArray.length() > 0) {
                            org.json.JSONObject jobj = jArray
                                    .getJSONObject(0);
                            // Only the first JSON object is read; a missing key throws
                            // JSONException, which is logged, and widgets set before that point
                            // keep their new text.
                            zhanliText.setText("[战力等级 : "+jobj.getString("member_tating")+"]");
                            numFeibi.setText(jobj.getString("fly_currency") + "飞币");

                            DecimalFormat format2 = new DecimalFormat("0.00"); //保留两位小数
                            DecimalFormat format3 = new DecimalFormat("0.000");
                            int times = jobj.getInt("sum_time"); //总耗时
                            totalTimeText.setText(DateFormatUtils.timeString(times, true)); //直接展示格式化后的时间

                            // Math.round on a double gives a long, so 152.5 kcal shows as 153.
                            daka.setText(Math.round(jobj.getDouble("kaluli")) + "大卡"); //总大卡，保留整数

                            // Uses the selection at reply time; because switching is blocked while
                            // loading, it is the same sport as the request.
                            switch (selectedIndex + 1){
                                case 1:

                                    // Steps arrive as doubles and are rounded to whole numbers;
                                    // 1234.6 becomes 1235.
                                    int todaySum = (int) Math.round(jobj.getDouble("now_sum_step")); //今日步数
                                    todayNum.setText(todaySum +"步");

                                    int totalInt = (int) Math.round(jobj.getDouble("run_num")); //总步数
                                    totalDistance.setText(totalInt + "");

                                    break;
                                // Bike and run share the mileage fields and the same two-decimal
                                // format.
                                case 3:
                                case 2:
                                    double todyNumInt = jobj.getDouble("now_sum_mileage"); //今日公里数
                                    // The "0.00" pattern keeps two decimals; 3.14159 shows as 3.14
                                    // and 5 as 5.00.
                                    todayNum.setText(format2.format(todyNumInt));

                                    double totalDistanceInt = jobj.getDouble("sum_mileage"); //总公里数
                                    totalDistance.setText(format2.format(totalDistanceInt));
                                    break;
                            }
                        } else {
                            LogDetect.send(LogDetect.DataType.exceptionType, "01205 : EXCEPTION :  ",
                                    "接收到服务端发过来的数据，数据为空！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogDetect.send(LogDetect.DataType.exceptionType, "01205 : EXCEPTION :  ", e);
                    }
                } else {
                    LogDetect.send(LogDetect.DataType.exceptionType, "01205 : EXCEPTION :  ", "接收到服务端发过来的数据，数据为空字符串！");
                }
                break;
        }
    }

    /**
     * Pairs a selected view with an unselected view, exactly one of them visible; only the
     * unselected view has the click listener, so tapping the current choice does nothing.
     */
    public static class SelectableBean {
        public SelectableBean(@NonNull View select, @NonNull View unselect,  View.OnClickListener onClick, boolean isSelect) {
            this.selecteView = select;
            this.unselecteView = unselect;
            // The listener is attached before setSelecte runs, so the unselected view is clickable
            // as soon as it is shown.
            this.unselecteView.setOnClickListener(onClick);
            setSelecte(isSelect);
        }


        private boolean isSelect;
        private View selecteView, unselecteView;
        private IOnSelectStateChanged onChange;


        /**
         * Switches visibility between the two views and then tells the state listener, when one is
         * set.
         */
        public void setSelecte(boolean isSelect){
            this.isSelect = isSelect;
            if(this.isSelect){
                selecteView.setVisibility(View.VISIBLE);
                unselecteView.setVisibility(View.GONE);
            }else {
                selecteView.setVisibility(View.GONE);
                unselecteView.setVisibility(View.VISIBLE);
            }
            if(onChange != null)
                onChange.onStateChange(this.isSelect);
        }
    }

}
