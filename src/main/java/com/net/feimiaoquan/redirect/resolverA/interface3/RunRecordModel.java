/*
 * Requests run records by time and turns the JSON response into a Page. The Page holds the page
 * number, the total page count and the list of Bean_RunRecord_01205 items.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecord_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.util.List;

public class RunRecordModel extends NetRequestAndParseModel {

    @Override
    public String requserUrl() {
        return "ar01216?mode=A-user-search&mode1=recordByTime";
    }

    @Override
    protected Object parseData(JSONObject response) {
        LogDetect.send("01205, RunRecordModel ： ",response);
        Page page = new Page();
        // getIntValue yields 0 when a key is absent, so a missing page_no or totlePage leaves 0 in
        // the page.
        page.setPageNo(response.getIntValue("page_no"));
        page.setTotlePage(response.getIntValue("totlePage"));
        List<Bean_RunRecord_01205> runRecords = null;
        // The list field arrives as a JSON string and is bound to Bean_RunRecord_01205 by property
        // name.
        runRecords = JSON.parseArray(response.getString("list"), Bean_RunRecord_01205.class);
        page.setList(runRecords);
        return page;
    }
}
