/*
 * A ScrollView that passes every scroll offset change to one optional listener. Callers register
 * with setOnScrollListener, then receive the new and old horizontal and vertical offsets in pixels
 * each time the view's scroll position changes.
 */
package com.net.feimiaoquan.redirect.resolverB.interface2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能监听滚动位置的 ScrollView：每次滚动回调 OnScrollListener.onScroll(l, t, oldl, oldt)。
 */
public class ListenedScrollView extends ScrollView {

    private OnScrollListener onScrollListener;

    public ListenedScrollView(Context context) {
        super(context);
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the ScrollView finishes its own scroll handling before the listener
        // sees the offsets. With no listener set, scrolling does only the usual ScrollView work.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
