/*
 * Shows the current week's friend ranking and the signed-in user's place in it. onCreateView binds
 * the views and starts a UsersThread_feimiaoquan_01178 request in mode "friendrankbenzhou" on a
 * background thread. The result comes back to requestHandler as message code 206 carrying a list
 * of members. The handler searches that list for Util.userid to build the rank line, fills the
 * ListView through haoyouban_Adapter_01178, and makes each row open Shoes_use_record_01168 for the
 * tapped member. The views, context and intent must be set before the thread starts, because the
 * handler uses all of them.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.haoyouban_Adapter_01178;

import java.util.ArrayList;

public class haoyou_f2 extends Fragment {

	haoyouban_Adapter_01178 adapter1;
	private TextView shijiantext;
	private TextView xianend;

	

	private Context context;
	ArrayList<Member_feimiaoquan_01178> list;
	Thread thread;
	private ListView l1;
	private TextView mynum;
	private TextView shujutext;
	String mode="";
	/**
	 * Receives the worker's reply; only code 206 is acted on and any other code is ignored.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int requestCode = msg.what;
			if (requestCode == 206) {
				LogDetect.send(LogDetect.DataType.specialType, "-------columnlist_f196_2----------",
						"返回数据");
				// Unchecked cast of the payload; a non-list object would throw ClassCastException
				// here.
				list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
				LogDetect
						.send(LogDetect.DataType.specialType, "---------columnlist_f196_2-------", list);
				
				// An empty result shows the no-rank text, hides the divider and never sets an
				// adapter, so the ListView keeps whatever it showed before.
				if(list.isEmpty()){
					mynum.setText("#你本周无排名#");
					xianend.setVisibility(View.GONE);
				}else{
					// Rank is the 1-based position of the user's id. For example, a match at index
					// 2 gives mingci 3. The loop does not stop at the first match, so a repeated
					// id yields its last position.
					mymc=false;
					for(int i=0;i<list.size();i++){
						if(Util.userid.equals(list.get(i).getId())){
							mingci=i+1;
							LogDetect.send(LogDetect.DataType.specialType, "___mingci____", mingci);
							mymc=true;
						}
					}
					if(!mymc){
						mynum.setText("#你本周无排名#");
						xianend.setVisibility(View.GONE);
					}else{
						LogDetect.send(LogDetect.DataType.specialType, "___mymc____", mymc);
						mynum.setText("#你本周排名第: "+mingci+"#");
						xianend.setVisibility(View.VISIBLE);
					}
					// The adapter and the click listener share the same list, so the clicked
					// position arg2 indexes the matching member.
					adapter1=new haoyouban_Adapter_01178(list, context);
					l1.setAdapter(adapter1);

					l1.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						@Override
						public void onItemClick(
								android.widget.AdapterView<?> arg0, View arg1,
								int arg2, long arg3)
						{
							// The single Intent created in onCreateView is reused, and each tap
							// overwrites its target class and its "shore_id" extra before
							// launching.
							intent.setClass(context,
									Shoes_use_record_01168.class);
							  Bundle bundle = new Bundle();
								bundle.putString("shore_id", list.get(arg2).getId());
								LogDetect.send(LogDetect.DataType.specialType, "shore_id: ", list.get(arg2).getId());
								intent.putExtras(bundle);
							context.startActivity(intent);
						}
					});

				}
				
			}

		}
	};
	Intent intent;
	/**
	 * Stays -1 until a matching id is found in a reply.
	 */
	int mingci=-1;
	boolean mymc=false;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "fragment2----初始化-----", "fragment1"); 
		// Uses the shared haoyou_f1 layout; only the two caption texts set below differ from the
		// monthly list.
		View view = inflater.inflate(R.layout.haoyou_f1, container, false);
		// Stored for the adapter and for startActivity inside the click listener.
		context=getContext();
		l1=(ListView) view.findViewById(R.id.l1);
		mynum=(TextView) view.findViewById(R.id.mynum);
		shujutext=(TextView)view.findViewById(R.id.shujutext);
		shijiantext=(TextView)view.findViewById(R.id.shijiantext);
		xianend=(TextView) view.findViewById(R.id.xianend);
		
		shujutext.setText("周榜单数据记录时间为");
		shijiantext.setText("本周周一到周日");
		
		
		intent=new Intent();
		mode = "friendrankbenzhou";
		// The weekly request sends only the user's id.
		String[] params_friendrankbenzhou = {Util.userid};
		UsersThread_feimiaoquan_01178 p = new UsersThread_feimiaoquan_01178(mode,params_friendrankbenzhou,
				requestHandler);
		// The request runs off the main thread; its result reaches the UI only through
		// requestHandler.
		Thread t = new Thread(p.runnable);
		t.start();

		return view;
	}
	
	
	
	
}
