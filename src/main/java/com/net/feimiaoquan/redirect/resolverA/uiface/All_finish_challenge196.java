/*
 * Shows the details of one challenge, chosen by the "changeid" intent extra, in a list. getDate
 * sends a "challengeDetail" request with the user id and that id on a worker thread, and handler
 * takes the replies. A 180 reply carries a Page: the first page replaces the rows and installs a
 * scroll listener that asks for more once the last row is visible, and later pages are appended. A
 * 1960 reply carries JSON whose user entries replace the list's adapter with adapter196. pageno,
 * totlepage and canPull are shared by handler and the scroll listener so that only one page
 * request runs at a time.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.All_finish_challenge_Adapter196;
import com.net.feimiaoquan.redirect.resolverA.interface3.All_praise_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_finish_challenge196 extends Activity implements View.OnClickListener {

	private ListView listView;
	private All_praise_Adapter_01198 adapter;

	private All_finish_challenge_Adapter196 adapter196;

	private MyDialog_01206 myDialog_01206;
	private Page page;
	private LinearLayout return_linear;

	private String changeid = "1";
	/**
	 * pageno and totlepage are copied from each Page reply. canPull is false from a page request
	 * until its reply arrives.
	 */
	private int pageno = 1;
	private int totlepage = 0;
	private int totle = 1;
	private int lastcount = 1;
	private int current = 0;
	private int lastVisibleItem = 0;
	private boolean canPull = true;
	private List<User_01198> list = new ArrayList<User_01198>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_finish_challenge196);
		
		// Overwrites the default "1"; this is null if the extra is missing.
		changeid = getIntent().getStringExtra("changeid");
		
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listView);

		getDate();
	}

	private void getDate() {
		String mode = "challengeDetail";
		String[] p = { Util.userid, changeid };
		UsersThread_01196A usersThread = new UsersThread_01196A(mode, p, handler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 180:
				// Dismisses the loading dialog if one exists.
				if (myDialog_01206 != null) {
					myDialog_01206.dismiss();
				}
				page = (Page) msg.obj;
				pageno = page.getCurrent();
				totlepage = page.getTotlePage();

				LogDetect.send(LogDetect.DataType.specialType, "list.getList(): ", page.getList());
				// Page 1 starts over: the old rows are cleared and the adapter and scroll listener
				// are rebuilt.
				if (pageno == 1) {
					list.clear();
					// list now refers to the page's own list object, so later pages are appended
					// to the same object the adapter shows.
					list = page.getList();
					LogDetect.send(LogDetect.DataType.specialType, "list——this: ", list);

					adapter = new All_praise_Adapter_01198(All_finish_challenge196.this, listView, All_finish_challenge196.this,
							list, handler);
					listView.setAdapter(adapter);

					// Runs after setAdapter because it measures the rows through the list's
					// current adapter.
					setListViewHeight(listView);

					listView.setOnScrollListener(new AbsListView.OnScrollListener() {

						/**
						 * 当滚动状态改变时被调用
						 *
						 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView,
						 *      int)
						 */
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {

							// 停止滚动时
							if (scrollState == SCROLL_STATE_IDLE) {
								// 判断滚动到底部，还有下一页时加载下一页
								if (lastVisibleItem + 1 == adapter.getCount()) {
									// With pageno 2 and totlepage 3, this requests page 3; once
									// pageno equals totlepage, no more requests are made. Clearing
									// canPull stops repeated idle events from sending duplicate
									// requests.
									if ((pageno != totlepage) && canPull) {
										canPull = false;
										pageno++;
										getDate();
									}
								}

							}

						}

						/**
						 * 滚动时记录最后一个可见条目的位置
						 *
						 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView,
						 *      int, int, int)
						 */
						@Override
						public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {
							// Stored so that the idle check above can tell whether the last row is
							// on screen.
							lastVisibleItem = view.getLastVisiblePosition();

						}
					});

				} else {
					List<User_01198> users = page.getList();
					// An empty later page hides the list only when no rows are loaded at all.
					if (users == null || users.size() == 0) {
						// An empty later page hides the list only when no rows are loaded.
						if (list == null || list.size() == 0) {
							listView.setVisibility(View.GONE);
						}

					} else {
						for (int i = 0; i < users.size(); i++) {
							list.add(users.get(i));
							// The adapter is notified after each appended row.
							adapter.notifyDataSetChanged();
						}

					}

				}
				// Pulling is enabled again after every 180 reply, whether or not it brought rows.
				canPull = true;
				break;
			case 1960:
				String json = (String) msg.obj;

				ArrayList<Member_01196A> list1 = new ArrayList<>();

				try {
					JSONObject jo = new JSONObject(json);
					JSONArray ja = jo.getJSONArray("list");
					// The users sit in the second element of the outer "list" array, so the reply
					// must hold at least two entries.
					JSONObject job = ja.getJSONObject(1);
					JSONArray joa_userphoto = job.getJSONArray("list");
					for (int t = 0; t < joa_userphoto.length(); t++){

						JSONObject joa_userphoto__items = joa_userphoto.getJSONObject(t);
						Member_01196A bean = new Member_01196A();
						bean.setUser_id(joa_userphoto__items.getString("user_id"));
						bean.setUser_photo(joa_userphoto__items.getString("user_photo"));
						bean.setNickname(joa_userphoto__items.getString("nickname"));

						list1.add(bean);

					}


				} catch (JSONException e) {
					// On a parse error, the beans read before the failure are kept and still
					// shown.
					e.printStackTrace();
				}

				// Replaces the paging adapter with one built over the parsed users.
				adapter196 = new All_finish_challenge_Adapter196(All_finish_challenge196.this, listView, All_finish_challenge196.this,
						list1, handler);
				listView.setAdapter(adapter196);



				break;

			default:
				break;
			}

		}
	};

	/**
	 * 点击事件监听
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;


		default:
			break;
		}
	}

	/**
	 * 设置listview的高度  防止 listview在 scrollview里面滚动的时候闪动
	 * @param listView
	 */
	public void setListViewHeight(ListView listView){
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter, the height is left as it is.
		if(listAdapter == null){
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(1, 1); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// The height is the sum of the rows, plus count minus one dividers, plus the top and
		// bottom padding. Three 100px rows with 2px dividers and 10px padding on each side give
		// 300 + 4 + 20 = 324.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0)) + listView.getPaddingTop() + listView
				.getPaddingBottom();
		listView.setLayoutParams(params);
	}
	
}
