/*
 * Lets the user adjust pre-run options and returns them to the caller. initUI reads a
 * RunConfig_01205 from the launching intent, and initSetUI copies it into the views. Toggles,
 * pickers and the voice-rate popup then write each change into that shared runConfig and OR a
 * FLAG_* bit into changedOption. Pressing back, either the key or the back view, saves the config
 * for Util.userid. It then puts the config and the changed_option bitmask into the result intent
 * and finishes with RESULT_OK.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.VoiceBean_01205;
import com.net.feimiaoquan.redirect.resolverB.getset.RunConfig_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowVoiceRateSelect;
import com.net.feimiaoquan.redirect.resolverC.uiface.my_shebei_01182;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_RunSetting_Befor_01205 extends BaseActivity {
	
	/**
	 * Each flag is a distinct single bit, so several can be ORed into changedOption and tested
	 * separately; for example a hide-path toggle plus a countdown edit gives 0x80 | 0x10 = 0x90.
	 */
	public static final int FLAG_LITEN_GULI = 1;
	public static final int FLAG_AUTO_PAUSE = 2;
	public static final int FLAG_KEEP_SCREEN = 4;
	public static final int FLAG_HEART_DEVICE = 8;
	public static final int FLAG_COUNT_DOWN = 0x10;
	public static final int FLAG_VOICE = 0x20;
	public static final int FLAG_VOICE_RATE = 0x40; 
	public static final int FLAG_HIDE_PATH = 0x80;
	
	/**
	 * These are the type values passed by the voice-rate popup and stored with setVoiceType; they
	 * decide whether the rate value is read as a distance or as a duration.
	 */
	public static final int VOICE_TYPE_DISTANCE = 0;
	public static final int VOICE_TYPE_DURATION = 1;
	
	private ImageView back,hide_path,listen_guli,auto_pause;
	private Switch keep_screen;
	private LinearLayout heart_device,voice,count_down,voice_rate;//voice_rate：语音播报频率
	private TextView connected_device_name,voice_name,count_down_num,voice_rate_text;

	/**
	 * This starting instance is replaced in initUI by the copy loaded from the intent; every
	 * handler below changes that one instance.
	 */
	private RunConfig_01205 runConfig = new RunConfig_01205();
	private boolean configChanged = false;
	/**
	 * Holds a bitmask of the FLAG_* values for settings touched in this session and is returned
	 * under the changed_option extra. Bits are only ever added, so toggling an option twice still
	 * reports it.
	 */
	private int changedOption = 0;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting_befor_run_01205;
	}

	@Override
	protected void beforeSetContentView() {
	}

	@Override
	protected void initUI() {
		// This must run before initSetUI, which fills the views from this config.
		runConfig = RunConfig_01205.loadFormIntent(getIntent());
		
		hide_path = findViewById(R.id.hide_path);
		listen_guli = findViewById(R.id.listen_guli);
		auto_pause = findViewById(R.id.auto_pause);
		keep_screen = findViewById(R.id.keep_screen);
		heart_device = findViewById(R.id.heart_device);
		voice = findViewById(R.id.voice);
		count_down = findViewById(R.id.count_down);
		voice_rate = findViewById(R.id.voice_rate);
		voice_rate_text = findViewById(R.id.voice_rate_text);
		back = findViewById(R.id.back);
		
		connected_device_name = findViewById(R.id.connected_device_name);
		voice_name = findViewById(R.id.voice_name);
		count_down_num = findViewById(R.id.count_down_num);
		
		initSetUI();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
		hide_path.setOnClickListener(this);
		listen_guli.setOnClickListener(this);
		auto_pause.setOnClickListener(this);
		// The switch keeps its own checked state, so unlike the image toggles it needs no manual
		// flip before updateChoice reads it.
		keep_screen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				updateChoice(compoundButton);
				configChanged = true;
			}
		});
		heart_device.setOnClickListener(this);
		voice.setOnClickListener(this);
		count_down.setOnClickListener(this);
		voice_rate.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	@Override
	public void onBackPressed() {
		// Saves the config for the current user and also returns it in the result intent, so the
		// caller receives it directly; the on-screen back view goes through this same path.
		RunConfig_01205.saveConfig(this,runConfig, Util.userid);
		Intent intent = new Intent();
		RunConfig_01205.saveToIntent(intent,runConfig);
		LogDetect.send("01205,保存跑前设置，传递数据：",intent.getBooleanExtra("KEY_HIDE_PATH",false));
		intent.putExtra("changed_option",changedOption);
		setResult(RESULT_OK,intent);
		finish();
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.back:
				onBackPressed();
				break;
			case R.id.hide_path:
			case R.id.listen_guli:
			case R.id.auto_pause:
				// The selected state is flipped first because updateChoice copies isSelected()
				// into the config.
				view.setSelected(!view.isSelected());
				updateChoice(view);
				configChanged = true;
				break;
			case R.id.heart_device:
				openActivity(my_shebei_01182.class);
				break;
			case R.id.voice:
				showVoicePicker();
				break;
			case R.id.count_down:
				showCountDownTimePicker();
				break;
			case R.id.voice_rate:
				new PopWindowVoiceRateSelect(this, view, new PopWindowVoiceRateSelect.IOnApply() {
					@Override
					public void onApply(int type, int value) {
						// A negative value means the user chose a custom rate, so a wheel of
						// preset labels for the given type is shown; any other value is stored as
						// given.
						if(value < 0){
							final ArrayList<String> options1Items = new ArrayList<>();
							if(type == VOICE_TYPE_DISTANCE)
								options1Items.addAll(Arrays.asList(new String[]{"100米","200米","300米","500米","1公里","2公里","5公里","10公里"}));
							else
								options1Items.addAll(Arrays.asList(new String[]{"0.5分钟","1分钟","5分钟","10分钟","30分钟","60分钟"}));

							//条件选择器
							OptionsPickerView pvOptions = new OptionsPickerView.Builder(Activity_RunSetting_Befor_01205.this, new OptionsPickerView.OnOptionsSelectListener() {
								@Override
								public void onOptionsSelect(int options1, int options2, int options3, View v) {
									String text = options1Items.get(options1);

									// The scan finds where the leading number ends. index moves
									// past each digit and stops at the first other character; one
									// '.' is allowed, and a second one ends the number at that
									// point. For "0.5分钟" the scan stops at '分' with index 3,
									// giving "0.5"; for "10公里" it gives "10".
									int index = -1;
									int pointCount = 0;
									for(int i=0;i<text.length();i++) {
										char c = text.charAt(i);
										if(c == '.') {
											if(++pointCount > 1) {
												index = i;
												break;
											}
										} else if(c >= '0' && c <= '9') {
											index = i;
										} else {
											if(index >= 0)
												index = i;
											break;
										}
									}

									if(index >= 0) {
										String numberText = text.substring(0,index);
										Float realVal = Float.parseFloat(numberText);

										if(realVal != null) {
											// Distance labels are turned into metres: "1公里" gives
											// 1 × 1000 = 1000 and "200米" gives 200. Duration
											// labels are multiplied by 60, so "0.5分钟" gives 30.
											// The product is rounded to an int.
											int mul = 1;
											if(type == VOICE_TYPE_DISTANCE) {
												if(text.endsWith("公里")) {
													mul = 1000;
												} else if(text.endsWith("米")) {
													mul = 1;
												}
											}
											setVocieRateConfig(type, Math.round(realVal * (type==VOICE_TYPE_DISTANCE?(float)mul:60.0f)));
										}

									}

								}
							})
									.setTitleText("")
									.setSubmitColor(0xff989898)
									.setCancelColor(0xff989898)
									.setDividerColor(Color.TRANSPARENT)
									.setTitleBgColor(0xff1d1d1d)
									.setTitleColor(Color.WHITE)
									.setTextColorCenter(0xffd04b19)
									.setContentTextSize(22)
									.setOutSideCancelable(true)
									.setBgColor(0xff010101)
									.setLabels("", "", "")
									.setTitleText(String.format("自定义播报频率(%s)",type==0?"距离":"时间"))
									.build();
							pvOptions.setPicker(options1Items);
							pvOptions.show();
						}else{
							setVocieRateConfig(type, value);
						}
					}
				}).show();
				
				break;
		}
	}
	/**
	 * Stores a rate and its type together, refreshes the label and marks FLAG_VOICE_RATE; it
	 * serves both the popup presets and custom picks.
	 */
	void setVocieRateConfig(int type,int value){
		runConfig.setVoiceRate(value);
		runConfig.setVoiceType(type);
		setVoiceRateString();
		changedOption |= FLAG_VOICE_RATE;
	}
	/**
	 * Maps a toggled view to its config setter and its FLAG_* bit; ids not listed here change
	 * nothing.
	 */
	private void updateChoice(View v){
		switch (v.getId()){
			case R.id.hide_path:
				changedOption |= FLAG_HIDE_PATH;
				runConfig.setHideRealtimePath(v.isSelected());
				break;
			case R.id.listen_guli:
				changedOption |= FLAG_LITEN_GULI;
				runConfig.setListenGuLi(v.isSelected());
				break;
			case R.id.auto_pause:
				changedOption |= FLAG_AUTO_PAUSE;
				runConfig.setAutoPause(v.isSelected());
				break;
			case R.id.keep_screen:
				changedOption |= FLAG_KEEP_SCREEN;
				runConfig.setKeepScreenOn(keep_screen.isChecked());
				break;
		}
	}
	/**
	 * Copies each saved option into its view; the voice name comes from rebuilding a
	 * VoiceBean_01205 from the JSON text stored as the voice report.
	 */
	private void initSetUI() {
		LogDetect.send("01205, 进入跑前设置 隐藏时时路线 ： ", runConfig.isHideRealtimePath());
		hide_path.setSelected(runConfig.isHideRealtimePath());

		listen_guli.setSelected(runConfig.isListenGuLi());
		
		auto_pause.setSelected(runConfig.isAutoPause());
		
		keep_screen.setChecked(runConfig.isKeepScreenOn());
		
		connected_device_name.setText(runConfig.getConnectDevice());
		count_down_num.setText(runConfig.getCountDown() + "秒");

		setVoiceRateString();

		VoiceBean_01205 voice = new VoiceBean_01205();
		voice.formJson(runConfig.getVoiceReport());
		voice_name.setText(voice.getName());
	}

	private void setVoiceRateString(){
		// Converts the stored value back for display. Distance is divided by 1000 and shown in
		// kilometres, duration by 60 and shown in minutes. Because float concatenation keeps the
		// decimal, 1000 shows as "1.0公里" and 30 as "0.5分钟".
		String voiceRateStr = (runConfig.getVoiceRate()/(runConfig.getVoiceType() == VOICE_TYPE_DISTANCE?1000.0f:60.0f)) + (runConfig.getVoiceType() == VOICE_TYPE_DISTANCE?"公里":"分钟");
		voice_rate_text.setText(voiceRateStr);
	}

	private void showCountDownTimePicker(){
		List<String> options1Items = new ArrayList<>();
		List<String> options2Items = new ArrayList<>();

		// Two wheels of digits 0 to 9 form a two-digit seconds value.
		for(int i = 0;i<10;i++){
			options1Items.add(""+i);
			options2Items.add(""+i);
		}
		//条件选择器
		OptionsPickerView pv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2,int options3,View v){
				int val = 0;
				// A 0/0 pick is rejected with a toast and replaced by 3 seconds; otherwise the
				// tens and ones wheels combine, so picking 1 and 5 gives 15.
				if(options1 == 0 && options2 == 0){
					val = 3;
					baseCommonUtil.showLong("所选取的时长不能为零!");
				}else {
					val = options1 * 10 + options2;
				}
				changedOption |= FLAG_COUNT_DOWN;
				runConfig.setCountDown(val);
				count_down_num.setText(val + "秒");
			}
		})
				.setSubmitColor(Color.WHITE)
				.setCancelColor(Color.WHITE)
				.setDividerColor(Color.TRANSPARENT)
				.setTitleBgColor(0xff1f1d1e)
				.setTextColorCenter(0xffeb360a)
				.setContentTextSize(20)
				.setOutSideCancelable(true)
				.setLabels("","","")
				.setBgColor(0xff010101)
				.build();
		pv.setNPicker(options1Items, options2Items, null);
		pv.show();
	}

	/**
	 * Loads the voice options from the voiceconfig.json asset. A read error, a parse error, an
	 * empty array or any element without a string "name" shows a toast and returns before any
	 * picker appears.
	 */
	private void showVoicePicker(){
		String info = null;
		try {
			info = com.net.feimiaoquan.redirect.resolverB.util.Util.loadTextAsset(this,"voiceconfig.json");
		} catch (IOException e) {
			e.printStackTrace();
			baseCommonUtil.showLong("初始化语音配置数据失败！ " + e.toString());
			return;
		}

		final JSONArray jsonArray;
		try {
			 jsonArray = new JSONArray(info);
		} catch (JSONException e) {
			e.printStackTrace();
			baseCommonUtil.showLong("解析语音配置数据失败！ " + e.toString());
			return;
		}
		if(jsonArray.length() == 0){
			baseCommonUtil.showLong("未配置语音数据！");
			return;
		}

		// Names are collected in array order, so a picker index maps straight back to both
		// jsonArray and list.
		final List<String> list = new ArrayList<>();

		for(int i=0,iMax=jsonArray.length();i<iMax;i++){
			try {
				String name = jsonArray.getJSONObject(i).getString("name");
				list.add(name);
			} catch (JSONException e) {
				e.printStackTrace();
				baseCommonUtil.showLong("解析语音配置数据时发现数据格式与预先的约定不符合！ " + e.toString());
				return;
			}
		}
		//条件选择器
		OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2,int options3,View v){
				try {
					final JSONObject jobj = jsonArray.getJSONObject(options1);
					voice_name.setText(list.get(options1));
					// The whole chosen JSON object is kept as text, and initSetUI later parses it
					// again to show the name.
					runConfig.setVoiceReport(jobj.toString());
					changedOption |= FLAG_VOICE;
				} catch (JSONException e) {
					e.printStackTrace();
					baseCommonUtil.showLong("选中语音配置数据时发现数据格式与预先的约定不符合！ " + e.toString());
				}
			}
		})
				.setTitleText("")
				.setSubmitColor(Color.WHITE)
				.setCancelColor(Color.WHITE)
				.setDividerColor(Color.TRANSPARENT)
				.setTitleBgColor(0xff1f1d1e)
				.setTextColorCenter(0xffeb360a)
				.setContentTextSize(20)
				.setOutSideCancelable(true)
				.setBgColor(0xff010101)
				.build();
		pvOptions.setPicker(list);
		pvOptions.show();
	}
}
