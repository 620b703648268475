/*
 * Base adapter for rows of string maps. It styles each row's cover image according to the layout
 * manager it holds, then hands the row to subclass hooks. onBindView chooses a branch by layout
 * manager type. Pager layouts get covers without rounding. Staggered grids get rounded covers,
 * margins and a random per-position height kept in hi. Grid and linear layouts get rounded covers,
 * an aspect-ratio height and margins. Styling applies only to MyHolder instances, and
 * onBindViewHolde runs for every row afterwards. Margin setters refresh the list, while
 * image-attribute setters take effect only on the next bind.
 */
package com.net.feimiaoquan.mvp.adapter.base;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.adapter.PagerLayoutManager;
import com.net.feimiaoquan.mvp.util.DensityUtil;
import com.net.feimiaoquan.mvp.util.GlideRoundImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * data为Map<String,String）的基本实现,
 * 此类实现多种布局动态加载，什么瀑布流，线性布局随你切换
 * 多个布局间间距边距，圆角，宽高比随切随改
 * 子类只需实现onBindViewHolde，onCreateViewHolde方法
 * */
public abstract class BaseVideoListRecyclerByEntityAdapter extends BaseRecyclerAdapter<Map<String, String>> {

    /**
     * Subclass hook, called at the end of every onBindView after any cover styling has been
     * applied.
     */
    protected abstract void onBindViewHolde(RecyclerView.ViewHolder myHolder, int position, Map<String, String> data);

    /**
     * Called by onCreateView after it has appended random heights to hi.
     */
    protected abstract RecyclerView.ViewHolder onCreateViewHolde(ViewGroup parent, int viewType);

    protected class MyHolder extends Holder {
        //适配封面
        public ImageView hz_home_page_image;

        public MyHolder(View itemView) {
            super(itemView);
            // Every styling step below uses this view, so the item layout must contain this id.
            hz_home_page_image = (ImageView) itemView.findViewById(R.id.hz_home_page_image);
        }
    }

    //layout管理器
    private RecyclerView.LayoutManager layoutManager;

    //上下文对象
    private Context mContext;

    //图片是否圆角，默认是
    private boolean isFilletImage = true;

    //圆角弧度，默认8dp
    private int filletImageRadian = 8;

    //宽长比，默认1：1
    private float imageAspectRatio = 1F;

    //item圆角弧度
    private int itemFillet = 0;

    //瀑布流布局边距设置
    private int layoutMarginLeft = 0;
    /**
     * Stored in pixels: setItemLayouMargin converts dp values with dip2px before storing them.
     * Each defaults to 0.
     */
    private int layoutMarginTop = 0;
    private int layoutMarginRight = 0;
    private int layoutMarginBottom = 0;

    //瀑布流情况下，每个item的高度参差不齐，这个集合用来储存瀑布流item的高度
    private List<Integer> hi = new ArrayList<>();


    /**
     * The layout manager given here only selects the styling branch and the span count. This class
     * never attaches it to a view.
     */
    public BaseVideoListRecyclerByEntityAdapter(Context context,RecyclerView.LayoutManager layoutManager) {
        mContext = context;
        this.layoutManager=layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        //获取瀑布流每个item的随机高度，取值在 h+30 到 2h+30 之间
        int h = DensityUtil.getScreenWidth(mContext)/getSpanCount()-(layoutMarginLeft+layoutMarginRight);
        // Each holder creation appends getItemCount() more heights and never clears hi, but
        // binding reads only index RealPosition, so only the first entries matter. Example: a 1080
        // px screen with 2 spans and no margins gives h=540, so heights fall between 570 and 1109
        // px.
        for (int i = 0; i <getItemCount(); i++) {
            hi.add((int) (h + 30 + Math.random() * h));
        }
        return onCreateViewHolde(parent, viewType);
    }

    /**
     * 更改上下文对象
     * @param context
     */
    public void setmContext(Context context) {
        this.mContext = context;
    }

