/*
 * Shows another player's medals as two swipeable pages, each with a tab label and an underline
 * bar. onCreate binds the header, relabels the shared layout's title, then calls initchuandat,
 * initData and initViewPager in that order. initchuandat reads the player id that initViewPager
 * passes to both page fragments. initData fills the parallel tvS and viewS lists that updataView
 * indexes. Swiping a page and tapping a tab both go through updataView, so the highlighted tab
 * follows the visible page.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.interface4.MyViewPageAdapter_01178;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩家勋章
 */
public class his_xunzhang_01178 extends FragmentActivity implements View.OnClickListener {
	private LinearLayout return_linear;
	
	private ImageView xunzhang_1;
	private ImageView xunzhang_2;
	private ImageView xunzhang_3;
	private ImageView xunzhang_4;
	private ImageView xunzhang_5;
	private ImageView xunzhang_6;
	private ImageView xunzhang_7;
	private ImageView xunzhang_8;
	private ImageView xunzhang_9;
	private ImageView xunzhang_10;
	private ImageView returnima;
	
	
	

	private TextView tadexzunzhang;
	
	private Context context;
	private View xian1;
	private View xian2;
	private View xian3;
	private View xian4;
	private Intent intent;
	private TextView fmdk;
	private LinearLayout lfmdk;
	
	private ViewPager mViewPager;
	private ArrayList<Fragment> fragments;
	private List<View> viewS;
	private List<TextView> tvS;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = getApplicationContext();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodexunzhang_01206);
	
		tadexzunzhang=(TextView) findViewById(R.id.tadexzunzhang);
		
		// The layout is shared, and the title is replaced here with the "他的勋章" text.
		tadexzunzhang.setText("他的勋章");
		
		
		
		
		fmdk = (TextView) findViewById(R.id.fmdk);
		lfmdk  = (LinearLayout) findViewById(R.id.lfmdk);
		

		returnima=(ImageView) findViewById(R.id.returnima);
		
		return_linear=(LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		
		
		
		
		
		xian1=findViewById(R.id.xian1);
		xian2=findViewById(R.id.xian2);
	
	
		
		
		
		
		// Order matters: the id must be read before the fragments are built, and the tab lists
		// must exist before any page change calls updataView.
		initchuandat();
		initData();
		initViewPager();
	}

	public void initchuandat()
	{
		// The starting Intent must carry a "userid" extra; getExtras returns null when there are
		// no extras, and getString would then throw.
		bundle=this.getIntent().getExtras();
		userid = bundle.getString("userid");
		LogDetect.send(LogDetect.DataType.specialType, "#########id:", userid);
	}
	Bundle bundle;
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		return super.onOptionsItemSelected(item);
	}
	
	Thread thread;
	String mode = "";
	String userid = "";
	private Handler requestHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			int requestCode = msg.what;
		}
	};
	
	
	
	/**
	 * Page 0 is fragment3 and page 1 is fragment4, and each receives the player's id through
	 * setId.
	 */
	private void initViewPager() {
		mViewPager=(ViewPager) findViewById(R.id.viewpager);
		fragments=new ArrayList<Fragment>();
		
		fragment3 mf1=new fragment3();
		mf1.setId(userid);
		fragment4 mf2=new fragment4();
		mf2.setId(userid);
		fragments.add(mf1);
		LogDetect.send(LogDetect.DataType.specialType, "fragments----初始化-----", fragments); 
		fragments.add(mf2);
		LogDetect.send(LogDetect.DataType.specialType, "fragments----初始化-----", fragments); 
		mViewPager.setAdapter(new MyViewPageAdapter_01178(getSupportFragmentManager(), fragments));    
		//ViewPager的监听事件
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) { 
				updataView(arg0);//改变TextView的颜色
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) { 
				
			}
			
			@Override   
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
	}

	/**
	 * tvS and viewS are parallel by index: 0 pairs fmdk with xian1, and 1 pairs xsmls with xian2.
	 * The loop relies on both lists having the same length.
	 */
	private void initData() {
		
		tvS=new ArrayList<TextView>();
		viewS=new ArrayList<View>();
		tvS.add((TextView)findViewById(R.id.fmdk));
	
		tvS.add((TextView)findViewById(R.id.xsmls));
	
		viewS.add(findViewById(R.id.xian1));
		
		viewS.add(findViewById(R.id.xian2));
	
		
		for (int i = 0,len=tvS.size(); i <len; i++) {
			tvS.get(i).setOnClickListener(this);
			viewS.get(i).setOnClickListener(this);
		}
		LogDetect.send(LogDetect.DataType.specialType, "initData----初始化-----", "initData"); 
		
	}
	/**
	 * The loop bound of 2 matches the two pages. For example, position 1 turns xsmls white and
	 * xian2 red, while fmdk goes grey and xian1 returns to the dark rgb(42,41,47).
	 */
	private void updataView(int position) {
		for (int i = 0; i <2; i++) {
			if (position==i) {
				tvS.get(i).setTextColor(Color.parseColor("#ffffff"));
				viewS.get(i).setBackgroundColor(Color.parseColor("#E43B41"));
			}else{
				tvS.get(i).setTextColor(Color.parseColor("#949494"));
				viewS.get(i).setBackgroundColor(Color.rgb(42, 41, 47));
			}
		}
	}








	




	/**
	 * The back area closes the screen. The fmdk/lfmdk ids select page 0 and the lxsmls/xsmls ids
	 * select page 1; the direct updataView call sets the colors even when the chosen page is
	 * already current.
	 */
	@Override  
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.fmdk://切换首页
		case R.id.lfmdk://切换首页
			mViewPager.setCurrentItem(0);
			updataView(0);
			break;
	
	

		case R.id.lxsmls:
		case R.id.xsmls:
			mViewPager.setCurrentItem(1);
			updataView(1);
			break;
		default:
			break;
		}
	}


	

}
