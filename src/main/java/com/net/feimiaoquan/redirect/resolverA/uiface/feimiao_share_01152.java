/*
 * Shows the current user's share income as a paged list. init starts a background
 * UsersThread_01152 request with mode "search_income", passing Util.userid and the page number.
 * Replies come back to requestHandler as message 260 carrying a Page. On the first page, shownList
 * and the adapter are set up from the returned list and a scroll listener is installed; each later
 * page is added to shownList and the adapter is told to refresh. The scroll listener and the
 * handler share pageno, totlepage and canPull to request one further page at a time.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.share_Adapter_01152;

import java.util.ArrayList;
import java.util.List;

public class feimiao_share_01152 extends Activity implements View.OnClickListener {

	private Context context;
	private ListView lv1;
	private List<Member_01152> list1 = new ArrayList<Member_01152>();
	/**
	 * On page 1 this becomes the same list object the adapter receives, so later pages are added
	 * here rather than to list1.
	 */
	private List<Member_01152> shownList = new ArrayList<Member_01152>();
	private ImageView back;
	private Intent intent;
	private share_Adapter_01152 adapter;

	/**
	 * Cleared when a scroll starts a next-page request, and set again only after a non-empty page
	 * has been appended.
	 */
	private boolean canPull = true;
	/**
	 * The page to request next; each response overwrites it with the page number the server
	 * reports.
	 */
	private int pageno = 1;
	private int totlepage = 0;
	private int current;
	int lastVisibleItem = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_income_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.share_num_01152);
		lv1 = (ListView) findViewById(R.id.lv1);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		init();

	}

	public void init() {
		// 线程
		String mode = "search_income";
		// The page number is sent as text, so page 3 gives {userid, "3"}.
		String[] paramsMap1 = new String[] { Util.userid, pageno + "" };
		UsersThread_01152 usersThread = new UsersThread_01152(mode, paramsMap1, requestHandler);
		Thread thread11 = new Thread(usersThread.runnable);
		thread11.start();

	}

	private Handler requestHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Only code 260 is handled; messages with any other code are ignored.
			if (msg.what == 260) {
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_share_01152", "返回数据");
				Page page = (Page) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_share_01152---", page);
				totlepage = page.getTotlePage();
				pageno = page.getPageNo();
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_share_01152----------", pageno);
				current = page.getCurrent();
				// Reassigned on every reply, so after page 1 this holds only the most recent page.
				list1 = (ArrayList<Member_01152>) page.getList();
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_share_01152", list1);
				// An empty or null page only refreshes an adapter that already exists; if page 1
				// is empty, no adapter or scroll listener is ever created.
				if (list1 == null || list1.size() == 0) {
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				} else {
					if (pageno == 1) {
						LogDetect.send(LogDetect.DataType.specialType, "分享收益:", list1);
						// shownList now refers to the same list object as list1 and the adapter,
						// so adding to shownList later feeds the adapter's rows.
						shownList = list1;
						adapter = new share_Adapter_01152(feimiao_share_01152.this, lv1, list1);
						lv1.setAdapter(adapter);
						lv1.setOnScrollListener(new AbsListView.OnScrollListener() {
							/**
							 * scrollState有三种状态，空闲状态(SCROLL_STATE_IDLE)，滚动状态(SCROLL_STATE_FLING),触屏滚动状态(SCROLL_STATE_TOUCH_SCROLL) 我这里当listview处于空闲状态时候
							 * 执行滚动后续操作 lastVisibleItem+1==adapter.getCount()，当最后一个子项完全显示之后 再次滚动就执行下一页
							 */
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// Example: with 20 rows and the last visible position at 19, 19 +
								// 1 == 20; if the list is idle, pageno is 1, totlepage is 2 and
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
					} else {
						ArrayList<Member_01152> arr = new ArrayList<Member_01152>();
						arr = (ArrayList<Member_01152>) page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "适配器152:", arr);
						if (arr == null) {
							init();
						} else {
							LogDetect.send(LogDetect.DataType.specialType, "崩溃情况:", "******");

							// The new rows go into the page-1 list held by shownList, because
							// list1 now points at this reply's list.
							shownList.addAll(arr);
							adapter.notifyDataSetChanged();
							// Reopens the scroll gate for the next page.
							canPull = true;
							LogDetect.send(LogDetect.DataType.specialType, "崩溃情况反馈:", "===========");

						}
					}
				}

			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		}
	}
}
