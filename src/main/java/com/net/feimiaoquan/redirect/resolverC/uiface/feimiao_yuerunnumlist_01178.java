/*
 * Shows a team's running-ranking board as two swipeable pages, and lets the user switch between a
 * "周榜" and a "月榜" board from a dropdown popup. onCreate reads team_id from the launching Intent,
 * builds the shared fragment list and adapter, then calls initData and initViewPager.
 * initViewPager fills that list with two fragments, each given team_id and a period label, and
 * hands them to the ViewPager. The two tab headers, the page swipe and updataView keep the
 * selected page and the highlighted line view in step. Choosing an entry in the popup relabels the
 * tabs and rebuilds the pager through the same initData and initViewPager path.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.interface4.feimiao_yuerunsum_MyViewPageAdapter_01178;

import java.util.ArrayList;
import java.util.List;

public class feimiao_yuerunnumlist_01178 extends FragmentActivity  implements View.OnClickListener {
	private Context context;
	private ImageView returnima;
	private LinearLayout return_linear;
	private ImageView daosanjiao;
	private TextView monthban;
	private TextView weekban;


	private TextView ban_w_m;
	private ViewPager mViewPager;

	private LinearLayout benyuel;
	private LinearLayout shangyuel;
	private TextView benyuetext;
	private TextView shangyuetext;

	private LinearLayout zhouteamban;
	private List<View> viewS;

	/**
	 * Stays "" until onCreate reads it; every fragment built by initViewPager gets this value
	 * through setId.
	 */
	String team_id="";
	
	private Intent intent;

	private PopupWindow popupWindow;
	
	private RelativeLayout rbenyue;
	private RelativeLayout rshangyue;
	/**
	 * Rebuilt on every initViewPager call; only mf1/mf2 or mf3/mf4 are in the adapter at any one
	 * time.
	 */
	feimiao_yuerunsum_fragment1 mf1;
	feimiao_yuerunsum_fragment2 mf2;
	feimiao_yuerunsum_fragment3 mf3;
	feimiao_yuerunsum_fragment4 mf4;

	/**
	 * The same list instance is given to the adapter's constructor and later to setFragments;
	 * initViewPager clears and refills it in place rather than replacing it.
	 */
	private ArrayList<Fragment> fragments;
	private feimiao_yuerunsum_MyViewPageAdapter_01178 mypageAdapter;

	 String mode = "";

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = getApplicationContext();
		super.onCreate(savedInstanceState);
		Util.setFullScreen(feimiao_yuerunnumlist_01178.this);
		setContentView(R.layout.feimiao_yuerunnum_list_01178);
		returnima = (ImageView) findViewById(R.id.back);
		returnima.setOnClickListener(this);

		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		
		rbenyue = (RelativeLayout) findViewById(R.id.rbenyue);
		rshangyue = (RelativeLayout) findViewById(R.id.rshangyue);
		
		zhouteamban = (LinearLayout) findViewById(R.id.zhouteamban);
		zhouteamban.setOnClickListener(this);
		

		benyuel = (LinearLayout) findViewById(R.id.benyuel);
		benyuel.setOnClickListener(this);
		shangyuel = (LinearLayout) findViewById(R.id.shangyuel);
		shangyuel.setOnClickListener(this);
		benyuetext = (TextView) findViewById(R.id.benyue);
		benyuetext.setOnClickListener(this);
		shangyuetext = (TextView) findViewById(R.id.shangyue);
		shangyuetext.setOnClickListener(this);
		
		ban_w_m = (TextView) findViewById(R.id.ban_w_m);
		ban_w_m.setOnClickListener(this);
		daosanjiao = (ImageView) findViewById(R.id.daosanjiao);
		daosanjiao.setOnClickListener(this);
		
		Intent intent = getIntent();
		// The launching Intent must carry extras holding a "team_id" string, because getExtras()
		// is dereferenced directly.
		team_id=intent.getExtras().getString("team_id");
	
		// The list and adapter must exist before initViewPager, which only clears and refills
		// them. initData must also run first, because updataView indexes into viewS.
		fragments = new ArrayList<Fragment>();
		mypageAdapter = new feimiao_yuerunsum_MyViewPageAdapter_01178(getSupportFragmentManager(), fragments);
		initData();
		initViewPager("周榜");
	}
	
	
	/**
     * @param ban_w_m_type 周班总榜中切换以周班和月班显示数据,默认参数以周班显示
     */
	private void initViewPager(String ban_w_m_type) {


		LogDetect.send(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager");
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		// Clearing makes a board switch replace the two pages instead of appending to them; a type
		// matching neither literal leaves the pager with no pages.
		fragments.clear();

			if ("周榜".equals(ban_w_m_type)) {

				mf1 = new feimiao_yuerunsum_fragment1();
				mf1.setId(team_id);
				mf1.setBan_w_m_type("本周");
				LogDetect.send(LogDetect.DataType.specialType, "---------s1----初始化-----", ban_w_m_type);

				mf2 = new feimiao_yuerunsum_fragment2();
				mf2.setId(team_id);
				mf2.setBan_w_m_type("上周");
				fragments.add(mf1);
				fragments.add(mf2);
			

			} else if ("月榜".equals(ban_w_m_type)) {

				mf3 = new feimiao_yuerunsum_fragment3();
				mf3.setId(team_id);
				mf3.setBan_w_m_type("本月");
				LogDetect.send(LogDetect.DataType.specialType, "---------s1----初始化-----", ban_w_m_type);
				mf4 = new feimiao_yuerunsum_fragment4();
				mf4.setId(team_id);
				mf4.setBan_w_m_type("上月");
				fragments.add(mf3);
				fragments.add(mf4);

			}

			// Setting the adapter again makes the pager rebuild its pages from the refilled list.
			mypageAdapter.setFragments(fragments);

			mViewPager.setAdapter(mypageAdapter);
			mypageAdapter.notifyDataSetChanged();
			// With two pages, this keeps both fragments alive while the user swipes between them.
			mViewPager.setOffscreenPageLimit(2);
			// Each call replaces the previous listener on the same ViewPager, so only one calls
			// updataView.
			mViewPager.clearOnPageChangeListeners();
			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageSelected(int arg0) {

					// Keeps the line highlight in step when the page changes by swiping.
					updataView(arg0);
				}

			});

	}
	


	//设置线状背景
	private void initData() {
		// Rebuilt on each call, and the popup handlers call this again. Index 0 holds xian1 and
		// index 1 holds xian2, matching page 0 and page 1.
		viewS = new ArrayList<View>();

		viewS.add((TextView) findViewById(R.id.xian1));
		viewS.add((TextView) findViewById(R.id.xian2));
		
		// The bound of 2 matches the two views added above, and updataView uses the same bound.
		for (int i = 0; i < 2; i++) {
			viewS.get(i).setOnClickListener(this);
		}

		LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----", "initData");
	}


	/**
	 * Makes exactly the view at position white and the other one clear. For position 1: i=0 gets
	 * argb(0,42,41,47), which has alpha 0 and so is fully transparent, and i=1 gets #FFFFFF. A
	 * position outside 0..1 clears both views.
	 */
	private void updataView(int position) {

		for (int i = 0; i < 2; i++) {

			if (position == i) {
				viewS.get(i).setBackgroundColor(Color.parseColor("#FFFFFF"));
			} else {
				viewS.get(i).setBackgroundColor(Color.argb(0, 42, 41, 47));
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		return super.onOptionsItemSelected(item);
	}


	//  关键点 添加点击事件
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		// Clicks on ban_w_m and the xian views reach default and do nothing.
		case R.id.back:
		case R.id.return_linear:

			feimiao_yuerunnumlist_01178.this.finish();
			break;
			
		case R.id.zhouteamban:

			showPopupspWindow(arg0);
			break;
		case R.id.daosanjiao:

			showPopupspWindow(arg0);
			break;

		case R.id.benyuel:

			// updataView is called directly so the highlight is also set when page 0 is already
			// current, since no page-change event fires in that case.
			mViewPager.setCurrentItem(0);
			updataView(0);
			break;

		case R.id.benyue:

			mViewPager.setCurrentItem(0);
			updataView(0);
			break;
		case R.id.shangyuel:

			mViewPager.setCurrentItem(1);
			updataView(1);
			break;

		case R.id.shangyue:

			mViewPager.setCurrentItem(1);
			updataView(1);
			break;

		default:
			break;
		}

	}


	/**
	 * 点击下拉三角形显示PopupWindow窗口
	 */
	@SuppressLint("InflateParams")
	public void showPopupspWindow(View arg0) {

		// 获取自定义布局文件(PopupWindow布局文件)的视图  LayoutInflater类，用来获取xml中的布局信息
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 装载自定义布局
		View popupView = mLayoutInflater.inflate(R.layout.feimiao_yuerunnum_popup_01178, null);
		LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow----初始化-----", "showPopupspWindow----");
		// Reassigned each time the popup is shown, so these always refer to the views of the
		// newest popup.
		monthban = (TextView) popupView.findViewById(R.id.monthban);

		weekban= (TextView) popupView.findViewById(R.id.weekban);
	
		// 初始化PopupWindow
		LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow----初始化-----", "showPopupspWindow----");

		monthban.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Relabels the board and both tabs, rebuilds the month pages, and returns to page
				// 0 with its highlight. It then dismisses the popup, which also runs the dismiss
				// listener that undims the window.
				ban_w_m.setText("月榜");
				benyuetext.setText("本月");
				shangyuetext.setText("上月");
				shangyuel.setVisibility(View.VISIBLE);
				LogDetect.send(LogDetect.DataType.specialType, "monthban----初始化-----", "monthban----");
				initData();
				initViewPager("月榜");
				mViewPager.setCurrentItem(0);
				updataView(0);
				popupWindow.dismiss();

			}
		});

		weekban.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Mirrors the month handler, but with the week labels and the "周榜" pages.
				LogDetect.send(LogDetect.DataType.specialType, "jiban----初始化-----", "jiban----");
				ban_w_m.setText("周榜");
				benyuetext.setText("本周");
				shangyuetext.setText("上周");
				shangyuel.setVisibility(View.VISIBLE);
				initData();
				initViewPager("周榜");
				mViewPager.setCurrentItem(0);
				updataView(0);
				popupWindow.dismiss();
			}
		});
		
		// A new PopupWindow is built on every call; the last constructor argument makes it
		// focusable.
		popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

		// 设置点击popupWindow外屏幕其它地方消失
		popupWindow.setFocusable(true);      // 这个对话框获取了焦点
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to 40% opacity while the popup is open; the dismiss
		// listener sets the value back.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));   // 设置一个透明的背景
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);    // 获取到手机分辨率大小信息，为popwindow的居中做准备
		int xPos = manager.getDefaultDisplay().getWidth()/ 2  - popupWindow.getWidth()  / 2;  // 居中对齐
		
		popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);
		// Registered after showing; the listener runs on every dismissal, whether from the two
		// option handlers or from a touch outside the popup.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				// Restores full opacity and clears FLAG_DIM_BEHIND, so the activity is no longer
				// dimmed once the popup closes.
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);

			}
		});

	}

	Thread thread;

}
