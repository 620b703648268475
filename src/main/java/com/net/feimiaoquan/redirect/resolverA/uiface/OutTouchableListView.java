/*
 * Detects a finger-down that lands outside the list's visible on-screen area and reports it to an
 * optional listener. The setter stores the listener and dispatchTouchEvent reads it; all other
 * touches go through ListView's normal dispatch.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class OutTouchableListView extends ListView {
	// View out side listener
	private OnTouchOutsideViewListener mOnTouchOutsideViewListener;

	/**
	 * Listener use for get touch out side view event
	 *
	 */
	public interface OnTouchOutsideViewListener {
		/**
		 * Receives this list and the ACTION_DOWN event whose raw position fell outside the list's
		 * global visible rectangle.
		 */
		public void onTouchOutside(View view, MotionEvent event);
	}

	public OutTouchableListView(Context context) {
		super(context);
	}

	public OutTouchableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OutTouchableListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Set the outside view listener
	 * @param onTouchOutsideViewListener
	 *            receive outside touch event
	 */
	public void setOnTouchOutsideViewListener(OnTouchOutsideViewListener onTouchOutsideViewListener) {
		mOnTouchOutsideViewListener = onTouchOutsideViewListener;
	}

	public OnTouchOutsideViewListener getOnTouchOutsideViewListener() {
		return mOnTouchOutsideViewListener;
	}

	// 按下点在本控件可见区域之外时通知监听器并消费该事件
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (null != mOnTouchOutsideViewListener && getVisibility() == View.VISIBLE) {

					Rect rect = new Rect();
					this.getGlobalVisibleRect(rect);

					// Raw coordinates are screen-based, so they are tested against the global
					// visible rectangle, not local bounds. Returning true consumes the down, so
					// ListView never starts a press or scroll for it.
					if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
						mOnTouchOutsideViewListener.onTouchOutside(this, event);
						return true;
					}
				}
				break;
		}
		//此函数必须要调用。
		return super.dispatchTouchEvent(event);
	}
}
