/*
 * Holds one weekly statistic: a mileage stored as text and a completion date, with plain
 * accessors.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

/**
 * 周报统计
 *
 *
 */
public class Bean_Weekly {

	private String runteamMileage;// 意向跑团的里程数。数值类型
	private String date;// 完成时间
	
	
	public void setRunteamMileage(String runteamMileage) {
		this.runteamMileage = runteamMileage;
	}
	public String getRunteamMileage() {
		return runteamMileage;
	}
	public void setDate(String date) {
		this.date = date;
	}
	
	public String getDate() {
		return date;
	}

	

}
