/*
 * Runs a shop category screen that shows a strip of top-level categories, a left menu of
 * sub-categories and a paged goods list, plus a keyword-search result list. Each request builds a
 * UsersThread_01196A (or UsersThread_01198A) with a mode string and a parameter array and runs its
 * runnable on a new thread, and the results come back as messages to the single handler, which
 * dispatches on msg.what. Parsing one response often starts the next request: a sub-category
 * response picks jid and calls searchByMenu, and a goods response installs scroll listeners that
 * fetch further pages. The fields pageno, totlepage, canPull, lastVisibleItem, list1,
 * itemAdapter_01196 and jid are shared by the menu browsing and the keyword search paths, so
 * whichever response arrives last decides their values.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopDetails_01196;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.All_praise_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverA.interface4.Second_oneclass_Adapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.ShopSecondClassifyAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.ShopSecondClassify_itemAdapter_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 二级页面
public class ShopSecondDetails_01196 extends Activity implements OnClickListener ,OnRefreshListener{
	private LinearLayout return_linear, LL_search;
	private ListView listView,details_listview,search_listview,rv;
	private RelativeLayout LL_shop_image;
	private HorizontalListView horizontalListView;
	/**
	 * Sent as the first parameter of the ArtLike request.
	 */
	private String like_id = "1";
	private List<Member_01196A> list1;
	private Page page;
	/**
	 * Page number shared by menu and keyword requests: onRefresh resets it to 1, the scroll
	 * listeners increment it, and every Page response overwrites it with the page the response
	 * reports.
	 */
	private int pageno = 1;
	/**
	 * Total page count from the latest Page, and the scroll listeners stop asking for more once
	 * pageno equals it.
	 */
	private int totlepage = 0; 
	private int totle = 1;
	private int lastcount = 1;
	private int current = 0;
	/**
	 * Position of the last visible row, refreshed in onScroll and read when scrolling stops to
	 * tell whether the list bottom was reached.
	 */
	private int lastVisibleItem = 0;
	private Intent intent;
	/**
	 * Cleared when a next-page request starts and set again when a page arrives, so repeated idle
	 * scroll events at the bottom don't start duplicate requests.
	 */
	private boolean canPull = true;
	private List<User_01198> list = new ArrayList<User_01198>();
	private All_praise_Adapter_01198 adapter;
	private Second_oneclass_Adapter_01196 adapter1;
	private ShopSecondClassify_itemAdapter_01196 itemAdapter_01196;
	private ShopSecondClassifyAdapter_01196 secondadpter;
	private TextView first_name,content_search;
	private String firstid,firstname,keyword;
	private ScrollView sv;
	private boolean scrollFlag=false; 
	private MyDialog_01206 myDialog_01206;
	private boolean isJiazai = true;
	private ViewPropertyAnimator animatetop;
	private boolean yesorJiazaizhong = true;
	private LinearLayout headview;
	private boolean ismove = true;
	private ImageView search,shopimage;
	private View mView;
	private String fid = "";
	/**
	 * Id of the sub-category whose goods searchByMenu loads, taken from the first sub-category in
	 * a response or from a tapped level "2" row, and an empty value means no goods request is
	 * made.
	 */
	private String jid = "";
	/**
	 * Filled from the "msg" field handled in case 1962 and stays empty until that response
	 * arrives, and it is passed to the shop detail screen.
	 */
	private String shop_id = "";
	SwipeRefreshLayout refreshLayout;
	/**
	 * Images are cached in memory and on disc and decoded as RGB_565, which uses 2 bytes per pixel
	 * instead of 4 for ARGB_8888.
	 */
	private DisplayImageOptions options;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondclass_detail_01196);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);
		// 颜色值
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		//左侧菜单栏
		rv=(ListView) findViewById(R.id.rv);
		//二级菜单的商品数据
		details_listview = (ListView) findViewById(R.id.details_listview);
		//搜索商品的商品内容
		search_listview=(ListView) findViewById(R.id.search_listview);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		LL_search = (LinearLayout) findViewById(R.id.LL_search);
		LL_search.setOnClickListener(this);
		horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
		// getStringExtra gives null for a missing extra, so firstid and firstname are null when
		// the caller did not put "one_id" and "one_name".
		intent = getIntent();
		//分类的id,name
		firstid = intent.getStringExtra("one_id");
		firstname = intent.getStringExtra("one_name");
		LL_shop_image=(RelativeLayout) findViewById(R.id.LL_shop_image);
		LL_shop_image.setOnClickListener(this);
		shopimage = (ImageView) findViewById(R.id.shopimage);
		first_name = (TextView) findViewById(R.id.first_name);
		first_name.setText(firstname);
		sv = (ScrollView) findViewById(R.id.sv);
		search=(ImageView) findViewById(R.id.search);
		search.setOnClickListener(this);
		content_search=(TextView) findViewById(R.id.content_search );
		
		// The two requests run on separate threads, so their responses may reach the handler in
		// either order.
		init();
		init1();
	}
	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(true);
		pageno = 1;
		search();
	}

	/**
	 * Requests with the user id as its only parameter.
	 */
	public void init() {
		String mode = "mall_homepage_search";
		String[] params = { Util.userid };
		final UsersThread_01196A usersThread = new UsersThread_01196A(mode,
				params, handler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	// 一级分类
	public void init1() {
		// Requests the categories under firstid, and the first parameter is sent empty.
		String mode="secondTypeGoods1";
		LogDetect.send(LogDetect.DataType.specialType, "first_id—2222222", firstid);
		String[] params={"",firstid};
		final UsersThread_01196A usersThread = new UsersThread_01196A(mode,
				params, handler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	
	//2级菜单
	public void searchByMenu() {
		// Loads goods for jid at the current pageno with level "2", and the level "3" branch in
		// the menu click handler builds its own request instead of calling this method.
		String mode="searchByMenu";
		String[] params={Util.userid,pageno+"",jid,"2"};
		final UsersThread_01196A usersThread = new UsersThread_01196A(mode,
				params, handler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * Uses the other thread class, sending like_id and the current page number.
	 */
	private void ArtLike() {
		String mode = "artLike";
		String[] params = { like_id, pageno + "" };
		final UsersThread_01198A artThread = new UsersThread_01198A(mode,
				params, handler);
		Thread thread = new Thread(artThread.runnable);
		thread.start();
	}

	// 根据关键字搜商品
	public void search() {
		// Reads the search text at call time, so paging and refresh requests reuse whatever text
		// is shown then.
		String mode = "searchByKeyword";
		String[] params = { Util.userid, pageno + "",
				content_search.getText().toString() };
		final UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, handler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.LL_search:
			// Reuses the intent field, which until then holds the intent that started this screen.
			intent=new Intent(ShopSecondDetails_01196.this,FaxianShop_sousuoActity196.class);
			startActivity(intent);
			break;
		case R.id.LL_shop_image://点击跳转到店铺详情
			intent = new Intent(ShopSecondDetails_01196.this, HzShopDetails_01196.class);
			intent.putExtra("shop_id", shop_id);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Created with the no-arg constructor while the activity is constructed, so it is bound to the
	 * main thread's looper and every case runs on the UI thread, where touching views is allowed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Expects an outer "list" whose element 0 holds a list with the shop photo and whose
			// element 1 holds the sub-category list.
			case 196:
				ArrayList<Member_01196A> secondlist = new ArrayList<Member_01196A>();
				String json1=(String) msg.obj;
				try {
					JSONObject jsonObject=new JSONObject(json1);
					JSONArray jsonArray=jsonObject.getJSONArray("list");
					JSONArray jsonArray_slect=jsonArray.getJSONObject(0).getJSONArray("list");
					String shop_image=jsonArray_slect.getJSONObject(0).getString("goods_photo");
					// A value containing "http" is used as a full URL, otherwise it is treated as
					// a file name and prefixed with the image base path.
					if (shop_image.contains("http")) {
						ImageLoader.getInstance().displayImage(shop_image, shopimage, options);
					}else {
						ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+shop_image, shopimage, options);
					}
					JSONArray er_san_ja=jsonArray.getJSONObject(1).getJSONArray("list");
					// getJSONObject(0) throws JSONException on an empty array, which jumps to the
					// catch and skips the menu setup, and jid then keeps its earlier value.
					JSONObject jsid=er_san_ja.getJSONObject(0);
					if (jsid.equals("")) {
						Toast.makeText(ShopSecondDetails_01196.this, "二级分类暂无数据", Toast.LENGTH_SHORT).show();
					}else {
						 // The first sub-category becomes the default selection whose goods are
						 // loaded after parsing.
						 jid=jsid.getString("id");
					}
					for (int i=0;i<er_san_ja.length();i++) {
						Member_01196A bean=new Member_01196A();
						JSONObject item=er_san_ja.getJSONObject(i);
						bean.setType_name(item.getString("type_name"));
						bean.setLevel(item.getString("level"));
						bean.setSecond_id(item.getString("id"));
						
						secondlist.add(bean);
					}
					secondadpter = new ShopSecondClassifyAdapter_01196(ShopSecondDetails_01196.this, secondlist, handler);
					rv.setAdapter(secondadpter);
					// Sizes the menu to the summed height of all its rows so it shows every entry
					// instead of scrolling on its own.
					setListViewHeight1(rv);
					rv.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							// Stores the tapped position and id in the adapter and redraws, so the
							// adapter can mark the chosen row.
							secondadpter.setSeclection(position);
							secondadpter.notifyDataSetChanged();
							String s_id=((Member_01196A) secondadpter.getItem(position)).getSecond_id();
							String level=((Member_01196A) secondadpter.getItem(position)).getLevel();
							secondadpter.setId(s_id);
							// s_id was just read from this same item, so the tapped row's holder
							// text gets the highlight colour.
							if (s_id.equals(((Member_01196A) secondadpter.getItem(position)).getSecond_id())) {
								 ((ShopSecondClassifyAdapter_01196.HolderView)parent.getChildAt(position).getTag()).type_name.setTextColor(Color.parseColor("#fe3e03"));
							}else {
								 ((ShopSecondClassifyAdapter_01196.HolderView)parent.getChildAt(position).getTag()).type_name.setTextColor(Color.parseColor("#ffffff"));
							}
									// The row's level picks the request: "2" makes the row the new
									// jid and loads its page 1, while "3" sends the current pageno
									// with level "3" and leaves jid unchanged, so later paging
									// through searchByMenu still uses the earlier jid.
									if (level.equals("")||level==null) {
										
										 Toast.makeText(ShopSecondDetails_01196.this, "暂无数据", Toast.LENGTH_SHORT).show();
									}else if (level.equals("2")) {
									
										jid=s_id;
										String mode="searchByMenu";
										String[] params={Util.userid,"1",s_id+"","2"};
										final UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, handler);
										Thread thread = new Thread(usersThread.runnable);
										thread.start(); 
									}else if ("3".equals(level)) {
										String mode="searchByMenu";
										String[] params={Util.userid,pageno+"",s_id+"","3"};
										final UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, handler);
										Thread thread = new Thread(usersThread.runnable);
										thread.start();
									}
								}
							});
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after parsing or after a parse failure, and loads goods for jid at the
				// current pageno unless jid is empty.
				if (jid.equals("")) {
					Toast.makeText(ShopSecondDetails_01196.this, "该分类暂无数据", Toast.LENGTH_SHORT).show();
				}else {
					searchByMenu();
				}
				break;
			// Builds the top category strip, and the adapter gets firstid so it can mark the
			// category this screen was opened for.
			case 1961:// 一级分类的数据
				String json = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,
						"商城—01196—json", json);
				list1 = new ArrayList<Member_01196A>();
				try {
					JSONObject jsonObject = new JSONObject(json);
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					JSONArray fenlei_ja = jsonArray.getJSONObject(0)
							.getJSONArray("list");
					for (int i = 0; i < fenlei_ja.length(); i++) {
						JSONObject item = fenlei_ja.getJSONObject(i);
						Member_01196A bean = new Member_01196A();
						bean.setFirst_id(item.getString("id"));
						bean.setType_name(item.getString("type_name"));
						list1.add(bean);
					}
					LogDetect.send(LogDetect.DataType.specialType,
							"firstid333333", firstid);
					adapter1 = new Second_oneclass_Adapter_01196(
							ShopSecondDetails_01196.this, horizontalListView,
							list1, handler, firstid);
					horizontalListView.setAdapter(adapter1);
					horizontalListView.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Picking a top category hides the keyword results, shows the category
							// views and requests that category's sub-categories with the same mode
							// as init1.
							search_listview.setVisibility(View.GONE);
							sv.setVisibility(View.VISIBLE);
							details_listview.setVisibility(View.VISIBLE);
							String f_id = ((Member_01196A) adapter1.getItem(position))
									.getFirst_id();
							first_name.setText(((Member_01196A) adapter1.getItem(position))
									.getType_name());
							LogDetect.send(LogDetect.DataType.specialType,
									"list1.get(position).getFirst_id()44444",
									f_id);
							// Passes the new id to the adapter so the marked category follows the
							// tap.
							adapter1.setFirstid(f_id);
							adapter1.notifyDataSetChanged();
							// 按所选一级分类的id加载其下的分类
							String mode = "secondTypeGoods1";
							String[] params = { "", f_id };
							final UsersThread_01196A usersThread = new UsersThread_01196A(
									mode, params, handler);
							Thread thread = new Thread(usersThread.runnable);
							thread.start();
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 1962:// 二级分类的数据
				String json11 = (String) msg.obj;
				ArrayList<Member_01196A> secondlist11 = new ArrayList<Member_01196A>();
				try {
					JSONObject jsonObject = new JSONObject(json11);
					// "msg" carries the shop id and image joined by "&&", for example "12&&a.jpg"
					// gives shop_id "12" and image "a.jpg", and text without the separator splits
					// into one element, so reading index 1 throws ArrayIndexOutOfBoundsException,
					// which the JSONException catch does not handle.
					String shop_id_image=jsonObject.getString("msg");
					String shop_id_imagestr = new String(shop_id_image);
					String[] shopToastinfo = shop_id_imagestr.split("&&");
					shop_id = shopToastinfo[0];
					String shop_image=shopToastinfo[1];
					if (shop_image.contains("http")) {
						ImageLoader.getInstance().displayImage(shop_image, shopimage, options);
					}else {
						ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+shop_image, shopimage, options);
					}
					// Here the sub-categories are the top-level "list" itself, not nested one
					// level deeper as in case 196.
					JSONArray jsonArray = jsonObject.getJSONArray("list");
					JSONObject jsid=jsonArray.getJSONObject(0);
					if (jsid.equals("")) {
						Toast.makeText(ShopSecondDetails_01196.this, "二级分类暂无数据", Toast.LENGTH_SHORT).show();
					}else {
						 jid=jsid.getString("id");
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						Member_01196A bean = new Member_01196A();
						JSONObject item = jsonArray.getJSONObject(i);
						bean.setType_name(item.getString("type_name"));
						bean.setLevel(item.getString("level"));
						bean.setSecond_id(item.getString("id"));
						
						secondlist11.add(bean);
					}
					secondadpter = new ShopSecondClassifyAdapter_01196(ShopSecondDetails_01196.this, secondlist11, handler);
					rv.setAdapter(secondadpter);
					setListViewHeight1(rv);
					
					// Same selection and level rules as the menu listener set in case 196.
					rv.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							secondadpter.setSeclection(position);
							secondadpter.notifyDataSetChanged();
							String s_id=((Member_01196A) secondadpter.getItem(position)).getSecond_id();
							String level=((Member_01196A) secondadpter.getItem(position)).getLevel();
							secondadpter.setId(s_id);
							if (s_id.equals(((Member_01196A) secondadpter.getItem(position)).getSecond_id())) {
								 ((ShopSecondClassifyAdapter_01196.HolderView)parent.getChildAt(position).getTag()).type_name.setTextColor(Color.parseColor("#fe3e03"));
							}else {
								 ((ShopSecondClassifyAdapter_01196.HolderView)parent.getChildAt(position).getTag()).type_name.setTextColor(Color.parseColor("#ffffff"));
							}
									if (level.equals("")||level==null) {
										
										 Toast.makeText(ShopSecondDetails_01196.this, "暂无数据", Toast.LENGTH_SHORT).show();
									}else if (level.equals("2")) {
									
										jid=s_id;
										String mode="searchByMenu";
										String[] params={Util.userid,"1",s_id+"","2"};
										final UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, handler);
										Thread thread = new Thread(usersThread.runnable);
										thread.start(); 
									}else if ("3".equals(level)) {
										String mode="searchByMenu";
										String[] params={Util.userid,pageno+"",s_id+"","3"};
										final UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, handler);
										Thread thread = new Thread(usersThread.runnable);
										thread.start();
									}
								}
							});
				} catch (JSONException e) {
					e.printStackTrace();
					// Clearing jid after a parse failure makes the check below show the toast
					// instead of loading goods for an older selection.
					jid = "";
				}
				if (jid.equals("")) {
					Toast.makeText(ShopSecondDetails_01196.this, "该分类暂无数据", Toast.LENGTH_SHORT).show();
				}else {
					searchByMenu();
				}
				break;
				
			// Receives a Page object, not JSON: page 1 replaces the list and adapter and installs
			// the paging listener, and later pages are appended to the same list.
			case 1963:// 二级分类数据展示
				page = (Page) msg.obj;
				// Trusting the server's current page keeps the next pageno++ in step with what was
				// actually loaded.
				pageno = page.getCurrent();
				totlepage = page.getTotlePage();
				LogDetect.send(LogDetect.DataType.specialType,
						"list.getList(): ", page.getList());
				if (pageno == 1) {
					list1 = new ArrayList<Member_01196A>();
					list1.clear();
					list1 = page.getList();

					LogDetect.send(LogDetect.DataType.specialType,
							"list——this: ", list1);
					itemAdapter_01196 = new ShopSecondClassify_itemAdapter_01196(
							ShopSecondDetails_01196.this, list1, handler);
					details_listview.setAdapter(itemAdapter_01196);
					setListViewHeight(details_listview);
					// 为ListView添加滑动监听
					details_listview.setOnScrollListener(new OnScrollListener() {
						@Override
						public void onScrollStateChanged(AbsListView view,
								int scrollState) {
							// Fetches the next page only when scrolling has stopped, the last row
							// is visible, pages remain and no request is pending, for example with
							// 20 rows and lastVisibleItem 19 on page 1 of 3, 19 + 1 equals 20, so
							// pageno becomes 2 and searchByMenu runs.
							if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
									&& lastVisibleItem + 1 == itemAdapter_01196
											.getCount() && pageno != totlepage
									&& canPull) {
								canPull = false;
								pageno++;
								searchByMenu();
							}
						}

						@Override
						public void onScroll(AbsListView view,
								int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {
							// getLastVisiblePosition gives the adapter position of the last row on
							// screen, which the idle check compares with the row count.
							lastVisibleItem = view.getLastVisiblePosition();
						}
					});

				} else {
					List<Member_01196A> list_page = page.getList();
					// An empty or null later page hides the goods list.
					if (list_page != null && list_page.size() != 0) {
						for (int i = 0; i < list_page.size(); i++) {
							list1.add(list_page.get(i));
							itemAdapter_01196.notifyDataSetChanged();
						}
					} else {
						details_listview.setVisibility(View.GONE);
					}
				}
				// Re-enables paging whether this response replaced the list or appended to it.
				canPull = true;
				break;
			// Same paging scheme for keyword results shown in search_listview, fetching further
			// pages with search(), and on page 1 it also stops the refresh spinner.
			case 1964:// 根据关键词搜索商品
				page = new Page();
				page = (Page) msg.obj;
				pageno = page.getCurrent();
				totlepage = page.getTotlePage();
				LogDetect.send(LogDetect.DataType.specialType,
						"list.getList(): ", page.getList());
				if (pageno == 1) {
					list1 = new ArrayList<Member_01196A>();
					list1.clear();
					list1 = page.getList();

					LogDetect.send(LogDetect.DataType.specialType,
							"list——this: ", list1);
					itemAdapter_01196 = new ShopSecondClassify_itemAdapter_01196(
							ShopSecondDetails_01196.this, list1, handler);
					refreshLayout.setRefreshing(false);
					search_listview.setAdapter(itemAdapter_01196);
					setListViewHeight(search_listview);
					// 为ListView添加滑动监听
					search_listview.setOnScrollListener(new OnScrollListener() {
						@Override
						public void onScrollStateChanged(AbsListView view,
								int scrollState) {
							if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
									&& lastVisibleItem + 1 == itemAdapter_01196
											.getCount() && pageno != totlepage
									&& canPull) {
								canPull = false;
								pageno++;
								search();
							}
						}

						@Override
						public void onScroll(AbsListView view,
								int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {
							lastVisibleItem = view.getLastVisiblePosition();
						}
					});

				} else {
					List<Member_01196A> list_page = page.getList();
					if (list_page != null && list_page.size() != 0) {
						for (int i = 0; i < list_page.size(); i++) {
							list1.add(list_page.get(i));
							itemAdapter_01196.notifyDataSetChanged();
						}
					} else {
						search_listview.setVisibility(View.GONE);
					}
				}
				canPull = true;
				break;
			// Reads getPageNo instead of getCurrent, and a total of 0 shows a toast and returns
			// before the list, adapter or listeners are touched.
			case 1965:// 根据关键词搜索商品——listview
				Page page1 = (Page) msg.obj;
				pageno = page1.getPageNo();
				totlepage = page1.getTotlePage();
				if (totlepage == 0) {
					Toast.makeText(ShopSecondDetails_01196.this, "暂时没有更多数据",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (pageno == 1) {
					list1 = new ArrayList<Member_01196A>();
					list1 = page1.getList();
					itemAdapter_01196 = new ShopSecondClassify_itemAdapter_01196(
							ShopSecondDetails_01196.this, list1, handler);
					details_listview.setAdapter(itemAdapter_01196);
					setListViewHeight(details_listview);
					// Although this fills details_listview, further pages are fetched through the
					// keyword search and arrive as case 1965 responses.
					details_listview.setOnScrollListener(new OnScrollListener() {
						@Override
						public void onScrollStateChanged(AbsListView view,
								int scrollState) {
							if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
									&& lastVisibleItem + 1 == itemAdapter_01196
											.getCount() && pageno != totlepage
									&& canPull) {
								canPull = false;
								pageno++;
								search();
							}
						}

						@Override
						public void onScroll(AbsListView view,
								int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {
							lastVisibleItem = view.getLastVisiblePosition();
						}
					});
				} else {
					// Appends every row of the later page and refreshes once after the loop.
					List<Member_01196A> list_page = new ArrayList<Member_01196A>();
					list_page = page1.getList();
					for (int i = 0; i < list_page.size(); i++) {
						list1.add(list_page.get(i));
					}
					itemAdapter_01196.notifyDataSetChanged();
					// Here the paging guard is restored only on the append path, and the page 1
					// path leaves it as it was.
					canPull = true;
				}
				details_listview.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
				break;
			}

		}
	};

	/**
	 * Makes a ListView tall enough to show all rows at once: each row view is built with getView
	 * and a null convertView, measured and summed, then dividers and padding are added.
	 */
	public void setListViewHeight(ListView gridView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = gridView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		// Every row is built and measured on each call, so cost grows with the item count, and it
		// is called only when page 1 arrives, so rows appended later do not change the height set
		// here.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// 计算子项View 的宽高
			View listItem = listAdapter.getView(i, null, gridView);
			// A MeasureSpec of 1 decodes to mode UNSPECIFIED with size 1, so each row reports its
			// natural height without width limits.
			listItem.measure(1, 1);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// E.g. 3 rows of 100px, a 2px divider and 10px padding at top and bottom give 300 + 2*2 +
		// 20 = 324. With 0 rows the divider term is 0.
		params.height = totalHeight
				+ (gridView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))
				+ gridView.getPaddingTop() + gridView.getPaddingBottom();
		// Setting the new layout params asks the view to re-lay itself out at the new height.
		gridView.setLayoutParams(params);
	}
	/**
	 * Same height computation as setListViewHeight, used for the left sub-category menu each time
	 * a menu response builds it.
	 */
	public void setListViewHeight1(ListView gridView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = gridView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// 计算子项View 的宽高
			View listItem = listAdapter.getView(i, null, gridView);
			listItem.measure(1, 1);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// For example 5 rows of 80px with a 1px divider and no padding give 400 + 1*4 = 404.
		params.height = totalHeight+ (gridView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0)) + gridView.getPaddingTop() + gridView.getPaddingBottom();
		gridView.setLayoutParams(params);
	}
}
