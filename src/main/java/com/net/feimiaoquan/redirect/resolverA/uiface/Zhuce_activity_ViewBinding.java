/*
 * Connects Zhuce_activity's fields to the views in an inflated layout, routes clicks on four of
 * them to its onViewClicked, and undoes all of it in unbind. The constructor looks up each view in
 * source, casts it to the field's type and stores it on the target. For the clickable views it
 * also keeps the view in a private field so unbind can remove the listener later. unbind works
 * once: afterwards target is null and a second call throws.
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

public class Zhuce_activity_ViewBinding<T extends Zhuce_activity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views only so unbind can detach their listeners; the
     * other bound views need no such record.
     */
    private View view2131296940;
    private View view2131296544;
    private View view2131296541;
    private View view2131298924;

    @UiThread
    public Zhuce_activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the id is missing from source and uses the quoted text
        // to name the field and method in the message, so a layout without this view fails at bind
        // time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", LinearLayout.class);
        view2131296940 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap calls onViewClicked once; the same pattern repeats for the other three
        // clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are never clicked are found and cast in one step, with no listener and no
        // stored reference.
        target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", EditText.class);
        target.editRegisterYanzhengma = Utils.findRequiredViewAsType(source, R.id.edit_register_yanzhengma, "field 'editRegisterYanzhengma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.but_getVerificationCode, "field 'butGetVerificationCode' and method 'onViewClicked'");
        target.butGetVerificationCode = Utils.castView(view, R.id.but_getVerificationCode, "field 'butGetVerificationCode'", Button.class);
        view2131296544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edit_register_password, "field 'editRegisterPassword'", EditText.class);
        target.editRegisterYaoqingma = Utils.findRequiredViewAsType(source, R.id.edit_register_yaoqingma, "field 'editRegisterYaoqingma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.but_bangdingdenglu, "field 'butBangdingdenglu' and method 'onViewClicked'");
        target.butBangdingdenglu = Utils.castView(view, R.id.but_bangdingdenglu, "field 'butBangdingdenglu'", TextView.class);
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fanhui, "field 'tvFanhui' and method 'onViewClicked'");
        target.tvFanhui = Utils.castView(view, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
        view2131298924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks the bindings as already cleared, so the fields below are nulled and
        // the listeners removed at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.fanhui = null;
        target.editRegisterPhone = null;
        target.editRegisterYanzhengma = null;
        target.butGetVerificationCode = null;
        target.editRegisterPassword = null;
        target.editRegisterYaoqingma = null;
        target.butBangdingdenglu = null;
        target.tvFanhui = null;
        target.linearTop = null;

        view2131296940.setOnClickListener(null);
        view2131296940 = null;
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131298924.setOnClickListener(null);
        view2131298924 = null;

        // Dropping the target reference is what makes a second unbind call throw.
        this.target = null;
    }
}
