/*
 * Sits between UI code and one UsersManage_01206_1 created in the constructor. Each public method
 * passes its String[] argument unchanged to a single core method, then posts the result to the
 * given Handler as Message.obj, with a what code that marks the request. The core call runs on
 * whichever thread invokes the method, and only the result crosses to the Handler's thread through
 * its message queue. Several methods make the same core call and differ only in their what code,
 * so one Handler can tell apart identical queries made for different purposes. Codes such as 200
 * and 201 are also reused by unrelated methods, so a shared Handler must only receive requests
 * whose codes don't collide.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_1;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Paotuanxiangqing;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_jilvxiangqing;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuxiangqingye;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuzhongxin_wenti;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_login;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobujilv;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_updatezhanghao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wentizhongxin;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodepaotuan_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_zhanghaoguanli;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.EditData_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Shouyehuodong_saishi_lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.huatiBean1;

/**
 * All methods of one instance go through the same core object; the class keeps no other state that
 * they use.
 */
public class UsersManageInOut_01206_1 {
	private LogDetect logDbg;
	/**
	 * Assigned once in the constructor and read by every method. No method here replaces it, so
	 * results for one wrapper always come from the same core instance.
	 */
	UsersManage_01206_1 usersManage = null;

	public UsersManageInOut_01206_1() {

		usersManage = new UsersManage_01206_1();
		// Writes a fixed log entry on each construction; it carries no request data.
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManageInOut_01165");

	}

