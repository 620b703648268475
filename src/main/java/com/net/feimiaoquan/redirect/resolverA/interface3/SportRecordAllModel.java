/*
 * Supplies the request path for the sportRecordAll query and hands back the parsed JSON response
 * unchanged, after logging it.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;

public class SportRecordAllModel extends NetRequestAndParseModel {

  @Override
  public String requserUrl() {
    return "ar01216?mode=A-user-search&method=sportRecordAll";
  }


  // 01205, 跑步统计信息
  @Override
  protected Object parseData(JSONObject jo) {
    LogDetect.send("01205, 跑步统计信息 JSOn ： ", jo);
    // Callers receive the raw JSONObject, not a bean.
    return jo;
  }
}
