/*
 * Makes a RecyclerView page one item at a time by attaching a PagerSnapHelper, and reports page
 * events to an OnViewPagerListener. A page counts as selected when scrolling goes idle, using the
 * snapped view's position and whether it is the last item. The first attached child triggers
 * onInitComplete. Each detached child triggers onPageRelease with the direction of the latest
 * scroll, which the scroll overrides record in mDrift.
 */
package com.net.feimiaoquan.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 一页一项的 RecyclerView 布局（像 ViewPager 一样整页吸附），页面初始化、选中、释放时回调 OnViewPagerListener。
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    // 最近一次滑动的方向：>=0 向下一页，<0 向上一页
    private int mDrift;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a reattached RecyclerView from calling this listener twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View view = mPagerSnapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // The last-page flag compares against the item count, so with 10 items, position 9
                // gives true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The requested delta is recorded before scrolling. A positive value moves toward later
        // items.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // This fires only when the attached child is the only one laid out, as on the first
        // layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mOnViewPagerListener != null) {
            // A delta of zero counts as forward, so a release with no scroll yet reports true.
            mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view), view);
        }
    }
}
