/*
 * A Fragment that shows the user's friend list in a vertical RecyclerView, topped by a header view
 * that holds a friend-request entry with an unread badge, a leaderboard entry and a horizontal
 * list of recommended runners. Each request runs on a new thread through
 * UsersThread_feimiaoquan_01178, and its result comes back to requestHandler, which branches on
 * message.what: 151 carries the friend list, 110 a page of recommendations, 112 a JSON reply, and
 * 199 an id to add as a friend. Recommendations reload from page 1 on every onResume and append
 * later pages when the horizontal list is scrolled to its end. The friend list loads once at view
 * creation and again on each "com.android.action.pass_friend" broadcast.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.Chart;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.ContactAdapter_01182C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.LetterView_01182C;
import com.net.feimiaoquan.redirect.resolverC.interface4.Newfriends_Adapter_01182;
import com.yalantis.ucrop.view.OverlayView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑友列表
 */
public class RunFriends_list_01198 extends Fragment implements View.OnClickListener ,HomeActivity01206.IOnUnreadMsgCountChanged{
	private View mBaseView;
	private Context mContext;

	private RecyclerView contactList;
	private LetterView_01182C letterView;
	private ContactAdapter_01182C adapter;
	private String[] contactNames;
	private LinearLayoutManager layoutManager;
	private Chart chartd;
	private OverlayView overlay;

	private TextView friendRequest; //好友请求

	/**
	 * Lives inside headview rather than the fragment layout, so it scrolls together with the
	 * friend list as its header.
	 */
	RecyclerView tuijianFriendRecycler ;

	HomeActivity01206 homeActivity;
	/**
	 * Name of the last request started; every request method overwrites it just before building
	 * its thread.
	 */
	String mode = "" ;
	/**
	 * Only pageno is read in this class: it is sent as the page of the friend-list request and is
	 * never advanced, so it stays 1.
	 */
	private int pageno = 1;// 当前页,
	private int totlepage = 0;// 总页数,
	private int totle = 1;// 记录条数,
	private int lastcount = 1;// 每页记录条数,
	private int current = 0;

	private List<Member_feimiaoquan_01178> shousuo_list;
	/**
	 * Recommendations gathered so far. Null or empty means the next 110 reply is treated as a
	 * first page and gets a new adapter instead of being appended.
	 */
	private List<Member_feimiaoquan_01178> tuijian_list;
	private List<Member_feimiaoquan_01178> tuijian_list1;

	private Newfriends_Adapter_01182 newfriends_adapter;
	private List<Member_feimiaoquan_01178> SourceDateList;

	/**
	 * Built once in onCreateView and set as the header of each new ContactAdapter_01182C, so the
	 * request badge and recommendations survive friend-list reloads.
	 */
	private View headview = null;

	MyDialog_01206 myDialog_01206;

	private boolean isVisible = false;
	/**
	 * Never assigned in this class, so 0 is what ContactAdapter_01182C receives.
	 */
	int is_message_source;

	ProgressBar baar;
	private MsgRecvier msgRecvier = new MsgRecvier();
	/**
	 * Set when an empty friend list arrives while the page is hidden, so the "no friends" toast
	 * waits for setUserVisibleHint(true).
	 */
	boolean waitVisibleShowNofriend = false;

	/**
	 * Recommendation paging state. tuijianCanPull is false while a page request is in flight, and
	 * turns true again after a page is handled in case 110.
	 */
	private int tuijianPage = 1;
	/**
	 * Placeholder until the first 110 reply replaces it with the server's total page count.
	 */
	private int tuijianTotalPage = 10 ;
	private int tuijianLastVisibleItem = 0 ;
	private boolean tuijianCanPull = true ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBaseView = inflater.inflate(R.layout.paoyou_01206, container, false);
		mContext = getActivity();
		// The cast needs the host to be HomeActivity01206; any other activity throws
		// ClassCastException here.
		homeActivity = (HomeActivity01206) getActivity();
		contactList = mBaseView.findViewById(R.id.contact_list);
		letterView = mBaseView.findViewById(R.id.letter_view);
		layoutManager = new LinearLayoutManager(getContext());

		// Registers this fragment for count changes, which arrive in onFriendMsgCountChanged and
		// update the request badge.
		homeActivity.registerUnreadMsgCountChanged(this);

		// 添加头部
		headview = LayoutInflater.from(mContext).inflate(R.layout.haoyouqingqiu_01182, null);
		LinearLayout haoyouqingqiu = (LinearLayout) headview.findViewById(R.id.haoyouqingqiu);


		tuijianFriendRecycler = (RecyclerView) headview.findViewById(R.id.hor_recyview);


		LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
		horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

		tuijianFriendRecycler.setLayoutManager(horizontalLayoutManager);

		tuijianFriendRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// 当没有在滚动的时候才进行判断
				if (newState == RecyclerView.SCROLL_STATE_IDLE
						// 判断最后一个位置是否是总数据个数-1(因为位置是从 0 开始的)
						&& (tuijianLastVisibleItem + 1) >= newfriends_adapter.getItemCount()

						//判断是否可以加自动载更多
						&& (tuijianPage != tuijianTotalPage) == true
						// 判断是否正在加载数据
						&& tuijianCanPull ) {

					// Cleared before the request so later idle events cannot start duplicate
					// requests; case 110 sets it back once the page is handled.
					tuijianCanPull = false ;
					tuijianPage++;
					LogDetect.send("01205, 好友推荐测试 ： ","加载新的一页：" + tuijianPage);
					// Shows the loading item until case 110 hides it again.
					newfriends_adapter.setLoadingViewShow(true);
					newfriends_adapter.notifyDataSetChanged();
					new_friends();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				tuijianLastVisibleItem = horizontalLayoutManager.findLastVisibleItemPosition();
			}
		});

		friendRequest = (TextView) headview.findViewById(R.id.msg_count);
		// Seeds the badge with the count the host activity already holds, before any change
		// callback arrives.
		updateTextView(friendRequest, homeActivity.getUnreadFriendCount());
		//打开好友请求
		haoyouqingqiu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, Friends_requests_01201C.class);
				startActivity(intent);
				homeActivity.readFriendMsg();
			}
		});

		headview.findViewById(R.id.haoyoubang).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), Activity_RunFriendPaihang_01205.class));
			}
		});

		// Friend list is requested here once; later reloads come only from the broadcast receiver.
		sel_friendlist();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.action.pass_friend");
		getActivity().registerReceiver(msgRecvier, filter);
		return mBaseView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resetting the page and dropping the list makes the next 110 reply build a fresh adapter
		// from page 1 instead of appending to old data; since onResume follows onCreateView, this
		// is also the first recommendation load.
		tuijianPage = 1 ;
		tuijian_list = null ;
		new_friends();

		LogDetect.send("01205, 好友列表 ： ","回到页面，重新请求列表!");
	}

	/**
	 * 推荐跑友
	 */
	private void new_friends() {

		mode = "recommend_friends";
		// Request arguments are the current user id and the page number as text.
		String[] usersarr = { Util.userid,  tuijianPage + "" };
		UsersThread_feimiaoquan_01178 usersTt = new UsersThread_feimiaoquan_01178(
				mode, usersarr, requestHandler);
		// Each call starts a new thread; the reply is delivered to requestHandler.
		Thread mythread = new Thread(usersTt.runnable);
		mythread.start();
	}

	/**
	 * 跑友列表
	 */
	private void sel_friendlist() {
		mode = "paoyouliebiao";

		LogDetect.send(LogDetect.DataType.specialType, "跑友列表", mode);
		String[] usersarr = { Util.userid,  pageno + "" };
		UsersThread_feimiaoquan_01178 usersTt = new UsersThread_feimiaoquan_01178(
				mode, usersarr, requestHandler);
		Thread mythread = new Thread(usersTt.runnable);
		mythread.start();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		LogDetect.send("01205, RunFriends_list_01198 visible : ",isVisibleToUser);
		// Shows a toast that case 151 deferred because the page was hidden when the empty list
		// arrived.
		if(isVisibleToUser && waitVisibleShowNofriend){
			Toast.makeText(getContext(), "您目前没有好友", Toast.LENGTH_SHORT).show();
			waitVisibleShowNofriend = false ;
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		Intent intent = new Intent(mContext, Other_details196.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(msgRecvier);
	}

	/*
	 * 计算ListView完整显示所需的高度
	 */
	public void setListViewHeight(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return; // 如果没有适配器，不进行计算
		}

		// Sums each row's height by inflating it through the adapter and measuring it with
		// unconstrained specs (measure(1,1) encodes UNSPECIFIED).
		int totalHeight = 0; // 总高度
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView); // 获取子项视图
			listItem.measure(1, 1); // 计算子项视图 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: 3 rows of 100 px, divider 2 px, padding 10 and 10 gives 300 + 2*2 + 20 = 324;
		// an empty adapter gives only the padding.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0)) + listView.getPaddingTop() + listView.getPaddingBottom();
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);

	}

	/**
	 * Created on the thread that constructs the fragment, so every case below runs on that
	 * thread's looper and can touch views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				case 199:// 直接添加好友
					// The id to add; the add request uses this same handler, so its reply returns
					// to this switch.
					String add_id = (String) message.obj;
					mode = "add_running_friends";
					LogDetect.send(LogDetect.DataType.specialType,"添加好友",mode);
					String[] usersarr = { Util.userid , add_id};
					UsersThread_feimiaoquan_01178 usersTt = new UsersThread_feimiaoquan_01178(
							mode, usersarr, requestHandler);
					Thread mythread = new Thread(usersTt.runnable);
					mythread.start();

					break;

				case 151:
					// Null or empty means the user has no friends; the adapter is still rebuilt so
					// the header keeps showing.
					SourceDateList = (ArrayList<Member_feimiaoquan_01178>) message.obj;
					LogDetect.send(LogDetect.DataType.specialType,"好友列表",SourceDateList == null ? 0 : SourceDateList.size());

					if (SourceDateList == null || SourceDateList.size() ==0){
						if(isVisible){
							Toast.makeText(getContext(), "您目前没有好友", Toast.LENGTH_SHORT).show();
						}else{
							waitVisibleShowNofriend = true ;
						}
					}
					// A new adapter on every reply; headview is reattached to it.
					adapter = new ContactAdapter_01182C(getContext(), SourceDateList, is_message_source);
					adapter.setHeaderView(headview);
					contactList.setLayoutManager(layoutManager);
					// A divider is added only when no adapter is set yet, so repeated reloads
					// don't stack decorations.
					if (contactList.getAdapter() == null) {
						contactList.addItemDecoration(
								new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
					}
					contactList.setAdapter(adapter);

					// 添加字母触摸监听
					letterView.setCharacterListener(new LetterView_01182C.CharacterClickListener() {
						@Override
						public void clickCharacter(String character) {
							layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
						}

						@Override
						public void clickArrow() {
							layoutManager.scrollToPositionWithOffset(0, 0);
						}
					});
					break;

					case 110:

						// Page carries the page number, the total page count and that page's
						// recommendations.
						Page page = (Page) message.obj;
						tuijianPage = page.getPageNo();
						tuijianTotalPage = page.getTotlePage();

						if (tuijian_list != null && !tuijian_list.isEmpty()) {
							// 追加下一页推荐
							tuijian_list.addAll(page.getList());
							newfriends_adapter.setLoadingViewShow(false);
							// On the last page the end marker is shown, e.g. page 3 of 3, which
							// also makes the scroll listener's page check fail.
							if (tuijianPage >= tuijianTotalPage) {
								newfriends_adapter.setEndViewShow(true);
							}
							newfriends_adapter.notifyDataSetChanged();
							tuijianCanPull = true ;
						}else{
							// First page: builds the adapter with requestHandler, through which
							// entries are passed back to this switch.
							tuijian_list = page.getList();
							LogDetect.send(LogDetect.DataType.specialType,"推荐跑友110",tuijian_list.size());
							newfriends_adapter = new Newfriends_Adapter_01182(mContext, tuijian_list, requestHandler);
							newfriends_adapter.setHasStableIds(true);
							newfriends_adapter.setLoadingViewShow(false);
							if (tuijianPage >= tuijianTotalPage) {
								newfriends_adapter.setEndViewShow(true);
							}
							tuijianFriendRecycler.setAdapter(newfriends_adapter);
							tuijianCanPull = true ;
						}

					break;


				case 112:
					String json = (String) message.obj;
					LogDetect.send(LogDetect.DataType.specialType,"---json--01178--",json);


					String jsonmod = "";
					try {
						JSONObject object = new JSONObject(json);
						// If parsing fails, jsonmod stays "" and the toast is still shown; any
						// success value other than "0" shows it.
						jsonmod = object.getString("success");
						LogDetect.send(LogDetect.DataType.specialType,"---jsonmod--01178--",jsonmod);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (!"0".equals(jsonmod)) {
						Toast.makeText(mContext, "添加好友,待验证",
								Toast.LENGTH_SHORT).show();
					}
					break;

				default:
					break;
			}
		}
	};

	@Override
	public void onFriendMsgCountChanged(int num) {
		updateTextView(friendRequest, num);
	}

	@Override
	public void onDynamicMsgCountChanged(int num) {

	}

	@Override
	public void onChatMsgCountChanged(int num) {

	}

	/**
	 * Shows the count capped as text, e.g. 150 gives "99+", 42 gives "42"; zero or negative hides
	 * the badge.
	 */
	void updateTextView(TextView view, int num) {
		if (view == null) {
			return;
		}
		if (num > 0) {
			view.setVisibility(View.VISIBLE);
			view.setText(num <= 99 ? (num + "") : "99+");
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Registered on the activity in onCreateView and unregistered in onDestroy.
	 */
	private class MsgRecvier extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case "com.android.action.pass_friend":
					// headview is set only after onCreateView, so the reload waits until the list
					// view exists.
					if (headview != null) {
						sel_friendlist();
					}
					break;
			}
		}
	}
}
