/*
 * Holds the detail of one run together with the runner's display data, with every value kept as a
 * string behind a plain getter and setter. No method computes anything. The minimum, average and
 * maximum heart-rate values are three independent fields, so nothing keeps them in min ≤ average ≤
 * max order.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_jilvxiangqing {

	private String mileage;
	private String nickname;
	private String speed;
	private String runMaxHrrest;// 最大心率
	
	private String id;
	/**
	 * runSpeedAllocation is a single string, so any per-segment breakdown it carries has to be
	 * split by the caller; the class never parses it.
	 */
	private String runSpeedAllocation;//配速分配
	private String runNum;// 步数
	/**
	 * time and endTime are both free text and no method relates them, so endTime is never checked
	 * to come after time.
	 */
	private String time;// 时间
	private String runConsume;// 消耗
	private String runPjHrrest;// 心率
	private String endTime;// 结束时间
	/**
	 * runClimb, like its neighbours, is stored and returned exactly as set, with no unit or range
	 * applied here.
	 */
	private String runClimb;
	private String userPhoto;// 头像
	private String runMinHrrest;// 最小心率
	private String runHz;// 踏频

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileage() {
		return mileage;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getSpeed() {
		return speed;
	}

	public void setRunMaxHrrest(String runMaxHrrest) {
		this.runMaxHrrest = runMaxHrrest;
	}

	public String getRunMaxHrrest() {
		return runMaxHrrest;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setRunSpeedAllocation(String runSpeedAllocation) {
		this.runSpeedAllocation = runSpeedAllocation;
	}

	public String getRunSpeedAllocation() {
		return runSpeedAllocation;
	}

	public void setRunNum(String runNum) {
		this.runNum = runNum;
	}

	public String getRunNum() {
		return runNum;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setRunConsume(String runConsume) {
		this.runConsume = runConsume;
	}

	public String getRunConsume() {
		return runConsume;
	}

	public void setRunPjHrrest(String runPjHrrest) {
		this.runPjHrrest = runPjHrrest;
	}

	public String getRunPjHrrest() {
		return runPjHrrest;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setRunClimb(String runClimb) {
		this.runClimb = runClimb;
	}

	public String getRunClimb() {
		return runClimb;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setRunMinHrrest(String runMinHrrest) {
		this.runMinHrrest = runMinHrrest;
	}

	public String getRunMinHrrest() {
		return runMinHrrest;
	}

	public void setRunHz(String runHz) {
		this.runHz = runHz;
	}

	public String getRunHz() {
		return runHz;
	}

}
