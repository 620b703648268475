/*
 * Shows the analysed data of one run as a screen that can be shared, and turns that screen into an
 * image to share. A caller uses openIt, which puts the track bitmap into a static field and the
 * run values into a Bundle. beforeSetContentView reads the Bundle back, initUI finds the views,
 * initData fills the pace text, the per-split list and three charts from the RunAnalyzedData, and
 * initListener wires the clicks. initData needs both the views found by initUI and the data read
 * by beforeSetContentView. A two-option selector either shows every child of the share root or
 * hides all but the track image, and the share button renders that root to a PNG and opens a share
 * popup whose unhandled choices start a friend picker or a publish screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatMessageSender;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.RunAnalyzedData;
import com.net.feimiaoquan.redirect.resolverA.interface2.Adapter_RunShareKMTimes_01205;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.uiface.Activity_RunFriends_list_01205;

import java.util.ArrayList;
import java.util.List;

/**
 * 步数、里程、时间等基本数据共享到跑友圈：
 * 调用方法：
 * 	Activity_RunShareConfig_01205.openIt();
 */
public class Activity_RunShareConfig_01205 extends BaseActivity implements Popupwindow_RunShare_01205.IOnShareListener,
		Popupwindow_RunShare_01205.IOnUnHandledShareListener {

	/**
	 * Set by the picture and track cases in onClick. initUI also reads it to give the non-track
	 * children their starting visibility, which is visible while it is false.
	 */
	private boolean shareTrackOnly = false; //true: 只分享轨迹图片，false: 分享运动数据。
    /**
     * Read from the Bundle. When false, initUI hides the share button, so the render-and-share
     * path in onClick cannot be reached through that button.
     */
    private boolean isCurUser = true;

	/**
	 * The four strings are passed through unchanged to the log, the chat message and the publish
	 * screen. The pace shown on screen is computed from runAnalyzedData instead.
	 */
	private String runId;
	private String distance;
	private String peisu;
	private String duration;

	/**
	 * Read from the Bundle under the key analyzed_data. initData dereferences it with no null
	 * check, so openIt must be given a non-null value.
	 */
	public  RunAnalyzedData runAnalyzedData ;
	private TextView slowestPeisuTV , fastestPeisuTV , pingjunPeisuTV;
	/**
	 * Average pace in seconds per unit of distance. initData computes it before calling
	 * showPeisuBarChart, which uses it as the middle bar.
	 */
	private int pingJunPeisu = 0;
	private TextView showAll;
	private ImageView trackView ; //跑步路线图。
	private ViewGroup shareRoot; //分享的根布局，截图时整体绘制成图片。
	private TextView doShare; //分享按钮。
	/**
	 * Created in initData. The show_all click toggles its flag and asks it to redraw; that click
	 * checks for null, so it does nothing if initData has not run.
	 */
	private Adapter_RunShareKMTimes_01205 peisuAdapter;
	private ListView peisu_listview;
	private BarChart barChart1;
	private LineChart lineSteprateChart;
	private LineChart lineAltitudeChart;
	/**
	 * At most one popup is kept. onClick dismisses the old one before it creates a new one, and
	 * both onBackPressed and onDestroy dismiss it and drop the reference.
	 */
	private Popupwindow_RunShare_01205 shareWindow;

	/**
	 * 运动轨迹图片：由 openIt 传入，静态引用保存。
	 */
	private static Bitmap locaTrackBitmap = null;
	
	private View[] views ; //包裹轨迹图片的控件之外的其他所有view。

	/**
	 * Every id looked up in initUI and by the selector must exist in this layout, and the track
	 * image must sit directly inside the share root.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_run_share_config_01205;
	}
	
   /**
     * 打开该Activity，默认分享长图。
     * @param from
     * @param mapShoot
     * @param isCurUser, 标记是否是当前用户，避免不必要逻辑。
     * @param distance,
     * @param peisu,
     * @param duration,
     */
    public static void openIt(Context from, Bitmap mapShoot, boolean isCurUser, String distance, String peisu, String duration , String runId ,RunAnalyzedData runAnalyzedData ) {
        // Both paths store mapShoot in locaTrackBitmap, which the track view shows, or nothing if
        // it is null.
        if (from instanceof BaseActivity) {
            // Casting routes the call to the overload that starts through
            // BaseActivity.openActivity. The return keeps the plain Context path below from
            // starting the screen a second time.
            openIt((BaseActivity)from, mapShoot, isCurUser, distance, peisu, duration , runId , runAnalyzedData);
            return;
        }
        // The bitmap is not put into the Bundle, so it must be stored in the static field before
        // the screen starts. initData then reads it from there.
        locaTrackBitmap = mapShoot;
        Intent it = new Intent(from, Activity_RunShareConfig_01205.class);
        it.putExtras(getBundle(runAnalyzedData , isCurUser, distance, peisu, duration , runId));
        from.startActivity(it);
    }

    /**
     * The track bitmap goes through a static field, not the Bundle. onBackPressed and onDestroy
     * only clear the reference.
     */
    public static void openIt(BaseActivity from, Bitmap mapShoot, boolean isCurUser, String distance, String peisu, String duration, String runId, RunAnalyzedData runAnalyzedData) {
        locaTrackBitmap = mapShoot;
        LogDetect.send("01205, Activity_RunShareConfig_01205 : open it : ", duration+" / "+distance+" / "+peisu+" / ");
        from.openActivity(Activity_RunShareConfig_01205.class, getBundle(runAnalyzedData ,  isCurUser, distance, peisu, duration , runId));

    }

    /**
     * The keys must match the ones beforeSetContentView reads. If one side is renamed, the other
     * reads null for a string or parcelable, or false for the boolean.
     */
    public static Bundle getBundle(RunAnalyzedData runAnalyzedData ,boolean isCurUser, String distance, String peisu, String duration ,String runId) {
        Bundle bd = new Bundle();
        bd.putParcelable("analyzed_data",runAnalyzedData);
        bd.putBoolean("is_cur_user", isCurUser);
        bd.putString("distance", distance);
        bd.putString("peisu", peisu);
        bd.putString("duration", duration);
        bd.putString("runId", runId);
        return bd;
    }
    
	@Override
	protected void beforeSetContentView() {
		 // bundle is the inherited field holding the extras. A missing is_cur_user key reads as
		 // false, which hides the share button.
		 runAnalyzedData = bundle.getParcelable("analyzed_data");
        isCurUser = bundle.getBoolean("is_cur_user");
        distance = bundle.getString("distance");
        peisu = bundle.getString("peisu");
        duration = bundle.getString("duration");
        runId = bundle.getString("runId");
	}

	/**
	 * Kept as a field because initUI creates it and initListener attaches the activity as its
	 * listener later.
	 */
	private SingleSelecteView selecableView;
	
	@Override
	protected void initUI() {
		//模式选择：轨迹 / 长图
		selecableView = new SingleSelecteView();
		// Only the group is stored here. initWithIds looks up the option ids through the activity,
		// not inside this root.
		selecableView.setRoot(R.id.selectable_view);
		// Index 0 is the track option and index 1 is the full-image option. setSelectedIdx and the
		// first/last background choice both depend on this order.
		selecableView.initWithIds(new int[]{R.id.track, R.id.picture});
		// setSelectedIdx performs a click, so the selector's onClick paints the backgrounds. The
		// activity's onClick is only reached if a listener is already set, and initListener is
		// where it is set.
		selecableView.setSelectedIdx(1); //默认选中长图。
		
		//获取运动轨迹图， 备用
		trackView = (ImageView)findViewById(R.id.run_track);
		
		//分享的根布局。
		shareRoot = (ViewGroup)findViewById(R.id.share_root);
		
		doShare = (TextView)findViewById(R.id.do_share);
        // Only the visibility changes. The click listener is still attached in initListener.
        if(!isCurUser){
            doShare.setVisibility(View.GONE);
        }else{
            doShare.setVisibility(View.VISIBLE);
        }
		
		//数据view
		slowestPeisuTV = (TextView)findViewById(R.id.slowest_peisu);
		fastestPeisuTV = (TextView)findViewById(R.id.fastst_peisu);
		pingjunPeisuTV = (TextView)findViewById(R.id.pingjun_peisu);
		
		// This label doubles as a toggle. Its selected state and text are flipped in onClick.
		showAll = (TextView)findViewById(R.id.show_all);

		peisu_listview = (ListView)findViewById(R.id.peisu_listview);
		
		// The array has one slot fewer than the children, so the track image must appear exactly
		// once among the direct children. For example, 5 children give 4 slots. If the track image
		// were not a direct child, the fifth write would overflow the array.
		int childViewCount = shareRoot.getChildCount();
		views = new View[childViewCount -1];
		int idx = 0;
		for(int i = 0; i<childViewCount; i++){
			View child = shareRoot.getChildAt(i);
			// Children are matched by id rather than by reference. The track view is left out so
			// the track mode in onClick can hide everything else and still show it.
			if(child.getId() == trackView.getId()){
				continue;
			}
			views[idx] = child;
			// shareTrackOnly is still false here, so every collected child starts visible, which
			// matches the default full-image selection.
			views[idx].setVisibility(shareTrackOnly ?View.GONE : View.VISIBLE);
			idx ++;
		}

		barChart1 = (BarChart) findViewById(R.id.Bar_chat1);
		lineSteprateChart = (LineChart)findViewById(R.id.line_steprate_chart);
        lineAltitudeChart = (LineChart)findViewById(R.id.line_altitude_chart);
	}

	@Override
	protected void initData() {
		// If the static field is null, the image view is left with no picture.
		trackView.setImageBitmap(locaTrackBitmap);

		// For example, a total time of 1800 seconds over a total distance of 5.0 gives 1800 / 5.0
		// = 360, shown as 6'0". A distance of 0 makes the float division infinite, and Math.round
		// then returns Integer.MAX_VALUE.
		pingJunPeisu =  peisu(runAnalyzedData.getTotalDistance(), runAnalyzedData.getTotalTime());
		
		fastestPeisuTV.setText(second2String(runAnalyzedData.getFastestPeisu()));
		slowestPeisuTV.setText(second2String(runAnalyzedData.getSlowestPeisu()));
		pingjunPeisuTV.setText(second2String(pingJunPeisu));
		
		// The adapter holds the per-split pace list, and the list view uses it as its rows.
		peisuAdapter = new Adapter_RunShareKMTimes_01205(this, runAnalyzedData.getPeiSuData());
		peisu_listview.setAdapter(peisuAdapter);
		
		// This must come after setAdapter. With no adapter set, setListViewHeight returns at once
		// and leaves the height as the layout defines it.
		setListViewHeight(peisu_listview);

		// The toggle only appears when there are more than 10 splits. For example, 11 splits show
		// it and exactly 10 hide it.
		showAll.setVisibility( runAnalyzedData.getPeiSuData().size() > 10 ? View.VISIBLE : View.GONE);

		// This runs after pingJunPeisu is computed, because that value is the middle bar.
		showPeisuBarChart();

		//指标线
		ChartUtils.initLineChart(lineSteprateChart);
		ChartUtils.notifyDataSetChanged_stepRate(lineSteprateChart, runAnalyzedData.getStepRateDatas());

		ChartUtils.initLineChart(lineAltitudeChart);
		ChartUtils.notifyDataSetChanged_altitude(lineAltitudeChart, runAnalyzedData.getAltitudeData());
	}
	

    /**
     * Seconds divided by distance, rounded to the nearest whole second, in whatever distance unit
     * RunAnalyzedData uses. For example, 1530 s over 4.2 gives 364.28..., which rounds to 364.
     */
    int peisu(float totalMaliage, int totalSecond) {
		return Math.round(totalSecond/ totalMaliage); //秒除以距离。
	}
	
    /**
     * Minutes, then a single quote, then seconds, then a double quote, with the seconds not
     * zero-padded. For example, 365 gives 6'5" and 59 gives 0'59".
     */
    String second2String(int second) {
		return second / 60 + "'" + second % 60 + "\"";
	}
    
    /**
     * 展示配速条形图。
     */
    private void showPeisuBarChart() {
		BarChartManager barChartManager = new BarChartManager(barChart1);
		// 设置数据
		List<BarEntry> entries = new ArrayList<>();
		// The bars have x values 0, 1 and 2 for slowest, average and fastest. The colour list
		// below is built in that same order, so red, magenta and green match those bars one to
		// one.
		entries.add(new BarEntry(0f, runAnalyzedData.getSlowestPeisu()));
		entries.add(new BarEntry(1f, pingJunPeisu));
		entries.add(new BarEntry(2f, runAnalyzedData.getFastestPeisu()));

		// An empty label is passed to showBarChart.
		String label = "";

		// 设置颜色
		List<Integer> colors = new ArrayList<>();
		colors.add(Color.RED);
		colors.add(Color.MAGENTA);
		colors.add(Color.GREEN);
		// 显示
		barChartManager.showBarChart(entries, label, colors);

	}
    
    private List<Entry> getStepRateData() {
		List<Entry> entries = new ArrayList<>();
		entries.add(new Entry(0 , 15));
		entries.add(new Entry(1 , 60));
		entries.add(new Entry(2 , 15));
		entries.add(new Entry(3 , 28));
		entries.add(new Entry(4 , 25));
		entries.add(new Entry(5 , 27));
		entries.add(new Entry(6 , 20));
		entries.add(new Entry(7 , 16));
		entries.add(new Entry(8 , 20));
		entries.add(new Entry(9 , 25));
		entries.add(new Entry(10 , 63));
		entries.add(new Entry(11 , 25));
		entries.add(new Entry(12 , 22));
		entries.add(new Entry(13 , 20));
		entries.add(new Entry(14 , 15));
		entries.add(new Entry(15 , 27));
		entries.add(new Entry(16 , 20));
		entries.add(new Entry(17 , 16));
		entries.add(new Entry(18 , 12));
		entries.add(new Entry(19 , 20));
		entries.add(new Entry(20 , 200));
		entries.add(new Entry(21 , 16));
		entries.add(new Entry(22 , 20));
		entries.add(new Entry(23 , 15));
		entries.add(new Entry(24 , 27));
		entries.add(new Entry(25 , 20));
		entries.add(new Entry(26 , 25));
		entries.add(new Entry(27 , 23));
		entries.add(new Entry(28 , 25));
		return entries;
	}
    
    private List<Entry> getAltitudeData() {
		List<Entry> entries = new ArrayList<>();
		entries.add(new Entry(0 , 127.63f));
		entries.add(new Entry(1 , 127.63f));
		entries.add(new Entry(2 , 138.35f));
		entries.add(new Entry(3 , 133.47f));
		entries.add(new Entry(4 , 128.02f));
		entries.add(new Entry(5 , 126.72f));
		entries.add(new Entry(6 , 121.38f));
		entries.add(new Entry(7 , 123.06f));
		entries.add(new Entry(8 , 125.31f));

		entries.add(new Entry(9 , 117.26f));
		entries.add(new Entry(10 , 117.55f));
		entries.add(new Entry(11 , 116.67f));
		entries.add(new Entry(12 , 118.17f));
		entries.add(new Entry(13 , 117.09f));
		entries.add(new Entry(14 , 118.73f));
		entries.add(new Entry(15 , 118.7f));
		entries.add(new Entry(16 , 117.73f));
		entries.add(new Entry(17 , 116.18f));

		entries.add(new Entry(18 , 176.44f));
		entries.add(new Entry(19 , 168.11f));
		entries.add(new Entry(20 , 158.71f));
		entries.add(new Entry(21 , 152.05f));
		entries.add(new Entry(22 , 148.78f));
		entries.add(new Entry(23 , 143.68f));
		entries.add(new Entry(24 , 140.4f));
		entries.add(new Entry(25 , 137.74f));
		entries.add(new Entry(26 , 134.94f));
		entries.add(new Entry(27 , 135.24f));
		entries.add(new Entry(28 , 135.45f));
		entries.add(new Entry(29 , 133.25f));
		entries.add(new Entry(30 , 130.83f));
		entries.add(new Entry(31 , 128.32f));
		entries.add(new Entry(32 , 126.32f));

		entries.add(new Entry(33 , 126.21f));
		entries.add(new Entry(34 , 126.02f));
		entries.add(new Entry(35 , 125.77f));
		entries.add(new Entry(36 , 125.48f));
		entries.add(new Entry(37 , 125.14f));
		entries.add(new Entry(38 , 124.81f));
		entries.add(new Entry(39 , 124.49f));
		entries.add(new Entry(40 , 124.21f));
		entries.add(new Entry(41 , 123.94f));
		entries.add(new Entry(42 , 123.66f));
		entries.add(new Entry(43 , 123.39f));
		entries.add(new Entry(44 , 123.1f));
		entries.add(new Entry(45 , 122.79f));
		entries.add(new Entry(46 , 122.45f));
		entries.add(new Entry(47 , 122.09f));
		entries.add(new Entry(48 , 121.72f));

		entries.add(new Entry(49 , 121.36f));
		entries.add(new Entry(50 , 120.99f));
		entries.add(new Entry(51 , 120.63f));
		entries.add(new Entry(52 , 120.27f));
		entries.add(new Entry(53 , 119.91f));
		entries.add(new Entry(54 , 119.55f));
		entries.add(new Entry(55 , 119.2f));
		entries.add(new Entry(56 , 118.84f));
		entries.add(new Entry(57 , 118.48f));
		entries.add(new Entry(58 , 118.12f));
		entries.add(new Entry(59 , 117.76f));
		entries.add(new Entry(60 , 117.38f));
		entries.add(new Entry(61 , 117.01f));
		entries.add(new Entry(62 , 116.63f));
		entries.add(new Entry(63 , 116.24f));
		entries.add(new Entry(64 , 115.85f));

		entries.add(new Entry(65 , 115.46f));
		entries.add(new Entry(66 , 115.06f));
		entries.add(new Entry(67 , 114.67f));
		entries.add(new Entry(68 , 114.28f));
		entries.add(new Entry(69 , 113.89f));
		entries.add(new Entry(70 , 113.5f));
		entries.add(new Entry(71 , 113.11f));
		entries.add(new Entry(72 , 112.74f));
		entries.add(new Entry(73 , 112.38f));
		entries.add(new Entry(74 , 112.01f));
		entries.add(new Entry(75 , 111.65f));
		entries.add(new Entry(76 , 111.45f));
		entries.add(new Entry(77 , 111.42f));
		entries.add(new Entry(78 , 111.38f));
		entries.add(new Entry(79 , 111.34f));
		entries.add(new Entry(80 , 110.98f));

		entries.add(new Entry(81 , 110.95f));
		entries.add(new Entry(82 , 110.91f));
		entries.add(new Entry(83 , 110.87f));
		entries.add(new Entry(84 , 110.83f));
		entries.add(new Entry(85 , 110.78f));
		entries.add(new Entry(86 , 110.32f));
		entries.add(new Entry(87 , 109.87f));
		entries.add(new Entry(88 , 109.41f));
		entries.add(new Entry(89 , 108.96f));
		entries.add(new Entry(90 , 108.51f));
		entries.add(new Entry(91 , 108.05f));
		entries.add(new Entry(92 , 107.58f));
		entries.add(new Entry(93 , 107.1f));
		entries.add(new Entry(94 , 106.62f));
		entries.add(new Entry(95 , 106.14f));
		entries.add(new Entry(96 , 105.66f));

		entries.add(new Entry(97 , 105.19f));
		entries.add(new Entry(98 , 104.73f));
		entries.add(new Entry(99 , 104.29f));
		entries.add(new Entry(100 , 103.86f));
		entries.add(new Entry(101 , 103.44f));
		entries.add(new Entry(102 , 103.04f));
		entries.add(new Entry(103 , 102.65f));
		entries.add(new Entry(104 , 102.28f));
		entries.add(new Entry(105 , 101.9f));
		entries.add(new Entry(106 , 101.54f));
		entries.add(new Entry(107 , 101.18f));
		entries.add(new Entry(108 , 100.81f));
		entries.add(new Entry(109 , 100.45f));
		entries.add(new Entry(110 , 100.09f));
		entries.add(new Entry(111 , 99.73f));
		entries.add(new Entry(112 , 99.38f));

		entries.add(new Entry(113 , 99.03f));
		entries.add(new Entry(114 , 98.69f));
		entries.add(new Entry(115 , 98.35f));
		entries.add(new Entry(116 , 98.01f));
		entries.add(new Entry(117 , 97.68f));
		entries.add(new Entry(118 , 97.36f));
		entries.add(new Entry(119 , 97.04f));
		entries.add(new Entry(120 , 96.72f));
		entries.add(new Entry(121 , 96.4f));
		entries.add(new Entry(122 , 96.09f));
		entries.add(new Entry(123 , 95.79f));
		entries.add(new Entry(124 , 95.49f));
		entries.add(new Entry(125 , 95.2f));
		entries.add(new Entry(126 , 94.92f));
		entries.add(new Entry(127 , 94.64f));
		entries.add(new Entry(128 , 94.37f));

		entries.add(new Entry(129 , 94.1f));
		entries.add(new Entry(130 , 93.84f));
		entries.add(new Entry(131 , 93.59f));
		entries.add(new Entry(132 , 93.35f));
		entries.add(new Entry(133 , 93.11f));
		entries.add(new Entry(134 , 92.88f));
		entries.add(new Entry(135 , 92.66f));
		entries.add(new Entry(136 , 92.46f));
		entries.add(new Entry(137 , 92.26f));
		entries.add(new Entry(138 , 92.06f));
		entries.add(new Entry(139 , 91.87f));
		entries.add(new Entry(140 , 91.69f));
		entries.add(new Entry(141 , 91.51f));
		entries.add(new Entry(142 , 91.33f));
		entries.add(new Entry(143 , 91.16f));
		entries.add(new Entry(144 , 90.99f));

		entries.add(new Entry(145 , 90.83f));
		entries.add(new Entry(146 , 90.67f));
		entries.add(new Entry(147 , 90.5f));
		entries.add(new Entry(148 , 90.34f));
		entries.add(new Entry(149 , 90.18f));
		entries.add(new Entry(150 , 90.03f));
		entries.add(new Entry(151 , 89.89f));
		entries.add(new Entry(152 , 89.76f));
		entries.add(new Entry(153 , 89.63f));
		entries.add(new Entry(154 , 89.51f));
		entries.add(new Entry(155 , 89.4f));
		entries.add(new Entry(156 , 89.29f));
		entries.add(new Entry(157 , 89.19f));
		entries.add(new Entry(158 , 89.09f));
		entries.add(new Entry(159 , 88.99f));
		entries.add(new Entry(160 , 88.89f));

		entries.add(new Entry(161 , 88.79f));
		entries.add(new Entry(162 , 88.69f));
		entries.add(new Entry(163 , 88.6f));
		entries.add(new Entry(164 , 88.51f));
		entries.add(new Entry(165 , 88.42f));
		entries.add(new Entry(166 , 88.33f));
		entries.add(new Entry(167 , 88.25f));
		entries.add(new Entry(168 , 88.16f));
		entries.add(new Entry(169 , 88.08f));
		entries.add(new Entry(170 , 88f));
		entries.add(new Entry(171 , 87.92f));
		entries.add(new Entry(172 , 87.84f));
		entries.add(new Entry(173 , 87.77f));
		entries.add(new Entry(174 , 87.7f));
		entries.add(new Entry(175 , 87.63f));
		entries.add(new Entry(176 , 87.58f));

		entries.add(new Entry(177 , 87.53f));
		entries.add(new Entry(178 , 87.49f));
		entries.add(new Entry(179 , 87.45f));
		entries.add(new Entry(180 , 87.41f));
		entries.add(new Entry(181 , 87.39f));
		entries.add(new Entry(182 , 87.36f));
		entries.add(new Entry(183 , 87.34f));
		entries.add(new Entry(184 , 87.32f));
		entries.add(new Entry(185 , 87.29f));
		entries.add(new Entry(186 , 87.28f));
		entries.add(new Entry(187 , 87.26f));
		entries.add(new Entry(188 , 87.25f));
		entries.add(new Entry(189 , 87.23f));
		entries.add(new Entry(190 , 87.22f));
		entries.add(new Entry(191 , 87.21f));
		entries.add(new Entry(192 , 87.2f));
		entries.add(new Entry(193 , 87.2f));
		entries.add(new Entry(194 , 87.2f));
		entries.add(new Entry(195 , 87.2f));
		entries.add(new Entry(196 , 87.2f));
		entries.add(new Entry(197 , 87.2f));
		entries.add(new Entry(198 , 87.2f));
		entries.add(new Entry(199 , 87.21f));
		entries.add(new Entry(200 , 87.21f));
		entries.add(new Entry(201 , 87.21f));
		entries.add(new Entry(202 , 87.21f));
		entries.add(new Entry(203 , 87.21f));
		entries.add(new Entry(204 , 87.21f));
		entries.add(new Entry(205 , 87.2f));
		entries.add(new Entry(206 , 87.2f));
		entries.add(new Entry(207 , 87.2f));
		entries.add(new Entry(208 , 87.21f));
		entries.add(new Entry(209 , 87.21f));
		entries.add(new Entry(210 , 87.22f));

		entries.add(new Entry(211 , 87.23f));
		entries.add(new Entry(212 , 87.24f));
		entries.add(new Entry(213 , 87.26f));
		entries.add(new Entry(214 , 87.28f));
		entries.add(new Entry(215 , 87.3f));
		entries.add(new Entry(216 , 87.33f));
		entries.add(new Entry(217 , 87.35f));
		entries.add(new Entry(218 , 87.38f));
		entries.add(new Entry(219 , 87.4f));
		entries.add(new Entry(220 , 87.42f));
		entries.add(new Entry(221 , 87.45f));
		entries.add(new Entry(222 , 87.47f));
		entries.add(new Entry(223 , 87.5f));
		entries.add(new Entry(224 , 87.53f));
		entries.add(new Entry(225 , 87.56f));
		entries.add(new Entry(226 , 87.59f));

		entries.add(new Entry(227 , 87.62f));
		entries.add(new Entry(228 , 87.65f));
		entries.add(new Entry(229 , 87.68f));
		entries.add(new Entry(230 , 87.7f));
		entries.add(new Entry(231 , 87.73f));
		entries.add(new Entry(232 , 87.75f));
		entries.add(new Entry(233 , 87.77f));
		entries.add(new Entry(234 , 87.79f));
		entries.add(new Entry(235 , 87.81f));
		entries.add(new Entry(236 , 87.83f));
		entries.add(new Entry(237 , 87.85f));
		entries.add(new Entry(238 , 87.87f));
		entries.add(new Entry(239 , 87.89f));
		entries.add(new Entry(240 , 87.9f));
		entries.add(new Entry(241 , 87.92f));
		entries.add(new Entry(242 , 87.94f));

		entries.add(new Entry(243 , 87.96f));
		entries.add(new Entry(244 , 87.98f));
		entries.add(new Entry(245 , 88f));
		entries.add(new Entry(246 , 88f));
		entries.add(new Entry(247 , 88f));
		entries.add(new Entry(248 , 88.01f));
		entries.add(new Entry(249 , 88.01f));
		entries.add(new Entry(250 , 88.01f));
		entries.add(new Entry(251 , 88.01f));
		entries.add(new Entry(252 , 88.01f));
		entries.add(new Entry(253 , 88.01f));
		entries.add(new Entry(254 , 88.01f));
		entries.add(new Entry(255 , 88.02f));
		entries.add(new Entry(256 , 88.02f));
		entries.add(new Entry(257 , 88.02f));
		entries.add(new Entry(258 , 88.02f));

		entries.add(new Entry(259 , 88.02f));
		entries.add(new Entry(260 , 88.02f));
		entries.add(new Entry(261 , 88.02f));
		entries.add(new Entry(262 , 88.02f));
		entries.add(new Entry(263 , 88.02f));
		entries.add(new Entry(264 , 88f));
		entries.add(new Entry(265 , 88f));
		entries.add(new Entry(266 , 88f));
		entries.add(new Entry(267 , 88f));
		entries.add(new Entry(268 , 88f));
		entries.add(new Entry(269 , 88f));
		entries.add(new Entry(270 , 87.99f));
		entries.add(new Entry(271 , 87.99f));
		entries.add(new Entry(272 , 87.99f));
		entries.add(new Entry(273 , 87.99f));
		entries.add(new Entry(274 , 87.99f));
		entries.add(new Entry(275 , 87.98f));

		entries.add(new Entry(276 , 87.98f));
		entries.add(new Entry(277 , 87.97f));
		entries.add(new Entry(278 , 87.97f));
		entries.add(new Entry(279 , 87.97f));
		entries.add(new Entry(280 , 87.96f));
		entries.add(new Entry(281 , 87.96f));
		entries.add(new Entry(282 , 87.92f));
		entries.add(new Entry(283 , 87.89f));
		entries.add(new Entry(284 , 87.87f));
		entries.add(new Entry(285 , 87.84f));
		entries.add(new Entry(286 , 87.81f));
		entries.add(new Entry(287 , 87.78f));
		entries.add(new Entry(288 , 87.76f));
		entries.add(new Entry(289 , 87.73f));
		entries.add(new Entry(290 , 87.7f));
		entries.add(new Entry(291 , 87.68f));

		entries.add(new Entry(292 , 87.66f));
		entries.add(new Entry(293 , 87.64f));
		entries.add(new Entry(294 , 87.63f));
		entries.add(new Entry(295 , 87.61f));
		entries.add(new Entry(296 , 87.6f));
		entries.add(new Entry(297 , 87.59f));
		entries.add(new Entry(298 , 87.57f));
		entries.add(new Entry(299 , 87.57f));
		entries.add(new Entry(300 , 87.56f));
		entries.add(new Entry(301 , 87.55f));
		entries.add(new Entry(302 , 87.54f));
		entries.add(new Entry(303 , 87.53f));
		entries.add(new Entry(304 , 87.53f));
		entries.add(new Entry(305 , 87.53f));
		entries.add(new Entry(306 , 87.53f));
		entries.add(new Entry(307 , 87.53f));

		entries.add(new Entry(308 , 87.53f));
		entries.add(new Entry(309 , 87.54f));
		entries.add(new Entry(310 , 87.54f));
		entries.add(new Entry(311 , 87.54f));
		entries.add(new Entry(312 , 87.55f));
		entries.add(new Entry(313 , 87.55f));
		entries.add(new Entry(314 , 87.56f));
		entries.add(new Entry(315 , 87.57f));
		entries.add(new Entry(316 , 87.58f));
		entries.add(new Entry(317 , 87.59f));
		entries.add(new Entry(318 , 87.6f));
		entries.add(new Entry(319 , 87.61f));
		entries.add(new Entry(320 , 87.62f));
		entries.add(new Entry(321 , 87.63f));
		entries.add(new Entry(322 , 87.63f));
		entries.add(new Entry(323 , 87.64f));

		entries.add(new Entry(324 , 87.64f));
		entries.add(new Entry(325 , 87.65f));
		entries.add(new Entry(326 , 87.65f));
		entries.add(new Entry(327 , 87.65f));
		entries.add(new Entry(328 , 87.64f));
		entries.add(new Entry(329 , 87.64f));
		entries.add(new Entry(330 , 87.63f));
		entries.add(new Entry(331 , 87.62f));
		entries.add(new Entry(332 , 87.62f));
		entries.add(new Entry(333 , 87.61f));
		entries.add(new Entry(334 , 87.6f));
		entries.add(new Entry(335 , 87.59f));
		entries.add(new Entry(336 , 87.58f));
		entries.add(new Entry(337 , 87.57f));
		entries.add(new Entry(338 , 87.57f));
		entries.add(new Entry(339 , 87.57f));

		entries.add(new Entry(340 , 87.56f));
		entries.add(new Entry(341 , 87.56f));
		entries.add(new Entry(342 , 87.56f));
		entries.add(new Entry(343 , 87.56f));
		entries.add(new Entry(344 , 87.56f));
		entries.add(new Entry(345 , 87.56f));
		entries.add(new Entry(346 , 87.56f));
		entries.add(new Entry(347 , 87.56f));
		entries.add(new Entry(348 , 87.57f));
		entries.add(new Entry(349 , 87.57f));
		entries.add(new Entry(350 , 87.57f));
		entries.add(new Entry(351 , 87.56f));
		entries.add(new Entry(352 , 87.56f));
		entries.add(new Entry(353 , 87.56f));
		entries.add(new Entry(354 , 87.55f));
		entries.add(new Entry(355 , 87.55f));

		entries.add(new Entry(356 , 87.54f));
		entries.add(new Entry(357 , 87.54f));
		entries.add(new Entry(358 , 87.53f));
		entries.add(new Entry(359 , 87.53f));
		entries.add(new Entry(360 , 87.52f));
		entries.add(new Entry(361 , 87.51f));
		entries.add(new Entry(362 , 87.51f));
		entries.add(new Entry(363 , 87.51f));
		entries.add(new Entry(364 , 87.5f));
		entries.add(new Entry(365 , 87.49f));
		entries.add(new Entry(366 , 87.49f));
		entries.add(new Entry(367 , 87.48f));
		entries.add(new Entry(368 , 87.47f));
		entries.add(new Entry(369 , 87.46f));
		entries.add(new Entry(370 , 87.45f));
		entries.add(new Entry(371 , 87.44f));

		entries.add(new Entry(372 , 87.42f));
		entries.add(new Entry(373 , 87.41f));
		entries.add(new Entry(374 , 87.4f));
		entries.add(new Entry(375 , 87.39f));
		entries.add(new Entry(376 , 87.37f));
		entries.add(new Entry(377 , 87.36f));
		entries.add(new Entry(378 , 87.34f));
		entries.add(new Entry(379 , 87.33f));
		entries.add(new Entry(380 , 87.32f));
		entries.add(new Entry(381 , 87.3f));
		entries.add(new Entry(382 , 87.28f));
		entries.add(new Entry(383 , 87.27f));
		entries.add(new Entry(384 , 87.25f));
		entries.add(new Entry(385 , 87.23f));
		entries.add(new Entry(386 , 87.22f));
		entries.add(new Entry(387 , 87.2f));

		entries.add(new Entry(388 , 87.2f));
		entries.add(new Entry(389 , 87.2f));
		entries.add(new Entry(390 , 87.19f));
		entries.add(new Entry(391 , 87.19f));
		entries.add(new Entry(392 , 87.19f));
		entries.add(new Entry(393 , 87.19f));
		entries.add(new Entry(394 , 87.19f));
		entries.add(new Entry(395 , 87.19f));
		entries.add(new Entry(396 , 87.19f));
		entries.add(new Entry(397 , 87.18f));
		entries.add(new Entry(398 , 87.17f));
		entries.add(new Entry(399 , 87.15f));
		entries.add(new Entry(400 , 87.14f));
		entries.add(new Entry(401 , 87.13f));
		entries.add(new Entry(402 , 87.11f));
		entries.add(new Entry(403 , 87.1f));
		entries.add(new Entry(404 , 87.09f));
		entries.add(new Entry(405 , 87.08f));
		entries.add(new Entry(406 , 87.06f));
		entries.add(new Entry(407 , 87.05f));
		entries.add(new Entry(408 , 87.04f));
		entries.add(new Entry(409 , 87.02f));
		entries.add(new Entry(410 , 87.01f));	
		return entries;
	}
	
	@Override
	protected void initListener() {
		// The two mode options report to the selector, which forwards only a real change of
		// selection to this activity. The share button and the show-all label report here
		// directly.
		selecableView.setOnClickListener(this);
		doShare.setOnClickListener(this);
		
		showAll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first, then the ids handled below.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.show_all:
			// When selected, the label loses its selection, one fixed phrase in its text is
			// replaced by the other, and the adapter is told to show all rows. When not selected,
			// the reverse happens. replaceAll leaves the text unchanged if the phrase it looks for
			// is not present.
			if(showAll.isSelected()){
				showAll.setSelected(false);
				showAll.setText(showAll.getText().toString().replaceAll("\u663e\u793a\u5168\u90e8", "\u6298\u53e0\u663e\u793a"));
				if(peisuAdapter != null){
					peisuAdapter.setShowAll(true);
				}
			}else{
				showAll.setText(showAll.getText().toString().replaceAll("\u6298\u53e0\u663e\u793a", "\u663e\u793a\u5168\u90e8"));
				showAll.setSelected(true);
				if(peisuAdapter != null){
					peisuAdapter.setShowAll(false);
				}
			}
			// The list view only picks up the adapter's changed flag after this notification.
			if(peisuAdapter != null){
				peisuAdapter.notifyDataSetChanged();
			}
			break;

		case R.id.do_share:
			//将分享的数据绘制到图片上、调用分享方法。
			String newPictureName =   Environment.getExternalStorageDirectory()+ "/feimiao/pictures/run_base_data_"+ Util.current_time() +".png";
			// Whatever is currently visible under the share root is drawn. In track mode that is
			// the track image alone, and in full-image mode it is every child. The literal string
			// OK means success, and any other text is added to the failure message shown to the
			// user.
			String rs = Util.view2Picture(shareRoot, newPictureName);
			if(rs.equals("OK")){
				
				// The old popup is closed first, so repeated taps never leave two popups open.
				if (shareWindow != null) {
					shareWindow.dismiss();
				}
				//分享新图片、长图片。
				shareWindow = Popupwindow_RunShare_01205.createForShareImage(this, v, newPictureName ,this);
				// Registering this activity as the custom listener is what routes share choices
				// the popup does not handle to onUnhandledShare.
				shareWindow.setCustomShareListener(this);
				shareWindow.show();
				
			}else{
				showLong("\u751f\u6210\u622a\u56fe\u5931\u8d25\uff01"+rs);
			}
			break;
			
		// Reached only through the selector, and only when the selection actually changes, so the
		// toast appears once per switch.
		case R.id.picture: //分享全部数据
			for(View view : views){
				view.setVisibility(View.VISIBLE);
			}
			baseCommonUtil.showLong("\u957f\u56fe\u6a21\u5f0f\uff01");
			shareTrackOnly = false;
			break;
		// All children except the track image are hidden. The track image itself was never
		// collected, so it stays as it is.
		case R.id.track: //轨迹
			for(View view : views){
				view.setVisibility(View.GONE);
			}
			baseCommonUtil.showLong("\u8f68\u8ff9\u6a21\u5f0f\uff01");
			shareTrackOnly = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Each code is used both to start a screen in onUnhandledShare and to recognise its result
	 * here.
	 */
	private static final int REQUEST_CODE_SHARE_TO_FRIEND = 9600;
	private static final int REQUEST_CODE_SHARE_TO_DYNAMIC = 9601;
	@Override
	protected void  onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With a successful result, only the friend request does anything. A successful result
		// from the publish screen falls through and does nothing.
		if (resultCode == Activity.RESULT_OK){
			if(REQUEST_CODE_SHARE_TO_FRIEND == requestCode){
				// return only one selected friend's information and send the run record to that friend.
				ArrayList<Activity_RunFriends_list_01205.UserInfo> selected = (ArrayList<Activity_RunFriends_list_01205.UserInfo>) data.getSerializableExtra("selected");
				// A null or empty selection sends nothing. When several friends come back, only
				// the first one gets the message.
				if(selected != null && selected.size() != 0){
					LogDetect.send("01205, \u597d\u53cb\u9009\u62e9\uff1a", selected.get(0)); //暂只支持个人分享。
					// The sender is built from the chosen user's id, nickname and photo. The run
					// record it sends is made from the Bundle strings, not from runAnalyzedData.
					ChatMessageSender msgSender = new ChatMessageSender(this, selected.get(0).getUserid(), selected.get(0).getNickName(), selected.get(0).getPhoto());
					msgSender.sendMsgRunRecord(distance, duration, peisu , runId);
				}
			}
		}else{
			// Any non-OK result for either share request gives the same short notice. Other
			// request codes are ignored.
			switch(requestCode){
			case REQUEST_CODE_SHARE_TO_FRIEND:
			case REQUEST_CODE_SHARE_TO_DYNAMIC:
				showShort("\u5206\u4eab\u53d6\u6d88");
				break;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// The bitmap is the same object the caller passed to openIt as mapShoot, so it is not
		// recycled here. The static field is cleared so a later open never shows an old bitmap.
		super.onBackPressed();
		

		if (locaTrackBitmap != null) {
			locaTrackBitmap = null;
		}
		// The popup is closed here so it does not outlive the screen. onDestroy repeats this in
		// case the screen ends some other way.
		if (shareWindow != null) {
			shareWindow.dismiss();
			shareWindow = null;
		}
	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
		// The field is cleared here too, because finishing without the back key skips
		// onBackPressed. Since the field is static, this also clears a bitmap that a newer openIt
		// call may have stored.
		locaTrackBitmap = null;
		if (shareWindow != null) {
			shareWindow.dismiss();
			shareWindow = null;
		}
	}
	
	@Override
	public void onShareSuccess() {
		
	}
	
	@Override
	public void onShareFailed() {
		
	}
	
	@Override
	public void onShareCancel() {
		
	}
	
	@Override
	public void onUnhandledShare(String method, Object shareContent) {
		// Only friend and dynamic are acted on, and any other method name is ignored. shareContent
		// is not used.
		switch (method) {
		case "friend":
			// The picker is started with the number 1 and the friend request code. Its result
			// comes back through onActivityResult, which reads the selected extra.
			Activity_RunFriends_list_01205.startSelectList(this, 1, REQUEST_CODE_SHARE_TO_FRIEND);
			break;

		case "dynamic":
			//选中动态后，则启动发圈界面。
			Fabudongtai_01196.startForRunRecordAndResult(this, REQUEST_CODE_SHARE_TO_DYNAMIC, runId, distance, peisu, duration);
			LogDetect.send("01205, \u5206\u4eab\u5230\u8dd1\u53cb\u5708 \uff1a ", "ID : "+runId +" / distance : " +  distance  + " / peisu : " +peisu+ " duration : "+duration );
			break;

		default:
			break;
		}
	}

	
	/**
	 * A one-of-N selector over text views. It paints the chosen option filled and the rest
	 * outlined, and it tells an outside listener only when the choice changes.
	 */
	private class SingleSelecteView implements android.view.View.OnClickListener {

		/**
		 * Starts at -1, so the first click on any option counts as a change, paints it and is
		 * forwarded.
		 */
		private int selectedIdx = -1;

	    public void SingleSelecteView(int vID){
	        root = (ViewGroup)findViewById(vID);
	    }
	    public void SingleSelecteView(@NonNull ViewGroup root){
	        this.root = root;
	    }
	    private ViewGroup root;
	    /**
	     * The view found under this id must be a ViewGroup, or the cast fails.
	     */
	    public void setRoot(int vID){
	        setRoot((ViewGroup)findViewById(vID));
	    }
	    public void setRoot(@NonNull ViewGroup root){
	        this.root = root;
	    }
	    private TextView[] views;

	    //requires R.id.xx, not a id value.
	    public void initWithIds(int[] resIDs){
	        // A null or empty array leaves views unset, and setSelectedIdx then returns without
	        // doing anything.
	        if(resIDs == null || resIDs.length == 0){
	            return;
	        }
	        this.views = new TextView[resIDs.length];
	        for(int i=0; i< resIDs.length; i++){
	            // Each id must name a TextView. Each one gets this selector as its click listener,
	            // so outside code only hears about clicks through onClickListener.
	            this.views[i] = (TextView) findViewById(resIDs[i]);
	            views[i].setOnClickListener(this);
	        }
	    }
	    
	    private android.view.View.OnClickListener onClickListener;
	    public void setOnClickListener(android.view.View.OnClickListener onClickListener){
	        this.onClickListener = onClickListener;
	    }

	    public void setSelectedIdx(int selectedIdx){
	        // An index outside 0 to length-1, or a selector with no options, is ignored without
	        // error.
	        if(views == null || views.length == 0 || selectedIdx < 0 || selectedIdx >= views.length){
	            return;
	        }
	        // performClick runs this selector's onClick exactly as a tap would, including
	        // forwarding to the outside listener if one is set.
	        views[selectedIdx].performClick();
	    }

	    @Override
	    public void onClick(View v) {
	        // Every option is repainted on each click. The clicked one is repainted only if it was
	        // not already selected, and every other option gets its outlined background.
	        for(int i=0; i<views.length; i++){
	            if(v.getId() == views[i].getId()){
	                //update view state if not selected.
	                if(i != selectedIdx){
	                    selectedIdx = i;
	                    // The first option gets a left-rounded shape, the last a right-rounded
	                    // one, and any middle option a plain one. With the two options used here,
	                    // index 0 is left and index 1 is right.
	                    if(i == 0){
	                        views[i].setBackgroundResource(R.drawable.shap_left_round_and_solid_01205);//这里设置背景色
	                    }else if(i ==views.length-1){ //最后
	                        views[i].setBackgroundResource(R.drawable.shap_right_round_and_solid_01205);//这里设置背景色
	                    }else{ //中间
	                        views[i].setBackgroundResource(R.drawable.shap_orange_solid_01205);//这里设置背景色
	                    }
	                    // Tapping the option that is already selected skips this block, so the
	                    // activity never hears about it.
	                    if(onClickListener != null){
	                        onClickListener.onClick(v);
	                    }
	                }

	            }else {
	                if(i == 0){
	                    views[i].setBackgroundResource(R.drawable.shap_left_round_and_board_01205);//这里设置背景色
	                }else if(i ==views.length-1){ //最后
	                    views[i].setBackgroundResource(R.drawable.shap_right_round_and_board_01205);//这里设置背景色
	                }else{ //中间
	                    views[i].setBackgroundResource(R.drawable.shap_orange_round_01205);//这里设置背景色
	                }
	            }
	        }
	    }
	}

	/**
	 * Sets the list's height to the sum of all rows, so every row is laid out at once. For
	 * example, 3 rows of 100 px with a 2 px divider and no padding gives 300 + 2*2 = 304 px. Each
	 * row is built with getView(i, null, ...), so the adapter creates a fresh view for every row.
	 * With no rows the divider term is 0.
	 */
	public static void setListViewHeight(ListView listView){
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there are no rows to measure, so the current height is kept.
        if(listAdapter == null){
            return;
        }

        int totalHeight = 0;
        for(int i = 0, len = listAdapter.getCount();i < len ;i++){
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽高
            listItem.measure(1, 1);
            // 计算所有子项View的宽高
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0)) + listView.getPaddingTop() + listView.getPaddingBottom();
        // Assigning the layout params makes the list lay out again with the new fixed height.
        listView.setLayoutParams(params);
    }

}
