/*
 * Adds nothing to the interface3 RoundImageView; each constructor passes straight to the parent's,
 * so either name in a layout gives the same view and drawing.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same view as resolverA.interface3.RoundImageView, under the name the interface4 adapters import.
 */
public class RoundImageView extends com.net.feimiaoquan.redirect.resolverA.interface3.RoundImageView {
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
