/*
 * Fetches current weather from an outside weather service over GET and turns the first entry of
 * the response's lives array into a WeatherDataBean. Callers pass only the service key and the
 * city to params, which fixes the other two query values. The inherited worker thread then calls
 * requestData, checkResponseData and parseData in that order.
 */
package com.net.feimiaoquan.mvp.model;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.model.base.BaseModel;
import com.net.feimiaoquan.mvp.model.base.ThirdNetInterfaceModel;
import com.net.feimiaoquan.mvp.model.entity.WeatherDataBean;

public class GaodeWeatherModel extends ThirdNetInterfaceModel{
    private static final String[]P_KEYS={"key","city","extensions","output"};
    @Override
    protected String[] getParamKeys() {
        return P_KEYS;
    }

    @Override
    protected boolean checkout() {
        return false;
    }

    @Override
    protected int method() {
        return METHOD_GET;
    }

    @Override
    protected boolean checkResponseData(JSONObject data) {
        if(data==null){
            return false;
        }
        if(data.containsKey("status")){
            // A body counts as valid only when its status field equals 1; a missing status is
            // rejected and leads to a -4 failure.
            return data.getInteger("status")==1?true:false;
        }
        return false;
    }

    @Override
    protected Object parseData(JSONObject data) {
        // Runs only after the status check passes, and reads just the first element of lives.
        return WeatherDataBean.fromJson(data.getJSONArray("lives").getJSONObject(0));
    }

    @Override
    public String requserUrl() {
        return "https://restapi.amap.com/v3/weather/weatherInfo";
    }

    // key 和 city 由调用方传入，extensions 与 output 固定
    @Override
    public BaseModel params(String... args) {
        // Needs at least two arguments, in the order key then city; anything past the second is
        // ignored.
        return super.params(args[0],args[1],"base", "JSON");
    }
}
