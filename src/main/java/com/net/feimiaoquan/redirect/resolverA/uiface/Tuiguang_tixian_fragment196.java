/*
 * Shows a paged withdrawal list under a header with one total, fetching more pages when scrolling
 * stops at the end. getInit runs a UsersThread_01196A runnable on a new thread with the user id,
 * pageno and requestHandler. handleMessage reads the Page in a what-210 message, updates pageno
 * and totlepage, sets the header text and either builds the adapter (page 1) or appends rows.
 * pageno, totlepage, lastVisibleItem and canPull are shared by the handler and the scroll
 * listener.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.tuiguang_tixian_adpter196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现异步请求后更新ui
 *
 */
public class Tuiguang_tixian_fragment196 extends Fragment {

	private TextView  tv_all_tixian;
	private ListView tixian_list;

	/**
	 * Current page; replaced by the page number in each reply and incremented before a next-page
	 * request.
	 */
	private int pageno = 1;
	/**
	 * Pages reported by the server; 0 stops the handler before any list setup.
	 */
	private int totlepage = 0;
	/**
	 * Updated on every scroll so that the idle check knows whether the last row is visible.
	 */
	private int lastVisibleItem = 0;
	/**
	 * Stays false from sending a next-page request until its rows are appended, which blocks
	 * duplicate requests.
	 */
	private boolean canPull = true;
	private List<Member_01196A> list1 = new ArrayList<Member_01196A>();
	/**
	 * Footer view last added, so that it can be removed before a new one is added.
	 */
	private View mView;

	private DisplayImageOptions options;

	SwipeRefreshLayout refreshLayout;
	private tuiguang_tixian_adpter196 tixian_adapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.details_tixian196, null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Found through the activity, so the fragment's layout must already be attached there.
		tixian_list = (ListView) getActivity().findViewById(R.id.tixian_list);
		View headview = LayoutInflater.from(getActivity()).inflate(R.layout.details_tixianhead196, null);
		tv_all_tixian = (TextView) headview.findViewById(R.id.tv_all_tixian);
		// Header first, since older ListView versions refuse a header once an adapter is set.
		tixian_list.addHeaderView(headview);
		getInit();
	}

	/*
	 *  提现界面请求数据
	 */

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 210) {
				Page page = (Page) msg.obj;
				pageno= page.getPageNo();
				totlepage= page.getTotlePage();
				// After the "$" to "," swap, "a$25" splits into ["a", "25"], and s[1] is shown.
				// Fewer than two fields, or an empty second one, shows 暂无数据.
				String r=page.getMsg().replace("$",",");
				// With no limit, split drops trailing empty strings, so "a$" yields just [a]; the
				// length check keeps s[1] in range.
				String s[]=r.split(",");
				if(s.length>1&&(s[1]!=null)&&(!s[1].equals(""))){
					tv_all_tixian.setText(""+s[1]);
				}else{
					tv_all_tixian.setText("暂无数据");
				}
				// No pages means only the header and a toast; the adapter and listeners are left
				// unset.
				if(totlepage==0){
					if(getActivity()!=null) Toast.makeText(getActivity(),"暂时没有更多数据",Toast.LENGTH_SHORT).show();
					return;
				}else {
					// Only page 1 makes the adapter and scroll listener; later pages reuse them.
					if (pageno==1){
						list1=page.getList();
						tixian_adapter = new tuiguang_tixian_adpter196(getActivity(), requestHandler, list1);
						tixian_list.setAdapter(tixian_adapter);

						tixian_list.setOnScrollListener(new AbsListView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// Paging is checked only when scrolling stops at the list's
								// last position.
								if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&& lastVisibleItem+1 ==tixian_list.getCount()){
									// At the final page the previous footer is removed before the
									// new one is added, so only one stays.
									if(pageno==totlepage){
										tixian_list.removeFooterView(mView);
										mView = LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
										tixian_list.addFooterView(mView);
									}else if (canPull) {
										// canPull is cleared before the request, so further idle
										// events cannot increment pageno again until the page
										// arrives.
										canPull = false;
										pageno++;
										getInit();
									}
								}

							}

							@Override
							public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
								lastVisibleItem = tixian_list.getLastVisiblePosition();
							}

						});
					}else {
						List<Member_01196A> list2 = new ArrayList<Member_01196A>();
						list2 = page.getList();
						// Appending into list1, which the adapter was given, followed by
						// notifyDataSetChanged, puts the new rows below the old ones.
						for(int i=0;i<list2.size();i++){
							list1.add(list2.get(i));
						}
						tixian_adapter.notifyDataSetChanged();
						canPull = true;
					}
				}

				//不需要点击条目去其它界面
				tixian_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					}
				});
			}
		}
	};

	/**
	 * Sends the user id and the current pageno; results come back through requestHandler.
	 */
	public void getInit() {
		// 初始化网络请求类
		String mode = "user_withdraw_search";
		String[] param = new String[] { com.net.feimiaoquan.classroot.util.Util.userid, pageno + ""};
		UsersThread_01196A usersThread = new UsersThread_01196A(mode, param, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
}
