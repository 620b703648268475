/*
 * Shows the overall contribution ranking by always requesting the label "总榜" (overall list)
 * together with id. onCreateView sets up l1 and the caption view, then runs a
 * UsersThread_feimiaoquan_01178 runnable with mode "Contributionlist" on a new thread, handing it
 * requestHandler. Message 116 delivers the member list, from which the handler derives the user's
 * position for the caption and builds my_monthcontributeAdapter_01178. id must be set before the
 * view is created.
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

public class my_yuecontribute_fragment5 extends Fragment {
	private ListView l1;
	private Context context;

	private String id="";
	TextView weekormonthlistt;
	my_monthcontributeAdapter_01178 adapter1;
	String mode="";
	Thread thread;
	/**
	 * 1-based rank of Util.userid in the latest list, 0 when not found.
	 */
	int mingci=0;
	private String ban_w_m_type="";


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "fragment1----初始化-----", "fragment5");
		View view = inflater.inflate(R.layout.my_yuecontribute_f1, container, false);
		context = getContext();
		l1 = (ListView) view.findViewById(R.id.l1);
		weekormonthlistt=(TextView) view.findViewById(R.id.weekormonthlistt);
		mode="Contributionlist";
		// The second value is the fixed "总榜"; ban_w_m_type only appears in the log line below.
		String [] ss=new String []{id,"总榜"};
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
					// For an empty list the caption says "no overall rank" and no adapter is set.
					if(feimiao_columnlist.isEmpty()){
						weekormonthlistt.setText("#你总榜无排名#");
					}else{
						mingci=0;
						// Rank is index plus one, and the last match wins; user at index 2 gives
						// #你总榜排名第3#.
						for(int i=0;i<feimiao_columnlist.size();i++){
							if(Util.userid.equals(feimiao_columnlist.get(i).getId()))
							{
								mingci=i+1;
							}
						}
						weekormonthlistt.setText(mingci==0?"#你总榜无排名#":"#你总榜排名第"+mingci+"#");
						LogDetect.send(LogDetect.DataType.specialType, "feimiao_columnlist_01178",feimiao_columnlist);
						// The adapter is replaced, not updated, each time message 116 arrives.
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
