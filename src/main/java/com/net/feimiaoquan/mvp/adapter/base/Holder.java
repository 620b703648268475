/*
 * A plain ViewHolder that only passes the item view to RecyclerView.ViewHolder.
 */
package com.net.feimiaoquan.mvp.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表适配器的 ViewHolder 基类。
 */
public class Holder extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
    }
}
