/*
 * Fetches running-team data from the server and turns it into lists of my_runteam_details_01201A
 * beans. Every method sends its String[] arguments as a synchronous POST through the one OkHttp
 * instance to a relative endpoint whose query string selects the operation, then logs the raw
 * JSON. The query methods hand that JSON to the matching HelpManager_01201A parser and log the
 * resulting list before returning it. Because requestPostBySyn returns the reply string directly,
 * each method returns only after the response is available.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.my_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01201A;

import java.util.ArrayList;

public class UsersManage_01201A
{
	HelpManager_01201A helpmanager = null;
	/**
	 * Both helpers are built in the constructor and reused for every request: the client sends the
	 * requests and the helper parses their JSON replies.
	 */
	OkHttp okhttp=null;
	
	public UsersManage_01201A()
	{
		okhttp = new OkHttp();
		helpmanager = new HelpManager_01201A();
	}

	
	/**
	 * 我的跑步团详细信息
	 */
	public ArrayList<my_runteam_details_01201A> my_runteam_detail_search(final String[] str)
	{		
		String url = "memberB?mode=A-user-search&mode1=my_runteam_detail_search";	
		String json = okhttp.requestPostBySyn(url, str, 2);
		LogDetect.send(LogDetect.DataType.specialType, "我的运动团信息__json： ",json);
		
		// The parser receives whatever the request returned, so what the list holds for an empty
		// or failed reply depends on HelpManager_01201A.
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.my_runteam_detail_search(json);
			
		LogDetect.send(LogDetect.DataType.specialType, "我的运动团信息__mblist： ",mblist);
		return mblist;			
	}
	
	
	/**
	 *跑团周跑量 
	 */
	public ArrayList<my_runteam_details_01201A> weekrunnumlist(final String[] str)
	{		
		String url = "memberC01178?mode0=A-user-search&mode1=weekrunnumlist";	
		String json = okhttp.requestPostBySyn(url, str, 2);
		LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量查询__json： ",json);
		
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.weekrunnumlist(json);
			
		LogDetect.send(LogDetect.DataType.specialType, "运动团周跑量查询__mblist： ",mblist);
		return mblist;			
	}

	
	/**
	 *退出运动团
	 */	
	public String quit_running_group(final String[] str)
	{		
		// Unlike the queries, this update is not parsed: the raw JSON reply is logged and returned
		// as-is, and the caller must interpret success or failure.
		String url = "memberB98?mode=A-user-mod&mode2=quit_running_group";	
		String json = okhttp.requestPostBySyn(url, str, 2);
		LogDetect.send(LogDetect.DataType.specialType, "退出运动团： ",json);		
		return json;			
	}
	
	/**
	 *我的头像、昵称、职位查询 
	 */
	public ArrayList<my_runteam_details_01201A> my_info_search(final String[] str)
	{		
		String url = "ar1201?mode=A-user-search&mode1=my_info_search";	
		String json = okhttp.requestPostBySyn(url, str, 2);
		LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位查询__json： ",json);
		
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.my_info_search(json);
			
		LogDetect.send(LogDetect.DataType.specialType, "我的头像、昵称、职位查询__mblist： ",mblist);
		return mblist;			
	}
	
	
	/**
	 *运动团月贡献榜查询
	 */
	public ArrayList<my_runteam_details_01201A> month_devote(final String[] str)
	{		
		String url = "ar?mode=A-user-search&mode1=month_devote";	
		String json = okhttp.requestPostBySyn(url, str, 2);
		LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献榜查询_json： ",json);
		
		ArrayList<my_runteam_details_01201A> mblist = helpmanager.month_devote(json);
			
		LogDetect.send(LogDetect.DataType.specialType, "运动团月贡献榜查询_mblist： ",mblist);
		return mblist;			
	}
	
	
	
}
