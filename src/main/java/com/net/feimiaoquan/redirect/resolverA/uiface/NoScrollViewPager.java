/*
 * ViewPager whose finger-swipe paging can be switched off with setScroll while still allowing
 * setCurrentItem.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势翻页的 ViewPager：setScroll(false) 后手指左右滑动不翻页（子控件照常收到触摸），
 * 只能用 setCurrentItem 切换。默认可以滑动。
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * True by default, so the pager behaves like a plain ViewPager until setScroll(false) is
     * called.
     */
    private boolean scroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scroll is false, both methods return false without reaching ViewPager. The pager
        // then never steals a drag from a child and never handles one itself.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
