/*
 * Holds ten text fields for one entry. Each getter returns exactly what its setter last stored,
 * with no checks or conversion, and every field stays null until set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//动态消息（评论/点赞/@我）
public class Bean_DynamicMsg_01205 {

	/**
	 * All values, dateTime included, are plain Strings, so sorting or arithmetic needs parsing
	 * first, and a null or badly formed value fails at that point.
	 */
	private String action;
	private String content;
	private String dateTime;
	private String headPic;
	private String nickName;
	/**
	 * The property is sourceConten exactly as spelled, matching its accessor names, so any
	 * name-based mapping must use that key.
	 */
	private String sourceConten;
	private String sourceId;
	private String sourceImg;
	private String sourceType;
	private String userid;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSourceConten() {
		return sourceConten;
	}

	public void setSourceConten(String sourceConten) {
		this.sourceConten = sourceConten;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceImg() {
		return sourceImg;
	}

	public void setSourceImg(String sourceImg) {
		this.sourceImg = sourceImg;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
