/*
 * Posts a payment request to the backend on whatever thread runs the runnable, then hands the
 * returned JSON to the UI through a Handler. The mode chosen at construction picks the message
 * what code. params go through unchanged as the POST body.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;

//支付线程：向后台pay下支付宝订单，返回的json（含orderInfo）交给界面调起支付宝
public class PayThread {
	private String[] params;
	private Handler handler;
	private String state;//支付方式标识

	public PayThread(String mode, String[] params, Handler handler) {
		this.state = mode;
		this.params = params;
		this.handler = handler;
	}

	/**
	 * "zfbpay"（充值）结果以what 300发出，"zfbBuy"（购买商品）以what 302发出；其他mode不请求
	 */
	public Runnable runnable = new Runnable() {

		public void run() {
			int what;
			switch (state) {
			case "zfbpay":
				what = 300;
				break;
			case "zfbBuy":
				what = 302;
				break;
			default:
				return;
			}
			String url = "http://203.0.113.10:8090/uiface/pay?mode=A-user-add&mode2=" + state;
			LogDetect.send(LogDetect.DataType.specialType, "PayThread", url);
			// requestPostBySyn is synchronous, so the runnable must run on a worker thread, not
			// the main thread.
			String json = new OkHttp().requestPostBySyn(url, params, 1);
			// The raw JSON string goes as msg.obj. The handler tells recharge from purchase by
			// what: 300 or 302.
			handler.sendMessage(handler.obtainMessage(what, json));
		}
	};
}
