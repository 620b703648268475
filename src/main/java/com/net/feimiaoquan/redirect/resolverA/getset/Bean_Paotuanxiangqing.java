/*
 * Holds a running team's id, name, mileage, address, intro and member count, all as plain Strings
 * with getters and setters.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_Paotuanxiangqing {
	private String id;// ID
	private String runteamName;// 跑团名字
	private String mileage;// 跑团里程
	private String runteamAddress;// 跑团地址
	private String runteamIntro;// 跑团简介
	/**
	 * The member count is text, not a number, so it must be parsed before comparing or summing.
	 */
	private String runteamPopulation;// 成员数

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setRunteamName(String runteamName) {
		this.runteamName = runteamName;
	}

	public String getRunteamName() {
		return runteamName;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileage() {
		return mileage;
	}

	public void setRunteamIntro(String runteamIntro) {
		this.runteamIntro = runteamIntro;
	}

	public String getRunteamIntro() {
		return runteamIntro;
	}

	public void setRunteamAddress(String runteamAddress) {
		this.runteamAddress = runteamAddress;
	}

	public String getRunteamAddress() {
		return runteamAddress;
	}

	public void setRunteamPopulation(String runteamPopulation) {
		this.runteamPopulation = runteamPopulation;
	}

	public String getRunteamPopulation() {
		return runteamPopulation;
	}

}
