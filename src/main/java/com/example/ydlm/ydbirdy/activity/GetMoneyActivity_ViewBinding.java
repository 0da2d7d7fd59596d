/*
 * Wires GetMoneyActivity's annotated fields and its click handler to views in a given view tree,
 * and undoes that in unbind. The constructor looks up each id in source, casts the view to the
 * field's type and stores it in the activity. The two clickable views also get a listener that
 * forwards to onViewClicked. unbind clears every field and both listeners, and can succeed only
 * once per binding.
 */
package com.example.ydlm.ydbirdy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ydlm.ydbirdy.R;

public class GetMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GetMoneyActivity target;

  /**
   * Kept so unbind can remove the click listener from this view after the activity's field has
   * been cleared.
   */
  private View bankCardRlView;

  private View submitBtnView;

  @UiThread
  public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
    // Binds against the whole window, so ids can be found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.withdrawDepositLl = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_ll, "field 'withdrawDepositLl'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.canMoney1 = Utils.findRequiredViewAsType(source, R.id.can_money1, "field 'canMoney1'", TextView.class);
    target.allTurn1 = Utils.findRequiredViewAsType(source, R.id.all_turn1, "field 'allTurn1'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.moneyMun = Utils.findRequiredViewAsType(source, R.id.money_mun, "field 'moneyMun'", TextView.class);
    target.canMoney2 = Utils.findRequiredViewAsType(source, R.id.can_money2, "field 'canMoney2'", TextView.class);
    target.allTurn2 = Utils.findRequiredViewAsType(source, R.id.all_turn2, "field 'allTurn2'", TextView.class);
    target.titleRl2 = Utils.findRequiredViewAsType(source, R.id.title_rl2, "field 'titleRl2'", RelativeLayout.class);
    target.moneyMun2 = Utils.findRequiredViewAsType(source, R.id.money_mun2, "field 'moneyMun2'", TextView.class);
    target.bankCardMunTv = Utils.findRequiredViewAsType(source, R.id.bank_card_mun_tv, "field 'bankCardMunTv'", TextView.class);
    target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bankCardName'", EditText.class);
    // Clickable views are fetched untyped first, so one reference serves both as the typed field
    // and as the listener holder.
    view = Utils.findRequiredView(source, R.id.bank_card_rl, "field 'bankCardRl' and method 'onViewClicked'");
    target.bankCardRl = Utils.castView(view, R.id.bank_card_rl, "field 'bankCardRl'", RelativeLayout.class);
    bankCardRlView = view;
    // The debouncing listener drops a click that arrives before the main thread has moved past the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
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
    GetMoneyActivity target = this.target;
    // A second unbind fails here instead of working on state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.withdrawDepositLl = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.canMoney1 = null;
    target.allTurn1 = null;
    target.titleRl = null;
    target.moneyMun = null;
    target.canMoney2 = null;
    target.allTurn2 = null;
    target.titleRl2 = null;
    target.moneyMun2 = null;
    target.bankCardMunTv = null;
    target.bankCardName = null;
    target.bankCardRl = null;
    target.submitBtn = null;

    // Listeners are removed through the stored views because the activity's fields were just set
    // to null.
    bankCardRlView.setOnClickListener(null);
    bankCardRlView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
