/*
 * Shows a running team's per-person distance for the current week or month, together with a bar
 * chart of the mileage values returned for the team. onCreate reads team_id from the launching
 * Intent and starts the weekly query. The popup opened from capita_running switches between week()
 * and month(). Each query runs a UsersThread_01201B on a new thread and replies through handler.
 * Handler cases 0 and 1 fill card_rate and then request chart data, and cases 2 and 3 rebuild
 * barChart from that data.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Weekly;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 点击人均跑量弹出选择本周或本月人均跑量
 */
public class Week_capita_running_01201B extends Activity implements View.OnClickListener {

    /**
     * capita_running opens the choice popup and return_linear closes the screen;
     * week_capita_running and month_capita_running are bound again from a freshly inflated layout
     * each time the popup is built.
     */
    private LinearLayout capita_running, month_capita_running, return_linear, week_capita_running;
    /**
     * date shows the week range or the month name, card_rate shows the per-person figure with a
     * "KM" suffix, and capita shows the label for whichever period is selected.
     */
    private TextView date, card_rate, capita;
    /**
     * Replaced on every showPopupspWindow call; the option listeners read this field at click
     * time, so they dismiss the popup that is currently showing.
     */
    private PopupWindow mPopWindow;
    /**
     * Starts empty and is replaced by the reply in handler case 1; only its first element is ever
     * read.
     */
    ArrayList<my_challenge_01201B> list = new ArrayList<my_challenge_01201B>();
    /**
     * Overwritten in onCreate and passed as the only parameter of every request this screen
     * starts.
     */
    private String team_id = "";
    /**
     * Created during construction on the main thread with no Looper argument, so it binds to the
     * main looper; replies posted from the worker threads are therefore handled on the UI thread,
     * where views may be changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Expects an ArrayList of my_challenge_01201B; an empty list shows "0.00KM", and
                // the monthly chart data is requested only after the total has been shown.
                case 1:
                    //月柱状图
                    list = (ArrayList<my_challenge_01201B>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "运动团月人均跑量查询:", list);
                    if (list.size() != 0) {

                        String per_month_running = list.get(0).getPer_month_running();

                        LogDetect.send(LogDetect.DataType.specialType, "运动团月人均跑量查询:", per_month_running);

                        // The value is appended unchanged, so a per_month_running of "12.5" is
                        // shown as "12.5KM".
                        card_rate.setText(per_month_running + "KM");
                    } else {
                        card_rate.setText("0.00KM");
                    }

                    yue_zhuzhuangtu();
                    break;
                // Expects a String; an empty string is only logged and card_rate keeps its earlier
                // text, for example the monthly figure after switching back to the week, but the
                // weekly chart is requested in both branches.
                case 0:
                    //周柱状图
                    String msg2 = (String) msg.obj;
                    if ("".equals(msg2)) {
                        LogDetect.send(LogDetect.DataType.specialType, "success:", "服务器异常");
                    } else {
                        card_rate.setText(msg2 + "KM");
                    }
                    zhou_zhuzhuangtu();
                    break;

                // Each getRunteamMileage string is parsed with Float.parseFloat, which throws
                // NumberFormatException on non-numeric text and NullPointerException on null,
                // before the chart is touched; list order becomes bar order, and initBarChart
                // leaves this chart unresponsive to touch.
                case 2:
                    list_weekly = (ArrayList<Bean_Weekly>) msg.obj;
                    List<Float> barCharts = new ArrayList<Float>();
                    for (int i = 0; i < list_weekly.size(); i++) {
                        barCharts.add(Float.parseFloat(list_weekly.get(i).getRunteamMileage()));
                    }
                    initBarChart(barChart);

                    showBarChart(barCharts, "", Color.parseColor("#FB6800"));
                    break;

                // Same parsing as case 2, but initBarChart2 keeps dragging and scaling enabled,
                // and showBarChart2 draws smaller value labels (8 instead of 15).
                case 3:
                    list_weekly = (ArrayList<Bean_Weekly>) msg.obj;
                    List<Float> barCharts2 = new ArrayList<Float>();
                    for (int i = 0; i < list_weekly.size(); i++) {
                        barCharts2.add(Float.parseFloat(list_weekly.get(i).getRunteamMileage()));
                    }
                    initBarChart2(barChart);

                    showBarChart2(barCharts2, "", Color.parseColor("#FB6800"));
                    break;

            }

        }
    };
    /**
     * Builds "Monday-Sunday" of the current week as "M月d日-M月d日". Adding 6 to DAY_OF_MONTH relies
     * on the lenient default Calendar to roll over the month end, e.g. Monday January 29 becomes
     * day 35, which resolves to February 4, giving "1月29日-2月4日".
     */
    private String getDate() {
        SimpleDateFormat simdf = new SimpleDateFormat("M月d日");
        Calendar cal = Calendar.getInstance();
        // Weeks are counted from Monday whatever the locale, so a Sunday stays in the current
        // week.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // 设置为周一
        String tuesday = simdf.format(cal.getTime());

        // Reading DAY_OF_MONTH here makes Calendar resolve the pending DAY_OF_WEEK change first,
        // so the 6 days are added to the Monday.
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6); // 设置为周日
        String sunday = simdf.format(cal.getTime());

