/*
 * Turns pages automatically on the main thread: one Runnable advances the pager and reposts itself
 * every 3000 ms. Setting an adapter or attaching to a window restarts the cycle, and detaching
 * stops it. Touch handling drops the pending tick on press and schedules a fresh full interval on
 * release or cancel while mRunning is set.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的 ViewPager：每 INTERVAL 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停，松开后重新计时；离开窗口时停止。
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning = false;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The index wraps to the start: with 3 pages on item 2, (2 + 1) % 3 gives 0, and
                // that jump back is made without smooth scrolling.
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            // The task reposts even with no adapter or a single page, so the tick keeps running
            // until stopAutoScroll.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        startAutoScroll();
    }

    public void startAutoScroll() {
        // Removing the task first keeps a single pending copy when both setAdapter and
        // onAttachedToWindow start the cycle.
        stopAutoScroll();
        mRunning = true;
        mHandler.postDelayed(mScrollTask, INTERVAL);
    }

    public void stopAutoScroll() {
        mRunning = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mScrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mRunning) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getAdapter() != null) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
