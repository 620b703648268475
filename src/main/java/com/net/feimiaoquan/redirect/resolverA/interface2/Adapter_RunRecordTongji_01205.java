/*
 * Pages of bar charts for a ViewPager, one page per String[] of request parameters, where entries
 * 1 to 3 of each array form the cache key. updateView shows a loading view, then either draws a
 * cached Bean_FrameChartData_01205 at once or starts a ViewBindThread that posts the parameters,
 * parses the JSON reply, stores the result in chartDatas and sends message 205001 to handler.
 * onHandleMessage accepts only the reply from the thread still bound to the view holder and passes
 * it to onDataCome. onDataCome draws the chart and sends message 205002 to the optional
 * eventHandler. setLoading and setData switch between a single placeholder page and real data.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_FrameChartData_01205;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Adapter_RunRecordTongji_01205 extends ArrayPageAdapter<String[]> {

    /**
     * Optional outside listener, set only by the one-argument constructor and sent message 205002
     * each time a page finishes drawing.
     */
    private Handler eventHandler;
    private OkHttp mOkHttpClient = new OkHttp();
    /**
     * Receives the worker threads' 205001 replies, so chart drawing runs on this handler's thread
     * rather than on the network thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };
    /**
     * True while the only item is the null placeholder from setLoading; updateView then stops
     * before it reads any params.
     */
    private boolean isLoading = false;
    /**
     * Chart results keyed by params[1]_params[2]_params[3]. Worker threads write the map and page
     * code reads it, so every access locks on the map itself.
     */
    private HashMap<String, Bean_FrameChartData_01205> chartDatas = new HashMap<>();
    DecimalFormat df = new DecimalFormat("0.00");

    public Adapter_RunRecordTongji_01205() {
        super();
    }

    public Adapter_RunRecordTongji_01205(Handler handler) {
        super();
        this.eventHandler = handler;
    }

    /**
     * Fixed chart setup, redone before every draw: touch, zoom and scaling are off, the legend has
     * no form, the right axis is hidden and both Y axes start at 0.
     */
    private void initLineChart(BarChart mBarChart) {
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawBarShadow(false);

        mBarChart.setBorderColor(Color.parseColor("#ff0000"));
        mBarChart.setTouchEnabled(false);
        mBarChart.setDragEnabled(true);
        mBarChart.setScaleEnabled(false);
        mBarChart.setScaleXEnabled(false); // 设置X轴是否可缩放
        mBarChart.setScaleYEnabled(false);// 设置Y轴是否可缩放
        mBarChart.setPinchZoom(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setDragDecelerationEnabled(true);

        mBarChart.setDrawBorders(false);
        mBarChart.getDescription().setEnabled(false);

        Legend legend = mBarChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextSize(11f);
        //显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);

        YAxis leftAxis = mBarChart.getAxisLeft();
        YAxis rightAxis = mBarChart.getAxisRight();
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);// 不绘制X轴网格

        leftAxis.setDrawGridLines(false); // 不绘制Y轴网格

        rightAxis.setAxisMinimum(0);
        leftAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int iValue = (int) value;
                if (Adapter_RunRecordTongji_01205.this.getCount() > 0) {
                    // When the first page's params[1] is "2", only 1 and multiples of 5 get a
                    // label, so 1, 5, 10 and 15 show and 2 to 4 stay blank.
                    if (Adapter_RunRecordTongji_01205.this.getData(0)[1].equals("2")) {
                        return iValue == 1 || iValue % 5 == 0 ? "" + iValue : "";
                    } else {
                        return "" + iValue;
                    }
                } else
                    return "" + iValue;
            }
        });
    }

    /**
     * Shortens the values on bar tops and the Y axis, using two decimals: 15000 gives "1.50w", 750
     * gives "0.75k", 42 gives "42" and 3.5 gives "3.50".
     */
    private String getFormat(float v){
        if (v >= 6000){
            return df.format(v*0.0001)+"w";
        }else if (v >= 600){
            return df.format(v*0.001)+"k";
        }else
            if (v%1==0){
                return  ""+((int)v);
            }else
                return df.format(v);
    }


    private void updateLineChart(BarChart mBarChart, List<BarEntry> datas) {


        // A lone bar gets a zero bar in front of it at the previous x, so the chart has two x
        // positions. This changes the caller's list: one entry at x = 7 becomes (6, 0), (7,
        // value).
        if (datas != null && datas.size() == 1) {
            datas.add(0, new BarEntry(datas.get(0).getX() - 1, 0));
        }

        BarDataSet barDataSet = new BarDataSet(datas, "");
        barDataSet.setValueTextColor(0xfffefffe);
        barDataSet.setValueTextSize(10f);
        barDataSet.setDrawValues(true);
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return getFormat(value);
            }
        });
        //设置一个数据集的线条宽度
        barDataSet.setFormLineWidth(1f);
        //设置图注的大小
        barDataSet.setFormSize(15.f);
        //设置数据集颜色样式
        barDataSet.setColor(0xFFF2DCA3);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet); // add the datasets
        BarData data = new BarData(dataSets);
        // Three bars or fewer are drawn narrower; a null list takes the wider setting.
        if (datas != null && datas.size() <= 3) {
            data.setBarWidth(0.5f);
        } else {
            data.setBarWidth(0.85f);
        }


        YAxis leftAxis = mBarChart.getAxisLeft();
        YAxis rightAxis = mBarChart.getAxisRight();


        XAxis xAxis = mBarChart.getXAxis();
        //设置是否绘制标签
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(0xfffefffe);
        xAxis.setAxisLineColor(0xfffefffe);
        xAxis.setTextSize(14f);
        leftAxis.setAxisLineColor(0xfffefffe);
        leftAxis.setTextColor(0xfffefffe);
        leftAxis.setTextSize(14f);

        // One X label per entry, so 12 bars ask for 12 labels.
        xAxis.setLabelCount(datas != null ? datas.size() : 0);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return getFormat(value);

            }
        });

        mBarChart.setData(data);
    }


    /**
     * Binds one page. It reuses the ViewHolder kept in the view's tag and detaches any thread
     * still loading for this view, so onHandleMessage drops that thread's late reply instead of
     * drawing the wrong page.
     */
    @Override
    protected void updateView(View view, String[] params) {


        ViewHolder viewHolder;
        if (view.getTag() != null && view.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        if (viewHolder.workingThread != null) {
            viewHolder.workingThread.bindView = null;
            viewHolder.workingThread = null;
        }

        // The loading state is shown first and stays until onDataCome succeeds; after a failure
        // the loading view remains.
        viewHolder.loadingView.setVisibility(View.VISIBLE);
        viewHolder.barChart.setVisibility(View.GONE);
        // The placeholder item is null, so returning here avoids building a key from it.
        if (isLoading) {
            return;
        }

        String key = params[1] + "_" + params[2] + "_" + params[3];
        Bean_FrameChartData_01205 chartData = null;
        synchronized (chartDatas) {
            if (chartDatas.containsKey(key)) {
                chartData = chartDatas.get(key);
            }
        }
        // A cached bean with chart data is drawn at once. getItemPosition matches params by
        // identity, so this page is found only while this exact array is still in the list.
        if (chartData != null && chartData.getChartData() != null) {
            onDataCome(chartData, viewHolder, getItemPosition(params));
        } else {
            String url = "ar01216?mode=A-user-search&mode1=statisticsDetails";
            // Each fetch uses a new thread bound to this holder; request starts it.
            viewHolder.workingThread = new ViewBindThread();
            viewHolder.workingThread.bindView = viewHolder;
            viewHolder.workingThread.request(url, params);
        }


    }

    /**
     * Returns the cached bean for a page, or null when the position is out of range, the item is
     * the null placeholder, or its data has not arrived.
     */
    public Bean_FrameChartData_01205 getChartData(int position) {
        int ct = getCount();
        if (position < 0 || position >= ct) {
            return null;
        }
        String params[] = getData(position);
        if (params == null) {
            return null;
        }
        String key = params[1] + "_" + params[2] + "_" + params[3];
        synchronized (chartDatas) {
            if (!chartDatas.containsKey(key)) {
                return null;
            } else {
                return chartDatas.get(key);
            }
        }
    }

    @Override
    protected int getItemLayout(int position) {
        return R.layout.view_run_record_tongji_chart_01205;
    }

    /**
     * The page title is the position as text: 3 gives "3".
     */
    public String getTitle(int position) {
        return position + "";
    }

    /**
     * Per-view state kept in the view's tag. workingThread links the view to the single fetch
     * whose reply it will accept.
     */
    private class ViewHolder {
        LinearLayout loadingView;
        BarChart barChart;
        ViewBindThread workingThread;

        public ViewHolder(View view) {
            loadingView = (LinearLayout) view.findViewById(R.id.loading_progress);
            barChart = (BarChart) view.findViewById(R.id.bar_chart);
        }
    }

    /**
     * Message 205001 carries {ViewHolder, data or null, thread}. A result from a thread that is no
     * longer the holder's is dropped. The page position is found from the
     * params that the thread requested, and the holder's thread link is cleared before rendering.
     */
    private void onHandleMessage(Message msg) {
        if (msg.what == 205001) {
            Object[] objs = (Object[]) msg.obj;
            ViewHolder viewHolder = (ViewHolder) objs[0];
            Bean_FrameChartData_01205 data = (Bean_FrameChartData_01205) objs[1];
            if (viewHolder.workingThread == null || viewHolder.workingThread != objs[2]) {
                return;
            }
            int position = getItemPosition(viewHolder.workingThread.params);
            viewHolder.workingThread.bindView = null;
            viewHolder.workingThread = null;
            onDataCome(data, viewHolder, position);
        }
    }

    /**
     * Shows one loading page: the list holds a single null item, and updateView returns early
     * while isLoading is set.
     */
    public void setLoading() {
        clear();
        add(null);
        isLoading = true;
    }

    /**
     * Replaces all pages. Arrays from earlier calls no longer match in getItemPosition, so late
     * replies for them may carry POSITION_NONE as their position.
     */
    public void setData(List<String[]> data) {
        clear();
        addAll(data);
        isLoading = false;
    }

    /**
     * Null data means the fetch failed: a toast is shown and the loading view stays. Otherwise the
     * chart is set up again and filled before the listener is told.
     */
    private void onDataCome(Bean_FrameChartData_01205 chartData, ViewHolder viewHolder, int position) {
        if (chartData != null) {
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.barChart.setVisibility(View.VISIBLE);
            initLineChart(viewHolder.barChart);
            updateLineChart(viewHolder.barChart, chartData.getChartData());
            // Message 205002 carries {chartData, position}.
            if (eventHandler != null) {
                eventHandler.sendMessage(eventHandler.obtainMessage(205002, new Object[]{chartData, position}));
            }
        } else {
            Toast.makeText(viewHolder.barChart.getContext(), "数据加载失败！请检查网络后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like getChartData but without checks: position must be a valid index of a non-null item. The
     * result is null if nothing is cached for it.
     */
    public Bean_FrameChartData_01205 getDetials(int position) {
        String[] params = getData(position);
        String key = params[1] + "_" + params[2] + "_" + params[3];
        synchronized (chartDatas) {
            return chartDatas.get(key);
        }
    }

    /**
     * One-shot fetch. It posts url and params, parses the reply into a Bean_FrameChartData_01205
     * and caches it. If it is still bound to a view, it replies through handler.
     */
    private class ViewBindThread extends Thread {
        private String url;
        private String params[];
        public ViewHolder bindView;

        ViewBindThread() {
            setPriority(Thread.MIN_PRIORITY);
        }

        @Override
        public void run() {
            try {
            // Blocking POST on this worker thread. Any exception below, whether from the network
            // or from a reply without the expected fields, ends in a null-data reply.
            String data = mOkHttpClient.requestPostBySyn(url, params, 0);
            JSONObject js = JSONObject.parseObject(data);
            if (js != null) {
                Bean_FrameChartData_01205 chartData = new Bean_FrameChartData_01205();
                int offset = 0;
                List<BarEntry> datas = new ArrayList<>();
                JSONArray listArr = js.getJSONArray("list");
                // The reply's list[0].list[0] holds the summary fields copied into the bean.
                JSONObject detials = listArr.getJSONObject(0).getJSONArray("list").getJSONObject(0);
                chartData.setDuration(detials.getString("shichang"));
                chartData.setMileage(detials.getFloatValue("mileage"));
                chartData.setPeisu(detials.getString("peisu"));
                chartData.setPower(detials.getFloatValue("kaluli"));
                chartData.setSudu(detials.getFloatValue("pjsudu"));
                // list[1].list holds one object per bar, and its mileage becomes the bar height.
                JSONArray details = listArr.getJSONObject(1).getJSONArray("list");
                for (int i = 0; i < details.size(); i++) {
                    JSONObject data1 = details.getJSONObject(i);
                    // The first element fixes the x of bar 0, and each later bar is placed at
                    // offset + i.
                    if (i == 0) {//获取X轴第一个坐标
                        String date = null;
                        if (params[1].equals("4")) {//年度X轴坐标
                            date = data1.getString("date");
                            // The number before 年 in the first date becomes the offset, so a date
                            // beginning "12年" puts the bars at 12, 13, 14 and so on. Without 年 the
                            // offset stays 0.
                            int index = date.indexOf("年");
                            if (index >= 0) {
                                offset = Integer.valueOf(date.substring(0, index));
                            }
                        } else {
                            // Other modes number the bars from 1, so n bars sit at x = 1 to n.
                            offset = 1;
                        }
                    }
                    datas.add(new BarEntry(offset + i, data1.getFloatValue("mileage")));
                }
                chartData.setChartData(datas);
                String key = params[1] + "_" + params[2] + "_" + params[3];
                // Only the first result for a key is kept. A later fetch for the same key does not
                // replace it, though that reply still carries its own bean.
                synchronized (chartDatas) {
                    if (!chartDatas.containsKey(key)) {
                        chartDatas.put(key, chartData);
                    }
                }
                // bindView is cleared when the holder moves on to another fetch, and then no reply
                // is sent; the result stays cached.
                if (bindView != null) {
                    handler.sendMessage(handler.obtainMessage(205001, new Object[]{bindView, chartData, this}));
                }
            } else {
                if (bindView != null) {
                    handler.sendMessage(handler.obtainMessage(205001, new Object[]{bindView, null, this}));
                }
            }
            } catch (Exception e) {
                if (bindView != null) {
                    handler.sendMessage(handler.obtainMessage(205001, new Object[]{bindView, null, this}));
                }
            }
        }

        /**
         * Stores url and params before starting, because run reads them. A Thread can be started
         * only once, so each request needs a new ViewBindThread.
         */
        public void request(String url, String[] params) {
            this.url = url;
            this.params = params;
            start();
        }
    }

}
