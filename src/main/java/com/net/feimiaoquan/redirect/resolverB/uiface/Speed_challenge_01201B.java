/*
 * Lets the user enter a speed and a time for a timed speed challenge, or shows an existing entry
 * read-only when a type extra is passed. Submitting with both fields filled opens a popup to pick
 * outdoor or indoor running. The pick builds the intent for run_indoor_01168, then init() posts
 * the entry on a worker thread. The reply comes back to requestHandler, which closes the loading
 * dialog. Unless the reply is empty or not JSON, it then starts the prepared intent, finishes the
 * first activity in YhApplication.paobuList and closes this screen.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人限时挑战（速度）
 */
public class Speed_challenge_01201B extends Activity implements OnClickListener {
	private EditText edit1;
	private EditText edit2;
	private Button submit;
	private LinearLayout return_linear;
	/**
	 * Overwritten by whichever popup option is tapped, just before it is copied into the intent.
	 */
	private String run_states = "outdoor";//用户选择的室内跑步还是室外跑步

	private PopupWindow popupWindow;//弹出选择跑步方式的弹窗

	private MyDialog_01206 myDialog_01206;//加载动画

	/**
	 * Built only in the popup's option handlers and read by requestHandler on a 200 reply, so it
	 * has to be set before init() sends the request.
	 */
	private Intent intent;

	String time = "";
	String speed = "";
	String mileage = "";
	String type = "";//弹框类型（立即报名或者报名中）

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jingsaitiaozhan_1201);
		edit1 = (EditText) findViewById(R.id.edit1);
		edit2 = (EditText) findViewById(R.id.edit2);
		submit = (Button) findViewById(R.id.submit);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		submit.setOnClickListener(this);

		//接受传过来的参数
		Intent ii = new Intent();
		// This local holds the incoming intent and shadows the field, which is left untouched
		// here.
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		speed = intent.getStringExtra("speed");
		mileage = intent.getStringExtra("mileage");
		time = intent.getStringExtra("time");

		//判断是弹立即挑战还是已报名
		if (type != null) {
			submit.setVisibility(View.GONE);//隐藏提交按钮
			//禁止editText获取焦点
			edit1.setFocusable(false);
			edit1.setEnabled(false);

			edit2.setFocusable(false);
			edit2.setEnabled(false);
			edit1.setText(speed);
			edit2.setText(time);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.return_linear:
				finish();
				break;
			case R.id.submit:
				// The fields are checked in order, so with both empty only the speed prompt shows;
				// the popup opens only when both are non-empty.
				speed = edit1.getText().toString();
				time = edit2.getText().toString();
				if (speed.equals("")) {
					Toast.makeText(Speed_challenge_01201B.this, "请输入时速", Toast.LENGTH_SHORT).show();
				} else if (time.equals("")) {
					Toast.makeText(Speed_challenge_01201B.this, "请输入时间", Toast.LENGTH_SHORT).show();
				} else {
					showPopupspWindow_run_way(v);

				}
				break;
		}
	}

	/**
	 * Shows the loading dialog, then runs the UsersThread_01201B runnable on a new thread with the
	 * user id, the challenge label, time and speed; the reply is read from a 200 message in
	 * requestHandler, which dismisses the dialog.
	 */
	private void init() {
		myDialog_01206 = new MyDialog_01206(this);
		myDialog_01206.show();
		String typeString = "my_challenge";
		String strings[] = {Util.userid, "竞速挑战", time, speed};
		UsersThread_01201B usersThread = new UsersThread_01201B(typeString, strings, requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only code 200 closes the loading dialog; 0 and any other code are ignored.
			switch (msg.what) {
				case 0:
					break;
				case 200:
					myDialog_01206.dismiss();
					String result = (String) msg.obj;
					// An empty reply, or JSON that can't be parsed, leaves this screen open. Any other
					// reply, including a failure, starts the run screen and closes this one.
					if (result.equals("")) {
						Toast.makeText(Speed_challenge_01201B.this, "请求为空", Toast.LENGTH_SHORT).show();
					} else {
						try {
							JSONObject jsonObject = new JSONObject(result);
							// A success value of "1" only changes the toast; in both cases the
							// code after the try block goes on.
							if (jsonObject.getString("success").equals("1")) {
								Toast.makeText(Speed_challenge_01201B.this, "提交成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(Speed_challenge_01201B.this, "提交失败", Toast.LENGTH_SHORT).show();

							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(Speed_challenge_01201B.this, "提交失败", Toast.LENGTH_SHORT).show();
							return;
						}
						// Starts the intent built by the chosen popup option, which carries the
						// run mode, time and speed.
						startActivity(intent);
						// Expects paobuList to hold at least one activity; the one at index 0 is
						// finished along with this screen.
						YhApplication.paobuList.get(0).finish();//结束跑步选择页面

						finish();
					}
					break;
			}
		}
	};

	//跑步方式
	private void showPopupspWindow_run_way(View v) {
		//上传日志
		LogDetect.send(LogDetect.DataType.specialType, "跑步方式选择框:", "弹出框======");
		View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.run_way_choose_01165, null);

		RelativeLayout outdoor = (RelativeLayout) contentView.findViewById(R.id.outdoor);
		RelativeLayout indoor = (RelativeLayout) contentView.findViewById(R.id.indoor);

		//室外跑
		outdoor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				run_states = "outdoor";
				intent = new Intent();
				intent.setClass(Speed_challenge_01201B.this, run_indoor_01168.class);
				intent.putExtra("challenge_type", "竞赛挑战");//挑战类型
				intent.putExtra("time", time);
				intent.putExtra("speed", speed);
				intent.putExtra("run_states", run_states);
				init();
				popupWindow.dismiss();
			}

		});

		//室内跑一圈
		indoor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				run_states = "indoor";
				intent = new Intent();
				intent.setClass(Speed_challenge_01201B.this, run_indoor_01168.class);
				intent.putExtra("challenge_type", "竞赛挑战");//挑战类型
				intent.putExtra("time", time);
				intent.putExtra("run_states", run_states);
				intent.putExtra("speed", speed);
				init();
				popupWindow.dismiss();
			}
		});

		// The height given here is replaced by MATCH_PARENT two lines down, so the popup fills the
		// screen height.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		// A touch that reaches the content view itself closes the popup; returning false leaves
		// the event unconsumed.
		contentView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				return false;
			}
		});
	}

}
