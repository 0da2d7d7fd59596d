/*
 * Shows tracking details for one shipment using data handed over in the launching Intent: a header
 * with the carrier name and the tracking number, and a vertical list of tracking entries. initData
 * pulls the two serialized beans and the number out of the Intent and fills the header. initView
 * sets up the toolbar and builds the list only when the detail bean carries data. Because initView
 * reads the bean that initData stores, initData must run first.
 */
package com.example.ydlm.ydbirdy.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.ExpressDetailAdapter;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;
import com.example.ydlm.ydbirdy.enity.CourierShipperCodeBean;
import com.example.ydlm.ydbirdy.presenter.CheckActivityPresenter;
import com.example.ydlm.ydbirdy.util.WrapContentLinearLayoutManager;

public class ExpressDetailActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.courier_number)
    TextView courierNumberTV;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtNumber)
    TextView txtNumber;
    private CheckActivityPresenter checkActivityPresenter;

    /**
     * Tracking details from the "datas" extra. It is null when the launcher passed none, and then
     * no list is built.
     */
    private CourierDetailsBean courierDetailsBean;
    /**
     * Carrier info from the "headDatas" extra; only its first DATA entry is used.
     */
    private CourierShipperCodeBean courierShipperCodeBean;
    private String courierNumber;
    private ExpressDetailAdapter adapter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_express_detail;
    }

    @Override
    protected void initData() {
        checkActivityPresenter = new CheckActivityPresenter(this, this);
        courierDetailsBean = (CourierDetailsBean) getIntent().getSerializableExtra("datas");
        courierShipperCodeBean = (CourierShipperCodeBean) getIntent().getSerializableExtra("headDatas");
        courierNumber = getIntent().getStringExtra("courierNumber");

        headRl.setVisibility(View.VISIBLE);
        // Only the first entry of the carrier list is shown. Neither a missing "headDatas" extra
        // nor an empty list is checked, so either one throws here.
        companyName.setText(courierShipperCodeBean.getDATA().get(0).getShipperName());
        courierNumberTV.setText(courierNumber);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("快递详情");

        // Makes the bound toolbar the action bar with an up arrow and no built-in title, since the
        // title text goes into txtTitle instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // Guards initRv, which calls getData() without checking it again.
        if (courierDetailsBean != null && courierDetailsBean.getData() != null) {
            initRv();
        }

    }

    private void initRv() {
        // Vertical, non-reversed list.
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the courier info list from the detail bean, so the rows follow that
        // list's order.
        adapter = new ExpressDetailAdapter(this, courierDetailsBean.getData().getCourierInfo());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window. They stay null until this call
        // returns.
        ButterKnife.bind(this);
    }
}
