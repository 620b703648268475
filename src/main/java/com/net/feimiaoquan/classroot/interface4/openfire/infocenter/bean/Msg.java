/*
 * Plain data holder for one stored chat message, with a getter and a setter for each field and no
 * behaviour of its own. managerlistener fills it from incoming message bodies before handing it to
 * ChatMsgDao, and ChatActivity_KF reads it back to draw the conversation.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean;

/**
 * 一条本地保存的消息（table_msg 的一行，列名见 DBcolumns）。
 * 会话双方按 fromUser = 对方、toUser = 自己 保存；isComing 0 为收到的消息，1 为自己发出的消息；
 * isReaded "0" 未读，"1" 已读。bak1~bak6 的含义随消息类型而定。
 */
public class Msg {
	/**
	 * Row id. managerlistener leaves it at 0 when it builds a new message.
	 */
	private long msgId;
	private String fromUser;
	private String toUser;
	private String type;
	private String content;
	/**
	 * Stored as an int, unlike isReaded, which is a String. ChatActivity_KF treats 1 as the user's
	 * own message and shows it on the right.
	 */
	private int isComing;
	/**
	 * Kept as the text taken from the message body, not parsed into a date.
	 */
	private String date;
	private String isReaded;
	/**
	 * The meaning of bak1 depends on the type. For chat messages it holds body part 5, the image
	 * address prefix; for group notices, the sender's head picture; for sys_notice_type_system,
	 * the notice type; for other notices, the sender id.
	 */
	private String bak1;
	/**
	 * bak2 holds the nickname for group and other non-system notices. bak3 and bak4 are set only
	 * for group notices, as the user id and the group id.
	 */
	private String bak2;
	private String bak3;
	private String bak4;
	private String bak5;
	private String bak6;

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public String getFromUser() {
		return fromUser;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public String getToUser() {
		return toUser;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIsComing() {
		return isComing;
	}

	public void setIsComing(int isComing) {
		this.isComing = isComing;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getIsReaded() {
		return isReaded;
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}

	public String getBak1() {
		return bak1;
	}

	public void setBak1(String bak1) {
		this.bak1 = bak1;
	}

	public String getBak2() {
		return bak2;
	}

	public void setBak2(String bak2) {
		this.bak2 = bak2;
	}

	public String getBak3() {
		return bak3;
	}

	public void setBak3(String bak3) {
		this.bak3 = bak3;
	}

	public String getBak4() {
		return bak4;
	}

	public void setBak4(String bak4) {
		this.bak4 = bak4;
	}

	public String getBak5() {
		return bak5;
	}

	public void setBak5(String bak5) {
		this.bak5 = bak5;
	}

	public String getBak6() {
		return bak6;
	}

	public void setBak6(String bak6) {
		this.bak6 = bak6;
	}
}
