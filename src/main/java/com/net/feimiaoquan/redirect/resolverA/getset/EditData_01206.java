/*
 * Holds one user's profile and account data as forty-one private String fields, each with a setter
 * and getter that store and return the reference as given. No constructor is declared, so each
 * field is null until its setter runs. Nothing here parses, checks or links fields, and the object
 * is filled and read field by field in any order. No synchronization guards concurrent writes.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class EditData_01206 {
	
	private String id;
	private String time;
	private String inviteNum;
	private String userPhoto;
	private String nickname;
	private String gender;
	/**
	 * Body measures and age are text, not numbers: setHeight("175") and setHeight("175cm") are
	 * both stored as given. A caller that computes with them must parse the value and handle a
	 * failing parse.
	 */
	private String height;
	private String weight;
	private String qq;
	private String wechat;
	/**
	 * dateOfBirth and age are separate fields, and setting one does not recompute the other, so
	 * they can disagree.
	 */
	private String dateOfBirth;
	private String age;
	private String position;
	private String personalized;
	private String standingsNum;
	private String promoterId;
	private String flyCurrency;
	/**
	 * Latitude and longitude arrive as strings and are never range-checked, so "200" or "" is
	 * kept; parse them before any distance calculation.
	 */
	private String userLatitude;
	private String userLongitude;
	private String site;
	private String invitePrice;
	/**
	 * The password string is kept and returned exactly as passed to setPassword; this class
	 * neither hashes nor transforms it.
	 */
	private String password;
	private String mailbox;
	/**
	 * The request fields, sumRequest included, are independent strings. sumRequest is not computed
	 * from the others, so updating chatRequest leaves it unchanged.
	 */
	private String chatRequest;
	private String commentRequest;
	private String friendRequest;
	private String praiseRequest;
	private String acceptRequest;
	private String sumRequest;
	private String memberTating;
	/**
	 * Stored as a string rather than a boolean, so null, "", "0" and "1" are all distinct values
	 * that the caller must interpret.
	 */
	private String isRecommend; //是否推荐
	private String powerRating;
	private String powerNum;
	private String teamId;
	private String integralNum;
	private String mileage;
	private String jointeamTime;
	private String speed;
	
	/**
	 * These three fields are declared apart from the rest but are handled the same way: private,
	 * null until set, with accessors further down.
	 */
	private String lastlandingtime;
	private String phone;
	private String devote;
	
	
	/**
	 * Each setter replaces only its own field and no setter touches another, so the order of
	 * setter calls does not change the result.
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	public String getPosition() {
		return position;
	}

	public void setPersonalized(String personalized) {
		this.personalized = personalized;
	}

	public String getPersonalized() {
		return personalized;
	}

	public void setChatRequest(String chatRequest) {
		this.chatRequest = chatRequest;
	}

	public String getChatRequest() {
		return chatRequest;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getWeight() {
		return weight;
	}

	public void setPowerNum(String powerNum) {
		this.powerNum = powerNum;
	}

	public String getPowerNum() {
		return powerNum;
	}

	public void setLastlandingtime(String lastlandingtime) {
		this.lastlandingtime = lastlandingtime;
	}

	public String getLastlandingtime() {
		return lastlandingtime;
	}

	public void setStandingsNum(String standingsNum) {
		this.standingsNum = standingsNum;
	}

	public String getStandingsNum() {
		return standingsNum;
	}

	public void setAcceptRequest(String acceptRequest) {
		this.acceptRequest = acceptRequest;
	}

	public String getAcceptRequest() {
		return acceptRequest;
	}

	/**
	 * Passing null here clears the stored password, and getPassword then returns null.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	public void setJointeamTime(String jointeamTime) {
		this.jointeamTime = jointeamTime;
	}

	public String getJointeamTime() {
		return jointeamTime;
	}

	public void setMailbox(String mailbox) {
		this.mailbox = mailbox;
	}

	public String getMailbox() {
		return mailbox;
	}

	public void setFlyCurrency(String flyCurrency) {
		this.flyCurrency = flyCurrency;
	}

	public String getFlyCurrency() {
		return flyCurrency;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHeight() {
		return height;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAge() {
		return age;
	}

	public void setIntegralNum(String integralNum) {
		this.integralNum = integralNum;
	}

	public String getIntegralNum() {
		return integralNum;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * setUserLatitude and setUserLongitude are separate calls, so between them the object can hold
	 * a new latitude with the old longitude.
	 */
	public void setUserLatitude(String userLatitude) {
		this.userLatitude = userLatitude;
	}

	public String getUserLatitude() {
		return userLatitude;
	}

	public void setFriendRequest(String friendRequest) {
		this.friendRequest = friendRequest;
	}

	public String getFriendRequest() {
		return friendRequest;
	}

	public void setDevote(String devote) {
		this.devote = devote;
	}

	public String getDevote() {
		return devote;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getQq() {
		return qq;
	}

	public void setInviteNum(String inviteNum) {
		this.inviteNum = inviteNum;
	}

	public String getInviteNum() {
		return inviteNum;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getSite() {
		return site;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileage() {
		return mileage;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getSpeed() {
		return speed;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setPromoterId(String promoterId) {
		this.promoterId = promoterId;
	}

	public String getPromoterId() {
		return promoterId;
	}

	public void setInvitePrice(String invitePrice) {
		this.invitePrice = invitePrice;
	}

	public String getInvitePrice() {
		return invitePrice;
	}

	public void setCommentRequest(String commentRequest) {
		this.commentRequest = commentRequest;
	}

	public String getCommentRequest() {
		return commentRequest;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setSumRequest(String sumRequest) {
		this.sumRequest = sumRequest;
	}

	public String getSumRequest() {
		return sumRequest;
	}

	public void setUserLongitude(String userLongitude) {
		this.userLongitude = userLongitude;
	}

	public String getUserLongitude() {
		return userLongitude;
	}

	public void setMemberTating(String memberTating) {
		this.memberTating = memberTating;
	}

	public String getMemberTating() {
		return memberTating;
	}

	public void setPowerRating(String powerRating) {
		this.powerRating = powerRating;
	}

	public String getPowerRating() {
		return powerRating;
	}

	public void setPraiseRequest(String praiseRequest) {
		this.praiseRequest = praiseRequest;
	}

	public String getPraiseRequest() {
		return praiseRequest;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getWechat() {
		return wechat;
	}

	/**
	 * teamId is not linked to jointeamTime, so changing the team leaves that time as it was.
	 */
	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamId() {
		return teamId;
	}
	
		
	
}
