/*
 * Plain data holder that covers wallet, check-in, contribution and running-team settings in one
 * type, with one getter and setter per field. Every field is a String, and every accessor stores
 * or returns it unchanged, with no parsing, checks or defaults. A field that is never set reads as
 * null.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

//01201 钱包/打卡/贡献/运动团设置
public class my_challenge_01201B {

	/**
	 * Amounts such as cash, fly_currency and pay_fly_currency are text like every other field, so
	 * any sum or comparison needs parsing outside this class.
	 */
	private String cash;
	private String end_time;
	private String fly_currency;
	/**
	 * The is_* flags are strings as well; this class does not fix which values mean on or off.
	 */
	private String is_auto_bypass;
	private String is_cash;
	private String mileage;
	private String nickname;
	/**
	 * num, runteam_population and per_month_running are counts kept as strings too.
	 */
	private String num;
	private String pay_fly_currency;
	private String per_month_running;
	private String runteam_address;
	private String runteam_image;
	private String runteam_name;
	private String runteam_population;
	private String smoked_password;
	private String speed;
	private String time;
	private String type;
	private String user_id;
	private String user_photo;
	/**
	 * id and myteam_id are separate fields with their own accessors; setting one leaves the other
	 * untouched.
	 */
	private String id;
	private String myteam_id;

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getFly_currency() {
		return fly_currency;
	}

	public void setFly_currency(String fly_currency) {
		this.fly_currency = fly_currency;
	}

	public String getIs_auto_bypass() {
		return is_auto_bypass;
	}

	public void setIs_auto_bypass(String is_auto_bypass) {
		this.is_auto_bypass = is_auto_bypass;
	}

	public String getIs_cash() {
		return is_cash;
	}

	public void setIs_cash(String is_cash) {
		this.is_cash = is_cash;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPay_fly_currency() {
		return pay_fly_currency;
	}

	public void setPay_fly_currency(String pay_fly_currency) {
		this.pay_fly_currency = pay_fly_currency;
	}

	public String getPer_month_running() {
		return per_month_running;
	}

	public void setPer_month_running(String per_month_running) {
		this.per_month_running = per_month_running;
	}

	public String getRunteam_address() {
		return runteam_address;
	}

	public void setRunteam_address(String runteam_address) {
		this.runteam_address = runteam_address;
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

	public String getRunteam_population() {
		return runteam_population;
	}

	public void setRunteam_population(String runteam_population) {
		this.runteam_population = runteam_population;
	}

	public String getSmoked_password() {
		return smoked_password;
	}

	public void setSmoked_password(String smoked_password) {
		this.smoked_password = smoked_password;
	}

	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_photo() {
		return user_photo;
	}

	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMyteam_id() {
		return myteam_id;
	}

	public void setMyteam_id(String myteam_id) {
		this.myteam_id = myteam_id;
	}
}
