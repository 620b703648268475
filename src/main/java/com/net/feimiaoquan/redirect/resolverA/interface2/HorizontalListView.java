package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same horizontal list as resolverA.interface3.HorizontalListView, under the name the run-share,
 * run-group and shoe-comment screens import.
 */
public class HorizontalListView extends com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView {
    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
