/*
 * Shows one team's ranking list for "上周" and the current user's place in it, in the same way as
 * the "本周" page. onCreateView inflates the shared list layout and starts a background request in
 * the "lastweeknumlist" mode. The request is given requestHandler, which handles what 202 by
 * filling the ListView and setting the rank caption. setId has to be called before the view is
 * created, because the request parameters are built in onCreateView.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.feimiao_yuerunnumAdapter_01178;

import java.util.ArrayList;

public class feimiao_yuerunsum_fragment2 extends Fragment {

	private ListView l1;

	private Context context;
    private String ban_w_m_type="";
	private String id="";
 
	feimiao_yuerunnumAdapter_01178 adapter1;
	String mode = "";
	TextView weekormonthlistt;
	Thread thread;
	 /**
	  * mingci keeps the last value found across responses, but it is only shown when mymc is set
	  * by the current response.
	  */
	 int mingci=-1;
	 boolean mymc=false;
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

		LogDetect.send(LogDetect.DataType.specialType, "fragment2----初始化-----", "fragment2");
		View view = inflater.inflate(R.layout.feimiao_yuerunnum_f1, container, false);
		
		context = this.getContext();
	
		l1 = (ListView) view.findViewById(R.id.l1);

		weekormonthlistt = (TextView) view.findViewById(R.id.weekormonthlistt);
			
				// The period parameter is the literal "上周"; the value stored through
				// setBan_w_m_type is only logged.
				mode = "lastweeknumlist";

				// 请求参数
				String[] params = { id, "上周" };

				 
				LogDetect.send(LogDetect.DataType.specialType, "", "id:" + id + "-------ban_w_m_type:" + ban_w_m_type);

				// 实例化Runnable对象
				UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode, params, requestHandler);

				// 创建一个线程
				thread = new Thread(usersThread.runnable);
				// The request runs on its own thread, and its result comes back only through
				// requestHandler.
				thread.start();
		
		return view;
	}




	public void setBan_w_m_type(String ban_w_m_type) {
		this.ban_w_m_type = ban_w_m_type;
	}

	
	/**
	 * Must be set before onCreateView runs, because the request parameters are built there.
	 */
	public void setId(String id) {
		this.id = id;
	}

	// 用于请求数据的Handler
	private Handler requestHandler = new Handler() {

		// Only what 202 is handled, and msg.obj is cast to a member list. The Handler is bound to
		// the Looper of the thread that constructed the fragment, so the views are updated on that
		// thread.
		@Override
		public void handleMessage(Message msg) {

				switch (msg.what) {

			
				case 202:

					LogDetect.send(LogDetect.DataType.specialType, "", "---202-----返回数据-------");
					ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
					
					// An empty list sets only the "no rank" caption and keeps any adapter already
					// attached.
					if (list.isEmpty()) {
						weekormonthlistt.setText("#你上周无排名#");
					} else {
					
					mymc = false;
					// Every entry is checked with no early exit, so if the id appears more than
					// once the last match sets mingci. For example, a match at index 0 gives
					// "#你上周排名第1#".
					for (int i = 0; i < list.size(); i++) {
						if (Util.userid.equals(list.get(i).getId())) {
							mingci = i + 1;;
							LogDetect.send(LogDetect.DataType.specialType, "___mingci____", mingci);
							mymc=true;
						}
						// Logs the user id, the entry id and the index for each entry, once per
						// loop pass.
						LogDetect.send(LogDetect.DataType.specialType, "___Util.userid____", Util.userid);
						LogDetect.send(LogDetect.DataType.specialType, "___list.get(i).getId()____", list.get(i).getId());
						LogDetect.send(LogDetect.DataType.specialType, "___i____", i);

					}
					
					// mymc is reset before each search, so only the current response decides
					// whether a rank is shown.
					if (!mymc) {
						weekormonthlistt.setText("#你上周无排名#");
					} else {
						
						weekormonthlistt.setText("#你上周排名第" + mingci + "#");
					}

					LogDetect.send(LogDetect.DataType.specialType, "fragment2-----list----", list);
					// Each non-empty response replaces the adapter with one built from the
					// received list.
					adapter1 = new feimiao_yuerunnumAdapter_01178(list, context);
					l1.setAdapter(adapter1);
					}

				}

		}

	};
}
