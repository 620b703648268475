/*
 * Shows one shop order's details and lets the user pay, contact support or start after-sale steps.
 * onCreate reads the launching extras and starts a background query whose result reaches
 * requestHandler as message 124. That message fills the views, picks the action buttons by order
 * status, and sets the shared fields (zongjia, shuliang, tel, mod_tel, orderid, name, phone,
 * dizhi) that later clicks read. The pay button opens a popup with two routes. Alipay goes through
 * PayThread, then message 302, then PayTask, then mHandler. WeChat goes through an HTTP GET, then
 * message 1000, then api.sendReq.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.PayResult;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.WXUtil;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverB.interface3.PayThread;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetails196 extends Activity implements View.OnClickListener {
	private LinearLayout fanhui,shouhou,yincang;
	private TextView tixingfahuo,tv_quzhifu;
	private TextView tv_quxiaodingdan;
	private TextView tv_shouhuo,yi_shouhuo;
	private TextView tv_dingdanhao, tv_dingdanzhuangtai, tv_name, tv_phone,
			tv_dizhi, tv_commodity_name, tv_biaozhun, tv_price, tv_number,
			tv_price1, tv_shifu, tv_xiadanshijian,shop_size,shop_fbprice;
	private String name, phone, dizhi;
	private String fahuotest;
	private String apply_type,apply_type1;
	private String after_state,after_state1;
	private TextView applytype,afterstate;
	private LinearLayout tuihuan, tuikuan;
	/**
	 * Stays null until message 124 computes danjia times shuliang; this double, not the rounded
	 * display text, is what the Alipay route sends as the amount.
	 */
	private Double zongjia; // 商品金额
	private Double danjia; // 商品单价
	private int shuliang; // 商品数量
	/**
	 * These start as empty strings and are overwritten only by message 124, so clicks made before
	 * the order loads see "" here (tel is the "still loading" test for the phone button).
	 */
	private String shop_id = "", orderid = "", shopformat = "", shopsize = "",
			mod_tel = "", tel = "";
	/**
	 * Taken as text from the "shop_fbprice" extra and parsed to an int only when the payment popup
	 * opens, where a null or non-integer value makes Integer.parseInt throw.
	 */
	private String shopfbprice;
	private LinearLayout daifahuo_tuikuan;
	private TextView but_zaixiankefu, dianhuakefu;
	private ImageView image;

	private List<Member_01152> articles;

	private Context context;
	private DisplayImageOptions options; 
	private PopupWindow popupWindow;

	/**
	 * Tags the Alipay result message that the payment thread posts to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	/**
	 * Created once in onCreate and used by message 1000 to hand the signed request to WeChat.
	 */
	private IWXAPI api;
	private Intent intent;
	/**
	 * Passed as the support avatar ("headpic") when the online support chat opens.
	 */
	private String friends_photo = "http://203.0.113.10:9804/img/shoppic/蓝色.jpg";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.allorderdetail196);
		api =WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

		tixingfahuo=(TextView)findViewById(R.id.tixingfahuo);
		tv_quxiaodingdan=(TextView)findViewById(R.id.tv_quxiaodingdan);
		tv_quzhifu=(TextView)findViewById(R.id.tv_quzhifu);
		tv_quzhifu.setOnClickListener(this);
		tv_shouhuo=(TextView)findViewById(R.id.tv_shouhuo);
		yi_shouhuo=(TextView)findViewById(R.id.yi_shouhuo);
		yincang=(LinearLayout)findViewById(R.id.yincang);
		fanhui=(LinearLayout)findViewById(R.id.fanhui);
		fanhui.setOnClickListener(this);
		tuihuan=(LinearLayout)findViewById(R.id.tuihuan);
		tuihuan.setOnClickListener(this);
		tuikuan=(LinearLayout)findViewById(R.id.tuikuan);
		tuikuan.setOnClickListener(this);
		shouhou=(LinearLayout)findViewById(R.id.shouhou);
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "------------------");
		but_zaixiankefu = (TextView) findViewById(R.id.but_zaixiankefu);
		but_zaixiankefu.setOnClickListener(this);
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "======================");
		dianhuakefu=(TextView)findViewById(R.id.dianhuakefu);
		dianhuakefu.setOnClickListener(this);
		image=(ImageView)findViewById(R.id.image);
		tv_dingdanhao=(TextView)findViewById(R.id.tv_dingdanhao);
		tv_dingdanzhuangtai=(TextView)findViewById(R.id.tv_dingdanzhuangtai);
		tv_name=(TextView)findViewById(R.id.tv_name);
		tv_phone=(TextView)findViewById(R.id.tv_phone);
		tv_dizhi=(TextView)findViewById(R.id.tv_dizhi);
		tv_commodity_name=(TextView)findViewById(R.id.tv_commodity_name);
		tv_biaozhun=(TextView)findViewById(R.id.tv_biaozhun);
		tv_price=(TextView)findViewById(R.id.tv_price);
		tv_number=(TextView)findViewById(R.id.tv_number);
		tv_price1=(TextView)findViewById(R.id.tv_price1);
		tv_shifu=(TextView)findViewById(R.id.tv_shifu);
		tv_xiadanshijian=(TextView)findViewById(R.id.tv_xiadanshijian);

		shop_size = (TextView) findViewById(R.id.shop_size);
		shop_fbprice = (TextView) findViewById(R.id.shop_fbprice);

		// getExtras returns null when the launching intent carries no extras, so this screen must
		// always be started with them.
		Bundle bundle = getIntent().getExtras();
		shop_id = bundle.getString("shop_id");
		shopformat = bundle.getString("shopformat");
		shopsize = bundle.getString("shopsize");

		apply_type = bundle.getString("apply_type");
		after_state = bundle.getString("after_state");
		shopfbprice = bundle.getString("shop_fbprice");


		applytype=(TextView)findViewById(R.id.applytype);
		afterstate=(TextView)findViewById(R.id.afterstate);

		applytype.setText(apply_type);
		afterstate.setText(after_state);
		// String concatenation turns a missing extra into the text "null飞币".
		shop_fbprice.setText(shopfbprice + "飞币");
		LogDetect.send(LogDetect.DataType.specialType, "商品id--------------：", shop_id);
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "进入布局文件结束");
		String mode = "dingdanxiangqing";
		// The query takes the current user id and the shop id; requestHandler is passed so the
		// worker can post its result back to the UI thread.
		String[] params = new String[] { Util.userid, shop_id };
		UsersThread_01152 b = new UsersThread_01152(mode, params, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.but_zaixiankefu:
				intent = new Intent();
				intent.setClass(this, ChatActivity_KF.class);
				intent.putExtra("id", "1");
				intent.putExtra("nickname", "飞秒客服");
				intent.putExtra("headpic", friends_photo);
				startActivity(intent);
				break;
			case R.id.dianhuakefu:
				// The guard checks tel, but the dialer is opened with mod_tel; both are set
				// together by message 124. ACTION_DIAL only opens the dialer and places no call.
				if (tel.equals("")) {
					Toast.makeText(this, "数据正在加载中...", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mod_tel));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}


				break;
			case R.id.fanhui:
				finish();
				break;
			case R.id.tuihuan:
				// The exchange screen gets whatever the views show right now, so before the order
				// loads it receives empty texts and an empty orderid.
				Intent intent3=new Intent(this, ActivityShopServeType196.class);
				intent3.putExtra("shopname", tv_commodity_name.getText().toString().trim());
				intent3.putExtra("shopcolor", tv_biaozhun.getText().toString().trim());
				intent3.putExtra("shopsize", shopsize);
				intent3.putExtra("shopfbprice", shop_fbprice.getText().toString());
				intent3.putExtra("price", tv_price.getText().toString());
				intent3.putExtra("number", tv_number.getText().toString());
				intent3.putExtra("shop_id", shop_id);
				intent3.putExtra("shifu_jine", tv_shifu.getText().toString());
				intent3.putExtra("orderid", orderid);
				intent3.putExtra("fahuozhuangtai", tv_dingdanzhuangtai.getText().toString());
				fahuotest=tv_dingdanzhuangtai.getText().toString();
				startActivity(intent3);
				break;
			case R.id.tuikuan:
				// Same extras as the exchange screen, sent to the refund screen instead.
				Intent intent4=new Intent(this, ActivityShopTuikuan196.class);
				intent4.putExtra("shopname", tv_commodity_name.getText().toString().trim());
				intent4.putExtra("shopcolor", tv_biaozhun.getText().toString().trim());
				intent4.putExtra("shopsize", shopsize);
				intent4.putExtra("shopfbprice", shop_fbprice.getText().toString());
				intent4.putExtra("price", tv_price.getText().toString());
				intent4.putExtra("number", tv_number.getText().toString());
				intent4.putExtra("shop_id", shop_id);
				intent4.putExtra("shifu_jine", tv_shifu.getText().toString());
				intent4.putExtra("orderid", orderid);
				intent4.putExtra("fahuozhuangtai", tv_dingdanzhuangtai.getText().toString());
				startActivity(intent4);
				break;
			case R.id.tv_quzhifu:
				// Passes the double total from message 124; before that message arrives it is null
				// and shuliang is 0.
				showPopupspWindow(view,zongjia);
				break;
		}
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Result of the order-detail query: only the first list element is used.
				case 124:
					LogDetect.send(LogDetect.DataType.specialType, "OrderDetails196", "返回数据");
					@SuppressWarnings("unchecked")
					ArrayList<Bean_Wodedingdan> list = (ArrayList<Bean_Wodedingdan>) msg.obj;
					// On an empty list, only a toast appears; tel stays "", so the phone button
					// keeps reporting that data is loading.
					if (list.size() == 0) {
						Toast.makeText(OrderDetails196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
					} else {
						// The status text decides which bottom-bar controls are visible. Statuses
						// matched by no branch leave the layout defaults.
						if (list.get(0).getZhuangtai().equals("待支付")) {
							tuihuan.setVisibility(View.GONE);
							tixingfahuo.setVisibility(View.GONE);
							tv_quxiaodingdan.setVisibility(View.VISIBLE);
							tv_quzhifu.setVisibility(View.VISIBLE);
							tv_shouhuo.setVisibility(View.GONE);
							yi_shouhuo.setVisibility(View.GONE);
							shouhou.setVisibility(View.GONE);
						}else if (list.get(0).getZhuangtai().equals("待发货")) {
							tixingfahuo.setVisibility(View.VISIBLE);
							tuihuan.setVisibility(View.GONE);

							// The after-sale block replaces the refund entry only when the
							// apply_type extra holds something other than the literal text "null".
							if (applytype.getText().toString().equals("null")
									|| applytype.getText().equals("null")
									|| applytype.getText() == null) {

								shouhou.setVisibility(View.GONE);
								tuikuan.setVisibility(View.VISIBLE);

							} else {
								shouhou.setVisibility(View.VISIBLE);
								tuikuan.setVisibility(View.GONE);

							}
						}else if (list.get(0).getZhuangtai().equals("已发货") && !"1".equals(list.get(0).getIs_runteam())) {
							tv_shouhuo.setVisibility(View.VISIBLE);
							if (applytype.getText().toString().equals("null")
									|| applytype.getText().equals("null")
									|| applytype.getText() == null) {

								shouhou.setVisibility(View.GONE);
								tuihuan.setVisibility(View.VISIBLE);

							} else {
								shouhou.setVisibility(View.VISIBLE);
								tuihuan.setVisibility(View.GONE);

							}
						}else if(list.get(0).getZhuangtai().equals("已发货")&&list.get(0).getIs_runteam().equals("1")){
							yi_shouhuo.setVisibility(View.VISIBLE);
						}else if(list.get(0).getZhuangtai().equals("已取消")){
							// A cancelled order hides the whole action bar.
							yincang.setVisibility(View.GONE);
						}

						LogDetect.send(LogDetect.DataType.specialType, "OrderDetails196", "/////////");
						tv_dingdanhao.setText("订单号：" + list.get(0).getOrder_num() + "");
						tv_dingdanzhuangtai.setText(list.get(0).getZhuangtai());
						name = list.get(0).getReceiver();
						phone = list.get(0).getTel();
						dizhi = list.get(0).getAddress();

						tv_name.setText(name);
						tv_phone.setText(phone);
						tv_dizhi.setText(dizhi);
						tv_commodity_name.setText(list.get(0).getShopName());
						tv_biaozhun.setText(shopformat);
						shop_size.setText(shopsize);
						tv_price.setText("￥：" + list.get(0).getTotal() + "");
						tv_number.setText("x" + list.get(0).getSum() + "");
						// getTotal is used as the unit price and getSum as the quantity, and a
						// non-numeric value throws here. Example: "19.9" and "3" give zongjia
						// 59.699999999999996 as a double, while the BigDecimal line below shows
						// "59.7", because BigDecimal.valueOf works from the shortest decimal text
						// of the double.
						danjia = Double.valueOf(list.get(0).getTotal());
						shuliang = Integer.parseInt(list.get(0).getSum());
						zongjia = danjia * shuliang;
						String total = BigDecimal.valueOf(danjia).multiply(BigDecimal.valueOf(shuliang)).toPlainString();
						tv_price1.setText("￥" + total);
						tv_shifu.setText(total);
						tv_xiadanshijian.setText("下单时间：" + list.get(0).getShopTime() + "");

						// tel is the receiver's number, and mod_tel is the number the phone button
						// dials.
						tel = list.get(0).getTel();
						LogDetect.send(LogDetect.DataType.specialType, "OrderDetails196", list.get(0).getShopImage());
						ImageLoader.getInstance().displayImage(list.get(0).getShopImage(), image, options);

						String imgurl = list.get(0).getShopImage();

						// Tapping the product picture opens the full-screen image page for this
						// URL.
						image.setOnClickListener(new onClick(imgurl));


						mod_tel = list.get(0).getMod_tel();
						// orderid is set last, so the after-sale screens only get a real id after
						// this point.
						orderid = list.get(0).getId();
					}
					break;
				case 302: // 支付宝
					// The reply must be JSON with an "orderInfo" string. If parsing fails,
					// orderInfo stays "" and payment is still launched with it.
					String str = (String) msg.obj;
					String orderInfo = "";
					try {
						JSONObject jsonObject = new JSONObject(str);
						orderInfo = jsonObject.getString("orderInfo");
					} catch (JSONException e) {
						e.printStackTrace();
					} 
					final String orderInfoo = orderInfo;
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							// payV2 blocks until the user finishes in the Alipay UI, which is why
							// it runs on its own thread. Its result map is posted to mHandler as
							// SDK_PAY_FLAG.
							PayTask alipay = new PayTask(OrderDetails196.this);
							Map<String, String> result = alipay.payV2(orderInfoo, true);
							Log.i("msp", result.toString());

							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};

					// 必须异步调用
					Thread payThread = new Thread(payRunnable);
					payThread.start();

					break;
				case 1000: // 微信
					String returnmsg = (String) msg.obj;
					Log.e("get server pay params:", returnmsg);
					try {
						JSONObject json = new JSONObject(returnmsg);
						// A reply containing "retcode" is treated as a server error and only
						// logged. Otherwise the signed fields are copied into a PayReq. A missing
						// field throws JSONException, which is caught, so nothing is sent to
						// WeChat.
						if (!json.has("retcode")) {
							PayReq req = new PayReq();
							req.appId = json.getString("appId");
							req.partnerId = json.getString("partnerid");
							req.prepayId = json.getString("prepayid");
							req.nonceStr = json.getString("nonceStr");
							req.timeStamp = json.getString("timeStamp");
							// The WeChat SDK expects this fixed package value for app payments.
							req.packageValue = "Sign=WXPay";
							req.sign = json.getString("sign");

							Toast.makeText(OrderDetails196.this, "正常调起支付", Toast.LENGTH_SHORT).show();
							api.sendReq(req);

						} else {
							LogDetect.send(LogDetect.DataType.specialType, "onResp", "返回错误" + json.getString("retmsg"));
							Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					break;
			}
		}

	};

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					// Only the status code drives the toast; resultInfo is read but not used. The
					// order views are not refreshed, so the shown status stays as loaded.
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						Toast.makeText(OrderDetails196.this, "支付成功", Toast.LENGTH_SHORT).show();
					} else {
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						Toast.makeText(OrderDetails196.this, "支付失败_支付宝", Toast.LENGTH_SHORT).show();
					}
					break;
				}

				default:
					break;
			}
		};
	};

	/**
	 * Click listener that opens ImgPageActivity with the stored URL; position is set only by the
	 * two-argument constructor and onClick does not read it.
	 */
	class onClick implements View.OnClickListener{

		int position;
		String msg;

		public onClick(int position, String msg) {
			this.position = position;
			this.msg = msg;
		}

		public onClick(String msg) {
			this.msg = msg;
		}

		@Override
		public void onClick(View v) {
			String content = msg;
			Intent intentImg = new Intent(OrderDetails196.this, ImgPageActivity.class);
			intentImg.putExtra("url", content);
			startActivity(intentImg);
		}
	}

	/**
	 * 弹出支付窗口
	 *
	 * @param v
	 *            父窗口
	 */
	private void showPopupspWindow(View v, final Double zongjia) {
		LogDetect.send(LogDetect.DataType.specialType, "确认支付:", "弹出框======");
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.feimiao_zhifu_01152, null);


		LinearLayout pay_weixin = (LinearLayout) contentView.findViewById(R.id.pay_weixin);
		LinearLayout pay_zhifu = (LinearLayout) contentView.findViewById(R.id.pay_zhifu);

         // The Feibi total is the quantity times the per-item Feibi price, fixed when the popup
         // opens. For example, 3 items at "100" give 300, passed as all_fb to the Alipay request.
         int fbprice=Integer.parseInt(shopfbprice);
		//总飞币
		final int all_fb =shuliang*fbprice;

		pay_weixin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing first fires the dismiss listener below, which undims the activity
				// before the request starts.
				popupWindow.dismiss();
				// The request URL carries the user id, a fixed price parameter and the channel
				// label. The reply bytes are posted to requestHandler as message 1000, and a null
				// or empty reply is only logged.
				final String url5 = "http://203.0.113.20:8090/uiface/pay" + "?mode=A-user-add&mode2=wxpay&userid=" + Util.userid + "&price="
						+ 0.01 + "&wz=微信";
				LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:url", url5);
				final String url = url5;
				Toast.makeText(OrderDetails196.this.context, "获取订单中...", Toast.LENGTH_SHORT).show();
				try {
					Thread thread = new Thread(new Runnable() {

						@Override
						public void run() {
							byte[] buf = WXUtil.httpGet(url);
							LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:buf", buf);
							if (buf != null && buf.length > 0) {
								String content = new String(buf);
								requestHandler
										.sendMessage(requestHandler.obtainMessage(1000, content));
							} else {
								Log.d("PAY_GET", "服务器请求错误");
							}
						}
					});
					thread.start();
				} catch (Exception e) {
					Log.e("PAY_GET", "异常：" + e.getMessage());
				}

			}
		});
		pay_zhifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

				// Parameter order is user id, shop id, quantity, total, total Feibi, format, size,
				// receiver, phone, address, "0" and the channel label. PayThread's reply is then
				// read by message 302 as JSON holding orderInfo.
				String[] paramsPtong = {Util.userid, shop_id, shuliang + "", zongjia + "", all_fb + "", shopformat, shopsize, name, phone, dizhi, "0", "支付宝"};
				String[] params1 = paramsPtong;
				String mode1 = "zfbBuy";
				PayThread pay = new PayThread(mode1, params1, requestHandler);
				Thread thread = new Thread(pay.runnable);
				thread.start();

			}
		});
		
	
		// The window is created after both listeners are attached. Its focusable flag lets it take
		// the back key.
		popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Lowering the activity window's alpha to 0.4 dims the screen behind the popup; onDismiss
		// restores it to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		// Giving the popup a background drawable lets outside touches and the back key dismiss it
		// on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		/* 设置 popupWindow 消失事件 */
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Resets alpha and clears the dim flag so the activity returns to normal
				// brightness whichever way the popup closes.
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
	}
}
