/*
 * Full-screen loading overlay: an animated image plus a text line shown over the parent view's
 * window. It is not focusable, so key events such as Back still go to the activity. When it is
 * dismissed, the listener nulls window and context. After that, showNow, isShowing and dismiss do
 * nothing, so a new instance is needed to show it again.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class PopLoadingWindow {

    private Context context;

    private PopupWindow window;

    private View root;

    private TextView content;

    /**
     * Registered in the constructor, this listener is what makes the instance single-use after its
     * first dismissal.
     */
    private EventListener eventListener = new EventListener();

    public PopLoadingWindow(Context context, View parentView) {
        this.context = context;
        root = parentView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_loading_01205, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        Util.setGif(image, R.mipmap.sprite_run);
        content = (TextView) view.findViewById(R.id.content);
        // Focusable false: the popup takes touches but not key input.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        window.setOnDismissListener(eventListener);
    }

    /**
     * Returns this for chaining, as in new PopLoadingWindow(ctx,
     * v).setContent("…").showNow(Gravity.CENTER).
     */
    public PopLoadingWindow setContent(CharSequence ctnt) {
        content.setText(ctnt);
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    /**
     * root must already be attached to a window, because showAtLocation takes its window token; a
     * call while it is already showing, or after dismissal, is ignored.
     */
    public void showNow(int gravity) {
        if (window != null && !window.isShowing()) {
            window.showAtLocation(root, gravity, 0, 0);
        }
    }

    private class EventListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Dropping both references also lets the Context be garbage-collected once the overlay
            // is gone.
            window = null;
            context = null;
        }
    }
}
