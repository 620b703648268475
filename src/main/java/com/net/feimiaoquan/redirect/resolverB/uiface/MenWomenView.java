/*
 * Draws a male/female ratio chart: a male icon on the left, a female icon on the right, and a bar
 * between them split into blue and pink parts by menProportion, with a centred caption above it.
 * The XML constructors read the sizes, colours, ratio and text from MenWomenView styleable
 * attributes; the context-only constructor keeps the field defaults. onDraw clamps the icon and
 * text sizes to the view and stores the clamped values back into the fields. The setters do not
 * call invalidate, so a change shows on the next draw.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * 男女比例图表控件
 *
 */

public class MenWomenView extends View {

    /**
     * Defaults are in pixels and are used whenever the matching attribute is absent.
     */
    private int iconWidth = 200;        //男女图标的宽度
    private int iconHeight = 300;       //男女图标的高度
    private int lineWeight = 10;        //线宽
    private int textSize = 160;         //文字大小
    private int textColor = 0xFF808080; //文字颜色
    private String text = null;         //文字
    /**
     * Fraction of the bar drawn blue, measured from the left; 0 draws it all pink and 1 all blue.
     */
    private float menProportion = 0;    //男子占比

    public MenWomenView(Context context) {
        super(context);
    }

    public MenWomenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadParams(context, attrs);
    }

    public MenWomenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
    }

    public MenWomenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
    }

    /**
     * 读取变量
     */
    void loadParams(Context context, AttributeSet attrs) {
        // Each attribute is read by position in the styleable array, with the current field value
        // as the fallback; getString gives null when the text attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenWomenView);
        //获取属性
        iconWidth = typedArray.getDimensionPixelSize(1, iconWidth);
        iconHeight = typedArray.getDimensionPixelSize(0, iconHeight);
        lineWeight = typedArray.getDimensionPixelSize(2, lineWeight);
        menProportion = typedArray.getFloat(3, menProportion);
        text = typedArray.getString(4);
        textColor = typedArray.getColor(5, textColor);
        textSize = typedArray.getDimensionPixelSize(6, textSize);
        // Recycling returns the TypedArray for reuse, so all values have to be read before this
        // call.
        typedArray.recycle();
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public int getLineWeight() {
        return lineWeight;
    }

    public void setLineWeight(int lineWeight) {
        this.lineWeight = lineWeight;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getText() {
        // Maps a missing caption to an empty string, so onDraw never passes null to drawText.
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public float getMenProportion() {
        return menProportion;
    }

    public void setMenProportion(float menProportion) {
        this.menProportion = menProportion;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int vw = getWidth();
        int vh = getHeight();
        int lineColorM = 0xFF019FEB;
        int lineColorW = 0xFFE20083;

        // The clamps overwrite the fields, so a small layout shrinks them for good; in a 300 px
        // wide view iconWidth becomes 150 and stays there even if the view later grows.
        iconWidth = Math.min(vw / 2, iconWidth);
        iconHeight = Math.min(vh, iconHeight);
        // Keeps the text baseline inside the view; with vh 300, iconWidth 200 and lineWeight 10
        // the limit is 300 − 100 − 5 = 195, so the default 160 is kept.
        textSize = Math.min(vh - iconWidth / 2 - lineWeight / 2, textSize);

        //男图标
        RenderIconUtil.drawMenIcon(canvas, new Rect(0, 0, iconWidth, iconHeight), lineWeight, lineColorM, 0);
        //中间线
        int w = vw - iconWidth * 2;
        // Example: vw 800 and iconWidth 200 leave a 400 px bar, and a proportion of 0.6 puts the
        // colour change at 200 + 240 = 440.
        float curPoint = iconWidth + w * menProportion;
        Paint p = new Paint();  //蓝色部分
        p.setStrokeWidth(lineWeight);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(lineColorM);
        Path path = new Path();
        // The bar runs at height vh − iconWidth/2, i.e. 200 for vh 300 and iconWidth 200, starting
        // at the male icon's right edge.
        path.moveTo(iconWidth, vh - iconWidth / 2);
        path.lineTo(curPoint, vh - iconWidth / 2);
        canvas.drawPath(path, p);
        p = new Paint(); //粉色部分
        p.setStrokeWidth(lineWeight);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(lineColorW);
        path = new Path();
        path.moveTo(curPoint, vh - iconWidth / 2);
        // The pink segment ends where the female icon's box begins, mirroring the blue start.
        path.lineTo(vw - iconWidth, vh - iconWidth / 2);
        canvas.drawPath(path, p);
        //女图标
        RenderIconUtil.drawWomenIcon(canvas, new Rect(vw - iconWidth, 0, vw, iconHeight), lineWeight, lineColorW, 0);
        //文字部分
        Paint p1 = new Paint();
        p1.setTextSize(textSize);
        p1.setColor(textColor);
        p1.setTextAlign(Paint.Align.CENTER);
        // The baseline sits one line width above the bar, e.g. 190 in the example above, and
        // Align.CENTER centres the caption at vw/2.
        canvas.drawText(getText(), vw * 0.5f, vh - iconWidth / 2 - lineWeight, p1);
    }
}
