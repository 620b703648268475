/*
 * Stores eight values for one entry as Strings, with getters returning exactly what setters stored
 * and no validation.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//我的活动-挑战
public class Bean_Wodehuodong_tiaozhan {

	/**
	 * mileage, speed and time are text even where they look numeric, so arithmetic on them needs
	 * parsing first, and a null or non-numeric value fails there.
	 */
	private String mileage;
	private String setTime;
	private String sort;
	private String speed;
	private String state;
	private String time;
	/**
	 * id and userId are separate fields, and nothing here ties one to the other.
	 */
	private String id;
	private String userId;

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getSetTime() {
		return setTime;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
