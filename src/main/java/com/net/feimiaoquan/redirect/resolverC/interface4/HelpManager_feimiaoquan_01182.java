/*
 * Turns JSON array strings from a server into lists of Member_feimiaoquan_01182 objects for
 * ledger, activity, shoe and equipment screens, and offers two static helpers: an 8-character
 * random code and a lookup of the device's public IPv4 address. Each parser builds a fresh list,
 * walks the array in order, fills one member per element from fixed keys, and appends it. A parse
 * failure ends the walk early, is logged through LogDetect and printed, and the partial list is
 * still returned. The parsers keep no state between calls, so they can be called in any order and
 * on any instance. sousuopaoxie returns a Page instead, treating the last array element as paging
 * data.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance fields, so every parser depends only on its argument; user_id is the only
 * shared state.
 */
public  class HelpManager_feimiaoquan_01182 {

	/**
	 * Static, so one value is shared by every instance in the process; nothing in this class reads
	 * or writes it.
	 */
	public static String user_id = null;

	/**
	 * Builds an 8-character code from digits and upper-case letters, drawing each character on its
	 * own, so repeats are possible.
	 */
	public static String getRandom(){
		String base ="1234567890"+ "ABCDEFGHIJKLMNOPQRSTUVWXYZ"  ;
		StringBuffer stringBuffer = new StringBuffer();
		int length = base.length();
		for (int i = 0; i< 8 ; i++ ){
			// base has 36 characters, so getRandom(35) yields indexes 0 to 35 and reaches every
			// character, the first digit and 'Z' included.
			stringBuffer.append(base.charAt(getRandom(length -1)));
		}

		return stringBuffer.toString();
	}
	/**
	 * Returns a whole number from 0 to count inclusive, each with equal chance, because
	 * Math.random()*(count+1) is truncated.
	 */
	private static int getRandom(int count){
		return (int)(Math.random()*(count+1));
	}

