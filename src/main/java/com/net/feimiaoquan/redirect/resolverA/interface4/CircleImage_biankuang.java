/*
 * Draws an ImageView's content clipped to the largest circle centered in the view, then strokes a
 * white ring along that circle's edge.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带白色边框的圆形头像：图片裁成内切圆，再在圆周画一圈 2dp 的边框。
 */
@SuppressLint("AppCompatCustomView")
public class CircleImage_biankuang extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private float borderWidth;

    public CircleImage_biankuang(Context context) {
        this(context, null);
    }

    public CircleImage_biankuang(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImage_biankuang(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 2dp to pixels; at density 2 this gives a 4 px stroke.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The shorter side sets the radius, so a 100x60 view gets radius 30.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restore confine the clip to the image, so the ring drawn after it is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centered on its path, so drawing at radius minus half the width puts the
        // ring's outer edge on the clip circle: radius 30 with a 4 px border draws at 28 and spans
        // 26 to 30.
        canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
    }
}
