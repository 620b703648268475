/*
 * Declares a round image view that adds no behaviour of its own. Each of its four constructors
 * passes its arguments straight to the matching SimpleRoundImageView constructor. It can therefore
 * be created from code or from XML, with or without a style attribute or style resource.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.net.feimiaoquan.redirect.resolverA.uiface.SimpleRoundImageView;

public class RoundImageView196 extends SimpleRoundImageView {
    public RoundImageView196(Context context) {
        super(context);
    }

    public RoundImageView196(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView196(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundImageView196(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



}
