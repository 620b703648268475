package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可放进 ScrollView / ListView 里的 GridView：高度按全部行展开，不自己滚动。
 */
public class MyGridview_01196 extends GridView {
    public MyGridview_01196(Context context) {
        super(context);
    }

    public MyGridview_01196(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridview_01196(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the spec can carry lets GridView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
