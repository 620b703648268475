/*
 * Requests one page of a city's activities and packs the converted entries, the page number and
 * the total page count into a Page.
 */
package com.net.feimiaoquan.mvp.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.presenter.base.MvpPresenter;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01198A;

/**
 * 列表最上面的城市活动栏目
 */
public class CityActivitiesModel_01205 extends NetRequestAndParseModel {

    @Override
    public String requserUrl() {
        return "memberHZ01165?mode=A-user-search&mode2=city_runteam_activity";
    }

    @Override
    protected Object parseData(JSONObject jobj) {
        Page page = new Page();
        JSONArray jsonArray = jobj.getJSONArray("list");
        page.setList(HelpManager_01198A.run_group_city_activities(jsonArray));
        // getIntValue gives 0 for a missing key, so an incomplete reply reads as page 0 of 0.
        page.setPageNo(jobj.getIntValue("page_no"));
        page.setTotlePage(jobj.getIntValue("totlePage"));
        return page;
    }

    public static void getData(MvpPresenter mvpPresenter, String userid, String city, int pageno, ICallback iCallback) {
        // Parameter order is user id, city, then the page number as text.
        mvpPresenter.getData(CityActivitiesModel_01205.class, new String[]{userid, city, "" + pageno}, iCallback);
    }
}
