/*
 * Turns each incoming chat message into local records and user-visible signals. processMessage
 * splits the body on "卍", drops bodies with fewer than three parts, takes the sender id from the
 * JID and routes by the second part to onSysNotice or onChatMsg. Both paths follow the same order:
 * insert a Msg, insert or update the matching Session, send a broadcast so open screens reload,
 * then decide on a status-bar notification, skipping it while the user is already viewing that
 * conversation or notice type. DAOs and notification bars are created on first use and reused for
 * the listener's lifetime.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.listener;

import android.content.Context;
import android.content.Intent;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBcolumns;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatMessageSender;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverB.uiface.AddFriendNotificationBar_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.FriendChatMsgNotificationBar_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.SystemMessageNotificationBar_01205;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;

/**
 * 单聊消息接收器（OpenfireHelper 收到的在线与离线消息都交给这里）。
 * 消息体各段用 "卍" 连接：
 *   聊天与好友请求：内容卍类型卍时间卍昵称卍头像[卍图片地址前缀]
 *   圈子进出通知：  内容卍group卍用户id卍昵称卍头像卍时间卍跑团id
 * 系统通知（sys_notice_type_*、group）以 DBcolumns.FROM_SYS_NOTICE 为发送方存入消息表，其余按发送方存为聊天消息；
 * 随后更新会话表、发出广播（系统通知的广播名即通知类型，聊天为 ChatMessageSender.ACTION_MSG_OPER），并按推送设置弹出通知栏。
 */
public class managerlistener implements ChatMessageListener {
	private Context context;
	private ChatMsgDao msgDao;
	private SessionDao sessionDao;
	private FriendChatMsgNotificationBar_01205 chatBar;
	private AddFriendNotificationBar_01205 friendBar;
	private SystemMessageNotificationBar_01205 systemBar;

	public managerlistener(Context context) {
		this.context = context;
	}

	@Override
	public void processMessage(Chat chat, Message message) {
		String body = message.getBody();
		if (body == null || body.equals("")) {
			return;
		}
		String[] bodys = body.split("卍");
		// Parts 0 and 1 are read directly below. Every later part goes through field(), which
		// gives "" for an absent index.
		if (bodys.length < 3) {
			LogDetect.send("01205, 无法识别的消息 : ", body);
			return;
		}
		// The sender id is the part of the JID before "@"; for example, "1001@svc/res" gives
		// "1001". A missing from address becomes "".
		String from = message.getFrom() == null ? "" : message.getFrom().split("@")[0];
		// Exceptions from the DAOs or the notification code are caught here and logged with a
		// stack trace instead of propagating to the caller.
		try {
			String type = bodys[1];
			// Type "group" and every type beginning "sys_notice_type_" are notices. Any other
			// type, unknown ones included, is stored as a chat message from the sender.
			if (type.equals("group") || type.startsWith("sys_notice_type_")) {
				onSysNotice(type, from, bodys);
			} else {
				onChatMsg(type, from, bodys);
			}
		} catch (Exception e) {
			LogDetect.send("01205, 消息处理出错 : ", com.net.feimiaoquan.redirect.resolverB.util.Util.getStackInfo(e));
		}
	}

	/**
	 * 好友请求、动态评论/点赞/@我、系统消息、圈子进出通知
	 */
	private void onSysNotice(String type, String from, String[] bodys) {
		boolean isGroup = type.equals("group");
		// Group notices carry the date in part 5 because parts 2 to 4 hold the user id, nickname
		// and head picture; other notices carry it in part 2. For example,
		// "joined卍group卍1001卍Tom卍a.png卍T卍77" gives date "T", user id "1001" and group id "77".
		String date = isGroup ? field(bodys, 5) : field(bodys, 2);
		String nickname = field(bodys, 3);
		String headpic = field(bodys, 4);
		// 正在看该类通知时直接记为已读
		boolean reading = type.equals(com.net.feimiaoquan.classroot.interface4.openfire.interface4.Util.current_sys_notice_type);

		Msg msg = new Msg();
		// All notices share one sender id, so they are stored apart from any user's chat and are
		// told apart only by type.
		msg.setFromUser(DBcolumns.FROM_SYS_NOTICE);
		msg.setToUser(Util.userid);
		msg.setType(type);
		msg.setContent(bodys[0]);
		msg.setDate(date);
		// 0 marks the row as received.
		msg.setIsComing(0);
		msg.setIsReaded(reading ? "1" : "0");
		if (isGroup) {
			// 头像、昵称、用户id、跑团id，见 Adapter_GroupInout_01205
			msg.setBak1(headpic);
			msg.setBak2(nickname);
			msg.setBak3(field(bodys, 2));
			msg.setBak4(field(bodys, 6));
		} else if (type.equals("sys_notice_type_system")) {
			// 通知类型，见 Adapter_SystemNotification_01205
			msg.setBak1(type);
		} else {
			// 用户id、昵称，见 Adapter_DynamicMessage_01205
			msg.setBak1(from);
			msg.setBak2(nickname);
		}
		getMsgDao().insert(msg);

		Session session = new Session();
		session.setFrom(DBcolumns.FROM_SYS_NOTICE);
		session.setTo(Util.userid);
		session.setType(type);
		session.setContent(bodys[0]);
		session.setTime(date);
		session.setName(nickname);
		session.setHeadpic(headpic);
		session.setIsdispose("0");
		// The existence check is keyed by user and notice type, so a second notice of the same
		// type goes to updateNoticeSession instead of adding another row.
		if (getSessionDao().isSysNoticeExists(Util.userid, type)) {
			getSessionDao().updateNoticeSession(session);
		} else {
			getSessionDao().insertSession(session);
		}
		// The broadcast action is the notice type itself, so a screen can listen for just the type
		// it shows. It is sent even when the notice is already marked read.
		context.sendBroadcast(new Intent(type));

		// A notice of the type currently open gets no status-bar notification; its row was already
		// stored as read.
		if (reading) {
			return;
		}
		// Each case checks its own setting, except at_me and system, which notify whenever their
		// type is not being viewed. "group" and unlisted notice types never raise a notification.
		switch (type) {
			case "sys_notice_type_new_friend":
				if (Util.globalSettings.isFriendRequest_notice()) {
					if (friendBar == null) friendBar = new AddFriendNotificationBar_01205(context);
					friendBar.notification("好友请求", nickname + " 请求添加你为好友");
				}
				break;
			case "sys_notice_type_comment":
				if (Util.globalSettings.isDynamicComment_notice()) notifySystem(nickname + " 评论了你");
				break;
			case "sys_notice_type_like":
				if (Util.globalSettings.isDynamicLike_notice()) notifySystem(nickname + " 点赞了你");
				break;
			case "sys_notice_type_at_me":
				notifySystem(nickname + " @了你");
				break;
			case "sys_notice_type_system":
				notifySystem(bodys[0]);
				break;
		}
	}

