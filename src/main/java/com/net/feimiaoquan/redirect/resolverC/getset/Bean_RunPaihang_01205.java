/*
 * Mutable holder of a float distance, an int mingci and three strings for nickname, photo and
 * userId. Each value is read and written only through its getter and setter, with no checks.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

//跑友排行
public class Bean_RunPaihang_01205 {

	/**
	 * Kept as a float, unlike the String mileage values elsewhere, so callers can compare it
	 * without parsing; a new instance starts at 0.
	 */
	private float distance;
	private int mingci;
	private String nickname;
	private String photo;
	private String userId;

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public int getMingci() {
		return mingci;
	}

	public void setMingci(int mingci) {
		this.mingci = mingci;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
