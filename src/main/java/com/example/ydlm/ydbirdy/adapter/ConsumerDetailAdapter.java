/*
 * Shows withdrawal records: each BalanceDetail.DATABean becomes one item_consumer_detail row with
 * its account, amount, order numbers and creation time. Each text carries a fixed label.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.BalanceDetail;

import java.util.List;

/**
 * 消费明细：每行一条提现记录（账号、金额、订单号、时间）
 */
public class ConsumerDetailAdapter extends RecyclerView.Adapter<ConsumerDetailAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself is kept. A null list gives zero rows.
     */
    private List<BalanceDetail.DATABean> mLists;

    public ConsumerDetailAdapter(Context context, List<BalanceDetail.DATABean> list) {
        this.mContext = context;
        this.mLists = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consumer_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BalanceDetail.DATABean bean = mLists.get(position);
        // String concatenation turns a null field into the text "null".
        holder.accountTv.setText("提现到：" + bean.getAccount());
        holder.moneyTv.setText("￥" + bean.getMoney());
        holder.orderNosTv.setText("订单号：" + bean.getOrder_nos());
        // The time is shown exactly as received, with no formatting.
        holder.createTimeTv.setText(bean.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.account_tv)
        TextView accountTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.order_nos_tv)
        TextView orderNosTv;
        @BindView(R.id.create_time_tv)
        TextView createTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
