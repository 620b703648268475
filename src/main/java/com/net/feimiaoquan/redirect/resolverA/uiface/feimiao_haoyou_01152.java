/*
 * Lists Member_01152 rows from a "search_guanzhu" request for the current user with the extra
 * value "3". It supports pull-to-refresh, loading more on scroll, and a blacklist reply. init()
 * starts a UsersThread_01152 runnable on a new thread with requestHandler, which runs on the main
 * thread. That handler takes what 210 messages carrying a Page and what 202 messages carrying a
 * JSON string. A page-1 Page replaces list1 and installs the adapter and a scroll listener, later
 * pages append to list1, and a successful 202 reply reloads from page 1.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.HaoYouAdapter_01196;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class feimiao_haoyou_01152 extends Activity implements
		View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
	private Intent intent;
	private ListView L1;
	private LinearLayout back;
	SwipeRefreshLayout refreshLayout;
	private HaoYouAdapter_01196 adapter;
	private Context context;

	// page
	private List<Member_01152> list1 = new ArrayList<Member_01152>();
	private int pageno = 1;// 默认是第一页
	private int totlepage = 0;// 总页数是未知的

	private int lastVisibleItem = 0;
	/**
	 * False while a next page is pending. The scroll listener clears it before calling init(), and
	 * an appended page sets it back.
	 */
	private boolean canPull = true;// 分页否？

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ahaoyou196);
		//下拉刷新控件
		refreshLayout=(SwipeRefreshLayout)this.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);//给刷新器设置监听
		refreshLayout.setColorSchemeResources(//下拉进度条的颜色
				android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		back = (LinearLayout) this.findViewById(R.id.back);
		back.setOnClickListener(this);
		L1 = (ListView) findViewById(R.id.L1);
		init();
	}

	@Override
	public void onRefresh() {

		// With pageno at 1, the reply takes the page-1 branch, which replaces list1 and builds a
		// new adapter.
		refreshLayout.setRefreshing(true);
		pageno = 1;
		init();
	}

	// 从后台加载页面数据
	public void init() {
		// 开启线程
		String mode = "search_guanzhu";
		String[] info = { Util.userid, pageno + "", "3" };
		UsersThread_01152 userThread = new UsersThread_01152(
				mode, info, requestHandler);
		Thread t = new Thread(userThread.runnable);
		t.start();

	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 202: // 黑名单
					// The reply is a JSON string. A "success" value of "1" reloads the list, any
					// other value shows a toast, and malformed JSON is only printed.
					String result3 = (String) msg.obj;
					JSONObject itemObj3;
					try {
						itemObj3 = new JSONObject(result3);
						if (itemObj3.getString("success").equals("1")) {
							Toast.makeText(feimiao_haoyou_01152.this, "加入黑名单成功！", Toast.LENGTH_SHORT).show();
							// The reload starts again from page 1, so the reply replaces the
							// shown list.
							pageno = 1;
							init();
						} else {
							Toast.makeText(feimiao_haoyou_01152.this, "取消黑名单失败！，请稍后再试！", Toast.LENGTH_SHORT).show();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 210:
					// The spinner stops for every page reply, including one with zero pages.
					refreshLayout.setRefreshing(false);
					Page page = (Page) msg.obj;
					pageno = page.getPageNo();
					totlepage = page.getTotlePage();

					// A total of zero keeps the current list and only shows a toast.
					if (totlepage == 0) {
						Toast.makeText(feimiao_haoyou_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
						return;
					}

					if (pageno == 1) {
						list1 = page.getList();
						// The adapter is given requestHandler as well, the same handler whose case
						// 202 reads blacklist replies.
						adapter = new HaoYouAdapter_01196(feimiao_haoyou_01152.this,feimiao_haoyou_01152.this, L1, list1, requestHandler);

						L1.setAdapter(adapter);
						L1.setOnScrollListener(new AbsListView.OnScrollListener() {
							//scrollState有三种状态，分别是SCROLL_STATE_IDLE、SCROLL_STATE_TOUCH_SCROLL、SCROLL_STATE_FLING,
							// 分别表示：当前停止滚动；手指滚动状态；滚动松开状态
							//停止滚动且已到列表末尾时加载下一页
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {

								// Loads more only when scrolling stops with the last row visible.
								// With 15 rows, lastVisibleItem 14 gives 14 + 1 == 15.
								if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount()) {


									if (pageno != totlepage) {


										if (canPull) {
											// Cleared before the request, so repeated idle events
											// before the reply start only one load.
											canPull = false;
											pageno += 1;
											init();
										}
									}
								}
							}



							@Override
							public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

								lastVisibleItem = view.getLastVisiblePosition();

							}


						});
					} else {
						// 加载更多
						List<Member_01152> list2 = new ArrayList<Member_01152>();
						list2 = page.getList();
						// Appends into list1, which is the list the page-1 adapter holds, so a
						// redraw shows the new rows.
						for (int i = 0; i < list2.size(); i++) {
							list1.add(list2.get(i));
						}
						adapter.notifyDataSetChanged();
						canPull = true;
					}

					L1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

						}


					});
					break;
				default:
					break;
			}

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				this.finish();
				break;

			default:
				break;
		}
	}
}
