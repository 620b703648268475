package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopActivity_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface2.DelaydEventTrigger;
import com.net.feimiaoquan.redirect.resolverA.interface3.SingleView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UploadFileTask196_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_QueryPhoneNumber;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_mywallet_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Member_center196;
import com.net.feimiaoquan.redirect.resolverB.uiface.Personal_settings_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Rili_01165;
import com.net.feimiaoquan.redirect.resolverC.uiface.My_shoes196;
import com.net.feimiaoquan.redirect.resolverC.uiface.my_shebei_01182;
import com.net.feimiaoquan.redirect.resolverC.uiface.my_xunzhang_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile tab. It loads the user's profile, the first banner image and the unread notice count. It
 * uploads a picked background image and opens the pages behind each entry. Network results come
 * back through handler, keyed by msg.what: 99 profile, 204 banner, 101 uploaded image, 205008
 * background change.
 */
public class Fragment_my_01196 extends Fragment implements android.view.View.OnClickListener {
    private View mBaseView;
    private View gone1;
    private ImageView gone2;
    private ImageView xiaoxi;
    private ImageView bgimage;
    private LinearLayout notice_bar;
    private TextView notice_count;
    private TextView text2;
    private LinearLayout but_zhoupaojilv_click;
    private TextView tv_paozhedengji;
    private TextView tv_huiyuandengji;
    private ImageView linear_wodeerweima;
    private TextView nickname;
    private TextView user_id;
    private TextView edit_data;
    private ImageView set_up;
    private ImageView head_image;
    private ImageView ggimg;
    private LinearLayout my_shoes;
    private LinearLayout my_device;
    private LinearLayout my_medals;
    private LinearLayout my_activities;
    private LinearLayout feimiao_calendar;
    private LinearLayout personal_best_results;
    private LinearLayout my_wallet;
    private LinearLayout my_dongtai;
    private LinearLayout online_mall;
    private LinearLayout lipin;
    private LinearLayout share_benefits;
    private LinearLayout member_recharge;
    private LinearLayout my_order;
    private LinearLayout customer_service_center;
    private LinearLayout case_guanzhu;
    private LinearLayout case_fensi;
    private LinearLayout case_frinds;
    private LinearLayout mygg;
    private LinearLayout my_rank;
    private LinearLayout brand_level;
    private TextView fans;
    private TextView attention;
    private TextView friends;
    private ArrayList<Lunbo_Bean> list_lunbo;
    private SessionDao sessionDao;
    private DisplayImageOptions options;
    private ArrayList<User_01198> list = new ArrayList<>();
    private Intent intent;
    private Context mContext;
    private LinearLayout llSingle;
    private AdapterView adapterView;
    private String[] photos;
    private RelativeLayout rlSingle;
    private SingleView mMySingleChartView;
    private List<Float> singlelist;
    private Bundle bundle;
    //图片路径
    String path = "";
    String imagePathStr = "";
    private String r_path = "";
    /**
     * Only compared in onActivityResult; pickIcon starts the picker with 49374, so this request
     * code only matters if another caller uses it.
     */
    private static final int COMPRESS_REQUEST_CODE = 2048;

