/*
 * Routes a request, chosen by a mode string, to UsersManageInOut_01196A. The constructor stores
 * the mode, parameter array and Handler, and logs the parameters. The public runnable, run later
 * by whoever holds the object, compares the mode with its case labels and passes params and
 * handler unchanged to the matching manager method. Each call that can throw IOException sits in
 * its own try block that prints the trace, so that failure stops inside its case and run() returns
 * normally. All other calls run unguarded.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01196A;

import java.io.IOException;

//进入管理类开启子线程
public class UsersThread_01196A
{
	/**
	 * Field initializers run before the constructor, so every instance holds a separate manager.
	 */
	private UsersManageInOut_01196A usersManageInOut=new UsersManageInOut_01196A();
	private String state;
	private String[] params;
	private Handler handler;
	private int page;

	public UsersThread_01196A(String mode, String[] params, Handler handler)
	{
		this.state=mode;
		this.params=params;
		this.handler=handler;
		// The parameters are logged at construction time, so they are recorded even if runnable is
		// never run.
		LogDetect.send(LogDetect.DataType.specialType,"01196-UsersThread-params: ",params);
	}

	/**
	 * This Runnable is built before the constructor assigns state, params and handler; it works
	 * because run() reads those fields only when it executes.
	 */
	public Runnable runnable=new Runnable()
	{
		@Override
		public void run()
		{
			// The match is exact and case-sensitive; the switch itself is outside every try, so a
			// null mode throws NullPointerException out of run().
			switch(state)
			{
				//邀请好友赚飞币 请求逻辑
				case "fly_invite_reward":
					// There is no try here. Because run() may not throw checked exceptions, this
					// manager method must declare none, and any unchecked exception it throws ends
					// run().
					usersManageInOut.fly_invite_reward(params,handler);
					break;
				//推广收益详情
				case "tuiguan_invite_search":
					// After the trace is printed the catch completes normally and the break below
					// still runs, so control never falls into the next case.
					try
					{
						usersManageInOut.tuiguan_invite_search(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//	市长推广
				case "tuiguan_profit_search":
					try
					{
						usersManageInOut.tuiguan_profit_search(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//赛事邀约提现查询逻辑
				case "user_withdraw_search":
					try
					{
						usersManageInOut.user_withdraw_search(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//赛事邀约查询逻辑
				case "competition_finish_search":
					try
					{
						usersManageInOut.competition_finish_search(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//赛事邀约查询逻辑2
				case "competition_finish_search2":
					// competition_finish_search, competition_finish_search2 and
					// competition_finish_search1 are three distinct modes; only the exact string
					// decides which manager method runs.
					try
					{
						usersManageInOut.competition_finish_search2(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//赛事邀约查询逻辑1
				case "competition_finish_search1":
					try
					{
						usersManageInOut.competition_finish_search1(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "invite_order_search"://订单搜索
					try
					{
						usersManageInOut.invite_order_search(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				// The trailing 1 makes this a separate mode from invite_order_search, with its own
				// manager method.
				case "invite_order_search1":
					try
					{
						usersManageInOut.invite_order_search1(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "promote_income":
					usersManageInOut.promote_income(params,handler);
					break;
				//推广店铺提成明细
				case "invite_shop_search":
					try
					{
						usersManageInOut.invite_shop_search(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//赛事查询
				case "competition_enroll_details":
					usersManageInOut.competition_enroll_details(params,handler);
					break;
				//赛事
				case "recommend":
					try
					{
						usersManageInOut.recommend(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				//推广商品中文章的搜索逻辑
				case "article_type_search":
					usersManageInOut.article_type_search(params,handler);
					break;
				//删除退货地址
				case "delete_address":
					usersManageInOut.delete_address(params,handler);
					break;
				//查看是否有申请清单
				case "apply_search":
					usersManageInOut.apply_search(params,handler);
					break;
				//飞币兑换余额
				case "feibiToMoney":
					usersManageInOut.feibiToMoney(params,handler);
					break;
				//活动点进详情页面逻辑
				case "proportionSearch":
					usersManageInOut.proportionSearch(params,handler);
					break;
				//排行榜报名按钮
				case "sign_up":
					usersManageInOut.sign_up(params,handler);
					break;
				//排行榜规则弹窗请求逻辑
				case "rules_search":
					usersManageInOut.rules_search(params,handler);
					break;
				//挑战丛中详情
				case "challengeDetail":
					usersManageInOut.challengeDetail(params,handler);
					break;
				// Both search modes can throw IOException, so each is wrapped separately, as the
				// compiler requires.
				case "searchByKeyword":
					try
					{
						usersManageInOut.searchByKeyword(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "searchByMenu":
					try
					{
						usersManageInOut.searchByMenu(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "secondTypeGoods1":
					usersManageInOut.secondTypeGoods1(params,handler);
					break;
				case "mall_homepage_search":
					usersManageInOut.mall_homepage_search(params,handler);
					break;
				case "dtdashang":
					usersManageInOut.dtdashang(params,handler);
					break;
				case "deletemycomment":
					usersManageInOut.deletemycomment(params,handler);
					break;
				case "deletezhanghao":
					usersManageInOut.deletezhanghao(params,handler);
					break;
				case "guanzhu":
					try
					{
						usersManageInOut.guanzhu(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "activity_enter":
					try
					{
						usersManageInOut.activity_enter(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "delete_myshoes":
					usersManageInOut.delete_myshoes(params,handler);
					break;
				case "update_retire":
					usersManageInOut.update_retire(params,handler);
					break;
				case "update_mileage":
					usersManageInOut.update_mileage(params,handler);
					break;
				case "showstargrade":
					usersManageInOut.showstargrade(params,handler);
					break;
				case "runshoes_notes":
					usersManageInOut.runshoes_notes(params,handler);
					break;
				case "runfriend_comment_star":
					try
					{
						usersManageInOut.runfriend_comment_star(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "runfriend_comment_list":
					usersManageInOut.runfriend_comment_list(params,handler);
					break;
				case "runfriend_comment":
					usersManageInOut.runfriend_comment(params,handler);
					break;
				case "savestargrade":
					try
					{
						usersManageInOut.savestargrade(params,handler);
					} catch(IOException e)
					{
						e.printStackTrace();
					}
					break;
				case "shoes_details":
					usersManageInOut.shoes_details(params, handler);
					break;
				case "details_activities"://确定活动详情页面参与人
					usersManageInOut.details_activities(params, handler);
					break;
				case "activity_actor"://确定活动详情页面参与人
					usersManageInOut.activity_actor(params, handler);
					break;
				// The mode mybestgrade here reaches the 01196A manager, while the same name in
				// UsersThread_01165A reaches a different manager class. Which method runs
				// therefore depends on which dispatcher the caller builds.
				case "mybestgrade"://最佳成绩
					usersManageInOut.mybestgrade(params, handler);
					break;
				case "team_notice"://跑团通知信息
					usersManageInOut.team_notice(params, handler);
					break;
				case "faxiansousuo"://发现搜索逻辑
					break;
				// An unknown mode makes no call, so this runnable gives the handler nothing.
				default:
					break;
			}
		}
	};
}
