/*
 * One static timestamp shared by all callers makes the one-second gate app-wide; true means the
 * click may proceed.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

/**
 * 防连点：isFastClick() 在距上次放行不足 MIN_DELAY_TIME 毫秒时返回 false，否则记下时间并返回 true。
 */
public class Controltime196 {
    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Starting at 0 lets the very first call pass.
     */
    private static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
