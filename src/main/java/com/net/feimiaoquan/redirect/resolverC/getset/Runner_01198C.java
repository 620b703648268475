/*
 * Holds runner, team, activity and shoe values for one row as a serializable bean, with a getter
 * and setter per field and only the implicit no-argument constructor. Every field is a String that
 * starts as null except men, an int that starts at 0, so a missing value reads as null for the
 * strings but as 0 for men. Values are stored exactly as passed, with no parsing or checks, and no
 * field is derived from another.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the default one is computed from the class
 * structure. Adding, removing or retyping members changes it, and streams written under the
 * earlier structure then fail to deserialize with InvalidClassException. Every field is a String
 * or an int, so the whole state can be written.
 */
public class Runner_01198C implements Serializable {
	private String id;
	private String nickname;
	private String user_photo;
	private String site;
	private String lastlandingtime;
	
	private String juli;
	/**
	 * juli and lastjuli, like zongmileage and lastweekmileage, are separate text values; none is
	 * computed from another here.
	 */
	private String lastjuli;
	private String zongmileage;
	private String lastweekmileage;
	private String sortLetters; // 显示数据拼音的首字母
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
	public String getUser_photo() {
		return user_photo;
	}
	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getLastlandingtime() {
		return lastlandingtime;
	}
	public void setLastlandingtime(String lastlandingtime) {
		this.lastlandingtime = lastlandingtime;
	}
	public String getJuli() {
		return juli;
	}
	public void setJuli(String juli) {
		this.juli = juli;
	}
	public String getLastjuli() {
		return lastjuli;
	}
	public void setLastjuli(String lastjuli) {
		this.lastjuli = lastjuli;
	}
	public String getZongmileage() {
		return zongmileage;
	}
	public void setZongmileage(String zongmileage) {
		this.zongmileage = zongmileage;
	}
	public String getLastweekmileage() {
		return lastweekmileage;
	}
	public void setLastweekmileage(String lastweekmileage) {
		this.lastweekmileage = lastweekmileage;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
	
	
	
	
	
	/**
	 * group_id and team_id are distinct fields with their own setters; setting one leaves the
	 * other unchanged.
	 */
	private String group_id;
	private String runteam_image;
	private String runteam_name;
	private String runteam_address;
	private String runteam_population;
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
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
	public String getRunteam_address() {
		return runteam_address;
	}
	public void setRunteam_address(String runteam_address) {
		this.runteam_address = runteam_address;
	}
	public String getRunteam_population() {
		return runteam_population;
	}
	public void setRunteam_population(String runteam_population) {
		this.runteam_population = runteam_population;
	}
	/**
	 * last_puch_time and time are independent; no method compares or orders them.
	 */
	private String last_puch_time;
	private String time;
	public String getLast_puch_time() {
		return last_puch_time;
	}
	public void setLast_puch_time(String last_puch_time) {
		this.last_puch_time = last_puch_time;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	
	private String team_id;

	public String getTeam_id() {
		return team_id;
	}
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
	private String activity_id;
	public String getActivity_id() {
		return activity_id;
	}
	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}
	/**
	 * username and the three time fields are stored as text, so no ordering between start_time,
	 * end_time and deadline is checked.
	 */
	private String username;
	private String start_time;
	private String end_time;
	private String deadline;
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
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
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
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getShoe_id() {
		return shoe_id;
	}
	public void setShoe_id(String shoe_id) {
		this.shoe_id = shoe_id;
	}
	public String getShoe_photo() {
		return shoe_photo;
	}
	public void setShoe_photo(String shoe_photo) {
		this.shoe_photo = shoe_photo;
	}
	public String getShoe_brands() {
		return shoe_brands;
	}
	public void setShoe_brands(String shoe_brands) {
		this.shoe_brands = shoe_brands;
	}
	public String getUser_number() {
		return user_number;
	}
	public void setUser_number(String user_number) {
		this.user_number = user_number;
	}
	public String getComment_number() {
		return comment_number;
	}
	public void setComment_number(String comment_number) {
		this.comment_number = comment_number;
	}
	public String getComment_level() {
		return comment_level;
	}
	public void setComment_level(String comment_level) {
		this.comment_level = comment_level;
	}
	public String getShoe_name() {
		return shoe_name;
	}
	public void setShoe_name(String shoe_name) {
		this.shoe_name = shoe_name;
	}
	/**
	 * These fields back the accessors above them; Java lets methods use instance fields declared
	 * later in the class body.
	 */
	private String active_cover;
	private String position;
	private String shoe_id;
	private String shoe_photo;
	private String shoe_brands;
	private String user_number;
	private String comment_number;
	private String comment_level;
	private String shoe_name;
	/**
	 * men is the only primitive field, so it cannot be null: an unset value reads as 0 and cannot
	 * be told apart from an explicit 0.
	 */
	private int men;
	
	public int getMen() {
		return men;
	}
	public void setMen(int men) {
		this.men = men;
	}
	
	
	
	
}
