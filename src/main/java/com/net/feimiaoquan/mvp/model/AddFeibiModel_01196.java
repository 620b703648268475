/*
 * Supplies only the request URL, a user-modify mode for flycurrency; all other request behaviour
 * is inherited from NetModel.
 */
package com.net.feimiaoquan.mvp.model;

import com.net.feimiaoquan.mvp.model.base.NetModel;

/**
 * 从网络端添加 用户飞笔的数量
 */
public class AddFeibiModel_01196 extends NetModel {

    public AddFeibiModel_01196() {
        super();
    }

    @Override
    public String requserUrl() {
        return "memberD01165?mode=A-user-mod&mode2=user_flycurrency_mod";
    }
}