        String week = tuesday + "-" + sunday;
        return week;
    }

    private String getMonth() {
        // Calendar.MONTH counts from zero, so March reads as 2 and becomes "3月份".
        int month = (Calendar.getInstance().get(Calendar.MONTH) + 1);
        String str = month + "月份";
        return str;
    }

    /**
     * The labels change at once, before any reply arrives. Each call starts a new thread and
     * nothing cancels earlier ones, so after quick switching several replies can be in flight, and
     * whichever arrives last sets card_rate and the chart.
     */
    private void week() {
        //周柱状图
        date.setText(getDate());
        capita.setText("本周人均跑量");
        UsersThread_01201B usersThread_01201 = new UsersThread_01201B("weekly_running", new String[]{team_id}, handler);
        Thread th = new Thread(usersThread_01201.runnable);
        th.start();
    }

    /**
     * Same flow as week() but with the monthly request, whose reply is a list and is handled in
     * handler case 1.
     */
    private void month() {
        //月柱状图
        date.setText(getMonth());
        capita.setText("本月人均跑量");
        UsersThread_01201B usersThread_01201 = new UsersThread_01201B("month_capita_running_search", new String[]{team_id}, handler);
        Thread th = new Thread(usersThread_01201.runnable);
        th.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogDetect.send(LogDetect.DataType.specialType,"Week_capita_running_01201B:","布局开始");
        setContentView(R.layout.week_capita_running_01201);
        LogDetect.send(LogDetect.DataType.specialType,"Week_capita_running_01201B:","开始=====");

        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        capita_running = (LinearLayout) findViewById(R.id.capita_running);
        capita_running.setOnClickListener(this);
        date = findViewById(R.id.date);
        card_rate = findViewById(R.id.card_rate);
        capita = findViewById(R.id.capita);
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // request parameter.
        team_id = getIntent().getStringExtra("team_id");
        //先把周的数据拿出来
        week();


        // Assigned after week() has already started its request; this works because the reply is
        // handled on the main thread, which cannot process it until onCreate returns.
        barChart = (BarChart) findViewById(R.id.bar_chart);

        LogDetect.send(LogDetect.DataType.specialType,"Week_capita_running_01201B:","布局结束");

    }

    /**
     * Called only from handler case 0, so the weekly chart request always follows the weekly total
     * reply.
     */
    private void zhou_zhuzhuangtu() {
        UsersThread_01201B usersThread_01201 = new UsersThread_01201B("zhou_zhuzhuangtu", new String[]{team_id}, handler);
        Thread th = new Thread(usersThread_01201.runnable);
        th.start();
    }

    /**
     * Called only from handler case 1, mirroring zhou_zhuzhuangtu for the month.
     */
    private void yue_zhuzhuangtu() {
        UsersThread_01201B usersThread_01201 = new UsersThread_01201B("yue_zhuzhuangtu", new String[]{team_id}, handler);
        Thread th = new Thread(usersThread_01201.runnable);
        th.start();
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in onCreate reach this method; the popup options use their
        // own anonymous listeners.
        switch (v.getId()) {
            case R.id.capita_running:
                showPopupspWindow(capita_running);
                break;
            case R.id.return_linear:
                finish();
                break;
        }
    }

    /**
     * Inflates a new popup on every call. parent only supplies the window token, because the popup
     * is centred in the window regardless of where parent sits.
     */
    public void showPopupspWindow(View parent) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow—01201B：", "弹出框布局开始");
        //加载布局
        View  layout = inflater.inflate(R.layout.capita_running_01201, null);

        week_capita_running = (LinearLayout) layout.findViewById(R.id.week_capita_running);
        month_capita_running = (LinearLayout) layout.findViewById(R.id.month_capita_running);

        week_capita_running.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismissing first fires the dismiss listener, which restores the window alpha
                // before the new query starts.
                mPopWindow.dismiss();
                week();
            }
        });

        month_capita_running.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopWindow.dismiss();
                month();
            }
        });

        //获取popupWindow焦点
        mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setFocusable(true);

        // Dims the whole activity while the popup is open; changes to the returned params take
        // effect only once they are passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(null,""));

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int i1 = (manager.getDefaultDisplay().getWidth()) / 2 - ((mPopWindow.getWidth() / 2));

        // Gravity.CENTER with zero offsets centres the popup in the window.
        mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
