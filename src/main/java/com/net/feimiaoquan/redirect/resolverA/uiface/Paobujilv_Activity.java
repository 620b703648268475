/*
 * Shows the current user's run records. A background request fills three things: a vertical list,
 * a horizontal header of month labels, and a table of month-start positions that links the two.
 * Tapping a header item scrolls the list to its month, and scrolling the list moves the header
 * selection. The same handler also gets messages carrying one record to share. The share popup
 * sends that record as a chat message, stores it as a message and a session in the local
 * databases, broadcasts a refresh and closes the activity. Until the list arrives, the position
 * table is empty, so scrolling selects nothing.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.openfire.core.Utils;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.SmackException;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobujilv;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Paobujilv_head;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_paobujilv;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Paobujilv_Activity extends Activity implements View.OnClickListener {

	private LinearLayout return_linear;
	private ListView listView_paobujilv;
	private HorizontalListView horListView_paobujilv;
	private List<Bean_paobujilv> listData;
	private Adapter_Paobujilv_head adapter_paobujilv_head;
	/**
	 * Positions in the record list where getMonthSta() is "1", kept as decimal strings. Entry i is
	 * paired with header item i, so the code treats both as coming in the same order.
	 */
	private List<String> list_dingbuhuadong;
	/**
	 * Starts at -1 so the first onScroll always runs the header lookup, even when the first
	 * visible row is 0.
	 */
	int lastFirstVisibleItem = -1;         //上次第一个可见元素

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paobujilv_activity);
		initView();
		initData();
	}

	private void initData() {
		list_dingbuhuadong = new ArrayList<>();
		getData();
		// 点击 横向ListView item
		horListView_paobujilv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Parses the tapped month's stored start position back to an int and scrolls there
				// over 500 ms, with that row placed at the top.
				listView_paobujilv.smoothScrollToPositionFromTop(Integer.parseInt(list_dingbuhuadong.get(position)), 0, 500);
			}
		});
		listView_paobujilv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				if (lastFirstVisibleItem != firstVisibleItem) {                         //当滑动到下一个而未显示出的item时的第一个可见item
					for (int i = 0; i < list_dingbuhuadong.size(); i++) {
						// Compares as strings because positions are stored as text. For example,
						// firstVisibleItem 7 matches the entry "7" and selects header index i.
						if (list_dingbuhuadong.get(i).equals("" + firstVisibleItem)) {
							adapter_paobujilv_head.Select(i);
							adapter_paobujilv_head.notifyDataSetChanged();
						}
					}
					lastFirstVisibleItem = firstVisibleItem;
				}
			}
		});
	}

	private void initView() {
		//连接到控件对象
		listView_paobujilv = this.findViewById(R.id.listView_paobujilv);
		return_linear = this.findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);
		horListView_paobujilv = this.findViewById(R.id.horListView_paobujilv);
	}

	/**
	 * Runs the server request on a new thread with the mode name and the current user id; the
	 * handler's case 200 expects the resulting list of records.
	 */
	private void getData() {
		// 传递给服务器的方法名
		String mode = "paobujilv_runtearm";
		// 保存传递给服务器的参数的集合
		String[] strings = new String[]{Util.userid};
		// 将方法名、参数和handler传递到线程中
		UsersThread_01206_1 usersThread_01206_1 = new UsersThread_01206_1(mode, strings, handler);
		// 新建线程对象，并将执行线程等全部放在一个类中封装起来
		Thread thread = new Thread(usersThread_01206_1.runnable);
		//执行线程
		thread.start();
	}

	//handler在子线程与主线程之间传递数据
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 200:
					listData = (List<Bean_paobujilv>) msg.obj;
					if (listData.size() != 0 && listData != null) {
						//设置适配器，用来填充list
						List<String> strings = subStringList(listData.get(0).getYuefen());
						adapter_paobujilv_head = new Adapter_Paobujilv_head(strings, Paobujilv_Activity.this);
						horListView_paobujilv.setAdapter(adapter_paobujilv_head);
						// Highlights the first month before any scrolling has happened.
						adapter_paobujilv_head.Select(0);
						adapter_paobujilv_head.notifyDataSetChanged();

						// The list adapter also receives this handler, the same one whose case 666
						// opens the share popup.
						listView_paobujilv.setAdapter(new Adapter_paobujilv(Paobujilv_Activity.this, listData,handler));
						// Records each month's first row. For example, flags of "1" at indexes 0
						// and 5 give ["0","5"], which header items 0 and 1 then scroll to.
						for (int i = 0; i < listData.size(); i++) {
							if (listData.get(i).getMonthSta().equals("1")) {
								list_dingbuhuadong.add(i + "");
							}
						}
					} else {
						Toast.makeText(Paobujilv_Activity.this, "暂无跑步记录", Toast.LENGTH_SHORT).show();
					}
					break;
				case 666:
					// Case 666 carries the record to share; the popup is shown centred over the
					// runRecord_main view.
					showPopupspWindow_sendRunRecord(findViewById(R.id.runRecord_main),(Bean_paobujilv) msg.obj);
					break;
			}
			return false;
		}
	});
	//去掉首字符后按逗号将字符串截取成字符串列表
	private List<String> subStringList(String string) {
		// For ",a, b", the first character is dropped, giving "a, b". That splits into ["a", "b"],
		// with the remainder trimmed after each comma. An empty input gives an empty list.
		List<String> strings = new ArrayList<String>();
		if (!string.equals("") && string != null) {
			String substring = string.substring(1).toString().trim();
			while (substring.indexOf(",") != -1) {
				strings.add(substring.substring(0, substring.indexOf(",")));
				substring = substring.substring(substring.indexOf(",") + 1).toString().trim();
			}
			strings.add(substring.toString().trim());
			return strings;
		} else {
			return strings;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.return_linear) {
			finish();
		}
	}

	private PopupWindow popupWindow;

	/**
	 * Builds a confirm dialog for sharing one run record. It dims the activity window while shown
	 * and restores full opacity when dismissed by any path.
	 */
	public void showPopupspWindow_sendRunRecord(View parent,final Bean_paobujilv msg) {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_video_01160, null);
		TextView eat = (TextView) view.findViewById(R.id.eat);
		eat.setText("确定分享跑步记录");
		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText("我跑了" + msg.getMileage() + "公里,用时:" + msg.getTime());
		final SharedPreferences sharedPreferences = this.getSharedPreferences("Login", Context.MODE_PRIVATE);
		TextView xuanze = (TextView) view.findViewById(R.id.xuanze);
		xuanze.setOnClickListener(new View.OnClickListener() {
			// Kept as a field of the listener so the text sent in the try block is the same text
			// stored afterwards.
			String content = null;
			@Override
			public void onClick(View v) {
				//发送给客户端
				try {
					//发送消息给客户端
					String Calorie;
					// Each missing value becomes the placeholder "无数据". Present calorie, speed and
					// allocation values get a unit suffix, while mileage and time are used as
					// given.
					if (TextUtils.isEmpty(msg.getRunConsume())) {
						Calorie = "无数据";
					} else {
						Calorie = msg.getRunConsume()+"大卡";
					}
					String Mileage;
					if (TextUtils.isEmpty(msg.getMileage())) {
						Mileage = "无数据";
					} else {
						Mileage = msg.getMileage();
					}
					String Time;
					if (TextUtils.isEmpty(msg.getTime())) {
						Time = "无数据";
					} else {
						Time = msg.getTime();
					}
					String Speed;
					if (TextUtils.isEmpty(msg.getSpeed())) {
						Speed = "无数据";
					} else {
						Speed = msg.getSpeed()+"公里/时";
					}
					String RunSpeedAllocation;
					if (TextUtils.isEmpty(msg.getRunSpeedAllocation())) {
						RunSpeedAllocation = "无数据";
					} else {
						RunSpeedAllocation = msg.getRunSpeedAllocation() + "公里";
					}
					// The payload is "卍"-separated: the "#"-joined stats with the record id, the
					// type tag, a send timestamp, the nickname and head picture from the "Login"
					// preferences, then an image base path.
					content = Mileage+"#"+Time+"#"+Speed+"#"+RunSpeedAllocation+"#"+Calorie+"#"+msg.getId() +"卍"
							+"msg_run_record"+"卍"
							+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"卍"
							+sharedPreferences.getString("nickname","")+"卍"
							+sharedPreferences.getString("headpic", "")+"卍"
							+"http://203.0.113.1:8090/img/imgheadpic/";
					Log.e("1ceshi", "getTime:" + msg.getTime() + "----msg.getSpeed()" + msg.getSpeed() + "----getRunConsume" + msg.getRunConsume()+"---------- msg.getRunSpeedAllocation() "+msg.getRunSpeedAllocation());
					// If sending throws either caught exception, a toast is shown and the method
					// returns. Nothing is then written to the databases and the popup stays open.
					Utils.sendmessage(Utils.xmppConnection,content, ChatActivity_KF.sendRunRecord);
				} catch (XMPPException e) {
					e.printStackTrace();
					Toast.makeText(Paobujilv_Activity.this, "分享失败", Toast.LENGTH_SHORT).show();
					return;
				} catch (SmackException.NotConnectedException e) {
					e.printStackTrace();
					Toast.makeText(Paobujilv_Activity.this, "分享失败", Toast.LENGTH_SHORT).show();
					return;
				}
				//保存到数据库
				String time= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				Msg ms = new Msg();
				ms.setFromUser(ChatActivity_KF.sendRunRecord);
				ms.setToUser(Util.userid);
				ms.setType("msg_run_record");
				// Saved with the share target as sender, the current user as receiver and isComing
				// set to 1; the returned row id is copied back onto the message.
				ms.setIsComing(1);
				ms.setContent(content);
				ms.setDate(time);
				ms.setBak1("http://203.0.113.1:8090/img/imgheadpic/");
				ChatMsgDao chatMsgDao = new ChatMsgDao(getApplicationContext());
				long insertId = chatMsgDao.insert(ms);
				ms.setMsgId(insertId);

				//保存到会话列表里面
				Session session = new Session();
				session.setFrom(ChatActivity_KF.sendRunRecord);//我传递过去的人是谁
				session.setTo(Util.userid);//我是谁
				session.setNotReadCount("1");
				// The session preview uses getSumMil(), while the popup text uses getMileage().
				session.setContent("[图文]我跑了"+msg.getSumMil()+"公里");
				session.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				session.setType("msg_run_record");
				session.setName(ChatActivity_KF.YourName);
				session.setHeadpic(ChatActivity_KF.YourPic);
				SessionDao sessionDao = new SessionDao(getApplicationContext());
				// Keeps one session row per target and user pair: an existing row is updated,
				// otherwise a new one is inserted.
				if (sessionDao.isContent(ChatActivity_KF.sendRunRecord,Util.userid)) {//如果数据库中存在数据，就将他更新最新一条数据
					sessionDao.updateSession(session);
				} else {
					sessionDao.insertSession(session);
				}
				//更新消息页面中数据最新一条
				Intent intent = new Intent("com.android.qq.msgoper");
				// After the broadcast, the popup closes and the activity finishes, ending the
				// share flow.
				sendBroadcast(intent);
				popupWindow.dismiss();
				finish();
			}
		});
		TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// The field is assigned here, before either click handler can run and call dismiss on it.
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the activity to half opacity; the dismiss listener below sets it back to 1.0.
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
	}
}
