/*
 * Holds eleven String values for one record, each with a getter and setter that store and return
 * the value unchanged. All of them are null until set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//01165 用户中心/抢单记录
public class Bills_01165 {

	private String dengji;
	private String id;
	/**
	 * The is_ flags and order_status are text rather than booleans or numbers, so checks compare
	 * strings, and an unset null field must be handled first.
	 */
	private String is_pay;
	private String is_pingjia;
	private String is_succeed;
	private String job;
	private String nickname;
	private String order_status;
	/**
	 * rob_price is text too, so any sum or comparison needs parsing, where a null or non-numeric
	 * value fails.
	 */
	private String rob_price;
	private String time;
	/**
	 * Field names keep their underscores and the accessor names follow them, so name-based mapping
	 * uses keys such as is_pay exactly.
	 */
	private String touxiang;

	public String getDengji() {
		return dengji;
	}

	public void setDengji(String dengji) {
		this.dengji = dengji;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIs_pay() {
		return is_pay;
	}

	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}

	public String getIs_pingjia() {
		return is_pingjia;
	}

	public void setIs_pingjia(String is_pingjia) {
		this.is_pingjia = is_pingjia;
	}

	public String getIs_succeed() {
		return is_succeed;
	}

	public void setIs_succeed(String is_succeed) {
		this.is_succeed = is_succeed;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getOrder_status() {
		return order_status;
	}

	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}

	public String getRob_price() {
		return rob_price;
	}

	public void setRob_price(String rob_price) {
		this.rob_price = rob_price;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTouxiang() {
		return touxiang;
	}

	public void setTouxiang(String touxiang) {
		this.touxiang = touxiang;
	}
}
