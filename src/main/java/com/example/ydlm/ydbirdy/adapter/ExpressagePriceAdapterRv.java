/*
 * Lists logistics companies for a price comparison and builds each row through
 * ExpressagePriceHolderRv. The selected position is kept in mSelected, which the holder reads and
 * toggles. Row taps are also forwarded to an optional ItemCheckLs listener.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.ydlm.ydbirdy.enity.LogisticsGetEnterpriseBean;

import java.util.List;

/**
 * Description 物流公司价格对比筛选adapter
 */
public class ExpressagePriceAdapterRv extends BaseAdapterRV<LogisticsGetEnterpriseBean.DATABean> {

    /**
     * Position of the selected row, or -1 for none; the holder reads and writes it.
     */
    public int mSelected = 0;

    public String checkName = "";
    private ItemCheckLs mItemCheckLs;

    public ExpressagePriceAdapterRv(Context context, List<LogisticsGetEnterpriseBean.DATABean> listData) {
        super(context, listData);
        // A list given here starts with nothing selected. The checkName constructor keeps 0, so
        // its first row starts selected.
        if (listData != null)
            mSelected = -1;
    }

    public ExpressagePriceAdapterRv(Context context, List<LogisticsGetEnterpriseBean.DATABean> listData, String checkName) {
        super(context, listData);
        this.checkName = checkName;
    }

    @Override
    public BaseHolderRV<LogisticsGetEnterpriseBean.DATABean> createViewHolder(Context context, ViewGroup parent, int viewType) {

        return new ExpressagePriceHolderRv(context, parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //条目点击时回调给外部监听
        holder.itemView.setOnClickListener(v -> {
            if (mItemCheckLs != null) {
                mItemCheckLs.itemCheck(position);
            }
        });
    }

    public void setmItemCheckLs(ItemCheckLs mItemCheckLs) {
        this.mItemCheckLs = mItemCheckLs;
    }

    public interface ItemCheckLs {
        void itemCheck(int position);
    }
}
