/*
 * Wraps fourteen calls on one UsersManage_01198C: nearby and recommended runners, running groups,
 * punch-in and exit records, blacklist and hidden-feed lists with their removals, user positions
 * and brand details. Each method runs the core call synchronously on the caller's thread, logs the
 * raw result object, and posts it to the supplied Handler under a code used by no other method of
 * this class, so one Handler can serve them all. Every method declares IOException, so an
 * exception from the core call reaches the caller and no message is sent.
 */
package com.net.feimiaoquan.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01198C;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198C {

	private LogDetect logDbg;// 调试信息

	/**
	 * Set once in the constructor; every method uses this same instance.
	 */
	UsersManage_01198C usersManage = null;

	public UsersManageInOut_01198C() {
		usersManage = new UsersManage_01198C();

		LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ", "UsersManageInOut_01198C");
	}

	/**
	 * 附近跑友查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void nearby_friends(String[] getInter, Handler handler) throws IOException {

		Page getdate = usersManage.nearby_friends(getInter);

		// The result object itself goes to the logger, not its toString, so this line does not
		// dereference the Page.
		LogDetect.send(LogDetect.DataType.specialType, "nearby_friends_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(100, getdate));
	}

	/**
	 * 推荐跑友查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void recommend_friends(String[] getInter, Handler handler) throws IOException {

		Page getdate = usersManage.recommend_friends(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "recommend_friends_01198:getdate:", getdate);
		// Code 110 is also posted by recommend_friends in UsersManageInOut_feimiaoquan_01178,
		// again with a Page, so a Handler shared by both classes cannot tell them apart by code.
		handler.sendMessage(handler.obtainMessage(110, getdate));
	}

	/**
	 * 推荐加入跑团查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void recommend_run_group(String[] getInter, Handler handler) throws IOException {

		// Group lists come back as an ArrayList rather than a Page, so receivers of codes 120 and
		// 130 must cast msg.obj to ArrayList<Runner_01198C>.
		ArrayList<Runner_01198C> getdate = usersManage.recommend_run_group(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "recommend_run_group_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(120, getdate));
	}

	/**
	 * 附近跑团查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void nearby_run_group(String[] getInter, Handler handler) throws IOException {

		ArrayList<Runner_01198C> getdate = usersManage.nearby_run_group(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "nearby_run_group_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(130, getdate));
	}

	/**
	 * 判断是否加入跑圈
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void is_join_group(String[] getInter, Handler handler) throws IOException {

		// The membership check yields a String, posted unchanged under code 140; this class does
		// not interpret it.
		String getdate = usersManage.is_join_group(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "is_join_group_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(140, getdate));
	}

	/**
	 * 查询未打卡成员
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void nopunch_member(String[] getInter, Handler handler) throws IOException {

		ArrayList<Runner_01198C> getdate = usersManage.nopunch_member(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "nopunch_member_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(150, getdate));
	}

	/**
	 * 查询退团列表
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void retreat_group_record(String[] getInter, Handler handler) throws IOException {

		// Codes jump from 150 to 180 here; 160 and 170 are not sent by this class.
		ArrayList<Runner_01198C> getdate = usersManage.retreat_group_record(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "retreat_group_record_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(180, getdate));
	}

	/**
	 * 查询团活动记录
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void run_group_activities(String[] getInter, Handler handler) throws IOException {

		ArrayList<Runner_01198C> getdate = usersManage.run_group_activities(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "run_group_activities_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(190, getdate));
	}

	/********************** 跑友功能 **********************/

	/**
	 * 查询黑名单列表
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void black_list(String[] getInter, Handler handler) throws IOException {

		// The friend features use the 300 range: list queries on 320, 340 and 360, removals on 330
		// and 350.
		ArrayList<Runner_01198C> getdate = usersManage.black_list(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "black_list_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(320, getdate));
	}

	/**
	 * 移除黑名单列表
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void remove_black_list(String[] getInter, Handler handler) throws IOException {

		// Removal returns a String that is passed through untouched, so the receiver decides
		// success from its content.
		String getdate = usersManage.remove_black_list(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "remove_black_list_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(330, getdate));
	}

	/**
	 * 不看Ta的动态列表
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void not_look_dynamic(String[] getInter, Handler handler) throws IOException {

		ArrayList<Runner_01198C> getdate = usersManage.not_look_dynamic(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "not_look_dynamic_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(340, getdate));
	}

	/**
	 * 移除不看Ta的动态列表
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void remove_not_look_dynamic(String[] getInter, Handler handler) throws IOException {

		String getdate = usersManage.remove_not_look_dynamic(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "remove_not_look_dynamic_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(350, getdate));
	}

	/**
	 * 获得用户坐标
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void user_position(String[] getInter, Handler handler) throws IOException {

		// Positions come back as a list of Runner_01198C, the same element type as the group and
		// member lists.
		ArrayList<Runner_01198C> getdate = usersManage.user_position(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "user_position_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(360, getdate));
	}

	/**
	 * 品牌跑鞋介绍
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void brand_details(String[] getInter, Handler handler) throws IOException {

		// Brand details come back as a Page, posted under the last code in this class, 370.
		Page getdate = usersManage.brand_details(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "brand_details_01198:getdate:", getdate);
		handler.sendMessage(handler.obtainMessage(370, getdate));
	}
}
