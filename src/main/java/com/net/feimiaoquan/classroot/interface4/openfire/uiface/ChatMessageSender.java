/*
 * Sends one chat message to a single peer through OpenfireHelper and, if asked, records it
 * locally. The message body joins content, type, a timestamp and the current user's nickname,
 * avatar and image-URL prefix with 卍. The public send methods differ only in type, content and
 * whether to save, and the friend request is the one call that does not save. After a successful
 * send, saving writes a Msg row, inserts or updates the Session for the peer, and broadcasts
 * ACTION_MSG_OPER so that listening screens reload. If the send fails or no helper exists, a toast
 * is shown and nothing is saved.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.uiface;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 给一位好友发送单聊消息（经 OpenfireHelper），发出的聊天消息同时存入本地消息表和会话列表。
 * 消息体：内容卍类型卍时间卍我的昵称卍我的头像卍图片地址前缀（managerlistener 按此解析）。
 */
public class ChatMessageSender {
	/**
	 * Each type string travels as the second 卍 segment of the body and is also stored as the type
	 * of the saved Msg and Session.
	 */
	public static final String TYPE_TEXT = "msg_type_text";
	/** 图片：内容为上传后服务器给的图片名，消息体最后一段是图片地址前缀 */
	public static final String TYPE_IMG = "msg_type_img";
	public static final String TYPE_RUN_RECORD = "msg_run_record";
	public static final String TYPE_PASS_FRIEND = "msg_type_pass_friend";
	public static final String TYPE_NEW_FRIEND = "sys_notice_type_new_friend";
	/** 聊天消息有变化，会话列表与聊天页刷新 */
	public static final String ACTION_MSG_OPER = "com.android.qq.msgoper";

	/**
	 * The peer set in the constructor. context is used for the failure toast, the DAOs and the
	 * broadcast.
	 */
	private Context context;
	private String id;
	private String name;
	private String photo;

	/**
	 * @param id 对方用户id
	 * @param name 对方昵称
	 * @param photo 对方头像
	 */
	public ChatMessageSender(Context context, String id, String name, String photo) {
		this.context = context;
		this.id = id;
		this.name = name;
		this.photo = photo;
	}

	/** 好友请求（对方收到后为系统通知，不进本地聊天记录） */
	public void sendMsgFriendRequest() {
		send(TYPE_NEW_FRIEND, "请求添加你为好友", false);
	}

	/** 通过对方的好友请求 */
	public void sendMsgPassFriendRequest() {
		send(TYPE_PASS_FRIEND, "我已通过你的好友请求，现在可以开始聊天了", true);
	}

	/**
	 * 分享一条跑步记录，内容各段用 "#" 连接：里程#用时#速度#配速#热量#记录id，没有的数据为 "无数据"
	 */
	public void sendMsgRunRecord(String distance, String duration, String peisu, String runId) {
		// The speed and calorie slots are always filled with the placeholder. For example,
		// distance "5.2", duration "00:30:00", peisu "6'00", runId "88" give
		// "5.2#00:30:00#无数据#6'00#无数据#88".
		String content = distance + "#" + duration + "#无数据#" + peisu + "#无数据#" + runId;
		send(TYPE_RUN_RECORD, content, true);
	}

	public boolean sendMsgText(String text) {
		return send(TYPE_TEXT, text, true);
	}

	public boolean sendMsgImg(String imgurl) {
		return send(TYPE_IMG, imgurl, true);
	}

	/** 会话列表中显示的摘要 */
	public static String getPreview(String type, String content) {
		// Only the first '#' segment is shown, so the content above becomes "[图文]我跑了5.2公里".
		if (TYPE_RUN_RECORD.equals(type)) {
			return "[图文]我跑了" + content.split("#")[0] + "公里";
		}
		if (TYPE_IMG.equals(type)) {
			return "[图片]";
		}
		return content;
	}

	private boolean send(String type, String content, boolean save) {
		// The timestamp is formatted once and reused in the body and in both saved rows, so the
		// sent and stored times match.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// Util.nickname, Util.headpic and Util.HeadImgUrl are read at send time, so they must
		// already be set by login.
		String body = content + "卍" + type + "卍" + date + "卍" + Util.nickname + "卍" + Util.headpic + "卍" + Util.HeadImgUrl;
		OpenfireHelper helper = OpenfireHelper.getInstance();
		// A null helper counts as a failed send, and the && short-circuit avoids calling it.
		boolean sent = helper != null && helper.sendChatMessage(id, body);
		LogDetect.send("01205, 发送消息 " + sent + " : ", body);
		// On failure the method returns before saving, so the local history never shows a message
		// that was not sent.
		if (!sent) {
			Toast.makeText(context, "消息发送失败，请检查网络", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (save) {
			save(type, content, date);
		}
		return true;
	}

	/**
	 * Stores the message under the pair (peer id, current user id). The session lookup below uses
	 * the same pair, so there is one session per peer.
	 */
	private void save(String type, String content, String date) {
		Msg msg = new Msg();
		msg.setFromUser(id);
		msg.setToUser(Util.userid);
		msg.setType(type);
		msg.setContent(content);
		msg.setDate(date);
		msg.setIsComing(1);
		// The message is marked as read so it adds nothing to unread counts.
		msg.setIsReaded("1");
		msg.setBak1(Util.HeadImgUrl);
		new ChatMsgDao(context).insert(msg);

		Session session = new Session();
		session.setFrom(id);
		session.setTo(Util.userid);
		session.setType(type);
		session.setContent(getPreview(type, content));
		session.setTime(date);
		session.setName(name);
		session.setHeadpic(photo);
		session.setIsdispose("0");
		SessionDao sessionDao = new SessionDao(context);
		// An existing session for the pair is overwritten with the newest preview and time.
		// Otherwise a new session is created.
		if (sessionDao.isContent(id, Util.userid)) {
			sessionDao.updateSession(session);
		} else {
			sessionDao.insertSession(session);
		}
		// newFriendTabLayout_01160 listens for this action and reloads its session list.
		context.sendBroadcast(new Intent(ACTION_MSG_OPER));
	}
}
