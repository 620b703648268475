/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.PieChart (library not served),
 * written from the app's calls: draws the slices of the data (optionally as percentages) with hole,
 * translucent ring, centre text and values, and on a tap selects the slice under the finger and tells
 * the OnChartValueSelectedListener (or that nothing was selected).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues = false;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    /** In dp. */
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    /** Percent of the radius. */
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private final RectF oval = new RectF();
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows each slice's share of the total (in percent) instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        this.centerTextSize = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        // Only stored; this stub has no drag handling, so unlike MPAndroidChart the pie never
        // rotates under the finger.
        this.rotationEnabled = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    private boolean isHighlighted(int index) {
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float shift = dp(set.getSelectionShift());
        float outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                ? dp(set.getValueTextSize()) * 2f : 0f;
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.min(content.width(), content.height()) / 2f - shift - outside;
        if (radius <= 0) {
            return;
        }
        float total = total(set);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total > 0 ? 360f * Math.abs(e.getValue()) / total * phaseY : 0f;
            float offset = isHighlighted(i) ? shift : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * offset, dy = (float) Math.sin(mid) * offset;
            oval.set(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy);
            paint.setColor(set.getColor(i));
            if (sweep > gap) {
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor((transparentCircleColor & 0x00FFFFFF) | (transparentCircleAlpha << 24));
            canvas.drawCircle(centerX, centerY, radius * Math.min(100f, holeRadius + 5f) / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (set.isDrawValuesEnabled()) {
            drawValues(canvas, set, total);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            // Drawn as one line of plain text, so line breaks and styling spans in the
            // CharSequence are lost, whereas MPAndroidChart lays them out and renders them.
            canvas.drawText(centerText.toString(), centerX, centerY + paint.getTextSize() / 3f, paint);
        }
    }

    /**
     * Only values are drawn. The entry labels that MPAndroidChart draws on slices by default never
     * appear in this stub; they show only in the legend.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float total) {
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float angle = rotationAngle;
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total > 0 ? 360f * Math.abs(e.getValue()) / total * phaseY : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            float value = usePercentValues && total > 0 ? e.getValue() / total * 100f : e.getValue();
            String text = formatValue(set, value, e, 0);
            paint.setColor(set.getValueTextColor());
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x2 = centerX + cos * r2, y2 = centerY + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                canvas.drawLine(centerX + cos * r1, centerY + sin * r1, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x3, y2 + paint.getTextSize() / 3f, paint);
            } else {
                float r = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, centerX + cos * r, centerY + sin * r, paint);
            }
            angle += sweep;
        }
    }

    /** Index of the slice under the point, or -1 (outside the ring, in the hole, or no data). */
    private int sliceAt(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0 || radius <= 0) {
            return -1;
        }
        float dx = x - centerX, dy = y - centerY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = total(set);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += total > 0 ? 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total : 0f;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (isHighlightPerTapEnabled()) {
                int index = sliceAt(event.getX(), event.getY());
                if (index < 0 || isHighlighted(index)) {
                    highlightValues(null);
                    if (selectionListener != null) {
                        selectionListener.onNothingSelected();
                    }
                } else {
                    PieEntry e = mData.getDataSetByIndex(0).getEntryForIndex(index);
                    Highlight h = new Highlight(index, e.getValue(), 0);
                    highlightValues(new Highlight[]{h});
                    if (selectionListener != null) {
                        selectionListener.onValueSelected(e, h);
                    }
                }
            }
            performClick();
        }
        return true;
    }
}
