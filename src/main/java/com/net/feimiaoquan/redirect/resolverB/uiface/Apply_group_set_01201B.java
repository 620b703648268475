/*
 * Shows and edits a running team's join-application settings: whether applicants pass
 * automatically and whether a join password is required. onCreate reads the team id and calls
 * init(), which starts a background query. The handler's case 0 takes the returned record list and
 * sets the switches and password row from it. Switch clicks send update requests through submit()
 * and close(), and the password row opens Group_password_set_01201B with request code 1, whose
 * four-character result is sent by open(). JSON replies in case 200 are only logged, and the
 * password TextView holding "0" is the shared marker for no password.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Apply_group_set_01201B extends Activity implements View.OnClickListener{
	
	private LinearLayout return_linear;//返回
	private LinearLayout jiaru;//加入
	
	private LinearLayout mod_password;//修改密码（点击）
	private LinearLayout open_password;//是否需要密码（总开关）
	private Switch auto_through;//是否需要审核
	private Switch set_password;//是否需要密码（分开关）
	/**
	 * Displays the current join password; the text "0" means none, and both the handler and
	 * onClick read it back as the password state.
	 */
	private TextView password;
	private Bundle bundle;
	private Intent intent;
	
	String team_id="";//运动页面，从上个页面获取值
	private String auto_pass="";//是否自动通过
	private String passwords="";
	/**
	 * Last password returned by the password page; set in onActivityResult before open() sends it.
	 */
	private String pwd="";//密码
	ArrayList<my_challenge_01201B>list = new ArrayList<my_challenge_01201B>();
	
	/**
	 * Built with the no-argument constructor on the thread that creates the activity, so messages
	 * from the query threads are handled on the UI thread, where the views may be changed.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {				
				case 0:
					list = (ArrayList<my_challenge_01201B>) msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "apply_set_加入运动团自通过查询Handler:", list);
					if(list.size() !=0){
						// Only the first record is read; an empty list leaves every view as the
						// layout defined it.
						auto_pass = list.get(0).getIs_auto_bypass();
						LogDetect.send(LogDetect.DataType.specialType, "apply_set_加入运动团自通过查询Handler:", auto_pass);
						if("0".equals(auto_pass)){//需要审核
							auto_through.setChecked(false);
							open_password.setVisibility(View.VISIBLE);
							mod_password.setVisibility(View.VISIBLE);
							passwords = list.get(0).getSmoked_password();
							// An empty stored password is folded into "0" so the single check
							// below covers both: "" becomes "0", the switch is turned off, the row
							// hidden and "0" shown.
							if(passwords.equals("")){
								passwords = "0";
							}
							LogDetect.send(LogDetect.DataType.specialType, "passwords_加入运动团自通过查询Handler:", passwords);
							
							if("0".equals(passwords)){//不需要密码
								set_password.setChecked(false);
								mod_password.setVisibility(View.GONE);
								password.setText("0");
							}else{//需要密码
								set_password.setChecked(true);
								mod_password.setVisibility(View.VISIBLE);
								password.setText(passwords+"");
							}
										
						}else if("1".equals(auto_pass)){//不需要审核
							auto_through.setChecked(true);
							open_password.setVisibility(View.GONE);
							mod_password.setVisibility(View.GONE);
						}
					}
					break;
					
              // Replies carry a "success" field; "1" and every other value are only logged, so the
              // screen does not change after an update.
              case 200:
  			String jsonP = (String) msg.obj;
  			
  			// An empty reply is treated as a failed connection and is not parsed.
  			if (jsonP.equals("")) {
  				LogDetect.send(LogDetect.DataType.specialType, "success:",
  						"服务器连接异常");
  			} else {
  				try {
  					JSONObject json = new JSONObject(jsonP);
  					if (json.getString("success").equals("1")) {
  						LogDetect.send(LogDetect.DataType.specialType, "success:",
  								"成功");
  						
  					} else {
  						LogDetect.send(LogDetect.DataType.specialType, "success",
  								"失败");
  						
  					}
  				} catch (JSONException e) {
  					
  					e.printStackTrace();
  				}
  			}
  			break;
			}
		};
	};
	
	
	/**
	 * Queries the settings for team_id; the result is applied by case 0 of the handler.
	 */
	private void init(){
		String link = "runteam_apply_set_search";//"查询入团申请设置"
		String[] teamMes = {team_id};
		UsersThread_01201B thread = new UsersThread_01201B(link, teamMes, handler);
		Thread thread_get = new Thread(thread.runnable);
		thread_get.start();
	}
	//密码设置接口
	private void open(){
		String link = "open_password_apply";//"开启密码"
		String[] teamMes = {team_id, pwd};
		UsersThread_01201B thread = new UsersThread_01201B(link, teamMes, handler);
		Thread thread_get = new Thread(thread.runnable);
		thread_get.start();
	}
	private void close(){
		String link = "close_password_apply";//"关闭密码"
		String[] teamMes = {team_id};
		UsersThread_01201B thread = new UsersThread_01201B(link, teamMes, handler);
		Thread thread_get = new Thread(thread.runnable);
		thread_get.start();
	}
	//是否需要审核 接口
	private void submit(){
		String link = "is_bypass_submit";//"提交是否自动通过"
		String[] teamMes = {team_id};
		UsersThread_01201B thread = new UsersThread_01201B(link, teamMes, handler);
		Thread thread_get = new Thread(thread.runnable);
		thread_get.start();
	}
		
	private void transmit(){
		Intent intent = new Intent(Apply_group_set_01201B.this, Group_password_set_01201B.class);
		startActivityForResult(intent, 1);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rutuan_shenqing_01196);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		jiaru = (LinearLayout) findViewById(R.id.jiaru);
		
		return_linear.setOnClickListener(this);
		
		mod_password = (LinearLayout) findViewById(R.id.mod_password);
		mod_password.setOnClickListener(this);//点击修改密码
		open_password = (LinearLayout) findViewById(R.id.open_password);
		auto_through = (Switch) findViewById(R.id.auto_through);
		auto_through.setOnClickListener(this);
		set_password = (Switch) findViewById(R.id.set_password);
		set_password.setOnClickListener(this);//点击分开关
		password = (TextView) findViewById(R.id.password);
		// Read before init() so the query carries it; if the extra is missing, getStringExtra
		// returns null and that null goes into every request.
		team_id = getIntent().getStringExtra("team_id");// 当前页运动id
		
		
		
		init();
	}


	 public void onClick(View v){
		 switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.mod_password://点击修改密码
			transmit();
			break;
		case R.id.auto_through:
			// A Switch toggles before calling its click listener, so isChecked() below already
			// reports the new state; the request goes out first and the views are then updated
			// locally without waiting for the reply.
			submit();//提交是否自动通过
			if(!auto_through.isChecked()){//需要审核
				open_password.setVisibility(View.VISIBLE);//设置密码的总开关
				// Reuses the "0" marker: turning auto-pass off with no password shows the master
				// row but keeps the password switch off and its edit row hidden.
				if("0".equals(password.getText().toString())){
					set_password.setChecked(false);
					mod_password.setVisibility(View.GONE);
				}else{
					set_password.setChecked(true);
					mod_password.setVisibility(View.VISIBLE);
				}
			
			}else{//不需要审核
				open_password.setVisibility(View.GONE);//设置密码的总开关
				mod_password.setVisibility(View.GONE);
			}
			break;
		case R.id.set_password:
			if(set_password.isChecked()){//点击分开关开
			
				// Set to "0" before the page opens so that if it returns a password that is not
				// four characters, the check in onActivityResult finds "0" and turns the switch
				// back off.
				password.setText("0");
				//启动密码的修改页面
				transmit();
			}else{//点击分开关关
				mod_password.setVisibility(View.GONE);
				password.setText("0");
				Toast.makeText(Apply_group_set_01201B.this, "关闭密码！", Toast.LENGTH_SHORT).show();
				close();
			}
			break;
		default:
			break;
		}
	}
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1 && resultCode == RESULT_OK){
			pwd = data.getStringExtra("pwd");//从第二个页面接收参数
			// Only exactly four characters count as a password: "1234" is shown and sent with the
			// team id by open(), while "12" sends nothing.
			if(pwd.length() == 4){//密码有效
				mod_password.setVisibility(View.VISIBLE);
				password.setText(pwd);
				Toast.makeText(Apply_group_set_01201B.this, "密码设置成功！", Toast.LENGTH_SHORT).show();
				open();//调用设置密码接口
			}else{
				if("0".equals(password.getText().toString())){
					set_password.setChecked(false);//密码无效，当前为空密码，分开关自动返回
				}
			}
		}
	}
}
