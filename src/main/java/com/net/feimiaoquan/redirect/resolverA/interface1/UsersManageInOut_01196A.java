/*
 * Bridges UI code to UsersManage_01196A. Each method runs one backend query with the caller's
 * params on the caller's thread, then posts the result to the given Handler through
 * obtainMessage(what, obj), where what tells the receiver which request answered. Results are a
 * String, a Page or an ArrayList<Member_01196A>. The what codes 1, 190, 191, 200, 210, 220, 1960,
 * 1961 and 1962 each serve more than one method, so receivers on a shared handler must tell
 * results apart by obj type or by the call they made. Methods declared to throw IOException let it
 * reach the caller, and then no message is sent, since sending is always the last step.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01196A {

	private LogDetect logDbg;

	UsersManage_01196A usersManage = null;
	OkHttp okhttp = null;

	public UsersManageInOut_01196A() {
		usersManage = new UsersManage_01196A();
	}
	
		/**
		 * The result goes out without logging. Code 220 is also used by savestargrade, so both
		 * String results arrive under one code.
		 */
		public void fly_invite_reward(String[] params, Handler handler) {	
			String getdate = usersManage.fly_invite_reward(params);	
			handler.sendMessage(handler.obtainMessage(220, getdate));
		}


	public void tuiguan_invite_search(String[] params, Handler handler) throws IOException {	
		// The Page is handed to LogDetect as an object, with no toString call made here.
		Page getdate = usersManage.tuiguan_invite_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "01196:getdate:", getdate);	
		// Code 210 is shared with tuiguan_profit_search, user_withdraw_search and
		// invite_shop_search, which send a Page, and mybestgrade, which sends an
		// ArrayList<Member_01196A>. A handler for 210 must therefore check obj's type before
		// casting.
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}

	public void tuiguan_profit_search(String[] params, Handler handler) throws IOException {	
		Page getdate = usersManage.tuiguan_profit_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "01196:getdate:", getdate);	
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}

	public void user_withdraw_search(String[] params, Handler handler) throws IOException {	
		Page getdate = usersManage.user_withdraw_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "01196:getdate:", getdate);	
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}

	public void competition_finish_search(String[] params, Handler handler) throws IOException {	
		Page getdate = usersManage.competition_finish_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01196:getdate:", getdate);	
		// Codes 190, 191 and 192 let up to three views run the same competition query through one
		// handler and route each reply by code.
		handler.sendMessage(handler.obtainMessage(190, getdate));
	}

	public void competition_finish_search1(String[] params, Handler handler) throws IOException {	
		// Same backend call as competition_finish_search; only the what code differs, so a change
		// to the query reaches all three variants.
		Page getdate = usersManage.competition_finish_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01196:getdate:", getdate);	
		handler.sendMessage(handler.obtainMessage(191, getdate));
	}

	public void competition_finish_search2(String[] params, Handler handler) throws IOException {	
		Page getdate = usersManage.competition_finish_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01196:getdate:", getdate);	
		handler.sendMessage(handler.obtainMessage(192, getdate));
	}

	public void invite_order_search(String[] params, Handler handler) throws IOException {	
		// Code 190 is also sent by competition_finish_search, so a handler serving both must know
		// which request it made.
		Page getdate = usersManage.invite_order_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01196:getdate:", getdate);	
		handler.sendMessage(handler.obtainMessage(190, getdate));
	}

	public void invite_order_search1(String[] params, Handler handler) throws IOException {	
		Page getdate = usersManage.invite_order_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "artDiscuss_01196:getdate:", getdate);	
		// Code 191 is likewise shared with competition_finish_search1, both carrying a Page.
		handler.sendMessage(handler.obtainMessage(191, getdate));
	}

	public void promote_income(String[] params, Handler handler) {

		String getdate = usersManage.promote_income(params);	
		// Sent unlogged under code 200, which competition_enroll_details also uses for its String.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void invite_shop_search(String[] params, Handler handler) throws IOException {	
		Page getdate = usersManage.invite_shop_search(params);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}

	public void competition_enroll_details(String[] params, Handler handler) {

		String getdate = usersManage.competition_enroll_details(params);		
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void recommend(String[] params, Handler handler) throws IOException {
			Page getdate = usersManage.recommend(params);
			// Code 2 is used only here in this class, and the Page is not logged.
			handler.sendMessage(handler.obtainMessage(2, getdate));
	}

	public void article_type_search(String[] params, Handler handler) {		
			String getdate = usersManage.article_type_search(params);
			// Code 1 is shared with delete_address, both carrying a String.
			handler.sendMessage(handler.obtainMessage(1, getdate));
	}

	//删除收货地址
	public void delete_address(String[] params, Handler handler) {
		
		String getdate = usersManage.delete_address(params);
		handler.sendMessage(handler.obtainMessage(1, getdate));
	}


	//商城申请退款查询
	public void apply_search(String[] params, Handler handler) {

		String getdate = usersManage.apply_search(params);


		// Code 1960 is shared by apply_search, feibiToMoney, proportionSearch and challengeDetail,
		// all sending unlogged Strings.
		handler.sendMessage(handler.obtainMessage(1960, getdate));

	}

	//飞币兑换
	public void feibiToMoney(String[] params, Handler handler) {

		String getdate = usersManage.feibiToMoney(params);


		handler.sendMessage(handler.obtainMessage(1960, getdate));

	}

	//兑换比例查询
	public void proportionSearch(String[] params, Handler handler) {

		String getdate = usersManage.proportionSearch(params);


		handler.sendMessage(handler.obtainMessage(1960, getdate));

	}

	//报名
	public void sign_up(String[] params, Handler handler) {

		String getdate = usersManage.sign_up(params);


		// Code 1961 is shared with mall_homepage_search, dtdashang, deletemycomment and
		// deletezhanghao.
		handler.sendMessage(handler.obtainMessage(1961, getdate));

	}

	//规则查询
	public void rules_search(String[] params, Handler handler) {

		String getdate = usersManage.rules_search(params);


		// Code 1962 is shared with secondTypeGoods1.
		handler.sendMessage(handler.obtainMessage(1962, getdate));

	}

	//挑战详情查询
	public void challengeDetail(String[] params, Handler handler) {

		String getdate = usersManage.challengeDetail(params);


		handler.sendMessage(handler.obtainMessage(1960, getdate));

	}

	//关键字查询
	public void searchByKeyword(String[] params, Handler handler) throws IOException {

		Page getdate = usersManage.searchByKeyword(params);


		// Code 1964 is used only here; searchByMenu uses 1963, so the two Page results stay
		// distinct.
		handler.sendMessage(handler.obtainMessage(1964, getdate));

	}

	//菜单查询
	public void searchByMenu(String[] params, Handler handler) throws IOException {

		Page getdate = usersManage.searchByMenu(params);


		handler.sendMessage(handler.obtainMessage(1963, getdate));

	}

	//二级分类查询
	public void secondTypeGoods1(String[] params, Handler handler)  {

		String getdate = usersManage.secondTypeGoods1(params);


		handler.sendMessage(handler.obtainMessage(1962, getdate));

	}

	//商城首页查询
	public void mall_homepage_search(String[] params, Handler handler) {

		String getdate = usersManage.mall_homepage_search(params);


		handler.sendMessage(handler.obtainMessage(1961, getdate));

	}

	//多图打赏
	public void dtdashang(String[] params, Handler handler) {

		String getdate = usersManage.dtdashang(params);


		handler.sendMessage(handler.obtainMessage(1961, getdate));

	}

	//删除我的评论
	public void deletemycomment(String[] params, Handler handler) {

		String getdate = usersManage.deletemycomment(params);


		handler.sendMessage(handler.obtainMessage(1961, getdate));

	}

	//删除账号
	public void deletezhanghao(String[] params, Handler handler) {

		String getdate = usersManage.deletezhanghao(params);


		handler.sendMessage(handler.obtainMessage(1961, getdate));

	}

	public void guanzhu(String[] params, Handler handler) throws IOException {

		String guanzhu = usersManage.guanzhu(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "---退役跑鞋InOut--", guanzhu);

		
		// Code 100 is used only by this method in this class.
		handler.sendMessage(handler.obtainMessage(100, guanzhu));

	}

	public void update_retire(String[] params, Handler handler) {

		String update_retire = usersManage.update_retire(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "---退役跑鞋InOut--", update_retire);

		
		// Code 225 is used only here.
		handler.sendMessage(handler.obtainMessage(225, update_retire));

	}
	
	public void activity_enter(String[] params, Handler handler) throws IOException {
		
		// Logged before the backend call, so an entry appears even when activity_enter throws.
		LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_01196A--","01196");

		String activity_enter = usersManage.activity_enter(params);

		LogDetect.send(LogDetect.DataType.specialType, "---activity_enter--01196A--",activity_enter);

		// Code 224 is used only here.
		handler.sendMessage(handler.obtainMessage(224, activity_enter));

	}
	
	public void delete_myshoes(String[] params, Handler handler) {

		String shoes = usersManage.delete_myshoes(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "---删除跑鞋InOut--", shoes);

		
		// Code 223 is used only here.
		handler.sendMessage(handler.obtainMessage(223, shoes));

	}
	
	public void update_mileage(String[] params, Handler handler) {

		String runshoes_notes = usersManage.update_mileage(params);
		
		// Logs the request params rather than the returned String, so the result itself is not
		// recorded.
		LogDetect.send(LogDetect.DataType.specialType, "01196-修改里程-params: ", params);

		
		handler.sendMessage(handler.obtainMessage(222, runshoes_notes));

	}
	
	public void savestargrade(String[] params, Handler handler) throws IOException {
		
		LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_01196A--","01196");

		// Runs the same backend call as runfriend_comment_star but replies under 220 instead of
		// 217, so the two callers can be told apart.
		String getdate = usersManage.runfriend_comment_star(params);

		LogDetect.send(LogDetect.DataType.specialType, "---getdate--01196A--",getdate);

		handler.sendMessage(handler.obtainMessage(220, getdate));

	}
	
	public void showstargrade(String[] params, Handler handler) {
		
		LogDetect.send(LogDetect.DataType.specialType, "---UsersManageInOut_01196A--","01196");

		ArrayList<Member_01196A> list = usersManage.showstargrade(params);

		LogDetect.send(LogDetect.DataType.specialType, "---getdate--01196A--",list);

		// Code 219 is used only here, carrying a Member_01196A list.
		handler.sendMessage(handler.obtainMessage(219, list));

	}
	
	public void runfriend_comment_star(String[] params, Handler handler) throws IOException {
		
		String getdate = usersManage.runfriend_comment_star(params);

		handler.sendMessage(handler.obtainMessage(217, getdate));

	}
	
	public void runfriend_comment_list(String[] params, Handler handler) {
		
		ArrayList<Member_01196A> runfriend_comment_list = usersManage.runfriend_comment_list(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "01196-跑友评价list-params: ", params);

		
		// Code 218 is used only here; runfriend_comment sends its list under 216.
		handler.sendMessage(handler.obtainMessage(218, runfriend_comment_list));

	}
	
	public void runfriend_comment(String[] params, Handler handler) {
		
		ArrayList<Member_01196A> runfriend_comment = usersManage.runfriend_comment(params);
		
		// Same log tag as runfriend_comment_list, so log lines from the two cannot be told apart
		// by tag.
		LogDetect.send(LogDetect.DataType.specialType, "01196-跑友评价list-params: ", params);

		
		handler.sendMessage(handler.obtainMessage(216, runfriend_comment));

	}
	
	public void runshoes_notes(String[] params, Handler handler) {
		
		String runshoes_notes = usersManage.runshoes_notes(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "01196-跑鞋备注list-params: ", params);

		
		// Code 214 carries a String, unlike the neighbouring codes 215 and 216, which carry lists.
		handler.sendMessage(handler.obtainMessage(214, runshoes_notes));

	}
	
	public void shoes_details(String[] params, Handler handler) {
		
		ArrayList<Member_01196A> shoes_details = usersManage.shoes_details(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "01196-跑鞋详情list-params: ", params);

		
		// Code 215 is used only here.
		handler.sendMessage(handler.obtainMessage(215, shoes_details));

	}
	
	public void details_activities(String[] params, Handler handler) {
	
		ArrayList<Member_01196A> details_activities = usersManage.details_activities(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "01196-活动详情LIST-params: ", params);

		
		// Code 212 is used only here.
		handler.sendMessage(handler.obtainMessage(212, details_activities));

	}
	
	public void activity_actor(String[] params, Handler handler) {
		
		ArrayList<Member_01196A> activity_actor = usersManage.activity_actor(params);
		
		LogDetect.send(LogDetect.DataType.specialType, "01196-发起者_参与者-params: ", params);

		
		// Code 213 is used only here.
		handler.sendMessage(handler.obtainMessage(213, activity_actor));

	}
	
	public void mybestgrade(String[] params, Handler handler) {
		
	
		ArrayList<Member_01196A> getmybestgrade = usersManage.mybestgrade(params);
	
		// A Member_01196A list under code 210, which the other senders of 210 use for Page
		// objects, so a shared receiver must check obj's type.
		handler.sendMessage(handler.obtainMessage(210, getmybestgrade));
		
	}
	
	public void team_notice(String[] params, Handler handler) {
		
		ArrayList<Member_01196A> team_notice = usersManage.team_notice(params);
		// Code 211 is used only here.
		handler.sendMessage(handler.obtainMessage(211, team_notice));

	}
}
