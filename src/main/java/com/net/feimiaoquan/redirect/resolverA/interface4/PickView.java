/*
 * Wheel picker that draws the list around the selected item, five rows per view height. Touch
 * moves feed moveBy, which adds to a drag offset and steps the selection each time the offset
 * passes half a row. onDraw places the items from the selection plus that offset. Release resets
 * the offset and reports the selected text.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项在中间（大字、深色），上下各项按离中间的距离变小变淡。手指上下拖动切换，
 * 松手时停在最近的一项并回调 onSelectListener.onSelect(该项文字)。setSelected 只设置、不回调。
 */
public class PickView extends View {

    /** 中间一项的字号相对控件高度的比例 */
    private static final float MAX_TEXT_SCALE = 1f / 8;
    /**
     * Text size ratio at the top and bottom edges, where items are smallest.
     */
    private static final float MIN_TEXT_SCALE = 1f / 14;

    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastDownY;
    /** 手指拖动的偏移，超过半行就换一项 */
    private float mMoveLen = 0;
    private onSelectListener mSelectListener;

    public PickView(Context context) {
        this(context, null);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Null becomes an empty list, and the old index is clamped: 7 with a new list of 3 becomes 2.
     */
    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<String>() : datas;
        mCurrentSelected = mDataList.isEmpty() ? 0 : Math.min(mCurrentSelected, mDataList.size() - 1);
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Out-of-range indexes are ignored, and the selection stays unchanged.
     */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public String getSelectedText() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    /** wrap_content 时高度取五行，每行 36dp */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 360 px; resolveSize lets the parent's limit or exact size win.
        int height = Math.round(5 * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float itemHeight() {
        // Uses the real height, so five rows always fill the view, whatever size it was measured
        // to.
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty() || getHeight() == 0) {
            return;
        }
        float center = getHeight() / 2f + mMoveLen;
        for (int i = 0; i < mDataList.size(); i++) {
            float y = center + (i - mCurrentSelected) * itemHeight();
            // 0 at the middle and 1 at the top or bottom edge; items farther out are not drawn.
            float distance = Math.abs(y - getHeight() / 2f) / (getHeight() / 2f);
            if (distance > 1f) {
                continue;
            }
            // Height 360 and distance 0.5 give 1/8 − (1/8 − 1/14) × 0.5 ≈ 0.098, which is about 35
            // px text.
            float scale = MAX_TEXT_SCALE - (MAX_TEXT_SCALE - MIN_TEXT_SCALE) * distance;
            mPaint.setTextSize(getHeight() * scale);
            // Alpha falls from 255 in the middle to 76 at the edges.
            mPaint.setColor(Color.argb((int) (255 * (1 - distance * 0.7f)), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs on y.
            canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - mLastDownY);
                mLastDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires on every release or cancel, even when the selection did not change.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** 向下拖为正：显示上一项；到两端时停住。 */
    void moveBy(float dy) {
        // Row height 72 and a drag of +50: the offset of 50 passes 36, so the index drops by one
        // and the offset becomes −22. At either end the offset stops at half a row, and a zero
        // height skips both loops.
        float h = itemHeight();
        mMoveLen += dy;
        while (h > 0 && mMoveLen > h / 2) {
            if (mCurrentSelected == 0) {
                mMoveLen = Math.min(mMoveLen, h / 2);
                break;
            }
            mCurrentSelected--;
            mMoveLen -= h;
        }
        while (h > 0 && mMoveLen < -h / 2) {
            if (mCurrentSelected == mDataList.size() - 1) {
                mMoveLen = Math.max(mMoveLen, -h / 2);
                break;
            }
            mCurrentSelected++;
            mMoveLen += h;
        }
        invalidate();
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
