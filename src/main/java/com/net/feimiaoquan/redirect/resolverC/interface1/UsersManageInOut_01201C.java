/*
 * Forwards team-member, friend-request and like/comment message queries to one UsersManage_01201C
 * and posts each result to the caller's Handler. Codes are reused by topic: the four sorted member
 * lists all send 200 and the member search sends 201, friend-request calls send 0 to 3, and
 * like/comment calls send 0 to 2, so each group needs its own Handler or a check of msg.obj. Each
 * method runs synchronously and declares IOException, so a thrown exception reaches the caller
 * with no message sent.
 */
package com.net.feimiaoquan.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01201C;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.redirect.resolverC.interface4.LogDetect;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01201C {

	private LogDetect logDbg;// 调试信息

	UsersManage_01201C usersManage = null;

	public UsersManageInOut_01201C() {
		usersManage = new UsersManage_01201C();
	}

	/**
	 * 跳转运动团成员详情页面
	 * 
	 * @param getInter
	 * @param handler
	 */
	// 运动圈成员（加入时间升序）查询
	public void team_member_time_asc(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.team_member_time_asc(getInter);

		// This sort alone passes the list itself to the logger; the other three sorts call
		// toString first, which throws on a null list before any message is sent.
		LogDetect.send(LogDetect.DataType.specialType, "运动团成员（加入时间升序）查询_getdata： ", getdata);

		// All four sort orders post code 200 with the same list type, so the receiver cannot tell
		// from the message which order produced it.
		handler.sendMessage(handler.obtainMessage(200, getdata));
	}

	// 运动圈成员（加入时间降序）查询
	public void team_member_time_desc(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.team_member_time_desc(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "运动团成员（加入时间降序）查询_getdate： ", getdata.toString());

		handler.sendMessage(handler.obtainMessage(200, getdata));
	}

	// 运动圈成员（总跑量降序）查询
	public void team_member_desc(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.team_member_desc(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "运动团成员（总跑量降序）查询_getdate： ", getdata.toString());

		handler.sendMessage(handler.obtainMessage(200, getdata));
	}

	// 运动圈成员（总跑量升序）查询
	public void team_member_asc(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.team_member_asc(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "运动团成员（总跑量升序）查询_getdate： ", getdata.toString());

		handler.sendMessage(handler.obtainMessage(200, getdata));
	}

	// 运动圈成员查询_搜索
	public void sousuo(String[] getInter, Handler handler) throws IOException {

		// Page here is the resolverA class imported above, not the resolverC Page used by the
		// other classes in this package, so the code 201 receiver must cast to that type.
		Page getdata = usersManage.sousuo(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "运动团成员查询_搜索： ", getdata.toString());

		handler.sendMessage(handler.obtainMessage(201, getdata));
	}

	/**
	 * 跳转查看好友请求页面
	 * 
	 * @param getInter
	 * @param handler
	 */
	// 好友请求列表查询
	public void friendsapply(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.friendsapply(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "好友请求列表查询： ", getdata.toString());

		// Friend-request codes run 0 list, 1 clear, 2 accept, 3 delete, so one Handler can
		// separate the list from the three String-returning actions by code.
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}

	// 清空好友请求列表：
	public void friends_requests_clear(String[] getInter, Handler handler) throws IOException {

		String getdate = usersManage.friends_requests_clear(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "清空好友请求列表： ", getdate);

		handler.sendMessage(handler.obtainMessage(1, getdate));
	}

	// 通过好友验证：
	public void through_friends_application(String[] getInter, Handler handler) throws IOException {

		String getdate = usersManage.through_friends_application(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "通过好友验证： ", getdate);

		handler.sendMessage(handler.obtainMessage(2, getdate));
	}

	// 删除某条好友请求记录：
	public void delete_friend_request_mod(String[] getInter, Handler handler) throws IOException {

		String getdate = usersManage.delete_friend_request_mod(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "删除某条好友请求记录： ", getdate);

		handler.sendMessage(handler.obtainMessage(3, getdate));
	}

	/**
	 * 跳转点赞评论页面
	 * 
	 * @param getInter
	 * @param handler
	 */
	// 最新点赞评论消息列表
	public void zuixinSayArtNews(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.zuixinSayArtNews(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "最新点赞评论消息列表查询： ", getdata.toString());

		// Codes 0 and 1 repeat those of friendsapply and friends_requests_clear with a different
		// payload, so this page's Handler must not be shared with the friend-request page.
		handler.sendMessage(handler.obtainMessage(0, getdata));
	}

	// 点赞评论所有消息列表
	public void SayArtNews(String[] getInter, Handler handler) throws IOException {

		ArrayList<runteam_members_01201C> getdata = usersManage.SayArtNews(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "点赞评论所有消息列表查询： ", getdata.toString());

		handler.sendMessage(handler.obtainMessage(1, getdata));
	}

	// 清空点赞评论消息列表：
	public void like_comment_clear_mod(String[] getInter, Handler handler) throws IOException {

		// Clearing returns a String posted on code 2, the same code through_friends_application
		// uses.
		String getdate = usersManage.like_comment_clear_mod(getInter);

		LogDetect.send(LogDetect.DataType.specialType, "清空点赞评论消息列表： ", getdate);

		handler.sendMessage(handler.obtainMessage(2, getdate));
	}

}
