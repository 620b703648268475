/*
 * A View subclass that adds only a context constructor, with no drawing or update logic.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.view.View;

public class UpdateableView extends View {
    public UpdateableView(Context context) {
        super(context);
    }
}
