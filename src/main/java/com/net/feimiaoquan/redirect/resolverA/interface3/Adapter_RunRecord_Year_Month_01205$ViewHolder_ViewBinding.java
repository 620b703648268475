/*
 * Assigns the month row's six views into its ViewHolder and clears them on unbind, throwing if
 * unbind is called a second time.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Adapter_RunRecord_Year_Month_01205$ViewHolder_ViewBinding<T extends Adapter_RunRecord_Year_Month_01205.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Adapter_RunRecord_Year_Month_01205$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'dateTime'", TextView.class);
    target.click = Utils.findRequiredViewAsType(source, R.id.llBGClick, "field 'click'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    // The field name differs from the id, which is why the error message quotes tvYearRecordCount.
    target.tvYearRecordCount = Utils.findRequiredViewAsType(source, R.id.tvYearCount, "field 'tvYearRecordCount'", TextView.class);
    // This id comes from another package's R class, so the row layout must contain a view with
    // that id.
    target.tvInfo = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.info, "field 'tvInfo'", TextView.class);
    // Bound as a plain View with no type check, since the holder only toggles its visibility.
    target.year_bg = Utils.findRequiredView(source, R.id.year_bg, "field 'year_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTime = null;
    target.click = null;
    target.tvYear = null;
    target.tvYearRecordCount = null;
    target.tvInfo = null;
    target.year_bg = null;

    this.target = null;
  }
}
