/*
 * Builds the screen where a user writes and publishes a post with text, up to nine pictures, up to
 * three topic tags and a city-and-district label. initData reads the intent extras, formats the
 * run pace, starts location and fetches the topic list on a worker thread. Worker replies arrive
 * on the activity's handler and are routed by message code: 204 fills the topic list, 101 adds one
 * uploaded picture path, and 202 is the submit result. Publishing goes through init(). A run-share
 * post is submitted at once, while a normal post with pictures first compresses and uploads each
 * one and is submitted by case 101 when the last path arrives. imglist, medias, image, cishu,
 * title and chuanzhi_address are the state these steps share.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.cache.ImageResizer;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.MyGridview;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.AddFeibiModel_01196;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152A;
import com.net.feimiaoquan.redirect.resolverA.getset.Tag;
import com.net.feimiaoquan.redirect.resolverA.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyAdapter_01152_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyLayoutmanager;
import com.net.feimiaoquan.redirect.resolverA.interface4.Photo_Adapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.Recycle_item;
import com.net.feimiaoquan.redirect.resolverA.util.GaodeLocator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which calls getLayoutId, initUI, initData and initListener. The view
 * fields used in initData and initListener are only valid after initUI has run.
 */
public class Fabudongtai_01196 extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private LinearLayout tv_fabu;
    private EditText et_edit;
    private LinearLayout getaddress;
    private TextView address;
    private RecyclerView grview;//话题

    private MyGridview noScrollgridview;//图片
    private GridAdapter adapter;//图片适配器


    private TextView run_mileage_speed;//跑步里程和配速
    private TextView run_time;
    private LinearLayout linea_sudu;

    private LinearLayout ll_nickname;
    private Context mContext;
    private PopupWindow popupWindow;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Intent intent = new Intent();

    private static final int TAKE_PICTURE = 0x01;

    private ImageView run_photo_img;
    private Uri photoUri;

    private ImageResizer m_imageWork = null;
    private String title_str;
    private List<Member_01152A> articles;
    private Photo_Adapter_01196 adapter1;
    private String[] joboic;
    private String tupian1 = "";
    private String tupian2 = "";
    private String tupian3 = "";
    private String tupian4 = "";
    private String tupian5 = "";
    private String tupian6 = "";
    private String tupian7 = "";
    private String tupian8 = "";
    private String tupian9 = "";
    private int num = 0;
    /**
     * Counts case 101 messages in the current upload round. init() sets it to 0 before uploading,
     * and case 101 submits the post when it reaches imglist.size().
     */
    private int cishu = 0;//已上传完成的图片数
    /**
     * Comma-joined uploaded picture paths sent as the image parameter; only case 101 writes it.
     */
    private String image = "";
    /**
     * Selected topic ids, each followed by a comma and newest first, for example "9,5,". Built and
     * trimmed by the topic tap handler in case 204.
     */
    private String title = "";
    /**
     * Local picture paths in Boxing selection order. Kept index-aligned with medias so that a
     * delete at one position removes the same picture from both lists.
     */
    private ArrayList<String> imglist = new ArrayList<String>();//存放选中图片的路径
    private List<Tag> list = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    private int taskCounter = 0;
    private ArrayList<String> list2 = new ArrayList<>();
    private String evalue = "";
    String imagePathStr = "";
    String run_photo = "";
    String mileage = "";
    String speed = "";
    String time = "";
    //话题
    private String huati = "";

    private String path = "";

    /**
     * record holds the name of the last tapped topic. record_int counts the selected topics; it
     * goes up on select, down on deselect, and new selections are refused once it reaches 3.
     */
    private String record = "";
    private int record_int = 0;

    /**
     * Set in initData to "晒图" when a run_id extra is present, else "普通". init() branches on it.
     */
    private String type = "";
    private String run_id = "";
    private String pickSlot;

    private int select = 1;
    /**
     * Request code for the Boxing picker, checked in onActivityResult before imglist is rebuilt.
     */
    private static final int REQUEST_CODE = 0x400;
    private String imageResource = "";

    private ImageView picSlotView1;
    private ImageView picSlotView2;
    private ImageView picSlotView3;
    private ImageView picSlotView4;
    private ImageView picSlotView5;
    private ImageView picSlotView6;
    private ImageView picSlotView7;
    private ImageView picSlotView8;
    private ImageView picSlotView9;

    private ImageView l13;
    private ImageView l22;
    private ImageView l32;
    private ImageView l42;
    private ImageView l62;
    private ImageView l72;

    private int jobpnum = 0;
    /**
     * City plus district from the locator, set by the location listener. It stays empty until a
     * fix arrives and is sent only with "say_art_submit" posts.
     */
    private String chuanzhi_address = "";
    private GaodeLocator locator = null;
    private static final int COMPRESS_REQUEST_CODE = 0x800;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity. Worker threads and upload tasks that get this handler therefore have
     * their replies processed on that thread, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    String path = (String) msg.obj;
                    // The first path of a round replaces image, so paths from an earlier attempt
                    // are dropped, and later paths are appended. For example, paths a, b and c
                    // arriving in that order give "a,b,c".
                    if (cishu == 0) {
                        image = path;
                    } else {
                        image = image + "," + path;
                    }
                    cishu++;
                    // The post is sent only when the count equals the number of selected pictures.
                    // With three pictures, the third 101 message triggers the submit and closes
                    // the progress dialog.
                    if (cishu == imglist.size()) {
                        String content = com.net.feimiaoquan.redirect.resolverB.util.Util.replaceEmoji(et_edit.getText());
                        // The parameter order for "say_art_submit" is user id, emoji-encoded text,
                        // picture paths, topic ids, address.
                        String[] paramsMap2 = new String[]{Util.userid, content, image, title, chuanzhi_address};
                        String mode2 = "say_art_submit";
                        LogDetect.send(LogDetect.DataType.specialType, "cishu：===========================", paramsMap2);
                        UsersThread_01165A b2 = new UsersThread_01165A(mode2, paramsMap2, handler);
                        Thread t2 = new Thread(b2.runnable);
                        t2.start();
                        if (pdialog != null) {
                            pdialog.dismiss();
                        }
                    }
                    break;
                case 202:
                    String json = (String) msg.obj;
                    // An empty reply shows a toast and leaves the screen open so the user can try
                    // again.
                    if (json.equals("")) {
                        Toast.makeText(Fabudongtai_01196.this, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when "success" or "msg" is missing,
                            // which lands in the catch below and shows the parse-error toast.
                            String code = jsonObject.getString("success");
                            String message = jsonObject.getString("msg");
                            if (code.equals("1")) {
                                Toast.makeText(Fabudongtai_01196.this, message, Toast.LENGTH_SHORT).show();
                                //发表动态增加10个飞币
                                presenter.getData(AddFeibiModel_01196.class, new String[]{Util.userid, "10"}, fabuaddfbcallback);

                                //添加数据到sp文件,表示动态发表成功了
                                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                                // Stores isFaBuSuc = true in the private "data" preferences file;
                                // commit() writes synchronously before finish().
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("isFaBuSuc", true);
                                editor.commit();

                                // Replaces the result code 1 that returnShuju set during initData.
                                setResult(Activity.RESULT_OK);//成功就关闭此页面
                                finish();
                            } else if (code.equals("2")) {
                                Toast.makeText(Fabudongtai_01196.this, message, Toast.LENGTH_SHORT).show();
                            } else if (code.equals("3")) {
                                Toast.makeText(Fabudongtai_01196.this, message, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(Fabudongtai_01196.this, message + "错误码：" + code, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Fabudongtai_01196.this, "发布失败,解析服务端数据出错！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 204:
                    String json1 = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.basicType, "01152---json返回", json1);
                    try {
                        // Each array entry becomes a Tag, with lab_name kept as the display name
                        // and the id kept through setColor. The tap handler later reads the id
                        // back with getColor.
                        JSONArray jsonArray = new JSONArray(json1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            Tag bean = new Tag();
                            bean.setRecord(object1.getString("lab_name"));
                            bean.setColor(object1.getString("id"));
                            list.add(bean);
                        }
                        LogDetect.send(LogDetect.DataType.basicType, "01152---获取list", list);
                        MyLayoutmanager layoutmanager = new MyLayoutmanager();
                        grview.setLayoutManager(layoutmanager);
                        // A local adapter that shadows the adapter1 field; the field itself is
                        // left unchanged here.
                        final MyAdapter_01152_1 adapter1 = new MyAdapter_01152_1(null, Fabudongtai_01196.this, false, list);
                        grview.addItemDecoration(new Recycle_item(20));
                        grview.setAdapter(adapter1);
                        LogDetect.send(LogDetect.DataType.basicType, "01152---json返回", "准备进入适配器");
                        adapter1.setOnClickMyTextView(new MyAdapter_01152_1.onClickMyTextView() {
                            @Override
                            public void myTextViewClick(int id) {
                                //判断是否当前文字存在
                                record = list.get(id).getRecord();
                                title_str = list.get(id).getColor();
                                String str = et_edit.getText().toString();
                                LogDetect.send(LogDetect.DataType.basicType, "01165---初始化选中--str:", str + ",record---:" + record);
                                // Toggle: if the text already contains the topic name, every
                                // occurrence is removed and its whole "id," entry dropped from
                                // title. The name is removed as plain text.
                                if (str.contains(record)) {
                                    str = str.replace(record, "");
                                    // Wrapping title in commas lets a single replace remove
                                    // exactly one whole id. For example, with title "7,3," and id
                                    // 3: ",7,3," becomes ",7," and substring(1) gives "7,".
                                    title = ("," + title).replace("," + title_str + ",", ",").substring(1);
                                    LogDetect.send(LogDetect.DataType.basicType, "01165---取消选中--str:", str);
                                    record_int = record_int - 1;
                                    et_edit.setText(str);
                                } else {
                                    // Limits the selection to three topics. The fourth tap shows a
                                    // toast and changes neither the text nor title.
                                    if (record_int >= 3) {
                                        Toast.makeText(Fabudongtai_01196.this, "最多只能选择三个话题", Toast.LENGTH_SHORT).show();
                                    } else {
                                        str = str + record;
                                        // New ids are prepended: starting from "", selecting 5
                                        // then 9 gives "5," and then "9,5,".
                                        title = title_str + "," + title;
                                        LogDetect.send(LogDetect.DataType.basicType, "01165---选中--str:", str);
                                        record_int = record_int + 1;
                                        et_edit.setText(str);
                                    }

                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };
    /**
     * Created only in init() for picture uploads, and dismissed by case 101 after the last upload.
     */
    private ProgressDialog pdialog;
    private String[] pics;

    @Override
    protected int getLayoutId() {
        return R.layout.fabudongtai_01196;
    }

    @Override
    protected void beforeSetContentView() {

    }


    /**
     * Reward callback used by case 202; a success only shows a toast.
     */
    ICallback fabuaddfbcallback = new NetCallback() {
        @Override
        public void onSuccess(Object data) {
            Toast.makeText(Fabudongtai_01196.this, "发布动态+10飞币", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initUI() {
        back = (ImageView) findViewById(R.id.back);
        tv_fabu = (LinearLayout) findViewById(R.id.tv_fabu);
        et_edit = (EditText) findViewById(R.id.et_edit);
        getaddress = (LinearLayout) findViewById(R.id.getaddress);
        address = (TextView) findViewById(R.id.address);
        grview = (RecyclerView) findViewById(R.id.grview);
        noScrollgridview = (MyGridview) findViewById(R.id.noScrollgridview);
        run_mileage_speed = (TextView) findViewById(R.id.run_mileage_dpeed);
        run_time = (TextView) findViewById(R.id.run_time);
        linea_sudu = (LinearLayout) findViewById(R.id.linea_sudu);
    }

    @Override
    protected void initData() {
        //初始化话题
        if (getIntent().getStringExtra("huati") == null) {
            huati = "";
        } else {
            huati = getIntent().getStringExtra("huati");
        }

        // Thumbnail loader used by GridAdapter to draw the selected pictures.
        m_imageWork = new ImageResizer(this, 200, 200);
        mContext = this;

        et_edit.setText(huati);
        // Puts the cursor after any starting topic text so typing continues from the end.
        et_edit.setSelection(et_edit.getText().toString().length());
        //开启定位
        init_locationer();

        //region 图片
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        noScrollgridview.setAdapter(adapter);
        //endregion

        intent = getIntent();
        run_id = intent.getStringExtra("run_id");
        mileage = intent.getStringExtra("mileage");
        speed = intent.getStringExtra("speed");
        time = intent.getStringExtra("time");

        //region 配速显示
        float peisuTime = com.net.feimiaoquan.redirect.resolverB.util.Util.stringToFloat(speed);  //将speed从string类型转换为float
        int m = (int) peisuTime; //得到整数分钟
        int s = Math.round(((peisuTime - m) * 60));//得到秒，而且四舍五入
        // Rounding can produce 60 seconds. For example, 5.995 gives round(59.7) = 60, which is
        // carried into the next minute as 06'00".
        if (s == 60) { m++; s = 0; }

        String peisuStr = "";
        // Minutes and seconds below 10 get a leading zero so both parts always show at least two
        // digits.
        if (m < 10) //如果分钟数小于10
        {
            peisuStr += "0"; //则显示两位，即在第一位补零
        }
        peisuStr += m + "'";

        if (s < 10)
            peisuStr += "0";
        peisuStr += s + "\"";
        //endregion

        String sr = "跑了<font color='#4FB4E9'><small>" + mileage + "</small></font>KM，配速<font color='#4FB4E9'><small>" + peisuStr + "</small></font>";
        String sr1 = "用时<font color='#4FB4E9'><small>" + time + "</small></font>";
        run_mileage_speed.setText(Html.fromHtml(sr));
        run_time.setText(Html.fromHtml(sr1));

        //发布的是什么动态类型
        if (run_id == null || run_id.equals("")) {
            type = "普通";
            linea_sudu.setVisibility(View.GONE);
        } else {
            type = "晒图";
            linea_sudu.setVisibility(View.VISIBLE);
        }


        // Asks for the topic list on a new thread. The handler passed in receives the reply on the
        // main thread.
        String mode = "search_topic";
        String[] params = new String[]{"1"};
        //异步访问数据
        UsersThread_01152A b = new UsersThread_01152A(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();

        //返回数据
        returnShuju();
    }

    @Override
    protected void initListener() {

        //图片选择
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When fewer than nine pictures are chosen, the last cell is the add cell. Tapping
                // a picture cell opens the delete popup and tapping the add cell opens the picker.
                if (imglist.size() > position && imglist.size() != 9) {//假如有图片，点击的时候就是打开图片
                    showPopupspWindow_rp(position, et_edit);
                } else if (imglist.size() == 9) {
                    showPopupspWindow_rp(position, et_edit);
                } else {
                    pickIcon();
                }
            }
        });

        //监听事件
        back.setOnClickListener(this);
        tv_fabu.setOnClickListener(this);
        getaddress.setOnClickListener(this);

        linea_sudu.setOnClickListener(this);
        //监听是否有特效表情
        et_edit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text holds encoded emoji, the whole content is replaced by the decoded
                // form.
                if (com.net.feimiaoquan.redirect.resolverB.util.Util.canDecodeEmoji(editable)) {
                    //替换编码为emoji字符
                    String s = com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmoji(editable);
                    editable.replace(0, editable.length(), s);
                }
            }
        });
    }


    private AMapLocationListener locationListener;

    /**
     * The listener may be called off the UI thread, so it posts to runOnUiThread before writing
     * the address field and view. The text is built from the locator's city and district, not from
     * the fix passed in.
     */
    private void init_locationer() {
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        aMapLocation.getAddress();
                        StringBuilder sb = new StringBuilder();
                        sb.append(locator.getCity());
                        sb.append(locator.getDistrict());
                        LogDetect.send(LogDetect.DataType.specialType, "sb.toString()===196", sb.toString());

                        LogDetect.send(LogDetect.DataType.specialType, "aMapLocation.getAddress()===196", aMapLocation.getAddress());

                        chuanzhi_address = sb.toString();
                        address.setText(chuanzhi_address);
                    }
                });
            }
        };
        locator = new GaodeLocator(this, locationListener);
        locator.start();
    }


    /**
     * Writes into the activity's own launch intent and sets it as the result. A caller therefore
     * gets code 1 and "key" = "shoudao" unless a later setResult replaces it.
     */
    private void returnShuju() {
        Intent intent = getIntent();
        intent.putExtra("key", "shoudao");
        //设置返回数据
        setResult(1, intent);
    }

    public void init() {
        // A run-share post is sent at once with run_id. image is sent as it stands, since only
        // case 101 fills it, and no address is included.
        if (type.equals("晒图")) {
            String chuanzhi_address = this.chuanzhi_address;
            LogDetect.send(LogDetect.DataType.specialType, "chuanzhi_address=============196", this.chuanzhi_address);
            String content = com.net.feimiaoquan.redirect.resolverB.util.Util.replaceEmoji(et_edit.getText());
            // The parameter order for "run_say_art_submit" is user id, run id, text, picture
            // paths, topic ids.
            String[] paramsMap2 = new String[]{Util.userid, run_id, content, image, title};
            String mode2 = "run_say_art_submit";
            LogDetect.send(LogDetect.DataType.specialType, "cishu：===========================", paramsMap2);
            UsersThread_01165A b2 = new UsersThread_01165A(mode2, paramsMap2, handler);
            Thread t2 = new Thread(b2.runnable);
            t2.start();
        } else {
            if (imglist.size() > 0) {
                // Shows a blocking progress dialog and resets cishu so that case 101 counts this
                // round from zero.
                pdialog = ProgressDialog.show(this, "上传中...", "系统正在处理您的请求！");
                cishu = 0;
                for (int i = 0; i < imglist.size(); i++) {
                    // Empty paths are not uploaded.
                    if (!imglist.get(i).equals("")) {
                        LogDetect.send(LogDetect.DataType.specialType, "01150 pic=====&&&&&&&======:", imglist.get(i));
                        // Each picture is compressed if needed, then uploaded by its own
                        // UploadFileTask given the user id. The results come back through the
                        // handler as case 101.
                        String path1 = compressPic(imglist.get(i));
                        UploadFileTask uploadFileTask = new UploadFileTask(this, handler);

                        uploadFileTask.execute(path1, Util.userid);
                    }
                }

            } else {
                // With no pictures there is nothing to upload, so the normal post is submitted
                // directly with the current image value.
                String content = com.net.feimiaoquan.redirect.resolverB.util.Util.replaceEmoji(et_edit.getText());
                String[] paramsMap2 = new String[]{Util.userid, content, image, title, chuanzhi_address};
                String mode2 = "say_art_submit";
                LogDetect.send(LogDetect.DataType.specialType, "cishu：===========================", paramsMap2);
                UsersThread_01165A b2 = new UsersThread_01165A(mode2, paramsMap2, handler);
                Thread t2 = new Thread(b2.runnable);
                t2.start();
            }

        }
    }


    //图片选择
    public void showPopupspWindow_rp(final int pos, View parent) {

        View layout = ((LayoutInflater) getSystemService(
                getApplicationContext().LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.selectimg_01066, null);
        CheckedTextView deleteimg = (CheckedTextView) layout
                .findViewById(R.id.deleteimg);
        deleteimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imglist.remove(pos);
                medias.remove(pos);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // A background drawable is set so the focusable popup can be closed by touching outside it
        // or pressing back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(this, BJImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivityForResult(intent, 111);
    }

    /**
     * 选择图片
     */
    public void pickIcon() {
        // Boxing needs a cache directory. If none is available, a storage-denied toast is shown
        // and the picker does not open.
        final String cachePath = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(getApplicationContext(), com.bilibili.boxing_impl.R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        final Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: ", destUri.toString());
        // Multi-image mode with a camera tile, a placeholder image, GIF support and at most nine
        // items. Passing medias hands the current selection to the picker.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white).withMediaPlaceHolderRes(R.drawable.moren).withMaxCount(9).needGif();
        Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class, medias).start(this, REQUEST_CODE);
    }


    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Publishing needs non-empty text. An empty editor only shows a toast, and nothing is uploaded
     * or sent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                onBackPressed();
                break;
            case R.id.tv_fabu://发布
                if (et_edit.getText().toString().equals("")) {
                    Toast.makeText(this, "请填写内容！", Toast.LENGTH_SHORT).show();
                } else {
                    init();
                }
                break;
            case R.id.getaddress:
                // If the locator already has data, the label is filled at once. This sets only the
                // view; chuanzhi_address is updated by the listener.
                if (locator.hasData()) {
                    StringBuilder sb = new StringBuilder();

                    sb.append(locator.getCity()).append(locator.getDistrict());

                    LogDetect.send(LogDetect.DataType.specialType, "address.setText(sb.toString())", sb.toString());

                    address.setText(sb.toString());
                } else {
                    // Without data and with no lookup running, a new locator is started with the
                    // same listener, whose callback then fills the label. If a lookup is already
                    // running, the tap does nothing.
                    if (!locator.isLocating()) {
                        locator = new GaodeLocator(this, locationListener);
                        locator.start();
                        Toast.makeText(this, "正在获取定位信息，请稍后...", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    private void xiangce() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 3);
    }

    private ArrayList<String> subStringList(String s) {
        ArrayList<String> list = new ArrayList<String>();

        while (true) {
            LogDetect.send(LogDetect.DataType.specialType, "s", s);
            int i = s.indexOf(",");

            if (i == -1) {
                list.add(s.toString().trim());
                LogDetect.send(LogDetect.DataType.specialType, "myshoes--111--01182-----", list);
                break;
            }
            list.add(s.substring(0, i));
            s = s.substring(i + 1).toString().trim();
            LogDetect.send(LogDetect.DataType.specialType, "myshoes--2222--01182-----", list);
        }
        if (s.equals("")) {
            list = new ArrayList<String>();
        }
        if (list.size() < 9) {
            list.add("album_icon_add.png");
        }
        return list;
    }


    @Override
    public void onBackPressed() {
        // Marks the screen as cancelled so the caller does not get code 1 from returnShuju.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Boxing selection, null until the first OK result. It is index-aligned with imglist and
     * handed back to the picker as the current selection.
     */
    ArrayList<BaseMedia> medias = null;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // medias is replaced from every OK result before the request code is checked.
            medias = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                // Boxing returns the whole selection, so imglist is rebuilt from scratch instead
                // of being appended to.
                imglist.clear();
                for (int j = 0; j < medias.size(); j++) {
                    BaseMedia baseMedia = medias.get(j);
                    String path = baseMedia.getPath();
                    Log.e("ggggg", path);
                    LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);

                    imglist.add(path);
                }
                adapter.notifyDataSetChanged();

            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void upimg(Intent data) {
        LogDetect.send(LogDetect.DataType.basicType, "01152", "进入相册上传图片方法");
        if (data == null) {
            Toast.makeText(this, "未选图片", Toast.LENGTH_LONG).show();
        } else {
            photoUri = data.getData();
            if (photoUri == null) {
                Toast.makeText(this, "选择图片文件出错", Toast.LENGTH_LONG).show();
            } else {

                //普通照片
                String[] pojo = {MediaStore.Images.Media.DATA};
                Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
                String path;
                if (cursor != null) {

                    int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();

                    path = cursor.getString(colunm_index);//获取到文件的路径

                    if (path == null) {
                        String wholeID = DocumentsContract.getDocumentId(photoUri);
                        // Split at colon, use second item in the array
                        String id = wholeID.split(":")[1];
                        // where id is equal to
                        String sel = MediaStore.Images.Media._ID + "=?";
                        Cursor cursor1 = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pojo, sel, new String[]{id}, null);
                        cursor1.moveToFirst();
                        int columnIndex = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        path = cursor1.getString(columnIndex);
                        cursor1.close();
                    }
                } else {
                    path = data.getData().getEncodedPath();//直接获取文件的路径
                }
                if (pickSlot.equals("1")) {
                    tupian1 = path;
                    picSlotView1.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                    Toast.makeText(this, "tu1:" + picSlotView1.toString(), Toast.LENGTH_SHORT).show();
                } else if (pickSlot.equals("2")) {
                    tupian2 = path;
                    picSlotView2.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                    Toast.makeText(this, "tu2:" + picSlotView2.toString(), Toast.LENGTH_SHORT).show();
                } else if (pickSlot.equals("3")) {
                    tupian3 = path;
                    picSlotView3.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                } else if (pickSlot.equals("4")) {
                    tupian4 = path;
                    picSlotView4.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                } else if (pickSlot.equals("5")) {
                    tupian5 = path;
                    picSlotView5.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                } else if (pickSlot.equals("6")) {
                    tupian6 = path;
                    picSlotView6.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));

                } else if (pickSlot.equals("7")) {
                    tupian7 = path;
                    picSlotView7.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                } else if (pickSlot.equals("8")) {
                    tupian8 = path;
                    picSlotView8.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                } else if (pickSlot.equals("9")) {
                    tupian9 = path;
                    picSlotView9.setImageBitmap(m_imageWork.processBitmapNet(path, 200, 200));
                }
            }
        }
    }


    /**
     * 压缩图片
     */

    private String compressPic(String path1) {
        File fileTemp = new File(path1);
        //图片大于1M
        if (fileTemp.length() > 1 * 1024 * 1024) {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            //开始读入图片，此时把options.inJustDecodeBounds设回true了
            newOpts.inJustDecodeBounds = true;
            // Decodes bounds only; no bitmap is allocated in this pass.
            Bitmap bitmap = BitmapFactory.decodeFile(path1, newOpts);//此时返回bm为空
            newOpts.inJustDecodeBounds = false;
            newOpts.inSampleSize = 4;// 通过自己处理，这里控制压缩的比例，数值越大，压缩越厉害
            bitmap = BitmapFactory.decodeFile(path1, newOpts);
            if (bitmap == null) {
                return path1;
            }
            try {

                File newFile = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
                FileOutputStream fos;
                // The compressed copy is written to a same-named file in the external storage
                // root, replacing any earlier copy there, and that path returned. If it cannot be
                // written, the original path is returned.
                if (newFile.exists()) {
                    path1 = newFile.getPath();
                    fos = new FileOutputStream(newFile);
                } else {
                    path1 = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName();
                    fos = new FileOutputStream(new File(path1));
                }

                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos); // JPEG 80%
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                path1 = fileTemp.getPath();
            } finally {
                // The decoded bitmap is recycled once it has been written, or after the write
                // failed, to free its memory before the next picture is handled.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
        return path1;
    }


    /**
     * 调用系统的拍照功能
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String imageFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String timestamp = "/" + formatter.format(new Date()) + ".jpg";
            File imageFile = new File(imageFilePath, timestamp);//通过路径创建保存文件
            Uri imageFileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                imageFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                imageFileUri = Uri.fromFile(imageFile);
            }
            mImagePath = imageFile.getAbsolutePath();
            LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);//将用于输出的文件Uri传递给相机
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    String mImagePath = "";

    /**
     * Backs the picture grid from imglist. The grid shows one cell per picture plus a trailing add
     * cell while fewer than nine are chosen.
     */
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater; //视图容器
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
        }

        /**
         * For example, 3 pictures give 4 cells, with position 3 as the add cell. 9 pictures give
         * exactly 9 cells and no add cell.
         */
        public int getCount() {
            if (imglist.size() == 9) {
                return (9);
            } else {
                return (imglist.size() + 1);
            }
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call and ignores convertView, so holder state is never
            // reused across positions.
            convertView = inflater.inflate(R.layout.item_published_grida_01196, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.image1 = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);
            holder.item_del_image = (TextView) convertView.findViewById(R.id.item_del_image);
            convertView.setTag(holder);

            // The add cell shows the add icon and hides both the delete button and the label.
            if (position == imglist.size()) {
                holder.image1.setImageBitmap(BitmapFactory.decodeResource(Fabudongtai_01196.this.getResources(), R.drawable.icon_addpic_unfocused));
                holder.btn_delete.setVisibility(View.GONE);
                holder.item_del_image.setVisibility(View.GONE);
            } else {
                // The item_del_image label is shown only on the first picture cell.
                if (position == 0)
                    holder.item_del_image.setVisibility(View.VISIBLE);
                else
                    holder.item_del_image.setVisibility(View.GONE);

                // Removes the same index from imglist and medias to keep them aligned, then
                // redraws, which shifts the later pictures down one cell.
                holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imglist.remove(position);
                        medias.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });


                //操作SD卡图片
                holder.image1.setImageBitmap(m_imageWork.processBitmapNet(imglist.get(position), 200, 100));
            }

            return convertView;

        }

        public class ViewHolder {
            public ImageView image1;
            public ImageView btn_delete;
            public TextView item_del_image;
        }
    }

    /**
     * 跳转到发布动态界面并等待结果
     */
    public static void startForRunRecordAndResult(Activity activity, int requestCode,
                                                  String run_id, String mileage, String speed, String time) {
        startForRunRecord(activity, run_id, mileage, speed, time, requestCode);
    }

    /**
     * 跳转到发布动态界面
     */
    public static void startForRunrecord(Context context, String run_id, String
            mileage, String speed, String time) {
        startForRunRecord(context, run_id, mileage, speed, time, 0);
    }

    /**
     * 跳转到发布动态界面,reqCode大于0时需要Activity来接收结果
     */
    private static void startForRunRecord(Context context,
                                          String run_id, String mileage, String speed, String time, int reqCode) {
        Intent intent = new Intent(context, Fabudongtai_01196.class);
        intent.putExtra("run_id",
                run_id);
        intent.putExtra("mileage",
                mileage);
        intent.putExtra("speed",
                speed);
        intent.putExtra("time", time);
        if (reqCode > 0) {
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, reqCode);
            else
                throw new ClassCastException("此处需要传递Activity实例用来调用startActivityForResult()函数。");
        } else
            context.startActivity(intent);
    }

}
