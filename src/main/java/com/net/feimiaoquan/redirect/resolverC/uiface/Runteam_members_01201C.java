/*
 * Shows the members of one running team: a header card for the first member of one reply, plus two
 * member lists, all filled from background requests and re-sorted on demand. onCreate reads
 * team_id and memcount from the launching Intent and then starts three requests in parallel. Each
 * request hands a mode string and arguments to a UsersThread_01152 that runs on its own thread and
 * is given requestHandler. That handler switches on msg.what to fill the header (200), the first
 * list (300, 1000, 3000) or the second list (400, 2000, 4000), or to react to action results (600,
 * 700, 800). The More popup starts a different pair of requests for join-time, descending or
 * ascending mileage order.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Members_Adapter_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface3.Members_Adapter_01201C1;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑团成员
 *
 */
public class Runteam_members_01201C extends Activity implements View.OnClickListener {

	private LinearLayout return_linear;//返回键
	private LinearLayout more;//更多
	private LinearLayout tuanzhang;//团长
	private LinearLayout sousuo;//搜索
	private LinearLayout jiarushijian;//更多的参加时间
	private LinearLayout zongpaoliangdesc;//更多的总跑量降序
	private LinearLayout zongpaoliangasc;//更多的总跑量升序

	//查询的点跑团集合
	ArrayList<runteam_members_01201C> list = new ArrayList<runteam_members_01201C>();
	ArrayList<String> list0 = new ArrayList<String>();
	ArrayList<runteam_members_01201C> list1 = new ArrayList<runteam_members_01201C>();
	ArrayList<runteam_members_01201C> list2 = new ArrayList<runteam_members_01201C>();

	/**
	 * Reassigned to each member list the handler receives, so it holds whichever list arrived last
	 * rather than a particular one.
	 */
	private List<Member_01152> articles;
	private ImageView touxiang;
	private TextView nicheng;
	private TextView total;
	private TextView count;
	private TextView futuanzhang;
	private TextView chengyuan;
	private TextView tuan;
	private EditText edit_number;
	private ListView listview1;
	private ListView listview2;
	private DisplayImageOptions options;
	/**
	 * Rebuilt every time showPopupspWindow runs; the option listeners, the touch listener and the
	 * dismiss listener all act on the current instance.
	 */
	private PopupWindow mPopWindow;
	private Intent intent;
	/**
	 * Filled from the Intent extra of the same name in onCreate, then copied into every request's
	 * arguments and passed to both adapters.
	 */
	private String team_id = "";
	/**
	 * Overwritten in onCreate with the memcount extra, which is 0 when absent; only shown in the
	 * header text.
	 */
	private int memcount = -1;
	private String state = "0";
	private String regimental_commander_id;//团长
	private String tuanzhang_id = "";//团长的id
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.setFullScreen(this);
		LogDetect.send(LogDetect.DataType.specialType, "Runteam_members_01201C:", "布局开始");
		setContentView(R.layout.paotuan_chengyuan_01206);
		LogDetect.send(LogDetect.DataType.specialType, "Runteam_members_01201C:", "开始=====");
		return_linear = (LinearLayout)findViewById(R.id.return_linear);
		more = (LinearLayout) findViewById(R.id.more);
		tuanzhang = (LinearLayout)findViewById(R.id.tuanzhang);
		sousuo = (LinearLayout) findViewById(R.id.sousuo);
		touxiang = (ImageView)findViewById(R.id.touxiang);
		nicheng = (TextView)findViewById(R.id.nicheng);
		total = (TextView)findViewById(R.id.total);
		count = (TextView)findViewById(R.id.count);
		futuanzhang = (TextView)findViewById(R.id.futuanzhang);
		chengyuan = (TextView) findViewById(R.id.chengyuan);
		tuan = (TextView)findViewById(R.id.tuan);
		edit_number = (EditText)findViewById(R.id.edit_number);
		listview1 = (ListView)findViewById(R.id.listview1);
		listview2 = (ListView)findViewById(R.id.listview2);

		return_linear.setOnClickListener(this);
		more.setOnClickListener(this);
		tuanzhang.setOnClickListener(this);
		sousuo.setOnClickListener(this);
		LogDetect.send(LogDetect.DataType.specialType, "Runteam_members_01201C——（）：", "初始化控件-----完成");

		// team_id must be read before init, getview and getdata run, because each copies it into
		// its argument array when it starts.
		intent = getIntent();
		team_id = intent.getStringExtra("team_id");
		memcount = intent.getIntExtra("memcount",0);
		Log.e("team_id",team_id);


