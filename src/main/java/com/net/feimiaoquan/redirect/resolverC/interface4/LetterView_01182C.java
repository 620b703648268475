/*
 * Vertical index bar of 28 equal-height text cells: an arrow on top, A to Z, then "#". selectAt
 * maps a touch's y coordinate to a cell index and reports that cell to the CharacterClickListener
 * only when the index changes. mLastIndex holds the last reported cell and is reset when the
 * finger lifts or the gesture is cancelled.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条：最上面一个 "↑"（回到顶部），下面 A-Z 和 "#"。
 * 手指按下或滑过某一格时回调 CharacterClickListener：字母格回调 clickCharacter(字母)，
 * 箭头格回调 clickArrow()；同一格只回调一次，直到手指移到别的格。
 */
public class LetterView_01182C extends LinearLayout {

    public static final String ARROW = "↑";

    private CharacterClickListener mListener;
    /**
     * -1 matches no cell, so the first cell reached in a gesture is never skipped as a repeat.
     */
    private int mLastIndex = -1;

    public LetterView_01182C(Context context) {
        this(context, null);
    }

    public LetterView_01182C(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addCell(ARROW);
        for (char c = 'A'; c <= 'Z'; c++) {
            addCell(String.valueOf(c));
        }
        addCell("#");
    }

    private void addCell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        // A height of 0 with weight 1 splits the bar's height evenly across the cells, which the
        // index arithmetic in selectAt assumes.
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1f));
    }

    public void setCharacterListener(CharacterClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true for DOWN keeps the following MOVE and UP events coming to this view.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                selectAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting lets the next gesture report the same cell again.
                mLastIndex = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** y 为本控件内的纵坐标；落在第几格就选第几格。 */
    void selectAt(float y) {
        int count = getChildCount();
        // Before layout the height is 0 and the division would be meaningless, so nothing is
        // selected.
        if (count == 0 || getHeight() <= 0) {
            return;
        }
        // Example: with height 560 and 28 cells, y 100 gives 100/560*28 = 5, the sixth cell, "E";
        // a y below the bottom edge clamps to 27, "#".
        int index = (int) (y / getHeight() * count);
        if (index < 0) {
            index = 0;
        }
        if (index >= count) {
            index = count - 1;
        }
        if (index == mLastIndex) {
            return;
        }
        // The index is recorded even when there is no listener, so a listener set mid-gesture
        // first hears of the next different cell.
        mLastIndex = index;
        if (mListener == null) {
            return;
        }
        String text = ((TextView) getChildAt(index)).getText().toString();
        if (ARROW.equals(text)) {
            mListener.clickArrow();
        } else {
            mListener.clickCharacter(text);
        }
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
