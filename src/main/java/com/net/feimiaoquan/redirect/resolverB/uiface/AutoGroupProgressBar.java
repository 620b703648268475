/*
 * A ProgressBar that keeps the value given to setProgress as a target and animates the drawn
 * progress toward it. setProgress stores the clamped target, which getProgress returns, and stops
 * any animation, so startGrow must be called afterwards. startGrow records the start time and
 * posts a runnable every 50 ms. The runnable turns elapsed milliseconds and totalTime into a
 * fraction through Mathf, draws lerp(start, target, fraction) through the superclass setter, and
 * reposts while the drawn value is below the maximum. Hiding the view also stops the animation.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.util.Mathf;

public class AutoGroupProgressBar extends ProgressBar {
    /**
     * Read from the first AutoGroupProgressBar styleable attribute, defaulting to 0; the
     * one-argument constructor skips init() and keeps 5.
     */
    private int totalTime = 5;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis() - startTime;
            float  t;
            if (totalTime == 0) {// 为0保证取值结尾
                t = 1;
            } else {
                t = Mathf.getLerpT(currentTime, 0, totalTime);
            }

            int startValue;
            // getMin() exists only from API 26, so older devices start from 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startValue = 0;
            } else {
                startValue = getMin();
            }

            // Drawn through setProgressSuper so the override neither replaces the target nor stops
            // the animation.
            setProgressSuper(Math.round(Mathf.lerp(startValue, getProgress(), t)));
            // The loop ends at getMax(), not at the target.
            if (getProgressSuper() < getMax()) {
                handler.postDelayed(this, 50);
            }
        }
    };
    private boolean isGrowing = false;
    private int currentProgress = 0;
    private long startTime = 0;


    public AutoGroupProgressBar(Context context) {
        super(context);
    }

    public AutoGroupProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoGroupProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AutoGroupProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Field initializers run after the superclass constructor and reset currentProgress to 0;
     * reading super.getProgress() here restores the value the superclass set from the attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        // 现进度等于原进度
        currentProgress = super.getProgress();
        // 总时间
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoGroupProgressBar);
        totalTime = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Stores the value as the superclass clamped it, so a target above the maximum is kept as
        // the maximum.
        currentProgress = getProgressSuper();
        stopGrow();
    }

    @Override
    public synchronized int getProgress() {

        return currentProgress;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            stopGrow();
        }
    }

    public void startGrow() {
        // Restarting cancels the pending tick so only one runnable is queued.
        if (isGrowing) {
            stopGrow();
        }
        startTime = System.currentTimeMillis();

        handler.postDelayed(runnable, 50);
        isGrowing = true;
    }

    public void stopGrow() {

        // The superclass constructor calls setProgress() before the handler field is assigned.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        isGrowing = false;
    }

    private int getProgressSuper() {
        return super.getProgress();
    }

    private void setProgressSuper(int progress) {
        super.setProgress(progress);
    }
}
