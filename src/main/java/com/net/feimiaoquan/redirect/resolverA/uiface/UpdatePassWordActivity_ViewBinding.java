/*
 * Connects an UpdatePassWordActivity to its layout. The constructor finds the five required views
 * in the source view, stores them in the activity's fields, and gives the back row and confirm
 * button debouncing listeners that forward to onViewClicked. unbind clears those fields, removes
 * both listeners and drops the target. Calling it a second time throws.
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

public class UpdatePassWordActivity_ViewBinding<T extends UpdatePassWordActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the back row's click listener.
   */
  private View view2131297630;

  /**
   * Held so unbind can remove the confirm button's click listener.
   */
  private View view2131296550;

  @UiThread
  public UpdatePassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a mismatch between layout and
    // activity fails during binding.
    view = Utils.findRequiredView(source, R.id.linear_updatePassWord, "field 'linearUpdatePassWord' and method 'onViewClicked'");
    target.linearUpdatePassWord = Utils.castView(view, R.id.linear_updatePassWord, "field 'linearUpdatePassWord'", LinearLayout.class);
    view2131297630 = view;
    // The shared onViewClicked separates the back and confirm clicks by view id.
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
    // Guards against unbinding twice, which would otherwise touch views already set to null.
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
