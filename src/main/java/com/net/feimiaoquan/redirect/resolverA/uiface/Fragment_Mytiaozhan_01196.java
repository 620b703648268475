/*
 * Loads the current user's paged challenge list and shows it in a single-column RecyclerView with
 * pull-to-refresh and load-more on scroll. initdata() sends "search_tiaozhan" with the user id and
 * pageno through UsersThread_01152 on a new thread. The handler treats a 201 reply as a Page. Page
 * 1 rebuilds the adapter and the scroll listener; any later page is appended to articles. pageno,
 * totlepage and canPull are shared between the request side and the handler, so pageno must be set
 * before each initdata() call.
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
import com.net.feimiaoquan.redirect.resolverA.interface4.TiaoZhanAdapter196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh listener, so a swipe-down gesture calls onRefresh below.
 */
@SuppressLint("ValidFragment")
public class Fragment_Mytiaozhan_01196 extends Fragment implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener{
	private RecyclerView gridView;
	private List<Member_01152> articles = new ArrayList<Member_01152>();
	TiaoZhanAdapter196 adapter;
	/**
	 * Set to the page number in each 201 reply, not the one requested; that value decides whether
	 * the list is rebuilt or appended to.
	 */
	private int pageno = 1;// 分页要用
	/**
	 * A value of 0 from the reply makes the handler stop before touching the list.
	 */
	private int totlepage = 0;// 得到总页数
	SwipeRefreshLayout refreshLayout;
	private View view;
	/**
	 * Set false when a next-page request is sent and true again after that page is appended, so
	 * several idle-at-bottom events cannot request the same page twice.
	 */
	private boolean canPull = true;
	private DisplayImageOptions options = null;
	String sort;
	/**
	 * Updated on every scroll and compared with the adapter's item count to detect the bottom.
	 */
	private int lastVisibleItem = 0;
	private Context mContext;
	private GridLayoutManager mLayoutManager;
	private View headview = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mContext = getActivity();
		view = inflater.inflate(R.layout.fragment1_01152, null);
		refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refreshLayout);
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
		refreshLayout.setOnRefreshListener(this);
		LogDetect.send(LogDetect.DataType.specialType,"进去挑战页面","11111111111111");
		gridView = (RecyclerView) view.findViewById(R.id.theme_grre);
		initdata();
		pageno = 1;

		return view;
	}

	@Override
	public void onClick(View v) {


	}

	/**
	 * The reply comes back asynchronously through the handler, which then reads pageno again.
	 */
	public void initdata() {
		String url = "search_tiaozhan";
		String[]parms = {Util.userid, pageno + ""};
		UsersThread_01152 usersThread =new UsersThread_01152(url,parms,handler);
		Thread thread=new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs the fragment.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
				case 0:
					break;
				case 201:
					LogDetect.send(LogDetect.DataType.specialType,"挑战页面返回的数据","handler回来的201");
					// The spinner stops before the zero-page check, so an empty result still ends
					// the refresh animation.
					refreshLayout.setRefreshing(false);
					Page list = (Page) msg.obj;
					LogDetect.send(LogDetect.DataType.specialType,"handler返回的数值集合===", list);
					pageno = list.getPageNo();
					LogDetect.send(LogDetect.DataType.specialType,"分页====", pageno);
					totlepage = list.getTotlePage();
					LogDetect.send(LogDetect.DataType.specialType,"分页=======", totlepage);
					// With no pages, the list and adapter already on screen stay as they are.
					if(totlepage == 0){
						break;
					}
					if (pageno == 1) {//如果pageno为1====显的时候为第一页的时候
						articles = list.getList();
						LogDetect.send(LogDetect.DataType.specialType,"进适配器前的操作", "***********");
						adapter = new TiaoZhanAdapter196(null,mContext, false, articles);
						if(totlepage == 1 || totlepage == 0){//一页不弹
							adapter.setFadeTips(true);
						}
						else{
							adapter.setFadeTips(false);
						}
						adapter.setHeaderView(headview);
						// A span count of 1 lays the grid out as a single-column list.
						mLayoutManager = new GridLayoutManager(mContext, 1);
						gridView.setLayoutManager(mLayoutManager);
						gridView.setAdapter(adapter);
						gridView.setItemAnimator(new DefaultItemAnimator());
						// This clears the previous listener, so a refresh does not stack a second
						// one that would also request pages.
						gridView.clearOnScrollListeners();
						gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
								super.onScrollStateChanged(recyclerView, newState);
								// Example: with 10 items, the last visible position 9 gives 9+1 ==
								// 10, which counts as reaching the bottom.
								if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
									// Example: on page 2 of 3, pageno becomes 3 and that page is
									// requested; on page 3 of 3, nothing is requested.
									if (pageno != totlepage && canPull) {//pageno不等于pagetoal是第一页或者其他页，
										canPull = false;
										pageno ++;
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
					}
					else {//滚动到底部
						List<Member_01152> moreList = new ArrayList<Member_01152>();
						moreList = list.getList();
						// New rows go into articles, the list passed to the adapter when page 1
						// was built, and then the adapter is notified.
						for (int i = 0; i < moreList.size(); i++) {
							articles.add(moreList.get(i));
						}
						adapter.notifyDataSetChanged();
						canPull = true;
						// Once the last page has arrived, fade tips are turned on.
						if(totlepage == pageno){
							adapter.setFadeTips(true);
						}
						else{
							adapter.setFadeTips(false);
						}
					}
					break;
			}
		}
	};

	@Override
	public void onRefresh() {
		// Resets to page 1, so the next 201 reply rebuilds the adapter and the scroll listener.
		refreshLayout.setRefreshing(true);
		pageno = 1;
		initdata();
	}
}
