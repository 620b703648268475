/*
 * ButterKnife binding for BaseInfoEditActivity. The constructor finds the title text view and
 * wires the back and save views to the activity's onClick through debouncing listeners. unbind
 * reverses all of this and clears target. Every lookup is optional, so a layout without one of
 * these ids leaves that field null or that click unwired instead of throwing.
 */
package com.net.feimiaoquan.mvp.view.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class BaseInfoEditActivity_ViewBinding<T extends BaseInfoEditActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listeners it set.
     */
    private View view_hz_base_edit_back;
    private View view_hz_base_edit_save;

    @UiThread
    public BaseInfoEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.hz_base_edit_title = Utils.findOptionalViewAsType(source, R.id.hz_base_edit_title, "field 'hz_base_edit_title'", TextView.class);
        view = source.findViewById(R.id.hz_base_edit_back);
        if (view != null) {
            view_hz_base_edit_back = view;
            // The debouncing listener drops clicks that arrive before its re-enable runnable has
            // run on the main thread, so a rapid double tap reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Back and save both go into the same onClick, so the activity tells them
                    // apart by view id.
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.hz_base_edit_save);
        if (view != null) {
            view_hz_base_edit_save = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once. target is cleared at the end of the first call, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.hz_base_edit_title = null;

        if (view_hz_base_edit_back != null) {
            view_hz_base_edit_back.setOnClickListener(null);
            view_hz_base_edit_back = null;
        }
        if (view_hz_base_edit_save != null) {
            view_hz_base_edit_save.setOnClickListener(null);
            view_hz_base_edit_save = null;
        }

        this.target = null;
    }
}
