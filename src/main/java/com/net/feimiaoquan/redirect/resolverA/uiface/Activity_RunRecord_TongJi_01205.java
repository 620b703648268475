/*
 * Shows a user's aggregated exercise statistics for one sport and time range: a summary header, a
 * paged bar-chart view and a per-page detail panel. Choosing a sport in the header calls
 * onChangeSport. That fetches or replays the sport's totals and then selects the "总" tab, which
 * goes through onChangeTab to fetch or replay the list of periods and feed one page per period to
 * the chart adapter. The adapter reports chart highlights back through NetHandler, and page
 * changes come through onPageSelected; both refill the detail panel and the prev/next arrows for
 * the visible page. Replies are cached per sport and per "sport_type" key, and both selectors stay
 * locked while a period list is loading.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.BarEntry;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.interface4.ExpressionUtil;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_FrameChartData_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_StatisticsTime_01205;
import com.net.feimiaoquan.redirect.resolverA.interface2.Adapter_RunRecordTongji_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.RunRecordStatisticsModel_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.StatisticsTimeModel_01205;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Receives header events (sport change, share) through RunRecordDataView_01205.IPageEventsListener
 * and chart page changes as the pager's listener; clicks on back and the arrows arrive in onClick.
 */
public class Activity_RunRecord_TongJi_01205 extends BaseActivity implements RunRecordDataView_01205.IPageEventsListener, ViewPager.OnPageChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run_record_tong_ji_01205;
    }

    @Override
    protected void beforeSetContentView() {
        com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
    }

    private ImageView back;
    private View head_data_view;
    /**
     * Wraps the included header layout; it shows the sport totals and raises the sport-change
     * events handled below.
     */
    private RunRecordDataView_01205 headDataViewManager;
    private TextView tv_RunTime, tv_RunPower, tv_Peisu, tv_Sudu,
            table_head_text,curDistance;
    private ViewPager chartViews;

    private ImageView preOne, nextOne;
    private CustomTabView tabView;

    @Override
    protected void initUI() {
        head_data_view = findViewById(R.id.head_data_view);
        // The header is configured before initData and initListener run, so the share view is
        // visible and the win/lose view hidden from the start.
        headDataViewManager = new RunRecordDataView_01205(head_data_view);
        headDataViewManager.initUi();
        headDataViewManager.setShareViewShow(true);
        headDataViewManager.setViewRunWinLoseShow(false);
        headDataViewManager.setCountDetial(null);
        back = (ImageView) findViewById(R.id.back);

        tv_RunTime = (TextView) findViewById(R.id.tv_RunTime);
        tv_RunPower = (TextView) findViewById(R.id.tv_RunPower);
        tv_Peisu = (TextView) findViewById(R.id.tv_Peisu);
        tv_Sudu = (TextView) findViewById(R.id.tv_Sudu);
        table_head_text = (TextView) findViewById(R.id.table_head_text);
        curDistance=(TextView) findViewById(R.id.curDistance);
        chartViews = (ViewPager) findViewById(R.id.chart_viewpager);
        // Keeps three pages on each side of the current one alive, so nearby charts are not
        // rebuilt on every swipe; those offscreen pages can still report highlights, which
        // onHandleMessage filters out.
        chartViews.setOffscreenPageLimit(3);
        preOne = (ImageView) findViewById(R.id.preOne);
        nextOne = (ImageView) findViewById(R.id.nextOne);

        tabView = new CustomTabView(findViewById(R.id.tabview));
    }

    @Override
    protected void initData() {
        headDataViewManager.initdata();
    }


    /**
     * Builds random chart data: 1 to 9 series, each with 0 to 11 bars whose x is the bar index and
     * whose y lies in [0, 100000).
     */
    protected List<List<BarEntry>> getTestDatas() {
        List<List<BarEntry>> resum = new ArrayList<List<BarEntry>>();
        int ct = new Random().nextInt(9) + 1;
        for (int i = 0; i < ct; i++) {
            int count = new Random().nextInt(12);
            List<BarEntry> data = new ArrayList<BarEntry>();
            for (int j = 0; j < count; j++) {
                data.add(new BarEntry(j, new Random().nextFloat() * 100000));
            }
            resum.add(data);
        }
        return resum;
    }

    @Override
    protected void initListener() {
        headDataViewManager.initListener();
        // Registering this activity lets the header call onChangeSport and onShare on it.
        headDataViewManager.setPageEventsListener(this);

        back.setOnClickListener(this);
        chartViews.addOnPageChangeListener(this);
        nextOne.setOnClickListener(this);
        preOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.nextOne:
                // The arrows move the pager one page at a time and stop at both ends; before the
                // first tab change the adapter is null and the click does nothing.
                if (tongjiAdapter != null && tongjiAdapter.getCount() > 0) {
                    int cur = chartViews.getCurrentItem();
                    if (cur < tongjiAdapter.getCount() - 1) {
                        chartViews.setCurrentItem(cur + 1, true);
                    }
                }
                break;
            case R.id.preOne:
                if (tongjiAdapter != null && tongjiAdapter.getCount() > 0) {
                    int cur = chartViews.getCurrentItem();
                    if (cur > 0) {
                        chartViews.setCurrentItem(cur - 1, true);
                    }
                }
                break;
        }
    }

    /**
     * Four text tabs in the fixed order week, month, year, total, so index 3 is the total tab; a
     * selection restyles the tabs and forwards the tab's visible title to onChangeTab.
     */
    private class CustomTabView implements View.OnClickListener {
        private ArrayList<TextView> tabs = new ArrayList<TextView>();
        private int selectedIndex = 0;

        /**
         * Turned off by setCanChangeChart(false) while a period list is being fetched, so tab taps
         * cannot start overlapping requests.
         */
        private boolean canChangeTab = true;

        public void setCanChangeTab(boolean canChangeTab) {
            this.canChangeTab = canChangeTab;
        }

        public CustomTabView(View root) {
            int[] ids = new int[]{
                    R.id.tab_week, R.id.tab_month, R.id.tab_year, R.id.tab_total
            };
            for (int id : ids) {
                TextView tv = (TextView) root.findViewById(id);
                tv.setOnClickListener(this);
                tabs.add(tv);
            }
        }

        /**
         * An index outside 0..3 returns without restyling or calling onChangeTab.
         */
        public void setSelectedTab(int idx) {
            selectedIndex = idx;
            if (tabs == null || selectedIndex < 0
                    || selectedIndex >= tabs.size()) {
                return;
            }
            selectedIndex = idx;
            updateTabSelecte();
            onChangeTab(selectedIndex, tabs.get(selectedIndex).getText().toString());

        }

        /**
         * Restyles every tab in one pass. If the id matches no tab, selectedIndex keeps its old
         * value and onChangeTab is called again for the previous tab.
         */
        public void setSelectedId(int id) {
            int iMax = tabs.size();
            for (int i = 0; i < iMax; i++) {
                boolean selecte = id == tabs.get(i).getId();
                if (selecte) {
                    selectedIndex = i;
                }
                updateSingleTabSelecte(i, selecte);
            }
            onChangeTab(selectedIndex, tabs.get(selectedIndex).getText().toString());
        }

        private void updateTabSelecte() {
            int iMax = tabs.size();
            for (int i = 0; i < iMax; i++) {
                updateSingleTabSelecte(i, i == selectedIndex);
            }
        }

        /**
         * A selected tab gets black text on a white background; the others get white text on the
         * bordered shape.
         */
        private void updateSingleTabSelecte(int index, boolean selected) {
            if (tabs == null || index < 0 || index >= tabs.size()) {
                return;
            }
            TextView tv = tabs.get(index);
            tv.setTextColor(selected ? Color.BLACK : Color.WHITE);
            tv.setBackgroundResource(selected ? R.color.white
                    : R.drawable.shape_white_borad_01205);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab_month:
                case R.id.tab_total:
                case R.id.tab_week:
                case R.id.tab_year:
                    // Taps are dropped while a chart list is loading rather than queued.
                    if (canChangeTab)
                        setSelectedId(v.getId());
                    break;
            }
        }

    }

    /**
     * Created on the first tab change and reused afterwards; each new period list replaces its
     * page parameters.
     */
    private Adapter_RunRecordTongji_01205 tongjiAdapter;

    /**
     * Sport code "1", "2" or "3" from onChangeSport; it stays empty until the first sport event,
     * and it forms the first half of the chart cache key.
     */
    private String currentSport = "";
    private String currentChartType = "";
    /**
     * Period lists keyed by sport code and chart type joined with "_", for example "2_4" for the
     * "跑步" sport on the "总" tab; an entry is stored once and never refreshed.
     */
    private HashMap<String, List<Bean_StatisticsTime_01205>> chartIndexDatas = new HashMap<>();

    /**
     * Sport totals keyed by sport code; filled by statisticsCallbackFor and replayed by
     * onChangeSport without a new request.
     */
    private HashMap<String, JSONObject> runRecordStatisticsMap = new HashMap<>();//key=type  value=数据
    /**
     * Pushes one sport's totals into the header on the UI thread. It is used both for network
     * replies and for replays from runRecordStatisticsMap.
     */
    ICallback runRecordStatisticsCB = new ICallback() {

        @Override
        public void onSuccess(final Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject json = (JSONObject) data;
                    LogDetect.send("01205 : runRecordStatisticsCB", json.toJSONString());

                    // getDoubleValue gives 0 for a missing field rather than null. The fourth value is always "0".
                    headDataViewManager.setRecordData(json.getDoubleValue("shichang") + "",
                            Math.round(json.getDoubleValue("kaluli")) + "", json.getDoubleValue("pjpaoliang") + "", "0", json.getString("peisu"),
                            json.getDoubleValue("paoliang") + "");
                }
            });
        }

        @Override
        public void onFailure(String msg) {
            showLong(msg);
        }

        @Override
        public void onError() {

        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Caches a reply under the sport it was asked for, once per sport (a later reply for the same
     * sport does not replace the stored one), and shows it only while that sport is selected.
     */
    private ICallback statisticsCallbackFor(final String sport) {
        return new ICallback() {
            @Override
            public void onSuccess(final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!runRecordStatisticsMap.containsKey(sport)) {
                            runRecordStatisticsMap.put(sport, (JSONObject) data);
                        }
                        if (sport.equals(currentSport)) {
                            runRecordStatisticsCB.onSuccess(data);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                runRecordStatisticsCB.onFailure(msg);
            }

            @Override
            public void onError() {
                runRecordStatisticsCB.onError();
            }

            @Override
            public void onComplete() {
                runRecordStatisticsCB.onComplete();
            }
        };
    }

    /**
     * Receives the period list for the current sport and chart type, caches it and turns each
     * period into one chart page.
     */
    ICallback statisticsTimeCB = new ICallback() {
        @Override
        public void onSuccess(Object dataObj) {
            // The key is built when the reply arrives, not when the request starts; the request
            // locks both selectors through setCanChangeChart(false), so the current values are
            // expected to still match it.
            final String k = currentSport + "_" + currentChartType;
            final List<Bean_StatisticsTime_01205> resumData = (List<Bean_StatisticsTime_01205>) dataObj;
            if (!chartIndexDatas.containsKey(k)) {
                chartIndexDatas.put(k, resumData);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each page gets the user id, chart type, sport code and that period's type,
                    // in this order, so the adapter can load that page's chart.
                    List<String[]> params = new ArrayList<String[]>();
                    for (int i = 0; i < resumData.size(); i++) {
                        params.add(new String[]{Util.userid, currentChartType, currentSport, resumData.get(i).getType()});
                    }

                    tongjiAdapter.setData(params);
                    chartViews.setAdapter(tongjiAdapter);

                    int ct = tongjiAdapter.getCount();
                    // With a single page, setCurrentItem(0) on a pager already at 0 reports no
                    // page change, so onPageSelected is called directly to fill the title and
                    // panel.
                    if (ct == 1) {
                        onPageSelected(0);
                    } else if (ct > 0) {
                        chartViews.setCurrentItem(0);
                    }

                    // Every outcome (success, failure, error, complete) unlocks the sport and tab
                    // selectors again.
                    setCanChangeChart(true);
                }
            });
        }

        @Override
        public void onFailure(String msg) {
            showLong(msg);
            setCanChangeChart(true);
        }

        @Override
        public void onError() {
            setCanChangeChart(true);
        }

        @Override
        public void onComplete() {
            setCanChangeChart(true);
        }
    };

    @Override
    public void onShare() {

    }

    @Override
    public void onChangeSport(String type) {
        // Maps the header label to the sport code sent to the server: "健走" is "1", "跑步" is "2" and
        // "骑行" is "3"; any other label throws.
        switch (type) {
            case "跑步":
                currentSport = "2";
                break;
            case "健走":
                currentSport = "1";
                break;
            case "骑行":
                currentSport = "3";
                break;
            default:
                throw new IllegalArgumentException("意料之外的运动类型！");
        }
        // Only the first visit to a sport hits the network; later visits replay the cached JSON
        // through runRecordStatisticsCB.
        if (!runRecordStatisticsMap.containsKey(currentSport)) {
            presenter.getData(RunRecordStatisticsModel_01205.class, new String[]{Util.userid,
                    currentSport}, statisticsCallbackFor(currentSport));
        } else {
            runRecordStatisticsCB.onSuccess(runRecordStatisticsMap.get(currentSport));
        }
        // Every sport change resets the chart to the total tab, and that selection reloads the
        // chart list for the new sport.
        tabView.setSelectedTab(3);
    }

    /**
     * Maps the tab title to the chart type code, "周" to "1" through "总" to "4"; any other title
     * throws. It then shows a loading adapter and zeroed panel values until data for the new key
     * arrives.
     */
    private void onChangeTab(int index, String title) {
        switch (title) {
            case "周":
                currentChartType = "1";
                break;
            case "月":
                currentChartType = "2";
                break;
            case "年":
                currentChartType = "3";
                break;
            case "总":
                currentChartType = "4";
                break;
            default:
                throw new IllegalArgumentException("意料之外的图表类型！");
        }
        if (tongjiAdapter != null) {
            tongjiAdapter.setLoading();
            tongjiAdapter.notifyDataSetChanged();
        } else {
            tongjiAdapter = new Adapter_RunRecordTongji_01205(new NetHandler());
            tongjiAdapter.setLoading();
            chartViews.setAdapter(tongjiAdapter);
        }

        // Clears the detail panel so values from the previous sport or range are not shown over
        // the loading chart.
        setListData("00:00", "0", "00'00''", "0KM/H");
        String distance="0";
        String tx = distance + "公里";
        // The number and the "公里" suffix are passed as one string with the range from the end of
        // the number to the end of the text; for "0公里" that is 1 to 3, sized at a third of the
        // view's text size, so 48px text gives 16.
        ExpressionUtil.setTextStyle(curDistance,Math.round(curDistance.getTextSize()*0.33333f), tx, distance.length(), tx.length());
        String k = currentSport + "_" + currentChartType;
        // On a cache hit, onSuccess runs on the calling thread. The header then reads the slice
        // for the current page, but only when the cached list is not empty.
        if (!chartIndexDatas.containsKey(k)) {
            setCanChangeChart(false);
            presenter.getData(StatisticsTimeModel_01205.class, new String[]{Util
                    .userid, currentChartType, currentSport}, statisticsTimeCB);
        } else {
            statisticsTimeCB.onSuccess(chartIndexDatas.get(k));
            if (!chartIndexDatas.get(k).isEmpty()) {
                table_head_text.setText(chartIndexDatas.get(k).get(chartViews.getCurrentItem()).
                        getTime_name());
            }
        }

        // Arrow rule: with two or more pages, the back arrow is hidden on the first page and the
        // forward arrow on the last; with 0 or 1 page both are hidden. For 3 pages at position 2,
        // the back arrow shows and the forward arrow does not.
        if (tongjiAdapter != null && tongjiAdapter.getCount() > 1) {
            preOne.setVisibility(chartViews.getCurrentItem() == 0 ? View.GONE :
                    View.VISIBLE);
            nextOne.setVisibility(chartViews.getCurrentItem() + 1 ==
                    tongjiAdapter.getCount() ? View.GONE : View
                    .VISIBLE);
        } else {
            preOne.setVisibility(View.GONE);
            nextOne.setVisibility(View.GONE);
        }
    }

    /**
     * Locks or unlocks the sport selector and the tabs together, so neither the sport code nor the
     * chart type can change while a period list loads.
     */
    void setCanChangeChart(boolean can) {
        headDataViewManager.setCanSelectSport(can);
        tabView.setCanChangeTab(can);
    }

    private void setListData(String timee, String col, String peisu, String sudu) {
        tv_RunTime.setText(timee);
        tv_RunPower.setText(col);
        tv_Peisu.setText(peisu);
        tv_Sudu.setText(sudu);
    }

    /**
     * Created on the UI thread inside onChangeTab, so it binds to the main looper, and adapter
     * messages are handled where views may be touched.
     */
    private class NetHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    }

    /**
     * Message 205002 carries the highlighted chart's figures and the page that produced it.
     */
    private void onHandleMessage(Message msg) {
        switch (msg.what) {
            // chart highlight from the adapter: obj = {chart data, page position}
            case 205002:
                Object[] dataList = (Object[]) msg.obj;
                Bean_FrameChartData_01205 detial = (Bean_FrameChartData_01205) dataList[0];
                int position = (Integer) dataList[1];
                // Offscreen pages kept alive by the pager can also post highlights; only the page
                // being shown may update the panel.
                if (position == chartViews.getCurrentItem()) {
                    setListData(detial.getDuration(), Math.round(detial.getPower()) + "", detial.getPeisu(), detial.getSudu() + "KM/H");
                    String distance=detial.getMileage()+"";
                    String tx = distance + "公里";
                    ExpressionUtil.setTextStyle(curDistance,Math.round(curDistance.getTextSize()*0.33333f), tx, distance.length(), tx.length());
                    String k = currentSport + "_" + currentChartType;
                    // Uses the cached period list for the current key to title the page, with the
                    // same list index as the pager position.
                    table_head_text.setText(chartIndexDatas.get(k).get(chartViews.getCurrentItem()).
                                    getTime_name());

                    if (tongjiAdapter != null && tongjiAdapter.getCount() > 1) {
                        preOne.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        nextOne.setVisibility(position + 1 == tongjiAdapter.getCount() ?
                                View.GONE : View.VISIBLE);
                    } else {
                        preOne.setVisibility(View.GONE);
                        nextOne.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Titles the page from the cached period list and refreshes the arrows. It then fills the
     * panel from the adapter's chart data for the current item.
     */
    @Override
    public void onPageSelected(int position) {
        String k = currentSport + "_" + currentChartType;
        // The period list for the current key is expected to be cached by now, because the pager
        // only gets pages after statisticsTimeCB has stored it.
        table_head_text.setText(chartIndexDatas.get(k).get(position).
                getTime_name());

        if (tongjiAdapter != null && tongjiAdapter.getCount() > 1) {
            preOne.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            nextOne.setVisibility(position + 1 == tongjiAdapter.getCount() ? View.GONE :
                    View.VISIBLE);
        } else {
            preOne.setVisibility(View.GONE);
            nextOne.setVisibility(View.GONE);
        }

        if (tongjiAdapter != null) {
            Bean_FrameChartData_01205 detial = tongjiAdapter.getChartData(chartViews.getCurrentItem());
            // The chart data is null while the page is still loading; the panel then keeps the
            // zeros set in onChangeTab until a 205002 message arrives.
            if (detial != null) {
                setListData(detial.getDuration(), Math.round(detial.getPower()) + "", detial.getPeisu(), detial.getSudu() + "KM/H");
                String distance=detial.getMileage()+"";
                String tx = distance + "公里";
                ExpressionUtil.setTextStyle(curDistance,Math.round(curDistance.getTextSize()*0.33333f), tx, distance.length(), tx.length());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
