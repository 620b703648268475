/*
 * Shows the current user's pending friend requests and lets them be accepted, rejected or cleared.
 * onCreate marks the new-friend system notice as read, shows a progress dialog and calls init,
 * which runs a UsersThread_01201C job on a background thread. Every reply comes back as a Message
 * to requestHandler, keyed by what. Code 0 fills the ListView; codes 1, 2 and 3 parse a JSON reply
 * and, on success "1", clear the list and call init again to reload it. Code 9600 records the id,
 * name and photo that a later code-2 reply passes to ChatMessageSender, so it must arrive first.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatMessageSender;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Friends_requests_Adapter_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 好友请求
 * 
 */
public class Friends_requests_01201C extends Activity implements View.OnClickListener {

	private LinearLayout return_linear, clear;
	private TextView cancel, confirm;// 菜单控件
	private ListView listview;// 好友资料列表控件
	/**
	 * Replaced, not filled in place, by the object a code-0 message carries; cleared before each
	 * reload.
	 */
	ArrayList<runteam_members_01201C> list = new ArrayList<runteam_members_01201C>();// 列表信息实例化
	private PopupWindow mPopWindow;
	/**
	 * Created lazily by getMsgDao; reach it only through that method.
	 */
	private ChatMsgDao msgDao = null;

	/**
	 * Set only by a code-9600 message and read by code 2; null until such a message arrives.
	 */
	private String clicked_id;
	private String clicked_name;
	private String clicked_photo;

	private DisplayImageOptions options;
	private MyDialog_01206 myDialog_01206;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogDetect.send(LogDetect.DataType.specialType, "Friends_requests_01201C:", "布局开始");
		setContentView(R.layout.friend_requests_01201);// 绑定相应的布局
		LogDetect.send(LogDetect.DataType.specialType, "Friends_requests_01201C:", "开始=====");

		// 去除消息通知
		/* 标明某类新朋友系统消息已阅读状态 */
		getMsgDao().makeSysNoticeReaded(Util.userid,
				"sys_notice_type_new_friend");

		// Dismissed only in handler case 0, so it stays up until the first list reply arrives.
		myDialog_01206 = new MyDialog_01206(this);// 加载进度条
		myDialog_01206.show();

		/* 控件绑定初始化 */
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		clear = (LinearLayout) findViewById(R.id.clear);
		listview = (ListView) findViewById(R.id.listview);

		/* 设置控件监听 */
		return_linear.setOnClickListener(this);
		clear.setOnClickListener(this);

