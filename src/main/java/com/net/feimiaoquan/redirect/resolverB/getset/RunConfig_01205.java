/*
 * Holds the pre-run settings as one object and moves them between SharedPreferences and Intent
 * extras. Field initializers supply the defaults, and both loaders start from a fresh instance, so
 * a missing preference key or boolean or int extra leaves that default in place. Preferences are
 * kept in a separate file per user ID, while the Intent methods carry the settings from one
 * component to another. connectDevice travels only through the Intent pair; the preference methods
 * neither read nor write it.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

/**描述：跑前设置项
 * @类名 RunConfig_01205
 */
public class RunConfig_01205 {
	
	/**
	 * Codes for voiceType; the default voiceType of 0 equals VT_DISTANCE.
	 */
	public static final int VT_DISTANCE=0;
	public static final int VT_DURATION=1;
	
	//是否隐藏实时轨迹 默认不隐藏
	private boolean hideRealtimePath=false;
	//GuLi选项,默认关闭
	private boolean listenGuLi=false;
	//是否自动暂停，默认不
	private boolean autoPause=false;
	
	private String connectDevice="未连接";
	
	/**
	 * The default voice entry is a JSON object string with name, info and path keys, stored and
	 * returned as raw text without parsing.
	 */
	private String voiceReport="{\"name\":\"男声\",\"info\":\"这是一个男人的声音\",\"path\":\"man/\"}";
	
	/**
	 * Default countdown of 3; the setter and both loaders accept any int, including zero or
	 * negative values.
	 */
	private int countDown=3;

	//播报类型,(默认按距离)
	private int voiceType=0;
	//播报频率,(默认1000)
	private int voiceRate=1000;
	
	private boolean keepScreenOn=true;
	
	public boolean isHideRealtimePath() {
		return hideRealtimePath;
	}

	public boolean isListenGuLi() {
		return listenGuLi;
	}

	public boolean isAutoPause() {
		return autoPause;
	}
	
	public String getConnectDevice() {
		return connectDevice;
	}

	public String getVoiceReport() {
		return voiceReport;
	}

	public int getCountDown() {
		return countDown;
	}

	public boolean isKeepScreenOn() {
		return keepScreenOn;
	}
	
	public void setHideRealtimePath(boolean hideRealtimePath) {
		this.hideRealtimePath = hideRealtimePath;
	}

	public void setListenGuLi(boolean listenGuLi) {
		this.listenGuLi = listenGuLi;
	}

	public void setAutoPause(boolean autoPause) {
		this.autoPause = autoPause;
	}

	public void setConnectDevice(String connectDevice) {
		this.connectDevice = connectDevice;
	}

	public void setVoiceReport(String voiceReport) {
		this.voiceReport = voiceReport;
	}

	public void setCountDown(int countDown) {
		this.countDown = countDown;
	}

	public void setKeepScreenOn(boolean keepScreenOn) {
		this.keepScreenOn = keepScreenOn;
	}

	public int getVoiceType() {
		return voiceType;
	}

	public void setVoiceType(int voiceType) {
		this.voiceType = voiceType;
	}

	public int getVoiceRate() {
		return voiceRate;
	}

	public void setVoiceRate(int voiceRate) {
		this.voiceRate = voiceRate;
	}

	public final static String KEY_HIDE_PATH = "KEY_HIDE_PATH";
	public final static String KEY_GU_LI = "KEY_GU_LI";
	public final static String KEY_AUTO_PAUSE = "KEY_AUTO_PAUSE";
	public final static String KEY_DEVICES = "KEY_DEVICES";
	public final static String KEY_VOICE = "KEY_VOICE";
	public final static String KEY_COUNT_DOWN = "KEY_COUNT_DOWN";
	public final static String KEY_SCREEN_ON = "KEY_SCREEN_ON";
	public final static String KEY_VOICE_TYPE="KEY_VOICE_TYPE";
	public final static String KEY_VOICE_RATE="KEY_VOICE_RATE";
	
