/*
 * Lists Member_01152 rows from a "search_guanzhu" request for the current user, with
 * pull-to-refresh and more rows loaded on scroll. init() sends {Util.userid, pageno, "1"} through
 * a UsersThread_01152 runnable on a new thread. Replies arrive at requestHandler, which runs on
 * the main thread and takes what 210 messages carrying a Page. A page-1 reply replaces list1 and
 * installs a new adapter and scroll listener, while later replies append to list1. Pull-to-refresh
 * and the scroll listener both call init(), and they share pageno and canPull.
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
import android.widget.TextView;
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
public class feimiao_guanzhu_01152 extends Activity implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener  {
	private Intent intent;
	private ListView L1;
	private LinearLayout back;
	SwipeRefreshLayout refreshLayout;
	private Context context;

	private List<Member_01152> list1 =new ArrayList<Member_01152>();

	private feimiao_guanzhuAdapter_01152 adapter;

	private int pageno=1;//默认是第一页
	private int totlepage=0;//总页数是未知的

	private int lastVisibleItem = 0;
	/**
	 * False while a next page is pending. It is set back to true only after a later page has been
	 * appended.
	 */
	private boolean canPull = true;// 分页否？

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.afensi196);
		//下拉刷新控件
		refreshLayout=(SwipeRefreshLayout)this.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);//给刷新器设置监听
		refreshLayout.setColorSchemeResources(//下拉进度条的颜色
				android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		TextView titleText=(TextView)this.findViewById(R.id.titleText);
		titleText.setText("关注");
		back=(LinearLayout)this.findViewById(R.id.back);
		back.setOnClickListener(this);
		L1=(ListView)this.findViewById(R.id.L1);
		init();
	}
	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(true);
		pageno = 1;
		init();
	}

	//从后台加载页面数据
	public  void init(  ){
		//开启线程
		String mode = "search_guanzhu";
		String[] info = { Util.userid,pageno+"" ,"1" };
		UsersThread_01152 userThread=new UsersThread_01152(mode, info, requestHandler);
		Thread t = new Thread(userThread.runnable);
		t.start();
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 210:

				// The spinner is stopped before any other check, so it also stops when the reply
				// has no pages.
				refreshLayout.setRefreshing(false);
				Page page = (Page) msg.obj;

				pageno = page.getPageNo();
				totlepage = page.getTotlePage();

				// A total of zero shows a toast and keeps whatever list is already on screen.
				if (totlepage == 0) {
					Toast.makeText(feimiao_guanzhu_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
					return;
				}

				if (pageno == 1) {
					// The reply's list becomes list1 and is handed to the new adapter, so
					// appending to list1 later changes what is shown.
					list1 = page.getList();
					adapter = new feimiao_guanzhuAdapter_01152(feimiao_guanzhu_01152.this, L1, list1);
					L1.setAdapter(adapter);
					L1.setOnScrollListener(new AbsListView.OnScrollListener() {
						//scrollState有三种状态，分别是SCROLL_STATE_IDLE、SCROLL_STATE_TOUCH_SCROLL、SCROLL_STATE_FLING,
						// 分别表示：当前停止滚动；手指滚动状态；滚动松开状态
						//停止滚动且已到列表末尾时加载下一页
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {
							// Loads more only when scrolling stops on the last row, e.g. 10 rows
							// with last visible position 9, and only while pageno differs from
							// totlepage.
							if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount()) {
								if (pageno != totlepage) {
									if (canPull) {
										// Cleared first, so repeated idle events before the reply
										// ask for one page only.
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
					// Rows are copied one at a time into list1, the list the adapter already
					// holds, and then the adapter is told to redraw.
					for (int i = 0; i < list2.size(); i++) {
						list1.add(list2.get(i));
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
