/*
 * Lets the user set a time challenge by entering a time and choosing one of three distances (3, 5
 * or 10), then submit it. When started with a "type" extra, the screen only shows the passed time
 * and distance, with no submit button. Submitting opens a popup for outdoor or indoor. Either
 * choice builds an intent to run_indoor_01168 and calls init(), which posts a "my_challenge"
 * request on a background thread. requestHandler gets the reply on the main thread, reports it,
 * then starts that stored intent and closes this screen. The popup must set intent before init()
 * runs, because the handler reads it.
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

//时间挑战
public class Time_challenge_01201B extends Activity implements View.OnClickListener {
	private LinearLayout L1, L2, L3, return_linear;
	private Button submit;
	private Intent intent;
	private PopupWindow popupWindow;
	/**
	 * Changed only by the popup choices; its current value goes into the run intent.
	 */
	private String run_states = "outdoor";
	private EditText edit;
	/**
	 * time and mileage come from the intent in view mode; in edit mode they come from the edit box
	 * and the distance tap.
	 */
	String time = "";
	String mileage = "";
	String speed = "";
	String type = "";
	private MyDialog_01206 myDialog_01206;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogDetect.send(LogDetect.DataType.specialType,
				"Time_challenge_01201:", "布局开始");
		setContentView(R.layout.shijiantiaozhan_1201);
		LogDetect.send(LogDetect.DataType.specialType,
				"Time_challenge_01201:", "开始=====");
		submit = (Button) findViewById(R.id.submit);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		L1 = (LinearLayout) findViewById(R.id.L1);
		L2 = (LinearLayout) findViewById(R.id.L2);
		L3 = (LinearLayout) findViewById(R.id.L3);
		edit = (EditText) findViewById(R.id.edit);
		return_linear.setOnClickListener(this);

		new Intent();
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		speed = intent.getStringExtra("speed");
		mileage = intent.getStringExtra("mileage");
		time = intent.getStringExtra("time");
		// A non-null "type" means view mode: input is disabled and the distance boxes get no click
		// listeners, so the highlight cannot change. Otherwise the listeners are attached and the
		// user can edit.
		if (type != null) {
			
			submit.setVisibility(View.GONE);
			edit.setFocusable(false);
			edit.setEnabled(false);
			edit.setText(time);
			// The passed distance chooses which box gets the green background; for example "5"
			// fails the "3" test and highlights L2. A value that matches none of the three leaves
			// the layout's default backgrounds.
			if (mileage.contains("3")) {
				L1.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
				L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
				L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			} else if (mileage.contains("5")) {
				L2.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
				L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
				L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			} else if (mileage.contains("10")) {
				L3.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
				L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
				L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			}

		} else {
			L1.setOnClickListener(this);
			L2.setOnClickListener(this);
			L3.setOnClickListener(this);
			submit.setOnClickListener(this);
		}
		LogDetect.send(LogDetect.DataType.specialType,
				"Time_challenge_01201——（）：", "初始化控件-----完成");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.L1:
			// Each box stores its distance as a string and makes itself the only highlighted box.
			mileage = "3";
			L1.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
			L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			break;
		case R.id.L2:
			mileage = "5";
			L2.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
			L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			L3.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			break;
		case R.id.L3:
			mileage = "10";
			L3.setBackgroundResource(R.drawable.lvseyuanjiao_01201);
			L1.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			L2.setBackgroundResource(R.drawable.shape_mubiaotiaozhan_linear);
			break;
		case R.id.submit:

			time = edit.getText().toString();
			// The time is taken as typed; only an empty box is rejected.
			if (time.equals("")) {
				Toast.makeText(Time_challenge_01201B.this, "请输入时间",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// In edit mode, mileage stays null until one of the distance boxes is tapped, so this
			// check also catches the case where nothing has been chosen.
			if (mileage == null || mileage.equals("")) {
				Toast.makeText(Time_challenge_01201B.this, "请选择路程",
						Toast.LENGTH_SHORT).show();
				return;
			}
			showPopupspWindow_run_way(v);

			break;
		case R.id.return_linear:
			finish();
			break;
		}

	}

	/**
	 * Shows the loading dialog that requestHandler's 200 case dismisses, then runs the request off
	 * the main thread.
	 */
	private void init() {
		myDialog_01206 = new MyDialog_01206(this);
		myDialog_01206.show();

		String mode = "my_challenge";
		// The request sends, in this order: the user id, the challenge label, the time and the
		// mileage.
		String[] paramsMap = { Util.userid, "时间挑战", time, mileage };
		UsersThread_01201B b = new UsersThread_01201B(mode, paramsMap,
				requestHandler);
		Thread t = new Thread(b.runnable);
		t.start();
	}

	/**
	 * Only what == 200 is handled; what == 0 does nothing and leaves the dialog showing.
	 */
	private Handler requestHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:

				break;
			case 200:
				myDialog_01206.dismiss();
				String result = (String) msg.obj;
				// An empty reply shows a toast and stays on this screen.
				if (result.equals("")) {

					Toast.makeText(Time_challenge_01201B.this, "请求为空",
							Toast.LENGTH_SHORT).show();
				} else {

					try {
						JSONObject json = new JSONObject(result);
						String success = json.getString("success");
						// A success value other than "1" shows a failure toast but still falls
						// through to the navigation below; only a JSON parse error returns early.
						if (success.equals("1")) {
							Toast.makeText(Time_challenge_01201B.this, "提交成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(Time_challenge_01201B.this, "提交失败",
									Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(Time_challenge_01201B.this, "提交失败",
								Toast.LENGTH_SHORT).show();
						return;
					}
					// Starts the run screen, closes the activity at index 0 of
					// YhApplication.paobuList, then closes this screen.
					startActivity(intent);
					YhApplication.paobuList.get(0).finish();
					Time_challenge_01201B.this.finish();
				}
				break;
			}

		};

	};

	/**
	 * Builds a popup with outdoor and indoor options, anchored at the bottom of the screen.
	 */
	private void showPopupspWindow_run_way(View v) {
		LogDetect.send(LogDetect.DataType.specialType, "标注退役01196:",
				"弹出框======");
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.run_way_choose_01165,
				null);// 这里填充的是弹出框布局界面
		RelativeLayout outdoor = (RelativeLayout) view
				.findViewById(R.id.outdoor);
		RelativeLayout indoor = (RelativeLayout) view.findViewById(R.id.indoor);
		outdoor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				run_states = "outdoor";
				LogDetect.send(LogDetect.DataType.specialType,
						"152时间（时间挑战=========）：", time);
				LogDetect.send(LogDetect.DataType.specialType,
						"152路程（时间挑战----------）：", mileage);
				intent = new Intent();
				intent.setClass(Time_challenge_01201B.this,
						run_indoor_01168.class);
				intent.putExtra("challenge_type", "时间挑战");
				intent.putExtra("time", time);
				intent.putExtra("mileage", mileage);
				intent.putExtra("run_states", run_states);
				init();
				popupWindow.dismiss();

			}
		});
		indoor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				run_states = "indoor";
				intent = new Intent();
				intent.setClass(Time_challenge_01201B.this,
						run_indoor_01168.class);
				intent.putExtra("challenge_type", "时间挑战");
				intent.putExtra("time", time);
				intent.putExtra("mileage", mileage);
				intent.putExtra("run_states", run_states);
				init();
				popupWindow.dismiss();
			}
		});

		// The size given here is then overridden by the setWidth and setHeight calls, so the popup
		// fills the screen.
		popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// On older Android versions, a background drawable is needed for setOutsideTouchable to
		// dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		popupWindow.setOutsideTouchable(true);
		// A touch on the popup's root view dismisses the popup; returning false leaves the event
		// unconsumed.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				return false;
			}
		});
	}
}
