/*
 * Holds seven String values for one entry, with getters returning what setters stored, unchecked
 * and null until set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//首页活动-赛事
public class Shouyehuodong_saishi_lvdate_01206 {

	/**
	 * applyNum is text, so counting or comparing needs parsing first, and a null or non-numeric
	 * value fails there.
	 */
	private String applyNum;
	private String competitionName;
	/**
	 * endTime and startTime are plain strings; nothing here checks their format or that one comes
	 * before the other.
	 */
	private String endTime;
	private String startTime;
	private String state;
	private String id;
	private String photo;

	public String getApplyNum() {
		return applyNum;
	}

	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}

	public String getCompetitionName() {
		return competitionName;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
