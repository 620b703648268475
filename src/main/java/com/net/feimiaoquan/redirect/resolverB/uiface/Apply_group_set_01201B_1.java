/*
 * A join-application settings screen that reacts to switch state changes instead of switch clicks.
 * init() queries the team's settings, and the handler's case 0 applies them with the loading flag
 * set, so the checked-change listeners ignore those programmatic changes. A successful update
 * reply in case 200 calls init() again, so the screen is rebuilt from the stored values. Here
 * auto-pass "1" shows the password controls, "0" hides them, and an empty password TextView means
 * no password. Password entry goes through Group_password_set_01201B with request code 1; four
 * characters are sent with open(), while anything else or a cancelled page turns the password
 * switch back off when none is set.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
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

public class Apply_group_set_01201B_1 extends Activity implements View.OnClickListener{
	
	private LinearLayout return_linear;//返回
	private LinearLayout jiaru;//加入
	
	private LinearLayout mod_password;//修改密码（点击）
	private LinearLayout open_password;//是否需要密码（总开关）
	private Switch auto_through;//是否需要审核
	private Switch set_password;//是否需要密码（分开关）
	private TextView password;
	private Bundle bundle;
	private Intent intent;
	
	String team_id="";//运动页面，从上个页面获取值
	private String auto_pass="";//是否自动通过
	private String passwords="";
	private String pwd="";//密码
	/**
	 * setChecked fires the checked-change listeners synchronously, so without this flag, applying
	 * a stored "1" would send submit() and a stored empty password would send close().
	 */
	private boolean loading = false;//查询结果显示中，不触发开关监听
	ArrayList<my_challenge_01201B>list = new ArrayList<my_challenge_01201B>();
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {				
			case 0:
				list = (ArrayList<my_challenge_01201B>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "apply_set_加入运动团自通过查询Handler:", list);
				// A null or empty result leaves every view and the loading flag untouched.
				if(list !=null && list.size() !=0){
					auto_pass = list.get(0).getIs_auto_bypass();
					LogDetect.send(LogDetect.DataType.specialType, "apply_set_加入运动团自通过查询Handler:", auto_pass);
					loading = true;
					if("0".equals(auto_pass)){//需要审核
						
						jiaru.setVisibility(View.VISIBLE);
						auto_through.setChecked(false);
						// With approval required, both password rows are hidden whatever password
						// is stored.
						open_password.setVisibility(View.GONE);
						mod_password.setVisibility(View.GONE);
											
					}else if("1".equals(auto_pass)){//不需要审核
						
						jiaru.setVisibility(View.VISIBLE);
						auto_through.setChecked(true);
						open_password.setVisibility(View.VISIBLE);
						passwords = list.get(0).getSmoked_password();
						LogDetect.send(LogDetect.DataType.specialType, "passwords_加入运动团自通过查询Handler:", passwords);
						// Both equals calls are made on the literals, so a null password reaches
						// the null test without throwing; in the no-password branch the TextView
						// keeps whatever text it had.
						if("".equals(passwords) || "0".equals(passwords) || passwords==null){//不需要密码
							set_password.setChecked(false);
							mod_password.setVisibility(View.GONE);
						}else{//需要密码
							set_password.setChecked(true);
							mod_password.setVisibility(View.VISIBLE);
							password.setText(passwords+"");
						}
					}
					// Reset only after all setChecked calls, since the listeners run inside those
					// calls.
					loading = false;
				}
				
				
				break;
				
			case 200:
			String jsonP = (String) msg.obj;
			
			if (jsonP.equals("")) {
				LogDetect.send(LogDetect.DataType.specialType, "success:",
						"服务器连接异常");
			} else {
				try {
					JSONObject json = new JSONObject(jsonP);
					if (json.getString("success").equals("1")) {
						LogDetect.send(LogDetect.DataType.specialType, "success:",
								"成功");
						// Re-queries after every successful update, so case 0 redraws the switches
						// from the stored settings.
						init();
					} else {
						LogDetect.send(LogDetect.DataType.specialType, "success",
								"失败");
						Toast.makeText(Apply_group_set_01201B_1.this, "提交失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					
					e.printStackTrace();
				}
			}
			break;
			}
		};
	};
	
	
	private void init(){
		String link = "runteam_apply_set_search";//"查询入团申请设置"
		String[] teamMes = {team_id};
		UsersThread_01201B thread = new UsersThread_01201B(link, teamMes, handler);
		Thread thread_get = new Thread(thread.runnable);
		thread_get.start();
		
	}
	//密码设置接口
	private void open(){
		// pwd must already hold the four-character value set in onActivityResult.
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
		Intent intent = new Intent(Apply_group_set_01201B_1.this, Group_password_set_01201B.class);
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
		auto_through = (Switch) findViewById(R.id.auto_through);
		set_password = (Switch) findViewById(R.id.set_password);
		team_id = getIntent().getStringExtra("team_id");// 当前页运动id
		
		// The query runs on another thread and its result is handled on the UI thread only after
		// onCreate returns, by which time both listeners below are attached and loading guards
		// them.
		init();
		
		// onClick has no case for the two switches, so user toggles are acted on here.
		auto_through.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(loading){
					return;
				}
				// Checking does not show the password rows here; they appear when the re-query
				// after a successful submit reaches case 0 with "1".
				if(isChecked){//不需要审核
					submit();
				}else{
					open_password.setVisibility(View.GONE);//设置密码的总开关
					mod_password.setVisibility(View.GONE);
					submit();
				}	
			}
		});
		
		set_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(loading){
						return;
					}
					if(isChecked){//开启密码
						// The page opens only when no password is shown; if the text already holds
						// one, checking sends nothing.
						if("".equals(password.getText().toString())){
							transmit();
						}
					}else{//关闭密码
						mod_password.setVisibility(View.GONE);
						close();
					}
			}
		});		
	}


	 public void onClick(View v){
		 switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.mod_password://点击修改密码
			transmit();
			break;
		default:
			break;
		}
	}
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1 && resultCode == RESULT_OK){
			pwd = data.getStringExtra("pwd");//从第二个页面接收参数
			// Example: "1234" is shown and sent by open(); "12" falls to the else branch.
			if(pwd.length() == 4){//密码有效
				mod_password.setVisibility(View.VISIBLE);
				password.setText(pwd);
				open();//调用设置密码接口
			}else{
				if("".equals(password.getText().toString())){
					// loading is false here, so this setChecked(false) fires the listener, which
					// hides the edit row and sends close().
					set_password.setChecked(false);//密码无效，当前为空密码，分开关自动返回
				}
			}
		}else if(requestCode == 1){
			if("".equals(password.getText().toString())){
				set_password.setChecked(false);
			}
		}
	}
}