	/**
	 * 好友发来的聊天消息（文字、跑步记录、通过好友请求）
	 */
	private void onChatMsg(String type, String from, String[] bodys) {
		String date = field(bodys, 2);
		String nickname = field(bodys, 3);
		String headpic = field(bodys, 4);
		// 正在和对方聊天时直接记为已读
		boolean chatting = from.equals(ChatActivity_KF.chattingId);

		Msg msg = new Msg();
		msg.setFromUser(from);
		msg.setToUser(Util.userid);
		msg.setType(type);
		msg.setContent(bodys[0]);
		msg.setDate(date);
		msg.setIsComing(0);
		msg.setIsReaded(chatting ? "1" : "0");
		// Part 5 is the optional image address prefix, which ChatActivity_KF later uses to build
		// image links; it is "" when absent.
		msg.setBak1(field(bodys, 5));
		getMsgDao().insert(msg);

		// The session stores this preview of the type and content, while the message row keeps the
		// raw content.
		String preview = ChatMessageSender.getPreview(type, bodys[0]);
		Session session = new Session();
		session.setFrom(from);
		session.setTo(Util.userid);
		session.setType(type);
		session.setContent(preview);
		session.setTime(date);
		session.setName(nickname);
		session.setHeadpic(headpic);
		session.setIsdispose("0");
		// An existing session between this sender and the current user is updated with
		// updateSession; otherwise a new row is inserted.
		if (getSessionDao().isContent(from, Util.userid)) {
			getSessionDao().updateSession(session);
		} else {
			getSessionDao().insertSession(session);
		}
		// ChatActivity_KF reloads on this action, and while it is in front that reload also marks
		// the message read.
		context.sendBroadcast(new Intent(ChatMessageSender.ACTION_MSG_OPER));

		boolean notify = Util.globalSettings.isChatMsg_notice();
		// A pass-friend message follows the friend-pass setting instead of the chat setting, and
		// it sends the friend-list reload broadcast whatever the settings are.
		if (type.equals(ChatMessageSender.TYPE_PASS_FRIEND)) {
			// 对方通过了我的好友请求，好友列表重新加载
			context.sendBroadcast(new Intent("com.android.action.pass_friend"));
			notify = Util.globalSettings.isFriendPass_notice();
		}
		// Nothing is shown while this sender's chat is in front, whatever the setting.
		if (notify && !chatting) {
			if (chatBar == null) chatBar = new FriendChatMsgNotificationBar_01205(context);
			chatBar.notification(nickname, preview, nickname, from, headpic);
		}
	}

	private void notifySystem(String text) {
		if (systemBar == null) systemBar = new SystemMessageNotificationBar_01205(context);
		systemBar.notification("新消息", text);
	}

	/**
	 * An index past the end yields "", so short bodies store empty fields instead of throwing.
	 */
	private static String field(String[] bodys, int i) {
		return bodys.length > i ? bodys[i] : "";
	}

	/**
	 * Created on first use, so constructing the listener creates no DAO.
	 */
	private ChatMsgDao getMsgDao() {
		if (msgDao == null) msgDao = new ChatMsgDao(context);
		return msgDao;
	}

	private SessionDao getSessionDao() {
		if (sessionDao == null) sessionDao = new SessionDao(context);
		return sessionDao;
	}
}
