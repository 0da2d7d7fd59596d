/*
 * Renders one logistics company row: its name, a check icon and a divider that is hidden on the
 * last row. The icon depends on the activity's optionalState flag and on the adapter's mSelected.
 * A click toggles mSelected, redraws the list and passes the result to MailPriceActivity.getInfo.
 * The context must be a MailPriceActivity and the adapter an ExpressagePriceAdapterRv, or the
 * casts throw.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.activity.MailPriceActivity;
import com.example.ydlm.ydbirdy.enity.LogisticsGetEnterpriseBean;

/**
 * Description 物流公司价格对比筛选
 */
public class ExpressagePriceHolderRv extends BaseHolderRV<LogisticsGetEnterpriseBean.DATABean> {
    private TextView expressageName;
    private ImageView optional;//选中单选框
    private TextView line;//分割线

    public ExpressagePriceHolderRv(Context context, ViewGroup parent, BaseAdapterRV<LogisticsGetEnterpriseBean.DATABean> adapter, int itemType) {
        super(context, parent, adapter, itemType, R.layout.item_expressage_select);
    }

    @Override
    public void onFindViews(View itemView) {
        expressageName = itemView.findViewById(R.id.expressage_name);
        optional = itemView.findViewById(R.id.optional);
        line = itemView.findViewById(R.id.line);
    }

    /**
     * 响应点击:切换选中项
     */
    @Override
    protected void onItemClick(View itemView, int position, LogisticsGetEnterpriseBean.DATABean bean) {
        // Tapping the selected row clears the choice, and tapping any other row takes it. With
        // mSelected at 2, tapping row 2 gives -1 and tapping row 4 gives 4.
        if (((ExpressagePriceAdapterRv) adapter).mSelected == position) {
            ((ExpressagePriceAdapterRv) adapter).mSelected = -1;
        } else {
            ((ExpressagePriceAdapterRv) adapter).mSelected = position;
        }
        // Redrawing every row moves the check icon off the old row. The activity then receives the
        // new position, which is -1 when the choice was cleared.
        adapter.notifyDataSetChanged();
        ((MailPriceActivity) context).getInfo(((ExpressagePriceAdapterRv) adapter).mSelected);
    }


    /**
     * 绑定数据
     */
    @Override
    protected void onRefreshView(LogisticsGetEnterpriseBean.DATABean bean, int position) {
        if (((ExpressagePriceAdapterRv) adapter).checkName.equals(bean.getUsername())) {
            optional.setBackgroundResource(R.drawable.check_selected_icon);
        } else {
            optional.setBackgroundResource(R.mipmap.checkbox1);
        }
        expressageName.setText(bean.getUsername());
        // With optionalState true, every box shows unchecked.
        if (((MailPriceActivity) context).optionalState) {
            optional.setBackgroundResource(R.mipmap.checkbox1);
        } else {
            if (((ExpressagePriceAdapterRv) adapter).mSelected == position) {
                optional.setBackgroundResource(R.drawable.check_selected_icon);
            } else {
                optional.setBackgroundResource(R.mipmap.checkbox1);
            }
        }
        // Only the final row hides its divider; with five items, position 4 has no line.
        if (position == adapter.listData.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }
}
