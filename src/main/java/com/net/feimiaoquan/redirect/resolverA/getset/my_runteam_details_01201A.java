/*
 * Mutable holder of one record's integer, string and string-list values that can be handed between
 * Android components as a Parcelable. writeToParcel writes every field in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR calls that constructor. Because a
 * Parcel keeps no field names, adding, removing or reordering a field needs the same change in
 * both places.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class my_runteam_details_01201A implements Parcelable {
	private int id;
	private int user_id;
	private String runteam_image;
	private String runteam_name;
	private String zhourenjunpaoliang;
	private String result;
	private String zhoupaotuanpeisu;
	private String team_id;
	private String user_photo;
	private String nickname;
	private String totalmileage;
	private String mingci;
	private String position;
	/**
	 * num and memberCount are set independently; nothing here ties memberCount to the size of
	 * userHeaders.
	 */
	private int num;
	private int memberCount;
	/**
	 * May be null; the getter hands back this same list object, so changes a caller makes to it
	 * show up in this instance.
	 */
	private List<String> userHeaders;
	private String intros;
	private String runtem_number;
	private String address;
	private String tuanzhang;

	public String getTuanzhang() {
		return tuanzhang;
	}

	public void setTuanzhang(String tuanzhang) {
		this.tuanzhang = tuanzhang;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getMingci() {
		return mingci;
	}

	public void setMingci(String mingci) {
		this.mingci = mingci;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUser_photo() {
		return user_photo;
	}

	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTotalmileage() {
		return totalmileage;
	}

	public void setTotalmileage(String totalmileage) {
		this.totalmileage = totalmileage;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getRunteam_image() {
		return runteam_image;
	}

	public void setRunteam_image(String runteam_image) {
		this.runteam_image = runteam_image;
	}

	public String getRunteam_name() {
		return runteam_name;
	}

	public void setRunteam_name(String runteam_name) {
		this.runteam_name = runteam_name;
	}

	public String getZhourenjunpaoliang() {
		return zhourenjunpaoliang;
	}

	public void setZhourenjunpaoliang(String zhourenjunpaoliang) {
		this.zhourenjunpaoliang = zhourenjunpaoliang;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getZhoupaotuanpeisu() {
		return zhoupaotuanpeisu;
	}

	public void setZhoupaotuanpeisu(String zhoupaotuanpeisu) {
		this.zhoupaotuanpeisu = zhoupaotuanpeisu;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public List<String> getUserHeaders() {
		return userHeaders;
	}

	public void setUserHeaders(List<String> userHeaders) {
		this.userHeaders = userHeaders;
	}

	public String getIntros() {
		return intros;
	}

	public void setIntros(String intros) {
		this.intros = intros;
	}

	public String getRuntem_number() {
		return runtem_number;
	}

	public void setRuntem_number(String runtem_number) {
		this.runtem_number = runtem_number;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id, user_id, num and memberCount are primitives, so they are always written; string
		// fields may be null, which writeString records and readString returns as null.
		dest.writeInt(this.id);
		dest.writeInt(this.user_id);
		dest.writeString(this.runteam_image);
		dest.writeString(this.runteam_name);
		dest.writeString(this.zhourenjunpaoliang);
		dest.writeString(this.result);
		dest.writeString(this.zhoupaotuanpeisu);
		dest.writeString(this.team_id);
		dest.writeString(this.user_photo);
		dest.writeString(this.nickname);
		dest.writeString(this.totalmileage);
		dest.writeString(this.mingci);
		dest.writeString(this.position);
		dest.writeInt(this.num);
		dest.writeInt(this.memberCount);
		// A null userHeaders is written as length -1 and read back as null by
		// createStringArrayList; otherwise the reader gets a new ArrayList holding the same
		// strings.
		dest.writeStringList(this.userHeaders);
		dest.writeString(this.intros);
		dest.writeString(this.runtem_number);
		dest.writeString(this.address);
		dest.writeString(this.tuanzhang);
	}

	/**
	 * Needed explicitly because declaring the Parcel constructor removes Java's implicit
	 * no-argument constructor.
	 */
	public my_runteam_details_01201A() {
	}

	protected my_runteam_details_01201A(Parcel in) {
		this.id = in.readInt();
		this.user_id = in.readInt();
		this.runteam_image = in.readString();
		this.runteam_name = in.readString();
		this.zhourenjunpaoliang = in.readString();
		this.result = in.readString();
		this.zhoupaotuanpeisu = in.readString();
		this.team_id = in.readString();
		this.user_photo = in.readString();
		this.nickname = in.readString();
		this.totalmileage = in.readString();
		this.mingci = in.readString();
		this.position = in.readString();
		this.num = in.readInt();
		this.memberCount = in.readInt();
		// Must stay at the same position as writeStringList in writeToParcel; reading it anywhere
		// else would shift every later value read.
		this.userHeaders = in.createStringArrayList();
		this.intros = in.readString();
		this.runtem_number = in.readString();
		this.address = in.readString();
		this.tuanzhang = in.readString();
	}

	/**
	 * Android looks up this static field by name to rebuild instances, and arrays of them, from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<my_runteam_details_01201A> CREATOR = new Parcelable.Creator<my_runteam_details_01201A>() {
		@Override
		public my_runteam_details_01201A createFromParcel(Parcel source) {
			return new my_runteam_details_01201A(source);
		}

		@Override
		public my_runteam_details_01201A[] newArray(int size) {
			return new my_runteam_details_01201A[size];
		}
	};
}
