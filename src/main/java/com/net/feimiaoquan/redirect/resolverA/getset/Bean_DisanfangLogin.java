package com.net.feimiaoquan.redirect.resolverA.getset;

//第三方登录返回的用户
public class Bean_DisanfangLogin {

	private String id;
	private String nickname;
	private String userPhoto;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

}
