package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecord_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.util.List;

/**
 * Loads one run record by its id (params: user id, record id) and returns it as the only item of a
 * Page, in the same list format as RunRecordModel.
 */
public class SingleRecordModel extends NetRequestAndParseModel {

    @Override
    public String requserUrl() {
        return "ar01216?mode=A-user-search&mode1=recordById";
    }

    @Override
    protected Object parseData(JSONObject response) {
        LogDetect.send("01205, SingleRecordModel ： ", response);
        Page page = new Page();
        page.setPageNo(1);
        page.setTotlePage(1);
        List<Bean_RunRecord_01205> records = JSON.parseArray(response.getString("list"), Bean_RunRecord_01205.class);
        page.setList(records);
        return page;
    }
}
