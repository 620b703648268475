/*
 * Friends tab fragment that combines runner search, a local chat-session list and two child
 * fragments behind three sub-tabs. Tab 0 is the session list inside this layout. Tabs 1 and 2 are
 * child fragments created in child_content on first use and then shown or hidden. Sessions are
 * reloaded from SessionDao on resume and whenever ACTION_MSG_OPER is broadcast, and the sum of
 * their unread counts drives the tab-0 badge. The tab-1 and tab-2 badges come from
 * HomeActivity01206 through the IOnUnreadMsgCountChanged callbacks. Search runs UsersThread_01165C
 * on a background thread, and results return through handler as message 202.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.uiface;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface3.Friends_Search_Rexord_adapter_01165;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01165C;
import com.net.feimiaoquan.redirect.resolverC.uiface.Haoyou_dongtai_01182;
import com.net.feimiaoquan.redirect.resolverC.uiface.RunFriends_list_01198;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的好友标签：上面按手机号或昵称搜索跑友；下面三个子标签——消息（本地会话列表，最新的在前，带未读条数，
 * 点击进入单聊页）、好友（跑友列表 RunFriends_list_01198）、动态（好友动态 Haoyou_dongtai_01182），
 * 子标签上显示首页报来的未读聊天消息、好友请求和动态消息数。
 */
