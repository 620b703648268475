/*
 * Callback that receives the running step total each time a step registers.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

/**
 * 计步回调：每走一步调用一次，参数为开启以来的累计步数
 */
public interface UpdateUiCallBack {
    void updateUi(int stepCount);
}
