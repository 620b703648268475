/*
 * Shows the activities of a running group and, for members of high enough position, a button to
 * create one. onCreate starts two background requests that post to the same handler.
 * loadActivities asks UsersThread_01198A for the group's activities, answered as message 160, and
 * UsersThread_01152 asks for the user's position, answered as message 1000; the two replies may
 * arrive in either order. The create button opens Create_running_group_activity_01198 with request
 * code 9600, and onActivityResult then calls loadActivities again so a new activity appears.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.Run_group_activities_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称： 团活动
 * 
 *
 */
public class Run_group_activities_01198 extends Activity implements View.OnClickListener 
{
	//全局变量
	private LinearLayout return_linear;		//返回
	private LinearLayout no_activity;		//没有活动时显示的布局
	
	private ListView listView;
	private Run_group_activities_Adapter_01198 adapter;
	
	private Intent intent;
	private ArrayList<User_01198> list1;
	private ArrayList<Runner_01198B> list= new ArrayList<Runner_01198B>();
	
	private RelativeLayout create_activity;
	
	private String group_id="";
	
	
	//onCreate方法
    protected void onCreate(@Nullable Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	Util.setFullScreen(this);
        setContentView(R.layout.running_group_activities_01198);
    	
        return_linear=(LinearLayout) super.findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        no_activity=(LinearLayout)findViewById(R.id.no_activity);
        
        listView=(ListView) findViewById(R.id.listView);
        
        
        create_activity=(RelativeLayout) findViewById(R.id.create_activity);
        create_activity.setOnClickListener(this);
        
        
        list1=new ArrayList<User_01198>();
        
        intent= getIntent();
        // Used both for the activity request and as the group_id extra for the create screen.
        group_id=intent.getStringExtra("team_id");	//获取从别的活动传递过来的团的编号
        
        //跑团的所有活动
        loadActivities();
        
        //个人在跑团的位置
        String mode1 = "run_position";	
       	// Only the current user id is sent; the group id is not part of this request.
       	String parameter1[] = new String[]{com.net.feimiaoquan.classroot.util.Util.userid};
       	UsersThread_01152 av1 = new UsersThread_01152(mode1,parameter1,handler);	
        Thread thread1 = new Thread(av1.runnable);
       	thread1.start();        
    }
	
	
    //跑团的所有活动
    void loadActivities()
    {
    	//跑团的所有活动
        String mode = "run_group_activities";	
       	// Each call ends in a new 160 reply, which builds a new adapter and replaces the whole
       	// list.
       	String parameter[] = new String[]{group_id};
       	UsersThread_01198A av = new UsersThread_01198A(mode,parameter,handler);	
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
		case R.id.create_activity:
		{
			// The intent field is reused for the launch; group_id was already copied from the
			// incoming extras, and nothing else reads the old intent.
			intent=new Intent(this, Create_running_group_activity_01198.class);
			intent.putExtra("group_id", group_id);
			startActivityForResult(intent, 9600);
			
			break;
		}
		default:
			break;
		}
	}
    
    
    //handler
    private Handler handler = new Handler() 
    {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case 160:
				{
					//跑团的所有活动
					list1 = (ArrayList<User_01198>)(msg.obj);
					// A null reply becomes an empty list so the adapter and size calls still work;
					// an empty list then triggers the 没有数据 toast.
					if(list1 == null)
					{
						list1 = new ArrayList<User_01198>();
					}
					
					LogDetect.send(LogDetect.DataType.specialType, "Run_group_activities_01198:", list1);
					
					adapter = new Run_group_activities_Adapter_01198(Run_group_activities_01198.this,list1,handler);
					adapter.addItemNum(list1.size());
					listView.setAdapter(adapter);
					setListViewHeight(listView);
					
					if(list1 == null || list1.size() == 0)
					{
						Toast.makeText(Run_group_activities_01198.this, "没有数据", Toast.LENGTH_SHORT).show();
					}
						
					break;
				}
				case 1000:
				{
					//个人在跑团的位置
					String response=(String)msg.obj;
					// An empty reply leaves create_activity at its layout visibility.
					if(response.equals(""))
					{
						Toast.makeText(Run_group_activities_01198.this,"请求为空", Toast.LENGTH_SHORT).show();
					}
					else
					{
						try 
						{
							JSONObject object = new JSONObject(response);
							String position=object.getString("success");
							// A position below 2 hides the create button and 2 or more shows it,
							// so a reply of 3 makes it visible.
							if(Util.stringToInt(position)<2)
							{
								create_activity.setVisibility(View.GONE);
							}
							else
							{
								create_activity.setVisibility(View.VISIBLE);
							}
						} 
						catch (JSONException e)
						{
							// A malformed reply is only logged, leaving the button as it was.
							e.printStackTrace();
						}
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
		ListAdapter adapter = lv.getAdapter();
		if(adapter == null)
		{
			return ;
		}
		
		int totalHeight = 0;
		for(int i=0, len=adapter.getCount(); i<len; i++)
		{
			View listItem = adapter.getView(i, null, lv);
			// Measure spec 1 means UNSPECIFIED mode with size 1, so each row reports its natural
			// height; the total then adds the dividers between rows and the list's padding.
			listItem.measure(1,1);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + lv.getDividerHeight()*Math.max(adapter.getCount()-1, 0) + lv.getPaddingTop()+lv.getPaddingBottom();
		lv.setLayoutParams(params);
	}
	
	
	
	//方法回调
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_CANCELED skips the reload. Any other result for 9600 reloads the
		// list.
		if(resultCode == RESULT_CANCELED)
		{
			return;
		}
		
		if(requestCode == 9600)
		{
			loadActivities();
		}
	}
}
