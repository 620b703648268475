/*
 * Wraps a mode, a parameter array and a handler, and exposes a Runnable that sends the call to the
 * UsersManageInOut_01165B_1 method named by the mode. Only three modes are handled, the friend
 * search, add and settings lookups; any other mode is logged and ignored, and a null mode makes
 * the switch throw. Results reach the caller through the handler passed on to the manager.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.interface1.UsersManageInOut_01165B_1;

//线程转接器
public class UsersThread_01165B_1 {
	private String[] params;
	private Handler handler;
	private String state;//跳转线程标识

	private UsersManageInOut_01165B_1 usersManageInOut = new UsersManageInOut_01165B_1();

	//UsersThread_01165B_1的构造函数
	public UsersThread_01165B_1(String mode, String[] params, Handler handler) {
		this.state = mode;
		this.params = params;
		this.handler = handler;
	}

	public Runnable runnable = new Runnable() {
		
		public void run() {
			LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01165_state:", state);
			// Matching uses String.equals, so mode names must be exact.
			switch (state) {
			case "run_friend_search":
				usersManageInOut.run_friend_search(params, handler);
				break;
			case "add_running_friends":
				usersManageInOut.add_running_friends(params, handler);
				break;
			case "friend_set_search":
				usersManageInOut.friend_set_search(params, handler);
				break;
			}
		}
	};
}
