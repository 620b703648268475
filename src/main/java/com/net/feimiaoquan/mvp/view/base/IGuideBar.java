/*
 * Extends IBaseView with setters for a bottom navigation bar. These cover its labels, default and
 * selected images, default and selected text colors, links and item count, plus
 * updateGuideBatStyle to refresh its look.
 */
package com.net.feimiaoquan.mvp.view.base;

/**
 * 底部导航View
 */

public interface IGuideBar extends IBaseView  {

    /**
     * 设置Text显示文字
     */
    void setShowTexts(String[] Texts);
    /**
     * 设置图片
     * @param images
     */
    void setImagesDefaults(String[] images);
    void setImagesSelected(String[] images);
    /**
     * 设置默认字体颜色
     * @param colors
     */
    void setColorsDefault(String colors[]);
    /**
     * 设置选中字体颜色
     */
    void setColorsSelect(String colors[]);
    /**
     * 设置导航link跳转地址
     */
    void setLinks(String[] links);
    void setGuideNum(int guidenum);
    void updateGuideBatStyle();
}
