package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.MyTaskEnity;

import java.util.List;

/**
 * 我的任务列表：单号、寄收件地址、价格，第一个按钮按订单状态标注（同任务订单详情的 btn1）
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private Context mContext;
    private List<MyTaskEnity.DATABean> mLists;
    private ItemCheckLisenter mItemCheckLisenter;
    private PayLisenter mPayLisenter;
    private PayLisenter mPayLisenter2;

    public MyOrderAdapter(Context context, List<MyTaskEnity.DATABean> list) {
        this.mContext = context;
        this.mLists = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyTaskEnity.DATABean bean = mLists.get(position);
        holder.orderNumberTv.setText("订单号：" + bean.getOrder_id());
        holder.sendAddressTv.setText(bean.getSea_province() + bean.getSea_city() + bean.getSea_county() + bean.getSea_town() + bean.getSea_detail());
        holder.takeAddressTv.setText(bean.getRea_province() + bean.getRea_city() + bean.getRea_county() + bean.getRea_town() + bean.getRea_detail());
        holder.priceTv.setText("￥" + bean.getExpress_price());
        if (bean.getState() == 2) {
            holder.btn1.setText("取件");
        } else if (bean.getState() == 8) {
            if (bean.getExpress_type() == 0 || bean.getExpress_type() == 1) {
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
        holder.itemView.setOnClickListener(v -> {
            if (mItemCheckLisenter != null) {
                mItemCheckLisenter.itemCheck(position);
            }
        });
        holder.btn1.setOnClickListener(v -> {
            if (mPayLisenter != null) {
                mPayLisenter.pay(position);
            }
        });
        holder.btn2.setOnClickListener(v -> {
            if (mPayLisenter2 != null) {
                mPayLisenter2.pay(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    public void setItemCheckLisenter(ItemCheckLisenter itemCheckLisenter) {
        this.mItemCheckLisenter = itemCheckLisenter;
    }

    public void setmPayLisenter(PayLisenter payLisenter) {
        this.mPayLisenter = payLisenter;
    }

    public void setmPayLisenter2(PayLisenter payLisenter) {
        this.mPayLisenter2 = payLisenter;
    }

    public interface ItemCheckLisenter {
        void itemCheck(int position);
    }

    public interface PayLisenter {
        void pay(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number_tv)
        TextView orderNumberTv;
        @BindView(R.id.send_address_tv)
        TextView sendAddressTv;
        @BindView(R.id.take_address_tv)
        TextView takeAddressTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.btn2)
        Button btn2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
