/*
 * Carries a list of MPAndroidChart BarEntry points together with five summary values. Setters
 * store what they are given without checks.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import com.github.mikephil.charting.data.BarEntry;
import java.util.List;

//跑步统计图表的一页数据
public class Bean_FrameChartData_01205 {

	private List<BarEntry> chartData;
	private String duration;
	/**
	 * Float fields read 0.0f until set, which cannot be told apart from a real zero. duration and
	 * peisu are text and stay null until set.
	 */
	private float mileage;
	private String peisu;
	private float power;
	private float sudu;

	public List<BarEntry> getChartData() {
		return chartData;
	}

	/**
	 * The list is kept by reference, not copied, so later changes the caller makes to it appear
	 * here.
	 */
	public void setChartData(List<BarEntry> chartData) {
		this.chartData = chartData;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public float getMileage() {
		return mileage;
	}

	public void setMileage(float mileage) {
		this.mileage = mileage;
	}

	public String getPeisu() {
		return peisu;
	}

	public void setPeisu(String peisu) {
		this.peisu = peisu;
	}

	public float getPower() {
		return power;
	}

	public void setPower(float power) {
		this.power = power;
	}

	public float getSudu() {
		return sudu;
	}

	public void setSudu(float sudu) {
		this.sudu = sudu;
	}
}
