/*
 * Runs one request chosen by a mode string. The constructor stores the mode, the parameter array
 * and the Handler. The public runnable later matches the mode against eleven labels and passes
 * params and handler unchanged to the matching UsersManageInOut_01152A method. Nothing here starts
 * a thread, so whoever holds the object must run runnable.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01152A;

import java.io.IOException;

//进入管理类开启子线程
public class UsersThread_01152A
{
	/**
	 * Each instance creates its own manager, so no manager is shared between requests.
	 */
	private UsersManageInOut_01152A usersManageInOut=new UsersManageInOut_01152A();
	private String state;
	private String[] params;
	private Handler handler;

	public UsersThread_01152A(String mode, String[] params, Handler handler)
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
			try
			{
				// The match is exact and case-sensitive; a null mode throws NullPointerException,
				// which the IOException catch does not stop.
				switch(state)
				{
					case "apply":
						usersManageInOut.apply(params, handler);
						break;
					case "record":
						usersManageInOut.record(params, handler);
						break;
					case "refuse":
						LogDetect.send(LogDetect.DataType.specialType,"apply_Adapter_01152:","跳转逻辑");
						usersManageInOut.refuse(params, handler);
						break;
					case "agree":
						usersManageInOut.agree(params, handler);
						break;
					case "topic":
						usersManageInOut.topic(params, handler);
						break;
					case "hot_title_search":
						usersManageInOut.hot_title_search(params,handler);
						break;
					case "search_topic":
						usersManageInOut.search_topic(params,handler);
						break;
					case "fabu":
						usersManageInOut.fabu(params,handler);
						break;
					case "search_shop":
						usersManageInOut.search_shop(params,handler);
						break;
					case "search_shop_detail":
						usersManageInOut.search_shop_detail(params,handler);
						break;
					case "shop_buy":
						usersManageInOut.shop_buy(params,handler);
						break;
					default:
						break;
				}
			} catch(IOException e)
			{
				// Only IOException is caught and printed; this path sends nothing to the handler,
				// and any other exception leaves run().
				e.printStackTrace();
			}
		}
	};
}
