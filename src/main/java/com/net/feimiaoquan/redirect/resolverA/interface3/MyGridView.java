package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.util.AttributeSet;

import com.net.feimiaoquan.redirect.resolverA.interface4.MyGridview_01196;

/**
 * Same full-height grid as MyGridview_01196, under the name the feed adapters import.
 */
public class MyGridView extends MyGridview_01196 {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
