/*
 * Holds one record of nineteen String fields, each reachable only through its own public setter
 * and getter, with no checks, parsing or defaults, so every field reads null until its setter runs
 * and any string, empty or not, is stored as given.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

/**
 * Accessor names such as getEType and getCNum start with two capitals, so a JavaBeans introspector
 * reports the properties as EType and CNum while the fields are eType and cNum; anything that maps
 * values by name must pick one of the two conventions.
 */
public class Bean_Paobu {
	private String id;
	private String competitionIntro;
	private String photo;
	private String eImg;
	private String sImg;
	private String yImg;
	private String eName;
	private String sName;
	private String yName;
	/**
	 * Start and end times are plain strings; nothing here checks their format or that the start
	 * comes before the end.
	 */
	private String startTime;
	private String endTime;
	private String competitionName;
	/**
	 * The apply count stays text, so a caller must parse it for arithmetic and handle null or
	 * non-numeric text itself.
	 */
	private String applyNum;
	private String cType;
	private String eType;
	private String sType;
	private String yType;
	/**
	 * Held as an arbitrary string; no set of allowed values is enforced here.
	 */
	private String state;
	private String cNum;

	public void setEType(String eType) {
		this.eType = eType;
	}

	public String getEType() {
		return this.eType;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

	public void setSType(String sType) {
		this.sType = sType;
	}

	public String getSType() {
		return this.sType;
	}

	public void setSImg(String sImg) {
		this.sImg = sImg;
	}

	public String getSImg() {
		return this.sImg;
	}

	public void setEImg(String eImg) {
		this.eImg = eImg;
	}

	public String getEImg() {
		return this.eImg;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhoto() {
		return this.photo;
	}

	public void setYImg(String yImg) {
		this.yImg = yImg;
	}

	public String getYImg() {
		return this.yImg;
	}

	public void setEName(String eName) {
		this.eName = eName;
	}

	public String getEName() {
		return this.eName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setApplyNum(String applyNum) {
		this.applyNum = applyNum;
	}

	public String getApplyNum() {
		return this.applyNum;
	}

	public void setSName(String sName) {
		this.sName = sName;
	}

	public String getSName() {
		return this.sName;
	}

	public void setCType(String cType) {
		this.cType = cType;
	}

	public String getCType() {
		return this.cType;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setCompetitionIntro(String competitionIntro) {
		this.competitionIntro = competitionIntro;
	}

	public String getCompetitionIntro() {
		return this.competitionIntro;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public void setYType(String yType) {
		this.yType = yType;
	}

	public String getYType() {
		return this.yType;
	}

	public void setCNum(String cNum) {
		this.cNum = cNum;
	}

	public String getCNum() {
		return this.cNum;
	}

	public void setYName(String yName) {
		this.yName = yName;
	}

	public String getYName() {
		return this.yName;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getCompetitionName() {
		return this.competitionName;
	}

}
