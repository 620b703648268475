/*
 * Static helpers for the app's line charts. `initLineChart` sets up the axes and styling once.
 * `setChartData` either replaces the values of the chart's first data set or builds a styled data
 * set if none exists. The step-rate and altitude wrappers fix colour, width, mode and fill and
 * skip empty input. `xValuesProcess` builds seven axis labels ending at the current time for a
 * day, week or month span.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.net.feimiaoquan.feimiaoquan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChartUtils {

    /**
     * Span selectors compared by `xValuesProcess`: 0 is day, 1 is week and 2 is month. They are
     * mutable public statics, so reassigning them changes which span is chosen.
     */
    public static int dayValue = 0;
    public static int weekValue = 1;
    public static int monthValue = 2;

    /*初始化chart视图*/
    public static LineChart initLineChart(LineChart lineChart) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.setExtraLeftOffset(0f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(0xff727271);
        xAxis.setTextSize(14);
        xAxis.setGridColor(0x727271);
        xAxis.setYOffset(0f);

        YAxis yAxis = lineChart.getAxisLeft();
        // Fixes the left axis minimum at zero, so negative values fall below the visible range.
        // The right axis is disabled, so all labels are on the left.
        yAxis.setAxisMinimum(0);
        yAxis.setDrawAxisLine(false);//设置Y轴是否有边界线
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(0xff727271);
        yAxis.setGridLineWidth(1f);
        yAxis.setTextColor(0xff727271);
        yAxis.setTextSize(14);
        yAxis.setYOffset(0f);
        lineChart.invalidate();
        return lineChart;
    }

    /*设置chart视图数据*/
    public static void setChartData(LineChart lineChart, List<Entry> list, int color, int lineWidth, LineDataSet.Mode isSolide, int isFillColor) {
        // When a data set already exists, only its values are replaced. The colour, width, mode
        // and fill arguments are ignored in this branch, so the styling from the first call stays.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(list);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            LineDataSet lineDataSet = new LineDataSet(list, "");
            lineDataSet.setColor(color);
            lineDataSet.setLineWidth(lineWidth);
            lineDataSet.setMode(isSolide);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            // `isFillColor` is a drawable resource id and not a flag: any positive id turns on
            // fill and uses that drawable, while 0 leaves the line unfilled.
            lineDataSet.setDrawFilled(isFillColor > 0);
            if (isFillColor > 0) {
                lineDataSet.setFillDrawable(lineChart.getContext().getResources().getDrawable(isFillColor));
            }

            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }
    }

    /*通知数据集 改变(步频)*/
    public static void notifyDataSetChanged_stepRate(LineChart lineChart, List<Entry> list1) {
        lineChart.invalidate();
        // The invalidate comes before the empty check, so a null or empty list only redraws the
        // chart and keeps the previous data.
        if (list1 == null || list1.size() == 0) return;
        ChartUtils.setChartData(lineChart, list1, 0xff02BCF9, 2, LineDataSet.Mode.HORIZONTAL_BEZIER, 0);
    }

    /*通知数据集 改变(海拔)*/
    public static void notifyDataSetChanged_altitude(LineChart lineChart, List<Entry> list2) {
        lineChart.invalidate();

        if (list2 == null || list2.size() == 0) return;
        // Same path as step rate, but it passes the altitude drawable so the area under the line
        // is filled.
        ChartUtils.setChartData(lineChart, list2, 0xff148C98, 2, LineDataSet.Mode.HORIZONTAL_BEZIER, R.drawable.shap_altitude_chart_line_01205);
    }

    /**
     * Fills the array from index 6 down to 0, so the last label is now and each earlier one steps
     * back in time. An unknown type returns an empty array.
     */
    private static String[] xValuesProcess(int type) {
        String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String[] strings = new String[0];
        if (type == dayValue) {
            strings = new String[7];
            long time = System.currentTimeMillis();
            TimeUtils timeUtils = new TimeUtils();
            for (int i = 6; i >= 0; i--) {
                strings[i] = timeUtils.dateToString(time, timeUtils.dateFormat_day);
                // Day labels step back 3 hours. For example, at 15:00 the labels are 21:00, 00:00,
                // 03:00, 06:00, 09:00, 12:00 and 15:00, with the first one on the previous day.
                time -= (3 * 60 * 60 * 1000);

            }

        } else if (type == weekValue) {
            strings = new String[7];
            Calendar calendar = Calendar.getInstance();
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            for (int i = 6; i >= 0; i--) {
                // `DAY_OF_WEEK` runs from 1 (Sunday) to 7, so `week - 1` indexes the array. On a
                // Wednesday (4), index 6 is Wednesday and index 0 is the previous Thursday,
                // because Sunday wraps back to Saturday.
                strings[i] = weeks[week - 1];
                week = week == Calendar.SUNDAY ? Calendar.SATURDAY : week - 1;
            }
        } else if (type == monthValue) {
            strings = new String[7];
            long time = System.currentTimeMillis();
            TimeUtils timeUtils = new TimeUtils();
            for (int i = 6; i >= 0; i--) {
                strings[i] = timeUtils.dateToString(time, timeUtils.dateFormat_month);
                // Month labels step back 4 days, so the seven labels cover 24 days. The product of
                // 345 600 000 ms still fits in an `int`.
                time -= (4 * 24 * 60 * 60 * 1000);

            }
        }

        return strings;
    }

    private static class TimeUtils {
        public String dateFormat_day = "HH:mm";
        public String dateFormat_month = "MM-dd";


        public String dateToString(long time) {
            String format = "yyyy.MM.dd HH:mm";
            return dateToString(time, format);
        }

        /**
         * Creates a new `SimpleDateFormat` on each call and formats in the default time zone and
         * locale.
         */
        public String dateToString(long time, String format) {
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.format(date);
        }
    }

}
