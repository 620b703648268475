/*
 * Plain holder of six String fields, including mileage, total_mile, time and end_time. Because
 * even the distances and times are strings, any arithmetic, sorting or date handling must parse
 * them first. Each field starts null and has exactly one getter and one setter.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

//01168 跑鞋使用记录
public class Member_01168 {

	private String end_time;
	private String mileage;
	private String record;
	private String time;
	private String total_mile;
	private String xianoryin;

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTotal_mile() {
		return total_mile;
	}

	public void setTotal_mile(String total_mile) {
		this.total_mile = total_mile;
	}

	public String getXianoryin() {
		return xianoryin;
	}

	public void setXianoryin(String xianoryin) {
		this.xianoryin = xianoryin;
	}
}
