/*
 * Builds a report popup and shows it centred on screen, with five radio options, a submit area and
 * a close icon. Either constructor stores an Activity, which is used for inflating the layout and
 * for toasts; the fragment constructor also keeps the fragment. On submit, the first checked
 * option is mapped to a Chinese report-type label and stored in jubaoleixing.
 */
package com.net.feimiaoquan.mvp.view.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;

public class JubaoPopupWindow_01196 {
    private Activity context;
    private BaseFragment fragment;
    private PopupWindow popupWindow;
    public PopupWindow popupWindowChoice;
    public PopupWindow popupWindowTips;
    /**
     * Holds the last chosen label and is never reset, so a later submit with nothing checked keeps
     * the earlier choice.
     */
    String jubaoleixing = "";

    public JubaoPopupWindow_01196(BaseActivity context) {
        this.context = context;
    }

    public JubaoPopupWindow_01196(BaseFragment fragment) {
        this.context = fragment.getActivity();
        this.fragment = fragment;
    }

    /**
     * 显示提示信息
     */
    public void showShort(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示信息
     */
    public void showLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call inflates the layout again, so every showing gets fresh unchecked buttons, and a
     * new PopupWindow replaces the field.
     */
    public void showPopupspWindow_jubao(View parent, final String uid) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_jubao_pop_01196, null);


        final RadioButton a1 = (RadioButton)view.findViewById(R.id.a1);
        final RadioButton a2 = (RadioButton)view.findViewById(R.id.a2);
        final RadioButton a3 = (RadioButton)view.findViewById(R.id.a3);
        final RadioButton a4 = (RadioButton)view.findViewById(R.id.a4);
        final RadioButton a5 = (RadioButton)view.findViewById(R.id.a5);

        RelativeLayout submit = (RelativeLayout)view.findViewById(R.id.submit);

        ImageView del = (ImageView) view.findViewById(R.id.del);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // popupWindow is assigned further down, before the popup is shown, so it is
                // already set by the time this click can happen.
                popupWindow.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first checked button wins; for example, a3 checked gives 钱财诈骗. With none
                // checked, the field keeps its previous value.
                if(a1.isChecked()){
                    jubaoleixing = "广告骚扰";
                }else if(a2.isChecked()){
                    jubaoleixing = "色情低俗";
                }else if(a3.isChecked()){
                    jubaoleixing = "钱财诈骗";
                }else if(a4.isChecked()){
                    jubaoleixing = "政治敏感";
                }else if(a5.isChecked()){
                    jubaoleixing = "跑步作弊";
                }
                if(!jubaoleixing.equals("")){
                    String selected = jubaoleixing;
                }
            }
        });
        //1、wrap_content，指定为内容的高或宽；2、fill_parent，指定为父容器的高或宽；3、确值dp。
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true);

        // The constructor's last argument already made the window focusable.
        popupWindow.setFocusable(true);

        // Centres the popup in the window that parent belongs to, with no offset.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0,0);
    }
}
