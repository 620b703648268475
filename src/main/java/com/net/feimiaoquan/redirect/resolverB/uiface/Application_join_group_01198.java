/*
 * Lets the user ask to join a group with a written reason. The group id arrives as an intent
 * extra, a text watcher shows how many of 50 characters remain, and submit starts a worker thread
 * with mode join_group_by_reason, whose result requestHandler handles as message 390. A link
 * passes the same group id to the password-join screen instead.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

/**
 * 申请加入群
 */
public class Application_join_group_01198 extends Activity implements View.OnClickListener{
	private LinearLayout return_linear;// 返回按钮
	private Button submit;// 申请
	private EditText contents;// 输入内容
	private TextView enter_num;// 输入字数
	private Intent intent;
	private TextView through_password;
	/**
	 * getStringExtra gives null when the launching intent has no group_id, and that null then goes
	 * into the request parameters.
	 */
	private String group_id = "";// 跑团id
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.application_join_group_01198);
		group_id = getIntent().getStringExtra("group_id");
		LogDetect.send(LogDetect.DataType.specialType, "Application_join_group_01198====:", group_id);
		return_linear = (LinearLayout)findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		submit = (Button)findViewById(R.id.submit);
		submit.setOnClickListener(this);
		contents = (EditText)findViewById(R.id.contents);
		enter_num = (TextView)findViewById(R.id.enter_num);
		through_password = (TextView)findViewById(R.id.through_password);
		through_password.setOnClickListener(this);
		
		
		contents.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String content = contents.getText().toString();
				int len = 50-content.length();
				if(len<0)
				{
					Toast.makeText(Application_join_group_01198.this, "已超出字数范围", Toast.LENGTH_SHORT).show();
				}
				else{
					enter_num.setText("您还可以输入" + len + "字");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	/**
	 * The reply is matched by substring in the order 1, 2, 3, so the first of those digits found
	 * in that order decides the toast; only the first case closes the screen, and a reply with
	 * none of them shows nothing.
	 */
	private Handler requestHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 390:
				LogDetect.send(LogDetect.DataType.specialType, "发送申请:", "=====================");
				String success = (String) msg.obj;
				if(success.contains("1")){
					Toast.makeText(Application_join_group_01198.this, "申请成功", Toast.LENGTH_SHORT).show();
					finish();
				}
				else if(success.contains("2"))
				{
					Toast.makeText(Application_join_group_01198.this, "已提交过跑团申请", Toast.LENGTH_SHORT).show();
				}
				else if(success.contains("3"))
				{
					Toast.makeText(Application_join_group_01198.this, "申请失败,你已加入跑团", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.submit:
			// Only an exactly empty reason is refused, so a reason made only of spaces passes.
			// Each tap starts a new request thread.
			if(contents.getText().toString().equals("")){
				Toast.makeText(this, "请填写申请理由", Toast.LENGTH_SHORT).show();
			}else{
				String mode = "join_group_by_reason";
				String[] params = { Util.userid,  group_id, contents.getText().toString()};
				UsersThread_01198B b = new UsersThread_01198B(mode, params, requestHandler);
				Thread thread = new Thread(b.runnable);
				thread.start();
			}
			break;
		// Passes the same group id to the password-join screen and finishes this one, so Back from
		// there does not return here.
		case R.id.through_password:
			intent = new Intent();
			intent.putExtra("group_id", group_id);
			intent.setClass(this,Join_group_by_password_01198.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	
}
