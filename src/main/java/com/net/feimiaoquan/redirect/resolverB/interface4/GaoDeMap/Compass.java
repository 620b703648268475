/*
 * A compass view that draws either its drawable or a built-in two-colour needle, rotated by minus
 * the current heading. setCurAngle stores the heading and triggers a redraw. onDraw rotates the
 * canvas about the view centre before drawing. onMeasure supplies a default size only when there
 * is no drawable.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 指南针：按当前方位角反向旋转表盘（设置了图片则旋转图片，否则画一根南北指针），使指针始终指向正北
 */
public class Compass extends ImageView {
    private float curAngle = 0;     //方位角(度)，正北为0，顺时针增加
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public Compass(Context context) {
        super(context);
    }

    public Compass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Compass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCurAngle() {
        return curAngle;
    }

    public void setCurAngle(float angle) {
        // An unchanged angle skips invalidate, so repeated sensor values do not cause redraws.
        if (angle == curAngle) return;
        curAngle = angle;
        invalidate();
    }

    // 没有图片时默认 48dp 见方
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // At density 2.0, the default is 96 px. resolveSize keeps it unless the parent's spec is
        // EXACTLY, or AT_MOST with a smaller limit.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.save();
        // Rotating by minus the heading keeps north fixed. At heading 90 (facing east), the dial
        // turns 90 degrees counter-clockwise, so its north tip points left, which is where north
        // lies.
        canvas.rotate(-curAngle, cx, cy);
        if (getDrawable() != null) {
            super.onDraw(canvas);
        } else {
            // The needle length is 90% of half the shorter side, and its half-width is a quarter
            // of that. For a 96×96 view, cx = cy = 48, r = 43.2 and w = 10.8.
            float r = Math.min(cx, cy) * 0.9f, w = r / 4;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);      //北
            path.reset();
            // Both triangles share the base cx±w at the centre line. The red one points up to
            // cy−r, and the grey one points down to cy+r.
            path.moveTo(cx, cy - r);
            path.lineTo(cx - w, cy);
            path.lineTo(cx + w, cy);
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(Color.GRAY);     //南
            path.reset();
            path.moveTo(cx, cy + r);
            path.lineTo(cx - w, cy);
            path.lineTo(cx + w, cy);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The restore undoes the rotation, so anything drawn on this canvas afterwards is not
        // turned.
        canvas.restore();
    }
}
