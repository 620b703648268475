/*
 * Binds the views of an EditData_Activity_01206 layout into that activity's fields, sends clicks
 * on eleven profile rows to its onViewClicked method, and undoes all of this on unbind. The
 * constructor looks up each view by resource id inside the given source view and writes it
 * straight into a field of the target. Each clickable row is also kept in a private field here, so
 * its listener can be removed later. unbind nulls the target's view fields, detaches the eleven
 * listeners through those private copies and clears the target reference. The constructor must
 * therefore run before unbind, and unbind may run only once per binding.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.feimiaoquan.feimiaoquan.R;

/**
 * T lets this binding serve EditData_Activity_01206 or a subclass of it; the target fields it
 * writes must be visible from this package, because they are assigned directly rather than through
 * setters.
 */
public class EditData_Activity_01206_ViewBinding<T extends EditData_Activity_01206> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * spent, and the guard at the top of unbind tests for it.
   */
  protected T target;

  /**
   * Private copy of a clickable row. unbind nulls target.linearEditdateEdituserphoto before it
   * removes listeners, so it reaches the row through this copy instead. The other ten ...View
   * fields below do the same for their rows.
   */
  private View linearEditdateEdituserphotoView;

  private View linearEditdateEditnicknameView;

  private View linearEditdateEditidView;

  private View linearEditdateEditxingbieView;

  private View linearEditdateEditnianlingView;

  private View linearEditdateEditjuezhudiView;

  private View linearEditdateEditshengaoView;

  private View linearEditdateEdittizhongView;

  private View linearEditdateEditphoneView;

  private View linearEditdateEditqianmingView;

  private View linearEditdateEditmimaView;

  /**
   * Runs on the main thread because it touches views and installs listeners. source is the root in
   * which every id below is looked up. A missing id or a view of the wrong class throws at once
   * instead of leaving a field null, and the quoted description names the field in the error
   * message.
   */
  @UiThread
  public EditData_Activity_01206_ViewBinding(final T target, View source) {
    this.target = target;

    // Views that need no click handling are found and cast in one step. If a view is missing, the
    // exception stops the constructor here, and every field after it stays unset.
    target.returnLinear = Utils.findRequiredViewAsType(source, R.id.return_linear, "field 'returnLinear'", LinearLayout.class);
    target.imgEditdate = Utils.findRequiredViewAsType(source, R.id.img_editdate, "field 'imgEditdate'", ImageView.class);
    target.tvEditdateNickname1 = Utils.findRequiredViewAsType(source, R.id.tv_editdate_nickname1, "field 'tvEditdateNickname1'", TextView.class);
    target.tvEditdatePaobushijian = Utils.findRequiredViewAsType(source, R.id.tv_editdate_paobushijian, "field 'tvEditdatePaobushijian'", TextView.class);
    target.tvEditdatePaobulucheng = Utils.findRequiredViewAsType(source, R.id.tv_editdate_paobulucheng, "field 'tvEditdatePaobulucheng'", TextView.class);
    target.tvEditdatePaobusudu = Utils.findRequiredViewAsType(source, R.id.tv_editdate_paobusudu, "field 'tvEditdatePaobusudu'", TextView.class);
    target.tvEditdateNickname = Utils.findRequiredViewAsType(source, R.id.tv_editdate_nickname, "field 'tvEditdateNickname'", TextView.class);
    target.tvEditdateId = Utils.findRequiredViewAsType(source, R.id.tv_editdate_id, "field 'tvEditdateId'", TextView.class);
    target.tvEditdateNianling = Utils.findRequiredViewAsType(source, R.id.tv_editdate_nianling, "field 'tvEditdateNianling'", TextView.class);
    target.tvEditdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_editdate_phone, "field 'tvEditdatePhone'", TextView.class);
    target.tvEditdateQq = Utils.findRequiredViewAsType(source, R.id.tv_editdate_qq, "field 'tvEditdateQq'", TextView.class);
    target.tv_editdate_edituserphoto = Utils.findRequiredViewAsType(source, R.id.tv_editdate_edituserphoto, "field 'tv_editdate_edituserphoto'", ImageView.class);
    // Clickable rows are first looked up as a plain View, so the same reference can be cast into
    // the target field and also kept here for later listener removal; the description names the
    // method as well, because a failure here breaks both.
    View view = Utils.findRequiredView(source, R.id.linear_editdate_edituserphoto, "field 'linearEditdateEdituserphoto' and method 'onViewClicked'");
    target.linearEditdateEdituserphoto = Utils.castView(view, R.id.linear_editdate_edituserphoto, "field 'linearEditdateEdituserphoto'", LinearLayout.class);
    linearEditdateEdituserphotoView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run.
    // For example, two taps landing in the same frame reach onViewClicked only once, so a quick
    // double tap opens at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls the same onViewClicked, so the View passed in is the only thing that
        // tells which of the eleven rows was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditnickname2 = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editnickname2, "field 'tvEditdateEditnickname2'", TextView.class);
    // The local view variable is reused for each row; its previous value is already held in
    // linearEditdateEdituserphotoView and the target field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.linear_editdate_editnickname, "field 'linearEditdateEditnickname' and method 'onViewClicked'");
    target.linearEditdateEditnickname = Utils.castView(view, R.id.linear_editdate_editnickname, "field 'linearEditdateEditnickname'", LinearLayout.class);
    linearEditdateEditnicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditid = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editid, "field 'tvEditdateEditid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_editid, "field 'linearEditdateEditid' and method 'onViewClicked'");
    target.linearEditdateEditid = Utils.castView(view, R.id.linear_editdate_editid, "field 'linearEditdateEditid'", LinearLayout.class);
    linearEditdateEditidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditxingbie = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editxingbie, "field 'tvEditdateEditxingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_editxingbie, "field 'linearEditdateEditxingbie' and method 'onViewClicked'");
    target.linearEditdateEditxingbie = Utils.castView(view, R.id.linear_editdate_editxingbie, "field 'linearEditdateEditxingbie'", LinearLayout.class);
    linearEditdateEditxingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditnianling = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editnianling, "field 'tvEditdateEditnianling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_editnianling, "field 'linearEditdateEditnianling' and method 'onViewClicked'");
    target.linearEditdateEditnianling = Utils.castView(view, R.id.linear_editdate_editnianling, "field 'linearEditdateEditnianling'", LinearLayout.class);
    linearEditdateEditnianlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditjuzhudi = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editjuzhudi, "field 'tvEditdateEditjuzhudi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_editjuezhudi, "field 'linearEditdateEditjuezhudi' and method 'onViewClicked'");
    target.linearEditdateEditjuezhudi = Utils.castView(view, R.id.linear_editdate_editjuezhudi, "field 'linearEditdateEditjuezhudi'", LinearLayout.class);
    linearEditdateEditjuezhudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditshengao = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editshengao, "field 'tvEditdateEditshengao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_editshengao, "field 'linearEditdateEditshengao' and method 'onViewClicked'");
    target.linearEditdateEditshengao = Utils.castView(view, R.id.linear_editdate_editshengao, "field 'linearEditdateEditshengao'", LinearLayout.class);
    linearEditdateEditshengaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEdittizhong = Utils.findRequiredViewAsType(source, R.id.tv_editdate_edittizhong, "field 'tvEditdateEdittizhong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_edittizhong, "field 'linearEditdateEdittizhong' and method 'onViewClicked'");
    target.linearEditdateEdittizhong = Utils.castView(view, R.id.linear_editdate_edittizhong, "field 'linearEditdateEdittizhong'", LinearLayout.class);
    linearEditdateEdittizhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditdateEditphone = Utils.findRequiredViewAsType(source, R.id.tv_editdate_editphone, "field 'tvEditdateEditphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_editdate_editphone, "field 'linearEditdateEditphone' and method 'onViewClicked'");
    target.linearEditdateEditphone = Utils.castView(view, R.id.linear_editdate_editphone, "field 'linearEditdateEditphone'", LinearLayout.class);
    linearEditdateEditphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row and the next get a listener and a private copy like the others, but no text view is
    // bound beside them in this constructor.
    view = Utils.findRequiredView(source, R.id.linear_editdate_editqianming, "field 'linearEditdateEditqianming' and method 'onViewClicked'");
    target.linearEditdateEditqianming = Utils.castView(view, R.id.linear_editdate_editqianming, "field 'linearEditdateEditqianming'", LinearLayout.class);
    linearEditdateEditqianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_editdate_editmima, "field 'linearEditdateEditmima' and method 'onViewClicked'");
    target.linearEditdateEditmima = Utils.castView(view, R.id.linear_editdate_editmima, "field 'linearEditdateEditmima'", LinearLayout.class);
    linearEditdateEditmimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two personalized text views are bound after all the listeners, so they are set only if
    // every clickable row above was found.
    target.tvEditdatePersonalized = Utils.findRequiredViewAsType(source, R.id.tv_editdate_personalized, "field 'tvEditdatePersonalized'", TextView.class);
    target.text_personalized = Utils.findRequiredViewAsType(source, R.id.text_personalized, "field 'text_personalized'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws before anything changes. For example, bind, then unbind, then unbind
    // again gives IllegalStateException on the last call and leaves the already-cleared state as
    // it is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields releases the activity's references to the layout; any code
    // in the activity that reads these fields after unbind sees null.
    target.returnLinear = null;
    target.imgEditdate = null;
    target.tvEditdateNickname1 = null;
    target.tvEditdatePaobushijian = null;
    target.tvEditdatePaobulucheng = null;
    target.tvEditdatePaobusudu = null;
    target.tvEditdateNickname = null;
    target.tvEditdateId = null;
    target.tvEditdateNianling = null;
    target.tvEditdatePhone = null;
    target.tvEditdateQq = null;
    target.tv_editdate_edituserphoto = null;
    target.linearEditdateEdituserphoto = null;
    target.tvEditdateEditnickname2 = null;
    target.linearEditdateEditnickname = null;
    target.tvEditdateEditid = null;
    target.linearEditdateEditid = null;
    target.tvEditdateEditxingbie = null;
    target.linearEditdateEditxingbie = null;
    target.tvEditdateEditnianling = null;
    target.linearEditdateEditnianling = null;
    target.tvEditdateEditjuzhudi = null;
    target.linearEditdateEditjuezhudi = null;
    target.tvEditdateEditshengao = null;
    target.linearEditdateEditshengao = null;
    target.tvEditdateEdittizhong = null;
    target.linearEditdateEdittizhong = null;
    target.tvEditdateEditphone = null;
    target.linearEditdateEditphone = null;
    target.linearEditdateEditqianming = null;
    target.linearEditdateEditmima = null;
    target.tvEditdatePersonalized = null;
    target.text_personalized = null;

    // Listeners are removed through the private copies because the matching target fields were
    // nulled above. Each anonymous listener captures target, so a listener left attached would
    // keep the activity reachable from the view.
    linearEditdateEdituserphotoView.setOnClickListener(null);
    linearEditdateEdituserphotoView = null;
    linearEditdateEditnicknameView.setOnClickListener(null);
    linearEditdateEditnicknameView = null;
    linearEditdateEditidView.setOnClickListener(null);
    linearEditdateEditidView = null;
    linearEditdateEditxingbieView.setOnClickListener(null);
    linearEditdateEditxingbieView = null;
    linearEditdateEditnianlingView.setOnClickListener(null);
    linearEditdateEditnianlingView = null;
    linearEditdateEditjuezhudiView.setOnClickListener(null);
    linearEditdateEditjuezhudiView = null;
    linearEditdateEditshengaoView.setOnClickListener(null);
    linearEditdateEditshengaoView = null;
    linearEditdateEdittizhongView.setOnClickListener(null);
    linearEditdateEdittizhongView = null;
    linearEditdateEditphoneView.setOnClickListener(null);
    linearEditdateEditphoneView = null;
    linearEditdateEditqianmingView.setOnClickListener(null);
    linearEditdateEditqianmingView = null;
    linearEditdateEditmimaView.setOnClickListener(null);
    linearEditdateEditmimaView = null;

    // Cleared last, so the guard at the top rejects any later call even though everything above
    // has already been released.
    this.target = null;
  }
}
