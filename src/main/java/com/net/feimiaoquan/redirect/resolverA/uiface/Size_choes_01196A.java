/*
 * Shows a size-choice screen: it inflates the layout and at once shows a MyDialog_01206 bound to
 * this activity. requestHandler reads a JSON reply for message 214, and when "success" is "1" it
 * opens Shoes_details_01196A.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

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
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;

import org.json.JSONException;
import org.json.JSONObject;

public class Size_choes_01196A extends Activity implements View.OnClickListener {

	private LinearLayout wancheng;
	private PickView minute_pv, minute_pv1;
	private MyDialog_01206 myDialog_01206;
	private Intent intent=new Intent();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_size_choice_01196);
		myDialog_01206=new MyDialog_01206(this);
		// Shown right after setContentView, so the dialog appears as soon as the screen opens.
		myDialog_01206.show();
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * A main-thread Handler: only message code 214 is handled, and a null reply is ignored.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {// 该方法在UI线程被调用
			switch (msg.what) {
			case 214:
				String str = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A——备注", str);
				if (str != null) {
					try {
						JSONObject jsonObject = new JSONObject(str);
						// A missing "success" key throws JSONException, which is caught and
						// printed; any value other than "1" shows the toast without opening
						// another screen.
						String success = jsonObject.getString("success");
						if (success.equals("1")) {
							Toast.makeText(Size_choes_01196A.this, "尺码选择!", Toast.LENGTH_SHORT).show();	
							intent=new Intent();
							intent.setClass(Size_choes_01196A.this, Shoes_details_01196A.class);
							// Starts a new Intent with no extras; this activity does not finish,
							// so it stays on the back stack.
							startActivity(intent);
						} else {
							Toast.makeText(Size_choes_01196A.this, "尺码选择!", Toast.LENGTH_SHORT).show();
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
