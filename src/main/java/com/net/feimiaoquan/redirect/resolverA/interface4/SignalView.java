/*
 * Draws a signal-strength meter made of maxStrength evenly spaced slots, filling the first
 * curStrength slots with bottom-aligned bars that grow taller from the first slot to the last.
 * Settings come from XML attributes in the three-argument constructor or from the two setters.
 * onDraw re-limits every setting into range on each pass and writes the limited values back into
 * the fields. All bars share one colour, switching to the low-strength colour when the current
 * strength is at or below the low-strength count. Each bar is built as a Path by StrengthLine,
 * either a plain rectangle or one with curved ends.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;

/**
 * 信号强度的View，根据最大和当前强度，自动绘制对应个数和高低的竖条。
 */
public class SignalView extends View {
    private int maxStrength;//最大强度，最大条数
    private int curStrength;//当前强度，0为空，最大条数为满
    private int lineColor;//竖条颜色
    private int lowStrengthColor;//仅当前强度等于或低于低强度值时生效
    private int lowStrengthCount;//当前强度等于或低于此值时 都有低强度颜色
    private float lineHeightMax;//最大条的高度比例（相对View的高度）
    private float lineHeightMin;//最小条的高度比例（相对View的高度），若最小值大于最大值，则最小值等于最大值
    private boolean isArc;//竖条是弧形，否则是直角矩形
    private float lineWidth;//竖条宽度比例（相对View的宽度），若大于最大值，则等于最大值（1 / 最大条数）
    private boolean rightToLeft;//绘制是否从右向左，默认false

    /**
     * This constructor reads no attributes, so every field keeps its Java default (0 or false).
     * onDraw later turns maxStrength 0 into 4, but curStrength stays 0, so no bars appear until a
     * strength is set.
     */
    public SignalView(Context context) {
        super(context);
    }

