package com.net.feimiaoquan.classroot.interface4.openfire.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息标签页：本地会话列表（最新的在前，带未读条数），点击进入单聊页；聊天消息有变化时刷新。
 */
public class newFriendTabLayout_01160 extends Fragment implements AdapterView.OnItemClickListener {
	private ListView session_list;
	private TextView empty_text;
	private SessionDao sessionDao;
	private List<Session> sessions = new ArrayList<Session>();
	private SessionAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chat_session_01160, container, false);
		session_list = (ListView) view.findViewById(R.id.session_list);
		empty_text = (TextView) view.findViewById(R.id.empty_text);
		adapter = new SessionAdapter();
		session_list.setAdapter(adapter);
		session_list.setOnItemClickListener(this);
		sessionDao = new SessionDao(getActivity());
		getActivity().registerReceiver(receiver, new IntentFilter(ChatMessageSender.ACTION_MSG_OPER));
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

	private void loadSessions() {
		sessions = sessionDao.queryAllSessions(Util.userid);
		adapter.notifyDataSetChanged();
		empty_text.setVisibility(sessions.size() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Session session = sessions.get(position);
		Intent intent = new Intent(getActivity(), ChatActivity_KF.class);
		intent.putExtra("id", session.getFrom());
		intent.putExtra("nickname", session.getName());
		intent.putExtra("headpic", session.getHeadpic());
		startActivity(intent);
	}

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
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chat_session_01160, parent, false);
			}
			Session session = sessions.get(position);
			((TextView) convertView.findViewById(R.id.name)).setText(session.getName());
			((TextView) convertView.findViewById(R.id.content)).setText(session.getContent());
			((TextView) convertView.findViewById(R.id.time)).setText(session.getTime());
			int count = com.net.feimiaoquan.redirect.resolverB.util.Util.stringToInt(session.getNotReadCount());
			TextView unread = (TextView) convertView.findViewById(R.id.unread_count);
			unread.setText(count <= 99 ? "" + count : "99+");
			unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
			ChatActivity_KF.displayHead(session.getHeadpic(), (ImageView) convertView.findViewById(R.id.head));
			return convertView;
		}
	}
}
