/*
 * Stores seven String values for one item with pass-through getters and setters, no checks, and
 * nulls until set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//轮播图/启动图
public class Lunbo_Bean {

	/**
	 * action, type and link_item are text, so code that branches on them compares strings, and a
	 * null must be handled first.
	 */
	private String action;
	private String id;
	private String link_item;
	private String name;
	/**
	 * photo and photoItem are separate fields; setting one leaves the other unchanged.
	 */
	private String photo;
	private String photoItem;
	private String type;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLink_item() {
		return link_item;
	}

	public void setLink_item(String link_item) {
		this.link_item = link_item;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhotoItem() {
		return photoItem;
	}

	public void setPhotoItem(String photoItem) {
		this.photoItem = photoItem;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
