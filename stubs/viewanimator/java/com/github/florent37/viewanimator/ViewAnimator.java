/*
 * Stand-in for ViewAnimator com.github.florent37.viewanimator.ViewAnimator (library not served), written from
 * the app's calls: a fluent builder over Android's ObjectAnimator/AnimatorSet (translationX between given
 * values, interpolator, duration, end callback).
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final View[] views;
    private final List<Animator> animators = new ArrayList<Animator>();
    private Interpolator interpolator;
    private long duration = 300;
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View... views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /** Moves the views along x through the given translation values. */
    public ViewAnimator translationX(float... x) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x));
        }
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator duration(long millis) {
        this.duration = millis;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop listener) {
        this.stopListener = listener;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
        return this;
    }
}
