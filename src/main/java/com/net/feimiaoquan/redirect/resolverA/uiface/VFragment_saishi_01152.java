/*
 * Shows competitions in a paged one-column list with pull-to-refresh and loading at the bottom.
 * initdata requests page pageno on a background thread, and handler receives the Page as what 201
 * on the main thread. Page 1 replaces articles and builds a new adapter, layout manager and scroll
 * listener; later pages are appended to articles. pageno, totlepage, canPull and lastVisibleItem
 * are shared by the scroll listener, the handler and onRefresh.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.VMyAdapter_saishi_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表界面：与挑战页 VFragment_tiaozhan_01152 相同的分页列表，数据为 "search_saishi"。
 */

@SuppressLint("ValidFragment") public class VFragment_saishi_01152 extends Fragment implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{
 
	

	private View view;
	private Context mContext;
	VMyAdapter_saishi_01152 adapter;
	String sort;
	SwipeRefreshLayout refreshLayout;
	private RecyclerView gridView;
 
	/**
	 * Rows the adapter shows. Page 1 replaces this list and the adapter is built on it, so later
	 * pages added here appear after notifyDataSetChanged.
	 */
	private List<Member_01152> articles = new ArrayList<Member_01152>();
	
	private GridLayoutManager mLayoutManager;
	private int pageno = 1;
	private int totlepage = 0;
	/**
	 * Cleared when a next page is requested and set again once it is appended, so repeated idle
	 * scrolls at the bottom send only one request.
	 */
	private boolean canPull = true;
	private DisplayImageOptions options = null;
	/**
	 * Adapter position of the last visible row, updated on each scroll and compared with the item
	 * count when scrolling stops.
	 */
	private int lastVisibleItem = 0;
	private View headview = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		
		view = inflater.inflate(R.layout.fragment1_01152, null);
		refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refreshLayout);

		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
		refreshLayout.setOnRefreshListener(this);
		LogDetect.send(LogDetect.DataType.specialType, "进去赛事页面", "11111111111111");
		gridView = (RecyclerView) view.findViewById(R.id.theme_grre);
				
		initdata();
		pageno = 1;
		
		return view;
	}
	

  
	
	/**
	 * Starts a background request for page `pageno` of the competitions; the result
	 * arrives on `handler` as what 201 carrying a Page. The page number is read into the request
	 * here, so set `pageno` before calling.
	 */
	public void initdata() {

		final String mode = "search_saishi";
		final String param[] = { Util.userid, pageno+"" };
		final UsersThread_01152 usersThread = new UsersThread_01152(mode, param, handler);
		final Thread thread = new Thread(usersThread.runnable);
		thread.start();
		
		
		
	}
	
	
	
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {
			case 0:
				break;

			case 201:
				LogDetect.send(LogDetect.DataType.specialType, "赛事页面返回的数据", "handler回来的201");
				refreshLayout.setRefreshing(false);
				Page page = (Page) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "handler返回的数值集合===", page);
				// The branch below follows the page number the server returns, not the one
				// requested.
				pageno = page.getPageNo();
				LogDetect.send(LogDetect.DataType.specialType, "分页====", pageno);
				totlepage = page.getTotlePage();
				LogDetect.send(LogDetect.DataType.specialType, "分页=======", totlepage);
				// With no pages the list keeps whatever it showed; only the refresh spinner stops.
				if(totlepage==0){

				}else{
				if (pageno == 1) {
					articles = page.getList();
					LogDetect.send(LogDetect.DataType.specialType, "进适配器前的操作", "***********");
					adapter = new VMyAdapter_saishi_01152(null,mContext,false,articles);
					// Fade tips are on when there is no further page, e.g. totlepage 1.
					if(totlepage==1||totlepage==0){
						adapter.setFadeTips(true);
					}else {
						adapter.setFadeTips(false);
					}
					adapter.setHeaderView(headview);
					mLayoutManager = new GridLayoutManager(mContext, 1);

					gridView.setLayoutManager(mLayoutManager);
					gridView.setAdapter(adapter); 
					gridView.setItemAnimator(new DefaultItemAnimator());
				
					gridView.addOnScrollListener(new RecyclerView.OnScrollListener(){
						@Override
						public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
							super.onScrollStateChanged(recyclerView, newState);
							// With 10 items, a last visible position of 9 means the bottom is
							// reached; the next page is asked for only while pageno < totlepage.
							if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem +1 == adapter.getItemCount()){
								if(pageno < totlepage && canPull){
									canPull = false;
									// Incremented before initdata because initdata reads pageno
									// into the request.
									pageno++;
									initdata();
								}
							}
						}
						@Override
						public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
							super.onScrolled(recyclerView, dx, dy);
							lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
						}
					});
				
				} else {
					
				    List<Member_01152> list = new ArrayList<Member_01152>();
					list = page.getList();
					for (int i = 0; i < list.size() ; i++) {
						articles.add(list.get(i));
					}
					adapter.notifyDataSetChanged();
					
					// Reopens loading once this page is in the list.
					canPull = true;
					
					// On the last page, e.g. page 3 of 3, fade tips are turned on.
					if(totlepage == pageno)adapter.setFadeTips(true);
					else adapter.setFadeTips(false);

				}
				}
				break;
			}
		}
	};

	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onRefresh() {
		refreshLayout.setRefreshing(true);
		// Resetting to 1 makes the reply take the page-1 branch, which replaces the list and the
		// adapter.
		pageno = 1;
		initdata();
	}


}
