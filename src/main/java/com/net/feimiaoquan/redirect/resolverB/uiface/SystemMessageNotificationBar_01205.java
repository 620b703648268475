/*
 * Posts a system notification with a given title and text that opens an activity when tapped,
 * using a static id shared by every instance. notification() stores the text and calls update(),
 * which builds and posts the notification under the current id. The id is raised afterwards.
 * Subclasses can change the target activity, icon, sound, vibration and lights, and add to the tap
 * intent, by overriding the protected hooks.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_system_news196;

public class SystemMessageNotificationBar_01205 {
    private Context context;
    private NotificationManager notificationManager;
    private Notification notification;
    private String title;
    private String content;
    /**
     * When false, update() adds FLAG_NO_CLEAR to the built notification.
     */
    private boolean cleanable = true;
    // 所有通知条共用，聊天、好友请求与系统消息的通知互不覆盖
    private static int notifId = 1;

    public SystemMessageNotificationBar_01205(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Context getContext() {
        return context;
    }

    protected NotificationManager getNotificationManager() {
        return notificationManager;
    }

    protected Notification getNotification() {
        return notification;
    }

    public boolean isCleanable() {
        return cleanable;
    }

    public void setCleanable(boolean cleanable) {
        this.cleanable = cleanable;
    }

    /**
     * These three hooks decide the defaults chosen in update(); all of them return true here.
     */
    protected boolean shouldSound() {
        return true;
    }

    protected boolean shouldVibrate() {
        return true;
    }

    protected boolean shouldShouldLights() {
        return true;
    }

    protected  void update() {
        Notification.Builder builder;

        // On Android 8.0 and up a channel is created whose id is the current notifId, so each
        // posted notification gets its own low-importance channel named app service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = notifId + ""; //此处需要注意是字符串类型，不可直接写(String) notifId
            String CHANNEL_ONE_NAME = "app service";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW); //将channelID作为参数
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context.getApplicationContext(), CHANNEL_ONE_ID); //将channelID作为参数
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }


        boolean sound = shouldSound();
        boolean vibrate = shouldVibrate();
        boolean lights = shouldShouldLights();

        // 包含Defaults里全部的默认效果
        if (sound && vibrate && lights) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else if (sound || vibrate || lights) {
            int defaults = 0;
            if (sound) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            if (vibrate) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (lights) {
                defaults |= Notification.DEFAULT_LIGHTS;
            }

            builder.setDefaults(defaults);
        }

        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(content);
        Intent it = new Intent(context, getIntentClass());
        // Called before the PendingIntent wraps the intent, so extras a subclass adds here go with
        // the tap.
        this.setIntent(it);
        // Using notifId as the request code keeps this PendingIntent apart from those of earlier
        // notifications.
        PendingIntent intent = PendingIntent.getActivity(context, notifId, it, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);
        builder.setAutoCancel(true);
        builder.setSmallIcon(getSmallIcon());//设置图标
        notification = builder.build();

        // Applied after build(), so it adds to the flags that setAutoCancel already set.
        if (!cleanable) {
            notification.flags |= Notification.FLAG_NO_CLEAR;
        }

        notificationManager.notify(notifId, notification);
    }

    /**
     * Empty hook; a subclass may add extras or flags to the tap intent here.
     */
    protected void setIntent(Intent intent) {

    }
    protected Class<?> getIntentClass() {
        //默认点击通知栏跳转的类，可以继承本类重写
        return Activity_system_news196.class;
    }

    /**
     * 弹出通知栏
     * @param title 标题
     * @param text 内容
     */
    public void notification(String title, String text) {
        this.title = title;
        this.content = text;
        update();
        // The id is raised after posting, so the first notification uses 1 and the next one, of
        // this bar or another, doesn't replace it.
        this.notifId++;
    }

    //设置图标，继承本类可重写
    protected int getSmallIcon() {
        return R.mipmap.ic_launcher;
    }
}
