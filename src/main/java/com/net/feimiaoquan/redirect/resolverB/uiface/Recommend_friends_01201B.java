/*
 * Lets the user post a short recommendation of a runner or of their own sport group. onCreate
 * reads the runner_id, user_photo and type extras, sets the header texts from type and loads the
 * photo. Tapping fabu sends the typed text on a background thread through UsersThread_01201B with
 * mode topic_say_art_submit. The reply returns to handler as message 1 carrying a string. A reply
 * whose success field is "1" closes the screen; every other outcome shows a toast and leaves the
 * screen open for another try.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称：推荐跑友，推荐运动团
 *
 */
public class Recommend_friends_01201B extends Activity implements View.OnClickListener 
{
	private LinearLayout quxiao;
	private LinearLayout fabu;
	
	private ImageView photo;
	private TextView recommend_type;
	private TextView tv_title;
	private EditText edit;
	
	/**
	 * Set from the edit box only when a non-empty text is submitted.
	 */
	private String content;
	
	/**
	 * Replaced in onCreate by the intent extras; the type and user_photo extras must be present,
	 * since both are used there without a null check.
	 */
	private String run_id="";
	private String user_photo="";
	private String type="";

	protected void onCreate(Bundle savedInstanceState) 
	{
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_friends_01198);
        photo = (ImageView) findViewById(R.id.user_photo);
        quxiao = (LinearLayout) findViewById(R.id.quxiao);
        fabu = (LinearLayout) findViewById(R.id.fabu);
        quxiao.setOnClickListener(this);
        fabu.setOnClickListener(this);
        
        edit = (EditText) findViewById(R.id.edit);
        edit.setFocusable(true);
        
        recommend_type = (TextView) findViewById(R.id.recommend_type);
        tv_title = (TextView) findViewById(R.id.tv_title);
        
        Intent intent=getIntent();
        run_id=intent.getStringExtra("runner_id");
        user_photo=intent.getStringExtra("user_photo");
        type=intent.getStringExtra("type");
        
        Log.e("tuijian",run_id+"------"+user_photo);
        
        
        // Only the exact string 跑友 selects the runner wording; any other type value gets the
        // sport-group wording.
        if(type.equals("跑友"))
		{
        	recommend_type.setText("推荐跑友");
        	tv_title.setText("向大家推荐这位跑友");
		}
		else
		{
			recommend_type.setText("推荐运动团");
			tv_title.setText("向大家推荐我的运动团");
		}
        
        
        // A value containing http anywhere is used as a full image URL; otherwise it is treated as
        // a bare file name and appended to the server's head-picture path, so a.jpg becomes that
        // path followed by a.jpg.
        if(user_photo.contains("http"))
		{
        	 ImageLoader.getInstance().displayImage(user_photo,photo);
		}
		else
		{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+user_photo,photo);
		}        
    }
	
	
	//2.点击事件
	public void onClick(View v)
    {
		switch (v.getId()) 
		{
		case R.id.quxiao:
		{	
			finish();
			break;
		}
		case R.id.fabu:// 发布
		{
			// Only a completely empty text is refused; text made only of spaces is still sent.
			if("".equals(edit.getText().toString()))
			{
				Toast.makeText(this, "说点什么呗", Toast.LENGTH_SHORT).show();
			}
			else
			{
				content=edit.getText().toString();
				
				String mode = "topic_say_art_submit";
				// Sent in this order: current user id, recommended runner id, message text,
				// recommendation type.
				String parameter[] = new String[]{Util.userid,run_id,content,type};
				UsersThread_01201B av = new UsersThread_01201B(mode,parameter,handler);					
			 	Thread thread = new Thread(av.runnable);
			 	thread.start();
				// Turned off once the request thread starts so a second tap cannot post twice.
				// It is turned back on when the post fails or the reply is empty.
				fabu.setClickable(false);
			}
			break;
		}
		}		
	}


    //3.handler
  	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			// Only message 1 is handled; other what values are ignored.
			if(msg.what==1)
	        {
	        	String response=(String)(msg.obj);
	        	// An empty reply is reported as a server connection error and posting is allowed
	        	// again.
	        	if("".equals(response))
	    		{
	    			Toast.makeText(Recommend_friends_01201B.this,"连接服务器异常", Toast.LENGTH_SHORT).show();
	    			fabu.setClickable(true);
	    		}
	    		else
	    		{
	    			try 
	    			{
	    				JSONObject object = new JSONObject(response);
	    				// A reply without a success field throws JSONException, which is handled
	    				// below by re-enabling the button; any value other than "1" counts as a
	    				// failed post.
	    				String success=object.getString("success");
	    				if(success.equals("1"))
	    				{
	    					Toast.makeText(Recommend_friends_01201B.this, "发布成功", Toast.LENGTH_SHORT).show();
		    				finish();
	    				}
	    				else
	    				{
	    					Toast.makeText(Recommend_friends_01201B.this, "发布失败", Toast.LENGTH_SHORT).show();
	    					fabu.setClickable(true);
	    				}		    				
					}
	    			catch (JSONException e) 
	    			{
						e.printStackTrace();
						fabu.setClickable(true);
					}		    			
	    		}
	        }		
		}
	};
}
