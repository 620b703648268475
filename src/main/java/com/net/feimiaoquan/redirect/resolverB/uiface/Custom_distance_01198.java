/*
 * Shows a list of fixed distance options plus a custom option, and hands the chosen distance back
 * to the calling screen. Tapping a fixed row puts that row's displayed label in the "mileage"
 * extra, sets RESULT_OK and finishes. Tapping the custom row opens a bottom popup with a wheel of
 * 2KM to 100KM. Confirming the wheel writes the value into custom_mileage and returns it the same
 * way. The wheel's select listener and the confirm button share the pending value through share_1,
 * and the popup's button handlers reach the popup through the popup field.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface4.PickView;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:Custom_distance:自定义距离
 **/

public class Custom_distance_01198 extends Activity implements View.OnClickListener {


    /**
     * Reused holder for the result; a new Intent is built for each selection before setResult.
     */
    private Intent intent;
    private LinearLayout return_linear,one,three,five,ten,half,all;    //返回图片
    private TextView one_mileage,three_mileage,five_mileage,ten_mileage,half_mileage,all_mileage,custom_mileage;
    /**
     * Current wheel value; starts empty and is reset to the first wheel entry each time the wheel
     * is filled with num 1.
     */
    private String share_1 = "";
    private RelativeLayout custom;
    /**
     * Assigned in sharePopupWindow before the popup is shown, so the cancel and confirm handlers
     * find it set when they are clicked.
     */
    private PopupWindow popup;


    /**
     * Binds the back row, the six fixed rows and the custom row to this single click listener; the
     * mileage TextViews are only read, to supply the returned labels.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distance_selection_01198);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        one = (LinearLayout) findViewById(R.id.one);
        one.setOnClickListener(this);
        three = (LinearLayout) findViewById(R.id.three);
        three.setOnClickListener(this);
        five = (LinearLayout) findViewById(R.id.five);
        five.setOnClickListener(this);
        ten = (LinearLayout) findViewById(R.id.ten);
        ten.setOnClickListener(this);
        half = (LinearLayout) findViewById(R.id.half);
        half.setOnClickListener(this);
        all = (LinearLayout) findViewById(R.id.all);
        all.setOnClickListener(this);
        one_mileage = (TextView) findViewById(R.id.one_mileage);
        three_mileage = (TextView) findViewById(R.id.three_mileage);
        five_mileage = (TextView) findViewById(R.id.five_mileage);
        ten_mileage = (TextView) findViewById(R.id.ten_mileage);
        half_mileage = (TextView) findViewById(R.id.half_mileage);
        all_mileage = (TextView) findViewById(R.id.all_mileage);
        custom = (RelativeLayout) findViewById(R.id.custom);
        custom.setOnClickListener(this);
        custom_mileage = (TextView) findViewById(R.id.custom_mileage);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Finishes without calling setResult, so the caller receives Activity's default
            // RESULT_CANCELED and no "mileage" extra.
            case R.id.return_linear:
                finish();
                break;
            case R.id.one:
                intent = new Intent();
                intent.putExtra("mileage",one_mileage.getText().toString());
                // The caller reads the chosen text from the "mileage"
                // extra, which is the label exactly as displayed.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.three:
                intent = new Intent();
                intent.putExtra("mileage",three_mileage.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.five:
                intent = new Intent();
                intent.putExtra("mileage",five_mileage.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.ten:
                intent = new Intent();
                intent.putExtra("mileage",ten_mileage.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.half:
                intent = new Intent();
                intent.putExtra("mileage",half_mileage.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.all:
                intent = new Intent();
                intent.putExtra("mileage",all_mileage.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Passes 1, the only num value the popup code acts on; with any other value the wheel
            // would stay empty and confirm would only dismiss.
            case R.id.custom:
                sharePopupWindow(1,v);
                break;
        }
    }

    //自定义。
    public void sharePopupWindow(final int num, View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.custom_distance_01198, null);
        // 获取控件对象
        PickView minute_pv = (PickView) contentView.findViewById(R.id.minute_pv);
        //滚轮数据
        List<String> data = new ArrayList<>();
        // The loop runs i from 2 to 100 inclusive, giving 99 entries from "2KM" to "100KM".
        if (num==1){
            //遍历数据
            for (int i=2 ; i<=100;i++){
                data.add(i+"KM");
            }
            // Presets the value to "2KM" so that confirming without scrolling returns the entry
            // the wheel shows first.
            share_1 = data.get(0);
        }
        //给滚轮设置数据
        minute_pv.setData(data);
        // Shows index 0, which matches the share_1 preset above.
        minute_pv.setSelected(0);
        // 监听滚轮选择
        minute_pv.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                if (num==1) {
                    // share_1 changes here when the wheel reports a selection. If the user
                    // confirms without scrolling, it holds the first entry set when the wheel
                    // was filled.
                    share_1 = text;
                }
            }
        });

        //取消按钮
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup; the dismiss listener restores the window
                // brightness and no result is set.
                popup.dismiss();
            }
        });

        //确定按钮
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, after scrolling to "15KM", custom_mileage shows "15KM" and the
                // caller gets "mileage" = "15KM" with RESULT_OK.
                if (num==1){
                    LogDetect.send(LogDetect.DataType.specialType,"Cu——（）：",share_1);
                    custom_mileage.setText(share_1);
                    intent = new Intent();
                    intent.putExtra("mileage",custom_mileage.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                // Also runs after finish() on confirm, so the popup is closed together with the
                // activity.
                popup.dismiss();
            }
        });

        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置popup当点击屏幕其他区域的时候消失
        popup.setFocusable(true);
        //popup在窗口变暗后在弹起
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener sets alpha back
        // to 1.0.
        lp.alpha = 0.4f; // 此处的值为窗口范围以外的亮度
        getWindow().setAttributes(lp);
        // A non-null background lets the focusable popup close when the user taps outside it.
        popup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 设置好参数之后再show
        getSystemService(Context.WINDOW_SERVICE);
        // Anchors the popup to the bottom of the window, centred horizontally, with no offset.
        popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //popup窗口消失，窗口变换量
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f; // 此处的值为窗口范围以外的亮度
                // Clears the dim-behind flag along with resetting alpha, so the screen returns to
                // full brightness after cancel, confirm or an outside tap.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
}
