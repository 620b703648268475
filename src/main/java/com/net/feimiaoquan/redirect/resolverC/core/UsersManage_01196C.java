/*
 * Fetches sports-team notices. team_notice posts the params to the memberC01178 runteaminform
 * route, through an OkHttp client from resolverC.interface2, and returns the list that
 * HelpManager_01196C parses from the reply.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;
import com.net.feimiaoquan.redirect.resolverC.interface2.OkHttp;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_01196C;

import java.util.ArrayList;

public class UsersManage_01196C {

    HelpManager_01196C helpmanager = null;
    OkHttp okhttp = null;

    public UsersManage_01196C() {
        this.okhttp = new OkHttp();
        this.helpmanager = new HelpManager_01196C();
    }

    //运动团通知

    public ArrayList<Member_01196C> team_notice(String[] params) {
        String url = "memberC01178?mode0=A-user-search&mode1=runteaminform";
        LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团通知：",url+params);

        // Uses the two-argument requestPostBySyn, unlike the sibling classes in this package,
        // which pass a third argument.
        String json = okhttp.requestPostBySyn(url, params);
        ArrayList<Member_01196C> list = helpmanager.team_notice(json);
        return list;
    }
}
