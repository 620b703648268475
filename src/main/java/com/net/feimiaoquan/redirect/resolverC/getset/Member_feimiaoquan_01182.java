/*
 * Collects many unrelated String values, grouped by the field comments into recharge, activity,
 * shoe and equipment data, in one mutable bean read and written through getter and setter pairs.
 * Fields start as null and setters store their argument as given, with one exception. setYuefen
 * discards its argument and records the current calendar month, so yuefen stays null until that
 * setter is called and afterwards depends only on when it ran. Some fields are declared after the
 * methods that use them, which Java allows for instance fields.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

import java.util.Calendar;

public class Member_feimiaoquan_01182 {
	private String id;
	private String user_id;
	private String re_money;
	private String re_time;
	private String re_state;
	private String re_mode;
	private String arrive;
	private String cost;
	/**
	 * coin_sum, fly_number and the neighbouring money fields are plain text; nothing here parses
	 * or checks them.
	 */
	private String coin_sum;
	private String fly_number;
	private String coin_type;
	private String collection;
	public String getRunning_photo() {
		return running_photo;
	}
	public void setRunning_photo(String running_photo) {
		this.running_photo = running_photo;
	}
	private String running_photo;
	//充值记录
	private String rechargeimg;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getRe_money() {
		return re_money;
	}
	public void setRe_money(String re_money) {
		this.re_money = re_money;
	}
	public String getRe_time() {
		return re_time;
	}
	public void setRe_time(String re_time) {
		this.re_time = re_time;
	}
	public String getRe_state() {
		return re_state;
	}
	public void setRe_state(String re_state) {
		this.re_state = re_state;
	}
	public String getRe_mode() {
		return re_mode;
	}
	public void setRe_mode(String re_mode) {
		this.re_mode = re_mode;
	}
	public String getArrive() {
		return arrive;
	}
	public void setArrive(String arrive) {
		this.arrive = arrive;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public String getCoin_sum() {
		return coin_sum;
	}
	public void setCoin_sum(String coin_sum) {
		this.coin_sum = coin_sum;
	}
	public String getFly_number() {
		return fly_number;
	}
	public void setFly_number(String fly_number) {
		this.fly_number = fly_number;
	}
	public String getCoin_type() {
		return coin_type;
	}
	public void setCoin_type(String coin_type) {
		this.coin_type = coin_type;
	}
	public String getCollection() {
		return collection;
	}
	public void setCollection(String collection) {
		this.collection = collection;
	}
	public void rechargeimg() {
	}
	public String getRechargeimg() {
		return rechargeimg;
	}
	public void setRechargeimg(String rechargeimg) {
		this.rechargeimg = rechargeimg;
	}
	/**
	 * type and username, like the time fields beside them, are stored exactly as passed, including
	 * null or empty strings.
	 */
	private String type;
	private String username;
	private String start_time;
	private String end_time;
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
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
	/**
	 * Returns null until setYuefen has run at least once, because no other code in the class
	 * assigns yuefen.
	 */
	public String getYuefen() {
		return yuefen;
	}
	
	public String getActivity_content() {
		return activity_content;
	}
	public void setActivity_content(String activity_content) {
		this.activity_content = activity_content;
	}
	private String deadline;
	private String yuefen;
	
	private String activity_content;
	
	
	// 参数被忽略，始终取当前月份
	public void setYuefen(String yuefen) {
		
		// Calendar.getInstance uses the default time zone and locale, so near a month boundary the
		// stored month depends on the zone the program runs in.
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so one is added: in March get returns 2 and xiaoyue
		// becomes 3, keeping the range 1 to 12.
		int xiaoyue = calendar.get(Calendar.MONTH) + 1;
		// Concatenating with an empty string gives the decimal number with no padding, so March is
		// stored as "3", not "03".
		this.yuefen = "" +xiaoyue;
	}
	
	
	private String length;// 里程
	private String shoe_brands;
	/**
	 * shone_name is its own field, separate from name further down; setting one does not affect
	 * the other.
	 */
	private String shone_name;
	private String shoes_id;
	public String getLength() {
		return length;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public String getShoe_brands() {
		return shoe_brands;
	}
	public void setShoe_brands(String shoe_brands) {
		this.shoe_brands = shoe_brands;
	}
	public String getShone_name() {
		return shone_name;
	}
	public void setShone_name(String shone_name) {
		this.shone_name = shone_name;
	}
	public String getShoes_id() {
		return shoes_id;
	}
	public void setShoes_id(String shoes_id) {
		this.shoes_id = shoes_id;
	}
	public String getShoe_photo() {
		return shoe_photo;
	}
	public void setShoe_photo(String shoe_photo) {
		this.shoe_photo = shoe_photo;
	}
	public String getUser_number() {
		return user_number;
	}
	public void setUser_number(String user_number) {
		this.user_number = user_number;
	}
	public String getComment_level() {
		return comment_level;
	}
	public void setComment_level(String comment_level) {
		this.comment_level = comment_level;
	}
	public String getShoe_label() {
		return shoe_label;
	}
	public void setShoe_label(String shoe_label) {
		this.shoe_label = shoe_label;
	}
	public String getShoe_state() {
		return shoe_state;
	}
	public void setShoe_state(String shoe_state) {
		this.shoe_state = shoe_state;
	}
	public String getShoe_size() {
		return shoe_size;
	}
	public void setShoe_size(String shoe_size) {
		this.shoe_size = shoe_size;
	}
	public String getRunshoes_notes() {
		return runshoes_notes;
	}
	public void setRunshoes_notes(String runshoes_notes) {
		this.runshoes_notes = runshoes_notes;
	}
	public String getComment_number() {
		return comment_number;
	}
	public void setComment_number(String comment_number) {
		this.comment_number = comment_number;
	}
	private String shoe_photo;
	private String user_number;
	private String comment_level;
	private String shoe_label;
	private String shoe_state;
	private String shoe_size;
	private String runshoes_notes;
	private String comment_number;
	private String active_cover;
	public String getActive_cover() {
		return active_cover;
	}
	public void setActive_cover(String active_cover) {
		this.active_cover = active_cover;
	}
	
	/**
	 * time is independent of start_time, end_time and deadline; none of them is derived from
	 * another.
	 */
	private String time;
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	/**
	 * 装备
	 */
	private String equipment_name;
	private String equipment_image;
	public String getEquipment_name() {
		return equipment_name;
	}
	public void setEquipment_name(String equipment_name) {
		this.equipment_name = equipment_name;
	}
	public String getEquipment_image() {
		return equipment_image;
	}
	public void setEquipment_image(String equipment_image) {
		this.equipment_image = equipment_image;
	}
	private String img;
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	private String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	/**
	 * jsonadd is stored as an opaque string; nothing here parses it as JSON or checks its content.
	 */
	private String jsonadd;
	public String getJsonadd() {
		return jsonadd;
	}
	public void setJsonadd(String jsonadd) {
		this.jsonadd = jsonadd;
	}
	
}
