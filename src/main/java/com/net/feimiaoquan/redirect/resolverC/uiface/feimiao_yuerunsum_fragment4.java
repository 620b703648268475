/*
 * Loads last month's ranking and shows the signed-in user's place in it. onCreateView starts a
 * UsersThread_feimiaoquan_01178 on a new thread with mode "last_month_charts" and parameters {id,
 * "上月"}, and the reply comes back to requestHandler as a message with what 204 carrying the ranked
 * member list. The handler searches the list for Util.userid, shows the rank or the no-rank text,
 * and binds the list through feimiao_yuerunnumAdapter_01178. id must be set through setId before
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
import com.net.feimiaoquan.redirect.resolverC.interface4.feimiao_yuerunnumAdapter_01178;

import java.util.ArrayList;

public class feimiao_yuerunsum_fragment4 extends Fragment {
	Thread thread;
	private Context context;
	feimiao_yuerunnumAdapter_01178 adapter1;
	private ListView l1;
	TextView weekormonthlistt;
	private String ban_w_m_type="";
	/**
	 * Read once, when onCreateView builds the request; an unset id is sent as the empty string.
	 */
	private String id="";
	String mode="";
	int mingci=-1;
	boolean mymc=false;
	//加载上月排行榜数据
	private Handler requestHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			//获取服务器返回的上月排行榜列表
			if (msg.what == 204) {  
			LogDetect.send(LogDetect.DataType.specialType, "", "---204-----返回数据-------");
			ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>)msg.obj;		
			// With an empty list no adapter is set, so the ListView keeps its previous contents.
			if(list.isEmpty())
			{
				weekormonthlistt.setText("#你上月无排名#");
			}else
			{
				mymc=false;
				// Every entry is checked even after a match, so a duplicated user id reports its
				// last position.
				for(int i=0;i<list.size();i++)
				{
					if(Util.userid.equals(list.get(i).getId()))
					{
						// Index plus one gives the rank, so index 0 shows "#你上月排名第1#".
						mingci=i+1;
						LogDetect.send(LogDetect.DataType.specialType, "___mingci____", mingci);
						mymc=true;
					}
				}
				if(!mymc)
				{
					weekormonthlistt.setText("#你上月无排名#");
				}else
				{
					weekormonthlistt.setText("#你上月排名第"+mingci+"#");
				}
				LogDetect.send(LogDetect.DataType.specialType, "fragment4-----list----", list);
				adapter1=new feimiao_yuerunnumAdapter_01178(list,context);
				l1.setAdapter(adapter1);
			}
			}
			
		}
	};
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType, "fragment4----初始化-----", "fragment4");
		View rootView=inflater.inflate(R.layout.feimiao_yuerunnum_f1,container,false);
		context=getContext();
		l1=(ListView) rootView.findViewById(R.id.l1);
		weekormonthlistt=(TextView) rootView.findViewById(R.id.weekormonthlistt);
		mode="last_month_charts";
		String[] params1 = { this.id,"上月"};
		LogDetect.send(LogDetect.DataType.specialType, "", "id:"+this.id+"-------ban_w_m_type:"+ban_w_m_type);
		UsersThread_feimiaoquan_01178 ut=new UsersThread_feimiaoquan_01178(mode,params1,requestHandler);
		thread=new Thread(ut.runnable);
		thread.start();
		return rootView;
	}
	public void setBan_w_m_type(String ban_w_m_type) {
		this.ban_w_m_type = ban_w_m_type;
	}
	public void setId(String id) {
		this.id = id;
	}
}
