/*
 * Runs queries about the user's own sports team through a single UsersManage_01201A, logs each
 * result, and posts it to the caller's Handler. The message code picks the result: 0 search, 200
 * profile, 201 quit, 202 monthly board, 204 weekly distance.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01201A;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01201A {

	UsersManage_01201A usersManage=null;
	private LogDetect logDbg;

	public UsersManageInOut_01201A() {
		super();
		// Every method uses this instance, so it must exist before any query is made.
		this.usersManage = new UsersManage_01201A();
	}

	/**
	 * ***我的运动团查询
	 */
	public void my_runteam_detail_search(String[] params, Handler handler)
			throws IOException {
		ArrayList<my_runteam_details_01201A> getdata = usersManage
				.my_runteam_detail_search(params);
		// Logs the list's toString text, while the other methods pass the object itself to
		// LogDetect.
		LogDetect.send(LogDetect.DataType.specialType,"我的运动团查询_getdate： ", getdata.toString());
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}

	/**
	 * ********运动团周跑量查询
	 */
	public void weekrunnumlist(String[] params, Handler handler) throws IOException {
		ArrayList<my_runteam_details_01201A> getdata = usersManage
				.weekrunnumlist(params);
		LogDetect.send(LogDetect.DataType.specialType,"运动团周跑量查询_getdate： ", getdata);
		handler.sendMessage(handler.obtainMessage(204, getdata));
	}

	/**
	 * ***退出我的运动团
	 */
	public void quit_running_group(String[] params, Handler handler)
			throws IOException {
		String getdata = usersManage.quit_running_group(params);
		LogDetect.send(LogDetect.DataType.specialType,"退出运动团_getdate： ", getdata);
		// Quitting yields a String, so the receiver for 201 casts obj to String, not to a list.
		handler.sendMessage(handler.obtainMessage(201, getdata));

	}


	/**
	 * ****个人头像、昵称、职位查询
	 */
	public void my_info_search(String[] params, Handler handler)
			throws IOException {
		ArrayList<my_runteam_details_01201A> getdata = usersManage
				.my_info_search(params);
		LogDetect.send(LogDetect.DataType.specialType,"我的头像、昵称、职位查询_getdate： ", getdata);
		handler.sendMessage(handler.obtainMessage(200, getdata));
	}



	/**
	 * ****运动团月贡献榜查询
	 */
	public void month_devote(String[] params, Handler handler)
			throws IOException {
		ArrayList<my_runteam_details_01201A> getdata = usersManage
				.month_devote(params);
		LogDetect.send(LogDetect.DataType.specialType,"运动团月贡献榜查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(202, getdata));
	}
}
