/*
 * Draws a two-tone background split by a downward-bowing curve, with a stroked line along that
 * curve. XML attributes can override the split height, the bow depth, the three colors and the
 * line width; otherwise the field defaults apply, in pixels. onDraw fills the area above the curve
 * and then the area below it, and both fills use the same curve. The line is drawn last, over the
 * edge where the two areas meet.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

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

public class RunIndoorBGView extends View {

    /**
     * Default pixel values, used when the view is built without attributes or an attribute is
     * absent.
     */
    private int cut_point = 300;
    private int line_arc_height = 50;
    private int up_color = 0xFF808080;
    private int down_color = Color.BLACK;
    private int line_color = Color.WHITE;
    private int line_weight = 10;

    /**
     * Built from code with no attributes, so every field keeps its default.
     */
    public RunIndoorBGView(Context context) {
        super(context);
    }

    public RunIndoorBGView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadStyle(context, attrs);
    }

    public RunIndoorBGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadStyle(context, attrs);
    }

    public RunIndoorBGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadStyle(context, attrs);
    }

    //attrs获取xml属性
    private void loadStyle(Context context, AttributeSet attrs) {
        // With no attributes there is nothing to read, and the defaults stand.
        if (attrs == null) return;
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.RunIndoorBGView);

        // Each read falls back to the field's current value, so a missing attribute keeps its
        // default.
        cut_point = arr.getDimensionPixelSize(R.styleable.RunIndoorBGView_cut_point, cut_point);
        line_arc_height = arr.getDimensionPixelSize(R.styleable.RunIndoorBGView_line_arc_height, line_arc_height);
        up_color = arr.getColor(R.styleable.RunIndoorBGView_up_color, up_color);
        down_color = arr.getColor(R.styleable.RunIndoorBGView_down_color, down_color);
        line_color = arr.getColor(R.styleable.RunIndoorBGView_line_color, line_color);
        line_weight = arr.getDimensionPixelSize(R.styleable.RunIndoorBGView_line_weight, line_weight);
        // Recycling returns the TypedArray for reuse; the values have already been copied into the
        // fields.
        arr.recycle();
    }

    // 开始画画
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(up_color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        int width = getWidth();
        int height = getHeight();

        //画上面
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, cut_point);
        // The control point sits 2×line_arc_height below cut_point, and a quadratic curve reaches
        // halfway to its control point at the middle. With the defaults 300 and 50, the curve dips
        // to y = 350 at the center.
        path.quadTo(width * .5f, cut_point + line_arc_height * 2, width, cut_point);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, paint);

        //画下面
        path = new Path();
        // Traces the lower area clockwise and returns along the same curve from right to left, so
        // it fits the upper fill with no gap.
        path.moveTo(0, cut_point);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, cut_point);
        path.quadTo(width * .5f, cut_point + line_arc_height * 2, 0, cut_point);
        paint.setColor(down_color);
        canvas.drawPath(path, paint);

        //画线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line_weight);
        paint.setColor(line_color);
        path = new Path();
        // Repeats the boundary curve alone, so the line follows exactly the edge between the two
        // fills.
        path.moveTo(width, cut_point);
        path.quadTo(width * .5f, cut_point + line_arc_height * 2, 0, cut_point);
        canvas.drawPath(path, paint);

    }
}
