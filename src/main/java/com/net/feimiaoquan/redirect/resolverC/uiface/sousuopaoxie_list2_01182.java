/*
 * Shows a paged list of running shoes for one label, passed in as the "param0" extra, which also
 * becomes the title. onCreate starts the page-1 request on a background thread. Case 216 of
 * requestHandler receives each Page: page 1 sets the backing list and adapter and installs the
 * scroll listener, and later pages are appended. Scrolling to the last row while idle calls
 * ArtDiscuss for the next page, unless pageno has reached totlepage or canPull is false because a
 * request is still pending. Both back controls simply finish the activity.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface4.sousuopaoxie_list_Adapter_01182;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 功能描述：查询页面, 品牌详情页面
 */

@SuppressLint("HandlerLeak")
public class sousuopaoxie_list2_01182 extends Activity implements OnClickListener {
	private LinearLayout return_linear;//返回
	private ImageView back;//返回
	private TextView name;

	/**
	 * Set once in onCreate and sent with every page request, so all pages use the same query.
	 */
	private String label;
	/**
	 * Replaced by the Page's own list on page 1; later pages are added to it in place.
	 */
	private ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
	private ListView lv1;
	private sousuopaoxie_list_Adapter_01182 adapter;
	private Page page;
	private int pageno = 1;// 当前页
	private int totlepage = 0;// 总页数,数据库里取
	private int totle = 1;// 数据总行数，，给page的参数
	private int lastcount = 1;// 一次性加过的数据总行数
	private int current = 0;// current是个临时变量，用于跳转到指定页
	/**
	 * Cleared before a next-page request and set back to true only when a later page brings at
	 * least one row.
	 */
	private boolean canPull = true;// 避免用户在上一次刷新未结束时重复刷新，这里通过一个boolean变量
	// 来实现
	private int lastVisibleItem = 0;
	String mode = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sousuopaoxie_list2_01182);
		lv1 = (ListView) findViewById(R.id.listView);
		/**
		 *
		 * 返回
		 */
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);

		/**
		 *
		 * 返回
		 */
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		/**
		 * 标题
		 */
		name = (TextView) findViewById(R.id.name);

		/**
		 *
		 * 传值获得
		 */
		label = getIntent().getStringExtra("param0");
		name.setText(label);
		// 第一次拿出那些数据
		String mode = "sousuopaoxie2";
		// pageno starts at 1, so the first request is always {label, "1"}.
		String[] params = {label,pageno+""};
		usersThread = new UsersThread_feimiaoquan_01182(mode, params, requestHandler);

		//创建线程对象的同时，将mode和requestHandler传进去
		thread = new Thread(usersThread.runnable.get());
		//创建thread，并将runnable作为其运行方法。
		LogDetect.send(LogDetect.DataType.specialType, "sousuolist2----01182-----", "sousuolist初始化");
		thread.start();//开启新线程

	}
	/**
	 * Overwritten by every request, so only the most recent worker and thread are referenced.
	 */
	UsersThread_feimiaoquan_01182 usersThread;
	Thread thread;
	@SuppressLint("HandlerLeak")
	public Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 216:
					page = (Page) msg.obj;
					// The page number in the reply replaces the local one, and it decides below
					// whether to rebuild or append.
					pageno = page.getCurrent();
					totlepage = page.getTotlePage();
					LogDetect.send(LogDetect.DataType.specialType, "list.getList(): ", page.getList());
					// 设置适配器,总是只设置一次，除非对listview中的布局进行调整，才会调用多次,这样做是为了实现局部刷新
					if (pageno == 1) {
						list.clear();
						list = (ArrayList<Member_feimiaoquan_01182>) page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "list——this: ", list);
						adapter = new sousuopaoxie_list_Adapter_01182(
								list, sousuopaoxie_list2_01182.this);
						lv1.setAdapter(adapter);

						// Fields are read when the listener fires. With 20 rows and a last visible
						// position of 19, 19 + 1 == 20 triggers the end-of-list check.
						lv1.setOnScrollListener(new OnScrollListener() {

							@Override
							public void onScrollStateChanged(AbsListView view,
															 int scrollState) {

								// 滑到底部后自动加载，判断listview已经停止滚动并且最后可视的条目等于adapter的条目
								if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
										&& lastVisibleItem + 1 == adapter.getCount()) {

									// 最后一页
									if (pageno == totlepage) {
										Toast.makeText(
												sousuopaoxie_list2_01182.this,
												"暂时没有更多数据---141", Toast.LENGTH_SHORT)
												.show();
									} else {
										if (canPull) {
											// 加载下一页
											canPull = false;
											// Incremented before ArtDiscuss so the next request
											// carries the new page, for example 1 becomes 2.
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
								// Tracks the last row on screen for the idle check above.
								lastVisibleItem = view.getLastVisiblePosition();
							}
						});
					} else {
						List<Member_feimiaoquan_01182> ar = new ArrayList<Member_feimiaoquan_01182>();
						ar = page.getList();
						LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", ar);
						LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", ar != null ? ar.size() : 0);
						// A null or empty later page changes nothing and leaves canPull false.
						if (ar != null && ar.size() != 0) {
							for (int i = 0; i < ar.size(); i++) {
								list.add(ar.get(i));
							}
							LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", list.size());
							// The rows were appended to the list the adapter already holds, so
							// notifying it is enough and no new adapter is needed.
							adapter.notifyDataSetChanged();
							canPull = true;
						}

					}

					// 设置列表项的点击事件监听器
					lv1.setOnItemClickListener(new OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
						}
					});

					break;

			}
		}
	};
	/**
	 * Repeats the onCreate request using the current pageno; for example, label "x" at page 3
	 * sends {"x", "3"}.
	 */
	public void ArtDiscuss() {
		// 加载当前页数据
		String mode = "sousuopaoxie2";
		String[] params = {label,pageno+""};
		usersThread = new UsersThread_feimiaoquan_01182(mode, params, requestHandler);
		//创建线程对象的同时，将mode和requestHandler传进去
		thread = new Thread(usersThread.runnable.get());
		//创建thread，并将runnable作为其运行方法。
		LogDetect.send(LogDetect.DataType.specialType, "sousuolist2----01182-----", "sousuolist初始化");
		thread.start();//开启新线程

	}
	@Override
	public void onClick(View v) {
		// Both back controls close the activity with no further work.
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.return_linear:
				finish();
				break;

		}
	}

}
