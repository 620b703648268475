/*
 * Passes a team notice request to one UsersManage_01196C built in the constructor and posts the
 * returned list to the caller's Handler under code 211, without logging.
 */
package com.net.feimiaoquan.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01196C;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;
import com.net.feimiaoquan.redirect.resolverC.interface2.OkHttp;

import java.util.ArrayList;

public class UsersManageInOut_01196C {
	
	private LogDetect logDbg;// 调试信息

	UsersManage_01196C usersManage = null;
	OkHttp okhttp = null;

	public UsersManageInOut_01196C() {
		usersManage = new UsersManage_01196C();
	}

	/**
	 * 跑团公告
	 * @param getInter
	 * @param handler
	 */
	public void team_notice(String[] getInter, Handler handler) {

		ArrayList<Member_01196C> team_notice = usersManage.team_notice(getInter);

		// The list goes out as msg.obj exactly as the core returned it.
		handler.sendMessage(handler.obtainMessage(211, team_notice));
	}

}
