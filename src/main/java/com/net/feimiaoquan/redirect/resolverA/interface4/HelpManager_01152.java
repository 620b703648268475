/*
 * Turns server JSON strings into model objects for team applications, topics, shop items and
 * orders, addresses, promotion, follow lists, challenges and events, and supplies a fixed
 * province-to-city table for pickers. Each parser passes the raw text to LogDetect.send, builds
 * the result with org.json, logs the result and returns it. Parsing exceptions are printed and
 * swallowed, and the method still returns whatever object it built. Paged replies fill a Page from
 * totlePage, page_no and total plus its list, while bare arrays become an ArrayList. The instance
 * methods keep no fields, and the two table lookups are static.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//01152 运动团申请、话题、商城、地址、推广、挑战、赛事的返回解析
//分页的回复为对象 {"totlePage":总页数,"page_no":第n页,"total":总记录数,"list":[...]}
public class HelpManager_01152 {

	// 省份及其城市（城市以逗号分隔）
	private static final String[][] CITYS = {
			{ "北京", "东城区,西城区,朝阳区,丰台区,石景山区,海淀区,门头沟区,房山区,通州区,顺义区,昌平区,大兴区,怀柔区,平谷区,密云区,延庆区" },
			{ "天津", "和平区,河东区,河西区,南开区,河北区,红桥区,东丽区,西青区,津南区,北辰区,武清区,宝坻区,滨海新区,宁河区,静海区,蓟州区" },
			{ "河北", "石家庄市,唐山市,秦皇岛市,邯郸市,邢台市,保定市,张家口市,承德市,沧州市,廊坊市,衡水市" },
			{ "山西", "太原市,大同市,阳泉市,长治市,晋城市,朔州市,晋中市,运城市,忻州市,临汾市,吕梁市" },
			{ "内蒙古", "呼和浩特市,包头市,乌海市,赤峰市,通辽市,鄂尔多斯市,呼伦贝尔市,巴彦淖尔市,乌兰察布市,兴安盟,锡林郭勒盟,阿拉善盟" },
			{ "辽宁", "沈阳市,大连市,鞍山市,抚顺市,本溪市,丹东市,锦州市,营口市,阜新市,辽阳市,盘锦市,铁岭市,朝阳市,葫芦岛市" },
			{ "吉林", "长春市,吉林市,四平市,辽源市,通化市,白山市,松原市,白城市,延边朝鲜族自治州" },
			{ "黑龙江", "哈尔滨市,齐齐哈尔市,鸡西市,鹤岗市,双鸭山市,大庆市,伊春市,佳木斯市,七台河市,牡丹江市,黑河市,绥化市,大兴安岭地区" },
			{ "上海", "黄浦区,徐汇区,长宁区,静安区,普陀区,虹口区,杨浦区,闵行区,宝山区,嘉定区,浦东新区,金山区,松江区,青浦区,奉贤区,崇明区" },
			{ "江苏", "南京市,无锡市,徐州市,常州市,苏州市,南通市,连云港市,淮安市,盐城市,扬州市,镇江市,泰州市,宿迁市" },
			{ "浙江", "杭州市,宁波市,温州市,嘉兴市,湖州市,绍兴市,金华市,衢州市,舟山市,台州市,丽水市" },
			{ "安徽", "合肥市,芜湖市,蚌埠市,淮南市,马鞍山市,淮北市,铜陵市,安庆市,黄山市,滁州市,阜阳市,宿州市,六安市,亳州市,池州市,宣城市" },
			{ "福建", "福州市,厦门市,莆田市,三明市,泉州市,漳州市,南平市,龙岩市,宁德市" },
			{ "江西", "南昌市,景德镇市,萍乡市,九江市,新余市,鹰潭市,赣州市,吉安市,宜春市,抚州市,上饶市" },
			{ "山东", "济南市,青岛市,淄博市,枣庄市,东营市,烟台市,潍坊市,济宁市,泰安市,威海市,日照市,临沂市,德州市,聊城市,滨州市,菏泽市" },
			{ "河南", "郑州市,开封市,洛阳市,平顶山市,安阳市,鹤壁市,新乡市,焦作市,濮阳市,许昌市,漯河市,三门峡市,南阳市,商丘市,信阳市,周口市,驻马店市,济源市" },
			{ "湖北", "武汉市,黄石市,十堰市,宜昌市,襄阳市,鄂州市,荆门市,孝感市,荆州市,黄冈市,咸宁市,随州市,恩施土家族苗族自治州,仙桃市,潜江市,天门市,神农架林区" },
			{ "湖南", "长沙市,株洲市,湘潭市,衡阳市,邵阳市,岳阳市,常德市,张家界市,益阳市,郴州市,永州市,怀化市,娄底市,湘西土家族苗族自治州" },
			{ "广东", "广州市,韶关市,深圳市,珠海市,汕头市,佛山市,江门市,湛江市,茂名市,肇庆市,惠州市,梅州市,汕尾市,河源市,阳江市,清远市,东莞市,中山市,潮州市,揭阳市,云浮市" },
			{ "广西", "南宁市,柳州市,桂林市,梧州市,北海市,防城港市,钦州市,贵港市,玉林市,百色市,贺州市,河池市,来宾市,崇左市" },
			{ "海南", "海口市,三亚市,三沙市,儋州市,五指山市,琼海市,文昌市,万宁市,东方市" },
			{ "重庆", "渝中区,江北区,南岸区,沙坪坝区,九龙坡区,大渡口区,渝北区,巴南区,北碚区,万州区,涪陵区,黔江区,长寿区,江津区,合川区,永川区,南川区,綦江区,大足区,璧山区,铜梁区,潼南区,荣昌区,开州区,梁平区,武隆区" },
			{ "四川", "成都市,自贡市,攀枝花市,泸州市,德阳市,绵阳市,广元市,遂宁市,内江市,乐山市,南充市,眉山市,宜宾市,广安市,达州市,雅安市,巴中市,资阳市,阿坝藏族羌族自治州,甘孜藏族自治州,凉山彝族自治州" },
			{ "贵州", "贵阳市,六盘水市,遵义市,安顺市,毕节市,铜仁市,黔西南布依族苗族自治州,黔东南苗族侗族自治州,黔南布依族苗族自治州" },
			{ "云南", "昆明市,曲靖市,玉溪市,保山市,昭通市,丽江市,普洱市,临沧市,楚雄彝族自治州,红河哈尼族彝族自治州,文山壮族苗族自治州,西双版纳傣族自治州,大理白族自治州,德宏傣族景颇族自治州,怒江傈僳族自治州,迪庆藏族自治州" },
			{ "西藏", "拉萨市,日喀则市,昌都市,林芝市,山南市,那曲市,阿里地区" },
			{ "陕西", "西安市,铜川市,宝鸡市,咸阳市,渭南市,延安市,汉中市,榆林市,安康市,商洛市" },
			{ "甘肃", "兰州市,嘉峪关市,金昌市,白银市,天水市,武威市,张掖市,平凉市,酒泉市,庆阳市,定西市,陇南市,临夏回族自治州,甘南藏族自治州" },
			{ "青海", "西宁市,海东市,海北藏族自治州,黄南藏族自治州,海南藏族自治州,果洛藏族自治州,玉树藏族自治州,海西蒙古族藏族自治州" },
			{ "宁夏", "银川市,石嘴山市,吴忠市,固原市,中卫市" },
			{ "新疆", "乌鲁木齐市,克拉玛依市,吐鲁番市,哈密市,昌吉回族自治州,博尔塔拉蒙古自治州,巴音郭楞蒙古自治州,阿克苏地区,克孜勒苏柯尔克孜自治州,喀什地区,和田地区,伊犁哈萨克自治州,塔城地区,阿勒泰地区" },
			{ "台湾", "台北市,新北市,桃园市,台中市,台南市,高雄市,基隆市,新竹市,嘉义市" },
			{ "香港", "中西区,湾仔区,东区,南区,油尖旺区,深水埗区,九龙城区,黄大仙区,观塘区,荃湾区,屯门区,元朗区,北区,大埔区,西贡区,沙田区,葵青区,离岛区" },
			{ "澳门", "澳门半岛,氹仔,路环" },
	};

	/**
	 * 省份列表
	 */
	public static List<String> getsheng() {
		// Returns the province names in table order, taken from the first entry of each row; a new
		// list is built on every call, so callers may change it.
		List<String> data = new ArrayList<String>();
		for (int i = 0; i < CITYS.length; i++) {
			data.add(CITYS[i][0]);
		}
		return data;
	}

	/**
	 * 某省份的城市列表
	 */
	public static List<String> getshi(String sheng) {
		List<String> data = new ArrayList<String>();
		for (int i = 0; i < CITYS.length; i++) {
			// Needs an exact match; equals on a null argument is false, so an unknown or null
			// province gives an empty list.
			if (CITYS[i][0].equals(sheng)) {
				// addAll copies the split cities into a resizable ArrayList, and break stops at
				// the first matching row. For example, "澳门" yields three entries.
				data.addAll(Arrays.asList(CITYS[i][1].split(",")));
				break;
			}
		}
		return data;
	}

	/**
	 * 入团申请列表
	 */
	public Page apply(String list) {
		// Expects an object reply with the paging fields and a list array; each row needs user_id,
		// nickname, user_photo, title, group_id and group_name, because getString throws on a
		// missing key.
		LogDetect.send(LogDetect.DataType.specialType, "入团申请列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			// new JSONObject throws when the text is null or not an object, and the catch then
			// returns the Page as constructed.
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			// current gets the same page_no as pageNo, so both Page fields report the page just
			// received.
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			// list must be an array; an empty array gives a Page with an empty list and the
			// counters as sent.
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			// A failing row ends the loop and the catch skips setList, so the rows parsed before
			// it are dropped and the Page carries only the counters already read.
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setUser_id(jsonObj.getString("user_id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setTitle(jsonObj.getString("title"));
				item.setGroup_id(jsonObj.getString("group_id"));
				item.setGroup_name(jsonObj.getString("group_name"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "入团申请列表__page： ", page);
		return page;
	}

	/**
	 * 入团申请记录
	 */
	public Page apply1(String list) {
		// Same paged layout as apply, but rows carry apply_status and no user_id or group_id, so
		// these rows identify no user or group.
		LogDetect.send(LogDetect.DataType.specialType, "入团申请记录_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setTitle(jsonObj.getString("title"));
				item.setGroup_name(jsonObj.getString("group_name"));
				item.setApply_status(jsonObj.getString("apply_status"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "入团申请记录__page： ", page);
		return page;
	}

	/**
	 * 挑战申请状态
	 */
	public ArrayList<Editdata_updateNickname> tiaozhan_return(String list) {
		// The reply is a single object, so the shared helper wraps its success value in a
		// one-element list.
		return success_reply(list, "挑战申请状态");
	}

	/**
	 * 话题列表
	 */
	public ArrayList<Member_01152> Json_topic(String list) {
		// Expects a bare array, not a paged object; each row needs id, topic, like_number and
		// photo1 to photo3. A failing row stops parsing, but unlike the paged parsers, the rows
		// built before it are still returned.
		LogDetect.send(LogDetect.DataType.specialType, "话题列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setTopic(jsonObj.getString("topic"));
				item.setLike_number(jsonObj.getString("like_number"));
				item.setPhoto1(jsonObj.getString("photo1"));
				item.setPhoto2(jsonObj.getString("photo2"));
				item.setPhoto3(jsonObj.getString("photo3"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "话题列表__list： ", listitem);
		return listitem;
	}

	/**
	 * 飞币商品列表
	 */
	public Page fly_shop_search(String list) {
		// Paged like apply; rows carry only shop_fbprice, while shop below also requires
		// shop_price.
		LogDetect.send(LogDetect.DataType.specialType, "飞币商品列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setShop_name(jsonObj.getString("shop_name"));
				item.setShop_image(jsonObj.getString("shop_image"));
				item.setShop_fbprice(jsonObj.getString("shop_fbprice"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "飞币商品列表__page： ", page);
		return page;
	}

	/**
	 * 商品列表
	 */
	public Page shop(String list) {
		// Same as fly_shop_search plus shop_price, so a reply that lacks shop_price fails here but
		// parses there.
		LogDetect.send(LogDetect.DataType.specialType, "商品列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setShop_name(jsonObj.getString("shop_name"));
				item.setShop_image(jsonObj.getString("shop_image"));
				item.setShop_price(jsonObj.getString("shop_price"));
				item.setShop_fbprice(jsonObj.getString("shop_fbprice"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "商品列表__page： ", page);
		return page;
	}

	/**
	 * 商品详情
	 */
	public ArrayList<Member_01152> shop_detail(String list) {
		// Bare array of product rows; all twelve keys are required, since each one is read with
		// getString.
		LogDetect.send(LogDetect.DataType.specialType, "商品详情_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setShop_name(jsonObj.getString("shop_name"));
				item.setShop_price(jsonObj.getString("shop_price"));
				item.setShop_fbprice(jsonObj.getString("shop_fbprice"));
				item.setPay_fly_currency(jsonObj.getString("pay_fly_currency"));
				item.setFb_money(jsonObj.getString("fb_money"));
				item.setShop_explain(jsonObj.getString("shop_explain"));
				item.setShop_pic(jsonObj.getString("shop_pic"));
				item.setDetail_pic(jsonObj.getString("detail_pic"));
				item.setSales(jsonObj.getString("sales"));
				item.setShop_format(jsonObj.getString("shop_format"));
				item.setShop_size(jsonObj.getString("shop_size"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "商品详情__list： ", listitem);
		return listitem;
	}

	/**
	 * 收货地址
	 */
	public ArrayList<Member_01152> address(String list) {
		// Bare array of addresses with keys copied under the same names; a missing key such as
		// specific_position ends parsing at that row, and the earlier rows are returned.
		LogDetect.send(LogDetect.DataType.specialType, "收货地址_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setContacts(jsonObj.getString("contacts"));
				item.setTelephone(jsonObj.getString("telephone"));
				item.setReceiving_address(jsonObj.getString("receiving_address"));
				item.setSpecific_position(jsonObj.getString("specific_position"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "收货地址__list： ", listitem);
		return listitem;
	}

	/**
	 * 推广信息
	 */
	public ArrayList<Member_01152> share(String list) {
		// Bare array whose keys differ from the model's setter names.
		LogDetect.send(LogDetect.DataType.specialType, "推广信息_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				// renshu_sum feeds share_num, jiangli_sum feeds share_money, and reward_number
				// feeds invite_price; renaming either side must keep this pairing.
				item.setShare_num(jsonObj.getString("renshu_sum"));
				item.setShare_money(jsonObj.getString("jiangli_sum"));
				item.setInvite_price(jsonObj.getString("reward_number"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "推广信息__list： ", listitem);
		return listitem;
	}

	/**
	 * 推广收益列表
	 */
	public Page search_income(String list) {
		// Paged; here share_money comes from a key of the same name, unlike share, where it is
		// read from jiangli_sum.
		LogDetect.send(LogDetect.DataType.specialType, "推广收益列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setShare_money(jsonObj.getString("share_money"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "推广收益列表__page： ", page);
		return page;
	}

	/**
	 * 收藏列表
	 */
	public Page search_collect(String list) {
		// Paged; each row needs id, nickname and the three article keys, and no photo is read.
		LogDetect.send(LogDetect.DataType.specialType, "收藏列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setArticle_img(jsonObj.getString("article_img"));
				item.setArticle_name(jsonObj.getString("article_name"));
				item.setArticle_referral(jsonObj.getString("article_referral"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "收藏列表__page： ", page);
		return page;
	}

	/**
	 * 附近跑友列表
	 */
	public Page search_grade(String list) {
		// Paged; site and juli are copied as strings with no conversion, so any unit or format
		// comes from the server.
		LogDetect.send(LogDetect.DataType.specialType, "附近跑友列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setSite(jsonObj.getString("site"));
				item.setJuli(jsonObj.getString("juli"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "附近跑友列表__page： ", page);
		return page;
	}

	/**
	 * 订单详情
	 */
	public ArrayList<Bean_Wodedingdan> dingdanxiangqing(String list) {
		// Bare array of order rows; all twenty-five keys are required, because each one is read
		// with getString.
		LogDetect.send(LogDetect.DataType.specialType, "订单详情_json： ", list);
		ArrayList<Bean_Wodedingdan> listitem = new ArrayList<Bean_Wodedingdan>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_Wodedingdan item = new Bean_Wodedingdan();
				item.setId(jsonObj.getString("id"));
				item.setTotal(jsonObj.getString("total"));
				item.setSum(jsonObj.getString("sum"));
				item.setShopId(jsonObj.getString("shop_id"));
				item.setShopName(jsonObj.getString("shop_name"));
				item.setShopImage(jsonObj.getString("shop_image"));
				item.setShopPrice(jsonObj.getString("shop_price"));
				item.setShopFbprice(jsonObj.getString("shop_fbprice"));
				item.setShopNum(jsonObj.getString("shop_num"));
				item.setShopExplain(jsonObj.getString("shop_explain"));
				item.setShopTime(jsonObj.getString("shop_time"));
				item.setReceiver(jsonObj.getString("receiver"));
				item.setTel(jsonObj.getString("tel"));
				item.setMod_tel(jsonObj.getString("mod_tel"));
				item.setAddress(jsonObj.getString("address"));
				// Here the key names differ from the setters: state feeds Zhuangtai, and time on
				// the line after standard feeds Order_time.
				item.setZhuangtai(jsonObj.getString("state"));
				item.setStandard(jsonObj.getString("standard"));
				item.setIs_runteam(jsonObj.getString("is_runteam"));
				item.setOrder_time(jsonObj.getString("time"));
				item.setOrder_num(jsonObj.getString("order_num"));
				item.setFormat(jsonObj.getString("format"));
				item.setSize(jsonObj.getString("size"));
				item.setApply_type(jsonObj.getString("apply_type"));
				item.setAfter_state(jsonObj.getString("after_state"));
				item.setIs_soldout(jsonObj.getString("is_soldout"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "订单详情__list： ", listitem);
		return listitem;
	}

	/**
	 * 黑名单列表
	 */
	public Page black(String list) {
		// Delegates to user_page, whose rows need only id, nickname and user_photo.
		return user_page(list, "黑名单列表");
	}

	/**
	 * 待购商品
	 */
	public ArrayList<Member_01152> search_shopping(String list) {
		// Bare array; each row needs only id, shop_name and shop_image.
		LogDetect.send(LogDetect.DataType.specialType, "待购商品_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setShop_name(jsonObj.getString("shop_name"));
				item.setShop_image(jsonObj.getString("shop_image"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "待购商品__list： ", listitem);
		return listitem;
	}

	/**
	 * 挑战状态
	 */
	public ArrayList<Editdata_updateNickname> search_zhuangtai(String list) {
		// Shares success_reply with tiaozhan_return, and only the log label differs.
		return success_reply(list, "挑战状态");
	}

	/**
	 * 挑战申请状态、挑战状态共用：回复为 {"success":...}；name 为日志里的查询名
	 */
	private ArrayList<Editdata_updateNickname> success_reply(String list, String name) {
		// name only prefixes the two log labels, so both callers parse the same reply shape.
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<Editdata_updateNickname> listitem = new ArrayList<Editdata_updateNickname>();
		try {
			// The reply must be one object; non-object text or a missing success key leaves the
			// returned list empty, so callers can test for an empty result.
			JSONObject jsonObj = new JSONObject(list);
			Editdata_updateNickname item = new Editdata_updateNickname();
			item.setSuccess(jsonObj.getString("success"));
			listitem.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 团长信息
	 */
	public ArrayList<Member_01152> team_member_time_asc(String list) {
		// Bare array; each row needs tuanzhang, nickname, user_photo and mileage, all copied as
		// strings.
		LogDetect.send(LogDetect.DataType.specialType, "团长信息_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setTuanzhang(jsonObj.getString("tuanzhang"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setMileage(jsonObj.getString("mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "团长信息__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团成员列表一
	 */
	public ArrayList<Member_01152> team_member_time_asc1(String list) {
		// Delegates to member_rows; the two member lists share the same row shape and differ only
		// in the log label.
		return member_rows(list, "运动团成员列表一");
	}

	/**
	 * 运动团成员列表二
	 */
	public ArrayList<Member_01152> team_member_time_asc2(String list) {
		return member_rows(list, "运动团成员列表二");
	}

	/**
	 * 运动团成员列表一、二共用；name 为日志里的查询名
	 */
	private ArrayList<Member_01152> member_rows(String list, String name) {
		// Each row needs id, nickname, user_photo, juli and tuanzhang; the first failing row ends
		// parsing, and the rows before it are still returned.
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				item.setJuli(jsonObj.getString("juli"));
				item.setTuanzhang(jsonObj.getString("tuanzhang"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团公告
	 */
	public ArrayList<Member_01196C> team_notice(String list) {
		// Builds Member_01196C rather than Member_01152 objects.
		LogDetect.send(LogDetect.DataType.specialType, "运动团公告_json： ", list);
		ArrayList<Member_01196C> listitem = new ArrayList<Member_01196C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01196C item = new Member_01196C();
				// getInt accepts a number or a numeric string and throws otherwise; below,
				// runteam_leader is stored through setTuanzhang.
				item.setId(jsonObj.getInt("id"));
				item.setContent(jsonObj.getString("content"));
				item.setTime(jsonObj.getString("time"));
				item.setTuanzhang(jsonObj.getString("runteam_leader"));
				item.setRunteam_id(jsonObj.getString("runteam_id"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团公告__list： ", listitem);
		return listitem;
	}

	/**
	 * 我的挑战
	 */
	public ArrayList<Member_01152> myActivityChallenge(String list) {
		// Bare array of challenge rows; pay_num and free_num go through getInt, so they must be
		// numeric.
		LogDetect.send(LogDetect.DataType.specialType, "我的挑战_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setChallenge_type(jsonObj.getString("challenge_type"));
				item.setChallenge_photo(jsonObj.getString("challenge_photo"));
				item.setChallenge_start_time(jsonObj.getString("challenge_start_time"));
				item.setChallenge_end_time(jsonObj.getString("challenge_end_time"));
				item.setSign_start_time(jsonObj.getString("sign_start_time"));
				item.setChallenge_status(jsonObj.getString("challenge_status"));
				item.setSign_status(jsonObj.getString("sign_status"));
				item.setChallenge_money(jsonObj.getString("challenge_money"));
				item.setChallenge_yajin(jsonObj.getString("challenge_yajin"));
				item.setReward_type(jsonObj.getString("reward_type"));
				item.setReward_num(jsonObj.getString("reward_num"));
				item.setJiangpin_name(jsonObj.getString("jiangpin_name"));
				item.setJiangpin_img(jsonObj.getString("jiangpin_img"));
				item.setRegister_num(jsonObj.getString("register_num"));
				item.setFinsh_num(jsonObj.getString("finsh_num"));
				item.setPay_num(jsonObj.getInt("pay_num"));
				item.setFree_num(jsonObj.getInt("free_num"));
				item.setShouyi(jsonObj.getString("shouyi"));
				// challenge_name and challenge_intro use optString, so rows without them still
				// parse with an empty string; every other key is required.
				item.setChallenge_name(jsonObj.optString("challenge_name"));
				item.setChallenge_intro(jsonObj.optString("challenge_intro"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "我的挑战__list： ", listitem);
		return listitem;
	}

	/**
	 * 挑战列表
	 */
	public Page search_tiaozhan(String list) {
		// Paged form of the challenge rows; unlike myActivityChallenge, it requires challenge_name
		// and challenge_intro and also reads days, hour and minute, so a row that parses there can
		// fail here.
		LogDetect.send(LogDetect.DataType.specialType, "挑战列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setChallenge_type(jsonObj.getString("challenge_type"));
				item.setChallenge_photo(jsonObj.getString("challenge_photo"));
				item.setChallenge_start_time(jsonObj.getString("challenge_start_time"));
				item.setChallenge_end_time(jsonObj.getString("challenge_end_time"));
				item.setSign_start_time(jsonObj.getString("sign_start_time"));
				item.setChallenge_status(jsonObj.getString("challenge_status"));
				item.setSign_status(jsonObj.getString("sign_status"));
				item.setChallenge_money(jsonObj.getString("challenge_money"));
				item.setChallenge_yajin(jsonObj.getString("challenge_yajin"));
				item.setReward_type(jsonObj.getString("reward_type"));
				item.setReward_num(jsonObj.getString("reward_num"));
				item.setJiangpin_name(jsonObj.getString("jiangpin_name"));
				item.setJiangpin_img(jsonObj.getString("jiangpin_img"));
				item.setRegister_num(jsonObj.getString("register_num"));
				item.setFinsh_num(jsonObj.getString("finsh_num"));
				item.setPay_num(jsonObj.getInt("pay_num"));
				item.setFree_num(jsonObj.getInt("free_num"));
				item.setShouyi(jsonObj.getString("shouyi"));
				item.setChallenge_name(jsonObj.getString("challenge_name"));
				item.setChallenge_intro(jsonObj.getString("challenge_intro"));
				item.setDays(jsonObj.getString("days"));
				item.setHour(jsonObj.getString("hour"));
				item.setMinute(jsonObj.getString("minute"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "挑战列表__page： ", page);
		return page;
	}

	/**
	 * 我的赛事
	 */
	public ArrayList<Member_01152> myActivityCompetions(String list) {
		// Bare array; challenge_day, challenge_hour, challenge_minute and challenge_sum are all
		// required here, while search_saishi reads the first three with optString.
		LogDetect.send(LogDetect.DataType.specialType, "我的赛事_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setChallenge_name(jsonObj.getString("challenge_name"));
				item.setChallenge_photo(jsonObj.getString("challenge_photo"));
				item.setChallenge_start_time(jsonObj.getString("challenge_start_time"));
				item.setChallenge_end_time(jsonObj.getString("challenge_end_time"));
				item.setChallenge_status(jsonObj.getString("challenge_status"));
				item.setSign_status(jsonObj.getString("sign_status"));
				item.setChallenge_day(jsonObj.getString("challenge_day"));
				item.setChallenge_hour(jsonObj.getString("challenge_hour"));
				item.setChallenge_minute(jsonObj.getString("challenge_minute"));
				item.setChallenge_sum(jsonObj.getString("challenge_sum"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "我的赛事__list： ", listitem);
		return listitem;
	}

	/**
	 * 赛事列表
	 */
	public Page search_saishi(String list) {
		// The reply is a bare array, yet the method returns a Page so callers can handle it like
		// the other paged lists.
		LogDetect.send(LogDetect.DataType.specialType, "赛事列表_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		// Paging is fixed at page 1 of 1 and total is never set, because the array carries no
		// paging fields.
		page.setTotlePage(1);
		page.setPageNo(1);
		page.setCurrent(1);
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setChallenge_name(jsonObj.getString("competition_name"));
				// photo fills both Photo and Challenge_photo, and apply_num below fills both
				// Register_num and Challenge_sum, so views reading either field get the same
				// value.
				item.setPhoto(jsonObj.getString("photo"));
				item.setChallenge_photo(jsonObj.getString("photo"));
				item.setChallenge_start_time(jsonObj.getString("start_time"));
				item.setChallenge_end_time(jsonObj.getString("end_time"));
				// The fallback getString("state") runs before optString, so every row must contain
				// state even when challenge_status is present; when challenge_status is absent,
				// the state value is used.
				item.setChallenge_status(jsonObj.optString("challenge_status", jsonObj.getString("state")));
				// Rows without sign_status default to "0", and the three time keys below default
				// to an empty string.
				item.setSign_status(jsonObj.optString("sign_status", "0"));
				item.setRegister_num(jsonObj.getString("apply_num"));
				item.setChallenge_sum(jsonObj.getString("apply_num"));
				item.setChallenge_day(jsonObj.optString("challenge_day"));
				item.setChallenge_hour(jsonObj.optString("challenge_hour"));
				item.setChallenge_minute(jsonObj.optString("challenge_minute"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// setList sits outside the try, so even after a failing row, the rows parsed before it are
		// attached to the Page.
		page.setList(listitem);
		LogDetect.send(LogDetect.DataType.specialType, "赛事列表__page： ", page);
		return page;
	}

	/**
	 * 关注/粉丝列表
	 */
	public Page search_guanzhu(String list) {
		// Delegates to user_page, so follow and fan lists use the same row shape as the blacklist.
		return user_page(list, "关注/粉丝列表");
	}

	/**
	 * 黑名单、关注/粉丝列表共用：分页，每行一个用户；name 为日志里的查询名
	 */
	private Page user_page(String list, String name) {
		// Paged layout whose rows carry only id, nickname and user_photo; as in apply, a failure
		// skips setList and drops the rows already parsed.
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<Member_01152> listitem = new ArrayList<Member_01152>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01152 item = new Member_01152();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setPhoto(jsonObj.getString("user_photo"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__page： ", page);
		return page;
	}
}
