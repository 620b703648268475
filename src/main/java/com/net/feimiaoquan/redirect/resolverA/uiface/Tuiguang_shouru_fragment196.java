/*
 * Shows a paged income list under a header of three totals, and loads further pages as the user
 * scrolls to the end. onActivityCreated adds the header and calls getInit, which starts a
 * UsersThread_01196A runnable on a new thread with the user id, pageno and requestHandler.
 * handleMessage takes a Page from a what-210 message, copies its page number and page total into
 * the fragment, and fills the header from the page message. Page 1 creates the adapter and scroll
 * listener; later pages are appended to the same list. pageno, totlepage, lastVisibleItem and
 * canPull are shared by the handler and the scroll listener.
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

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface4.tuiguang_shouyi_adpter196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益异步请求后更新ui
 *
 */
public class Tuiguang_shouru_fragment196 extends Fragment {

	private TextView tv_all_shouru, tv_fb_shouru,tv_tixian;
	private ListView shouyi_list;

	/**
	 * Page to ask for next; each reply overwrites it, and the scroll listener increments it before
	 * requesting the following page.
	 */
	private int pageno = 1;
	/**
	 * Page count from the last reply: 0 means nothing to list, and a value equal to pageno means
	 * the last page is loaded.
	 */
	private int totlepage = 0;
	private int lastVisibleItem = 0;
	/**
	 * Cleared when a next-page request goes out and set again once that page is appended, so
	 * repeated scrolls to the end send only one request while it is pending.
	 */
	private boolean canPull = true;
	/**
	 * Rows handed to the adapter; page 1 replaces this list and later pages add to it.
	 */
	private List<Member_01196A> list1 = new ArrayList<Member_01196A>();
	/**
	 * Current end-of-list footer, kept so that it can be removed before a new one is added.
	 */
	private View mView;

	private DisplayImageOptions options;

	SwipeRefreshLayout refreshLayout;
	private tuiguang_shouyi_adpter196 shouyi_adapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.details_shouru196, null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// The list is looked up through the activity, so this fragment's layout must already be in
		// the activity's view tree.
		shouyi_list = (ListView) getActivity().findViewById(R.id.shouyi_list);
		View headview = LayoutInflater.from(getActivity()).inflate(R.layout.details_shouruhead196, null);
		tv_all_shouru = (TextView) headview.findViewById(R.id.tv_all_shouru);
		tv_fb_shouru = (TextView) headview.findViewById(R.id.tv_fb_shouru);
		tv_tixian = (TextView) headview.findViewById(R.id.tv_tixian);
		// The header is added before any adapter is set, because older ListView versions reject
		// addHeaderView after setAdapter.
		shouyi_list.addHeaderView(headview);
		getInit();
	}

	/*
	 *  收益界面请求数据
	 */

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 210) {
				Page page = (Page) msg.obj;
				pageno= page.getPageNo();
				totlepage= page.getTotlePage();
				// Swapping "$" for "," gives one flat field list with the values in odd slots:
				// "a$10,b$,c$30" becomes [a,10,b,,c,30], so s[1]=10, s[5]=30, and the empty s[3]
				// shows 暂无数据; the -1 limit keeps empty fields in place.
				String r=page.getMsg().replace("$",",");
				String s[]=r.split(",", -1);
				if((!s[1].equals(""))&&(s[1]!=null)){
					tv_all_shouru.setText(""+s[1]);
				}else{
					tv_all_shouru.setText("暂无数据");
				}
				if((!s[3].equals(""))&&(s[3]!=null)) {
					tv_fb_shouru.setText("" + s[3]);
				}else {
					tv_fb_shouru.setText("暂无数据");
				}
				if((!s[5].equals(""))&&(s[5]!=null)){
					tv_tixian.setText(s[5]);
				}else{
					tv_tixian.setText("暂无数据");
				}
				// With no pages the handler stops after the header and toast, so no adapter or
				// listeners are installed.
				if(totlepage==0){
					if(getActivity()!=null) Toast.makeText(getActivity(),"暂时没有更多数据",Toast.LENGTH_SHORT).show();
					return;
				}else {
					if (pageno==1){
						list1=page.getList();
						shouyi_adapter = new tuiguang_shouyi_adpter196(getActivity(), requestHandler, list1);
						shouyi_list.setAdapter(shouyi_adapter);

						shouyi_list.setOnScrollListener(new AbsListView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
								// getCount includes the header and any footer, so the end is on
								// screen when the last visible position equals count minus one.
								if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&& lastVisibleItem+1 ==shouyi_list.getCount()){
									// On the last page, the old footer is removed first, so
									// repeated scrolls to the end keep only one end footer.
									if(pageno==totlepage){
										shouyi_list.removeFooterView(mView);
										mView = LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
										shouyi_list.addFooterView(mView);
									}else if (canPull) {
										canPull = false;
										pageno++;
										getInit();
									}
								}

							}

							@Override
							public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
								lastVisibleItem = shouyi_list.getLastVisiblePosition();
							}

						});
					}else {
						List<Member_01196A> list2 = new ArrayList<Member_01196A>();
						list2 = page.getList();
						// Rows are appended to list1, the list the adapter was built with, and
						// notifyDataSetChanged redraws the list with them below the old rows.
						for(int i=0;i<list2.size();i++){
							list1.add(list2.get(i));
						}
						shouyi_adapter.notifyDataSetChanged();
						canPull = true;
					}
				}

				//不需要点击条目去其它界面
				shouyi_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					}
				});
			}
		}
	}; //  收益界面请求数据  end

	/**
	 * The request sends the user id and pageno as text, and the reply comes back later through
	 * requestHandler, not as a return value.
	 */
	public void getInit() {
		// 初始化网络请求类
		String mode = "tuiguan_profit_search";
		String[] param = new String[] { com.net.feimiaoquan.classroot.util.Util.userid, pageno + ""};
		UsersThread_01196A usersThread = new UsersThread_01196A(mode, param, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
}
