/*
 * Runs a running-shoe search screen with two background requests. On creation it fetches hot brand
 * labels and shows them in a grid. Pressing the keyboard search key sends the typed text as a
 * paged search. Both workers are given requestHandler, whose handleMessage runs on the main thread
 * and tells replies apart by msg.what: 200 carries a comma-separated label string and 215 a Page
 * of results. The editor listener, the handler and the scroll listener share pageno, totlepage and
 * canPull, which decide when ArtDiscuss asks for the next page; page 1 rebuilds the list and later
 * pages are appended to it.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.ShoesLabels_adapter_01165;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01165C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface4.sousuopaoxie_list_Adapter_01182;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"HandlerLeak", "UseValueOf"})
public class sousuopaoxie_01182 extends Activity implements OnClickListener {

	private LinearLayout return_linear;
	private EditText edit_sousuo;
	private ImageView sousuo,back,cancel23;
	private LinearLayout no_search,search_shoes_record;
	private GridView grid_shoes_label;
	private TextView no_shoes;
	// Brand labels parsed from the 200 reply; the grid adapter is built over this same list
	// object.
	private ArrayList<Bill_01165C> list = new ArrayList<Bill_01165C>();
	private ListView listview_shoes_search;
	private sousuopaoxie_list_Adapter_01182 adapter;
	// Rows of the current search. Page 1 replaces this reference with the Page's own list, and
	// later pages append into it, so a new adapter is created whenever the reference changes.
	private ArrayList<Member_feimiaoquan_01182> list_01182 = new ArrayList<Member_feimiaoquan_01182>();
	private Page page;
	String mode = "";
	private String names;
	// Sent as the second request parameter and then overwritten by each Page's current number, so
	// the value in the reply wins over the local increment.
	private int pageno = 1;// 当前页
	private int totlepage = 0;// 总页数,数据库里取
	private int totle = 1;// 数据总行数，，给page的参数
	private int lastcount = 1;// 一次性加过的数据总行数
	private int current = 0;// current是个临时变量，用于跳转到指定页
	// Cleared just before a next-page request. In this class it is set back to true only when a
	// later page arrives with at least one row.
	@SuppressWarnings("unused")
	private boolean canPull = true;// 避免用户在上一次刷新未结束时重复刷新，这里通过一个boolean变量
	// 来实现
	private int lastVisibleItem = 0;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sousuopaoxie_01182);

		return_linear = (LinearLayout) findViewById(R.id.return_linear_shoes);
		return_linear.setOnClickListener(this);

		edit_sousuo = (EditText) findViewById(R.id.edit_sousuo_shoes);
		
		grid_shoes_label = (GridView) findViewById(R.id.grid_shoes_label);
		LogDetect.send(LogDetect.DataType.specialType,
				"----01182页面初始化控件-----", "返回数据");
		/**
		 *
		 * 设置感觉键，弹出"搜索",样式
		 */
		edit_sousuo.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		edit_sousuo.setInputType(InputType.TYPE_CLASS_TEXT);

		/*
		 *
		 * 点击键盘搜索键：按输入内容查询
		 */
		edit_sousuo
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					// The text is read on any editor action, whatever actionId is. An empty string
					// sends nothing; otherwise paging restarts at 1 so that the 215 reply rebuilds
					// the list instead of appending.
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						names = edit_sousuo.getText().toString();
						// 内容为空时不查询

						if (!names.equals("")) {
							pageno = 1;
							ArtDiscuss();

						}

						return true;
					}

				});

		/**
		 * 无搜索布局
		 */
		no_search = (LinearLayout) findViewById(R.id.no_search);
		/**
		 * 有搜索布局
		 */
		search_shoes_record = (LinearLayout) findViewById(R.id.search_shoes_record);
		/**
		 * 无结果布局
		 */
		no_shoes = (TextView) findViewById(R.id.no_shoes);
		/**
		 * 有搜索结果布局
		 */
		listview_shoes_search = (ListView) findViewById(R.id.listview_shoes_search);
		
		cancel23= (ImageView) findViewById(R.id.cancel23);
		cancel23.setOnClickListener(this);
		/**
		 * 品牌热搜接口
		 */
		String mode = "shoelabel_search";
		// The current user id is the only parameter of the label request.
		String[] params= {Util.userid};
		UsersThread_01165C usersThread = new UsersThread_01165C(mode, params, requestHandler);
		//创建线程对象的同时，将mode和requestHandler传进去
		Thread thread = new Thread(usersThread.runnable);
		//创建thread，并将runnable作为其运行方法。
		thread.start();//开启新线程

	}
	//品牌发现--品牌搜索
	@SuppressLint("UseValueOf")
	public Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 200:
					//品牌热搜
					String str_sousuo_bill = (String) msg.obj;
					try {
						JSONObject jsonObject = new JSONObject(str_sousuo_bill);
						LogDetect.send(LogDetect.DataType.specialType, "反馈成功_____： ", jsonObject.getString("success"));
						// An empty "success" value is treated as a failed request, so a toast is
						// shown and the screen closes. A missing "success" key throws
						// JSONException and lands in the catch below instead.
						if (jsonObject.getString("success").equals("")) {
							Toast.makeText(sousuopaoxie_01182.this, "网络问题，请稍后再试！", Toast.LENGTH_SHORT).show();
							finish();
						}else {
							// Example: "a,,b" splits into "a", "" and "b"; the empty piece is
							// skipped, giving two labels.
							String[] str2 = jsonObject.getString("success").split(",");
							for (int i = 0;i<str2.length;i++) {
								Bill_01165C bill=new Bill_01165C();
								if (!str2[i].equals("")) {
									bill.setNickname(str2[i]);
									list.add(bill);
								}
							}
							LogDetect.send(LogDetect.DataType.specialType, "json转为_____list： ", list);
							// The grid adapter is given requestHandler as well as the label list.
							ShoesLabels_adapter_01165 shoeslabel_adapter = new ShoesLabels_adapter_01165(sousuopaoxie_01182.this, list,requestHandler);
							grid_shoes_label.setAdapter(shoeslabel_adapter);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(sousuopaoxie_01182.this, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
					}
					break;
				// The result layout is shown before the page is examined, so even an empty result
				// hides the no-search view.
				case 215:
					no_search.setVisibility(View.GONE);
					search_shoes_record.setVisibility(View.VISIBLE);
					page = (Page) msg.obj;
					pageno = page.getCurrent();
					totlepage = page.getTotlePage();
					LogDetect.send(LogDetect.DataType.specialType, "list.getList(): ", page.getList());
					// 设置适配器,总是只设置一次，除非对listview中的布局进行调整，才会调用多次,这样做是为了实现局部刷新
					if (pageno == 1) {
						// Page 1 drops the old rows and adopts page.getList() as the backing list,
						// then installs a fresh adapter and scroll listener.
						list_01182.clear();
						list_01182 = (ArrayList<Member_feimiaoquan_01182>) page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "list——this: ", list_01182);
						adapter = new sousuopaoxie_list_Adapter_01182(list_01182, sousuopaoxie_01182.this);
						listview_shoes_search.setAdapter(adapter);

						// The listener reads pageno, totlepage, lastVisibleItem and adapter from
						// the fields at call time, so later pages are seen without registering it
						// again. With 10 rows and a last visible position of 9, 9 + 1 == 10 means
						// the end of the list is on screen.
						listview_shoes_search.setOnScrollListener(new OnScrollListener() {

							@Override
							public void onScrollStateChanged(AbsListView view,
															 int scrollState) {

								// 滑到底部后自动加载，判断listview已经停止滚动并且最后可视的条目等于adapter的条目
								if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
										&& lastVisibleItem + 1 == adapter.getCount()) {

									// 最后一页
									if (pageno == totlepage) {
										// Reached when pageno equals totlepage, for example page 3
										// of 3; no request is sent.
										Toast.makeText(
												sousuopaoxie_01182.this,
												"暂时没有更多数据---141", Toast.LENGTH_SHORT)
												.show();

									} else {
										if (canPull) {
											// 加载下一页
											canPull = false;
											// Raised before ArtDiscuss so the new number is sent
											// as the page parameter, for example 2 becomes 3.
											pageno++;
											ArtDiscuss();

										}
									}

								}
							}

							@Override
							public void onScroll(AbsListView view,
												 int firstVisibleItem, int visibleItemCount,
												 int totalItemCount) {
								// Updated on every scroll so the idle check compares against the
								// last row actually on screen.
								lastVisibleItem = view.getLastVisiblePosition();
							}
						});
					} else {
						List<Member_feimiaoquan_01182> ar = new ArrayList<Member_feimiaoquan_01182>();
						ar = page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", ar);
						// A null or empty later page leaves both the list and canPull unchanged,
						// so canPull stays false.
						if (ar != null && ar.size() != 0) {
							for (int i = 0; i < ar.size(); i++) {
								list_01182.add(ar.get(i));
							}
							LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", list.size());
							adapter.notifyDataSetChanged();
							canPull = true;
						}

					}

					// 设置列表项的点击事件监听器
					listview_shoes_search
							.setOnItemClickListener(new OnItemClickListener() {

								public void onItemClick(AdapterView<?> parent,
														View view, int position, long id) {
								}
							});

					break;
				default:
					break;

			}

		}
	};
	//查询
	//品牌跑鞋 搜索
	private void ArtDiscuss() {
		// Sends the current search text and page number; for example, names "abc" at page 2 gives
		// {"abc", "2"}. Results come back to requestHandler, whose 215 case handles search pages.
		String mode = "sousuopaoxie";
		String[] params = {names,pageno+""};
		UsersThread_feimiaoquan_01182 usersThread = new UsersThread_feimiaoquan_01182(mode, params, requestHandler);
		//创建线程对象的同时，将mode和requestHandler传进去
		Thread thread = new Thread(usersThread.runnable.get());
		//创建thread，并将runnable作为其运行方法。
		LogDetect.send(LogDetect.DataType.specialType, "sousuolist----01182-----", "sousuolist初始化");
		thread.start();//开启新线程
	}

	//启动控件监听
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.return_linear_shoes:
				finish();
				break;
			// finish() only marks the activity to close and does not leave this method. With no
			// break, these cases still run the search branch and start the list screen.
			case R.id.back:
			case R.id.return_linear:
				finish();
				// 无break，继续执行下面的跳转
			case R.id.search:
				// This local shadows the field names, so the value used by ArtDiscuss is not
				// changed here.
				String names = edit_sousuo.getText().toString();
				Intent intent1 = new Intent();
				LogDetect.send(LogDetect.DataType.specialType, "----01182页面初始化控件-----", "search");
				intent1.setClass(sousuopaoxie_01182.this,sousuopaoxie_list_01182.class);
				LogDetect.send(LogDetect.DataType.specialType, "----sousuopaoxie01182页面初始化控件-----", "intent");
				// param0 carries the typed text, param1 the fixed "0" and param2 the user id.
				intent1.putExtra("param0", names);
				intent1.putExtra("param1", "0");
				intent1.putExtra("param2", Util.userid);
				// putExtra returns the same Intent, so this line logs the Intent and writes param1
				// again with the same value.
				LogDetect.send(LogDetect.DataType.specialType, "----sousuopaoxie01182页面初始化控件-----", intent1.putExtra("param1", "0"));
				startActivity(intent1);
				break;
			case R.id.cancel23:
				// Clearing the text and swapping layouts does not empty list_01182. The old rows
				// stay in the adapter until the next page-1 reply.
				edit_sousuo.setText("");
				no_search.setVisibility(View.VISIBLE);
				search_shoes_record.setVisibility(View.GONE);
				break;
		}
	}

}
