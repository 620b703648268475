/*
 * Routes user, shop, team, order and event requests to UsersManage_01152 and forwards each result
 * to the caller's Handler as a Message. Each message has a code fixed per method and an obj
 * holding the returned String, Page or ArrayList. Every method waits for UsersManage_01152 to
 * return before posting, so it blocks its own thread, and the Handler receives the message on its
 * Looper thread. All methods share the single UsersManage_01152 built in the constructor. Codes
 * such as 200, 201, 210 and 300 are reused across methods with different obj types, so a receiving
 * Handler must know which method it invoked before casting obj.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01152 {
	 
	/**
	 * Created once per instance and shared by every method below, so separate instances each hold
	 * their own.
	 */
	UsersManage_01152 usersManage = null ;

	public UsersManageInOut_01152(){
		usersManage = new UsersManage_01152() ; 
	}
	 
 
 
	
	public void sign_up_user_add(String[] params, Handler handler) {
		// sign_up_user_add and sign_up_user_add1 make the identical call and differ only in code,
		// 100 versus 101, letting one Handler tell two sign-up flows apart.
		String getdate = usersManage.sign_up_user_add(params);
		handler.sendMessage(handler.obtainMessage(100, getdate));
	}
	public void sign_up_user_add1(String[] params, Handler handler) {
		String getdate = usersManage.sign_up_user_add(params);
		handler.sendMessage(handler.obtainMessage(101, getdate));
	}

	//app ----我的
	//消息 app->端>>>申请
	public void apply(String[] params, Handler handler) {
		// Page posted with 201, the same code record, search_shop1, search_tiaozhan and
		// search_saishi use.
		Page getdate = usersManage.apply(params);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	//消息 app->端>>>申请:历史数据（已审批）
	public void tiaozhan_return(String[] params, Handler handler) {
		ArrayList<Editdata_updateNickname> getdate = usersManage.tiaozhan_return(params);
		// Code 199 carries a list of Editdata_updateNickname, unlike most list results here, which
		// hold Member_01152.
		handler.sendMessage(handler.obtainMessage(199, getdate));
	}
	//消息 app->端>>>申请:拒绝
	public void refuse(String[] params, Handler handler) throws IOException {
		// Declares IOException, so callers must catch or rethrow it; the two log calls bracket the
		// service call, and the second records the returned text.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "**********");
		String getdate = usersManage.refuse(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	//消息 app->端>>>申请:同意
	public void agree(String[] params, Handler handler) {
		String getdate = usersManage.agree(params);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	//我的记录应用 app->端>>>记录
	public void record(String[] params, Handler handler) {
		Page getdate =usersManage.record(params);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	//热门标题列表 app->端>>>名字列表
	public void topic(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate =usersManage.topic(params);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	//添加话题 app->端>>>添加->返回id
	public void search_topic(String[] params, Handler handler) {
		String getdate = usersManage.search_topic(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(204, getdate));
	}
	//发布接口
	public void fabu(String[] params, Handler handler) {
		String getdate = usersManage.fabu(params) ;
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}
 // 飞妙圈shop
 //精选---->分类
			 public void fly_shop_search(String[] params, Handler handler) {
				 // 110 is used by no other method here, so a Handler can identify this Page
				 // without context.
				 Page getdate = usersManage.fly_shop_search(params);
				 handler.sendMessage(handler.obtainMessage(110, getdate));
			 }
 //分类--->精选列表
			 public void more_search_shop(String[] params, Handler handler) {
				 Page getdate = usersManage.more_search_shop(params);
				 handler.sendMessage(handler.obtainMessage(210, getdate));
			 }
	 //精选跳->--->分类列表
	     public void search_shop(String[] params, Handler handler) {
		 Page getdate = usersManage.search_shop(params);
		 handler.sendMessage(handler.obtainMessage(210, getdate));
	   }
	//特价精选
	public void search_shop1(String[] params, Handler handler) {
		// Same service call as search_shop; only the code differs (210, 201, 202 across the three
		// variants), so the params choose the listing and the code tells which list a Page fills.
		Page getdate = usersManage.search_shop(params);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	//最新上架
	public void search_shop2(String[] params, Handler handler) {
		Page getdate = usersManage.search_shop(params);
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}
  //商品详情
	public void search_shop_detail(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.search_shop_detail(params);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	//赛事产品详情
	public void saishi_taocan_detail(String[] params, Handler handler) {
		String getdate = usersManage.saishi_taocan_detail(params);
		// 1960 also carries ArrayList results from myActivityChallenge and myActivityCompetions,
		// while here obj is a String.
		handler.sendMessage(handler.obtainMessage(1960, getdate));
	}
	//套餐接口选择
	public void add_daizhifu_type(String[] params, Handler handler) {
		String getdate = usersManage.add_daizhifu_type(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_196--:", getdate);
		// 1961 is likewise shared with two list-returning methods, so obj's type depends on which
		// request was made.
		handler.sendMessage(handler.obtainMessage(1961, getdate));
	}
	//分类下的飞妙圈shop 获得订单号
	public void shop_buy(String[] params, Handler handler) {
		 String getdate = usersManage.shop_buy(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		 handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	//搜索收货地址
	public void search_address(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.search_address(params) ;
		// 220 is also sent by del_collect with a String payload.
		handler.sendMessage(handler.obtainMessage(220, getdate));
	}
	public void add_address(String[] params, Handler handler) {
		String getdate = usersManage.add_address(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	public void search_add_ress(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.search_add_ress(params) ;
		// 230 is shared with search_shopping; both send a Member_01152 list.
		handler.sendMessage(handler.obtainMessage(230, getdate));
	}
	//修改收货地址
	public void mod_address(String[] params, Handler handler) {
		String getdate = usersManage.mod_address(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	//分享中心
	public void search_share(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.search_share(params);
		handler.sendMessage(handler.obtainMessage(240, getdate));
	}
	//收益中心
	public void search_income(String[] params, Handler handler) {
		Page getdate = usersManage.search_income(params);
		handler.sendMessage(handler.obtainMessage(260, getdate));
	}

	public void collect(String[] params, Handler handler) {
		String getdate = usersManage.collect(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	
	public void search_collect(String[] params, Handler handler) {
		Page getdate = usersManage.search_collect(params);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}

	//删除收藏
	public void del_collect(String[] params, Handler handler) {
		String getdate = usersManage.del_collect(params) ;
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(220, getdate));
	}
	//评级
	public void search_grade(String[] params, Handler handler) {
		Page getdate = usersManage.search_grade(params);
		// Logs a fixed marker, not the Page, then posts the Page under 200.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", "20000000000000");
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	//我的订单已收货
	public void yishouhuo(String[] params, Handler handler) {
		String getdate = usersManage.yishouhuo(params);
		handler.sendMessage(handler.obtainMessage(300, getdate));
	}
	//我的订单
	public void dingdan(String[] params, Handler handler) {
		String getdate = usersManage.dingdan(params);
		LogDetect.send(LogDetect.DataType.specialType, "我的订单====", "跳转的服务端");
		// 196300 appears only here; the log line records only that the call ran.
		handler.sendMessage(handler.obtainMessage(196300, getdate));
	}
	//我的订单详情
	public void dingdanxiangqing(String[] params, Handler handler) {
		ArrayList<Bean_Wodedingdan> getdate = usersManage.dingdanxiangqing(params);
		// 124 is unique and carries order-detail beans rather than Member_01152.
		handler.sendMessage(handler.obtainMessage(124, getdate));
	}
	//拉黑
	public void black(String[] params, Handler handler) {
		Page getdate = usersManage.black(params);
		// 300 is shared with yishouhuo (String) and team_member_time_asc1 (list), so obj may be
		// any of three types.
		handler.sendMessage(handler.obtainMessage(300, getdate));
	}
	public void search_shopping(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.search_shopping(params);
		handler.sendMessage(handler.obtainMessage(230, getdate));
	}
	//状态
	public void search_zhuangtai(String[] params, Handler handler) {
		ArrayList<Editdata_updateNickname> getdate = usersManage.search_zhuangtai(params);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	//1: 业绩排行:订单数
	public void team_member_time_asc1(String[] params, Handler handler) {
		// The two ranking variants post 300 and 400; team_member_time_asc below uses 200.
		ArrayList<Member_01152> getdate =usersManage.team_member_time_asc1(params);
		handler.sendMessage(handler.obtainMessage(300, getdate));
	}
	//2：业绩排行:总价
	public void team_member_time_asc2(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate =usersManage.team_member_time_asc2(params);
		handler.sendMessage(handler.obtainMessage(400, getdate));
	}
	public void team_member_time_asc(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate =usersManage.team_member_time_asc(params);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	//撤销
	public void chexiao(String[] params, Handler handler) {
		String getdate = usersManage.chexiao(params);
		LogDetect.send(LogDetect.DataType.specialType, "撤销====", "跳转的服务端");
		// The team actions use distinct codes: 600 for chexiao, 700 for shanchu and 800 for
		// renming.
		handler.sendMessage(handler.obtainMessage(600, getdate));
	}
	//删除
	public void shanchu(String[] params, Handler handler) {
		String getdate = usersManage.shanchu(params);
		LogDetect.send(LogDetect.DataType.specialType, "删除====", "跳转的服务端");
		handler.sendMessage(handler.obtainMessage(700, getdate));
	}
	//任命
	public void renming(String[] params, Handler handler) {
		String getdate = usersManage.renming(params);
		LogDetect.send(LogDetect.DataType.specialType, "任命====", "跳转的服务端");
		handler.sendMessage(handler.obtainMessage(800, getdate));
	}
	//app team
	public void team_member_desc(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.team_member_desc(params);
		// The four team sorts post 1000, 2000, 3000 and 4000; run_position also uses 1000 but
		// sends a String.
		handler.sendMessage(handler.obtainMessage(1000, getdate));
	}

	public void team_desc(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate =usersManage.team_desc(params);
		handler.sendMessage(handler.obtainMessage(2000, getdate));
	}

	public void team_member_asc(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate =usersManage.team_member_asc(params);
		handler.sendMessage(handler.obtainMessage(3000, getdate));
	}

	public void team_asc(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate =usersManage.team_asc(params);
		handler.sendMessage(handler.obtainMessage(4000, getdate));
	}
	//公告
	public void team_notice(String[] params, Handler handler) {
		// Its list element type comes from the resolverC package, unlike the other list results in
		// this class.
		ArrayList<Member_01196C> getdate = usersManage.team_notice(params);
		LogDetect.send(LogDetect.DataType.specialType, "公告====", "跳转的服务端");
		handler.sendMessage(handler.obtainMessage(211, getdate));
	}
    //mine  ——>全部
	//职位
	public void run_position(String[] params, Handler handler) {
		String getdate = usersManage.run_position(params);
		LogDetect.send(LogDetect.DataType.specialType, "我的职位","跳转的服务端******" );
		handler.sendMessage(handler.obtainMessage(1000, getdate));
	}

//api 线上赛事>>>>>我的报名>>
	public void myActivityChallenge(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.myActivityChallenge(params);
		handler.sendMessage(handler.obtainMessage(1960, getdate));
	}
//api 线上赛事>>>>>最新赛事>>
	public void myActivityChallenge_lishi(String[] params, Handler handler) {
		ArrayList<Member_01152> getdate = usersManage.myActivityChallenge_lishi(params);
		handler.sendMessage(handler.obtainMessage(1961, getdate));
	}
	//api 线上赛事详情
	public void search_tiaozhan(String[] params, Handler handler) {
		Page getdate = usersManage.search_tiaozhan(params) ;
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	  //api 线上赛事>>>
			 //履历列表
			 public void myActivityCompetions_lishi(String[] params, Handler handler) {
				 // The history list calls the same myActivityCompetions as the latest list below;
				 // only the code differs, 1961 versus 1960, so params must select which list comes
				 // back.
				 ArrayList<Member_01152> getdate = usersManage.myActivityCompetions(params);
				 handler.sendMessage(handler.obtainMessage(1961, getdate));
			 }
	 //最新赛事列表
	 public void myActivityCompetions(String[] params, Handler handler) {
		 ArrayList<Member_01152> getdate = usersManage.myActivityCompetions(params);
		 handler.sendMessage(handler.obtainMessage(1960, getdate));
	 }
		//api 线下赛事详情 !!!
		public void search_saishi(String[] params, Handler handler) {
			Page getdate = usersManage.search_saishi(params) ;
			handler.sendMessage(handler.obtainMessage(201, getdate));
		}
	//api 常量，h5跳转：
	public void search_h5(String[] params, Handler handler) {
		String getdate = usersManage.search_h5(params) ;
		handler.sendMessage(handler.obtainMessage(204, getdate));
	}
	//关注
	public void search_guanzhu(String[] params, Handler handler) {
		Page getdate = usersManage.search_guanzhu(params) ;
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	//赛事报名接口
	public void sign_up_competition(String[] params, Handler handler) {
		String getdate = usersManage.sign_up_competition(params);
		// Sign-up posts 19 and search_sign posts 196, codes no other method here uses.
		handler.sendMessage(handler.obtainMessage(19, getdate));
	}
	public void search_sign(String[] params, Handler handler) {
		String getdate = usersManage.search_sign(params);
		handler.sendMessage(handler.obtainMessage(196, getdate));
	}
	/**
	 * 重定向--->协议条款接口
	 * @param params
	 * @param handler
	 */
	public void clause(String[] params, Handler handler) {
		// The clause text is sent as a String under 200, the most widely reused code in this
		// class.
		String getdate = usersManage.clause(params);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

}
