/*
 * Overrides requserUrl with a fixed request path whose query selects sign_in mode.
 */
package com.net.feimiaoquan.mvp.view.model;

import com.net.feimiaoquan.mvp.model.base.NetModel;

public class SigninModel_01165 extends NetModel{
    @Override
    public String requserUrl() {
        return "memberHZ01165?mode=A-user-add&mode2=sign_in";
    }
}
