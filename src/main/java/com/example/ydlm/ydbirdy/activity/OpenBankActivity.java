/*
 * Shows the page for binding a new bank card: supplies its layout to the base page class, sets the
 * title and a toolbar with a back arrow, and can be opened from any Context through startAction.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;

//绑定新的银行卡
public class OpenBankActivity extends SwipeBackAppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; each stays null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.card_mun)
    EditText cardMun;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    @BindView(R.id.cardType)
    EditText cardType;
    @BindView(R.id.account_address)
    EditText accountAddress;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected int getPageLayoutID() {
        // Layout id handed to the base page class; ButterKnife.bind fails if it lacks any of the
        // ids bound above.
        return R.layout.activity_setup_bank_card;
    }

    @Override
    protected void initData() {

    }

    /**
     * 传入context对象,启动本页面
     *
     * @param context 用于启动页面的context
     */
    public static void startAction(Context context) {
        // Explicit Intent to this class with no extras, so the page starts with no input.
        Intent intent = new Intent(context, OpenBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("绑定银行卡");
        // Only a present toolbar is installed as the action bar, and the back arrow is set only
        // when getSupportActionBar then returns one.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);//加返回键
                mActionBar.setDisplayShowTitleEnabled(false);//不显示标题
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);//设置返回图标

            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }
}