    //更换布局管理器
    public void setLayout(RecyclerView.LayoutManager layout){
        // Neither refreshes the list nor clears hi; stored heights are kept for the new layout.
        layoutManager=layout;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int RealPosition, Map<String, String> data) {
        if (viewHolder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) viewHolder;
            // Any nonzero itemFillet only turns outline clipping on; the corner radius comes from
            // filletImageRadian.
            if (itemFillet != 0) {
                setItemFillet(myHolder);
            }

            // TODO 封面适配
            if(layoutManager instanceof PagerLayoutManager){
                // PagerLayoutManager is tested first, and GridLayoutManager is tested before its
                // superclass LinearLayoutManager, so each type reaches its own branch. Pager
                // covers load with radius 0 and get no margin or height change.
                judgeFilletAndRadianImage(false,myHolder,data);
            } else if(layoutManager instanceof StaggeredGridLayoutManager){//瀑布流
                //TODO 瀑布流封面适配
                judgeFilletAndRadianImage(isFilletImage,myHolder,data);
                //TODO 瀑布流边距判断
                judgeItemMargin(myHolder);
                //TODO 设置每个item的高度，这样就不是高度都一样的网格了,这份数据高度集合，是在这个适配器BaseVideoListRecyclerByEntityAdapter中的onCreateView中生成的
                ViewGroup.LayoutParams params = myHolder.hz_home_page_image.getLayoutParams();
                // Positions not yet covered by hi get their random height here.
                int h = DensityUtil.getScreenWidth(mContext)/getSpanCount()-(layoutMarginLeft+layoutMarginRight);
                // Heights are stored by position and reused on every rebind, so an item keeps the
                // same height when it scrolls back into view.
                while (hi.size() <= RealPosition) {
                    hi.add((int) (h + 30 + Math.random() * h));
                }
                params.height = hi.get(RealPosition);
                myHolder.hz_home_page_image.setLayoutParams(params);
            } else if(layoutManager instanceof GridLayoutManager){
                //TODO 网格布局圆角判断
                judgeFilletAndRadianImage(isFilletImage,myHolder,data);
                //TODO 网格布局长宽比，
                judgeAspectRatio(myHolder);
                //TODO 网格布局边距判断
                judgeItemMargin(myHolder);
            }else if(layoutManager instanceof LinearLayoutManager){
                //TODO 线性布局圆角判断
                judgeFilletAndRadianImage(isFilletImage,myHolder,data);
                //TODO 线性布局长宽比，
                judgeAspectRatio(myHolder);
                //TODO 线性布局边距判断
                judgeItemMargin(myHolder);
            }
        }

