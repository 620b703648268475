/*
 * Supplies only the endpoint for carousel data; NetModel does the request and callback dispatch.
 */
package com.net.feimiaoquan.mvp.model;

import com.net.feimiaoquan.mvp.model.base.NetModel;

/**
 * 轮播图数据
 */
public class LunbotuModel_01196 extends NetModel{

    @Override
    public String requserUrl() {
        return "ar?mode=A-user-search&mode2=flashview";
    }
}
