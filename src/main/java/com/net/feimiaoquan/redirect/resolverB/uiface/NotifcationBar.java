/*
 * Abstract base for a custom-layout status-bar notification. A subclass supplies the layout id and
 * fills the RemoteViews in onUpdateView. It may override the small icon and the sound, vibration
 * and light hooks, which default to off. Each update() call builds a new RemoteViews and a new
 * Notification and posts it under the same id, so the shade entry is replaced instead of added.
 * getNotification and getRemoteViews return null until update() has run once.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.net.feimiaoquan.feimiaoquan.R;

public abstract class NotifcationBar {

	private Notification notification;
	private NotificationManager notificationManager;
	private RemoteViews remoteViews;

	/**
	 * Used only on Android O and later, where update() creates a channel with this id; the
	 * two-argument constructor leaves it empty.
	 */
	private String channelId="";

	private Context context;

	/**
	 * Field initializers, including notifId = 0 declared further down, run before this constructor
	 * body, so the id assigned here is the one kept.
	 */
	public NotifcationBar(Context context, int notifId) {
		this.notifId = notifId;
		this.context=context;
		this.notificationManager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public NotifcationBar(Context context,String channleId, int notifId) {
		this(context,notifId);
		this.channelId=channleId;
	}



	/**
	 * @return the context
	 */
	public Context getContext() {
		return context;
	}


	protected NotificationManager getNotificationManager(){
		return this.notificationManager;
	}

	protected Notification getNotification(){
		return this.notification;
	}

	protected RemoteViews getRemoteViews(){
		return this.remoteViews;
	}


	/**
	 * 通知id
	 */
	private int notifId = 0;

	public int getNotifId(){
		return this.notifId;
	}

	public String getChannelId(){
		return this.channelId;
	}

	/**是否可删除**/
	private boolean cleanable=true;
	public boolean isCleanable() {
		return cleanable;
	}
	/**设置是否可删除**/
	public void setCleanable(boolean cleanable) {
		this.cleanable = cleanable;
	}

	/**
	 * 是否提示蜂鸣
	 * 
	 * @return 默认为false
	 */
	protected boolean shouldSound() {
		return false;
	}

	/**
	 * 是否提示震动
	 * 
	 * @return 默认为false
	 */
	protected boolean shouldVibrate() {
		return false;
	}

	/**
	 * 是否提示闪光
	 * 
	 * @return 默认为false
	 */
	protected boolean shouldShouldLights() {
		return false;
	}

	

	/**
	 * 更新通知栏
	 */
	public void update() {

		Notification.Builder build;
		
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)/**对O以上版本通知的处理*/
		{
			NotificationManager notificationManager=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel is created on every update, named "app service" with low importance.
			// Creating a channel whose id already exists does not add a second channel.
			NotificationChannel notificationChannel=new NotificationChannel( channelId, "app service", NotificationManager.IMPORTANCE_LOW);

			notificationManager.createNotificationChannel(notificationChannel);

			 build = new Notification.Builder( context.getApplicationContext(),channelId);
		}else{
			 build = new Notification.Builder( context.getApplicationContext());

		}
		build.setSmallIcon(getSmallIcon());

		// A fresh RemoteViews is made each time, so onUpdateView must set every view value the
		// layout needs, not just the ones that changed.
		remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
		onUpdateView(remoteViews);
		build.setContent(remoteViews);
		boolean hasSound = shouldSound();
		boolean hasVibration = shouldVibrate();
		boolean hasLights = shouldShouldLights();
		// All three on gives DEFAULT_ALL. Otherwise the chosen flags are OR-ed, so sound plus
		// lights gives DEFAULT_SOUND | DEFAULT_LIGHTS. With none chosen, setDefaults is never
		// called.
		if (hasSound && hasVibration && hasLights) {
			// if sound, vibration and lights are all set
			// you can use default mode
			build.setDefaults(Notification.DEFAULT_ALL);
		} else if (hasSound || hasVibration || hasLights) {
			// otherwise combine the requested defaults
			int mode = 0;
			if (hasSound) {
				mode = mode | Notification.DEFAULT_SOUND;
			}
			if (hasVibration) {
				mode = mode | Notification.DEFAULT_VIBRATE;
			}
			if (hasLights) {
				mode = mode | Notification.DEFAULT_LIGHTS;
			}
			build.setDefaults(mode);
		}
		notification = build.build();
		// FLAG_NO_CLEAR keeps the entry when the user clears all notifications; cleanable must be
		// set before update() to take effect.
		if(!cleanable){
			notification.flags|=Notification.FLAG_NO_CLEAR;
		}
		// Posting with an id already showing replaces that notification in place.
		notificationManager.notify(this.notifId, notification);
	}
	protected int getSmallIcon() {
		return R.mipmap.ic_launcher;
	}
	protected abstract int getLayoutId();
	protected abstract void onUpdateView(RemoteViews remoteViews);

}
