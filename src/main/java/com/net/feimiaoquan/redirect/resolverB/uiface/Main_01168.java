/*
 * Hosts a five-tab home screen. All five fragments are added once to the fl_content frame, and
 * each tab click leaves only the chosen fragment visible while recoloring the tab icons and
 * labels. The running tab (position 2) is tied to a runtime permission check: when a permission is
 * missing, a request with code 321 is made and onRequestPermissionsResult finishes showing the map
 * fragment. At start-up a background thread asks an update endpoint for the latest version,
 * compares it with the installed versionName, and hands the outcome to requestHandler on the main
 * thread, which may start a second lookup and finally show an update popup. Tab positions 0 to 4
 * must agree across the fragment list, the icon arrays and the view lists.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.newFriendTabLayout_01160;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.getset.Update;
import com.net.feimiaoquan.redirect.ResolverD.interface2.UsersThread_01107A;
import com.net.feimiaoquan.redirect.ResolverD.uiface.DownloadActivityApk;
import com.net.feimiaoquan.redirect.resolverA.interface3.Utils_chenjinshi;
import com.net.feimiaoquan.redirect.resolverA.uiface.FaxianFragment01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Fragment_my_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Home_goodfriends_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.HuodongFragment01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverB.interface4.GlobalState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that the five tab containers registered in initView route their
 * clicks to onClick, which tells them apart by view id.
 */
public class Main_01168 extends FragmentActivity implements View.OnClickListener {
    
    /**
     * ButterKnife fills these bound views during ButterKnife.bind in onCreate, so they stay null
     * until then; initData reads the five icon views afterwards.
     */
    @BindView(R.id.img_home_faxianImg)
    ImageView mImgHomeFaxianImg;
    @BindView(R.id.img_home_huodongImg)
    ImageView mImgHomeHuodongImg;
    @BindView(R.id.img_home_paobuImg)
    ImageView mImgHomePaobuImg;
    @BindView(R.id.img_home_haoyouImg)
    ImageView mImgHomeHaoyouImg;
    @BindView(R.id.img_home_woImg)
    ImageView mImgHomeWoImg;

    @BindView(R.id.linear_home_faxianBut)
    LinearLayout mLinearHomeFaxianBut;
    @BindView(R.id.linear_home_huodongBut)
    LinearLayout mLinearHomeHuodongBut;
    @BindView(R.id.linear_home_paobuBut)
    LinearLayout mLinearHomePaobuBut;
    @BindView(R.id.linear_home_haoyouBut)
    LinearLayout mLinearHomeHaoyouBut;
    @BindView(R.id.linear_home_woBut)
    LinearLayout mLinearHomeWoBut;
    /**
     * Icons for the selected tab, indexed by tab position 0 to 4 in the same order as
     * mList_fragment and the view lists; updateImgTv takes the chosen position's icon from here.
     */
    private int[] imags_0 = new int[]{R.mipmap.ic_faxian_0, R.mipmap.ic_huodong_0, R.mipmap.ic_paobu_0,
            R.mipmap.ic_haoyou_0, R.mipmap.ic_wo_0};
    /**
     * Icons for unselected tabs, indexed the same way as imags_0.
     */
    private int[] imags_1 = new int[]{R.mipmap.ic_faxian_1, R.mipmap.ic_huodong_1, R.mipmap.ic_paobu_1,
            R.mipmap.ic_haoyou_1, R.mipmap.ic_wo_1};
    private List<TextView> tv_list;
    private List<ImageView> img_list;
    /**
     * Fragments in tab order; updateFragment shows the one at the clicked position and hides the
     * other four, so this order must match the icon arrays, img_list and tv_list.
     */
    private List<Fragment> mList_fragment;
    /**
     * Animator of linear_activity_home, created once in initView and reused by onScroll and
     * onScrollReset.
     */
    private ViewPropertyAnimator animatebottom;
    /**
     * True while linear_activity_home sits at offset 0; it lets onScroll and onScrollReset each
     * start their animation only once per change of direction.
     */
    private boolean ismove = true;
    private FragmentTransaction fragmentManager;
    private MapViewFragment mapViewFragment;

