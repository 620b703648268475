/*
 * Collects a refund request for one order item. It shows the item details passed in the starting
 * Intent, lets the user pick a reason from a bottom popup and attach up to three images, and
 * submits everything with mode tuikuan_detail. requestHandler is handed to the worker threads and
 * upload tasks, and it acts on message what 124 (item image), 101 (one uploaded image URL) and 202
 * (reply to the submission). imglist and medias stay aligned index for index through the picker
 * result and both delete paths, and GridAdapter draws its cells straight from imglist. With
 * images, the request goes out only once the number of what-101 messages counted in cishu equals
 * imglist.size(); a successful reply opens ActivityShopTuikuanDetail196 and closes this screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Shouye_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Shouye_yuedingpao_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on the back row, the reason row and the submit row through onClick. All working
 * state lives in the fields below, which the handlers, popups and grid adapter share.
 */
public class ActivityShopTuikuan196 extends Activity implements View.OnClickListener {
    /**
     * choice holds the selected reason text; onClick treats the text 请选择 as no reason chosen yet.
     */
    private TextView shop_size,shop_fbprice,tv_price,tv_shuliang,shifu_jine,choice;
    private TextView tv_biaozhun;
    private TextView tv_name;
    private TextView tv_title;
    private ImageView headimage;
    private LinearLayout tuihuan,tuikuandetail,return_linear,yuanyin,yincang;
    private PopupWindow popupWindow;
    private String zhi="";
    /**
     * Comma-joined image URLs for the current submission, sent as the sixth request parameter;
     * onClick resets it to empty before each submit.
     */
    private String image="";
    /**
     * Counts what-101 messages since the last submit tap; when it equals imglist.size(), case 101
     * sends the request.
     */
    private int cishu=0;
    /**
     * Passed as the second argument to the reason popups.
     */
    String isChecked = "no";

    private GridLayoutManager mLayoutManager;
    private EditText et_edit;
    private DisplayImageOptions options;
    private ProgressDialog pdialog;
    private String shopname;
    private String shopcolor;
    private String shopsize;
    private String shopfbprice;
    private String price;
    private String number;
    private String shopid;
    private String shifujine;
    private String orderid;
    private String servetype;
    private String fahuozhuangtai;
    private ListView list_quanbupaotuan;
    private String te;

