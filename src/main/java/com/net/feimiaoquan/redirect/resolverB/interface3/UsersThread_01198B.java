/*
 * Runs one user-management request off the calling thread. The constructor stores a request key, a
 * parameter array and an Android Handler. When the public runnable runs, it logs the key through
 * LogDetect and calls the UsersManageInOut_01198B method whose name matches the key, passing
 * params and handler unchanged. The fields are read only when run() executes, so the runnable sees
 * the values the constructor set. Each instance has its own UsersManageInOut_01198B and one fixed
 * key.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.interface1.UsersManageInOut_01198B;

import java.io.IOException;

public class UsersThread_01198B {
	
	/**
	 * Request key compared by exact, case-sensitive string equality, so "Member_center" would
	 * match no case and nothing would be called. A null key passes the log call but makes the
	 * switch throw NullPointerException.
	 */
	private String state;
	/**
	 * Arguments forwarded as they are; their count and order are whatever the chosen
	 * UsersManageInOut_01198B method expects, and this class never checks them.
	 */
	private String[] params;
	/**
	 * Handed through to the request method unchanged; this class does not use it directly.
	 */
	private Handler handler;
	/**
	 * Built as a field initializer, before the constructor body assigns the other fields.
	 */
	private UsersManageInOut_01198B usersManageInOut = new UsersManageInOut_01198B();
	
	/**
	 * Public so the caller can give it to a thread or executor. It is created before the
	 * constructor body runs, but it reads state, params and handler only inside run(), by which
	 * time they are set.
	 */
	public Runnable runnable =new Runnable(){
		@Override
		public void run() {
			// Logged before dispatch, so an unknown key still leaves a trace.
			LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01198_state:",state);
			switch (state){
				//会员中心
				case "member_center":
					// Each case catches only IOException, prints the stack trace and then reaches
					// break, so a failed request ends quietly and no other case runs; unchecked
					// exceptions still escape run().
					try {usersManageInOut.member_center(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//授权返回
				case "bindWechat_return":
					try {usersManageInOut.bindWechat_return(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//跑到级别
				case "runner_grade":
					try {usersManageInOut.runner_grade(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//会员中心-跑团推荐
				case "medium_runner_recommend":
					try {usersManageInOut.medium_runner_recommend(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//申请中
				case "apply_set":
					try {usersManageInOut.apply_set(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//本人账号绑定
				case "account_binding":
					try {usersManageInOut.account_binding(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//邮箱解绑
				case "mailbox_cancel_binding":
					try {usersManageInOut.mailbox_cancel_binding(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//微信解绑
				case "wechat_cancel_binding":
					try {usersManageInOut.wechat_cancel_binding(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//qq解绑
				case "qq_cancel_binding":
					try {usersManageInOut.qq_cancel_binding(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//微博解绑
				case "microblog_cancel_binding":
					try {usersManageInOut.microblog_cancel_binding(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//今日里程
				case "today_mileage":
					try {usersManageInOut.today_mileage(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//邮箱绑定
				case "mailbox_binding":
					try {usersManageInOut.mailbox_binding(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//推送通知
				case "push_notification":
					try {usersManageInOut.push_notification(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//推送申请
				case "push_request":
					try {usersManageInOut.push_request(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//通过
				case "push_through":
					try {usersManageInOut.push_through(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//评论
				case "push_comment":
					try {usersManageInOut.push_comment(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//点赞
				case "push_praise":
					try {usersManageInOut.push_praise(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//新消息通知
				case "chat_news":
					try {usersManageInOut.chat_news(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//查询我是否可以接收新消息
				case "is_new_chat":
					try {usersManageInOut.is_new_chat(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//拒绝陌生人打扰
				case "is_prevent_harassment":
					try {usersManageInOut.is_prevent_harassment(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//跑团申请
				case "run_group_application":
					try {usersManageInOut.run_group_application(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//创建跑团活动
				case "create_running_group_activity":
					try {usersManageInOut.create_running_group_activity(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//贡献值
				case "increase_contribution":
					try {usersManageInOut.increase_contribution(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//跑团公告
				case "release_group_notice":
					try {usersManageInOut.release_group_notice(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//修改公告
				case "modNotice":
					try {usersManageInOut.modNotice(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//删除公告
				case "delNotice":
					try {usersManageInOut.delNotice(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//活动详情
				case "running_group_activity_details":
					try {usersManageInOut.running_group_activity_details(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//修改跑团活动
				case "modify_running_group_activity":
					try {usersManageInOut.modify_running_group_activity(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//删除跑团活动
				case "delete_running_group_activity":
					try {usersManageInOut.delete_running_group_activity(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//通过理由加入跑团
				case "join_group_by_reason":
					try {usersManageInOut.join_group_by_reason(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				//通过密码加入跑团
				case "join_group_by_password":
					try {usersManageInOut.join_group_by_password(params, handler);} catch (IOException e) {e.printStackTrace();};
					break;
				// Keys with no matching case end here and nothing is called, so the handler gets
				// nothing from this class.
				default:
					break;
			}

			}
		
	};
	
	/**
	 * Only stores the three values; no work starts until the runnable is run.
	 */
	public UsersThread_01198B(String state,String[] params,Handler handler) {
		this.state=state;
		this.params=params;
		this.handler=handler;
	}
}
