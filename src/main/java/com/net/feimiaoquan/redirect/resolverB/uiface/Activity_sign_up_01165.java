/*
 * Shows a sign-up form, prefills it from the server and submits it. onCreate binds the views, then
 * initDate starts a worker thread with mode apply_search; the shared handler fills the inputs from
 * the first record of the reply's list and stores province and city in sh1 and sh2. Blood type,
 * clothes size and province/city are chosen through bottom popups that share the popupWindow field
 * and dim the activity window while shown. Submit collects twelve values, including sh1 and sh2,
 * and starts the sign_up_submit worker only when every one is filled; the same handler processes
 * that reply and closes the screen on success.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01165B;
import com.net.feimiaoquan.redirect.resolverB.interface4.HelpManager_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface4.PickView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_sign_up_01165 extends Activity implements View.OnClickListener{

	private EditText enter_name,enter_card,enter_phone,enter_address,enter_email,enter_emergency_name,enter_emergency_phone;
	private TextView enter_city,enter_blood_type,enter_clothes_size;
	private LinearLayout enter_return_linear ;
	private TextView enter_submit;
	private PopupWindow popupWindow;
	/**
	 * Picker state shared across methods: sh1 and sh2 hold province and city, are set by the
	 * server prefill or the city picker, and go straight into the submit parameters; share_1 and
	 * share_2 hold the pending clothes-size and blood-type choices until their popup is confirmed.
	 */
	String name = "",id_card = "",phone = "",city = "",email = "",blood_type = "",clothes_size = "",emergency_name = "",emergency_phone = "",sh1 = "",sh2 = "",address = "",share_1 = "",share_2 = "";
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_01196);
		enter_name = (EditText)findViewById(R.id.enter_name);
		enter_card = (EditText)findViewById(R.id.enter_card);
		enter_phone = (EditText)findViewById(R.id.enter_phone);
		enter_city = (TextView)findViewById(R.id.enter_city);
		enter_address = (EditText)findViewById(R.id.enter_address);
		enter_email = (EditText)findViewById(R.id.enter_email);
		enter_blood_type = (TextView)findViewById(R.id.enter_blood_type);
		enter_clothes_size = (TextView)findViewById(R.id.enter_clothes_size);
		enter_emergency_name = (EditText)findViewById(R.id.enter_emergency_name);
		enter_emergency_phone = (EditText)findViewById(R.id.enter_emergency_phone);
		// Every input gets this listener, but onClick acts only on the submit, return, blood-type,
		// clothes-size and city ids; clicks on the plain text inputs fall through to its default
		// branch.
		enter_name.setOnClickListener(this);
		enter_card.setOnClickListener(this);
		enter_phone.setOnClickListener(this);
		enter_city.setOnClickListener(this);
		enter_address.setOnClickListener(this);
		enter_email.setOnClickListener(this);
		enter_blood_type.setOnClickListener(this);
		enter_clothes_size.setOnClickListener(this);
		enter_emergency_name.setOnClickListener(this);
		enter_emergency_phone.setOnClickListener(this);
		enter_submit = (TextView)findViewById(R.id.enter_submit);
		enter_submit.setOnClickListener(this);
		enter_return_linear = (LinearLayout)findViewById(R.id.enter_return_linear);
		enter_return_linear.setOnClickListener(this);
		// Called last because the handler writes the prefill reply into the views bound above.
		initDate();
	}
	/**
	 * Starts the prefill lookup on a new thread with the current Util.userid and gives the worker
	 * the handler; that Handler is created with the activity on the main thread, so its
	 * handleMessage runs there and may touch the views.
	 */
	public void initDate(){
		String mode = "apply_search";
		String[] params = {Util.userid};
		UsersThread_01196A b = new UsersThread_01196A(mode,params,handler);
		Thread thread = new Thread(b.runnable);
		thread.start();
		
	}	
	
	/**
	 * Dispatches worker results by msg.what: 1960 carries the prefill JSON and 201 the submit
	 * reply, and both expect msg.obj to be a String.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) 
			{
			case 1960:
				String json = (String) msg.obj;
				List<Map<String, Object>> listmap = new ArrayList<Map<String,Object>>();
				try {
					JSONObject jsonObject2 = new JSONObject(json);
					JSONArray list = jsonObject2.getJSONArray("list");
					// An empty list means there is no saved record, so the form stays blank and
					// the user is asked to fill it in.
					if(list.length()==0){
						Toast.makeText(Activity_sign_up_01165.this, "请填写个人信息", Toast.LENGTH_SHORT).show();
					}else{
						// Only the first record is used. Each getString throws JSONException if
						// its key is missing, and the catch below swallows it, so fields set
						// before the missing key keep their values and later ones stay blank.
						JSONObject jo = list.getJSONObject(0);
						String phone = jo.getString("phone");
						enter_phone.setText(phone);
						String real_name = jo.getString("real_name");
						enter_name.setText(real_name);
						String identity_card = jo.getString("identity_card");
						enter_card.setText(identity_card);
						String blood_type = jo.getString("blood_type");
						enter_blood_type.setText(blood_type);
						String consignee_addrsee = jo.getString("consignee_addrsee");
						enter_address.setText(consignee_addrsee);
						String mailbox = jo.getString("mailbox");
						enter_email.setText(mailbox);
						// Province and city are kept for submit as well as shown; the label joins
						// them with no separator, e.g. province P and city C show as PC, while the
						// city picker writes them with a space.
						sh1 = jo.getString("province");
						sh2 = jo.getString("city");
						jo.getString("id");
						enter_city.setText(sh1+sh2);
						String user_id = jo.getString("user_id");
						String clothes_size = jo.getString("clothes_size");
						enter_clothes_size.setText(clothes_size);
						String urgency_name = jo.getString("urgency_name");
						enter_emergency_name.setText(urgency_name);
						String urgency_phone = jo.getString("urgency_phone");
						enter_emergency_phone.setText(urgency_phone);
					}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			break;
			// Submit reply: only a success value of exactly "1" closes the screen; any other
			// value, or JSON that fails to parse, leaves the form open with a retry toast.
			case 201:
				String json2 = (String) msg.obj;
				LogDetect.send(LogDetect.DataType.specialType, "点赞返回结果："+"a", json2);// url请求网络数据是否正确
				try {
					JSONObject jsonObject = new JSONObject(json2);
					String success = jsonObject.getString("success");
					if(success.equals("1")){
						Toast.makeText(Activity_sign_up_01165.this, "提交成功！", Toast.LENGTH_SHORT).show();
						LogDetect.send(LogDetect.DataType.specialType, "Meijian_yijianfankui_01168请求209："+"a", "刷新广播");
						finish();
					}else{
						Toast.makeText(Activity_sign_up_01165.this, "网络问题,请稍后重试！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Activity_sign_up_01165.this, "网络问题,请稍后重试！", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Reads every input into the fields, builds the twelve submit parameters in a fixed order and
	 * counts how many are filled; a value counts when it is neither empty nor "--". The worker
	 * thread is created before the check but is started only when all twelve pass.
	 */
	public void init(){
		int ss = 0;
		name = enter_name.getText().toString();
		id_card = enter_card.getText().toString();
		phone = enter_phone.getText().toString();
		city = enter_city.getText().toString();
		address = enter_address.getText().toString();
		email = enter_email.getText().toString();
		blood_type = enter_blood_type.getText().toString();
		clothes_size = enter_clothes_size.getText().toString();
		emergency_name = enter_emergency_name.getText().toString();
		emergency_phone = enter_emergency_phone.getText().toString();
		String mode = "sign_up_submit";
		String[] params = {Util.userid,name,id_card,phone,sh1,sh2,address,email,blood_type,clothes_size,emergency_name,emergency_phone};
		UsersThread_01165B b = new UsersThread_01165B(mode,params,handler);
		Thread thread = new Thread(b.runnable);
		// Each failing value shows its own toast, so three blank inputs show three toasts.
		// Example: with everything filled but sh2 still "--" after the city picker was opened, ss
		// ends at 11 and nothing is sent.
		for(int i = 0;i<params.length;i++){
			if(params[i].equals("")||params[i]==null||params[i].equals("--")){
				Toast.makeText(this, "信息填写不全，请检查！", Toast.LENGTH_SHORT).show();
				LogDetect.send(LogDetect.DataType.specialType,"for循环信息不全："+"a",ss);
			}else{
				ss = ss + 1;
				LogDetect.send(LogDetect.DataType.specialType,"for循环添加："+"a",ss);
			}
		}
		LogDetect.send(LogDetect.DataType.specialType,"最后输了："+"a",ss);
		// 12 equals params.length, so this number must change together with the parameter array.
		if(ss == 12){
			thread.start();
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.enter_return_linear:
			finish();
			break;
		case R.id.enter_submit:
			init();
			break;
		case R.id.enter_blood_type:
			// The argument 1 is the only value for which the pickers fill their lists and write
			// results.
			sharePopupWindow_blood_type(1,v);
			break;
		case R.id.enter_clothes_size:
			sharePopupWindow_clothes_size(1,v);
			break;
		case R.id.enter_city:
			showPopupspWindow_city(v);
			break;
		default:
			break;
		}
	}
	/**
	 * Blood type picker. The list is filled only when num is 1. Confirming writes share_2, which
	 * starts at the first entry and then follows the select listener.
	 */
	public void sharePopupWindow_blood_type(final int num,View parent) {
		final View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_chuangkou_01152, null);
		PickView minute_pv = (PickView) layout.findViewById(R.id.enter_minute_pv);
		List<String> data = new ArrayList<String>();
		if(num==1){
			data.add("A");
			data.add("B");
			data.add("AB");
			data.add("O");
			share_2 = data.get(0);
		}
		minute_pv.setData(data);
		// Index 0 matches the initial share_2, so confirming without scrolling writes "A".
		minute_pv.setSelected(0);
		minute_pv.setOnSelectListener(new PickView.onSelectListener() {
			public void onSelect(String text) {
				if(num == 1){
					share_2 = text;
				}
			}
		});
		TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				if(num == 1){
					LogDetect.send(LogDetect.DataType.specialType,"fadan_01152——（）：",share_1);
					// Confirm copies the pending choice into the label, which init later reads as
					// the blood type; cancel leaves the label unchanged.
					enter_blood_type.setText(share_2);
				} 
				popupWindow.dismiss();
			}
		});

		// 创建PopupWindow实例
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		// 需要设置一下此参数，点击外边可消失
		popupWindow.setFocusable(true);
		// Dims the whole activity window while the popup is open; the dismiss listener below
		// restores full opacity and runs on cancel, confirm and outside taps alike.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f; // 设置背景透明度
		getWindow().setAttributes(lp);
		//设置背景颜色变暗
		// 设置允许在外点击消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		@SuppressWarnings("unused")
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// Anchored to the bottom centre of the window that holds parent, which serves only to find
		// that window.
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		//添加pop窗口关闭事件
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
	 * Same popup flow as the blood-type picker, but with seven size entries and share_1: the
	 * choice starts at XS, follows the select listener and is written to the clothes-size label
	 * only on confirm.
	 */
	public void sharePopupWindow_clothes_size(final int num,View parent) {
		final View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_chuangkou_01152, null);
		PickView minute_pv = (PickView) layout.findViewById(R.id.enter_minute_pv);
		List<String> data = new ArrayList<String>();
		if(num==1){
			data.add("XS");
			data.add("S");
			data.add("M");
			data.add("L");
			data.add("XL");
			data.add("XXL");
			data.add("O");
			share_1 = data.get(0);
		}
		minute_pv.setData(data);
		minute_pv.setSelected(0);
		minute_pv.setOnSelectListener(new PickView.onSelectListener() {
			public void onSelect(String text) {
				if(num == 1){
					share_1 = text;
				}
			}
		});
		TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				if(num == 1){
					LogDetect.send(LogDetect.DataType.specialType,"fadan_01152——（）：",share_1);
					enter_clothes_size.setText(share_1);
				} 
				popupWindow.dismiss();
			}
		});

		// 创建PopupWindow实例
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		// 需要设置一下此参数，点击外边可消失
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f; // 设置背景透明度
		getWindow().setAttributes(lp);
		//设置背景颜色变暗
		// 设置允许在外点击消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		@SuppressWarnings("unused")
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		//添加pop窗口关闭事件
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
	 * Two linked pickers for province and city. Opening resets sh1 and sh2 to "--", so a prefilled
	 * province and city are discarded and submit stays blocked until both are chosen again, even
	 * if the popup is cancelled.
	 */
	private void showPopupspWindow_city(View parent){
		sh1 = "--";
		sh2 = "--";
		View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sheng_shi_choose_01165, null);
		PickView minute_pv = (PickView) layout.findViewById(R.id.ss_minute_pvl);
		final PickView minute_pv1 = (PickView) layout.findViewById(R.id.ss_minute_pvl1);
		List<String> data = new ArrayList<String>();
		data = HelpManager_01198B.getsheng();
		// Inserts a "--" placeholder at index 2 and preselects it, e.g. [p0, p1, p2] becomes [p0,
		// p1, --, p2]; List.add at index 2 needs at least two entries, or it throws
		// IndexOutOfBoundsException.
		data.add(2, "--");
		minute_pv.setData(data);
		minute_pv.setSelected(2);
		minute_pv.setOnSelectListener(new PickView.onSelectListener() {	
			@Override
			public void onSelect(String text) {
				// Choosing a real province reloads the city list for it with the same placeholder
				// at index 2 and resets sh2, so a city from an earlier province is not kept;
				// scrolling back to the placeholder only resets sh1, leaving sh2 and the city list
				// as they were.
				if(!text.toString().equals("--"))
				{
					sh1 = text.toString();
					sh2 = "--";
					List<String> data1 = new ArrayList<String>();
					data1 = HelpManager_01198B.getshi(text);
					data1.add(2, "--");
					minute_pv1.setData(data1);
					minute_pv1.setSelected(2);
				}
				else
				{
					sh1 = "--";
				}
			}
		});
		// Until a province is picked, the city picker holds only the placeholder.
		List<String> data1 = new ArrayList<String>();
		data1.add("--");
		minute_pv1.setData(data1);
		minute_pv1.setSelected(0);
		minute_pv1.setOnSelectListener(new PickView.onSelectListener() {	
			@Override
			public void onSelect(String text) {
				// Any city entry, the placeholder included, is stored as is; init rejects "--"
				// later.
				sh2 = text;
			}
		});
		TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel1);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure1);
		tv_sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Confirm only updates the label: it joins the two with a space and shows an empty
				// label if the result contains "--" or 不限, while sh1 and sh2 keep their values for
				// submit. The address field used here is reassigned from the address input in
				// init.
				address = sh1 + " "+sh2;
				if(address.contains("不限")||address.contains("--")){
					address = "";
				}
				enter_city.setText(address);
				popupWindow.dismiss();
			}
		});

		// 创建PopupWindow实例
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		// 需要设置一下此参数，点击外边可消失
		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f; // 设置背景透明度
		getWindow().setAttributes(lp);
		//设置背景颜色变暗
		// 设置允许在外点击消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null,""));
		@SuppressWarnings("unused")
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		//添加pop窗口关闭事件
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
}
