/*
 * Displays the contribution ranking for the fixed period "上季" (last quarter), with the user's own
 * place in the caption. onCreateView inflates my_yuecontribute_f1, sends id and the label in mode
 * "Contributionlist" to UsersThread_feimiaoquan_01178, and starts its runnable on a new thread.
 * Results come back to requestHandler as message 116, whose ArrayList is ranked against
 * Util.userid and bound to l1. Call setId before the view is created.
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

public class my_yuecontribute_fragment4 extends Fragment {
	private ListView l1;
	private Context context;

	/**
	 * Stays empty unless setId ran before onCreateView; read only there.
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
		LogDetect.send(LogDetect.DataType.specialType, "fragment1----初始化-----", "fragment4");
		View view = inflater.inflate(R.layout.my_yuecontribute_f1, container, false);
		context = getContext();
		l1 = (ListView) view.findViewById(R.id.l1);
		weekormonthlistt=(TextView) view.findViewById(R.id.weekormonthlistt);
		mode="Contributionlist";
		// The second request value is always "上季"; ban_w_m_type is only logged.
		String [] ss=new String []{id,"上季"};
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
					// An empty list leaves the ListView untouched and shows "no rank last
					// quarter".
					if(feimiao_columnlist.isEmpty()){
						weekormonthlistt.setText("#你上季无排名#");
					}else{
						mingci=0;
						// The loop keeps the last matching index; e.g. matches at indexes 1 and 3
						// give mingci 4, caption #你上季排名第4#.
						for(int i=0;i<feimiao_columnlist.size();i++){
							if(Util.userid.equals(feimiao_columnlist.get(i).getId()))
							{
								mingci=i+1;
							}
						}
						weekormonthlistt.setText(mingci==0?"#你上季无排名#":"#你上季排名第"+mingci+"#");
						LogDetect.send(LogDetect.DataType.specialType, "feimiao_columnlist_01178",feimiao_columnlist);
						// Each message builds a fresh adapter over the received list.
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
