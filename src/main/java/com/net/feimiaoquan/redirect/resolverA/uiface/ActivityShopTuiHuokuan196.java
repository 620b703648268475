/*
 * Lets the user file a refund or return request for one order item. onCreate shows the item
 * details passed as Intent extras, wires the clickable rows and the photo grid, and starts a
 * background detail request whose reply (what 124 on requestHandler) loads only the item image.
 * The user picks a goods status, then a reason from a list that depends on that status, and up to
 * three photos. The submit row either sends the request at once or first compresses and uploads
 * each photo; requestHandler joins the upload replies (what 101) into a comma-separated string
 * before sending, and the submit reply (what 202) opens the refund detail screen on success.
 * imglist and medias hold the chosen photos index for index and must change together, while cishu
 * and image carry the upload tally from one message to the next.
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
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
 * One listener serves four views, and onClick dispatches on the view id, so a new clickable row
 * needs both setOnClickListener(this) in onCreate and its own case in onClick.
 */
public class ActivityShopTuiHuokuan196 extends Activity implements View.OnClickListener {

    /**
     * Holds the chosen reason. The code treats the text "请选择" as nothing chosen: submission is
     * blocked on it, and picking a goods status resets the reason to that text.
     */
    private TextView choice; //退货原因
    /**
     * Holds the chosen goods status. Its text decides which reason list opens and whether the
     * submit request carries "0" or "1" as its fourth value.
     */
    private TextView choice1; //商品状态
    private LinearLayout tuikuandetail;
    private ListView list_quanbupaotuan;
    private TextView tv_title;
    private TextView tv_name; //商品名称
    private TextView tv_biaozhun; //商品标准
    private TextView shop_size; //商品大小
    private TextView shop_fbprice; //商品费用
    private TextView tv_price; //商品单价
    private TextView tv_shuliang,shifu_jine; //商品数量
    private ImageView shopimage;
    /**
     * Filled once from Intent extras in onCreate. shopid keys the detail request and orderid goes
     * into the submit request; the others are shown on screen and later forwarded unchanged to the
     * refund detail screen.
     */
    private String shopname, shopcolor, shopsize, shopfbprice, price, number, shopid,shifujine,orderid;
    private DisplayImageOptions options;

    private LinearLayout zhuangtai;
    private LinearLayout yuanyin1;
    /**
     * All four popups share this field. Each show replaces it, and the dismiss calls inside each
     * popup's listeners act on whatever window the field holds when they run, which is their own
     * window as long as only one popup is open at a time.
     */
    private PopupWindow popupWindow;
    private GridLayoutManager mLayoutManager;
    private MyGridview noScrollgridview;
    private GridAdapter adapter;
    /**
     * Request code for the image picker; onActivityResult only rebuilds the photo list for results
     * that carry it.
     */
    private static final int REQUEST_CODE = 1024;
    private static final int COMPRESS_REQUEST_CODE = 1024 * 2;
    private LinearLayout yincang;

    private TextView et_edit;
    private LinearLayout tuihuan;
    private ProgressDialog pdialog;
    private LinearLayout return_linear;

    private String zhi = "";

