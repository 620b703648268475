/*
 * Routes requests to UsersManage_01152A, calls the like-named method synchronously and posts its
 * result to the given Handler under a code fixed per method. Results are Strings, Pages or lists
 * of Member_01152A or Member_01196A. Codes 200, 201 and 210 are each reused by several methods, so
 * the receiver must know which call it made before casting obj.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152A;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01152A {
	 
	/**
	 * One instance created in the constructor and shared by every method.
	 */
	UsersManage_01152A usersManage = null ;

	public UsersManageInOut_01152A(){
		usersManage = new UsersManage_01152A() ; 
	}
	 
 
 
	//app ----我的
	//消息 app->端>>>申请
	public void apply(String[] params, Handler handler) {
		Page getdate = usersManage.apply(params);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
	//消息 app->端>>>申请:拒绝
	public void refuse(String[] params, Handler handler) throws IOException {
		// Declares IOException, so callers must catch or rethrow it; the returned text is logged
		// before posting.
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
		ArrayList<Member_01152A> getdate =usersManage.topic(params);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	/**
	 * 话题标题---精选热门话题。
	 * @param params
	 * @param handler
	 */
	public void hot_title_search(String[] params, Handler handler) {
		ArrayList<Member_01196A> getdate = usersManage.hot_title_search(params);
		// Passes the list object itself to the logger, while the other log calls here pass
		// Strings.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_精选话题列表item--196--:", getdate);
		// 1963 appears only here, so it identifies the hot-topic list on its own.
		handler.sendMessage(handler.obtainMessage(1963, getdate));
	}
	/**
	 * 话题标题--名字列表。
	 * @param params
	 * @param handler
	 */
	public void search_topic(String[] params, Handler handler) {
		String getdate = usersManage.search_topic(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_话题名item--196--:", getdate);
		handler.sendMessage(handler.obtainMessage(204, getdate));
	}
	/**
	 * 发布接口
	 * @param params
	 * @param handler
	 */
	public void fabu(String[] params, Handler handler) {
		String getdate = usersManage.fabu(params) ;
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	 //分类下的飞妙圈shop
	 public void search_shop(String[] params, Handler handler) {
		 Page getdate = usersManage.search_shop(params);
		 // search_shop sends a Page and search_shop_detail sends a list, both under 210, as agree
		 // does with a String.
		 handler.sendMessage(handler.obtainMessage(210, getdate));
	 }
	  //商品详情
	public void search_shop_detail(String[] params, Handler handler) {
		ArrayList<Member_01152A> getdate = usersManage.search_shop_detail(params);
		handler.sendMessage(handler.obtainMessage(210, getdate));
	}
	//分类下的飞妙圈shop 获得订单号
	public void shop_buy(String[] params, Handler handler) {
		 String getdate = usersManage.shop_buy(params);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:", getdate);
		 handler.sendMessage(handler.obtainMessage(200, getdate));
	}

}
