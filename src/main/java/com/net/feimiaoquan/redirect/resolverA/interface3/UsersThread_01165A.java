/*
 * Routes one of twenty-four named requests to UsersManageInOut_01165A. The constructor keeps the
 * mode, params and Handler. Running the public runnable logs the mode, then calls the manager
 * method whose label equals it, passing params and handler unchanged. The class starts no thread
 * itself. There is no try block, so every manager call here must declare no checked exception, and
 * any runtime exception ends run().
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01165A;

//进入管理类开启子线程
public class UsersThread_01165A
{
	/**
	 * Field initializers run before the constructor body, so each object gets a fresh manager of
	 * its own.
	 */
	private UsersManageInOut_01165A usersManageInOut=new UsersManageInOut_01165A();
	private String state;
	private String[] params;
	private Handler handler;
	public UsersThread_01165A(String mode, String[] params, Handler handler)
	{
		this.state=mode;
		this.params=params;
		this.handler=handler;
	}
	/**
	 * This Runnable is created before state, params and handler are assigned; it still works
	 * because run() reads those fields only when it executes.
	 */
	public Runnable runnable=new Runnable()
	{
		@Override
		public void run()
		{
			// The mode is logged before the switch, so every run records it, even a mode that no
			// case matches.
			LogDetect.send(LogDetect.DataType.specialType,"UsersThread_01165_state:",state);
			// Labels are compared exactly and case-sensitively: "User_Login" matches nothing and
			// drops to default, and a null mode throws NullPointerException.
			switch(state)
			{
				case "my_runteam"://我的跑团页面
					usersManageInOut.my_runteam(params, handler);
					break;
				case "jingweidu_runteam"://同省市跑团
					usersManageInOut.jingweidu_runteam(params, handler);
					break;
				case "myPaotuan_runteam"://当前跑团
					usersManageInOut.myPaotuan_runteam(params, handler);
					break;
				case "tuijian_runteam_2":
					usersManageInOut.tuijian_runteam_2(params, handler);
					break;
				case "fujin_runteam":
					usersManageInOut.fujin_runteam(params, handler);
					break;
				case "search_running_friends":
					usersManageInOut.search_running_friends(params, handler);
					break;
				// run_friend_search and run_friends_search differ by one letter and reach separate
				// manager methods.
				case "run_friend_search":
					usersManageInOut.run_friend_search(params, handler);
					break;
				case "run_friends_search":
					usersManageInOut.run_friends_search(params, handler);
					break;
				case "add_running_friends"://添加朋友
					usersManageInOut.add_running_friends(params, handler);
					break;
				case "user_login":
					usersManageInOut.user_login(params, handler);
					break;
				case "run_say_art_submit":
					usersManageInOut.run_say_art_submit(params, handler);
					break;
				case "say_art_submit":
					usersManageInOut.say_art_submit(params, handler);
					break;
				case "tuikuan_detail":
					usersManageInOut.tuikuan_detail(params,handler);
					break;
				case "runshoes_comment_like_submit":
					usersManageInOut.runshoes_comment_like_submit(params,handler);
					break;
				case "user_photo_mod":
					usersManageInOut.user_photo_mod(params,handler);
					break;
				case "user_personalized_mod":
					usersManageInOut.user_personalized_mod(params,handler);
					break;
				case "home_friends_new":
					usersManageInOut.home_friends_new(params,handler);
					break;
				case "shoes_size_submit":
					usersManageInOut.shoes_size_submit(params,handler);
					break;
				case "shoes_label_search":
					usersManageInOut.shoes_label_search(params,handler);
					break;
				case "mybestgrade":
					usersManageInOut.mybestgrade(params,handler);
					break;
				case "register_runtearm":
					usersManageInOut.register_runtearm(params,handler);
					break;
				case "run_record_delete":
					usersManageInOut.run_record_delete(params,handler);
				    break;
				case "add_my_running_shoes":
					usersManageInOut.add_my_running_shoes(params,handler);
					break;
				case "start_activity_img":
				    usersManageInOut.start_activity_img(params,handler);
					break;
				// An unknown mode makes no call, so this runnable gives the handler nothing.
				default:
					break;
			}
		}
	};
}
