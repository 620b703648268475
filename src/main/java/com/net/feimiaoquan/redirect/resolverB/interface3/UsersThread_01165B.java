/*
 * Wraps a mode string, a parameter array and a handler, and exposes a Runnable that, when run,
 * calls the UsersManageInOut_01165B method whose name matches the mode, passing the same params
 * and handler. The Runnable is meant to be handed to a thread; any results reach the caller only
 * through the handler, as the manager method sends them. A mode matching none of the eleven cases
 * is logged and nothing else happens, while a null mode makes the String switch throw.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.interface1.UsersManageInOut_01165B;

//线程转接器
public class UsersThread_01165B {
	private String[] params;
	private Handler handler;
	private String state;//跳转线程标识

	/**
	 * Each wrapper creates its own manager instance, which its Runnable uses for every dispatch.
	 */
	private UsersManageInOut_01165B usersManageInOut = new UsersManageInOut_01165B();

	//UsersThread_01165B的构造函数
	public UsersThread_01165B(String mode, String[] params, Handler handler) {
		this.state = mode;
		this.params = params;
		this.handler = handler;
	}

	/**
	 * The field is built before the constructor body runs, but state, params and handler are read
	 * only inside run, so the constructor's values are the ones used.
	 */
	public Runnable runnable = new Runnable() {
		
		public void run() {
			LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01165_state:", state);
			// String cases compare with equals, so the mode must match exactly, including case.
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
			case "report_submit":
				usersManageInOut.report_submit(params, handler);
				break;
			case "black_submit":
				usersManageInOut.black_submit(params, handler);
				break;
			case "delete_friends":
				usersManageInOut.delete_friends(params, handler);
				break;
			case "is_say_art_submit":
				usersManageInOut.is_say_art_submit(params, handler);
				break;
			case "note_name_mod":
				usersManageInOut.note_name_mod(params, handler);
				break;
			case "sign_up_submit":
				usersManageInOut.sign_up_submit(params, handler);
				break;
			case "my_runner_level_search":
				usersManageInOut.my_runner_level_search(params, handler);
				break;
			case "activity_time_search":
				usersManageInOut.activity_time_search(params, handler);
				break;
			}
		}
	};
}
