package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same wheel picker as resolverA.interface4.PickView, under the name the run-group screens import.
 */
public class PickView extends com.net.feimiaoquan.redirect.resolverA.interface4.PickView {
    public PickView(Context context) {
        super(context);
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
