/*
 * Shows a vertical list of strings in a scroll view exactly 2*offset+1 rows tall, with the middle
 * row as the selection, and snaps to the nearest row after scrolling. setItems pads the list with
 * offset blank rows at each end, builds one TextView per entry, measures one row to get
 * itemHeight, and keeps the previous list position selected. When the finger lifts, a delayed task
 * polls the scroll position until it stops changing. It then snaps to the nearest row and calls
 * select, which clamps the index to a real item, recolors the rows and notifies the listener. Call
 * setOffset before setItems, since the padding uses the offset current at that call.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一列文字上下滚动，停下后对齐到最近的一项，中间一项为选中项。
 * offset 为选中项上下各显示的项数，列表前后各补 offset 个空白项。
 */
public class WheelView extends ScrollView {

    /**
     * Subclass this and override onSelected, because the base method does nothing; only a snap
     * after a touch notifies it, and setSeletion does not.
     */
    public static class OnWheelViewListener {
        // selectedIndex 为 setItems 所给列表中的下标
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private static final int COLOR_SELECTED = 0xff333333;
    private static final int COLOR_NORMAL = 0xffbbbbbb;
    private static final long CHECK_DELAY = 50;

    private LinearLayout views;
    private List<String> items = new ArrayList<>();     //含前后补的空白项
    private int offset = 1;
    private int selectedIndex = 1;                      //在 items 中的下标
    /**
     * Height in pixels of one row, which stays 0 until setItems measures it; snapping, the fixed
     * view height and the divider lines all wait for a nonzero value.
     */
    private int itemHeight = 0;
    /**
     * Scroll position seen at the previous check; -1 starts a fresh settle cycle.
     */
    private int lastScrollY = -1;
    private Paint linePaint = new Paint();
    private OnWheelViewListener onWheelViewListener;

    // 手指离开后每 CHECK_DELAY 检查一次，滚动停止时对齐并通知
    private Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // While the wheel is still moving, the task stores the position and checks again, so
            // the snap happens only once two checks 50 ms apart agree.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, CHECK_DELAY);
                return;
            }
            if (itemHeight == 0) return;
            // Finds the row nearest the top: with itemHeight 100 and y 249, 2.49 rounds to 2, the
            // view scrolls to 200, and items index 2+offset is selected, which the listener sees
            // as index 2.
            int position = Math.round((float) y / itemHeight);
            smoothScrollTo(0, position * itemHeight);
            select(position + offset, true);
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(Color.parseColor("#83cde6"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        // Read before the list is replaced, so the same position stays selected in the new list;
        // with the defaults (selectedIndex 1, offset 1) this is 0, the first item.
        int position = selectedIndex - offset;
        items.clear();
        items.addAll(list);
        // Adds offset blanks at each end, so [A, B, C] with offset 1 becomes ["", A, B, C, ""] and
        // the first and last real items can reach the middle row.
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        View first = views.getChildAt(0);
        // Measured without constraints to read its natural height; createView gives every row the
        // same text size and padding, so this height serves all rows.
        first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = first.getMeasuredHeight();
        requestLayout();
        setSeletion(position);
    }

    /**
     * 选中列表中的第 position 项（不通知监听者）
     */
    public void setSeletion(int position) {
        // Negative positions become 0, and select clamps the upper end.
        final int p = Math.max(0, position);
        select(p + offset, false);
        // The scroll is posted so it runs after the pending layout, when the content is tall
        // enough to reach p*itemHeight.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, p * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setTextColor(COLOR_NORMAL);
        return tv;
    }

    private void select(int index, boolean notify) {
        // With no items yet, the index is only stored, so a later setItems can turn it back into a
        // list position.
        if (items.isEmpty()) {
            selectedIndex = index;
            return;
        }
        // Keeps the selection on a real item: with 3 items and offset 1 (size 5), the allowed
        // range is 1 to 3.
        index = Math.max(offset, Math.min(items.size() - offset - 1, index));
        selectedIndex = index;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (notify && onWheelViewListener != null) {
            onWheelViewListener.onSelected(index - offset, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a height of 2*offset+1 rows, for example 3 rows for offset 1; until a row is
        // measured, the parent's spec is used.
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = -1;
            // Cancels a check left pending from an earlier release, so only one polling loop runs.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    // 选中项上下两条分隔线
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight == 0) return;
        // Adding getScrollY keeps the lines fixed on screen while the content scrolls; with offset
        // 1 and itemHeight 100 they sit 100 and 200 px below the top of the view.
        float top = getScrollY() + itemHeight * offset;
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
