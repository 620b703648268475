/*
 * Parcelable holder of twelve address strings with plain getters and setters. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. The two lists must
 * change together, or values shift into the wrong fields.
 */
package com.net.feimiaoquan.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

//高德逆地理编码得到的地址
public class AddressInfoBean implements Parcelable {

	private String district;
	private String streetName;
	private String streetNumber;
	private String township;
	private String adcode;
	private String city;
	private String citycode;
	private String country;
	private String formatted_address;
	private String province;
	private String streetDistance;
	private String towncode;

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public String getTownship() {
		return township;
	}

	public void setTownship(String township) {
		this.township = township;
	}

	public String getAdcode() {
		return adcode;
	}

	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getFormatted_address() {
		return formatted_address;
	}

	public void setFormatted_address(String formatted_address) {
		this.formatted_address = formatted_address;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getStreetDistance() {
		return streetDistance;
	}

	public void setStreetDistance(String streetDistance) {
		this.streetDistance = streetDistance;
	}

	public String getTowncode() {
		return towncode;
	}

	public void setTowncode(String towncode) {
		this.towncode = towncode;
	}

	/**
	 * Leaves every field null.
	 */
	public AddressInfoBean() {
	}

	/**
	 * The read order mirrors writeToParcel field for field. readString restores null where null
	 * was written.
	 */
	protected AddressInfoBean(Parcel in) {
		this.district = in.readString();
		this.streetName = in.readString();
		this.streetNumber = in.readString();
		this.township = in.readString();
		this.adcode = in.readString();
		this.city = in.readString();
		this.citycode = in.readString();
		this.country = in.readString();
		this.formatted_address = in.readString();
		this.province = in.readString();
		this.streetDistance = in.readString();
		this.towncode = in.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the contract for the Parcel constructor above, starting with district
		// and ending with towncode.
		dest.writeString(this.district);
		dest.writeString(this.streetName);
		dest.writeString(this.streetNumber);
		dest.writeString(this.township);
		dest.writeString(this.adcode);
		dest.writeString(this.city);
		dest.writeString(this.citycode);
		dest.writeString(this.country);
		dest.writeString(this.formatted_address);
		dest.writeString(this.province);
		dest.writeString(this.streetDistance);
		dest.writeString(this.towncode);
	}

	/**
	 * Android locates this by the exact public static name CREATOR when it recreates beans from a
	 * Parcel.
	 */
	public static final Creator<AddressInfoBean> CREATOR = new Creator<AddressInfoBean>() {
		@Override
		public AddressInfoBean createFromParcel(Parcel source) {
			return new AddressInfoBean(source);
		}

		@Override
		public AddressInfoBean[] newArray(int size) {
			// Used when unparcelling arrays. The slots start null.
			return new AddressInfoBean[size];
		}
	};
}
