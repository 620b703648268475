/*
 * ListView that measures to the summed height of all its rows, leaving the scrolling to the
 * enclosing ScrollView.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可放进 ScrollView 的 ListView：高度按全部条目展开，不自己滚动（商品图文详情用）。
 */
public class ListViewForScrollView196 extends ListView {
    public ListViewForScrollView196(Context context) {
        super(context);
    }

    public ListViewForScrollView196(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView196(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode takes the spec's top two bits, so MAX_VALUE >> 2 is the largest size left;
        // AT_MOST with it makes ListView add up every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
