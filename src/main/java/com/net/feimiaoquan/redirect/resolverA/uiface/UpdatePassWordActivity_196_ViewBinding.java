/*
 * Connects an UpdatePassWordActivity_196 to its layout. The constructor looks up the five required
 * views in the source view and assigns them to the activity's fields. It also attaches click
 * listeners that filter rapid repeats to the back row and the confirm button, and both forward to
 * onViewClicked. unbind reverses all of this, clearing the fields and listeners, and works only
 * once.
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

public class UpdatePassWordActivity_196_ViewBinding<T extends UpdatePassWordActivity_196> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back row's listener.
   */
  private View view2131297630;

  /**
   * Kept only so unbind can detach the confirm button's listener.
   */
  private View view2131296550;

  @UiThread
  public UpdatePassWordActivity_196_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, citing the given description, when the id is absent from the source
    // view, so a missing id shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.linear_updatePassWord, "field 'linearUpdatePassWord' and method 'onViewClicked'");
    target.linearUpdatePassWord = Utils.castView(view, R.id.linear_updatePassWord, "field 'linearUpdatePassWord'", LinearLayout.class);
    view2131297630 = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_updatePassWord, "field 'butUpdatePassWord' and method 'onViewClicked'");
    target.butUpdatePassWord = Utils.castView(view, R.id.but_updatePassWord, "field 'butUpdatePassWord'", Button.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUpdatePassWordOld = Utils.findRequiredViewAsType(source, R.id.et_updatePassWord_old, "field 'etUpdatePassWordOld'", EditText.class);
    target.etUpdatePassWordNew1 = Utils.findRequiredViewAsType(source, R.id.et_updatePassWord_new1, "field 'etUpdatePassWordNew1'", EditText.class);
    target.etUpdatePassWordNew2 = Utils.findRequiredViewAsType(source, R.id.et_updatePassWord_new2, "field 'etUpdatePassWordNew2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearUpdatePassWord = null;
    target.butUpdatePassWord = null;
    target.etUpdatePassWordOld = null;
    target.etUpdatePassWordNew1 = null;
    target.etUpdatePassWordNew2 = null;

    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;

    this.target = null;
  }
}