    private GridAdapter adapter;
    /**
     * Local paths of the picked images, in picker order. The picker cap of three bounds its size,
     * and index i here names the same image as index i in medias.
     */
    private ArrayList<String> imglist=new ArrayList<>();
    /**
     * Set up in onCreate with 200 by 200 and used by GridAdapter to load thumbnails for the image
     * cells.
     */
    private ImageResizer m_imageWork = null;
    /**
     * Request code for the Boxing picker; onActivityResult rebuilds imglist only for this code.
     */
    private static final int REQUEST_CODE = 1024;
    private static final int COMPRESS_REQUEST_CODE = 2048;
    private MyGridview noScrollgridview;
    /**
     * Callback handler for what 200 and 201. Each case binds the received list to
     * list_quanbupaotuan with its own adapter type. Returning false leaves the message to
     * Handler.handleMessage as well.
     */
    private Handler handler=new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    List<Bill_01165_2> list_tuijian10 = (List<Bill_01165_2>) msg.obj;
                    Adapter_Shouye_yuedingpao_2 list_tuijian_1 = new Adapter_Shouye_yuedingpao_2(ActivityShopTuikuan196.this,list_tuijian10);
                    list_quanbupaotuan.setAdapter(list_tuijian_1);
                    break;
                case 201:
                    List<Bill_01165> list_tao = (List<Bill_01165>) msg.obj;
                    Adapter_Shouye_yuedingpao adapter_tao = new Adapter_Shouye_yuedingpao(ActivityShopTuikuan196.this, list_tao);
                    list_quanbupaotuan.setAdapter(adapter_tao);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Created during field initialisation on the main thread, so it is bound to the main Looper
     * and its cases may touch views. Messages with any other what value are ignored.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 124:
                    LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", "返回数据");
                    // An empty list only shows a toast. Otherwise only the first entry's shop
                    // image is used, loaded into headimage with options.
                    ArrayList<Bean_Wodedingdan> orderList = (ArrayList<Bean_Wodedingdan>) msg.obj;
                    if (orderList.size() == 0) {
                        Toast.makeText(ActivityShopTuikuan196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", "/////////");
                        LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", orderList.get(0).getShopImage());
                        ImageLoader.getInstance().displayImage(orderList.get(0).getShopImage(), headimage,
                                options);
                    }
                    break;
                case 101:
                    // Each what-101 message adds one URL, joined in arrival order. For URLs a, b
                    // and c the field reads a, then a,b, then a,b,c.
                    String url = (String) msg.obj;
                    if(cishu==0){
                        image=url;
                    }else{
                        image=image+","+url;
                    }
                    cishu++;
                    // Fires once, on the message that brings cishu up to the image count. It sends
                    // the same seven parameters as the no-image path in onClick, with image now
                    // holding the joined URLs, and closes the progress dialog opened there.
                    if(cishu==imglist.size()){
                        String mode = "tuikuan_detail";
                        String[] params = new String[]{Util.userid, orderid, "1","0",choice.getText().toString(), image, et_edit.getText().toString()};
                        UsersThread_01165A tuikuanthread = new UsersThread_01165A(mode, params, requestHandler);
                        Thread t = new Thread(tuikuanthread.runnable);
                        t.start();
                        if (pdialog != null)
                            pdialog.dismiss();
                    }break;
                // What 202 carries the raw JSON reply to the submission. Only a "msg" field
                // exactly equal to 操作成功 counts as success; any other value shows the failure
                // toast. JSON without "msg" throws and shows the failure toast too.
                case 202:
                    // An empty reply gets its own toast and skips JSON parsing.
                    String loginJson = (String) msg.obj;
                    if (loginJson.equals("")) {
                        Toast.makeText(ActivityShopTuikuan196.this, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject object = new JSONObject(loginJson);
                            String msgs=object.getString("msg");
                            if (msgs.equals("操作成功")) {
                                Toast.makeText(ActivityShopTuikuan196.this, "-提交成功-", Toast.LENGTH_SHORT).show();
                                // On success the item extras this screen received are forwarded,
                                // with the chosen reason added as tuikuanyuanyin. finish then
                                // removes this screen from the back stack.
                                Intent intent = new Intent(ActivityShopTuikuan196.this, ActivityShopTuikuanDetail196.class);
                                intent.putExtra("shopname",shopname);
                                intent.putExtra("shopcolor", shopcolor);
                                intent.putExtra("shopsize", shopsize);
                                intent.putExtra("shopfbprice",shopfbprice);
                                intent.putExtra("price",price);
                                intent.putExtra("number",number);
                                intent.putExtra("shop_id",shopid);
                                intent.putExtra("shifujine",shifujine);
                                intent.putExtra("tuikuanyuanyin",choice.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(ActivityShopTuikuan196.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityShopTuikuan196.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Latest picker result. It is passed back to the picker to preselect earlier picks and is
     * trimmed together with imglist on delete. It stays null until the picker first returns
     * RESULT_OK.
     */
    ArrayList<BaseMedia> medias = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serve_type_tuikuan196);
        tuikuandetail=(LinearLayout)findViewById(R.id.tuikuandetail);
        tuikuandetail.setOnClickListener(this);
        // getStringExtra gives null for any missing extra. fahuozhuangtai later selects which
        // reason popup onClick opens.
        shopname=getIntent().getStringExtra("shopname");
        shopcolor=getIntent().getStringExtra("shopcolor");
        shopsize=getIntent().getStringExtra("shopsize");
        shopfbprice=getIntent().getStringExtra("shopfbprice");
        price=getIntent().getStringExtra("price");
        number=getIntent().getStringExtra("number");
        shopid=getIntent().getStringExtra("shop_id");
        shifujine=getIntent().getStringExtra("shifujine");
        orderid=getIntent().getStringExtra("orderid");
        servetype=getIntent().getStringExtra("servetype");
        fahuozhuangtai=getIntent().getStringExtra("fahuozhuangtai");
        te=fahuozhuangtai;

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_biaozhun = (TextView) findViewById(R.id.tv_biaozhun);
        shop_size=(TextView) findViewById(R.id.shop_size);
        shop_fbprice=(TextView) findViewById(R.id.shop_fbprice);
        tv_price=(TextView) findViewById(R.id.tv_price);
        tv_shuliang=(TextView) findViewById(R.id.tv_shuliang);
        headimage=(ImageView) findViewById(R.id.headimage);
        shifu_jine=(TextView) findViewById(R.id.shifujine);
        shifu_jine.setText(shifujine);
        choice=(TextView) findViewById(R.id.choice);
        tv_name.setText(shopname);
        tv_biaozhun.setText(shopcolor);
        shop_size.setText(shopsize);
        shop_fbprice.setText(shopfbprice);
        tv_price.setText(price);
        tv_shuliang.setText(number);
        return_linear=(LinearLayout)findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        yuanyin=(LinearLayout)findViewById(R.id.yuanyin);
        yuanyin.setOnClickListener(this);
        et_edit=(EditText)findViewById(R.id.et_edit);

        m_imageWork = new ImageResizer(this, 200, 200);

        noScrollgridview = (MyGridview) findViewById(R.id.noScrollgridview);
        // A transparent selector hides the default highlight when a grid cell is tapped.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this,this);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int pos, long id) {
                // Given GridAdapter.getCount, a position below imglist.size() is an image cell and
                // opens the delete popup. With three images every cell is an image, so every tap
                // opens it. The one remaining position is the add cell and opens the picker. For
                // example, with two images position 2 calls pickIcon.
                if (imglist.size() > pos && imglist.size()!=3) {//删除图片
                    showPopupspWindow_rp(pos,et_edit);
                } else if(imglist.size()==3) {
                    showPopupspWindow_rp(pos,et_edit);
                }else{  //添加图片
                    pickIcon();
                }
            }
        });

        // Requests the order details for shopid on a new thread and hands requestHandler to it for
        // the reply.
        String mode = "dingdanxiangqing";
        String[] params = new String[]{Util.userid, shopid};
        UsersThread_01152 mythread = new UsersThread_01152(mode, params,requestHandler);
        Thread t = new Thread(mythread.runnable);
        t.start();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.return_linear:
                this.finish();
                break;
            case R.id.yuanyin:
                // A status of 待发货 gets the two-reason popup. Any other status gets the five-reason
                // popup from showPopupspWindow_yuanyin2.
                if(fahuozhuangtai.equals("待发货")){
                    showPopupspWindow_yuanyin1(v,isChecked);
                }else{
                    showPopupspWindow_yuanyin2(v,isChecked);
                }
                break;
            case R.id.tuikuandetail:
                // Submission requires a reason other than the text 请选择; otherwise a centred toast
                // asks for one.
                if(choice.getText().equals("请选择")){
                    Toast toast = Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }else{
                    // With images, submission is deferred to requestHandler case 101 after all
                    // uploads report back. Without images, it is sent at once with no image URLs.
                    cishu=0;
                    image="";
                    if(imglist.size()>0) {
                        // The dialog stays open until case 101 sends the request, and is dismissed
                        // there.
                        pdialog = ProgressDialog.show(this, "上传中...", "系统正在处理您的请求！");
                        for(int i=0;i<imglist.size();i++){
                            // Empty paths are skipped and start no upload.
                            if(!imglist.get(i).equals("")){
                                LogDetect.send(LogDetect.DataType.specialType, "01150 pic=====&&&&&&&======:", imglist.get(i));
                                // Each image goes through compressPic first, which may return the
                                // path of a smaller copy. One UploadFileTask is then started per
                                // image, with that path and the user id.
                                String pic1=compressPic(imglist.get(i));
                                UploadFileTask uploadFileTask = new UploadFileTask(ActivityShopTuikuan196.this, requestHandler);
                                uploadFileTask.execute(new String[]{pic1, Util.userid});
                            }
                        }
                    }else{
                        String mode = "tuikuan_detail";
                        // Parameter order is user id, orderid, "1", "0", reason text, joined image
                        // URLs (empty on this path) and the text from et_edit; case 101 builds the
                        // same array.
                        String[] params = new String[]{Util.userid, orderid, "1","0",choice.getText().toString(), image, et_edit.getText().toString()};
                        UsersThread_01165A tuikuanthread = new UsersThread_01165A(mode, params, requestHandler);
                        Thread t = new Thread(tuikuanthread.runnable);
                        t.start();
                    }
                }
                break;
        }
    }