//再将透明度设置回来
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from showPopupspWindow by restoring alpha to 1 and clearing
                // FLAG_DIM_BEHIND, then applies the params again so the change takes effect.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

//PopupWindow触摸点击事件
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Receives touches on the popup that no clickable option has taken, such as its
                // empty area, and closes the popup; returning false leaves the event unconsumed.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }

                return false;
            }
        });


    }


    //声明控件
    private BarChart barChart;

    /**
     * These axis and legend fields are fetched again from barChart on every init call, so they
     * always refer to the chart's current components.
     */
    private YAxis leftAxis;    //左侧Y轴

    private YAxis rightAxis;   //右侧Y轴

    private XAxis xAxis;       //X轴

    private Legend legend;     //图例

    /**
     * Replaced by handler cases 2 and 3; the position of each element becomes the x index of its
     * bar.
     */
    private ArrayList<Bean_Weekly>  list_weekly;


    /**
     * Same look as initBarChart but with dragging, axis scaling and touch enabled; double-tap zoom
     * stays off in both.
     */
    private void initBarChart2(BarChart barChart) {

        barChart.setBackgroundColor(Color.parseColor("#2A292F"));//设置背景颜色
        barChart.setGridBackgroundColor(Color.parseColor("#2A292F"));//设置网格背景颜色
        barChart.setDrawBorders(true);  //是否在柱状图上添加边框

        //自定义描述
        Description description = new Description();
        description.setEnabled(false);//去除右下角标签
        barChart.setDescription(description);

        barChart.setDrawGridBackground(true);

        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        // This later call overrides the setDrawBorders(true) above, so no border is drawn.
        barChart.setDrawBorders(false);

        //设置动画效果
        barChart.animateY(1000, Easing.EasingOption.Linear);
        // The X and Y animations run over the same 1000 ms, so the bars grow in both directions
        // together.
        barChart.animateX(1000, Easing.EasingOption.Linear);
        //================基本设置结束=====================

        barChart.setDoubleTapToZoomEnabled(false);//双击不放大
        barChart.setDragEnabled(true);//可拖动
        barChart.setScaleXEnabled(true);//可X轴缩放
        barChart.setScaleYEnabled(true); //可Y轴缩放
        barChart.setScaleEnabled(true);

        barChart.setTouchEnabled(true);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X轴的位置
        xAxis.setGranularity(0f);
        xAxis.setAvoidFirstLastClipping(true);

        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        // Pins the left axis to zero, so values such as 8 and 9 are drawn as full bars from zero
        // and not from near 8.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);

        legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);

//设置刻度横线
        xAxis.setDrawGridLines(true);

        xAxis.setGridColor(Color.parseColor("#353037"));//设置刻度线主体颜色

        xAxis.setGridLineWidth(0.5f);//刻度线宽




        //y轴刻度线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#353037"));//设置刻度线主体颜色


        leftAxis.setGridLineWidth(0.5f);//刻度线宽

//加上坐标轴
        xAxis.setDrawAxisLine(true);
        leftAxis.setDrawAxisLine(true);

        //这些东西都是对图例操作
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels show the bar index plus one, so x 0 reads "1" and x 6 reads "7"; the int
                // cast truncates, so 2.5 becomes "3".
                return "" + ((int) value + 1);
            }

        });


//自定义左侧坐标轴标签
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Prints the raw float, so 5 shows as "5.0" and 2.5 as "2.5".
                return "" + value;
            }
        });
        xAxis.setTextColor(Color.parseColor("#8E99AE"));
        rightAxis.setTextColor(Color.parseColor("#8E99AE"));
    }

    /**
     * Static version used by handler case 2: with touch disabled the chart cannot be dragged,
     * zoomed or highlighted.
     */
    private void initBarChart(BarChart barChart) {
        barChart.setBackgroundColor(Color.parseColor("#2A292F"));//设置背景颜色
        barChart.setGridBackgroundColor(Color.parseColor("#2A292F"));//设置网格背景颜色
        barChart.setDrawBorders(true);  //是否在柱状图上添加边框

        //自定义描述
        Description description = new Description();
        description.setEnabled(false);//去除右下角标签
        barChart.setDescription(description);

        barChart.setDrawGridBackground(true);

        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(false);

        //设置动画效果
        barChart.animateY(1000, Easing.EasingOption.Linear);
        barChart.animateX(1000, Easing.EasingOption.Linear);
        //================基本设置结束=====================

        barChart.setDoubleTapToZoomEnabled(false);//双击不放大
        barChart.setDragEnabled(false);//不可拖动
        barChart.setScaleXEnabled(false);//不可X轴缩放
        barChart.setScaleYEnabled(false); //不可Y轴缩放
        barChart.setScaleEnabled(false);

        barChart.setTouchEnabled(false);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //设置X轴的位置
        xAxis.setGranularity(0f);
        xAxis.setAvoidFirstLastClipping(true);

        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);

        legend = barChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);

