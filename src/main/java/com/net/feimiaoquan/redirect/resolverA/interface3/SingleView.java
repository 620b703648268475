/*
 * Draws nothing of its own: the three constructors only forward to View, so it measures and
 * renders like a plain View, showing only its background.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 单柱状图占位控件（“我的”页里保留的图表字段类型）。
 */
public class SingleView extends View {
    public SingleView(Context context) {
        super(context);
    }

    public SingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
