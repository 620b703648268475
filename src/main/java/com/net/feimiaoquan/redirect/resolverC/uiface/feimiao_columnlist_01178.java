/*
 * Shows a four-tab article column screen: a row of labels with coloured indicators above a
 * ViewPager of four fragments, plus a back control and a link to the collection screen. onCreate
 * sends an article_type_search request on a background thread, and requestHandler later puts the
 * first three category names it gets back on tabs 2 to 4. Tab taps and page swipes are kept in
 * step through updataView, which recolours the indicator matching the pager index, so the label,
 * indicator and fragment lists must stay in the same order.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_item_01152;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.MyViewPageAdapter_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.columnlist_Adapter_01178;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要文章专栏栏目
 */
public class feimiao_columnlist_01178 extends FragmentActivity implements View.OnClickListener{
	private Context context ;
	private LinearLayout lreturn;
	private TextView tv_shoucang,tartcile2,tartcile3,tartcile4;
	private Intent intent;
	String mode = "";
	columnlist_Adapter_01178 adapter1;
	ArrayList<Member_feimiaoquan_01178> list;
	Thread thread;
	private ViewPager mViewPager;
	private ArrayList<Fragment> fragments;

	private List<TextView> tvS;
	private List<View> viewS;
	/**
	 * Hold the category names from the first three entries of the reply, in the same order as the
	 * tab views tartcile2 to tartcile4 that show them.
	 */
	private String jo2_type="";
	private String jo3_type="";
	private String jo4_type="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.columnlist_01178);

		lreturn = (LinearLayout) findViewById(R.id.return_linear);
		lreturn.setOnClickListener(this);
		tv_shoucang = (TextView)findViewById(R.id.tv_shoucang);
		tv_shoucang.setOnClickListener(this);
		tartcile2 = (TextView)findViewById(R.id.tartcile2);
		tartcile3 = (TextView)findViewById(R.id.tartcile3);
		tartcile4 = (TextView)findViewById(R.id.tartcile4);
		// Started before the tabs and pager are built, but the reply is handled by requestHandler
		// on the main thread, so it is processed only after onCreate returns and the tab views
		// found above already exist.
		article_type_search();

		initData();
		initViewPager();
	}
	//查询文章类别
	public void article_type_search() {
		// This local shadows the field of the same name, so the field keeps its empty value; the
		// request name and the current user id go to UsersThread_01196A, which reports back to
		// requestHandler.
		String mode = "article_type_search";
		String usersName[] = new String[] {Util.userid};
		UsersThread_01196A b = new UsersThread_01196A(mode, usersName, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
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
				case 1:
					String jsonData = (String) msg.obj;
					try {
						//全部解析json数据
						JSONObject jsonObject = new JSONObject(jsonData);
						// Expects a JSON string with a "list" array of at least three objects:
						// entry 0 labels tab 2, entry 1 tab 3 and entry 2 tab 4, while tab 1 keeps
						// its layout text. With fewer entries getJSONObject throws, the exception
						// is only printed, and tabs already labelled keep their new text.
						JSONArray jsonArray = jsonObject.getJSONArray("list");
						JSONObject jo2 = jsonArray.getJSONObject(0);
						jo2_type = jo2.getString("article_type");
						tartcile2.setText(jo2_type);
						JSONObject jo3 = jsonArray.getJSONObject(1);
						jo3_type = jo3.getString("article_type");
						tartcile3.setText(jo3_type);
						JSONObject jo4 = jsonArray.getJSONObject(2);
						jo4_type = jo4.getString("article_type");
						tartcile4.setText(jo4_type);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
			}
		}
	};
	/**
	 * 初始化viewpager
	 */
	private void initViewPager() {
		LogDetect.send(LogDetect.DataType.specialType, "initViewPager----初始化-----", "initViewPager");
		// 1.得到ViewPager对象
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		//设置viewpageview 初始 list
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setCurrentItem(1);
		fragments = new ArrayList<>();
		columnlist_f196_1 mf1=new columnlist_f196_1();
		columnlist_f196_2 mf2=new columnlist_f196_2();
		columnlist_f196_3 mf3=new columnlist_f196_3();
		columnlist_f196_4 mf4=new columnlist_f196_4();

		// Page order here is tab order: index i must match index i of tvS and viewS in initData,
		// which updataView and onClick rely on.
		fragments.add(mf1);
		fragments.add(mf2);
		fragments.add(mf3);
		fragments.add(mf4);
		mViewPager.setAdapter(new MyViewPageAdapter_01178(getSupportFragmentManager(),fragments));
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
		tvS.add((TextView) findViewById(R.id.tartcile1));
		tvS.add((TextView) findViewById(R.id.tartcile2));
		tvS.add((TextView) findViewById(R.id.tartcile3));
		tvS.add((TextView) findViewById(R.id.tartcile4));

		viewS.add(findViewById(R.id.choose1));
		viewS.add(findViewById(R.id.choose2));
		viewS.add(findViewById(R.id.choose3));
		viewS.add(findViewById(R.id.choose4));
		for (int i = 0; i < 4; i++) {
			tvS.get(i).setOnClickListener(this);
			viewS.get(i).setOnClickListener(this);
		}
		LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----", "initData");
	}
	/**
	 * Paints the indicator at index e red and the other three dark grey; for example, e = 2 turns
	 * choose3 red. A value outside 0 to 3 leaves all four dark.
	 */
	private void updataView(int e) {
		for (int i = 0; i < 4; i++) {
			if (e == i) {//设置颜色
				viewS.get(i).setBackgroundColor(Color.parseColor("#E43B41"));
			} else {
				viewS.get(i).setBackgroundColor(Color.rgb(42,41,47));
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
				feimiao_columnlist_01178.this.finish();
				break;
			case R.id.tv_shoucang:
				startActivity(new Intent(this,feimiao_collect_item_01152.class));
				break;
			// Each tab answers to its label and its indicator alike. Moving the pager also fires
			// onPageSelected, which repeats the same recolouring with the same result.
			case R.id.tartcile1:
			case R.id.rartcile1:
			case R.id.choose1:
				mViewPager.setCurrentItem(0);
				updataView(0);
				break;
			case R.id.tartcile2:
			case R.id.rartcile2:
			case R.id.choose2:
				mViewPager.setCurrentItem(1);
				updataView(1);
				break;
			case R.id.tartcile3:
			case R.id.rartcile3:
			case R.id.choose3:
				mViewPager.setCurrentItem(2);
				updataView(2);
				break;
			case R.id.tartcile4:
			case R.id.rartcile4:
			case R.id.choose4:
				mViewPager.setCurrentItem(3);
				updataView(3);
				break;
				default:
				break;
		}
	}
}
