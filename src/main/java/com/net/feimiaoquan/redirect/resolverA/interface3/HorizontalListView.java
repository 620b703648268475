/*
 * Keeps every adapter item as a live child and positions the children itself from one offset,
 * mCurrentX, instead of scrolling the view. Touches feed a GestureDetector: drags change mCurrentX
 * directly, flings drive a Scroller, and taps are hit-tested against the children. Each change
 * only calls requestLayout. onLayout then reads the Scroller, clamps mCurrentX to 0..mMaxX and
 * places the children left to right. Adapter changes set mDataChanged, so the next measure or
 * layout rebuilds all children first.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表：按适配器顺序从左到右排开每一项，手指拖动/快速滑动横向滚动，
 * 点中某一项时回调 OnItemClickListener（position 为适配器位置）。
 * 每次数据变化都按适配器重新生成全部子项，适用于条目不多的横向列表。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /** 内容向左滚过的像素 */
    private int mCurrentX = 0;
    /** 可滚动的最大值 = 内容总宽 - 可见宽 */
    private int mMaxX = 0;
    /**
     * Starts true so the first measure builds the children even before any adapter notification.
     */
    private boolean mDataChanged = true;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * setAdapter registers this on the current adapter. onChanged keeps the scroll offset, and
     * layout clamps it if the content shrank. onInvalidated also returns to the start.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            mCurrentX = 0;
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mOnGesture);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mCurrentX = 0;
        // Stops any fling left from the previous data, so the new list starts at offset 0.
        mScroller.forceFinished(true);
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** 把第 position 项滚到最左边（受可滚动范围限制）。 */
    @Override
    public void setSelection(int position) {
        // The bound uses the built children, which match adapter positions after a rebuild. Before
        // the first rebuild there are no children and the call does nothing.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // A child's left is paddingLeft - mCurrentX + its content offset, so this yields the
        // content offset. Example: padding 10, mCurrentX 50 and an item at offset 200 give left
        // 160, and the new mCurrentX is 160 + 50 - 10 = 200. onLayout then clamps it to mMaxX.
        mCurrentX = getChildAt(position).getLeft() + mCurrentX - getPaddingLeft();
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used for item views that come without layout params: natural width, full height.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /** 数据变了就按适配器重建全部子项。 */
    private void rebuildChildren() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // convertView is always null, so no view is reused; each rebuild creates every
                // item view anew.
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = generateDefaultLayoutParams();
                }
                // preventRequestLayout true stops children added during measure or layout from
                // scheduling another layout pass.
                addViewInLayout(child, -1, lp, true);
            }
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            rebuildChildren();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int vPadding = getPaddingTop() + getPaddingBottom();
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Any width that is not a positive pixel size, including MATCH_PARENT, is measured
            // unbounded, so items take their natural width.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // An explicit pixel height wins. An unconstrained parent leaves the child
            // unconstrained. An exact parent gives MATCH_PARENT children the inner height exactly.
            // Otherwise the child may be at most that inner height.
            int childHeightSpec;
            if (lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (heightMode == MeasureSpec.EXACTLY && lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vPadding), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - vPadding), MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // For EXACTLY and AT_MOST alike the width is the offered size, so the view fills what it
        // is given. Only an unconstrained parent gets the summed child widths plus padding.
        int width = widthMode == MeasureSpec.UNSPECIFIED
                ? totalWidth + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        // Without an exact height the view wraps the tallest child plus padding, capped by an
        // AT_MOST limit.
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight + vPadding;
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Data can change between measure and layout. After rebuilding here, the children are
        // measured at the final bounds so they have sizes before placement.
        if (mDataChanged) {
            rebuildChildren();
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        // While a fling runs, each layout pass advances the Scroller and takes its position.
        if (mScroller.computeScrollOffset()) {
            mCurrentX = mScroller.getCurrX();
        }
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        int visibleWidth = (r - l) - getPaddingLeft() - getPaddingRight();
        // Example: children totalling 900 px in a 300 px inner width give mMaxX 600. Content
        // narrower than the view gives 0, so it cannot scroll.
        mMaxX = Math.max(0, contentWidth - visibleWidth);
        // Reaching either end stops the fling, so it does not keep posting layouts against the
        // bound.
        if (mCurrentX > mMaxX) {
            mCurrentX = mMaxX;
            mScroller.forceFinished(true);
        }
        if (mCurrentX < 0) {
            mCurrentX = 0;
            mScroller.forceFinished(true);
        }
        // The first child starts mCurrentX pixels left of the padding edge, and each later child
        // starts where the previous one ends.
        int left = getPaddingLeft() - mCurrentX;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w;
        }
        // A running fling requests layout again on the next message-loop turn, and this drives its
        // animation.
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children keep their own clicks; the gesture detector adds scrolling and item taps.
        boolean handled = super.dispatchTouchEvent(ev);
        // The non-short-circuit |= makes the detector see every event, even when a child already
        // handled it.
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    private void scrollByPixels(int dx) {
        // No clamping here; the following onLayout bounds the value.
        mCurrentX += dx;
        requestLayout();
    }

    private final GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any fling. Returning true makes dispatchTouchEvent report the down
            // as handled, so the rest of the gesture is delivered here.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (getParent() != null) {
                // Keeps a vertically scrolling or paging parent from taking the drag away
                // mid-scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // distanceX is positive when the finger moves left. That raises mCurrentX and shows
            // content further right.
            scrollByPixels((int) distanceX);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is negated because a leftward swipe has a negative velocityX but must raise
            // mCurrentX. The fling moves on x only, bounded to 0..mMaxX.
            mScroller.fling(mCurrentX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect rect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Hit rects are in this view's coordinates, the same space as the event. Child
                // index i equals the adapter position because every item is a child, in order.
                child.getHitRect(rect);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    performItemClick(child, i, mAdapter.getItemId(i));
                    return true;
                }
            }
            return false;
        }
    };
}
