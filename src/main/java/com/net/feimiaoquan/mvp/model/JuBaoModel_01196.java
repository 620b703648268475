/*
 * Supplies only the report endpoint; NetModel's request and callback flow does the rest.
 */
package com.net.feimiaoquan.mvp.model;

import com.net.feimiaoquan.mvp.model.base.NetModel;

/**
 * 举报
 */
public class JuBaoModel_01196 extends NetModel{
    @Override
    public String requserUrl() {
        return "memberB98?mode=A-user-add&mode2=add_report";
    }
}
