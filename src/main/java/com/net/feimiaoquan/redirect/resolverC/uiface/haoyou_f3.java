/*
 * Shows the current month's friend ranking and the signed-in user's place in it. onCreateView sets
 * the monthly captions and starts UsersThread_feimiaoquan_01178 in mode "friendrank" with the user
 * id and the period "本月". The reply arrives at requestHandler as code 205 with a member list. The
 * handler locates Util.userid in that list to show the rank, attaches haoyouban_Adapter_01178, and
 * sets row taps to open Shoes_use_record_01168 with the member's id. All views and the intent are
 * assigned before the thread starts so the handler can rely on them.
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

public class haoyou_f3 extends Fragment {


	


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
	 * Handles only code 205, the monthly reply; other codes fall through untouched.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int requestCode = msg.what;
			if (requestCode == 205) {
				LogDetect.send(LogDetect.DataType.specialType, "columnlist_f196_3", "返回数据");
				// The payload is cast without checking, so anything other than a member list fails
				// with ClassCastException.
				list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
				LogDetect
						.send(LogDetect.DataType.specialType, "columnlist_f196_3", list);
				// With no rows, the no-rank text appears, the divider is hidden and no adapter is
				// attached.
				if(list.isEmpty()){
					mynum.setText("#你本月无排名#");
					xianend.setVisibility(View.GONE);
				}else{
					// Rank equals index plus one, so the fourth row (index 3) shows rank 4.
					// Because the loop keeps scanning, a duplicated id ends with its later
					// position.
					mymc=false;
					for(int i=0;i<list.size();i++){
						if(Util.userid.equals(list.get(i).getId())){
							mingci=i+1;
							LogDetect.send(LogDetect.DataType.specialType, "___mingci____", mingci);
							mymc=true;
						}
					}
					if(!mymc){
						mynum.setText("#你本月无排名#");
						xianend.setVisibility(View.GONE);
					}else{
						LogDetect.send(LogDetect.DataType.specialType, "___mymc____", mymc);
						mynum.setText("#你本月排名第: "+mingci+"#");
						xianend.setVisibility(View.VISIBLE);
					}
					// Row position arg2 in the listener indexes this same list, so row and member
					// stay aligned.
					adapter1=new haoyouban_Adapter_01178(list, context);
					l1.setAdapter(adapter1);

					l1.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						@Override
						public void onItemClick(
								android.widget.AdapterView<?> arg0, View arg1,
								int arg2, long arg3)
						{
							// Each tap rewrites the shared Intent's class and "shore_id" extra,
							// then starts the record screen.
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
	 * Remains -1 unless a reply contains the user's id.
	 */
	int mingci=-1;
	boolean mymc=false;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "fragment3----初始化-----", "fragment1"); 
		View view = inflater.inflate(R.layout.haoyou_f1, container, false);
		context=getContext();
		l1=(ListView) view.findViewById(R.id.l1);
		mynum=(TextView) view.findViewById(R.id.mynum);
		shujutext=(TextView)view.findViewById(R.id.shujutext);
		shijiantext=(TextView)view.findViewById(R.id.shijiantext);
		xianend=(TextView) view.findViewById(R.id.xianend);
		
		shujutext.setText("月榜单数据记录时间为");
		shijiantext.setText("本月第一天到本月最后一天");
		// Created before the request so that rows are never clickable while the intent is null.
		intent=new Intent();
		mode = "friendrank";
		// Unlike the weekly list, this request adds a period argument alongside the user id.
		String[] params_friendrankbenyue = {Util.userid,"本月"};
		UsersThread_feimiaoquan_01178 p = new UsersThread_feimiaoquan_01178(mode,params_friendrankbenyue,
				requestHandler);
		// Network work runs on a new thread; the UI is updated only when requestHandler receives
		// the reply.
		Thread t = new Thread(p.runnable);
		t.start();

		return view;
	}
	
	
}
