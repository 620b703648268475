/*
 * Lets the user enter an email address and checks its format locally; if it passes, the address is
 * sent with the user id in a background request. The reply arrives on handler as message 230: a
 * reply containing "1" closes the screen, and anything else shows a centered timeout toast.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邮箱绑定
 *
 */
public class Mailbox_binding_01198 extends Activity implements View.OnClickListener{
	private LinearLayout return_linear;//返回
	private EditText email;//输入邮箱
	private RelativeLayout instantly_binding;//立即绑定
	private int success1;//返回的状态值
	private String mailbox;//输入的邮箱
	private String success;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailbox_binding_01198);
		return_linear=(LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		email=(EditText) findViewById(R.id.email);
		instantly_binding=(RelativeLayout) findViewById(R.id.instantly_binding);
		instantly_binding.setOnClickListener(this);
	}
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.return_linear:
				finish();
				break;
			case R.id.instantly_binding:
				mailbox=email.getText().toString();
				LogDetect.send(LogDetect.DataType.specialType,"mailbox",mailbox);
				// Input that fails the format check never reaches the network and only shows a
				// centered format error.
				if (isEmail(mailbox)) {
					String mode="mailbox_binding";
					String[] params={mailbox,Util.userid};
					UsersThread_01198B b = new UsersThread_01198B(mode,params,handler);
					Thread thread = new Thread(b.runnable);
					thread.start();
				}else {
					Toast toast = Toast.makeText(getApplicationContext(), "邮箱格式错误", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
				break;

			default:
				break;
			}
		}
		/**
		 * 判断输入的邮箱是否正确
		 * 
		 * @param email
		 * @return
		 */
		public static boolean isEmail(String email) {
			// Null or empty input is rejected before the pattern is compiled.
			if (null == email || "".equals(email))
				return false;
			// The pattern requires word characters optionally joined by -, + or ., then @, a
			// domain of word runs joined by - or ., and at least one dotted suffix. For example,
			// "a.b@x-y.com" matches, but "a@b" fails because no dot follows the @.
			Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
			Matcher m = p.matcher(email);
			// matches() requires the whole string to fit the pattern, so leading or trailing
			// spaces make it fail.
			return m.matches();
		}
		private Handler handler=new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 230:
					// 绑定成功则直接释放此UI界面
					Mailbox_binding_01198.this.success=(String) msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "mailbox_binding_01198"+"---Handler", success);
				// Any "1" in the reply counts as a successful binding; every other reply shows the
				// same timeout message, whatever its content.
				if (success.contains("1")) {
					finish();
				}else {
					Toast toast = Toast.makeText(getApplicationContext(), "网络连接超时,请稍后再试",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
					break;
				}
			};
		};
}
