/*
 * Wires GetMoneyZFBActivity's annotated fields and its onViewClicked handler to views found in a
 * view tree, and clears them in unbind. The steps match GetMoneyActivity_ViewBinding, except that
 * withdrawDepositLl is looked up last. Each lookup is independent, so their order does not change
 * the result.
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

public class GetMoneyZFBActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so that a second call fails.
   */
  private GetMoneyZFBActivity target;

  /**
   * Stored so unbind can remove this view's click listener after the activity field is cleared.
   */
  private View bankCardRlView;

  private View submitBtnView;

  @UiThread
  public GetMoneyZFBActivity_ViewBinding(GetMoneyZFBActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyZFBActivity_ViewBinding(final GetMoneyZFBActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from source or the view has another class, and
    // the quoted field name appears in that error.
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
    // Fetched untyped first, so the same view becomes both the typed field and the owner of the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bank_card_rl, "field 'bankCardRl' and method 'onViewClicked'");
    target.bankCardRl = Utils.castView(view, R.id.bank_card_rl, "field 'bankCardRl'", RelativeLayout.class);
    bankCardRlView = view;
    // The debouncing listener ignores a click that arrives before the main thread has moved past
    // the previous one, so a rapid double tap submits once.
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
    // Bound after the clickable views; its position has no effect on the other lookups.
    target.withdrawDepositLl = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit_ll, "field 'withdrawDepositLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyZFBActivity target = this.target;
    // Calling unbind again throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.withdrawDepositLl = null;

    // The stored views are used because the activity's fields were already nulled above.
    bankCardRlView.setOnClickListener(null);
    bankCardRlView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
