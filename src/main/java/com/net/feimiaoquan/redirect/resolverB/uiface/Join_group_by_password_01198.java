/*
 * Shows a four-box numeric keypad for entering a sports group's password, and joins the group when
 * the entry matches. onCreate wires up the digit, delete and return buttons. It then starts a
 * background query with the user id and the group_id intent extra, and the reply, handled as
 * message 170, stores the group's password. Digit clicks fill t1 to t4 in order and delete empties
 * them from the end. A TextWatcher on t4 joins the four boxes through back() and compares the
 * result with the stored password; a match starts a second request whose reply, message 400,
 * either closes the screen or shows a failure toast.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import java.util.ArrayList;

/**
 * @category (输入运动团的密码UI界面)
 */
public class Join_group_by_password_01198 extends Activity implements View.OnClickListener{
	private LinearLayout zero,one,two,three,four,five,six,seven,eight,nine,delete,return_linear;
	private TextView t1,t2,t3,t4;
	private Intent intent;
	/**
	 * Read from the intent extra in onCreate and sent together with the user id in both requests.
	 */
	private String group_id="";// 团队id
	/**
	 * Stays empty until message 170 arrives; while it is empty the t4 watcher skips the
	 * comparison, so a code typed before the reply is checked only when the handler re-sets t4.
	 */
	private String group_password="";//团队的密码
	/**
	 * Rebuilt by back() from the four boxes just before each comparison.
	 */
	private String password="";// 输入的密码
	private ArrayList<Runner_01198B> list=new ArrayList<>();
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_password_set_01201);
		return_linear=(LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		t1=(TextView) findViewById(R.id.t1);
		t2=(TextView) findViewById(R.id.t2);
		t3=(TextView) findViewById(R.id.t3);
		t4=(TextView) findViewById(R.id.t4);
		// getStringExtra yields null when the extra is absent, and the value is passed to the
		// requests as it is.
		group_id=getIntent().getStringExtra("group_id");
		LogDetect.send(LogDetect.DataType.specialType, "输入密码进去页面------------:", group_id);
		LogDetect.send(LogDetect.DataType.specialType, "输入密码进去页面:", "==============");
		return_linear.setOnClickListener(this);
		one=(LinearLayout) findViewById(R.id.one);
		one.setOnClickListener(this);
		two=(LinearLayout) findViewById(R.id.two);
		two.setOnClickListener(this);
		three=(LinearLayout) findViewById(R.id.three);
		three.setOnClickListener(this);
		four=(LinearLayout) findViewById(R.id.four);
		four.setOnClickListener(this);
		five=(LinearLayout) findViewById(R.id.five);
		five.setOnClickListener(this);
		six=(LinearLayout) findViewById(R.id.six);
		six.setOnClickListener(this);
		seven=(LinearLayout) findViewById(R.id.seven);
		seven.setOnClickListener(this);
		eight=(LinearLayout) findViewById(R.id.eight);
		eight.setOnClickListener(this);
		nine=(LinearLayout) findViewById(R.id.nine);
		nine.setOnClickListener(this);
		zero=(LinearLayout) findViewById(R.id.zero);
		zero.setOnClickListener(this);
		delete=(LinearLayout) findViewById(R.id.delete);
		delete.setOnClickListener(this);
		// 查询团队的密码
		String mode = "apply_set";
		LogDetect.send(LogDetect.DataType.specialType, "带着id:", group_id);
		String[] params = { Util.userid,group_id};
		// The thread only runs the request; requestHandler receives the reply as message 170, so
		// group_password is set on the handler's thread rather than here.
		UsersThread_01198B b = new UsersThread_01198B(mode, params, requestHandler);
		Thread thread = new Thread(b.runnable);
		thread.start();
		
		LogDetect.send(LogDetect.DataType.specialType, "输入密码进去页面=====================:", "==============");
		// 第四位输入完成后校验密码
		t4.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "加入5");

				// Both must be non-empty: an empty t4 means the code is incomplete, and an empty
				// group_password means the query reply has not arrived yet.
				if ("".equals(t4.getText().toString()) || "".equals(group_password)) {
					LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "加入2");
				}else {
					// back() must run first so that password holds the current four digits; for
					// example, boxes 1,2,3,4 give "1234".
					back();
					LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "加入6");
					LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "password:******group_password:******");
					if (group_password.equals(password)) {
						LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "加入3");
						// 密码正确,加入团队
						String mode = "join_group_by_password";
						String[] params = { Util.userid,group_id};
						UsersThread_01198B b = new UsersThread_01198B(mode, params, requestHandler);
						Thread thread = new Thread(b.runnable);
						thread.start();
						
					}else {
						LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "加入4");
						// The boxes stay filled, so the user presses delete to clear t4 and types
						// a new last digit, which fires this check again.
						Toast.makeText(Join_group_by_password_01198.this, "密码错误,请重新输入", Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				LogDetect.send(LogDetect.DataType.specialType, "最后一个=====================:", "加入1");

			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	/**
	 * @category (拼接密码)
	 */
	public void back() {
		// Each box holds one digit or nothing, so the result has at most four characters; the t4
		// watcher only compares it once all four boxes are filled.
		password=t1.getText().toString()+t2.getText().toString()+t3.getText().toString()+t4.getText().toString();
		LogDetect.send(LogDetect.DataType.specialType, "输入密码:", "******");


	}
	 @Override 
	 public void onClick(View v) {
		// Each digit key writes into the first empty box from t1 to t4, and once all four hold
		// digits further presses change nothing. Writing t4 fires the watcher check, and the
		// back() call after it repeats the same concatenation.
		switch (v.getId()) {
		case R.id.zero:
			if ("".equals(t1.getText().toString())) {
				t1.setText("0");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("0");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("0");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("0");
				back();
			}
			break;
		case R.id.one:
			if ("".equals(t1.getText().toString())) {
				t1.setText("1");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("1");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("1");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("1");
				back();
			}
			break;
		case R.id.two:
			if ("".equals(t1.getText().toString())) {
				t1.setText("2");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("2");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("2");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("2");
				back();
			}
			break;
		case R.id.three:
			if ("".equals(t1.getText().toString())) {
				t1.setText("3");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("3");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("3");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("3");
				back();
			}
			break;
		case R.id.four:
			if ("".equals(t1.getText().toString())) {
				t1.setText("4");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("4");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("4");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("4");
				back();
			}
			break;
		case R.id.five:
			if ("".equals(t1.getText().toString())) {
				t1.setText("5");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("5");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("5");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("5");
				back();
			}
			break;
		case R.id.six:
			if ("".equals(t1.getText().toString())) {
				t1.setText("6");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("6");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("6");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("6");
				back();
			}
			break;
		case R.id.seven:
			if ("".equals(t1.getText().toString())) {
				t1.setText("7");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("7");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("7");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("7");
				back();
			}
			break;
		case R.id.eight:
			if ("".equals(t1.getText().toString())) {
				t1.setText("8");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("8");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("8");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("8");
				back();
			}
			break;
		case R.id.nine:
			if ("".equals(t1.getText().toString())) {
				t1.setText("9");
			} else if ("".equals(t2.getText().toString())) {
				t2.setText("9");
			} else if ("".equals(t3.getText().toString())) {
				t3.setText("9");
			} else if ("".equals(t4.getText().toString())) {
				t4.setText("9");
				back();
			}
			break;
		case R.id.delete:
			// Delete empties the last filled box; for example, with "1" in t1 and "2" in t2 it
			// clears t2, and with all boxes empty it does nothing.
			if (!"".equals(t4.getText().toString())) {
				t4.setText("");
			} else if (!"".equals(t3.getText().toString())) {
				t3.setText("");
			} else if (!"".equals(t2.getText().toString())) {
				t2.setText("");
			} else if (!"".equals(t1.getText().toString())) {
				t1.setText("");
			}
			break;
		case R.id.return_linear:
			finish();
			break;
		default:
			break;
		}

	}
	 /**
	  * Created as a field with the no-argument Handler constructor, so it binds to the looper of
	  * the thread constructing the activity, and its messages run where views and toasts can be
	  * touched.
	  */
	 private Handler requestHandler = new Handler() {
	 @SuppressWarnings({ "unchecked", "unused" })
	 @Override
	 public void handleMessage(Message msg) {
	 switch (msg.what) {
	
	 case 170:
	 // 查询团队的详细信息成功后返回值
		 ArrayList<Runner_01198B> list=(ArrayList<Runner_01198B>) msg.obj;
		 LogDetect.send(LogDetect.DataType.specialType, "查询团队的密码======:", "******");
		 // Takes the password from the first element of the reply list only.
		 group_password=list.get(0).getSmoked_password();
		 if (!"".equals(t4.getText().toString())) {
			 // Re-setting t4 to its own text fires the watcher again, so a code completed before
			 // this reply arrived is compared now.
			 t4.setText(t4.getText().toString());
		 }
		 break;
		 
		 case 400:
			 // 输入密码加入团队的结果
			 String success=(String) msg.obj;
			 // Any "1" in the reply counts as success: "1" closes the screen, while "0" shows the
			 // failure toast and leaves the keypad open.
			 if(success.contains("1")){
				 Toast.makeText(Join_group_by_password_01198.this, "成功加入运动团", Toast.LENGTH_SHORT).show();	
				 finish();
			 }else{
				 Toast.makeText(Join_group_by_password_01198.this, "加入运动团失败", Toast.LENGTH_SHORT).show();	
			 }
			 break;	
	 }
 }
	 };
}
