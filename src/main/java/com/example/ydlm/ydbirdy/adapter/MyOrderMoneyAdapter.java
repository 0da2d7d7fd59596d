/*
 * Shows a list of withdrawable orders and lets the check image on each row flip that order's
 * selected flag. The adapter reads and writes the entity objects inside the list it was given, so
 * whoever holds that list sees a flag set here. After each flip it reports the row position
 * through the ImageViewCheck callback. That callback is heard only once it has been registered
 * with setImageViewCheck.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.MyOrderMoneyEnity;

import java.util.List;

/**
 * 提现列表：每行一笔可提现订单，勾选框切换该订单的选中状态后回调给页面重算合计
 */
public class MyOrderMoneyAdapter extends RecyclerView.Adapter<MyOrderMoneyAdapter.ViewHolder> {
    private Context mContext;
    private List<MyOrderMoneyEnity> mLists;
    /**
     * Optional listener. It stays null until setImageViewCheck is called, and until then a tap
     * only flips the flag and the icon.
     */
    private ImageViewCheck mImageViewCheck;

    /**
     * Keeps the caller's list itself rather than a copy, so a change to that list shows only after
     * a notify call on this adapter.
     */
    public MyOrderMoneyAdapter(Context context, List<MyOrderMoneyEnity> list) {
        this.mContext = context;
        this.mLists = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_money, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyOrderMoneyEnity enity = mLists.get(position);
        holder.orderNoTv.setText("订单号：" + enity.getOrder_no());
        holder.orderTypeTv.setText(enity.getOrder_type_name());
        holder.sendAddressTv.setText(enity.getSender_address());
        holder.takeAddressTv.setText(enity.getRecip_address());
        holder.createTimeTv.setText(enity.getCreate_time());
        holder.moneyTv.setText("￥" + enity.getMoney());
        // The icon is set from the stored flag on every bind, so a recycled row shows its new
        // entity's state and not the old one's.
        holder.checkImg.setImageResource(enity.getCheck() ? R.mipmap.checkbox_click_btn : R.mipmap.checkbox_default_btn);
        holder.checkImg.setOnClickListener(v -> {
            // Flips the flag on the entity itself, then redraws only this row's icon without
            // notifying the adapter.
            enity.setCheck(!enity.getCheck());
            holder.checkImg.setImageResource(enity.getCheck() ? R.mipmap.checkbox_click_btn : R.mipmap.checkbox_default_btn);
            if (mImageViewCheck != null) {
                mImageViewCheck.imageViewCheck(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mLists == null ? 0 : mLists.size();
    }

    public void setImageViewCheck(ImageViewCheck imageViewCheck) {
        this.mImageViewCheck = imageViewCheck;
    }

    public interface ImageViewCheck {
        void imageViewCheck(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_img)
        ImageView checkImg;
        @BindView(R.id.order_no_tv)
        TextView orderNoTv;
        @BindView(R.id.order_type_tv)
        TextView orderTypeTv;
        @BindView(R.id.send_address_tv)
        TextView sendAddressTv;
        @BindView(R.id.take_address_tv)
        TextView takeAddressTv;
        @BindView(R.id.create_time_tv)
        TextView createTimeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
