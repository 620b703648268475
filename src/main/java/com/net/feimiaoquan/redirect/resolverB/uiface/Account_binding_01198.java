/*
 * Shows which accounts (phone, mailbox, WeChat, QQ, Sina Weibo) are tied to the current user, and
 * lets the user bind or unbind them. Each UsersThread_01198B request runs on a new Thread and
 * reports back through requestHandler, whose message code picks how the result updates the screen.
 * The account query repaints each row's label and button, while bind and unbind results show a
 * toast and, on success, call init() again to requery. Button text doubles as state: a label
 * containing the cancel word means bound, so onClick opens the unbind popup; otherwise it opens
 * the mailbox screen or starts a ShareHelp login, whose callback (code 20000) feeds doBinding.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareHelp;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import java.util.ArrayList;
import java.util.Map;

public class Account_binding_01198 extends Activity implements View.OnClickListener{
	private LinearLayout return_linear;//返回键
	private LinearLayout QQ_health;//跳转到QQ健康绑定的界面
	private LinearLayout phone_bindding;//跳转到手机号绑定的页面 
	private TextView phone;//用于显示电话是否绑定
	private TextView mailbox;//用于显示邮箱是否绑定
	private TextView wechat;//用于显示微信是否绑定
	private TextView QQ;//用于显示QQ是否绑定
	private TextView Sina;//用于显示新浪微博是否绑定
	private Button binding1;//邮箱绑定
	private Button binding2;//微信绑定
	private Button binding3;//QQ 绑定
	private Button binding_sina;//新浪微博绑定
	/**
	 * Holds the latest rows from either the account query (code 180) or the mileage query (code
	 * 220); both handlers overwrite it, and only element 0 is ever read.
	 */
	private ArrayList<Runner_01198B> list = new ArrayList<Runner_01198B>();
	private Intent intent;
	/**
	 * Grey background for a button whose account is bound; pangding is the background for the
	 * bindable state, and both are loaded once in onCreate and shared by all four buttons.
	 */
	private Drawable no_pangding;
	private Drawable pangding;
	/**
	 * Raw reply strings of the unbind requests; a reply containing the character 1 counts as
	 * success.
	 */
	private String mailbox_cancel = "";
	private String wechat_cancel = "";
	private String qq_cancel = "";
	private String wb_cancel = "";
	/**
	 * Provider key set by the unbind popup (email, wx, qq or wb); the third-party callback
	 * declares its own local type instead of using this field.
	 */
	private String type = "";
	/**
	 * Filled only by the code-220 reply; it stays null until that reply arrives, and the QQ health
	 * row treats null or empty as no run today.
	 */
	private String today_mileage;
	/**
	 * Progress dialog shown when a third-party login starts and dismissed by the code-170 binding
	 * result.
	 */
	private MyDialog_01206 myDialog_01206;
	private PopupWindow popupWindow;
	/**
	 * Which account the unbind popup targets: 1 mailbox, 2 WeChat, 3 QQ, 4 Sina Weibo.
	 */
	private int cancel_ok = 0;
	private Dialog dialog;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		com.net.feimiaoquan.redirect.resolverB.util.Util.setFullScreen(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bangdingshezhi_01206);
		YhApplication.activityList.add(this);
		return_linear = (LinearLayout)findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		QQ_health = (LinearLayout)findViewById(R.id.QQ_health);
		QQ_health.setOnClickListener(this);
		phone_bindding = (LinearLayout)findViewById(R.id.phone_bindding);
		phone_bindding.setOnClickListener(this);
		phone = (TextView)findViewById(R.id.phone);
		mailbox = (TextView)findViewById(R.id.mailbox);
		wechat = (TextView)findViewById(R.id.wechat);
		QQ = (TextView)findViewById(R.id.QQ);
		Sina = (TextView)findViewById(R.id.Sina);
		binding1 = (Button)findViewById(R.id.binding1);
		binding1.setOnClickListener(this);
		binding2 = (Button)findViewById(R.id.binding2);
		binding2.setOnClickListener(this);
		binding3 = (Button)findViewById(R.id.binding3);
		binding3.setOnClickListener(this);
		binding_sina = (Button)findViewById(R.id.binding_sina);
		binding_sina.setOnClickListener(this);
		no_pangding = getResources().getDrawable(R.drawable.huisefangjiao_01165);
		pangding = getResources().getDrawable(R.drawable.selector_yijianbaoming_but);
		// onResume calls init() again right after onCreate, so on first launch the binding query
		// is sent twice.
		init();//初始化
		//查询今天跑步的距离mode,id,搜索字段
		UsersThread_01198B f = new UsersThread_01198B("today_mileage",new String[]{Util.userid},requestHandler);
		Thread thread = new Thread(f.runnable);
		thread.start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requeries on every return to the screen, so a binding made in Mailbox_binding_01198 or
		// the phone screen shows without restarting this one.
		init();
	}
	protected void init() {
		//查询绑定页面的数据mode,方法里面的数据
		UsersThread_01198B t = new UsersThread_01198B("account_binding", new String[]{Util.userid},requestHandler);
		Thread thread = new Thread(t.runnable);
		thread.start();
	}
	/**
	 * Built with the no-argument constructor while the activity is created on the main thread, so
	 * it is bound to the main looper and all worker-thread and ShareHelp replies are handled
	 * there.
	 */
	private Handler requestHandler = new Handler() {
		@RequiresApi(api = 16)
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 170://绑定结果
				// Dismissed before the checks so the progress dialog closes whatever the outcome.
				myDialog_01206.dismiss();
				ArrayList<RegisterBean> list_PhoneLogin = (ArrayList<RegisterBean>) msg.obj;
				// A first row with success "1" triggers a requery; "2" means another user already
				// holds that account; anything else, including a null or empty list, is a plain
				// failure.
				if (list_PhoneLogin != null && list_PhoneLogin.size() != 0 && (list_PhoneLogin.get(0).getSuccess()).equals("1")) {
					Toast.makeText(Account_binding_01198.this, "绑定成功", Toast.LENGTH_SHORT).show();
					init();//刷新一下页面
				} else if (list_PhoneLogin != null && list_PhoneLogin.size() != 0
						&& (list_PhoneLogin.get(0).getSuccess()).equals("2")) {
					// 账号已经被人使用
					Toast.makeText(Account_binding_01198.this, "绑定失败,该账号已被使用", Toast.LENGTH_LONG).show();
				} else {
					// 失败了
					Toast.makeText(Account_binding_01198.this, "绑定失败", Toast.LENGTH_LONG).show();
				}
				break;
			case 180://查询
				list = (ArrayList<Runner_01198B>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,"Account_binding_Handler:", list);
				if (list != null && list.size() != 0) {
					String str_phone = list.get(0).getPhone();
					// Null, empty, "0" and the literal string "null" all mean no phone is bound;
					// for example a reply with phone "0" shows the unbound label in parentheses.
					if(str_phone==null || str_phone.equals("") || str_phone.equals("0") || str_phone.equals("null")){
						str_phone = "未绑定";
					}
					phone.setText("("+str_phone+")" );
						// Each provider row follows the same rule as the phone: an unset value
						// gives the unbound label, the bind text and the bindable background,
						// while any other value is shown as is with the cancel-binding text and
						// grey background. onClick later tests that text.
						if (list.get(0).getMailbox() == null || list.get(0).getMailbox().equals("0") || 
								list.get(0).getMailbox().equals("") || list.get(0).getMailbox().equals("null")) {
							mailbox.setText("(未绑定)");
							binding1.setText("绑定");
							binding1.setBackground(pangding);//邮箱未绑定显示 可绑定背景
						} else {
							mailbox.setText(list.get(0).getMailbox());
							binding1.setText("取消绑定");
							binding1.setBackground(no_pangding);//邮箱绑定显示 灰色背景
						}
						if (list.get(0).getWechat() == null || list.get(0).getWechat().equals("0") || 
								list.get(0).getWechat().equals("") || list.get(0).getWechat().equals("null")) {
							wechat.setText("(未绑定)");
							binding2.setText("绑定");
							binding2.setBackground(pangding);//微信未绑定显示 可绑定背景
						} else {
							wechat.setText(list.get(0).getWechat());
							binding2.setText("取消绑定");
							binding2.setBackgroundColor(Color.rgb(77, 80, 88));
							binding2.setBackground(no_pangding);//微信绑定显示 灰色背景
						}
						if (list.get(0).getQq() == null || list.get(0).getQq().equals("0") || 
								list.get(0).getQq().equals("") || list.get(0).getQq().equals("null")) {
							QQ.setText("(未绑定)");
							binding3.setText("绑定");
							binding3.setBackground(pangding);//qq未绑定显示 可绑定背景
						} else {
							QQ.setText(list.get(0).getQq());
							binding3.setText("取消绑定");
							binding3.setBackground(no_pangding);//qq绑定显示 灰色背景
						}
						if (list.get(0).getMicroblog() ==null || 
								list.get(0).getMicroblog().equals("") || list.get(0).getMicroblog().equals("0") || list.get(0).getMicroblog().equals("null")) {
							Sina.setText("(未绑定)");
							binding_sina.setText("绑定");
							binding_sina.setBackground(pangding);//新浪微博未绑定显示 可绑定背景
						} else {
							Sina.setText(list.get(0).getMicroblog());
							binding_sina.setText("取消绑定");
							binding_sina.setBackground(no_pangding);//新浪微博绑定显示 灰色背景
						}
				} else {//list为空，显示请检查网络
					// An empty or null reply is taken as a network failure.
					Toast.makeText(Account_binding_01198.this, "请检查网络连接", Toast.LENGTH_SHORT).show();
				}
				break;
			case 190://取消邮箱绑定
				mailbox_cancel = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,"邮箱取消绑定---Handler:", mailbox_cancel);
				// Success is any reply containing 1, for example "1"; on success init() repaints
				// the row back to its bind state.
				if (mailbox_cancel.contains("1")) {
					Toast.makeText(Account_binding_01198.this, "解绑成功", Toast.LENGTH_SHORT).show();
					init();
				} else {
					Toast.makeText(Account_binding_01198.this, "网络连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
				}
				break;
			case 200://取消微信绑定
				wechat_cancel = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,"微信取消绑定---Handler:", wechat_cancel);
				if (wechat_cancel.contains("1")) {
					Toast.makeText(Account_binding_01198.this, "解绑成功", Toast.LENGTH_SHORT).show();
					init();
				} else {
					Toast.makeText(Account_binding_01198.this, "网络连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
				}
				break;
			case 220://查询用户当天跑步的里程
				// Only today_mileage is read from this reply, though the shared list is still
				// replaced.
				list = (ArrayList<Runner_01198B>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,"用户当天跑步里程---Handler:", list);
				if (list != null && list.size() != 0) {
					today_mileage = list.get(0).getToday_mileage();
				}
				break;
			case 210://取消qq绑定
				qq_cancel = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,"qq取消绑定---Handler:", qq_cancel);
				if (qq_cancel.contains("1")) {
					Toast.makeText(Account_binding_01198.this, "解绑成功", Toast.LENGTH_SHORT).show();
					init();
				} else {
					Toast.makeText(Account_binding_01198.this, "网络连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
				}
				break;
			case 211://取消新浪微博绑定
				wb_cancel = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,"新浪微博取消绑定---Handler:", wb_cancel);
				if (wb_cancel.contains("1")) {
					Toast.makeText(Account_binding_01198.this, "解绑成功", Toast.LENGTH_SHORT).show();
					init();
				} else {
					Toast.makeText(Account_binding_01198.this, "网络连接超时,请稍后再试", Toast.LENGTH_SHORT).show();
				}
				break;
			case 20000://第三方登录回调
				// ShareHelp login callback: the map carries openid, nickname, headimgurl and
				// login_type.
				Map<Object, Object> maps = (Map<Object, Object>) msg.obj;
				LogDetect.send("微信登录返回的值maps ", maps);
				String openId = (String) maps.get("openid");// 得到用户id
				String nikeName = (String) maps.get("nickname");// 得到用户昵称
				String userPhoto = (String) maps.get("headimgurl");// 得到用户头像url
				String login_type = (String) maps.get("login_type");
				String type = "";
				// wbLogin, qqLogin and wxLogin map to wb, qq and wx, the same keys the unbind
				// popup uses.
				switch (login_type) {
				case "wbLogin":
					type = "wb";
					break;
				case "qqLogin":
					type = "qq";
					break;
				case "wxLogin":
					type = "wx";
					break;
				}
				doBinding(type, openId, Util.userid, nikeName, userPhoto);//绑定接口
				break;
			}
		}
	};

	/**
	 * Sends provider key, openId, user id, nickname and photo URL in that order as the
	 * bindWechat_return request for every provider, not only WeChat; the result is handled under
	 * code 170, which also closes the progress dialog.
	 */
	private void doBinding(String type,String openId, String userid, String nikeName,
			String microblogPhoto) {
		UsersThread_01198B t = new UsersThread_01198B("bindWechat_return", new String[]{type,openId, userid, nikeName, microblogPhoto},
				requestHandler);
		Thread thread = new Thread(t.runnable);
		thread.start();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			Account_binding_01198.this.finish();
			break;
		case R.id.QQ_health://将数据带过去
			// The QQ button's text is the bound flag: while it reads the bind text, the health
			// page is refused.
			if("绑定".equals(binding3.getText().toString())){
				Toast.makeText(Account_binding_01198.this, "请先绑定QQ账号", Toast.LENGTH_SHORT).show();
			}else{
				// Needs the mileage from the code-220 reply; if that reply has not arrived yet,
				// the no-record toast is shown.
				if (!"".equals(today_mileage) && today_mileage!= null) {
					intent = new Intent();
					intent.setClass(Account_binding_01198.this, null);
					intent.putExtra("当天跑步数据", today_mileage);
					startActivity(intent);
					Toast.makeText(Account_binding_01198.this, "上传成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(Account_binding_01198.this, "今天暂无跑步记录", Toast.LENGTH_SHORT).show();
				}
				
			}
			
			break;
		case R.id.phone_bindding://手机绑定
			Activity_QueryPhoneNumber.openIt(this);
			break;
		case R.id.binding1://邮箱绑定
				// The cancel word in the label, set by the code-180 repaint, means bound, so the
				// click asks to unbind; otherwise the mailbox screen opens with request code 1.
				if (binding1.getText().toString().contains("取消")) {
					cancel_ok = 1;
					// 弹出显示对话框
					showPopupspWindow_cancel_binding(v,cancel_ok);
				} else {
					intent = new Intent();
					intent.setClass(Account_binding_01198.this, Mailbox_binding_01198.class);
					startActivityForResult(intent, 1);
				}
			break;
		case R.id.binding2://微信绑定 微信取消绑定
				if (binding2.getText().toString().contains("取消")) {
					cancel_ok = 2;
					// 弹出显示对话框
					showPopupspWindow_cancel_binding(v,cancel_ok);
				}else{
					Toast.makeText(Account_binding_01198.this, "跳转至微信授权页面", Toast.LENGTH_SHORT).show();
					ShareHelp shareHelp = new ShareHelp();
					// The login result comes back to requestHandler as code 20000; the dialog
					// shown next stays up until the code-170 binding result dismisses it.
					shareHelp.wx_login(requestHandler,"0");//微信登录
					myDialog_01206 = new MyDialog_01206(Account_binding_01198.this);
					myDialog_01206.show();
				}
			break;
		case R.id.binding3://qq绑定
			//跳转至QQ授权页面并进行
			if (binding3.getText().toString().contains("取消")) {
				cancel_ok = 3;
				// 弹出显示对话框
				showPopupspWindow_cancel_binding(v,cancel_ok);
			}else{
				Toast.makeText(Account_binding_01198.this, "跳转至QQ授权页面", Toast.LENGTH_SHORT).show();
				ShareHelp shareHelp = new ShareHelp();
				shareHelp.QQ_login(requestHandler,"0");//qq登录
				myDialog_01206 = new MyDialog_01206(Account_binding_01198.this);
				myDialog_01206.show();
			}
			
			break;
		case R.id.binding_sina://新浪微博绑定
			//跳转至微博授权页面并进行
			if (binding_sina.getText().toString().contains("取消")) {
				cancel_ok = 4;
				// 弹出显示对话框
				showPopupspWindow_cancel_binding(v,cancel_ok);
			}else{
				Toast.makeText(Account_binding_01198.this, "跳转至微博授权页面", Toast.LENGTH_SHORT).show();
				ShareHelp shareHelp = new ShareHelp();
				shareHelp.Sina_login(requestHandler,"0");//Sina登录
				myDialog_01206 = new MyDialog_01206(Account_binding_01198.this);
				myDialog_01206.show();
			}
			break;
		}
	}
	/**
	 * Builds and shows the bottom confirmation popup for the account chosen by cancel_ok; this
	 * parameter shadows the field of the same name, and the confirm listener reads the parameter.
	 */
	private void showPopupspWindow_cancel_binding(View v, int cancel_ok) {
		// 利用layoutInflater获得View
		boolean canUnbind=true;//根据此变量判断是否可以解绑定
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.cancel_binding_01165, null);
		final TextView report_binding = (TextView) view.findViewById(R.id.report_binding);
		final TextView submit_binding = (TextView) view.findViewById(R.id.submit_binding);
		final TextView cancel_binding = (TextView) view.findViewById(R.id.cancel_binding);
		if(cancel_ok == 1){
			report_binding.setText("确定取消邮箱账号绑定吗?");
			type = "email";
		}else if(cancel_ok == 2){
			// An account that is the current login method cannot be unbound: loginType 2 blocks
			// WeChat, 3 blocks QQ and 4 blocks Sina Weibo, and the popup then only explains why.
			canUnbind = Util.loginType!=2;
			report_binding.setText(canUnbind?"确定取消微信账号绑定吗?":"您当前使用微信登陆，无法对微信账号进行解绑！");
			type = "wx";
		}else if(cancel_ok == 3){
			canUnbind = Util.loginType!=3;
			report_binding.setText(canUnbind?"确定取消QQ账号绑定吗?":"您当前使用QQ登陆，无法对QQ账号进行解绑！");
			type = "qq";
		}else if(cancel_ok == 4){
			canUnbind = Util.loginType!=4;
			report_binding.setText(canUnbind?"确定取消新浪微博账号绑定吗?":"您当前使用新浪微博登陆，无法对新浪微博账号进行解绑！");
			type = "wb";
		}
		// Copied to a final local so the anonymous listener can read it.
		final boolean finalCanUnbind = canUnbind;
		submit_binding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 关闭popupWindow
				popupWindow.dismiss();
				// When unbinding is blocked, the confirm button only closes the popup.
				if(!finalCanUnbind)return;//不可以解绑
				// Each choice sends its own unbind request carrying just the user id; the replies
				// are handled under codes 190, 200, 210 and 211.
				if (cancel_ok == 1) {
					UsersThread_01198B c = new UsersThread_01198B("mailbox_cancel_binding",new String[]{Util.userid},requestHandler);
					Thread thread = new Thread(c.runnable);
					thread.start();
				} else if (cancel_ok == 2) {
					UsersThread_01198B d = new UsersThread_01198B("wechat_cancel_binding",new String[]{Util.userid},requestHandler);
					Thread thread = new Thread(d.runnable);
					thread.start();
				}else if (cancel_ok == 3) {
					UsersThread_01198B e = new UsersThread_01198B("qq_cancel_binding",new String[]{Util.userid},requestHandler);
					Thread thread = new Thread(e.runnable);
					thread.start();
				}else if (cancel_ok == 4) {
					UsersThread_01198B e = new UsersThread_01198B("microblog_cancel_binding",new String[]{Util.userid},requestHandler);
					Thread thread = new Thread(e.runnable);
					thread.start();
				}
			}
		});
		if(canUnbind){
			cancel_binding.setOnClickListener(new View.OnClickListener() {// 删除绑定
				@Override
				public void onClick(View v) {
					// 关闭popupWindow
					popupWindow.dismiss();
				}
			});
		}else{
			// With cancel hidden, confirm is the only button left, and in the blocked case it just
			// closes the popup.
			cancel_binding.setVisibility(View.GONE);
		}
		/**
		 * 第二、三个参数指明整个popupwindow的宽度和高度 第四个参数指明是否能够获取焦点
		 */
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);// 让popupwindow获取焦点
		// 相对于v在底部水平居中显示
		popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		/**
		 * 点击popupwindow外部时关闭
		 */
		popupWindow.setOutsideTouchable(true);

		// A touch that reaches the inflated view itself, such as on its blank area rather than a
		// button, closes the popup and sets the field to null; returning false leaves the touch
		// unconsumed.
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
	}
}