	/**
	 * Posts the core's ArrayList<Bill_01165> with what = 200. The same method in the other two
	 * wrappers uses the same code, so a Handler's case for 200 reads the same list type from any
	 * of them.
	 */
	public void tuijian_runteam(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.tuijian_runteam(data);
		// toString() runs before the message is sent, so a null list from the core throws
		// NullPointerException here and the Handler receives nothing.
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询查询_getdate： ", getdate.toString());
		// obtainMessage(200, getdate) takes a pooled Message with what = 200 and obj = the list.
		// sendMessage queues it for the Handler's thread, where handleMessage must cast obj back
		// to ArrayList<Bill_01165>.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void fujin_runteam(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.fujin_runteam(data);
		LogDetect.send(LogDetect.DataType.specialType, "附近运动团查询查询_getdate： ", getdate.toString());
		// Same result type as tuijian_runteam, but what = 201, so a screen showing both lists on
		// one Handler can route each to its own view.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	/**
	 * This method and the next two call the same core faxian_runtearm and differ only in their
	 * code (201, 202, 203) and in logging. This variant skips the log, so a null result reaches
	 * the Handler as a null obj instead of throwing.
	 */
	public void faxian_runtearm(String[] data, Handler handler) {
		// Typed as Object, so the receiving Handler has to know the concrete type from the what
		// code alone.
		Object getdate = usersManage.faxian_runtearm(data);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void faxian_runtearm1(String[] data, Handler handler) {
		// Logging calls toString(), so unlike faxian_runtearm a null result throws here before
		// anything is posted.
		Object getdate = usersManage.faxian_runtearm(data);
		LogDetect.send(LogDetect.DataType.specialType, "首页发现_getdata：", getdate.toString());
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void faxian_runtearm2(String[] data, Handler handler) {
		Object getdate = usersManage.faxian_runtearm(data);
		LogDetect.send(LogDetect.DataType.specialType, "首页发现_getdata：", getdate.toString());
		// Code 203 separates this third use of the same query from the 201 and 202 variants above.
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	// 关键词搜索
	public void faxiansousuo(String[] data, Handler handler) {
		// Code 1962 is not used by any other method in this class, so its results can't be
		// mistaken for another request's.
		java.util.ArrayList<ShouyeFaxian_Lvdate_01206> getdate = usersManage.faxiansousuo_runtearm(data);
		LogDetect.send(LogDetect.DataType.specialType, "首页发现_getdata：", getdate.toString());
		handler.sendMessage(handler.obtainMessage(1962, getdate));
	}

	// 关键词搜索
	public void faxiansousuo1(String[] data, Handler handler) {
		java.util.ArrayList<Member_01196A> getdate = usersManage.keyWordsousuo(data);
		LogDetect.send(LogDetect.DataType.specialType, "首页发现_搜索：", getdate.toString());
		// Keyword results go out with 200 and keyWordTop10 results with 201, so a search screen
		// can run both on one Handler and tell them apart.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	// 热门搜索
	public void keyWordTop10(String[] data, Handler handler) {
		java.util.ArrayList<Member_01196A> getdate = usersManage.keyWordTop10(data);
		LogDetect.send(LogDetect.DataType.specialType, "首页发现_热门搜索：", getdate.toString());
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void huodong_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Shouyehuodong_saishi_lvdate_01206> getdate = usersManage
				.shouyehuodong_saishi_runtearm(data);
		LogDetect.send(LogDetect.DataType.specialType, "首页发现_getdata：", getdate.toString());
		// Posts with 201, the same code as fujin_runteam, faxian_runtearm and others, so it needs
		// a Handler that receives none of those.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void editdata_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<EditData_01206> getdate = usersManage.editdata_runtearm(data);
		// editdata_runtearm (201), the nickname update (202) and the gender update (203) use
		// distinct codes and can share one Handler. register_runtearm also uses 201, so it must
		// not post to that same Handler.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void editdata_updateNickname_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Editdata_updateNickname> getdate = usersManage.editdata_updateNickname_runtearm(data);
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void register_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.register_runtearm(data);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void editdata_updateGender_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Editdata_updateNickname> getdate = usersManage.editdata_updateGender_runtearm(data);
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	public void register_yanzhengma_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Register_yanzhengma_Bean> getdate = usersManage.register_yanzhengma_runtearm(data);
		// The two Register_yanzhengma_Bean calls use 2008 and 2009, codes no other method here
		// posts, so they can share a Handler with the edit or login requests.
		handler.sendMessage(handler.obtainMessage(2008, getdate));
	}

	public void request_check_code(String[] data, Handler handler) {
		java.util.ArrayList<Register_yanzhengma_Bean> getdate = usersManage.request_check_code(data);
		handler.sendMessage(handler.obtainMessage(2009, getdate));
	}

	public void updatePassword_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Editdata_updateNickname> getdate = usersManage.updatePassword_runtearm(data);
		// Returns the same Editdata_updateNickname list type as the nickname and gender updates,
		// but posts with 200.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void dianzan_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Editdata_updateNickname> getdate = usersManage.dianzan_runtearm(data);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void wodehuodong_tiaozhan_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_Wodehuodong_tiaozhan> getdate = usersManage.wodehuodong_tiaozhan_runtearm(data);
		// The three wodehuodong methods all post with 200 but carry different list types. A
		// Handler that receives more than one of them cannot tell which arrived and would cast obj
		// to the wrong type.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void wodehuodong_saishi_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_Wodehuodong_saishi> getdate = usersManage.wodehuodong_saishi_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void wodehuodong_yuedingpao_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_wodepaotuan_yuedingpao> getdate = usersManage.wodehuodong_yuedingpao_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	/**
	 * Three methods call the same core challenge_finish_search and post its Page result with 203,
	 * 202 and 201 respectively. This is how one Handler tells apart several uses of one query.
	 */
	public void challenge_finish_search2(String[] data, Handler handler) {
		Page getdate = usersManage.challenge_finish_search(data);
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	public void challenge_finish_search1(String[] data, Handler handler) {
		Page getdate = usersManage.challenge_finish_search(data);
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void challenge_finish_search(String[] data, Handler handler) {
		Page getdate = usersManage.challenge_finish_search(data);
		// The unsuffixed variant uses 201, the lowest of the three codes.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void huati_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<huatiBean1> getdate = usersManage.huati_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	// 绑定已有飞秒账号
	public void feimiaohaoBangding_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_login> getdate = usersManage.feimiaohaoBangding_runtearm(data);
		// Binding an existing account posts 200 and bangdingzhuce_runtearm posts 201; both carry
		// ArrayList<Bean_login>.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	// 绑定账号(手机注册)
	public void bangdingzhuce_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_login> getdate = usersManage.bangdingzhuce_runtearm(data);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	// 查询账号管理
	public void chaxunzhanghao_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_zhanghaoguanli> getdate = usersManage.chaxunzhanghao_runtearm(data);
		// The account-management calls use 200, 201 and 202, so a single Handler can receive the
		// query, the default update and the phone addition.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	// 更新默认绑定
	public void updatemoren_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_updatezhanghao> getdate = usersManage.updatemoren_runtearm(data);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	// 绑定新手机
	public void addPhone_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_updatezhanghao> getdate = usersManage.addPhone_runtearm(data);
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	// 客服中心
	public void redian_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_kefuzhongxin_wenti> getdate = usersManage.redian_runtearm(data);
		// redian_runtearm and redianxiangqing_runtearm both post 200 with different list types, so
		// they need separate Handlers. wenti_runtearm uses 201.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void redianxiangqing_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_kefuxiangqingye> getdate = usersManage.redianxiangqing_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void wenti_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_wentizhongxin> getdate = usersManage.wenti_runtearm(data);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	// 动态举报
	public void dongtaijubao(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.dongtaijubao(data);
		// Posts with 203, while dtdashang below uses 1961; both carry ArrayList<RegisterBean>.
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	// 动态打赏
	public void dtdashang(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.dtdashang(data);
		handler.sendMessage(handler.obtainMessage(1961, getdate));
	}

	// 跑步记录
	public void paobujilv_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_paobujilv> getdate = usersManage.paobujilv_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	/**
	 * 话题详情页面
	 */
	public void huati_remen_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<ShouyeFaxian_Lvdate_01206> getdate = usersManage.huati_remen_runtearm(data);
		// huati_remen_runtearm and huati_zuixin_runtearm both post 200 with the same list type.
		// Only separate Handlers or the order of calls tells their results apart.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	/**
	 * 话题详情页面
	 */
	public void huati_zuixin_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<ShouyeFaxian_Lvdate_01206> getdate = usersManage.huati_zuixin_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	/**
	 * 更新地区
	 */
	public void updatediqu_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.updatediqu_runtearm(data);
		// Code 207 is used by no other method in this class.
		handler.sendMessage(handler.obtainMessage(207, getdate));
	}
	//达人列表
	public void taren_runtearm1(String[] data, Handler handler) {
		java.util.ArrayList<ShouyeFaxian_Lvdate_01206> getdate = usersManage.taren_runtearm1(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}	//达人列表
	public void taren_runtearm2(String[] data, Handler handler) {
		// Calls the same core taren_runtearm1 as the method above and differs only in posting
		// 196200 instead of 200.
		java.util.ArrayList<ShouyeFaxian_Lvdate_01206> getdate = usersManage.taren_runtearm1(data);
		handler.sendMessage(handler.obtainMessage(196200, getdate));
	}
	//跑友动态
	public void paoyoudongtai_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<ShouyeFaxian_Lvdate_01206> getdate = usersManage.paoyoudongtai_runtearm(data);
		// Posts 201 with a ShouyeFaxian_Lvdate_01206 list.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	
	
	
	
	/**
	 * 首页轮播图
	 * 
	 */
	public void faxian_lunbotu(String[] data, Handler handler) {
		// faxian_lunbotu, shop_notice and shop_gonggao all call the core faxian_lunbotu and post
		// 204, 205 and 206. Any difference between their results can only come from the data array
		// the caller passes.
		java.util.ArrayList<Lunbo_Bean> getdate = usersManage.faxian_lunbotu(data);
		handler.sendMessage(handler.obtainMessage(204, getdate));
	}
	/**
	 * 首页 公告
	 * 
	 */
	public void shop_notice(String[] data, Handler handler) {
		java.util.ArrayList<Lunbo_Bean> getdate = usersManage.faxian_lunbotu(data);
		handler.sendMessage(handler.obtainMessage(205, getdate));
	}
	/**
	 * 首页促销广告
	 * 
	 */
	public void shop_gonggao(String[] data, Handler handler) {
		java.util.ArrayList<Lunbo_Bean> getdate = usersManage.faxian_lunbotu(data);
		handler.sendMessage(handler.obtainMessage(206, getdate));
	}
	

	/**
	 * 导航搜索跑友详情页面
	 */
	public void paoyouxiangqing_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_Paotuanxiangqing> getdate = usersManage.paoyouxiangqing_runtearm(data);
		// Posts an ArrayList<Bean_Paotuanxiangqing> with 200.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	/**
	 * 编辑身高
	 */
	public void editdata_shengao_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.editdata_shengao_runtearm(data);
		// The height, weight and age edits post 204, 205 and 206, all carrying
		// ArrayList<RegisterBean>. These codes overlap with the three Lunbo_Bean methods above, so
		// the two groups must not share a Handler.
		handler.sendMessage(handler.obtainMessage(204, getdate));
	}

	/**
	 * 编辑体重
	 */
	public void editdata_tizhong_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.editdata_tizhong_runtearm(data);
		handler.sendMessage(handler.obtainMessage(205, getdate));
	}

	/**
	 * 编辑年龄
	 */
	public void editdata_nianling_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<RegisterBean> getdate = usersManage.editdata_nianling_runtearm(data);
		handler.sendMessage(handler.obtainMessage(206, getdate));
	}

	/**
	 * 查询已约跑team 队友 跑友 赛事
	 */
	public void huodong_yuedingpao_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.huodong_yuedingpao_runtearm(data);
		// Returns the Bill_01165 type used by the run-team lists but posts 201, colliding with
		// fujin_runteam.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	/**
	 * 记录详情
	 */
	public void jilvxiangqing_runtearm(String[] data, Handler handler) {
		java.util.ArrayList<Bean_jilvxiangqing> getdate = usersManage.jilvxiangqing_runtearm(data);
		// Posts 200 with an ArrayList<Bean_jilvxiangqing>.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	/*我的订单*/

	public void wodedingdan_runtearm(String[] data, Handler handler) {
		// Posts 200 with an ArrayList<Bean_Wodedingdan>.
		java.util.ArrayList<Bean_Wodedingdan> getdate = usersManage.wodedingdan_runtearm(data);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

}
