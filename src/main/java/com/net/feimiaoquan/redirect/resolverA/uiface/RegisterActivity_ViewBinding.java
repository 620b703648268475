/*
 * Binds the views of the registration screen into the fields of a RegisterActivity and sends
 * clicks on seven of them to the activity's single onViewClicked method. The constructor looks up
 * each view by id under the source view, checks its widget type and stores it in the target. For
 * every clickable view it also keeps the view in a private field so that unbind can detach the
 * listener later. unbind reverses all of this and may run only once after construction; a second
 * call throws IllegalStateException.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * The type parameter lets the same binding fill the fields of RegisterActivity or of any subclass
 * of it.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * These view fields hold only the clickable views, because unbind nulls the target's fields
   * first and still needs the views to remove their listeners.
   */
  private View linearRegisterBackView;

  private View butGetVerificationCodeView;

  private View butRegisterRegisterbutView;

  private View tvZhucexieyiView;

  private View isTongyiView;

  private View isVisvibleView;

  private View isVisvible1View;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butterknife reports a missing id with an IllegalStateException whose text includes this
    // description, so a layout without this id fails here and not at click time.
    view = Utils.findRequiredView(source, R.id.linear_register_back, "field 'linearRegisterBack' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and names the field in its error if it
    // is not.
    target.linearRegisterBack = Utils.castView(view, R.id.linear_register_back, "field 'linearRegisterBack'", LinearLayout.class);
    linearRegisterBackView = view;
    // Every listener here forwards the clicked view to the same onViewClicked, so the activity has
    // to tell the sources apart itself, for example by view id. The debouncing base class filters
    // out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call and get no private field, since
    // unbind has no listener to remove from them.
    target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", EditText.class);
    target.editRegisterYanzhengma = Utils.findRequiredViewAsType(source, R.id.edit_register_yanzhengma, "field 'editRegisterYanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_getVerificationCode, "field 'butGetVerificationCode' and method 'onViewClicked'");
    target.butGetVerificationCode = Utils.castView(view, R.id.but_getVerificationCode, "field 'butGetVerificationCode'", Button.class);
    butGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_register_registerbut, "field 'butRegisterRegisterbut' and method 'onViewClicked'");
    target.butRegisterRegisterbut = Utils.castView(view, R.id.but_register_registerbut, "field 'butRegisterRegisterbut'", Button.class);
    butRegisterRegisterbutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editRegisterPwdConfirm = Utils.findRequiredViewAsType(source, R.id.edit_register_password_confirm, "field 'editRegisterPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zhucexieyi, "field 'tvZhucexieyi' and method 'onViewClicked'");
    target.tvZhucexieyi = Utils.castView(view, R.id.tv_zhucexieyi, "field 'tvZhucexieyi'", TextView.class);
    tvZhucexieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_tongyi, "field 'is_tongyi' and method 'onViewClicked'");
    target.is_tongyi = Utils.castView(view, R.id.is_tongyi, "field 'is_tongyi'", LinearLayout.class);
    isTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixuan = Utils.findRequiredViewAsType(source, R.id.weixuan, "field 'weixuan'", ImageView.class);
    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.is_visvible, "field 'is_visvible' and method 'onViewClicked'");
    target.is_visvible = Utils.castView(view, R.id.is_visvible, "field 'is_visvible'", ImageView.class);
    isVisvibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_visvible1, "field 'is_visvible1' and method 'onViewClicked'");
    target.is_visvible1 = Utils.castView(view, R.id.is_visvible1, "field 'is_visvible1'", ImageView.class);
    isVisvible1View = view;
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
    // Guards against a second unbind, which would otherwise fail on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields means the activity no longer holds views after unbind.
    target.linearRegisterBack = null;
    target.editRegisterPhone = null;
    target.editRegisterYanzhengma = null;
    target.butGetVerificationCode = null;
    target.butRegisterRegisterbut = null;
    target.editRegisterPwdConfirm = null;
    target.tvZhucexieyi = null;
    target.is_tongyi = null;
    target.weixuan = null;
    target.yixuan = null;
    target.is_visvible = null;
    target.is_visvible1 = null;

    // Each anonymous listener holds the target, so clearing it breaks the link from a view back to
    // the activity.
    linearRegisterBackView.setOnClickListener(null);
    linearRegisterBackView = null;
    butGetVerificationCodeView.setOnClickListener(null);
    butGetVerificationCodeView = null;
    butRegisterRegisterbutView.setOnClickListener(null);
    butRegisterRegisterbutView = null;
    tvZhucexieyiView.setOnClickListener(null);
    tvZhucexieyiView = null;
    isTongyiView.setOnClickListener(null);
    isTongyiView = null;
    isVisvibleView.setOnClickListener(null);
    isVisvibleView = null;
    isVisvible1View.setOnClickListener(null);
    isVisvible1View = null;

    // Cleared last so that any later unbind call stops at the guard above.
    this.target = null;
  }
}
