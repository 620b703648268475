/*
 * Wires the adapter's row ViewHolder to the child views of one inflated row, then releases them.
 * The constructor looks up each id under source and assigns it, with the expected type, to the
 * matching holder field. unbind nulls those same fields and then the target reference, so each
 * binding can be released once.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Adapter_paobujilv$ViewHolder_ViewBinding<T extends Adapter_paobujilv.ViewHolder> implements Unbinder {
  /**
   * Holds the ViewHolder until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public Adapter_paobujilv$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error ButterKnife raises when the id is absent or
    // the view has another type.
    target.tvYuefen = Utils.findRequiredViewAsType(source, R.id.tv_yuefen, "field 'tvYuefen'", TextView.class);
    target.tvYuefenzonglicheng = Utils.findRequiredViewAsType(source, R.id.tv_yuefenzonglicheng, "field 'tvYuefenzonglicheng'", TextView.class);
    target.tvJitiaojilv = Utils.findRequiredViewAsType(source, R.id.tv_jitiaojilv, "field 'tvJitiaojilv'", TextView.class);
    target.linearDingbu = Utils.findRequiredViewAsType(source, R.id.linear_dingbu, "field 'linearDingbu'", LinearLayout.class);
    target.tvPaobushijian = Utils.findRequiredViewAsType(source, R.id.tv_paobushijian, "field 'tvPaobushijian'", TextView.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.tvYongshi = Utils.findRequiredViewAsType(source, R.id.tv_yongshi, "field 'tvYongshi'", TextView.class);
    target.linearClick = Utils.findRequiredViewAsType(source, R.id.linear_click, "field 'linearClick'", LinearLayout.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", TextView.class);
    target.run_photo = Utils.findRequiredViewAsType(source, R.id.run_photo, "field 'run_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYuefen = null;
    target.tvYuefenzonglicheng = null;
    target.tvJitiaojilv = null;
    target.linearDingbu = null;
    target.tvPaobushijian = null;
    target.tvLicheng = null;
    target.tvYongshi = null;
    target.linearClick = null;
    target.tv_date_time = null;
    target.run_photo = null;

    // Dropping the reference last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