    /**
     * 选择图标
     */
    public void pickIcon() {
        // An empty cache directory from BoxingFileHelper shows the storage toast and returns
        // without opening the picker.
        String path = BoxingFileHelper.getCacheDir(ActivityShopTuikuan196.this);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getApplicationContext(), com.bilibili.boxing_impl.R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        final Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: ", uri.toString());
        // Multi-image mode with a camera entry and GIFs allowed, capped at three picks. The cap
        // keeps imglist within the three cells GridAdapter can show.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                .needCamera(R.drawable.ic_boxing_camera_white)
                .withMediaPlaceHolderRes(R.drawable.moren)
                .withMaxCount(3).needGif();
        // Passing medias preselects the previous picks; the result arrives in onActivityResult
        // under REQUEST_CODE.
        Boxing.of(singleCropImgConfig).withIntent(ActivityShopTuikuan196.this, BoxingActivity.class, medias).start(ActivityShopTuikuan196.this, REQUEST_CODE);
    }

    /**
     * Builds a five-reason popup from serve_type_yuanyin_pop196. The row whose label equals
     * choice's current text is marked, and tapping a row copies its label into choice.
     */
    private void showPopupspWindow_yuanyin(View view, String b){
        View layout = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.serve_type_yuanyin_pop196, null);
        ImageView img1=(ImageView)layout.findViewById(R.id.img1);
        ImageView img2=(ImageView)layout.findViewById(R.id.img2);
        ImageView img3=(ImageView)layout.findViewById(R.id.img3);
        ImageView img4=(ImageView)layout.findViewById(R.id.img4);
        ImageView img5=(ImageView)layout.findViewById(R.id.img5);
        TextView tv1=(TextView)layout.findViewById(R.id.tv1);
        TextView tv2=(TextView)layout.findViewById(R.id.tv2);
        TextView tv3=(TextView)layout.findViewById(R.id.tv3);
        TextView tv4=(TextView)layout.findViewById(R.id.tv4);
        TextView tv5=(TextView)layout.findViewById(R.id.tv5);
        LinearLayout yuanyin1=(LinearLayout)layout.findViewById(R.id.yuanyin1);
        LinearLayout yuanyin2=(LinearLayout)layout.findViewById(R.id.yuanyin2);
        LinearLayout yuanyin3=(LinearLayout)layout.findViewById(R.id.yuanyin3);
        LinearLayout yuanyin4=(LinearLayout)layout.findViewById(R.id.yuanyin4);
        LinearLayout yuanyin5=(LinearLayout)layout.findViewById(R.id.yuanyin5);
        TextView quxiao=(TextView)layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Only a reason equal to one of these five labels marks a row; the placeholder or a reason
        // from another popup marks none.
        if(choice.getText().equals("七天无理由退换货")){
            img1.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("退运费")){
            img2.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("大小/尺寸与商品描述不符")){
            img3.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("颜色/图案/款式与商品描述不符")){
            img4.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("材质面料与商品描述不符")){
            img5.setImageResource(R.mipmap.rc_unread_count_bg);
        }
        // Row listeners dismiss through the popupWindow field. It refers to this popup because the
        // field is assigned below before showing.
        yuanyin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv1.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv2.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv3.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv4.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv5.getText());
                popupWindow.dismiss();
            }
        });

        // focusable true lets the popup take key input such as back. Setting window alpha to 0.4
        // dims the activity while the popup is open.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // A background drawable is set because older platform versions need one before an outside
        // touch or the back key can dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
        // Any dismissal runs this listener, which restores full alpha and clears FLAG_DIM_BEHIND
        // so the activity is no longer dimmed.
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
     * Five-reason popup from serve_type_tuikuan_pop196, used for any status other than 待发货. Row
     * marking, selection and dimming work as in the popup above.
     */
    private void showPopupspWindow_yuanyin2(View view, String b){
        View layout = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.serve_type_tuikuan_pop196, null);
        ImageView img1=(ImageView)layout.findViewById(R.id.img1);
        ImageView img2=(ImageView)layout.findViewById(R.id.img2);
        ImageView img3=(ImageView)layout.findViewById(R.id.img3);
        ImageView img4=(ImageView)layout.findViewById(R.id.img4);
        ImageView img5=(ImageView)layout.findViewById(R.id.img5);
        TextView tv1=(TextView)layout.findViewById(R.id.tv1);
        TextView tv2=(TextView)layout.findViewById(R.id.tv2);
        TextView tv3=(TextView)layout.findViewById(R.id.tv3);
        TextView tv4=(TextView)layout.findViewById(R.id.tv4);
        TextView tv5=(TextView)layout.findViewById(R.id.tv5);
        LinearLayout yuanyin1=(LinearLayout)layout.findViewById(R.id.yuanyin1);
        LinearLayout yuanyin2=(LinearLayout)layout.findViewById(R.id.yuanyin2);
        LinearLayout yuanyin3=(LinearLayout)layout.findViewById(R.id.yuanyin3);
        LinearLayout yuanyin4=(LinearLayout)layout.findViewById(R.id.yuanyin4);
        LinearLayout yuanyin5=(LinearLayout)layout.findViewById(R.id.yuanyin5);
        TextView quxiao=(TextView)layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The current choice is matched against these five labels only; a reason picked in the
        // two-reason popup marks no row here.
        if(choice.getText().equals("不喜欢/不想要")){
            img1.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("空包裹")){
            img2.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("未按约定时间发货")){
            img3.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("快递/物流一直未送到")){
            img4.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("货物破损已拒签")){
            img5.setImageResource(R.mipmap.rc_unread_count_bg);
        }
        yuanyin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv1.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv2.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv3.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv4.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv5.getText());
                popupWindow.dismiss();
            }
        });

        // Same window setup as the other reason popups: dim to 0.4 while open, bottom placement,
        // and alpha restored when the popup is dismissed.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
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
     * Two-reason popup from serve_type_yuanyin1_pop196, opened when fahuozhuangtai is 待发货. Tapping
     * a row copies its label into choice and closes the popup.
     */
    private void showPopupspWindow_yuanyin1(View view, String b){
        View layout = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.serve_type_yuanyin1_pop196, null);
        ImageView img1=(ImageView)layout.findViewById(R.id.img1);
        ImageView img2=(ImageView)layout.findViewById(R.id.img2);
        TextView tv1=(TextView)layout.findViewById(R.id.tv1);
        TextView tv2=(TextView)layout.findViewById(R.id.tv2);
        LinearLayout yuanyin1=(LinearLayout)layout.findViewById(R.id.yuanyin1);
        LinearLayout yuanyin2=(LinearLayout)layout.findViewById(R.id.yuanyin2);
        TextView quxiao=(TextView)layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Marks whichever of the two rows matches the current choice; any other text marks
        // neither.
        if(choice.getText().equals("缺货")){
            img1.setImageResource(R.mipmap.rc_unread_count_bg);
        }else if(choice.getText().equals("拍错/多拍/不想要")){
            img2.setImageResource(R.mipmap.rc_unread_count_bg);
        }
        yuanyin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv1.getText());
                popupWindow.dismiss();
            }
        });
        yuanyin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText(tv2.getText());
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;

        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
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
     * 单张图片操作popwindow
     */
    public void showPopupspWindow_rp(final int pos, View v) {
        // Delete popup for one grid cell. pos is the tapped index, and the passed view only
        // anchors the popup to the bottom of the window.
        View layout = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.selectimg_01066, null);
        TextView quxiao = (TextView)layout.findViewById(R.id.quxiao);
        CheckedTextView deleteimg = (CheckedTextView)layout.findViewById(R.id.deleteimg);
        deleteimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removing the same index from imglist and medias keeps the two aligned for the
                // grid and for the picker's preselection.
                imglist.remove(pos);
                medias.remove(pos);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        //创建pop
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // The window is dimmed to 0.5 while this popup is open; the dismiss listener sets alpha
        // back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        this.getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityShopTuikuan196.this.getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityShopTuikuan196.this.getWindow().setAttributes(lp);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return is handled. medias takes the Boxing result for any such return,
        // but imglist is rebuilt only for REQUEST_CODE.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            medias = Boxing.getResult(data);
            if (requestCode == REQUEST_CODE) {
                // imglist is cleared and refilled from medias in order, so a new pick replaces the
                // earlier images rather than adding to them.
                imglist.clear();
                for (int i=0;i<medias.size();i++){
                    BaseMedia media = medias.get(i);
                    String path = media.getPath();
                    Log.e("ggggg",path);
                    LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
                    imglist.add(path);
                }
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Returns the path to upload for the image at path. Files up to 200*1024 = 204800 bytes come
     * back unchanged. Larger ones are decoded at a quarter of the width and height, written as
     * JPEG to the external storage root, and that new path is returned. A failed decode returns
     * the original path.
     */
    private String compressPic(String path) {
        File fileTemp = new File(path);
        BitmapFactory.Options newOpts = null;
        Bitmap bitMap = null;
        if(fileTemp.length()>200*1024){
            newOpts = new BitmapFactory.Options();
            // A bounds-only decode fills just the size fields of newOpts and returns null, so no
            // pixels are loaded at this step.
            newOpts.inJustDecodeBounds = true;
            bitMap = BitmapFactory.decodeFile(path, newOpts);
            newOpts.inJustDecodeBounds = false;
            // With inSampleSize 4 the decoder keeps every fourth pixel in each direction. A 4000
            // by 3000 photo decodes to 1000 by 750, one sixteenth of the pixels.
            newOpts.inSampleSize = 4;// 设置为4.即压缩为原图的1/4
            bitMap = BitmapFactory.decodeFile(path, newOpts);
            if (bitMap == null) {
                return path;
            }
            try {
                // The output goes to the external storage root under the same file name. If no
                // file of that name exists there, it is written there and path is changed to it.
                // Otherwise that existing copy is overwritten and path is changed to it.
                File newFile = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
                FileOutputStream fos = null;
                if (!newFile.exists()) {
                    fos = new FileOutputStream(path = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
                } else {
                    fos = new FileOutputStream(path = newFile.getPath());
                }
                // Written as JPEG at quality 80.
                bitMap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // If the output file cannot be opened, the original path is restored so the upload
                // uses the uncompressed file.
                path = fileTemp.getPath();
            }finally {
                // The decoded bitmap is recycled whatever the outcome of the try, since only its
                // file copy is needed afterwards.
                if (bitMap!=null && !bitMap.isRecycled()){
                    bitMap.recycle();
                    System.gc();
                }
            }
        }
        return path;
    }

    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }
        public GridAdapter(Context context,Activity activity) {
            inflater = LayoutInflater.from(activity);
        }
        public void update() {
        }
        @Override
        public int getCount() {
            // Three images fill the grid with no add cell; fewer images show one extra cell at the
            // end. For example, one image gives 2 cells with position 1 as the add cell, and three
            // images give 3 image cells.
            if(imglist.size()==3){
                return 3;
            }
            return (imglist.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {

            return null;
        }

        @Override
        public long getItemId(int arg0) {

            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // convertView is not reused; each call inflates a new cell and builds a new holder for
            // it.
            convertView = inflater.inflate(R.layout.item_published_grida_01196,
                    parent, false);
            ViewHolder holder = new ViewHolder();
            holder.image1 = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            holder.btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);
            holder.item_del_image = (TextView) convertView.findViewById(R.id.item_del_image);
            convertView.setTag(holder);
            // A position equal to imglist.size() exists only when fewer than three images are
            // held. It is drawn as the add cell, with both delete controls hidden.
            if (position == imglist.size()) {
                holder.image1.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.tuihuanpic));
                holder.btn_delete.setVisibility(View.GONE);
                holder.item_del_image.setVisibility(View.GONE);
            } else {
                // item_del_image is shown on the first image cell only.
                if(position==0){
                    holder.item_del_image.setVisibility(View.VISIBLE);
                }else{
                    holder.item_del_image.setVisibility(View.GONE);
                }
                holder.btn_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes the position captured when this cell was drawn from both lists,
                        // then redraws so later images shift down. For example, deleting position
                        // 0 of [a, b] leaves [b] drawn at position 0.
                        imglist.remove(position);
                        medias.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                // Loads the thumbnail through m_imageWork from the local file path.
                holder.image1.setImageBitmap(m_imageWork.processBitmapNet(imglist.get(position),200,100));
            }

            return convertView;
        }

        /**
         * Holds the three views of one cell and is attached as the cell's tag.
         */
        public class ViewHolder {
            public ImageView image1;
            public ImageView btn_delete;
            public TextView item_del_image;
        }

    }
}
