/*
 * Carries one competition entry for a user, joining the competition's own data with that user's
 * registration and result, all held as strings behind plain accessors. Nothing is validated or
 * derived, so a value is whatever the last setter call stored, and an unset field reads as null.
 * Unlike Bean_Wodedingdan this class does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_Wodehuodong_saishi {

	/**
	 * mileage and speed are text, so comparing two entries needs parsing first: as strings "12.5"
	 * sorts before "9.0".
	 */
	private String mileage;// 公里数,
	private String isFinish;// 是否完成
	private String speed;// 速度

	/**
	 * id1 and id are separate fields, and filling one never fills the other, so the caller decides
	 * which identifier each one holds.
	 */
	private String id1;// 赛事报名表id
	private String state;//赛事报名表中的状态

	private String competitionId;// 赛事id
	private String photo;// 照片
	/**
	 * gameRanking is also text, so a rank of "10" compares below "2" unless it is parsed first.
	 */
	private String gameRanking;// 排位

	private String id;// 赛事id,
	private String applyNum;// 报名人数,
	private String time;// 赛事时间,
	private String endTime;// 结束时间,
	private String startTime;// 开始时间,
	private String userId;// 用户id,
	private String competitionName;// 赛事名字,

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileage() {
		return mileage;
	}

	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}

	public String getIsFinish() {
		return isFinish;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getSpeed() {
		return speed;
	}

	public void setId1(String id1) {
		this.id1 = id1;
	}

	public String getId1() {
		return id1;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return state;
	}

	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}

	public String getCompetitionId() {
		return competitionId;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhoto() {
		return photo;
	}

	public void setGameRanking(String gameRanking) {
		this.gameRanking = gameRanking;
	}

	public String getGameRanking() {
		return gameRanking;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getCompetitionName() {
		return competitionName;
	}

}
