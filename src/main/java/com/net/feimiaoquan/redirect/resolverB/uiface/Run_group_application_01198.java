/*
 * Runs one form in two modes, chosen by the "page_type" extra: an application to create a running
 * team, or a request to dissolve one. Tapping a photo slot records the target slot in
 * is_shangchuan and opens a picker. onActivityResult compresses the chosen file and hands it to an
 * upload task. The handler's case 101 then shows the returned path in that slot and stores it.
 * Submit validates the fields and starts a background request with a mode name and a positional
 * string array. The handler interprets replies: 101 for an uploaded image path, 320 for a submit
 * result and 205004 for a JSON message shown in a dialog.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.entity.AddressInfoBean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverB.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface4.PickView;
import com.net.feimiaoquan.redirect.resolverB.util.AVUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 申请跑团和解散跑团的页面
 */
public class Run_group_application_01198 extends Activity implements View.OnClickListener {
	/**
	 * Values of the "page_type" extra. onCreate and checkAndSubmitDatas compare against these two
	 * strings. Any other non-empty value matches neither branch, so the labels are never set and
	 * submit does nothing.
	 */
	public static final String TYPE_CREATE_TEAM = "create_team";
	public static final String TYPE_DISSOLUTION_TEAM = "dissolution_team";

	private ImageView back;
	private EditText name;
	private EditText phone;
	private EditText email;
	private EditText group_state;
	private EditText group_name;
	private TextView submit;
	private ImageView front;
	private LinearLayout front_photo;
	private LinearLayout head_infoRoot;
	private LinearLayout backside_photo;
	private TextView title_text;
	private TextView custom_info;
	private Context context;
	private Intent intent;
	private DisplayImageOptions options = null;
	private LinearLayout return_linear;
	/**
	 * Set to one of the IMG_SEL_* constants in onClick before a picker opens. Handler case 101
	 * reads it to decide which slot receives the uploaded path. If another slot is tapped before
	 * an upload returns, the result goes to whichever slot was tapped last.
	 */
	private String is_shangchuan="";
	private static final String IMG_SEL_FRONT="IMG_SEL_FRONT";
	private static final String IMG_SEL_BACK="IMG_SEL_BACK";
	private static final String IMG_SEL_TEAM_ICON="IMG_SEL_TEAM_ICON";
	private PopupWindow popupWindow;
	private AddressInfoBean addbean;
	private double longitude;
	private double latitude;
	private String user_name;
	private String user_phone;
	private String user_email;
	private String groupName;
	private String groupAddres;
	private String groupState;
	/**
	 * Server-side image paths taken from upload replies. An empty string means nothing has been
	 * uploaded, and checkAndSubmitDatas treats that as a missing field.
	 */
	private String photo1 = "";
	private String photo2 = "";
	private String teamPhoto = "";
	private ImageView team_icon;

	private String page_type = TYPE_CREATE_TEAM;//此页面的打开类型，如果页面用于，创建跑团页；解散跑团页
	/**
	 * Filled only in dissolution mode, where it is sent as the second element of the
	 * dissolveRunTeam parameters.
	 */
	private String team_id = "";

	private TextView group_address;
	private String address;

