/*
 * Builds the same contribution ranking view as fragment1, but always asks for the period "上月"
 * (last month) instead of passing ban_w_m_type. onCreateView sends id and that fixed label in mode
 * "Contributionlist" to a UsersThread_feimiaoquan_01178 runnable on a new thread. requestHandler
 * then turns message 116 into a caption and a list adapter. id must be set through setId before
 * the view is created.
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
import com.net.feimiaoquan.redirect.resolverC.interface4.my_monthcontributeAdapter_01178;

import java.util.ArrayList;

public class my_yuecontribute_fragment2 extends Fragment {
	private ListView l1;
	private Context context;

	/**
	 * Defaults to empty; whatever setId stored before onCreateView becomes the first request
	 * value.
	 */
	private String id="";
	TextView weekormonthlistt;
	my_monthcontributeAdapter_01178 adapter1;
	String mode="";
	Thread thread;
	int mingci=0;
	private String ban_w_m_type="";


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "fragment1----初始化-----", "fragment2");
		View view = inflater.inflate(R.layout.my_yuecontribute_f1, container, false);
		context = getContext();
		l1 = (ListView) view.findViewById(R.id.l1);
		weekormonthlistt=(TextView) view.findViewById(R.id.weekormonthlistt);
		mode="Contributionlist";
		// The second value is the literal "上月", so ban_w_m_type reaches only the log line below,
		// not the request.
		String [] ss=new String []{id,"上月"};
		LogDetect.send(LogDetect.DataType.specialType, "", "id:"+id+"-------ban_w_m_type:"+ban_w_m_type);
		UsersThread_feimiaoquan_01178 usersThread=new UsersThread_feimiaoquan_01178(mode, ss, requestHandler);
		thread=new Thread(usersThread.runnable);
		thread.start();
		return  view;
	}
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 116:
					LogDetect.send(LogDetect.DataType.specialType, "", "---116-----返回数据-------");
					ArrayList<Member_feimiaoquan_01178> feimiao_columnlist = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
					// With no entries the caption reads "no rank last month" and the ListView is
					// left as it was.
					if(feimiao_columnlist.isEmpty()){
						weekormonthlistt.setText("#你上月无排名#");
					}else{
						mingci=0;
						// Position is index plus one, and a later duplicate overwrites an earlier
						// match; user at index 0 gives #你上月排名第1#.
						for(int i=0;i<feimiao_columnlist.size();i++){
							if(Util.userid.equals(feimiao_columnlist.get(i).getId()))
							{
								mingci=i+1;
							}
						}
						weekormonthlistt.setText(mingci==0?"#你上月无排名#":"#你上月排名第"+mingci+"#");
						LogDetect.send(LogDetect.DataType.specialType, "feimiao_columnlist_01178",feimiao_columnlist);
						// A new adapter replaces the previous one on each message 116.
						adapter1 =new my_monthcontributeAdapter_01178(feimiao_columnlist,context);
						l1.setAdapter(adapter1);
					}
					break;
			}
		}
	};

	public void setBan_w_m_type(String ban_w_m_type) {
		this.ban_w_m_type = ban_w_m_type;
	}
	public void setId(String id){
		this.id=id;
	}
}