		// The three requests run on separate threads at once, so their replies can reach
		// requestHandler in any order.
		init();
		getview();
		getdata();
	}

	/**
	 * 初始化跑团成员的团长
	 */
	private void getdata() {
		// Sends the team id together with the current user's id from the shared Util.userid, while
		// init and getview send the team id alone.
		String mode_info = "team_member_time_asc2";
		String[] args_info = new String[] { team_id,com.net.feimiaoquan.classroot.util.Util.userid };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		// The network work runs off the main thread; its result comes back only through
		// requestHandler.
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}

	/**
	 * 初始化跑团成员的集体
	 */
	private void getview() {
		String mode_info = "team_member_time_asc1";
		String[] args_info = new String[] { team_id };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}
	/**
	 * 初始化跑团成员的集体
	 */
	private void init() {
		String mode_info = "team_member_time_asc";
		String[] args_info = new String[] { team_id };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}


	/**
	 * 点击更多页面，查询总跑量降序的排列次序
	 */
	private void descgetdata() {
		// Started only from the More popup, always paired with descdata; this one sends the team
		// id alone.
		String mode_info = "team_member_desc";
		String[] args_info = new String[] { team_id };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}

	/**
	 * 点击更多页面，带当前用户查询总跑量降序的排列次序
	 */
	private void descdata() {
		String mode_info = "team_desc";
		String[] args_info = new String[] { team_id,com.net.feimiaoquan.classroot.util.Util.userid };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}



	/**
	 * 点击更多页面，查询总跑量升序的排列次序
	 */
	private void ascgetdata() {
		// Paired with ascdata from the More popup, like the descending pair, with a different mode
		// string.
		String mode_info = "team_member_asc";
		String[] args_info = new String[] { team_id };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}
	/**
	 * 点击更多页面，带当前用户查询总跑量升序的排列次序
	 */
	private void ascdata() {
		String mode_info = "team_asc";
		String[] args_info = new String[] { team_id,com.net.feimiaoquan.classroot.util.Util.userid };
		UsersThread_01152 userthread2 = new UsersThread_01152(mode_info, args_info, requestHandler);
		Thread thread = new Thread(userthread2.runnable);
		thread.start();
	}



	/**
	 * Created together with the Activity on the main thread, so handleMessage runs on the UI
	 * thread and can update views directly. Each branch casts msg.obj to the type its case
	 * expects; a different type would throw ClassCastException.
	 */
	private Handler requestHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 200://团长的信息
					// Only element 0 is used; for example, a two-element reply fills the header
					// from element 0 and ignores element 1. An empty list shows a toast and leaves
					// the header unchanged.
					ArrayList<Member_01152> listtemp = (ArrayList<Member_01152>) msg.obj;
					if (listtemp.size() == 0){
						Toast.makeText(Runteam_members_01201C.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
					}
					else {
						ImageLoader.getInstance().displayImage(listtemp.get(0).getPhoto(), touxiang, options);
						LogDetect.send(LogDetect.DataType.specialType,"团长id===========: ",listtemp.get(0).getTuanzhang());
						nicheng.setText(listtemp.get(0).getNickname());
						LogDetect.send(LogDetect.DataType.specialType,"团长昵称=========: ",listtemp.get(0).getNickname());
						// Both an empty mileage and the literal text "null" show 0KM; a mileage of
						// "12.5" shows 12.5KM.
						if (listtemp.get(0).getMileage().equals("") || listtemp.get(0).getMileage().equals("null")){
							total.setText("0KM");
						}
						else {
							total.setText(listtemp.get(0).getMileage()+"KM");
						}
						// The member count comes from the launching Intent, not from this reply.
						count.setText("共"+memcount+"位成员");
					}

					break;

				case 300:
					ArrayList<Member_01152> list = (ArrayList<Member_01152>) msg.obj;
					articles = list;
					LogDetect.send(LogDetect.DataType.specialType, "Runteam_members_01201Ctuanzhang_id:",tuanzhang_id );
					// The adapter receives requestHandler and team_id; a fresh adapter replaces
					// the old one on every reply.
					Members_Adapter_01201C adapter_members = new Members_Adapter_01201C(Runteam_members_01201C.this,list,requestHandler,team_id);
					listview1.setAdapter(adapter_members);
					// The height must be recomputed after each adapter swap, because
					// setListViewHeight sizes the list from its current rows.
					setListViewHeight(listview1);

					break;
				case 400:
					ArrayList<Member_01152> list1 = (ArrayList<Member_01152>) msg.obj;
					articles = list1;
					Members_Adapter_01201C1 adapter_members1 = new Members_Adapter_01201C1(Runteam_members_01201C.this,
							listview2, Runteam_members_01201C.this, list1,requestHandler,team_id);
					listview2.setAdapter(adapter_members1);
					setListViewHeight(listview2);

					break;

				case 600://撤销请求返回的值进行处理
					// An empty reply shows a toast without parsing. Otherwise the reply must be
					// JSON with a "success" field: "1" counts as success, any other value as
					// failure. A missing field or bad JSON only prints the stack trace, with no
					// toast.
					String result = (String) msg.obj;
					if (result.equals("")) {
						Toast.makeText(Runteam_members_01201C.this, "请求为空", Toast.LENGTH_SHORT).show();
					} else {
						try {
							JSONObject responsejson = new JSONObject(result);
							if (responsejson.getString("success").equals("1")) {
								Toast.makeText(Runteam_members_01201C.this, "撤销成功", Toast.LENGTH_SHORT).show();
								// Only getview and getdata run again; init's request is not
								// repeated.
								getview();
								getdata();
							} else {
								Toast.makeText(Runteam_members_01201C.this, "撤销失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case 700://删除请求返回的值进行处理
					String result1 = (String) msg.obj;
					if (result1.equals("")) {
						Toast.makeText(Runteam_members_01201C.this, "请求为空", Toast.LENGTH_SHORT).show();
					} else {
						try {
							JSONObject responsejson = new JSONObject(result1);
							if (responsejson.getString("success").equals("1")) {
								Toast.makeText(Runteam_members_01201C.this, "删除成功", Toast.LENGTH_SHORT).show();
								getview();
								getdata();
							} else {
								Toast.makeText(Runteam_members_01201C.this, "删除失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case 800://任命请求返回的值进行处理
					String mileage = (String) msg.obj;
					// Handled like 600 and 700; only the toast texts differ.
					if (mileage.equals("")) {
						Toast.makeText(Runteam_members_01201C.this, "请求为空", Toast.LENGTH_SHORT).show();
					} else {
						try {
							JSONObject responsejson = new JSONObject(mileage);
							if (responsejson.getString("success").equals("1")) {
								Toast.makeText(Runteam_members_01201C.this, "任命成功", Toast.LENGTH_SHORT).show();
								getview();
								getdata();
							} else {
								Toast.makeText(Runteam_members_01201C.this, "任命失败", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;

				// 1000 and 3000 rebuild the first list as 300 does, and 2000 and 4000 rebuild the
				// second list as 400 does; they differ only in their toast text.
				case 1000://点击更多-排序后的列表一
					ArrayList<Member_01152> listtemp2 = (ArrayList<Member_01152>) msg.obj;
					Toast.makeText(Runteam_members_01201C.this, "集团5", Toast.LENGTH_SHORT).show();
					articles = listtemp2;
					LogDetect.send(LogDetect.DataType.specialType, "Runteam_members_01201Ctuanzhang_id:",tuanzhang_id );
					Members_Adapter_01201C adapter_members2 = new Members_Adapter_01201C(Runteam_members_01201C.this,listtemp2,requestHandler,team_id);
					listview1.setAdapter(adapter_members2);
					setListViewHeight(listview1);
					break;

				case 2000://点击更多-排序后的列表二
					ArrayList<Member_01152> listtemp3 = (ArrayList<Member_01152>) msg.obj;
					Toast.makeText(Runteam_members_01201C.this, "集团7", Toast.LENGTH_SHORT).show();
					articles = listtemp3;
					Members_Adapter_01201C1 adapter_members7 = new Members_Adapter_01201C1(Runteam_members_01201C.this,
							listview2, Runteam_members_01201C.this, listtemp3,requestHandler,team_id);
					listview2.setAdapter(adapter_members7);
					setListViewHeight(listview2);
					break;

				case 3000://点击更多-排序后的列表一
					ArrayList<Member_01152> listtemp4 = (ArrayList<Member_01152>) msg.obj;
					Toast.makeText(Runteam_members_01201C.this, "集团6", Toast.LENGTH_SHORT).show();
					articles = listtemp4;
					LogDetect.send(LogDetect.DataType.specialType, "Runteam_members_01201Ctuanzhang_id:",tuanzhang_id );
					Members_Adapter_01201C adapter_members6 = new Members_Adapter_01201C(Runteam_members_01201C.this,listtemp4,requestHandler,team_id);
					listview1.setAdapter(adapter_members6);
					setListViewHeight(listview1);
					break;

				case 4000://点击更多-排序后的列表二
					ArrayList<Member_01152> listtemp5 = (ArrayList<Member_01152>) msg.obj;
					Toast.makeText(Runteam_members_01201C.this, "集团8", Toast.LENGTH_SHORT).show();
					articles = listtemp5;
					Members_Adapter_01201C1 adapter_members8 = new Members_Adapter_01201C1(Runteam_members_01201C.this,
							listview2, Runteam_members_01201C.this, listtemp5,requestHandler,team_id);
					listview2.setAdapter(adapter_members8);
					setListViewHeight(listview2);
					break;

				default:
					break;
			}
		}
	};



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sousuo:
				// Emptiness is tested before trimming, so text made only of spaces still starts a
				// search, with an empty trimmed keyword.
				if (!"".equals(edit_number.getText().toString())){
					Activity_TeamUserSearch_01205.toSearch(Runteam_members_01201C.this, edit_number.getText().toString().trim(),team_id);
				}
				break;
			case R.id.tuanzhang://点击查看团长
				com.net.feimiaoquan.classroot.util.Util.userid.equals(regimental_commander_id);
				break;
			case R.id.return_linear://返回键
				finish();
				break;
			case R.id.more://更多
				// The popup is anchored on the More button but appears centred on the screen.
				showPopupspWindow(more);
				break;

		}
	}
	/**
	 * Gives the list a fixed height equal to the sum of its rows, so it shows every row without
	 * scrolling by itself. Each row is built through getView and measured; measure(1, 1) passes
	 * MeasureSpec values in UNSPECIFIED mode, so each row takes its natural height.
	 */
	public void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		// With no adapter there is nothing to measure, so the list keeps its current height.
		if(adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(1, 1);
			totalHeight += item.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 100 px, a 2 px divider and 10 px padding at top and bottom give
		// 300 + 2·2 + 20 = 324 px. With no rows, Math.max keeps the divider term at 0, leaving
		// only the padding.
		params.height = totalHeight+ (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0))+ listView.getPaddingTop() +listView.getPaddingBottom();
		listView.setLayoutParams(params);
	}


	/**
	 * 点击更多时弹出框的设计
	 * @param view 弹出框所依附的视图
	 */
	public void showPopupspWindow(View view) {
		LayoutInflater layoutinflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow——01201C：", "弹出框布局开始");
		// A new layout and popup are created on every call, so the three option fields always
		// point at the latest popup's views.
		View layout = layoutinflater.inflate(R.layout.runteam_mebers_more_01201, null);
		jiarushijian = (LinearLayout) layout.findViewById(R.id.jiarushijian);
		zongpaoliangdesc = (LinearLayout) layout.findViewById(R.id.zongpaoliangdesc);
		zongpaoliangasc = (LinearLayout) layout.findViewById(R.id.zongpaoliangasc);

		jiarushijian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each option closes the popup first and then starts its pair of requests;
				// join-time order reuses getview and getdata from startup.
				mPopWindow.dismiss();
				getview();
				getdata();
			}
		});
		zongpaoliangdesc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
				descgetdata();
				descdata();
			}
		});
		zongpaoliangasc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
				ascgetdata();
				ascdata();
			}
		});
		//自定义pop
		//创建 PopupWindow实例，宽度铺满，高度自适应
		mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		//设置popupwindow能够获取鼠标焦点
		mPopWindow.setFocusable(true);

		//设置灰色背景
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole Activity window to 40% opacity while the popup is open; the dismiss
		// listener restores full opacity.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		//设置背景图片
		mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		//获取屏幕的宽度
		WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - mPopWindow.getWidth() / 2;
		// Centred with zero offsets; the anchor view only supplies the window to show in.
		mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

		//添加pop窗口关闭事件，
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs on every dismissal, whether it comes from an option, a touch on the layout
				// or a loss of focus, so the dimming never outlives the popup.
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
		layout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch that reaches the popup layout closes it; returning false leaves the
				// event unconsumed.
				if (mPopWindow.isShowing()) {
					mPopWindow.dismiss();
				}
				return false;
			}
		});
	}
}
