/*
 * Supplies a RecyclerView with rows from a typed list. Subclasses build each row's holder through
 * createViewHolder, and binding hands the item at a position to that holder's refreshView. A
 * per-position selection map is filled once at construction. setDatas and remove replace or shrink
 * the list and then redraw every row.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

/**
 * Description Recyclerview的基类Adapter
 */
public abstract class BaseAdapterRV<T> extends RecyclerView.Adapter {
    private Context context;
    public List<T> listData; //业务javabean(JavaBean) 数组
    public Fragment fragment = null;
    /**
     * Keys are the positions 0 to size-1 of the list passed to the constructor, each mapped to a
     * selected flag.
     */
    public HashMap<Integer, Boolean> selectItems = null;

    /**
     * The list must not be null here, since its size is read at once; every position starts
     * unselected.
     */
    public BaseAdapterRV(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
        //设置默认取消选中状态
        selectItems = new HashMap<Integer, Boolean>();
        for (int i = 0; i < listData.size(); i++) {
            selectItems.put(i, false);
        }
    }

    /**
     * Works like the two-argument form, but position 0 starts selected; with an empty list the map
     * stays empty.
     */
    public BaseAdapterRV(Context context, List<T> listData, Fragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
        //设置默认选中状态
        selectItems = new HashMap<Integer, Boolean>();
        for (int i = 0; i < listData.size(); i++) {
            if (i == 0) {
                selectItems.put(i, true);
            } else {
                selectItems.put(i, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder is declared to return a BaseHolderRV.
        BaseHolderRV<T> baseHolder = (BaseHolderRV<T>) holder;
        T bean = getItem(position);
        baseHolder.refreshView(bean, position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * 抽象方法:用来实例化对应的ViewHolder
     */
    public abstract BaseHolderRV<T> createViewHolder(Context context, ViewGroup parent, int viewType);

    public T getItem(int i) {
        // An index at or past the end gives null instead of an exception; a negative index still
        // reaches List.get.
        return i >= listData.size() ? null : listData.get(i);
    }

    /**
     * 重新设置数据源,以便刷新ListView
     */
    public void setDatas(List<T> newData) {
        listData = newData;
        notifyDataSetChanged();
    }

    public void remove(T bean) {
        // List.remove(Object) drops only the first element equal to bean, if there is one.
        listData.remove(bean);
        notifyDataSetChanged();
    }



}