	/**
	 * Reads a combined ledger in which zongleixing picks the record kind and its label. Values "1"
	 * to "4" get fixed labels, while "5" and "6" take the label from coin_type. Any other value
	 * still adds a member, but with none of its fields set here.
	 */
	public ArrayList<Member_feimiaoquan_01182> jiaoyilist(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		// getString throws when a key is absent, and this ends the loop, so every element after
		// the bad one is dropped while those already added stay in the list.
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				if(json_data.getString("zongleixing").equals("1")){
					informstatus.setType("充值到余额");
					informstatus.setRe_money(json_data.getString("money"));
					informstatus.setRe_time(json_data.getString("time"));
					informstatus.setYuefen(json_data.getString("yuefen"));
					// When xianoryin is "1", yuefen is cut to characters 5 to 7 of the trimmed
					// value; for "2018-01" that gives "01". A value shorter than 7 characters
					// throws and ends the loop.
					if(json_data.getString("xianoryin").equals("1")){
						String yuefen=json_data.getString("yuefen").toString().trim();
						yuefen=yuefen.substring(5, 7);
						informstatus.setYuefen(yuefen);
					}
				}
				else if(json_data.getString("zongleixing").equals("2")){
					informstatus.setType("提现");
					informstatus.setRe_money(json_data.getString("money"));
					informstatus.setRe_time(json_data.getString("time"));
					informstatus.setYuefen(json_data.getString("yuefen"));
					if(json_data.getString("xianoryin").equals("1")){
						String yuefen=json_data.getString("yuefen").toString().trim();
						yuefen=yuefen.substring(5, 7);
						informstatus.setYuefen(yuefen);
					}
				}
				else if(json_data.getString("zongleixing").equals("3")){
					informstatus.setType("手续费");
					informstatus.setRe_money(json_data.getString("money"));
					informstatus.setRe_time(json_data.getString("time"));
					informstatus.setYuefen(json_data.getString("yuefen"));
					if(json_data.getString("xianoryin").equals("1")){
						String yuefen=json_data.getString("yuefen").toString().trim();
						yuefen=yuefen.substring(5, 7);
						informstatus.setYuefen(yuefen);
					}

				}else if(json_data.getString("zongleixing").equals("4")){
					informstatus.setType("退款");
					informstatus.setRe_money(json_data.getString("money"));
					informstatus.setRe_time(json_data.getString("time"));
					informstatus.setYuefen(json_data.getString("yuefen"));
					if(json_data.getString("xianoryin").equals("1")){
						String yuefen=json_data.getString("yuefen").toString().trim();
						yuefen=yuefen.substring(5, 7);
						informstatus.setYuefen(yuefen);
					}
				}
				else if(json_data.getString("zongleixing").equals("5")){
					// Here the label comes from the server's coin_type value, not a fixed string.
					informstatus.setType(json_data.getString("coin_type"));
					informstatus.setRe_money(json_data.getString("money"));
					informstatus.setRe_time(json_data.getString("time"));
					informstatus.setYuefen(json_data.getString("yuefen"));
					if(json_data.getString("xianoryin").equals("1")){
						String yuefen=json_data.getString("yuefen").toString().trim();
						yuefen=yuefen.substring(5, 7);
						informstatus.setYuefen(yuefen);
					}
				}

				else if(json_data.getString("zongleixing").equals("6")){
					// Unlike the other kinds, yuefen is only set in this branch when xianoryin is
					// "1"; otherwise it is left unset.
					informstatus.setType(json_data.getString("coin_type"));
					informstatus.setRe_money(json_data.getString("money"));
					informstatus.setRe_time(json_data.getString("time"));
					if(json_data.getString("xianoryin").equals("1")){
						String yuefen=json_data.getString("yuefen").toString().trim();
						yuefen=yuefen.substring(5, 7);
						informstatus.setYuefen(yuefen);
					}
				}



				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads recharge records. re_money, re_time, re_state and re_mode are copied under the same
	 * key names, and every item gets the fixed label "充值到余额".
	 */
	public ArrayList<Member_feimiaoquan_01182> chongzhi(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_money(json_data.getString("re_money"));
				informstatus.setRe_time(json_data.getString("re_time"));
				informstatus.setRe_state(json_data.getString("re_state"));
				informstatus.setRe_mode(json_data.getString("re_mode"));
				informstatus.setType("充值到余额");
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads withdrawal records. The amount comes from the "arrive" key, and every item gets the
	 * label "提现".
	 */
	public ArrayList<Member_feimiaoquan_01182> tixian(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);
			// Logs the element count before parsing, so the log still shows how many records
			// arrived even if parsing then fails.
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", jsonArrayroot.length());
			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_money(json_data.getString("arrive"));
				informstatus.setRe_time(json_data.getString("time"));
				informstatus.setType("提现");
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads spending records with the amount taken from coin_sum.
	 */
	public ArrayList<Member_feimiaoquan_01182> xiaofei(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_money(json_data.getString("coin_sum"));
				informstatus.setRe_time(json_data.getString("time"));
				// The type is set only when coin_type is exactly "商城订单" or "运动团服装". Any other
				// value leaves it unset by this method, and the member is still added.
				if(json_data.getString("coin_type").equals("商城订单")){
					informstatus.setType("商城订单");

				}
				if(json_data.getString("coin_type").equals("运动团服装")){
					informstatus.setType("运动团服装");

				}
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads income records from coin_sum and time, labelling each "收入".
	 */
	public ArrayList<Member_feimiaoquan_01182> shouru(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_money(json_data.getString("coin_sum"));
				informstatus.setRe_time(json_data.getString("time"));
				informstatus.setType("收入");
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}

	/**
	 * Reads refund records from coin_sum and time, labelling each "退款".
	 */
	public ArrayList<Member_feimiaoquan_01182> tuikuan(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_money(json_data.getString("coin_sum"));
				informstatus.setRe_time(json_data.getString("time"));
				informstatus.setType("退款");
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads fee records; the amount here comes from the "cost" key, not coin_sum.
	 */
	public ArrayList<Member_feimiaoquan_01182> shouxufei(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_time(json_data.getString("time"));
				informstatus.setRe_money(json_data.getString("cost"));
				informstatus.setType("手续费");
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads activities and works out each one's status from the device clock. The status text is
	 * stored through setTime.
	 */
	public ArrayList<Member_feimiaoquan_01182> mypaotuanhuodong(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setActive_cover(json_data.getString("active_cover"));
				LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", json_data.getString("active_cover"));

				informstatus.setUsername(json_data.getString("username"));
				LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", json_data.getString("username"));


				informstatus.setStart_time(json_data.getString("start_time"));
				LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", json_data.getString("start_time"));

				informstatus.setDeadline(json_data.getString("deadline"));
				LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", json_data.getString("deadline"));
				informstatus.setEnd_time(json_data.getString("end_time"));
				LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", json_data.getString("end_time"));


				// This server value is replaced by the status worked out below.
				informstatus.setTime(json_data.getString("time"));

				Calendar now = Calendar.getInstance();
				// current time as yyyyMMddHHmm, the same layout as the end time and deadline below
				String dangqian=String.format(Locale.US, "%04d%02d%02d%02d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
				String jieshutime=json_data.getString("end_time").trim();
				// Keeps fixed positions of a value laid out as yyyy-MM-dd HH:mm, so "2018-03-10
				// 08:30:00" becomes "201803100830". The value must be at least 16 characters, and
				// the slices must be digits, or the loop ends with an exception.
				String jieshu=jieshutime.substring(0, 4)+jieshutime.substring(5, 7)+jieshutime.subSequence(8, 10)+jieshutime.subSequence(11, 13)+jieshutime.subSequence(14, 16);
				String jiezhitime=json_data.getString("deadline").trim();
				String jiezhi=jiezhitime.substring(0, 4)+jiezhitime.substring(5, 7)+jiezhitime.subSequence(8, 10)+jiezhitime.subSequence(11, 13)+jiezhitime.subSequence(14, 16);
				// All three values share the yyyyMMddHHmm layout, so comparing them as numbers
				// follows time order; 201803100830 < 201803101200 means 08:30 comes before 12:00
				// on the same day.
				Long dangqianL= Long.parseLong(dangqian);
				Long jieshuL= Long.parseLong(jieshu);
				Long jiezhiL= Long.parseLong(jiezhi);
				// Before the deadline the status is 报名中, after end_time it is 已结束, and from the
				// deadline to end_time inclusive it is 进行中.
				if(dangqianL<jiezhiL){
					informstatus.setTime("报名中");
					LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", "报名中");
				}else if (dangqianL>jieshuL){
					informstatus.setTime("已结束");
					LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", "已结束");
				}else if (dangqianL>=jiezhiL&&dangqianL<=jieshuL) {
					informstatus.setTime("进行中");
					LogDetect.send(LogDetect.DataType.specialType, "mypaotuanhuodong----01182-----", "进行中");
				}
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"我的运动团活动----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "我的运动团活动----01182-----", e);
		}
		return list;
	}
	/**
	 * Reads published posts, copying time and the "content" key into each member.
	 */
	public ArrayList<Member_feimiaoquan_01182> mypaotuanpublic(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setRe_time(json_data.getString("time"));
				informstatus.setActivity_content(json_data.getString("content"));
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"1月----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "1月----01182-----", e);
		}
		return list;
	}
	//历史跑鞋

	public ArrayList<Member_feimiaoquan_01182> myshoeslist(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setShoes_id(json_data.getString("my_id"));
				informstatus.setLength(json_data.getString("length"));
				informstatus.setShoe_photo(json_data.getString("shoe_photo"));
				informstatus.setShoe_brands(json_data.getString("shoe_brands"));
				informstatus.setShone_name(json_data.getString("shone_name"));
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"myshoeslist----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "myshoeslist----01182-----", e);
		}
		return list;
	}
	//历史运动设备

	public ArrayList<Member_feimiaoquan_01182> myshebeilist(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setEquipment_image(json_data.getString("equipment_image"));
				informstatus.setEquipment_name(json_data.getString("equipment_name"));
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"myshoeslist----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "myshoeslist----01182-----", e);
		}
		return list;
	}
	//历史跑鞋品牌

	public ArrayList<Member_feimiaoquan_01182> shoespinpailist(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setImg(json_data.getString("img"));
				informstatus.setId(json_data.getString("id"));
				informstatus.setName(json_data.getString("name"));
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"myshoeslist----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "myshoeslist----01182-----", e);
		}
		return list;
	}
	//搜索跑鞋

	public Page sousuopaoxie(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		Page page=new Page();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				// Paging values are read with getInt, so a non-numeric totlePage or pagenum
				// throws.
				if(i==jsonArrayroot.length()-1){
					page.setTotlePage(json_data.getInt("totlePage"));
					page.setCurrent(json_data.getInt("pagenum"));
				}else{
					Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
					informstatus.setId(json_data.getString("id"));
					LogDetect.send(LogDetect.DataType.specialType, "sousuopaoxie----01182-----", json_data.getString("id"));
					informstatus.setUser_number(json_data.getString("user_number"));
					LogDetect.send(LogDetect.DataType.specialType, "sousuopaoxie----01182-----", json_data.getString("user_number"));
					informstatus.setShoe_photo(json_data.getString("shoe_photo"));
					informstatus.setComment_level(json_data.getString("comment_level"));
					informstatus.setShoe_brands(json_data.getString("shoe_brands"));
					informstatus.setShone_name(json_data.getString("shone_name"));
					LogDetect.send(LogDetect.DataType.specialType, "sousuopaoxie----01182-----", json_data.getString("shone_name"));
					informstatus.setType(json_data.getString("type"));
					informstatus.setShoe_label(json_data.getString("shoe_label"));
					informstatus.setShoe_state(json_data.getString("shoe_state"));
					informstatus.setComment_number(json_data.getString("comment_number"));
					LogDetect.send(LogDetect.DataType.specialType, "sousuopaoxie----01182-----", json_data.getString("comment_number"));
					list.add(informstatus);
				}
			}
			// Reached only when the whole array parses, so after any exception the returned Page
			// has no list set by this call. Its paging fields may already be set if the failure
			// came after the last element was read.
			page.setList(list);
		} catch (Exception e) {
			// Unlike the other parsers, a failure here is only printed and not sent through
			// LogDetect.
			e.printStackTrace();
		}
		return  page;
	}
	/**
	 * Reads the shoes of one brand. Each field is also sent to LogDetect, with the last two under
	 * basicType instead of specialType.
	 */
	public ArrayList<Member_feimiaoquan_01182> selistbybrandid(
			String str_json) {
		ArrayList<Member_feimiaoquan_01182> list = new ArrayList<Member_feimiaoquan_01182>();
		try {
			JSONArray jsonArrayroot = new JSONArray(str_json);

			for (int i=0; i<jsonArrayroot.length(); ++i) {
				JSONObject json_data = jsonArrayroot.getJSONObject(i);
				Member_feimiaoquan_01182 informstatus = new Member_feimiaoquan_01182();
				informstatus.setId(json_data.getString("id"));
				LogDetect.send(LogDetect.DataType.specialType, "selistbybrandid----01182-----", json_data.getString("id"));
				informstatus.setShone_name(json_data.getString("shone_name"));
				LogDetect.send(LogDetect.DataType.specialType, "selistbybrandid----01182-----", json_data.getString("shone_name"));
				informstatus.setShoe_photo(json_data.getString("shoe_photo"));
				LogDetect.send(LogDetect.DataType.specialType, "selistbybrandid----01182-----", json_data.getString("shoe_photo"));
				informstatus.setComment_level(json_data.getString("comment_level"));
				LogDetect.send(LogDetect.DataType.specialType, "selistbybrandid----01182-----", json_data.getString("comment_level"));
				informstatus.setUser_number(json_data.getString("user_number"));
				LogDetect.send(LogDetect.DataType.basicType, "selistbybrandid----01182-----", json_data.getString("user_number"));
				informstatus.setComment_number(json_data.getString("comment_number"));
				LogDetect.send(LogDetect.DataType.basicType, "selistbybrandid----01182-----", json_data.getString("comment_number"));
				list.add(informstatus);
			}
		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,"selistbybrandid----01182-----", e);
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType, "selistbybrandid----01182-----", e);
		}
		return list;
	}

	/**
	 * Fetches a text page over HTTP and returns the first IPv4 address found in it, or "" if the
	 * status is not 200, no address matches, or an I/O error occurs. It blocks while the request
	 * runs. Android rejects network access on the main thread with a runtime exception that these
	 * catch blocks do not handle.
	 */
	public static String getNetIp()
	{
		String ipLine = "";
		InputStream inStream = null;
		HttpURLConnection httpConnection = null;
		try
		{
			URL infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
			URLConnection connection = infoUrl.openConnection();
			httpConnection = (HttpURLConnection) connection;
			// getResponseCode sends the request; a redirect or server error gives a code other
			// than 200, and the body is then never read.
			int responseCode = httpConnection.getResponseCode();
			if(responseCode == HttpURLConnection.HTTP_OK)
			{
				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
				StringBuilder strber = new StringBuilder();
				String line = null;
				// Each line is re-joined with "\n", so an address cannot be glued across a line
				// break.
				while ((line = reader.readLine()) != null)
					strber.append(line + "\n");
				Pattern pattern = Pattern
						.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
				Matcher matcher = pattern.matcher(strber.toString());
				if (matcher.find()){
					ipLine = matcher.group();
				}
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Both close calls share one try, so an exception from the first one also skips
			// disconnect. inStream stays null when the status is not 200, and is then not closed.
			try
			{
				if (inStream != null)
					inStream.close();
				// httpConnection is null if the URL or openConnection failed; calling disconnect
				// then throws, and that is caught by the general Exception handler below.
				httpConnection.disconnect();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// The result is written to the Android log at error level even when lookup succeeds, and
		// an empty string is logged the same way.
		Log.e("getNetIp", ipLine);
		return ipLine;
	}

}
