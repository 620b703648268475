/*
 * Shows one order's details and lets the user pay for it or start a refund or return. onCreate
 * reads the product id, format, size and after-sale fields from the launching Intent, then starts
 * a UsersThread_01152 request in mode "dingdanxiangqing" with requestHandler as its callback. Code
 * 124 on that handler fills the views and stores the order's amount, id and phone numbers in
 * fields. The pay button opens a bottom popup with WeChat and Alipay rows. Each row fetches
 * payment parameters on a worker thread and hands them to requestHandler, which starts the
 * matching SDK. Alipay's result then goes to mHandler, which only shows a toast.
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
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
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

/**
 * 我的订单--订单详情（判断订单状态，页面显示内容会有不同）
 * */
public class Dingdanxiangqing_01152 extends Activity implements View.OnClickListener {
	private Context context;
	private TextView tixingfahuo, tv_quzhifu, tv_dingdanhao, tv_dingdanzhuangtai, tv_price1,
			tv_name, tv_phone, tv_dizhi, but_zaixiankefu,tv_quxiaodingdan,tv_shouhuo,yi_shouhuo,
			tv_commodity_name, tv_biaozhun, tv_price, tv_number, tv_shifu, tv_xiadanshijian,
			shop_size, shop_fbprice, dianhuakefu;
	/**
	 * These start empty and are filled only by the order reply. onClick uses an empty tel to tell
	 * that the reply has not arrived yet.
	 */
	private String shop_id = "", orderid = "", shopformat = "", shopsize = "", mod_tel = "", tel = "";
	/**
	 * zongjia is the double product of unit price and count. It stays null until the order reply
	 * is handled.
	 */
	private Double zongjia,danjia;
	private List<Member_01152> articles;
	private LinearLayout tuihuan,tuikuan,shouhou,fanhui,yincang;
	private TextView applytype,afterstate;
	/**
	 * apply_type and after_state come from Intent extras. fahuotest records the status text when
	 * the return entry is tapped.
	 */
	private String apply_type,after_state,fahuotest,apply_type1,after_state1;
	private ImageView image;
	private int shuliang;
	private IWXAPI api;

	private DisplayImageOptions options;
	private Intent intent;
	private PopupWindow popupWindow;

    /*
     * 接口传回的类型常量
     * */
    private final static int TYPE_ALIPAY_SIGN = 1000;
    /**
     * requestHandler codes. The WeChat row posts its prepay reply as 1000, and case 300 handles an
     * Alipay orderInfo JSON.
     */
    private final static int TYPE_ALIPAY_SIGN_INFO = 300;
    /**
     * Code under which the Alipay pay thread posts its result map to mHandler.
     */
    private final static int SDK_PAY_FLAG = 1;
    private final static int SDK_AUTH_FLAG = 2;

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType,"feimiao_address_01152","进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.allorderdetail196);

		// The PayReq built in the TYPE_ALIPAY_SIGN case is sent through this instance.
		api=WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		
		tixingfahuo=(TextView) findViewById(R.id.tixingfahuo);
		tv_quxiaodingdan=(TextView) findViewById(R.id.tv_quxiaodingdan);
		tv_quzhifu = (TextView) findViewById(R.id.tv_quzhifu);
		// Taps on the views given this activity as listener all go to the single onClick switch.
		tv_quzhifu.setOnClickListener(this);
		tv_shouhuo=(TextView) findViewById(R.id.tv_shouhuo);
		yi_shouhuo=(TextView) findViewById(R.id.yi_shouhuo);
		yincang=(LinearLayout) findViewById(R.id.yincang);
		fanhui=(LinearLayout) findViewById(R.id.fanhui);
		fanhui.setOnClickListener(this);
		tuihuan=(LinearLayout) findViewById(R.id.tuihuan);
		tuihuan.setOnClickListener(this);
		tuikuan=(LinearLayout) findViewById(R.id.tuikuan);
		tuikuan.setOnClickListener(this);
		shouhou=(LinearLayout) findViewById(R.id.shouhou);
		
