/*
 * Draws a progress ring over an image while the user keeps a finger pressed on it, and reports
 * when the press has lasted the configured hold time. A touch down inside the view records the
 * press time and posts a runnable on the view's handler. Each run of the runnable turns the
 * elapsed time into a 0–100 progress value, redraws, and posts itself again 25 ms later, and
 * onDraw turns that value into an arc. Lifting inside the view, a cancel, moving outside or a
 * visibility change to anything but VISIBLE removes the pending runnable and resets progress.
 * Touches are handled only after setLongClickTimeout has supplied a listener.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;
import com.net.feimiaoquan.redirect.resolverA.util.Vector2;

public class LongClickImageView extends ImageView implements View.OnTouchListener {

    private int ringColor = Color.WHITE;
    private int progress = 0;
    /**
     * Ring diameter in pixels; onDraw centres the ring by insetting its box by half of (width −
     * diameter).
     */
    private int diameter = -1;
    private int ringWeight = 10;
    /**
     * Created on the constructing thread, normally the UI thread, so the runnable runs where
     * invalidate may be called.
     */
    private Handler handler = new Handler();
    /**
     * Press start time in ms, set by startHold and read by the runnable to compute elapsed time.
     */
    private long pressTiem = -1;
    /**
     * Hold duration in ms; loadParams replaces it with the attribute value, or with 1000 when the
     * attribute is absent.
     */
    private int holdTimes = 3000;
    private IOnHoldTimeOut onHoldTimeOut;

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Example: with holdTimes 3000 and 750 ms since the press, percentage is 0.25,
            // progress becomes 25 and onDraw sweeps 90 degrees.
            float percentage = (System.currentTimeMillis() - pressTiem) / (float) holdTimes;
            percentage = Mathf.clamp(0, 1, percentage);
            progress = Math.round(percentage * 100);
            invalidate();
            // The runnable re-posts itself until progress is full; once full it stops re-posting
            // and fires the callback once for this press.
            if (percentage < 1) {
                handler.postDelayed(this, 25);
            } else {
                if (onHoldTimeOut != null) {
                    onHoldTimeOut.onTimeOut(LongClickImageView.this);
                }
            }
        }
    };

    /**
     * This constructor skips loadParams and initView, so the view keeps the field defaults and
     * registers no touch listener.
     */
    public LongClickImageView(Context context) {
        super(context);
    }

    public LongClickImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadParams(context, attrs);
        initView();
    }

    public LongClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
        initView();
    }

    public LongClickImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
        initView();
    }

    /**
     * Setting a listener also enables touch handling, because onTouch returns false while the
     * listener is null.
     */
    public void setLongClickTimeout(IOnHoldTimeOut onHoldTimeOut) {
        this.onHoldTimeOut = onHoldTimeOut;
    }

    private void loadParams(Context context, AttributeSet attrs) {
        // Attributes are read by index into the styleable array: 0 diameter, 1 hold time, 2 ring
        // colour, 3 ring width; recycle must follow the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickImageView);
        ringColor = typedArray.getColor(2, Color.WHITE);
        diameter = typedArray.getDimensionPixelSize(0, -1);
        ringWeight = typedArray.getDimensionPixelOffset(3, 10);
        holdTimes = typedArray.getInt(1, 1000);
        typedArray.recycle();
    }

    private void initView() {
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(ringColor);
        paint.setStrokeWidth(ringWeight);
        int w = getWidth();
        // Example: width 200 and diameter 160 give t = 20, so the arc's box spans 20..180. Width
        // is used for both axes, so the ring occupies a square region.
        float t = (w - diameter) * 0.5f;
        progress = Mathf.clamp(0, 100, progress);
        float angle = progress / 100f * 360;
        // A start angle of -90 degrees puts the start of the arc at the top, and positive sweeps
        // go clockwise.
        canvas.drawArc(new RectF(t, t, w - t, w - t), -90, angle, false, paint);
    }

    @Override
    public void setVisibility(int visibility) {
        // Progress is reset on any visibility change, and hiding also cancels the pending
        // runnable, so no callback fires for a view that is not visible.
        progress = 0;
        if (visibility != VISIBLE) {
            stopHold();
        }
        super.setVisibility(visibility);
    }

    private boolean isInViewArea(View view, Vector2 pos) {
        Rect r = new Rect();
        // getLocalVisibleRect gives the visible part in the view's own coordinates, which match
        // event.getX and getY. The strict comparisons count points on an edge as outside.
        view.getLocalVisibleRect(r);
        return pos.getX() > r.left && pos.getX() < r.right && pos.getY() > r.top && pos.getY() < r.bottom;
    }

    private void startHold() {
        pressTiem = System.currentTimeMillis();
        // Removing the runnable first means a repeated down cannot run two chains of the runnable
        // at once.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 25);
    }

    private void stopHold() {
        handler.removeCallbacks(runnable);
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (onHoldTimeOut == null) {
            return false;
        }
        Vector2 curPos = new Vector2(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (isInViewArea(this, curPos)) {
                    startHold();
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (isInViewArea(this, curPos)) {
                    stopHold();
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                stopHold();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // Moving outside cancels the hold for good; moving back in does not restart it,
                // since only a down calls startHold.
                if (!isInViewArea(this, curPos)) {
                    stopHold();
                    return true;
                }
            }
            break;
        }
        // Events not handled above return false, so the view's own onTouchEvent still runs.
        return false;
    }

    /**
     * Called on the handler's thread once a press has lasted holdTimes ms.
     */
    public interface IOnHoldTimeOut {
        void onTimeOut(LongClickImageView view);
    }
}
