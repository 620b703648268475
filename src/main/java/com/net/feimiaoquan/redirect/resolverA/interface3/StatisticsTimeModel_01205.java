/*
 * Turns the statisticsTime response into a list of time-filter beans, one per entry of its "list"
 * array, copying each entry's time_name and type strings.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_StatisticsTime_01205;

import java.util.ArrayList;

public class StatisticsTimeModel_01205 extends NetRequestAndParseModel {


  @Override
  public String requserUrl() {
    return "ar01216?mode=A-user-search&method=statisticsTime";
  }


  // 01205, 时间筛选条件
  @Override
  protected Object parseData(JSONObject jo) {
    JSONArray jsonArray = jo.getJSONArray("list");
    ArrayList<Bean_StatisticsTime_01205> resumData = new ArrayList<>();
    // A missing or empty "list" yields an empty list rather than null, so callers can iterate
    // without a null check.
    if (jsonArray == null || jsonArray.isEmpty()) {
      return resumData;
    }
    int size = jsonArray.size();
    JSONObject jo2;
    Bean_StatisticsTime_01205 bean_statisticsTime;
    // Entry order is kept: for two entries, index 0 becomes the first bean and index 1 the second.
    for (int i = 0; i < size; i++) {
      jo2 = jsonArray.getJSONObject(i);
      bean_statisticsTime = new Bean_StatisticsTime_01205();
      bean_statisticsTime.setTime_name(jo2.getString("time_name"));
      bean_statisticsTime.setType(jo2.getString("type"));
      resumData.add(bean_statisticsTime);
    }
    return resumData;
  }
}