	private String is_success="";



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paotuan_shenqing_01206);

		Intent intent = getIntent();
		// getStringExtra returns null when the extra is absent, so null or empty falls back to
		// create mode. This keeps page_type non-null for the equals calls made later.
		page_type = intent.getStringExtra("page_type");
		if(page_type == null || page_type.equals("")) page_type = TYPE_CREATE_TEAM;
		if(page_type.equals(TYPE_DISSOLUTION_TEAM)){
			team_id = intent.getStringExtra("team_id");
		}

		//背景标题栏目信息
		head_infoRoot = (LinearLayout) findViewById(R.id.head_info);
		return_linear = (LinearLayout) findViewById(R.id.return_linear);
		return_linear.setOnClickListener(this);

		front_photo = (LinearLayout) findViewById(R.id.front_photo);
		front_photo.setOnClickListener(this);
		backside_photo = (LinearLayout) findViewById(R.id.backside_photo);
		backside_photo.setOnClickListener(this);

		name = (EditText) findViewById(R.id.name);
		phone = (EditText) findViewById(R.id.phone);
		email = (EditText) findViewById(R.id.email);
		group_state = (EditText) findViewById(R.id.group_state);
		submit = (TextView) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		front = (ImageView) findViewById(R.id.front);
		front.setOnClickListener(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		title_text = (TextView) findViewById(R.id.title_text);
		custom_info = (TextView) findViewById(R.id.custom_info);

		group_name = (EditText) findViewById(R.id.group_name);
		group_address = (TextView) findViewById(R.id.group_address);
		team_icon = (ImageView) findViewById(R.id.team_icon);

		// Create mode shows the header block with team name, address and icon, and wires the icon
		// and address taps. Dissolution hides it and leaves those two views without listeners, so
		// only the contact fields, reason and ID photos can be filled.
		if(page_type.equals(TYPE_CREATE_TEAM)){
			title_text.setText("运动团申请");

			custom_info.setText("团队说明");

			group_state.setHint("请对您所申请的团队进行简单说明");

			head_infoRoot.setVisibility(View.VISIBLE);
			team_icon.setOnClickListener(this);
			group_address.setOnClickListener(this);
		}else if(page_type.equals(TYPE_DISSOLUTION_TEAM)){
			custom_info.setText("解散理由");
			title_text.setText("运动团解散申请");
			head_infoRoot.setVisibility(View.GONE);

			group_state.setHint("请进行简单说明解散理由");
		}

	}


	/**
	 * Built during field initialisation on the UI thread, so the no-argument Handler binds to the
	 * main Looper. Every view update in these cases therefore runs on the main thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 101:
					// These literals equal the values of IMG_SEL_FRONT and IMG_SEL_BACK, so this
					// matches the constant comparison used for the team icon.
					if ("IMG_SEL_FRONT".equals(is_shangchuan)) {
						front_photo.setVisibility(View.GONE);
						front.setVisibility(View.VISIBLE);
						String path = (String) msg.obj;
						LogDetect.send(LogDetect.DataType.specialType, "图片地址:", "http://203.0.113.10:8090" + path);
						photo1 = path.toString();
						// A path containing "http" is displayed as is. Otherwise it is treated as
						// a file name under the server's /img/imgheadpic/ folder, so "a.jpg" loads
						// from that folder. The stored photo1 keeps the bare name, not the full
						// URL.
						if (path.contains("http")) {
							ImageLoader.getInstance().displayImage(photo1, front, options);
						} else {
							ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"
									+ photo1, front, options);
						}
					} else if ("IMG_SEL_BACK".equals(is_shangchuan)) {
						backside_photo.setVisibility(View.GONE);
						back.setVisibility(View.VISIBLE);
						String path = (String) msg.obj;
						LogDetect.send(LogDetect.DataType.specialType, "图片地址:", "http://203.0.113.10:8090" + path);
						photo2 = path.toString();
						if (path.contains("http")) {
							ImageLoader.getInstance().displayImage(photo2, back, options);
						} else {
							ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"
									+ photo2, back, options);
						}
					} else if (IMG_SEL_TEAM_ICON.equals(is_shangchuan)) {
						teamPhoto = (String) msg.obj;
						// FIT_XY stretches the picture to fill the icon view without keeping its
						// aspect ratio.
						team_icon.setScaleType(ImageView.ScaleType.FIT_XY);
						if (teamPhoto.contains("http")) {
							ImageLoader.getInstance().displayImage(teamPhoto, team_icon, options);
						} else {
							ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"
									+ teamPhoto, team_icon, options);
						}
					}
					break;
				case 320:
					// The reply is matched by substring, in order. Any "1" counts as success
					// before "2" is tested, so a reply of "21" is treated as success. Only the
					// success branch closes the page. The other branches leave it open so the user
					// can edit and resubmit.
					is_success = (String) msg.obj;

					if(is_success.contains("1")){
						is_success="1";
						Toast toast=Toast.makeText(getApplicationContext(),"提交成功,请耐心等待审核通过",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						finish();
					}else if(is_success.contains("2")){
						Toast toast=Toast.makeText(getApplicationContext(),"已加入跑团或已提交创建跑团申请",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}else{
						Toast toast=Toast.makeText(getApplicationContext(),"跑团创建失败",Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}
					break;
				case 205004:
					// The "msg" field becomes the dialog text. A null parse result falls back to a
					// toast. Both buttons end in onBackPressed, because onClickNo delegates to
					// onClickYes, so the page is left whichever button is chosen.
					JSONObject jsonObject = JSONObject.parseObject((String) msg.obj);
					if( jsonObject != null){
						String message = jsonObject.getString("msg");
						new PopWindowYesNo(Run_group_application_01198.this, submit, new PopWindowYesNo.IOnClickYeNo() {
							@Override
							public void onClickYes() {
								onBackPressed();
							}

							@Override
							public void onClickNo() {
								onClickYes();
							}
						}).setClickSpaceCancel(true)
								.setTitle("提示")
								.setContent(message)
								.setCancelText("取消")
								.setSubmitText("确认").showNow(Gravity.CENTER);
					}else{
						Toast.makeText(Run_group_application_01198.this, "解析服务端反馈数据失败！", Toast.LENGTH_LONG).show();
					}
					break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Each image and its placeholder layout share one action. The slot marker must be set
		// before the picker opens, since the result path relies only on is_shangchuan to place the
		// image.
		switch (v.getId()) {
			case R.id.return_linear:
				finish();
				break;
			case R.id.front:
			case R.id.front_photo:
				is_shangchuan=IMG_SEL_FRONT;
				selectPhoto();
				break;
			case R.id.back:
			case R.id.backside_photo:
				is_shangchuan=IMG_SEL_BACK;
				selectPhoto();
				break;

			case R.id.submit:
				checkAndSubmitDatas();
				break;
			case R.id.team_icon:
				is_shangchuan=IMG_SEL_TEAM_ICON;
				selectSudoku();
				break;
			case R.id.group_address:
				Intent intent = new Intent(this, Activity_SelectMapPoint_01205.class);
				intent.putExtra("button_text", "设为团队地址");
				// Request code 9601 is matched in onActivityResult, which reads back the
				// coordinates and the address text.
				startActivityForResult(intent, 9601);
				break;
		}
	}

	/**
	 * Copies every field into members first, then validates. In create mode the order is
	 * emptiness, email, phone, then team name. The first failure shows a popup and returns, so at
	 * most one problem is reported per tap.
	 */
	void checkAndSubmitDatas() {
		user_name = name.getText().toString();
		user_phone = phone.getText().toString();
		user_email = email.getText().toString();
		groupName = group_name.getText().toString();
		groupAddres = group_address.getText().toString();
		groupState = group_state.getText().toString();

		if (page_type.equals(TYPE_CREATE_TEAM)) {
			if ("".equals(user_name) || "".equals(user_phone) || "".equals(user_email)
					|| "".equals(groupName) || "".equals(groupAddres) || "".equals(groupState)
					|| "".equals(photo1) || "".equals(photo2) || "".equals(teamPhoto)) {
				// Only the first empty field in this priority order is named. With both team name
				// and phone empty, only 团队名称 appears. The else-if chain covers all nine fields in
				// the condition above, so some field name is always appended.
				StringBuilder title = new StringBuilder("请填写完整资料，\n“");
				if ("".equals(groupName)) {
					title.append("团队名称");
				} else if ("".equals(groupAddres)) {
					title.append("团队地址");
				} else if ("".equals(teamPhoto)) {
					title.append("团队图标");
				} else if ("".equals(user_name)) {
					title.append("真实姓名");
				} else if ("".equals(user_phone)) {
					title.append("联系电话");
				} else if ("".equals(user_email)) {
					title.append("电子邮箱");
				} else if ("".equals(photo1) || "".equals(photo2)) {
					title.append("身份证正反面相片");
				} else if ("".equals(groupState)) {
					title.append("团队说明");
				}

				title.append("”不能为空！");

				showPopupspWindow_finish(submit, title.toString());
				return;
			}
			if(isEmail(user_email)==false){
				String title = "请输入合法的邮箱";
				showPopupspWindow_finish(email,title);
				return;
			}

			if(isMobileNO(user_phone)==false){
				String title = "请输入合法的手机号码";
				showPopupspWindow_finish(phone,title);
				return;
			}

			// The anchor view only supplies a window token. The popup is always shown at screen
			// centre, whatever view is passed.
			if(nicknameDetermine(groupName)==false){
				String title = "运动团名称只能由中英文或数字组成";
				showPopupspWindow_finish(name,title);
				return;
			}

			String mode = "run_group_application";

			// The server reads these by position, so the order matters. Latitude and longitude
			// stay 0.0 until a map point is chosen, and are sent as decimal text such as "30.5".
			String[] params = new String[]{
					Util.userid,
					user_name,
					user_phone,
					user_email,
					groupName,
					groupAddres,
					groupState,
					photo1,
					photo2,
					teamPhoto,
					latitude+"",
					longitude+""};

			// The request runs on a new thread rather than the UI thread, and the handler is
			// handed over for the reply.
			UsersThread_01198B usersThread = new UsersThread_01198B(mode, params, handler);
			new Thread(usersThread.runnable).start();
		} else if (page_type.equals(TYPE_DISSOLUTION_TEAM)) {
			// Dissolution needs contact details, a reason and both ID photos, but no team name,
			// address or icon. It shows a single generic message rather than naming the missing
			// field.
			if ("".equals(user_name) || "".equals(user_phone) || "".equals(user_email)
					|| "".equals(groupState) || "".equals(photo1) || "".equals(photo2)) {

				String title = "请填写完整资料";
				showPopupspWindow_finish(submit, title);
				return;
			}

			if(isEmail(user_email)==false){
				String title = "请输入合法的邮箱";
				showPopupspWindow_finish(email,title);
				return;
			}

			if(isMobileNO(user_phone)==false){
				String title = "请输入合法的手机号码";
				showPopupspWindow_finish(phone,title);
				return;
			}

			// team_id goes second. If the page was opened in dissolution mode without a "team_id"
			// extra, that element is null.
			String mod = "dissolveRunTeam";
			String[] params = new String[]{
					Util.userid,
					team_id,
					user_name,
					user_phone,
					user_email,
					photo1,
					photo2,
					groupState
			};
			UsersThread_Run_01205 usersThread = new UsersThread_Run_01205(mod, params, handler);
			new Thread(usersThread.runnable).start();
		}

	}

	/**
	 * 验证邮箱地址是否正确
	 *
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		if (null == email || "".equals(email)) return false;
		Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//复杂匹配
		Matcher m = p.matcher(email);
		return m.matches();
	}


	/**
	 * 匹配手机号码
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNO(String mobiles) {
		// Accepts exactly 11 digits starting with 1 and then 3 to 9. "13812345678" passes, while
		// "+8613812345678" or a number with spaces fails. A null argument throws
		// NullPointerException.
		Pattern p = Pattern.compile("^1[3-9][0-9]{9}$");
		Matcher m = p.matcher(mobiles);

		return m.matches();
	}

	/**
	 * 匹配运动团名称
	 * @param nickname
	 * @return
	 */
	public static Boolean nicknameDetermine(String nickname) {
		// Each character is tested alone against CJK unified ideographs U+4E00 to U+9FA5, ASCII
		// letters and digits. A space or underscore gives false. An empty string gives true
		// because the loop never runs, and null throws NullPointerException.
		Boolean flag = true;
		String reg1 = "[\\u4e00-\\u9fa5]";
		String reg2 = "[a-zA-Z]";
		String reg3 = "[0-9]";
		char[] charArray = nickname.toCharArray();
		for (char c : charArray) {
			String str = String.valueOf(c);
			if (!(str.matches(reg1) || str.matches(reg2) || str.matches(reg3))) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * Shows a full-width, focusable message popup and dims the activity to alpha 0.4 until it
	 * closes. The dismiss listener restores alpha 1. popupWindow is overwritten on each call, so
	 * the button dismisses the most recent popup.
	 */
	public void showPopupspWindow_finish(View parent, String title) {

		View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.group_applation_bomb_01198, null);

		TextView evaluate = (TextView) layout.findViewById(R.id.evaluate);
		evaluate.setText(title);

		TextView submit = (TextView) layout.findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupWindow.dismiss();
			}
		});
		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 必须要有一个背景才能相应返回按钮
		WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// 计算弹出框的宽度
		int i = m.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth()
				/ 2;
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
	}
	
	/**
	 * Current province and city picks. Both are reset to "不限" each time the picker opens, so an
	 * earlier choice does not carry over.
	 */
	String sh1 = "不限",sh2 ="不限";
	private void showPopupspWindow_province_city(View parent) {
		sh1 = "不限";
		sh2 = "不限";
		View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.address_dialog_layout_01198, null);

		final PickView minute_pv = (PickView)layout.findViewById(R.id.minute_pv);
		final PickView minute_pv1 = (PickView)layout.findViewById(R.id.minute_pv1);
		
		List<String> data = new ArrayList<>();
		// "不限" is inserted at index 2 and preselected, which needs the returned list to have at
		// least two entries. Otherwise add throws IndexOutOfBoundsException.
		data = HelpManager_01198B.getsheng();
		data.add(2,"不限");
		minute_pv.setData(data);
		minute_pv.setSelected(2);
		minute_pv.setOnSelectListener(new PickView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				// Choosing a province reloads the city wheel with that province's cities, with
				// "不限" at index 2, and resets sh2. Choosing "不限" clears only sh1 and leaves the
				// city wheel as it was.
				if(!text.toString().equals("不限")){
					sh1 = text.toString();
					sh2 = "不限";
					List<String> cityData = new ArrayList<>();
					cityData = HelpManager_01198B.getshi(text);
					cityData.add(2,"不限");
					minute_pv1.setData(cityData);
					 minute_pv1.setSelected(2);	
				}else{
					sh1 = "不限";
				}
			}
		});
		
		List<String> data1 = new ArrayList<>();
		data1.add("不限");
		minute_pv1.setData(data1);
		minute_pv1.setSelected(0);
		minute_pv1.setOnSelectListener(new PickView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				sh2 = text;
			}
		});
		
			TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
			tv_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);
			tv_sure.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// address joins the picks with no separator, while the label uses a space.
					// Picking 浙江 and 杭州 gives "浙江杭州" and "浙江 杭州". Submit reads the label text.
					address= sh1 + sh2;
					group_address.setText(sh1+" "+sh2);
					popupWindow.dismiss();
				}
			});
		
		

		popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 必须要有一个背景才能相应返回按钮
		WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * Camera output path. onActivityResult falls back to it for request 5 when the result Intent
	 * carries no data Uri.
	 */
	String mImagePath = "";
	private void takePhoto(){
		// Creates a timestamped jpg file and launches the camera with request code 5.
		File file = AVUtil.getTimestampFile(this,"jpg");
		mImagePath = file.getAbsolutePath();
		AVUtil.takePhoto(this, file,5);
		//隐藏代码

		if( Math.abs(-9) > 0 ) return ;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String imageFilePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			@SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmmss", Locale.CHINA);
			String timestamp = formatter.format(new Date())+ ".jpg";
			File imageFile = new File(imageFilePath, timestamp);;

			Uri imageFileUri;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA,imageFile.getAbsolutePath());
				imageFileUri =
						this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
			}else {
				imageFileUri = Uri.fromFile(imageFile);//获取文件的Uri
			}
			mImagePath = imageFile.getAbsolutePath();//保存文件的绝对路径

			LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ",mImagePath);
			Intent intentPhoto = new Intent("android.media.action.IMAGE_CAPTURE");//跳转到拍照界面

			intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
			startActivityForResult(intentPhoto, 5);
		}
	}

	private void selectPhoto(){
		// Request 6 is used for both ID-photo slots and request 7 for the team icon. Both results
		// are handled the same way, and the target slot comes from is_shangchuan.
		AVUtil.selectSingleImage(this,6);
	}

	private void selectSudoku(){
		AVUtil.pickSudokuIcon(this,7);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so the slot keeps its previous photo.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 9601:
					// Coordinates default to 0.0 when absent. The "huodongdidian" text replaces
					// the address label that submit later reads.
					addbean = data.getParcelableExtra("address_bean");
					latitude = data.getDoubleExtra("latitude", 0.0);
					longitude = data.getDoubleExtra("longitude", 0.0);
					String huodongdidian = data.getStringExtra("huodongdidian");
					group_address.setText(huodongdidian);
					break;
				case 5:
					String imagePath;
					// Prefers the Uri returned by the camera and takes its encoded path, which
					// keeps percent escapes. Otherwise it uses the file chosen in takePhoto.
					if( data != null && data.getData() != null) {
						LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ",mImagePath);
						imagePath = data.getData().getEncodedPath();
					}else{
						imagePath = mImagePath;
						LogDetect.send(LogDetect.DataType.specialType,"mImagePath: ",mImagePath);
					}
					imagePath = compressPic(imagePath);
					uploadPicture(imagePath);
					break;
				case 6:
					List<BaseMedia> media = Boxing.getResult(data);
					// Only the first selected item is used. An empty or null result uploads
					// nothing.
					if( media != null && media.size() > 0){
						LogDetect.send("01205",media);
						String path = media.get(0).getPath();
						path = compressPic(path);
						uploadPicture(path);
					}
					break;
				case 7:
					media = Boxing.getResult(data);
					if( media != null && media.size() > 0){
						LogDetect.send("01205",media);
						String path = media.get(0).getPath();
						path = compressPic(path);
						uploadPicture(path);
					}
					break;
			}
		}
	}

	private void uploadPicture(String filePath){
		// The upload task is given the file path and current user id. Handler case 101 expects the
		// resulting path string in msg.obj.
		UploadFileTask uploadFileTask = new UploadFileTask(this,handler);
		uploadFileTask.execute(filePath,Util.userid);
	}

	// 图片压缩
	private String compressPic(String urlpath) {
		File file = new File(urlpath);
		// Files of 200 KB (204800 bytes) or less are returned unchanged. A missing file reports
		// length 0, so it also passes through untouched.
		if (file.length() <= 200 * 1024) {
			return urlpath;
		}
		Bitmap bitmap = null;
		FileOutputStream fos = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		opts.inJustDecodeBounds = false;
		final int be = 4;// 宽高缩小为原来的四分之一
		// inSampleSize 4 keeps every fourth pixel on each axis. A 4000x3000 photo decodes to
		// 1000x750, about one sixteenth of the pixels.
		opts.inSampleSize = be;

		bitmap = BitmapFactory.decodeFile(urlpath, opts);
		// An undecodable file returns the original path, so the upload still goes ahead with the
		// uncompressed file.
		if (bitmap == null) {
			return urlpath;
		}

		try {
			File f = new File(Environment.getExternalStorageDirectory() + "/" + file.getName());
			// If a file with this name already exists in the storage root, the compressed JPEG
			// is written to a new timestamped file in the app's pictures folder and that path is
			// returned, so no file of the user's is replaced. Otherwise it is
			// written to the root and the new path is returned.
			if (f.exists()) {
				File out = AVUtil.getTimestampFile(this, "jpg");
				urlpath = out.getAbsolutePath();
				fos = new FileOutputStream(out);
			} else {
				urlpath = Environment.getExternalStorageDirectory() + "/" + file.getName();
				fos = new FileOutputStream(new File(urlpath));
			}
			// Always writes JPEG at quality 80, whatever the source format. A PNG keeps its name
			// but gets JPEG content.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			try {
				fos.flush();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			urlpath = file.getPath();
		} finally {
			// Recycling in finally frees the decoded bitmap on every exit path, including the
			// exception path.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				System.gc();
			}
		}
		// 保存图片的路径
		return urlpath;
	}


	/**
	 * <p> 以解散跑团页面的方式打开此页面 </p>
	 * @param context
	 * @param teamId
	 */
	public static void openByDissolution(Context context, String teamId){
		openIt(context,TYPE_DISSOLUTION_TEAM,teamId);
	}

	/**
	 * <p> 以申请跑团页面的方式打开此页面 </p>
	 * @param context
	 */
	public static void openByCreate(Context context){
		openIt(context,TYPE_CREATE_TEAM,"");
	}

	/**
	 * team_id is only put into the Intent for dissolution mode. In create mode onCreate never
	 * reads it, so the empty string passed by openByCreate is dropped.
	 */
	public static void openIt(Context context,String pageType,String teamId){
		Intent intent = new Intent(context, Run_group_application_01198.class);
		intent.putExtra("page_type",pageType);
		if (pageType.equals(TYPE_DISSOLUTION_TEAM)) {
			intent.putExtra("team_id",teamId);
		}
		context.startActivity(intent);
	}

}
