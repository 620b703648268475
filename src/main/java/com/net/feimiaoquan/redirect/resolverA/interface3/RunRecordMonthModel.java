/*
 * Requests monthly run totals. The response is two levels deep, a list of years each holding a
 * list of months. It is flattened into one list of Bean_RunRecordMonth_01205 beans in response
 * order.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecordMonth_01205;

import java.util.ArrayList;
import java.util.List;

public class RunRecordMonthModel extends NetRequestAndParseModel {

    @Override
    public String requserUrl() {
        return "ar01216?mode=A-user-search&mode1=recordTimeSearch";
    }

    @Override
    protected Object parseData(JSONObject response) {
        LogDetect.send("01205, 跑步记录请求返回数据 ： ",response);
        List<Bean_RunRecordMonth_01205> runRecords = new ArrayList<>();
        JSONArray jsonArray = response.getJSONArray("list");
        int iMax = jsonArray.size();
        for(int i=0; i<iMax; i++){ // 年
            JSONObject yearObj = jsonArray.getJSONObject(i);
            JSONArray monthList = yearObj.getJSONArray("list");
            // The year's msg count is copied into every month bean of that year. With two years
            // holding 3 and 2 months, the result has 5 beans, and the first 3 carry the first
            // year's count.
            int count = yearObj.getIntValue("msg");
            int jMax = monthList.size();
            for (int j=0; j<jMax; j++){ // 月
                JSONObject monthObj = monthList.getJSONObject(j);
                Bean_RunRecordMonth_01205 bean = new Bean_RunRecordMonth_01205();
                bean.setYear(monthObj.getIntValue("year"));
                bean.setMonth(monthObj.getString("month"));
                bean.setMileage(monthObj.getDoubleValue("mileage"));
                // The response's kaluli field fills the power value.
                bean.setPower(monthObj.getDoubleValue("kaluli"));
                bean.setYearRecordCount(count);
                runRecords.add(bean);
            }
        }
        return runRecords;
    }
}
