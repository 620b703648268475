/*
 * Shows one product's details, identified by the "shop_id" Intent extra, and lets the user pick a
 * quantity before moving on to the address screen. Both init (called from onCreate) and onResume
 * start a UsersThread_01152 request with mode "search_shop_detail", passing Util.userid and
 * shop_id. Replies arrive in requestHandler: code 210 fills in the title, description and prices
 * and works out totalFb, while codes 205 and 300 store the num and num1 strings. The plus and
 * minus buttons change First_num. The exchange button sends the stored prices, totalFb, num, num1
 * and the quantity as Bundle strings to feimiao_address_01152. The helpers split comma-separated
 * strings and size a ListView so that all of its rows show.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.Shop_pic_adapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.size_Adapter_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.yanse_Adapter_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class feimiao_shopDetails_01152 extends Activity implements View.OnClickListener {

	private TextView title;
	private TextView intro;
	private GridView gridview;
	private Context context;
	private size_Adapter_01152 adapter;
	private yanse_Adapter_01152 adapter1;

	private Intent intent;
	private GridView gridview1;
	// 配置项 用于装载 Options型的 图片资源

	private DisplayImageOptions options;

	private TextView duihuan;
	/**
	 * Read from the launching Intent; it is null when the extra is absent, and it is sent in every
	 * detail request.
	 */
	private String shop_id = "";
	private Handler handler;
	private TextView shop_fb;
	private TextView shop_jiage;
	/**
	 * Set by message 205 and forwarded as "num"; it stays an empty string if that message never
	 * arrives.
	 */
	private String num = "";
	private Bundle bundle;
	private String num1 = "";
	private String chima = "";
	private String guima = "";
	private TextView shuliang;
	/**
	 * The selected quantity; it starts at 1, and the minus button keeps it at 1 or more.
	 */
	private int First_num = 1;
	private TextView jian;
	private TextView jia;
	private ListView shop_piclv;
	private Shop_pic_adapter_01196 adapter_01196;
	private ImageView photo;
	/**
	 * Sum of fb_money and pay_fly_currency from the latest detail reply; it is forwarded as
	 * "my_fb".
	 */
	double totalFb = 0.0;
	double shopFbPrice = 0.0;
	double shopPrice = 0.0;
	double fbMoney = 0.0;
	double payFlyCurrency = 0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hzshop_details196);
		shop_fb = (TextView) findViewById(R.id.shop_fb);
		shop_jiage = (TextView) findViewById(R.id.shop_jiage);
		title = (TextView) findViewById(com.yalantis.ucrop.R.id.title);
		shuliang = (TextView) findViewById(R.id.shuliang);
		intro = (TextView) findViewById(R.id.intro);
		gridview = (GridView) findViewById(R.id.gridview);
		gridview1 = (GridView) findViewById(R.id.gridview1);
		shop_piclv = (ListView) findViewById(R.id.shop_piclv);

		duihuan = (TextView) findViewById(R.id.duihuan);
		duihuan.setOnClickListener(this);
		jian = (TextView) findViewById(R.id.jian);
		jian.setOnClickListener(this);
		jia = (TextView) findViewById(R.id.jia);
		jia.setOnClickListener(this);

		// 初始化控件的data数据
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_shopDetails_01152——（）：", "初始化控件-----完成");

		intent = getIntent();
		shop_id = intent.getStringExtra("shop_id");
		// The request sent here is repeated by onResume, which also runs on first launch, so
		// opening the screen sends two identical requests.
		init();
	}

	// 初始化方法
	public void init() {
		LogDetect.send(LogDetect.DataType.specialType, "商品id：===========================", shop_id);
		String mode = "search_shop_detail";
		String[] paramsMap = new String[] { Util.userid, shop_id };
		UsersThread_01152 usersThread = new UsersThread_01152(mode, paramsMap, requestHandler);
		Thread thread11 = new Thread(usersThread.runnable);
		thread11.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		String mode = "search_shop_detail";
		String[] paramsMap = new String[] { Util.userid, shop_id };
		UsersThread_01152 usersThread = new UsersThread_01152(mode, paramsMap, requestHandler);
		Thread thread11 = new Thread(usersThread.runnable);
		thread11.start();
	}

	// 获取在服务端请求到的所有的控件的data数据
	@SuppressWarnings("unchecked")
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 205:
				num = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "205中的num值", num);
				break;
			case 300:
				num1 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "300中的num值", num1);
				break;
			case 210:
				LogDetect.send(LogDetect.DataType.specialType, "商品id：===========================", "进210");
				ArrayList<Member_01152> arr = (ArrayList<Member_01152>) msg.obj;
				// An empty result only shows a toast, so all the prices stay at 0.0 and the
				// exchange button forwards those zeros.
				if (arr.size() == 0) {
					Toast.makeText(feimiao_shopDetails_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
				} else {
					title.setText(arr.get(0).getShop_name());
					intro.setText(arr.get(0).getShop_explain());
					// These fields must be numeric strings for parsing, e.g. fb_money "12.5" and
					// pay_fly_currency "3" give totalFb 15.5.
					fbMoney = Double.valueOf(arr.get(0).getFb_money());
					payFlyCurrency = Double.parseDouble(arr.get(0).getPay_fly_currency());
					totalFb = fbMoney + payFlyCurrency;
					shopFbPrice = Double.parseDouble(arr.get(0).getShop_fbprice());
					shopPrice = Double.parseDouble(arr.get(0).getShop_price());
					// The views show the server's raw text, while the parsed doubles are the
					// values forwarded on exchange.
					shop_fb.setText(arr.get(0).getShop_fbprice());
					shop_jiage.setText(arr.get(0).getShop_price());

				}
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// 兑换
		case R.id.duihuan:
			intent = new Intent();
			intent.setClass(feimiao_shopDetails_01152.this, feimiao_address_01152.class);
			Bundle bundle = new Bundle();
			// Forwarding the doubles changes the text format: a price that arrived as "100" is
			// sent as "100.0".
			bundle.putString("shop_fb", shopFbPrice+"");
			bundle.putString("shop_jiage", shopPrice+"");
			bundle.putString("my_fb", totalFb+"");
			bundle.putString("shop_id", shop_id + "");
			bundle.putString("num", num + "");
			bundle.putString("num1", num1 + "");
			// The chosen quantity is forwarded as text, e.g. "2" after one press of plus.
			bundle.putString("shuliang", First_num + "");
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.jia:
			// Plus has no upper limit.
			First_num = First_num + 1;
			LogDetect.send(LogDetect.DataType.specialType, "商品数量加", First_num);
			shuliang.setText(First_num + "");
			break;
		case R.id.jian:
			// The quantity never drops below 1; pressing minus at 1 only shows a toast.
			if (First_num <= 1) {
				Toast.makeText(feimiao_shopDetails_01152.this, "最少选择一个", Toast.LENGTH_SHORT).show();
			} else {
				First_num = First_num - 1;
				LogDetect.send(LogDetect.DataType.specialType, "商品数量减", First_num);
				shuliang.setText(First_num + "");
			}

			break;
		}
	}

	/**
	 * 按逗号分割字符串
	 */

	private List<String> subStringList(String tag) {

		// Cuts at each comma; the text before a comma keeps its trailing spaces, while the rest is
		// trimmed, e.g. "a , b,c" gives ["a ", "b", "c"]. An empty input gives one empty element,
		// and the input must not be null.
		List<String> list = new ArrayList<String>();

		while (true) {
			int index = tag.indexOf(",");
			if (index == -1) {
				list.add(tag.toString().trim());
				return list;
			}
			list.add(tag.substring(0, index));
			tag = tag.substring(index + 1).toString().trim();
		}
	}

	private List<String> subStringPicList(String tag) {

		// Splits exactly the same way as subStringList, e.g. "x.jpg, y.jpg" gives ["x.jpg",
		// "y.jpg"].
		List<String> list = new ArrayList<String>();

		while (true) {
			int index = tag.indexOf(",");
			if (index == -1) {
				list.add(tag.toString().trim());
				return list;
			}
			list.add(tag.substring(0, index));
			tag = tag.substring(index + 1).toString().trim();
		}
	}

	
	private List<String> subStringList1(String tag) {

		List<String> list = new ArrayList<String>();
		// Unlike the two splitters above, null or empty input returns an empty list instead of one
		// empty element.
		if (tag == null || tag.equals("")) {
			return list;
		}

		while (true) {
			int index = tag.indexOf(",");
			if (index == -1) {
				list.add(tag.toString().trim());
				return list;
			}
			list.add(tag.substring(0, index));
			tag = tag.substring(index + 1).toString().trim();
		}
	}

	public void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter there are no rows to measure, so the height is left unchanged.
		if (listAdapter == null) {
			return;
		}
		// Builds each row view, measures it and adds up the heights, so the list can be made tall
		// enough to show every row.
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(1, 1);// 计算子项View 的宽高 　　
			totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度 　　
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// listView.getDividerHeight()获取子项间分隔符占用的高度 　　// params.height最后得到整个ListView完整显示需要的高度
		params.height = totalHeight + listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0) + listView.getPaddingTop() + listView.getPaddingBottom();

		listView.setLayoutParams(params);
	}
}
