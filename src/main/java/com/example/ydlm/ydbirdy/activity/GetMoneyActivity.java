/*
 * Withdrawal screen that, as shown, only inflates the withdrawal layout, sets its title and adds a
 * toolbar with an up arrow; initData loads nothing. startAction opens it without extras. The card
 * row and the submit button reach onViewClicked through the view binding set up in onCreate.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ydlm.ydbirdy.R;

public class GetMoneyActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.withdraw_deposit_ll)
    LinearLayout withdrawDepositLl;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.can_money1)
    TextView canMoney1;
    @BindView(R.id.all_turn1)
    TextView allTurn1;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.money_mun)
    TextView moneyMun;
    @BindView(R.id.can_money2)
    TextView canMoney2;
    @BindView(R.id.all_turn2)
    TextView allTurn2;
    @BindView(R.id.title_rl2)
    RelativeLayout titleRl2;
    @BindView(R.id.money_mun2)
    TextView moneyMun2;
    @BindView(R.id.bank_card_mun_tv)
    TextView bankCardMunTv;
    @BindView(R.id.bank_card_name)
    EditText bankCardName;
    @BindView(R.id.bank_card_rl)
    RelativeLayout bankCardRl;
    @BindView(R.id.submitBtn)
    TextView submitBtn;

    @Override
    protected int getPageLayoutID() {
        // Uses the same layout as GetMoneyZFBActivity, so both screens bind the same view ids.
        return R.layout.activity_withdraw_zfb;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title goes into txtTitle rather than the action bar, which is told below not to show
        // its own title.
        txtTitle.setText("提现");

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }

    }

    /**
     * Opens this screen from any Context. No extras are attached, so the screen receives no data
     * from its caller.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, GetMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; none of them can be used before
        // this returns.
        ButterKnife.bind(this);
    }

    /**
     * Handles clicks on the card row and the submit button, telling them apart by the clicked
     * view's id.
     */
    @OnClick({R.id.bank_card_rl, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_rl:

                break;
            case R.id.submitBtn:
                break;
        }
    }
}
