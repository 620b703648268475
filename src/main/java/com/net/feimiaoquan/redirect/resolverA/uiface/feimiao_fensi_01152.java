/*
 * Shows a swipe-refreshable, paged list fetched with a "search_guanzhu" request for the current
 * user, whose third parameter is fixed at "2". init starts the request on a background thread
 * through UsersThread_01152. requestHandler receives the Page under what 210, stops the refresh
 * spinner, and either rebuilds or extends the list. Pull-to-refresh resets pageno to 1, and the
 * scroll listener requests the next page when the user stops at the last row.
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
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_guanzhuAdapter_01152;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class feimiao_fensi_01152 extends Activity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
	private ListView L1;
	private List<Member_01152> list1 = new ArrayList<Member_01152>();
	private Intent intent;
	//刷新控件
	SwipeRefreshLayout refreshLayout;
	private int pageno = 1;
	private int totlepage = 0;
	private Context context;
	//上拉加载
	private int lastVisibleItem = 0;
	/**
	 * Guards against overlapping page loads: it is cleared before a next-page request and set
	 * again when that page is appended.
	 */
	private boolean canPull = true;
	private feimiao_guanzhuAdapter_01152 adapter;
	private LinearLayout back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.afensi196);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
				android.R.color.holo_orange_light, android.R.color.holo_green_light);
		back = findViewById(R.id.back);
		back.setOnClickListener(this);
		L1 = (ListView) findViewById(R.id.L1);
		init();
	}

	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(true);
		// Resetting to 1 makes the reply take the page-1 branch, which replaces list1 and builds a
		// new adapter instead of appending.
		pageno = 1;
		init();
	}

	public void init() {

		String mode = "search_guanzhu";
		String[] param = {Util.userid, "" + pageno, "2"};
		UsersThread_01152 teskThread_01152 = new UsersThread_01152(mode, param, requestHandler);
		Thread thread = new Thread(teskThread_01152.runnable);
		thread.start();


	}
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 210:
					// The spinner is stopped on every 210 reply, whether it came from a refresh or
					// from a scroll load.
					refreshLayout.setRefreshing(false);
					Page page = (Page) msg.obj;
					pageno = page.getPageNo();
					totlepage = page.getTotlePage();
					// A total of zero pages means there is nothing to show; the toast appears and
					// the current list stays as it was.
					if (totlepage == 0) {
						Toast.makeText(feimiao_fensi_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
						return;
					}
					if (pageno == 1) {

						list1 = page.getList();
						adapter = new feimiao_guanzhuAdapter_01152(feimiao_fensi_01152.this,L1, list1);
						L1.setAdapter(adapter);
						L1.setOnScrollListener(new AbsListView.OnScrollListener() {
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// Example: with 2 pages, stopping on the last row while pageno is
								// 1 requests page 2. Once pageno equals totlepage, the condition
								// fails and no further requests go out.
								if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount() && pageno != totlepage && canPull) {
									canPull = false;
									pageno++;
									init();
								}
							}
							public void onScroll(AbsListView view, int firstVisibleItem,
												 int visibleItemCount, int totalItemCount) {

								lastVisibleItem = view.getLastVisiblePosition();
							}
						});

					} else {

						List<Member_01152> list23 = new ArrayList<>();
						list23 = page.getList();
						// Each item of the later page is appended to list1 in order, and the
						// adapter is then told to redraw.
						for(int i = 0;i<list23.size();i++){
							list1.add(list23.get(i));
						}
						adapter.notifyDataSetChanged();
						canPull = true;
					}
					L1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						}
					});
					break;
			}
		}


	};

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back){
			finish();
		}
	}
}
