/*
 * Overrides requserUrl with a fixed request path whose query selects the sign_in_search mode.
 */
package com.net.feimiaoquan.mvp.view.model;

import com.net.feimiaoquan.mvp.model.base.NetModel;

public class SigninSearchModel_01165 extends NetModel{
    @Override
    public String requserUrl() {
        return "memberHZ01165?mode=A-user-search&mode2=sign_in_search";
    }
}
