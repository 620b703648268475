/*
 * Publishes a new notice for a running group, or edits an existing one when the caller passes
 * old_content. onCreate reads the team, position and notice extras, prefills the text in edit mode
 * and keeps a live count of remaining characters. Submitting picks mode release_group_notice or
 * modNotice and runs UsersThread_01198B on a new thread. Its reply comes back to requestHandler as
 * message 350 for a release or 355 for an edit. A successful edit also broadcasts
 * action_app_mod_notice with the new text and notice id before the screen closes.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

/**
 * 名 称：发布公告
 *
 */
public class Release_group_notice_01198 extends Activity implements View.OnClickListener 
{
	//全局变量
	private Button submit;
	private TextView enter_num;
	private EditText contents;
	
	private LinearLayout return_linear;

	/**
	 * Overwritten in onCreate by the team_id extra, which gives null when that extra is missing.
	 */
	private String group_id="1";
	
	//获取别人传递回来的值
	private String teamName;
	/**
	 * Position number from the myposition extra; 3 and 2 are shown as the group's two leader
	 * titles, and every other value, including the default 0, as 跑者.
	 */
	private int myposition;
	/**
	 * Null means a new notice is being created; non-null means edit mode, and after submission it
	 * holds the text that was sent so the success broadcast can carry it.
	 */
	private String noticeContent=null;
	/**
	 * Id of the notice being edited; read only in edit mode.
	 */
	private String noticeId=null;
	

	private Intent intent;
	
	//onCreate
    protected void onCreate(@Nullable Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.fabupaotuangonggao_01198);
        
        return_linear=(LinearLayout) super.findViewById(R.id.return_linear);
    	return_linear.setOnClickListener(this);
        
        contents = (EditText) findViewById(R.id.contents);
        enter_num = (TextView) findViewById(R.id.enter_num);
               
        submit= (Button) findViewById(R.id.submit);        
        submit.setOnClickListener(this);
        
