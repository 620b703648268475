package com.net.feimiaoquan.classroot.interface4;

import android.content.Context;
import android.util.AttributeSet;

import com.net.feimiaoquan.redirect.resolverA.interface4.MyGridview_01196;

/**
 * Same full-height grid as MyGridview_01196, under the name the shop refund screens import.
 */
public class MyGridview extends MyGridview_01196 {
    public MyGridview(Context context) {
        super(context);
    }

    public MyGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
