/*
 * Custom view that draws a battery: a white outlined body, a small filled head on the right, and
 * an inner fill whose width follows the stored level. The fill turns red below 0.2. setPower
 * clamps the level and requests a redraw, and every size is taken from the view's current width
 * and height.
 */
package com.net.feimiaoquan.redirect.resolverB.interface2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电池电量图标：横向电池外框加按电量填充的电芯，电量低于 20% 时为红色
 */
public class BatteryView extends View {
    private float power = 1f;   //电量 0~1
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPower(float power) {
        // Out-of-range levels are pinned: 1.5 becomes 1 and -0.2 becomes 0.
        this.power = Math.max(0f, Math.min(1f, power));
        invalidate();
    }

    // 默认 40dp x 20dp
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default unless the parent fixes the size or caps it below the
        // default.
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec), resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float stroke = Math.max(2f, h / 12f);
        float headWidth = w / 12f;
        float bodyRight = w - headWidth;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The outline is inset by half the stroke so the stroke stays inside the view.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(rect, stroke, stroke, paint);

        paint.setStyle(Paint.Style.FILL);
        rect.set(bodyRight, h / 3f, w, h * 2f / 3f);
        canvas.drawRect(rect, paint);

        float inner = stroke * 2;
        paint.setColor(power < 0.2f ? Color.RED : Color.GREEN);
        // The fill sits two strokes inside the body. At 120 by 60 px, stroke is 5, inner is 10 and
        // bodyRight is 110, so power 0.5 fills x from 10 to 55.
        rect.set(inner, inner, inner + (bodyRight - inner * 2) * power, h - inner);
        canvas.drawRect(rect, paint);
    }
}
