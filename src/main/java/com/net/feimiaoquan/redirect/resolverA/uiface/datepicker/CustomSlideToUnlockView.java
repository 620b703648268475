/*
 * Implements a slide-to-unlock bar: a RelativeLayout that inflates a layout holding a track
 * (rl_slide) with a thumb image and a hint text, and lets the user drag rl_slide to the right.
 * Styled attributes are read in init before initView builds the children and installs the touch
 * listener, so sizes, images and colors are stored before they are applied. During a drag the view
 * moves by changing its left and right margins, the hint fades with distance, and CallBack.onSlide
 * reports progress. On release, a drag beyond the width-based limit animates to the far end and
 * calls onUnlocked; a shorter one animates back and clears the state.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.net.feimiaoquan.feimiaoquan.R;
import com.nineoldandroids.view.ViewHelper;

public class CustomSlideToUnlockView extends RelativeLayout {

    protected Context mContext;

    private ImageView iv_slide;
    private TextView tv_hint;
    private int slideImageViewWidth;
    private int slideImageViewResId;
    private int slideImageViewResIdAfter;
    private int viewBackgroundResId;
    private String textHint;
    private int textSize;
    private int textColorResId;

    private static final boolean LOG = true;
    private static final String TAG = "CustomSlideToUnlockView";

    /**
     * Animation lengths in milliseconds: the return to the start uses the longer one, the final
     * slide to the right the shorter one.
     */
    private static final long DEAFULT_DURATIN_LONG = 200L;
    private static final long DEAFULT_DURATIN_SHORT = 100L;

    /**
     * Set true only when the right-hand animation ends; while true, ACTION_DOWN is refused, and it
     * is cleared again by resetView or when a return animation stops.
     */
    private boolean mIsUnLocked; //是否解锁

    /**
     * Raw screen X of the press; the total slide is always measured from it, while mLastX holds
     * the last applied move and gives the step added to the margins.
     */
    private int mActionDownX;
    private int mLastX;
    private int mSlidedDistance;//滑动过的距离
    /**
     * Static, so one value is shared by every instance, but each touch event overwrites it with
     * getWidth() * THRESHOLD of the view being touched before it is read.
     */
    private static int DISTANCE_LIMIT = 600;

    private RelativeLayout rl_root;
    private RelativeLayout rl_slide;
    private CallBack mCallBack;

    /**
     * 超过总距离的多少的时候，触发解锁操作
     */
    private float THRESHOLD = 0.5F;

    /**
     * Without attributes, init is skipped. The image width, text size and text color stay 0, no
     * images are set, and THRESHOLD stays 0.5.
     */
    public CustomSlideToUnlockView(Context context) {
        super(context);
        this.mContext = context;

        initView();
    }

    /**
     * Reads the SlideToUnlockView attributes before initView, because initView applies the width,
     * images, background and text settings that init stores.
     */
    public CustomSlideToUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideToUnlockView);

        init(mTypedArray);
        initView();
    }

    /**
     * Same order as the two-argument constructor: attributes first, then the inflated children.
     */
    public CustomSlideToUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideToUnlockView);

        init(mTypedArray);
        initView();
    }

    /**
     * Reads attributes by index: thumb width defaults to 50dp converted to pixels, images and
     * background to -1 (skipped later by the > 0 checks), text size to 7 and text color to white.
     * The array is recycled at the end, so it must not be used after this call.
     */
    private void init(TypedArray mTypedArray) {
        slideImageViewWidth = (int) mTypedArray.getDimension(2
                , DensityUtil.dp2px(getContext(), 50));
        slideImageViewResId = mTypedArray.getResourceId(0, -1);
        slideImageViewResIdAfter = mTypedArray.getResourceId(1, -1);

        viewBackgroundResId = mTypedArray.getResourceId(7, -1);
        textHint = mTypedArray.getString(5);
        textSize = mTypedArray.getInteger(6, 7);
        textColorResId = mTypedArray.getColor(4, getResources().getColor(android.R.color.white));

        // Each instance keeps its own THRESHOLD.
        THRESHOLD = mTypedArray.getFloat(3, 0.5F);

        mTypedArray.recycle();
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_view_slide_to_unlock, this, true);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rl_slide = (RelativeLayout) findViewById(R.id.rl_slide);
        iv_slide = (ImageView) findViewById(R.id.iv_slide);
        tv_hint = (TextView) findViewById(R.id.tv_hint);

        // Thumb width and the hint's right margin both use slideImageViewWidth; a view built
        // without attributes gets 0 for both.
        RelativeLayout.LayoutParams params = (LayoutParams) iv_slide.getLayoutParams();
        params.width = slideImageViewWidth;
        iv_slide.setLayoutParams(params);
        setImageDefault();

        // -1 or 0 means no background was given, so the layout's own background stays.
        if (viewBackgroundResId > 0)
            rl_slide.setBackgroundResource(viewBackgroundResId);

        MarginLayoutParams tvParams = (MarginLayoutParams) tv_hint.getLayoutParams();
        tvParams.setMargins(0, 0, slideImageViewWidth, 0);
        tv_hint.setLayoutParams(tvParams);
        // setTextSize treats the integer as sp.
        tv_hint.setTextSize(textSize);
        tv_hint.setTextColor(textColorResId);
        // A null or empty hint attribute falls back to the built-in default text.
        tv_hint.setText(TextUtils.isEmpty(textHint) ? "滑动解锁" : textHint);

        rl_slide.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                // Recomputed on every event from the current width, e.g. width 600 and THRESHOLD
                // 0.5 give a limit of 300 pixels; a zero width gives 0, so any drag past the press
                // point unlocks.
                DISTANCE_LIMIT = (int) (getWidth() * THRESHOLD);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        if (mIsUnLocked) {
                            return false;//已解锁时不处理触摸
                        }

                        // Both anchors start at the press point, so the first MOVE step and the
                        // total distance are measured from here.
                        mLastX = (int) event.getRawX();
                        mActionDownX = (int) event.getRawX();
                        logI(TAG, mLastX + "X,=============================ACTION_DOWN");
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        logI(TAG, "=============================ACTION_MOVE");
                        logI(TAG, "event.getRawX()=============================" + event.getRawX());
                        // dX is the step since the last applied move, mSlidedDistance the total
                        // since the press; e.g. a press at 100 and moves to 130 then 160 give dX
                        // 30 each time and totals 30 and 60.
                        int dX = (int) event.getRawX() - mLastX;
                        logI(TAG, "dX=============================" + dX);
                        mSlidedDistance = (int) event.getRawX() - mActionDownX;
                        logI(TAG, "mSlidedDistance=============================" + mSlidedDistance);

                        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();

                        int left = params.leftMargin;
                        int top = params.topMargin;
                        int right = params.rightMargin;
                        int bottom = params.bottomMargin;

                        logI(TAG, "left:" + left + ",top:" + top + ",right:" + right + ",bottom" + bottom);

                        // Shifting left by dX and right by -dX moves the view sideways without
                        // changing the sum of its margins.
                        left = left + dX;
                        right = right - dX;

                        //不允许往左边滑动
                        if (mSlidedDistance > 0) {
                            params.setMargins(left, top, right, bottom);

                            logI(TAG, left + "=============================MOVE");

                            v.setLayoutParams(params);

                            resetTextViewAlpha(mSlidedDistance);

                            if (mCallBack != null)
                                mCallBack.onSlide(mSlidedDistance);

                            mLastX = (int) event.getRawX();
                        } else {
                            // At or left of the press point nothing moves and mLastX is kept, so
                            // the next rightward step is measured from the last applied position.
                            return true;
                        }

                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        logI(TAG, "MotionEvent.ACTION_UP,之前移动的偏移值：" + ViewHelper.getTranslationY(v));
                        // E.g. with a 300 limit, releasing at a distance of 301 slides to the end,
                        // while 300 springs back.
                        if (Math.abs(mSlidedDistance) > DISTANCE_LIMIT) {
                            scrollToRight(v);
                        } else {
                            scrollToLeft(v);
                        }

                        break;
                    }

                }

                return true;
            }
        });
    }

    private void logI(String tag, String content)
    {
        if (LOG)
            Log.i(tag, content);
    }

    /**
     * Fades the hint linearly: e.g. limit 300 and distance 75 give alpha 0.75, and at or past the
     * limit it is fully hidden. With a limit of 0 the first branch always runs, so the division is
     * never reached with a zero divisor.
     */
    private void resetTextViewAlpha(int mSlidedDistance) {
        if (Math.abs(mSlidedDistance) >= Math.abs(DISTANCE_LIMIT)) {
            tv_hint.setAlpha(0);
        } else {
            tv_hint.setAlpha(1f - Math.abs(mSlidedDistance) * 1f / Math.abs(DISTANCE_LIMIT));
        }
    }

    /**
     * Springs back without resetting the margins: translationX is animated to -leftMargin, which
     * cancels the margin offset visually.
     */
    private void scrollToLeft(final View v) {

        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();

        logI(TAG, "scrollToLeft,ViewHelper.getTranslationX(v)：" + ViewHelper.getTranslationX(v));
        logI(TAG, "scrollToLeft，params1.leftMargin：" + params.leftMargin);
        logI(TAG, "scrollToLeft， params1.rightMargin：" + params.rightMargin);
        ViewAnimator.animate(rl_slide)
                .translationX(ViewHelper.getTranslationX(v), -params.leftMargin)
                .interpolator(new AccelerateInterpolator())
                .duration(DEAFULT_DURATIN_LONG)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        MarginLayoutParams para = (MarginLayoutParams) v.getLayoutParams();
                        logI(TAG, "scrollToLeft动画结束para.leftMargin：" + para.leftMargin);
                        logI(TAG, "scrollToLeft动画结束para.rightMargin：" + para.rightMargin);
                        logI(TAG, "scrollToLeft动画结束,ViewHelper.getTranslationX(v):" + ViewHelper.getTranslationX(v));
                        // Once the return ends the distance is cleared, the hint is shown, the
                        // lock flag is cleared, a slide of 0 is reported and the default thumb
                        // image comes back.
                        mSlidedDistance = 0;
                        tv_hint.setAlpha(1);
                        mIsUnLocked = false;

                        if (mCallBack != null)
                            mCallBack.onSlide(mSlidedDistance);

                        setImageDefault();
                    }
                })
                .start();
    }

    /**
     * Completes the unlock: the target translation makes leftMargin plus translation equal
     * rl_slide's width minus the thumb width, e.g. width 400, leftMargin 260 and thumb 50 give a
     * translation of 90.
     */
    private void scrollToRight(final View v) {
        MarginLayoutParams params = (MarginLayoutParams) v.getLayoutParams();

        logI(TAG, "scrollToRight,ViewHelper.getTranslationX(v)：" + ViewHelper.getTranslationX(v));
        logI(TAG, "scrollToRight，params1.leftMargin：" + params.leftMargin);
        logI(TAG, "scrollToRight， params1.rightMargin：" + params.rightMargin);
        ViewAnimator.animate(rl_slide)
                .translationX(ViewHelper.getTranslationX(v)
                        , rl_slide.getWidth() - params.leftMargin - slideImageViewWidth)
                .interpolator(new AccelerateInterpolator())
                .duration(DEAFULT_DURATIN_SHORT)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        MarginLayoutParams para = (MarginLayoutParams) v.getLayoutParams();
                        logI(TAG, "scrollToRight动画结束para.leftMargin：" + para.leftMargin);
                        logI(TAG, "scrollToRight动画结束para.rightMargin：" + para.rightMargin);
                        logI(TAG, "scrollToRight动画结束,ViewHelper.getTranslationX(v):" + ViewHelper.getTranslationX(v));
                        mSlidedDistance = 0;
                        tv_hint.setAlpha(0);
                        // Setting the flag only after the animation is what makes later presses
                        // ignored; onUnlocked is called last, after the image swap.
                        mIsUnLocked = true;
                        if (slideImageViewResIdAfter > 0)
                            iv_slide.setImageResource(slideImageViewResIdAfter);

                        if (mCallBack != null)
                            mCallBack.onUnlocked();
                    }
                })
                .start();
    }

    /**
     * 外界也可以调用本方法，来达到重置控件的目的。比如解锁成功之后，想再次滑动解锁控件，就可以调用此方法。
     */
    public void resetView() {
        // Clears the flag at once rather than waiting for the animation, so a press during the
        // return is accepted.
        mIsUnLocked = false;
        setImageDefault();
        scrollToLeft(rl_slide);
    }

    /**
     * Only positive resource ids are applied; -1 from init and 0 from the attribute-less
     * constructor leave the current image.
     */
    private void setImageDefault()
    {
        if (slideImageViewResId > 0)
            iv_slide.setImageResource(slideImageViewResId);
    }

    public CallBack getmCallBack() {
        return mCallBack;
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * onSlide gets the total distance for each accepted move and 0 once a spring-back ends;
     * onUnlocked fires once the slide-to-end animation stops.
     */
    public interface CallBack {
        /**
         * 解锁
         */
        void onUnlocked();

        /**
         * @param mSlidedDistance 滑动的距离
         */
        void onSlide(int mSlidedDistance);
    }
}
