/*
 * Static holder that the chat code shares for the latest location and a connection, plus a helper
 * that sends one single-chat message.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.core;

import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.ChatManager;

/**
 * 即时通讯的公共数据与单聊发送
 */
public class Utils {
	// 最近一次定位（地图页更新）
	public static double latitude;
	public static double longtitude;
	// 即时通讯连接；为空时使用 OpenfireHelper 当前的连接
	public static XMPPConnection xmppConnection;

	/**
	 * 给用户 to 发送一条单聊消息，to 为用户id，JID 后缀取连接的服务名
	 */
	public static void sendmessage(XMPPConnection connection, String content, String to)
			throws XMPPException, SmackException.NotConnectedException {
		// A null argument falls back to the connection held by OpenfireHelper, when an instance
		// exists.
		if (connection == null && OpenfireHelper.getInstance() != null) {
			connection = OpenfireHelper.getInstance().getConnection();
		}
		if (connection == null) {
			// Throwing here, instead of returning quietly, gives callers the same
			// NotConnectedException they get from a dropped connection.
			throw new SmackException.NotConnectedException();
		}
		// Each call creates a new Chat for the JID. For example, to "1001" on service "svc" gives
		// "1001@svc".
		ChatManager.getInstanceFor(connection).createChat(to + "@" + connection.getServiceName()).sendMessage(content);
	}
}
