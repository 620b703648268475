/*
 * Holds one record's worth of display values as a plain mutable bean. Every field is a String that
 * starts as null and is read and written only through its getter and setter pair, with no checks
 * on format, range or emptiness. Callers either fill it field by field or seed id, nickname and
 * user_photo from a Member_01152 through copyForm, and toString renders just the runteam image and
 * name. No field depends on another, so setters may be called in any order and any subset may stay
 * unset.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;

/**
 * There is no explicit constructor, so only the implicit no-argument one exists and a new instance
 * has every field null.
 */
public class Member_feimiaoquan_01178 {
	/**
	 * competename, mingci and the runteam_ fields below are independent strings; runteam_image and
	 * runteam_name are the two that toString reads.
	 */
	private String competename;
	
	private String mingci;
	
	private String runteam_name;
	
	
	private String runteam_image;
	
	private String runteam_address;
	
	private String runteam_population;

	/**
	 * mynickname and myphoto are distinct from nickname and user_photo, which copyForm fills, so
	 * copying a member leaves these two unchanged.
	 */
	private String xunzhangimg;
	private String xunzhangname;
	private String xunzhangrequire;
	private String xunzhangsupperrunner;
	private String xunzhuanguishu;
	private String paiming;
	private String mynickname;
	private String myphoto;
	private String age;
	private String phongnum;
	private String sortLetters; // 显示数据拼音的首字母
	private String qqnum;
	private String qianming;
	private String runtime;
	private String runlucheng;
	private String pjsudu;
	/**
	 * user_id is kept apart from id: copyForm writes id only, so user_id keeps whatever was set
	 * before.
	 */
	private String user_id;
	private String fly_num;

	/**
	 * These values are stored as text and the class never parses them, so a caller doing
	 * arithmetic must convert them and handle null or non-numeric text itself.
	 */
	private String power_num;
	private String integral_num;
	private String status;
	private String time;
	private String picture;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	/**
	 * Declared among the accessors rather than with the other fields; placement has no effect,
	 * since instance fields are initialised to null before any method runs.
	 */
	private String jiaoyi_type;

	public String getJiaoyi_type() {
		return jiaoyi_type;
	}

	public void setJiaoyi_type(String jiaoyi_type) {
		this.jiaoyi_type = jiaoyi_type;
	}

	// 现金兑换
	private String pay_fly_currency;

	public String getPay_fly_currency() {
		return pay_fly_currency;
	}

	public void setPay_fly_currency(String pay_fly_currency) {
		this.pay_fly_currency = pay_fly_currency;
	}

	private String fly_currency;

	public String getFly_currency() {
		return fly_currency;
	}

	public void setFly_currency(String fly_currency) {
		this.fly_currency = fly_currency;
	}

	private String cash_lower;

	public String getCash_lower() {
		return cash_lower;
	}

	public void setCash_lower(String cash_lower) {
		this.cash_lower = cash_lower;
	}

	private String cash_fee;

	public String getCash_fee() {
		return cash_fee;
	}

	public void setCash_fee(String cash_fee) {
		this.cash_fee = cash_fee;
	}

	/**
	 * stime is a separate field from time; setting one leaves the other unchanged.
	 */
	private String stime;

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getFly_num() {
		return fly_num;
	}

	public void setFly_num(String fly_num) {
		this.fly_num = fly_num;
	}

	public String getPower_num() {
		return power_num;
	}

	public void setPower_num(String power_num) {
		this.power_num = power_num;
	}

	public String getIntegral_num() {
		return integral_num;
	}

