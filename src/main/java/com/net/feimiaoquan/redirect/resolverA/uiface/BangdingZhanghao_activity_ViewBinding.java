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

public class BangdingZhanghao_activity_ViewBinding<T extends BangdingZhanghao_activity> implements Unbinder {
    protected T target;

    private View view_but_yanzhengma;
    private View view_but_bangdingzhanghao;
    private View view_return_linear;
    private View view_toBind;

    @UiThread
    public BangdingZhanghao_activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.return_linear, "field 'returnLinear' and method 'onViewClicked'");
        target.returnLinear = Utils.castView(view, R.id.return_linear, "field 'returnLinear'", LinearLayout.class);
        view_return_linear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but_yanzhengma, "field 'butYanzhengma' and method 'onViewClicked'");
        target.butYanzhengma = Utils.castView(view, R.id.but_yanzhengma, "field 'butYanzhengma'", Button.class);
        view_but_yanzhengma = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etZhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'etZhanghao'", EditText.class);
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
        target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.but_bangdingzhanghao, "field 'butBangdingzhanghao' and method 'onViewClicked'");
        target.butBangdingzhanghao = Utils.castView(view, R.id.but_bangdingzhanghao, "field 'butBangdingzhanghao'", Button.class);
        view_but_bangdingzhanghao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toBind, "field 'toBind' and method 'onViewClicked'");
        target.toBind = Utils.castView(view, R.id.toBind, "field 'toBind'", Button.class);
        view_toBind = view;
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
        target.returnLinear = null;
        target.tvTitle = null;
        target.butYanzhengma = null;
        target.etPhone = null;
        target.etName = null;
        target.etZhanghao = null;
        target.tvZhanghao = null;
        target.etYanzhengma = null;
        target.butBangdingzhanghao = null;
        target.toBind = null;

        view_but_yanzhengma.setOnClickListener(null);
        view_but_yanzhengma = null;
        view_but_bangdingzhanghao.setOnClickListener(null);
        view_but_bangdingzhanghao = null;
        view_return_linear.setOnClickListener(null);
        view_return_linear = null;
        view_toBind.setOnClickListener(null);
        view_toBind = null;

        this.target = null;
    }
}
