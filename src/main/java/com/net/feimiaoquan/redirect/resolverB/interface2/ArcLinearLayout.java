/*
 * LinearLayout whose setBackgroundColor installs an ArcColorDrawable with a curved top edge. The
 * arc height comes from the ArcLinearLayout styleable attribute when the view is inflated from
 * XML, or from setArcHeight.
 */
package com.net.feimiaoquan.redirect.resolverB.interface2;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.net.feimiaoquan.feimiaoquan.R;

public class ArcLinearLayout extends LinearLayout {

    private int arcHeight = 0;

    /**
     * This constructor skips loadParams, so arcHeight stays 0 unless setArcHeight is called.
     */
    public ArcLinearLayout(Context context) {
        super(context);
    }

    public ArcLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadParams(context, attrs);
    }

    public ArcLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadParams(context, attrs);
    }

	public ArcLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		loadParams(context, attrs);
	}

	private void loadParams(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ArcLinearLayout);
        // Index 0 is the first attribute declared in the ArcLinearLayout styleable; when it is
        // absent, the current value of 0 is kept.
        arcHeight = arr.getDimensionPixelSize(0, arcHeight);
        // TypedArray instances are shared, so they must be recycled after use.
        arr.recycle();
    }

    public int getArcHeight() {
        return arcHeight;
    }

    public void setArcHeight(int arcHeight) {
        this.arcHeight = arcHeight;
        // The new height is copied into a drawable only by the next setBackgroundColor call; the
        // current background keeps its old arc.
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color){
        ArcColorDrawable ad = new ArcColorDrawable();
        ad.setColor(color);
        ad.setmArcHeight(arcHeight);
        setBackground(ad);
    }
}
