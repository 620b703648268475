/*
 * Carries nineteen package-private String values, each paired with a public getter and setter that
 * store and return the value unchanged. Field declarations are scattered between the accessors,
 * which Java allows because a field is visible to every method of the class regardless of where it
 * is declared. Yes/no flags and totals are kept as text, so any parsing or comparison happens in
 * the caller.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

public class Bill_01165B{
	/**
	 * No access modifier, so classes in the same package can read or write these fields directly
	 * and bypass the accessors.
	 */
	String id;
    String nickname;
    String photo;
    String runteam_name;
    String team_name;
    /**
     * Flags such as is_friend and is_black hold whatever text the setter received; no value set is
     * enforced, and null is kept as null.
     */
    String is_friend;
    String note_name;
    String is_black;
    String dontai_look;
    String is_level;
	public String getPower_rating_name() {
		return power_rating_name;
	}
	public void setPower_rating_name(String power_rating_name) {
		this.power_rating_name = power_rating_name;
	}
	String power_rating_name;
    String power_rating_condition;
	public String getIs_level() {
		return is_level;
	}
	public void setIs_level(String is_level) {
		this.is_level = is_level;
	}
	public String getPower_rating_condition() {
		return power_rating_condition;
	}
	public void setPower_rating_condition(String power_rating_condition) {
		this.power_rating_condition = power_rating_condition;
	}
	public String getDontai_look() {
		return dontai_look;
	}
	public void setDontai_look(String dontai_look) {
		this.dontai_look = dontai_look;
	}
	public String getIs_black() {
		return is_black;
	}
	public void setIs_black(String is_black) {
		this.is_black = is_black;
	}
	public String getNote_name() {
		return note_name;
	}
	public void setNote_name(String note_name) {
		this.note_name = note_name;
	}
	public String getIs_friend() {
		return is_friend;
	}
	public void setIs_friend(String is_friend) {
		this.is_friend = is_friend;
	}
	public String getTeam_name() {
		return team_name;
	}
	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}
	String time;
	public String getMedal() {
		return medal;
	}
	public void setMedal(String medal) {
		this.medal = medal;
	}

	String medal;
	
	/**
	 * Totals arrive as strings, so summing or comparing them needs parsing by the caller.
	 */
	public String getSum_mlieage() {
		return sum_mlieage;
	}
	public void setSum_mlieage(String sum_mlieage) {
		this.sum_mlieage = sum_mlieage;
	}
	public String getSum_time() {
		return sum_time;
	}
	public void setSum_time(String sum_time) {
		this.sum_time = sum_time;
	}
	public String getPower_rating() {
		return power_rating;
	}
	public void setPower_rating(String power_rating) {
		this.power_rating = power_rating;
	}

	/**
	 * sum_mlieage is spelled the same in the field and in getSum_mlieage and setSum_mlieage, so
	 * name-based mapping must use that exact spelling.
	 */
	String sum_time;
	String sum_mlieage;
	String power_rating;
    String site;
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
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
	public String getRunteam_address() {
		return runteam_address;
	}
	public void setRunteam_address(String runteam_address) {
		this.runteam_address = runteam_address;
	}
	String runteam_address;
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getRunteam_name() {
		return runteam_name;
	}
	public void setRunteam_name(String runteam_name) {
		this.runteam_name = runteam_name;
	}
}
