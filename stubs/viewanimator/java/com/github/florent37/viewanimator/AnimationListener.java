/*
 * Stand-in for ViewAnimator com.github.florent37.viewanimator.AnimationListener (library not served), written
 * from the app's calls: the callback run when an animation has ended.
 */
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
