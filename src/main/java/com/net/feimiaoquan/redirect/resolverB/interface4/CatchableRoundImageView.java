/*
 * Adds no behaviour of its own: each of the four constructors passes its arguments unchanged to
 * the matching SimpleRoundImageView constructor.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.net.feimiaoquan.redirect.resolverA.uiface.SimpleRoundImageView;

public class CatchableRoundImageView extends SimpleRoundImageView {

    public CatchableRoundImageView(Context context) {
        super(context);
    }

    /**
     * The (Context, AttributeSet) form is the one Android layout inflation calls.
     */
    public CatchableRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CatchableRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CatchableRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
