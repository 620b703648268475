/*
 * Generic RecyclerView adapter base that owns the item list and passes each bind the item at that
 * position. The base routes onCreateViewHolder to onCreateView and onBindViewHolder to onBindView.
 * Subclasses only build and fill holders.
 */
package com.net.feimiaoquan.mvp.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表，子类只实现 onCreateView 和 onBindView（带该位置的数据）。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> mDatas = new ArrayList<>();

    /**
     * 追加数据并刷新列表
     */
    public void addDatas(List<T> datas) {
        // Items are only appended, never cleared, and the whole list is redrawn. A null argument
        // throws NullPointerException from addAll.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);
}
