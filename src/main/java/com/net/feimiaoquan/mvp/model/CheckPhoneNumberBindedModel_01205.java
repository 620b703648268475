/*
 * Checks with the server whether a phone number is already bound to a user and turns the reply
 * into a CheckPhoneBean. getData forwards this class, the parameters and the callback to the
 * presenter. parseData maps the response JSON into the bean and logs the raw reply.
 */
package com.net.feimiaoquan.mvp.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.presenter.base.MvpPresenter;

public class CheckPhoneNumberBindedModel_01205 extends NetRequestAndParseModel {

    @Override
    public String requserUrl() {
        return "ar01216?mode=A-user-search&mode1=phoneSearch";
    }

    @Override
    protected Object parseData(JSONObject jobj) {
        CheckPhoneBean bean = new CheckPhoneBean();
        String code = jobj.getString("res_code") ;
        // Only res_code "2" counts as bound; a missing or other code leaves the bean unbound with
        // empty name and photo.
        bean.setBinded(code != null && code.equals("2"));
        if (bean.isBinded()) {
            JSONArray array = jobj.getJSONArray("list");
            // When bound, the reply must carry a non-empty "list"; only its first entry is read.
            JSONObject subObject = array.getJSONObject(0);
            String nickName = subObject.getString("nickname");
            String photo = subObject.getString("user_photo");
            bean.setBindUserName(nickName);
            bean.setBindUserPhoto(photo);
        }
        LogDetect.send("01205, CheckPhoneNumberBindedModel_01205 : json" ,jobj.toJSONString());
        return bean;
    }

    public static void getData(MvpPresenter mvpPresenter, String phone, ICallback iCallback) {
        // The phone goes second in the parameter array, after an empty string.
        mvpPresenter.getData(CheckPhoneNumberBindedModel_01205.class, new String[]{"" ,phone}, iCallback);
    }

    /**
     * Starts unbound with empty strings, so an unbound result still has non-null name and photo.
     */
    public static class CheckPhoneBean {
        private boolean bind = false;
        private String bindUserName = "";
        private String bindUserPhoto = "";

        public boolean isBinded() {
            return bind;
        }

        public void setBinded(boolean bind) {
            this.bind = bind;
        }

        public String getBindUserName() {
            return bindUserName;
        }

        public void setBindUserName(String bindUserName) {
            this.bindUserName = bindUserName;
        }

        public String getBindUserPhoto() {
            return bindUserPhoto;
        }

        public void setBindUserPhoto(String bindUserPhoto) {
            this.bindUserPhoto = bindUserPhoto;
        }
    }
}
