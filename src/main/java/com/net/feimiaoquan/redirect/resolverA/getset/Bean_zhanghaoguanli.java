/*
 * Holds eight String values for one entry, with getters returning exactly what setters stored and
 * no validation or formatting.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//提现账号
public class Bean_zhanghaoguanli {

	private String id;
	private String type;
	private String zhanghao;
	/**
	 * moren is text, not boolean, so any test on it compares strings, and a null value must be
	 * handled before comparing.
	 */
	private String moren;
	/**
	 * phone and phoneNum are two independent fields; setting one leaves the other unchanged.
	 */
	private String name;
	private String phone;
	private String phoneNum;
	private String userId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getZhanghao() {
		return zhanghao;
	}

	public void setZhanghao(String zhanghao) {
		this.zhanghao = zhanghao;
	}

	public String getMoren() {
		return moren;
	}

	public void setMoren(String moren) {
		this.moren = moren;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
