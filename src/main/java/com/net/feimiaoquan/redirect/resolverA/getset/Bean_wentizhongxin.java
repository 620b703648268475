/*
 * Stores three String values for one entry with pass-through getters and setters. classifyImg is
 * kept exactly as given, with no format check, and every field is null until set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//客服中心-问题分类
public class Bean_wentizhongxin {

	private String classifyImg;
	private String classifyName;
	private String id;

	public String getClassifyImg() {
		return classifyImg;
	}

	public void setClassifyImg(String classifyImg) {
		this.classifyImg = classifyImg;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
