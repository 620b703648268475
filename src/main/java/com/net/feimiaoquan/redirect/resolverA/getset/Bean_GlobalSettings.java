/*
 * Keeps the current user's notification switches in memory, stores them in SharedPreferences and
 * refreshes six of them from the server. load and save use a preferences file named after
 * Util.userid. For each missing key, load keeps the value already in memory. request starts a
 * background thread with mode push_notification, and the reply comes back through a Handler to
 * onHandleMessage. Server values are not written to storage by themselves: save must be called
 * after the reply has arrived.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import java.util.ArrayList;

public class Bean_GlobalSettings {
	
	/**
	 * Defaults that hold until load or a server reply changes them: only nightNot_notice starts
	 * false.
	 */
	private boolean
		friendRequest_notice = true,//好友请求通知
		friendPass_notice = true,// 接受好友请求通知
		dynamicComment_notice = true,//动态评论通知
		dynamicLike_notice = true,//动态点赞通知
		chatMsg_notice = true,//聊天消息通知

		nightNot_notice=false,
		notification_runstate=true;//通知栏显示跑步状态


	public boolean isFriendRequest_notice() {
		return friendRequest_notice;
	}

	public void setFriendRequest_notice(boolean friendRequest_notice) {
		this.friendRequest_notice = friendRequest_notice;
	}

	public boolean isFriendPass_notice() {
		return friendPass_notice;
	}

	public void setFriendPass_notice(boolean friendPass_notice) {
		this.friendPass_notice = friendPass_notice;
	}

	public boolean isDynamicComment_notice() {
		return dynamicComment_notice;
	}

	public void setDynamicComment_notice(boolean dynamicComment_notice) {
		this.dynamicComment_notice = dynamicComment_notice;
	}

	public boolean isDynamicLike_notice() {
		return dynamicLike_notice;
	}

	public void setDynamicLike_notice(boolean dynamicLike_notice) {
		this.dynamicLike_notice = dynamicLike_notice;
	}

	public boolean isChatMsg_notice() {
		return chatMsg_notice;
	}

	public void setChatMsg_notice(boolean chatMsg_notice) {
		this.chatMsg_notice = chatMsg_notice;
	}

	public boolean isNightNot_notice() {
		return nightNot_notice;
	}

	public void setNightNot_notice(boolean nightNot_notice) {
		this.nightNot_notice = nightNot_notice;
	}

	public boolean isNotification_runstate() {
		return notification_runstate;
	}

	public void setNotification_runstate(boolean notification_runstate) {
		this.notification_runstate = notification_runstate;
	}

	public void save(Context context){
		// Every key gets its own edit and commit, so seven
		// separate writes happen, and a failure partway leaves the earlier keys already stored.
		SharedPreferences sp = context.getSharedPreferences("global_settings_" + Util.userid,Context.MODE_PRIVATE);
		sp.edit().putBoolean("friendRequest_notice",friendRequest_notice).commit();
		sp.edit().putBoolean("friendPass_notice",friendPass_notice).commit();
		sp.edit().putBoolean("dynamicComment_notice",dynamicComment_notice).commit();
		sp.edit().putBoolean("dynamicLike_notice",dynamicLike_notice).commit();
		sp.edit().putBoolean("chatMsg_notice",chatMsg_notice).commit();
		sp.edit().putBoolean("nightNot_notice",nightNot_notice).commit();
		sp.edit().putBoolean("notification_runstate",notification_runstate).commit();
	}

	public void load(Context context){
		SharedPreferences sp = context.getSharedPreferences("global_settings_" + Util.userid,Context.MODE_PRIVATE);
		// Each stored value falls back to the current field value, so on first run the defaults
		// above stay in place.
		friendRequest_notice = sp.getBoolean("friendRequest_notice",friendRequest_notice);
		friendPass_notice = sp.getBoolean("friendPass_notice",friendPass_notice);
		dynamicComment_notice = sp.getBoolean("dynamicComment_notice",dynamicComment_notice);
		dynamicLike_notice = sp.getBoolean("dynamicLike_notice",dynamicLike_notice);
		chatMsg_notice = sp.getBoolean("chatMsg_notice",chatMsg_notice);
		nightNot_notice = sp.getBoolean("nightNot_notice",nightNot_notice);
		notification_runstate = sp.getBoolean("notification_runstate",notification_runstate);
	}

	public void request() {
		// The no-argument Handler binds to the calling thread's Looper, so request must run on a
		// thread that has one, such as the main thread; otherwise Android throws when the Handler
		// is created.
		Handler requestHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				onHandleMessage(msg);
			}
		};
		String mode;
		String[] params={Util.userid};
		mode="push_notification";
		//网络接口类
		UsersThread_01198B usersthread = new UsersThread_01198B(mode, params, requestHandler);
		// The network work runs on this new thread, and the result is posted back to
		// requestHandler.
		Thread t = new Thread(usersthread.runnable);
		t.start();

	}
	/**
	 * Only message code 230 is handled, and a null or empty list leaves every flag unchanged.
	 */
	private void onHandleMessage(Message msg) {
		ArrayList<Runner_01198B> mblist;
		// 230: 推送设置查询结果
		if(msg.what== 230){
			mblist = (ArrayList<Runner_01198B>)msg.obj;
			if(mblist!=null){
				if(mblist.size()>0){
					// The server sends "0" for on: "0" gives true, while "1" or null gives false.
					// notification_runstate is never set from the server and stays local.
					this.friendRequest_notice = "0".equals(mblist.get(0).getFriend_request());
					this.friendPass_notice = "0".equals(mblist.get(0).getAccept_request());
					this.dynamicComment_notice = "0".equals(mblist.get(0).getComment_request());
					this.dynamicLike_notice = "0".equals(mblist.get(0).getPraise_request());
					this.chatMsg_notice = "0".equals(mblist.get(0).getChat_request());
					this.nightNot_notice = "0".equals(mblist.get(0).getSum_request());
				}
			}
		}
	}
}
