/*
 * Fills the rows of the user's task list with the order number, addresses and price. It labels
 * btn1 from the order state, express_type and waybill fields, and hides btn2 on every row.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.view.View;

import com.example.ydlm.ydbirdy.enity.MyTaskEnity;

import java.util.List;

/**
 * 我的任务列表：单号、寄收件地址、价格，第一个按钮按订单状态标注（同任务订单详情的 btn1）；
 * 第二个按钮 MyOrderFragment 没有动作，不显示
 */
public class MyOrderAdapter extends BaseOrderAdapter<MyTaskEnity.DATABean> {

    public MyOrderAdapter(Context context, List<MyTaskEnity.DATABean> list) {
        super(context, list);
    }

    @Override
    protected void onBindOrder(ViewHolder holder, MyTaskEnity.DATABean bean) {
        holder.orderNumberTv.setText("订单号：" + bean.getOrder_id());
        holder.sendAddressTv.setText(bean.getSea_province() + bean.getSea_city() + bean.getSea_county() + bean.getSea_town() + bean.getSea_detail());
        holder.takeAddressTv.setText(bean.getRea_province() + bean.getRea_city() + bean.getRea_county() + bean.getRea_town() + bean.getRea_detail());
        holder.priceTv.setText("￥" + bean.getExpress_price());
        holder.btn2.setVisibility(View.GONE);
        // Only states 2, 8 and 6 set a label; any other state keeps the text left by the layout or
        // a reused row.
        if (bean.getState() == 2) {
            holder.btn1.setText("取件");
        } else if (bean.getState() == 8) {
            if (bean.getExpress_type() == 0 || bean.getExpress_type() == 1) {
                // A non-empty return_order_on takes priority over is_by_myself. Example: state 8,
                // express_type 1, return_order_on "" and is_by_myself 0 give "回填运单号".
                if (bean.getReturn_order_on() != null && !bean.getReturn_order_on().equals("")) {
                    holder.btn1.setText("查看配送进度");
                } else if (bean.getIs_by_myself() == 1) {
                    holder.btn1.setText("完成配送");
                } else {
                    holder.btn1.setText("回填运单号");
                }
            } else if (bean.getExpress_type() == 3) {
                holder.btn1.setText("完成配送");
            }
        } else if (bean.getState() == 6) {
            holder.btn1.setText("已完成");
        }
    }
}
