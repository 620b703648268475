/*
 * String-only holder of seven fields, each null until its setter runs. The like/comment list
 * adapter in this document reads three of them: nickname for the row label, user_photo for the
 * avatar, and sid, which it passes on as the say_art_id extra. user_photo must be set before that
 * adapter binds the row, because it calls contains on it.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

//01201 运动团成员/好友申请/动态消息
public class runteam_members_01201C {

	private String friends_id;
	private String id;
	private String is_friends;
	private String mileage;
	private String nickname;
	private String sid;
	private String user_photo;

	public String getFriends_id() {
		return friends_id;
	}

	public void setFriends_id(String friends_id) {
		this.friends_id = friends_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIs_friends() {
		return is_friends;
	}

	public void setIs_friends(String is_friends) {
		this.is_friends = is_friends;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUser_photo() {
		return user_photo;
	}

	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}
}