		LogDetect.send(LogDetect.DataType.specialType,"feimiao_address_01152","------------------");
		but_zaixiankefu = (TextView) findViewById(R.id.but_zaixiankefu);
		but_zaixiankefu.setOnClickListener(this);
		LogDetect.send(LogDetect.DataType.specialType,"feimiao_address_01152","======================");
		dianhuakefu = (TextView) findViewById(R.id.dianhuakefu);
		dianhuakefu.setOnClickListener(this);

		image= (ImageView) findViewById(com.yalantis.ucrop.R.id.image);
		
		tv_dingdanhao = (TextView) findViewById(R.id.tv_dingdanhao);
		tv_dingdanzhuangtai = (TextView) findViewById(R.id.tv_dingdanzhuangtai);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
		tv_commodity_name = (TextView) findViewById(R.id.tv_commodity_name);
		tv_biaozhun = (TextView) findViewById(R.id.tv_biaozhun);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_price1 = (TextView) findViewById(R.id.tv_price1);
		tv_shifu = (TextView) findViewById(R.id.tv_shifu);
		tv_xiadanshijian = (TextView) findViewById(R.id.tv_xiadanshijian);
		shop_size = (TextView) findViewById(R.id.shop_size);
		shop_fbprice = (TextView) findViewById(R.id.shop_fbprice);

		

		// 获得传入的数据
		Bundle bundle = getIntent().getExtras();
		// The launching Intent must carry extras. getExtras() returns null otherwise, and this
		// line throws.
		shop_id = bundle.getString("shop_id");
		shopformat = bundle.getString("shopformat");
		shopsize = bundle.getString("shopsize");
		apply_type = bundle.getString("apply_type");
		after_state = bundle.getString("after_state");
		
		applytype=(TextView) findViewById(R.id.applytype);
		afterstate=(TextView) findViewById(R.id.afterstate);
		
		applytype.setText(apply_type);
		afterstate.setText(after_state);
		
		// When the passed apply_type is the literal text "null", the after-sale block is hidden
		// and the return entry shown. Any other text, empty included, shows the after-sale block
		// instead.
		if (applytype.getText().toString().equals("null")) {
			shouhou.setVisibility(View.GONE);
			tuihuan.setVisibility(View.VISIBLE);
		} else {
			if (applytype.getText().equals("null")) {
				shouhou.setVisibility(View.GONE);
				tuihuan.setVisibility(View.VISIBLE);
			} else {
				if (applytype.getText() == null) {
					shouhou.setVisibility(View.GONE);
					tuihuan.setVisibility(View.VISIBLE);
				}else{
					shouhou.setVisibility(View.VISIBLE);
					tuihuan.setVisibility(View.GONE);
				}
			}
		}

		LogDetect.send(LogDetect.DataType.specialType, "商品id--------------：", shop_id);
		
