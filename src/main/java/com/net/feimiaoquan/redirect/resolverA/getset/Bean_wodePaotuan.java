/*
 * Holds one running-team activity, with its schedule, sign-up figures, media and owning team, as
 * strings behind plain getters and setters. No method checks or links the values, so applyNum is
 * never compared with upperLimit and nothing stops it from going past the cap. An unset field
 * reads as null.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_wodePaotuan {
	/**
	 * upperLimit and applyNum are text, so checking capacity means parsing both first; compared as
	 * strings, "9" sorts above "10".
	 */
	private String upperLimit;// 人数上限
	private String privateNum;
	private String activitySite;

	private String id;
	private String applyNum;
	private String time;
	private String username;
	/**
	 * startTime, endTime and deadline are independent strings and nothing here orders them, so a
	 * deadline after the start, or an end before it, is stored exactly as given.
	 */
	private String endTime;
	private String teaminformContent;
	private String startTime;
	private String activityContent;
	/**
	 * activeCover, activityPhoto and runningPhoto are separate image fields; setting one does not
	 * fill the others.
	 */
	private String activeCover;
	private String runningPhoto;
	/**
	 * initiatorId and teamId hold references to other records as plain strings, and the bean does
	 * not check that they match any existing id.
	 */
	private String initiatorId;
	private String kilometer;
	private String activityPhoto;
	private String deadline;
	private String teamId;

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setPrivateNum(String privateNum) {
		this.privateNum = privateNum;
	}

	public String getPrivateNum() {
		return privateNum;
	}

	public void setActivitySite(String activitySite) {
		this.activitySite = activitySite;
	}

	public String getActivitySite() {
		return activitySite;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}

	public String getApplyNum() {
		return applyNum;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setTeaminformContent(String teaminformContent) {
		this.teaminformContent = teaminformContent;
	}

	public String getTeaminformContent() {
		return teaminformContent;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setActivityContent(String activityContent) {
		this.activityContent = activityContent;
	}

	public String getActivityContent() {
		return activityContent;
	}

	public void setActiveCover(String activeCover) {
		this.activeCover = activeCover;
	}

	public String getActiveCover() {
		return activeCover;
	}

	public void setRunningPhoto(String runningPhoto) {
		this.runningPhoto = runningPhoto;
	}

	public String getRunningPhoto() {
		return runningPhoto;
	}

	public void setInitiatorId(String initiatorId) {
		this.initiatorId = initiatorId;
	}

	public String getInitiatorId() {
		return initiatorId;
	}

	public void setKilometer(String kilometer) {
		this.kilometer = kilometer;
	}

	public String getKilometer() {
		return kilometer;
	}

	public void setActivityPhoto(String activityPhoto) {
		this.activityPhoto = activityPhoto;
	}

	public String getActivityPhoto() {
		return activityPhoto;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamId() {
		return teamId;
	}

}