    LinearLayout linear_activity_home;
    /**
     * Request code used only by verifyStoragePermissions; onRequestPermissionsResult acts only on
     * code 321, so results for this code reach just the superclass.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Order matters: ButterKnife.bind must run before initData reads the bound icon views, and
     * initView must run before initData, because initData clicks the running tab and that click
     * needs the fragments and listeners set up in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabbar_01168);

        ButterKnife.bind(this);
        initView();
        initData();
        verifyStoragePermissions();

        // Starts the update lookup on a background thread; onCreate does not wait for it.
        checkUpdate();
    }

    private void initView() {
        linear_activity_home = (LinearLayout) findViewById(R.id.linear_activity_home);
        animatebottom = linear_activity_home.animate();

        // All five fragments are added in one committed transaction. Tabs later switch with show
        // and hide, so each fragment keeps its state while hidden.
        mList_fragment = new ArrayList<>();
        mList_fragment.add(new FaxianFragment01206());
        mList_fragment.add(new HuodongFragment01206());
        mapViewFragment = MapViewFragment.newInstance(0, "MyTrace_1", true);
        // runningFragment points at the same map instance that sits at index 2, so the running-tab
        // code and updateFragment act on one fragment.
        runningFragment = mapViewFragment;
        mList_fragment.add(mapViewFragment);
        mList_fragment.add(new newFriendTabLayout_01160());
        mList_fragment.add(new Fragment_my_01196());
        FragmentTransaction addTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mList_fragment) {
            addTransaction.add(R.id.fl_content, fragment);
        }
        addTransaction.commit();
        //设置导航栏透明
        Utils_chenjinshi utils_chenjinshi = new Utils_chenjinshi(this);
        utils_chenjinshi.setStatusBarFullTransparent();

        huodong = (LinearLayout) findViewById(R.id.linear_home_huodongBut);
        faxian = (LinearLayout) findViewById(R.id.linear_home_faxianBut);
        running = (LinearLayout) findViewById(R.id.linear_home_paobuBut);
        friends = (LinearLayout) findViewById(R.id.linear_home_haoyouBut);
        wode = (LinearLayout) findViewById(R.id.linear_home_woBut);

        // Every container uses this activity as its listener; onClick separates them by view id.
        huodong.setOnClickListener(this);
        faxian.setOnClickListener(this);
        running.setOnClickListener(this);
        friends.setOnClickListener(this);
        wode.setOnClickListener(this);

        fl_content = (FrameLayout) findViewById(R.id.fl_content);
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * show the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Two back presses within 2000 ms end the process. A press at 10000 ms shows the
                // hint and stores 10000; a second press at 11500 ms gives 1500, which is not above
                // 2000, so System.exit runs.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(Main_01168.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    System.exit(0);
                }
                // Returning true consumes the back key, so the default handling of the back key
                // never runs.
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Per-tab fragment fields consulted by hideAllFragment; of these, only runningFragment is
     * assigned in this class, in initView and in the permission paths.
     */
    private FaxianFragment01206 faxian_fragment;
    private HuodongFragment01206 huodongFragment01206;
    private MapViewFragment runningFragment;
    private newFriendTabLayout_01160 newFriendTabLayout;
    private Home_goodfriends_01165 home_goodfriends_01165;
    private Fragment_my_01196 my_fragment;
    private LinearLayout huodong;
    private LinearLayout faxian;
    private LinearLayout running;
    private LinearLayout friends;
    private LinearLayout wode;
    private FrameLayout fl_content;

    /**
     * Adds a hide to the given transaction for each of these fields that is non-null, without
     * committing; the caller decides when to commit.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (faxian_fragment != null) {
            fragmentTransaction.hide(faxian_fragment);
        }
        if (huodongFragment01206 != null) {
            fragmentTransaction.hide(huodongFragment01206);
        }
        if (runningFragment != null) {
            fragmentTransaction.hide(runningFragment);
        }
        if (newFriendTabLayout != null) {
            fragmentTransaction.hide(home_goodfriends_01165);
        }
        if (my_fragment != null) {
            fragmentTransaction.hide(my_fragment);
        }
    }

    /**
     * Recolors the tab bar. Position 2, for example, gets imags_0[2] and white text, while tabs 0,
     * 1, 3 and 4 get their imags_1 icons and gray text. Both lists must hold five entries, so this
     * works only after initData fills them.
     */
    private void updateImgTv(int position) {
        for (int i = 0; i < 5; i++) {
            if (position == i) {
                img_list.get(i).setImageResource(imags_0[i]);
                tv_list.get(i).setTextColor(Color.parseColor("#ffffff"));
            } else {
                img_list.get(i).setImageResource(imags_1[i]);
                tv_list.get(i).setTextColor(Color.parseColor("#6D6E71"));
            }
        }
    }

