/*
 * Shared base for order lists that use the item_order row. Subclasses fill each row in
 * onBindOrder. Every bind then sets new listeners on the row and on both buttons, because holders
 * are reused, and each listener passes the bound position to an optional callback. A click with no
 * callback set does nothing.
 */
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

import java.util.List;

/**
 * 订单列表的共用部分：条目布局 item_order，条目点击和两个按钮的点击回调给外部监听（传条目位置）
 */
public abstract class BaseOrderAdapter<T> extends RecyclerView.Adapter<BaseOrderAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself is kept, so the caller must notify the adapter after changing it.
     */
    private List<T> mLists;
    private ItemCheckLisenter mItemCheckLisenter;
    /**
     * Called for btn1; mPayLisenter2 is called for btn2.
     */
    private PayLisenter mPayLisenter;
    private PayLisenter mPayLisenter2;

    BaseOrderAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mLists = list;
    }

    /**
     * 填条目的文字和两个按钮的标注
     */
    protected abstract void onBindOrder(ViewHolder holder, T bean);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindOrder(holder, mLists.get(position));
        // The position is captured when the row is bound and passed to the callback as it was at
        // that moment.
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
        // A null list shows no rows.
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