    /**
     * Holds the background image value last received from the server or the upload. Case 205008
     * reads it back, so it must be set before the changeBackground request starts.
     */
    private String bgImgUrl = "";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The same view is returned from onCreateView, and every findViewById below looks inside
        // it.
        mBaseView = inflater.inflate(R.layout.my_fragment_01196, null);
        new Intent();
        xiaoxi = (ImageView)mBaseView. findViewById(R.id.xiaoxi);
        xiaoxi.setOnClickListener(this);
        bgimage=(ImageView)mBaseView.findViewById(R.id.bgimage);
        lipin=(LinearLayout)mBaseView.findViewById(R.id.lipin);
        lipin.setOnClickListener(this);
        gone1=mBaseView.findViewById(R.id.gone1);
        gone2=(ImageView)mBaseView.findViewById(R.id.gone2);
        gone2.setOnClickListener(this);
        notice_bar=(LinearLayout)mBaseView. findViewById(R.id.notice_bar);
        // This id comes from the ucrop R class, not the app's own R. The matching case in onClick
        // uses the same class, so both must change together.
        text2=( TextView)mBaseView.findViewById(com.yalantis.ucrop.R.id.text2);
        text2.setOnClickListener(this);
        text2.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG); //下划线
        text2.getPaint().setAntiAlias(true);//抗锯齿
        but_zhoupaojilv_click=(LinearLayout)mBaseView.findViewById(R.id.but_zhoupaojilv_click);
        tv_paozhedengji=( TextView)mBaseView.findViewById(R.id.tv_paozhedengji);
        tv_huiyuandengji=( TextView)mBaseView.findViewById(R.id.tv_huiyuandengji);
        linear_wodeerweima=(ImageView)mBaseView.findViewById(R.id.linear_wodeerweima);
        nickname=(TextView)mBaseView.findViewById(R.id.nickname);
        user_id=(TextView)mBaseView.findViewById(R.id.user_id);
        edit_data=(TextView)mBaseView.findViewById(R.id.edit_data);
        set_up=(ImageView)mBaseView.findViewById(R.id.set_up);
        head_image=(ImageView)mBaseView.findViewById(R.id.head_image);
        head_image.setOnClickListener(this);
        ggimg=(ImageView)mBaseView. findViewById(R.id.ggimg);
        ggimg.setOnClickListener(this);
        my_shoes=(LinearLayout)mBaseView.findViewById(R.id.my_shoes);
        my_device=(LinearLayout)mBaseView.findViewById(R.id.my_device);
        case_guanzhu=( LinearLayout)mBaseView. findViewById(R.id.case_guanzhu);
        case_guanzhu.setOnClickListener(this);
        case_fensi=( LinearLayout)mBaseView. findViewById(R.id.case_fensi);
        case_fensi.setOnClickListener(this);
        case_frinds=( LinearLayout)mBaseView. findViewById(R.id.case_frinds);
        case_frinds.setOnClickListener(this);
        mygg=( LinearLayout)mBaseView. findViewById(R.id.mygg);
        my_medals=(LinearLayout)mBaseView.findViewById(R.id.my_medals);
        my_activities=(LinearLayout)mBaseView.findViewById(R.id.my_activities);
        feimiao_calendar =( LinearLayout)mBaseView. findViewById(R.id.feimiao_calendar);
        personal_best_results=(LinearLayout)mBaseView.findViewById(R.id.personal_best_results);
        my_wallet=(LinearLayout)mBaseView.findViewById(R.id.my_wallet);
        my_dongtai=(LinearLayout)mBaseView.findViewById(R.id.my_dongtai);
        online_mall=(LinearLayout)mBaseView.findViewById(R.id.online_mall);
        share_benefits=(LinearLayout)mBaseView.findViewById(R.id.share_benefits);
        member_recharge=(LinearLayout)mBaseView.findViewById(R.id.member_recharge);
        my_order=(LinearLayout)mBaseView.findViewById(R.id.my_order);
        customer_service_center=(LinearLayout)mBaseView.findViewById(R.id.customer_service_center);
        fans=(TextView)mBaseView.findViewById(R.id.tvFans);
        attention=(TextView)mBaseView.findViewById(R.id.tvAttention);
        friends=(TextView)mBaseView.findViewById(R.id.tvFriend);
        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, so a cached 1000x750 image
        // takes about 1.5 MB instead of 3 MB.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config. RGB_565)
                .showImageOnFail(R.mipmap.mmexport1544692049070)
                .build();
        set_up.setOnClickListener(this);
        edit_data.setOnClickListener(this);
        my_shoes.setOnClickListener(this);
        my_device.setOnClickListener(this);
        mygg.setOnClickListener(this);
        my_medals.setOnClickListener(this);
        linear_wodeerweima.setOnClickListener(this);
        my_activities.setOnClickListener(this);
        feimiao_calendar.setOnClickListener(this);
        personal_best_results.setOnClickListener(this);
        my_wallet.setOnClickListener(this);
        my_dongtai.setOnClickListener(this);
        but_zhoupaojilv_click.setOnClickListener(this);
        online_mall.setOnClickListener(this);
        share_benefits.setOnClickListener(this);
        member_recharge.setOnClickListener(this);
        my_order.setOnClickListener(this);
        customer_service_center.setOnClickListener(this);
        // Returning false leaves the long click unconsumed, so other handlers for the event still
        // run.
        bgimage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                pickIcon();
                return false;
            }
        });
        // The phone notice bar and the count badge start hidden. Case 99 reveals the bar, and
        // updateNoticeCount reveals the badge only when the count is above zero.
        notice_bar.setVisibility(View.GONE);
        notice_count=( TextView)mBaseView.findViewById(R.id.notice_count);
        notice_count.setVisibility(View.GONE);
        // initData uses notice_count through updateNoticeCount, so it must run after every view
        // above has been found.
        initData();
        return mBaseView;

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogDetect.send(LogDetect.DataType.specialType, "返回自动刷新页面", "---------196---------");
    }

    /**
     * Starts the banner query, whose answer arrives as msg.what 204, and sets the badge from the
     * stored sessions. It then listens for new notices. The five actions here must match the five
     * types counted in updateNoticeCount and handled in MsgRecive, or some notices would change
     * nothing or never be counted.
     */
    public void initData(){
        String method = "faxian_lunbotu";
        String[] paramMap = {Util.userid, "9"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(method,paramMap,handler);
        Thread th = new Thread (usersThread.runnable);
        th.start();

        updateNoticeCount();
        IntentFilter filter = new IntentFilter();
        filter.addAction("sys_notice_type_comment");
        filter.addAction("sys_notice_type_like");
        filter.addAction("sys_notice_type_at_me");
        filter.addAction("group");
        filter.addAction("sys_notice_type_system");

        MsgRecive msgRecive = new MsgRecive();
        getContext().registerReceiver(msgRecive, filter);

    }
    /**
     * Runs on the thread that created the fragment, so worker threads post their results here
     * instead of touching views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 99: {   //我
                    try {
                        // Result of onChangeToPage. Only the first user in the list is used, and
                        // its phone is also written to the "Login" preferences.
                        list=(ArrayList<User_01198>) msg.obj;
                        SharedPreferences share = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
                        share.edit().putString("phone", list.get(0).getPhone()).commit();
                        LogDetect.send(LogDetect.DataType.specialType, "list.get(0).getUser_photo()---196 ",list.get(0).getUser_photo());
                        if (list.size() != 0) {
                            // A photo value containing "http" is used as a full URL. Anything else
                            // is treated as a file name under the server's head image folder. The
                            // banner, background and edited head photo follow the same rule.
                            if(list.get(0).getUser_photo().contains("http")){
                                ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(), head_image, options);
                            }else{
                                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(0).getUser_photo(), head_image, options);
                            }
                            nickname.setText(list.get(0).getNickname());
                            user_id.setText(list.get(0).getIds());
                            tv_huiyuandengji.setText(list.get(0).getMemberTating());
                            fans.setText(list.get(0).getFansCount()+"");
                            attention.setText(list.get(0).getAttentionCount()+"");
                            friends.setText(list.get(0).getFriendCount()+"");
                            String phone = list.get(0).getPhone();
                            // The bar asking for a phone number shows when the phone is null,
                            // empty, "0" or the text "null".
                            if (phone == null||phone.equals("")||phone.equals("0")||phone.equals("null")){
                                notice_bar.setVisibility(View.VISIBLE);
                            }
                            // Stored so that a later change_background reply and the dynamic page
                            // can use the current background.
                            bgImgUrl = list.get(0).getBgImage();
                            displayBG(bgImgUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "显示数据错误.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }break;

                case 205008:{
                    String resultStr = (String) msg.obj;
                    LogDetect.send("01205, change_background : ", resultStr);
                    try {
                        JSONObject obj = new JSONObject(resultStr);
                        LogDetect.send("修改背景成功_____： ", bgImgUrl);
                        // Only res_code "1" counts as success. The cached user and the shown
                        // background are then updated from bgImgUrl, which case 101 set before the
                        // request. A reply that is not JSON is only logged.
                        if (obj.getString("res_code").equals("1")){
                            Toast.makeText(mContext, "修改背景成功！", Toast.LENGTH_SHORT).show();
                            list.get(0).setBgImage(bgImgUrl);
                            displayBG(bgImgUrl);
                        }
                        else {
                            Toast.makeText(mContext, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }break;

                case 101:{
                    // msg.obj is the uploaded image's value. It is stored first, then sent with
                    // the user id as the new background.
                    String imgUrl = (String) msg.obj;
                    bgImgUrl = imgUrl;
                    LogDetect.send(LogDetect.DataType.specialType, "path：=========图片路径_196=========", imgUrl);

                    String method = "changeBackground";
                    String[] paramMap = {Util.userid, imgUrl};
                    UsersThread_Run_01205 usersThread = new UsersThread_Run_01205(method, paramMap, handler);
                    Thread th = new Thread(usersThread.runnable);
                    th.start();

                }break;

                case 204:{
                    // Only the first banner is shown, and the ggimg click reads the same first
                    // entry.
                    list_lunbo= ( ArrayList<Lunbo_Bean>) msg.obj;
                    if(list_lunbo!=null&&list_lunbo.size()>0){
                        if (list_lunbo.get(0).getPhoto().contains("http")) {
                            ImageLoader.getInstance().displayImage(list_lunbo.get(0).getPhoto(), ggimg, options);
                        } else {
                            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + list_lunbo.get(0).getPhoto(), ggimg, options);
                        }
                    }
                }break;


            }
        }
    };

    /**
     * Refreshes the profile; the answer arrives as msg.what 99. initData does not call it.
     */
    public void onChangeToPage(){
        String method = "personal_information";
        String[] paramMap = {Util.userid,};
        UsersThread_01198A usersThread = new UsersThread_01198A(method, paramMap, handler);
        Thread th = new Thread(usersThread.runnable);
        th.start();
    }

    ArrayList<BaseMedia> medias = null;

    private DelaydEventTrigger delaydEventTrigger = null;
    /**
     * The five notice actions all fall through to one shared trigger. Bursts of broadcasts
     * therefore reach one trigger object, which ends in updateNoticeCount.
     */
    private class MsgRecive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "sys_notice_type_comment":
                case "sys_notice_type_like":
                case "sys_notice_type_at_me":
                case "group":
                case "sys_notice_type_system": {
                    getDelaydEventTrigger().launch();
                }
                break;

            }
        }
    }

    /**
     * Adds the unread counts of stored system notice sessions whose type is one of the five notice
     * actions and ignores other types. The sum is clamped to 0..99; for example, 3 and 120 unread
     * show "99". The badge hides at 0.
     */
    private void updateNoticeCount(){
        Map<String, Session> map = getSessionDao().querySysNoticeSession(Util.userid);
        int count = 0;
        for (Session session : map.values()){
            String type = session.getType();
            switch (type){
                case "sys_notice_type_comment":
                case "sys_notice_type_like":
                case "sys_notice_type_at_me":
                case "group":
                case "sys_notice_type_system":{
                    count += com.net.feimiaoquan.redirect.resolverB.util.Util.stringToInt(session.getNotReadCount());
                }
            }
        }
        if (count < 0){
            count = 0;
        }else if (count > 99){
            count = 99;
        }
        notice_count.setText(count + "");
        notice_count.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }
    /**
     * A value starting with "http" is shown as given. Any other value is appended to the server
     * image folder.
     */
    private void displayBG(String bgimgurl){
        if (bgimgurl.startsWith("http")) {
            ImageLoader.getInstance().displayImage(bgimgurl, bgimage, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + bgimgurl, bgimage, options);
        }
    }
    /**
     * The crop output goes into Boxing's cache folder, named by the current time in milliseconds
     * plus ".png", so each pick gets a new file name. With no usable cache folder, a storage
     * message is shown and the picker is not opened.
     */
    public void pickIcon() {
        String path = BoxingFileHelper.getCacheDir(getActivity());
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getActivity(), com.bilibili.boxing_impl.R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: ", destUri.toString());

        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.drawable.ic_boxing_camera_white)
                .withCropOption(new BoxingCropOption(destUri))
                .withMediaPlaceHolderRes(R.drawable.moren)
                ;
        // The result comes back to this fragment's onActivityResult with request code 49374.
        Boxing.of(config).withIntent(mContext, BoxingActivity.class).start(this, 49374);
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()----------------------REQUEST_CODE: ", 49374);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogDetect.send("onActivityResult(): ", "requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data);
        LogDetect.send(LogDetect.DataType.specialType, "onActivityResult(): ", "压缩图片路径,resultCode:" + resultCode);

        // Only a successful pick or compress request reaches the upload.
        // An empty Boxing result stops before any upload.
        if (resultCode == Activity.RESULT_OK && (requestCode == 49374 || requestCode == COMPRESS_REQUEST_CODE)) {
            ArrayList<BaseMedia> result = Boxing.getResult(data);
            if (result == null || result.isEmpty()) {
                return;
            }
            BaseMedia baseMedia = result.get(0);
            if (requestCode == 49374) {
                // For an ImageMedia the thumbnail path is uploaded, not the original path.
                if (baseMedia instanceof ImageMedia){
                    path= ((ImageMedia) baseMedia).getThumbnailPath();
                } else {
                    path = baseMedia.getPath();
                }
                Log.e("ggggg",path);
                LogDetect.send( LogDetect.DataType.specialType,"--path--a:--",path);
            }
            else if (requestCode == COMPRESS_REQUEST_CODE) {
                if (baseMedia instanceof ImageMedia){
                    path= ((ImageMedia) baseMedia).getThumbnailPath();
                } else {
                    path = baseMedia.getPath();
                }
                Log.e("ggggg",path);
                LogDetect.send( LogDetect.DataType.specialType,"--path--a:--",path);
                List<BaseMedia> medias = new ArrayList<>(1);
                // Under the compress request code, a result that is not an ImageMedia stops here
                // without uploading.
                if (!(baseMedia instanceof ImageMedia)) {
                    return;
                }
            }
            LogDetect.send(LogDetect.DataType.specialType, "imagePath: ", path);

            // Large files are shrunk first. The upload task gets the handler, and case 101 then
            // receives the uploaded value.
            imagePathStr = compressPic( path );
            UploadFileTask196_1 uft196 = new UploadFileTask196_1(handler, mContext);
            uft196.execute(new String[]{imagePathStr, Util.userid});


        }else  if (resultCode == 2) {
            return;
        }else  if (resultCode == 10) {

            if(data==null){
                return;
            }
            bundle = data.getExtras();
            if(bundle!=null){
                // 显示修改后的头像
                r_path = bundle.getString("r_path");
                if(r_path.contains("http")){
                    ImageLoader.getInstance().displayImage(r_path, head_image, options);
                }else{
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+r_path, head_image, options);
                }
            }

        }

    }

    /**
     * Stops the notice trigger and clears it, so getDelaydEventTrigger would build a fresh one if
     * called later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (delaydEventTrigger != null) {
            delaydEventTrigger.stop();
            delaydEventTrigger = null;
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.xiaoxi://通知
                intent = new Intent();
                intent.setClass(getActivity(), Activity_system_news196.class);
                startActivity(intent);
                break;
            case com.yalantis.ucrop.R.id.text2://手机号-app发送验证码--手机认证
                notice_bar.setVisibility(View.GONE);
                gone1.setVisibility(View.VISIBLE);
                Activity_QueryPhoneNumber.openIt(mContext);
                break;
            case R.id.gone2:
                notice_bar.setVisibility(View.GONE);
                gone1.setVisibility(View.VISIBLE);
                break;
            case R.id.but_zhoupaojilv_click: //查看周跑排名
                intent = new Intent();
                intent.setClass(getActivity(), Activity_RunRecord_01205.class);
                startActivity(intent);
                break;
            case R.id.head_image:
            case R.id.edit_data:
                //修改个人信息
                startActivityForResult(new Intent(getActivity(), EditData_Activity_01206.class), 10);
                break;
            // Uses the first banner stored by case 204 and passes its id, action, item and name to
            // the banner web page.
            case R.id.ggimg://广告
                Intent intent_lun = new Intent();
                intent_lun.putExtra("lunbotu_id", list_lunbo.get(0).getId());
                intent_lun.putExtra("action", list_lunbo.get(0).getAction());
                intent_lun.putExtra("photo_item", list_lunbo.get(0).getPhotoItem());
                intent_lun.putExtra("name", list_lunbo.get(0).getName());
                intent_lun.setClass(mContext, Activity_lunbotu_web196.class);
                mContext.startActivity(intent_lun);
                break;
            case R.id.set_up: //设置
                intent = new Intent();
                intent.setClass(getActivity(), Personal_settings_01198.class);
                startActivity(intent);
                break;
            case R.id.share_benefits://推广
                intent = new Intent();
                intent.setClass(getActivity(), feimiao_tuiguang196.class);
                startActivity(intent);
                break;
            case R.id.linear_wodeerweima:    //我的二维码
                startActivity(new Intent(getActivity(), Erweima_activity_01206.class));
                break;
            case R.id.my_shoes://我的球鞋
                intent = new Intent();
                intent.setClass(getActivity(), My_shoes196.class);
                startActivity(intent);
                break;
            case R.id.my_wallet://我的钱包
                intent = new Intent();
                intent.setClass(getActivity(), Activity_mywallet_01201B.class);
                startActivity(intent);
                break;
            case R.id.my_medals://我的勋章
                intent = new Intent();
                intent.setClass(getActivity(), my_xunzhang_01178.class);
                intent.putExtra("shuidexunzhang", "my");
                intent.putExtra("userid", Util.userid + "");
                startActivity(intent);
                break;
            case R.id.my_device: //我的设备
                intent = new Intent();
                intent.setClass(getActivity(), my_shebei_01182.class);
                startActivity(intent);
                break;
            // Opens only once a profile has loaded, passing the current background value.
            case R.id.my_dongtai:
                if (list != null && list.size() != 0) {
                    Activity_MyDynamic_01205.openIt(getActivity(), list.get(0).getBgImage());
                }
                break;
            case R.id.case_guanzhu:
                intent = new Intent();
                intent.setClass(getActivity(),feimiao_guanzhu_01152.class);
                startActivity(intent);
                break;
            case R.id.case_fensi:
                intent = new Intent();
                intent.setClass(getActivity(),feimiao_fensi_01152.class);
                startActivity(intent);

                break;
            case R.id.case_frinds:
                intent = new Intent();
                intent.setClass(getActivity(),feimiao_haoyou_01152.class);
                startActivity(intent);
                break;
            case R.id.my_activities://我的活动
                intent = new Intent();
                intent.setClass(getActivity(),WodehuodongActivity196.class);
                startActivity(intent);
                break;
            case R.id.my_order://我的订单
                intent = new Intent();
                intent.putExtra("id",2);
                intent.setClass(getActivity(),Wodedingdan_activity196.class);
                startActivity(intent);
                break;
            case R.id.customer_service_center: //客服中心
                intent = new Intent();
                intent.setClass(getActivity(),Kefuzhongxin_activity.class);
                startActivity(intent);
                break;
            case R.id.personal_best_results://个人最佳成绩
                intent = new Intent();
                intent.putExtra("userid",Util.userid);
                intent.setClass(getActivity(),Mybestchengji_activity196.class);
                startActivity(intent);
                break;
            case R.id.feimiao_calendar: //飞秒日历
                intent = new Intent();
                intent.setClass(getActivity(),Rili_01165.class);
                startActivity(intent);
                break;

            case R.id.lipin://礼品
                intent = new Intent();
                intent.setClass(getActivity(),HzShopActivity_01196.class);
                startActivity(intent);
                break;
            case R.id.online_mall://在线商城
                intent = new Intent();
                intent.setClass(getActivity(), feimiao_shop_01152.class);
                startActivity(intent);
                break;
            case R.id.member_recharge://会员充值
                intent = new Intent();
                intent.setClass(getActivity(), Member_center196.class);
                startActivity(intent);
                break;

        }

    }


    /**
     * Returns imgPath unchanged for files of at most 0x32000 (204800) bytes. Larger files are
     * decoded at inSampleSize 4, so each side shrinks to a quarter and the pixel count to 1/16.
     * For example, 4000x3000 becomes 1000x750, which is written as JPEG at quality 80.
     */
    private String compressPic(String imgPath) {
        File fileTemp = new File(imgPath);// 获取文件初始化文件大小
        if (fileTemp.length() <= 0x32000)
            return imgPath;

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills the size fields and returns no
        // bitmap. The second decode below produces the bitmap that is written out.
        newOpts.inJustDecodeBounds = true;// 只解码图片尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, newOpts);
        newOpts.inJustDecodeBounds = false;// 解码
        newOpts.inSampleSize = 4;// 设置缩放比例长宽各自缩小为1/4
        bitmap = BitmapFactory.decodeFile(imgPath, newOpts);
        if (bitmap == null) {
            return imgPath;
        }

        FileOutputStream out = null;
        try {
            // The compressed copy is written under the external storage root with the source
            // file's name, replacing an earlier copy there, and its path is returned.
            File fn= new File(Environment.getExternalStorageDirectory()+"/"+fileTemp.getName());
            if(fn.exists()){
                imgPath=fn.getPath();
                out = new FileOutputStream(fn);
            }else{
                imgPath=Environment.getExternalStorageDirectory()+"/"+fileTemp.getName();//图像压缩保存路径

                out = new FileOutputStream(new File(imgPath));
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);//压缩保存到新文件

            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imgPath = fileTemp.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled in every case once written, since only the file is used
            // afterwards.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        }
        return imgPath;
    }
    /**
     * Created once and reused until onDestroy clears it. Every notice broadcast goes through this
     * single instance, built with 1000L and a callback that recounts the badge.
     */
    private DelaydEventTrigger getDelaydEventTrigger(){
        if (delaydEventTrigger == null)delaydEventTrigger = new DelaydEventTrigger(1000L, new DelaydEventTrigger.IOnTrige() {
            @Override
            public void onTrige() {
                LogDetect.send("01205, onTrige()", "");
                updateNoticeCount();
            }
        });

        return delaydEventTrigger;
    }

    /**
     * Created on first use with the fragment's context and kept for later counts.
     */
    protected SessionDao getSessionDao(){
        if (sessionDao == null)sessionDao = new SessionDao(getContext());
        return sessionDao;
    }
}
