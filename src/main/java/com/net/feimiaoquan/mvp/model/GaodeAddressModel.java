/*
 * Reverse-geocodes coordinates through the Amap web service and returns a list of AddressInfoBean.
 * getParamKeys names the query keys key, location and batch. checkResponseData accepts a reply
 * only when status is "1". parseData handles both the single-result and batch shapes, mapping each
 * result through parseSingleData.
 */
package com.net.feimiaoquan.mvp.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.mvp.model.base.ThirdNetInterfaceModel;
import com.net.feimiaoquan.mvp.model.entity.AddressInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GaodeAddressModel extends ThirdNetInterfaceModel {
    @Override
    protected String[] getParamKeys() {
        return new String[]{"key", "location", "batch"};
    }

    @Override
    protected boolean checkout() {
        return false;
    }

    @Override
    protected int method() {
        return 1;
    }

    @Override
    public String requserUrl() {
        return "https://restapi.amap.com/v3/geocode/regeo";
    }

    @Override
    protected boolean checkResponseData(JSONObject jsonObject) {
        // Status must be the string "1"; a null object, a missing key or any other value rejects
        // the reply.
        return jsonObject != null && jsonObject.containsKey("status") && jsonObject.getString("status").equals("1");
    }

    @Override
    protected Object parseData(JSONObject jsonObject) {
        LogDetect.send("01205, 查询到地址 ： ", jsonObject.toJSONString());
        List<AddressInfoBean> adds = new ArrayList<>();
        // "regeocode" holds one result and "regeocodes" an array of them; if neither key exists,
        // the list comes back empty.
        if (jsonObject.containsKey("regeocode")) {
            adds.add(parseSingleData(jsonObject.getJSONObject("regeocode")));
        } else if (jsonObject.containsKey("regeocodes")) {
            JSONArray array = jsonObject.getJSONArray("regeocodes");
            int imax = array.size();
            for (int i = 0; i < imax ; i++) {
                adds.add(parseSingleData(array.getJSONObject(i)));
            }
        }

        return adds;
    }

    private AddressInfoBean parseSingleData(JSONObject regeocode) {
        AddressInfoBean bean = new AddressInfoBean();
        bean.setFormatted_address(regeocode.getString("formatted_address"));
        // addressComponent and its streetNumber object must be present, or the reads below fail on
        // null.
        JSONObject addCom = regeocode.getJSONObject("addressComponent");
        bean.setAdcode(addCom.getString("adcode"));
        bean.setCountry(addCom.getString("country"));
        bean.setCity(addCom.getString("city"));
        bean.setDistrict(addCom.getString("district"));
        bean.setProvince(addCom.getString("province"));
        bean.setCitycode(addCom.getString("citycode"));
        bean.setTownship(addCom.getString("township"));
        bean.setTowncode(addCom.getString("towncode"));

        JSONObject jStreet = addCom.getJSONObject("streetNumber");
        String temp = jStreet.getString("street");
        // Empty street fields can arrive as an empty JSON array, which reads as the text "[]".
        // That and null both become "", so a street of [] is stored as "".
        bean.setStreetName(temp == null || temp.equals("[]") ? "" : temp);
        temp = jStreet.getString("number");
        bean.setStreetNumber(temp == null || temp.equals("[]") ? "" : temp);
        temp = jStreet.getString("distance");
        bean.setStreetDistance(temp == null|| temp.equals("[]") ? "" : temp);
        return bean;
    }
}
