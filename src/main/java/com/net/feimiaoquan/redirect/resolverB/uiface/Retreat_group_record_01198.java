/*
 * Lists the members who have left a running group. onCreate reads the team_id extra and starts a
 * UsersThread_01198C request on a new thread. The reply reaches handler, which fills the list
 * through Retreat_group_record_Adapter_01198, or shows the no_record layout when there are no
 * entries. After the adapter is set, setListViewHeight sizes the list so every row shows at once.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Retreat_group_record_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01198C;

import java.util.ArrayList;

/*
 * 团的退出记录
 */
public class Retreat_group_record_01198 extends Activity implements View.OnClickListener
{
	//全局变量
	private LinearLayout return_linear;		//返回
	private LinearLayout no_record;			//没有更多时显示的布局
	
	private ListView listView;
	private Retreat_group_record_Adapter_01198 adapter;
	
	/**
	 * Replaced by the list delivered in the 180 message.
	 */
	private ArrayList<Runner_01198C> list= new ArrayList<Runner_01198C>();
	
	/**
	 * The group whose departures are listed: the "team_id" extra of Team_notice_01196C.
	 */
	private String group_id="2";
	
	//onCreate方法
	protected void onCreate(@Nullable Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retreat_group_record_01198);
		
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		no_record=(LinearLayout)findViewById(R.id.no_record);
		listView= (ListView) this.findViewById(R.id.listView);
		group_id=getIntent().getStringExtra("team_id");
		
		// The reply arrives on the handler as what == 180 with an ArrayList of Runner_01198C.
		String mode = "retreat_group_record";	//团成员退出记录		
		String parameter[] = new String[]{group_id};
		UsersThread_01198C av = new UsersThread_01198C(mode,parameter,handler);	
	 	Thread thread = new Thread(av.runnable);
	 	thread.start();		
	}
	
	
	//点击事件
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.return_linear:
		{
			finish();
			break;
		}		
		}
	}
	
	
	//handler
	private Handler handler = new Handler() 
	{
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case 180:
			{
				//团成员退出记录	
				list=(ArrayList<Runner_01198C>) (msg.obj);
				
				LogDetect.send(LogDetect.DataType.specialType, "Retreat_group_record_01198:", list);
				
				// An empty list hides the list and shows no_record instead.
				if(list.size()!=0&&list!=null)
				{
					listView.setVisibility(View.VISIBLE);
					no_record.setVisibility(View.GONE);
					
					// The adapter also receives this screen's handler, so it can post messages
					// back to it.
					adapter=new Retreat_group_record_Adapter_01198(Retreat_group_record_01198.this, listView, Retreat_group_record_01198.this, list,handler);
					listView.setAdapter(adapter);
					
					setListViewHeight(listView);
				}
				else
				{
					listView.setVisibility(View.GONE);
	 		        no_record.setVisibility(View.VISIBLE);	
				}			
				break;
			}
			default:
				break;
			}
		}
	};
	
	
	//设置listView的高度
	public void setListViewHeight(ListView lv)
	{
		ListAdapter adapter=lv.getAdapter();
		// Without an adapter there are no rows to measure, so the height is left as it is.
		if(adapter==null)
			{
				return ;
			}
			int totalHeight=0;
			for(int i=0,len=adapter.getCount();i<len;i++)
			{
				View listItem=adapter.getView(i, null, lv);
				// A measure spec of 1 is UNSPECIFIED mode with size 1, so each row reports its
				// natural height.
				listItem.measure(1,1);
				totalHeight+=listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params=lv.getLayoutParams();
			// Rows, plus dividers between rows, plus padding: three rows of 100 px, 2 px dividers
			// and 10 px padding at top and bottom give 300 + 4 + 20 = 324.
			params.height=totalHeight+lv.getDividerHeight()*Math.max(adapter.getCount()-1, 0)+lv.getPaddingTop()+lv.getPaddingBottom();
			lv.setLayoutParams(params);
		
	}
}
