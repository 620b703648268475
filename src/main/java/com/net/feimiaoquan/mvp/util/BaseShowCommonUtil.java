/*
 * Shows toasts and full-window popup dialogs for a BaseActivity, or for a BaseFragment's activity,
 * and routes button presses back to the owner. showPopWindowTips builds a one-button popup and
 * showPopWindowChoice a two-button one. Each inflates a layout, sets texts only when they are
 * non-null, stores the PopupWindow in a public field and shows it. A button click dismisses the
 * popup and then calls the matching hook: on the fragment if one was given, otherwise on the
 * activity.
 */
package com.net.feimiaoquan.mvp.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;

public class BaseShowCommonUtil {
    /**
     * Holds the most recent tips popup and is reassigned on each showPopWindowTips call. The click
     * and touch listeners read this field when they fire, so they always act on the newest popup.
     */
    public PopupWindow popupWindowTips;

    public PopupWindow popupWindowChoice;

    private Activity context;

    /**
     * Null when this object was built from an activity; the hook dispatchers check it to choose
     * between the fragment and the activity.
     */
    private BaseFragment fragment;

    /**
     * The activity is read only once here, so the fragment should already be attached. Every later
     * toast and popup uses that activity.
     */
    public BaseShowCommonUtil(BaseFragment fragment) {
        this.context = fragment.getActivity();
        this.fragment = fragment;
    }

    public BaseShowCommonUtil(BaseActivity context) {
        this.context = context;
    }

    public void showShort(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 确定按钮
     *
     * @param msgtext
     */
    public void showPopWindowTips(String msgtext, String suretext) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_pop_tips_01202, null);
        // A null argument keeps whatever text the layout itself defines.
        TextView tv_text = (TextView) contentView.findViewById(R.id.tv_pop_msg_text);
        if (msgtext != null) {
            tv_text.setText(msgtext);
        }
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_pop_msg_sure);
        if (suretext != null) {
            tv_sure.setText(suretext);
        }
        // The popup is dismissed before the hook runs, so the owner's handler can open another
        // popup without this one still on screen.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowTips.dismiss();
                showPopWindowTipsSure();
            }
        });
        popupWindowTips = new PopupWindow(contentView);
        // Width and height both match the parent, so the popup fills the window.
        popupWindowTips.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowTips.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可以获取焦点
        popupWindowTips.setFocusable(true);
        // 设置点击外部可以被关闭
        popupWindowTips.setBackgroundDrawable(new BitmapDrawable());
        popupWindowTips.setOutsideTouchable(true);
        // The popup is anchored to the activity's decor view at bottom-left.
        popupWindowTips.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM
                | Gravity.LEFT, 0, 0);

        // Touches that no child view handles reach contentView and close the popup; returning
        // false leaves the event unconsumed. The isShowing check avoids a second dismiss.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindowTips.isShowing()) {
                    popupWindowTips.dismiss();
                }
                return false;
            }
        });


    }

    /**
     * Prefers the fragment when one was given. Otherwise it falls back to the activity, which
     * always passes the instanceof check when the BaseActivity constructor was used.
     */
    private void showPopWindowTipsSure() {
        if (fragment != null) {
            fragment.showPopWindowTipsSure();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).showPopWindowTipsSure();
        }
    }

    /**
     * 确定取消按钮
     *
     * @param msgtext
     */
    public void showPopWindowChoice(String msgtext, String suretext, String cancelltext) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_pop_choice_01202, null);
        // Follows the same build steps as the tips popup, with a cancel button added. Each button
        // dismisses popupWindowChoice before calling its own hook.
        TextView tv_text = (TextView) contentView.findViewById(R.id.tv_pop_msg_text);
        if (msgtext != null) {
            tv_text.setText(msgtext);
        }
        TextView tv_cancell = (TextView) contentView.findViewById(R.id.tv_pop_msg_cancel);
        if (cancelltext != null) {
            tv_cancell.setText(cancelltext);
        }
        tv_cancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowChoice.dismiss();
                showPopWindowChoiceCancell();
            }
        });
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_pop_msg_sure);
        if (suretext != null) {
            tv_sure.setText(suretext);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowChoice.dismiss();
                showPopWindowChoiceSure();
            }
        });
        popupWindowChoice = new PopupWindow(contentView);
        popupWindowChoice.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowChoice.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可以获取焦点
        popupWindowChoice.setFocusable(true);
        // 设置点击外部可以被关闭
        popupWindowChoice.setBackgroundDrawable(new BitmapDrawable());
        popupWindowChoice.setOutsideTouchable(true);
        popupWindowChoice.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM
                | Gravity.LEFT, 0, 0);

        // Closing the popup with a touch on the background calls neither hook, unlike the two
        // buttons.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindowChoice.isShowing()) {
                    popupWindowChoice.dismiss();
                }
                return false;
            }
        });


    }

    private void showPopWindowChoiceSure() {
        if (fragment != null) {
            fragment.showPopWindowChoiceSure();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).showPopWindowChoiceSure();
        }
    }

    /**
     * Uses the same fragment-first dispatch as showPopWindowChoiceSure, for the cancel button.
     */
    private void showPopWindowChoiceCancell() {
        if (fragment != null) {
            fragment.showPopWindowChoiceCancell();
        } else if (context instanceof BaseActivity) {
            ((BaseActivity) context).showPopWindowChoiceCancell();
        }
    }


}
