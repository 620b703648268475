/*
 * Groups the runner, run-group, blacklist and dynamics-visibility requests behind one OkHttp
 * client and one HelpManager_01198C parser, both built in the constructor. Every method follows
 * the same path. It posts the caller's string array to a fixed relative URL with third argument 1
 * and logs the raw reply. Then it either returns that text or passes it to the parser for a Page
 * or a list of Runner_01198C. No state is kept between calls, and every method declares
 * IOException.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_01198C;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManage_01198C {

    HelpManager_01198C helpmanager = null;
    OkHttp okhttp = null;

    public UsersManage_01198C() {
        LogDetect.send(LogDetect.DataType.specialType,"wode_01198: ","UsersManage_01198C");
        this.okhttp = new OkHttp();
        this.helpmanager = new HelpManager_01198C();
    }

    public Page nearby_friends(String[] far_param) throws IOException {
        // The key names vary by route: mode0/mode1 here, mode/mode1 or mode/mode2 elsewhere. Each
        // query string must match its server route exactly, so copying one into another method
        // changes the request.
        String url = "memberC01182?mode0=A-user-search&mode1=seFuJinPaoYou";

        String json = okhttp.requestPostBySyn(url, far_param,1);
        LogDetect.send(LogDetect.DataType.specialType,"nearby_friends_01198:json:",json);


        // Nearby and recommended friends come back as a Page, whereas the group methods below
        // return plain lists.
        Page page = helpmanager.nearby_friends(json);
        LogDetect.send(LogDetect.DataType.specialType,"nearby_friends_01198:page:",page);


        return page;
    }

    public Page recommend_friends(String[] user) throws IOException {
        String url = "memberC01182?mode0=A-user-search&mode1=seRecommendPaoYou";

        String json = okhttp.requestPostBySyn(url, user,1);
        LogDetect.send(LogDetect.DataType.specialType,"recommend_friends_01198:json:",json);


        Page page = helpmanager.recommend_friends(json);
        LogDetect.send(LogDetect.DataType.specialType,"recommend_friends_01198:page:",page);


        return page;
    }

    public ArrayList<Runner_01198C> recommend_run_group(String[] user) throws IOException {
        String url ="ar1196?mode=A-user-search&mode1=tuijian_runteam_search";
        String requestUrl = String.format("%s/%s", "http://203.0.113.1:8090/uiface", url);
        LogDetect.send(LogDetect.DataType.specialType,"requestUrl:",requestUrl);

        String json = okhttp.requestPostBySyn(url, user,1);
        // This call and the one in nearby_run_group use the two-argument send, without the
        // specialType tag that the other log calls in this class pass.
        LogDetect.send("recommend_run_group_01198:json:",json);


        ArrayList<Runner_01198C> mblist = helpmanager.recommend_run_group(json);
        LogDetect.send(LogDetect.DataType.specialType,"recommend_run_group_01198:mblist:",mblist);


        return mblist;
    }

    public ArrayList<Runner_01198C> nearby_run_group(String[] user) throws IOException {
        String url="memberHZ01165?mode=A-user-search&mode1=fujin_runteam_search";
        String json=okhttp.requestPostBySyn(url,user,1);
        LogDetect.send("nearby_run_group_01198:json:",json);

        ArrayList<Runner_01198C> mblist=helpmanager.nearby_run_group(json);
        LogDetect.send(LogDetect.DataType.specialType,"nearby_run_group_01198:mblist:",mblist);

        return mblist;
    }

    /**
     * Returns the reply of the search_did_create query as text, unparsed, so the caller must read
     * the answer from it.
     */
    public String is_join_group(String[] data) throws IOException {
        String url="memberB?mode=A-user-search&mode2=search_did_create";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"is_join_group_01198:json:",json);
        return json;
    }

    /**
     * Shares the ar1201 route with user_position but uses the key mode0 where user_position uses
     * mode.
     */
    public ArrayList<Runner_01198C> nopunch_member(String[] data) throws IOException {
        String url="ar1201?mode0=A-user-search&mode1=no_card_search";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"nopunch_member_01198:json:",json);
        ArrayList<Runner_01198C> mblist=helpmanager.nopunch_member(json);
        LogDetect.send(LogDetect.DataType.specialType,"nopunch_member_01198:mblist:",mblist);
        return mblist;
    }

    /**
     * Parses the retreat_team reply into Runner_01198C entries, the same type used for group and
     * member lists.
     */
    public ArrayList<Runner_01198C> retreat_group_record(String[] data) throws IOException {
        String url="ar?mode=A-user-search&mode1=retreat_team";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"retreat_group_record_01198:json:",json);

        ArrayList<Runner_01198C> mblist=helpmanager.retreat_group_record(json);
        LogDetect.send(LogDetect.DataType.specialType,"retreat_group_record_01198:mblist:",mblist);
        return mblist;
    }

    /**
     * Queries the memberB98 route with mode2, one of the two methods here that select the action
     * by that key.
     */
    public ArrayList<Runner_01198C> run_group_activities(String[] data) throws IOException {
        String url="memberB98?mode=A-user-search&mode2=search_group_activities";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"run_group_activities_01198:json:",json);

        ArrayList<Runner_01198C> mblist=helpmanager.run_group_activities(json);
        LogDetect.send(LogDetect.DataType.specialType,"run_group_activities_01198:mblist:",mblist);
        return mblist;
    }

    /**
     * The list parsed here is the one that remove_black_list acts on, through a separate memberB
     * request.
     */
    public ArrayList<Runner_01198C> black_list(String[] data) throws IOException {
        String url="memberC01182?mode0=A-user-search&mode1=seBlack";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"black_list_01198:json:",json);

        ArrayList<Runner_01198C> mblist=helpmanager.black_list(json);
        LogDetect.send(LogDetect.DataType.specialType,"black_list_01198:mblist:",mblist);
        return mblist;
    }

    /**
     * Sends data with mode A-user-add and mode2=black_add, then returns the reply unparsed, so the
     * outcome must be judged from that text.
     */
    public String remove_black_list(String[] data) throws IOException {
        String url="memberB?mode=A-user-add&mode2=black_add";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"remove_black_list_01198:json:",json);

        return json;
    }

    /**
     * Fetches the not-look list from the memberC98 route; remove_not_look_dynamic below changes it
     * through memberB.
     */
    public ArrayList<Runner_01198C> not_look_dynamic(String[] data) throws IOException {
        String url="memberC98?mode=A-user-search&mode2=search_not_look_dynamics";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"not_look_dynamic_01198:json:",json);

        ArrayList<Runner_01198C> mblist=helpmanager.not_look_dynamic(json);
        LogDetect.send(LogDetect.DataType.specialType,"not_look_dynamic_01198:mblist:",mblist);
        return mblist;
    }

    /**
     * Posts to the A-user-add is_say_art_submit action and returns the raw reply, like
     * remove_black_list.
     */
    public String remove_not_look_dynamic(String[] data) throws IOException {
        String url="memberB?mode=A-user-add&mode2=is_say_art_submit";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"remove_not_look_dynamic_01198:json:",json);

        return json;
    }

    /**
     * Returns the user's own info as a list parsed by user_position; callers that expect one user
     * must take an element from it.
     */
    public ArrayList<Runner_01198C> user_position(String[] data) throws IOException {
        String url="ar1201?mode=A-user-search&mode1=my_info_search";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"user_position_01198:json:",json);

        ArrayList<Runner_01198C> mblist=helpmanager.user_position(json);
        LogDetect.send(LogDetect.DataType.specialType,"user_position_01198:mblist:",mblist);
        return mblist;
    }

    /**
     * Searches by brand name on memberC01182 and returns a Page, like nearby_friends and
     * recommend_friends.
     */
    public Page brand_details(String[] data) throws IOException {
        String url="memberC01182?mode0=A-user-search&mode1=seByBrandName";
        String json=okhttp.requestPostBySyn(url,data,1);
        LogDetect.send(LogDetect.DataType.specialType,"brand_details_01198:json:",json);

        Page page=helpmanager.brand_details(json);
        LogDetect.send(LogDetect.DataType.specialType,"brand_details_01198:page:",page);
        return page;
    }

}
