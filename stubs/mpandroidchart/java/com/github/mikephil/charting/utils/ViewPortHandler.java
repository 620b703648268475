/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.utils.ViewPortHandler (library not
 * served), written from the app's calls: the area of the chart view the data is drawn in.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
