/*
 * ItemDecoration that gives every item half of space on each side, so neighbouring items end up
 * space apart.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每个条目四周留 space 像素。
 */
public class Recycle_item extends RecyclerView.ItemDecoration {
    private final int space;

    public Recycle_item(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving means space 9 gives 4 per side and an 8 px gap.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
