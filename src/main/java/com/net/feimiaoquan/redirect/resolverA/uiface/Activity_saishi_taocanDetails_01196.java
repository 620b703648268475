/*
 * Shows one event package and collects the user's choices, then returns them to the screen that
 * opened it. onCreate binds the views and reads the id, headimg, package_imgs and pay_sign extras.
 * It then calls init, which starts a background request whose replies arrive on requestHandler.
 * That handler fills the banner, text and prices (message 210) and builds up to three rows of
 * kuanshi, size and yanse grids from a JSON list (1960). It also stores per-row selection strings
 * (200 to 402) and reports submission replies (100, 101). Tapping duihuan sends a sign-up request
 * and finishes with result code 11, carrying the row ids and stored strings as extras; the handler
 * and onClick share the jsonarray, jiangpai_id and num fields.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopActivity_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.Pic_item_Adapter;
import com.net.feimiaoquan.redirect.resolverA.interface3.Shop_pic_item_adapter_196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.ListViewForScrollView196;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyGridview_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.ShopSecondClassify_itemAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.Shop_pic_adpter_196;
import com.net.feimiaoquan.redirect.resolverA.interface4.kuanshi_Adapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.size_Adapter_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.yanse_Adapter_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for every tappable view bound in onCreate, so all taps go
 * through the single onClick switch on view id.
 */
@SuppressLint("NewApi")
public class Activity_saishi_taocanDetails_01196 extends Activity implements View.OnClickListener{

	private Bundle bundle;
	private ViewPager viewPager;
	private ViewPager mViewPager;
	private ImageView photo;
	/**
	 * jiage shows the pay_sign extra, not a price from the server; shop_fb, shop_jiage and sales
	 * are filled by message 210.
	 */
	private TextView shop_fb, shop_jiage, jiage, sales, title1, title2, title3, shuliang, intro;
	private GridView gv_shop_pic;
	/**
	 * Stays null until a 1960 reply is parsed; onClick treats null as still loading and uses the
	 * length to decide how many rows' values to return.
	 */
	private JSONArray jsonarray;
	private JSONObject jsonobject;
	private Intent intent;
	private LinearLayout l1, l2, l3, is_kezi, addumm;
	/**
	 * Row ids taken from the id field of the first, second and third entries of the 1960 list; a
	 * row that does not exist keeps the empty string.
	 */
	private String shop_id = "", jiangpai_id1 = "", jiangpai_id2 = "", jiangpai_id3 = "";
	/**
	 * The num2xx, num3xx and num4xx fields are filled only by handler messages 200 to 402: the
	 * hundreds digit picks the row (2, 3, 4 for rows one to three) and the last digit the slot.
	 * They start empty, so a slot never reported is returned as an empty extra.
	 */
	private String num = "", num1 = "",
			num200 = "", num300 = "", num400 = "",
			num201 = "", num301 = "", num401 = "",
			num202 = "", num302 = "", num402 = "",
			chima = "", guima = "";// 传过来的规格num
	private String headimg;
	/**
	 * Quantity mirrored in shuliang; the jian branch keeps it at 1 or more, while jia has no upper
	 * bound.
	 */
	private int First_num = 1;
	private GridView gridview, gridview1, gridview2;
	private Shop_pic_adpter_196 adapter_01196;
	private Shop_pic_adpter_196 adapter_01196_1;
	private size_Adapter_01152 adapter;
	private yanse_Adapter_01152 adapter1;
	private kuanshi_Adapter_01196 adapter2;
	private Handler handler;
	private TextView jian, jia, duihuan;
	private LinearLayout kefu, zhuye;
	private Context context;
	private ScrollView scrollView;
	private LinearLayout lkezi,lke, lbuke;
	private TextView ke, buke;
	private EditText kezi;
	/**
	 * totalMoney is fbMoney plus payFlyCurrency, all set from the first member in message 210; for
	 * example 5 and 2.5 give 7.5.
	 */
	double totalMoney = 0;
	double shopFbPrice = 0; // 商品费币
	double shopPrice = 0; // 商品价格
	double fbMoney = 0;
	double payFlyCurrency = 0;
	/**
	 * Backing list for MyAdapter, which serves each page straight from it by position.
	 */
	private List<View> views = new ArrayList<View>();// 存储视图
	/**
	 * Head picture passed as the headpic extra to the chat screen opened from kefu.
	 */
	private String friends_photo = "http://203.0.113.1:8090/img/shoppic/蓝色.jpg";
	/**
	 * Replaced in onCreate by the pay_sign extra, which is then shown in jiage.
	 */
	private String pay_sign = "0";
	private List<LinearLayout> llt = new ArrayList<LinearLayout>();
	private GridView kuanshi_gridview1, kuanshi_gridview2, kuanshi_gridview3,
			size_gridview1, size_gridview2, size_gridview3,
			yanse_gridview2, yanse_gridview3;
	/**
	 * Unlike the other yanse grids this one has its own grid type, so onCreate casts it to that
	 * type.
	 */
	private MyGridview_01196 yanse_gridview1;
	/**
	 * Adapters are kept in fields so the item-click listeners created in case 1960 can reach the
	 * adapter of their own grid.
	 */
	private kuanshi_Adapter_01196 kuanshi_adapter1, kuanshi_adapter2, kuanshi_adapter3;
	private size_Adapter_01152 size_adapter1, size_adapter2, size_adapter3;
	private yanse_Adapter_01152 yanse_adapter1, yanse_adapter2, yanse_adapter3;
	private ShopSecondClassify_itemAdapter_01196 itemAdapter_01196;
	private LinearLayout type1, type2, type3;
	/**
	 * Built in onCreate with memory and disk caching and RGB_565 bitmaps; shared by the head image
	 * and the banner loader.
	 */
	private DisplayImageOptions options;
	private ViewPager vp_main_viewpager;
	private ArrayList<String> pageview;
	private Pic_item_Adapter mAdapter;
	private Shop_pic_item_adapter_196 shop_pic_adapter_196;
	private ListViewForScrollView196 shop_piclv, shop_piclv1;
	/**
	 * Comma-separated picture list from the intent; it is split into shop_piclv when the 1960
	 * reply arrives, so it must be non-null by then.
	 */
	private String package_imgs;
	/**
	 * Label text of whichever of ke or buke was tapped last; while empty, duihuan takes the branch
	 * that skips the kezi check.
	 */
	private String iske = "";
	private Banner banner;
	private String kezineirong;
	/**
	 * imageslist holds the banner URLs split from the first member's shop_pic in message 210.
	 */
	List<String> imageslist, tu;

