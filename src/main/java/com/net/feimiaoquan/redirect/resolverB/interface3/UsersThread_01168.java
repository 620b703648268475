/*
 * Wraps a mode, a parameter array and a handler, and exposes a Runnable that calls the
 * UsersManageInOut_01168 method named by the mode, covering twelve running, challenge, calendar
 * and application actions. The manager methods can throw IOException, which is caught and printed
 * here, so on such a failure the handler gets nothing from this class. Unlike the other wrappers,
 * the mode is not logged before dispatch, and an unknown mode does nothing.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.interface1.UsersManageInOut_01168;

import java.io.IOException;

//线程转接器
public class UsersThread_01168 {
	private String[] params;
	private Handler handler;
	private String state;//跳转线程标识

	private UsersManageInOut_01168 usersManageInOut = new UsersManageInOut_01168();

	//UsersThread_01168的构造函数
	public UsersThread_01168(String mode, String[] params, Handler handler) {
		this.state = mode;
		this.params = params;
		this.handler = handler;
	}
	public Runnable runnable = new Runnable() {
		
		public void run() {
			// The try covers the whole switch, so an IOException from any case ends run quietly
			// after printing the trace.
			try {
				switch (state) {
				case "running_track":
					usersManageInOut.running_track(params, handler);
					break;
				case "shoes_use":
					usersManageInOut.shoes_use(params, handler);
					break;
				case "running_mess":
					usersManageInOut.running_mess(params, handler);
					break;
				case "apply":
					usersManageInOut.apply(params, handler);
					break;
				case "agree":
					usersManageInOut.agree(params, handler);
					break;
				case "refuse":
					// Only the refuse case logs before dispatch, under a tag naming an apply
					// adapter.
					LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152:", "跳转逻辑");
					usersManageInOut.refuse(params, handler);
					break;
				case "xl_tiaozhan":
					usersManageInOut.xl_tiaozhan(params, handler);
					break;
				case "fmcalendar":
					usersManageInOut.fmcalendar(params, handler);
					break;
				case "record":
					usersManageInOut.record(params, handler);
					break;
				case "run_competition":
					usersManageInOut.run_competition(params, handler);
					break;
				case "topic":
					usersManageInOut.topic(params, handler);
					break;
				case "add_tiaozhan_time":
					usersManageInOut.add_tiaozhan_time(params, handler);
					break;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	};
}
