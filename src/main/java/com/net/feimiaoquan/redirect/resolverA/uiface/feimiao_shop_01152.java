/*
 * Shows a paged grid of shop items loaded in the background, with pull-to-refresh and load-more on
 * scroll. init starts a UsersThread_01152 request for the current pageno, and the reply arrives as
 * a Page in requestHandler. For page 1 the handler rebuilds the adapter; for later pages it
 * appends to list1. pageno, totlepage, lastVisibleItem and canPull are shared by the handler, the
 * scroll listener and onRefresh, and canPull stops a second load-more from starting before the
 * previous page has been appended.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_shopAdapter_01152;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class feimiao_shop_01152 extends Activity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {

	SwipeRefreshLayout refreshLayout;
	private GridView gridview;
	private feimiao_shopAdapter_01152 adapter;
	private List<Member_01152> list1=new ArrayList<Member_01152>();

	private int pageno = 1;
	private int totlepage = 0;

	private int lastVisibleItem = 0;
	private boolean canPull = true;
	private ImageView back;
	private Context context;
	private Intent intent;

	/**
	 * Created during field initialisation on the activity's thread, so replies posted from the
	 * worker thread are handled there, where views may be touched.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 210) {

				Page page = (Page) msg.obj;

				// The server's page values overwrite local state, so pageno reflects the page
				// actually returned rather than only the one requested.
				pageno = page.getPageNo();
				totlepage = page.getTotlePage();
				// Zero total pages means no results; canPull is reopened and the refresh spinner
				// stopped so a later pull or scroll can try again.
				if (totlepage == 0) {
					canPull = true;
					Toast.makeText(feimiao_shop_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT)
							.show();
					refreshLayout.setRefreshing(false);
					return;
				} else {
					
					// Page 1 comes from the first load or a pull-to-refresh, and it replaces the
					// whole list and adapter instead of appending.
					if (pageno == 1) {
						list1 = page.getList();
						adapter = new feimiao_shopAdapter_01152(
								feimiao_shop_01152.this, gridview, list1);
						refreshLayout.setRefreshing(false);
						gridview.setAdapter(adapter);
						gridview.setOnScrollListener(new AbsListView.OnScrollListener() {

							@Override
							public void onScrollStateChanged(
									AbsListView view, int scrollState) {
								// Loads more only when scrolling has stopped on the last item and
								// pages remain. For example, with 20 items shown, lastVisibleItem
								// 19 gives 19 + 1 == 20, and at pageno 1 of totlepage 3 the next
								// request asks for page 2.
								if (scrollState == SCROLL_STATE_IDLE
										&& lastVisibleItem + 1 == adapter
												.getCount()
										&& pageno != totlepage) {
									// canPull stays false until the appended page arrives, so
									// repeated idle events at the bottom do not request the same
									// page twice.
									if (canPull) {
										canPull = false;

										pageno = pageno + 1;

										init();
									}
								}
							}

							@Override
							public void onScroll(
									AbsListView view,
									int firstVisibleItem,
									int visibleItemCount,
									int totalItemCount) {
								// Updated on every scroll so the idle check above compares against
								// the last row actually on screen.
								lastVisibleItem = view
										.getLastVisiblePosition();
							}
						});
					} else {
						// Later pages are added to the same list1 the adapter already holds, so
						// notifyDataSetChanged shows them without rebuilding the adapter.
						List<Member_01152> list2 = new ArrayList<Member_01152>();
						list2 = page.getList();
						for (int i = 0; i < list2.size(); i++) {
							list1.add(list2.get(i));
						}
						adapter.notifyDataSetChanged();
						canPull = true;
					}
				}

				
				gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
					}
				});
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogDetect
				.send(LogDetect.DataType.specialType, "feimiao_shop_01152:","布局开始");
		setContentView(R.layout.shopping_01152);
		LogDetect
				.send(LogDetect.DataType.specialType, "feimiao_shop_01152:", "开始=====");
		refreshLayout= (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,android.R.color.holo_green_light);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		gridview = (GridView) findViewById(R.id.gridview);
		LogDetect
		.send(LogDetect.DataType.specialType, "feimiao_shop_01152——（）：", "初始化控件-----完成");

		init();
		
	}

	@Override
	public void onRefresh() {
		// Resetting pageno to 1 makes the reply take the replace branch in requestHandler.
		refreshLayout.setRefreshing(true);
		pageno=1;
		init();
	}


	public void init() {
		String mode = "search_shop";
		// The request carries an empty first parameter and the page number as text.
		String[] params = { "", pageno + "" };
		UsersThread_01152 ut = new UsersThread_01152(mode, params,
				requestHandler);
		// The request runs off the main thread, and its result comes back only through
		// requestHandler.
		Thread t = new Thread(ut.runnable);
		t.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
	
}
