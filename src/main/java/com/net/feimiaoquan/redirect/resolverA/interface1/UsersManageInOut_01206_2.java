/*
 * Forwards requests to one UsersManage_01206_2 built in the constructor and posts each result to
 * the caller's Handler as Message.obj under a fixed what code. Most results are
 * ArrayList<Bill_01165>. The exceptions are user_disanfang_login, which returns an
 * ArrayList<Bean_DisanfangLogin>, and add_running_friends, user_login, do_register and
 * thirdparty_login, which pass back a String. Codes 200, 201 and 202 each appear on several
 * methods, so a shared Handler cannot identify those requests by code alone.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_2;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DisanfangLogin;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;

public class UsersManageInOut_01206_2 {
	private LogDetect logDbg;
	UsersManage_01206_2 usersManage = null;

	public UsersManageInOut_01206_2() {

		usersManage = new UsersManage_01206_2();
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManageInOut_01165");

	}

	public void my_runteam(String[] data, Handler handler) {
		java.util.ArrayList<Bill_01165> getdate = usersManage.my_runteam(data);
		LogDetect.send(LogDetect.DataType.specialType, "用户---我的运动团-查询_getdate： ", getdate.toString());
		// Posts 202, the same code as user_disanfang_login and search_running_friends, even though
		// their obj types differ.
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void user_disanfang_login(String[] data, Handler handler) {
		// Posts without logging, so a null list reaches the Handler as obj instead of throwing.
		java.util.ArrayList<Bean_DisanfangLogin> getdate = usersManage.user_disanfang_login(data);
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
		// The String result is logged as is, not through toString().
		LogDetect.send(LogDetect.DataType.specialType, "申请添加好友_01165:molist:", getdate);
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void user_login(String[] data, Handler handler) {
		String getdate = usersManage.user_login(data);
		// On a String, toString() returns the same object, so it only adds a NullPointerException
		// when the core returns null.
		LogDetect.send(LogDetect.DataType.specialType, "用户登录_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	public void do_register(String[] data, Handler handler) {
		String getdate = usersManage.do_register(data);
		LogDetect.send(LogDetect.DataType.specialType, "用户注册_getdate： ", getdate.toString());
		// do_register and thirdparty_login post 205006 and 205007, codes no other method in these
		// classes uses.
		handler.sendMessage(handler.obtainMessage(205006, getdate));
	}
	public void thirdparty_login(String state, String[] data, Handler handler) {
		// The state argument goes to the core ahead of the data array, and this is the only method
		// that passes more than the array.
		String getdate = usersManage.thirdparty_login(state,data);
		LogDetect.send(LogDetect.DataType.specialType, "第三方登陆_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(205007, getdate));
	}
}
