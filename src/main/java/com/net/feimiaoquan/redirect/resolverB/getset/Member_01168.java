/*
 * Plain holder of six string fields, with one getter and setter each. Values that look numeric,
 * such as mileage, speed and time, are kept as text, and nothing here parses or checks them. A
 * field that is never set reads as null.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

//01168 挑战/跑鞋/跑步日历
public class Member_01168 {

	private String end_time;
	private String id;
	private String mileage;
	private String sort;
	private String speed;
	private String time;

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
