/*
 * Shows one order item's details passed in through intent extras, fetches the shop image in the
 * background, and lets the user go back or open one of two follow-up screens. onCreate copies the
 * extras into fields and text views, wires three click targets, then runs a UsersThread_01152
 * runnable on a new thread that reports back through requestHandler. requestHandler runs on the
 * main thread and loads the image of the first returned item into image. onClick forwards the same
 * string fields to ActivityShopTuikuan196 or ActivityShopTuiHuokuan196, and the two intents differ
 * only in the "servetype" extra.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ActivityShopServeType196 extends Activity implements View.OnClickListener {
	private LinearLayout return_linear, tuihuan, yincang, totuikuan,
			totuihuokuan;
	private TextView tv_shuliang, tv_price, shop_fbprice, shop_size,
			tv_biaozhun, tv_name, tv_title;
	/**
	 * Filled from the launching intent in onCreate and later copied unchanged into the outgoing
	 * intents; getStringExtra returns null for an absent key, so any of these may be null.
	 */
	private String shopid, shopname, shopcolor, shopsize, shopfbprice, price,
			number, shifujine, zhi = "", orderid, fahuozhuangtai;
	private ImageView image;
	private DisplayImageOptions options;

	private GridLayoutManager mLayoutManager;
	private ListView list_quanbupaotuan;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serve_type196);
		Intent intent = getIntent();
		shopname = intent.getStringExtra("shopname");
		shopcolor = intent.getStringExtra("shopcolor");
		shopsize = intent.getStringExtra("shopsize");
		shopfbprice = intent.getStringExtra("shopfbprice");
		price = intent.getStringExtra("price");
		number = intent.getStringExtra("number");
		shopid = intent.getStringExtra("shop_id");
		// Read under "shifu_jine" but forwarded under "shifujine", so the receiving screens must
		// use the second key.
		shifujine = intent.getStringExtra("shifu_jine");
		orderid = intent.getStringExtra("orderid");
		fahuozhuangtai = intent.getStringExtra("fahuozhuangtai");
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_biaozhun = (TextView) findViewById(R.id.tv_biaozhun);
		shop_size = (TextView) findViewById(R.id.shop_size);
		shop_fbprice = (TextView) findViewById(R.id.shop_fbprice);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_shuliang = (TextView) findViewById(R.id.tv_shuliang);
		image = (ImageView) findViewById(R.id.image);

		// setText with a null extra leaves the view showing empty text rather than failing.
		tv_name.setText(shopname);
		tv_biaozhun.setText(shopcolor);
		shop_size.setText(shopsize);
		shop_fbprice.setText(shopfbprice);
		tv_price.setText(price);
		tv_shuliang.setText(number);

		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		totuikuan = (LinearLayout) findViewById(R.id.totuikuan);
		totuikuan.setOnClickListener(this);
		totuihuokuan = (LinearLayout) findViewById(R.id.totuihuokuan);
		totuihuokuan.setOnClickListener(this);

		// 商铺图片
		String arg0 = "dingdanxiangqing";
		// The thread gets the key "dingdanxiangqing" and the parameters in the order user id, then
		// shop id; requestHandler already holds its value here because field initializers run
		// before onCreate.
		String arg1 = Util.userid;
		String arg2 = shopid;
		String[] urlParams = { arg1, arg2 };

		UsersThread_01152 usersThread = new UsersThread_01152(arg0, urlParams,
				requestHandler);
		// Only the runnable is taken from UsersThread_01152, and it runs on its own thread so the
		// request stays off the main thread.
		Thread networkTask = new Thread(usersThread.runnable);
		networkTask.start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.totuikuan:
			// 退款
			Intent totuikuan = new Intent(ActivityShopServeType196.this,
					ActivityShopTuikuan196.class);
			totuikuan.putExtra("shopname", shopname);
			totuikuan.putExtra("shopcolor", shopcolor);
			totuikuan.putExtra("shopsize", shopsize);
			totuikuan.putExtra("shopfbprice", shopfbprice);
			totuikuan.putExtra("price", price);
			totuikuan.putExtra("number", number);
			totuikuan.putExtra("shop_id", shopid);
			totuikuan.putExtra("shifujine", shifujine);
			totuikuan.putExtra("orderid", orderid);
			// "1" marks the refund-only path; the refund-and-return branch below sends "2" with
			// otherwise identical extras.
			totuikuan.putExtra("servetype", "1");
			totuikuan.putExtra("fahuozhuangtai", fahuozhuangtai);

			ActivityShopServeType196.this.startActivity(totuikuan);
			break;
		case R.id.totuihuokuan:
			// 退款退货
			Intent totuihuokuan = new Intent(ActivityShopServeType196.this,
					ActivityShopTuiHuokuan196.class);
			totuihuokuan.putExtra("shopname", shopname);
			totuihuokuan.putExtra("shopcolor", shopcolor);
			totuihuokuan.putExtra("shopsize", shopsize);
			totuihuokuan.putExtra("shopfbprice", shopfbprice);
			totuihuokuan.putExtra("price", price);
			totuihuokuan.putExtra("number", number);
			totuihuokuan.putExtra("shop_id", shopid);
			totuihuokuan.putExtra("shifujine", shifujine);
			totuihuokuan.putExtra("orderid", orderid);
			totuihuokuan.putExtra("servetype", "2");
			totuihuokuan.putExtra("fahuozhuangtai", fahuozhuangtai);
			ActivityShopServeType196.this.startActivity(totuihuokuan);
			break;
		}
	}

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * messages are handled on that thread and can touch views directly.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 124 is handled; any other message is ignored, and obj is then expected
			// to be an ArrayList of Bean_Wodedingdan.
			if (msg.what == 124) {
				LogDetect.send(LogDetect.DataType.specialType,
						"Dingdanxiangqing_01152", "返回数据");
				ArrayList<Bean_Wodedingdan> str = (ArrayList<Bean_Wodedingdan>) msg.obj;
				// An empty list shows a toast and leaves the image unchanged; otherwise only
				// element 0 is used, so with three items the second and third are ignored.
				if (str.size() == 0) {
					Toast.makeText(ActivityShopServeType196.this, "暂时没有更多数据",
							Toast.LENGTH_SHORT).show();
				} else {
					LogDetect
							.send(LogDetect.DataType.specialType,
									"Dingdanxiangqing_01152", "/////////");
					LogDetect.send(LogDetect.DataType.specialType,
							"Dingdanxiangqing_01152", str.get(0)
									.getShopImage());
					ImageLoader.getInstance().displayImage(
							str.get(0).getShopImage(), image, options);
				}
			}
		}
	};

}