    /**
     * Reads the item extras, fills the views, wires the listeners and the photo grid, and then
     * starts the detail request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.serve_type_tuihuokuan196);
        choice = (TextView) findViewById(R.id.choice);
        choice1 = (TextView) findViewById(R.id.choice1);
        tuikuandetail = (LinearLayout) findViewById(R.id.tuikuandetail);
        tuikuandetail.setOnClickListener(this);
        // getStringExtra returns null for a key the caller did not supply, and setText shows a
        // null value as empty text.
        shopname = getIntent().getStringExtra("shopname");
        shopcolor = getIntent().getStringExtra("shopcolor");
        shopsize = getIntent().getStringExtra("shopsize");
        shopfbprice = getIntent().getStringExtra("shopfbprice");
        price = getIntent().getStringExtra("price");
        number = getIntent().getStringExtra("number");
        shopid = getIntent().getStringExtra("shop_id");
        shifujine = getIntent().getStringExtra("shifujine");
        orderid = getIntent().getStringExtra("orderid");
        //获取各组件信息
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_biaozhun = (TextView) findViewById(R.id.tv_biaozhun);
        shop_size = (TextView) findViewById(R.id.shop_size);
        shop_fbprice = (TextView) findViewById(R.id.shop_fbprice);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_shuliang = (TextView) findViewById(R.id.tv_shuliang);
        shopimage = (ImageView) findViewById(R.id.shopimage);
        shifu_jine = (TextView) findViewById(R.id.shifujine);
        shifu_jine.setText(shifujine);
        //填充商品信息
        tv_name.setText(shopname);
        tv_biaozhun.setText(shopcolor);
        shop_size.setText(shopsize);
        shop_fbprice.setText(shopfbprice);
        tv_price.setText(price);
        tv_shuliang.setText(number);
        return_linear=(LinearLayout)findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        zhuangtai = (LinearLayout) findViewById(R.id.zhuangtai);
        zhuangtai.setOnClickListener(this);
        yuanyin1 = (LinearLayout) findViewById(R.id.yuanyin1);
        yuanyin1.setOnClickListener(this);
        // number picture GridView
        m_imageWork = new ImageResizer(this, 200, 200);

        noScrollgridview = (MyGridview) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Created after m_imageWork because GridAdapter.getView reads that resizer to draw every
        // photo thumbnail.
        adapter = new GridAdapter(this, ActivityShopTuiHuokuan196.this);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
                // The grid shows imglist.size() photos plus an add tile while fewer than three
                // photos are chosen. With two photos, positions 0 and 1 open the delete popup and
                // position 2, the add tile, opens the picker. With three photos there is no add
                // tile, so every position opens the delete popup.
                if (imglist.size() > position && imglist.size() != 3) {
                    // et_edit serves only as the anchor for showAtLocation. It is looked up
                    // further down in onCreate, which works because this listener runs only after
                    // onCreate has returned.
                    showPopupspWindow_rp(position, et_edit);
                } else if (imglist.size() == 3) {
                    showPopupspWindow_rp(position, et_edit);
                } else {
                    pickIcon();
                }
            }
        });
        //详细原因
        et_edit = (TextView) findViewById(R.id.et_edit);
        //获取商品详情
        String url = "dingdanxiangqing";

        // Util.userid is read at this moment. The reply comes back to requestHandler as what 124.
        String[] data = {Util.userid, shopid};
        UsersThread_01152 users = new UsersThread_01152(url, data, requestHandler);
        // The network work runs on a plain thread so that onCreate does not block; its result
        // reaches the UI through requestHandler.
        Thread thread = new Thread(users.runnable);
        thread.start();
    }


    /**
     * Handles the submit row, the status row, the reason row and the back row. Submission needs a
     * chosen reason, and the reason row needs a chosen status first.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tuikuandetail:
                if (choice.getText().equals("请选择")) {
                    Toast toast = Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (imglist.size() > 0) {
                    // With photos the request is not sent here. The dialog stays up until
                    // requestHandler has counted a reply for every photo and started the submit
                    // request.
                    pdialog = ProgressDialog.show(this, "上传中...", "系统正在处理您的请求！");
                    // 每次提交重新统计已上传的图片
                    cishu = 0;
                    image = "";

                    for (int i = 0; i < imglist.size(); i++) {
                        // Empty paths are neither compressed nor uploaded.
                        if (!imglist.get(i).equals("")) {
                            LogDetect.send(LogDetect.DataType.specialType, "01150 pic=====&&&&&&&======:", imglist.get(i));
                            // Files of 200 KB or less come back unchanged; larger ones are first
                            // re-encoded as a smaller JPEG.
                            String newPath = compressPic(imglist.get(i));
                            // Each photo gets its own task, and each task is handed
                            // requestHandler. Its result arrives as what 101 with the uploaded
                            // picture's string, so image is joined in the order those messages
                            // arrive.
                            UploadFileTask task = new UploadFileTask(ActivityShopTuiHuokuan196.this, requestHandler);
                            task.execute(newPath, Util.userid);
                        }

                    }
                } else {
                    // Without photos the request is sent at once with an empty image value.
                    image = "";
                    // The two branches differ only in the fourth value: "0" when the status is
                    // "未收到货" and "1" for any other status. The array order is user id, order id,
                    // "2", status flag, reason text, joined photo string and detail text.
                    // requestHandler builds the same array after the uploads.
                    if (choice1.getText().equals("未收到货")) {
                        //提交退款申请
                        String url = "tuikuan_detail";
                        //需要传入的参数
                        String[] data = {Util.userid, orderid, "2", "0", choice.getText().toString(), //退款原因
                                image, et_edit.getText().toString()};
                        // The reply is delivered to requestHandler, whose 202 branch handles the
                        // submit answer.
                        UsersThread_01165A add = new UsersThread_01165A(url, data, requestHandler);
                        Thread thread1 = new Thread(add.runnable);
                        thread1.start();
                    } else {
                        //提交退款申请
                        String url = "tuikuan_detail";
                        //需要传入的参数
                        String[] data = {Util.userid, orderid, "2", "1", choice.getText().toString(), //退款原因
                                image, et_edit.getText().toString()};
                        UsersThread_01165A add = new UsersThread_01165A(url, data, requestHandler);
                        Thread thread1 = new Thread(add.runnable);
                        thread1.start();
                    }
                }
                break;
            case R.id.zhuangtai:
                showPopupspWindow_zhuangtai(v);
                break;
            // The reason list follows the status: "已收到货" opens the received-goods reasons, and any
            // other chosen status opens the not-received reasons.
            case R.id.yuanyin1:
                if (choice1.getText().equals("请选择")) {
                    Toast toast = Toast.makeText(this, "请选择货物状态", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (choice1.getText().equals("已收到货")) {
                    showPopupspWindow_yuanyin1(v);
                } else {
                    showPopupspWindow_yuanyin2(v);
                }

                break;
            // This is the last case, so it needs no break.
            case R.id.return_linear:
                finish();
        }


    }


    /**
     * Opens the picker in multi-image mode with a camera tile and GIFs allowed. It limits the pick
     * to three images, matching the three-slot grid. It stops with a toast when no cache directory
     * is available. The current medias are passed in as the already selected items, so reopening
     * the picker starts from the photos still in the grid.
     */
    public void pickIcon() {
        String cacheDir = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cacheDir)) {
            Toast.makeText(getApplicationContext(), com.bilibili.boxing_impl.R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cacheDir)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: ", destUri.toString());

        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera_white)
                .withMediaPlaceHolderRes(R.drawable.moren).withMaxCount(3).needGif();
        // The selection comes back in onActivityResult under REQUEST_CODE.
        Boxing.of(singleCropImgConfig).withIntent(ActivityShopTuiHuokuan196.this, BoxingActivity.class, medias).start(ActivityShopTuiHuokuan196.this, REQUEST_CODE);

    }


    /**
     * popupwindow 显示在底部
     *
     * @param parent
     */
    public void showPopupspWindow_rp(final int pos, View parent) {
        // Shows a bottom popup for the photo at pos. Its delete entry removes that photo and
        // refreshes the grid, and its cancel entry only closes the popup.
        LayoutInflater mLayoutInfalter = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInfalter.inflate(R.layout.selectimg_01066, null);

        CheckedTextView deleteimg = (CheckedTextView) layout.findViewById(R.id.deleteimg);
        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing at the same index from both lists keeps imglist and medias aligned.
                // medias is non-null here because photos enter imglist only in onActivityResult,
                // right after medias is assigned.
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
        // Making the window focusable and giving it a background drawable lets a touch outside it
        // or the back key dismiss it, on older Android versions as well.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is open. The dismiss listener
        // restores full opacity however the popup is closed.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Shows a bottom popup with the two goods statuses. It marks the current status and writes the
     * picked row's text into choice1.
     */
    private void showPopupspWindow_zhuangtai(View v) {
        LayoutInflater mLayoutInfalter = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInfalter.inflate(R.layout.serve_type_state_pop196, null);
        ImageView img1 = (ImageView) layout.findViewById(R.id.img1);
        ImageView img2 = (ImageView) layout.findViewById(R.id.img2);
        TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
        TextView tv2 = (TextView) layout.findViewById(R.id.tv2);
        LinearLayout yuanyin1 = (LinearLayout) layout.findViewById(R.id.yuanyin1);
        LinearLayout yuanyin2 = (LinearLayout) layout.findViewById(R.id.yuanyin2);

        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Only the row that matches the current status gets the marker image; when nothing has
        // been chosen, neither row gets it.
        if (choice1.getText().equals("未收到货")) {
            img1.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice1.getText().equals("已收到货")) {
            img2.setImageResource(R.mipmap.rc_unread_count_bg);
        }


        yuanyin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is reset because the two statuses offer different reason lists, so an
                // earlier reason may not belong to the new status.
                choice.setText("请选择");
                // The status strings that onClick and requestHandler compare against are whatever
                // text this layout's tv1 and tv2 carry.
                choice1.setText(tv1.getText());
                popupWindow.dismiss();
            }
        });

        yuanyin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice.setText("请选择");
                choice1.setText(tv2.getText());
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //控制键盘是否可以获得焦点
        popupWindow.setFocusable(true);

        //设置SelectPicPopupWindow弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        //背景变暗
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the window to 0.4 opacity while the popup is open; onDismiss below sets it back to
        // 1.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置弹窗的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取当前窗口的大小
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int XoffInPixels = (display.getWidth() / 2) - (popupWindow.getWidth() / 2);
        // Shows the popup at the bottom of the window that holds the clicked row.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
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
     * Shows the reason popup for goods already received. It has five rows, marks the current
     * reason, and a tap copies that row's label into choice and closes the popup.
     */
    private void showPopupspWindow_yuanyin1(View v) {
        LayoutInflater mLayoutInfalter = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInfalter.inflate(R.layout.serve_type_yuanyin_pop196, null);
        ImageView img1 = (ImageView) layout.findViewById(R.id.img1);
        ImageView img2 = (ImageView) layout.findViewById(R.id.img2);
        ImageView img3 = (ImageView) layout.findViewById(R.id.img3);
        ImageView img4 = (ImageView) layout.findViewById(R.id.img4);
        ImageView img5 = (ImageView) layout.findViewById(R.id.img5);
        TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
        TextView tv2 = (TextView) layout.findViewById(R.id.tv2);
        TextView tv3 = (TextView) layout.findViewById(R.id.tv3);
        TextView tv4 = (TextView) layout.findViewById(R.id.tv4);
        TextView tv5 = (TextView) layout.findViewById(R.id.tv5);
        LinearLayout yuanyin1 = (LinearLayout) layout.findViewById(R.id.yuanyin1);
        LinearLayout yuanyin2 = (LinearLayout) layout.findViewById(R.id.yuanyin2);
        LinearLayout yuanyin3 = (LinearLayout) layout.findViewById(R.id.yuanyin3);
        LinearLayout yuanyin4 = (LinearLayout) layout.findViewById(R.id.yuanyin4);
        LinearLayout yuanyin5 = (LinearLayout) layout.findViewById(R.id.yuanyin5);
        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The marker is matched by exact text, so these strings must equal the layout's labels for
        // the current reason to show as selected.
        if (choice.getText().equals("七天无理由退换货")) {
            img1.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("退运费")) {
            img2.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("大小/尺寸与商品描述不符")) {
            img3.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("颜色/图案/款式与商品描述不符")) {
            img4.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("材质面料与商品描述不符")) {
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
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //控制键盘是否可以获得焦点
        popupWindow.setFocusable(true);

        //设置SelectPicPopupWindow弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        //背景变暗
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置弹窗的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取当前窗口的大小
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int XoffInPixels = (display.getWidth() / 2) - (popupWindow.getWidth() / 2);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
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
     * Shows the reason popup for goods not received. It works like showPopupspWindow_yuanyin1 but
     * uses its own layout and five labels.
     */
    private void showPopupspWindow_yuanyin2(View v) {
        LayoutInflater mLayoutInfalter = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = mLayoutInfalter.inflate(R.layout.serve_type_tuikuan_pop196, null);
        ImageView img1 = (ImageView) layout.findViewById(R.id.img1);
        ImageView img2 = (ImageView) layout.findViewById(R.id.img2);
        ImageView img3 = (ImageView) layout.findViewById(R.id.img3);
        ImageView img4 = (ImageView) layout.findViewById(R.id.img4);
        ImageView img5 = (ImageView) layout.findViewById(R.id.img5);
        TextView tv1 = (TextView) layout.findViewById(R.id.tv1);
        TextView tv2 = (TextView) layout.findViewById(R.id.tv2);
        TextView tv3 = (TextView) layout.findViewById(R.id.tv3);
        TextView tv4 = (TextView) layout.findViewById(R.id.tv4);
        TextView tv5 = (TextView) layout.findViewById(R.id.tv5);
        LinearLayout yuanyin1 = (LinearLayout) layout.findViewById(R.id.yuanyin1);
        LinearLayout yuanyin2 = (LinearLayout) layout.findViewById(R.id.yuanyin2);
        LinearLayout yuanyin3 = (LinearLayout) layout.findViewById(R.id.yuanyin3);
        LinearLayout yuanyin4 = (LinearLayout) layout.findViewById(R.id.yuanyin4);
        LinearLayout yuanyin5 = (LinearLayout) layout.findViewById(R.id.yuanyin5);

        TextView quxiao = (TextView) layout.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Uses the same exact-text match as the received-goods popup, here against this layout's
        // labels.
        if (choice.getText().equals("不喜欢/不想要")) {
            img1.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("空包裹")) {
            img2.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("未按约定时间发货")) {
            img3.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("快递/物流一直未送到")) {
            img4.setImageResource(R.mipmap.rc_unread_count_bg);
        } else if (choice.getText().equals("货物破损已拒签")) {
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
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //控制键盘是否可以获得焦点
        popupWindow.setFocusable(true);

        //设置SelectPicPopupWindow弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        //背景变暗
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        //设置弹窗的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //获取当前窗口的大小
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        int XoffInPixels = (display.getWidth() / 2) - (popupWindow.getWidth() / 2);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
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
    String isChecked = "no";

    /**
     * Holds the local file paths of the chosen photos, at most three. Index i always describes the
     * same photo as index i of medias, because every removal touches both lists and
     * onActivityResult rebuilds this list from medias.
     */
    private ArrayList<String> imglist = new ArrayList<String>();

    /**
     * 上传图片 Grid view适配器
     */
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        /**
         * Only the Activity argument is used, to obtain the inflater.
         */
        public GridAdapter(Context contexta, Activity c) {
            inflater = LayoutInflater.from(c);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }


        public void update() {
        }

        /**
         * The count is the photo count plus one add tile, capped at three. Zero photos give 1
         * tile, two photos give 3 tiles, and three photos give 3 tiles with no add tile.
         */
        public int getCount() {
            if (imglist.size() == 3) {
                return 3;
            }
            return (imglist.size() + 1);
        }

        /**
         * Grid clicks are resolved by position alone, so no item object or stable id is needed.
         */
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

        /**
         * Inflates a new row on every call, so each bind starts from a fresh view. The tile at
         * position imglist.size() is the add tile, and it exists only while fewer than three
         * photos are chosen.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(R.layout.item_published_grida_01196, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.image1 = (ImageView) convertView.findViewById(R.id.item_grida_image);
            holder.btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);
            holder.item_del_image = (TextView) convertView.findViewById(R.id.item_del_image);
            convertView.setTag(holder);
            if (position == imglist.size()) {
                holder.image1.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(),
                        R.mipmap.tuihuanpic));
                holder.btn_delete.setVisibility(View.GONE);
                holder.item_del_image.setVisibility(View.GONE);
            } else {
                // Only the first photo shows the item_del_image view.
                if (position == 0) {
                    holder.item_del_image.setVisibility(View.VISIBLE);
                } else {
                    holder.item_del_image.setVisibility(View.GONE);
                }
                // position is captured when the row is bound. notifyDataSetChanged rebinds every
                // row, so after a removal the remaining buttons carry their new indices.
                holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imglist.remove(position);
                        medias.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });

                // Draws the thumbnail with the ImageResizer, passing the arguments 200 and 100.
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

    // 压缩图片并保存在本地，将压缩后图片的路径返回
    private String compressPic(String srcPath) {
        // Files of up to 204800 bytes (200 × 1024) are returned as they are. A 3 MB, 4000×3000
        // photo is decoded at a quarter of its width and height, giving 1000×750. It is then saved
        // as a JPEG at quality 80 under the external storage root with the source file name, and
        // that new path is returned.
        File fileTemp = new File(srcPath);
        if ((fileTemp.length() <= 1024 * 200)) {
            return srcPath;
        }
        // 压缩图片
        // 最终压缩完返回的图片路径
        String DirectoryPath = srcPath;
        Bitmap bitmap = null;
        // 初始化options对象（主要用于设置）
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // 解析图片
        BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        // 缩放比，表示缩小到原来的几分之一
        newOpts.inSampleSize = 4;
        // An inSampleSize of 4 divides each side by four, so the decoded bitmap has one sixteenth
        // of the pixels.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // If the file cannot be decoded, the original path is uploaded unchanged.
        if (bitmap == null) {
            return DirectoryPath;
        }
        try {
            // 存放合成图片的路径
            File newFile = new File(Environment.getExternalStorageDirectory() + "/" + fileTemp.getName());
            FileOutputStream fos;
            // Both branches write to the same path. FileOutputStream truncates an existing file,
            // so an earlier file with that name is overwritten.
            if (newFile.exists()) {
                DirectoryPath = newFile.getPath();
                fos = new FileOutputStream(newFile);
            } else {
                DirectoryPath = Environment.getExternalStorageDirectory() + "/" + fileTemp.getName();
                fos = new FileOutputStream(new File(DirectoryPath));
            }
            // 以80%的质量保存为JPEG
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            // If the output file cannot be opened, the upload falls back to the source path.
            e.printStackTrace();
            DirectoryPath = srcPath;
        } finally {
            // Releases the decoded bitmap whether or not the write succeeded.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                // 回收此对象的系统资源
                System.gc();
            }
        }
        return DirectoryPath; // 压缩后的图片路径

    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    List<Bill_01165_2> list_tuijian = (List<Bill_01165_2>) msg.obj;
                    list_quanbupaotuan.setAdapter(new Adapter_Shouye_yuedingpao_2(ActivityShopTuiHuokuan196.this, list_tuijian));
                    break;
                case 201:
                    List<Bill_01165> list = (List<Bill_01165>) msg.obj;
                    list_quanbupaotuan.setAdapter(new Adapter_Shouye_yuedingpao(ActivityShopTuiHuokuan196.this, list));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Created on the main thread with no explicit looper, so its messages run on the main thread
     * and may update views. The worker threads and the upload tasks all report here.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //图片上传完成，全部上传后提交退款申请
                case 101:
                    // Each upload reply adds one path. With two photos, the first reply sets image
                    // to "a" and cishu to 1. The second reply makes image "a,b" and cishu 2, which
                    // equals imglist.size(), so the request is sent.
                    String pic = (String) msg.obj;
                    if (cishu == 0) {
                        image = pic;
                    } else {
                        image = image + "," + pic;
                    }
                    cishu = cishu + 1;
                    if (cishu == imglist.size()) {
                        // Uses the same array and the same status-flag rule as the no-photo branch
                        // in onClick.
                        if (choice1.getText().equals("未收到货")){
                            //提交退款申请
                            String url = "tuikuan_detail";
                            //需要传入的参数
                            String[] data = {Util.userid, orderid, "2","0", choice.getText().toString(), //退款原因
                                    image, et_edit.getText().toString()};
                            UsersThread_01165A add = new UsersThread_01165A(url, data, requestHandler);
                            Thread thread1 = new Thread(add.runnable);
                            thread1.start();
                        }else {
                            //提交退款申请
                            String url = "tuikuan_detail";
                            //需要传入的参数
                            String[] data = {Util.userid, orderid, "2","1", choice.getText().toString(), //退款原因
                                    image, et_edit.getText().toString()};
                            UsersThread_01165A add = new UsersThread_01165A(url, data, requestHandler);
                            Thread thread1 = new Thread(add.runnable);
                            thread1.start();
                        }

                        // The dialog closes once the request thread has started, before that
                        // request's reply arrives.
                        if (pdialog != null){
                            pdialog.dismiss();
                        }

                    }

                    break;
                //退货的商品信息
                case 124:
                    // Only the first element's shop image is used; the text views keep the values
                    // from the Intent extras. An empty list shows a toast and returns from
                    // handleMessage.
                    LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", "返回数据");
                    ArrayList<Bean_Wodedingdan> list = (ArrayList<Bean_Wodedingdan>) msg.obj;
                    if (list.size() == 0) {
                        Toast.makeText(ActivityShopTuiHuokuan196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", "/////////");
                    LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", list.get(0).getShopImage());
                    ImageLoader.getInstance().displayImage(list.get(0).getShopImage(), shopimage, options);

                    break;
                //处理提交退款的返回信息
                case 202:
                    String jsonString = (String) msg.obj;
                    // An empty reply gets its own message. A reply that is not JSON, or has no
                    // "msg" key, throws JSONException and is reported as a failure.
                    if (jsonString.equals("")) {
                        Toast.makeText(ActivityShopTuiHuokuan196.this, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(jsonString);
                            // Success is recognised only when "msg" is exactly "操作成功"; any other
                            // value shows the failure toast and leaves the form as it is.
                            if (jsonObject.getString("msg").equals("操作成功")) {
                                Toast.makeText(ActivityShopTuiHuokuan196.this, "-提交成功-", Toast.LENGTH_SHORT).show();
                                // Forwards the item extras plus the chosen reason text to the
                                // refund detail screen.
                                Intent intent = new Intent(ActivityShopTuiHuokuan196.this, ActivityShopTuikuanDetail196.class);
                                intent.putExtra("shopname",shopname);
                                intent.putExtra("shopcolor",shopcolor);
                                intent.putExtra("shopsize",shopsize);
                                intent.putExtra("shopfbprice",shopfbprice);
                                intent.putExtra("price",price);
                                intent.putExtra("number",number);
                                intent.putExtra("shop_id",shopid);
                                intent.putExtra("shifujine",shifujine);
                                intent.putExtra("tuikuanyuanyin",choice.getText().toString());
                                startActivity(intent);
                                // Finishing the form means the back key from the detail screen
                                // does not return to it.
                                ActivityShopTuiHuokuan196.this.finish();
                            } else {
                                Toast.makeText(ActivityShopTuiHuokuan196.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityShopTuiHuokuan196.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };


    // 通过获得图片的缩略图
    private ImageResizer m_imageWork = null;
    // 已上传图片的路径，逗号分隔
    private String image = "";
    // 已上传图片的数量
    private int cishu = 0;

    /**
     * Holds the picker's last result and is passed back to the picker as the preselection. It
     * stays null until the first successful pick.
     */
    ArrayList<BaseMedia> medias = null;


    /**
     * A cancelled or failed pick returns early and leaves both photo lists unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (resultCode == RESULT_OK) {
            medias = Boxing.getResult(data);
        }
        switch (requestCode) {

            case REQUEST_CODE:
                // The list is rebuilt from scratch, which treats the picker result as the full
                // selection; the photos kept from before come back because they were passed in as
                // preselected.
                imglist.clear();
                for (int i = 0; i < medias.size(); i++) {
                    BaseMedia media = medias.get(i);

                    String path = media.getPath();
                    Log.e("ggggg", path);
                    LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
                    imglist.add(path);
                }
                adapter.notifyDataSetChanged();
            default:
                break;
        }
    }
}
