/*
 * Holds forty-one values for one record, each with a getter and setter that store and return the
 * value unchanged. Three fields are int and the rest are String, so unset counts read 0 while
 * unset text reads null. No field depends on another, and nothing is validated or converted.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//01198 用户/运动团/活动
public class User_01198 {

	private String active_cover;
	private String activity_id;
	private String activity_name;
	/**
	 * attentionCount, fansCount and friendCount default to 0, so a missing value cannot be told
	 * apart from a real zero count.
	 */
	private int attentionCount;
	private String bgImage;
	/**
	 * end_time and start_time are plain text; nothing checks their format or that start comes
	 * before end.
	 */
	private String end_time;
	private int fansCount;
	private int friendCount;
	/**
	 * id and ids are separate fields, as are time and times; setting one of a pair leaves the
	 * other unchanged.
	 */
	private String id;
	private String ids;
	/**
	 * memberTating and prowerRating keep this spelling and their accessors match it, so any
	 * name-based mapping must use those exact keys.
	 */
	private String memberTating;
	private String nickname;
	private String phone;
	private String start_time;
	private String user_photo;
	private String username;
	/**
	 * apply_status and is_auto_bypass are text rather than booleans or enums, so checks compare
	 * strings, and a null must be handled first.
	 */
	private String apply_status;
	private String commentid;
	/**
	 * comments_number and like_number are text too, so changing a count means parsing it and
	 * writing the new text back through the setter.
	 */
	private String comments_number;
	private String content;
	private String is_auto_bypass;
	private String like_number;
	/**
	 * photo, user_photo, bgImage, active_cover and runteam_image are independent fields; setting
	 * one does not fill the others.
	 */
	private String photo;
	private String prowerRating;
	private String run_id;
	private String runteam_address;
	/**
	 * The runteam_ fields sit side by side with no link between them, so changing runteam_id
	 * leaves the name, image and the rest as they were.
	 */
	private String runteam_id;
	private String runteam_image;
	private String runteam_intro;
	private String runteam_leader;
	private String runteam_name;
	/**
	 * runteam_number and runteam_population are text, so comparing them as numbers needs parsing,
	 * since "10" sorts before "9" as strings.
	 */
	private String runteam_number;
	private String runteam_population;
	private String site;
	/**
	 * smoked_password is stored and returned unchanged as plain text, like every other field here.
	 */
	private String smoked_password;
	/**
	 * target_id and target_nickname are set independently, so keeping them consistent falls to
	 * whoever fills this object.
	 */
	private String target_id;
	private String target_nickname;
	private String time;
	private String times;
	private String title;
	/**
	 * total_length is text, so a null or non-numeric value fails wherever it is parsed.
	 */
	private String total_length;

	public String getActive_cover() {
		return active_cover;
	}

	public void setActive_cover(String active_cover) {
		this.active_cover = active_cover;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getActivity_name() {
		return activity_name;
	}

	public void setActivity_name(String activity_name) {
		this.activity_name = activity_name;
	}

	public int getAttentionCount() {
		return attentionCount;
	}

	public void setAttentionCount(int attentionCount) {
		this.attentionCount = attentionCount;
	}

	public String getBgImage() {
		return bgImage;
	}

	public void setBgImage(String bgImage) {
		this.bgImage = bgImage;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

	public String getId() {
		return id;
	}

	/**
	 * Setters accept null and overwrite any earlier value.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public String getMemberTating() {
		return memberTating;
	}

	public void setMemberTating(String memberTating) {
		this.memberTating = memberTating;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getUser_photo() {
		return user_photo;
	}

	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getApply_status() {
		return apply_status;
	}

	public void setApply_status(String apply_status) {
		this.apply_status = apply_status;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getComments_number() {
		return comments_number;
	}

	public void setComments_number(String comments_number) {
		this.comments_number = comments_number;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getIs_auto_bypass() {
		return is_auto_bypass;
	}

	public void setIs_auto_bypass(String is_auto_bypass) {
		this.is_auto_bypass = is_auto_bypass;
	}

	public String getLike_number() {
		return like_number;
	}

	public void setLike_number(String like_number) {
		this.like_number = like_number;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getProwerRating() {
		return prowerRating;
	}

	public void setProwerRating(String prowerRating) {
		this.prowerRating = prowerRating;
	}

	public String getRun_id() {
		return run_id;
	}

	public void setRun_id(String run_id) {
		this.run_id = run_id;
	}

	public String getRunteam_address() {
		return runteam_address;
	}

	public void setRunteam_address(String runteam_address) {
		this.runteam_address = runteam_address;
	}

	public String getRunteam_id() {
		return runteam_id;
	}

	public void setRunteam_id(String runteam_id) {
		this.runteam_id = runteam_id;
	}

	public String getRunteam_image() {
		return runteam_image;
	}

	public void setRunteam_image(String runteam_image) {
		this.runteam_image = runteam_image;
	}

	public String getRunteam_intro() {
		return runteam_intro;
	}

	public void setRunteam_intro(String runteam_intro) {
		this.runteam_intro = runteam_intro;
	}

	public String getRunteam_leader() {
		return runteam_leader;
	}

	public void setRunteam_leader(String runteam_leader) {
		this.runteam_leader = runteam_leader;
	}

	public String getRunteam_name() {
		return runteam_name;
	}

	public void setRunteam_name(String runteam_name) {
		this.runteam_name = runteam_name;
	}

	public String getRunteam_number() {
		return runteam_number;
	}

	public void setRunteam_number(String runteam_number) {
		this.runteam_number = runteam_number;
	}

	public String getRunteam_population() {
		return runteam_population;
	}

	public void setRunteam_population(String runteam_population) {
		this.runteam_population = runteam_population;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public String getSmoked_password() {
		return smoked_password;
	}

	public void setSmoked_password(String smoked_password) {
		this.smoked_password = smoked_password;
	}

	public String getTarget_id() {
		return target_id;
	}

	public void setTarget_id(String target_id) {
		this.target_id = target_id;
	}

	public String getTarget_nickname() {
		return target_nickname;
	}

	public void setTarget_nickname(String target_nickname) {
		this.target_nickname = target_nickname;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTotal_length() {
		return total_length;
	}

	public void setTotal_length(String total_length) {
		this.total_length = total_length;
	}
}
