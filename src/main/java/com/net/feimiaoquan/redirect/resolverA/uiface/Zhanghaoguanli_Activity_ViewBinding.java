/*
 * Binds the account-management screen's views for Butter Knife, which finds this class from the
 * activity's name when ButterKnife.bind is called. The constructor looks up each required view by
 * id, stores it in the activity's field and gives the three clickable rows debouncing listeners
 * that forward to onViewClicked. It keeps its own references to those three views so that unbind
 * can detach the listeners and null every field; unbind can run only once.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

public class Zhanghaoguanli_Activity_ViewBinding<T extends Zhanghaoguanli_Activity> implements Unbinder {
  protected T target;

  private View returnLinearView;

  private View linearZhifubaoView;

  private View linearWeixinView;

  @UiThread
  public Zhanghaoguanli_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from this description when the layout lacks the
    // id, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.return_linear, "field 'returnLinear' and method 'onViewClicked'");
    target.returnLinear = Utils.castView(view, R.id.return_linear, "field 'returnLinear'", LinearLayout.class);
    returnLinearView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread moves on,
    // so a double tap does not finish twice or open the binding screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ListView has no click binding, so only the field is set and no view reference is kept
    // for unbind.
    target.listViewZhanghao = Utils.findRequiredViewAsType(source, R.id.listView_zhanghao, "field 'listViewZhanghao'", ListView.class);
    view = Utils.findRequiredView(source, R.id.linear_zhifubao, "field 'linearZhifubao' and method 'onViewClicked'");
    target.linearZhifubao = Utils.castView(view, R.id.linear_zhifubao, "field 'linearZhifubao'", LinearLayout.class);
    linearZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_weixin, "field 'linearWeixin' and method 'onViewClicked'");
    target.linearWeixin = Utils.castView(view, R.id.linear_weixin, "field 'linearWeixin'", LinearLayout.class);
    linearWeixinView = view;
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.returnLinear = null;
    target.listViewZhanghao = null;
    target.linearZhifubao = null;
    target.linearWeixin = null;

    // Clearing the listeners stops the views from keeping the activity reachable through target
    // after unbinding.
    returnLinearView.setOnClickListener(null);
    returnLinearView = null;
    linearZhifubaoView.setOnClickListener(null);
    linearZhifubaoView = null;
    linearWeixinView.setOnClickListener(null);
    linearWeixinView = null;

    this.target = null;
  }
}
