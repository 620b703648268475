/*
 * Splits screen setup into view building, data loading and wiring of view controls and events.
 */
package com.net.feimiaoquan.classroot.interface2;

public interface Initialization {
    //初始化view
    void initView();
    //获得网络、缓存等数据等各种处理
    void initData();

    //对各种视图的控制，如点击等事件
    void initListView();
}