public class newFriendTabLayout_01160 extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener,
		HomeActivity01206.IOnUnreadMsgCountChanged {
	private ListView session_list;
	private TextView empty_text;
	private View session_page, child_content;
	private EditText search_edit;
	private ListView search_list;
	/**
	 * These three arrays are indexed by tab position: 0 chat, 1 friend, 2 dynamic. pages[0] always
	 * stays null because the chat page is not a fragment.
	 */
	private TextView[] tabTexts = new TextView[3];
	private TextView[] tabCounts = new TextView[3];
	private Fragment[] pages = new Fragment[3];
	private SessionDao sessionDao;
	/**
	 * The list is replaced on every load. SessionAdapter reads this field directly, so notifying
	 * after the reassignment is enough.
	 */
	private List<Session> sessions = new ArrayList<Session>();
	private SessionAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chat_session_01160, container, false);
		session_page = view.findViewById(R.id.session_page);
		child_content = view.findViewById(R.id.child_content);
		session_list = (ListView) view.findViewById(R.id.session_list);
		empty_text = (TextView) view.findViewById(R.id.empty_text);
		search_edit = (EditText) view.findViewById(R.id.search_edit);
		search_list = (ListView) view.findViewById(R.id.search_list);
		view.findViewById(R.id.search_button).setOnClickListener(this);
		// The three id arrays must stay in the same order as the tab indices used by selectTab and
		// tabCounts.
		int[] tabs = {R.id.tab_chat, R.id.tab_friend, R.id.tab_dynamic};
		int[] texts = {R.id.tab_chat_text, R.id.tab_friend_text, R.id.tab_dynamic_text};
		int[] counts = {R.id.chat_count, R.id.friend_count, R.id.dynamic_count};
		for (int i = 0; i < 3; i++) {
			view.findViewById(tabs[i]).setOnClickListener(this);
			tabTexts[i] = (TextView) view.findViewById(texts[i]);
			tabCounts[i] = (TextView) view.findViewById(counts[i]);
		}
		adapter = new SessionAdapter();
		session_list.setAdapter(adapter);
		session_list.setOnItemClickListener(this);
		sessionDao = new SessionDao(getActivity());
		// The receiver is registered here and unregistered in onDestroyView, so it lives exactly
		// as long as this view.
		getActivity().registerReceiver(receiver, new IntentFilter(ChatMessageSender.ACTION_MSG_OPER));
		// Other hosts get no friend or dynamic badges. For HomeActivity01206, the current
		// friend-request count is shown immediately instead of waiting for a callback.
		if (getActivity() instanceof HomeActivity01206) {
			HomeActivity01206 home = (HomeActivity01206) getActivity();
			home.registerUnreadMsgCountChanged(this);
			onFriendMsgCountChanged(home.getUnreadFriendCount());
		}
		// Tab 0 is selected before onResume, which then fills the session list.
		selectTab(0);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadSessions();
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_chat:
				selectTab(0);
				break;
			case R.id.tab_friend:
				selectTab(1);
				break;
			case R.id.tab_dynamic:
				selectTab(2);
				break;
			case R.id.search_button:
				search(search_edit.getText().toString().trim());
				break;
		}
	}

	/**
	 * 第 0 页是本页的会话列表，好友与动态页在第一次打开时创建
	 */
	private void selectTab(int position) {
		for (int i = 0; i < 3; i++) {
			tabTexts[i].setTextColor(i == position ? 0xFFFF6A3D : 0xFF333333);
		}
		session_page.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		child_content.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		// The loop starts at 1 because only tabs 1 and 2 are fragments. Example: tapping tab 1
		// first creates pages[1] and leaves pages[2] null. Tapping tab 2 then hides pages[1] and
		// creates pages[2]. Tapping tab 0 hides both, and child_content is gone.
		for (int i = 1; i < 3; i++) {
			if (pages[i] == null && i == position) {
				pages[i] = i == 1 ? new RunFriends_list_01198() : new Haoyou_dongtai_01182();
				transaction.add(R.id.child_content, pages[i]);
			} else if (pages[i] != null) {
				if (i == position) {
					transaction.show(pages[i]);
				} else {
					transaction.hide(pages[i]);
				}
			}
			if (pages[i] != null) {
				// hide and show do not change the child fragment's lifecycle, so visibility is
				// also passed as the user-visible hint.
				pages[i].setUserVisibleHint(i == position);
			}
		}
		// This lets a tab switch run even after state is saved, at the cost of the change not
		// being restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 搜索跑友：手机号或昵称，结果以 202 返回
	 */
	private void search(String word) {
		// An empty query also hides any earlier results.
		if (word.equals("")) {
			Toast.makeText(getActivity(), "请输入手机号或昵称", Toast.LENGTH_SHORT).show();
			search_list.setVisibility(View.GONE);
			return;
		}
		UsersThread_01165C thread = new UsersThread_01165C("search_running_friends", new String[]{Util.userid, word}, handler);
		new Thread(thread.runnable).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Other message codes are ignored, as are results that arrive after the fragment has
			// left its activity.
			if (msg.what != 202 || getActivity() == null) {
				return;
			}
			List<Bill_01165C> found = (List<Bill_01165C>) ((Page) msg.obj).getList();
			if (found == null || found.size() == 0) {
				Toast.makeText(getActivity(), "未搜索到用户", Toast.LENGTH_SHORT).show();
				search_list.setVisibility(View.GONE);
				return;
			}
			// The same handler goes to the result adapter, so any messages it sends come back
			// here, where only 202 is acted on.
			search_list.setAdapter(new Friends_Search_Rexord_adapter_01165(getActivity(), found, handler));
			search_list.setVisibility(View.VISIBLE);
		}
	};

	private void loadSessions() {
		sessions = sessionDao.queryAllSessions(Util.userid);
		adapter.notifyDataSetChanged();
		empty_text.setVisibility(sessions.size() == 0 ? View.VISIBLE : View.GONE);
		int unread = 0;
		for (Session session : sessions) {
			// Each session's unread count is parsed with stringToInt and added up. The total
			// becomes the tab-0 badge.
			unread += com.net.feimiaoquan.redirect.resolverB.util.Util.stringToInt(session.getNotReadCount());
		}
		onChatMsgCountChanged(unread);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position maps straight into sessions because the list has no header rows.
		Session session = sessions.get(position);
		Intent intent = new Intent(getActivity(), ChatActivity_KF.class);
		intent.putExtra("id", session.getFrom());
		intent.putExtra("nickname", session.getName());
		intent.putExtra("headpic", session.getHeadpic());
		startActivity(intent);
	}

	@Override
	public void onFriendMsgCountChanged(int num) {
		showCount(tabCounts[1], num);
	}

	@Override
	public void onDynamicMsgCountChanged(int num) {
		showCount(tabCounts[2], num);
	}

	@Override
	public void onChatMsgCountChanged(int num) {
		showCount(tabCounts[0], num);
	}

	/**
	 * Callbacks can arrive before onCreateView fills tabCounts, so a null view is ignored.
	 * Examples: 5 shows "5", 0 hides the badge, 120 shows "99+".
	 */
	static void showCount(TextView view, int num) {
		if (view == null) {
			return;
		}
		view.setText(num <= 99 ? "" + num : "99+");
		view.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Any ACTION_MSG_OPER broadcast, such as after ChatMessageSender saves a message, triggers a
	 * full reload.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadSessions();
		}
	};

	private class SessionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return sessions.size();
		}

		@Override
		public Object getItem(int position) {
			return sessions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, and every field is set again so no stale data shows.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_session_01160, parent, false);
			}
			Session session = sessions.get(position);
			((TextView) convertView.findViewById(R.id.name)).setText(session.getName());
			((TextView) convertView.findViewById(R.id.content)).setText(session.getContent());
			((TextView) convertView.findViewById(R.id.time)).setText(session.getTime());
			showCount((TextView) convertView.findViewById(R.id.unread_count),
					com.net.feimiaoquan.redirect.resolverB.util.Util.stringToInt(session.getNotReadCount()));
			// The avatar is loaded through the helper shared with ChatActivity_KF.
			ChatActivity_KF.displayHead(session.getHeadpic(), (ImageView) convertView.findViewById(R.id.head));
			return convertView;
		}
	}
}
