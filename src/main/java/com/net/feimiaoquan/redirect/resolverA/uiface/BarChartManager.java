package com.net.feimiaoquan.redirect.resolverA.uiface;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 条形图：每个数据一根柱子，按下标取颜色，柱顶显示数值
 */
public class BarChartManager {
    private BarChart mBarChart;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        initBarChart();
    }

    private void initBarChart() {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setNoDataText("暂无数据");
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawBorders(false);
        mBarChart.setTouchEnabled(false);
        mBarChart.setScaleEnabled(false);

        Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(false);
        mBarChart.getAxisRight().setEnabled(false);
    }

    /**
     * @param entries 柱子数据
     * @param label   数据集名称
     * @param colors  各柱颜色，与 entries 一一对应
     */
    public void showBarChart(List<BarEntry> entries, String label, List<Integer> colors) {
        BarDataSet barDataSet = new BarDataSet(entries, label);
        barDataSet.setColors(colors);
        barDataSet.setValueTextSize(10f);
        barDataSet.setDrawValues(true);
        BarData data = new BarData(barDataSet);
        data.setBarWidth(0.5f);
        mBarChart.setData(data);
        mBarChart.animateY(1000, Easing.EasingOption.Linear);
        mBarChart.invalidate();
    }
}
