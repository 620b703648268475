/*
 * Bridges UI code to UsersManage_01165A. Each public method passes its String[] params to the
 * backend method of the same name and logs the result through LogDetect. It then posts the result
 * to the given Handler as a Message whose what code names the request and whose obj is the result.
 * The backend call runs on the caller's thread, and only the Handler delivery moves the result to
 * the thread that owns the handler's looper. One usersManage instance, made in the constructor,
 * serves all calls, and several methods share a what code, so a receiver cannot always tell them
 * apart by code alone.
 */
package com.net.feimiaoquan.redirect.resolverA.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01165A;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodePaotuan;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165_2;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;

import java.util.ArrayList;

public class UsersManageInOut_01165A {

	private LogDetect logDbg;
	/**
	 * Created in the constructor before any method can run, so the null initializer never reaches
	 * a delegating call; every method goes through this one instance.
	 */
	UsersManage_01165A usersManage = null;

	public UsersManageInOut_01165A() {
		usersManage = new UsersManage_01165A();
		LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ", "UsersManageInOut_01165");
	}

	// 我的运动团查询
	public void my_runteam(String[] params, Handler handler) {

		// The list must be non-null, because toString is called on it for logging before the
		// message is sent.
		ArrayList<Bill_01165> getdate = usersManage.my_runteam(params);
		LogDetect.send(LogDetect.DataType.specialType, "用户---我的运动团-查询_getdate： ", getdate.toString());

		// obtainMessage fills what = 202 and obj = the list; the receiver must cast obj back to
		// ArrayList<Bill_01165>. Code 202 is also sent by search_running_friends,
		// run_say_art_submit, say_art_submit and tuikuan_detail, the last three with a String, so
		// a shared handler must check obj's type.
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	// 推荐运动团查询
	public void tuijian_runteam_2(String[] params, Handler handler) {

		ArrayList<Bill_01165_2> getdate = usersManage.tuijian_runteam_2(params);
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询查询_getdate： ", getdate.toString());

		// Code 200 also carries run_friend_search's list and user_login's String, so a receiver of
		// both must check what obj holds before casting.
		handler.sendMessage(handler.obtainMessage(200, getdate));
	}

	// 经纬度运动团查询
	public void jingweidu_runteam(String[] params, Handler handler) {

		// Elements here are Editdata_updateNickname, while run_friends_search sends Bill_01165
		// elements under the same code 199, so a handler for 199 cannot assume one element type.
		ArrayList<Editdata_updateNickname> getdate = usersManage.jingweidu_runteam(params);
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询查询_getdate： ", getdate.toString());

		handler.sendMessage(handler.obtainMessage(199, getdate));
	}

	// 我的跑团查询
	public void myPaotuan_runteam(String[] params, Handler handler) {

		ArrayList<Bean_wodePaotuan> getdate = usersManage.myPaotuan_runteam(params);
		LogDetect.send(LogDetect.DataType.specialType, "推荐运动团查询查询_getdate： ", getdate.toString());

		// Code 198 is used only here in this class, so it alone identifies a Bean_wodePaotuan
		// list.
		handler.sendMessage(handler.obtainMessage(198, getdate));
	}

	// 附近运动团查询
	public void fujin_runteam(String[] params, Handler handler) {

		ArrayList<Bill_01165> getdate = usersManage.fujin_runteam(params);
		LogDetect.send(LogDetect.DataType.specialType, "附近运动团查询查询_getdate： ", getdate.toString());

		// Code 201 is shared with add_running_friends, which sends a String instead of a list.
		handler.sendMessage(handler.obtainMessage(201, getdate));
	}

	public void search_running_friends(String[] params, Handler handler) {
		ArrayList<Bill_01165> getdate = usersManage.search_running_friends(params);
		LogDetect.send(LogDetect.DataType.specialType, "附近运动团查询查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(202, getdate));
	}

	public void run_friend_search(String[] params, Handler handler) {

		ArrayList<Bill_01165> getdate = usersManage.run_friend_search(params);

		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_getdate： ", getdate.toString());

		handler.sendMessage(handler.obtainMessage(200, getdate));

	}

	public void run_friends_search(String[] params, Handler handler) {

		ArrayList<Bill_01165> getdate = usersManage.run_friends_search(params);

		LogDetect.send(LogDetect.DataType.specialType, "跑友信息查询_getdate： ", getdate.toString());

		handler.sendMessage(handler.obtainMessage(199, getdate));

	}

	public void add_running_friends(String[] params, Handler handler) {
		// The result is a String and is logged as is; no toString call is made on it before
		// sending.
		String getdate = usersManage.add_running_friends(params);
		LogDetect.send(LogDetect.DataType.specialType, "申请添加好友_01165:molist:", getdate);

		handler.sendMessage(handler.obtainMessage(201, getdate));

	}

	public void user_login(String[] params, Handler handler) {

		String getdate = usersManage.user_login(params);
		// toString on a String returns the same string, so this line only requires getdate to be
		// non-null before the message is posted.
		LogDetect.send(LogDetect.DataType.specialType, "用户登录_getdate： ", getdate.toString());

		handler.sendMessage(handler.obtainMessage(200, getdate));

	}

	public void run_say_art_submit(String[] params, Handler handler) {

		String getdate = usersManage.run_say_art_submit(params);
		LogDetect.send(LogDetect.DataType.specialType, "--晒图_01165--:", getdate);

		handler.sendMessage(handler.obtainMessage(202, getdate));

	}

	public void say_art_submit(String[] params, Handler handler) {

		String getdate = usersManage.say_art_submit(params);
		LogDetect.send(LogDetect.DataType.specialType, "--普通动态发布_01165--:", getdate);

		handler.sendMessage(handler.obtainMessage(202, getdate));

	}

	public void tuikuan_detail(String[] params, Handler handler) {

		String getdate = usersManage.tuikuan_detail(params);
		LogDetect.send(LogDetect.DataType.specialType, "--普通动态发布_01165--:", getdate);

		handler.sendMessage(handler.obtainMessage(202, getdate));

	}

	public void runshoes_comment_like_submit(String[] params, Handler handler) {

		String getdate = usersManage.runshoes_comment_like_submit(params);
		LogDetect.send(LogDetect.DataType.specialType, "--跑鞋评论点赞_01165--:", getdate);

		// Code 210 is used only by this method in this class.
		handler.sendMessage(handler.obtainMessage(210, getdate));

	}

	// 修改用户头像
	public void user_photo_mod(String[] params, Handler handler) {

		String getdate = usersManage.user_photo_mod(params);
		LogDetect.send(LogDetect.DataType.specialType, "--修改用户头像_01165--:", getdate);

		// Code 100 is shared by user_photo_mod, user_personalized_mod, shoes_size_submit and
		// run_record_delete. All four send a String, so a receiver can read obj the same way but
		// not tell which change answered.
		handler.sendMessage(handler.obtainMessage(100, getdate));

	}

	// 修改个性签名
	public void user_personalized_mod(String[] params, Handler handler) {
		String getdate = usersManage.user_personalized_mod(params);
		LogDetect.send(LogDetect.DataType.specialType, "---修改个性签名_01165--:", getdate);

		handler.sendMessage(handler.obtainMessage(100, getdate));
	}

	// 首页好友页面消息
	public void home_friends_new(String[] params, Handler handler) {
		ArrayList<Bill_01165> getdate = usersManage.home_friends_new(params);
		LogDetect.send(LogDetect.DataType.specialType, "首页好友页面消息查询_getdate： ", getdate.toString());
		// Code 203 is shared with shoes_label_search and mybestgrade, all three carrying
		// ArrayList<Bill_01165>.
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	// 修改鞋码
	public void shoes_size_submit(String[] params, Handler handler) {
		String getdate = usersManage.shoes_size_submit(params);
		LogDetect.send(LogDetect.DataType.specialType, "---修改鞋码_01165--:", getdate);
		handler.sendMessage(handler.obtainMessage(100, getdate));
	}

	// 跑鞋标签查询
	public void shoes_label_search(String[] params, Handler handler) {
		ArrayList<Bill_01165> getdate = usersManage.shoes_label_search(params);
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋标签查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	// 查询最佳成绩
	public void mybestgrade(String[] params, Handler handler) {

		ArrayList<Bill_01165> getdate = usersManage.mybestgrade(params);
		LogDetect.send(LogDetect.DataType.specialType, "个人最佳成绩查询_getdate： ", getdate.toString());
		handler.sendMessage(handler.obtainMessage(203, getdate));
	}

	// 注册与运动团
	public void register_runtearm(String[] params, Handler handler) {
		String getdate = usersManage.register_runtearm(params);
		LogDetect.send(LogDetect.DataType.specialType, "手机验证码登录_getdate： ", getdate.toString());
		// Code 2038 is used only here, so the receiver can single out this result.
		handler.sendMessage(handler.obtainMessage(2038, getdate));
	}

	// 删除跑步记录
	public void run_record_delete(String[] params, Handler handler) {
		String getdate = usersManage.run_record_delete(params);
		LogDetect.send(LogDetect.DataType.specialType, "---删除跑步记录_01165--:", getdate);
		handler.sendMessage(handler.obtainMessage(100, getdate));
	}

	// 添加到我的跑鞋里
	public void add_my_running_shoes(String[] params, Handler handler) {
		String getdate = usersManage.add_my_running_shoes(params);
		LogDetect.send(LogDetect.DataType.specialType, "---添加到我的跑鞋里_01165--:", getdate);
		// Code 111 is used only by this method in this class.
		handler.sendMessage(handler.obtainMessage(111, getdate));
	}

	public void start_activity_img(String[] params, Handler handler) {

		ArrayList<Lunbo_Bean> getdate = usersManage.start_activity_img(params);

		LogDetect.send(LogDetect.DataType.specialType, "首页启动图查询_getdate： ", getdate.toString());

		// Code 204 is used only here, and its obj is the only Lunbo_Bean list this class sends.
		handler.sendMessage(handler.obtainMessage(204, getdate));

	}

}
