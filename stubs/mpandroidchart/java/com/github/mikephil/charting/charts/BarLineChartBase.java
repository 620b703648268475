/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarLineChartBase (library not
 * served), written from the app's calls: a chart with an x axis and left/right y axes; keeps the grid,
 * border and touch/zoom settings and draws grid lines, axis lines and the formatted axis labels.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(true);
    private final YAxis axisRight = new YAxis(false);
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean dragDeceleration = true;
    /** The value ranges shown and the area they are drawn in; set on each draw. */
    private float xMin, xMax, yMin, yMax;
    private RectF area;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    /**
     * This flag and the other drag, scale, zoom and deceleration flags in this class are only
     * stored. Neither this class nor Chart handles touches for bar and line charts, so unlike
     * MPAndroidChart they never drag, zoom or fling.
     */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDeceleration = enabled;
    }

    /** Room in x units left free on each side of the data (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    /** Draws the entries of the data sets with {@link #xPx} and {@link #yPx}. */
    protected abstract void drawSeries(Canvas canvas, RectF area);

    protected float xPx(float x) {
        return area.left + (x - xMin) / (xMax - xMin) * area.width();
    }

    protected float yPx(float y) {
        return area.bottom - (y - yMin) / (yMax - yMin) * area.height();
    }

    /** Pixel row of the value 0, kept inside the drawing area. */
    protected float baseLinePx() {
        return yPx(Math.max(yMin, Math.min(0f, yMax)));
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        area = content;
        xMin = mData.getXMin() - xSpace();
        xMax = mData.getXMax() + xSpace();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        // Both y axes share one range, built from the left axis settings and every data set.
        // MPAndroidChart instead scales each axis from its own settings and the data sets bound to
        // it. A custom maximum on either axis is not read here.
        float lo = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : mData.getYMin();
        float hi = Math.max(mData.getYMax(), lo);
        if (hi <= lo) {
            hi = lo + 1f;
        }
        float yStep = step(hi - lo, axisLeft);
        if (!axisLeft.isAxisMinCustom()) {
            lo = (float) Math.floor(lo / yStep) * yStep;
        }
        hi = (float) Math.ceil(hi / yStep) * yStep;
        if (hi <= lo) {
            hi = lo + yStep;
        }
        yMin = lo;
        yMax = hi;
        float xStep = step(xMax - xMin, xAxis);
        int yTicks = ticks(yMax - yMin, yStep);

        // room for the labels
        float top = 6f;
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                top = Math.max(top, set.getValueTextSize() + 6f);
            }
        }
        content.top += dp(top);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawLabelsEnabled()) {
                paint.setTextSize(dp(axis.getTextSize()));
                float width = 0f;
                for (int i = 0; i <= yTicks; i++) {
                    float v = yMin + i * yStep;
                    width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
                }
                if (axis.isLeft()) {
                    content.left += width + dp(4);
                } else {
                    content.right -= width + dp(4);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            content.bottom -= paint.getFontSpacing() + dp(xAxis.getYOffset());
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            paint.setTextSize(dp(axis.getTextSize()));
            paint.setTextAlign(axis.isLeft() ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (int i = 0; i <= yTicks; i++) {
                float v = yMin + i * yStep;
                float y = yPx(v);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(axis.getGridColor());
                    paint.setStrokeWidth(dp(axis.getGridLineWidth()));
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    paint.setColor(axis.getTextColor());
                    float x = axis.isLeft() ? content.left - dp(4) : content.right + dp(4);
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x,
                            y + paint.getTextSize() / 3f, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float first = (float) Math.ceil(xMin / xStep) * xStep;
            int xTicks = ticks(xMax - first, xStep);
            for (int i = 0; i <= xTicks; i++) {
                float v = first + i * xStep;
                float x = xPx(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    String label = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                    if (xAxis.isAvoidFirstLastClippingEnabled()) {
                        float half = paint.measureText(label) / 2f;
                        x = Math.max(half, Math.min(getWidth() - half, x));
                    }
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawText(label, x, content.bottom + dp(xAxis.getYOffset()) + paint.getTextSize(), paint);
                }
            }
        }

        drawSeries(canvas, content);

        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /** How many steps fit in the range (at most 1000). */
    private static int ticks(float range, float step) {
        return (int) Math.min(1000, Math.floor(range / step + 0.001));
    }

    /** Step between two labels: about range / (label count - 1), rounded to 1, 2 or 5 times a power of ten. */
    private static float step(float range, AxisBase axis) {
        double raw = range / Math.max(axis.getLabelCount() - 1, 1);
        double step = 1;
        if (raw > 0 && !Double.isInfinite(raw)) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double n = raw / magnitude;
            step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
        }
        return (float) Math.max(step, axis.getGranularity());
    }
}
