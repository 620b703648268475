/*
 * Lets the user rate a running shoe and write a comment, then sends both to the server. onCreate
 * binds the views and reads the shoe id, and the rating listener keeps the latest star value in
 * syntherat. onClick checks that value and the text before initdata starts a worker thread
 * carrying handler. handler turns the reply into a toast and closes the page on success, returning
 * to the comment page, which reloads itself on resume.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//发表跑鞋评论页面

public class Runfriend_comment_star_01196A extends Activity implements View.OnClickListener {
	private Intent intent;
	private LinearLayout comments;
	private TextView back;
	private RatingBar ratingBar;
	/**
	 * Last rating reported by the listener; it starts at 0 and only changes when the bar reports a
	 * new value, so an untouched bar blocks submission.
	 */
	private float syntherat;
	private EditText title;//评论内容
	private String shoes_id;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_runshoes_comment_01196);

		comments = (LinearLayout)findViewById(R.id.comments);
		comments.setOnClickListener(this);
		
		title = (EditText) findViewById(com.yalantis.ucrop.R.id.title);
		
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		ratingBar.setIsIndicator(false);
		ratingBar.setMax(20);
		ratingBar.setStepSize(1f);
		ratingBar.setNumStars(5);
		ratingBar.setRating((float)0);
		
		//跑鞋ID
		shoes_id=getIntent().getStringExtra("run_shoes_id");
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar,float syntherating, boolean fromUser) {
				int synthenum = ratingBar.getNumStars();
				float synthestep = ratingBar.getStepSize();
				//星级
				syntherat = syntherating;
				LogDetect.send("myestimate_01196:--", "synthenum=" + synthenum + ",synthestep=" + synthestep + ",syntherating=" + syntherating);
			}
		});
		
	}
	//发请求线程并传输接口返回的数据
		@SuppressLint("HandlerLeak")
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 219:
					@SuppressWarnings("unchecked")
					ArrayList<Member_01196A> list = (ArrayList<Member_01196A>) msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "---list--01196A--", list);
					// Only the first comma-separated piece of the level is used, so "4,3,5" sets
					// the bar to 4; a null or empty list, or an empty level, resets it to 0.
					if (list != null && !list.isEmpty() && !"".equals(list.get(0).getComment_level())) {
						String stargrade = list.get(0).getComment_level();
						LogDetect.send(LogDetect.DataType.specialType, "---stargrade--01196A--", stargrade);
						String photoimgBuffer[] = stargrade.split(",");
						LogDetect.send(LogDetect.DataType.specialType, "---photoimgBuffer--01196A--", photoimgBuffer);
						float f1 = Float.parseFloat(photoimgBuffer[0]);
						LogDetect.send(LogDetect.DataType.specialType, "---f1, f2, f3--01178--", f1 + ",f2,f3");
						// Setting the rating here also fires the change listener, so syntherat
						// follows the loaded value.
						ratingBar.setRating(f1);
					} else {
						ratingBar.setRating((float) 0);
					}
					break;
				case 220:
					String json=(String)msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "---json--01196A--", json);
					// A null reply is ignored and a malformed one only logged, so in both cases
					// the page stays open without a message; any "success" value other than "1"
					// shows a timeout toast.
					if (json!=null) {   	  
						try {
							JSONObject resultJSON1=new JSONObject(json);
							if (resultJSON1.getString("success").equals("1")) {
								Toast.makeText(Runfriend_comment_star_01196A.this, "评论完成!", Toast.LENGTH_SHORT).show();
								finish();
							}else {
								Toast.makeText(Runfriend_comment_star_01196A.this, "网络超时!", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}				
					break;
				default:
					break;
				}
			}
	};	
	//发请求方法
	public void initdata() {
		String mode="savestargrade";
		// Order is user id, rating, comment text, shoe id; the rating is sent as text, so 4 stars
		// goes as "4.0".
		String ff[] = { Util.userid,syntherat + "",title.getText().toString(), shoes_id};
		UsersThread_01196A thread=new UsersThread_01196A(mode,ff,handler);
		Thread t=new Thread(thread.runnable);
		t.start();	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.comments:
			// The star check comes first, so with neither a rating nor text only the star prompt
			// shows.
			if (syntherat <= 0) {
				Toast.makeText(Runfriend_comment_star_01196A.this, "请输入星级", Toast.LENGTH_SHORT).show();
			} else {
				if (title.getText().toString().equals("")) {
					Toast.makeText(Runfriend_comment_star_01196A.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
				}else {
					initdata();
				}
			}
			break;
		default:
			
			break;
		}
	}	
}
