/*
 * Holds one resolved position as two coordinates plus six address strings, all set once through
 * the constructor. With no setters, the values cannot change afterward through this class.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//逆地理编码得到的位置信息
public class LocationBean_01205 {

	private double longitude;
	private double latitude;
	private String formatted_address;
	private String province;
	private String city;
	private String district;
	private String street;
	private String street_number;

	/**
	 * Longitude comes before latitude, and both are double, so swapped arguments compile silently.
	 * The address strings are kept as given, null included.
	 */
	public LocationBean_01205(double longitude, double latitude, String formatted_address, String province,
			String city, String district, String street, String street_number) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.formatted_address = formatted_address;
		this.province = province;
		this.city = city;
		this.district = district;
		this.street = street;
		this.street_number = street_number;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getFormatted_address() {
		return formatted_address;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getStreet_number() {
		return street_number;
	}
}
