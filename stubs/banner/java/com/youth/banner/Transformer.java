/*
 * Stand-in for Banner 1.4.x com.youth.banner.Transformer (library not served), written from the app's calls:
 * the page-turn effects the app picks for Banner.setBannerAnimation.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> CubeOut = CubeOutTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> Tablet = TabletTransformer.class;

    /** Pages turn like the outer faces of a cube. */
    public static class CubeOutTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? page.getWidth() : 0f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(90f * position);
        }
    }

    /** Pages tilt away like a tablet turned on its side. */
    public static class TabletTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(page.getWidth() * 0.5f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(-30f * Math.max(-1f, Math.min(1f, position)));
        }
    }
}
