/*
 * Holds one flat record of text fields covering users, group posts, shop items, orders and
 * challenge entries, so that one object can carry whichever subset a given caller fills in. Each
 * field is private and has its own getter and setter that pass the value straight through, with no
 * parsing, checks or derived values. Fields never affect one another, and setters may be called in
 * any order. Every field starts as null, except free_num and pay_num, which are int and start at
 * 0.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and an instance is
 * filled field by field through setters. Nothing from Object is overridden, so two instances with
 * equal field values still compare unequal with equals, and their hashCode values follow identity.
 */
public class Member_01152 {
	
	/**
	 * id, user_id, group_id and challenge_id are all held as String; nothing here links one to
	 * another or checks that a value exists.
	 */
	private String id;
	private String user_id;
	private String nickname;
	private String photo;
	private String title;
	private String apply_status;
	private String group_id;
	/**
	 * like_number, like the other count-like fields such as shop_num, share_num and sales, is a
	 * String, so a caller must parse it before doing arithmetic and must handle null or
	 * non-numeric text itself; for example "12" has to go through Integer.parseInt before it can
	 * be added to.
	 */
	private String like_number;
	private String topic;
	/**
	 * photo1, photo2 and photo3 are stored separately from photo, and setting one of them never
	 * changes the others.
	 */
	private String photo1;
	private String photo2;
	private String photo3;
	/**
	 * shop_image, shop_pic and detail_pic are three independent fields; nothing in this class
	 * keeps them consistent with each other.
	 */
	private String shop_image;
	private String shop_num;//商品库存
	private String shop_explain;
	/**
	 * Both prices are kept as text exactly as set, so this class does no rounding, currency
	 * handling or comparison between them.
	 */
	private String shop_fbprice;
	private String shop_price;
	private String shop_name;
	private String fb_money;
	private String specific_position;
	private String receiving_address;
	/**
	 * telephone, contacts and receiving_address are stored as given, with no format or length
	 * check.
	 */
	private String telephone;
	private String contacts;
	private String share_num;
	private String  invite_price;
	private String share_money;
	private String article_referral;
	private String   article_name;
	private String article_img;
	private String juli;
	private String site;
	private String shop_size;
	private String shop_format;
	private String pay_fly_currency;
	private String zhuangtai;
	private String position;
	private String mileage;
	private String tuanzhang;
	private String zhiwu;
	private String challenge_id;
	private String  challenge_type;
	private String  reward_type;
	private int free_num;//免费报名 有限名额
	/**
	 * pay_num and free_num are the only int fields. An unset value reads as 0, so a caller cannot
	 * tell "never set" from a real zero, unlike the String fields, which read null until set.
	 */
	private int pay_num;
	private String   challenge_status;
	private String  challenge_photo;
	/**
	 * All sign-up and challenge times are plain strings; nothing parses them or checks that a
	 * start comes before its end.
	 */
	private String  sign_end_time;
	private String sign_start_time;
	private String  challenge_end_time;
	private String  challenge_start_time;
	private String  challenge_name;
	private String  challenge_yajin ;
	private String  sign_status;
	/**
	 * These Challenge_ fields begin with a capital letter while their accessors use lowercase
	 * names, which matters for the setters further down.
	 */
	private String	 Challenge_sum;
	private String	 Challenge_minute;//分钟
	private String	 Challenge_hour;//小时
	private String	 Challenge_day;//天
	private String	 Challenge_item;//周期
	/**
	 * yi_, er_ and san_ form three parallel groups of img, jiangpin and num fields. Each field is
	 * set on its own, and nothing keeps the three groups in step.
	 */
	private String    yi_img;
	private String    er_img;
	private String    san_img;
	private String    yi_jiangpin;
	private String    er_jiangpin;
	private String    san_jiangpin;
	private String    yi_num;
	private String    er_num;
	private String    san_num;
	private String detail_pic;//商品详情图片(多个地址以逗号分隔)
	private String shop_pic;
	private String sales;//销量
	//我的商圈
	private String challenge_money;
	private String e_time;//活动结束时间
	private String s_time;//活动开始时间
	/**
	 * group_name is not derived from group_id; both must be set separately to stay matched.
	 */
	private String group_name;
	//详情
	private String jiangpin_img;//奖品图片(多个地址以逗号分隔)
	private String jiangpin_name;//奖品名字
	//规则
	private String days;//天
	private String hour;//小时
	private String minute;
	private String  shouyi;
	/**
	 * The cap described beside content is not applied by this class; setContent stores whatever
	 * string it receives.
	 */
	private String  content;//中奖名额（超过报名人数中奖名额则为报名人数）
	/**
	 * finsh_num and register_num are independent strings, so nothing here checks that the finished
	 * count stays at or below the registered count.
	 */
	private String  finsh_num;//已完成人数
	private String  register_num;//报名人数
	private String challenge_intro;//任务简介
	private String reward_num;//奖励名额
	/**
	 * Each getter returns its field directly, so it yields null for any String field that has not
	 * been set yet.
	 */
	public String getS_time() {
		return s_time;
	}
	public void setS_time(String s_time) {
		this.s_time = s_time;
	}
	public String getE_time() {
		return e_time;
	}
	public void setE_time(String e_time) {
		this.e_time = e_time;
	}
	public String getChallenge_intro() {
		return challenge_intro;
	}
	public void setChallenge_intro(String challenge_intro) {
		this.challenge_intro = challenge_intro;
	}
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public String getHour() {
		return hour;
	}
	public void setHour(String hour) {
		this.hour = hour;
	}
	public String getMinute() {
		return minute;
	}
	public void setMinute(String minute) {
		this.minute = minute;
	}
	public String getReward_num() {
		return reward_num;
	}
	public void setReward_num(String reward_num) {
		this.reward_num = reward_num;
	}
	public String getFinsh_num() {
		return finsh_num;
	}
	public void setFinsh_num(String finsh_num) {
		this.finsh_num = finsh_num;
	}
	public String getRegister_num() {
		return register_num;
	}
	/**
	 * Like every setter here, this overwrites the previous value without checking it, and passing
	 * null clears the field.
	 */
	public void setRegister_num(String register_num) {
		this.register_num = register_num;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	
	public String getShouyi() {
		return shouyi;
	}
	public void setShouyi(String shouyi) {
		this.shouyi = shouyi;
	}
	public String getReward_type() {
		return reward_type;
	}
	public void setReward_type(String reward_type) {
		this.reward_type = reward_type;
	}
	public String getChallenge_type() {
		return challenge_type;
	}
	public void setChallenge_type(String challenge_type) {
		this.challenge_type = challenge_type;
	}
	public String getChallenge_id() {
		return challenge_id;
	}
	public void setChallenge_id(String challenge_id) {
		this.challenge_id = challenge_id;
	}
	
	public String getSales() {
		return sales;
	}
	public void setSales(String sales) {
		this.sales = sales;
	}
	public String getShop_pic() {
		return shop_pic;
	}
	public void setShop_pic(String shop_pic) {
		this.shop_pic = shop_pic;
	}
	public String getDetail_pic() {
		return detail_pic;
	}
	public void setDetail_pic(String detail_pic) {
		this.detail_pic = detail_pic;
	}
	public String getJiangpin_img() {
		return jiangpin_img;
	}
	public void setJiangpin_img(String jiangpin_img) {
		this.jiangpin_img = jiangpin_img;
	}
	public String getJiangpin_name() {
		return jiangpin_name;
	}
	public void setJiangpin_name(String jiangpin_name) {
		this.jiangpin_name = jiangpin_name;
	}
	public String getYi_jiangpin() {
		return yi_jiangpin;
	}
	public void setYi_jiangpin(String yi_jiangpin) {
		this.yi_jiangpin = yi_jiangpin;
	}
	public String getEr_jiangpin() {
		return er_jiangpin;
	}
	public void setEr_jiangpin(String er_jiangpin) {
		this.er_jiangpin = er_jiangpin;
	}
	public String getSan_jiangpin() {
		return san_jiangpin;
	}
	public void setSan_jiangpin(String san_jiangpin) {
		this.san_jiangpin = san_jiangpin;
	}
	public String getYi_num() {
		return yi_num;
	}
	public void setYi_num(String yi_num) {
		this.yi_num = yi_num;
	}
	public String getEr_num() {
		return er_num;
	}
	public void setEr_num(String er_num) {
		this.er_num = er_num;
	}
	public String getSan_num() {
		return san_num;
	}
	public void setSan_num(String san_num) {
		this.san_num = san_num;
	}
	
	
	public String getYi_img() {
		return yi_img;
	}
	public void setYi_img(String yi_img) {
		this.yi_img = yi_img;
	}
	public String getEr_img() {
		return er_img;
	}
	public void setEr_img(String er_img) {
		this.er_img = er_img;
	}
	public String getSan_img() {
		return san_img;
	}
	public void setSan_img(String san_img) {
		this.san_img = san_img;
	}
	/**
	 * The getter name uses lowercase challenge_item even though the field is Challenge_item, so
	 * code that goes by accessor names sees a different name from the field itself.
	 */
	public String getChallenge_item() {
		return Challenge_item;
	}
	/**
	 * The assignment needs no this prefix only because Java is case-sensitive and the field
	 * Challenge_item differs from the parameter challenge_item. If the parameter were renamed to
	 * match the field, this line would assign the parameter to itself and the field would stay
	 * null.
	 */
	public void setChallenge_item(String challenge_item) {
		Challenge_item = challenge_item;
	}
	public String getChallenge_day() {
		return Challenge_day;
	}
	public void setChallenge_day(String challenge_day) {
		Challenge_day = challenge_day;
	}
	public String getChallenge_hour() {
		return Challenge_hour;
	}
	public void setChallenge_hour(String challenge_hour) {
		Challenge_hour = challenge_hour;
	}
	public String getChallenge_minute() {
		return Challenge_minute;
	}
	public void setChallenge_minute(String challenge_minute) {
		Challenge_minute = challenge_minute;
	}
	public String getChallenge_sum() {
		return Challenge_sum;
	}
	public void setChallenge_sum(String challenge_sum) {
		Challenge_sum = challenge_sum;
	}
	
	
	public String getSign_status() {
		return sign_status;
	}
	public void setSign_status(String sign_status) {
		this.sign_status = sign_status;
	}
	public String getChallenge_yajin() {
		return challenge_yajin;
	}
	public void setChallenge_yajin(String challenge_yajin) {
		this.challenge_yajin = challenge_yajin;
	}
	public String getChallenge_name() {
		return challenge_name;
	}
	public void setChallenge_name(String challenge_name) {
		this.challenge_name = challenge_name;
	}
	public String getChallenge_start_time() {
		return challenge_start_time;
	}
	public void setChallenge_start_time(String challenge_start_time) {
		this.challenge_start_time = challenge_start_time;
	}
	public String getChallenge_end_time() {
		return challenge_end_time;
	}
	public void setChallenge_end_time(String challenge_end_time) {
		this.challenge_end_time = challenge_end_time;
	}
	public String getSign_start_time() {
		return sign_start_time;
	}
	public void setSign_start_time(String sign_start_time) {
		this.sign_start_time = sign_start_time;
	}
	public String getSign_end_time() {
		return sign_end_time;
	}
	public void setSign_end_time(String sign_end_time) {
		this.sign_end_time = sign_end_time;
	}
	public String getChallenge_photo() {
		return challenge_photo;
	}
	public void setChallenge_photo(String challenge_photo) {
		this.challenge_photo = challenge_photo;
	}
	
	public String getChallenge_status() {
		return challenge_status;
	}
	public void setChallenge_status(String challenge_status) {
		this.challenge_status = challenge_status;
	}
	/**
	 * Returns the int value, which is 0 when setPay_num has never been called.
	 */
	public int getPay_num() {
		return pay_num;
	}
	/**
	 * Accepts any int, including negative values, with no range check.
	 */
	public void setPay_num(int pay_num) {
		this.pay_num = pay_num;
	}
	public int getFree_num() {
		return free_num;
	}
	/**
	 * The limited number of free places noted at the field is not enforced here; any int is stored
	 * as given.
	 */
	public void setFree_num(int free_num) {
		this.free_num = free_num;
	}
	public String getChallenge_money() {
		return challenge_money;
	}
	public void setChallenge_money(String challenge_money) {
		this.challenge_money = challenge_money;
	}
	public String getZhiwu() {
		return zhiwu;
	}
	public void setZhiwu(String zhiwu) {
		this.zhiwu = zhiwu;
	}
	public String getTuanzhang() {
		return tuanzhang;
	}
	public void setTuanzhang(String tuanzhang) {
		this.tuanzhang = tuanzhang;
	}
	public String getMileage() {
		return mileage;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getZhuangtai() {
		return zhuangtai;
	}
	public void setZhuangtai(String zhuangtai) {
		this.zhuangtai = zhuangtai;
	}
	public String getPay_fly_currency() {
		return pay_fly_currency;
	}
	public void setPay_fly_currency(String pay_fly_currency) {
		this.pay_fly_currency = pay_fly_currency;
	}
	public String getShop_format() {
		return shop_format;
	}
	public void setShop_format(String shop_format) {
		this.shop_format = shop_format;
	}
	public String getShop_size() {
		return shop_size;
	}
	public void setShop_size(String shop_size) {
		this.shop_size = shop_size;
	}
	public String getSite() {
		return site;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public String getJuli() {
		return juli;
	}
	public void setJuli(String juli) {
		this.juli = juli;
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
	public String getShare_money() {
		return share_money;
	}
	public void setShare_money(String share_money) {
		this.share_money = share_money;
	}
	public String getInvite_price() {
		return invite_price;
	}
	public void setInvite_price(String invite_price) {
		this.invite_price = invite_price;
	}
	public String getShare_num() {
		return share_num;
	}
	public void setShare_num(String share_num) {
		this.share_num = share_num;
	}
	public String getContacts() {
		return contacts;
	}
	public void setContacts(String contacts) {
		this.contacts = contacts;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getReceiving_address() {
		return receiving_address;
	}
	public void setReceiving_address(String receiving_address) {
		this.receiving_address = receiving_address;
	}
	public String getSpecific_position() {
		return specific_position;
	}
	public void setSpecific_position(String specific_position) {
		this.specific_position = specific_position;
	}
	public String getFb_money() {
		return fb_money;
	}
	public void setFb_money(String fb_money) {
		this.fb_money = fb_money;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShop_price() {
		return shop_price;
	}
	public void setShop_price(String shop_price) {
		this.shop_price = shop_price;
	}
	public String getShop_fbprice() {
		return shop_fbprice;
	}
	public void setShop_fbprice(String shop_fbprice) {
		this.shop_fbprice = shop_fbprice;
	}
	public String getShop_explain() {
		return shop_explain;
	}
	public void setShop_explain(String shop_explain) {
		this.shop_explain = shop_explain;
	}
	
	/**
	 * Returns the stock value as text, so a caller must parse it before decrementing it or
	 * comparing it with an order quantity.
	 */
	public String getShop_num() {
		return shop_num;
	}
	public void setShop_num(String shop_num) {
		this.shop_num = shop_num;
	}
	public String getShop_image() {
		return shop_image;
	}
	public void setShop_image(String shop_image) {
		this.shop_image = shop_image;
	}
	
	public String getPhoto1() {
		return photo1;
	}
	public void setPhoto1(String photo1) {
		this.photo1 = photo1;
	}
	public String getPhoto2() {
		return photo2;
	}
	public void setPhoto2(String photo2) {
		this.photo2 = photo2;
	}
	public String getPhoto3() {
		return photo3;
	}
	public void setPhoto3(String photo3) {
		this.photo3 = photo3;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public String getLike_number() {
		return like_number;
	}
	public void setLike_number(String like_number) {
		this.like_number = like_number;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getId() {
		return id;
	}
	/**
	 * No uniqueness or format check is done, so two instances can carry the same id.
	 */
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
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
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
	public String getGroup_name() {
		return group_name;
	}
	/**
	 * Stored without reference to group_id, so changing one does not update the other.
	 */
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
}