        // Runs for every holder, including those that are not MyHolder and so get no styling.
        onBindViewHolde(viewHolder, RealPosition, data);
    }

    //设置每个item的圆角弧度，这种设置圆角的方式涉及 Android API兼容性，目前只适配LOLLIPOP版本
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setItemFillet(final MyHolder myHolder) {
        // The rectangle is rebuilt from the view's current size each time the outline is
        // requested, so it follows later resizes.
        ViewOutlineProvider viewOut = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(),
                        view.getHeight());
                outline.setRoundRect(rect, DensityUtil.dip2px(mContext,filletImageRadian));
            }
        };
        myHolder.itemView.setOutlineProvider(viewOut);
        // Without clipping, the rounded outline would only shape shadows and would not trim the
        // item's content.
        myHolder.itemView.setClipToOutline(true);
    }

    /**
     * 设置item弧度
     * @param i
     */
    protected void setItemFlletEngle(int i) {
        // Only zero versus nonzero matters to onBindView; the value is never used as a radius.
        this.itemFillet = i;
    }

    // TODO 判断所有item的边距，根据不同布局进行调用
    /**
     * 根据布局类型设置item边距
     * @param myHolder
     */
    private void judgeItemMargin(MyHolder myHolder){
        // Each cast requires the params to match the held manager type. In the linear branch the
        // margins go on the cover image, so its parent must be a ConstraintLayout.
        if(layoutManager instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager.LayoutParams  layoutParams=(StaggeredGridLayoutManager.LayoutParams)myHolder.itemView.getLayoutParams();
            layoutParams.setMargins(layoutMarginLeft,layoutMarginTop,layoutMarginRight,layoutMarginBottom);
            myHolder.itemView.setLayoutParams(layoutParams);
        }else if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager.LayoutParams layoutParams=(GridLayoutManager.LayoutParams)myHolder.itemView.getLayoutParams();
            layoutParams.setMargins(layoutMarginLeft,layoutMarginTop,layoutMarginRight,layoutMarginBottom);
            myHolder.itemView.setLayoutParams(layoutParams);

        }else if(layoutManager instanceof LinearLayoutManager){
            ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams)myHolder.hz_home_page_image.getLayoutParams();
            layoutParams.setMargins(layoutMarginLeft,layoutMarginTop,layoutMarginRight,layoutMarginBottom);
            myHolder.hz_home_page_image.setLayoutParams(layoutParams);
        }
    }

    // TODO 根据网格布局和线性布局的参数值设置每个item的宽长比
    /**
     * 默认1：1，可根据布局类型进行进一步设置
     * @param myHolder
     */
    private void judgeAspectRatio(MyHolder myHolder){
        //按屏幕宽度、列数和边距计算封面高度
        ViewGroup.LayoutParams paramsGrid = myHolder.hz_home_page_image.getLayoutParams();
        int spanCount=getSpanCount();
        // Integer division happens before the ratio is applied. Example: 1080 px over 2 spans with
        // no margins gives 540, and a ratio of 1.5 makes the cover 810 px tall.
        paramsGrid.height = (int) ((DensityUtil.getScreenWidth(mContext)/spanCount-(layoutMarginLeft+layoutMarginRight))*(imageAspectRatio/1));
        myHolder.hz_home_page_image.setLayoutParams(paramsGrid);
    }

    /**
     * 获取list列数
     * @return
     */
    private int getSpanCount(){
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager=(GridLayoutManager) layoutManager;
            return gridLayoutManager.getSpanCount();
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager staggeredGridLayoutManager=(StaggeredGridLayoutManager)layoutManager;
            return staggeredGridLayoutManager.getSpanCount();
        }return 1;
    }

    /**
     * 是否圆角
     * @param isfillet
     */
    private void judgeFilletAndRadianImage(boolean isfillet,MyHolder myHolder,Map<String, String> data) {
        // Both paths apply CenterCrop and then GlideRoundImage; the non-rounded path simply passes
        // radius 0. The "video_photo" value is the image source, and SOURCE caches the original
        // download.
        if (isfillet) {
            Glide.with(mContext)
                    .load(data.get("video_photo"))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundImage(mContext,filletImageRadian)})
                    .into(myHolder.hz_home_page_image);
        } else {
            Glide.with(mContext)
                    .load(data.get("video_photo"))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundImage(mContext,0)})
                    .into(myHolder.hz_home_page_image);

        }
    }

    /**
     * 更改瀑布流边距
     * @param size
     */
    public void setStaggeredItemLayoutMargin(int size) {
        // Gives all four sides the same dp value, so a size of 4 yields four equal margins.
        setItemLayouMargin(size,null,null,null,null);
    }

    /**
     * 更改瀑布流边距
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setStaggeredItemLayoutMargin(int left,int top,int right,int bottom) {
        setItemLayouMargin(null,left,top,right,bottom);
        notifyDataSetChanged();
    }

    /**
     * 获取布局参数，封装更改接口
     * @param size
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void setItemLayouMargin(@Nullable Integer size,@Nullable Integer left,@Nullable Integer top,@Nullable Integer right,@Nullable Integer bottom){
        // When size is set, the four side arguments are ignored; they are used only when size is
        // null.
        if(size!=null){
            layoutMarginLeft=DensityUtil.dip2px(mContext,size);
            layoutMarginTop=DensityUtil.dip2px(mContext,size);
            layoutMarginRight=DensityUtil.dip2px(mContext,size);
            layoutMarginBottom=DensityUtil.dip2px(mContext,size);
        }else{
            layoutMarginLeft=DensityUtil.dip2px(mContext,left);
            layoutMarginTop=DensityUtil.dip2px(mContext,top);
            layoutMarginRight=DensityUtil.dip2px(mContext,right);
            layoutMarginBottom=DensityUtil.dip2px(mContext,bottom);
        }
        // Rebinding every item applies the new margins through judgeItemMargin.
        notifyDataSetChanged();
    }

    /**
     * 设置网格封面是否圆角，isFilletImage
     */
    public void setImageIsFillet(boolean filet) {
        // Keeps the current radius and aspect ratio.
        setDynamicImageAttributes(filet,null,null);
    }

    /**
     * 设置网格封面圆角弧度，filletImageRadian
     * @param radian
     */
    public void setFilletImageRadian(int radian) {
        // Setting a radius also turns rounding on.
        setDynamicImageAttributes(true,radian,null);
    }

    /**
     * 设置网格长宽比，imageAspectRatio
     * @param aspectRatio
     */
    public void setImageAspectRatio(float aspectRatio) {
        // Keeps the current rounding flag.
        setDynamicImageAttributes(isFilletImage,null,aspectRatio);
    }

    /**
     * 获取网格封面相关参数，封装更改接口
     * @param filet
     * @param radian
     * @param aspectRatio
     */
    private void setDynamicImageAttributes(@Nullable boolean filet,@Nullable Integer radian,@Nullable Float aspectRatio){
        // None of these fields trigger a refresh; new values show only when items are bound again.
        isFilletImage = filet;
        if (radian != null) {
            filletImageRadian = radian;
        }
        if (aspectRatio != null) {
            imageAspectRatio = aspectRatio;
        }
    }

}
