/*
 * Renders a parcel's tracking steps as a vertical timeline, with each row showing a step's accept
 * time and station. The first row gets a dot and the accent color, and later rows get a connecting
 * line and gray text. ViewHolder fields are filled by ButterKnife when the holder is built. A null
 * or empty list still yields one row, which carries a placeholder message.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;

import java.util.List;

public class ExpressDetailAdapter extends RecyclerView.Adapter<ExpressDetailAdapter.ViewHolder> {
    private Activity mActivity;
    private List<CourierDetailsBean.DataBean.CourierInfoBean> itemList;

    public ExpressDetailAdapter(Activity mActivity, List<CourierDetailsBean.DataBean.CourierInfoBean> itemList) {
        this.itemList = itemList;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set visibility and color because holders are recycled. A holder last shown
        // at position 0 must be reset when it is rebound at position 3, for example.
        if (position == 0) {
            holder.lineEnd.setVisibility(View.VISIBLE);//圆点
            holder.lineWay.setVisibility(View.GONE);//长线
            holder.txtName.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
            holder.txtNumber.setTextColor(mActivity.getResources().getColor(R.color.colorAccent));
        } else {
            holder.lineEnd.setVisibility(View.GONE);//圆点
            holder.lineWay.setVisibility(View.VISIBLE);//长线
            holder.txtName.setTextColor(mActivity.getResources().getColor(R.color.textColorGray));
            holder.txtNumber.setTextColor(mActivity.getResources().getColor(R.color.textColorGray));
        }
        // The styling above has already run, so the single placeholder row shows the dot and the
        // accent color.
        if (itemList == null || itemList.size() == 0) {
            holder.txtName.setText("暂无数据");
            return;
        }
        holder.txtName.setText(itemList.get(position).getAcceptTime());
        holder.txtNumber.setText(itemList.get(position).getAcceptStation());
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a missing or empty list so that onBindViewHolder draws the placeholder row
        // at position 0.
        if (itemList == null || itemList.size() == 0) {
            return 1;
        }
        return itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lineEnd)
        LinearLayout lineEnd;
        @BindView(R.id.lineWay)
        RelativeLayout lineWay;
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtNumber)
        TextView txtNumber;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Binding has to follow the assignment of view; the four annotated fields stay null
            // until this call.
            ButterKnife.bind(this, view);
        }
    }

}
