/*
 * Holds one feed post with its author, its linked run data and its counters, all as strings behind
 * plain accessors. Nothing is computed or validated: counts such as likeNumber, commentsNumber and
 * browseNumber are only what was last set. A setter never changes another field, so calling
 * setIsLike leaves likeNumber as it was.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_paoyoudongtai {

	/**
	 * site and site1 are distinct fields with the same meaning in their comments. Each has its own
	 * accessor pair, and setting one does not fill the other.
	 */
	private String site;// 地址
	/**
	 * Flags such as isLike, isdel, isElite, isRecommend and isReport are strings, not booleans, so
	 * an unset flag reads as null rather than false, and a check has to cover that case.
	 */
	private String isLike;// 是否点赞

	/**
	 * likeNumber is text, so incrementing it means parsing, adding and formatting the result back,
	 * for example turning "9" into "10". Compared as strings, "10" would sort before "9".
	 */
	private String likeNumber;// 喜欢人数
	private String mileage;// 公里

	private String speed;// 速度

	private String isHotTitle;// 标签

	private String site1;// 地址
	private String id;// 动态id,
	private String content;// 动态内容,
	private String time;// 发布时间,
	private String title;// 动态标题,
	/**
	 * runId, runPhoto and runTime describe the linked run. They are set independently, so a post
	 * may hold a runId with no runPhoto.
	 */
	private String runId;// 跑步轨迹id,
	private String runPhoto;// 跑步截图,
	private String runTime;
	private String commentsNumber;// 评论数,
	private String isdel;// 是否删除,
	private String userPhoto;// 头像,
	private String isRecommend;// 是否推荐,
	private String userId;// 用户id

	private String type;// 动态类型,

	private String nickname;// 用户昵称,
	private String isElite;// 是否精华,
	private String photo;
	private String browseNumber;// 浏览人数,
	private String isReport;// 是否举报

	public void setSite(String site) {
		this.site = site;
	}

	public String getSite() {
		return site;
	}

	public void setLikeNumber(String likeNumber) {
		this.likeNumber = likeNumber;
	}

	public String getLikeNumber() {
		return likeNumber;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getMileage() {
		return mileage;
	}

	public void setIsHotTitle(String isHotTitle) {
		this.isHotTitle = isHotTitle;
	}

	public String getIsHotTitle() {
		return isHotTitle;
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

	public void setIsLike(String isLike) {
		this.isLike = isLike;
	}

	public String getIsLike() {
		return isLike;
	}

	public void setIsElite(String isElite) {
		this.isElite = isElite;
	}

	public String getIsElite() {
		return isElite;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPhoto() {
		return photo;
	}

	public void setBrowseNumber(String browseNumber) {
		this.browseNumber = browseNumber;
	}

	public String getBrowseNumber() {
		return browseNumber;
	}

	public void setIsReport(String isReport) {
		this.isReport = isReport;
	}

	public String getIsReport() {
		return isReport;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setRunId(String runId) {
		this.runId = runId;
	}

	public String getRunId() {
		return runId;
	}

	public void setRunPhoto(String runPhoto) {
		this.runPhoto = runPhoto;
	}

	public String getRunPhoto() {
		return runPhoto;
	}

	public void setCommentsNumber(String commentsNumber) {
		this.commentsNumber = commentsNumber;
	}

	public String getCommentsNumber() {
		return commentsNumber;
	}

	/**
	 * getIsdel keeps a lower-case d, so its JavaBeans property is isdel, unlike camel-case names
	 * such as isElite.
	 */
	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}

	public String getIsdel() {
		return isdel;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}

	public void setSite1(String site1) {
		this.site1 = site1;
	}

	public String getSite1() {
		return site1;
	}

	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}

	public String getRunTime() {
		return runTime;
	}

}
