/*
 * Connects a Forget_password instance to its views. The constructor finds each view by id in
 * source, casts it and writes it into the target's fields, then gives the code and submit buttons
 * click listeners that forward to onViewClicked. unbind() undoes all of this and may run only
 * once, since a second call throws.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Forget_password_ViewBinding<T extends Forget_password> implements Unbinder {
  protected T target;

  /**
   * Both buttons are kept here so unbind() can remove their listeners after the target's fields
   * have been cleared.
   */
  private View view2131296544;

  private View view2131296548;

  @UiThread
  public Forget_password_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes ButterKnife's Utils throw with the quoted field name,
    // so the layout must contain every one of these ids.
    target.linearRegisterBack = Utils.findRequiredViewAsType(source, R.id.linear_register_back, "field 'linearRegisterBack'", LinearLayout.class);
    target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", EditText.class);
    target.editRegisterYanzhengma = Utils.findRequiredViewAsType(source, R.id.edit_register_yanzhengma, "field 'editRegisterYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_getVerificationCode, "field 'butGetVerificationCode' and method 'onViewClicked'");
    target.butGetVerificationCode = Utils.castView(view, R.id.but_getVerificationCode, "field 'butGetVerificationCode'", Button.class);
    view2131296544 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before its
    // re-enable step runs on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRegisterYaoqingma = Utils.findRequiredViewAsType(source, R.id.edit_register_yaoqingma, "field 'editRegisterYaoqingma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_register_registerbut, "field 'butRegisterRegisterbut' and method 'onViewClicked'");
    target.butRegisterRegisterbut = Utils.castView(view, R.id.but_register_registerbut, "field 'butRegisterRegisterbut'", Button.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag, which is why it is set to null last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearRegisterBack = null;
    target.editRegisterPhone = null;
    target.editRegisterYanzhengma = null;
    target.butGetVerificationCode = null;
    target.editRegisterYaoqingma = null;
    target.butRegisterRegisterbut = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;

    this.target = null;
  }
}
