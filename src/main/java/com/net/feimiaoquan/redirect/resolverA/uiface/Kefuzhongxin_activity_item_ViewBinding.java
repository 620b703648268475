/*
 * Binds a target's back container and list view from a source view, and clears them again. The
 * constructor finds each required view, stores it in the target's fields, and routes clicks on the
 * container through a debouncing listener to target.onViewClicked. unbind reverses all of this and
 * may be called only once.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Kefuzhongxin_activity_item_ViewBinding<T extends Kefuzhongxin_activity_item> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View view_linear_fanhui;

    @UiThread
    public Kefuzhongxin_activity_item_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws when the layout lacks this id; the string names
        // the field in that error.
        view = Utils.findRequiredView(source, R.id.linear_fanhui, "field 'linearFanhui' and method 'onViewClicked'");
        target.linearFanhui = Utils.castView(view, R.id.linear_fanhui, "field 'linearFanhui'", LinearLayout.class);
        view_linear_fanhui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listLiebiao = Utils.findRequiredViewAsType(source, R.id.list_liebiao, "field 'listLiebiao'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.linearFanhui = null;
        target.listLiebiao = null;

        // Removing the listener drops the view's last reference to target through the click
        // callback.
        view_linear_fanhui.setOnClickListener(null);
        view_linear_fanhui = null;

        this.target = null;
    }
}
