/*
 * Holds a flat set of values that is read and written as a single mutable record; its field
 * comments point to running shoes, labels, activities, comments, teams and personal bests. Every
 * field is private and has one getter that returns it and one setter that overwrites it, with no
 * checks, conversion or side effects. No setter touches any other field. All fields except id are
 * Strings, so counts, amounts, times and distances travel as text and callers parse them
 * themselves. Instances share no state, so setters may run in any order.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every String
 * field null and id at 0 until a setter runs. equals, hashCode and toString are inherited from
 * Object, so two instances holding identical values still compare unequal and print without their
 * contents.
 */
public class Member_01196A {
    /**
     * This field is independent of username, nickname and the first_name, second_name and
     * third_name fields below. Setting one never fills or clears another, so a caller must set
     * each field it needs.
     */
    private String name;
    private String first_name;
    private String second_name;
    private String third_name;
    private String gongli_name;
    /**
     * This is kept apart from baomingfei on the next line, and neither setter reads or updates the
     * other. Keeping the two values in agreement is up to the caller.
     */
    private String baomingmoney;
    private String baomingfei;
    /**
     * This count is held as text and this class never parses it, so "12" and a non-numeric string
     * are stored and returned the same way.
     */
    private String scale_num;
    private String challenge_mileage;//挑战里程
    /**
     * This is one String despite the plural name. The class does no splitting, so any list format
     * inside it is defined only by whoever sets and reads it.
     */
    private String package_imgs;
    private String require_num;
    private String team_activity_id;

    private String num;
    /**
     * This is the only primitive field, so it defaults to 0 and can never be null. An id of 0
     * cannot be told apart from one never set, unlike user_id and the other String ids, which stay
     * null until assigned.
     */
    private int id;
    private String user_id;

    /**
     * comment_id, target_id and comment_type are set one by one, and the class does not require a
     * type whenever an id is set.
     */
    private String comment_id;
    private String team_id;//队伍id
    private String runshoes_notes;//跑鞋评论
    private String comment_type;//评论类型
    /**
     * This headcount is held as text, separate from num, scale_num and require_num, and none of
     * these is derived from another.
     */
    private String user_number;//人数
    private String level;//级别
    private String shoe_label;//标签
    /**
     * The length is kept as text with no unit stored alongside it. The unit field is separate and
     * nothing links it to this one.
     */
    private String length;//长度
    private String shoes_id;//跑鞋id
    /**
     * The accessors getShone_name and setShone_name repeat this spelling. Renaming the field means
     * updating both accessor bodies, and every caller using the accessor names stays tied to this
     * spelling.
     */
    private String shone_name;//跑鞋名字
    private String shoe_brands;//跑鞋品牌
    private String shoe_photo;//跑鞋图片
    private String best;
    /**
     * The pace is kept as text with no unit or format enforced here, and the fasttime and longest
     * fields below follow the same rule.
     */
    private String fastminkm;//配速
    private String comment_level;
    private String content;//内容
    private String time;//时间
    private String msg;
    /**
     * This is kept separate from photo further down. The two image fields are independent, so
     * setting one leaves the other unchanged.
     */
    private String user_photo;//用户照片
    private String username;//用户昵称
    /**
     * Amounts here, in able_money and in money_num are plain Strings. The class does no
     * arithmetic, rounding or range check, so a negative or malformed amount is stored exactly as
     * given.
     */
    private String withdraw;//提现

    private String title;
    /**
     * These three type fields and the first_id and second_id pair are stored independently.
     * Nothing requires any of them to be set together or in a particular order.
     */
    private String third_type;
    private String first_type;
    private String second_type;
    private String first_id;
    private String second_id;
    private String unit;
    private String retire;
    private String rules;
    private String word;
    private String able_money;
    private String nickname;
    private String comment_number;
    private String achieve;
    private String money_num;//金额
    /**
     * Times here, like add_time, uptime and time, are plain text with no format parsed or
     * enforced. Sorting by them is a string sort unless the caller parses them first.
     */
    private String register_time;
    private String paixu_level;
    private String challenge_name;
    private String shop_image;
    /**
     * shop_price and shop_fbprice are independent text values, and nothing relates one to the
     * other or checks that they are numeric.
     */
    private String shop_price;
    private String shop_name;
    private String shop_explain;
    private String shop_fbprice;
    /**
     * The value is stored as given; this class does not count down or recompute it. It stays fixed
     * until setCountdown_time is called again.
     */
    private String countdown_time;//倒计时

