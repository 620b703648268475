/*
 * Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.Description (library not
 * served), written from the app's calls: the chart's description label, which the app only switches off.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
