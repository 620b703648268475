package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Bangding_activity_ViewBinding<T extends Bangding_activity> implements Unbinder {
    protected T target;

    private View view_fanhui;
    private View view_linear_you;
    private View view_linear_meiyou;

    @UiThread
    public Bangding_activity_ViewBinding(final T target, View source) {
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
        view = Utils.findRequiredView(source, R.id.linear_you, "field 'linearYou' and method 'onViewClicked'");
        target.linearYou = Utils.castView(view, R.id.linear_you, "field 'linearYou'", LinearLayout.class);
        view_linear_you = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_meiyou, "field 'linearMeiyou' and method 'onViewClicked'");
        target.linearMeiyou = Utils.castView(view, R.id.linear_meiyou, "field 'linearMeiyou'", LinearLayout.class);
        view_linear_meiyou = view;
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
        target.linearYou = null;
        target.linearMeiyou = null;

        view_fanhui.setOnClickListener(null);
        view_fanhui = null;
        view_linear_you.setOnClickListener(null);
        view_linear_you = null;
        view_linear_meiyou.setOnClickListener(null);
        view_linear_meiyou = null;

        this.target = null;
    }
}
