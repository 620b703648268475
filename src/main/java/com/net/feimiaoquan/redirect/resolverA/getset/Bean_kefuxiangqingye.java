/*
 * Holds six String fields for one entry, each with a getter and setter that pass values through
 * unchanged. All of them are null until set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//客服中心-问题详情
public class Bean_kefuxiangqingye {

	private String content;
	private String id;
	/**
	 * number and time are text, not numeric or date types, so ordering by them is by string unless
	 * they are parsed first.
	 */
	private String number;
	private String time;
	private String title;
	private String typeId;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
}
