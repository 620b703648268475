/*
 * Collects a recipient name, phone, province and city, and street address, validates them, and
 * sends them as an add-address request on a background thread. The province and city come from a
 * bottom popup with two linked PickView wheels: choosing a province fills the city wheel, and the
 * chosen pair is written into chengshi. onClick checks every field and the phone format before
 * building the params array. requestHandler then reads the JSON reply and closes the screen on
 * success. sh1 and sh2 hold the current wheel choices between the popup's listeners.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_addressAdapter_01152;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class feimiao_tianjia_address_01152 extends Activity implements View.OnClickListener{

	private Context context;
	private EditText nick, tel, dizhi;
	private LinearLayout queding, back;
	private TextView chengshi;

	private feimiao_addressAdapter_01152 adapter;

	private List<Member_01152> articles;
	private Intent intent;
	private PopupWindow popupWindow;
	
	/**
	 * Replies arrive as message 200 carrying the raw response string; an empty string is reported
	 * without parsing.
	 */
	private Handler requestHandler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == 200) {
				String ret = (String) msg.obj;
				if (ret.equals("")) {
					Toast.makeText(feimiao_tianjia_address_01152.this, "请求为空",
							Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject jo = new JSONObject(ret);

						// Only a "success" value of "1" counts as added, and the activity then
						// finishes. A reply that is not JSON or lacks the key throws
						// JSONException, which is only printed.
						if (jo.getString("success").equals("1")) {
							Toast.makeText(feimiao_tianjia_address_01152.this, "添加成功",
									Toast.LENGTH_SHORT).show();
							finish();
						} else {
							Toast.makeText(feimiao_tianjia_address_01152.this, "添加失败",
									Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		LogDetect.send(LogDetect.DataType.specialType,
				"feimiao_address_01152", "进入布局文件开始");
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.address_add_01152);

		chengshi = (TextView) findViewById(R.id.chengshi);
		chengshi.setOnClickListener(this);
		queding = (LinearLayout) findViewById(R.id.queding);
		queding.setOnClickListener(this);
		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		nick = (EditText) findViewById(R.id.nick);
		tel = (EditText) findViewById(R.id.tel);
		dizhi = (EditText) findViewById(R.id.dizhi);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.queding:
			// A city still containing the placeholder means no real province and city pair was
			// confirmed in the popup, so it is rejected along with empty fields.
			if (nick.getText().toString().equals("")
					|| tel.getText().toString().equals("")
					|| chengshi.getText().toString().equals("")
					|| chengshi.getText().toString().contains("不限")
					|| dizhi.getText().toString().equals("")) {
				Toast.makeText(feimiao_tianjia_address_01152.this, "请完善信息",
						Toast.LENGTH_LONG).show();
			} else {
				// The phone format is checked only after every field is present, so the user sees
				// the missing-field message first.
				if (!isMobileNO(tel.getText().toString())) {
					Toast.makeText(feimiao_tianjia_address_01152.this, "号码格式不正确",
							Toast.LENGTH_SHORT).show();
				} else {

					String mod = "add_address";

					// The order is user id, name, phone, the city text (province and city
					// separated by a space) and the street address.
					String[] params = { Util.userid, nick.getText().toString(),
							tel.getText().toString(),
							chengshi.getText().toString(),
							dizhi.getText().toString() };
					LogDetect.send(LogDetect.DataType.specialType,
							"feimiao_tianjia_address_01152—params：", params);
					UsersThread_01152 ut = new UsersThread_01152(mod, params,
							requestHandler);
					Thread t = new Thread(ut.runnable);
					t.start();
				}
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.chengshi:
			showPopupspWindow(v);
			break;

		default:
			break;
		}
	}

	/**
	 * 验证手机号码的正确性
	 */
	public static boolean isMobileNO(String mobiles) {
		// The pattern must match the whole string: exactly 11 digits, starting with 1, with a
		// second digit from 3 to 9. "13812345678" passes, while "12345678901" and any 10-digit
		// number fail.
		String telRegex = "[1][3456789]\\d{9}";
		// Null or empty input returns false before the regex is applied.
		if (TextUtils.isEmpty(mobiles)) {
			return false;
		}
		return mobiles.matches(telRegex);
	}

	/**
	 * These hold the current province and city choices, shared by the wheel listeners and the
	 * confirm button; both start as the placeholder.
	 */
	String sh1 = "不限", sh2 = "不限";
	private String address;

	// 选择省市
	private void showPopupspWindow(View view) {
		// Reset on each opening so an earlier choice does not carry over if the user confirms
		// without turning the wheels.
		sh1 = "不限";
		sh2 = "不限";
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View v = mLayoutInflater.inflate(
				R.layout.address_dialog_layout, null);
		PickView minute_pv = (PickView) v.findViewById(R.id.minute_pv);
		final PickView minute_pv1 = (PickView) v.findViewById(R.id.minute_pv1);

		List<String> data = new ArrayList<String>();
		data = HelpManager_01152.getsheng();
		// The placeholder is inserted at index 2 and selected, so the wheel opens on it; the
		// province list must already hold at least two entries for this insert.
		data.add(2, "不限");
		minute_pv.setData(data);
		minute_pv.setSelected(2);
		minute_pv.setOnSelectListener(new PickView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				// Choosing a real province rebuilds the city wheel for that province and clears
				// sh2, so a city from another province cannot stay selected.
				if (!text.toString().equals("不限")) {
					sh1 = text.toString();
					sh2 = "不限";
					List<String> data = new ArrayList<String>();
					data =HelpManager_01152.getshi(text);
					data.add(2, "不限");
					minute_pv1.setData(data);
					minute_pv1.setSelected(2);
				} else {
					// Going back to the placeholder province leaves the city wheel and sh2 as they
					// were.
					sh1 = "不限";
				}

			}
		});

		// Until a province is picked, the city wheel offers only the placeholder.
		data = new ArrayList<String>();
		data.add("不限");
		minute_pv1.setData(data);
		minute_pv1.setSelected(0);
		minute_pv1.setOnSelectListener(new PickView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				sh2 = text;
			}
		});

		TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		tv_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// address joins the two names with no separator, while the visible text puts a
				// space between them; onClick reads the visible text.
				address = sh1 + sh2;
				chengshi.setText(sh1+" "+sh2);
				popupWindow.dismiss();
			}
		});

		// The final true makes the popup focusable so it receives touches and key events.
		popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);

		popupWindow.setFocusable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the activity while the popup is open. The dismiss listener restores alpha to 1, so
		// the screen is undimmed after cancel, confirm or any other dismissal.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);
			}
		});

	}
}
