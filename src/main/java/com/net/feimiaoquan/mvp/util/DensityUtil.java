/*
 * Converts between density-independent units and pixels using the display metrics of the given
 * context's resources.
 */
package com.net.feimiaoquan.mvp.util;

import android.content.Context;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（dp）
     */
    public static float getScreenHeightDp(Context context) {
        // Pixel height divided by density, so 1920 px at density 3 gives 640 dp.
        return context.getResources().getDisplayMetrics().heightPixels
                / context.getResources().getDisplayMetrics().density;
    }
}
