/*
 * Styles the image in each item of a JSON-backed list, then hands the rest of the binding to a
 * subclass. onBindView chooses a styling path by the type of the current layout manager. The steps
 * are image rounding through Glide, item margins, and an image height: fixed by aspect ratio, or
 * for staggered grids a random height kept per position. The public setters change the shared
 * rounding, radius, aspect and margin fields, then call notifyDataSetChanged so items are rebound
 * with the new values. Subclasses build holders in onCreateViewHolde and add their own binding in
 * onBindViewHolde.
 */
package com.net.feimiaoquan.mvp.adapter.base;

import android.content.Context;
import android.graphics.Outline;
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.adapter.PagerLayoutManager;
import com.net.feimiaoquan.mvp.util.DensityUtil;
import com.net.feimiaoquan.mvp.util.GlideRoundImage;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoListRecyclerByJSONAdapter extends BaseRecyclerByJSONAdapter<JSONObject> {
    /**
     * Used for screen width, dp-to-px conversion and Glide loads; setmContext can replace it.
     */
    private Context mContext;
    // 存放recycleView的layoutManager、
    private RecyclerView.LayoutManager layoutManager;

    // 图片是否圆角化
    private boolean isFilletImage = true;
    //圆角化的半径
    private int filletImageRadian = 8;
    // 图片显示的宽高比例 ：1 X 1
    private float imageAspectRatio = 1.0f;
    // item的圆角属性
    private int itemFillet = 0;

    // item布局外围设置边距
    private int layoutMarginLeft = 0;
    private int layoutMarginTop = 0;
    private int layoutMarginRight = 0;
    private int layoutMarginBottom = 0;

    public BaseVideoListRecyclerByJSONAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        mContext = context;
        // The type of this manager picks the styling branch in onBindView and the span count used
        // for widths. setLayout swaps it without rebinding, so items already shown keep the old
        // styling until they bind again.
        this.layoutManager = layoutManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        //设置不同的item高度
        int baseWidth = DensityUtil.getScreenWidth(mContext)/getSpanCount()  - (layoutMarginLeft+layoutMarginRight);
        // One height is appended per current item. onBindView reads them by position and adds
        // the heights of positions not yet covered.
        for (int i = 0; i < getItemCount(); i++) {
            itemHeights.add((int) (Math.random() * baseWidth + baseWidth+ 30));
        }
        // The subclass creates the holder; only holders that are MyHolder get the base styling in
        // onBindView.
        return onCreateViewHolde(parent, viewType);
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setLayout(RecyclerView.LayoutManager layout) {
        this.layoutManager = layout;
    }

    // 瀑布流的item高度列表
    private List<Integer> itemHeights = new ArrayList<>();

    /**
     * Needs API 21 because item rounding uses view outlines. The order is fixed: item outline,
     * then image load, then margins and image size.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindView(RecyclerView.ViewHolder viewHolder, int RealPosition, JSONObject data) {
        if (viewHolder instanceof MyHolder) {
            MyHolder holder = (MyHolder) viewHolder;
            //1.首先判断item的圆角
            if (itemFillet != 0) {
                setItemFillet(holder);
            }
            //2.绑定不同的数据（动态、瓦片等）：
            //      2.1给不同的图片设置不同的形状：
            if (layoutManager instanceof PagerLayoutManager) {
                // PagerLayoutManager is checked first and gets only a square-cornered image, with
                // no margin or size changes.
                judgeFilletAndRadianImage( false, holder,  data);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                judgeFilletAndRadianImage( isFilletImage, holder,  data);
                //      2.2子item设置边距
                judgeItemMargin(holder);
                //      2.3为不同瀑布流的item设置不同的高度
                ViewGroup.LayoutParams gridLayout = holder.hz_home_page_image.getLayoutParams();
                // Column width in pixels less the side margins: a 1080 px screen, 2 spans and 10
                // px side margins give 1080/2 - 20 = 520.
                int baseWidth = DensityUtil.getScreenWidth(mContext)/getSpanCount()  - (layoutMarginLeft+layoutMarginRight);
                // Pads the list up to this position so get never goes out of range. A stored
                // height is never replaced, so a recycled position comes back at the same height.
                // With a base of 520, each new height is (int)(r*520 + 550) for r in [0,1), so 550
                // to 1069 px.
                while (itemHeights.size() <= RealPosition) {
                    itemHeights.add((int) (Math.random() * baseWidth + baseWidth+ 30));
                }
                gridLayout.height = (int) itemHeights.get(RealPosition);
                holder.hz_home_page_image.setLayoutParams(gridLayout);
            } else if (layoutManager instanceof GridLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so this grid branch must stay
                // ahead of the linear one, or grids would take the linear path.
                judgeFilletAndRadianImage( isFilletImage, holder,  data);
                judgeAspectRatio(holder);
                //      2.2子item设置边距
                judgeItemMargin(holder);
            }else if (layoutManager instanceof LinearLayoutManager) {
                judgeFilletAndRadianImage( isFilletImage, holder,  data);
                judgeAspectRatio(holder);
                judgeItemMargin(holder);
            }
        }
        // Runs for every holder, styled or not, after the base changes, so subclass settings on
        // the same views win.
        onBindViewHolde(viewHolder, RealPosition, data);
    }


    /**
     * Clips the whole item to a rounded rectangle whose radius is filletImageRadian converted from
     * dp; itemFillet only decides whether this runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    // 设置子item的形状
    protected void setItemFillet(MyHolder holder) {
        holder.itemView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(mContext, filletImageRadian));
            }
        });
        holder.itemView.setClipToOutline(true);
    }

    /**
     * Any nonzero value turns item clipping on from the next bind; zero skips it.
     */
    protected void setItemFlletEngle(int angle) {
        this.itemFillet = angle;
    }

    // item之间设置边距
    private void judgeItemMargin(MyHolder holder) {
        // Staggered and grid managers put the margin on the item's own layout params. A linear
        // manager puts it on the image instead, and the image's params must be
        // ConstraintLayout.LayoutParams or the cast fails.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams itemViewLayoutParams_staggeredGrid = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            itemViewLayoutParams_staggeredGrid.setMargins(layoutMarginLeft, layoutMarginTop, layoutMarginRight, layoutMarginBottom);
            holder.itemView.setLayoutParams(itemViewLayoutParams_staggeredGrid);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams itemViewLayoutParams_staggeredGrid = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            itemViewLayoutParams_staggeredGrid.setMargins(layoutMarginLeft, layoutMarginTop, layoutMarginRight, layoutMarginBottom);
            holder.itemView.setLayoutParams(itemViewLayoutParams_staggeredGrid);
        }else if (layoutManager instanceof LinearLayoutManager) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.hz_home_page_image.getLayoutParams();
            layoutParams.setMargins(layoutMarginLeft, layoutMarginTop, layoutMarginRight, layoutMarginBottom);
            holder.hz_home_page_image.setLayoutParams(layoutParams);
        }
    }


    // 设置图片的宽高比例
    private void judgeAspectRatio(MyHolder holder) {
        // Height is column width times imageAspectRatio: a 1080 px screen, span 1, no margins and
        // a ratio of 0.75 give 810 px. Width stays as the layout defines it.
        ViewGroup.LayoutParams gridLayout = holder.hz_home_page_image.getLayoutParams();
        int spanCount = getSpanCount();
        gridLayout.height = (int) ( (DensityUtil.getScreenWidth(mContext) / spanCount - (layoutMarginLeft+layoutMarginRight)) * (imageAspectRatio / 1f));
        holder.hz_home_page_image.setLayoutParams(gridLayout);
    }
    /**
     * Only grid and staggered managers have spans; any other manager counts as one column.
     */
    private int getSpanCount(){
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
    //判断是圆角图片还是方角图片
    private void judgeFilletAndRadianImage(boolean isfillet, MyHolder holder, JSONObject data){
        // Loads the item's "photo" URL as a bitmap, center-crops it, then rounds the cropped
        // corners. The square case still runs GlideRoundImage, with radius 0.
        if(isfillet){
            Glide.with(mContext).load(data.getString("photo")).asBitmap().transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundImage(mContext, filletImageRadian)}).into(holder.hz_home_page_image);
        }else{
            Glide.with(mContext).load(data.getString("photo")).asBitmap().transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundImage(mContext, 0)}).into(holder.hz_home_page_image);
        }
    }

    //----------------------------------- 以下为可靠设置方法 ----------------------------------

    /**
     * 只适应瀑布流 ：设置item外圈四边的统一边距
     * @param size 单个参数设置 四边统一
     */
    public void setStaggeredItemLayoutMargin(int size){
        // size is in dp and is used for all four sides.
        setItemLayouMargin(size,null,null,null,null);
    }

    /**
     * 只适应瀑布流 ：设置item外圈四边的不同边距
     * @param left 左边距
     * @param top 上边距
     * @param right 右边距
     * @param bottom 下边距
     */
    public void setStaggeredItemLayoutMargin(int left,int top,int right,int bottom){
        setItemLayouMargin(null,left,top,right,bottom);
        notifyDataSetChanged();
    }

    /**
     * A non-null size wins and the four side values are ignored; otherwise all four are unboxed
     * and must be non-null. Values come in as dp and are stored as px.
     */
    private void setItemLayouMargin(@Nullable Integer size,@Nullable Integer left,@Nullable Integer top,@Nullable Integer right,@Nullable Integer bottom){
        if(size!=null){
            layoutMarginLeft = DensityUtil.dip2px(mContext, size);
            layoutMarginTop = DensityUtil.dip2px(mContext, size);
            layoutMarginRight = DensityUtil.dip2px(mContext, size);
            layoutMarginBottom = DensityUtil.dip2px(mContext, size);
        }else{
            layoutMarginLeft = DensityUtil.dip2px(mContext, left);
            layoutMarginTop = DensityUtil.dip2px(mContext, top);
            layoutMarginRight = DensityUtil.dip2px(mContext, right);
            layoutMarginBottom = DensityUtil.dip2px(mContext, bottom);
        }

        notifyDataSetChanged();
    }


    /**
     *  图片是否圆角处理
     * @param isFillet ：true：是   false：否
     */
    public void setImageIsFillet(boolean isFillet) {
        setDynamicImageAttributes(isFillet,null,null);
    }

    /**
     * 如果是圆角图片的情况下，修改圆角的半径，并且支持动态修改
     * @param radian
     */
    public void setFilletImageRadian(int radian) {
        // Also turns rounding on, so calling this makes a square-corner list rounded.
        setDynamicImageAttributes(true, radian,null);
    }

    /**
     * 图片显示的宽高比例 ：1: X 比列
     * @param aspect
     */
    public void setImageAspectRatio(float aspect) {
        // Keeps the current rounding setting. The ratio is height over width, so 1.5 makes image
        // height 1.5 times the column width; it applies only to grid and linear managers.
        setDynamicImageAttributes(isFilletImage,null,aspect);
    }

    // 动态设置图片Attributes
    private void setDynamicImageAttributes(@Nullable boolean isFillet,@Nullable Integer radian, @Nullable  Float aspect){
        // isFillet is always written; a null radius or aspect keeps the current value. Every call
        // rebinds the whole list.
        isFilletImage = isFillet;
        if (radian != null) {
            filletImageRadian = radian;
        }
        if (aspect != null) {
            imageAspectRatio = aspect;
        }
        notifyDataSetChanged();
    }

    //---------------------------------- 子类的实现和重写方法  --------------------------------
    protected abstract void onBindViewHolde(RecyclerView.ViewHolder itemView, int realPosition, JSONObject obj);

    protected abstract RecyclerView.ViewHolder onCreateViewHolde(ViewGroup parent, int viewType);

    /**
     * Finds the image by id once, at creation. A subclass layout must contain hz_home_page_image,
     * or the base styling works on a null view.
     */
    protected class MyHolder extends Holder {
        public ImageView hz_home_page_image;

        public MyHolder(View itemView) {
            super(itemView);
            hz_home_page_image = (ImageView) itemView.findViewById(R.id.hz_home_page_image);
        }
    }
}
