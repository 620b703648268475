/*
 * Butter Knife binding for MyActivity. The constructor looks up four views by id in the given
 * source view and assigns them to the activity's fields, and unbind sets those fields back to
 * null. Each lookup throws if the view is missing or has the wrong type.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class MyActivity_ViewBinding<T extends MyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgFragmentCeshi = Utils.findRequiredViewAsType(source, R.id.img_fragment_ceshi, "field 'imgFragmentCeshi'", ImageView.class);
    target.butFragmentCeshi = Utils.findRequiredViewAsType(source, R.id.but_fragment_ceshi, "field 'butFragmentCeshi'", Button.class);
    target.tvFragmentCeshi = Utils.findRequiredViewAsType(source, R.id.tv_fragment_ceshi, "field 'tvFragmentCeshi'", TextView.class);
    target.etFragmentCeshi = Utils.findRequiredViewAsType(source, R.id.et_fragment_ceshi, "field 'etFragmentCeshi'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgFragmentCeshi = null;
    target.butFragmentCeshi = null;
    target.tvFragmentCeshi = null;
    target.etFragmentCeshi = null;

    this.target = null;
  }
}
