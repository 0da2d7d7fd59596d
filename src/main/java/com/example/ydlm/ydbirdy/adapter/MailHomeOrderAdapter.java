/*
 * Fills the home screen's open-order rows with the order number, sender and receiver addresses and
 * price. It labels the two buttons according to express_type.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.view.View;

import com.example.ydlm.ydbirdy.enity.MailOrderEnity;

import java.util.List;

/**
 * 首页待接单订单列表：单号、寄收件地址、价格，两个按钮按 express_type 标注（同待接单订单详情）
 */
public class MailHomeOrderAdapter extends BaseOrderAdapter<MailOrderEnity.DATABean> {

    public MailHomeOrderAdapter(Context context, List<MailOrderEnity.DATABean> list) {
        super(context, list);
    }

    @Override
    protected void onBindOrder(ViewHolder holder, MailOrderEnity.DATABean bean) {
        holder.orderNumberTv.setText("订单号：" + bean.getOrder_id());
        // The address parts are joined with no separators.
        holder.sendAddressTv.setText(bean.getSea_province() + bean.getSea_city() + bean.getSea_county() + bean.getSea_town() + bean.getSea_detail());
        holder.takeAddressTv.setText(bean.getRea_province() + bean.getRea_city() + bean.getRea_county() + bean.getRea_town() + bean.getRea_detail());
        holder.priceTv.setText("￥" + bean.getExpress_price());
        // Holders are reused, so btn2 is shown again here after a type-3 row hid it.
        holder.btn2.setVisibility(View.VISIBLE);
        // For any express_type other than 0, 1 or 3, both buttons keep the text left by the layout
        // or a reused row.
        if (bean.getExpress_type() == 0) {
            holder.btn1.setText("快递配送");
            holder.btn2.setText("自己配送");
        } else if (bean.getExpress_type() == 1) {
            holder.btn1.setText("物流配送");
            holder.btn2.setText("自己配送");
        } else if (bean.getExpress_type() == 3) {
            holder.btn1.setText("接单");
            holder.btn2.setVisibility(View.GONE);
        }
    }
}