    public SignalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults when an attribute is absent: 4 slots, strength 1, white bars, red low colour, low
     * count 1, heights from 0.1 to 1 of the view height, and bar width 0.25 of the view width.
     * Recycling returns the TypedArray to the framework.
     */
    public SignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SignalView);
        maxStrength = array.getInt(R.styleable.SignalView_sv_maxStrength, 4);
        curStrength = array.getInt(R.styleable.SignalView_sv_curStrength, 1);
        lineColor = array.getColor(R.styleable.SignalView_sv_lineColor, Color.parseColor("#ffffff"));
        lowStrengthColor = array.getColor(R.styleable.SignalView_sv_lowStrengthColor, Color.parseColor("#ff0000"));
        lowStrengthCount = array.getInt(R.styleable.SignalView_sv_lowStrengthCount, 1);
        lineHeightMax = array.getFloat(R.styleable.SignalView_sv_lineHeightMax, 1);
        lineHeightMin = array.getFloat(R.styleable.SignalView_sv_lineHeightMin, 0.1f);
        isArc = array.getBoolean(R.styleable.SignalView_sv_isArc, false);
        lineWidth = array.getFloat(R.styleable.SignalView_sv_lineWidth, 0.25f);
        rightToLeft = array.getBoolean(R.styleable.SignalView_sv_rightToLeft, false);
        array.recycle();
    }

    public void setCurStrength(int curStrength) {
        //强度值修复在合理范围，
        this.curStrength = Mathf.clamp(0, maxStrength, curStrength);
        invalidate();//重绘
    }

    public int getCurStrength() {
        return curStrength;
    }

    public void setMaxStrength(int maxStrength) {
        // Zero or negative falls back to 4 slots. curStrength is not re-limited here; onDraw does
        // that on the next pass.
        if (maxStrength <= 0) {
            this.maxStrength = 4;
        } else {
            this.maxStrength = maxStrength;
        }
        invalidate();
    }

    public int getMaxStrength() {
        return maxStrength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (maxStrength <= 0) {//最大条数，当前没进行任何设置，使用默认值
            maxStrength = 4;
        }
        //修复属性值在合理范围
        curStrength = Mathf.clamp(0, maxStrength, curStrength);
        lowStrengthCount = Mathf.clamp(0, maxStrength, lowStrengthCount);
        lineHeightMax = Mathf.clamp(0, 1, lineHeightMax);
        lineHeightMin = Mathf.clamp(0, lineHeightMax, lineHeightMin);
        // Capping the bar width at 1/maxStrength keeps the combined bar widths from exceeding the
        // view width, which keeps the spacing computed below non-negative.
        lineWidth = Mathf.clamp(0, 1f / maxStrength, lineWidth);

        //递增或递减乘数（正常从左（x值小）到右（x值大）递增，偏移增加为正数，[0,100]；rtl则从右到左递减，偏移增加为负数，[0,-100]）
        int dir = rightToLeft ? -1 : 1;
        //竖条固定宽度
        int curLineWidth = Math.round(lineWidth * width);
        //所有竖条之间间隔
        int lineSpacing = Math.round((width - curLineWidth * maxStrength) / (float) (maxStrength + 1));
        //第一个竖条的起始位置（x）
        int startX = rightToLeft ? width - lineSpacing - curLineWidth : lineSpacing;
        //下一个竖条的起始位置差（x）
        int nextXOff = curLineWidth + lineSpacing;

        // Example: width 100, 4 slots, lineWidth 0.15 gives bars 15 wide and spacing
        // round(40/5)=8. Bars then start at x 8, 31, 54 and 77. Right-to-left starts at
        // 100-8-15=77 and steps back through 54, 31 and 8.
        Paint paint = new Paint();
        // One colour for every bar. With the defaults, strength 1 is at or below low count 1, so
        // the single bar is red.
        paint.setColor(curStrength <= lowStrengthCount ? lowStrengthColor : lineColor);
        paint.setAntiAlias(true);

        for (int i = 0; i < curStrength; ++i) {
            //从最小下标到当前强度的最高下标
            //当前条的x位置
            int curX = startX + i * nextXOff * dir;
            //当前条的高度
            float curHeight = Mathf.lerp(lineHeightMin, lineHeightMax, maxStrength > 1 ? i / (float) (maxStrength - 1) : 1f);
            LogDetect.send("01205","SignalView : i:" + i + " lineHeightMin:" + lineHeightMin + " lineHeightMax:" +lineHeightMax);
            // With maxStrength 1 the single bar takes the maximum height instead of a 0/0f
            // ratio.
            int curLineHeight = Math.round(height * curHeight);
            //当前条的y位置（从上而下）
            int curY = height - curLineHeight;
            // A new Paint, StrengthLine and Path are created for every bar on every draw.
            StrengthLine line = new StrengthLine(curLineWidth, curLineHeight, curX, curY, isArc);
            canvas.drawPath(line.getPath(), paint);
        }
    }

    /**
     * 强度条
     */
    private class StrengthLine {
        //左上角x坐标
        public int x;
        //左上角y坐标
        public int y;
        public int width;//宽度
        public int height;//高度
        public boolean arc;//true为圆角矩形，否则矩形

        /**
         * The longer constructors chain through this one. Fields left unset keep 0 or false, so a
         * bar built here sits at (0,0) with square corners.
         */
        public StrengthLine(int w, int h) {
            this.width = w;
            this.height = h;
        }

        /**
         * @param width  宽
         * @param height 高
         * @param x      左上角x坐标
         * @param y      左上角y坐标
         */
        public StrengthLine(int width, int height, int x, int y) {
            this(width, height);
            this.x = x;
            this.y = y;
        }

        public StrengthLine(int width, int height, int x, int y, boolean isArc) {
            this(width, height, x, y);
            this.arc = isArc;
        }

        /**
         * 用Path画路径
         *
         * @return 路径
         */
        public Path getPath() {
            Path path = new Path();
            if (arc) {
                // Integer division: a width of 15 gives radius 7. Each curved end takes radius
                // pixels off the straight sides, and its control point is the midpoint of the
                // bottom or top edge, so the ends are quadratic curves, not true semicircles.
                int radius = width / 2;//弧达到左右两边的中间的高度最小值 半径
                path.moveTo(x, y + radius);//从左上角开始
                path.lineTo(x, y + height - radius);//左下边线上
                // The curve ends on the right side at the same height where the left side's
                // straight segment stopped, so the outline stays symmetric.
                path.quadTo(x + radius, y + height, x + width, y + height - radius);//底下圆弧
                path.lineTo(x + width, y + radius);//右边线上
                path.quadTo(x + radius, y, x, y + radius);//顶边圆弧

            } else {
                path.moveTo(x, y);
                path.lineTo(x, y + height);
                path.lineTo(x + width, y + height);
                path.lineTo(x + width, y);
                path.lineTo(x, y);//返回左上角
            }
            // Closing the path joins the last point to the start, which matters for the curved
            // branch because its top curve only returns to the left edge.
            path.close();//关闭 闭合连线
            return path;
        }
    }
}
