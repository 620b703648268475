/*
 * Requests run statistics and returns only the first object of the response's list array, so that
 * array must hold at least one element.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;

public class RunRecordStatisticsModel_01205 extends NetRequestAndParseModel {

    @Override
    public String requserUrl() {
        return "ar01216?mode=A-user-search&mode1=runRecordStatistics";
    }

    @Override
    protected Object parseData(JSONObject response) {
        return response.getJSONArray("list").getJSONObject(0);
    }
}
