/*
 * Wallet screen for Util.userid. It loads wallet data on a background thread in onCreate and again
 * on every onResume. Because onResume follows onCreate, the first display sends two requests.
 * requestHandler turns a what=200 reply into the withdrawable cash and the fly-currency total, and
 * shows the transfer entry unless is_cash is "0". Taps open the transaction list, recharge
 * (request 100), withdraw or transfer (request 110). onActivityResult updates the stored currency
 * strings and totol_fly_currency from the extras each screen returns.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.ActivityChongzhi196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_zhuanxian196;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverC.uiface.fmq_jiaoyilist_01178;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 我的金额
 */
public class Activity_mywallet_01201B extends Activity implements View.OnClickListener {
	/**
	 * Holds the extras from the most recent onActivityResult.
	 */
	Bundle bundle;
	private LinearLayout return_linear, zhuanxian, chongzhi, tixian, jiaoyijilu;
	private Intent intent;
	private TextView total, cash;
	private TextView tixian_text, chongzhi_text;
	private ImageView image1, image2;
	private TextView integral_num, fly_currency;
	private ArrayList<my_challenge_01201B> list;
	String cashmoney;// 可提现金额
	/**
	 * Starts empty. Case 110 of onActivityResult treats an empty value as 0.
	 */
	String pay_fly_currencyStr = "";// 从充值页面获取到的获得飞币数
	/**
	 * Set only in onActivityResult. The total shown on screen comes from the handler instead.
	 */
	Double totol_fly_currency;// 总飞币数
	String jifenyueStr = "";// 从充值页面获取到的积分月数
	/**
	 * Starts empty until the first reply. Case 100 of onActivityResult treats an empty value as 0.
	 */
	String flyCurrency = "";// 计算总飞币数要用到的飞币字符串数
	String position = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogDetect.send(LogDetect.DataType.specialType, "Activity_mywallet_01201B:", "布局开始");
		LogDetect.send(LogDetect.DataType.specialType, "Activity_mywallet_01201B:", "开始=====");
		setContentView(R.layout.wodeqianbao_01206);
		LogDetect.send(LogDetect.DataType.specialType, "Activity_mywallet_01201B——（）：", "加载布局文件-----完成");
		LogDetect.send(LogDetect.DataType.specialType, "Activity_mywallet_01201B——（）：", "初始化控件-----结束");
		zhuanxian = (LinearLayout) this.findViewById(R.id.zhuanxian);
		// The listener is attached now. Whether the entry is visible is decided later, when the
		// wallet reply arrives.
		zhuanxian.setOnClickListener(this);
		return_linear = (LinearLayout) this.findViewById(R.id.return_linear);
		jiaoyijilu = (LinearLayout) this.findViewById(R.id.jiaoyijilu);
		chongzhi = (LinearLayout) this.findViewById(R.id.chongzhi);
		tixian = (LinearLayout) this.findViewById(R.id.tixian);
		cash = (TextView) this.findViewById(R.id.cash);
		total = (TextView) this.findViewById(R.id.total);
		image1 = (ImageView) this.findViewById(R.id.image1);
		image2 = (ImageView) this.findViewById(R.id.image2);
		return_linear.setOnClickListener(this);
		jiaoyijilu.setOnClickListener(this);
		chongzhi.setOnClickListener(this);
		tixian.setOnClickListener(this);
		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		tixian_text = (TextView) this.findViewById(R.id.tixian_text);
		tixian_text.setOnClickListener(this);
		chongzhi_text = (TextView) this.findViewById(R.id.chongzhi_text);
		chongzhi_text.setOnClickListener(this);

