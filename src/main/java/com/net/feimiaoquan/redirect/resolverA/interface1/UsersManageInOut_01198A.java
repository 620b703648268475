/*
 * Wraps each running-group request in a two-step pattern: call the matching method on a shared
 * UsersManage_01198A instance, log the result, then post it to the caller's Handler under a fixed
 * message code. The handler's receiver tells results apart only by Message.what and must cast obj
 * to the type that method returns: ArrayList<User_01198>, String or Page. Each call runs
 * synchronously on the caller's thread, and an IOException escapes before any message is sent.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01198A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198A {

	/**
	 * Created once in the constructor and reused by every method, so an instance must be
	 * constructed before any request is made.
	 */
	UsersManage_01198A usersManage = null;
	private LogDetect logDbg;
	public UsersManageInOut_01198A() {
		super();
		
		this.usersManage = new UsersManage_01198A();
		// Writes a marker on each construction, so logs show when a new wrapper, and with it a new
		// UsersManage_01198A, is created.
		LogDetect.send(LogDetect.DataType.specialType,"wode_01198: ",
				"UsersManageInOut_01198A");
	}
	
	/**
	**跑团详情个人信息数据
	 */
	public void personal_information(String[] params, Handler handler) throws IOException  {
		
		// Blocks until usersManage returns, so callers usually invoke this off the handler's
		// thread; the Handler then delivers the message on its own Looper thread.
		ArrayList<User_01198> getdate=usersManage.personal_information(params);//网络请求数据

		LogDetect.send(LogDetect.DataType.specialType,"personal_information_01198:getdate:",getdate);
		// obtainMessage(99, list) stores the list in obj; a null result is still posted, with obj
		// null.
		handler.sendMessage(handler.obtainMessage(99,getdate));
		
	}
	/**
	**跑团成员数据 
	 */
	public void run_group_details(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate=usersManage.run_group_details(params);//网络请求数据

		// Posts under 110 without logging first, unlike the other methods.
		handler.sendMessage(handler.obtainMessage(110,getdate));
		
	}
	/**
	**判断是否属于跑团
	 */
	public void is_belong_team(String[] params, Handler handler) throws IOException {
		String getdate=usersManage.is_belong_team(params);//网络请求数据

		LogDetect.send(LogDetect.DataType.specialType,"is_belong_team_01198:getdate:",getdate);
		// The result is a String, so the receiver for 120 casts obj to String, not to a list.
		handler.sendMessage(handler.obtainMessage(120,getdate));
		
	}
	/**
	**申请跑团状态 
	 */
	public void team_apply_status(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate=usersManage.team_apply_status(params);//网络请求数据

		LogDetect.send(LogDetect.DataType.specialType,"team_apply_status_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(130,getdate));
		
	}
	/**
	**取消加入跑团 
	 */
	public void cancel_join_group(String[] params, Handler handler) throws IOException {
		String getdate=usersManage.cancel_join_group(params);
		LogDetect.send(LogDetect.DataType.specialType,"cancel_join_group_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(140,getdate));
		
	}
		/**
	**删除加入跑团申请
	 */
	public void delete_group_apply(String[] params, Handler handler) throws IOException {
		String getdate=usersManage.delete_group_apply(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"delete_group_apply:getdate:",getdate);
		// Uses 141, next to 140 for cancel_join_group, so a receiver can tell deleting an
		// application from cancelling one even though both deliver a String.
		handler.sendMessage(handler.obtainMessage(141,getdate));

		
	}
	/**
	**加入跑团 
	 */
	public void join_group(String[] params, Handler handler) throws IOException {
		String getdate=usersManage.join_group(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"join_group_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(150,getdate));

		
	}
	/**
	**历史跑团  
	 */
	public void myActivityRunTeamHistory(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate=usersManage.myActivityRunTeamHistory(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"myActivityRunTeamHistory196:getdate:",getdate);
		// History results go out under 196; the latest-teams method posts under 1961, so one
		// handler can receive both lists.
		handler.sendMessage(handler.obtainMessage(196,getdate));

		
	}
	/**
	**最新跑团  
	 */
	public void myActivityRunTeam(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate=usersManage.myActivityRunTeam(params);//网络请求数据
		// The log tag reads 196 while the message code is 1961, so find this call in logs by the
		// method name.
		LogDetect.send(LogDetect.DataType.specialType,"myActivityRunTeam196:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(1961,getdate));

		
	}
	/**
	**跑团活动数据  
	 */
	public void run_group_activities(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate=usersManage.run_group_activities(params);//网络请求数据

		LogDetect.send(LogDetect.DataType.specialType,"run_group_activities_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(160,getdate));

		
	}
	/**
	**跑团动态数据  
	 */
	public void dynamicDetails(String[] params, Handler handler) throws IOException {
		ArrayList<User_01198> getdate=usersManage.dynamicDetails(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"dynamicDetails_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(170,getdate));

		
		
	}
	/**
	**跑团动态赞  
	 */
	public void artLike(String[] params, Handler handler) throws IOException {
		// Returns a Page rather than a list, so the receiver for 180 casts obj to Page.
		Page getdate=usersManage.artLike(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"artLike_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(180,getdate));

		
	}
	/**
	**跑团动态评论  
	 */
	public void artDiscuss(String[] params, Handler handler) throws IOException {
		Page getdate=usersManage.artDiscuss(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"artDiscuss_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(190,getdate));

		
	}
	/**
	**跑团动态评论  
	 */
	public void artDiscuss1(String[] params, Handler handler) throws IOException {
		// Sends the same request as artDiscuss. Only the message code differs (191 instead of
		// 190), so one handler can route the same comment data to two separate UI paths.
		Page getdate=usersManage.artDiscuss(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"artDiscuss_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(191,getdate));

		
	}
	/**
	**是否赞过  
	 */
	public void is_praise(String[] params, Handler handler) throws IOException {
		String getdate=usersManage.is_praise(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"is_praise_01198:getdate:",getdate);
		handler.sendMessage(handler.obtainMessage(200,getdate));

		
	}
	/**
	**提交评论 
	 */
	public void submit_comments(String[] params, Handler handler) throws IOException  {
		String getdate=usersManage.submit_comments(params);//网络请求数据
		LogDetect.send(LogDetect.DataType.specialType,"submit_comments_01198:getdate:",getdate);
		// Posts the submission result as a String under 210.
		handler.sendMessage(handler.obtainMessage(210,getdate));

		
	}
}
