/*
 * Edits the mileage recorded for one shoe. onCreate fills the input with the "mileage" extra and
 * keeps "shoe_id". Pressing the finish row sends the entered text and the id through
 * UsersThread_01196A on a worker thread. requestHandler then reads the JSON reply, shows the
 * result and closes the screen when "success" is "1".
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;

import org.json.JSONException;
import org.json.JSONObject;

public class Runshoes_update_01196A extends Activity implements View.OnClickListener {
	private LinearLayout return_linear, finish;
	private EditText length;
	String mileage;
	private Intent intent;
private String shoe_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_update_mileage_01196);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		finish = (LinearLayout) findViewById(R.id.finish);
		finish.setOnClickListener(this);
		length = (EditText) findViewById(R.id.length);
		Intent intent = getIntent();
	String mileage = intent.getStringExtra("mileage");
	shoe_id=intent.getStringExtra("shoe_id");
		// With no "mileage" extra the value is null and the field starts empty.
		length.setText(mileage);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.finish:
			String url = "update_mileage";
			// The text is sent as typed, with no numeric check; the mileage is at index 0 and the
			// shoe id at index 1.
			String[] paramsMap ={ length.getText().toString(),shoe_id};
		LogDetect.send(LogDetect.DataType.specialType, "Runshoes_update_01196A——备注内容 paramsMap：",paramsMap);
			UsersThread_01196A usersThread = new UsersThread_01196A(url, paramsMap, requestHandler);
			Thread thread = new Thread(usersThread.runnable);
			thread.start();
			break;
		}
	}

	/**
	 * Declared below onClick but set when the activity is constructed, so it already exists when a
	 * click passes it to UsersThread_01196A; with no arguments it is bound to the main looper.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {// 该方法在UI线程被调用
			switch (msg.what) {
			// Only message code 222 is handled; other codes are ignored, and a null reply changes
			// nothing.
			case 222:
				String str = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_update_01196A——备注", str);
				if (str != null) {
					try {
						JSONObject jsonObject = new JSONObject(str);
						// A reply without "success" throws JSONException, which the catch only
						// prints, so the screen stays open; any value other than "1" shows the
						// failure toast.
						String success = jsonObject.getString("success");
						if (success.equals("1")) {
							Toast.makeText(Runshoes_update_01196A.this, "修改完成!", Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(Runshoes_update_01196A.this, "修改失败!", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}

	};

}
