/*
 * Plain horizontal LinearLayout. Each of the three standard view constructors sets HORIZONTAL
 * after calling super, so an orientation given in XML attributes is overridden.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 横向排列的标签栏容器（登录页“账号登录 / 验证码登录”两个标签放在里面）。
 */
public class Tablayout_01182A extends LinearLayout {

    public Tablayout_01182A(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public Tablayout_01182A(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tablayout_01182A(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }
}
