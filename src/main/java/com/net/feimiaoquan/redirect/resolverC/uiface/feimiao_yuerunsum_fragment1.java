/*
 * Shows one team's ranking list for "本周" and the current user's place in it. onCreateView inflates
 * the list layout and starts a background request thread. That thread is given requestHandler, and
 * the handler reads the 201 reply on the thread that created the fragment. The handler fills the
 * ListView and the rank caption. setId must be called before the view is created, because the
 * request parameters are read there.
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

public class feimiao_yuerunsum_fragment1 extends Fragment {

	private ListView l1;

	private Context context;
    private String ban_w_m_type="";
	private String id="";
 
	feimiao_yuerunnumAdapter_01178 adapter1;
	String mode = "";
	TextView weekormonthlistt;
	Thread thread;
	 /**
	  * Holds the user's 1-based rank when found; mymc records whether the latest response
	  * contained the user.
	  */
	 int mingci=-1;
	 boolean mymc=false;
	@Override
	@Nullable
	public  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState) {

		
		LogDetect.send(LogDetect.DataType.specialType, "fragment1----初始化-----", "fragment1");
		View view = inflater.inflate(R.layout.feimiao_yuerunnum_f1, container, false);
		
		context = this.getContext();
	
		l1 = (ListView) view.findViewById(R.id.l1);

		weekormonthlistt = (TextView) view.findViewById(R.id.weekormonthlistt);
			
				// The request sends the team id and the literal "本周"; ban_w_m_type only appears in
				// the log line.
				mode = "weekrunnumlist";

				// 请求参数
				String[] params = { id, "本周" };

				 
				LogDetect.send(LogDetect.DataType.specialType, "", "id:" + id + "-------ban_w_m_type:" + ban_w_m_type);

				// 实例化Runnable对象
				UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode, params, requestHandler);

				// 创建一个线程
				thread = new Thread(usersThread.runnable);
				// The request runs off the UI thread; its result is handled only in
				// requestHandler.
				thread.start();
		
		return view;
	}

	/**
	 * Stored for logging only; the request period is fixed above.
	 */
	public void setBan_w_m_type(String ban_w_m_type) {
		this.ban_w_m_type = ban_w_m_type;
	}

	
	public void setId(String id) {
		this.id = id;
	}

	// 用于请求数据的Handler
	private Handler requestHandler = new Handler() {

		// Only what 201 is handled, and msg.obj is cast to a member list. This Handler is created
		// during field initialisation, so it uses the Looper of the thread that built the
		// fragment.
		@Override
		public void handleMessage(Message msg) {

				switch (msg.what) {

			
				case 201:

					LogDetect.send(LogDetect.DataType.specialType, "", "---201-----返回数据-------");
					ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
					
					// An empty list only sets the "no rank" caption and leaves the ListView's
					// adapter as it was.
					if (list.isEmpty()) {
						weekormonthlistt.setText("#你本周无排名#");
					} else {
					
					mingci = -1;
					mymc = false;
					// The loop does not stop at the first match, so the last matching entry wins.
					// For example, if Util.userid matches index 2, mingci is 3 and the caption
					// reads "#你本周排名第3#".
					for (int i = 0; i < list.size(); i++) {
						if (Util.userid.equals(list.get(i).getId())) {
							mingci = i + 1;;
							LogDetect.send(LogDetect.DataType.specialType, "___mingci____", mingci);
							mymc=true;
						}

					}
					// mymc and mingci are reset before each non-empty response is searched, so a
					// later response without the user shows no rank.
					if (!mymc) {
						weekormonthlistt.setText("#你本周无排名#");
					} else {
						LogDetect.send(LogDetect.DataType.specialType, "___mymc____", mymc);
						weekormonthlistt.setText("#你本周排名第" + mingci + "#");
					}

					LogDetect.send(LogDetect.DataType.specialType, "fragment1-----list----", list);
					// Each response gets a new adapter built from the received list and attached
					// to l1.
					adapter1 = new feimiao_yuerunnumAdapter_01178(list, context);
					l1.setAdapter(adapter1);
					}

				}

		}

	};
}