    /**
     * Uses a fresh transaction of its own, separate from the one onClick builds.
     */
    private void updateFragment(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        // For the running tab the permissions are only checked here, not requested (flag false),
        // and the map fragment is told the outcome before it is shown.
        if (position == 2) {
            boolean granted = CheckPermissions(false);
            if (granted) {
                GlobalState.sAllPermissionsOpend = true;
            }
            mapViewFragment.SetIsAllPermissions(granted);
        }

        // Exactly one of the five fragments ends up shown: with position 3 the transaction shows
        // index 3 and hides 0, 1, 2 and 4.
        for (int i = 0; i < 5; i++) {
            if (position == i) {
                beginTransaction.show(mList_fragment.get(i));
            } else {
                beginTransaction.hide(mList_fragment.get(i));
            }
        }

        beginTransaction.commit();
    }

    /**
     * Fills img_list and tv_list in tab order 0 to 4, then selects the running tab as the starting
     * tab.
     */
    private void initData() {
        fragmentManager = getSupportFragmentManager().beginTransaction();
        tv_list = new ArrayList<>();
        img_list = new ArrayList<>();
        img_list.add(mImgHomeFaxianImg);
        img_list.add(mImgHomeHuodongImg);
        img_list.add(mImgHomePaobuImg);
        img_list.add(mImgHomeHaoyouImg);
        img_list.add(mImgHomeWoImg);
        tv_list.add((TextView) findViewById(R.id.tv_home_faxian));
        tv_list.add((TextView) findViewById(R.id.tv_home_huodong));
        tv_list.add((TextView) findViewById(R.id.tv_home_paobu));
        tv_list.add((TextView) findViewById(R.id.tv_home_haoyou));
        tv_list.add((TextView) findViewById(R.id.tv_home_wo));


        // performClick goes through onClick, so start-up selects tab 2, recolors the bar and may
        // trigger the permission request.
        running.performClick();
    }

    /**
     * Builds a transaction that hides the per-tab fields, then branches on the container id. For
     * every tab except running, that transaction is committed at once, and updateFragment does the
     * actual switch with its own transaction.
     */
    @Override
    public void onClick(View v) {
        //主界面按钮点击事件
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(beginTransaction);
        switch (v.getId()) {
            case R.id.linear_home_huodongBut:
                beginTransaction.commit();
                updateFragment(1);
                updateImgTv(1);
                break;
            case R.id.linear_home_faxianBut:
                beginTransaction.commit();
                updateFragment(0);
                updateImgTv(0);
                break;
            // The running tab recolors and switches first, then calls CheckPermissions with flag
            // true, which requests the permissions when any is missing. Only when all are already
            // granted is the pending transaction used to show runningFragment and committed.
            // Otherwise it is never committed, and onRequestPermissionsResult shows the fragment
            // once the user answers.
            case R.id.linear_home_paobuBut:
                updateImgTv(2);
                updateFragment(2);
                if (CheckPermissions(true)) {
                    GlobalState.sAllPermissionsOpend = true;
                    //运动模块
                    if (runningFragment == null) {
                        runningFragment = MapViewFragment.newInstance(0, "MyTrace_1", true);
                        beginTransaction.add(R.id.fl_content, runningFragment);
                    } else {
                        LogDetect.send(LogDetect.DataType.specialType, "01168--: ", "进入Fragment_running_01168");
                        runningFragment.SetIsAllPermissions(true);
                        beginTransaction.show(runningFragment);
                    }
                    beginTransaction.commit();
                }
                break;
            case R.id.linear_home_haoyouBut:
                beginTransaction.commit();
                updateImgTv(3);
                updateFragment(3);
                break;
            case R.id.linear_home_woBut:
                beginTransaction.commit();
                updateImgTv(4);
                updateFragment(4);
                break;
        }

    }

