/*
 * Wraps both touch entry points of ViewPager in the same catch. Paging works as normal and only
 * this exception type is swallowed; any other still propagates.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的 ViewPager：多指缩放时 ViewPager 可能因指针下标越界抛 IllegalArgumentException，
 * 这里吞掉该异常并当作未处理此事件。
 */
public class HackyViewPager_01196 extends ViewPager {

    public HackyViewPager_01196(Context context) {
        super(context);
    }

    public HackyViewPager_01196(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child view instead of the pager taking
            // it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reporting the event as unhandled drops it for this pager instead of crashing.
            return false;
        }
    }
}
