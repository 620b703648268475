/*
 * Shows another runner's profile. onCreate binds the views and reads friends_id from the intent,
 * then init starts two background searches whose results come back to the shared handler on the UI
 * thread. Messages 199 and 200 each carry a list of Bill_01165: the first fills hours, medals and
 * friend status, and the second fills photo, name, ID, mileage and team. The loading dialog closes
 * only after both have arrived. Taps in onClick use fields set by those messages to open chat,
 * settings, medals, team, best results or recommendations, or to send a friend request whose JSON
 * reply the handler reads.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverB.uiface.Friends_set_01165;
import com.net.feimiaoquan.redirect.resolverB.uiface.Recommend_friends_01201B;
import com.net.feimiaoquan.redirect.resolverC.uiface.his_xunzhang_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑友详情
 */
public class OtherRun_details_head_01196 extends Activity implements View.OnClickListener {

	/**
	 * Holds the launching intent at first, then is replaced by each new intent built in onClick.
	 */
	private Intent intent;
	private MyDialog_01206 myDialog_01206;

	private String team_id;
	private LinearLayout back, medal;
	private TextView nickname, feimiao_id, adress, run_level, mileage, time, review_friends,
			no_friends, is_friends, runteam_name, no_medal;
	/**
	 * list holds whichever result list arrived last, since messages 199 and 200 both write it;
	 * list_new only refers to the list from message 199.
	 */
	ArrayList<Bill_01165> list, list_new;
	private ImageView medal1, medal2, medal3, user_photo;
	private View view_heng;

