/*
 * Draws a row of maxCount evenly spaced point drawables joined by a line, like a step indicator.
 * The first curCount points are highlighted, and the line is highlighted up to the last
 * highlighted point. loadParams reads the drawables, point size, line thickness and both counts
 * from the KPointProgressBar styleable. The setters clamp the counts and invalidate, and onDraw
 * clamps them again before laying out. All drawing goes through drawDrawableRect, which puts back
 * each drawable's bounds afterwards.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 效果类似指示栏
 */

public class KPointProgressBar extends View {

    /**
     * Any of the four drawables may be null; onDraw skips the missing ones.
     */
    private Drawable points_normal = null;
    private Drawable points_highlight = null;
    private Drawable line_highlight = null;
    private Drawable line_normal = null;

    /**
     * width and height are the pixel size of each point and lineWeight is the line thickness in
     * pixels; each stays 0 when its attribute is absent.
     */
    private int width, height, lineWeight;
    /**
     * Kept at 2 or more, so the spacing divisor maxCount - 1 in onDraw is never zero.
     */
    private int maxCount = 2;
    /**
     * Number of highlighted points, kept between 0 and maxCount.
     */
    private int curCount = 0;

    /**
     * Reads no attributes, so all drawables stay null and onDraw draws nothing.
     */
    public KPointProgressBar(Context context) {
        super(context);
    }

    public KPointProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadParams(context, attrs);
    }

    public KPointProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
    }

    public KPointProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
    }

    /**
     * With maxCount 5, setCurCount(7) stores 5 and setCurCount(-1) stores 0.
     */
    public void setCurCount(int count) {
        if (count < 0)
            curCount = 0;
        else if (count > maxCount)
            curCount = maxCount;
        else
            curCount = count;

        invalidate();
    }

    public int getCurCount() {
        return curCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Values below 2 become 2; curCount is not re-clamped here, but onDraw clamps it before
     * drawing.
     */
    public void setMaxCount(int maxCount) {
        if (maxCount < 2)
            this.maxCount = 2;
        else
            this.maxCount = maxCount;

        invalidate();
    }

    private void loadParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KPointProgressBar);

        // 下标为 R.styleable.KPointProgressBar 中各属性的位置
        points_normal = typedArray.getDrawable(8);
        points_highlight = typedArray.getDrawable(7);
        line_normal = typedArray.getDrawable(3);
        line_highlight = typedArray.getDrawable(2);

        // A missing dimension keeps the field's current value, which is 0 at construction.
        width = typedArray.getDimensionPixelSize(6, width);
        height = typedArray.getDimensionPixelSize(5, height);
        lineWeight = typedArray.getDimensionPixelSize(1, lineWeight);

        // The XML maxCount is not clamped here; onDraw raises it to 2 if needed.
        maxCount = typedArray.getInt(4, 2);
        curCount = typedArray.getInt(0, 0);

        // recycle hands the TypedArray back to the system, so it must not be read after this.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int startX, startY;

        // The drawing area is the view size minus its padding.
        int mLeft = getPaddingLeft();
        int mRight = getWidth() - getPaddingRight();
        int mTop = getPaddingTop();
        int mBottom = getHeight() - getPaddingBottom();

        int dh = mBottom - mTop;
        int dw = mRight - mLeft;

        // 没有画绘的区域
        if (dh <= 0 || dw <= 0) return;

        if (lineWeight > 0 && line_normal != null) {
            // The base line is centred vertically and runs from the centre of the first point to
            // the centre of the last.
            startY = mTop + (dh - lineWeight) / 2;

            drawDrawableRect(canvas, line_normal,
                    mLeft + width / 2, startY,
                    mRight - width / 2, startY + lineWeight);
        }

        if (maxCount < 2) maxCount = 2;

        if (curCount < 0) curCount = 0;
        else if (curCount > maxCount) curCount = maxCount;

        startX = mLeft;
        // stepWeight is the distance between the left edges of neighbouring points: the content
        // width less one point width, split into maxCount - 1 gaps. With 340 px of content, width
        // 40 and maxCount 4, that is (340 - 40) / 3 = 100, so points start at 0, 100, 200 and 300
        // from the left, and the last one ends at 340.
        int stepWeight = (mRight - (startX + width / 2) - width / 2) / (maxCount - 1);

        // 绘制高亮线
        if (line_highlight != null && lineWeight > 0) {
            startY = mTop + (dh - lineWeight) / 2;

            // The highlight ends at the centre of point curCount - 1; with curCount 3 and
            // stepWeight 100 it spans two gaps, 200 px.
            drawDrawableRect(canvas, line_highlight, startX + width / 2, startY,
                    startX + width / 2 + stepWeight * (curCount - 1), startY + lineWeight);
        }

        // 绘制点
        if (points_normal != null || points_highlight != null) {
            startY = mTop + (dh - height) / 2;
            int endY = startY + height;

            for (int i = 0; i < maxCount; ++i) {
                int startX2 = startX + stepWeight * i;
                int endX = startX2 + width;

                // 选择画绘的Drawable
                Drawable drawable = i < curCount ? points_highlight : points_normal;

                // 画绘
                if (drawable != null)
                    drawDrawableRect(canvas,
                            drawable, startX2,
                            startY, endX, endY);
            }
        }
    }

    /**
     * The same drawable is drawn at every point, so its bounds are copied first and put back
     * afterwards to keep its own bounds unchanged between calls.
     */
    void drawDrawableRect(Canvas canvas, Drawable drawable, Rect bounds) {
        Rect old = drawable.copyBounds();

        drawable.setBounds(bounds);
        drawable.draw(canvas);

        drawable.setBounds(old);
    }

    void drawDrawableRect(Canvas canvas, Drawable drawable, int startX, int startY, int endX, int endY) {
        drawDrawableRect(canvas, drawable, new Rect(startX, startY, endX, endY));
    }
}
