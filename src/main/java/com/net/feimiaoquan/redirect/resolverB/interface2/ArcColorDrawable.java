/*
 * Fills the drawable's bounds in its ColorDrawable colour, except that the top edge is a downward
 * curve instead of a straight line. The curve's depth at the horizontal centre is set by
 * mArcHeight, which defaults to 0 and so draws a plain rectangle.
 */
package com.net.feimiaoquan.redirect.resolverB.interface2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

//圆弧ColorDrawable
public class ArcColorDrawable extends ColorDrawable {

    private int mArcHeight = 0;

    public int getmArcHeight() {
        return mArcHeight;
    }

    public void setmArcHeight(int mArcHeight) {
        this.mArcHeight = mArcHeight;
    }

    @Override
    public void draw(Canvas canvas){
        Rect rect = getBounds();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getColor());
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.left, rect.bottom);
        path.lineTo(rect.right, rect.bottom);
        path.lineTo(rect.right, rect.top);
        // The control point sits at top plus twice mArcHeight because a quadratic curve's midpoint
        // lies halfway to its control point. With top=0 and mArcHeight=20, the control point is at
        // y=40 and the edge dips to y=20 at centerX.
        path.quadTo(rect.centerX(), rect.top + mArcHeight + mArcHeight, rect.left, rect.top);
        path.close();
        canvas.drawPath(path, paint);
    }
}
