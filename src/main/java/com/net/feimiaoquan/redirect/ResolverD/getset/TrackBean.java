/*
 * Plain mutable holder for one track result: counts, a list of TrackPointBean points, distance,
 * time and trid, each with an unchecked getter and setter.
 */
package com.net.feimiaoquan.redirect.ResolverD.getset;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import java.util.List;

//猎鹰轨迹
public class TrackBean {

	private int counts;
	/**
	 * Null until setPoints is called. The setter stores the caller's list reference itself.
	 */
	private List<TrackPointBean> points;
	private float distance;
	private int time;
	private long trid;

	public int getCounts() {
		return counts;
	}

	public void setCounts(int counts) {
		this.counts = counts;
	}

	public List<TrackPointBean> getPoints() {
		return points;
	}

	public void setPoints(List<TrackPointBean> points) {
		this.points = points;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public long getTrid() {
		return trid;
	}

	public void setTrid(long trid) {
		this.trid = trid;
	}
}
