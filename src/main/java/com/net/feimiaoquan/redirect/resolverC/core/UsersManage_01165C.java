/*
 * Wraps several search requests for running friends and shoes. Each public method posts the
 * caller's params array to a fixed relative URL through the shared OkHttp client and logs the raw
 * reply. All but shoelabel_search then hand that text to HelpManager_01165C, which parses it into
 * a Page or a list of Bill_01165C. Both collaborators are built once in the constructor. Calls
 * share no other state and may run in any order.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_01165C;

import java.util.ArrayList;

public class UsersManage_01165C  {

    HelpManager_01165C helpmanager = null;
    OkHttp okhttp = null;

    public UsersManage_01165C() {
        LogDetect.send(LogDetect.DataType.specialType,"wode_1165: ","UsersManage_01165");
        this.okhttp = new OkHttp();
        this.helpmanager = new HelpManager_01165C();
    }

    /**
     * The action here is selected with mode2, while the other three methods use mode1. The route
     * is memberB for the first three methods and memberA01165 for brand_shoes_search.
     */
    public Page search_running_friends(String[] params) {
        String url = "memberB?mode=A-user-search&mode2=search_running_friends";

        // Every request in this class passes 2 as the third argument, whereas UsersManage_01198C
        // and UsersManage_01201C pass 1.
        String json = okhttp.requestPostBySyn(url, params,2);
        LogDetect.send(LogDetect.DataType.specialType,"好友查询__json： ",json);


        // The parser receives the reply text exactly as logged above; nothing here checks it
        // before parsing.
        Page mblist = helpmanager.search_running_friends(json);
        LogDetect.send(LogDetect.DataType.specialType,"好友查询_mblist： ",mblist);


        return mblist;
    }

    public ArrayList<Bill_01165C> run_friend_search(String[] params) {
        String url = "memberB?mode=A-user-search&mode1=run_friend_search";

        String json = okhttp.requestPostBySyn(url, params,2);
        LogDetect.send(LogDetect.DataType.specialType,"好友--跑友信息查询__json： ",json);

        ArrayList<Bill_01165C> mblist = helpmanager.run_friend_search(json);
        LogDetect.send(LogDetect.DataType.specialType,"好友--跑友信息查询_mblist： ",mblist);


        return mblist;
    }

    /**
     * Returns the reply text unparsed, so any reading of the shoe-label result is left to the
     * caller.
     */
    public String shoelabel_search(String[] params) {
        String url = "memberB?mode=A-user-search&mode1=shoelabel_search";

        String json = okhttp.requestPostBySyn(url, params,2);
        LogDetect.send(LogDetect.DataType.specialType,"用户登录——1165z---json:",json);
        return json;
    }


    public Page brand_shoes_search(String[] params) {
        String url="memberA01165?mode=A-user-search&mode1=brand_shoes_search";
        String json=okhttp.requestPostBySyn(url,params,2);
        LogDetect.send(LogDetect.DataType.specialType,"好友--品牌跑鞋查询__json： ",json);

        Page mblist=helpmanager.brand_shoes_search(json);
        LogDetect.send(LogDetect.DataType.specialType,"好友--品牌跑鞋查询_mblist： ",mblist);

        return mblist;
    }
}
