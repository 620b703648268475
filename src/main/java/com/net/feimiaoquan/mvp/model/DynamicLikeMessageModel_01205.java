/*
 * Fetches one page of like messages for the user and maps each entry to a Bean_DynamicMsg_01205
 * tagged "like". The source id and type come from "like_id" and "like_type", and the source image
 * and text from "photo" and "content". doRequest sends the user id and page index through the
 * presenter.
 */
package com.net.feimiaoquan.mvp.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.mvp.model.base.NetRequestAndParseModel;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.presenter.base.MvpPresenter;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DynamicMsg_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.util.ArrayList;

/**
 * 跑圈 点赞 回复
 */
public class DynamicLikeMessageModel_01205 extends NetRequestAndParseModel {

    public DynamicLikeMessageModel_01205() {
        super();
    }

    @Override
    public String requserUrl() {
        return "memberHZ01165?mode=A-user-search&mode1=user_like_new_search";
    }

    @Override
    protected Object parseData(JSONObject jobj) {
        Page page = new Page();
        page.setPageNo(jobj.getIntValue("page_no"));
        page.setTotlePage(jobj.getIntValue("totlePage"));
        // Created before parsing, so a reply without entries still gives an empty, non-null list.
        page.setList(new ArrayList<>());
        JSONArray jsonArray = jobj.getJSONArray("list");
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Bean_DynamicMsg_01205 dmg = new Bean_DynamicMsg_01205();
                dmg.setUserid(obj.getString("user_id"));
                dmg.setNickName(obj.getString("nickname"));
                dmg.setHeadPic(obj.getString("user_photo"));
                dmg.setDateTime(obj.getString("time"));
                // No message content is set for likes; only the source fields describe what was
                // liked.
                dmg.setAction("like");
                dmg.setSourceId(obj.getString("like_id"));
                dmg.setSourceImg(obj.getString("photo"));
                dmg.setSourceConten(obj.getString("content"));
                dmg.setSourceType(obj.getString("like_type"));
                page.getList().add(dmg);
            }
        }
        return page;
    }

    /**
     * The page index is sent as text after the user id.
     */
    public static void doRequest(MvpPresenter presenter, String userid, int pageIdx, ICallback iCallback) {
        presenter.getData(DynamicLikeMessageModel_01205.class, new String[]{userid, "" + pageIdx}, iCallback);
    }
}
