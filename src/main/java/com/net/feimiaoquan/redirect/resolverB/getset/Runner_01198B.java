/*
 * Holds one record of String values, each behind a public getter and setter that store and return
 * the value unchanged, with no checks, parsing or defaults, so every field is null until set. The
 * class is Serializable, and since no field is transient, Java serialization writes every one of
 * these strings as is. Values that look numeric or temporal stay as text, so parsing, ordering and
 * arithmetic belong to the caller.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a member changes it, and bytes serialized with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class Runner_01198B implements Serializable {
	/**
	 * The rule_show accessors come before the field declaration; a field is visible to every
	 * method of the class wherever it is declared, so the order has no effect.
	 */
	public String getRule_show() {
		return rule_show;
	}

	public void setRule_show(String rule_show) {
		this.rule_show = rule_show;
	}

	private String rule_show;
	private String id;
	private String user_photo;
	private String nickname;
	private String power_num;
	private String standings_num;
	private String member_tating;
	/**
	 * Flag-like values such as is_auto_bypass are free text; nothing limits them to a fixed set.
	 */
	private String is_auto_bypass;
	/**
	 * Written out by serialization like every other field here, since it is not transient.
	 */
	private String smoked_password;
	private String time;
	private String username;
	/**
	 * start_time, deadline, end_time and apply_time are unchecked strings; nothing here requires
	 * any order among them or a particular date format.
	 */
	private String start_time;
	private String deadline;
	private String active_cover;
	private String team_id;
	private String activity_id;
	private String end_time;
	private String apply_time;
	private String title;
	private String apply_status;
	private String phone;
	private String qq;
	private String mailbox;
	private String wechat;
	private String today_mileage;
	/**
	 * The request values are separate strings; sum_request is set on its own and is not computed
	 * from the others in this class.
	 */
	private String friend_request;
	private String accept_request;
	private String comment_request;
	private String praise_request;
	/**
	 * mileage, today_mileage, lastweekmileage and kilometer are independent text values, so none
	 * is derived from another here.
	 */
	private String mileage;
	private String chat_request;
	private String sum_request;
	private String private_num;
	private String kilometer;
	private String activity_site;
	private String activity_content;
	private String activity_photo;
	private String upper_limit;
	private String microblog;
	/**
	 * power_rating, level_power and power_num are set independently; this class keeps no link
	 * between them.
	 */
	private String power_rating;
	private String lastweekmileage;
	private String site;
	private String level_power;
	private String level_standing;
	private String duanwei;
	/**
	 * duanwei, dengji, zhanji and zhanli are kept exactly as given, with no mapping to the other
	 * level fields.
	 */
	private String dengji;
	private String zhanji;
	private String zhanli;

	/**
	 * Getters return the stored reference as is; because String is immutable, a caller cannot
	 * change the held text through it.
	 */
	public String getMileage() {
		return mileage;
	}

	/**
	 * Setters accept null and empty strings alike and overwrite any earlier value.
	 */
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getZhanli() {
		return zhanli;
	}

	public void setZhanli(String zhanli) {
		this.zhanli = zhanli;
	}

	public String getZhanji() {
		return zhanji;
	}

	public void setZhanji(String zhanji) {
		this.zhanji = zhanji;
	}

	public String getLevel_power() {
		return level_power;
	}

	public void setLevel_power(String level_power) {
		this.level_power = level_power;
	}

	public String getLevel_standing() {
		return level_standing;
	}

	public void setLevel_standing(String level_standing) {
		this.level_standing = level_standing;
	}

	public String getDuanwei() {
		return duanwei;
	}

	public void setDuanwei(String duanwei) {
		this.duanwei = duanwei;
	}

	public String getDengji() {
		return dengji;
	}

	public void setDengji(String dengji) {
		this.dengji = dengji;
	}

	public String getPower_rating() {
		return power_rating;
	}

	public void setPower_rating(String power_rating) {
		this.power_rating = power_rating;
	}

	public String getLastweekmileage() {
		return lastweekmileage;
	}

	public void setLastweekmileage(String lastweekmileage) {
		this.lastweekmileage = lastweekmileage;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getId() {
		return id;
	}

	/**
	 * Neither equals nor hashCode is overridden, so id plays no part in identity; two records with
	 * the same id are still different objects to collections.
	 */
	public void setId(String id) {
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

	public String getPower_num() {
		return power_num;
	}

	public void setPower_num(String power_num) {
		this.power_num = power_num;
	}

	public String getStandings_num() {
		return standings_num;
	}

	public void setStandings_num(String standings_num) {
		this.standings_num = standings_num;
	}

	public String getMember_tating() {
		return member_tating;
	}

	public void setMember_tating(String member_tating) {
		this.member_tating = member_tating;
	}

	public String getIs_auto_bypass() {
		return is_auto_bypass;
	}

	public void setIs_auto_bypass(String is_auto_bypass) {
		this.is_auto_bypass = is_auto_bypass;
	}

	public String getSmoked_password() {
		return smoked_password;
	}

	public void setSmoked_password(String smoked_password) {
		this.smoked_password = smoked_password;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public String getActive_cover() {
		return active_cover;
	}

	public void setActive_cover(String active_cover) {
		this.active_cover = active_cover;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getApply_time() {
		return apply_time;
	}

	public void setApply_time(String apply_time) {
		this.apply_time = apply_time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getApply_status() {
		return apply_status;
	}

	public void setApply_status(String apply_status) {
		this.apply_status = apply_status;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getQq() {
		return qq;
	}

	/**
	 * Contact values phone, qq, mailbox, wechat and microblog are stored without format checks.
	 */
	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMailbox() {
		return mailbox;
	}

	public void setMailbox(String mailbox) {
		this.mailbox = mailbox;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getToday_mileage() {
		return today_mileage;
	}

	public void setToday_mileage(String today_mileage) {
		this.today_mileage = today_mileage;
	}

	public String getFriend_request() {
		return friend_request;
	}

	public void setFriend_request(String friend_request) {
		this.friend_request = friend_request;
	}

	public String getAccept_request() {
		return accept_request;
	}

	public void setAccept_request(String accept_request) {
		this.accept_request = accept_request;
	}

	public String getComment_request() {
		return comment_request;
	}

	public void setComment_request(String comment_request) {
		this.comment_request = comment_request;
	}

	public String getPraise_request() {
		return praise_request;
	}

	public void setPraise_request(String praise_request) {
		this.praise_request = praise_request;
	}

	public String getChat_request() {
		return chat_request;
	}

	public void setChat_request(String chat_request) {
		this.chat_request = chat_request;
	}

	public String getSum_request() {
		return sum_request;
	}

	public void setSum_request(String sum_request) {
		this.sum_request = sum_request;
	}

	public String getKilometer() {
		return kilometer;
	}

	public void setKilometer(String kilometer) {
		this.kilometer = kilometer;
	}

	public String getActivity_site() {
		return activity_site;
	}

	public void setActivity_site(String activity_site) {
		this.activity_site = activity_site;
	}

	public String getActivity_content() {
		return activity_content;
	}

	public void setActivity_content(String activity_content) {
		this.activity_content = activity_content;
	}

	public String getActivity_photo() {
		return activity_photo;
	}

	public void setActivity_photo(String activity_photo) {
		this.activity_photo = activity_photo;
	}

	/**
	 * The limit is text; comparing it with a count requires the caller to parse both, since a
	 * plain string comparison orders "9" after "10".
	 */
	public String getUpper_limit() {
		return upper_limit;
	}

	public void setUpper_limit(String upper_limit) {
		this.upper_limit = upper_limit;
	}

	public String getPrivate_num() {
		return private_num;
	}

	public void setPrivate_num(String private_num) {
		this.private_num = private_num;
	}

	public String getMicroblog() {
		return microblog;
	}

	/**
	 * Like every setter here, the new value replaces the old one with no notification, so anything
	 * that displayed the previous value must be refreshed by the caller.
	 */
	public void setMicroblog(String microblog) {
		this.microblog = microblog;
	}
}
