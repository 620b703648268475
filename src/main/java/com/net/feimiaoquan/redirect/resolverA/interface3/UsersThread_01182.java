/*
 * Routes four named modes to UsersManageInOut_01182A. The constructor keeps the mode, params and
 * Handler, and running the public runnable calls the matching manager method with params and
 * handler unchanged.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

//进入管理类开启子线程
public class UsersThread_01182
{
	private UsersManageInOut_01182A usersManageInOut=new UsersManageInOut_01182A();
	private String state;
	private String[] params;
	private Handler handler;

	public UsersThread_01182(String mode, String[] params, Handler handler)
	{
		this.state=mode;
		this.params=params;
		this.handler=handler;
	}

	public Runnable runnable=new Runnable()
	{
		@Override
		public void run()
		{
			// The match is exact and case-sensitive; a null mode throws NullPointerException, and
			// with no try block any exception from a call leaves run().
			switch(state)
			{
				case "register_bianjih":
					usersManageInOut.register_bianjih(params, handler);
					break;
				case "resetpassword":
					usersManageInOut.resetpassword(params, handler);
					break;
				case "user_say_art_search_ss":
					usersManageInOut.user_say_art_search_ss(params, handler);
					break;
				case "friends_say_art_search":
					usersManageInOut.friends_say_art_search(params, handler);
					break;
				default:break;
			}
		}
	};
}