    private String type_name;//标签类型
    /**
     * This is separate from type_name above, so assigning one never updates the other.
     */
    private String type;
    private String lab_modification_time;
    private String lab_name;//标签名字
    private String lab_release_time;//标签发布时间
    /**
     * The color is kept as an uninterpreted String, and its format is decided by whoever produces
     * and renders it.
     */
    private String labcolor;//标签颜色
    private String lab_content;//标签简介
    private String photo;//用户图
    private String lab_img;//标签图片

    private String package_content;//套餐内容
    private String competition_id;//赛事id

    private String jinji_name;

    private String xiangmu_name;
    private String reward_name;
    private String prize_id;
    private String prize_type;
    /**
     * No relation to private_num or require_num is enforced, so a caller can store a limit smaller
     * than either count.
     */
    private String upper_limit;//上限
    private String private_num;//私人订制名额
    private String pay_sign;
    private String activity_site;
    private String activity_content;//活动内容
    /**
     * start_time, end_time and deadline are free-form text that this class never compares, so an
     * end before the start is accepted.
     */
    private String start_time;//开始时间
    private String picture;
    private String end_time;//结束时间
    private String gift_img;

    private String deadline;//截止时间
    private String target_id;//评论的 id

    private String uptime;

    /**
     * The status is kept as text, so comparing it to a number needs parsing or a string comparison
     * by the caller.
     */
    private String wt_status;

    private String fasttimehalfmara;
    private String longesttime;
    private String longestmile;
    private String fastlinear;
    private String fasttimefullmara;

    private String fasttime10;//10公里最快时间
    private String fasttime5;//5公里最快时间
    private String note;//个人简介

    private String phone;//电话
    /**
     * phone and jinji_phone are independent Strings with no format check, and either may be null
     * or equal to the other.
     */
    private String jinji_phone;//紧急电话

    private String running_photo;
    private String active_cover;//活动封面

    /**
     * The distance is kept as text. Summing or comparing kilometers means parsing first, and the
     * caller must handle the null left by an unset field.
     */
    private String kilometer;//公里数
    private String activity_photo;
    /**
     * This is independent of user_id, and the class does not check whether the initiator is the
     * same user.
     */
    private String initiator_id;//发起人id

    private String add_time;

    private String sum;
    /**
     * Like package_imgs, this is a single String, and if it holds several ids its internal format
     * is decided outside this class.
     */
    private String ids;
    /**
     * is_like and is_dislike further down are two independent Strings, and nothing stops both from
     * being set at once. Callers that treat them as exclusive must enforce that themselves.
     */
    private String is_like;

    /**
     * The accessors follow no field order. Each getter simply returns its field's current
     * reference, including null when the matching setter has not yet run.
     */
    public String getWord() {
        return word;
    }

    /**
     * Setters store the reference passed in without copying or trimming. Passing null resets the
     * value to the same state as a fresh instance.
     */
    public void setWord(String word) {
        this.word = word;
    }

    public String getComment_number() {
        return comment_number;
    }

    public void setComment_number(String comment_number) {
        this.comment_number = comment_number;
    }

    public String getRetire() {
        return retire;
    }

