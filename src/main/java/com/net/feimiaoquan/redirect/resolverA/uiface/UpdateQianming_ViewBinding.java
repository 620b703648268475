/*
 * View binder for UpdateQianming. The constructor looks up five required views in source, stores
 * them in the target's fields, and sends clicks on linear_fanhui and but_queding to the target's
 * onViewClicked. unbind reverses this: it nulls the target fields, detaches both click listeners
 * and drops the target. unbind may run only once per binding, since a second call finds no target
 * and throws.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class UpdateQianming_ViewBinding<T extends UpdateQianming> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View view_linear_fanhui;
    private View view_but_queding;

    @UiThread
    public UpdateQianming_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing from source or the view has another
        // type, and the quoted text names the field in the message.
        target.etBianjikuang = Utils.findRequiredViewAsType(source, R.id.et_bianjikuang, "field 'etBianjikuang'", EditText.class);
        target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_fanhui, "field 'linearFanhui' and method 'onViewClicked'");
        target.linearFanhui = Utils.castView(view, R.id.linear_fanhui, "field 'linearFanhui'", LinearLayout.class);
        view_linear_fanhui = view;
        // The debouncing listener drops a click that lands before the previous one has been
        // handled. Both views go to the same onViewClicked, which receives the clicked view to
        // tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.but_queding, "field 'butQueding' and method 'onViewClicked'");
        target.butQueding = Utils.castView(view, R.id.but_queding, "field 'butQueding'", Button.class);
        view_but_queding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.etBianjikuang = null;
        target.tvZishu = null;
        target.linearFanhui = null;
        target.linear = null;
        target.butQueding = null;

        view_linear_fanhui.setOnClickListener(null);
        view_linear_fanhui = null;
        view_but_queding.setOnClickListener(null);
        view_but_queding = null;

        this.target = null;
    }
}
