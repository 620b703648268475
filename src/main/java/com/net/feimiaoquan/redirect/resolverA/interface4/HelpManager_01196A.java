/*
 * Converts JSON response strings into lists of Member_01196A beans (one method builds
 * Member_feimiaoquan_01178 beans), sometimes wrapped in a Page with paging counters, and serves a
 * fixed shoe-size table. Each parser creates its empty result first and does all parsing inside
 * one try block. An exception is caught and logged, so the caller gets a partly filled or empty
 * result rather than an exception. Three response shapes appear: a bare array of records, an
 * object with paging keys plus a "list" array, and, in recommend, an array whose last element
 * holds the paging data. getsheng returns the table's names, and passing one of those names to
 * getshi returns that entry's values.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpManager_01196A {
	/**
	 * Static, so one value is shared by every instance and every caller of this class.
	 */
	public static String user_id=null;

	/**
	 * Parses the embedded size table and reads the "size_name" key of each entry. Any parse or lookup
	 * failure is logged, and the names collected so far are returned. The list is never null.
	 */
	public static List<String> getsheng() {
		 // This table is repeated verbatim in getshi, so an edit must be made in both places or
		 // the names from getsheng will stop matching the values from getshi.
		 String citys = "[{\"size_name\":\"美码\",\"size_value\":[\"--\",\"4\",\"4.5\",\"5\",\"5.5\",\"6\",\"6.5\",\"7\",\"7.5\",\"8\",\"8.5\",\"9\",\"9.5\",\"10\",\"10.5\",\"11\",\"11.5\",\"12\",\"12.5\",\"13\",\"13.5\",\"14\",\"15\",\"16\"]},{\"size_name\":\"欧码\",\"size_value\":[\"--\",\"36\",\"36.5\",\"37\",\"37.5\",\"38\",\"38.5\",\"39\",\"40\",\"40.5\",\"41\",\"42\",\"42.5\",\"43\",\"44\",\"44.5\",\"45\",\"45.5\",\"46\",\"46.5\",\"47\",\"48\",\"48.5\",\"49.5\"]},{\"size_name\":\"CM尺码\",\"size_value\":[\"--\",\"23\",\"23.5\",\"23.5\",\"24\",\"24\",\"24.5\",\"25\",\"25.5\",\"26\",\"26.5\",\"27\",\"27.5\",\"28\",\"28.5\",\"29\",\"29.5\",\"30\",\"30.5\",\"31\",\"31.5\",\"32\",\"33\",\"34\"]}]";
		 List<String> data = new ArrayList<String>();
	        try {
				JSONArray jsonObj = new JSONArray(citys);
				
	             String[] ss = new String[jsonObj.length()];
	             
	             // Names come out in table order, so the result is 美码, 欧码, CM尺码.
	             for (int i = 0; i < jsonObj.length(); i++) {
	                 data.add(jsonObj.getJSONObject(i).get("size_name").toString());
	                 
	             }
	             
			} catch (Exception e) {
				e.printStackTrace();
				LogDetect.send(DataType.specialType, "this0", e);
			}
	         return data;
	    }
	 
	 /**
	  * Returns the "size_value" values of the first entry whose size_name equals sheng; later matches are
	  * ignored. No match, a null sheng or a parse failure gives an empty list, never null.
	  */
	 public static List<String> getshi(String sheng) {
		 String citys = "[{\"size_name\":\"美码\",\"size_value\":[\"--\",\"4\",\"4.5\",\"5\",\"5.5\",\"6\",\"6.5\",\"7\",\"7.5\",\"8\",\"8.5\",\"9\",\"9.5\",\"10\",\"10.5\",\"11\",\"11.5\",\"12\",\"12.5\",\"13\",\"13.5\",\"14\",\"15\",\"16\"]},{\"size_name\":\"欧码\",\"size_value\":[\"--\",\"36\",\"36.5\",\"37\",\"37.5\",\"38\",\"38.5\",\"39\",\"40\",\"40.5\",\"41\",\"42\",\"42.5\",\"43\",\"44\",\"44.5\",\"45\",\"45.5\",\"46\",\"46.5\",\"47\",\"48\",\"48.5\",\"49.5\"]},{\"size_name\":\"CM尺码\",\"size_value\":[\"--\",\"23\",\"23.5\",\"23.5\",\"24\",\"24\",\"24.5\",\"25\",\"25.5\",\"26\",\"26.5\",\"27\",\"27.5\",\"28\",\"28.5\",\"29\",\"29.5\",\"30\",\"30.5\",\"31\",\"31.5\",\"32\",\"33\",\"34\"]}]";
		 List<String> data = new ArrayList<String>();
	        try {
				JSONArray jsonObj = new JSONArray(citys);
				
	             String[] ss = new String[jsonObj.length()];
	             
	             for (int i = 0; i < jsonObj.length(); i++) {
	                 if(jsonObj.getJSONObject(i).get("size_name").toString().equals(sheng)){
	                	 //如果当前省名等于遍历到的第一个省名，将该省的 城市/地区以数组的数据格式传递过来
	                	 //将这个以json形式字符串保存的 城市/地区相关数据，转换成数组
	                	String a= jsonObj.getJSONObject(i).get("size_value").toString();
	     				// size_value is read as a string and parsed again into an array. getString
	     				// turns non-string elements into text.
	     				JSONArray b = new JSONArray(a);
	     				
	     				//将转换的过后的 城市/地区数组数据 进行遍历 这和上面一样 形成List数据
	     				for(int j=0;j<b.length();j++){
	     					// Duplicate values are kept as they are. For example, CM尺码 yields
	     					// "23.5" twice and "24" twice, so a picker built from this list shows
	     					// repeated rows.
	     					data.add(b.getString(j));
	     					
	     				}
	                	 return data;
	                 }
	             }
	             
			} catch (Exception e) {
				e.printStackTrace();
				LogDetect.send(LogDetect.DataType.specialType, "this0", e);
			}
	        
	         return data;
	    }

	/**
	 * Reads a bare array of team-activity sign-up records. Every record must contain all six keys,
	 * because getString throws when a key is missing. That exception ends the loop, and the beans
	 * added before it are still returned.
	 */
	public ArrayList<Member_01196A> activity_enter(String retunjson){
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		LogDetect.send(DataType.specialType, "--HelpManager_01196A", "01196A");
		try {
			JSONArray jsonArray = new JSONArray(retunjson);
			for(int i=0;i<jsonArray.length();i++){
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean=new Member_01196A();

				bean.setTeam_activity_id(json_list.getString("team_activity_id"));
				bean.setName(json_list.getString("name"));
				bean.setPhone(json_list.getString("phone"));
				bean.setJinji_name(json_list.getString("jinji_name"));
				bean.setJinji_phone(json_list.getString("jinji_phone"));
				bean.setNote(json_list.getString("note"));

				list.add(bean);
				// The whole list is logged on every pass, so for n records the log receives n
				// growing copies.
				LogDetect.send(DataType.specialType, "--HelpManager_01196A--list:--", list);

			}
		} catch(Exception e) {
			// Unlike most parsers here, this failure goes only to printStackTrace and not to
			// LogDetect.
			e.printStackTrace();
		}
		
		return list;
	}

	/**
	 * Reads a bare array in which each record only needs "stargrade". The value is stored in the
	 * bean's comment_level field, so readers of this list take the grade from getComment_level.
	 */
	public ArrayList<Member_01196A> showgrade(String retunjson){
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		LogDetect.send(DataType.specialType, "--HelpManager_01196A", "01196A");
		try {


			JSONArray jsonArray = new JSONArray(retunjson);
			for(int i=0;i<jsonArray.length();i++){
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean=new Member_01196A();

				bean.setComment_level(json_list.getString("stargrade"));


				list.add(bean);
				LogDetect.send(DataType.specialType, "--HelpManager_01196A--list:--", list);

			}
		} catch(Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	//获取动态评论信息
	public ArrayList<Member_01196A> runfriend_comment_list(String retunjson) {
		// Parses an array of comment records that each need ten keys. A missing key stops parsing,
		// and the comments read so far are returned and logged at the end.
		LogDetect.send(DataType.specialType, "01196-json:runfriend_comment_list ", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(retunjson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				// user_photo,nickname,time,title,comment_id,comment_level

				bean.setNickname(json_list.getString("nickname"));
				// The getString calls run in the order listed, so a record that lacks, say,
				// "title" still leaves no bean behind, because list.add only runs after all ten
				// succeed.
				bean.setTime(json_list.getString("time"));
				bean.setTitle(json_list.getString("title"));
				bean.setUser_photo(json_list.getString("user_photo"));
				bean.setComment_level(json_list.getString("comment_level"));
				bean.setComment_id(json_list.getString("comment_id"));
				bean.setIs_like(json_list.getString("is_like"));
				bean.setIs_dislike(json_list.getString("is_dislike"));
				bean.setGood_number(json_list.getString("good_number"));
				bean.setBad_number(json_list.getString("bad_number"));
				list.add(bean);
			}
		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "===== 01196-runfriend_comment_list: =====", e);
		}
		LogDetect.send(DataType.specialType, "01196-runfriend_comment_list: ", list);
		return list;
	}

	/**
	 * Parses a paged object. totlePage, page_no, total and msg are read first and are each
	 * required. The "list" array is read next, and each entry needs wt_status, time and withdraw.
	 */
	public Page user_withdraw_search(String retunjson) {
		LogDetect.send(DataType.specialType, "推广收益明细_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setPageNo(jsonObject.getInt("page_no"));
			// 总记录数
			page.setTotle(jsonObject.getInt("total"));
			// 提示信息
			page.setMsg(jsonObject.getString("msg"));

			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				bean.setWt_status(json_list.getString("wt_status"));
				bean.setTime(json_list.getString("time"));
				bean.setWithdraw(json_list.getString("withdraw"));

				list.add(bean);
			}

			// The list is attached only after every entry has parsed. If any entry fails, setList
			// is never called, so the beans already built are dropped and the Page keeps only the
			// header values set before the failure.
			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "动态评论==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "动态评论信息__page： ", page);
		return page;
	}

	/**
	 * Same paged shape and failure behaviour as user_withdraw_search, but each entry carries eight
	 * referral-earnings fields.
	 */
	public Page tuiguan_profit_search(String retunjson) {
		LogDetect.send(DataType.specialType, "推广收益明细_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setPageNo(jsonObject.getInt("page_no"));
			// 总记录数
			page.setTotle(jsonObject.getInt("total"));
			// 提示信息
			page.setMsg(jsonObject.getString("msg"));

			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				bean.setIds(json_list.getString("ids"));
				bean.setUser_photo(json_list.getString("user_photo"));
				bean.setNickname(json_list.getString("nickname"));
				// The key read here is "levle", not "level", so a response must use that exact
				// spelling for this entry to parse.
				bean.setLevel(json_list.getString("levle"));
				bean.setAble_money(json_list.getString("able_money"));
				bean.setMoney_num(json_list.getString("money_num"));
				bean.setScale_num(json_list.getString("scale_num"));
				bean.setUptime(json_list.getString("uptime"));

				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "动态评论==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "动态评论信息__page： ", page);
		return page;
	}

	/**
	 * Same paged shape as user_withdraw_search. Each entry needs ids, user_photo, paixu_level and
	 * register_time.
	 */
	public Page tuiguan_invite_search(String retunjson) {
		LogDetect.send(DataType.specialType, "推广邀请明细_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setPageNo(jsonObject.getInt("page_no"));
			// 总记录数
			page.setTotle(jsonObject.getInt("total"));
			// 提示信息
			page.setMsg(jsonObject.getString("msg"));

			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				bean.setIds(json_list.getString("ids"));
				bean.setUser_photo(json_list.getString("user_photo"));
				bean.setPaixu_level(json_list.getString("paixu_level"));
				bean.setRegister_time(json_list.getString("register_time"));


				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "动态评论==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "动态评论信息__page： ", page);
		return page;
	}

	/**
	 * The header here has no "msg", and page_no goes into setCurrent rather than setPageNo. Code
	 * reading the page number from this Page must use the current field.
	 */
	public Page competition_finish_search(String retunjson) {
		LogDetect.send(DataType.specialType, "动态评论信息HelpManager_01198_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			// 总记录数
			page.setTotle(jsonObject.getInt("total"));
			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				bean.setUser_photo(json_list.getString("user_photo"));
				bean.setNickname(json_list.getString("nickname"));
				bean.setUser_id(json_list.getString("user_id"));

				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "动态评论==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "动态评论信息__page： ", page);
		return page;
	}

	/**
	 * Paged like competition_finish_search, with page_no stored through setCurrent and no msg.
	 * Each entry needs seven shop fields, including require_num and sum.
	 */
	public Page invite_order_search(String retunjson) {
		LogDetect.send(DataType.specialType, "动态评论信息HelpManager_01198_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			// 总记录数
			page.setTotle(jsonObject.getInt("total"));


			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				bean.setShop_image(json_list.getString("shop_image"));
				bean.setShop_name(json_list.getString("shop_name"));

				bean.setShop_fbprice(json_list.getString("shop_fbprice"));
				bean.setShop_price(json_list.getString("shop_price"));
				bean.setAdd_time(json_list.getString("add_time"));

				bean.setRequire_num(json_list.getString("require_num"));
				bean.setSum(json_list.getString("sum"));

				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "动态评论==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "动态评论信息__page： ", page);
		return page;



	}

	/**
	 * The header reads only totlePage and page_no, so the Page's total is never set by this
	 * method.
	 */
	public Page invite_shop_search(String retunjson) {
		LogDetect.send(DataType.specialType, "关键字搜索商品HelpManager_196_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));

			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				// The "shop_id" key is stored through setIds, so callers find the shop id in the
				// ids field.
				bean.setIds(json_list.getString("shop_id"));
				bean.setShop_image(json_list.getString("shop_image"));
				bean.setShop_name(json_list.getString("shop_name"));
				bean.setRequire_num(json_list.getString("require_num"));

				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "关键字搜索商品==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "关键字搜索商品__page： ", page);
		return page;
	}
	/**
	 * The array holds article records followed by one paging record at the end. For example, a
	 * 4-element array gives 3 articles from indexes 0 to 2, with paging read from index 3. A
	 * 1-element array gives only paging, and an empty array skips the loop and returns a Page with
	 * an empty list.
	 */
	public Page recommend(String retunjson) {
		LogDetect.send(DataType.specialType, "专栏--推荐HelpManager_196_json:", retunjson);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Page page = new Page();
		try {
			JSONArray jsonArray = new JSONArray(retunjson);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);

				// 最后一个元素是分页信息，其余是文章
				if(i==jsonArray.length()-1) {
					// 总页数
					page.setTotlePage(json_list.getInt("totlePage"));
					// 第n页
					page.setCurrent(json_list.getInt("pagenum"));
					// "lastcount" fills currentEnd and "totle" fills the total, so this response
					// uses different paging keys from the object-shaped methods.
					page.setCurrentEnd(json_list.getInt("lastcount"));
					page.setTotle(json_list.getInt("totle"));
				}else{
					Member_feimiaoquan_01178 articlelist=new Member_feimiaoquan_01178();
					articlelist.setArticle_img(json_list.getString("article_img"));
					articlelist.setArticle_name(json_list.getString("article_name"));
					articlelist.setArticle_referral(json_list.getString("article_referral"));
					// The key "readnum" is mapped to the article_readnum field.
					articlelist.setArticle_readnum(json_list.getString("readnum"));
					articlelist.setArticle_type(json_list.getString("article_type"));
					LogDetect.send(DataType.specialType, "***************************************", json_list.getString("id"));

					articlelist.setId(json_list.getString("id"));

					list.add(articlelist);
				}

			}

			// As in the other paged parsers, one bad article record means setList is skipped, even
			// if the paging record parsed.
			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "动态评论==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "动态评论信息__page： ", page);
		return page;
	}

	/**
	 * Parses the same shape as searchByMenu, and the per-item parsing is identical. The header
	 * carries no total.
	 */
	public Page searchByKeyword(String retunjson) {
		LogDetect.send(DataType.specialType, "关键字搜索商品HelpManager_196_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			// 总页数
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));

			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				// getInt accepts a number or a numeric string, so "12" gives 12, but a non-numeric
				// id throws and ends parsing.
				bean.setId(json_list.getInt("id"));
				bean.setShop_fbprice(json_list.getString("shop_fbprice"));
				bean.setShop_image(json_list.getString("shop_image"));
				bean.setShop_name(json_list.getString("shop_name"));
				bean.setShop_price(json_list.getString("shop_price"));
				bean.setShop_explain(json_list.getString("shop_explain"));

				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "关键字搜索商品==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "关键字搜索商品__page： ", page);
		return page;
	}

	/**
	 * Differs from searchByKeyword only in its log labels. A change to one item mapping normally
	 * needs the same change in the other.
	 */
	public Page searchByMenu(String retunjson) {
		LogDetect.send(DataType.specialType, "按分类菜单查询商品HelpManager_196_json:", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(retunjson);
			// 总页数
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));

			// 数据的信息集合
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				bean.setId(json_list.getInt("id"));
				bean.setShop_fbprice(json_list.getString("shop_fbprice"));
				bean.setShop_image(json_list.getString("shop_image"));
				bean.setShop_name(json_list.getString("shop_name"));
				bean.setShop_price(json_list.getString("shop_price"));
				bean.setShop_explain(json_list.getString("shop_explain"));

				list.add(bean);
			}

			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "按分类菜单查询商品==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(DataType.specialType, "按分类菜单查询商品__page： ", page);
		return page;
	}

	/**
	 * Reads a bare array of shoe-review summaries. The "is_my" flag is stored in shoe_label, a
	 * field that shoes_details fills from "shoes_size" instead, so its meaning depends on which
	 * method built the bean.
	 */
	public ArrayList<Member_01196A> runfriend_comment(String retunjson) {
		LogDetect.send(DataType.specialType, "01196-HelpManager-json: ", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(retunjson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				bean.setShoe_photo(json_list.getString("shoe_photo"));
				bean.setShone_name(json_list.getString("shone_name"));
				bean.setComment_level(json_list.getString("comment_level"));

				bean.setUser_number(json_list.getString("user_number"));

				bean.setShoe_state(json_list.getString("shoe_state"));
				bean.setComment_number(json_list.getString("comment_number"));
				bean.setShoe_label(json_list.getString("is_my"));

				list.add(bean);
			}
		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "===== 01196-runfriend_comment: =====", e);
		}
		LogDetect.send(DataType.specialType, "01196-runfriend_comment", list);
		return list;
	}
	//获取跑鞋详情
	public ArrayList<Member_01196A> shoes_details(String retunjson) {
		LogDetect.send(DataType.specialType, "01196-HelpManager-json: ", retunjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(retunjson);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();

				//shoes_id,shone_name,retire,shoe_photo,shoe_branks,length
				bean.setShoes_id(json_list.getString("shoes_id"));
				bean.setLength(json_list.getString("length"));
				bean.setShoe_photo(json_list.getString("shoe_photo"));
				bean.setShoe_brands(json_list.getString("shoe_branks"));
				bean.setShone_name(json_list.getString("shone_name"));
				bean.setRunshoes_notes(json_list.getString("runshoes_notes"));
				bean.setRetire(json_list.getString("retire"));

				bean.setShoe_label(json_list.getString("shoes_size"));

				list.add(bean);
			}
		} catch (Exception e) {
			LogDetect.send(DataType.specialType, "===== 01196-shoes_details_Exception: =====", e);
		}
		LogDetect.send(DataType.specialType, "01196-shoes_details_list: ", list);
		return list;
	}
	//我参与的线下训练详情页面
	public ArrayList<Member_01196A> details_activities(String details_activities) {
		// Log.e writes the raw response at error level before parsing starts.
		Log.e("details_activities",details_activities);
		LogDetect.send(DataType.specialType, "01196-HelpManager-json: ", details_activities);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(details_activities);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				// Each record must supply all fifteen keys, and "id" must be numeric for getInt.
				// The first failing record ends the loop, and earlier beans are kept.
				bean.setId(json_list.getInt("id"));
				bean.setUpper_limit(json_list.getString("upper_limit"));
				bean.setUsername(json_list.getString("username"));
				bean.setTeam_id(json_list.getString("team_id"));
				bean.setName(json_list.getString("name"));
				bean.setStart_time(json_list.getString("start_time"));
				bean.setEnd_time(json_list.getString("end_time"));
				bean.setKilometer(json_list.getString("kilometer"));
				bean.setActivity_site(json_list.getString("activity_site"));
				bean.setActivity_content(json_list.getString("activity_content"));
				bean.setDeadline(json_list.getString("deadline"));
				bean.setActive_cover(json_list.getString("active_cover"));
				bean.setInitiator_id(json_list.getString("initiator_id"));
				bean.setActivity_photo(json_list.getString("activity_photo"));
				bean.setUser_photo(json_list.getString("user_photo"));
				list.add(bean);
			}
		} catch (Exception e1) {
			// Unlike activity_actor, no log of the finished list follows, whether parsing succeeds
			// or fails.
			LogDetect.send(DataType.specialType, "~~~~~~~~~01196-Helpmanageer+list: ~~~~~~~~`````", e1);
		}
		return list;
	}


	//线下训练
	public ArrayList<Member_01196A> activity_actor(String activity_actor) {
		// Reads a bare array of participants. Each record needs user_photo and user_id, and the
		// list is logged whether or not parsing failed.
		Log.e("activity_actor",activity_actor);
		LogDetect.send(DataType.specialType, "01196-HelpManager-json: ", activity_actor);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(activity_actor);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				bean.setUser_photo(json_list.getString("user_photo"));
				bean.setUser_id(json_list.getString("user_id"));
				list.add(bean);
			}
		} catch (Exception e1) {
			LogDetect.send(DataType.specialType, "===== 01196-activity_actor_list: =====", e1);
		}
		LogDetect.send(DataType.specialType, "01196-activity_actor+list: ", list);
		return list;
	}
	//查询线下训练最新通知
	public ArrayList<Member_01196A> team_notice(String team_notice) {
		// Parse failures are logged through LogDetect; an empty list can mean no notices or an
		// unreadable response.
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(team_notice);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				bean.setId(json_list.getInt("id"));
				// The notice text comes from "announcement" but is stored in the content field.
				bean.setContent(json_list.getString("announcement"));
				bean.setTime(json_list.getString("time"));
				list.add(bean);
			}
		} catch (Exception e1) {
			LogDetect.send(DataType.specialType, "===== 01196-team_notice: =====", e1);

		}
		return list;
	}
	//我的最佳成绩
	public ArrayList<Member_01196A> mybestgrade(String teamallsale) {
		// Failures are logged, as in team_notice.
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		try {
			JSONArray jsonArray = new JSONArray(teamallsale);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				bean.setId(json_list.getInt("id"));
				bean.setUnit(json_list.getString("unit"));
				bean.setEnd_time(json_list.getString("end_time"));
				bean.setBest(json_list.getString("best"));
				// The record's "type" value is stored through setLongest.
				bean.setLongest(json_list.getString("type"));
				list.add(bean);
			}
		} catch (Exception e1) {
			LogDetect.send(DataType.specialType, "===== 01196-mybestgrade: =====", e1);

		}
		return list;
	}
	
	/**
	 * A paged object whose current page comes from "pagenum", not "page_no". The Page gets no
	 * total, and a failure is only printed, not sent through LogDetect.
	 */
	public Page teamnotice(String cartjson) {
		LogDetect.send(DataType.specialType, "01196-team_notice-json: ", cartjson);
		ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
		Page page=new Page();
		try {
			// 下面是json数据的具体操作
			JSONObject jsonObject = new JSONObject(cartjson);
			// 总页数
			page.setTotlePage(jsonObject.getInt("totlePage"));
			// 第n页
			page.setCurrent(jsonObject.getInt("pagenum"));
			
			// As in the other paged parsers, setList runs only after every entry has been read, so
			// one bad entry drops all of them from the Page.
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_list = jsonArray.getJSONObject(i);
				Member_01196A bean = new Member_01196A();
				
				bean.setId(json_list.getInt("id"));
				bean.setUser_id(json_list.getString("user_id"));
				bean.setRunteam_id(json_list.getString("runteam_id"));
				bean.setContent(json_list.getString("content"));
				bean.setTime(json_list.getString("time"));
				bean.setState(json_list.getString("state"));
				
				list.add(bean);
				
				// Logs the full list after each record, as activity_enter does.
				LogDetect.send(DataType.specialType,
						"Team_notice_01196C：list" ,list);
			}
			
			page.setList(list);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
			return page;
		}

	

}
