/*
 * Dispatches one user-management request by key to UsersManageInOut_01201B, without logging the
 * key first. The constructor stores the key, a parameter array and a Handler. Later, run()
 * switches on the key and calls the matching method with params and handler unchanged. Because the
 * fields are read only inside run(), the runnable can be taken right after construction and
 * started on any thread.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverB.interface1.UsersManageInOut_01201B;

import java.io.IOException;

public class UsersThread_01201B {
	
	/**
	 * Matched case-sensitively: "MyDevoteRecord" must keep its capital letters, and "my_challenge"
	 * and "my_challengeEx" are distinct keys that call distinct methods. A null key throws
	 * NullPointerException at the switch.
	 */
	private String state;
	private String[] params;
	private Handler handler;
	/**
	 * One instance per runner, built before the constructor body assigns the other fields.
	 */
	private UsersManageInOut_01201B usersManageInOut = new UsersManageInOut_01201B();
	
	/**
	 * Public field for the caller to hand to a Thread or executor. It refers to the enclosing
	 * instance rather than copying field values, so it sees whatever the constructor assigned.
	 */
	public Runnable runnable =new Runnable(){
		@Override
		public void run() {
			switch (state){
				//我的钱包
				case "mywallet":
					// Only IOException is caught and printed; control then reaches break, so the
					// request ends with nothing further done here. Other exceptions leave run()
					// uncaught.
					try {usersManageInOut.mywallet(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//我的挑战
				case "my_challenge":
					try {usersManageInOut.my_challenge(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				case "my_challengeEx":
					try {usersManageInOut.my_challengeEx(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//跑步付费返回
				case "start_paobu_return":
					try {usersManageInOut.start_paobu_return(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//场次信息查询接口
				case "runteam_apply_set_search":
					try {usersManageInOut.runteam_apply_set_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//关闭密码申请
				case "close_password_apply":
					try {usersManageInOut.close_password_apply(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//开启密码申请
				case "open_password_apply":
					try {usersManageInOut.open_password_apply(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;


				//绕过检查提交报名数据接口
				case "is_bypass_submit":
					try {usersManageInOut.is_bypass_submit(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//周跑步情况
				case "weekly_running":
					try {usersManageInOut.weekly_running(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//周柱状图
				case "zhou_zhuzhuangtu":
					try {usersManageInOut.zhou_zhuzhuangtu(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//月柱状图
				case "yue_zhuzhuangtu":
					try {usersManageInOut.yue_zhuzhuangtu(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//月人均跑量
				case "month_capita_running_search":
					try {usersManageInOut.month_capita_running_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//跑卡统计查询接口
				case "card_rate_search":
					try {usersManageInOut.card_rate_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//跑卡统计详情查询接口
				case "card_rate_details_search":
					try {usersManageInOut.card_rate_details_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//周跑卡统计接口
				case "week_card_rate_search":
					try {usersManageInOut.week_card_rate_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//周跑卡统计详情接口
				case "week_card_rate_details_search":
					try {usersManageInOut.week_card_rate_details_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//月跑卡统计接口
				case "month_card_rate_search":
					try {usersManageInOut.month_card_rate_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//月跑卡统计详情接口
				case "month_card_rate_details_search":
					try {usersManageInOut.month_card_rate_details_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;

				//会员中心_我的贡献
				case "my_devote":
					try {usersManageInOut.my_devote(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//会员中心_我的贡献记录
				case "MyDevoteRecord":
					try {usersManageInOut.MyDevoteRecord(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//跑团搜索
				case "runteam_search":
					try {usersManageInOut.runteam_search(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//专题发表言论
				case "topic_say_art_submit":
					try {usersManageInOut.topic_say_art_submit(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				// Unrecognized keys reach here and no method is called.
				default:
					break;
			}
		}
	};
	
	/**
	 * Stores its arguments only; starting the runnable is left to the caller.
	 */
	public UsersThread_01201B(String state, String[] params, Handler handler) {
		this.state=state;
		this.params=params;
		this.handler=handler;
	}
}