    /**
     * The five permissions the running tab needs; onRequestPermissionsResult expects five
     * non-denied results, which matches the length of this array.
     */
    private String[] permissions = {
            //手机设备获取
            Manifest.permission.READ_PHONE_STATE,
            //位置权限
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            //读写权限
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Returns true only if every permission in the array is granted, stopping at the first missing
     * one; on SDK levels up to LOLLIPOP it returns true without checking. With flag true, a
     * missing permission triggers a request for the whole array under code 321, whose answer
     * arrives in onRequestPermissionsResult; with flag false it only reports.
     */
    private Boolean CheckPermissions(Boolean flag) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //任何一个未允许，便不显示
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(this, str)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有授权，编写申请权限代码
                    if (flag) {
                        // 请求权限，321为权限请求码
                        ActivityCompat.requestPermissions(this, permissions, 321);
                    }
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }

    }

    /**
     * Handles only request code 321 from CheckPermissions. It counts results that are not
     * PERMISSION_DENIED: five marks the global permission flag, and any fewer shows a toast.
     * Either way the map fragment is shown with that outcome, so the running tab still opens when
     * some permissions were refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            int i = 0;
            for (int m = 0; m < grantResults.length; m++) {
                if (grantResults[m] != PackageManager.PERMISSION_DENIED) {
                    ++i;
                }
            }
            Boolean flag = false;
            //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
            if (i == 5) {
                flag = true;
                GlobalState.sAllPermissionsOpend = true;
            } else {
                Toast.makeText(this, "您拒绝了部分权限的开启,一些功能将不可用", Toast.LENGTH_SHORT).show();
            }
            // A new transaction hides the per-tab fields before showing runningFragment, since
            // this callback arrives outside onClick.
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            hideAllFragment(beginTransaction);
            //运动模块
            if (runningFragment == null) {
                LogDetect.send(LogDetect.DataType.specialType, "01168--null: ", "进入Fragment_running_01168");
                runningFragment = MapViewFragment.newInstance(0, "MyTrace_1", flag);
                beginTransaction.add(R.id.fl_content, runningFragment);
            } else {
                LogDetect.send(LogDetect.DataType.specialType, "01168--: ", "进入Fragment_running_01168");
                runningFragment.SetIsAllPermissions(flag);
                beginTransaction.show(runningFragment);
            }
            beginTransaction.commit();
        }
    }

    /**
     * IntentIntegrator.parseActivityResult returns a result only for its own scan request; all
     * other results go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取扫描结果
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            //将扫描出的信息显示出来
            if (result.getContents() != null) {
                String content = result.getContents();
                // Scanned text containing addFiends yields the friend id from character 9 onward,
                // which is the marker's length. For example, addFiends12345 gives 12345, passed as
                // friends_id to Other_details196. Text without the marker is ignored.
                if (content.contains("addFiends")) {
                    String userid = content.substring(9);
                    Intent intent = new Intent(Main_01168.this, Other_details196.class);
                    intent.putExtra("friends_id", userid);
                    startActivity(intent);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Slides linear_activity_home down 200 pixels over 500 ms; the ismove check keeps repeated
     * calls from restarting the animation.
     */
    public void onScroll() {
        if (ismove){
            animatebottom
                    .setDuration(500)
                    .translationY(200);
            ismove = false;
        }
    }

    /**
     * Moves it back to offset 0 over 500 ms, again only once until onScroll runs.
     */
    public void onScrollReset() {
        if (!ismove) {
            animatebottom
                    .setDuration(500)
                    .translationY(0);
            ismove = true;
        }
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public void verifyStoragePermissions() {
        // Check if we have write permission
        try {
            // Only write permission is checked, but the request covers both entries of
            // PERMISSIONS_STORAGE under code 1.
            int permission = ActivityCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE");

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by the 28888 handler case and read by case 52 when it opens the update popup; the local
     * variables with the same names in checkUpdate's thread are separate.
     */
    String apkname;
    String apkurl;
    /**
     * The popup currently shown. Its button listeners dismiss it through this field, which
     * showPopupspWindow assigns before showing.
     */
    PopupWindow mPopWindow;

    /**
     * Runs the update request on a new thread so the network call stays off the main thread;
     * results reach the UI only through messages to requestHandler.
     */
    private void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            @SuppressLint("NewApi")
            public void run() {
                String result = "";
                // The finally block shuts down this client's connection manager on every exit from
                // the try, including the early return on bad JSON.
                HttpClient httpclient = new DefaultHttpClient();

                String url = "http://203.0.113.10:8090/uiface/memberD?mode0=A-user-search&mode2=getlatestupdate";

                Log.e("ceshi111", "1");
                HttpPost httppost = new HttpPost(url);
                Log.e("ceshi111", "2");
                httppost.setHeader("accept", "application/json");
                httppost.setHeader("Content-Type", "application/json;charset=UTF-8");
                Log.e("ceshi111", "3");
                try {
                    //执行请求
                    HttpResponse response = httpclient.execute(httppost);
                    //获取响应码
                    final int code = response.getStatusLine().getStatusCode();
                    Log.e("ceshi111", "" + result);
                    LogDetect.send("httpclient: ", "code=" + code + ", url=" + url);
                    // Only a 200 response is read; any other status ends the thread without
                    // sending anything to the handler.
                    if (code == HttpStatus.SC_OK) {
                        Log.e("ceshi111", "" + result);
                        result = EntityUtils.toString(response.getEntity());
                        String apkversion = "", apkname = "", apksize = "", apkurl = "";
                        try {
                            // All four keys must be present: a missing one throws JSONException,
                            // and the thread returns without messaging the handler.
                            JSONObject jsonObject = new JSONObject(result);
                            apkversion = jsonObject.getString("apkversion");
                            apkname = jsonObject.getString("apkname");
                            apksize = jsonObject.getString("apksize");
                            apkurl = jsonObject.getString("apkurl");

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        //版本名获取
                        PackageManager pm = getPackageManager();
                        try {
                            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
                            String curVer = pi.versionName;
                            Log.v("TT", "curVer: " + curVer + ", apkVer: " + apkversion);
                            // Version strings are split on dots and padded to three parts.
                            // copyOfRange fills the new slots with null, which are then set to 0,
                            // so 1.2 becomes 1, 2, 0. Parts beyond the third are not compared.
                            String[] apkArray = apkversion.split("\\.");
                            if (apkArray.length < 3) {
                                apkArray = Arrays.copyOfRange(apkArray, 0, 3);
                                for (int a = 0; a < 3; a++) {
                                    if (apkArray[a] == null) apkArray[a] = "0";
                                }
                            }

                            String[] curArray = curVer.split("\\.");
                            if (curArray.length < 3) {
                                curArray = Arrays.copyOfRange(curArray, 0, 3);
                                for (int a = 0; a < 3; a++) {
                                    if (curArray[a] == null) curArray[a] = "0";
                                }
                            }

                            //apkversion多层循环判断
                            int flag_update = 0;
                            // Parts are compared from the most significant. Equal parts continue;
                            // a higher server part posts 28888 with the four values and stops; a
                            // lower server part stops with no update. Server 1.3.0 against
                            // installed 1.2.9 is equal at 1, then 3 beats 2, so 28888 is sent;
                            // server 1.1.9 against 1.2.0 stops at 1 below 2.
                            for (int i_apk = 0; i_apk < 3; i_apk++) {
                                int apknum = Integer.parseInt(apkArray[i_apk]);
                                int curnum = Integer.parseInt(curArray[i_apk]);
                                if (apknum > curnum) {
                                    flag_update = 1;

                                    Message msg = requestHandler.obtainMessage();
                                    Bundle b = new Bundle();// 存放数据
                                    b.putString("apkname", apkname);
                                    b.putString("apkversion", apkversion);
                                    b.putString("apksize", apksize);
                                    b.putString("apkurl", apkurl);
                                    msg.setData(b);

                                    msg.what = 28888;
                                    msg.sendToTarget();

                                    LogDetect.send(LogDetect.DataType.specialType, "初始化版本判断28888: ", "当前: " + curVer + ", 服务器: " + apkversion);

                                } else if (apknum >= curnum) {
                                    continue;
                                }
                                break;
                            }
                            // When no part was higher, including equal versions, message 28889 is
                            // sent instead.
                            if (flag_update == 0) {
                                Message msg = requestHandler.obtainMessage();
                                msg.what = 28889;
                                requestHandler.sendMessage(msg);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    LogDetect.send(LogDetect.DataType.specialType, "", e);
                    e.printStackTrace();
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }

            }

        }).start();
    }

    /**
     * Update description taken from the case 52 message; showPopupspWindow puts it into the popup
     * text, so case 52 sets it before opening the popup.
     */
    String update_what;

    /**
     * Created during activity construction, so it is bound to the main thread's looper and its
     * cases may touch views. The overridden dispatchMessage runs this switch after the default
     * dispatch for every message.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            ArrayList<Update> list;
            switch (msg.what) {
                // Stores apkname and apkurl in the fields for the later popup. It then compares
                // the installed versionName with the server string by plain inequality; if they
                // differ, a UsersThread_01107A with flag check_update is started and given this
                // handler.
                case 28888://app更新
                    Bundle bundle = msg.getData();
                    apkname = bundle.getString("apkname");
                    apkurl = bundle.getString("apkurl");
                    String apkversion = bundle.getString("apkversion");
                    String apksize = bundle.getString("apksize");
                    //版本名获取
                    PackageManager pm = getPackageManager();
                    PackageInfo pi;
                    try {
                        pi = pm.getPackageInfo(getPackageName(), 0);
                        String versionName = pi.versionName;
                        if (!versionName.equals(apkversion)) {
                            String flag = "check_update";
                            String[] parameter_1 = new String[]{""};
                            UsersThread_01107A usersThread = new UsersThread_01107A(flag, parameter_1, requestHandler);
                            Thread thread = new Thread(usersThread.runnable);
                            thread.start();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                // Takes an ArrayList of Update from msg.obj and uses its first element, so the
                // list must not be empty. Its text goes to update_what and Util.updatetest, and an
                // isUpdate of 1 opens the popup with the apkname and apkurl saved by case 28888.
                case 52://软件升级文字
                    list = (ArrayList<Update>) msg.obj;
                    update_what = list.get(0).getUpdateWhat();
                    Util.updatetest = update_what;
                    if (list.get(0).getIsUpdate().equals("1")) {
                        LayoutInflater inflater = LayoutInflater.from(Main_01168.this);
                        // This inflated view serves only as the anchor passed to
                        // showPopupspWindow; the popup inflates its own layout.
                        View view_check_update_re = inflater.inflate(R.layout.gengxin, null);
                        showPopupspWindow(view_check_update_re, apkname, apkurl);
                    }
                    break;
            }
        }
    };

    /**
     * 利用PopupWindow显示视图
     *
     * @param parent
     */
    public void showPopupspWindow(View parent, final String apkname, final String apkurl) {
        View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.zp_banbengengxintanchukuang, null);

        TextView queding = (TextView) layout.findViewById(R.id.updateon);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(Main_01168.this, DownloadActivityApk.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", apkurl);
                bundle.putString("name", apkname);
                intent.putExtras(bundle);
                startActivity(intent);
                // mPopWindow is assigned further down, before the popup is shown, so it is set by
                // the time this button can be clicked.
                mPopWindow.dismiss();
            }
        });
        TextView gengxinc = (TextView) layout.findViewById(R.id.gengxinc);
        gengxinc.setText(update_what);
        TextView cancleup = (TextView) layout.findViewById(R.id.cancleup);
        cancleup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // 创建一个PopuWidow对象
        mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        mPopWindow.setFocusable(true);
        // 获得窗口属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置背景的透明度
        lp.alpha = 0.4f;
        // 更新窗口属性
        getWindow().setAttributes(lp);

        //使用一个空的drawable去加载，弹出窗口才会消失
        Drawable dr = new BitmapDrawable(null, "");
        mPopWindow.setBackgroundDrawable(dr);
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        //监听关闭事件
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //让背景变回来
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

}
