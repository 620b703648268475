/*
 * Plain data holder for one conversation row. managerlistener uses its setters to describe the
 * latest message of a conversation before SessionDao inserts or updates the row.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean;

/**
 * 会话列表中的一项（table_session 的一行，列名见 DBcolumns）。
 * from 为对方（系统通知为 DBcolumns.FROM_SYS_NOTICE），to 为自己；notReadCount 由查询时统计。
 */
public class Session {
	private String id;
	private String from;
	private String to;
	private String type;
	/**
	 * For chat sessions this holds the preview from ChatMessageSender.getPreview rather than the
	 * raw body; for notices it is the raw first body part.
	 */
	private String content;
	/**
	 * Holds the date text from the message body as is.
	 */
	private String time;
	private String name;
	private String headpic;
	/**
	 * Stored as text. managerlistener writes "0" on both of its paths.
	 */
	private String isdispose;
	private String notReadCount;

	public void setId(String id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public String getIsdispose() {
		return isdispose;
	}

	public void setIsdispose(String isdispose) {
		this.isdispose = isdispose;
	}

	public String getNotReadCount() {
		return notReadCount;
	}

	public void setNotReadCount(String notReadCount) {
		this.notReadCount = notReadCount;
	}
}
