/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart (library not served),
 * written from the app's calls: a plain View that keeps its data, legend, description, offsets and touch
 * settings, draws them on a Canvas (the subclasses draw bars, lines or slices) and runs the build-up
 * animations.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    /** Extra room around the drawing, in dp. */
    private float extraLeft, extraTop, extraRight, extraBottom;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    /** Animation progress, 0..1: how much of the x range / of each value is drawn. */
    protected float phaseX = 1f, phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultValueFormat = new DecimalFormat("0.0");

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Call after the entries of the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /**
     * The description is kept but never drawn in this stub, while MPAndroidChart draws an enabled
     * description's text in a corner of the chart.
     */
    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Only stored; nothing in this stub reads the friction. This base class has no touch handling,
     * so a chart without its own onTouchEvent ignores taps, unlike MPAndroidChart, which
     * highlights the tapped value.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Marks the given values as selected; null or an empty array clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, Easing.EasingOption easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    phaseX = phase;
                } else {
                    phaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The text of a drawn value: the data set's formatter, else one decimal. */
    protected String formatValue(IDataSet<?> set, float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
                : defaultValueFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && noDataText.length() > 0) {
                paint.setColor(Color.GRAY);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        drawLegend(canvas, content);
        drawData(canvas, content);
    }

    /** Draws axes and data into the given area (which the subclass may shrink for its labels). */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The legend items: by default one per data set that has a label. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<?> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<String>();
        List<Integer> colors = new ArrayList<Integer>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = paint.getFontSpacing();
        float form = legend.getForm() == Legend.LegendForm.NONE ? 0f : dp(8);
        float gap = dp(4);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0f;
        for (String label : labels) {
            float itemWidth = form + gap + paint.measureText(label) + dp(8);
            width = vertical ? Math.max(width, itemWidth) : width + itemWidth;
        }
        float height = vertical ? lineHeight * labels.size() : lineHeight;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? content.left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? content.right - width
                : content.centerX() - width / 2f;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top : content.bottom - height;
        if (!legend.isDrawInsideEnabled()) {
            if (top) {
                content.top += height;
            } else {
                content.bottom -= height;
            }
        }
        for (int i = 0; i < labels.size(); i++) {
            float itemX = x;
            float itemY = vertical ? y + i * lineHeight : y;
            if (form > 0) {
                paint.setColor(colors.get(i));
                paint.setStrokeWidth(dp(2));
                canvas.drawLine(itemX, itemY + lineHeight / 2f, itemX + form, itemY + lineHeight / 2f, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), itemX + form + gap, itemY + lineHeight - paint.descent(), paint);
            if (!vertical) {
                x += form + gap + paint.measureText(labels.get(i)) + dp(8);
            }
        }
    }
}
