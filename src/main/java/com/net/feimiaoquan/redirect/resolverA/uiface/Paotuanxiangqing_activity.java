/*
 * Shows one run team's details. A background request for the current user returns a list, and its
 * first entry fills the name, address, intro, mileage, team number and population views and a QR
 * image. ButterKnife injects the views and the click method, so binding follows setContentView.
 * The handler is created with the activity on the main thread, so its callback can touch those
 * views.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Paotuanxiangqing;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.ZxingUtils;

import java.util.ArrayList;

public class Paotuanxiangqing_activity extends Activity {
	@BindView(R.id.linear_fanhui)
	LinearLayout linearFanhui;
	@BindView(R.id.img_erweima)
	ImageView imgErweima;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_juli)
	TextView tvJuli;
	@BindView(R.id.tv_renshu)
	TextView tvRenshu;
	@BindView(R.id.tv_jieshao)
	TextView tvJieshao;
	@BindView(R.id.tv_dizhi)
	TextView tvDizhi;
	@BindView(R.id.tv_paotuanhao)
	TextView tvPaotuanhao;
	@BindView(R.id.linear_fenxiang)
	LinearLayout linearFenxiang;
	@BindView(R.id.linear)
	LinearLayout linear;

	private ArrayList<Bean_Paotuanxiangqing> arrayList;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paotuanxiangqing_activity);
		// Must run after setContentView so the annotated ids are found in the inflated layout.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initView() {

	}

	private void initData() {

		// 传递给服务器的方法名
		String mode = "paoyouxiangqing_runtearm";
		// 保存传递给服务器的参数的集合
		String[] strings = new String[]{"sepaotuanjianjie", Util.userid};
		// 将方法名、参数和handler传递到线程中
		UsersThread_01206_1 usersThread_01206_1 = new UsersThread_01206_1(mode, strings, handler);
		// 新建线程对象，并将执行线程等全部放在一个类中封装起来
		Thread thread = new Thread(usersThread_01206_1.runnable);
		//执行线程
		thread.start();
	}

	//handler在子线程与主线程之间传递数据
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 200:
					arrayList = (ArrayList<Bean_Paotuanxiangqing>) msg.obj;
					// A null or empty list leaves the views as the layout defines them.
					if (arrayList != null && arrayList.size() != 0) {
						initViewOper(arrayList);
					}
					break;
			}
			return false;
		}

		private void initViewOper(ArrayList<Bean_Paotuanxiangqing> arrayList) {
			tvName.setText(arrayList.get(0).getRunteamName());
			tvDizhi.setText(arrayList.get(0).getRunteamAddress());
			tvJieshao.setText(arrayList.get(0).getRunteamIntro());
			tvJuli.setText(arrayList.get(0).getMileage());
			tvPaotuanhao.setText("运动团号:" + arrayList.get(0).getId());
			tvRenshu.setText(arrayList.get(0).getRunteamPopulation());
			// The QR code encodes "paotuan" followed by the team id, the same id shown after 运动团号.
			Bitmap bitmap = ZxingUtils.createBitmap("paotuan" + arrayList.get(0).getId());
			imgErweima.setImageBitmap(bitmap);
		}
	});

	@OnClick({R.id.linear_fanhui, R.id.linear_fenxiang})
	public void onViewClicked(View view) {
		// Only the back view finishes the activity.
		if (view.getId() == R.id.linear_fanhui) {
			finish();
		}
	}
}
