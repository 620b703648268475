/*
 * Shows a paged invitation list under a header with two counts, loading pages in turn as the user
 * scrolls. onActivityCreated adds the header and calls getInit, which runs a UsersThread_01196A
 * runnable on a new thread with the user id, pageno and requestHandler. handleMessage takes the
 * Page from a what-210 message, stores its page number and total, writes the two counts, and then
 * sets up the adapter for page 1 or appends rows for later pages. The scroll listener and the
 * handler share pageno, totlepage, lastVisibleItem and canPull to request one page at a time.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.graphics.Bitmap;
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

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.tuiguang_yaoqing_adpter196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请异步后更新ui
 *
 */
public class Tuiguang_yaoqing_fragment196 extends Fragment {

	private TextView tv_one_num,tv_two_num;
	private ListView yaoqing_list;
	private String num0,num1;
	/**
	 * Page to request; set from each reply and incremented by the scroll listener before the next
	 * request.
	 */
	private int pageno = 1;
	/**
	 * Page total from the server; 0 means nothing to list, and equality with pageno means the end
	 * is reached.
	 */
	private int totlepage = 0;
	/**
	 * Last visible position, refreshed in onScroll and read when scrolling stops.
	 */
	private int lastVisibleItem = 0;
	/**
	 * False while a next-page request is pending, so that only one is sent at a time.
	 */
	private boolean canPull = true;
	/**
	 * Rows shared with the adapter: page 1 replaces this list, later pages extend it.
	 */
	private List<Member_01196A> list1 = new ArrayList<Member_01196A>();
	private String[]num=new String[10];
	/**
	 * Footer view last added, so that it can be removed before the end footer is added again.
	 */
	private View mView;

	private DisplayImageOptions options;

	SwipeRefreshLayout refreshLayout;
	private tuiguang_yaoqing_adpter196 yaoqing_adapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.details_yaoqing196, null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Looked up through the activity, so this fragment's layout must already be attached
		// there.
		yaoqing_list = (ListView) getActivity().findViewById(R.id.yaoqing_list);
		View headview = LayoutInflater.from(getActivity()).inflate(R.layout.details_yaoqinghead196, null);
		tv_one_num =(TextView)headview.findViewById(R.id.tv_one_num);
		tv_two_num =(TextView)headview.findViewById(R.id.tv_two_num);
		// Header precedes setAdapter, because older ListView versions reject headers added
		// afterwards.
		yaoqing_list.addHeaderView(headview);
		getInit();
	}

	/*
	 *  邀请界面请求数据
	 */

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 210) {
				Page page = (Page) msg.obj;
				pageno= page.getPageNo();
				totlepage= page.getTotlePage();
				// "a$3,b$7" becomes [a,3,b,7], so s[1]=3 and s[3]=7 go to the two counts; the -1
				// limit keeps a trailing empty field, so "a$3,b$" gives s[3]="" and a blank count.
				String r=page.getMsg().replace("$",",");
				String s[]=r.split(",", -1);
				tv_one_num.setText(""+s[1]);
				tv_two_num.setText(""+s[3]);
				// Zero pages ends the handler after the counts and a toast, leaving the adapter
				// and listeners unset.
				if(totlepage==0){
					if (getActivity() != null) Toast.makeText(getActivity(),"暂时没有更多数据",Toast.LENGTH_SHORT).show();
					return;
				}else {
					if (pageno==1){
						list1=page.getList();
						yaoqing_adapter = new tuiguang_yaoqing_adpter196(getActivity(), requestHandler, list1);
						yaoqing_list.setAdapter(yaoqing_adapter);

						yaoqing_list.setOnScrollListener(new AbsListView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// getCount includes the header and any footer, so the end is
								// visible when the last visible position equals count minus one.
								if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&& lastVisibleItem+1 ==yaoqing_list.getCount()){
									// On the last page the previous footer is removed first, so
									// only one end footer remains.
									if(pageno==totlepage){
										yaoqing_list.removeFooterView(mView);
										mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_end, null);
										yaoqing_list.addFooterView(mView);
									}else if (canPull) {
										// canPull is cleared before pageno++, so further idle
										// events cannot skip a page while this one is loading.
										canPull = false;
										pageno++;
										getInit();
									}
								}

							}

							@Override
							public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
								lastVisibleItem = yaoqing_list.getLastVisiblePosition();
							}

						});
					}else {
						List<Member_01196A> list2 = new ArrayList<Member_01196A>();
						list2 = page.getList();
						// New rows go into list1, the list the adapter was built with, and
						// notifyDataSetChanged then shows them.
						for(int i=0;i<list2.size();i++){
							list1.add(list2.get(i));
						}
						yaoqing_adapter.notifyDataSetChanged();
						canPull = true;
					}
				}

				//不需要点击条目去其它界面
				yaoqing_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					}
				});
			}
		}
	}; //  邀请界面请求数据  end

	/**
	 * The request sends the user id and pageno as text; the reply comes back through
	 * requestHandler.
	 */
	public void getInit() {
		// 初始化网络请求类
		String mode = "tuiguan_invite_search";
		String[] param = new String[] { Util.userid, pageno + ""};
		UsersThread_01196A usersThread = new UsersThread_01196A(mode, param, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
}
