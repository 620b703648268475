/*
 * Holds a wake lock while the screen is off and releases it when the screen comes back on. It does
 * nothing unless a lock was passed to the constructor.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * 跑步时锁屏保活：灭屏时持有唤醒锁让CPU继续记录轨迹，亮屏时释放。
 */
public class TrackReceiver extends BroadcastReceiver {
    private PowerManager.WakeLock wakeLock;

    public TrackReceiver() {
    }

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (wakeLock == null) return;
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // The isHeld checks keep acquire and release paired, so repeated screen-off broadcasts
            // acquire the lock only once.
            if (!wakeLock.isHeld()) wakeLock.acquire();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            if (wakeLock.isHeld()) wakeLock.release();
        }
    }
}
