/*
 * Shows the signed-in user's profile and lets the user change single fields. initData starts a
 * worker thread that fetches the profile; the shared main-thread handler then passes that list to
 * setData, which fills the views and copies the nickname and head picture to the "Login"
 * preferences. Each edit (a text dialog, a wheel popup, the region picker or the image picker)
 * starts another worker thread with a mode string, parameters and the same handler. The handler's
 * result cases show a toast, and most of them call initData again so the screen shows the server's
 * values. The region lists are parsed from an asset on a background thread started by
 * MSG_LOAD_DATA, and a new photo goes through pickIcon, onActivityResult, compressPic, the upload
 * task, case 101 and then case 100.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.EditData_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.interface3.JsonBean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.WheelView;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_sign_up_01165;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class EditData_Activity_01206 extends Activity implements View.OnClickListener {
    /**
     * Profile beans received in case 201; only the first entry is read. It stays null until the
     * first load arrives, so the wheel popups check it before they use the stored age, height or
     * weight to position the wheel.
     */
    List<EditData_01206> listData;
    /**
     * Backing items for the height, weight and age wheels. Each popup clears and refills its list
     * before passing it to the wheel, so reopening a popup does not add duplicate entries.
     */
    List<String> mArrayList_shengao = new ArrayList<>();
    List<String> mArrayList_tizhong = new ArrayList<>();
    List<String> mArrayList_nianling = new ArrayList<>();
    /**
     * Last path chosen through the image picker, set in onActivityResult before compression; case
     * 101 also writes it to the log.
     */
    String path = "";
    /**
     * imagePath and imagePathStr are set by upimg and onActivityResult. The first is the resolved
     * source file and the second is the result of compressPic, which is what the upload task
     * receives.
     */
    String imagePath = "";
    String mImagePath = "";
    String imagePathStr = "";
    private TextView linear_yijianbaoming;
    private LinearLayout linear_editData;
    private String age = "";
    /**
     * Values last reported by each wheel's listener. They start empty and are not reset when a
     * popup is reopened, and the confirm buttons send whatever they hold at that moment.
     */
    private String nianling = "";
    private String shengao = "";
    private String tizhong = "";
    /**
     * Shared by the age, height and weight popups. Each opening replaces it, so the cancel and
     * confirm handlers dismiss the popup that was opened most recently.
     */
    private PopupWindow popupWindow;
    /**
     * Three-level region data for the picker, empty until the runnable posted by initJsonData
     * replaces all three lists on the main thread. Index i in the first list belongs with index i
     * in the other two.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set by the MSG_LOAD_DATA case. initData sends that message on every refresh, so this null
     * check lets only the first one start the asset-parsing thread.
     */
    private Thread mThread;
    /**
     * Handler codes for the region-data load; 100, 101 and 201 to 207 are the other codes the
     * handler switches on.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Region text built in the picker callback; case 207 shows it only after the server reply
     * reports success.
     */
    private String tx;
    private int currentYear = getYear();
    private DisplayImageOptions options;

    /**
     * ButterKnife.bind in onCreate fills the annotated fields below, and they are null before that
     * call. initView later sets returnLinear again from the same id.
     */
    @BindView(R.id.return_linear)
    LinearLayout returnLinear;
    @BindView(R.id.tv_editdate_edituserphoto)
    ImageView tv_editdate_edituserphoto;
    @BindView(R.id.text_personalized)
    TextView text_personalized;
    @BindView(R.id.linear_editdate_edituserphoto)
    LinearLayout linearEditdateEdituserphoto;
    @BindView(R.id.tv_editdate_nickname)
    TextView tvEditdateNickname;
    @BindView(R.id.tv_editdate_id)
    TextView tvEditdateId;
    @BindView(R.id.tv_editdate_nianling)
    TextView tvEditdateNianling;
    @BindView(R.id.tv_editdate_nickname1)
    TextView tvEditdateNickname1;
    @BindView(R.id.tv_editdate_phone)
    TextView tvEditdatePhone;
    @BindView(R.id.tv_editdate_qq)
    TextView tvEditdateQq;
    @BindView(R.id.tv_editdate_paobusudu)
    TextView tvEditdatePaobusudu;
    @BindView(R.id.tv_editdate_paobushijian)
    TextView tvEditdatePaobushijian;
    @BindView(R.id.tv_editdate_paobulucheng)
    TextView tvEditdatePaobulucheng;
    @BindView(R.id.img_editdate)
    ImageView imgEditdate;
    @BindView(R.id.linear_editdate_editnickname)
    LinearLayout linearEditdateEditnickname;//昵称
    @BindView(R.id.linear_editdate_editid)
    LinearLayout linearEditdateEditid;
    @BindView(R.id.linear_editdate_editnianling)
    LinearLayout linearEditdateEditnianling;//年龄
    @BindView(R.id.linear_editdate_editxingbie)
    LinearLayout linearEditdateEditxingbie;
    @BindView(R.id.linear_editdate_editjuezhudi)
    LinearLayout linearEditdateEditjuezhudi;//居住地
    @BindView(R.id.linear_editdate_editphone)
    LinearLayout linearEditdateEditphone;
    @BindView(R.id.linear_editdate_editshengao)
    LinearLayout linearEditdateEditshengao;//身高
    @BindView(R.id.linear_editdate_edittizhong)
    LinearLayout linearEditdateEdittizhong;//体重
    @BindView(R.id.linear_editdate_editqianming)
    LinearLayout linearEditdateEditqianming;//个性签名
    @BindView(R.id.linear_editdate_editmima)
    LinearLayout linearEditdateEditmima;//密码
    @BindView(R.id.tv_editdate_editnickname2)
    TextView tvEditdateEditnickname2;
    @BindView(R.id.tv_editdate_editid)
    TextView tvEditdateEditid;
    @BindView(R.id.tv_editdate_editnianling)
    TextView tvEditdateEditnianling;
    @BindView(R.id.tv_editdate_editphone)
    TextView tvEditdateEditphone;
    @BindView(R.id.tv_editdate_editjuzhudi)
    TextView tvEditdateEditjuzhudi;
    @BindView(R.id.tv_editdate_editshengao)
    TextView tvEditdateEditshengao;
    @BindView(R.id.tv_editdate_edittizhong)
    TextView tvEditdateEdittizhong;
    @BindView(R.id.tv_editdate_editxingbie)
    TextView tvEditdateEditxingbie;
    @BindView(R.id.tv_editdate_personalized)
    TextView tvEditdatePersonalized;//个性签名

    TextView tv_editdate_personalized;//个性签名

    /**
     * Popup for the signature editor, kept apart from popupWindow so that one kind of popup does
     * not dismiss the other.
     */
    private PopupWindow mPopWindow;
    /**
     * Request codes checked in onActivityResult: pickIcon passes 1024 to the image picker, and
     * 2048 selects the second branch there.
     */
    private static final int REQUEST_CODE = 1024;
    private static final int COMPRESS_REQUEST_CODE = 1024 * 2;
    private Uri photoUri;
    private String age1;
    /**
     * URL returned by the upload (case 101). It is kept so that case 100 can put it in the result
     * intent once the server confirms the new head picture.
     */
    private String r_path = "";


    /**
     * Created without a Looper, so it is bound to the thread that builds the activity, which is
     * the main thread. The worker threads started here report through it, so its cases can touch
     * views directly. Case 201 carries the profile, 202 to 207 carry edit results, 101 the
     * uploaded image URL and 100 the head-picture save reply.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    //显示列表大数据，线程读取
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        mThread.start();
                    }
                    break;

                // Both cases are empty; the picker uses whatever lists are in place when it opens.
                case MSG_LOAD_SUCCESS:
                    break;
                case MSG_LOAD_FAILED:
                    break;
                // Any failure here is caught and shown as a server-error toast instead of
                // crashing, for example an object of another type, an empty list or a null field
                // reached in setData.
                case 201:
                    try {
                        listData = (List<EditData_01206>) msg.obj;
                        setData(listData);
                    } catch (Exception e) {
                        Toast.makeText(EditData_Activity_01206.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // A success value of "1" reloads the profile, "0" and "2" only show a toast, and
                // any other value shows nothing.
                case 202://修改昵称
                    try {
                        ArrayList<Editdata_updateNickname> updateNicknameBeans = (ArrayList<Editdata_updateNickname>) msg.obj;
                        String s_success = updateNicknameBeans.get(0).getSuccess();
                        if (s_success.equals("1")) {
                            initData();
                            Toast.makeText(EditData_Activity_01206.this, "修改成功", Toast.LENGTH_SHORT).show();
                        } else if (s_success.equals("0")) {
                            Toast.makeText(EditData_Activity_01206.this, "修改失败", Toast.LENGTH_SHORT).show();
                        } else if (s_success.equals("2")) {
                            Toast.makeText(EditData_Activity_01206.this, "此昵称已被占用", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(EditData_Activity_01206.this, "服务器错误", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Only "0" and "1" are handled; unlike case 202 there is no message for a value
                // that is already taken.
                case 203://修改性别
                    try {
                        ArrayList<Editdata_updateNickname> updateNicknameBeans = (ArrayList<Editdata_updateNickname>) msg.obj;
                        String s_success = updateNicknameBeans.get(0).getSuccess();
                        if (s_success.equals("0")) {
                            Toast.makeText(EditData_Activity_01206.this, "修改失败", Toast.LENGTH_SHORT).show();
                        } else if (s_success.equals("1")) {
                            Toast.makeText(EditData_Activity_01206.this, "修改成功", Toast.LENGTH_SHORT).show();
                            initData();
                        }
                    } catch (Exception e) {
                        Toast.makeText(EditData_Activity_01206.this, "服务器错误203", Toast.LENGTH_SHORT).show();
                        Log.e("tiaoshi", e.getMessage());
                    }
                    break;
                // Cases 204 to 207 have no try block, so the list must hold at least one bean
                // whose success field is not null. "1" means success and any other value shows the
                // failure toast.
                case 204://修改身高
                    ArrayList<RegisterBean> ad = (ArrayList<RegisterBean>) msg.obj;
                    if (ad.get(0).getSuccess().equals("1")) {
                        Toast.makeText(EditData_Activity_01206.this, "身高修改成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else {
                        Toast.makeText(EditData_Activity_01206.this, "身高修改失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 205://修改体重
                    ArrayList<RegisterBean> ad2 = (ArrayList<RegisterBean>) msg.obj;
                    if (ad2.get(0).getSuccess().equals("1")) {
                        Toast.makeText(EditData_Activity_01206.this, "体重修改成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else {
                        Toast.makeText(EditData_Activity_01206.this, "体重修改失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 206://修改年龄
                    ArrayList<RegisterBean> ad3 = (ArrayList<RegisterBean>) msg.obj;
                    if (ad3.get(0).getSuccess().equals("1")) {
                        Toast.makeText(EditData_Activity_01206.this, "年龄修改成功", Toast.LENGTH_SHORT).show();
                        initData();
                    } else {
                        Toast.makeText(EditData_Activity_01206.this, "年龄修改失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Instead of reloading the profile, this case sets the label from tx, the text
                // built when the picker closed. For example, province P, city C and the empty area
                // placeholder give "PC".
                case 207://修改地区
                    ArrayList<RegisterBean> ad4 = (ArrayList<RegisterBean>) msg.obj;
                    if (ad4.get(0).getSuccess().equals("1")) {
                        Toast.makeText(EditData_Activity_01206.this, "地区修改成功", Toast.LENGTH_SHORT).show();
                        tvEditdateEditjuzhudi.setText(tx);
                    } else {
                        Toast.makeText(EditData_Activity_01206.this, "地区修改失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // The upload task's result is taken as the new picture URL. It is shown at once in
                // the avatar view and then stored on the server with mode "user_photo_mod", and
                // case 100 handles the JSON reply for that change.
                case 101:
                    r_path = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "path：=========图片路径_196=========", path);
                    ImageLoader.getInstance().displayImage(r_path,tv_editdate_edituserphoto, options);

                    //头像更改
                    String mode = "user_photo_mod";
                    String[] param = {Util.userid,r_path};
                    UsersThread_01165A ut = new UsersThread_01165A(mode, param, handler);
                    Thread th = new Thread(ut.runnable);
                    th.start();
                    break;
                // A "success" of "1" reloads the profile and sets result code 10 with the new URL
                // under "r_path", so the activity that started this one can read it when this one
                // finishes. A missing key or invalid JSON raises JSONException, which is only
                // printed, so no toast appears.
                case 100:
                    String results_1 = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(results_1);
                        LogDetect.send(LogDetect.DataType.specialType, "头像修改成功_____： ", jsonObject.getString("success"));
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(EditData_Activity_01206.this, "修改成功！", Toast.LENGTH_SHORT).show();
                            initData();
                            Intent intent = new Intent();
                            intent.putExtra("r_path", r_path);
                            EditData_Activity_01206.this.setResult(10, intent);
                        } else {
                            Toast.makeText(EditData_Activity_01206.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * The order matters: the layout must be set before ButterKnife.bind, and the views must be
     * bound before case 201 reaches setData. That message is queued on the main thread, so it is
     * handled only after onCreate returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editing_date_01206);
        ButterKnife.bind(this);
        initData();
        initView();

        // Attached after initView, so this listener replaces the one initView set on the same
        // view, and tapping the back row finishes the activity.
        returnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Each call queues MSG_LOAD_DATA, which starts the region parse only the first time, and
     * starts a new profile fetch for Util.userid that case 201 reads. The edit result cases call
     * it again to redraw the screen with the server's values.
     */
    private void initData() {
        handler.sendEmptyMessage(MSG_LOAD_DATA);

        String mode = "editdata_runtearm";
        String[] param = {Util.userid};
        UsersThread_01206_1 ut = new UsersThread_01206_1(mode, param, handler);
        Thread th = new Thread(ut.runnable);
        th.start();
    }

    /**
     * Expects at least one bean and reads only the first. A photo value containing "http" is used
     * as a full URL; any other value is treated as a file name and appended to a fixed image
     * folder on the server. The same picture is loaded into both avatar views.
     */
    private void setData(List<EditData_01206> listDatas) {
        if (listDatas.get(0).getUserPhoto().contains("http")){
            ImageLoader.getInstance().displayImage(listDatas.get(0).getUserPhoto(),tv_editdate_edituserphoto, options);
            ImageLoader.getInstance().displayImage(listDatas.get(0).getUserPhoto(),imgEditdate, options);
        }else{
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + listDatas.get(0).getUserPhoto(),tv_editdate_edituserphoto, options);
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + listDatas.get(0).getUserPhoto(),imgEditdate, options);
        }

        text_personalized.setText(listDatas.get(0).getPersonalized());
        tvEditdateNickname1.setText(listDatas.get(0).getPowerRating());
        tvEditdateNickname.setText("昵称:" + listDatas.get(0).getNickname());
        tvEditdateId.setText("ID:" + listDatas.get(0).getId());
        tvEditdateEditxingbie.setText(listDatas.get(0).getGender());
        tvEditdateNianling.setText("年龄:" + listDatas.get(0).getAge());
        tvEditdateEditjuzhudi.setText(listDatas.get(0).getSite());
        tvEditdateEditshengao.setText(listDatas.get(0).getHeight());
        tvEditdateEdittizhong.setText(listDatas.get(0).getWeight());
        tvEditdatePhone.setText("手机号:" + listDatas.get(0).getPhone());

        tvEditdateEditnickname2.setText(listDatas.get(0).getNickname());
        tvEditdateEditid.setText(listDatas.get(0).getId());
        tvEditdateEditnianling.setText(listDatas.get(0).getAge());
        tvEditdateEditphone.setText(listDatas.get(0).getPhone());
        tvEditdateQq.setText("qq:" + listDatas.get(0).getQq());
        tvEditdatePaobusudu.setText("均跑速" + listDatas.get(0).getSpeed()+" km/h");
        tvEditdatePersonalized.setText("个性签名:" + listDatas.get(0).getPersonalized());
        tvEditdatePaobushijian.setText("总时长" + listDatas.get(0).getTime() +" h");
        tvEditdatePaobulucheng.setText("总跑程" + listDatas.get(0).getMileage() + " km");

        // The nickname and head picture are copied to Util statics and to the "Login" preferences
        // so that other screens read the latest values. Each remove and each put is committed on
        // its own, synchronously on the main thread, and the read-back below only feeds the log.
        Util.nickname = listDatas.get(0).getNickname();
        Util.headpic = listDatas.get(0).getUserPhoto();
        LogDetect.send("01205 : 头像 ： ", Util.headpic + " __  " + listDatas.get(0).getUserPhoto());
        SharedPreferences sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
        sp.edit().remove("headpic").commit();
        sp.edit().remove("nickname").commit();
        sp.edit().putString("nickname", Util.nickname).commit();
        sp.edit().putString("headpic", Util.headpic).commit();
        String str_headpic = getSharedPreferences("Login", Context.MODE_PRIVATE).getString("headpic", "");
        LogDetect.send("01205", "修改后的头像 ： " + str_headpic);
    }

    /**
     * Looks up the sign-up row and the return row by id and makes this activity their click
     * listener. onClick handles the sign-up row, and onCreate replaces the return row's listener
     * afterwards.
     */
    private void initView() {

        linear_yijianbaoming = (TextView) findViewById(R.id.linear_yijianbaoming);
        linear_yijianbaoming.setOnClickListener(this);
        linear_editData = (LinearLayout) findViewById(R.id.linear_editData);

        returnLinear = (LinearLayout) findViewById(R.id.return_linear);
        returnLinear.setOnClickListener(this);
    }

    /**
     * One ButterKnife handler for the editable rows. Each branch opens a dialog, popup, picker or
     * another screen, and the server update starts from the confirm action of that UI.
     */
    @OnClick({R.id.linear_editdate_editnickname, R.id.linear_editdate_editnianling, R.id.linear_editdate_editjuezhudi
    , R.id.linear_editdate_editshengao, R.id.linear_editdate_edittizhong, R.id.linear_editdate_editxingbie
    , R.id.linear_editdate_editqianming, R.id.linear_editdate_editmima,R.id.linear_editdate_edituserphoto
    , R.id.linear_editdate_editid, R.id.linear_editdate_editphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds an inline EditText for the nickname dialog. On confirm the text is trimmed;
            // an empty result shows a toast, otherwise jiekou sends it with mode
            // "editdata_updateNickname_runtearm".
            case R.id.linear_editdate_editnickname:
                final EditText edt = new EditText(this);
                edt.setMinLines(1);
                edt.setPadding(120, 60, 120, 0);
                edt.setBackgroundColor(Color.parseColor("#ffffff"));
                edt.setTextColor(Color.parseColor("#999999"));
                new AlertDialog.Builder(this).setTitle("请输入昵称").setView(edt)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String sdt_s = edt.getText().toString().trim();
                                if (!sdt_s.equals("") && sdt_s != null) {
                                    String updateNickname1 = "editdata_updateNickname_runtearm";
                                    jiekou(updateNickname1, sdt_s);

                                } else {
                                    Toast.makeText(EditData_Activity_01206.this, "昵称不可为空", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.linear_editdate_editnianling:
                showPopupspWindow_nianling(linear_editData);
                break;
            case R.id.linear_editdate_editjuezhudi:
                showPickerView();
                break;
            case R.id.linear_editdate_editshengao:
                showPopupspWindow_shengao(linear_editData);

                break;
            case R.id.linear_editdate_edittizhong:
                showPopupspWindow_tizhong(linear_editData);

                break;
            case R.id.linear_editdate_editxingbie:
                xingbie();


                break;
            case R.id.linear_editdate_editmima:
                startActivity(new Intent(EditData_Activity_01206.this, UpdatePassWordActivity_196.class));
                break;
            // Opens the signature editor with the current text under "qianming" and request code
            // 0x1. onActivityResult recognises its reply by result code 0x2, not by this request
            // code.
            case R.id.linear_editdate_editqianming:
                Intent intent = new Intent(this, UpdateQianming.class);
                intent.putExtra("qianming", text_personalized.getText().toString().trim());
                startActivityForResult(intent, 0x1);
                break;
            case R.id.linear_editdate_edituserphoto:
                pickIcon();
                break;
        }
    }

    /**
     * The picker can open before the region data is ready, and it then receives the empty lists
     * set when the fields were created. The selected indices walk the three lists in step, which
     * is why they must line up.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(EditData_Activity_01206.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                // Sends "site_mod", the user id and the composed region; case 207 updates the
                // label when the reply reports success.
                String mode = "updatediqu_runtearm";
                String[] params = new String[]{"site_mod", Util.userid, tx};
                UsersThread_01206_1 ut = new UsersThread_01206_1(mode, params, handler);
                Thread th = new Thread(ut.runnable);
                th.start();
            }
        })
                .setTitleText("")
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();
        // The three lists are built by initJsonData on the worker thread and set on the main
        // thread. Their indices must line up province by province and city by city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread started by MSG_LOAD_DATA. For each province index i, items2.get(i)
     * and items3.get(i) get one entry per city, in the same order, which keeps the three picker
     * levels aligned. The three finished lists replace the picker's lists on the main thread.
     */
    private void initJsonData() {//解析数据
        String JsonData = getJson(EditData_Activity_01206.this, "province.json");//获取assets目录下的json文件数据
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();

        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            items2.add(CityList);
            items3.add(Province_AreaList);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
        // Queued after the post above, so by the time this message is handled the three lists have
        // already been replaced; its case does nothing.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array to a JsonBean through Gson. Any failure, including
     * an empty string from getJson, stops the loop, sends MSG_LOAD_FAILED and returns the beans
     * parsed so far, possibly none, so the picker gets empty lists rather than a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Reads the asset line by line and joins the lines without separators, which keeps JSON valid
     * because line breaks in it are only whitespace. On IOException it returns whatever was read
     * up to that point, possibly an empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Item 0 sends "男" and item 1 sends "女", both with mode "editdata_updateGender_runtearm";
     * closing the list without a choice sends nothing.
     */
    private void xingbie() {
        new AlertDialog.Builder(this).setTitle("请选择性别").setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String updateNickname1 = "";
                if (i == 0) {
                    updateNickname1 = "editdata_updateGender_runtearm";
                    jiekou(updateNickname1, "男");
                } else if (i == 1) {
                    updateNickname1 = "editdata_updateGender_runtearm";
                    jiekou(updateNickname1, "女");

                }

            }
        }).show();
    }

    /**
     * Shared by the nickname and gender edits. It sends the user id and one value with the given
     * mode on a new thread, and the reply comes back through handler.
     */
    private void jiekou(String mode,String str) {
        String[] param = {Util.userid, str};
        UsersThread_01206_1 ut = new UsersThread_01206_1(mode, param, handler);
        Thread th = new Thread(ut.runnable);
        th.start();
    }

    /**
     * Receives the clicks registered in initView. Only the sign-up row has a case, because
     * onCreate replaces the return row's listener.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linear_yijianbaoming:
                startActivity(new Intent(EditData_Activity_01206.this, Activity_sign_up_01165.class));
                break;

        }

    }

    /**
     * Inflates the shared wheel layout, dims the activity to 0.4 alpha while the popup is shown
     * and restores it on dismiss. Confirm sends "age_mod", the user id and nianling with mode
     * "editdata_nianling_runtearm"; cancel only dismisses.
     */
    private void showPopupspWindow_nianling(View parent) {
        //创建popupWindow
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.pop_mod_age, null);//修改年龄
        WheelView mWheelView = (WheelView) layout.findViewById(R.id.wv);
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        TextView queding = (TextView) layout.findViewById(R.id.queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "editdata_nianling_runtearm";
                String[] param = {"age_mod", Util.userid, nianling};
                UsersThread_01206_1 ut = new UsersThread_01206_1(mode, param, handler);
                Thread th = new Thread(ut.runnable);
                th.start();

                popupWindow.dismiss();
            }
        });
        // The loop start is also the smallest age: 5 to 89 gives 85 items.
        int yearDuring = 5;
        mArrayList_nianling.clear();
        for (int i = yearDuring; i < 90; i++) {
            mArrayList_nianling.add(String.valueOf(i));
        }
        mWheelView.setOffset(1);
        // Wheel items run from 5 to 89, so the index is age - 5: an age of 25 selects index 20.
        // The wheel is positioned only once message 201 has set listData and its age parses as an
        // integer.
        if (listData != null && !listData.isEmpty() && isWholeNumber(listData.get(0).getAge())) {
            mWheelView.setSeletion(Integer.parseInt(listData.get(0).getAge()) - 5);
        }
        mWheelView.setItems(mArrayList_nianling);
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                nianling = item;
            }
        });
        // A new window is created on each opening and stored in the shared field, so the confirm
        // and cancel handlers above, which run later, dismiss this one.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部PopupWindow消失
        popupWindow.setFocusable(true);
        //设置popupWindow进出动画
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        //设置popupWindow背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // Shown at the bottom of the screen; linear_editData serves only as the anchor view whose
        // window it is attached to.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置popupWindow消失时的监听，当popupWindow消失时，此时的界面透明度恢复正常
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Returns the current year from the default calendar; it runs during field initialisation to
     * set currentYear.
     */
    public int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * True only for one or more ASCII digits. "25" passes, while null, "", "25.5" and "-3" fail,
     * which keeps the Integer.parseInt calls that follow it from receiving non-numeric text.
     */
    private boolean isWholeNumber(String s) {
        return s != null && s.matches("\\d+");
    }

    /**
     * Same structure as the age popup with a range of 5 to 149. Confirm sends the user id and
     * tizhong with mode "editdata_tizhong_runtearm", without the extra leading parameter that the
     * age update sends.
     */
    private void showPopupspWindow_tizhong(View parent) {
        //创建popupWindow
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.pop_mod_age, null);//修改体重
        WheelView mWheelView = (WheelView) layout.findViewById(R.id.wv);
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        TextView queding = (TextView) layout.findViewById(R.id.queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "editdata_tizhong_runtearm";
                String[] param = {Util.userid, tizhong};
                UsersThread_01206_1 ut = new UsersThread_01206_1(mode, param, handler);
                Thread th = new Thread(ut.runnable);
                th.start();

                popupWindow.dismiss();
            }
        });
        int yearDuring = 5;
        mArrayList_tizhong.clear();
        for (int i = yearDuring; i < 150; i++) {
            mArrayList_tizhong.add(String.valueOf(i));
        }
        mWheelView.setOffset(1);

        // Items run from 5 to 149 (145 entries), so a weight of 60 selects index 55. The wheel is
        // positioned only when the weight is loaded and parses as an integer.
        if (listData != null && !listData.isEmpty()) {
            LogDetect.send(LogDetect.DataType.specialType, "listData.get(0).getHeight()：身高=============", listData.get(0).getWeight());
            if (isWholeNumber(listData.get(0).getWeight())) {
                mWheelView.setSeletion(Integer.parseInt(listData.get(0).getWeight()) - 5);
            }
        }
        mWheelView.setItems(mArrayList_tizhong);
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                tizhong = item;
            }
        });
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部PopupWindow消失
        popupWindow.setFocusable(true);
        //设置popupWindow进出动画
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        //设置popupWindow背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置popupWindow消失时的监听，当popupWindow消失时，此时的界面透明度恢复正常
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Same structure with a range of 30 to 252. Confirm sends the user id and shengao with mode
     * "editdata_shengao_runtearm".
     */
    private void showPopupspWindow_shengao(View parent) {
        //创建popupWindow
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.pop_mod_age, null);//修改身高
        WheelView mWheelView = (WheelView) layout.findViewById(R.id.wv);
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        TextView queding = (TextView) layout.findViewById(R.id.queding);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode = "editdata_shengao_runtearm";
                String[] param = {Util.userid, shengao};
                UsersThread_01206_1 ut = new UsersThread_01206_1(mode, param, handler);
                Thread th = new Thread(ut.runnable);
                th.start();

                popupWindow.dismiss();
            }
        });
        // The start value 30 is also the index offset used below, so a height of 30 is index 0.
        int yearDuring = 30;
        mArrayList_shengao.clear();
        for (int i = yearDuring; i < 253; i++) {
            mArrayList_shengao.add(String.valueOf(i));
        }
        mWheelView.setOffset(1);

        // Items run from 30 to 252 (223 entries), so a height of 170 selects index 140. The wheel
        // is positioned only when the height is loaded and parses as an integer.
        if (listData != null && !listData.isEmpty()) {
            LogDetect.send(LogDetect.DataType.specialType, "listData.get(0).getHeight()：身高=============", listData.get(0).getHeight());
            if (isWholeNumber(listData.get(0).getHeight())) {
                mWheelView.setSeletion(Integer.parseInt(listData.get(0).getHeight()) - 30);
            }
        }
        mWheelView.setItems(mArrayList_shengao);
        mWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                shengao = item;
            }
        });
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部PopupWindow消失
        popupWindow.setFocusable(true);
        //设置popupWindow进出动画
        popupWindow.setAnimationStyle(R.style.take_photo_anim);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        //设置popupWindow背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //设置popupWindow消失时的监听，当popupWindow消失时，此时的界面透明度恢复正常
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Starts the image picker for one image with a camera entry and cropping. The crop is written
     * to a file URI in the picker's cache directory, named from the current time in milliseconds
     * with a ".png" ending, and the result returns to onActivityResult with REQUEST_CODE. If there
     * is no cache directory, it shows the storage toast and stops.
     */
    public void pickIcon() {
        final String cachePath = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(getApplicationContext(), com.bilibili.boxing_impl.R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: ", destUri.toString());
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                .withCropOption(new BoxingCropOption(destUri))
                .withMediaPlaceHolderRes(R.drawable.moren);
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()----------------------REQUEST_CODE: ", REQUEST_CODE);
    }

    /**
     * Files up to 200 × 1024 = 204800 bytes are returned unchanged, and so are missing files,
     * whose length reads as 0. Larger files are decoded with a sample size of 4, so a 4000 × 3000
     * image becomes 1000 × 750 (one sixteenth of the pixels), and are re-encoded as JPEG at
     * quality 80.
     */
    private String compressPic(String path) {
        File fileTemp = new File(path);
        if (fileTemp.length() > 200 * 1024) {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            //只读取图片尺寸，不分配像素内存
            newOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, newOpts);

            newOpts.inJustDecodeBounds = false;
            //压缩倍数
            newOpts.inSampleSize = 4;
            Bitmap bitmap2 = BitmapFactory.decodeFile(path, newOpts);
            // If decoding fails, the original path is returned and nothing is written.
            if (bitmap2 == null) {
                return path;
            }
            FileOutputStream fos = null;
            try {
                // Output goes to the external-storage root under the source file's name, replacing
                // an earlier copy there, and the returned path points at that file.
                File newFile = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
                if (newFile.exists()) {
                    path = newFile.getPath();
                    fos = new FileOutputStream(newFile);
                } else {
                    path = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName();
                    fos = new FileOutputStream(new File(path));
                }
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Falls back to the source file when the output file cannot be opened.
                path = fileTemp.getPath();
            } finally {
                // Runs whatever happens in the try, releasing the decoded pixels once they have
                // been written or the write has failed.
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    bitmap2.recycle();
                    System.gc();
                }
            }
        }
        return path;
    }

    /**
     * Resolves the URI in data to a file path, compresses the file and starts the upload. It first
     * reads the DATA column through a managed query. If that value is null, it looks the document
     * id up among external images. If the first query returns no cursor, it uses the URI's encoded
     * path.
     */
    @SuppressLint("NewApi")
    private void upimg(Intent data) {
        LogDetect.send(LogDetect.DataType.specialType, "upimg(): ", "data:" + data);

        if (data != null) {
            LogDetect.send(LogDetect.DataType.specialType, "upimg(): ", "data.getData():" + data.getData() + "," + data.getData().getClass().getName());
        }
        if (data == null) {
            Toast.makeText(EditData_Activity_01206.this, "未选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        photoUri = data.getData();
        if (photoUri == null) {
            Toast.makeText(EditData_Activity_01206.this, "选择图片文件出错", Toast.LENGTH_LONG).show();
            return;
        }
        String[] pojo = {MediaStore.Images.Media.DATA};
        // managedQuery ties this cursor to the activity's lifecycle, so it is not closed here; the
        // second cursor below is closed explicitly.
        Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
        if (cursor != null) {
            int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(colunm_index);

            LogDetect.send(LogDetect.DataType.specialType, "---01178---upimg(): imagePath: ", imagePath);
            if (imagePath == null) {
                String wholeID = DocumentsContract.getDocumentId(photoUri);
                // Split at colon, use second item in the array
                String id = wholeID.split(":")[1];
                // where id is equal to
                String sel = MediaStore.Images.Media._ID + "=?";
                // For example, a document id of "image:42" gives "42", which is matched against
                // the _ID column of external images.
                cursor = getContentResolver().
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                pojo, sel, new String[]{id}, null);

                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                imagePath = cursor.getString(columnIndex);
                cursor.close();
            }
            // Compression runs on the resolved path, so the upload receives either that file or
            // its smaller JPEG copy.
            imagePathStr = compressPic(imagePath);

            LogDetect.send(LogDetect.DataType.specialType, "---01178---upimg(): imagePath: ", imagePath);
            LogDetect.send(LogDetect.DataType.specialType, "---01178---upimg(): imagePathStr: ", imagePathStr);
        } else {
            imagePath = data.getData().getEncodedPath();
            imagePathStr = compressPic(imagePath);

            LogDetect.send(LogDetect.DataType.specialType, "---01178---upimg(): imagePath: ", imagePath);
            LogDetect.send(LogDetect.DataType.specialType, "---01178---upimg(): imagePathStr: ", imagePathStr);
        }

        // The task receives the compressed path, the user id and the handler; case 101 is the
        // branch that reads an uploaded URL.
        UploadFileTask multipartUploadTask = new UploadFileTask(EditData_Activity_01206.this, handler);
        multipartUploadTask.execute(imagePathStr, Util.userid);

    }

    /**
     * Any RESULT_OK result is read as an image-picker result, and only its first media item is
     * used: the thumbnail path for an image, otherwise the media path. Both request-code branches
     * then compress and upload, except that the 2048 branch returns early for media that is not an
     * image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogDetect.send(LogDetect.DataType.specialType, "onActivityResult(): ", "requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data);
        LogDetect.send(LogDetect.DataType.specialType, "onActivityResult(): ", "压缩图片路径,resultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            final BaseMedia baseMedia = Boxing.getResult(data).get(0);
            if (requestCode == REQUEST_CODE) {
                if (baseMedia instanceof ImageMedia) {
                    path = ((ImageMedia) baseMedia).getThumbnailPath();
                } else {
                    path = baseMedia.getPath();
                }
                Log.e("ggggg", path);
                LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
            } else if (requestCode == COMPRESS_REQUEST_CODE) {
                if (baseMedia instanceof ImageMedia) {
                    path = ((ImageMedia) baseMedia).getThumbnailPath();
                } else {
                    path = baseMedia.getPath();
                }
                Log.e("ggggg", path);
                LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
                final List<BaseMedia> medias = new ArrayList<>(1);
                if (!(baseMedia instanceof ImageMedia)) {
                    return;
                }
            }
            LogDetect.send(LogDetect.DataType.specialType, "imagePath: ", path);
            imagePathStr = compressPic(path);

            UploadFileTask multipartUploadTask = new UploadFileTask(EditData_Activity_01206.this, handler);
            multipartUploadTask.execute(imagePathStr, Util.userid);
        } else if (resultCode == 0x2) {
            String qianming = data.getStringExtra("qianming");
            text_personalized.setText(qianming);
            tvEditdatePersonalized.setText("个性签名：" + qianming);
        }
    }

    /**
     * Shows a centred popup for entering a signature. Confirm refuses empty text with a toast;
     * otherwise it sends the user id and the text with mode "user_personalized_mod" and closes the
     * popup. Cancel closes it.
     */
    public void showPopupspWindow_personalized(View parent) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01196A：", "弹出框1布局开始");
        View layout = inflater.inflate(R.layout.user_personalized_mod, null);
        final EditText ed_mod_alert = (EditText) layout.findViewById(R.id.ed_mod_alert);
        TextView bn_confirm = (TextView) layout.findViewById(R.id.bn_confirm);
        // Set once from the field's text when the popup is built, so it does not follow later
        // typing.
        bn_confirm.setContentDescription(ed_mod_alert.getText().toString());
        bn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String personalized = ed_mod_alert.getText().toString();
                if (personalized.equals("")) {
                    Toast.makeText(EditData_Activity_01206.this, "请填写内容！", Toast.LENGTH_SHORT).show();
                } else {
                    //个性签名更改
                    String mode = "user_personalized_mod";
                    String[] param = {Util.userid, personalized};
                    UsersThread_01165A ut = new UsersThread_01165A(mode, param, handler);
                    Thread th = new Thread(ut.runnable);
                    th.start();

                    mPopWindow.dismiss();
                }
            }
        });
        TextView bn_cancle = (TextView) layout.findViewById(R.id.bn_cancle);
        bn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //点击外部PopupWindow消失
        mPopWindow.setFocusable(true);

        // The same dimming as the wheel popups, undone by the dismiss listener below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);

        //设置popupWindow背景色
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - mPopWindow.getWidth() / 2;
        // Centered.
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //设置popupWindow消失时的监听，当popupWindow消失时，此时的界面透明度恢复正常
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // Touches that reach the layout itself close the popup; returning false leaves the event
        // unconsumed.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
                return false;
            }
        });
    }

}
