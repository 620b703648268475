/*
 * Wraps the user-management core so that each request's result reaches a UI Handler as a message.
 * The constructor builds one UsersManage_Run_01205 that every method reuses. Each method passes
 * its String[] arguments straight to the same-named core method and waits for its return value. It
 * then posts that value as the message's obj with a fixed what code between 205001 and 205015.
 * Because the core call hands its result back directly, each method blocks the calling thread
 * until the core returns, and the Handler delivers the message on its own looper thread.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_Run_01205;

public class UsersManageInOut_Run_01205
{
	/**
	 * Set by the constructor and shared by every method below; no method here reassigns it.
	 */
	UsersManage_Run_01205 usersManage = null;
	
	public UsersManageInOut_Run_01205()
	{
		usersManage = new UsersManage_Run_01205();
	}
	

	 /**
	  * 跑步信息查询
	  */	
		public void run_info_search(final String[] str,final Handler handler)
		{
			String getData = usersManage.run_info_search(str);
			// The what code 205001 is also posted by delete_dynamic, so a receiving Handler cannot
			// tell these two results apart by code alone.
			handler.sendMessage(handler.obtainMessage(205001, getData));			
		}

		/**
		  * 删除动态
		  */	
		public void delete_dynamic(final String[] str,final Handler handler)
		{
			String getData = usersManage.delete_dynamic(str);
			handler.sendMessage(handler.obtainMessage(205001, getData));			
		}

		/**
		  * 跑步史查询
		  */	
		public void runInfoSearch(final String[] str,final Handler handler)
		{
			String getData = usersManage.runInfoSearch(str);
			handler.sendMessage(handler.obtainMessage(205003, getData));			
		}

		/**
		  * 解散跑团
		  */	
		public void dissolveRunTeam(final String[] str,final Handler handler)
		{
			String getData = usersManage.dissolveRunTeam(str);
			handler.sendMessage(handler.obtainMessage(205004, getData));			
		}

		/**
		  * 音频查询
		  */	
		public void audioSearch(final String[] str,final Handler handler)
		{
			// From here on the core returns Object rather than String. The value is forwarded as
			// obj unchanged, so the receiver must cast it to whatever type the core produced.
			Object getData = usersManage.audioSearch(str);
			handler.sendMessage(handler.obtainMessage(205005, getData));			
		}

		/**
		  * 查询好友本周成绩排行榜
		  */	
		public void friendrankbenzhou(final String[] str,final Handler handler)
		{
			Object getData = usersManage.friendrankbenzhou(str);
			handler.sendMessage(handler.obtainMessage(205006, getData));			
		}

		/**
		  * 查询好友成绩排行榜
		  */	
		public void friendrank(final String[] str,final Handler handler)
		{
			Object getData = usersManage.friendrank(str);
			// Shares 205006 with friendrankbenzhou, so the weekly and the overall ranking arrive
			// under the same code.
			handler.sendMessage(handler.obtainMessage(205006, getData));			
		}

		/**
		  * 删除跑团活动
		  */	
		public void delete_running_group_activity(final String[] str,final Handler handler)
		{
			Object getData = usersManage.delete_running_group_activity(str);
			handler.sendMessage(handler.obtainMessage(205007, getData));			
		}

		/**
		  * 更换背景
		  */	
		public void changeBackground(final String[] str,final Handler handler)
		{
			Object getData = usersManage.changeBackground(str);
			handler.sendMessage(handler.obtainMessage(205008, getData));			
		}

		/**
		  * 查询我的跑鞋
		  */	
		public void my_shoes(final String[] str,final Handler handler)
		{
			Object getData = usersManage.my_shoes(str);
			handler.sendMessage(handler.obtainMessage(205009, getData));			
		}

		/**
		  * 修改心情
		  */	
		public void modsmile(final String[] str,final Handler handler)
		{
			Object getData = usersManage.modsmile(str);
			handler.sendMessage(handler.obtainMessage(205010, getData));			
		}

		/**
		  * 修改跑步鞋子
		  */	
		public void mod_run_shones(final String[] str,final Handler handler)
		{
			Object getData = usersManage.mod_run_shones(str);
			handler.sendMessage(handler.obtainMessage(205011, getData));			
		}

		/**
		  * 获取滚动图片
		  */	
		public void flashview(final String[] str,final Handler handler)
		{
			Object getData = usersManage.flashview(str);
			handler.sendMessage(handler.obtainMessage(205012, getData));			
		}

		/**
		  * 获取文章评论
		  */	
		public void sayartcomment(final String[] str,final Handler handler)
		{
			Object getData = usersManage.sayartcomment(str);
			handler.sendMessage(handler.obtainMessage(205013, getData));			
		}

		/**
		  * 获取表情库
		  */	
		public void request_gif_map(final String[] str,final Handler handler)
		{
			Object getData = usersManage.request_gif_map(str);
			handler.sendMessage(handler.obtainMessage(205014, getData));			
		}

		/**
		  * 获取最新动态
		  */	
		public void getlatestupdate(final String[] str,final Handler handler)
		{
			Object getData = usersManage.getlatestupdate(str);
			handler.sendMessage(handler.obtainMessage(205015, getData));			
		}

	
}