	public static RunConfig_01205 loadConfig(Context context,String userID){
		// The file name joins the prefix with the user ID, so userID "42" reads "RunConfig42" and
		// a null ID reads "RunConfignull".
		SharedPreferences share =context.getSharedPreferences("RunConfig"+userID, Context.MODE_PRIVATE);
		RunConfig_01205 rc=new RunConfig_01205();
		// Each default argument is the freshly initialised field, so a key never saved keeps its
		// initial value; for example autoPause stays false.
		rc.hideRealtimePath=share.getBoolean(KEY_HIDE_PATH, rc.hideRealtimePath);
		rc.listenGuLi=share.getBoolean(KEY_GU_LI, rc.listenGuLi);
		rc.autoPause=share.getBoolean(KEY_AUTO_PAUSE, rc.autoPause);
		rc.voiceReport=share.getString(KEY_VOICE, rc.voiceReport);
		rc.countDown=share.getInt(KEY_COUNT_DOWN, rc.countDown);
		rc.keepScreenOn=share.getBoolean(KEY_SCREEN_ON, rc.keepScreenOn);
		rc.voiceType=share.getInt(KEY_VOICE_TYPE, rc.voiceType);
		rc.voiceRate=share.getInt(KEY_VOICE_RATE, rc.voiceRate);
		return rc;
	}
	
	public static void saveConfig(Context context,RunConfig_01205 runconfig,String userID){
		SharedPreferences share =context.getSharedPreferences("RunConfig"+userID, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=share.edit();
		// Each commit writes synchronously and includes every earlier put on this same editor, so
		// later commits rewrite a growing set and the last one holds all eight keys.
		editor.putBoolean(KEY_HIDE_PATH, runconfig.hideRealtimePath).commit();
		editor.putBoolean(KEY_GU_LI, runconfig.listenGuLi).commit();
		editor.putBoolean(KEY_AUTO_PAUSE, runconfig.autoPause).commit();
		editor.putString(KEY_VOICE, runconfig.voiceReport).commit();
		editor.putInt(KEY_COUNT_DOWN, runconfig.countDown).commit();
		editor.putBoolean(KEY_SCREEN_ON, runconfig.keepScreenOn).commit();
		editor.putInt(KEY_VOICE_TYPE, runconfig.voiceType).commit();
		editor.putInt(KEY_VOICE_RATE, runconfig.voiceRate).commit();
		// Reads the hide-path flag back from the same preferences after the commits and passes it
		// to the log call.
		LogDetect.send("01205,保存跑前设置 ： ",share.getBoolean(KEY_HIDE_PATH, false));
	}
	
	public static RunConfig_01205 loadFormIntent(Intent intent){
		RunConfig_01205 rc=new RunConfig_01205();
		rc.hideRealtimePath=intent.getBooleanExtra(KEY_HIDE_PATH, rc.hideRealtimePath);
		rc.listenGuLi=intent.getBooleanExtra(KEY_GU_LI, rc.listenGuLi);
		rc.autoPause=intent.getBooleanExtra(KEY_AUTO_PAUSE, rc.autoPause);
		// The two string extras have no fallback, so when KEY_DEVICES or KEY_VOICE is absent the
		// field becomes null instead of keeping its default.
		rc.connectDevice=intent.getStringExtra(KEY_DEVICES);
		rc.voiceReport=intent.getStringExtra(KEY_VOICE);
		rc.countDown=intent.getIntExtra(KEY_COUNT_DOWN, rc.countDown);
		rc.keepScreenOn=intent.getBooleanExtra(KEY_SCREEN_ON, rc.keepScreenOn);
		rc.voiceType=intent.getIntExtra(KEY_VOICE_TYPE, rc.voiceType);
		rc.voiceRate=intent.getIntExtra(KEY_VOICE_RATE, rc.voiceRate);
		return rc;
	}
	
	public static void saveToIntent(Intent intent,RunConfig_01205 runconfig){
		intent.putExtra(KEY_HIDE_PATH, runconfig.hideRealtimePath);
		intent.putExtra(KEY_GU_LI, runconfig.listenGuLi);
		intent.putExtra(KEY_AUTO_PAUSE, runconfig.autoPause);
		// All nine keys are written here, including KEY_DEVICES, so loadFormIntent on this Intent
		// restores every field.
		intent.putExtra(KEY_DEVICES, runconfig.connectDevice);
		intent.putExtra(KEY_VOICE, runconfig.voiceReport);
		intent.putExtra(KEY_COUNT_DOWN, runconfig.countDown);
		intent.putExtra(KEY_SCREEN_ON, runconfig.keepScreenOn);
		intent.putExtra(KEY_VOICE_TYPE, runconfig.voiceType);
		intent.putExtra(KEY_VOICE_RATE, runconfig.voiceRate);
	}
}
