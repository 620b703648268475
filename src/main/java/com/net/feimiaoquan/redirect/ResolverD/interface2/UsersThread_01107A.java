/*
 * The constructor fixes the request kind, its parameters and the reply handler. runnable does the
 * request and parsing inline, then sends the resulting list to handler as the message obj. Because
 * the work is inline, whoever runs runnable decides which thread waits on the network.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface2;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.ResolverD.getset.Update;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 版本更新说明查询："check_update" 在子线程请求服务器，结果 ArrayList<Update> 以 what 52 发给 handler。
 */
public class UsersThread_01107A {

    private OkHttp okhttp = new OkHttp();
    private String state;
    private String[] params;
    private Handler handler;

    public UsersThread_01107A(String state, String[] params, Handler handler) {
        this.state = state;
        this.params = params;
        this.handler = handler;
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Any other state matches no case and sends nothing, so the handler never hears back.
            // A null state throws NullPointerException from the string switch.
            switch (state) {
                case "check_update":
                    // Receivers must switch on what 52 and cast obj to ArrayList<Update>.
                    handler.sendMessage(handler.obtainMessage(52, check_update(params)));
                    break;
            }
        }
    };

    /**
     * 应答为 JSON 数组，每项 {"is_update":"1"(强制更新)或"0","update_what":"更新内容"}；解析失败时返回空列表。
     */
    private ArrayList<Update> check_update(String[] params) {
        String json = okhttp.requestPostBySyn("memberD?mode0=A-user-search&mode2=check_update", params, 1);
        LogDetect.send(LogDetect.DataType.specialType, "check_update_01107A:json:", json);
        ArrayList<Update> list = new ArrayList<Update>();
        try {
            // A reply that is not a JSON array, or an item missing either key, lands in the catch.
            // Items parsed before the failure stay in the returned list, so the result can be
            // partial rather than empty.
            JSONArray jsonArr = new JSONArray(json);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObj = jsonArr.getJSONObject(i);
                Update item = new Update();
                item.setIsUpdate(jsonObj.getString("is_update"));
                item.setUpdateWhat(jsonObj.getString("update_what"));
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
