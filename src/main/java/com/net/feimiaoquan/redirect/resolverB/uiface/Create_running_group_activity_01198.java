/*
 * Builds and publishes a running-group activity from a form holding a cover image, theme, start,
 * end and deadline times, mileage, map location, participant limit and rich-text details with
 * inline images. Chosen or captured images are resized by compressPic and sent by upload tasks
 * that post back through requestHandler, where message 101 fills in the cover and message 1111
 * stores a reply pair in list_details. On submit, onClick cuts the details text into pieces, swaps
 * local image names for names from those pairs, checks the required fields, time order and
 * agreement, then posts the parameters on a UsersThread_01198B thread. Message 330 then shows the
 * outcome and, on success, ends the screen with RESULT_OK. is_shangchuan must be set before each
 * image flow starts, because message 101 uses it to decide which image slot the reply fills.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.util.DensityUtil;
import com.net.feimiaoquan.redirect.resolverB.interface2.ListenedScrollView;
import com.net.feimiaoquan.redirect.resolverB.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface4.RichEditText;
import com.net.feimiaoquan.redirect.resolverB.util.AVUtil;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.interface4.UploadFileTask_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click listener for every view registered in onCreate, and onClick tells them apart
 * by view id.
 */
public class Create_running_group_activity_01198 extends Activity implements
        View.OnClickListener {
    private LinearLayout return_linear;
    private LinearLayout submit;
    private ImageView active_cover,photo_album;
    private LinearLayout hidden_upload_title;
    private EditText activity_theme;
    private RelativeLayout six, eight, ten, twelve, sixteen;
    private TextView start_time, end_time, mileage, activity_address,
            deadline_time;
    private EditText limit_number;
    private RichEditText details;
    private ImageView round;
    private TextView user_agree;
    private Switch private_activity;
    private TextView agreement;
    private String title;
    private String theme;
    private Intent intent;
    /**
     * Shared by the time picker, the prompt box and the photo-source chooser. Each show method
     * assigns a new window here, so the cancel, confirm and dismiss handlers always act on the
     * window created most recently.
     */
    private PopupWindow popupWindow;
    /**
     * Year, month, day, hour and minute wheels. They are assigned only when showPopupspWindow_time
     * builds its layout, so they are null before the first time picker opens.
     */
    private NumberPicker numberpicker, numberpicker1, numberpicker2,
            numberpicker3, numberpicker4;
    /**
     * Chooses the target field for the time picker: 0 is the start time, 1 the end time and 2 the
     * registration deadline.
     */
    private int select_time;
    private int selectedMonth = 0;
    /**
     * Sent as the last submit parameter. It is "1" while the private switch is on and "0"
     * otherwise, which is also its value when the switch is never touched.
     */
    private String is_public = "0";
    private String custom_mileages = "";
    /**
     * photo1 holds the cover path from the last upload reply, and an empty photo1 makes submit
     * fail on its first check. is_shangchuan is "1" for the cover flow and "2" for the
     * details-image flow.
     */
    private String photo1 = "", photo2 = "", is_shangchuan = "";
    /**
     * pathimage holds the compressed local path of the last details image, which onActivityResult
     * passes to the rich editor together with the bitmap.
     */
    String path = "",pathimage="";
    /**
     * Latitude and longitude come from the map picker's result, and submit appends both to the
     * address text. Without a map result both stay 0.0.
     */
    double latitude;
    double longitude;
    private ImageView images;
    private static final int TAKE_PICTURE = 1;
    private ListView listView;

    /**
     * imgBuffer holds the details text cut into pieces during submit. imgshijiBuffer holds one
     * piece cut at slashes, and ssssBuffer holds a file name cut at dots.
     */
    String[] imgBuffer;
    String[] imgshijiBuffer;
    String[] ssssBuffer;
    private ListenedScrollView scrollView ;
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE };
    private DisplayImageOptions options = null;
    /**
     * onCreate replaces this value with the launching intent's group_id extra, which is sent as
     * the second submit parameter.
     */
    private String group_id="0";
    /**
     * Holds the raw text of the last message 1111. The validation-failure path clears it.
     */
    String imgname_details="";
    /**
     * Mirrors the details text on each edit. Submit rewrites it in place, and the next keystroke
     * overwrites it again with the editor's current text.
     */
    String imgnameshiji_details="";
    /**
     * Holds the details pieces joined with backslash-comma, and is sent as the details parameter.
     */
    String UploadImg="";


    private LinearLayout linear_xiangqing;
    /**
     * Working variable for the extension of a matched image name. It is kept on the instance and
     * cleared when validation fails.
     */
    String fileExtension="";

    private View titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_group_activities_01198);
        Util.setFullScreen(this);
        // getStringExtra gives null when the launcher sent no group_id, so this assignment
        // replaces the "0" default in every case.
        group_id = getIntent().getStringExtra("group_id");
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        submit = (LinearLayout) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        active_cover = (ImageView) findViewById(R.id.active_cover);
        active_cover.setOnClickListener(this);
        hidden_upload_title = (LinearLayout) findViewById(R.id.hidden_upload_title);
        activity_theme = (EditText) findViewById(R.id.activity_theme);
        six = (RelativeLayout) findViewById(R.id.six);
        six.setOnClickListener(this);
        start_time = (TextView) findViewById(R.id.start_time);
        eight = (RelativeLayout) findViewById(R.id.eight);
        eight.setOnClickListener(this);
        end_time = (TextView) findViewById(R.id.end_time);
        ten = (RelativeLayout) findViewById(R.id.ten);
        ten.setOnClickListener(this);
        mileage = (TextView) findViewById(R.id.mileage);
        twelve = (RelativeLayout) findViewById(R.id.twelve);
        twelve.setOnClickListener(this);
        activity_address = (TextView) findViewById(R.id.activity_address);
        limit_number = (EditText) findViewById(R.id.limit_number);
        sixteen = (RelativeLayout) findViewById(R.id.sixteen);
        sixteen.setOnClickListener(this);
        deadline_time = (TextView) findViewById(R.id.deadline_time);
        details = (RichEditText) findViewById(R.id.details);
        photo_album = (ImageView)findViewById(R.id.photo_album);
        photo_album.setOnClickListener(this);

        round = (ImageView) findViewById(R.id.round);
        round.setOnClickListener(this);
        user_agree = (TextView) findViewById(R.id.user_agree);
        user_agree.setOnClickListener(this);
        // round has no tag yet, so this first toggle saves its drawable as the tag and shows a
        // transparent image. The agreement therefore starts unchecked.
        checkXieyi();
        private_activity = (Switch) findViewById(R.id.private_activity);
        agreement = (TextView) findViewById(R.id.agreement);
        agreement.setOnClickListener(this);

        scrollView = (ListenedScrollView) findViewById(com.yalantis.ucrop.R.id.scrollView);
        titleView = findViewById(R.id.titleView);
        // The threshold is 0 dp converted to pixels, so any scroll offset of zero or more meets
        // the check below.
        int pxSize = DensityUtil.dip2px(this,0);
        scrollView.setOnScrollListener(new ListenedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // When the scroll offset reaches pxSize, the title bar gets its image background;
                // below it, the bar is transparent.
                int sy = scrollView.getScrollY();
                if(sy >= pxSize){
                    titleView.setBackgroundResource(R.mipmap.home_running_titlebg);
                }else{
                    titleView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // 状态按钮事件监听
        private_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The switch state is stored as a string, because it goes straight into the string
                // array that submit sends.
                if (isChecked == true) {
                    is_public = "1";
                } else {
                    is_public = "0";
                }

            }
        });

        details.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole editor text on each change, not just the changed span. This
                // keeps the field equal to the full current content when submit runs.
                imgnameshiji_details = details.getText().toString();

                LogDetect.send(LogDetect.DataType.specialType,
                        "EditActivity---------Text:",
                        details.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runtime permissions are needed only from API 23. The request already lists all three
        // permissions, so the loop stops after the first missing one to avoid asking twice. The
        // request code is 321.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                int i = ContextCompat.checkSelfPermission(this, permission);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 321);
                    break;
                }
            }
        }
        // Created at the end of onCreate. Message 1111 adds to list_details and submit reads it,
        // so the list must exist before any upload reply or click.
        list_details=new ArrayList<String[]>();
        list_img=new ArrayList<String>();
    }

    // 返回按钮和提交按钮点击事件
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Every case either opens a picker, a popup or
        // another screen, or performs submit, which runs synchronously up to starting the network
        // thread.
        switch (v.getId()) {
            // 返回按钮事件
            case R.id.return_linear:
                // RESULT_CANCELED lets the caller tell a back press from a successful publish,
                // which returns RESULT_OK.
                setResult(RESULT_CANCELED);
                finish();
                break;

            case R.id.active_cover:
                // Marks the next message 101 as the cover image before the camera or gallery
                // chooser opens.
                is_shangchuan = "1";
                showPopupspWindow(v);
                break;

            // 提交按钮事件
            case R.id.submit:
                // Each position lines up with the message at the same index in judgment2. Index 8
                // is the constant "1111", which is never empty, so its message is never shown.
                String[] judgment1 = new String[] { photo1,
                        activity_theme.getText().toString(),
                        start_time.getText().toString(),
                        end_time.getText().toString(),
                        mileage.getText().toString(),
                        activity_address.getText().toString(),
                        limit_number.getText().toString(),
                        deadline_time.getText().toString(), "1111",
                        details.getText().toString() };
                String[] judgment2 = new String[] { "活动封面不能为空",
                        "活动主题不能为空", "开始时间不能为空", "结束时间不能为空", "跑步里程不能为空",
                        "活动地点不能为空", "上限人数不能为空", "报名截止时间不能为空", "活动详情图片不能为空",
                        "活动详情不能为空" };
                // Both replacements wrap an image path in backslash-comma pairs. For example, text
                // a<img src="/x/y.jpg"/>b becomes a\,/x/y.jpg\,b.
                imgnameshiji_details=imgnameshiji_details.replace("<img src=\"", "\\,");
                imgnameshiji_details=imgnameshiji_details.replace("\"/>", "\\,");
                LogDetect.send(LogDetect.DataType.specialType,
                        "*************imgnameshiji_details*********:",imgnameshiji_details);
                // The pattern "\\," is a regex escape for a plain comma, so the text is cut at
                // each comma and the backslash stays at the end of the piece before it. The
                // example gives a\, then /x/y.jpg\, then b. Any comma the user typed also cuts the
                // text.
                imgBuffer=imgnameshiji_details.split("\\,");
                LogDetect.send(LogDetect.DataType.specialType,
                        "*************imgBuffer*********:",imgBuffer);
                // A piece counts as an image when it contains .jpg or .png anywhere. All other
                // pieces are treated as plain text.
                for(int a=0;a<imgBuffer.length;a++){
                    if(imgBuffer[a].contains(".jpg")||imgBuffer[a].contains(".png")){
                        // Keeps the last path segment and then removes the backslash, so /x/y.jpg\
                        // becomes y.jpg, the form that list_details entries are compared against.
                        imgshijiBuffer=imgBuffer[a].split("/");
                        String shiji_img=imgshijiBuffer[imgshijiBuffer.length-1];

                        shiji_img=shiji_img.replace("\\","");
                        LogDetect.send(LogDetect.DataType.specialType,
                                "*************imgshijiStr*********:",shiji_img);

                        if(!list_details.isEmpty()) {
                            // The inner loop has no break, so when several entries match the same
                            // name, the last entry in list_details wins.
                            for (int b = 0; b < list_details.size(); b++) {
                                // Each list_details entry is a pair from an upload reply. Element
                                // 1 is compared with the local file name, and a match replaces the
                                // piece with element 0 plus the local file's extension. Given the
                                // pair {abc, x.jpg}, the piece x.jpg becomes abc.jpg. A piece with
                                // no matching entry keeps its local file name, and an entry from a
                                // reply without the separator has no element 1 and matches nothing.
                                if (list_details.get(b).length > 1 && shiji_img.equals(list_details.get(b)[1])) {
                                    fileExtension = list_details.get(b)[1];
                                    // The name is cut at dots and the last part is kept. x.jpg
                                    // gives jpg, and a name with no dot gives the whole name.
                                    ssssBuffer = fileExtension.split("\\.");
                                    fileExtension = ssssBuffer[ssssBuffer.length - 1];
                                    LogDetect.send(LogDetect.DataType.specialType,
                                            "*************ssss*********:", fileExtension);

                                    imgBuffer[a] = list_details.get(b)[0] + "." + fileExtension;
                                }
                            }
                        }
                    }
                    else{
                        // Removes the trailing backslash left by the comma split, so a\ becomes a.
                        imgBuffer[a] = imgBuffer[a].replace("\\","");
                        LogDetect.send(LogDetect.DataType.specialType,
                                "*************imgBuffer[j]*********:",imgBuffer[a]);
                    }
                }
                LogDetect.send(LogDetect.DataType.specialType,
                        "*************UploadImg000*********:",imgBuffer);
                // Emptied before joining, so a second submit does not add onto the first result.
                UploadImg="";
                // Joins the pieces with a backslash-comma between them and none after the last.
                // For example, a, abc.jpg and b become a\,abc.jpg\,b.
                for(int z=0;z<imgBuffer.length;z++) {
                    LogDetect.send(LogDetect.DataType.specialType,
                            "*************UploadImg000*********:",imgBuffer[z]);
                    String ss="";
                    //对数组的每一个值进行工作
                    if(z != imgBuffer.length-1) {
                        ss = imgBuffer[z] + "\\,";
                    }
                    else{
                        ss = imgBuffer[z];
                    }

                    // This appends to the field rather than assigning it. The field is emptied
                    // before this loop and on the validation-failure path below.
                    UploadImg = UploadImg+ss;
                }


                // Returns true only when no entry equals the empty string. This value makes the
                // request go out, and false shows a prompt.
                boolean is = is_empty(judgment1);
                // 判断是否提交
                if (is) {
                    // Operation name that UsersThread_01198B receives along with the parameters.
                    String mode = "create_running_group_activity";
                    // 判断报名截止日期
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm");// 注意：月份是MM
                    // The pattern matches the text written by the time picker, such as the picked
                    // year followed by -03-07 09:05.
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = format.parse(start_time.getText().toString());
                        date2 = format.parse(deadline_time.getText().toString());
                        // The deadline may equal the start time but not come after it, and the
                        // end may equal the start but not come before it. If any text fails to
                        // parse, the exception is only printed, and the submission goes ahead
                        // without the remaining checks.
                        if (date1.getTime() < date2.getTime()) {
                            // Shows a long toast and returns without sending anything. The form
                            // keeps its contents so the user can correct the deadline.
                            Toast.makeText(Create_running_group_activity_01198.this,
                                    "报名截止时间不能晚于开始时间！",  Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }
                        if (format.parse(end_time.getText().toString()).getTime() < date1.getTime()) {
                            Toast.makeText(Create_running_group_activity_01198.this,
                                    "活动结束时间不能早于开始时间",  Toast.LENGTH_LONG)
                                    .show();
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The agreement is checked only after both date checks, so a date problem is
                    // reported before a missing agreement.
                    if (!isXieyiChecked()) {
                        title = "请阅读并同意《活动协议》";
                        showPopupspWindow_prompt(v, title);
                        return;
                    }
                    // The parameter order is fixed: user id, group id, cover, start, end, mileage,
                    // address, limit, deadline, joined details, the constant "1111", theme and the
                    // public flag. The address is sent as text^latitude^longitude, for example
                    // Park^31.2^121.5.
                    String[] params = { com.net.feimiaoquan.classroot.util.Util.userid, group_id, photo1,
                            start_time.getText().toString(),
                            end_time.getText().toString(),
                            mileage.getText().toString(),
                            activity_address.getText().toString() + "^" + latitude
                                    + "^" + longitude,
                            limit_number.getText().toString(),
                            deadline_time.getText().toString(), UploadImg, "1111",
                            activity_theme.getText().toString(), is_public};
                    // requestHandler is passed so the worker thread can post its result back to
                    // the main thread. There, case 330 handles a publish result.
                    UsersThread_01198B usersThread = new UsersThread_01198B(
                            mode, params, requestHandler);
                    // The request runs on a plain new thread, so each tap of submit that passes
                    // every check starts one more request.
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();

                } else {
                    // 提示信息
                    for (int i = 0; i < judgment1.length; i++) {
                        // Shows the message for the first empty field only, because of the break.
                        // It also clears the submit state built above before the user edits and
                        // tries again.
                        if ("".equals(judgment1[i])) {
                            title = judgment2[i];
                            showPopupspWindow_prompt(v, title);
                            imgname_details="";
                            UploadImg="";
                            fileExtension="";
                            break;
                        }
                    }
                }

                break;

            case R.id.six:
                // The start time needs no earlier field. The picker itself rejects any time that
                // is not after the present.
                select_time = 0;
                showPopupspWindow_time(0);
                break;
            case R.id.eight:
                // The end picker compares against the start text, so the start time must be set
                // first.
                if ("".equals(start_time.getText().toString())) {
                    title = "活动开始时间不能为空";
                    showPopupspWindow_prompt(eight, title);
                } else {
                    select_time = 1;
                    showPopupspWindow_time(1);
                }
                break;
            case R.id.ten:
                // Request code 1. onActivityResult puts the returned mileage extra into the
                // mileage field.
                intent = new Intent();
                intent.setClass(Create_running_group_activity_01198.this,
                        Custom_distance_01198.class); // 跳转到指定界面
                startActivityForResult(intent, 1);
                break;
            case R.id.twelve:
                // 地图地址
                intent = new Intent();
                // Request code 2. onActivityResult stores the returned latitude, longitude and
                // place name.
                intent.setClass(Create_running_group_activity_01198.this,
                        Activity_SelectMapPoint_01205.class); // 跳转到指定界面
                intent.putExtra("button_text", "设为活动地点");
                startActivityForResult(intent, 2);
                break;
            case R.id.sixteen:
                // The deadline needs both start and end set. Its order against the start is
                // enforced only at submit.
                if ("".equals(start_time.getText().toString())) {
                    title = "活动开始时间不能为空";
                    showPopupspWindow_prompt(sixteen, title);
                } else if ("".equals(end_time.getText().toString())) {
                    title = "活动结束时间不能为空";
                    showPopupspWindow_prompt(sixteen, title);
                } else {
                    select_time = 2;
                    showPopupspWindow_time(2);
                }
                break;
            case R.id.round:
            // Tapping the circle or the label toggles the agreement in the same way.
            case R.id.user_agree:
                checkXieyi();
                break;
            case  R.id.photo_album:
                // Marks the details-image flow, then asks for any image with request code 7.
                // onActivityResult inserts the chosen picture into the editor and uploads it.
                is_shangchuan = "2";
                Intent intent = new Intent();
                intent.setType("image/*");//选择图片
                intent.setAction(Intent.ACTION_GET_CONTENT);

                startActivityForResult(intent, 7);
                break;


            default:
                break;
        }
    }

    /**
     * Agreement state is kept in round's tag. A saved drawable means unchecked, and null means
     * checked. Each call swaps between showing that drawable and a transparent image, moving the
     * drawable into or out of the tag.
     */
    void checkXieyi() {
        Drawable tag = (Drawable) round.getTag();
        boolean isNoChecked = tag!=null;
        if(isNoChecked){
            round.setImageDrawable(tag);
            round.setTag(null);
        }
        else{
            round.setTag(round.getDrawable());
            round.setImageResource(R.color.transparent);
        }
    }

    /**
     * Checked exactly when checkXieyi has moved the saved drawable back out of the tag.
     */
    boolean isXieyiChecked(){
        return round.getTag() == null;
    }


    /**
     * 判断所有数据是否为空
     */
    private boolean is_empty(String[] judgment1) {
        // A null entry is not equal to "", so it counts as filled. Only empty strings fail.
        for (int i = 0; i < judgment1.length; i++) {
            if ("".equals(judgment1[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 弹出时间选择器
     */
    private void showPopupspWindow_time(int select_time) {
        // The parameter hides the select_time field. The confirm handler below reads this
        // parameter, which is captured when the handler is created.
        LogDetect.send(LogDetect.DataType.specialType, "Create_running_group_activity_01198——（）：", "时间+++++++");
        // 设置弹出的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.time_select_01198, null);
        // 点击取消按钮，弹窗消失
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        LogDetect.send(LogDetect.DataType.specialType, "Create_running_group_activity_01198——（）：", "时间--------");
        // 确认按钮

        TextView confirm = (TextView) contentView.findViewById(R.id.tv_sure);
        // Reads all five wheels when confirm is tapped, writes the time into the target field only
        // if it passes that field's check, and closes the popup in every case.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int years;
                int mon;
                int day;
                int hour;
                int minute;
                years = numberpicker.getValue();
                mon = numberpicker1.getValue();
                day = numberpicker2.getValue();
                hour = numberpicker3.getValue();
                minute = numberpicker4.getValue();
                // Single-digit parts get a leading zero for display. Month 3, day 7, hour 9 and
                // minute 5 show as 03-07 09:05.
                String month = "" + mon;
                String days = "" + day;
                String hours = "" + hour;
                String minutes = "" + minute;
                if (mon < 10) {
                    month = "0" + mon;
                }
                if (day < 10) {
                    days = "0" + day;
                }
                if (hour < 10) {
                    hours = "0" + hour;
                }
                if (minute < 10) {
                    minutes = "0" + minute;
                }

                if (select_time == 0) {
                    // 系统当前时间
                    Calendar calendar_1 = Calendar.getInstance();
                    // Calendar field numbers 1, 2, 5 and 12 are YEAR, MONTH, DAY_OF_MONTH and
                    // MINUTE. The month is reduced by one because Calendar months start at zero.
                    // Seconds and milliseconds keep the current values.
                    Calendar calendar_2 = Calendar.getInstance();
                    calendar_2.set(1, years);
                    calendar_2.set(2, mon - 1);
                    calendar_2.set(5, day);
                    calendar_2.set(Calendar.HOUR_OF_DAY, hour);
                    calendar_2.set(12, minute);
                    // 当前时间早于所选开始时间时返回true
                    boolean before = calendar_1.before(calendar_2);
                    // Only a time strictly after the present is written. Otherwise the start field
                    // keeps its previous value.
                    if (before) {
                        start_time.setText(years + "-" + month + "-" + days
                                + " " + hours + ":" + minutes);
                    } else {
                        Toast.makeText(Create_running_group_activity_01198.this,"活动开始时间不能早于当前时间", Toast.LENGTH_SHORT).show();
                    }
                    LogDetect.send(LogDetect.DataType.specialType, "Create_running_group_activity_01198——（）：", start_time);
                } else if (select_time == 1) {
                    String start_t = start_time.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm");// 注意：月份是MM
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = format.parse(start_t);
                        // Built without zero padding, for example month 3, day 7 and time 9:5.
                        // Numeric fields in SimpleDateFormat accept fewer digits than the pattern
                        // when parsing, so this still parses.
                        String EndTime = years + "-" + mon + "-" + day + " "
                                + hour + ":" + minute;
                        date2 = format.parse(EndTime);

                        // An end equal to the start is accepted; only an earlier end is refused.
                        if (date2.getTime() < date1.getTime()) {
                            Toast.makeText(Create_running_group_activity_01198.this,
                                    "活动结束时间不能早于开始时间",  Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            end_time.setText(years + "-" + month + "-" + days
                                    + " " + hours + ":" + minutes);
                            LogDetect.send(LogDetect.DataType.specialType, "Create_running_group_activity_01198——（）：", end_time);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (select_time == 2) {
                    // Here the deadline is compared only with the current time. Its order against
                    // the start is checked at submit.
                    String select_de = years + "-" + mon + "-" + day + " "
                            + hour + ":" + minute;
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm");// 注意：月份是MM
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = format.parse(select_de);
                        date2 = new Date();

                        if (date2.getTime() > date1.getTime()) {
                            Toast.makeText(Create_running_group_activity_01198.this,
                                    "报名截止时间不能早于当前时间",  Toast.LENGTH_SHORT).show();
                        } else {
                            deadline_time.setText(years + "-" + month + "-"
                                    + days + " " + hours + ":" + minutes);
                            LogDetect.send(LogDetect.DataType.specialType,
                                    "Create_running_group_activity_01198——（）：",
                                    deadline_time);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Runs after every branch, so a rejected pick also closes the popup, leaving the
                // field unchanged.
                popupWindow.dismiss();
            }
        });
        // Full-screen popup anchored to the target field. The wheels are set up below, after it is
        // shown, and start at the current date and time.
        popupWindow = new PopupWindow(contentView);
        // 设置PopupWindow的宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        if (select_time == 0) {
            // Focusable so the wheels can take input and the popup gets key events.
            popupWindow.setFocusable(true);
            // 获得需要显示的控件所在位置的左上角的坐标
            popupWindow.showAtLocation((View) findViewById(R.id.start_time),
                    Gravity.NO_GRAVITY, 0, getStatusBarHeight(this));
            // 设置PopupWindow弹出窗体的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击窗体窗体外部，弹窗消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(start_time);
        } else if (select_time == 1) {
            popupWindow.setFocusable(true);
            // 获得需要显示的控件所在位置的左上角的坐标
            popupWindow.showAtLocation((View) findViewById(R.id.end_time),
                    Gravity.NO_GRAVITY, 0, getStatusBarHeight(this));
            // 设置PopupWindow弹出窗体的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击窗体窗体外部，弹窗消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(end_time);
        } else if (select_time == 2) {
            popupWindow.setFocusable(true);
            // 获得需要显示的控件所在位置的左上角的坐标
            popupWindow.showAtLocation((View) findViewById(R.id.deadline_time),
                    Gravity.NO_GRAVITY, 0, getStatusBarHeight(this));
            // 设置PopupWindow弹出窗体的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击窗体窗体外部，弹窗消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(deadline_time);
        }

        // The wheels start at the current year, month, day, hour and minute. The year range is
        // 2015 to 2050.
        final Calendar c = Calendar.getInstance();
        numberpicker = (NumberPicker) contentView
                .findViewById(R.id.year_wheel);
        // 设置最大值
        numberpicker.setMaxValue(2050);
        // 设置最小值
        numberpicker.setMinValue(2015);
        numberpicker.setValue(c.get(Calendar.YEAR));
        numberpicker.setFocusable(true);
        numberpicker.setFocusableInTouchMode(true);
        numberpicker.setOnValueChangedListener(yearChangedListener);
        // 选择月
        numberpicker1 = (NumberPicker) contentView
                .findViewById(R.id.month_wheel);
        // 设置最大值
        numberpicker1.setMaxValue(12);
        // 设置最小值
        numberpicker1.setMinValue(1);
        numberpicker1.setValue(c.get(Calendar.MONTH) + 1);

        numberpicker1.setFocusable(true);
        numberpicker1.setFocusableInTouchMode(true);
        numberpicker1.setOnValueChangedListener(monthChangedListener);
        // 选择日期
        numberpicker2 = (NumberPicker) contentView
                .findViewById(R.id.day_wheel);
        // 设置最大值
        numberpicker2.setMaxValue(31);
        // 设置最小值
        numberpicker2.setMinValue(1);
        numberpicker2.setValue(c.get(Calendar.DAY_OF_MONTH));
        numberpicker2.setFocusable(true);
        numberpicker2.setFocusableInTouchMode(true);
        // 小時
        numberpicker3 = (NumberPicker) contentView
                .findViewById(R.id.hour_wheel);
        // 设置最大值
        numberpicker3.setMaxValue(23);
        // 设置最小值
        numberpicker3.setMinValue(0);
        numberpicker3.setValue(c.get(Calendar.HOUR_OF_DAY));
        numberpicker3.setFocusable(true);
        numberpicker3.setFocusableInTouchMode(true);
        // 分钟
        numberpicker4 = (NumberPicker) contentView
                .findViewById(R.id.minute_wheel);
        // 设置最大值
        numberpicker4.setMaxValue(59);
        // 设置最小值
        numberpicker4.setMinValue(0);
        numberpicker4.setValue(c.get(Calendar.MINUTE));
        numberpicker4.setFocusable(true);
        numberpicker4.setFocusableInTouchMode(true);
    }

    /**
     * Does nothing, so changing the year never changes the day range.
     */
    private NumberPicker.OnValueChangeListener yearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        }
    };
    /**
     * Limits the day wheel to the chosen month's length. February always allows 28 days; April,
     * June, September and November allow 30, and the rest allow 31. NumberPicker lowers the
     * current day when it is above the new maximum.
     */
    private NumberPicker.OnValueChangeListener monthChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // 用于保存当前选中的月份
            selectedMonth = newVal;
            if (selectedMonth == 2) {
                numberpicker2.setMaxValue(28);
            } else if (selectedMonth == 1) {
                numberpicker2.setMaxValue(31);
            } else if (selectedMonth == 3) {
                numberpicker2.setMaxValue(31);
            } else if (selectedMonth == 5) {
                numberpicker2.setMaxValue(31);
            } else if (selectedMonth == 7) {
                numberpicker2.setMaxValue(31);
            } else if (selectedMonth == 8) {
                numberpicker2.setMaxValue(31);
            } else if (selectedMonth == 10) {
                numberpicker2.setMaxValue(31);
            } else if (selectedMonth == 12) {
                numberpicker2.setMaxValue(31);
            } else {
                numberpicker2.setMaxValue(30);
            }
        }
    };

    /**
     * 得到状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        // Returns the top of the window's visible display frame, which is the space the status bar
        // takes.
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * 提示信息的弹出框
     */
    public void showPopupspWindow_prompt(View parent, String title) {
        // Centred message box with one button that closes it. While it shows, the whole activity
        // window drops to 0.4 alpha, and the dismiss listener restores full alpha and clears the
        // dim.
        View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.group_applation_bomb_01198, null);
        TextView evaluate = (TextView) layout.findViewById(R.id.evaluate);
        evaluate.setText(title);
        TextView submit = (TextView) layout.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The true argument makes the popup focusable, so it takes touches and the back key until
        // dismissed.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 弹窗外界背景颜色深度
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER,
                0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                getWindow().setDimAmount(0);
            }
        });
    }
    /**
     * Chooser for the cover image: the camera option calls takePhoto, which uses request 5, and
     * the gallery option uses request 3. Both results are compressed and sent by UploadFileTask.
     * It dims the window in the same way as the prompt box.
     */
    public void showPopupspWindow(View parent) {
        View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.photo_select_01198, null);
        LinearLayout xiangji = (LinearLayout) layout.findViewById(R.id.xiangji);
        xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                popupWindow.dismiss();
            }
        });
        LinearLayout xiangce = (LinearLayout) layout.findViewById(R.id.xiangce);
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiangce();
                popupWindow.dismiss();
            }

            private void xiangce() {
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                // Request code 3 must match the branch in onActivityResult that calls upimg.
                startActivityForResult(intent, 3);// 这个返回码必须和后面处理结果的返回码一致
            }
        });

        RelativeLayout t2 = (RelativeLayout) layout.findViewById(R.id.t2);
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 弹窗外界背景颜色深度
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAtLocation(parent, Gravity.CENTER,
                0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        // A touch anywhere on the chooser layout closes it. Returning false lets the touch
        // continue to the view underneath, such as an option row.
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Handles six request codes. 1 gives mileage, 2 gives the map location, 3 a gallery cover, 5 a
     * camera cover and 7 a details image. Code 321 belongs to the permission request, which does
     * not arrive here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1 and 2 use data only on RESULT_OK.
        if (RESULT_OK == resultCode) {
            if (requestCode == 2) {
                // Missing extras fall back to 0.0 for either coordinate.
                latitude = data.getDoubleExtra("latitude", 0.0);
                longitude = data.getDoubleExtra("longitude", 0.0);
                String huodongdidian = data.getStringExtra("huodongdidian");
                LogDetect.send("01205, huodongdidian : ", huodongdidian);
                activity_address.setText(huodongdidian);
            }
        }

        // 为自定义里程页面设置返回的里程数
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only a successful return changes the mileage. A cancelled one keeps the old text.
            mileage.setText(data.getStringExtra("mileage"));
        }
        LogDetect.send(LogDetect.DataType.basicType, "01198-成功回调", requestCode + "????" + resultCode);
        // Request 3 is handled whatever the result code. A cancelled gallery pick reaches
        // upimg with null data and only shows a toast.
        if (requestCode == 3) {
            upimg(data);
        }
        // Camera results often carry no data when EXTRA_OUTPUT was set, so the path saved by
        // takePhoto is used in that case. Otherwise the returned URI's encoded path is used.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            String imagePath = "";
            if (data == null || data.getData() == null) {
                imagePath = mImagePath;
                LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            } else {
                LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
                Uri uri = data.getData();
                imagePath = uri.getEncodedPath();
            }
            // Compressed first, then uploaded with the user id. Message 101 with is_shangchuan "1"
            // then shows the cover.
            imagePath = compressPic(imagePath);
            UploadFileTask uploadFileTask = new UploadFileTask(this, requestHandler);
            uploadFileTask.execute(imagePath, com.net.feimiaoquan.classroot.util.Util.userid);
        }
        if (requestCode == 7) {
            // upimg_b sets photoUri and pathimage and starts the upload. The bitmap is then loaded
            // synchronously from the same URI and inserted into the editor with pathimage as its
            // source.
            if (data != null && data.getData() != null) {
                upimg_b(data);
                Bitmap originalBitmap = ImageLoader.getInstance().loadImageSync(photoUri.toString());
                LogDetect.send(LogDetect.DataType.specialType, "***********originalBitmap*********：",originalBitmap);
                if (originalBitmap != null) {
                    details.addImage(originalBitmap,pathimage);
                } else {
                    Toast.makeText(this, "获取图片失败", Toast.LENGTH_LONG).show();
                }
            }else {
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the DATA column of the first row that the URI query returns.
     */
    protected String getAbsoluteImagePath(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, // Which columns to return
                null, // WHERE clause; which rows to return (all rows)
                null, // WHERE clause selection arguments (none)
                null); // Order-by clause (ascending by name)
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Resolves a gallery cover pick to a file path, compresses it and uploads it with the user id.
     * The MediaStore DATA column is tried first. When it is null, the document id is split at the
     * colon and its second part is looked up as an image _ID; for example, image:42 gives 42. With
     * no cursor at all, the URI's encoded path is used.
     */
    @SuppressLint("NewApi")
    protected void upimg(Intent data) {
        if (data == null) {
            Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        photoUri = data.getData();
        if (photoUri == null) {
            Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
            return;
        }

        String path = "";
        String[] pojo = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
        if (cursor != null) {
            int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(colunm_index);
            if (path == null) {
                String wholeID = DocumentsContract.getDocumentId(photoUri);

                // Split at colon, use second item in the array
                String[] splits = wholeID.split(":");
                // Document ids here take the form type:number, so index 1 is the number used for
                // the _ID lookup.
                String id = splits[1];

                // where id is equal to
                String sel = MediaStore.Images.Media._ID + "=?";

                cursor = getContentResolver().
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                pojo, sel, new String[]{id}, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
                cursor.close();
            }
            // Compression runs on the resolved path in both branches before the upload starts.
            path = compressPic(path);
        } else {
            Uri uri = data.getData();
            String imagePath = uri.getEncodedPath();
            path = compressPic(imagePath);
        }

        UploadFileTask uploadFileTask = new UploadFileTask(this, requestHandler);
        uploadFileTask.execute(path, com.net.feimiaoquan.classroot.util.Util.userid);
    }

    /**
     * Resolves the chosen image path in the same steps as upimg. It also saves the result in
     * pathimage for the editor and sends the file with UploadFileTask_01178 instead of
     * UploadFileTask.
     */
    @SuppressLint("NewApi")
    protected void upimg_b(Intent data) {
        if (data == null) {
            Toast.makeText(this, "未选择图片", Toast.LENGTH_LONG).show();
            return;
        }
        photoUri = data.getData();
        if (photoUri == null) {
            Toast.makeText(this, "选择文件格式错误", Toast.LENGTH_LONG).show();
            return;
        }
        LogDetect.send(LogDetect.DataType.specialType, "*********photoUri********: ", photoUri);

        String path = "";
        String[] pojo = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(photoUri, pojo, null, null, null);
        LogDetect.send(LogDetect.DataType.specialType, "*********cursor********: ", cursor);
        if (cursor != null) {
            int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(colunm_index);
            if (path == null) {
                String wholeID = DocumentsContract.getDocumentId(photoUri);

                // Split at colon, use second item in the array
                String[] splits = wholeID.split(":");
                String id = splits[1];

                // where id is equal to
                String sel = MediaStore.Images.Media._ID + "=?";

                cursor = getContentResolver().
                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                pojo, sel, new String[]{id}, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
                cursor.close();
            }
            path = compressPic(path);
        } else {
            Uri uri = data.getData();
            String imagePath = uri.getEncodedPath();
            path = compressPic(imagePath);
        }
        // Must be set before onActivityResult calls details.addImage, which reads it right after
        // this method returns.
        pathimage = path;
        LogDetect.send(LogDetect.DataType.specialType, "*********pathimage********: ", pathimage);

        UploadFileTask_01178 uploadFileTask_01178 = new UploadFileTask_01178(this, requestHandler);
        uploadFileTask_01178.execute(path, com.net.feimiaoquan.classroot.util.Util.userid);
    }

    /**
     * Files of 200 * 1024 = 204800 bytes or less are returned unchanged, and so is a missing file,
     * whose length is 0. Larger images are decoded at a quarter of each dimension, so 4000x3000
     * becomes 1000x750, and saved as JPEG at quality 80. A failed decode or file open returns the
     * original path.
     */
    private String compressPic(String path) {
        File fileTemp = new File(path);
        if (fileTemp.length() > 200 * 1024) {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;
            Bitmap bitmapTemp = BitmapFactory.decodeFile(path, newOpts);
            newOpts.inJustDecodeBounds = false;

            // A sample size of 4 keeps one pixel in 16, which cuts memory and file size before the
            // JPEG compress.
            newOpts.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
            if (bitmap == null) {
                return path;
            }
            try {
                FileOutputStream fos;
                File newFile = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
                // If a same-named file already exists in the external storage root, the
                // compressed image is written to a new timestamped file in the app's pictures
                // folder, so no file of the user's is replaced. Otherwise it is written to that
                // root. Either way the new path is returned.
                if (newFile.exists()) {
                    newFile = AVUtil.getTimestampFile(this, "jpg");
                    path = newFile.getPath();
                    fos = new FileOutputStream(newFile);
                } else {
                    path = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName();
                    fos = new FileOutputStream(new File(path));
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                path = fileTemp.getPath();
            } finally {
                // Frees the decoded pixels on every path once the file is written or the write has
                // failed.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
        return path;
    }

    private Uri photoUri;
    String mImagePath = "";

    /**
     * Starts the camera only when external storage is mounted; otherwise the tap does nothing. The
     * photo goes to the app's pictures folder under a yyyyMMddHHmmss.jpg name, and the path is
     * kept in mImagePath for the request 5 result.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            String storageDir = this.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();

            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyyMMddHHmmss", Locale.CHINA);

            String filename = timeStampFormat.format(new Date()) + ".jpg";

            File imageFile = new File(storageDir, filename);

            Uri imageFileUri;
            // 兼容7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24, file URIs may not be passed to other apps, so a MediaStore row is
                // inserted with DATA pointing at the file and its content URI is given to the
                // camera. Earlier versions pass the file URI directly.
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());

                imageFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                imageFileUri = Uri.fromFile(imageFile);
            }
            mImagePath = imageFile.getAbsolutePath();
            LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            startActivityForResult(i, 5);
        }
    }

    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread and tells upload replies, publish results and detail-image
            // name pairs apart by msg.what.
            switch (msg.what) {
                case 101:
                    // The reply applies to the slot marked by is_shangchuan, and a value of
                    // neither "1" nor "2" leaves the view unchanged. A path containing http is
                    // loaded as is; any other path is put after a fixed server image folder.
                    if ("1".equals(is_shangchuan)) {
                        String path = (String) msg.obj;
                        // Hides the upload hint over the cover once a cover path has arrived.
                        hidden_upload_title.setVisibility(View.GONE);
                        photo1 = path.toString();
                        if (path.contains("http")) {
                            ImageLoader.getInstance().displayImage(photo1,
                                    active_cover, options);
                        } else {
                            ImageLoader.getInstance().displayImage(
                                    "http://203.0.113.1:8090/img/imgheadpic/" + photo1,
                                    active_cover, options);
                        }
                    } else if ("2".equals(is_shangchuan)) {
                        String path = (String) msg.obj;

                        photo2 = path.toString();
                        if (path.contains("http")) {
                            ImageLoader.getInstance().displayImage(photo2,
                                    images, options);
                        } else {
                            ImageLoader.getInstance().displayImage(
                                    "http://203.0.113.1:8090/img/imgheadpic/" + photo2,
                                    images, options);
                        }
                    }
                    break;
                case 330:
                    String request_result = (String) msg.obj;
                    // Success is any reply that contains the character 1 anywhere. For example,
                    // "1" and "10" both succeed and "0" fails. Success sets RESULT_OK and closes
                    // the screen; any other reply shows a retry toast and keeps the form.
                    if (request_result.contains("1")) {
                        Toast.makeText(Create_running_group_activity_01198.this, "发布成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(Create_running_group_activity_01198.this, "网络连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1111:
                    imgname_details = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "*********图片地址*******:",imgname_details);

                    textBuffer=new String[2];
                    // Splits the reply at five underscores, so abc_____x.jpg gives {abc, x.jpg},
                    // the pair submit matches on element 1. A reply made only of separators gives
                    // an empty array and is dropped; an empty reply gives one empty element and is
                    // kept.
                    textBuffer = imgname_details.split("_____");
                    if(textBuffer.length!=0) {
                        list_details.add(textBuffer);
                    }
                    break;

            }
        }
    };
    /**
     * Reply pairs in the order they arrived. Entries are never removed, so pairs from earlier
     * uploads still take part in later submits.
     */
    List<String[]> list_details;
    List<String> list_img;
    String[] textBuffer;

}
