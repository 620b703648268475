/*
 * Holds one record as eighteen String properties, each reached through a JavaBeans-style setter
 * and getter pair that stores or returns the reference as given. Nothing is computed, validated or
 * converted, and no constructor is declared, so a new instance has every field null until its
 * setter is called. Callers fill it field by field and read it back in any order.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_wodepaotuan_yuedingpao {

	private String id;
	/**
	 * Counts, limits and distances such as this one are kept as text, so any arithmetic needs the
	 * caller to parse it first; a value like "" or "abc" is stored without complaint.
	 */
	private String upperLimit;
	private String status;
	private String privateNum;
	private String activitySite;
	private String username;
	private String time;
	/**
	 * endTime, startTime and deadline are independent strings. Nothing checks their format or that
	 * startTime comes before endTime, so an end earlier than the start is accepted as is.
	 */
	private String endTime;
	private String startTime;
	private String activityContent;
	private String activeCover;
	private String runningPhoto;
	private String initiatorId;
	private String kilometer;
	private String activityPhoto;
	private String teamActivityId;
	private String deadline;
	private String teamId;
	
	
	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}
	public String getUpperLimit() {
		return upperLimit;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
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
	/**
	 * setKilometer("5.2") followed by getKilometer() returns "5.2" unchanged, because nothing
	 * rounds or converts it.
	 */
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
	public void setTeamActivityId(String teamActivityId) {
		this.teamActivityId = teamActivityId;
	}
	public String getTeamActivityId() {
		return teamActivityId;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public String getDeadline() {
		return deadline;
	}
	/**
	 * Overwrites any earlier value; passing null clears it, and getTeamId then returns null.
	 */
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
	public String getTeamId() {
		return teamId;
	}


}
