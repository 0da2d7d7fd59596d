/*
 * Shows a selectable list titled as a bank card choice, built from five placeholder DATABean
 * entries named "测试数据" and displayed by ExpressagePriceAdapterRv. getInfo(position) records a
 * selection by copying the chosen entry's name and enterprise user id into public fields. The
 * submit button opens OpenBankActivity. The network callbacks only hide the loading indicator and
 * show error text.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.ExpressagePriceAdapterRv;
import com.example.ydlm.ydbirdy.enity.LogisticsGetEnterpriseBean;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MailPriceActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.expressage_rv)
    RecyclerView expressageRv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    //状态
    int state;
    //渠道id
    public int enterpriseUserId;
    //可选快递公司数据
    private ArrayList<LogisticsGetEnterpriseBean.DATABean> expressageList;
    private ExpressagePriceAdapterRv expressagePriceAdapterRv;
    /*是否已选择*/
    public boolean optionalState = false;
    //选择信息
    public String expressageInfo = "非必选";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_mail_price;
    }

    @Override
    protected void initData() {
        // 0 together with "非必选" is the no-selection state, which getInfo(-1) also restores.
        enterpriseUserId = 0;
        expressageList = new ArrayList<>();
        // Five local entries with only a username set; no other field is assigned here.
        for (int i = 0; i < 5; i++) {
            LogisticsGetEnterpriseBean.DATABean dataBean =
                    new LogisticsGetEnterpriseBean.DATABean();
            dataBean.setUsername("测试数据");
            expressageList.add(dataBean);
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        // Shows the error text and hides the loading indicator for every request type.
        ToastUtils.show(error);
        dismissLoading();
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);

        dismissLoading();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The toolbar becomes the action bar with a back arrow and no built-in title, so txtTitle
        // carries the title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("银行卡选择");

        initEvent();
        initRv(expressageList);

    }

    private void initEvent() {
        submitTv.setOnClickListener(v -> {
            // Submit opens OpenBankActivity without putting expressageInfo or enterpriseUserId
            // into the intent.
            OpenBankActivity.startAction(MailPriceActivity.this);
        });
    }

    private void initRv(List<LogisticsGetEnterpriseBean.DATABean> dataBeen) {
        expressageRv.setFocusable(false);
        expressageRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity along with the list.
        expressagePriceAdapterRv = new ExpressagePriceAdapterRv(this, dataBeen);
        expressageRv.setAdapter(expressagePriceAdapterRv);
    }

    public void getInfo(int position) {
        // -1 means nothing is chosen and resets both fields; any other value must be 0 to 4 for
        // the five entries, or ArrayList.get throws IndexOutOfBoundsException.
        if (position != -1) {
            expressageInfo = expressageList.get(position).getUsername();
            enterpriseUserId = expressageList.get(position).getEnterpriseUserId();
        } else {
            expressageInfo = "非必选";
            enterpriseUserId = 0;
        }
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MailPriceActivity.class);
        context.startActivity(intent);
    }
}
