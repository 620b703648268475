/*
 * Nine weather strings that can only be filled through fromJson and read through getters. toJson
 * writes the same keys, so passing its output to fromJson gives an equal bean.
 */
package com.net.feimiaoquan.mvp.model.entity;

import com.alibaba.fastjson.JSONObject;

//高德天气查询的实况天气（lives 的一项）
public class WeatherDataBean {

	private String province;
	private String city;
	private String adcode;
	private String weather;
	private String temperature;
	private String winddirection;
	private String windpower;
	private String humidity;
	private String reporttime;

	public static WeatherDataBean fromJson(JSONObject obj) {
		WeatherDataBean bean = new WeatherDataBean();
		// Fastjson's getString returns null for a missing key and converts non-string values to
		// text, so absent data becomes null rather than an error.
		bean.province = obj.getString("province");
		bean.city = obj.getString("city");
		bean.adcode = obj.getString("adcode");
		bean.weather = obj.getString("weather");
		bean.temperature = obj.getString("temperature");
		bean.winddirection = obj.getString("winddirection");
		bean.windpower = obj.getString("windpower");
		bean.humidity = obj.getString("humidity");
		bean.reporttime = obj.getString("reporttime");
		return bean;
	}

	public JSONObject toJson() {
		// Null fields are put as null values under their keys.
		JSONObject obj = new JSONObject();
		obj.put("province", province);
		obj.put("city", city);
		obj.put("adcode", adcode);
		obj.put("weather", weather);
		obj.put("temperature", temperature);
		obj.put("winddirection", winddirection);
		obj.put("windpower", windpower);
		obj.put("humidity", humidity);
		obj.put("reporttime", reporttime);
		return obj;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getAdcode() {
		return adcode;
	}

	public String getWeather() {
		return weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getWinddirection() {
		return winddirection;
	}

	public String getWindpower() {
		return windpower;
	}

	public String getHumidity() {
		return humidity;
	}

	public String getReporttime() {
		return reporttime;
	}
}
