/*
 * Shows the paged list of records for the team whose id arrives in the launching Intent's
 * "team_id" extra. onCreate wires the back button and calls init. init starts a background thread
 * that runs a UsersThread_01152 request with mode "record" and the team id plus the page number.
 * Results come back to requestHandler as message 201 carrying a Page. The first page replaces
 * list1 and installs the adapter and scroll listener; each later page is appended to list1. The
 * scroll listener and the handler share pageno, totlepage and canPull, so a scroll asks for one
 * further page at a time.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.record_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

public class feimiao_record_01152 extends Activity implements View.OnClickListener {
	private Context context;
	private ListView lv1;
	private List<Member_01152> list1 = new ArrayList<Member_01152>();

	private record_Adapter_01152 adapter;
	private ImageView iv_team_back;
	/**
	 * Cleared when the scroll listener starts a next-page request, and set again once that page
	 * has been appended.
	 */
	private boolean canPull = true;
	/**
	 * The page to request next; each response overwrites it with the page number the server
	 * reports.
	 */
	private int pageno = 1;
	/**
	 * Total page count from the latest Page; the scroll listener stops requesting once pageno
	 * equals it.
	 */
	private int totlepage = 0;
	private int current;
	/**
	 * Written by onScroll and read by onScrollStateChanged to tell whether the last row is on
	 * screen.
	 */
	int lastVisibleItem = 0;
	private String team_id = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.record_01152);
		lv1 = (ListView) findViewById(R.id.lv_team_details);
		iv_team_back = (ImageView) findViewById(R.id.iv_team_back);
		iv_team_back.setOnClickListener(this);
		// getStringExtra returns null when the extra is absent, and that value goes into the
		// request parameters unchanged.
		team_id = this.getIntent().getStringExtra("team_id");
		LogDetect.send(LogDetect.DataType.specialType, "运动团id:", team_id);
		init();
	}

	public void init() {
		// 线程
		String mode = "record";
		// The page number travels as text, so a request for page 2 sends {team_id, "2"}.
		String[] params = new String[] { team_id, pageno + "" };
		UsersThread_01152 usersThread = new UsersThread_01152(mode, params, requestHandler);
		// The Handler field was created on the main thread, so the worker's reply is handled there
		// and can touch the views.
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	private Handler requestHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Only code 201 is handled; messages with any other code are dropped.
			if (msg.what == 201) {
				Page page = (Page) msg.obj;
				totlepage = page.getTotlePage();
				pageno = page.getPageNo();
				LogDetect.send(LogDetect.DataType.specialType, "页号码:", pageno);
				current = page.getCurrent();
				// When page 1 is empty, no adapter or scroll listener is installed, so scrolling
				// can never load more pages.
				if (pageno == 1) {
					list1 = (ArrayList<Member_01152>) page.getList();
					LogDetect.send(LogDetect.DataType.specialType, "申请记录:", pageno);
					if (list1 == null || list1.size() == 0) {
						LogDetect.send(LogDetect.DataType.specialType, "申请记录******:", pageno);

					} else {
						LogDetect.send(LogDetect.DataType.specialType, "申请记录适配器:", list1);
						adapter = new record_Adapter_01152(feimiao_record_01152.this, lv1, list1);
						lv1.setAdapter(adapter);
						lv1.setOnScrollListener(new AbsListView.OnScrollListener() {
							/**
							 * scrollState有三种状态，空闲状态(SCROLL_STATE_IDLE)，滚动状态(SCROLL_STATE_FLING),触屏滚动状态(SCROLL_STATE_TOUCH_SCROLL) 我这里当listview处于空闲状态时候
							 * 执行滚动后续操作 lastVisibleItem+1==adapter.getCount()，当最后一个子项完全显示之后 再次滚动就执行下一页
							 */
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// Example: with 10 rows and the last visible position at 9, 9 + 1
								// == 10; if the list is idle, pageno is 1, totlepage is 3 and
								// canPull is set, page 2 is requested.
								if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount() && pageno != totlepage && canPull) {
									canPull = false;
									pageno++;
									init();
								}
							}

							@Override
							public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
								lastVisibleItem = view.getLastVisiblePosition();
							}
						});
					}
				} else {
					ArrayList<Member_01152> arr = new ArrayList<Member_01152>();
					arr = (ArrayList<Member_01152>) page.getList();
					LogDetect.send(LogDetect.DataType.specialType, "适配器152:", arr);
					// The null check in the loop condition turns a missing list into a no-op; rows
					// are added to list1, the list the adapter was built with.
					for (int i = 0; arr != null && i < arr.size(); i++) {
						list1.add(arr.get(i));
					}
					if (adapter != null) adapter.notifyDataSetChanged();
					// Pulling is reopened even when the page brought no rows.
					canPull = true;
				}

			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_team_back:
			finish();
			break;

		}
	}
}
