/*
 * Each holder wraps its inflated row in an ItemLayout that points back to the holder. refreshView
 * stores the bean and position most recently bound, and a tap on the wrapper passes both to
 * onItemClick. Subclasses find their views in onFindViews and fill them in onRefreshView.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Description Recyclerview的基类ViewHolder：加载条目布局，找控件，刷新数据，响应条目点击
 */
public abstract class BaseHolderRV<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected BaseAdapterRV<T> adapter;
    protected int itemType;
    private T bean;
    private int position;

    public BaseHolderRV(Context context, ViewGroup parent, BaseAdapterRV<T> adapter, int itemType, int layoutId) {
        super(wrap(context, parent, layoutId));
        this.context = context;
        this.adapter = adapter;
        this.itemType = itemType;
        ((ItemLayout) itemView).holder = this;
        // Runs inside this constructor, before the subclass's own field initializers; a field that
        // onFindViews assigns and that also has an initializer is overwritten by that initializer.
        onFindViews(itemView);
    }

    /**
     * 条目布局包在 ItemLayout 里：adapter 之后给 itemView 设的点击监听不会顶掉 onItemClick
     */
    private static View wrap(Context context, ViewGroup parent, int layoutId) {
        View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ItemLayout itemLayout = new ItemLayout(context);
        // The wrapper takes over the row's layout params, so the row keeps its size in the list;
        // the row itself fills the wrapper.
        itemLayout.setLayoutParams(row.getLayoutParams());
        itemLayout.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Makes the wrapper receive taps and call performClick.
        itemLayout.setClickable(true);
        return itemLayout;
    }

    public abstract void onFindViews(View itemView);

    protected abstract void onRefreshView(T bean, int position);

    public void refreshView(T bean, int position) {
        this.bean = bean;
        this.position = position;
        onRefreshView(bean, position);
    }

    protected void onItemClick(View itemView, int position, T bean) {
    }

    private void click(View v) {
        onItemClick(v, position, bean);
    }

    private static class ItemLayout extends FrameLayout {
        private BaseHolderRV<?> holder;

        ItemLayout(Context context) {
            super(context);
        }

        @Override
        public boolean performClick() {
            // onItemClick runs before any listener set with setOnClickListener. performClick
            // always reports the click as handled.
            holder.click(this);
            super.performClick();
            return true;
        }
    }
}
