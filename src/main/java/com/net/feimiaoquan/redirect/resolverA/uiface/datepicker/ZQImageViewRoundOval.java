/*
 * ImageView that clips its drawing to a circle, a rounded rectangle or an oval. onDraw rebuilds
 * one reused path from the padded content area on every draw, clips the canvas to it, and then
 * lets ImageView draw the image, so nothing outside the shape is painted. setType and
 * setRoundRadius store the value and request a redraw.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface.datepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形、圆角矩形或椭圆显示的 ImageView（头像用）。
 */
@SuppressLint("AppCompatCustomView")
public class ZQImageViewRoundOval extends ImageView {

    public static final int TYPE_CIRCLE = 0;  // 圆形
    public static final int TYPE_ROUND = 1;   // 圆角矩形
    public static final int TYPE_OVAL = 2;    // 椭圆

    private int mType = TYPE_CIRCLE;
    /**
     * Corner radius in pixels, used for both x and y.
     */
    private int mRoundRadius = 10;
    private RectF rect = new RectF();
    private Path path = new Path();

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先按形状裁剪画布，再画图片
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        path.reset();
        // Any type other than TYPE_ROUND or TYPE_OVAL falls through to the circle, not only
        // TYPE_CIRCLE.
        switch (mType) {
            case TYPE_ROUND:
                path.addRoundRect(rect, mRoundRadius, mRoundRadius, Path.Direction.CW);
                break;
            case TYPE_OVAL:
                path.addOval(rect, Path.Direction.CW);
                break;
            default:
                // The circle uses half the shorter side, centred: a 200 by 100 content area gives
                // radius 50 about its middle.
                path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
                break;
        }
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
