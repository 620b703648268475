/*
 * Adds no behavior of its own: all three constructors forward unchanged, so attributes, clipping
 * and drawing come entirely from RoundImageView196.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形/圆角头像控件，裁剪方式与 RoundImageView196 相同（由 mode 属性决定）。
 */
public class RoundImageView extends RoundImageView196 {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
