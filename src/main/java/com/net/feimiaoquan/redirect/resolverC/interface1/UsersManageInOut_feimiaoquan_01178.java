/*
 * Relays thirty requests for medals, articles, rankings, shoes, transactions, running friends,
 * challenges, points and withdrawals to one UsersManage_feimiaoquan_01178 and posts each result to
 * the caller's Handler. Each method calls the core synchronously on the caller's thread and sends
 * the result as msg.obj under a fixed code. Only jiaoyilist and the six methods from hisxunzhang
 * onward write log entries. Codes are not unique: 201 is sent by both myxunzhang and
 * weekrunnumlist, and all three article methods send 2, so a shared Handler must rely on context
 * or payload type.
 */
package com.net.feimiaoquan.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_feimiaoquan_01178 {

	/**
	 * Created once in the constructor and used by every method.
	 */
	UsersManage_feimiaoquan_01178 usersManage = null;

	public UsersManageInOut_feimiaoquan_01178() {
		usersManage = new UsersManage_feimiaoquan_01178();
	}

	/**
	 * 我的勋章
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void myxunzhang(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> getdate = usersManage
				.myxunzhang(getInter);
		// Code 201 is also sent by weekrunnumlist with the same element type, so the receiver
		// cannot tell medals from the weekly ranking by code or type.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void myxunzhang1(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> getdate = usersManage
				.myxunzhang1(getInter);
		// Code 200 sits one below myxunzhang's 201, so both medal queries can share one Handler.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void article1(String[] getInter, Handler handler) throws IOException {

		// All three article methods call the core's article2 and post code 2, so article1,
		// article2 and article3 behave identically.
		Page article2 = usersManage.article2(getInter);

		handler.sendMessage(handler.obtainMessage(2, article2));
	}

	public void article2(String[] getInter, Handler handler) throws IOException {

		Page article2 = usersManage.article2(getInter);

		handler.sendMessage(handler.obtainMessage(2, article2));
	}

	public void article3(String[] getInter, Handler handler) throws IOException {

		Page article2 = usersManage.article2(getInter);

		handler.sendMessage(handler.obtainMessage(2, article2));
	}

	/**
	 * 我的排行
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void weekrunnumlist(String[] getInter, Handler handler) {
		// The ranking family takes codes 201 to 207 in order: weekly, last week, month, last
		// month, friends, friends this week, nationwide.
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.weekrunnumlist(getInter);
		handler.sendMessage(handler.obtainMessage(201, list));
	}

	/**
	 * 上周排行
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void lastweeknumlist(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.lastweeknumlist(getInter);
		handler.sendMessage(handler.obtainMessage(202, list));
	}

	/**
	 * 月排行
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void month_charts(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.month_charts(getInter);
		handler.sendMessage(handler.obtainMessage(203, list));
	}

	/**
	 * 上月排行
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void last_month_charts(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.last_month_charts(getInter);
		handler.sendMessage(handler.obtainMessage(204, list));
	}

	/**
	 * 好友排行
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void friendrank(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.friendrank(getInter);
		handler.sendMessage(handler.obtainMessage(205, list));
	}

	/**
	 * 好友排行本周
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void friendrankbenzhou(String[] getInter, Handler handler) {
		// The core's result is held as Object, so whatever type it returns is posted unchanged and
		// the code 206 receiver must know its real type.
		Object list = usersManage
				.friendrankbenzhou(getInter);
		handler.sendMessage(handler.obtainMessage(206, list));
	}

	/**
	 * 全国排行
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void citywiderun(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.citywiderun(getInter);
		handler.sendMessage(handler.obtainMessage(207, list));
	}

	/**
	 * 我的跑鞋
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void myshoes(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.myshoes(getInter);
		// Shoe codes follow the rankings: 208 for the shoe list, 209 for one shoe's usage, whose
		// elements are Member_01168 rather than this class's usual Member_feimiaoquan_01178.
		handler.sendMessage(handler.obtainMessage(208, list));
	}

	/**
	 * 我的跑鞋中跑鞋详情
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void shoes_use(String[] getInter, Handler handler) {
		ArrayList<Member_01168> list = usersManage.shoes_use(getInter);
		handler.sendMessage(handler.obtainMessage(209, list));
	}

	
	/**
	 * 交易明细
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void jiaoyilist(String[] getInter, Handler handler) {
		// Transactions come back as a Page, not a list, and this is the only result logged before
		// hisxunzhang.
		Page list = usersManage.jiaoyilist(getInter);
		LogDetect.send(LogDetect.DataType.specialType, "---交易明细--01165--",
				list);
		handler.sendMessage(handler.obtainMessage(210, list));
	}
	
	/**
	 * 跑友列表
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void paoyouliebiao(String[] getInter,Handler handler) {
		// Code 151 sits outside the 110 to 119 friend range used by the methods below.
		ArrayList<Member_feimiaoquan_01178> getdata=usersManage.paoyouliebiao(getInter);
		handler.sendMessage(handler.obtainMessage(151, getdata));
	}
	
	/**
	 * 推荐跑友
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void recommend_friends(String[] getInter,Handler handler) {
		// Code 110 is also posted by recommend_friends in UsersManageInOut_01198C with a Page, so
		// the two classes' results look the same to a shared Handler.
		Page getdate=usersManage.recommend_friends(getInter);
		handler.sendMessage(handler.obtainMessage(110, getdate));
	}
	
	/**
	 * 查询跑友
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void seFriendByNameOrId(String[] getInter,Handler handler) {
		// Friend, challenge, medal, shoe and board results continue in sequence: 111 search, 112
		// add, 113 challenge result, 114 medal detail, 115 shoe recommendation, 116 contribution,
		// 117 challenge board, 118 his medals, 119 monthly points.
		ArrayList<Member_feimiaoquan_01178> getdate=usersManage.seFriendByNameOrId(getInter);
		handler.sendMessage(handler.obtainMessage(111, getdate));
	}
	
	/**
	 * 添加跑友提交
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void add_running_friends(String[] getInter,Handler handler) {
		// Adding a friend returns a String passed through without inspection, so success or
		// failure is for the receiver to read.
		String getdate=usersManage.add_running_friends(getInter);
		handler.sendMessage(handler.obtainMessage(112, getdate));
	}
	
	
	/**
	 * 挑战结果
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void competeresult(String[] getInter,Handler handler) {
		ArrayList<Member_feimiaoquan_01178> getdate=usersManage.competeresult(getInter);
		handler.sendMessage(handler.obtainMessage(113, getdate));
	}
	
	
	/**
	 * 勋章详情
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void medalxiangqing(String[] getInter,Handler handler) {
		ArrayList<Member_feimiaoquan_01178> getdate=usersManage.medalxiangqing(getInter);
		handler.sendMessage(handler.obtainMessage(114, getdate));
	}
	
	/**
	 * 推荐跑鞋
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void recommend(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.recommend(getInter);
		handler.sendMessage(handler.obtainMessage(115, list));
	}
	
	/**
	 * 本月贡献榜
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void Contributionlist(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.Contributionlist(getInter);
		handler.sendMessage(handler.obtainMessage(116, list));
	}
	
	/**
	 * 挑战榜
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void challengelist(String[] getInter, Handler handler) {
		ArrayList<Member_feimiaoquan_01178> list = usersManage
				.challengelist(getInter);
		handler.sendMessage(handler.obtainMessage(117, list));
	}
	
	/**
	 * 他的勋章
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void hisxunzhang(String[] getInter, Handler handler) {
		// The request array is logged before the call and the result after, so a core call that
		// throws leaves only the first entry in the log.
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getInter);
		ArrayList<Member_feimiaoquan_01178> getdate = usersManage
				.hisxunzhang(getInter);
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getdate);
		handler.sendMessage(handler.obtainMessage(118, getdate));
	}
	
	
	/**
	 * 积分月总数
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void jifenyue(String[] getInter, Handler handler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getInter);
		ArrayList<Member_feimiaoquan_01178> getdate = usersManage
				.jifenyue(getInter);
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getdate);
		handler.sendMessage(handler.obtainMessage(119, getdate));
	}
	
	/**
	 * 积分兑换
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void jifenduihuan(String[] getInter, Handler handler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getInter);
		// Points and withdrawal actions use four-digit codes, 1111 to 1114, once the 110s end at
		// 119; Message.what is an int, so these fit without change.
		String getdate = usersManage
				.jifenduihuan(getInter);
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getdate);
		handler.sendMessage(handler.obtainMessage(1111, getdate));
	}
	
	
	/**
	 * 当前提现
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void withdrawnum_current(String[] getInter, Handler handler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getInter);
		ArrayList<Member_feimiaoquan_01178> getdate = usersManage
				.withdrawnum_current(getInter);
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getdate);
		handler.sendMessage(handler.obtainMessage(1112, getdate));
	}
	
	
	/**
	 * 提现余额页
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void withdrawyue(String[] getInter, Handler handler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getInter);
		ArrayList<Member_feimiaoquan_01178> getdate = usersManage
				.withdrawyue(getInter);
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getdate);
		handler.sendMessage(handler.obtainMessage(1113, getdate));
	}
	
	/**
	 * 确定提现
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void qdtx(String[] getInter, Handler handler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getInter);
		// Confirming a withdrawal returns a String like the exchange at 1111, so codes 1111 and
		// 1114 carry text while 1112 and 1113 carry lists.
		String getdate = usersManage
				.qdtx(getInter);
		LogDetect.send(LogDetect.DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01178--", getdate);
		handler.sendMessage(handler.obtainMessage(1114, getdate));
	}
}
