/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.YAxis (library not served),
 * written from the app's calls: a vertical axis, on the left or the right side, labels outside the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final boolean left;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public YAxis(boolean left) {
        this.left = left;
    }

    public boolean isLeft() {
        return left;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
