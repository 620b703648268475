/*
 * Shows one running activity's details for an activity id taken from the launching intent, and
 * lets the user sign up for it or delete it. onCreate starts background requests for the details
 * and the participant list, and every reply arrives at requestHandler, which is keyed by message
 * code. The details reply fills the views and stores the team, initiator and site values that the
 * click handlers read. It also starts a lookup of the user's position in that team, and that
 * position decides whether the options popup offers delete. Sign-up and delete requests post their
 * results to the same handler.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01201A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_MapAddressDetials_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_sign_up_01165;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Details_activities_01196A extends Activity implements View.OnClickListener {

	/**
	 * Shared by the click branches; each branch assigns a fresh Intent before setting its target,
	 * so no extras carry over between clicks.
	 */
	private Intent intent = new Intent();
	private LinearLayout profileic,deleteActivity,return_linear,huodongdidian,team_id,id,fenxiang,xiugai,initiator_id,baomingColor,linear_huodongxiangqing;
	private TextView username,name,start_time,end_time,baoming,activity_site,kilometer,upper_limit,deadline,activity_actor;
	private ImageView active_cover,user_photo,initiator,user_photo1,user_photo2;
	private PopupWindow mPopWindow;
	private DisplayImageOptions options;
	private Context context;
	/**
	 * User's position in the activity's team, set by reply 200; stays null until then, which keeps
	 * the delete entry hidden.
	 */
	private String myPosition;
	Transformation transformation;

	/**
	 * Replaced by both the details reply (212) and the participants reply (213), so it holds
	 * whichever of the two arrived last.
	 */
	ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
	/**
	 * activity_id comes from the intent; the other three are copied from the first details record
	 * in case 212 and stay null until that reply arrives.
	 */
	private String activity_id,team_id_str,initiator_id_str,activity_site_str;

	/**
	 * Created while the activity is being built on the main thread, so handleMessage runs there
	 * and may update views; the request threads only post a code in what and a result in obj.
	 */
	private Handler requestHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// Codes: 212 details, 213 participants, 224 sign-up result, 200 user position, 205007
			// delete result.
			switch (msg.what) {
				// 活动详情
				case 212:
					list = (ArrayList<Member_01196A>)msg.obj; 
					if(list != null && list.size() != 0){
						team_id_str = list.get(0).getTeam_id();
						initiator_id_str = list.get(0).getInitiator_id();
						activity_site_str = list.get(0).getActivity_site();
						// The position lookup needs the team id, so it is started only here, once
						// a non-empty details list has supplied one.
						requestMyPosition();
					}
					LogDetect.send(LogDetect.DataType.specialType, "01196-活动详情LIST-json: ", list);
					if(list == null || list.size() == 0){
						break;
					}
					upper_limit.setText(list.get(0).getUpper_limit());
					username.setText(list.get(0).getUsername());
					name.setText(list.get(0).getName());
					start_time.setText(list.get(0).getStart_time());
					end_time.setText(list.get(0).getEnd_time());
					kilometer.setText(list.get(0).getKilometer()+"KM");
					String sitString = list.get(0).getActivity_site();
					// Only the text before the first '^' is shown, e.g. "Park^31.2^121.4" shows
					// "Park"; a site without '^' is shown whole.
					int idx = sitString.indexOf('^');
					if(idx < 0){
						activity_site.setText(sitString);
					}else{
						activity_site.setText(sitString.substring(0,idx));
					}
					String s = list.get(0).getActivity_content().toString().trim();
					LogDetect.send("01205, 活动详情图： ", s);
					// The content is a comma-separated sequence, and each piece becomes a view
					// appended in order, e.g. "Warm up,a.jpg,Run" yields a TextView, an ImageView
					// and a TextView.
					List<String> list_s = subStringList(s);
					for(int i=0; i<list_s.size();i++){
						String s1 = list_s.get(i).toString().trim();
						// A piece is treated as an image if it holds the server image path or ends
						// in .jpg, .png or .jpeg, checked in lower case so "A.JPG" also counts;
						// anything else becomes white 20sp text.
						if(s1.contains("http://203.0.113.10:8090/img/imgheadpic/")){
							ImageView imageView = new ImageView(Details_activities_01196A.this);
							tupian(imageView, s1);
						}else if(s1.toLowerCase().endsWith(".jpg") || s1.toLowerCase().endsWith(".png") || s1.toLowerCase().endsWith(".jpeg")){
							ImageView imageView = new ImageView(Details_activities_01196A.this);
							tupian(imageView, s1);
						}else{
							TextView textView = new TextView(Details_activities_01196A.this);
							textView.setTextColor(Color.parseColor("#ffffff"));
							textView.setTextSize(20);
							textView.setText(s1);
							linear_huodongxiangqing.addView(textView);
						}
					}
					deadline.setText(list.get(0).getDeadline());
					// A cover value containing "http" is loaded as it is; otherwise it is taken as
					// a file name under the server image directory. A failed load shows
					// ic_default3, and the initiator avatar below follows the same rule.
					if( list.get(0).getActive_cover().contains("http")){
						Picasso.with(Details_activities_01196A.this).load(list.get(0).getActive_cover()).error(R.mipmap.ic_default3).into(active_cover);
					}else{
						Picasso.with(Details_activities_01196A.this).load("http://203.0.113.10:8090/img/imgheadpic/"+list.get(0).getActive_cover()).error(R.mipmap.ic_default3).into(active_cover);
					}
					if( list.get(0).getUser_photo().contains("http")){
						ImageLoader.getInstance().displayImage(list.get(0).getUser_photo(), initiator, options);
					}else{
						ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(0).getUser_photo(), initiator, options);
					}
					String start_time = list.get(0).getStart_time();
					String end_time = list.get(0).getEnd_time();
					String deadline = list.get(0).getDeadline();
					Date now = new Date();
					Calendar cal1 = Calendar.getInstance();
					Calendar cal2 = Calendar.getInstance();
					Calendar cal3 = Calendar.getInstance();
					Calendar Deadline = Calendar.getInstance();
					// Times must match "yyyy-MM-dd HH:mm"; if parsing fails, the calendar keeps
					// the instant from getInstance and the error is only logged.
					SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
					cal1.setTime(now);
					try {
						cal2.setTime(sdf.parse(deadline));//报名截至的时间
					} catch (ParseException e) {
						e.printStackTrace();
						LogDetect.send(LogDetect.DataType.specialType, "cal2.setTime(sdf.parse(start_time)):", e);
					}
					try {
						cal3.setTime(sdf.parse(end_time));//结束的时间
					} catch (ParseException e) {
						e.printStackTrace();
						LogDetect.send(LogDetect.DataType.specialType, "cal3.setTime(sdf.parse(end_time)):", e);
					}
					// Before the deadline the label becomes blue "立即报名", the only text the sign-up
					// click acts on. After the end time it becomes grey "活动结束"; between the two,
					// the layout's own label remains.
					if (cal1.before(cal2)) {
						baoming.setText("立即报名");
						baomingColor.setBackgroundColor(Color.rgb(91, 158, 236));
					}else if(cal1.after(cal3)){
						baoming.setText("活动结束");
						baomingColor.setBackgroundColor(Color.parseColor("#606161"));
					}
					break;
				// 活动参与者
				case 213:
					list = (ArrayList<Member_01196A>)msg.obj; 
					int number;
					ImageView[] imageViews={user_photo,user_photo1,user_photo2};
					// The participant count is the list size, or 0 for a null reply.
					number=list != null ? list.size() : 0;
					activity_actor.setText(number+"");
					//设置头像
					if(list != null && list.size() != 0){
						// Avatars fill the three slots in imageViews in list order, so at most
						// three are shown however many participants there are.
						if(list.size()>3){
							for(int i=0;i<3;i++){
								if( list.get(i).getUser_photo().contains("http")){
									ImageLoader.getInstance().displayImage(list.get(i).getUser_photo(), imageViews[i], options);
								}else{
									ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(i).getUser_photo(), imageViews[i], options);
								}
							}
						}else{
							for(int i=0;i<list.size();i++){
								if( list.get(i).getUser_photo().contains("http")){
									ImageLoader.getInstance().displayImage(list.get(i).getUser_photo(), imageViews[i], options);
								}else{
									ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(i).getUser_photo(), imageViews[i], options);
								}
								if(list == null || list.size() == 0){
									user_photo.setVisibility(View.GONE);
									user_photo1.setVisibility(View.GONE);
									user_photo2.setVisibility(View.GONE);
								}
								// With one participant the second and third slots are hidden, and
								// with two only the third.
								if(list.size() == 1){
									user_photo1.setVisibility(View.GONE);
									user_photo2.setVisibility(View.GONE);
								}
								if(list.size() == 2){
									user_photo2.setVisibility(View.GONE);
								}
							}
						}
						LogDetect.send(LogDetect.DataType.specialType, "01196-活动详情LIST-json: ", list);
					}else{
						// A null or empty participant list hides all three avatar slots.
						user_photo.setVisibility(View.GONE);
						user_photo1.setVisibility(View.GONE);
						user_photo2.setVisibility(View.GONE);
					}
					break;
				// 报名结果
				case 224:
		        	// The sign-up reply is JSON whose "success" code picks the toast: 1 done, 3
		        	// duplicate, 2 opens the sign-up form, 4 and 5 not a team member, anything
		        	// else failure. A null reply shows nothing, and unparsable JSON is only
		        	// printed.
		        	String jo1 = (String)msg.obj;
					LogDetect.send(LogDetect.DataType.specialType, "Runshoes_notes_01196A——备注",
							jo1);
		        	if(jo1 != null){
			        	// {"success":1}
	        			try{
		        			JSONObject jsonObject = new JSONObject(jo1);
		        			String success = jsonObject.getString("success");
		        			if (success.equals("1")) {
								Toast.makeText(Details_activities_01196A.this, "完成报名!", Toast.LENGTH_SHORT).show();
		        			}else if (success.equals("3")) {
								Toast.makeText(Details_activities_01196A.this, "不可以重复报名!", Toast.LENGTH_SHORT).show();
							}else if (success.equals("2")) {
								Toast.makeText(Details_activities_01196A.this, "请填写报名内容!", Toast.LENGTH_SHORT).show();
								intent = new Intent();
								intent.setClass(Details_activities_01196A.this, Activity_sign_up_01165.class);						
								startActivity(intent);
							}else if (success.equals("4")) {
								Toast.makeText(Details_activities_01196A.this, "非该运动团成员，无法报名!", Toast.LENGTH_SHORT).show();
							}else if (success.equals("5")) {
								Toast.makeText(Details_activities_01196A.this, "该活动针对运动团内部成员，请先加入该运动团!", Toast.LENGTH_SHORT).show();
							}else {
								Toast.makeText(Details_activities_01196A.this, "报名失败!", Toast.LENGTH_SHORT).show();
							}
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			}
		        	}
					break;

				// 用户职务信息
				case 200:
					// Only the first record's position is used. deleteActivity is non-null only
					// while the popup is open, since dismissal clears it; otherwise the popup
					// reads myPosition when it is next built.
					ArrayList<my_runteam_details_01201A> infoList = (ArrayList<my_runteam_details_01201A>) msg.obj;
					if(infoList != null && infoList.size() > 0){
						myPosition = infoList.get(0).getPosition();
						if (deleteActivity != null) {
							deleteActivity.setVisibility(getDeleteBtnVisiblity());
						}
					}else{
						Toast.makeText(Details_activities_01196A.this, "查询用户职务信息失败！", Toast.LENGTH_LONG).show();
					}
					break;
				// 删除活动结果
				case 205007:
					try{
						JSONObject jsonObject = new JSONObject((String)msg.obj);
						// Deletion counts as successful when "success" is present and not "0".
						// Either button then sets result 9600 and finishes, so the caller can tell
						// the activity is gone. On failure both buttons do nothing.
						if(jsonObject.has("success") && !jsonObject.getString("success").equals("0")){
							new PopWindowYesNo(Details_activities_01196A.this, profileic, new PopWindowYesNo.IOnClickYeNo() {
								@Override
								public void onClickYes() {
									setResult(9600);
									finish();
								}
								@Override
								public void onClickNo() {
									onClickYes();
								}
							}).setContent("活动已删除！").showNow(Gravity.CENTER);
						}else{
							new PopWindowYesNo(Details_activities_01196A.this, profileic, new PopWindowYesNo.IOnClickYeNo() {
								@Override
								public void onClickYes() {
									
								}
								@Override
								public void onClickNo() {
									
								}
							}).setContent("删除活动失败！").showNow(Gravity.CENTER);
						}
					} catch (JSONException e){
						e.printStackTrace();
					}
					break;
			} 
		}

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The views are bound before any request starts, because replies are delivered into them.
		// The details and participant requests run on separate threads, so their replies can
		// arrive in either order.
		setContentView(R.layout.details_activities_01196);
		baomingColor=(LinearLayout) findViewById(R.id.baomingColor);
		linear_huodongxiangqing=(LinearLayout) findViewById(R.id.linear_huodongxiangqing);
		return_linear = (LinearLayout)findViewById(R.id.return_linear);	
		return_linear.setOnClickListener(this);
		huodongdidian = (LinearLayout)findViewById(R.id.huodongdidian);
		huodongdidian.setOnClickListener(this);
		team_id = (LinearLayout)findViewById(R.id.team_id);
		team_id.setOnClickListener(this);
		id = (LinearLayout)findViewById(R.id.id);
		id.setOnClickListener(this);
		profileic = (LinearLayout)findViewById(R.id.profileic);
		profileic.setOnClickListener(this);
		active_cover = (ImageView)findViewById(R.id.active_cover);
		active_cover.setOnClickListener(this);
		initiator_id = (LinearLayout)findViewById(R.id.initiator_id);
		initiator_id.setOnClickListener(this);
		user_photo = (ImageView)findViewById(R.id.user_photo);
		user_photo1 = (ImageView)findViewById(R.id.user_photo1);
		user_photo2 = (ImageView)findViewById(R.id.user_photo2);
		initiator = (ImageView)findViewById(R.id.initiator);
		initiator.setOnClickListener(this);
		baoming = (TextView)findViewById(R.id.baoming);
		baoming.setOnClickListener(this);

		username = (TextView)findViewById(R.id.username);
		username.setOnClickListener(this);
		name = (TextView)findViewById(R.id.name);
		name.setOnClickListener(this);
		start_time = (TextView)findViewById(R.id.start_time);
		start_time.setOnClickListener(this);
		end_time = (TextView)findViewById(R.id.end_time);
		end_time.setOnClickListener(this);
		kilometer = (TextView)findViewById(R.id.kilometer);
		kilometer.setOnClickListener(this);
		activity_site = (TextView)findViewById(R.id.activity_site);
		activity_site.setOnClickListener(this);
		upper_limit = (TextView)findViewById(R.id.upper_limit);
		upper_limit.setOnClickListener(this);
		deadline = (TextView)findViewById(R.id.deadline);
		deadline.setOnClickListener(this);
		activity_actor = (TextView)findViewById(R.id.activity_actor);
		//获得activity_id
		Intent intent = getIntent();
		// This id is the parameter of every details, participant, sign-up and delete request.
		activity_id = intent.getStringExtra("activity_id");
		init();
		UsersThread_01196A usersThread = null;
		String mode ="activity_actor";
		String[] params ={activity_id};
		usersThread = new UsersThread_01196A(mode , params , requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}

	/**
	 * 初始化数据
	 */
	private void init() {
		// 请求活动详情
		UsersThread_01196A usersThread = null;
		// The mode string selects the server operation, and the only parameter is the activity id;
		// the reply arrives as message 212.
		String mode ="details_activities";
		String[] params ={activity_id};
		usersThread = new UsersThread_01196A(mode , params , requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.start();
	}
	@RequiresApi(api = Build.VERSION_CODES.ECLAIR)
	@Override
	public void onClick(View view) {
		// The map, team and initiator branches read values stored by reply 212.
		switch (view.getId()) {
		case R.id.return_linear:
			finish();
			break;
		case R.id.profileic:
			showPopupspWindow(profileic);
			break;

		case R.id.huodongdidian:
			// The site is kept as address^latitude^longitude.
			String[] site = activity_site_str.split("\\^");
			intent = new Intent();
			intent.setClass(Details_activities_01196A.this, Activity_MapAddressDetials_01205.class);
			// The address part serves as both title and address, and latitude and longitude are
			// joined as "lat,lng", e.g. "31.2,121.4".
			intent.putExtra("local_title", site[0]);
			intent.putExtra("local_address", site[0]);
			intent.putExtra("local_lat_lng", site[1] + "," + site[2]);
			startActivity(intent);
			break;
		case R.id.team_id:
			intent = new Intent();
			intent.setClass(Details_activities_01196A.this, Run_group_details_01198.class);
			// Opens the team page for the team id taken from the details.
			intent.putExtra("group_id", team_id_str);
			startActivity(intent);
			break;
		case R.id.initiator_id:
			intent = new Intent();
			intent.setClass(Details_activities_01196A.this, Other_details196.class);
			intent.putExtra("friends_id", initiator_id_str);
			startActivity(intent);
			break;
		case R.id.baoming:
			UsersThread_01196A usersThread = null;
			// The request is sent only while the label reads exactly "立即报名", as it does before the
			// sign-up deadline (case 212).
			if("立即报名".equals(baoming.getText().toString())){
				String mode ="activity_enter";
				// The sign-up parameters are the current user id followed by the activity id, and
				// the reply is message 224.
				String[] params ={Util.userid,activity_id};
				LogDetect.send(LogDetect.DataType.specialType, "01196-活动详情立即报名-params: ", params);
				usersThread = new UsersThread_01196A(mode , params , requestHandler);
				Thread thread = new Thread(usersThread.runnable);
				thread.start();}
			break;

		}
	}
	/**
	 * 请求用户的职务信息
	 */
	private void requestMyPosition() {
		// Looks up the current user's record in the activity's team using the user id and team id;
		// the thread runs at minimum priority and its reply is message 200.
		UsersThread_01201A usersThread = null;
		String mode ="my_info_search";
		String[] params ={Util.userid,team_id_str};
		usersThread = new UsersThread_01201A(mode , params , requestHandler);
		Thread thread = new Thread(usersThread.runnable);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}
	/**
	 * Appends an ImageView for one content piece to the detail container and loads it with
	 * Picasso. A URL containing "http" is used as it is, otherwise it is resolved under the server
	 * image directory, and a failed load shows ic_default3.
	 */
	private void tupian(ImageView imageView, String s1) {
		new Transformation() {

			@Override
			public Bitmap transform(Bitmap source) {
				int targetWidth = imageView.getWidth();
				if (source.getWidth() == 0) {
					return source;
				}
				//获取屏幕的宽度
				DisplayMetrics dm =getResources().getDisplayMetrics();
				// The target width is the view width, but never less than the screen width minus
				// 50 pixels.
				int width=dm.widthPixels-50;
				// 宽度至少为屏幕宽度减50
				if (targetWidth < width) {
					targetWidth = width;
				}
				// The height keeps the source proportions. For example, an 800x600 source on a
				// 1080-pixel screen with a zero-width view gives a width of 1030 and a height of
				// 1030*0.75, which truncates to 772.
				double aspectRatio = (source.getHeight()) / (double) (source
						.getWidth());
				Log.e("image", source.getWidth() + "----");
				int targetHeight = (int) (targetWidth * aspectRatio);
				if (targetHeight != 0 && targetWidth != 0) {
					Bitmap result = Bitmap.createScaledBitmap(source,
							targetWidth, targetHeight, false);
					// createScaledBitmap can return the source itself, and recycling it then would
					// invalidate the bitmap being returned.
					if (result != source) {
						// Same bitmap is returned if sizes are the same
						source.recycle();
					}
					return result;
				} else {
					return source;
				}
			}

			@Override
			public String key() {
				// Picasso uses this key to cache transformed results; it is a constant, so it is
				// the same for every image.
				return "transformation" + " desiredWidth";
			}
		};
		if(s1.contains("http")){
			Picasso.with(Details_activities_01196A.this)
					.load(s1).error(R.mipmap.ic_default3).into(imageView);
		}else{
			Picasso.with(Details_activities_01196A.this)
					.load("http://203.0.113.10:8090/img/imgheadpic/"+s1)
					.error(R.mipmap.ic_default3).into(imageView);
		}
		//将获取到的view添加到linearlayout上
		linear_huodongxiangqing.addView(imageView);
	}

	/**
	 * Cuts the text at each comma. The first piece keeps its spacing, while the rest of the text
	 * is trimmed after each cut, e.g. "a ,b , c" gives "a ", "b", "c". Text with no comma gives
	 * one element, and a trailing comma gives a final empty string.
	 */
	private List<String> subStringList(String content){
		List<String> datalist  = new ArrayList<String>();
		while(true) {
			int i = content.indexOf(",");
			if(i == -1){
				datalist.add(content.toString().trim());
				return datalist;
			}
			datalist.add(content.substring(0, i));
			content = content.substring(i + 1).toString().trim();
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.ECLAIR)
	public void showPopupspWindow(final View parent) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		LogDetect.send(LogDetect.DataType.specialType, "showPopupspWindow2——01196A：",
				"弹出框1布局开始");
		View view = inflater.inflate(R.layout.details_activities_tck_01196, null);
		fenxiang = (LinearLayout)view.findViewById(R.id.fenxiang);
		xiugai = (LinearLayout)view.findViewById(R.id.xiugai);
		deleteActivity = (LinearLayout) view.findViewById(R.id.delete);
		// Delete is visible only for team positions "2" and "3", based on myPosition at the moment
		// the popup is built.
		deleteActivity.setVisibility(getDeleteBtnVisiblity());
		fenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					mPopWindow.dismiss();	
				
			}
		});
		xiugai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					mPopWindow.dismiss();
				
			}
		});
		deleteActivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopWindow.dismiss();
				// Deletion needs a second confirmation; "yes" sends delete_running_group_activity
				// for this activity, and its reply arrives as message 205007.
				new PopWindowYesNo(Details_activities_01196A.this, parent, new PopWindowYesNo.IOnClickYeNo() {
					@Override
					public void onClickYes() {
						UsersThread_Run_01205 usersThread = new UsersThread_Run_01205("delete_running_group_activity", new String[] {
								activity_id
						}, requestHandler);
						Thread thread = new Thread(usersThread.runnable);
						thread.start();
					}
					@Override
					public void onClickNo() {

					}
				}).setTitle("提示").setContent("确定要删除活动吗？").showNow(Gravity.CENTER);
			}
		});
		mPopWindow = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		mPopWindow.setFocusable(true);

		// 屏幕背景加透明度实现颜色变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);

		mPopWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		WindowManager manager = (WindowManager) this.getSystemService(
				this.WINDOW_SERVICE);
		int xOff = manager.getDefaultDisplay().getWidth() / 2 - mPopWindow.getWidth() / 2;
		//规定popupwindow的出现位置
		mPopWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 0, Math.round(parent.getY()) + parent.getHeight());
		// 当popupwindow消失时屏幕背景恢复
		mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags
						(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
				mPopWindow = null;
				fenxiang = null;
				xiugai = null;
				deleteActivity = null;
			}
		});

		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch reaching the popup's root view closes it, and returning false leaves the
				// event unconsumed.
				if (mPopWindow.isShowing()) {
					mPopWindow.dismiss();
				}
				return false;
			}
		});
	}

	/**
	 * Returns true only for positions "2" and "3"; a null position, which is the case before reply
	 * 200, and any other value give false.
	 */
	public boolean getDeleteBtnShow(){
		if(myPosition == null){
			return false;
		}
		switch (myPosition) {
			case "3":
			case "2":
				return true;
			default:
				break;
		}
		return false;
	}

	/**
	 * Turns the position check into a visibility constant for direct use with setVisibility, both
	 * in reply 200 and when the popup is built.
	 */
	public int getDeleteBtnVisiblity(){
		return getDeleteBtnShow() ? View.VISIBLE : View.GONE;
	}
}
