package com.net.feimiaoquan.mvp.adapter.base;

import com.alibaba.fastjson.JSONObject;

/**
 * 数据项为 JSONObject 的 RecyclerView 适配器基类（与 BaseRecyclerAdapter 相同）。
 */
public abstract class BaseRecyclerByJSONAdapter<T extends JSONObject> extends BaseRecyclerAdapter<T> {
}