    public void setRetire(String retire) {
        this.retire = retire;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFirst_id() {
        return first_id;
    }

    public void setFirst_id(String first_id) {
        this.first_id = first_id;
    }

    public String getPackage_imgs() {
        return package_imgs;
    }

    public void setPackage_imgs(String package_imgs) {
        this.package_imgs = package_imgs;
    }

    public String getRequire_num() {
        return require_num;
    }

    public void setRequire_num(String require_num) {
        this.require_num = require_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getWt_status() {
        return wt_status;
    }

    public void setWt_status(String wt_status) {
        this.wt_status = wt_status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getAble_money() {
        return able_money;
    }

    public void setAble_money(String able_money) {
        this.able_money = able_money;
    }

    public String getMoney_num() {
        return money_num;
    }

    public void setMoney_num(String money_num) {
        this.money_num = money_num;
    }

    public String getScale_num() {
        return scale_num;
    }

    public void setScale_num(String scale_num) {
        this.scale_num = scale_num;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPaixu_level() {
        return paixu_level;
    }

    public void setPaixu_level(String paixu_level) {
        this.paixu_level = paixu_level;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getReward_name() {
        return reward_name;
    }

    public void setReward_name(String reward_name) {
        this.reward_name = reward_name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGongli_name() {
        return gongli_name;
    }

    public void setGongli_name(String gongli_name) {
        this.gongli_name = gongli_name;
    }

    public String getBaomingmoney() {
        return baomingmoney;
    }

    public void setBaomingmoney(String baomingmoney) {
        this.baomingmoney = baomingmoney;
    }

    public String getBaomingfei() {
        return baomingfei;
    }

    public void setBaomingfei(String baomingfei) {
        this.baomingfei = baomingfei;
    }

    public String getThird_name() {
        return third_name;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public String getThird_type() {
        return third_type;
    }

    public void setThird_type(String third_type) {
        this.third_type = third_type;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getFirst_type() {
        return first_type;
    }

    public void setFirst_type(String first_type) {
        this.first_type = first_type;
    }

    public String getSecond_type() {
        return second_type;
    }

    public void setSecond_type(String second_type) {
        this.second_type = second_type;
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

    /**
     * This reads a field declared just below. Java resolves field names across the whole class, so
     * the declaration's position has no effect here.
     */
    public String getLongest() {
        return longest;
    }

    public void setLongest(String longest) {
        this.longest = longest;
    }

    /**
     * This is declared among the accessors instead of with the other fields, and it has no
     * initializer, so its position changes neither behavior nor defaults. lab_heat, good_number,
     * bad_number, is_dislike, shoe_state, runteam_name, runteam_id and state are placed the same
     * way.
     */
    private String longest;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrize_id() {
        return prize_id;
    }

    public void setPrize_id(String prize_id) {
        this.prize_id = prize_id;
    }

    public String getPackage_content() {
        return package_content;
    }

    public void setPackage_content(String package_content) {
        this.package_content = package_content;
    }

    public String getCompetition_id() {
        return competition_id;
    }

    public void setCompetition_id(String competition_id) {
        this.competition_id = competition_id;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    public void setPay_sign(String pay_sign) {
        this.pay_sign = pay_sign;
    }

    public String getPrize_type() {
        return prize_type;
    }

    public void setPrize_type(String prize_type) {
        this.prize_type = prize_type;
    }

    public String getXiangmu_name() {
        return xiangmu_name;
    }

    public void setXiangmu_name(String xiangmu_name) {
        this.xiangmu_name = xiangmu_name;
    }

    public String getChallenge_name() {
        return challenge_name;
    }

    public void setChallenge_name(String challenge_name) {
        this.challenge_name = challenge_name;
    }

    public String getCountdown_time() {
        return countdown_time;
    }

    public void setCountdown_time(String countdown_time) {
        this.countdown_time = countdown_time;
    }

    public String getAchieve() {
        return achieve;
    }

    public void setAchieve(String achieve) {
        this.achieve = achieve;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChallenge_mileage() {
        return challenge_mileage;
    }

    public void setChallenge_mileage(String challenge_mileage) {
        this.challenge_mileage = challenge_mileage;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getSecond_id() {
        return second_id;
    }

    public void setSecond_id(String second_id) {
        this.second_id = second_id;
    }

    public String getShop_image() {
        return shop_image;
    }

    public void setShop_image(String shop_image) {
        this.shop_image = shop_image;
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

    public String getShop_explain() {
        return shop_explain;
    }

    public void setShop_explain(String shop_explain) {
        this.shop_explain = shop_explain;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getShop_fbprice() {
        return shop_fbprice;
    }

    public void setShop_fbprice(String shop_fbprice) {
        this.shop_fbprice = shop_fbprice;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLabcolor() {
        return labcolor;
    }

    public void setLabcolor(String labcolor) {
        this.labcolor = labcolor;
    }

    public String getLab_modification_time() {
        return lab_modification_time;
    }

    public void setLab_modification_time(String lab_modification_time) {
        this.lab_modification_time = lab_modification_time;
    }

    public String getLab_name() {
        return lab_name;
    }

    public void setLab_name(String lab_name) {
        this.lab_name = lab_name;
    }

    public String getLab_img() {
        return lab_img;
    }

    public void setLab_img(String lab_img) {
        this.lab_img = lab_img;
    }

    public String getLab_heat() {
        return lab_heat;
    }

    public void setLab_heat(String lab_heat) {
        this.lab_heat = lab_heat;
    }

    public String getLab_content() {
        return lab_content;
    }

    public void setLab_content(String lab_content) {
        this.lab_content = lab_content;
    }

    public String getLab_release_time() {
        return lab_release_time;
    }

    public void setLab_release_time(String lab_release_time) {
        this.lab_release_time = lab_release_time;
    }

    private String lab_heat;//标签热度
    public String getGood_number() {
        return good_number;
    }

    public void setGood_number(String good_number) {
        this.good_number = good_number;
    }

    public String getBad_number() {
        return bad_number;
    }

    public void setBad_number(String bad_number) {
        this.bad_number = bad_number;
    }

    public String getIs_dislike() {
        return is_dislike;
    }

    public void setIs_dislike(String is_dislike) {
        this.is_dislike = is_dislike;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    /**
     * good_number and bad_number are counts stored as text, so incrementing one means parse, add
     * and set back. For example, "4" becomes "5" only through a setter call with the new string.
     */
    private String good_number;//好评
    private String bad_number;//差评
    private String is_dislike;

    public String getTeam_activity_id() {
        return team_activity_id;
    }

    public void setTeam_activity_id(String team_activity_id) {
        this.team_activity_id = team_activity_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJinji_name() {
        return jinji_name;
    }

    public void setJinji_name(String jinji_name) {
        this.jinji_name = jinji_name;
    }

    public String getJinji_phone() {
        return jinji_phone;
    }

    public void setJinji_phone(String jinji_phone) {
        this.jinji_phone = jinji_phone;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getRunshoes_notes() {
        return runshoes_notes;
    }

    public void setRunshoes_notes(String runshoes_notes) {
        this.runshoes_notes = runshoes_notes;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_level() {
        return comment_level;
    }

    public void setComment_level(String comment_level) {
        this.comment_level = comment_level;
    }

    public String getUser_number() {
        return user_number;
    }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShoes_id() {
        return shoes_id;
    }

    public void setShoes_id(String shoes_id) {
        this.shoes_id = shoes_id;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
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

    /**
     * Its getter and setter appear above this declaration, and that ordering compiles and behaves
     * the same as declaring the field first.
     */
    private String shoe_state;//跑鞋状态

    public String getShone_name() {
        return shone_name;
    }

    public void setShone_name(String shone_name) {
        this.shone_name = shone_name;
    }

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

    public String getActivity_site() {
        return activity_site;
    }

    public void setActivity_site(String activity_site) {
        this.activity_site = activity_site;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getActivity_content() {
        return activity_content;
    }

    public void setActivity_content(String activity_content) {
        this.activity_content = activity_content;
    }

    public String getActive_cover() {
        return active_cover;
    }

    public void setActive_cover(String active_cover) {
        this.active_cover = active_cover;
    }

    public String getRunning_photo() {
        return running_photo;
    }

    public void setRunning_photo(String running_photo) {
        this.running_photo = running_photo;
    }

    public String getInitiator_id() {
        return initiator_id;
    }

    public void setInitiator_id(String initiator_id) {
        this.initiator_id = initiator_id;
    }

    public String getKilometer() {
        return kilometer;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public String getActivity_photo() {
        return activity_photo;
    }

    public void setActivity_photo(String activity_photo) {
        this.activity_photo = activity_photo;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getRunteam_name() {
        return runteam_name;
    }

    public void setRunteam_name(String runteam_name) {
        this.runteam_name = runteam_name;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getFasttimehalfmara() {
        return fasttimehalfmara;
    }

    public void setFasttimehalfmara(String fasttimehalfmara) {
        this.fasttimehalfmara = fasttimehalfmara;
    }

    public String getLongesttime() {
        return longesttime;
    }

    public void setLongesttime(String longesttime) {
        this.longesttime = longesttime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFasttimefullmara() {
        return fasttimefullmara;
    }

    public void setFasttimefullmara(String fasttimefullmara) {
        this.fasttimefullmara = fasttimefullmara;
    }

    public String getFastlinear() {
        return fastlinear;
    }

    public void setFastlinear(String fastlinear) {
        this.fastlinear = fastlinear;
    }

    public String getLongestmile() {
        return longestmile;
    }

    public void setLongestmile(String longestmile) {
        this.longestmile = longestmile;
    }

    public String getFastminkm() {
        return fastminkm;
    }

    public void setFastminkm(String fastminkm) {
        this.fastminkm = fastminkm;
    }

    public String getFasttime10() {
        return fasttime10;
    }

    public void setFasttime10(String fasttime10) {
        this.fasttime10 = fasttime10;
    }

    public String getFasttime5() {
        return fasttime5;
    }

    public void setFasttime5(String fasttime5) {
        this.fasttime5 = fasttime5;
    }

    /**
     * Callers get 0 rather than null when setId was never called.
     */
    public int getId() {
        return id;
    }

    /**
     * This accepts any int, including 0 and negatives, without a check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * This takes a String while setId takes an int, so moving a numeric id between them needs an
     * explicit conversion by the caller.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRunteam_id() {
        return runteam_id;
    }

    public void setRunteam_id(String runteam_id) {
        this.runteam_id = runteam_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * This returns the state field declared at the end of the class, which, like every String
     * here, is null until setState runs.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * runteam_name and runteam_id are stored separately from team_id and the other team fields, so
     * updating one leaves the others unchanged.
     */
    private String runteam_name;
    private String runteam_id;
    private String state;

}