		String mode = "mywallet";
		String[] params = { Util.userid };
		// UsersThread_01201B runs the "mywallet" request on a new thread and posts the result to
		// requestHandler.
		UsersThread_01201B usersThread = new UsersThread_01201B(mode, params, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * Built during construction on the main thread, so view updates here run on the UI thread. A
	 * what of 0 is ignored.
	 */
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;
			case 200:// 可提现金额
				list = (ArrayList<my_challenge_01201B>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "我的钱包:", list);
				// Only the first record is used, and an empty list leaves the views unchanged.
				if (list.size() != 0) {
					String iscash = list.get(0).getIs_cash();
					cashmoney = list.get(0).getCash();
					LogDetect.send(LogDetect.DataType.specialType, "position_196", iscash);
					// Any is_cash value other than "0" shows the transfer entry.
					if (iscash.equals("0")) {
						zhuanxian.setVisibility(View.GONE);
					} else {
						zhuanxian.setVisibility(View.VISIBLE);
					}
					pay_fly_currencyStr = list.get(0).getPay_fly_currency();
					flyCurrency = list.get(0).getFly_currency();
					// Each amount is truncated to an int before summing. For example, fly "12.8"
					// and pay_fly "3.5" give 12 + 3 = 15 on screen. A non-numeric string makes
					// parseDouble throw.
					int fly = (int) Double.parseDouble(flyCurrency);
					int pay_fly = (int) Double.parseDouble(pay_fly_currencyStr);
					int fly_integer = fly + pay_fly;
					cash.setText(cashmoney);
					total.setText(fly_integer + "");
				}
			}
		}
	};

	@Override
	public void onResume() {
		// Refreshes on every return to this screen, including after recharge or withdraw, so the
		// figures come from the server again.
		super.onResume();
		String mode = "mywallet";
		String[] params = { Util.userid };
		UsersThread_01201B usersThread = new UsersThread_01201B(mode, params, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
		LogDetect.send(LogDetect.DataType.specialType, "返回自动刷新页面", "---------196---------");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jiaoyijilu:// 跳转到交易详情
			intent = new Intent();
			intent.putExtra("user_id", Util.userid);
			intent.setClass(Activity_mywallet_01201B.this, fmq_jiaoyilist_01178.class);
			startActivity(intent);
			break;
		case R.id.chongzhi:// 跳转到充值页面
			intent = new Intent();
			intent.putExtra("user_id", Util.userid);
			intent.setClass(Activity_mywallet_01201B.this, ActivityChongzhi196.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.tixian:// 跳转到提现页面
			intent = new Intent();
			intent.putExtra("user_id", Util.userid);
			// cashmoney stays null until the first 200 reply arrives.
			intent.putExtra("tixian_money", cashmoney);
			intent.setClass(Activity_mywallet_01201B.this, Tixian_activity196.class);
			startActivityForResult(intent, 110);
			break;
		case R.id.zhuanxian:// 可提现金额转飞币
			intent = new Intent();
			intent.putExtra("user_id", Util.userid);
			intent.putExtra("fly_currency", flyCurrency);
			intent.setClass(Activity_mywallet_01201B.this, Activity_zhuanxian196.class);
			// Shares request code 110 with withdraw, so both results go through case 110 below.
			startActivityForResult(intent, 110);
			break;
		case R.id.return_linear:// 返回
			finish();
			break;
		case R.id.chongzhi_text:// 跳转到充值页面
			intent = new Intent();
			intent.putExtra("user_id", Util.userid);
			intent.setClass(Activity_mywallet_01201B.this, ActivityChongzhi196.class);
			startActivityForResult(intent, 100);
			break;
		case R.id.tixian_text:// 跳转到提现页面
		{
			intent = new Intent();
			intent.putExtra("user_id", Util.userid);
			intent.putExtra("tixian_money", cashmoney);
			intent.setClass(Activity_mywallet_01201B.this, Tixian_activity196.class);
			startActivityForResult(intent, 110);
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Double total_fly;
		switch (requestCode) {
		case 100:// 跳转到充值页面之后获得充值得飞币和充值所得积分月
			// The result code must also be 100. With a returned fly_currency of "50" and
			// flyCurrency "20", total_fly becomes 70.0.
			if (resultCode == 100) {
				bundle = data.getExtras();
				if (bundle != null) {
					pay_fly_currencyStr = bundle.getString("fly_currency");
					LogDetect.send(LogDetect.DataType.specialType, "--01178:fly_currencyStr: --",
							pay_fly_currencyStr);
					total_fly = Double.parseDouble(pay_fly_currencyStr)
							+ (flyCurrency.isEmpty() ? 0 : Double.parseDouble(flyCurrency));
					totol_fly_currency = total_fly;
					jifenyueStr = bundle.getString("jifenyue");
					LogDetect.send(LogDetect.DataType.specialType, "--01178:jifenyueStr: --", jifenyueStr);
					DecimalFormat df;
					df = new DecimalFormat("0.00");
				}
			}
			break;
		case 110:
			// The returned fly_currency replaces flyCurrency, and the total is the stored pay
			// amount (empty counts as 0) plus that new value.
			if (resultCode == 110) {
				bundle = data.getExtras();
				if (bundle != null) {
					flyCurrency = bundle.getString("fly_currency");
					LogDetect.send(LogDetect.DataType.specialType, "--01178:fly_currencyStr: --", flyCurrency);
					totol_fly_currency = (pay_fly_currencyStr.isEmpty() ? 0 : Double.parseDouble(pay_fly_currencyStr))
							+ Double.parseDouble(flyCurrency);
				}
			}
			break;
		}
	}
}
