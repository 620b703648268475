/*
 * Shows a full-window share menu and forwards each row tap to an IFenXiang supplied at
 * construction. showSharePopWindow inflates the menu layout, wires whichever of the five action
 * rows and the cancel text exist in it, then shows the popup on the given activity's window. Row
 * taps call the matching IFenXiang method without closing the popup. Only cancel, or a touch on
 * the background, dismisses it.
 */
package com.net.feimiaoquan.mvp.view.base;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 分享方法抽取
 */

public class FenXiangUtil {

    /**
     * Replaced on every showSharePopWindow call. The cancel and touch listeners read it when they
     * fire, so they close the latest popup.
     */
    PopupWindow popupWindow;
    /**
     * Receives row taps. The listeners call it directly, so it must be non-null by the time any
     * row is tapped.
     */
    IFenXiang fenXiang;
    public FenXiangUtil(IFenXiang fenXiang ){
       this.fenXiang=fenXiang;
    }

    /**
     * 分享
     */
    public void showSharePopWindow( final Activity contxt) {
        View contentView = LayoutInflater.from(contxt).inflate(
                R.layout.layout_web_pop_more, null);
        // Each row is looked up and null-checked, so a layout that lacks a row leaves that action
        // unwired instead of failing.
        LinearLayout ll_pop_more_fsgpy = (LinearLayout) contentView.findViewById(R.id.ll_pop_more_fsgpy);
        if (ll_pop_more_fsgpy != null) {
            ll_pop_more_fsgpy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup stays open after this call, as it does for every other action row.
                    fenXiang.send2friend();
                }
            });
        }
        LinearLayout ll_pop_more_fxdwx = (LinearLayout) contentView.findViewById(R.id.ll_pop_more_fxdwx);
        if (ll_pop_more_fxdwx != null) {
            ll_pop_more_fxdwx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   fenXiang.share2Wexin();
                }
            });
        }
        LinearLayout ll_pop_more_shoucang = (LinearLayout) contentView.findViewById(R.id.ll_pop_more_shoucang);
        if (ll_pop_more_shoucang != null) {
            ll_pop_more_shoucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   fenXiang.collection();
                }
            });
        }
        LinearLayout ll_pop_more_fuzhilianjie = (LinearLayout) contentView.findViewById(R.id.ll_pop_more_fuzhilianjie);
        if (ll_pop_more_fuzhilianjie != null) {
            ll_pop_more_fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   fenXiang.copyLink();
                }
            });
        }
        LinearLayout ll_pop_more_liulanqidakai = (LinearLayout) contentView.findViewById(R.id.ll_pop_more_liulanqidakai);
        if (ll_pop_more_liulanqidakai != null) {
            ll_pop_more_liulanqidakai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   fenXiang.openInBrowser();
                }
            });
        }

        TextView tv_pop_msg_cancel= (TextView) contentView.findViewById(R.id.tv_pop_msg_cancel);
        if(tv_pop_msg_cancel!=null){
            tv_pop_msg_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        // The popup is created after the listeners are wired. This works because they read
        // popupWindow only when a click arrives.
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        // 设置点击外部可以被关闭
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // contxt must be an activity with a window. The popup is placed with no offset and,
        // matching the parent in both directions, fills that window.
        popupWindow.showAtLocation(contxt.getWindow()
                        .getDecorView(), Gravity.BOTTOM | Gravity.LEFT, 0,
                0);

        // Taps that no child row handles reach contentView and close the menu; returning false
        // leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }
}
