/*
 * Sends a phone-unbinding request through NetRequestAndParseModel. On a success result the whole
 * response JSONObject reaches the callback as is.
 */
package com.net.feimiaoquan.mvp.model;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.presenter.base.MvpPresenter;

/**
 * 解绑手机接口
 */
public class UnbindPhoneModel_01205 extends NetRequestAndParseModel {
    @Override
    public String requserUrl() {
        return "ar01216?mode=A-user-mod&mode1=changeAccount";
    }

    @Override
    protected Object parseData(JSONObject jsonObject) {
        return jsonObject;
    }

    public static void getData(MvpPresenter mvpPresenter, String phone, ICallback callback){
        // Argument order is the current user id from Util.userid, then the phone number. Both go
        // to the presenter along with this class.
        mvpPresenter.getData(UnbindPhoneModel_01205.class,new String[]{Util.userid,phone},callback);
    }

}
