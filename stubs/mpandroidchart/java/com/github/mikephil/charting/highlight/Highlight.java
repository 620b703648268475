/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.highlight.Highlight (library not served),
 * written from the app's calls: which value of which data set is selected.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    /** For a pie chart: the index of the slice. */
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
