package com.net.feimiaoquan.mvp.view.base;

/**
 * 分享方法
 */
public interface IFenXiang {

    /**
     *发送给朋友
     */
    void send2friend();
    /**
     * 分享到微信
     */
    void share2Wexin();
    /**
     * 收藏
     */
    void collection();
    /**
     * 复制链接
     */
    void copyLink();
    /**
     * 在浏览器中打开
     */
    void openInBrowser();


}
