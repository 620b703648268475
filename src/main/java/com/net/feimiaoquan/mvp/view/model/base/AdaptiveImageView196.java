/*
 * An ImageView whose measured height follows the drawable's aspect ratio at the width offered by
 * its parent.
 */
package com.net.feimiaoquan.mvp.view.model.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽度铺满、高度按图片宽高比自适应的 ImageView（商品详情长图用）。没有图片时按普通 ImageView 测量。
 */
public class AdaptiveImageView196 extends ImageView {
    public AdaptiveImageView196(Context context) {
        super(context);
    }

    public AdaptiveImageView196(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveImageView196(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Drawables with no intrinsic size report -1, for example colour drawables. Those, and a
        // missing drawable, fall through to normal ImageView measuring.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // Takes the spec size whatever its mode, so under wrap_content this is the available
            // width, not the image's own width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up and not limited by heightMeasureSpec. At width 1080, a 750×2000 image
            // gives 2880, and a 750×1001 image gives 1441.44, which becomes 1442.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
