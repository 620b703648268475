/*
 * Holds one set of totals: two doubles, the month as text, the year and a record count, each with
 * a plain getter and setter.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//跑步记录月度汇总
public class Bean_RunRecordMonth_01205 {

	/**
	 * Numeric fields start at 0 and month at null, so an unset value reads as zero.
	 */
	private double mileage;
	private String month;
	private double power;
	private int year;
	private int yearRecordCount;

	public double getMileage() {
		return mileage;
	}

	public void setMileage(double mileage) {
		this.mileage = mileage;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public double getPower() {
		return power;
	}

	public void setPower(double power) {
		this.power = power;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getYearRecordCount() {
		return yearRecordCount;
	}

	public void setYearRecordCount(int yearRecordCount) {
		this.yearRecordCount = yearRecordCount;
	}
}
