/*
 * Holds two String values, color and record, with pass-through accessors; both stay null until
 * set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//发布动态-标签
public class Tag {

	private String color;
	private String record;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}
}
