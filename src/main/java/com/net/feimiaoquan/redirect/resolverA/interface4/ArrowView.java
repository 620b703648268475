/*
 * Draws an open chevron, two stroked segments through three points, pointing up, right, down or
 * left inside the view's padded area. Direction, stroke colour and stroke width come from XML
 * attributes when an AttributeSet is given; otherwise the defaults of right, white and 10 pixels
 * stay. onDraw rebuilds the Paint and Path from these fields on every pass.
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

import com.net.feimiaoquan.feimiaoquan.R;

public class ArrowView extends View {

    /**
     * Only these four values draw anything; any other direction leaves the path empty and the view
     * blank.
     */
    public static final int DIR_UP = 1;
    public static final int DIR_RIGHT = 2;
    public static final int DIR_DOWN = 3;
    public static final int DIR_LEFT = 4;

    private int direction = DIR_RIGHT;
    private int arrowColor = Color.WHITE;
    private int lineWeight = 10;

    float[] points = new float[]{0,0,0,0,0,0,0,0};

    public ArrowView(Context context) {
        // Views created in code skip loadParams, so the field defaults apply.
        super(context);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadParams(context,attrs);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadParams(context,attrs);
    }

    public ArrowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadParams(context,attrs);
    }

    private void loadParams(Context context, AttributeSet attrs){
        // Values are read by position within the LongClickImageView styleable: index 0 is the
        // colour, 1 the direction and 2 the width, so reordering that styleable's attributes would
        // swap them. recycle returns the array to the system and must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickImageView);
        direction = typedArray.getInt(1,direction);
        arrowColor = typedArray.getColor(0,arrowColor);
        lineWeight = typedArray.getDimensionPixelSize(2,lineWeight);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int interiorWidth;
        int interiorHeight;
        // If the padding exceeds the view size, these go negative and the chevron's points are
        // mirrored past the padding edges.
        interiorWidth = (viewWidth - (paddingLeft + paddingRight));
        interiorHeight = (viewHeight - (paddingTop + paddingBottom));

        Paint paint = new Paint();
        paint.setStrokeWidth(lineWeight);
        paint.setColor(arrowColor);
        // STROKE outlines the open path; FILL would instead fill the triangle formed by closing
        // the three points.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // The stroke is centred on the path, so each end point is inset by half the width to keep
        // the line inside the padded area. For example, with lineWeight 10, no padding and a 100
        // by 60 view, DIR_RIGHT draws from (5,5) to (95,30) to (5,55).
        float lineHalf = 0.5f*lineWeight;

        android.graphics.Path path = new android.graphics.Path();
        switch (direction){
            case DIR_UP:
                // 画顶点
                path.moveTo(paddingLeft+lineHalf,paddingTop+interiorHeight-lineHalf);
                // 画腰部
                path.lineTo(paddingLeft+0.5f*interiorWidth,paddingTop+lineHalf);
                // 画底点
                path.lineTo(paddingLeft+interiorWidth-lineHalf,paddingTop+interiorHeight-lineHalf);
                break;
            case DIR_RIGHT:
                // 画顶点
                path.moveTo(paddingLeft+lineHalf,paddingTop+lineHalf);
                // 画腰部
                path.lineTo(paddingLeft+interiorWidth-lineHalf,paddingTop+0.5f*interiorHeight);
                // 画底点
                path.lineTo(paddingLeft+lineHalf,paddingTop+interiorHeight-lineHalf);
                break;
            case DIR_DOWN:
                // 画顶点
                path.moveTo(paddingLeft+lineHalf,paddingTop+lineHalf);
                // 画腰部
                path.lineTo(paddingLeft+0.5f*interiorWidth,paddingTop+interiorHeight-lineHalf);
                // 画底点
                path.lineTo(paddingLeft+interiorWidth-lineHalf,paddingTop+lineHalf);
                break;
            case DIR_LEFT:
                // 画顶点
                path.moveTo(paddingLeft+interiorWidth-lineHalf,paddingTop+lineHalf);
                // 画腰部
                path.lineTo(paddingLeft+lineHalf,paddingTop+0.5f*interiorHeight);
                // 画底点
                path.lineTo(paddingLeft+interiorWidth-lineHalf,paddingTop+interiorHeight-lineHalf);
                break;
        }

        canvas.drawPath(path ,paint);
    }
}
