/*
 * Binds the run-record row's ViewHolder fields to the views of an inflated row and releases them
 * again under the ButterKnife Unbinder contract. The constructor runs once for each new row,
 * reached through ButterKnife.bind in the holder's constructor, and writes each widget straight
 * into the holder's package-visible fields. unbind nulls the same fields and then its own target,
 * so a second call fails fast.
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

public class Adapter_RunRecord_01205$ViewHolder_ViewBinding<T extends Adapter_RunRecord_01205.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public Adapter_RunRecord_01205$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used only in that error message.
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
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to this row's views.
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
    target.weather = null;

    this.target = null;
  }
}
