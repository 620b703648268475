/*
 * Binds the views of a run-team detail screen to the target activity's fields, and wires two
 * clickable containers, linear_fanhui and linear_fenxiang, to the target's single onViewClicked.
 * The constructor looks up each view by id in the source view. unbind nulls every field it set,
 * detaches both listeners and clears target, so a second unbind throws.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Paotuanxiangqing_activity_ViewBinding<T extends Paotuanxiangqing_activity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept so unbind can remove their listeners; the plain views need no
     * such reference.
     */
    private View view_linear_fanhui;
    private View view_linear_fenxiang;

    @UiThread
    public Paotuanxiangqing_activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the message string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.linear_fanhui, "field 'linearFanhui' and method 'onViewClicked'");
        target.linearFanhui = Utils.castView(view, R.id.linear_fanhui, "field 'linearFanhui'", LinearLayout.class);
        view_linear_fanhui = view;
        // The debouncing listener drops a second click posted before the first has been handled,
        // across all views that use it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; these views get no
        // listener.
        target.imgErweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'imgErweima'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
        target.tvRenshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tvRenshu'", TextView.class);
        target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", TextView.class);
        target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
        target.tvPaotuanhao = Utils.findRequiredViewAsType(source, R.id.tv_paotuanhao, "field 'tvPaotuanhao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_fenxiang, "field 'linearFenxiang' and method 'onViewClicked'");
        target.linearFenxiang = Utils.castView(view, R.id.linear_fenxiang, "field 'linearFenxiang'", LinearLayout.class);
        view_linear_fenxiang = view;
        // Same target method as the first container. onViewClicked receives the clicked view, so
        // it can tell the two apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.linearFanhui = null;
        target.imgErweima = null;
        target.tvName = null;
        target.tvJuli = null;
        target.tvRenshu = null;
        target.tvJieshao = null;
        target.tvDizhi = null;
        target.tvPaotuanhao = null;
        target.linearFenxiang = null;
        target.linear = null;

        // Removing the listeners drops the views' references to target through the click
        // callbacks.
        view_linear_fanhui.setOnClickListener(null);
        view_linear_fanhui = null;
        view_linear_fenxiang.setOnClickListener(null);
        view_linear_fenxiang = null;

        this.target = null;
    }
}
