/*
 * Shows a full-screen dialog with an animated running image, built from a layout at construction
 * time. Any key press closes it.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class MyDialog_01206 extends Dialog {

    private  Context mContext;
    private ClickListenerInterface clicklistenerinterface;
    private AnimationDrawable animationDrawable;
    public MyDialog_01206(@NonNull Context context) {
        super(context, R.style.testDialog);
        mContext = context;
        init();
    }
    private void init() {
        // Blocks the default cancel paths; onKeyDown below still dismisses on every key, Back
        // included.
        setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.mydialog_01206, null);
        setContentView(view);
        // The image view id comes from the ucrop library's R class, so the layout must contain a
        // view with that id.
        ImageView ready = view.findViewById(com.yalantis.ucrop.R.id.image);
        Util.setGif(ready,R.mipmap.sprite_run);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Sizing the window to the display's pixel width and height makes the dialog cover the
        // whole screen, e.g. 1080 by 1920 on such a device.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);

    }

    public void setOnclickLister(ClickListenerInterface clickLister) {
        clicklistenerinterface = clickLister;
    }

    private class clickLister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int mId = v.getId();
            switch (mId) {
                default:
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true marks the key event as handled after the dismissal.
        dismiss();
        return true;
    }

    public interface ClickListenerInterface {
        public void doConfirm();
        public void doCancel();
    }

}
