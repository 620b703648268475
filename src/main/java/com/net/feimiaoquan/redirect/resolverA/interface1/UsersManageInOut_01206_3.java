/*
 * Forwards requests to a UsersManage_01206_3 created in the constructor. Each method hands its
 * String[] to one core method, logs the result and posts it to the Handler with a what code. The
 * six methods match six in the second wrapper by name, return type and code (202, 200, 201, 202,
 * 200, 201). A Handler written against those codes therefore reads either wrapper's messages with
 * the same casts.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_3;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;

public class UsersManageInOut_01206_3 {
	private LogDetect logDbg;
	UsersManage_01206_3 usersManage = null;

	public UsersManageInOut_01206_3() {

		usersManage = new UsersManage_01206_3();
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManageInOut_01165");

	}

	public void my_runteam(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.my_runteam(data);
		LogDetect.send(LogDetect.DataType.specialType, "用户---我的运动团-查询_getdate： ", getdate.toString());
		// my_runteam and search_running_friends both post 202 with the same list type, so their
		// results are indistinguishable on a shared Handler.
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void tuijian_runteam(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.tuijian_runteam(data);
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void fujin_runteam(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.fujin_runteam(data);
		LogDetect.send(LogDetect.DataType.specialType, "附近运动团查询查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void search_running_friends(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.search_running_friends(data);
		// Reuses the log label of fujin_runteam, so its log lines look like that method's output.
		LogDetect.send(LogDetect.DataType.specialType, "附近运动团查询查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void run_friend_search(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.run_friend_search(data);
		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	public void add_running_friends(String[] data, Handler handler) {
		String getdate = usersManage.add_running_friends(data);
		// The String result is logged as is before being posted with 201.
		LogDetect.send(LogDetect.DataType.specialType, "申请添加好友_01165:molist:", getdate);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}
}
