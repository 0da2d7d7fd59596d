/*
 * Lets the user withdraw money to an account typed into a text field. The launcher passes order
 * numbers and two amounts as extras; initData reads them, and initView shows both amounts and sets
 * up the toolbar and a rules link. Submitting sends the account, the stored token and phone, and
 * the order numbers through WithdrawPresenter, which answers through onHttpSuccess or onHttpError.
 * A loading indicator stays up from submit until either callback runs.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.WithdrawPresenter;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class GetMoneyZFBActivity extends SwipeBackAppCompatActivity {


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
    /**
     * Order numbers passed on unchanged to the withdrawal request.
     */
    private String order_nos;
    /**
     * Amounts shown in the two money fields; each is 0 when its extra is missing.
     */
    private double money, money2 = 0;
    private WithdrawPresenter presenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_withdraw_zfb;
    }

    @Override
    protected void initData() {
        order_nos = getIntent().getStringExtra("order_nos");
        money = getIntent().getDoubleExtra("money", 0);
        money2 = getIntent().getDoubleExtra("money2", 0);
        // The presenter gets this activity as its callback target, so results come back to
        // onHttpSuccess and onHttpError below.
        presenter = new WithdrawPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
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
        // Concatenation uses Double's text form, so 100 shows as "100.0" and 12.5 as "12.5".
        moneyMun.setText("" + money);
        moneyMun2.setText("" + money2);
        // The settings text opens the withdrawal rules page in About3Activity.
        txtSetting.setOnClickListener(v -> {
            About3Activity.startAction(this, "https://app.example/Delivery/html/putforward.html", "提现规则");
        });

    }

    /**
     * These extra keys must match the ones read in initData.
     */
    public static void startAction(Context context, String order_nos, double money, double money2) {
        Intent intent = new Intent(context, GetMoneyZFBActivity.class)
                .putExtra("order_nos", order_nos)
                .putExtra("money", money)
                .putExtra("money2", money2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; the click routing below depends on
        // this.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.bank_card_rl, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_rl:
                // The account row opens MailPriceActivity.
                MailPriceActivity.startAction(this);
                break;
            case R.id.submitBtn:
                // Only an exactly empty field is rejected; a field holding spaces is sent as it
                // is.
                if (bankCardName.getText().toString().equals("")) {
                    ToastUtils.show("支付宝账号不能为空");
                    return;
                }
                // The loading indicator is shown only after validation passes, so an empty account
                // never leaves it on screen.
                showLoading();
                // Request keys: the typed account, the token and phone saved in preferences (an
                // empty string when not saved), and the order numbers from the Intent.
                HashMap<String, Object> map = new HashMap<>();
                map.put("account", bankCardName.getText().toString());
                map.put("unique_code", PreferenceUtils.getValue("token", ""));
                map.put("user_phone", PreferenceUtils.getValue("phone", ""));
                map.put("order_nos", order_nos);
                presenter.cashWallet(map);
                break;
        }
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        // Other request types get only the base class handling.
        if (reqType == IHttpInterface.Http_cashWallet) {
            BaseBean baseBean = (BaseBean) msg.obj;
            // Posts an empty String event, so EventBus subscribers that take a String learn that a
            // withdrawal went through.
            EventBus.getDefault().post("");
            ToastUtils.show(baseBean.getMESSAGE());
            dismissLoading();
            // The screen closes only on success; on error it stays open so the user can try again.
            finish();
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        // Shows the error and hides the loading indicator for any request type, unlike the success
        // path, which handles only the withdrawal request.
        ToastUtils.show(error);
        dismissLoading();
    }
}
