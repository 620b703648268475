/*
 * Checks whether the GPS location provider is on and, when it is off, asks the user to open the
 * system location settings, then reports the result to a listener. checkGPSState() prompts through
 * a yes/no popup when a root view is given, or opens the settings directly otherwise. The caller
 * must pass the request code from onActivityResult to onGPSSettingResult, which checks again
 * without prompting.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

public class GPSSettingRequestor {
	private Activity activity;
	private int requestCode;
	private GPSSettingRequestListener listener;
	private LocationManager manager;
	private View popwindowRoot;
	
	public GPSSettingRequestor(Activity activity, int requestCode, GPSSettingRequestListener listener, View popwindowRoot) {
		this.activity = activity;
		this.requestCode = requestCode;
		this.listener = listener;
		manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		this.popwindowRoot = popwindowRoot;
	}
	
	/**
	 * 设置返回的调用方法
	 * 一般放在  activity 的 onActivityResult() 里面 
	 * @param requestCode
	 */
	public void onGPSSettingResult(int requestCode) {
		// Only the code used to open the settings is handled. The recheck passes false so no
		// second settings prompt appears; a provider that is still off gets a notice popup before
		// the listener hears false.
		if(requestCode == this.requestCode && listener != null) {
			boolean reusm = checkGPSState(false);
			if(!reusm && popwindowRoot != null){
				new PopWindowYesNo(activity, popwindowRoot, new PopWindowYesNo.IOnClickYeNo() {
					@Override
					public void onClickYes() {

					}

					@Override
					public void onClickNo() {

					}
				}).setContent("您尚未打开GPS，某些功能将无法使用！").showNow(Gravity.CENTER);
			}
			if(listener != null)
			listener.onResum(reusm);
		}
	}
	
	/**
	 * 这里跳转到系统设置页面
	 */
	private void toGPSSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivityForResult(intent, requestCode);
	}
	
	public boolean checkGPSState() {
		return checkGPSState(true);
	}
	
	private boolean checkGPSState(boolean request) {
		boolean resum = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// Nothing is prompted without a listener, and the current state is returned at once; the
		// outcome of the prompt arrives later through onResum.
		if(!resum && request && listener != null) {
			if(popwindowRoot != null){
				new PopWindowYesNo(activity, popwindowRoot, new PopWindowYesNo.IOnClickYeNo() {
					@Override
					public void onClickYes() {
						toGPSSetting();
					}

					@Override
					public void onClickNo() {
						// Declining goes through the result path, so the listener still receives
						// false without the app leaving for the settings screen.
						onGPSSettingResult(requestCode);
					}
				}).setTitle("提示").setContent("接下来的操作需要进行GPS进行定位，是否跳转到系统设置页面进行开启GPS？").setSubmitText("立即设置").setCancelText("暂不开启").showNow(Gravity.CENTER);
			}else 
				toGPSSetting();
		}
		return resum;
	}
	
	public interface GPSSettingRequestListener {
		void onResum(boolean open);
	}
}
