/*
 * Looks up a waybill number and records the return shipment of an order. The user types a number
 * or scans one, and btnCheck passes it through initCheck to CheckActivityPresenter.autonumber. The
 * candidate couriers come back as Http_autonumber and are shown in a CheckItemDialog. Picking one
 * builds courierShipperCodeBean and sends backfillBillNo with orderId; its reply posts an EventBus
 * event and closes the screen. onHttpSuccess tells replies apart by reqType. Http_query turns a
 * timeline into a CourierDetailsBean and opens ExpressDetailActivity. wuliuNumber,
 * courierShipperCodeBean and orderId are shared between these steps.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;
import com.example.ydlm.ydbirdy.enity.CourierShipperCodeBean;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;
import com.example.ydlm.ydbirdy.enity.WuLiuNameEnity;
import com.example.ydlm.ydbirdy.enity.WuliuLine;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.CheckActivityPresenter;
import com.example.ydlm.ydbirdy.presenter.MyTaskPresenter;
import com.example.ydlm.ydbirdy.util.CheckItemDialog;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckActivity extends BaseActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_num)
    EditText edtNum;//快递单号
    @BindView(R.id.txtCompany)
    TextView txtCompany;//快递公司
    @BindView(R.id.txtSetting)
    TextView txtSetting;//选择快递公司
    @BindView(R.id.imgScan)
    ImageView imgScan;
    @BindView(R.id.txtClearHistory)
    TextView txtClearHistory;
    @BindView(R.id.btnCheck)
    Button btnCheck;
    private CheckActivityPresenter checkActivityPresenter;
    /**
     * Request code for the scanner screen; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;//扫码请求码
    private CourierDetailsBean courierDetailsBean = null;//物流单，物流详情实体类
    private CourierShipperCodeBean courierShipperCodeBean = null;//物流时间线，物流信息概要，物流公司编码，运单编号..的实体类
    /**
     * Reassigned from the input field on each check. It supplies the number in the backfill
     * request and in the detail screen's extras.
     */
    private String wuliuNumber = "";//运单编号
    private MyTaskPresenter myTaskPresenter;
    /**
     * Order id from startAction, or 0 when the extra is absent. It is sent as "id" in the backfill
     * request.
     */
    private int orderId;
    @BindView(R.id.txtChoose)
    TextView txtChoose;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_check;
    }

    @Override
    protected void initData() {
        // Both presenters must exist before any click handler or reply handler calls them, so they
        // are built here.
        checkActivityPresenter = new CheckActivityPresenter(this, this);
        myTaskPresenter = new MyTaskPresenter(this, this);
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        // Hides the loading indicator on every failure, whatever the request type, so no request
        // leaves it spinning.
        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        //快递鸟物流详情返回码17
        if (reqType == IHttpInterface.HTTP_COURIER_DETAILS) {
            courierDetailsBean = (CourierDetailsBean) msg.obj;
            // Chains a shipper-code lookup for the same wuliuNumber once the details arrive.
            checkActivityPresenter.getCourierShipperCode(wuliuNumber);
        }
        //快递100物流类型返回码22
        else if (reqType == IHttpInterface.Http_autonumber) {
            WuLiuNameEnity wuLiuNameEnity = (WuLiuNameEnity) msg.obj;
            // CODE is compared as the string "200"; anything else only shows a toast.
            if (wuLiuNameEnity.getCODE().equals("200")) {
                List<String> wuliu = new ArrayList<>();
                for (WuLiuNameEnity.DATABean bean : wuLiuNameEnity.getDATA()) {
                    wuliu.add(bean.getCom_name());
                }
                // The cancel entry goes last, so its index is wuliu.size() - 1, and every other
                // index lines up with getDATA(). For example, two couriers give [A, B, 取消]:
                // position 2 cancels, while 0 and 1 map to getDATA().get(0) and get(1).
                wuliu.add("取消");
                dismissLoading();
                final CheckItemDialog dialog = new CheckItemDialog(CheckActivity.this, R.style.dialog, CheckActivity.this, wuliu);
                dialog.show();
                dialog.setmGetDialogCheckListener(position -> {
                    if (position == wuliu.size() - 1) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        showLoading();
                        // 补填单号
                        courierShipperCodeBean = new CourierShipperCodeBean();
                        List<CourierShipperCodeBean.DATABean> dataBeanList = new ArrayList<>();
                        CourierShipperCodeBean.DATABean bean1 = new CourierShipperCodeBean.DATABean();
                        bean1.setShipperCode(wuLiuNameEnity.getDATA().get(position).getCom_code());
                        bean1.setShipperName(wuLiuNameEnity.getDATA().get(position).getCom_name());
                        dataBeanList.add(bean1);
                        courierShipperCodeBean.setDATA(dataBeanList);
                        showLoading();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("return_order_on", wuliuNumber);
                        map.put("return_order_code", wuLiuNameEnity.getDATA().get(position).getCom_code());
                        map.put("return_exp_name", wuLiuNameEnity.getDATA().get(position).getCom_name());
                        map.put("id", orderId);
                        // The stored token, or an empty string when none has been saved.
                        map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                        // Its response comes back as Http_backfillBillNo below.
                        myTaskPresenter.backfillBillNo(map);
                    }
                });
            } else {
                dismissLoading();
                ToastUtils.show("无法查询该物流");
            }
        }
        //快递100物流明细返回码23
        else if (reqType == IHttpInterface.Http_query) {
            WuliuLine wuliuLine = (WuliuLine) msg.obj;
            if (wuliuLine.getCODE().equals("200")) {
                courierDetailsBean = new CourierDetailsBean();
                CourierDetailsBean.DataBean dataBean = new CourierDetailsBean.DataBean();
                List<CourierDetailsBean.DataBean.CourierInfoBean> mList = new ArrayList<>();
                // Copies each timeline entry in order, with ftime as the accept time and context
                // as the station text.
                for (WuliuLine.DATABean bean : wuliuLine.getDATA()) {
                    CourierDetailsBean.DataBean.CourierInfoBean courierInfoBean = new CourierDetailsBean.DataBean.CourierInfoBean();
                    courierInfoBean.setAcceptTime(bean.getFtime());
                    courierInfoBean.setAcceptStation(bean.getContext());
                    mList.add(courierInfoBean);
                }
                dataBean.setCourierInfo(mList);
                courierDetailsBean.setData(dataBean);
                dismissLoading();
                Intent ExpressDetailActivityIntent = new Intent(CheckActivity.this, ExpressDetailActivity.class);
                ExpressDetailActivityIntent.putExtra("datas", courierDetailsBean);
                // courierShipperCodeBean is null unless a company was picked in the Http_autonumber
                // dialog or set by the shipper-code lookup.
                ExpressDetailActivityIntent.putExtra("headDatas", courierShipperCodeBean);
                ExpressDetailActivityIntent.putExtra("courierNumber", wuliuNumber);
                startActivity(ExpressDetailActivityIntent);
            } else {
                dismissLoading();
                // On a non-200 code, the server's MESSAGE is shown and no screen is opened.
                ToastUtils.show(wuliuLine.getMESSAGE());
            }
        } else if (reqType == IHttpInterface.Http_backfillBillNo) {
            BaseBean baseBean = (BaseBean) msg.obj;
            ToastUtils.show(baseBean.getMESSAGE());
            // Broadcasts EvenBusType(1) on the default bus, then closes the screen whatever the
            // returned MESSAGE says.
            EventBus.getDefault().post(new EvenBusType(1));
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("确认");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // Brings up a numeric keyboard without changing how the entered text is displayed.
        edtNum.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        //选择物流
        txtChoose.setOnClickListener(v -> {
        });
        //执行查询
        btnCheck.setOnClickListener(v -> {
            //物流运单编号
            wuliuNumber = edtNum.getText().toString().trim();
            // The number is trimmed first, so input made only of spaces also counts as empty and
            // sends no request.
            if (wuliuNumber.equals("")) {
                ToastUtils.show("请输入单号");
            } else {
                // -1 selects the path that queries the typed number.
                initCheck(-1);
            }
        });
        //清空历史记录
        txtClearHistory.setOnClickListener(v -> {
        });
        //扫一扫按钮
        imgScan.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(CheckActivity.this, ActivityScanerCode.class);
            // CLEAR_TOP brings back an existing scanner instance instead of stacking a new one
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
        });
    }

    /**
     * 快递查询
     *
     * @param position 为-1时按输入的单号查询
     */
    public void initCheck(int position) {
        showLoading();
        // Only -1 starts a request, through autonumber; its reply arrives as Http_autonumber.
        if (position == -1) {
            // Re-reads the field, so a direct caller queries the number currently shown.
            wuliuNumber = edtNum.getText().toString().trim();//单号
            checkActivityPresenter.autonumber(wuliuNumber);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                // A cancelled scan or missing data leaves the field as it was. A scanned number is
                // only filled in, and the user still has to press check.
                if (resultCode == RESULT_OK && data != null) {
                    String result = data.getStringExtra("result");
                    edtNum.setText(result);
                }
                break;
        }
    }

    /**
     * The order id is needed later for the backfill request's "id" field.
     */
    public static void startAction(Context context, int orderId) {
        Intent intent = new Intent(context, CheckActivity.class)
                .putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
