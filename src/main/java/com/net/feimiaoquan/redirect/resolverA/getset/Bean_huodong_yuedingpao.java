/*
 * Holds one running-team record as strings, covering its location, member count and join settings,
 * with a plain getter and setter for each field. No accessor checks or converts its value, and an
 * unset field reads as null.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_huodong_yuedingpao {

	private String runteamImage;
	private String runteamAddress;
	/**
	 * longitude and latitude are kept as separate strings, so a caller has to parse both before
	 * any distance or map use. A value such as "116.40" stays text until then, and one of the pair
	 * may be set without the other.
	 */
	private String longitude;
	/**
	 * isAutoBypass and isRecommend are strings, not booleans, so there is no default of false: an
	 * unset flag reads as null, and a test has to handle that case.
	 */
	private String isRecommend;
	private String latitude;
	/**
	 * runteamPopulation is text and is not tied to any list of members; it changes only through
	 * its setter.
	 */
	private String runteamPopulation;
	private String id;
	private String runteamLeader;
	private String time;
	private String isAutoBypass;
	private String smokedPassword;
	private String runteamName;
	private String runteamIntro;

	public void setRunteamName(String runteamName) {
		this.runteamName = runteamName;
	}

	public String getRunteamName() {
		return runteamName;
	}

	public void setRunteamIntro(String runteamIntro) {
		this.runteamIntro = runteamIntro;
	}

	public String getRunteamIntro() {
		return runteamIntro;
	}

	public void setIsAutoBypass(String isAutoBypass) {
		this.isAutoBypass = isAutoBypass;
	}

	public String getIsAutoBypass() {
		return isAutoBypass;
	}

	public void setSmokedPassword(String smokedPassword) {
		this.smokedPassword = smokedPassword;
	}

	public String getSmokedPassword() {
		return smokedPassword;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setRunteamLeader(String runteamLeader) {
		this.runteamLeader = runteamLeader;
	}

	public String getRunteamLeader() {
		return runteamLeader;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setRunteamImage(String runteamImage) {
		this.runteamImage = runteamImage;
	}

	public String getRunteamImage() {
		return runteamImage;
	}

	public void setRunteamAddress(String runteamAddress) {
		this.runteamAddress = runteamAddress;
	}

	public String getRunteamAddress() {
		return runteamAddress;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setRunteamPopulation(String runteamPopulation) {
		this.runteamPopulation = runteamPopulation;
	}

	public String getRunteamPopulation() {
		return runteamPopulation;
	}

}
