/*
 * Forwards four queries about running friends, running teams and shoes to one UsersManage_01165C
 * built in the constructor, then hands each result to the caller's Android Handler. Each method
 * runs the core call on the calling thread, logs the result's toString, and posts the result as
 * msg.obj under a fixed code, so the Handler's own thread receives it later.
 */
package com.net.feimiaoquan.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01165C;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;

import java.util.ArrayList;

public class UsersManageInOut_01165C {

	private LogDetect logDbg;// 调试信息

	UsersManage_01165C usersManage = null;

	public UsersManageInOut_01165C() {
		usersManage = new UsersManage_01165C();

		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManageInOut_01165");
	}

	/**
	 * 附近跑友 跑团查询查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void search_running_friends(String[] getInter, Handler handler) {

		Page getdate = usersManage.search_running_friends(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "附近运动团查询查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	/**
	 * @see 跑友信息查询
	 * @param getInter
	 * @param handler
	 */
	public void run_friend_search(String[] getInter, Handler handler) {

		ArrayList<Bill_01165C> getdate = usersManage.run_friend_search(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_getdate： ", getdate.toString());
		// Code 200 is shared with shoelabel_search, which posts a String instead of this
		// ArrayList, so a Handler receiving both must check the object's type.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	/**
	 * 跑鞋标签查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void shoelabel_search(String[] getInter, Handler handler) {

		String getdate = usersManage.shoelabel_search(getInter);

		// toString is called on the result before anything is sent, so a null result ends the
		// method with a NullPointerException and no message.
		LogDetect.send(LogDetect.DataType.specialType, "-跑鞋标签查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	/**
	 * 品牌跑鞋查询
	 * 
	 * @param getInter
	 * @param handler
	 */
	public void brand_shoes_search(String[] getInter, Handler handler) {

		Page getdate = usersManage.brand_shoes_search(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "-品牌跑鞋查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(215, getdate));
	}
}
