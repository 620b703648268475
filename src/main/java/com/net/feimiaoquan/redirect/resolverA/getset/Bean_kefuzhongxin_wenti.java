/*
 * Holds three String values, id, title and type, with pass-through accessors. Each stays null
 * until its setter runs.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//客服中心-热点问题
public class Bean_kefuzhongxin_wenti {

	private String id;
	private String title;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
