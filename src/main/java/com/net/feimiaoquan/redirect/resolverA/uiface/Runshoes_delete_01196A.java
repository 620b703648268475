/*
 * Confirms and deletes one of the user's running shoes. The shoe id comes from the "shoe_id"
 * extra. quxiao just closes the page, while shanchu starts a worker thread with the delete request
 * and requestHandler. When the reply's "success" is "1" the handler closes the page, and any other
 * value shows a failure toast.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;

import org.json.JSONException;
import org.json.JSONObject;

/**我的跑鞋删除
 *
 */
public class Runshoes_delete_01196A extends Activity implements View.OnClickListener {
	private Intent intent;
	private LinearLayout shanchu;
	private LinearLayout quxiao;
	private String shoe_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_update_mileage_01196);
		
		shanchu = (LinearLayout)findViewById(R.id.shanchu);
		shanchu.setOnClickListener(this);
		quxiao = (LinearLayout)findViewById(R.id.quxiao);
		quxiao.setOnClickListener(this);
		intent = getIntent();
		shoe_id = intent.getStringExtra("shoe_id");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.quxiao:
			finish();				
			break;
		case R.id.shanchu:
			//删除我的跑鞋
			String mode="delete_myshoes";
			// The request's only parameter is the chosen shoe's id from the "shoe_id" extra.
			String sss[]={shoe_id};
			LogDetect.send(LogDetect.DataType.specialType, "Runshoes_delete_01196A——删除我的跑鞋 paramsMap：",sss);
			UsersThread_01196A thread = new UsersThread_01196A(mode, sss, requestHandler);
			Thread t = new Thread(thread.runnable);
			t.start();			
			break;
		default:
			break;
		}
	}
	//发请求线程并传输接口返回的数据
	@SuppressLint("HandlerLeak")
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 223:
				// The reply is handled as a raw JSON string carrying a "success" field.
				String json=(String)msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_update_01196A——备注", json);
			    // A null reply, or one that fails to parse, leaves the page open with no message;
			    // the stack trace is only printed.
			    if (json!=null) {   	     
					try {
					    JSONObject resultJSON1=new JSONObject(json);
					    // Closing on success returns the user to whichever page opened this one;
					    // the failure toast covers any other "success" value.
					    if (resultJSON1.getString("success").equals("1")) {
							finish();
						}else {
					        Toast.makeText(Runshoes_delete_01196A.this, "删除失败!", Toast.LENGTH_SHORT).show();
						}
					}catch (JSONException e) {
						e.printStackTrace();
					}
				}					
				break;
			default:
				break;
			}
		}	
		 }; 	
}