	/**
	 * Each is set to "ss" when its message arrives (199 for demo1, 200 for demo2), and the dialog
	 * is dismissed only once both are set, whichever thread finishes first.
	 */
	private String demo1 = "", demo2 = "";
	private LinearLayout site;
	private String friends_id;
	RelativeLayout medal_onclick, runteam_onclick, best_onclick, recommend_onclick,say_art_onclick;
	/**
	 * Filled from the result messages and read later by onClick; they stay null if a tap comes
	 * before the matching message.
	 */
	private String type_friend, mileage_str, friends_photo;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.run_friends_details_01165);
		// The dialog stays up until both search results are in; see demo1 and demo2.
		myDialog_01206 = new MyDialog_01206(this);
		myDialog_01206.show();

		user_photo = findViewById(R.id.user_photo);
		medal1 = findViewById(R.id.medal1);
		medal2 = findViewById(R.id.medal2);
		medal3 = findViewById(R.id.medal3);

		nickname = findViewById(R.id.friends_nickname);
		feimiao_id = findViewById(R.id.feimiao_id);
		adress = findViewById(R.id.adress);
		run_level = findViewById(R.id.run_level);
		mileage = findViewById(R.id.mileage);
		time = findViewById(com.yalantis.ucrop.R.id.time);
		no_medal = findViewById(R.id.no_medal);
		runteam_name = findViewById(R.id.runteam_name);

		back = findViewById(R.id.back);
		site = findViewById(R.id.site);

		medal = findViewById(R.id.medal);
		medal1 = findViewById(R.id.medal1);
		medal2 = findViewById(R.id.medal2);
		medal3 = findViewById(R.id.medal3);

		medal_onclick = findViewById(R.id.medal_onclick);
		runteam_onclick = findViewById(R.id.runteam_onclick);
		best_onclick = findViewById(R.id.best_onclick);
		recommend_onclick = findViewById(R.id.recommend_onclick);

		back.setOnClickListener(this);
		site.setOnClickListener(this);
		medal_onclick.setOnClickListener(this);
		runteam_onclick.setOnClickListener(this);
		best_onclick.setOnClickListener(this);
		recommend_onclick.setOnClickListener(this);

		is_friends = findViewById(R.id.is_friends);
		no_friends = findViewById(R.id.no_friends);
		no_friends.setOnClickListener(this);
		review_friends = findViewById(R.id.review_friends);
		is_friends.setOnClickListener(this);

		medal = findViewById(R.id.medal);
		// friends_id must be present: init sends it to both searches and handleMessage calls
		// equals on it.
		intent = getIntent();
		friends_id = intent.getStringExtra("friends_id");

		LogDetect.send(LogDetect.DataType.specialType, "friends_id: ", friends_id);
		init();
	}
 
	/**
	 * Starts two threads that share one handler, for modes run_friend_search and
	 * run_friends_search, each with the viewer's Util.userid and friends_id; they run in parallel,
	 * so their replies can arrive in either order.
	 */
	public void init() {
		String mode = "run_friend_search";
		String[] parms = { Util.userid, friends_id };
		LogDetect.send(LogDetect.DataType.specialType, "Util.user_id: ", parms[0]);
		UsersThread_01165A m_UsersThread = new UsersThread_01165A(mode, parms, handler);
		Thread m_thread = new Thread(m_UsersThread.runnable);
		m_thread.start();

		String mode1 = "run_friends_search";
		String[] parms1 = { Util.userid, friends_id };
		LogDetect.send(LogDetect.DataType.specialType, "Util.user_id: ", parms1[0]);
		UsersThread_01165A m_UsersThread1 = new UsersThread_01165A(mode1, parms1, handler);
		Thread m_thread1 = new Thread(m_UsersThread1.runnable);
		m_thread1.start();

	}
 

	/**
	 * Built during field setup on the main thread, so it uses that thread's looper and every case
	 * below runs on the UI thread, where views may be changed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// 重写父类的方法，在这个方法中处理主线程的业务逻辑
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 199:
				demo1 = "ss";
				if (demo1.equals("ss") && demo2.equals("ss")) {
					myDialog_01206.dismiss();
				}
				// Kept in the field so the medal tap can test it for null.
				list = (ArrayList<Bill_01165>) msg.obj;
				list_new = list;
				LogDetect.send(LogDetect.DataType.specialType, "handler--199--获取数据: ", list);
				if (list != null) {
					if (list.size() != 0) {
						time.setText("" + list.get(0).getSum_time() + "小时");
						// Medal file names come as one comma-separated string. For example
						// "a.png,b.png" splits to length 2, so medal1 and medal2 load and medal3
						// hides; four or more names show only the first three. An empty string
						// splits to one empty element, and a value made only of commas splits to
						// length 0, the only case that shows no_medal.
						String medals[] = list.get(0).getMedal().split(",");
						LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据: ", medals);
						LogDetect.send(LogDetect.DataType.specialType, "medals.length----勋章s数量: ", medals.length);
						if (medals.length == 0) {
							medal.setVisibility(View.GONE);
							no_medal.setVisibility(View.VISIBLE);
						} else {
							medal.setVisibility(View.VISIBLE);
							if (medals.length == 1) {
								if (medals[0].equals("")) {
									medal1.setVisibility(View.GONE);
								}
								// Each name is appended to the server's medal image path and
								// loaded asynchronously into its ImageView.
								ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[0], medal1,
										options);
								medal2.setVisibility(View.GONE);
								medal3.setVisibility(View.GONE);
							} else if (medals.length == 2) {
								ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[0], medal1,
										options);
								ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[1], medal2,
										options);
								medal3.setVisibility(View.GONE);
							} else {
								LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据1: ", medals[0]);
								LogDetect.send(LogDetect.DataType.specialType, "medals----勋章数据1: ", medals[0]);
								ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[0], medal1,
										options);
								ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[1], medal2,
										options);
								ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + medals[2], medal3,
										options);
							}
						}
						type_friend = list.get(0).getIs_friend();
						LogDetect.send(LogDetect.DataType.specialType, " list.get(0).getIs_friend()",
								list.get(0).getIs_friend());
						// On one's own profile, all three friend-status labels are hidden.
						if (friends_id.equals(Util.userid)) {
							no_friends.setVisibility(View.GONE);
							review_friends.setVisibility(View.GONE);
							is_friends.setVisibility(View.GONE);
						} else {
							// Status "否" (not a friend) shows the add-friend label, and "审核中"
							// (pending) shows the review label. Any other value counts as a
							// friend, so the chat label and the recommend entry are shown.
							if (list.get(0).getIs_friend().equals("否")) {
								no_friends.setVisibility(View.VISIBLE);
							} else if (list.get(0).getIs_friend().equals("审核中")) {
								review_friends.setVisibility(View.VISIBLE);
							} else {
								is_friends.setVisibility(View.VISIBLE);
								recommend_onclick.setVisibility(View.VISIBLE);
							}
						}
					}
				}

				break;

			case 200:

				demo2 = "ss";
				if (demo1.equals("ss") && demo2.equals("ss")) {
					myDialog_01206.dismiss();
				}
				list = (ArrayList<Bill_01165>) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "handler--200--获取数据: ", list);
				if (list != null) {
					if (list.size() != 0) {

						// A photo value containing "http" is used as a full URL; otherwise it is a
						// file name under the server's head-picture path. friends_photo keeps the
						// raw value for the chat, settings and recommend screens.
						if (list.get(0).getPhoto().contains("http")) {
							ImageLoader.getInstance().displayImage(list.get(0).getPhoto(), user_photo, options);
						} else {
							ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + list.get(0).getPhoto(),
									user_photo, options);

						}
						friends_photo = list.get(0).getPhoto();
						nickname.setText(list.get(0).getNickname());
						feimiao_id.setText("飞秒ID：" + list.get(0).getId());
						adress.setText(list.get(0).getRunteam_address());
						run_level.setText(list.get(0).getPower_rating());
						mileage.setText(list.get(0).getSum_mlieage() + "公里");
						// mileage_str holds the same text as shown, e.g. "12.5" becomes "12.5公里".
						mileage_str = list.get(0).getSum_mlieage() + "公里";
						runteam_name.setText(list.get(0).getTeam_name());
						team_id = list.get(0).getTeam_id();
						// A team id of "0" or empty hides the team entry, so runteam_onclick can
						// only be tapped when a real team id is present.
						if (team_id.equals("0") || team_id.equals("")) {
							runteam_onclick.setVisibility(View.GONE);
						} else {
							runteam_onclick.setVisibility(View.VISIBLE);
						}

					}
				}

				break;

			case 201:
				// The reply holds a success code. "1" means the invite was sent and this screen
				// closes, "3" means the other user has blocked this one, and anything else shows a
				// busy message. Malformed JSON is printed and also shows the busy message.
				String result = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(result);
					LogDetect.send(LogDetect.DataType.specialType, "反馈成功_____： ", jsonObject.getString("success"));
					if (jsonObject.getString("success").equals("1")) {
						Toast.makeText(OtherRun_details_head_01196.this, "已邀请对方，等待验证", Toast.LENGTH_SHORT).show();
						finish();
					} else if (jsonObject.getString("success").equals("3")) {
						Toast.makeText(OtherRun_details_head_01196.this, "你已被对方拉黑", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(OtherRun_details_head_01196.this, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(OtherRun_details_head_01196.this, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Opens chat with the friend's id, the nickname currently shown and the raw photo value.
		case R.id.is_friends:
			intent = new Intent();
			intent.setClass(OtherRun_details_head_01196.this, ChatActivity_KF.class);
			intent.putExtra("id", friends_id);
			intent.putExtra("nickname", nickname.getText().toString() + "");
			LogDetect.send(LogDetect.DataType.nonbasicType, "用户名xxx: ", nickname.getText().toString() + "");
			intent.putExtra("headpic", friends_photo);
			startActivity(intent);
			break;
		// Sends a friend request with this activity's handler, so the server's reply comes back
		// through handleMessage.
		case R.id.no_friends:
			String mode = "add_running_friends";
			String[] parms = { Util.userid, friends_id };
			UsersThread_01206_2 m_UsersThread = new UsersThread_01206_2(mode, parms, handler);
			Thread m_thread = new Thread(m_UsersThread.runnable);
			m_thread.start();
			break;

		// Passes the values shown on screen plus type_friend, which stays null until the friend
		// status has arrived.
		case R.id.site:
			intent = new Intent();
			intent.setClass(OtherRun_details_head_01196.this, Friends_set_01165.class);
			intent.putExtra("friends_id", friends_id);
			intent.putExtra("user_photo", friends_photo);
			intent.putExtra("name", nickname.getText().toString());
			intent.putExtra("ids", feimiao_id.getText().toString());
			intent.putExtra("is_friends", type_friend);
			startActivity(intent);
			break;

		// Opens the medal screen only after a result list has arrived; an empty list still passes
		// this check.
		case R.id.medal_onclick:
			if (list != null) {
				intent = new Intent();
				intent.setClass(OtherRun_details_head_01196.this, his_xunzhang_01178.class);
				intent.putExtra("userid", "" + friends_id);
				startActivity(intent);
			}
			break;
		case R.id.runteam_onclick:
			intent = new Intent();
			intent.setClass(OtherRun_details_head_01196.this, Run_group_details_01198.class);
			intent.putExtra("isShenqing", "no");
			intent.putExtra("group_id", team_id);
			startActivity(intent);
			break;
		// The same id is sent under both the "userid" and "user_id" keys.
		case R.id.best_onclick:
			intent = new Intent();
			intent.putExtra("userid", friends_id);
			intent.setClass(OtherRun_details_head_01196.this, Mybestgrade_01196A.class);
			intent.putExtra("user_id", friends_id);
			startActivity(intent);
			break;
		// This entry is only made visible for users whose status counts as a friend.
		case R.id.recommend_onclick:
			intent = new Intent();
			intent.setClass(OtherRun_details_head_01196.this, Recommend_friends_01201B.class);
			intent.putExtra("runner_id", friends_id);
			intent.putExtra("user_photo", friends_photo);
			intent.putExtra("type", "跑友");
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
