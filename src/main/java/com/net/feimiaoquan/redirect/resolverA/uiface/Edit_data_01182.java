/*
 * Collects a new user's profile (avatar, nickname, gender, birth date and province/city) and
 * completes registration in two server steps. The phone, password and invitation code arrive as
 * intent extras. Submit first checks that an avatar has been uploaded and a nickname typed, then
 * sends the account request on a background thread. Every reply comes back through the single
 * Handler, keyed by message code: a successful registration stores the new user id and sends the
 * profile, and a successful profile reply saves the login and opens the home screen. The avatar is
 * picked and cropped with Boxing, shrunk if large and uploaded, and location comes from a locator
 * that starts once GPS is on.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UploadFileTask;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01182;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.ZQImageViewRoundOval;
import com.net.feimiaoquan.redirect.resolverA.util.GaodeLocator;
import com.net.feimiaoquan.redirect.resolverB.uiface.GPSSettingRequestor;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every tappable view and as the birth-date dialog's listener,
 * so all input handling runs through onClick and onDateSet.
 */
public class Edit_data_01182 extends Activity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	/**
	 * Message code the handler matches for the account-registration reply; a success there
	 * triggers the profile submission.
	 */
	private static final int RQC_do_register = 205006;
	private GaodeLocator locator = null;
	private LinearLayout linear_register_back;
	TextView edit_address;
	EditText edit_nickname;
	private TextView text_seldate;
	ImageView imglocation;
	RelativeLayout rel_boy;
	RelativeLayout rel_girl;
	TextView boy_yi;
	TextView boy_er;
	TextView girl_yi;
	TextView girl_er;
	Button submit;

	//拍照部分
	private static final int REQUEST_CODE = 1024;
	/**
	 * Shifting 1024 left by one gives 2048, so the two picker result codes cannot collide.
	 */
	private static final int COMPRESS_REQUEST_CODE = REQUEST_CODE << 1;
	String path = "";
	String imagePath = "";
	String mImagePath =  "";
	String imagePathStr =  "";
	private ZQImageViewRoundOval user_photo;
	/**
	 * Avatar path set when an upload result arrives as message 101; while it is empty, submission
	 * is refused.
	 */
	String touxiang_182 = "";
	String nickName = "";
	private DisplayImageOptions options;
	private String placenameer = "";
	//定位
	private GPSSettingRequestor gpsRequestor;
	/**
	 * Gender choice, male by default; it is sent to the server as "1" for male and "0" otherwise.
	 */
	boolean is_boy = true;
	/**
	 * Province and city joined by a newline, filled by the location listener and sent as the
	 * profile's address.
	 */
	private String chuanzhi_address = "";

	@SuppressLint("MissingPermission")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 接收上一个activity的传递值
		Intent datas = getIntent();
		// The credentials are kept as received (null if an extra is absent) and are only used when
		// Submit calls doRegister.
		phone = datas.getStringExtra("phone");
		password = datas.getStringExtra("pwd");
		yaoqingma = datas.getStringExtra("yqm");

		setContentView(R.layout.edit_data_01182);
		user_photo = (ZQImageViewRoundOval)findViewById(R.id.user_photo);
		text_seldate = (TextView)findViewById(R.id.text_seldate);
		text_seldate.setOnClickListener(this);
		linear_register_back = (LinearLayout)findViewById(R.id.linear_register_back);
		linear_register_back.setOnClickListener(this);
		edit_nickname = (EditText)findViewById(R.id.edit_nickname);
		edit_address = (TextView)findViewById(R.id.edit_address);
		edit_address.setOnClickListener(this);
		user_photo.setType(1);
		submit = (Button)findViewById(R.id.submit);
		submit.setOnClickListener(this);
		user_photo.setRoundRadius(25);
		user_photo.setOnClickListener(this);
		rel_boy =  (RelativeLayout)findViewById(R.id.rel_boy);
		rel_girl =  (RelativeLayout)findViewById(R.id.rel_girl);
		rel_boy.setOnClickListener(this);
		rel_girl.setOnClickListener(this);
		imglocation =  (ImageView)findViewById(R.id.imglocation);
		imglocation.setOnClickListener(this);
		boy_yi = (TextView)findViewById(R.id.boy_yi);
		boy_er = (TextView)findViewById(R.id.boy_er);
		girl_yi = (TextView)findViewById(R.id.girl_yi);
		girl_er = (TextView)findViewById(R.id.girl_er);
		// Applies the default male selection to the gender views before any tap.
		init_gender();

	}

	/**
	 * 定位回调，显示省市信息
	 */
	private AMapLocationListener locationListener = new AMapLocationListener() {
		// The view update is posted with runOnUiThread so the TextView is only touched on the main
		// thread; the label is read from the locator, not from the delivered location.
		@Override
		public void onLocationChanged(AMapLocation aMapLocation) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					aMapLocation.getAddress();
					// For a fix in province P and city C the label shows P on one line and C on
					// the next, and the same string is kept for submission.
					String adress = locator.getProvince()+"\n"+ locator.getCity();
					edit_address.setText(adress);
					chuanzhi_address = adress;
				}
			});
		}
	};

	private String phone;
	private String password;
	private String yaoqingma;
	private String registedUserId = "";

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The requestor gets the address view; when the user returns from GPS settings with GPS
		// now on, its callback starts the locator.
		gpsRequestor = new GPSSettingRequestor(this, 9600, new GPSSettingRequestor.GPSSettingRequestListener() {
			@Override
			public void onResum(boolean openedGPS) {
				if(openedGPS){
					init_locationer();
				}
			}
		},edit_address);
		// If GPS is already on, locating starts right away without a settings round trip.
		if(gpsRequestor.checkGPSState()){
			init_locationer();
		}
	}
	/**
	 * Sends phone, password and invitation code under mode "do_register"; the handler passed in
	 * receives the worker's result.
	 */
	private void doRegister(String phone, String password, String yaoqingma,Handler handler) {

		String mode = "do_register";
		String[] params = new String[]{phone, password, yaoqingma};

		LogDetect.send("RegisterActivity:", String.format("注册 手机:%s 邀请码:%s", phone, yaoqingma));
		UsersThread_01206_2 usersThread = new UsersThread_01206_2(mode, params,handler);
		Thread thread = new Thread(usersThread.runnable);
		// The worker runs one priority step below the calling thread so it yields to the UI
		// thread.
		thread.setPriority(Thread.currentThread().getPriority() - 1);
		thread.start();
	}

	/**
	 * 初始化定位控制器
	 */
	private void init_locationer() {
		// Each call creates a fresh locator and replaces whatever the field held before.
		locator = new GaodeLocator(this, locationListener);
		locator.start();
	}
	/**
	 * 初始化性别选择框
	 */
	private void init_gender(){
		// Each gender has two views and exactly one of each pair is visible; the pairs flip in
		// opposite directions, so with is_boy true boy_yi and girl_er show, otherwise boy_er and
		// girl_yi.
		if(is_boy){
			boy_yi.setVisibility(View.VISIBLE);
			boy_er.setVisibility(View.GONE);
			girl_yi.setVisibility(View.GONE);
			girl_er.setVisibility(View.VISIBLE);
		}else{
			boy_yi.setVisibility(View.GONE);
			boy_er.setVisibility(View.VISIBLE);
			girl_yi.setVisibility(View.VISIBLE);
			girl_er.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_seldate:
				// The dialog opens on today's date, and the chosen date arrives in onDateSet.
				Calendar calendar = Calendar.getInstance();
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						this
						, this
						, calendar.get(Calendar.YEAR)
						, calendar.get(Calendar.MONTH)
						, calendar.get(Calendar.DAY_OF_MONTH)
				);
				datePickerDialog.show();
				break;
			case R.id.submit:
				// Registration is sent only once an avatar is uploaded and a nickname entered; the
				// profile itself is sent later from the handler.
				if(checkInput()){
					// 提交注册表单 (提交成功后 执行登录动作)
					doRegister(phone,password,yaoqingma,handler);
				}
				break;
			case R.id.user_photo:
				pickIcon();
				break;
			case R.id.rel_boy:
				is_boy = true;
				init_gender();
				break;
			case R.id.rel_girl:
				is_boy = false;
				init_gender();
				break;
			case R.id.linear_register_back:
				this.finish();
				break;
			case R.id.imglocation:
			case R.id.edit_address:
				// With GPS off, the tap does nothing.
				if(!gpsRequestor.checkGPSState())
				{
					return;
				}
				if(locator != null){

					// A locator that already has a fix shows its province and city at once;
					// otherwise a new locator is started, the user is asked to wait, and the
					// listener fills the field when the fix arrives.
					if(locator.hasData()){
						String adress = locator.getProvince()+"\n"+ locator.getCity();
						edit_address.setText(adress);
					}else{
						locator = new GaodeLocator(this, locationListener);
						locator.start();
						Toast.makeText(this, "正在获取定位信息，请稍后...", Toast.LENGTH_LONG).show();
					}
				}else {
					// No locator exists yet, for example because GPS was off when the window
					// attached, so one is created now.
					init_locationer();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Builds the same request as edit_datas, but first demands an avatar and a nickname and does
	 * not lower the thread priority.
	 */
	private void init_edit(){
		String Username = edit_nickname.getText().toString();
		if(touxiang_182.equals("")){
			Toast.makeText(this, "请上传头像", Toast.LENGTH_LONG).show();
		}else{
			if(Username.equals("")){
				Toast.makeText(this, "请输入昵称", Toast.LENGTH_LONG).show();
			}else{

				String[] params = null;
				params = new String[6];
				params[0] = registedUserId;
				params[1] = touxiang_182;
				nickName = edit_nickname.getText().toString();
				params[2] = nickName;
				params[3] = chuanzhi_address;
				if(is_boy){
					params[4] = "1";
				}else{
					params[4] = "0";
				}
				params[5] = text_seldate.getText().toString();
				LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","开始跳转页面");
				String mode = "register_bianjih";
				UsersThread_01182 usersThread = new UsersThread_01182(mode,params,handler);
				Thread thread = new Thread(usersThread.runnable);
				thread.start();
			}
		}
	}
	/**
	 * Sends the profile for the user id returned by registration under mode "register_bianjih":
	 * index 0 id, 1 avatar path, 2 nickname, 3 address, 4 gender flag, 5 date label text.
	 */
	private void edit_datas(){
		String[] params = null;
		params = new String[6];
		params[0] = registedUserId;
		params[1] = touxiang_182;
		nickName = edit_nickname.getText().toString();
		params[2] = nickName;
		params[3] = chuanzhi_address;
		if(is_boy){
			params[4] = "1";
		}else{
			params[4] = "0";
		}
		// The label's current text is sent as is, so no date check happens here.
		params[5] = text_seldate.getText().toString();
		LogDetect.send(LogDetect.DataType.specialType,"feimiao_apply_01152","开始跳转页面");
		String mode = "register_bianjih";
		UsersThread_01182 usersThread = new UsersThread_01182(mode,params,handler);
		Thread thread = new Thread(usersThread.runnable);
		thread.setPriority(Thread.currentThread().getPriority() - 1);
		thread.start();
	}

	/**
	 * Returns true only when both the avatar path and the nickname are non-empty, otherwise toasts
	 * the first missing item; the nickname is not trimmed, so spaces alone pass.
	 */
	private boolean checkInput(){
		String Username = edit_nickname.getText().toString();
		if(touxiang_182.equals("")) {
			Toast.makeText(this, "请上传头像", Toast.LENGTH_LONG).show();
		}else{
			if(Username.equals("")){
				Toast.makeText(this, "请输入昵称", Toast.LENGTH_LONG).show();
			}else{
				return true;
			}
		}
		return false;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		String date;
		// DatePicker months count from zero, hence month+1: 5 March 2000 arrives as (2000, 2, 5)
		// and is shown as 2000年3月5日.
		date = String.format("%d年%d月%d日",year,month+1,dayOfMonth);
		text_seldate.setText(date);
	}

	/**
	 * Created with the activity on the main thread, so every case runs there and may touch views;
	 * each case expects msg.obj to be a String.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 100:
					String resultData = (String)msg.obj;
					try {
						JSONObject jsonObject = new JSONObject(resultData);
						LogDetect.send(LogDetect.DataType.specialType, "头像修改成功_____： ", jsonObject.getString("success"));
						// Only the string "1" under "success" counts as success; a missing key or
						// malformed JSON throws JSONException, which is only printed.
						if(jsonObject.getString("success").equals("1")){
							//修改成功
							Toast.makeText(Edit_data_01182.this, "修改成功！", Toast.LENGTH_SHORT).show();

						}else{
							//没修改成功
							Toast.makeText(Edit_data_01182.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 101:
					// 头像上传完成，显示头像
					String headPath = (String)msg.obj;
					touxiang_182 = headPath;
					// A value containing "http" is shown as a full URL; anything else is treated
					// as a file name under the server's head-picture directory.
					if(touxiang_182.contains("http")){
						ImageLoader.getInstance().displayImage(touxiang_182, user_photo, options);
					}else{
						ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + touxiang_182, user_photo, options);
					}
					break;
				case 9090:
					String resData = (String)msg.obj;
					LogDetect.send("01205 注册提交资料反馈 ： ", resData);
					try {
						JSONObject jsonObject = new JSONObject(resData);
						// On success the user is treated as logged in: id, nickname and avatar go
						// into Util's static fields and the "Login" preferences, then the home
						// screen opens and this screen finishes so Back does not return here.
						if(jsonObject.getString("success").equals("1")){
							//修改成功
							Util.userid = registedUserId;
							Util.nickname = nickName;
							Util.headpic = touxiang_182;
							Util.loginType = 1;

							SharedPreferences LoginPreference = Edit_data_01182.this.getSharedPreferences("Login", Activity.MODE_PRIVATE);
							SharedPreferences.Editor editor = LoginPreference.edit();

							String mUserId = Util.userid;
							// Each put is committed on its own, so the four values are written one
							// after another.
							editor.putString("id", mUserId).commit();
							editor.putString("nickname", Util.nickname).commit();
							editor.putString("headpic", Util.headpic).commit();
							editor.putInt("logintype", Util.loginType).commit();

							Intent intent = new Intent();
							intent.setClass(Edit_data_01182.this, HomeActivity01206.class);
							startActivity(intent);
							Edit_data_01182.this.finish();

						}else{
							//没修改成功
							Toast.makeText(Edit_data_01182.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
						}

					} catch (JSONException e) {
						e.printStackTrace();

					}

					break;
				case RQC_do_register:{
					String jsonDatas = (String)msg.obj;
					LogDetect.send("01205 注册反馈数据 ： ", jsonDatas);
					// A null or empty reply is reported as a failed request.
					if(jsonDatas != null && !jsonDatas.equals("")){
						try {
							JSONObject dataObject = new JSONObject(jsonDatas);
							// A reply without STATE raises IllegalArgumentException, which the
							// JSONException catch below does not handle.
							if(!dataObject.has("STATE")){
								throw new IllegalArgumentException("接收到的服务端反馈数据与预先约定的格式不符！");
							}
							switch (dataObject.getString("STATE"))
							{
								case "success":
									// The new user id is stored before edit_datas runs, because
									// that request sends registedUserId as its first parameter.
									JSONObject doReData = new JSONObject(jsonDatas);
									//注册成功
									String mWHO = doReData.getString("userId");
									registedUserId = mWHO;
									edit_datas();
									break;
								case "already_register":
									Toast.makeText(Edit_data_01182.this, "这个手机号已经被注册！", Toast.LENGTH_LONG).show();
									break;
								case "error":
									Toast.makeText(Edit_data_01182.this, "注册失败！", Toast.LENGTH_LONG).show();
									break;
								default:
									Toast.makeText(Edit_data_01182.this, "未知的服务端反馈！", Toast.LENGTH_LONG).show();
									break;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(Edit_data_01182.this, "解析服务端数据异常！", Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(Edit_data_01182.this, "注册请求发送失败！请检查网络后重试！", Toast.LENGTH_LONG).show();
					}
				}break;
			}
		}
	};

	/**
	 * Reverse-geocodes a location into up to five addresses and shows the first address line,
	 * shortened when it names no province or autonomous region.
	 */
	private void updateWithNewLocation(Location location) {
		TextView myLocationText;
		myLocationText = (TextView) findViewById(R.id.edit_address);
		double lat = 0;
		double lng = 0;
		if (location != null) {
			lat = location.getLatitude();
			lng = location.getLongitude();
			// 反编码
			Geocoder g = new Geocoder(this);
			List<Address> list = null;
			try {
				list = g.getFromLocation(location.getLatitude(),
						location.getLongitude(), 5);
		
				Toast.makeText(this, "" + list.size(), Toast.LENGTH_LONG).show();
				System.out.println("" + list.size());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			String placename = "";
			if (list != null && list.size() > 0) {

				placename = list.get(0).getAddressLine(0);

			}
			placenameer = placename;
			// Without 省 or 自治区, the text up to the first 市 is kept and doubled, so 北京市海淀区… becomes
			// 北京市北京市; with no 市 at all, indexOf gives -1 and the result is empty.
			if (!placenameer.contains("省")
					&& !placenameer.contains("自治区")) {
				int posil = placenameer.indexOf("市");
				String resd = placenameer.substring(0, posil + 1);
				placenameer = resd + resd;
			}

			String latLng = "纬度:" + lat + "/n经度:" + lng;

		} else {
		}

		// With a null location nothing is recomputed, and the previous placenameer text is shown
		// again.
		myLocationText.setText(placenameer);
	}

	/**
	 * Returns at most one address, or null when the location is null or the geocoder throws.
	 */
	private	List<Address> getAddress(Location location) {
		List<Address> result = null;
		try {
			if (location != null) {
				Geocoder gc = new Geocoder(this, Locale.getDefault());
				result = gc.getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	//以下是拍照部分代码
	public void pickIcon() {
		// Without a usable cache directory there is nowhere to write the cropped file, so the
		// picker is not opened.
		String cache = BoxingFileHelper.getCacheDir(this);
		if (TextUtils.isEmpty(cache)) {
			Toast.makeText(getApplicationContext(), com.bilibili.boxing_impl.R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
			return;
		}
		// The crop target is a file URI to a new PNG in the cache, named by the current time in
		// milliseconds so successive picks get distinct files.
		Uri uri = new Uri.Builder()
				.scheme("file")
				.appendPath(cache)
				.appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
				.build();
		LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: ", uri.toString());
		// Single-image mode with a camera entry and cropping to that URI; the result returns to
		// onActivityResult under REQUEST_CODE.
		BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
				.needCamera(R.drawable.ic_boxing_camera_white)
				.withCropOption(new BoxingCropOption(uri))
				.withMediaPlaceHolderRes(R.drawable.moren);
		Boxing.of(singleCropImgConfig).withIntent(this, BoxingActivity.class).start(this, REQUEST_CODE);
		LogDetect.send(LogDetect.DataType.specialType, "pickIcon()----------------------REQUEST_CODE: ", REQUEST_CODE);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is first handed to the GPS requestor, so it can react to its own settings
		// request before the image handling below.
		gpsRequestor.onGPSSettingResult(requestCode);
		LogDetect.send(LogDetect.DataType.specialType, "onActivityResult(): ", "requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data);
		LogDetect.send(LogDetect.DataType.specialType, "onActivityResult(): ", "压缩图片路径,resultCode:" + resultCode);

		// On success only the first picked item is used.
		if (resultCode == Activity.RESULT_OK) {
			// 获取图片路径，压缩后上传
			BaseMedia media = Boxing.getResult(data).get(0);
			if (requestCode == REQUEST_CODE) {

				if (media instanceof ImageMedia) {
					// Images use their thumbnail path; other media fall back to their plain path.
					path = ((ImageMedia) media).getThumbnailPath();
				} else {
					path = media.getPath();
				}
				Log.e("ggggg",path);
				LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
			} else if(requestCode == COMPRESS_REQUEST_CODE) {
				if (media instanceof ImageMedia) {
					path = ((ImageMedia) media).getThumbnailPath();
				} else {
					path = media.getPath();
				}
				Log.e("ggggg",path);
				LogDetect.send(LogDetect.DataType.specialType, "--path--a:--", path);
				ArrayList<String> paths = new ArrayList<>(1);
				// Under the compress code, a non-image item ends here without an upload.
				if (!(media instanceof ImageMedia)) {
					return;
				}
			}
			LogDetect.send(LogDetect.DataType.specialType, "imagePath: ", path);

			// The possibly shrunk copy is uploaded together with the current registedUserId, which
			// stays empty until registration succeeds; the handler's case 101 then stores and
			// shows the returned avatar path.
			imagePathStr = compressPic(path);
			UploadFileTask uploadFileTask = new UploadFileTask(Edit_data_01182.this, handler);
			uploadFileTask.execute(imagePathStr,registedUserId);
		} else if (resultCode == 2) {
			String thought = data.getStringExtra("qianming");

		}
	}
	/**
	 * Files up to 200 KB (204800 bytes) are returned unchanged; larger ones are decoded at a
	 * quarter of their width and height and saved as quality-80 JPEG, so a 4000x3000 photo becomes
	 * 1000x750.
	 */
	private String compressPic(String paths){
		String path = paths;
		// 获取图片的路径：
		File fileTemp = new File(paths);
		long fileSize = fileTemp.length();
		if(fileSize > 200 * 1024){
			/*
             * 压缩图片
             */
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inJustDecodeBounds = true;//只读边,不读内容
			Bitmap bitmap = BitmapFactory.decodeFile(paths, newOpts);
			newOpts.inJustDecodeBounds = false;
			newOpts.inSampleSize = 4;//设置采样率
			bitmap = BitmapFactory.decodeFile(paths, newOpts);
			// If the image cannot be decoded, the original path is used.
			if (bitmap == null) {
				return path;
			}
			FileOutputStream fos=null;
			try {
				File file = new File(Environment.getExternalStorageDirectory()+"/"+fileTemp.getName());
				// The JPEG goes to a same-named file in external storage, replacing an earlier
				// copy there, and that path is returned. If it cannot be written, the original
				// path is returned.
				if (file.exists()) {
					path = file.getPath();
					fos = new FileOutputStream(file);
				} else {
					path = Environment.getExternalStorageDirectory()+"/"+fileTemp.getName();
					fos=new FileOutputStream(new File(path));
				}
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {

				e.printStackTrace();
				path = paths;
			} finally {
				// The bitmap is recycled on every outcome so its pixel memory is released before
				// returning.
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					System.gc();
				}
			}
		}
		return path;
	}


}
