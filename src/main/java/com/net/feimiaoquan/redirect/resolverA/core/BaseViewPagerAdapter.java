/*
 * Builds carousel pages from a growing list of items. instantiateItem creates each page in code: a
 * full-size center-cropped image plus a white title along the bottom. It lets the subclass fill
 * both and wires a click that reports the page's position and item. Because getItemPosition
 * answers POSITION_NONE, each notifyDataSetChanged from add makes the pager drop its current pages
 * and create them again.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图适配器：每页一张图片，底部一行标题。图片和标题由子类的 loadImage / setSubTitle 填充，
 * 点击某页回调 OnAutoViewPagerItemClickListener（position 为数据下标）。
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    private Context mContext;
    private List<T> mData = new ArrayList<>();
    private OnAutoViewPagerItemClickListener<T> mListener;

    /**
     * The listener arrives as a raw type and is stored in the typed field without a compile-time
     * check of its item type.
     */
    public BaseViewPagerAdapter(Context context, OnAutoViewPagerItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /** 追加一批数据并刷新页面。 */
    public void add(List<T> data) {
        // A null list adds nothing but still triggers a refresh. Duplicates are kept, so adding
        // the same list twice shows each item twice.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public abstract void loadImage(ImageView view, int position, T t);

    public abstract void setSubTitle(TextView textView, int position, T t);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FrameLayout page = new FrameLayout(mContext);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(mContext);
        title.setTextColor(Color.WHITE);
        // Padding values are raw pixels, so the gap looks smaller on denser screens.
        title.setPadding(20, 8, 20, 8);
        page.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // position must be below getCount(), or List.get throws IndexOutOfBoundsException.
        final T t = mData.get(position);
        loadImage(image, position, t);
        setSubTitle(title, position, t);
        // The handler keeps the position and item from the moment the page was built.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, t);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after add(), so old ones are dropped.
        return POSITION_NONE;
    }

    public interface OnAutoViewPagerItemClickListener<T> {
        void onItemClick(int position, T t);
    }
}
