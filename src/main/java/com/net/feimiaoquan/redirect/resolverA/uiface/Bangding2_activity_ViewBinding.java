package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Bangding2_activity_ViewBinding<T extends Bangding2_activity> implements Unbinder {
    protected T target;

    private View view_fanhui;
    private View view_but_bangdingdenglu;

    @UiThread
    public Bangding2_activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", LinearLayout.class);
        view_fanhui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.but_bangdingdenglu, "field 'butBangdingdenglu' and method 'onViewClicked'");
        target.butBangdingdenglu = Utils.castView(view, R.id.but_bangdingdenglu, "field 'butBangdingdenglu'", TextView.class);
        view_but_bangdingdenglu = view;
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
        target.fanhui = null;
        target.editUsername = null;
        target.editPassword = null;
        target.butBangdingdenglu = null;

        view_fanhui.setOnClickListener(null);
        view_fanhui = null;
        view_but_bangdingdenglu.setOnClickListener(null);
        view_but_bangdingdenglu = null;

        this.target = null;
    }
}
