/*
 * Wraps a set of server endpoints for member, invite, reward, shop, competition and running-team
 * features, with one method per endpoint. Every method follows the same path: it fixes a relative
 * URL whose query names the operation, posts the caller's params array through the shared okhttp
 * instance, and uses the String that requestPostBySyn returns. Methods returning String hand that
 * text back untouched, and callers parse it themselves. The Page and ArrayList methods pass the
 * text to a helpmanager method, usually of the same name, which builds the result object. Most
 * methods also send the URL or response to LogDetect, but nothing they return depends on that
 * call.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01196A;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Besides the two collaborators it keeps no state, so a single instance can serve any number of
 * calls. Each call waits for requestPostBySyn to return its String before it goes on.
 */
public class UsersManage_01196A {
	
	/**
	 * Turns raw response text into Page objects and Member_01196A lists. Only the methods that do
	 * not return a String use it.
	 */
	HelpManager_01196A helpmanager = null;
	/**
	 * Sends the request for every method in this class. It is created once per instance and reused
	 * by all of them.
	 */
	OkHttp okhttp = null;
	/**
	 * Builds both collaborators before any method can run, so the methods never see the null
	 * starting values of the fields.
	 */
	public UsersManage_01196A(){
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01196A();
	}
	/**
	 * Returns the response text exactly as received. It uses the two-argument overload of
	 * requestPostBySyn, unlike the Page searches that follow, which pass 2 as a third argument.
	 */
	public String fly_invite_reward(String[] params){
    	String url = "memberHZ01165?mode=A-user-mod&mode1=fly_invite_reward";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--分销查询196--json:",json);
		return json;
	}
	/**
	 * Passes the response straight to helpmanager without logging it. A bad response therefore
	 * shows up only in what helpmanager.tuiguan_invite_search does with it.
	 */
	public Page tuiguan_invite_search(String[] params) throws IOException{
    	String url = "memberHZ01165?mode=A-user-search&mode1=tuiguan_invite_search";
    	String json = okhttp.requestPostBySyn(url,params,2);
    	Page page = helpmanager.tuiguan_invite_search(json);
    	return page;
	}
	public Page tuiguan_profit_search(String[] params) throws IOException{
    	String url = "memberHZ01165?mode=A-user-search&mode1=tuiguan_profit_search";
    	String json = okhttp.requestPostBySyn(url,params,2);
    	Page page = helpmanager.tuiguan_profit_search(json);
    	return page;
	}
	public Page user_withdraw_search(String[] params) throws IOException{
    	String url = "memberHZ01165?mode=A-user-search&mode1=user_withdraw_search";
    	String json = okhttp.requestPostBySyn(url,params,2);
    	Page page = helpmanager.user_withdraw_search(json);
    	return page;
	}
	/**
	 * Logs both the raw response and the built Page, so the two can be compared when a list comes
	 * back wrong.
	 */
	public Page competition_finish_search(String[] params) throws IOException{
    	String url = "memberHZ01165?mode=A-user-search&mode1=competition_finish_search";
    	String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"artDiscuss_01196:json:",json);
    	Page page = helpmanager.competition_finish_search(json);
    	LogDetect.send(LogDetect.DataType.specialType,"artDiscuss_01196:mblist:",page);
    	return page;
	}
	/**
	 * Posts to memberC01198 rather than memberHZ01165, with the same post, log and parse order as
	 * competition_finish_search. It also reuses that method's artDiscuss_01196 tags, so the tag
	 * alone does not tell their log lines apart.
	 */
	public Page invite_order_search(String[] params) throws IOException{
    	String url = "memberC01198?mode=A-user-search&mode1=invite_order_search";
    	String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"artDiscuss_01196:json:",json);
    	Page page = helpmanager.invite_order_search(json);
    	LogDetect.send(LogDetect.DataType.specialType,"artDiscuss_01196:mblist:",page);
    	return page;
	}
	/**
	 * The query key here is mode0, not mode. Path strings are passed unchanged, so the key
	 * spelling differs from method to method (mode, mode0, mode2, p0, method, m2). Copy it exactly
	 * when adding or editing a method.
	 */
	public String promote_income(String[] params){
    	String url = "fm?mode0=A-user-search&mode1=promote_income";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--分销查询196--json:",json);
		return json;
	}
	/**
	 * Calls the two-argument overload, unlike the Page searches above. Adding or removing the
	 * third argument changes which requestPostBySyn variant handles the request.
	 */
	public Page invite_shop_search(String[] params) throws IOException{
    	String url = "memberC01198?mode=A-user-search&mode1=invite_shop_search";
    	String json = okhttp.requestPostBySyn(url,params);
    	Page page = helpmanager.invite_shop_search(json);
    	LogDetect.send(LogDetect.DataType.specialType,"invite_shop_search196:mblist:",page);
    	return page;
	}
	public String competition_enroll_details(String[] params){
    	String url = "memberHZ01165?mode=A-user-search&mode1=competition_enroll_details";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--专栏类型查询196--json:",json);
		return json;
	}
	/**
	 * Posts to memberC01178 under mode0 and builds the Page through helpmanager.recommend. Only
	 * the built Page is logged, not the raw text.
	 */
	public Page recommend(String[] params) throws IOException{
    	String url = "memberC01178?mode0=A-user-search&mode1=recommend";
    	String json = okhttp.requestPostBySyn(url,params);
    	Page page = helpmanager.recommend(json);
    	LogDetect.send(LogDetect.DataType.specialType,"recommend_01196:mblist:",page);
    	return page;
	}
	/**
	 * Names the operation under mode2 instead of mode1. It shares its log label with
	 * competition_enroll_details.
	 */
	public String article_type_search(String[] params){
    	String url = "memberHZ01165?mode=A-user-search&mode2=article_type_search";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--专栏类型查询196--json:",json);
		return json;
	}
	/**
	 * The operation sent is delete_address. Its log label is the same as apply_search's, so lines
	 * from the two look alike in the log.
	 */
	public String delete_address(String[] params){
    	String url = "memberHZ01165?mode=A-user-add&mode1=delete_address";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--一键报名信息查询196--json:",json);
		return json;
	}
	public String apply_search(String[] params){
    	String url = "memberHZ01165?mode=A-user-search&mode1=user_apply_search";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--一键报名信息查询196--json:",json);
		return json;
	}
	/**
	 * Sends the feibiToMoney operation to the ar01216 path under mode0.
	 */
	public String feibiToMoney(String[] params){
    	String url = "ar01216?mode0=A-user-mod&mode1=feibiToMoney";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--飞币转现金196--json:",json);
		return json;
	}
	/**
	 * Same ar01216 path as feibiToMoney, but it names the operation under mode and mode1.
	 */
	public String proportionSearch(String[] params){
    	String url = "ar01216?mode=A-user-search&mode1=proportionSearch";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--充值--设置比例查询196--json:",json);
		return json;
	}
	/**
	 * Posts to the memberB path, which is also used by guanzhu and mybestgrade.
	 */
	public String sign_up(String[] params){
    	String url = "memberB?mode=A-user-add&mode1=sign_up";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--报名参加挑战196--json:",json);
		return json;
	}
	/**
	 * 活动挑战查询
	 */
	public String rules_search(String[] params){
    	// Goes to memberHZ01165 with mode1. challengeDetail below goes to ar01216 with a method
    	// key, and both log under the same label.
    	String url = "memberHZ01165?mode=A-user-search&mode1=rules_search";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--活动挑战详情查询196--json:",json);
		return json;
	}
	/**
	 * 活动挑战查询
	 */
	public String challengeDetail(String[] params){
    	// The operation name travels in a method parameter, not in mode1.
    	String url = "ar01216?mode=A-user-search&method=challengeDetail";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--活动挑战详情查询196--json:",json);
		return json;
	}
	/**
	 * Keyword search names its operation with the method key, while searchByMenu uses mode1. Both
	 * log under searchByMenu_01196, so the tag does not distinguish them.
	 */
	public Page searchByKeyword(String[] params) throws IOException{
    	String url = "ar01216?mode=A-user-search&method=searchByKeyword";
    	String json = okhttp.requestPostBySyn(url,params);
    	Page page = helpmanager.searchByKeyword(json);
    	LogDetect.send(LogDetect.DataType.specialType,"searchByMenu_01196:mblist:",page);
    	return page;
	}
	public Page searchByMenu(String[] params) throws IOException{
    	String url = "ar01216?mode=A-user-search&mode1=searchByMenu";
    	String json = okhttp.requestPostBySyn(url,params);
    	Page page = helpmanager.searchByMenu(json);
    	LogDetect.send(LogDetect.DataType.specialType,"searchByMenu_01196:mblist:",page);
    	return page;
	}
    
    /**
     * Here p0 and p1 carry the mode and the operation. This method and mall_homepage_search share
     * one log label.
     */
    public String secondTypeGoods1(String[] params){
    	String url = "ar01216?p0=A-user-search&p1=secondTypeGoods1";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--商城数据196--json:",json);
		return json;
	}
    
    public String mall_homepage_search(String[] params){
    	String url = "ar01216?p0=A-user-search&p1=mall_homepage_search";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--商城数据196--json:",json);
		return json;
	}
    
    /**
     * The operation sent is give_say_reward under mode2.
     */
    public String dtdashang(String[] params){
    	String url = "memberHZ01165?mode=A-user-add&mode2=give_say_reward";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--打赏196--json:",json);
		return json;
	}

    /**
     * The operation sent is comment_del under mode2.
     */
    public String deletemycomment(String[] params){
    	String url = "memberHZ01165?mode=A-user-delete&mode2=comment_del";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--删除评论196--json:",json);
		return json;
	}
    
    /**
     * Removes a cash account through the delCashAccount operation under mode0.
     */
    public String deletezhanghao(String[] params){
    	String url = "ar01216?mode0=A-user-delete&mode1=delCashAccount";
    	String json = okhttp.requestPostBySyn(url,params);
    	LogDetect.send(LogDetect.DataType.specialType,"--删除提现账户196--json:",json);
		return json;
	}
    
    /**
     * Neither this method nor say_save logs anything, so the returned text is the only trace of
     * the call. Both declare IOException, which callers must catch or pass on.
     */
    public String guanzhu(String[] params) throws IOException{
    	String url = "memberB?mode=A-user-add&mode1=guanzhu";
    	String json = okhttp.requestPostBySyn(url,params);
    	
		return json;
	}
    public String say_save(String[] params) throws IOException{
    	// Posts to the bangding path; no other method in this class uses it.
    	String url = "bangding?mode=A-user-add&mode2=say_save";
    	String json = okhttp.requestPostBySyn(url,params);
    	
		return json;
	}
    /**
     * Logs the path joined with params before the request and the response after it. It passes 1
     * as the third argument, and it is the only method here that does.
     */
    public String activity_enter(String[] params) throws IOException{
    	String url = "ar1196?mode=A-user-add&mode1=activity_enter";
    	LogDetect.send(LogDetect.DataType.specialType,"activity_enter01196A——运动团活动报名（）请求链接: ",url+params);
    	String json = okhttp.requestPostBySyn(url,params,1);
    	LogDetect.send(LogDetect.DataType.specialType,"activity_enter_01196A——运动团活动报名（）json: ",json);
    	
		return json;
	}
    
    /**
     * Logs the bare path before posting and the response text afterwards, with the 2 overload.
     */
    public String update_retire(String[] params) {
		String url = "ar1196?mode=A-user-mod&mode1=update_retire";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01196a:--", url);
		String json = okhttp.requestPostBySyn(url, params,2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01196--:", json);
		return json;
	}
    
    /**
     * Same shape as update_retire, and it uses the same two log labels, so only the logged path
     * shows which method ran.
     */
    public String delete_myshoes(String[] params) {
		String url = "ar1196?mode=A-user-delete&mode1=delete_myshoes";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01196a:--", url);
		String json = okhttp.requestPostBySyn(url, params,2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01196--:", json);
		return json;
	}
    
    /**
     * Logs under the 跑鞋备注 label that runshoes_notes also uses. The operation sent is
     * update_mileage.
     */
    public String update_mileage(String[] params){
		String url = "ar1196?mode=A-user-mod&mode1=update_mileage";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑鞋备注: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑鞋备注json: ",json);
		return json;
	}
	/**
	 * The only list method whose helpmanager call has a different name (showgrade). It logs the
	 * path, the raw text and the built list.
	 */
	public ArrayList<Member_01196A> showstargrade(String[] params){
    	String url = "ar1196?mode=A-user-search&mode1=showstargrade";
    	LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01196A--a:--",url);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01196A--json:--",json);
		ArrayList<Member_01196A> mblist = helpmanager.showgrade(json);
    	LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01196A--mblist:--",mblist);
		return mblist ;
	}
    /**
     * The operation sent is comment_star, logged as a 提交评论 request.
     */
    public String runfriend_comment_star(String[] params) throws IOException{
		String url = "ar1196?mode=A-user-add&mode1=comment_star";
    	LogDetect.send(LogDetect.DataType.specialType,"Runfriend_comment_star_01196A——提交评论（）请求链接: ",url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"Runfriend_comment_star_01196A——提交评论（）json: ",json);
		
		return json;
	}
	/**
	 * Asks for runfriend_comment_list, and runfriend_comment below asks for runfriend_comment.
	 * Each uses its own helpmanager builder, so the two lists are built separately.
	 */
	public ArrayList<Member_01196A> runfriend_comment_list(String[] params){
		String url = "ar1196?mode=A-user-search&mode1=runfriend_comment_list";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑友评价列: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑友评价列json: ",json);
		ArrayList<Member_01196A> list = helpmanager.runfriend_comment_list(json);
		return list;
	}
	public ArrayList<Member_01196A> runfriend_comment(String[] params){
		String url = "ar1196?mode=A-user-search&mode1=runfriend_comment";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑友评价: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑友评价json: ",json);
		ArrayList<Member_01196A> list = helpmanager.runfriend_comment(json);
		return list;
	}
	/**
	 * Posts under A-user-mod with the 2 overload and returns the response text as received.
	 */
	public String runshoes_notes(String[] params){
		String url = "ar1196?mode=A-user-mod&mode1=runshoes_notes";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑鞋备注: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑鞋备注json: ",json);
		return json;
	}
	/**
	 * The operation sent is my_run_shoes, and helpmanager.shoes_details turns the reply into the
	 * list.
	 */
	public ArrayList<Member_01196A> shoes_details(String[] params){
		String url = "ar1196?mode=A-user-search&mode1=my_run_shoes";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑鞋详情: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196跑鞋详情json: ",json);
		ArrayList<Member_01196A> list = helpmanager.shoes_details(json);
		return list;
	}
	/**
	 * Names its operation under mode2, as activity_actor does.
	 */
	public ArrayList<Member_01196A> details_activities(String[] params){
		String url = "ar1196?mode=A-user-search&mode2=details_activities";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团活动详情: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团活动详情json: ",json);
		ArrayList<Member_01196A> list = helpmanager.details_activities(json);
		return list;
	}
	/**
	 * Logs the params array first, then the path, then the response, before handing the text to
	 * helpmanager.activity_actor.
	 */
	public ArrayList<Member_01196A> activity_actor(String[] params){
    	LogDetect.send(LogDetect.DataType.specialType,"01196-活动详情LIST-params: ", params);
		String url = "ar1196?mode=A-user-search&mode2=activity_actor";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团活动详情_发起者_参与者: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团活动详情_发起者_参与者json: ",json);
		ArrayList<Member_01196A> list = helpmanager.activity_actor(json);
		return list;
	}
	/**
	 * The operation key here is m2, on the memberB path.
	 */
	public ArrayList<Member_01196A> mybestgrade(String[] params){
		String url = "memberB?mode=A-user-search&m2=mybestgrade";
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196个人最佳成绩: ", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
    	LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196个人最佳成绩json: ",json);
		ArrayList<Member_01196A> list = helpmanager.mybestgrade(json);
		return list;
	}

	/**
	 * The operation sent is runteaminform under mode0. Only the path is logged, not the response
	 * text.
	 */
	public ArrayList<Member_01196A> team_notice(String[] params){
		String url = "memberC01178?mode0=A-user-search&mode1=runteaminform";
		LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团通知：", url+params);
		String json = okhttp.requestPostBySyn(url,params,2);
		ArrayList<Member_01196A> list = helpmanager.team_notice(json);
		return list;
	}
}
