/*
 * Forwards user, wallet, challenge and running-team requests to one UsersManage_01201B instance
 * and delivers each result to the caller's Handler. Every method passes the same String[] to the
 * like-named usersManage method, which runs synchronously on the calling thread and may throw
 * IOException before anything is posted. Most methods then log the result through LogDetect.
 * Finally they post the result as Message.obj under a fixed what code, so the receiving Handler
 * tells the responses apart by what and by the type of obj.
 */
package com.net.feimiaoquan.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Weekly;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobu;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01201B;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01201B {

	private LogDetect logDbg;
    /**
     * Created once in the constructor and shared by every method, so all requests from one
     * instance go through the same UsersManage_01201B object.
     */
    UsersManage_01201B usersManage =null;

	public UsersManageInOut_01201B(){
		usersManage=new UsersManage_01201B();
	}

	// 我的钱包明细查询
	public void mywallet(String[] set, Handler handler) throws IOException {
		// The result is logged through toString(), so a null list throws here and no message is
		// posted.
		ArrayList<my_challenge_01201B> getdata = usersManage.mywallet(set);
		LogDetect.send(LogDetect.DataType.specialType, "我的钱包明细查询_getdate： ", getdata.toString());
		// obtainMessage(what, obj) takes a Message from the pool with what=200 and obj=getdata,
		// and sendMessage queues it for the Handler's own thread.
		handler.sendMessage(handler.obtainMessage(200, getdata));
	}

	//运动圈我的挑战查询
	public void my_challenge(String[] set, Handler handler) throws IOException {
		String  getdate=usersManage.my_challenge(set);
		handler.sendMessage(handler.obtainMessage(200,getdate));
	}

	//我的大赛列表
	public void my_challengeEx(String[] set, Handler handler) throws IOException {
		String getdate = usersManage.my_challengeEx(set);
		// The event list uses 205005 instead of 200, so a Handler that also receives my_challenge
		// results can tell the two apart.
		handler.sendMessage(handler.obtainMessage(205005, getdate));
	}

     //开始跑步返回
	public void start_paobu_return(String[] set, Handler handler) throws IOException {
			ArrayList<Bean_paobu> getdate = usersManage.start_paobu_return(set);
			handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	
//	运动团自通过查询
	public void runteam_apply_set_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.runteam_apply_set_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---加入运动团自通过查询： ", getdata);
		// Posted with what=0, the same code used by weekly_running, card_rate_search and both
		// my_devote methods.
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}
	
//	关闭运动团密码
	public void close_password_apply(String set[], Handler handler) throws IOException {
		String getdate = usersManage.close_password_apply(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---关闭运动团密码： ", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	
//	开启运动团密码
	public void open_password_apply(String set[], Handler handler) throws IOException {
		String getdate = usersManage.open_password_apply(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---开启运动团密码： ", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}
	
//	运动团加入申请自通过
	public void is_bypass_submit(String set[], Handler handler) throws IOException {
		String getdate = usersManage.is_bypass_submit(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团加入申请自通过： ", getdate);
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	//本周人均跑量
	public void weekly_running(String set[], Handler handler) throws IOException {
		String getdate = usersManage.weekly_running(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---本周人均跑量： ", getdate);
		handler.sendMessage(handler.obtainMessage(0, getdate));
	}
	
//	本周跑步里程 条形图信息
	public void zhou_zhuzhuangtu(String set[], Handler handler) throws IOException {
		ArrayList<Bean_Weekly> zhou_zhuzhuangtu = usersManage.zhou_zhuzhuangtu(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---本周人均跑量： ", zhou_zhuzhuangtu);
		// The weekly chart data is posted with what=2 and the monthly chart data with what=3, so
		// one Handler can serve both charts.
		handler.sendMessage(handler.obtainMessage(2, zhou_zhuzhuangtu));
	}
	
//	月跑步里程 条形图信息
	public void yue_zhuzhuangtu(String set[], Handler handler) throws IOException {
		ArrayList<Bean_Weekly> zhou_zhuzhuangtu = usersManage.yue_zhuzhuangtu(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---本周人均跑量： ", zhou_zhuzhuangtu);
		// The log label here is the same one used by the weekly methods, so the log text alone
		// does not show which query produced the entry.
		handler.sendMessage(handler.obtainMessage(3, zhou_zhuzhuangtu));
	}
	
//	运动团月人均跑量查询
	public void month_capita_running_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.month_capita_running_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团月人均跑量查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(1, getdata));
	}
	
//	运动团本日打卡率查询
	public void card_rate_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.card_rate_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团本日打卡率查询： ", getdata);
		// The attendance queries use codes 0 to 5 in order: daily rate 0, daily details 1, weekly
		// rate 2, weekly details 3, monthly rate 4, monthly details 5.
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}
	
	//运动团日打卡详情查询
	public void card_rate_details_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.card_rate_details_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团日打卡详情查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(1, getdata));
	}
	
	//运动团周打卡率查询
	public void week_card_rate_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.week_card_rate_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团周打卡率查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(2, getdata));
	}
	
	//运动团周打卡率详情查询
	public void week_card_rate_details_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.week_card_rate_details_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团周打卡率详情查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(3, getdata));
	}
	
	//运动团月打卡率查询
	public void month_card_rate_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.month_card_rate_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团月打卡率查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(4, getdata));
	}

	//运动团月打卡率详情查询
	public void month_card_rate_details_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.month_card_rate_details_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---运动团月打卡率详情查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(5, getdata));
	}
	
//	我的贡献查询
	public void my_devote_old(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.my_devote_old(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---我的贡献查询： ", getdata);
		// Both contribution queries post with what=0, but this one sends an ArrayList and
		// my_devote sends a String, so a Handler shared by both must check the obj type.
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}
	
//	我的贡献查询
	public void my_devote(String set[], Handler handler) throws IOException {
		String getdata = usersManage.my_devote(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---我的贡献查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}
	
//	我的贡献历史记录查询
	public void MyDevoteRecord(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.MyDevoteRecord(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---我的贡献历史记录查询： ", getdata);
		handler.sendMessage(handler.obtainMessage(1, getdata));
	}
	
	//搜索运动团：
	public void runteam_search(String set[], Handler handler) throws IOException {
		ArrayList<my_challenge_01201B> getdata = usersManage.runteam_search(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---搜索运动团： ", getdata);
		// Posted with what=1, the same code used by the per-capita monthly, daily details,
		// contribution history and post-submission results.
		handler.sendMessage(handler.obtainMessage(1, getdata));
	}
	
	//发布推荐好友的动态
	public void topic_say_art_submit(String set[], Handler handler) throws IOException {
		String getdate = usersManage.topic_say_art_submit(set);
		LogDetect.send(LogDetect.DataType.specialType, "UsersManageInOut_01201B---发布推荐好友的动态： ", getdate);
		handler.sendMessage(handler.obtainMessage(1, getdate));
	}
}
