/*
 * Binds ten views from a layout onto fields of a Main_01168 target, and later clears them. The
 * constructor looks up each view by resource id with Utils.findRequiredViewAsType and stores it
 * straight into the target's fields. unbind() sets those same fields and the held target to null.
 * The binding must be built before unbind() is called, and unbind() may succeed only once.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Main_01168_ViewBinding<T extends Main_01168> implements Unbinder {

  /**
   * Holds the bound object until unbind(); null here marks the bindings as cleared and is what the
   * guard in unbind() checks.
   */
  protected T target;

  @UiThread
  public Main_01168_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is the text findRequiredViewAsType puts in its error when the
    // id is missing from source or the view is not an ImageView; the remaining lookups follow the
    // same pattern with their own types.
    target.mImgHomeFaxianImg = Utils.findRequiredViewAsType(source, R.id.img_home_faxianImg, "field 'mImgHomeFaxianImg'", ImageView.class);
    target.mLinearHomeFaxianBut = Utils.findRequiredViewAsType(source, R.id.linear_home_faxianBut, "field 'mLinearHomeFaxianBut'", LinearLayout.class);
    target.mImgHomeHuodongImg = Utils.findRequiredViewAsType(source, R.id.img_home_huodongImg, "field 'mImgHomeHuodongImg'", ImageView.class);
    target.mLinearHomeHuodongBut = Utils.findRequiredViewAsType(source, R.id.linear_home_huodongBut, "field 'mLinearHomeHuodongBut'", LinearLayout.class);
    target.mImgHomePaobuImg = Utils.findRequiredViewAsType(source, R.id.img_home_paobuImg, "field 'mImgHomePaobuImg'", ImageView.class);
    target.mLinearHomePaobuBut = Utils.findRequiredViewAsType(source, R.id.linear_home_paobuBut, "field 'mLinearHomePaobuBut'", LinearLayout.class);
    target.mImgHomeHaoyouImg = Utils.findRequiredViewAsType(source, R.id.img_home_haoyouImg, "field 'mImgHomeHaoyouImg'", ImageView.class);
    target.mLinearHomeHaoyouBut = Utils.findRequiredViewAsType(source, R.id.linear_home_haoyouBut, "field 'mLinearHomeHaoyouBut'", LinearLayout.class);
    target.mImgHomeWoImg = Utils.findRequiredViewAsType(source, R.id.img_home_woImg, "field 'mImgHomeWoImg'", ImageView.class);
    target.mLinearHomeWoBut = Utils.findRequiredViewAsType(source, R.id.linear_home_woBut, "field 'mLinearHomeWoBut'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHomeFaxianImg = null;
    target.mLinearHomeFaxianBut = null;
    target.mImgHomeHuodongImg = null;
    target.mLinearHomeHuodongBut = null;
    target.mImgHomePaobuImg = null;
    target.mLinearHomePaobuBut = null;
    target.mImgHomeHaoyouImg = null;
    target.mLinearHomeHaoyouBut = null;
    target.mImgHomeWoImg = null;
    target.mLinearHomeWoBut = null;

    // Dropping the reference after the fields are nulled lets the target be collected and arms the
    // guard above.
    this.target = null;
  }
}