		LogDetect.send(LogDetect.DataType.specialType,"feimiao_address_01152","进入布局文件结束");
		String mode = "dingdanxiangqing";
		// The server query is keyed by the logged-in user id and the product id. requestHandler
		// handles the order reply under code 124.
		String[] params = new String[] { Util.userid,shop_id };
		UsersThread_01152 b = new UsersThread_01152(mode, params, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 124: {// 我的订单---待完成
				LogDetect.send(LogDetect.DataType.specialType,"Dingdanxiangqing_01152","返回数据");
				// The reply is cast to a list of Bean_Wodedingdan, and only the first element is
				// read. An empty list just shows a toast and leaves every field at its default.
				ArrayList<Bean_Wodedingdan> article = (ArrayList<Bean_Wodedingdan>) msg.obj;
				// 更新
				if (article.size() == 0) {
					Toast.makeText(Dingdanxiangqing_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
				} else {
				
					// Only the status-driven buttons change here; other views keep their layout
					// visibility. The shipped-and-is_runteam "1" test comes before the plain
					// shipped test, so such orders get yi_shouhuo and never tv_shouhuo.
					if(article.get(0).getZhuangtai().equals("待支付")) {
						//如果订单为待支付状态，该退款申请按钮则不显示(不加条件该申请按钮显示)
						tuihuan.setVisibility(View.GONE);
						
						tixingfahuo.setVisibility(View.GONE);
						tv_quxiaodingdan.setVisibility(View.VISIBLE);
						tv_quzhifu.setVisibility(View.VISIBLE);
						tv_shouhuo.setVisibility(View.GONE);
						yi_shouhuo.setVisibility(View.GONE);
						//未支付状态有情况按钮，发货状态没有
					}else if(article.get(0).getZhuangtai().equals("待发货")) {
						tixingfahuo.setVisibility(View.VISIBLE);
						//提醒发货显示，退货申请不显示，退款申请显示
						tuihuan.setVisibility(View.GONE);
						tuikuan.setVisibility(View.VISIBLE);
					}else if(article.get(0).getZhuangtai().equals("已发货")&&article.get(0).getIs_runteam().equals("1")){
						yi_shouhuo.setVisibility(View.VISIBLE);
					}else if(article.get(0).getZhuangtai().equals("已发货")){
						tv_shouhuo.setVisibility(View.VISIBLE);
					}else if(article.get(0).getZhuangtai().equals("已取消")){
						yincang.setVisibility(View.GONE);
					}
					LogDetect.send(LogDetect.DataType.specialType,"Dingdanxiangqing_01152","/////////");
					tv_dingdanhao.setText("订单号：" + article.get(0).getOrder_num());
					tv_dingdanzhuangtai.setText(article.get(0).getZhuangtai());
					tv_name.setText(article.get(0).getReceiver());
					tv_phone.setText(article.get(0).getTel());
					tv_dizhi.setText(article.get(0).getAddress());
					tv_commodity_name.setText(article.get(0).getShopName());
					tv_biaozhun.setText(shopformat);
					shop_size.setText(shopsize);
					tv_price.setText("￥：" + article.get(0).getTotal());
					tv_number.setText("x" + article.get(0).getSum());
					// getTotal is treated as the unit price and getSum as the count. A sum that is
					// not an integer makes parseInt throw NumberFormatException.
					danjia=Double.valueOf(article.get(0).getTotal());
					shuliang=Integer.parseInt(article.get(0).getSum());
					zongjia = danjia * shuliang;
					// BigDecimal.valueOf uses the double's shortest decimal form, so the display
					// avoids binary noise. With a price of 0.1 and a count of 3, zongjia is
					// 0.30000000000000004 but total is "0.3". With 12.5 and 3, both give 37.5.
					String total = BigDecimal.valueOf(danjia).multiply(BigDecimal.valueOf(shuliang)).toPlainString();
					tv_price1.setText("￥" + total);
					tv_shifu.setText(total);
					tv_xiadanshijian.setText("下单时间：" + article.get(0).getShopTime());
					// tel is the receiver's number and serves only as the loaded check in onClick.
					// The dial button calls mod_tel.
					tel = article.get(0).getTel();
					LogDetect.send(LogDetect.DataType.specialType, "Dingdanxiangqing_01152", article.get(0).getShopImage());
					// ImageLoader fetches the picture asynchronously and sets it on image when it
					// is ready.
					ImageLoader.getInstance().displayImage(article.get(0).getShopImage(), image, options);
					mod_tel = article.get(0).getMod_tel();
					// The order id is kept for the refund and return screens. They get "" if the
					// user taps before the reply arrives.
					orderid = article.get(0).getId();
				
				}
				break;
			}
				// 支付宝下单返回的订单信息，调起支付宝支付
			    case TYPE_ALIPAY_SIGN_INFO: {
			        // If the reply is not JSON or lacks orderInfo, the exception is only printed,
			        // and payV2 still runs with orderInfo left as "".
			        String orderInfo1 = "";
			        try {
			            orderInfo1 = new JSONObject((String) msg.obj).getString("orderInfo");
			        } catch (JSONException e) {
			            e.printStackTrace();
			        }
			        final String orderInfo = orderInfo1;

			        // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on
			        // its own thread. Its result map comes back to the UI thread through mHandler
			        // as SDK_PAY_FLAG.
			        Runnable payRunnable = new Runnable() {
			            @Override
			            public void run() {
			                PayTask alipay = new PayTask(Dingdanxiangqing_01152.this);
			                // 调用支付接口，获取支付结果
			                Map<String, String> result = alipay.payV2(orderInfo, true);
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
			    }

				// 接收获取微信预支付订单的回调处理
			    case TYPE_ALIPAY_SIGN: {
			    	// content is the body fetched by the WeChat row's worker thread.
			    	String content = (String) msg.obj;
			    	Log.e("get server pay params:", content);
				//							调起微信支付时候发送的数据类型：appid noncestr package partnerid prepayid sign timestamp
			    	try {
			    		JSONObject json = new JSONObject(content);
			    		// A reply containing retcode is treated as an error and only its retmsg is
			    		// logged. Otherwise every PayReq field is read from the JSON, and a
			    		// missing key throws JSONException, which is printed.
			    		if (!json.has("retcode")) {
			    			PayReq req = new PayReq();
			    			req.appId = json.getString("appId");
			    			req.partnerId = json.getString("partnerid");
			    			req.prepayId = json.getString("prepayid");
			    			req.nonceStr = json.getString("nonceStr");
			    			req.timeStamp = json.getString("timeStamp");
			    			// WeChat's app payment expects this fixed package value; the other
			    			// fields, sign included, come from the server reply.
			    			req.packageValue = "Sign=WXPay";
			    			req.sign = json.getString("sign");

			    			Toast.makeText(Dingdanxiangqing_01152.this, "正常调起支付", Toast.LENGTH_SHORT).show();
			    			// 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
			    			api.sendReq(req);
			    		} else {
			    			LogDetect.send(LogDetect.DataType.specialType,"onResp", "返回错误"+json.getString("retmsg"));
			    			Log.d("PAY_GET", "返回错误"+json.getString("retmsg"));
			    		}
			    	} catch (JSONException e) {
			    		e.printStackTrace();
			    	}
			    	break;
			    }
			}
		}
		};
	
		
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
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
                    // resultInfo is read but not used further; only the status code decides which
                    // toast is shown.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(Dingdanxiangqing_01152.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(Dingdanxiangqing_01152.this, "支付失败_支付宝", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

	@Override
	public void onClick(View arg0) {
		// Views are told apart by id; any id without a case does nothing.
		switch (arg0.getId()) {
	
		case R.id.fanhui:
			finish();
			break;
		case R.id.tv_quzhifu://确认支付
			// Before the order reply arrives, zongjia is still null.
			showPopupspWindow(arg0, zongjia);//弹窗选择支付方式,支付
			break;
		case R.id.dianhuakefu://电话客服
			// ACTION_DIAL only opens the dialer with the number filled in, so no call permission
			// is needed.
			if(tel.equals("")){
				
				Toast.makeText(Dingdanxiangqing_01152.this, "数据正在加载中...", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+mod_tel));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			break;
		case R.id.tuihuan:
			// The extras are read back from the displayed TextViews, so they keep their display
			// prefixes. For example, price arrives as "￥：12.5" and number as "x3".
			Intent intent = new Intent(Dingdanxiangqing_01152.this, ActivityShopServeType196.class);
			// 服务单页面
			intent.putExtra("shopname", tv_commodity_name.getText().toString().trim());// 商品名称
			intent.putExtra("shopcolor", tv_biaozhun.getText().toString().trim());// 商品颜色
			intent.putExtra("shopsize", shopsize);// 商品尺寸
			intent.putExtra("shopfbprice", shop_fbprice.getText().toString());// 发布价格
			intent.putExtra("price", tv_price.getText().toString());// 单价
			intent.putExtra("number", tv_number.getText().toString());// 数量
			intent.putExtra("shop_id", shop_id);// 商品id
			intent.putExtra("shifu_jine", tv_shifu.getText().toString());// 实缴金额
			intent.putExtra("orderid", orderid);
			intent.putExtra("fahuozhuangtai", tv_dingdanzhuangtai.getText().toString());
			fahuotest = tv_dingdanzhuangtai.getText().toString();
			startActivity(intent);
			break;
		case R.id.tuikuan:
			// This carries the same extras as the return screen but opens the refund screen,
			// without recording fahuotest.
			Intent intent1 = new Intent(Dingdanxiangqing_01152.this, ActivityShopTuikuan196.class);
			// 退款页面
			intent1.putExtra("shopname", tv_commodity_name.getText().toString().trim());// 商品名称
			intent1.putExtra("shopcolor", tv_biaozhun.getText().toString().trim());// 商品颜色
			intent1.putExtra("shopsize", shopsize);// 商品尺寸
			intent1.putExtra("shopfbprice", shop_fbprice.getText().toString());// 发布价格
			intent1.putExtra("price", tv_price.getText().toString());// 单价
			intent1.putExtra("number", tv_number.getText().toString());// 数量
			intent1.putExtra("shop_id", shop_id);// 商品id
			intent1.putExtra("shifu_jine", tv_shifu.getText().toString());// 实缴金额
			intent1.putExtra("orderid", orderid);
			intent1.putExtra("fahuozhuangtai", tv_dingdanzhuangtai.getText().toString());
			startActivity(intent1);
			break;
			
		default:
			break;
		}

	}

	/**
	 * 弹出选择支付方式的窗口
	 *
	 * @param v 根视图
	 */
	private void showPopupspWindow(View v, Double zongjia) {
		// The popup is rebuilt on every call. Its two rows each dismiss it first and then start
		// their own payment request.
		LogDetect.send(LogDetect.DataType.specialType, "确认支付:", "弹出框======");

		// 一个自定义的布局，作为显示的内容

		View layout = ((LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.feimiao_zhifu_01152, null);
		LinearLayout pay_weixin = (LinearLayout) layout.findViewById(R.id.pay_weixin);
		LinearLayout pay_zhifu=(LinearLayout) layout.findViewById(R.id.pay_zhifu);

		pay_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        // Dismissing first fires onDismiss, which restores the window's alpha before the request
        // starts.
        popupWindow.dismiss();
	
            // The request parameters go straight into the query string by concatenation, without
            // URL encoding.
            String url="http://203.0.113.10:8090/uiface/pay?mode=A-user-add&mode2=wxpay&userid="+ Util.userid +"&price="+"0.01"+"&wz="+"微信";
	
			LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:url", url);
			final String geturl = url;
			Toast.makeText(context, "获取订单中...", Toast.LENGTH_SHORT).show();
			// 连接服务器是耗时操作，应该新启动一个线程来做
			Thread thread = null;
			// The try covers only creating and starting the thread. Failures inside run() are not
			// caught here.
			try {
				thread = new Thread(new Runnable() {
					@Override
					public void run() {// 获取prepay id的线程
						// The HTTP call runs on this worker thread because network access on the
						// main thread throws NetworkOnMainThreadException. A null or empty body is
						// only logged, and no message is posted.
						byte[] buf = WXUtil.httpGet(geturl);
						LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:buf", buf);
						if (buf != null && buf.length > 0) {
							String content = new String(buf);
							requestHandler.sendMessage(requestHandler.obtainMessage(TYPE_ALIPAY_SIGN, content));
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
	      // PayThread gets requestHandler as its callback. The TYPE_ALIPAY_SIGN_INFO case there
	      // turns an orderInfo JSON into a payV2 call.
	      popupWindow.dismiss();
	      String userid = Util.userid ;
	      String price = "0.01";
	      String wz = "支付宝";
	      String[] paramsPtong = new String[] {userid, price, wz};
	      String[] params1 = paramsPtong;
	      String mode = "zfbpay";
	      PayThread pay = new PayThread(mode, params1, requestHandler);
	      Thread thread = new Thread(pay.runnable);
          thread.start();}
  });

  // The true flag makes the popup focusable, so the back key closes it. The non-null background
  // set below lets touches outside it dismiss it on older platform versions.
  popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
  popupWindow.setFocusable(true);
  WindowManager.LayoutParams lp = getWindow().getAttributes();
  // Alpha 0.4 dims the activity while the popup is open; the dismiss listener sets it back to 1.
  lp.alpha = 0.4f;
  getWindow().setAttributes(lp);
  popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

  context.getSystemService(Context.WINDOW_SERVICE);
  popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// 显示在父布局底部居中
  // The listener is attached after showAtLocation. That still works because dismissal can only
  // happen later.
  popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
	          // 弹窗关闭后恢复窗口透明度
	          WindowManager.LayoutParams lp = getWindow().getAttributes();
	          lp.alpha = 1f;
	          // The dim flag is cleared along with resetting alpha, so the activity returns to
	          // full brightness.
	          getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	          getWindow().setAttributes(lp);

          }
  });

	}

}
