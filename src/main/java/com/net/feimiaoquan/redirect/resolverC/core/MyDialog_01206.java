/*
 * Shows a small dialog whose content is an animated image that closes the dialog when tapped. The
 * constructor applies the testDialog style and calls init, which inflates the layout, starts the
 * image's frame animation and narrows the window, so all setup is done before show is called.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;

public class MyDialog_01206 extends Dialog {
    private Context mContext;
    private AnimationDrawable animationDrawable;
    /**
     * Typed by the ClickListenerInterface nested in the resolverA MyDialog_01206, not by the one
     * declared below; setOnclickLister only stores it.
     */
    private com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206.ClickListenerInterface clicklistenerinterface;


    public interface ClickListenerInterface {
        void doCancel();
        void doConfirm();
    }


    public MyDialog_01206(@NonNull Context context) {
        super(context, R.style.testDialog);
        mContext = context;
        init();
    }

    /**
     * 处理点击事件
     */
    private class clickLister implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }


    /**
     * 初始化Dialog
     */
    private void init() {
        View mmyDialog = LayoutInflater.from(mContext).inflate(R.layout.mydialog_01206, null);
        setContentView(mmyDialog);

        // The id comes from the ucrop library's R class, so the inflated layout must hold a view
        // with that id.
        ImageView image = (ImageView) mmyDialog.findViewById(com.yalantis.ucrop.R.id.image);
        image.setImageResource(R.drawable.anim_dialog);
        image.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dismiss();
            }
        });

        // The cast holds only if anim_dialog is an animation-list; any other drawable type throws
        // ClassCastException here.
        animationDrawable = (AnimationDrawable) image.getDrawable();
        animationDrawable.start();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用density
        // On a 1080-pixel-wide screen this gives 486; the int cast truncates, so 1081 pixels gives
        // (int) 486.45 = 486.
        lp.width = (int) (d.widthPixels * 0.45); // 宽度为屏幕45%
        dialogWindow.setAttributes(lp);
    }

    public void setOnclickLister(
            com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206.ClickListenerInterface clicklistenerinterface) {
        this.clicklistenerinterface = clicklistenerinterface;
    }


}
