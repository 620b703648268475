package com.net.feimiaoquan.mvp.adapter;

import android.view.View;

/**
 * 自定义接口，用于监听页面的选中和释放状态，当释放和选中的时候会进行相应的回调
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     * @param itemView 视图
     */
    void onInitComplete(View itemView);
    /**
     * 释放
     * @param position 位置
     * @param isNext 是否下一页
     * @param itemView 被释放的视图
     */
    void onPageRelease(boolean isNext,int position, View itemView);

    /**
     * 选中
     * @param position 位置
     * @param isBottom 是否到底端
     * @param itemView 被选中的视图
     */
    void onPageSelected(int position, boolean isBottom, View itemView);
}
