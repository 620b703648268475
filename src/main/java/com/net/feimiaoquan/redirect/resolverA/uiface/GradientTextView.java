package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字颜色为横向渐变（红到橙）的 TextView，用于选中的标签文字等。
 */
@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TextView {

    private static final int START_COLOR = Color.parseColor("#E43B41");
    private static final int END_COLOR = Color.parseColor("#D5541D");

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 渐变跨度随控件宽度变化，所以在布局后设置
        if (changed) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
    }
}
