/*
 * Holds one running record together with monthly and overall totals in a single bean, so the same
 * type can carry both a single run and an aggregate row. Every field except track_id is a string
 * that is stored and returned unchanged and reads null until it is set. track_id is a primitive
 * long and reads 0 until it is set. No method derives one field from another, so sumMil, yuefen
 * and yuefens are never kept in step with mileage or with each other.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_paobujilv {


	private String runMaxHrrest;//最大心率
	private String monCon;
	/**
	 * targetMileage and targetTime are goals kept beside the actual mileage and time, but nothing
	 * here compares them; whether a target was met is left to the caller, after parsing both
	 * values.
	 */
	private String targetMileage;
	private String id;
	/**
	 * timeInt sits next to time as a separate field; setting one leaves the other as it was.
	 */
	private String timeInt;
	private String time;
	private String runConsume;
	private String userId;
	private String mileage;
	private String speed;
	private String yuefen;//本月份跑步次数
	private String yuefens;//总的跑步次数
	private String monthSta;//月份
	private String runType;//跑步类型
	/**
	 * sumMil is text, so adding a run's mileage to it means parsing both values and writing the
	 * result back as a string. Plain concatenation of "12.5" and "3.0" gives "12.53.0", not
	 * "15.5".
	 */
	private String sumMil;//总里程
	private String runKind;
	private String typeId;
	private String runNum;
	private String runSpeedAllocation;
	private String runPjHrrest;
	private String endTime;//结束时间
	private String runPhoto;//截图
	private String runClimb;
	private String targetTime;
	private String runMinHrrest;
	private String startTime;
	private String shoesId;
	private String runHz;
	/**
	 * Unlike the String fields, track_id can never be null, so 0 is its only "not set" value and
	 * cannot be told apart from a real id of 0.
	 */
	private long track_id;
	
	
	public void setRunMaxHrrest(String runMaxHrrest) {
		this.runMaxHrrest = runMaxHrrest;
	}
	public String getRunMaxHrrest() {
		return runMaxHrrest;
	}
	
	public void setMonCon(String monCon) {
		this.monCon = monCon;
	}
	public String getMonCon() {
		return monCon;
	}
	public void setTargetMileage(String targetMileage) {
		this.targetMileage = targetMileage;
	}
	public String getTargetMileage() {
		return targetMileage;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setTimeInt(String timeInt) {
		this.timeInt = timeInt;
	}
	public String getTimeInt() {
		return timeInt;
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
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserId() {
		return userId;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public String getMileage() {
		return mileage;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public String getSpeed() {
		return speed;
	}
	public void setYuefen(String yuefen) {
		this.yuefen = yuefen;
	}
	public String getYuefen() {
		return yuefen;
	}
	public void setYuefens(String yuefens) {
		this.yuefens = yuefens;
	}
	public String getYuefens() {
		return yuefens;
	}
	public void setMonthSta(String monthSta) {
		this.monthSta = monthSta;
	}
	public String getMonthSta() {
		return monthSta;
	}
	public void setRunType(String runType) {
		this.runType = runType;
	}
	public String getRunType() {
		return runType;
	}
	public void setSumMil(String sumMil) {
		this.sumMil = sumMil;
	}
	public String getSumMil() {
		return sumMil;
	}
	public void setRunKind(String runKind) {
		this.runKind = runKind;
	}
	public String getRunKind() {
		return runKind;
	}
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	public String getTypeId() {
		return typeId;
	}
	public void setRunNum(String runNum) {
		this.runNum = runNum;
	}
	public String getRunNum() {
		return runNum;
	}
	public void setRunSpeedAllocation(String runSpeedAllocation) {
		this.runSpeedAllocation = runSpeedAllocation;
	}
	public String getRunSpeedAllocation() {
		return runSpeedAllocation;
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
	public void setRunPhoto(String runPhoto) {
		this.runPhoto = runPhoto;
	}
	public String getRunPhoto() {
		return runPhoto;
	}
	public void setRunClimb(String runClimb) {
		this.runClimb = runClimb;
	}
	public String getRunClimb() {
		return runClimb;
	}
	public void setTargetTime(String targetTime) {
		this.targetTime = targetTime;
	}
	public String getTargetTime() {
		return targetTime;
	}
	public void setRunMinHrrest(String runMinHrrest) {
		this.runMinHrrest = runMinHrrest;
	}
	public String getRunMinHrrest() {
		return runMinHrrest;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setShoesId(String shoesId) {
		this.shoesId = shoesId;
	}
	public String getShoesId() {
		return shoesId;
	}
	public void setRunHz(String runHz) {
		this.runHz = runHz;
	}
	public String getRunHz() {
		return runHz;
	}
	/**
	 * Passing a null Long to setTrack_id throws NullPointerException when Java unboxes it. The
	 * getter name yields the JavaBeans property track_id.
	 */
	public long getTrack_id() {
		return track_id;
	}
	public void setTrack_id(long track_id) {
		this.track_id = track_id;
	}



	
}
