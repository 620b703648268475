/*
 * Base for ViewPager adapters that recycle page views. destroyItem removes a page from the
 * container and keeps it in normalViews. instantiateItem takes the most recently kept view, or
 * asks createView for a new one when none are kept. It then always calls updateView before adding
 * the view to the container.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BasePageAdapter extends PagerAdapter {

    private ArrayList<View> normalViews;

    public BasePageAdapter(){
        super();
        normalViews = new ArrayList<>();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so a match is a test of identity.
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        // The position passed to createView only affects new views; a recycled view may have been
        // made for another position.
        if(normalViews.size() == 0){
            Context context = container.getContext();
            view = createView(LayoutInflater.from(context),position);
        }else{
            view = normalViews.get(normalViews.size() - 1);
            normalViews.remove(normalViews.size() - 1);
        }
        updateView(view,position);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View)object;
        container.removeView(view);
        normalViews.add(view);
    }

    @Override
    public abstract int getCount();

    protected abstract View createView(@NonNull LayoutInflater inflater, int position);

    protected abstract void updateView(View view, int position);

}