        contents.addTextChangedListener(new TextWatcher()  //实时监听输入内容
        {            
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {  
            	
            }  

            public void afterTextChanged(Editable s) 
            {  
                
            }

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) 
			{
				// Counts down from 500 by the current length, so 120 typed characters show
				// 您还可以输入380字.
				int tempInt=500;
				String newContent=contents.getText().toString();
				int length=tempInt-newContent.length();
				enter_num.setText("您还可以输入"+length+"字");
				//实时变换
				showSign();
			}
        
        });
        
        intent=getIntent();
        group_id=intent.getStringExtra("team_id");	//团的ID编号
        teamName=intent.getStringExtra("teamname");	//团的名称
        String tempStr=intent.getStringExtra("myposition");	//我的职务
        // A missing or empty extra falls back to 0.
        if(tempStr!=null&&!tempStr.equals(""))
        {
        	myposition=Integer.valueOf(tempStr);
        }
        else
        {
        	myposition=0;
        }
        if(intent.hasExtra("old_content"))	//如果有原数据
        {
        	noticeContent=intent.getStringExtra("old_content");
        	contents.setText(noticeContent);
        	noticeId=intent.getStringExtra("notice_id");
        }
        
        // setResult is called here, at creation, so the caller receives result code 1 with key
        // shoudao however this screen is closed, including by the back button.
        intent.putExtra("key", "shoudao");
       
        setResult(1,intent); 
        showSign();
        
    }
    
    
    /**
     * Builds a sign made of the team name, the position title and the current time formatted as
     * yyyy-MM-dd HH:mm, for example the team name, -团长, a line break and the date; the result
     * stays in a local buffer.
     */
    private void showSign()
    {
    	StringBuffer buf = new StringBuffer();

		String teamname=teamName;	//团队名称
		String position;			//职务
		if(myposition==3)
		{
			position="团长";
		}
		else if(myposition==2)
		{
			position="副团长";
		}
		else
		{
			position="跑者";
		}
		
        long timeStamp=System.currentTimeMillis();
        String date=DateFormatUtils.long2Str(timeStamp, "yyyy-MM-dd HH:mm");
        buf.append(teamname).append("-").append(position).append("\n").append(date);
        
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
		case R.id.submit:
		{
			String newContent=contents.getText().toString();
			if(newContent==null||newContent.equals(""))
			{
				Toast toast = Toast.makeText(getApplicationContext(), "请输入公告内容", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			
			// In edit mode, unchanged text is refused before any request is made.
			if(noticeContent!=null&&newContent!=null&&newContent.equals(noticeContent))
			{
				Toast toast = Toast.makeText(getApplicationContext(), "没有任何修改!!", Toast.LENGTH_SHORT);
				toast.show();
				return ;
			}
			
			if(noticeContent==null)
			{
				String mode = "release_group_notice";	//发布公告
		     	String parameter[] = new String[]{Util.userid,group_id,newContent};
		     	UsersThread_01198B av = new UsersThread_01198B(mode,parameter,requestHandler);	
		     	Thread thread = new Thread(av.runnable);
		     	thread.start();
			}
			else
			{
				// Stored before the request so the 355 handler broadcasts the new text; a repeated
				// tap with the same text is then refused as unchanged.
				noticeContent=newContent;
				
				String mode = "modNotice";	//修改公告
		     	String parameter[] = new String[]{Util.userid,noticeId,newContent};
		     	UsersThread_01198B av = new UsersThread_01198B(mode,parameter,requestHandler);	
		     	Thread thread = new Thread(av.runnable);
		     	thread.start();
			}
			
			break;
		}
		default:
			break;
		}
	}
    
    
    
    //handler
    private Handler requestHandler=new Handler() 
    {
		@Override
		public void handleMessage(Message msg) 
		{		
			switch (msg.what)
			{
				case 350: 
				{	
					//发布团公告
					if (((String)(msg.obj)).contains("1")) 
					{
						 Toast toast = Toast.makeText(getApplicationContext(), "发布成功!!", Toast.LENGTH_SHORT);
			 		     toast.setGravity(Gravity.CENTER, 0, 0);  
			 		     toast.show();
			 		     
			 		     finish();
					}
					else
					{
						 Toast toast = Toast.makeText(getApplicationContext(), "网络超时,请稍后再试", Toast.LENGTH_SHORT);
			 		     toast.setGravity(Gravity.CENTER, 0, 0);  
			 		     toast.show();
					}				
					break;
				}
				case 355:
				{
					//修改团公告
					try
					{
						String responData=(String) msg.obj;
						JSONObject reponData=JSONObject.parseObject(responData);
						String code=reponData.getString("success");
						// An edit succeeds only when the success field holds the literal text
						// 修改成功; any other value is appended to the failure toast.
						if(code.equals("修改成功"))
						{
							 Toast toast = Toast.makeText(getApplicationContext(), "修改成功!!", Toast.LENGTH_SHORT);
				 		     toast.setGravity(Gravity.CENTER, 0, 0);  
				 		     toast.show();
				 		     
				 		     // The broadcast carries the new text and the notice id so screens
				 		     // listening for action_app_mod_notice can update that notice.
				 		     Intent intent = new Intent("action_app_mod_notice");
				 		     intent.putExtra("new_content", noticeContent);
				 		     intent.putExtra("mod_notice_id", noticeId);
				 		     sendBroadcast(intent);
				 		      
				 		     finish();
						}
						else
						{
							Toast toast = Toast.makeText(getApplicationContext(), "修改失败!!"+code, Toast.LENGTH_SHORT);
				 		    toast.setGravity(Gravity.CENTER, 0, 0);  
				 		    toast.show();
						}					
					}
					catch (Exception e) 
					{
						// A reply that is not valid JSON, or that has no success field, ends here
						// and shows the exception message.
						Toast toast = Toast.makeText(getApplicationContext(), "发布失败!!"+e.getMessage(), Toast.LENGTH_SHORT);
		 		     	toast.setGravity(Gravity.CENTER, 0, 0);  
		 		     	toast.show();
					}
					break;
				}
				default:
					break;
			}
		}
	};
}