//设置刻度横线
        xAxis.setDrawGridLines(true);

        xAxis.setGridColor(Color.parseColor("#353037"));//设置刻度线主体颜色

        xAxis.setGridLineWidth(0.5f);//刻度线宽


        //y轴刻度线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);//刻度线宽

        leftAxis.setGridColor(Color.parseColor("#353037"));//设置刻度线主体颜色


//加上坐标轴
        xAxis.setDrawAxisLine(true);
        leftAxis.setDrawAxisLine(true);

        //这些东西都是对图例操作
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + ((int) value + 1);
            }

        });


//自定义左侧坐标轴标签
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "" + value;
            }
        });

        xAxis.setTextColor(Color.parseColor("#8E99AE"));
        leftAxis.setTextColor(Color.parseColor("#8E99AE"));
    }


    /**
     * Styles the data set that showBarChart builds, with 15f value labels; yValues is not read
     * here.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color, List<Float> yValues) {
        barDataSet.setColor(color);

        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(2);
        barDataSet.setDrawValues(true);//是否显示数值
        //设置自定义显示数据格式
        barDataSet.setValueFormatter(new IValueFormatter() {

            // One DecimalFormat per data set, reused for every bar label.
            DecimalFormat df = new DecimalFormat("0.00");

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                //接近0的值显示为0
                if (value <= 0.004) {
                    // Zero, negative values and anything up to 0.004 print as "0"; larger values
                    // use two decimals, e.g. 12.5 gives "12.50" and 3.14159 gives "3.14".
                    return "0";
                }
                return df.format(value);
            }
        });

        //设置表示值的文本的颜色。
        barDataSet.setValueTextColor(Color.parseColor("#ffffff"));

        //设置数据标签文本大小(即顶部数值文字大小)
        barDataSet.setValueTextSize(15f);
    }

    /**
     * Each value becomes a BarEntry at x equal to its index, e.g. [3.2, 0, 5.1] yields bars at 0,
     * 1 and 2, labelled 1, 2 and 3; an empty list yields an empty data set, and setData replaces
     * any earlier data.
     */
    public void showBarChart(List<Float> dateValueList, String name, int color) {


        ArrayList<BarEntry> entries = new ArrayList<>();
        //循环遍历数据
        for (int i = 0; i < dateValueList.size(); i++) {

            BarEntry barEntry = new BarEntry(i, dateValueList.get(i));
            entries.add(barEntry);
        }

        //创建数据集
        BarDataSet barDataSet = new BarDataSet(entries, "");

        initBarDataSet(barDataSet, color, dateValueList);

        BarData data = new BarData(barDataSet);

        //给柱状图加入数据
        barChart.setData(data);//将数据插入图表
    }

    /**
     * Builds the same entries as showBarChart but styles them inline with the same near-zero
     * formatting rule and 8f labels, so both charts print values alike.
     */
    public void showBarChart2(List<Float> dateValueList, String name, int color) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        //循环遍历数据
        for (int i = 0; i < dateValueList.size(); i++) {

            BarEntry barEntry = new BarEntry(i, dateValueList.get(i));
            entries.add(barEntry);
        }
        //创建数据集
        BarDataSet barDataSet = new BarDataSet(entries, "");

        //设置颜色
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(2);
        barDataSet.setDrawValues(true);//是否显示数值
        //设置自定义显示数据格式
        barDataSet.setValueFormatter(new IValueFormatter() {

            DecimalFormat df = new DecimalFormat("0.00");

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                //接近0的值显示为0
                if (value <= 0.004) {
                    return "0";
                }
                return df.format(value);
            }
        });
        //设置表示值的文本的颜色。
        barDataSet.setValueTextColor(Color.parseColor("#ffffff"));

        //设置数据标签文本大小(即顶部数值文字大小)
        barDataSet.setValueTextSize(8f);


        // Wraps the single data set; the chart shows only this one series.
        BarData data = new BarData(barDataSet);

        //给柱状图加入数据
        barChart.setData(data);//将数据插入图表
    }


}