	public void setIntegral_num(String integral_num) {
		this.integral_num = integral_num;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Several of these fields are declared after methods that use them, which Java permits for
	 * instance fields.
	 */
	private String name;
	private String site;
	private String xianoryin;
	private String arrive;
	private String jiaoyi_time;
	private String juli;
	private String lastlandingtime;

	public String getJuli() {
		return juli;
	}

	public void setJuli(String juli) {
		this.juli = juli;
	}

	public String getLastlandingtime() {
		return lastlandingtime;
	}

	public void setLastlandingtime(String lastlandingtime) {
		this.lastlandingtime = lastlandingtime;
	}

	private String article_type;

	private String numtext;
	private String totalmileage;

	private String mileage;

	private String article_img;
	private String article_name;
	private String article_referral;
	// 文章阅读人数
	private String article_readnum;

	/**
	 * id, nickname and user_photo are the only fields copyForm overwrites.
	 */
	private String id;
	private String nickname;
	private String user_photo;

	public String getRunlucheng() {
		return runlucheng;
	}

	public void setRunlucheng(String runlucheng) {
		this.runlucheng = runlucheng;
	}

	public String getPjsudu() {
		return pjsudu;
	}

	public void setPjsudu(String pjsudu) {
		this.pjsudu = pjsudu;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getRuntime() {
		return runtime;
	}

	public void setRuntime(String runtime) {
		this.runtime = runtime;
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

	public String getQianming() {
		return qianming;
	}

	public void setQianming(String qianming) {
		this.qianming = qianming;
	}

	public String getQqnum() {

		return qqnum;
	}

	public void setQqnum(String qqnum) {
		this.qqnum = qqnum;
	}

	public String getPhongnum() {
		return phongnum;
	}

	public void setPhongnum(String phongnum) {
		this.phongnum = phongnum;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMyphoto() {
		return myphoto;
	}

	public void setMyphoto(String myphoto) {
		this.myphoto = myphoto;
	}

	public String getMynickname() {

		return mynickname;
	}

	public void setMynickname(String mynickname) {
		this.mynickname = mynickname;
	}

	public String getPaiming() {
		return paiming;
	}

	public void setPaiming(String paiming) {
		this.paiming = paiming;
	}

	public String getMingci() {
		return mingci;
	}

	public void setMingci(String mingci) {
		this.mingci = mingci;
	}

	public String getXunzhuanguishu() {
		return xunzhuanguishu;
	}

	public void setXunzhuanguishu(String xunzhuanguishu) {
		this.xunzhuanguishu = xunzhuanguishu;
	}

	public String getXunzhangsupperrunner() {
		return xunzhangsupperrunner;
	}

	public void setXunzhangsupperrunner(String xunzhangsupperrunner) {
		this.xunzhangsupperrunner = xunzhangsupperrunner;
	}

	public String getXunzhangrequire() {
		return xunzhangrequire;
	}

	public void setXunzhangrequire(String xunzhangrequire) {
		this.xunzhangrequire = xunzhangrequire;
	}

	public String getXunzhangname() {
		return xunzhangname;
	}

	public void setXunzhangname(String xunzhangname) {
		this.xunzhangname = xunzhangname;
	}

	public String getXunzhangimg() {
		return xunzhangimg;
	}

	public void setXunzhangimg(String xunzhangimg) {
		this.xunzhangimg = xunzhangimg;
	}

	public String getCompetename() {
		return competename;
	}

	public void setCompetename(String competename) {
		this.competename = competename;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getXianoryin() {
		return xianoryin;
	}

	public void setXianoryin(String xianoryin) {
		this.xianoryin = xianoryin;
	}

	public String getArrive() {
		return arrive;
	}

	public void setArrive(String arrive) {
		this.arrive = arrive;
	}

	public String getJiaoyi_time() {
		return jiaoyi_time;
	}

	public void setJiaoyi_time(String jiaoyi_time) {
		this.jiaoyi_time = jiaoyi_time;
	}

	public String getArticle_type() {
		return article_type;
	}

	public void setArticle_type(String article_type) {
		this.article_type = article_type;
	}

	public String getNumtext() {
		return numtext;
	}

	public void setNumtext(String numtext) {
		this.numtext = numtext;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public String getArticle_img() {
		return article_img;
	}

	public void setArticle_img(String article_img) {
		this.article_img = article_img;
	}

	public String getArticle_name() {
		return article_name;
	}

	public void setArticle_name(String article_name) {
		this.article_name = article_name;
	}

	public String getArticle_referral() {
		return article_referral;
	}

	public void setArticle_referral(String article_referral) {
		this.article_referral = article_referral;
	}

	public String getArticle_readnum() {
		return article_readnum;
	}

	public void setArticle_readnum(String article_readnum) {
		this.article_readnum = article_readnum;
	}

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

	public String getTotalmileage() {
		return totalmileage;
	}

	public void setTotalmileage(String totalmileage) {
		this.totalmileage = totalmileage;
	}

	/**
	 * Copies three values from the given member: its id into id, its nickname into nickname and
	 * its getPhoto result into user_photo, so the photo accessor name differs between the two
	 * types. Values are assigned as returned, so a null from the source replaces an existing
	 * value, while all other fields keep their state. Passing a null member throws
	 * NullPointerException at the first call.
	 */
	public void copyForm(Member_01152 member) {
		this.id = member.getId();
		this.nickname = member.getNickname();
		this.user_photo = member.getPhoto();
	}
	
	/**
	 * Returns only the runteam image and name in brackets, separated by a comma with no space:
	 * image "a.png" and name "Team" give "[a.png,Team]", and unset fields print as "null", so a
	 * fresh instance gives "[null,null]".
	 */
	@Override
	public String toString() {
		return "["+getRunteam_image()+","+getRunteam_name()+"]";
	}
}
