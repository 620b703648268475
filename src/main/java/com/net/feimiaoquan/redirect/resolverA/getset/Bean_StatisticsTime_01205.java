/*
 * Holds one hourly statistic as two public String fields with accessors, even though the sample
 * shows a numeric time_name.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

/**
 * 按小时统计类
 *
 *
 */
public class Bean_StatisticsTime_01205 {
	/**
	 * "time_name": 0, "type": "03"
	 */
	public  String time_name;
	public  String type;


	public String getTime_name() {
		return time_name;
	}

	public void setTime_name(String time_name) {
		this.time_name = time_name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
