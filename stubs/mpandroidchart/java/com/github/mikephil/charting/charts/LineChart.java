/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.LineChart (library not served),
 * written from the app's calls: draws each data set as a straight or smoothed line, with optional fill
 * (colour or drawable), point circles and values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSeries(Canvas canvas, RectF area) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            float prevX = 0f, prevY = 0f;
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = xPx(e.getX());
                float y = yPx(e.getY() * phaseY);
                if (j == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + x) / 2f;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled() && count > 1) {
                Path fill = new Path(line);
                fill.lineTo(prevX, area.bottom);
                fill.lineTo(xPx(set.getEntryForIndex(0).getX()), area.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // Uses the line colour at fixed alpha 0x55, not MPAndroidChart's separate fill
                    // colour and fill alpha.
                    paint.setColor((set.getColor(0) & 0x00FFFFFF) | 0x55000000);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float x = xPx(e.getX());
                float y = yPx(e.getY() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getColor(j));
                    // Fixed 3 dp dots in the line colours, not the set's circle radius and circle
                    // colours.
                    canvas.drawCircle(x, y, dp(3), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(formatValue(set, e.getY(), e, i), x, y - dp(5), paint);
                }
            }
        }
    }
}