		/* 列表加载 */
		init();// 列表信息的初始化及绑定
		LogDetect.send(LogDetect.DataType.specialType, "Friends_requests_01201C——（）：", "初始化控件-----完成");
	}

	/**
	 * Requests the "friendsapply" list for the current user id; the result arrives as a code-0
	 * message on requestHandler.
	 */
	private void init() {
		String Style = "friendsapply";
		String[] id = new String[] { Util.userid };
		UsersThread_01201C usersThread_01201C = new UsersThread_01201C(Style,
				id, requestHandler);
		// Each call starts a new thread, and init runs again after every successful action, so
		// each refresh is a fresh request.
		Thread thread = new Thread(usersThread_01201C.runnable);
		thread.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.clear:
			showPopupspWindow(clear);
			break;

		}
	}

	/**
	 * Builds one ChatMsgDao on first use and returns that same instance afterwards.
	 */
	private ChatMsgDao getMsgDao() {
		if (msgDao == null) {
			msgDao = new ChatMsgDao(this);
		}
		return msgDao;
	}

	/**
	 * Created by a field initializer while the activity is constructed, so it binds to that
	 * thread's Looper and its callbacks can touch views.
	 */
	@SuppressLint("ShowToast")
	private Handler requestHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 9600:// 申请的判断
				// Expects an array of at least three entries, ordered id, name, photo.
				String[] imf = (String[]) msg.obj;
				clicked_id = imf[0];
				clicked_name = imf[1];
				clicked_photo = imf[2];
				break;
			case 0:// 好友请求列表
				// The adapter receives this new list object and the same handler, so its replies
				// return here.
				list = (ArrayList<runteam_members_01201C>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType,
						"好友请求列表查询__list:", list);
				myDialog_01206.dismiss();
				// An empty list hides the ListView instead of showing an empty adapter.
				if (list.size() != 0) {
					LogDetect.send(LogDetect.DataType.specialType,
							"好友请求列表查询__list:", list);
					listview.setVisibility(View.VISIBLE);
					Friends_requests_Adapter_01201C adapter = new Friends_requests_Adapter_01201C(
							Friends_requests_01201C.this, listview,
							Friends_requests_01201C.this, list, requestHandler);
					listview.setAdapter(adapter);
					// Must follow setAdapter because setListViewHeight reads the adapter back from
					// the view.
					setListViewHeight(listview);
					LogDetect.send(LogDetect.DataType.specialType,
							"Friends_requests_Adapter_01201C: ",
							"Friends_requests_Adapter_01201C适配器加载数据完成");
				} else {
					listview.setVisibility(View.GONE);
				}
				break;

			case 1:// 拒绝好友
				String bg = (String) msg.obj;
				// An empty reply is treated as a connection failure and only logged; the user sees
				// nothing.
				if (bg.equals("")) {
					LogDetect.send(LogDetect.DataType.specialType, "success:",
							"服务器连接异常");
				} else {
					try {
						JSONObject s = new JSONObject(bg);
						// Only the exact string "1" counts as success; a reply without a "success"
						// key throws JSONException, which is printed and ignored.
						if (s.getString("success").equals("1")) {// 切换状态
							LogDetect.send(LogDetect.DataType.specialType,
									"success:", "成功");
							list.clear();
							init();
						} else {
							LogDetect.send(LogDetect.DataType.specialType,
									"success", "失败");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;

			case 2:// 同意好友
				String b = (String) msg.obj;
				if (b.equals("")) {
					LogDetect.send(LogDetect.DataType.specialType, "success:",
							"服务器连接异常");
				} else {
					try {
						JSONObject s = new JSONObject(b);
						if (s.getString("success").equals("1")) {// 切换状态
							LogDetect.send(LogDetect.DataType.specialType,
									"success:", "成功");
							Toast.makeText(Friends_requests_01201C.this,
									"添加好友成功！", 0).show();
							list.clear();
							// Sends the pass-friend chat message using the id, name and photo
							// stored by the latest code-9600 message.
							ChatMessageSender sender = new ChatMessageSender(
									Friends_requests_01201C.this, clicked_id,
									clicked_name, clicked_photo);
							sender.sendMsgPassFriendRequest();
							// Other components can listen for this action to learn a friend was
							// added.
							sendBroadcast(new Intent(
									"com.android.action.pass_friend"));
							init();
						} else {
							LogDetect.send(LogDetect.DataType.specialType,
									"success", "失败");
							Toast.makeText(Friends_requests_01201C.this,
									"服务器链接异常！", 0).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;

			case 3:// 好友请求清空
				String b3 = (String) msg.obj;
				// Same empty-reply and "success" rules as codes 1 and 2, but this reply answers
				// the clear-all request sent from the popup's confirm button.
				if (b3.equals("")) {
					LogDetect.send(LogDetect.DataType.specialType, "success:",
							"服务器连接异常");
				} else {
					try {
						JSONObject s3 = new JSONObject(b3);
						if (s3.getString("success").equals("1")) {// 切换状态
							LogDetect.send(LogDetect.DataType.specialType,
									"success:", "成功");
							Toast.makeText(Friends_requests_01201C.this,
									"删除成功！", 0).show();
							list.clear();
							init();
						} else {
							LogDetect.send(LogDetect.DataType.specialType,
									"success", "失败");
							Toast.makeText(Friends_requests_01201C.this,
									"删除失败！", 0).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}

		/**
		 * 动态设置列表的高度
		 */
		public void setListViewHeight(ListView listView) {
			// 获取ListView对应的Adapter
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter == null) {
				return;
			}

			// Sums the measured height of every adapter row so the list can be sized to show all
			// rows at once.
			int totalHeight = 0;
			for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
				// listAdapter.getCount()返回数据项的数目
				View listItem = listAdapter.getView(i, null, listView);
				// 计算子项View 的宽高
				listItem.measure(1, 1);
				// measure重新计算控件的宽高，getMeasuredHeight获取的为修改后的高度
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Adds one divider between each pair of rows plus vertical padding; for example 3 rows
			// of 100 px, divider 2 and padding 10 at top and bottom give 300 + 2*2 + 20 = 324.
			params.height = totalHeight
					+ (listView.getDividerHeight() * (listAdapter.getCount() - 1))
					+ listView.getPaddingTop() + listView.getPaddingBottom();
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			// params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
		}
	};

	// 弹出框方法
	public void showPopupspWindow(View parent) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		com.net.feimiaoquan.classroot.interface4.LogDetect.send(
				com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType,
				"showPopupspWindow——01201C：", "弹出框布局开始");
		// The popup content is inflated fresh on each call, so the cancel and confirm fields
		// always point at the current popup's views.
		View view1 = inflater.inflate(R.layout.clear_friends_requests_01201,
				null);
		cancel = (TextView) view1.findViewById(R.id.cancel);
		confirm = (TextView) view1.findViewById(R.id.confirm);
		cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				mPopWindow.dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				mPopWindow.dismiss();
				// Asks the server to clear all of the user's friend requests; the reply returns as
				// code 3.
				String Style = "friends_requests_clear";
				String[] id = new String[] { Util.userid };
				UsersThread_01201C usersThread_01201C = new UsersThread_01201C(
						Style, id, requestHandler);
				Thread thread = new Thread(usersThread_01201C.runnable);
				thread.start();
			}
		});
		// Full width, height wrapped to content, focusable so it takes input ahead of the
		// activity.
		mPopWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopWindow.setFocusable(true);
		// 设置阴影
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to 40 percent opacity while the popup shows; onDismiss
		// restores alpha 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		// Gives the popup a background drawable so touches outside it and the back key can dismiss
		// it.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager WM = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xPos = WM.getDefaultDisplay().getWidth() / 2
				- mPopWindow.getWidth() / 2;
		// Centered in the parent's window with zero offset.
		mPopWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
		// A touch on the popup's root view closes it; returning false leaves the event unconsumed.
		view1.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View view, MotionEvent arg1) {
				if (mPopWindow.isShowing()) {
					mPopWindow.dismiss();// 关闭
				}
				return false;
			}
		});
	}
}
