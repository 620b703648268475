/*
 * Holds one row of person and team data in the same shape as Bill_01165, minus its ids,
 * is_attention, guanzhu, fensi and haoyou fields. It uses String fields with no access modifier,
 * each with a plain getter and setter. The accessors store and return references unchanged,
 * nothing is validated, and every field is null until set. Code in the same package may also read
 * and write the fields directly.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bill_01165_2 {

	String id;
	String nickname;
	String photo;
	String site;
	String power_rating;
	String sum_time;
	String sum_mlieage;
	String medal;
	String team_name;
	String is_friend;
	String runteam_population;
	String say_art_number;
	String runner_today_number;
	String runner_apply_number;
	String shoe_label;
	/**
	 * type, best and unit are separate strings, and nothing ties a best value to its unit, so
	 * setting best leaves unit as it was.
	 */
	String type;
	String best;
	String unit;
	/**
	 * team_id and team_name are stored independently, so changing one neither updates the other
	 * nor checks that they refer to the same team.
	 */
	String team_id;
	
	

	

	/**
	 * Bean introspection reads this getter as property "team_id" and keeps the underscore, since
	 * the name after "get" is only decapitalized.
	 */
	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getBest() {
		return best;
	}

	public void setBest(String best) {
		this.best = best;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getShoe_label() {
		return shoe_label;
	}

	public void setShoe_label(String shoe_label) {
		this.shoe_label = shoe_label;
	}

	public String getRunner_apply_number() {
		return runner_apply_number;
	}

	public void setRunner_apply_number(String runner_apply_number) {
		this.runner_apply_number = runner_apply_number;
	}

	public String getRunner_today_number() {
		return runner_today_number;
	}

	public void setRunner_today_number(String runner_today_number) {
		this.runner_today_number = runner_today_number;
	}

	public String getSay_art_number() {
		return say_art_number;
	}

	public void setSay_art_number(String say_art_number) {
		this.say_art_number = say_art_number;
	}

	public String getRunteam_population() {
		return runteam_population;
	}

	public void setRunteam_population(String runteam_population) {
		this.runteam_population = runteam_population;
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

	public String getMedal() {
		return medal;
	}

	public void setMedal(String medal) {
		this.medal = medal;
	}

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

	/**
	 * A null or empty string given to setRunteam_address is kept, and this getter returns it
	 * unchanged.
	 */
	public String getRunteam_address() {
		return runteam_address;
	}

	public void setRunteam_address(String runteam_address) {
		this.runteam_address = runteam_address;
	}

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

	/**
	 * These three fields sit after the methods but behave like the others: no access modifier,
	 * null until set, and reachable directly from the same package.
	 */
	String runteam_address;
	String time;
	String runteam_name;

}
