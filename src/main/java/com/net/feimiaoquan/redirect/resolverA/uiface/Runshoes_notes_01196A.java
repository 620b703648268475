/*
 * Lets the user type a note for one shoe and submit it to the server. onCreate binds the back and
 * submit rows and reads "shoe_id" from the launching Intent. A submit click hands the note text
 * and that id to a UsersThread_01196A running on a new thread. Its reply reaches requestHandler,
 * which parses the JSON, shows the outcome and closes the screen on success.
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

public class Runshoes_notes_01196A extends Activity implements View.OnClickListener{
	private LinearLayout return_linear,comment;
	private EditText runshoes_notes;
	private Intent intent;
	private String shoe_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_runshoes_notes_01196);
		return_linear=(LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		comment=(LinearLayout)findViewById(R.id.comment);
		comment.setOnClickListener(this);
		runshoes_notes=(EditText)findViewById(R.id.runshoes_notes);
		intent=getIntent();

		// Null when the launching Intent has no "shoe_id" extra, and that null then goes into the
		// request parameters as it is.
		shoe_id=intent.getStringExtra("shoe_id");
	}
	/**
	 * Built as a field while the activity is constructed on the main thread, so this no-argument
	 * Handler is tied to the main looper and may touch views and show toasts.
	 */
	private Handler requestHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){//该方法在UI线程被调用  
			switch(msg.what){
			// Only message code 214 is acted on; any other code matches no case and is ignored.
			case 214:
				String str=(String)msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A——备注", str);
				// A null reply is dropped with no toast and the screen stays open.
				if (str!=null) {
					try {
						JSONObject jsonObject=new JSONObject(str);
						// getString throws JSONException when "success" is missing; the catch
						// below only prints the stack trace, so no toast appears and the screen
						// stays open.
						String success=jsonObject.getString("success");
						if (success.equals("1")) {
							Toast.makeText(Runshoes_notes_01196A.this, "备注完成!", Toast.LENGTH_SHORT).show();	
							finish();
						}else {
							Toast.makeText(Runshoes_notes_01196A.this, "备注失败!", Toast.LENGTH_SHORT).show();	
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}  
				}
				break;
			}
		}  
	
	};
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.comment:{

				String url="runshoes_notes";
				// The parameters are positional: the note text is at index 0 and the shoe id at
				// index 1.
				String[] paramsMap={runshoes_notes.getText().toString(),shoe_id};
				LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A——备注内容 paramsMap：",paramsMap);
				UsersThread_01196A usersThread=new UsersThread_01196A(url,paramsMap,requestHandler);
				// The request runs off the main thread, and the activity learns the outcome only
				// through requestHandler.
				Thread thread=new Thread(usersThread.runnable);
				thread.start();

		}
		break;

		}
	}


}
