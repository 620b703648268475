/*
 * Fragment holding a three-page ranking view switched by today, week and month tabs. onCreateView
 * inflates the layout and wires the tab and back controls, then builds the tab list and a pager
 * whose pages are the haoyou_f1 to haoyou_f3 fragments. Tapping a tab or swiping calls updataView,
 * which swaps each tab between its selected and unselected drawable and text colour, so tab order
 * in tvS must match page order. initData must run before the pager is set up, because page changes
 * read tvS.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.interface4.MyViewPageAdapter_01178;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友榜
 */
public class feimiao_haoyouban_01178 extends Fragment implements View.OnClickListener{
	private Context context ;
	private LinearLayout lreturn;
	private ImageView back;
	private TextView shijiantext,shujutext,today,toweek,tomonth;
	private ListView lv1;
	String mode;
	String strTodayOrMonth = "";
	int num = 0;
	private ViewPager mViewPager;
	private ArrayList<Fragment> fragments;

	private List<TextView> tvS;
	private List<View> viewS;

	private View mBaseView;
	private Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBaseView = inflater.inflate(R.layout.haoyoulist_01178,container,false);
		mContext=getActivity();
		lreturn = (LinearLayout) mBaseView.findViewById(R.id.return_linear);
		lreturn.setOnClickListener(this);
		back = (ImageView) mBaseView.findViewById(R.id.back);
		back.setOnClickListener(this);
		lv1 = (ListView)mBaseView.findViewById(R.id.list1);
		today = (TextView)mBaseView.findViewById(R.id.today);
		today.setOnClickListener(this);
		// Page 0 is shown first, so the today tab starts in its selected look before any page
		// change has called updataView.
		today.setBackgroundResource(R.drawable.haoyoubang_today_ture_01178);
		toweek = (TextView)mBaseView.findViewById(R.id.toweek);
		toweek.setOnClickListener(this);
		tomonth = (TextView)mBaseView.findViewById(R.id.tomonth);
		tomonth.setOnClickListener(this);
		shujutext = (TextView)mBaseView.findViewById(R.id.shujutext);
		shijiantext  = (TextView)mBaseView.findViewById(R.id.shijiantext);
		initData();
		initViewPager();
		return mBaseView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			}
		}
	};
	/**
	 * 初始化viewpager
	 */
	private void initViewPager() {
		LogDetect.send(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager");
		// 1.得到ViewPager对象
		mViewPager = (ViewPager) mBaseView.findViewById(R.id.viewpager);
		// There are three pages, so a limit of 3 keeps all of them alive while switching tabs.
		mViewPager.setOffscreenPageLimit(3);
		fragments = new ArrayList<>();
		// Index 0, 1 and 2 are today, week and month, matching the tvS order and the cases in
		// onClick.
		haoyou_f1 mf1=new haoyou_f1();
		haoyou_f2 mf2=new haoyou_f2();
		haoyou_f3 mf3=new haoyou_f3();

		fragments.add(mf1);
		fragments.add(mf2);
		fragments.add(mf3);

		// Pages go to this fragment's child FragmentManager, so they live and die with this
		// fragment.
		mViewPager.setAdapter(new MyViewPageAdapter_01178(getChildFragmentManager(),fragments));
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i2) {

			}

			@Override
			public void onPageSelected(int i) {
				updataView(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}


	/**
	 * 初始化控件
	 */
	private void initData() {
		tvS = new ArrayList<>();
		viewS = new ArrayList<>();
		// The order added here fixes the index updataView uses: 0 today, 1 week, 2 month.
		tvS.add((TextView) mBaseView.findViewById(R.id.today));
		tvS.add((TextView) mBaseView.findViewById(R.id.toweek));
		tvS.add((TextView) mBaseView.findViewById(R.id.tomonth));
		for (int i = 0; i < 3; i++) {
			tvS.get(i).setOnClickListener(this);
		}
		LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----", "initData");
	}
	/**
	 * Each tab has its own selected and unselected drawables, so every index needs its own branch;
	 * the selected tab gets white text and the others grey #949494. For e = 1 the week tab turns
	 * selected while today and month revert.
	 */
	private void updataView(int e) {
		for (int i = 0; i < 3; i++) {
			if (e == i) {//设置颜色
				if(i==0){
					tvS.get(i).setBackgroundResource(R.drawable.haoyoubang_today_ture_01178);
					tvS.get(i).setTextColor(Color.parseColor("#ffffff"));
				}else if (i==1){
					tvS.get(i).setBackgroundResource(R.drawable.haoyoubang_toweek_ture_01178);
					tvS.get(i).setTextColor(Color.parseColor("#ffffff"));
				}else if (i==2){
					tvS.get(i).setBackgroundResource(R.drawable.haoyoubang_tomonth_ture_01178);
					tvS.get(i).setTextColor(Color.parseColor("#ffffff"));
				}
			} else {
				if(i==0){
					tvS.get(i).setBackgroundResource(R.drawable.haoyoubang_today_false_01178);
					tvS.get(i).setTextColor(Color.parseColor("#949494"));
				}else if (i==1){
					tvS.get(i).setBackgroundResource(R.drawable.haoyoubang_toweek_false_01178);
					tvS.get(i).setTextColor(Color.parseColor("#949494"));
				}else if (i==2){
					tvS.get(i).setBackgroundResource(R.drawable.haoyoubang_tomonth_false_01178);
					tvS.get(i).setTextColor(Color.parseColor("#949494"));
				}
			}
		}
	}

	/**
	 * 重写onClick方法
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.return_linear:
			case R.id.back:
				// Both back controls close the hosting activity, not only this fragment.
				getActivity().finish();
				break;
			// Tapping a tab moves the pager and restyles at once; the onPageSelected that follows
			// repeats the restyle.
			case R.id.today:
				mViewPager.setCurrentItem(0);
				updataView(0);
				break;
			case R.id.toweek:
				mViewPager.setCurrentItem(1);
				updataView(1);
				break;
			case R.id.tomonth:
				mViewPager.setCurrentItem(2);
				updataView(2);
				break;
		}
	}
}