	/**
	 * 请求赛事套餐详情
	 */
	public void init() {
		// Needs shop_id, so onCreate calls this only after reading the id extra; the request runs
		// on a new thread and its reply returns as a message to requestHandler, keeping the work
		// off the UI thread.
		LogDetect.send(LogDetect.DataType.specialType, "商品id：===========================", shop_id);
		new Thread(new UsersThread_01152("saishi_taocan_detail", new String[]{Util.userid,
				shop_id}, requestHandler).runnable).start();
	}

	/**
	 * Created during construction on the main thread without a Looper argument, so it binds to the
	 * main looper and every case may touch views directly. The what code selects the case, and obj
	 * carries a JSON string, a selection string or a member list.
	 */
	private Handler requestHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
		
			// Submission reply: an empty string shows a toast, success equal to "1" shows the
			// success toast and any other value the failure toast. A missing success key throws
			// JSONException, which is only printed, so no toast appears.
			case 100:
				String json1 = (String) msg.obj;
				if (json1.equals("")) {
					Toast.makeText(Activity_saishi_taocanDetails_01196.this, "请求为空",
							Toast.LENGTH_SHORT).show();
				} else {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(json1);
						if (jsonObject.getString("success").equals("1")) {
							Toast.makeText(Activity_saishi_taocanDetails_01196.this,
									"奖牌提交成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(Activity_saishi_taocanDetails_01196.this,
									"提交失败", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			// Same handling as 100, differing only in the success text.
			case 101:
				String shop_json = (String) msg.obj;
				if (shop_json.equals("")) {
					Toast.makeText(Activity_saishi_taocanDetails_01196.this, "请求为空",
							Toast.LENGTH_SHORT).show();
				} else {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(shop_json);
						if (jsonObject.getString("success").equals("1")) {
							Toast.makeText(Activity_saishi_taocanDetails_01196.this,
									"商品提交成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(Activity_saishi_taocanDetails_01196.this,
									"提交失败", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			// Each of these cases only stores obj into the num field of the same number, with no
			// validation; a later message with the same code overwrites the earlier value.
			case 200:
				num200 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "200中的num值",num);
				break;
			case 201:
				num201 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "201中的num值",num);
				break;
			case 202:
				num202 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "202中的num值",num1);
				break;
			case 300:
				num300 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "200中的num值",num);
				break;
			case 301:
				num301 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "201中的num值",num);
				break;
			case 302:
				num302 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "202中的num值",num1);
				break;
			case 400:
				num400 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "200中的num值",num);
				break;
			case 401:
				num401 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "201中的num值",num);
				break;
			case 402:
				num402 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "202中的num值",num1);
				break;
			// Fills the header from the first member only; any further members are ignored. An
			// empty list shows a toast and leaves handleMessage at once.
			case 210:
				LogDetect.send(LogDetect.DataType.specialType, "商品id：===========================",
						"进210");
				ArrayList<Member_01152> list = (ArrayList) msg.obj;
				String strphoto;
				
				List<String> strtubCounts = new ArrayList<String>();
					if (list.size() != 0) {
						strphoto = list.get(0).getShop_pic();
						// shop_pic is split on commas; for example "a.jpg,b.jpg" gives two banner
						// images, and the loader set below displays each entry as a URL string.
						imageslist = subStringHeadPicList(strphoto);

						banner.setImages(imageslist);
						//设置banner的图片的加载方式
						banner.setImageLoader(new GlideImageLaoder());
						//设置banner的动画效果的实现方式
						banner.setBannerAnimation(Transformer.CubeOut);
						//设置banner的停留时间
						banner.setDelayTime(900000);
						//设置banner的背景颜色
						banner.setBackgroundColor(getResources().getColor(R.color.black));
						//设置自带的指示器的位置
						banner.setIndicatorGravity(6);
						//Banner的开始函数
						banner.start();
						
						// title1 is also written in case 1960 with the first row's name, so
						// whichever of the two messages is handled later decides its text.
						title1.setText(list.get(0).getShop_name());
						intro.setText(list.get(0).getShop_explain());// 详细介绍

						// fb_money, pay_fly_currency, shop_fbprice and shop_price must be numeric
						// text, because parsing anything else throws NumberFormatException and
						// nothing in this case catches it.
						fbMoney = Double.valueOf(list.get(0)
								.getFb_money());// 费币
						payFlyCurrency = Double.parseDouble(list.get(0)
								.getPay_fly_currency());
						totalMoney = fbMoney + payFlyCurrency;
						
						shopFbPrice = Double.parseDouble(list.get(0)
								.getShop_fbprice());// 商品费币
						shopPrice = Double.parseDouble(list.get(0)
								.getShop_price());// 商品价格
						
						// The views get the raw strings from the member, not the parsed doubles,
						// so their formatting follows the reply.
						shop_fb.setText(list.get(0).getShop_fbprice());// 费币
						shop_jiage.setText(list.get(0).getShop_price());// 价格
						sales.setText(list.get(0).getSales());//销量
					} else {
						Toast.makeText(Activity_saishi_taocanDetails_01196.this, "暂时没有更多数据",
								Toast.LENGTH_SHORT).show();
						return;
					}
		
				break;
			// Builds the option rows from the list array; jsonarray is kept in a field so onClick
			// can tell that loading finished and how many rows exist.
			case 1960:
				String jsonobj = (String) msg.obj;
				try {
					jsonobject = new JSONObject(jsonobj);

					jsonarray = jsonobject.getJSONArray("list");
					// With no entries every type row and addumm are hidden, but the picture list
					// after the branches is still filled.
					if (jsonarray.length() == 0) {
						type1.setVisibility(View.GONE);
						type2.setVisibility(View.GONE);
						type3.setVisibility(View.GONE);
						addumm.setVisibility(View.GONE);
					} else if (jsonarray.length() == 1) { // 一个选择的情况
						type2.setVisibility(View.GONE);
						type3.setVisibility(View.GONE);
						JSONObject jo1 = jsonarray.getJSONObject(0);
						jiangpai_id1 = jo1.getString("id");
						title1.setText(jo1.getString("name"));
						String first_type1 = jo1.getString("first_type");
						List<String> list_first_type1 = subStringList(first_type1);

						kuanshi_adapter1 = new kuanshi_Adapter_01196(
								Activity_saishi_taocanDetails_01196.this, kuanshi_gridview1, list_first_type1, requestHandler,20);
						kuanshi_gridview1.setAdapter(kuanshi_adapter1);
						// A tap records the position in the adapter and calls notifyDataSetChanged
						// so the grid rebinds its cells with the new selection.
						kuanshi_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										kuanshi_adapter1.setSeclection(position);
										kuanshi_adapter1.notifyDataSetChanged();
									}
								});

						// The size grid reads the third_type field and the yanse grid reads
						// second_type; the local variable names follow position order, not the
						// field names.
						String second_type1 = jo1.getString("third_type");
						List<String> list_second_type1 = subStringList(second_type1);

						size_adapter1 = new size_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, size_gridview1, list_second_type1, requestHandler,21);
						size_gridview1.setAdapter(size_adapter1);
						size_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										size_adapter1.setSeclection(position);
										size_adapter1.notifyDataSetChanged();
									}
								});

						String third_type1 = jo1.getString("second_type");
						List<String> list_third_type1 = subStringList(third_type1);

						yanse_adapter1 = new yanse_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, yanse_gridview1, list_third_type1, requestHandler, 22);
						yanse_gridview1.setAdapter(yanse_adapter1);
						yanse_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										LogDetect.send(LogDetect.DataType.specialType, "shopapp_shop", "点击事件");
										yanse_adapter1.setSeclection(position);
										yanse_adapter1.notifyDataSetChanged();
									}
								});
					} else if (jsonarray.length() == 2) { // 两个选择的情况
						type3.setVisibility(View.GONE);
						JSONObject jo1 = jsonarray.getJSONObject(0);
						JSONObject jo2 = jsonarray.getJSONObject(1);
						jiangpai_id1 = jo1.getString("id");
						jiangpai_id2 = jo2.getString("id");
						title1.setText(jo1.getString("name"));
						title2.setText(jo2.getString("name"));
						String first_type1 = jo1.getString("first_type");
						String first_type2 = jo2.getString("first_type");
						List<String> list_first_type1 = subStringList(first_type1);
						List<String> list_first_type2 = subStringList(first_type2);

						kuanshi_adapter1 = new kuanshi_Adapter_01196(
								Activity_saishi_taocanDetails_01196.this, kuanshi_gridview1, list_first_type1, requestHandler,20);
						kuanshi_gridview1.setAdapter(kuanshi_adapter1);
						kuanshi_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										kuanshi_adapter1.setSeclection(position);
										kuanshi_adapter1.notifyDataSetChanged();
									}
								});

						kuanshi_adapter2 = new kuanshi_Adapter_01196(
								Activity_saishi_taocanDetails_01196.this, kuanshi_gridview2, list_first_type2, requestHandler,30);
						kuanshi_gridview2.setAdapter(kuanshi_adapter2);
						kuanshi_gridview2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										kuanshi_adapter2.setSeclection(position);
										kuanshi_adapter2.notifyDataSetChanged();
									}
								});

						String second_type1 = jo1.getString("third_type");
						String second_type2 = jo2.getString("third_type");
						List<String> list_second_type1 = subStringList(second_type1);
						List<String> list_second_type2 = subStringList(second_type2);

						size_adapter1 = new size_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, size_gridview1, list_second_type1, requestHandler,21);
						size_gridview1.setAdapter(size_adapter1);
						size_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										size_adapter1.setSeclection(position);
										size_adapter1.notifyDataSetChanged();
									}
								});

						size_adapter2 = new size_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, size_gridview2, list_second_type2, requestHandler,31);
						size_gridview2.setAdapter(size_adapter2);
						size_gridview2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										size_adapter2.setSeclection(position);
										size_adapter2.notifyDataSetChanged();
									}
								});

						String third_type1 = jo1.getString("second_type");
						List<String> list_third_type1 = subStringList(third_type1);
						String third_type2 = jo2.getString("second_type");
						List<String> list_third_type2 = subStringList(third_type2);
						yanse_adapter1 = new yanse_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, yanse_gridview1, list_third_type1, requestHandler,22);
						yanse_gridview1.setAdapter(yanse_adapter1);
						yanse_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										LogDetect.send(LogDetect.DataType.specialType, "shopapp_shop", "点击事件");
										yanse_adapter1.setSeclection(position);
										yanse_adapter1.notifyDataSetChanged();
									}
								});
						yanse_adapter2 = new yanse_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, yanse_gridview2, list_third_type2, requestHandler,32);
						yanse_gridview2.setAdapter(yanse_adapter2);
						yanse_gridview2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										LogDetect.send(LogDetect.DataType.specialType, "shopapp_shop", "点击事件");
										yanse_adapter2.setSeclection(position);
										yanse_adapter2.notifyDataSetChanged();
									}
								});
					} else { // 三个选择的情况
						JSONObject jo1 = jsonarray.getJSONObject(0);
						JSONObject jo2 = jsonarray.getJSONObject(1);
						JSONObject jo3 = jsonarray.getJSONObject(2);
						jiangpai_id1 = jo1.getString("id");
						jiangpai_id2 = jo2.getString("id");
						jiangpai_id3 = jo3.getString("id");
						title1.setText(jo1.getString("name"));
						title2.setText(jo2.getString("name"));
						title3.setText(jo3.getString("name"));
						String first_type1 = jo1.getString("first_type");
						String first_type2 = jo2.getString("first_type");
						String first_type3 = jo3.getString("first_type");
						List<String> list_first_type1 = subStringList(first_type1);
						List<String> list_first_type2 = subStringList(first_type2);
						List<String> list_first_type3 = subStringList(first_type3);

						kuanshi_adapter1 = new kuanshi_Adapter_01196(
								Activity_saishi_taocanDetails_01196.this, kuanshi_gridview1, list_first_type1, requestHandler,20);
						kuanshi_gridview1.setAdapter(kuanshi_adapter1);
						kuanshi_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										kuanshi_adapter1.setSeclection(position);
										kuanshi_adapter1.notifyDataSetChanged();
									}
								});

						kuanshi_adapter2 = new kuanshi_Adapter_01196(
								Activity_saishi_taocanDetails_01196.this, kuanshi_gridview2, list_first_type2, requestHandler,30);
						kuanshi_gridview2.setAdapter(kuanshi_adapter2);
						kuanshi_gridview2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										kuanshi_adapter2.setSeclection(position);
										kuanshi_adapter2.notifyDataSetChanged();
									}
								});
						kuanshi_adapter3 = new kuanshi_Adapter_01196(
								Activity_saishi_taocanDetails_01196.this, kuanshi_gridview3, list_first_type3, requestHandler,40);
						kuanshi_gridview3.setAdapter(kuanshi_adapter3);
						kuanshi_gridview3
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										kuanshi_adapter3.setSeclection(position);
										kuanshi_adapter3.notifyDataSetChanged();
									}
								});

						String second_type1 = jo1.getString("third_type");
						String second_type2 = jo2.getString("third_type");
						String second_type3 = jo3.getString("third_type");
						List<String> list_second_type1 = subStringList(second_type1);
						List<String> list_second_type2 = subStringList(second_type2);
						List<String> list_second_type3 = subStringList(second_type3);

						size_adapter1 = new size_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, size_gridview1, list_second_type1, requestHandler,21);
						size_gridview1.setAdapter(size_adapter1);
						size_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										size_adapter1.setSeclection(position);
										size_adapter1.notifyDataSetChanged();
									}
								});

						size_adapter2 = new size_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, size_gridview2, list_second_type2, requestHandler,31);
						size_gridview2.setAdapter(size_adapter2);
						size_gridview2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										size_adapter2.setSeclection(position);
										size_adapter2.notifyDataSetChanged();
									}
								});
						size_adapter3 = new size_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, size_gridview3, list_second_type3, requestHandler,41);
						size_gridview3.setAdapter(size_adapter3);
						size_gridview3
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										size_adapter3.setSeclection(position);
										size_adapter3.notifyDataSetChanged();
									}
								});

						String third_type1 = jo1.getString("second_type");
						List<String> list_third_type1 = subStringList(third_type1);
						String third_type2 = jo2.getString("second_type");
						List<String> list_third_type2 = subStringList(third_type2);
						String third_type3 = jo3.getString("second_type");
						List<String> list_third_type3 = subStringList(third_type3);
						yanse_adapter1 = new yanse_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, yanse_gridview1, list_third_type1, requestHandler,22);
						yanse_gridview1.setAdapter(yanse_adapter1);
						yanse_gridview1
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										LogDetect.send(LogDetect.DataType.specialType, "shopapp_shop", "点击事件");
										yanse_adapter1.setSeclection(position);
										yanse_adapter1.notifyDataSetChanged();
									}
								});
						yanse_adapter2 = new yanse_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, yanse_gridview2, list_third_type2, requestHandler,32);
						yanse_gridview2.setAdapter(yanse_adapter2);
						yanse_gridview2
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										LogDetect.send(LogDetect.DataType.specialType, "shopapp_shop", "点击事件");
										yanse_adapter2.setSeclection(position);
										yanse_adapter2.notifyDataSetChanged();
									}
								});
						yanse_adapter3 = new yanse_Adapter_01152(
								Activity_saishi_taocanDetails_01196.this, yanse_gridview3, list_third_type3, requestHandler,42);
						yanse_gridview3.setAdapter(yanse_adapter3);
						yanse_gridview3
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										LogDetect.send(LogDetect.DataType.specialType, "shopapp_shop", "点击事件");
										yanse_adapter3.setSeclection(position);
										yanse_adapter3.notifyDataSetChanged();
									}
								});
					}
					// Runs for every list length. A null package_imgs would throw
					// NullPointerException, which the JSONException catch does not handle.
					List<String> li = subStringPicList(package_imgs);
					
					adapter_01196 = new Shop_pic_adpter_196(Activity_saishi_taocanDetails_01196.this,
							li, requestHandler);
					shop_piclv.setAdapter(adapter_01196);

					// Called after setAdapter because setListViewHeight returns early when the
					// list has no adapter.
					setListViewHeight(shop_piclv);

				} catch (JSONException e) {
					// A malformed reply or a missing key stops processing at that point; fields
					// and views set before it keep their new values.
					e.printStackTrace();
				}
				break;
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view lookups come first because the listeners and the handler use these fields. The
		// intent extras are read next, and init comes last because the request needs shop_id.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saishi_taocan_details196);
		scrollView = (ScrollView) findViewById(com.yalantis.ucrop.R.id.scrollView);
		lke = (LinearLayout) findViewById(R.id.lke);
		lke.setOnClickListener(this);
		lbuke = (LinearLayout) findViewById(R.id.lbuke);
		lbuke.setOnClickListener(this);
		ke = (TextView) findViewById(R.id.ke);
		buke = (TextView) findViewById(R.id.buke);
		lkezi = (LinearLayout) findViewById(R.id.lkezi);
		kezi = (EditText) findViewById(R.id.kezi);
		banner = (Banner) findViewById(R.id.header);
		gv_shop_pic = (GridView) findViewById(R.id.gv_shop_pic);
		shop_fb = (TextView) findViewById(R.id.shop_fb);
		shop_jiage = (TextView) findViewById(R.id.shop_jiage);
		jiage = (TextView) findViewById(R.id.jiage);
		sales = (TextView) findViewById(R.id.sales);
		photo = (ImageView) findViewById(R.id.photo);// 头部图片
		title1 = (TextView) findViewById(R.id.title1);// 标题
		title2 = (TextView) findViewById(R.id.title2);// 标题
		title3 = (TextView) findViewById(R.id.title3);// 标题

		shuliang = (TextView) findViewById(R.id.shuliang);// 数量

		intro = (TextView) findViewById(R.id.intro);// 详细介绍
		kuanshi_gridview1 = (GridView) findViewById(R.id.kuanshi_gridview1);
		size_gridview1 = (GridView) findViewById(R.id.size_gridview1);
		yanse_gridview1 = (MyGridview_01196) findViewById(R.id.yanse_gridview1);
		kuanshi_gridview2 = (GridView) findViewById(R.id.kuanshi_gridview2);
		size_gridview2 = (GridView) findViewById(R.id.size_gridview2);
		yanse_gridview2 = (GridView) findViewById(R.id.yanse_gridview2);
		kuanshi_gridview3 = (GridView) findViewById(R.id.kuanshi_gridview3);
		size_gridview3 = (GridView) findViewById(R.id.size_gridview3);
		yanse_gridview3 = (GridView) findViewById(R.id.yanse_gridview3);

		type1 = (LinearLayout) findViewById(R.id.type1);
		type2 = (LinearLayout) findViewById(R.id.type2);
		type3 = (LinearLayout) findViewById(R.id.type3);
		is_kezi = (LinearLayout) findViewById(R.id.is_kezi);
		addumm = (LinearLayout) findViewById(R.id.addumm);
		shop_piclv = (ListViewForScrollView196) findViewById(R.id.shop_piclv);// 商品图片
		duihuan = (TextView) findViewById(R.id.duihuan);// 兑换
		duihuan.setOnClickListener(this);
		jian = (TextView) findViewById(R.id.jian);
		jian.setOnClickListener(this);
		jia = (TextView) findViewById(R.id.jia);
		jia.setOnClickListener(this);
		kefu = (LinearLayout) findViewById(R.id.kefu);// 客服
		kefu.setOnClickListener(this);
		zhuye = (LinearLayout) findViewById(R.id.zhuye);// 首页
		zhuye.setOnClickListener(this);

		// 显示图片的配置信息
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		LogDetect.send(LogDetect.DataType.specialType, "shopapp_shopDetails_01152——（）：",
				"初始化控件-----完成");

		intent = getIntent();
		shop_id = intent.getStringExtra("id");
		headimg = intent.getStringExtra("headimg");
		package_imgs = intent.getStringExtra("package_imgs");
		pay_sign = intent.getStringExtra("pay_sign");
		// pay_sign is shown as-is; only the exact text "0.0" hides is_kezi, while "0" or any other
		// text leaves it visible.
		jiage.setText(pay_sign);
		if(jiage.getText().toString().equals("0.0")){
			is_kezi.setVisibility(View.GONE);
		}
		// headimg must be present in the intent, since contains is called on it directly. A value
		// containing "http" is used as a full URL; anything else is appended to the fixed
		// image-folder prefix.
		if (headimg.contains("http")) {
			ImageLoader.getInstance().displayImage(headimg, photo, options);
		} else {
			ImageLoader.getInstance().displayImage(
					"http://203.0.113.1:8090/img/imgheadpic/" + headimg, photo,
					options);
		}
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.duihuan:
			// An early tap, before the 1960 reply, only shows a toast and keeps the screen open.
			if (jsonarray == null) {
				Toast.makeText(this, "数据加载中，请稍后", Toast.LENGTH_SHORT).show();
				break;
			}
			// iske equals this literal only after lke was tapped; kezi must then be non-empty,
			// otherwise a toast is shown and nothing is sent.
			if(iske.equals("刻字")){
				if(kezi.getText().toString().equals("")){
					Toast.makeText(this, "请输入刻字内容", Toast.LENGTH_SHORT).show();
				}else{
					// The sign-up request carries jiangpai_id1 and the kezi text plus two empty
					// strings, whatever the row count. The thread is started before finish, so it
					// keeps running after the screen closes.
					new Thread(new UsersThread_01152("sign_up_user_add", new String[]{
							Util.userid, shop_id, jiangpai_id1, kezi.getText().toString(),"",""},
							requestHandler).runnable).start();
					// The extras grow with the row count. One row returns id1 and num200 to
					// num202, two rows add id2 and num300 to num302, and the final branch, taken
					// for every other length, adds id3 and num400 to num402. ja_length tells the
					// caller which set is present; result code 11 is used in all three.
					if (jsonarray.length() == 1) {
						Intent intent = new Intent();
						intent.putExtra("ja_length", "1");
						intent.putExtra("shop_id", shop_id);
						intent.putExtra("jiangpai_id1", jiangpai_id1);
						intent.putExtra("num200", num200);
						intent.putExtra("num201", num201);
						intent.putExtra("num202", num202);
						setResult(11, intent);
						finish();
					} else if (jsonarray.length() == 2) {
						Intent intent = new Intent();
						intent.putExtra("ja_length", "2");
						intent.putExtra("shop_id", shop_id);
						intent.putExtra("jiangpai_id1", jiangpai_id1);
						intent.putExtra("num200", num200);
						intent.putExtra("num201", num201);
						intent.putExtra("num202", num202);
						intent.putExtra("jiangpai_id2", jiangpai_id2);
						intent.putExtra("num300", num300);
						intent.putExtra("num301", num301);
						intent.putExtra("num302", num302);
						setResult(11, intent);
						finish();
					} else {
						Intent intent = new Intent();
						intent.putExtra("ja_length", "3");
						intent.putExtra("shop_id", shop_id);
						intent.putExtra("jiangpai_id1", jiangpai_id1);
						intent.putExtra("num200", num200);
						intent.putExtra("num201", num201);
						intent.putExtra("num202", num202);
						intent.putExtra("jiangpai_id2", jiangpai_id2);
						intent.putExtra("num300", num300);
						intent.putExtra("num301", num301);
						intent.putExtra("num302", num302);
						intent.putExtra("jiangpai_id3", jiangpai_id3);
						intent.putExtra("num400", num400);
						intent.putExtra("num401", num401);
						intent.putExtra("num402", num402);
						setResult(11, intent);
						finish();
					}
				}
			}else{
				// Without the literal, the same request and result are produced with no check on
				// kezi, so its text is sent even when empty.
				new Thread(new UsersThread_01152("sign_up_user_add", new String[]{
						Util.userid, shop_id, jiangpai_id1, kezi.getText().toString(),"",""},
						requestHandler).runnable).start();
				if (jsonarray.length() == 1) {
					Intent intent = new Intent();
					intent.putExtra("ja_length", "1");
					intent.putExtra("shop_id", shop_id);
					intent.putExtra("jiangpai_id1", jiangpai_id1);
					intent.putExtra("num200", num200);
					intent.putExtra("num201", num201);
					intent.putExtra("num202", num202);
					setResult(11, intent);
					finish();
				} else if (jsonarray.length() == 2) {
					Intent intent = new Intent();
					intent.putExtra("ja_length", "2");
					intent.putExtra("shop_id", shop_id);
					intent.putExtra("jiangpai_id1", jiangpai_id1);
					intent.putExtra("num200", num200);
					intent.putExtra("num201", num201);
					intent.putExtra("num202", num202);
					intent.putExtra("jiangpai_id2", jiangpai_id2);
					intent.putExtra("num300", num300);
					intent.putExtra("num301", num301);
					intent.putExtra("num302", num302);
					setResult(11, intent);
					finish();
				} else {
					Intent intent = new Intent();
					intent.putExtra("ja_length", "3");
					intent.putExtra("shop_id", shop_id);
					intent.putExtra("jiangpai_id1", jiangpai_id1);
					intent.putExtra("num200", num200);
					intent.putExtra("num201", num201);
					intent.putExtra("num202", num202);
					intent.putExtra("jiangpai_id2", jiangpai_id2);
					intent.putExtra("num300", num300);
					intent.putExtra("num301", num301);
					intent.putExtra("num302", num302);
					intent.putExtra("jiangpai_id3", jiangpai_id3);
					intent.putExtra("num400", num400);
					intent.putExtra("num401", num401);
					intent.putExtra("num402", num402);
					setResult(11, intent);
					finish();
				}
			}
		
			break;
		case R.id.jia:
			// No upper bound; shuliang is rewritten on each tap so it always mirrors First_num.
			First_num += 1;
			LogDetect.send(LogDetect.DataType.specialType, "商品数量加", First_num);
			shuliang.setText("" + First_num);
			break;
		case R.id.jian:
			// Keeps First_num at 1 or more: at 1 a toast is shown and the value is left unchanged.
			if (First_num <= 1) {
				Toast.makeText(this, "最少选择一个", Toast.LENGTH_SHORT).show();
			} else {
				First_num -= 1;
				LogDetect.send(LogDetect.DataType.specialType, "商品数量减", First_num);
				shuliang.setText("" + First_num);
			}
			break;
		case R.id.kefu:
			// The intent field is overwritten here; the launch extras were already copied into
			// fields in onCreate. The chat opens with id "1", a fixed display name and
			// friends_photo.
			intent = new Intent();
			intent.setClass(Activity_saishi_taocanDetails_01196.this, ChatActivity_KF.class);
			intent.putExtra("id", "1");
			intent.putExtra("nickname", "在线客服");
			intent.putExtra("headpic", friends_photo);
			startActivity(intent);
			break;
		case R.id.zhuye:
			intent = new Intent();
			// Starts the shop screen without calling finish, so this screen stays on the back
			// stack.
			intent.setClass(Activity_saishi_taocanDetails_01196.this, HzShopActivity_01196.class);
			startActivity(intent);
			break;
		case R.id.lke:
			// Selects the lke option: shows the kezi input, swaps the two drawables and text
			// colours so lke is marked, and stores ke's label in iske.
			lkezi.setVisibility(View.VISIBLE);
			lke.setBackgroundResource(R.drawable.cengse_fangjiao_01196);
			ke.setTextColor(Color.parseColor("#ff5f25"));
			lbuke.setBackgroundResource(R.drawable.huiisefangjiao196);
			buke.setTextColor(Color.parseColor("#ffffff"));
			iske = ke.getText().toString();
			break;
		case R.id.lbuke:
			// Mirror of lke: hides the kezi input, marks lbuke and stores buke's label, so duihuan
			// skips the kezi check.
			lkezi.setVisibility(View.GONE);
			lke.setBackgroundResource(R.drawable.huiisefangjiao196);
			ke.setTextColor(Color.parseColor("#ffffff"));
			lbuke.setBackgroundResource(R.drawable.cengse_fangjiao_01196);
			buke.setTextColor(Color.parseColor("#ff5f25"));
			iske = buke.getText().toString();
			break;
		default:
			break;
		}
	}
	/**
	 * 提交商品规格
	 */
	public void submit(String jiangpai_id,String num2,String num3,String num4) {
		// Starts the sign_up_user_add1 request for one row with three selection strings; shop_id
		// must already be set, and the reply goes to requestHandler like every other request here.
		new Thread(new UsersThread_01152("sign_up_user_add1", new String[]{
				Util.userid, shop_id,jiangpai_id,num2,num3,num4}, requestHandler)
				.runnable).start();
	}
	/* 直接将逗号分隔的字符串放入一个ArrayList中 */
	private List<String> subStringList(String str2) {
		// Splits on commas and always returns at least one element. Each remaining tail is
		// trimmed, but a piece cut before a comma is not, so "S, M ,L" gives "S", "M " and "L". An
		// empty string gives one empty element, a double or trailing comma gives an empty piece,
		// and null throws NullPointerException.
		List<String> list = new ArrayList<String>();
		while (true) {
			int l = str2.indexOf(",");
			if (l == -1) {
				list.add(str2.toString().trim());
				return list;
			}
			list.add(str2.substring(0, l));
			str2 = str2.substring(l + 1).toString().trim();
		}
	}
	/* 直接将逗号分隔的字符串放入一个ArrayList中 */
	private List<String> subStringHeadPicList(String str2) {
		// Same splitting as subStringList, used for the banner pictures; for example
		// "a.jpg,b.jpg," gives two URLs and an empty last entry.
		List<String> list = new ArrayList<String>();
		while (true) {
			int l = str2.indexOf(",");
			if (l == -1) {
				list.add(str2.toString().trim());
				return list;
			}
			list.add(str2.substring(0, l));
			str2 = str2.substring(l + 1).toString().trim();
		}
	}

	/* 直接将逗号分隔的字符串放入一个ArrayList中 */
	private List<String> subStringPicList(String str2) {
		// Same splitting again, applied to package_imgs when the 1960 reply arrives.
		List<String> list = new ArrayList<String>();
		while (true) {
			int l = str2.indexOf(",");
			if (l == -1) {
				list.add(str2.toString().trim());
				return list;
			}
			list.add(str2.substring(0, l));
			str2 = str2.substring(l + 1).toString().trim();
		}
	}
	/* 计算ListView的高度 */
	public void setListViewHeight(ListView listView) {
		// Builds every row through the adapter, sums their heights and sets that as the list's
		// layout height, so every row is laid out at once.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			// A null convertView makes the adapter build a fresh row on each pass, so the cost
			// grows with the item count.
			View listItem = listAdapter.getView(i, null, listView);
			// Both measure specs have zero mode bits, which is UNSPECIFIED, so each row reports
			// its natural height without a width limit.
			listItem.measure(1, 1); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 200 px, a 2 px divider and 10 px padding top and bottom give 600
		// + 4 + 20 = 624. With no rows the divider term is 0, so the height is the padding.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}
	// banner 的图片加载器
	public class GlideImageLaoder extends com.youth.banner.loader.ImageLoader{

		@Override
		public void displayImage(Context context, Object path, ImageView imageView) {
			ImageLoader.getInstance().displayImage((String) path, imageView, options);
		}

		@Override
		public ImageView createImageView(Context context) {
			return null;
		}
	}
	/** 点击后打开图片浏览页 */
	class onClick implements View.OnClickListener {
		String msg;
		int position;

		public onClick(int position, String msg) {
			this.position = position;
			this.msg = msg;
		}

		@Override
		public void onClick(View arg0) {
			String content = msg;
			Intent intentImg = new Intent();
			intentImg.setClass(Activity_saishi_taocanDetails_01196.this, ImgPageActivity.class);
			intentImg.putExtra("url", content);
			startActivity(intentImg);
		}
	}

	/**
	 * 页面视图适配器
	 */
	class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the stored view to the container and returns it as the key; destroyItem removes
			// the same view by position, so it can be added again later.
			View v = views.get(position);
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View v = views.get(position);
			container.removeView(v);
		}

	}
}
