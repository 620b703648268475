/*
 * Calls a callback a fixed number of times through a Handler. start posts the first call at once,
 * and each later call is posted after delay or after the matching entry of delays.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.os.Handler;

/**
 * 重复触发器
 */
public class DelayLoop {

    private Handler handler;
    //延时
    private long delay = 1000;
    //触发次数
    private int count = 1;
    //已触发次数
    private int loopedCount = 0;
    //触发回调
    private IOnTrigged onTrigged;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            DelayLoop.this.run();
        }
    };
    //是否执行中
    private boolean running = false;

    //每次触发的间隔时间
    private long[] delays = null;

    public DelayLoop() {
        super();
    }

    public DelayLoop(long delay, int count, IOnTrigged onTrigged) {
        super();
        this.delay = delay;
        this.count = count;
        this.onTrigged = onTrigged;
    }

    /**
     * @param delays      第n+1次调用与第n次调用的间隔时间
     * @param onTrigged   重复触发回调
     */
    public DelayLoop(long[] delays, IOnTrigged onTrigged) {
        super();
        this.delays = delays;
        // n gaps give n + 1 calls: delays {100, 200} give calls about 0, 100 and 300 ms after
        // start.
        this.count = delays.length + 1;
        this.onTrigged = onTrigged;

    }

    public void start() {
        if (running) {
            throw new IllegalStateException("重复启动时非法的操作！请先调用stop()函数。");
        }
        // The handler is created on the first start, so it uses the looper of the thread that
        // first calls start.
        if(handler == null){handler = new Handler();}
        this.loopedCount = 0;
        running = true;
        handler.post(runnable);
    }

    public void stop() {
        this.loopedCount = 0;
        running = false;
        handler.removeCallbacks(runnable);
    }

    private void run() {
        if (onTrigged == null) {
            return;
        }
        onTrigged.onTrigged(loopedCount,count);
        // Checked after the callback, so calling stop() inside the callback ends the loop at once.
        if (!running) {
            return;
        }
        loopedCount++;
        if (loopedCount < count) {
            long thisDelay;
            if (delays == null) {
                thisDelay = delay;
            } else {
                // loopedCount is at least 1 here, so the gap before call k + 1 is delays[k - 1].
                thisDelay = delays[loopedCount - 1];
            }
            handler.postDelayed(runnable, thisDelay);
        }else {
            // After the last call the loop counts as stopped and can be started again.
            running = false;
        }
    }

    /**
     * 重复触发回调
     */
    public static interface IOnTrigged {
        void onTrigged(int loopedCount,int count);
    }

}
