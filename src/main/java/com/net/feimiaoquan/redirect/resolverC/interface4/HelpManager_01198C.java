/*
 * Parses server replies about runners, run groups, unpunched members, activities, blocked users,
 * positions and shoe brands into Runner_01198C rows. The paged replies (nearby_friends,
 * recommend_friends, brand_details) are a JSON object: its count fields go into a Page and its
 * "list" array becomes the page's rows. The other replies are a bare JSON array returned as an
 * ArrayList. Each parse logs the raw text through LogDetect, runs inside one try block, then logs
 * and returns the result, so parse errors never reach the caller but leave a partly filled result.
 * Private helpers handle reply kinds whose rows share the same keys.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01198 附近/推荐跑友、运动团、打卡、黑名单、跑鞋品牌的返回解析
//分页的回复为对象 {"totlePage":总页数,"page_no":第n页,"total":总记录数,"list":[...]}
public class HelpManager_01198C {

	/**
	 * 附近跑友
	 */
	public Page nearby_friends(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "附近跑友_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			// The four counts are read before the rows, so if a count key is missing the catch
			// leaves page holding only the counts read before it, and setList is never called.
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			// page_no is stored twice, in pageNo and in current, so readers of either field see
			// the same page number.
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				// Rows are appended in array order; an element missing any of the six keys throws,
				// and because setList runs only after the loop, none of the rows parsed so far
				// reach the page.
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setJuli(jsonObj.getString("juli"));
				item.setLastjuli(jsonObj.getString("lastjuli"));
				item.setLastlandingtime(jsonObj.getString("lastlandingtime"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "附近跑友__page： ", page);
		return page;
	}

	/**
	 * 推荐跑友
	 */
	public Page recommend_friends(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "推荐跑友_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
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
				Runner_01198C item = new Runner_01198C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				// Same envelope and failure behaviour as nearby_friends; only the row keys differ,
				// with site, zongmileage and lastweekmileage in place of juli, lastjuli and
				// lastlandingtime.
				item.setSite(jsonObj.getString("site"));
				item.setZongmileage(jsonObj.getString("zongmileage"));
				item.setLastweekmileage(jsonObj.getString("lastweekmileage"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "推荐跑友__page： ", page);
		return page;
	}

	/**
	 * 推荐运动团
	 */
	public ArrayList<Runner_01198C> recommend_run_group(String list) {
		// Recommended and nearby groups share one row shape, so both delegate to run_group_rows
		// and differ only in the log label.
		return run_group_rows(list, "推荐运动团");
	}

	/**
	 * 附近运动团
	 */
	public ArrayList<Runner_01198C> nearby_run_group(String list) {
		return run_group_rows(list, "附近运动团");
	}

	/**
	 * 推荐运动团、附近运动团共用；name 为日志里的查询名
	 */
	private ArrayList<Runner_01198C> run_group_rows(String list, String name) {
		// name prefixes both log entries, e.g. "附近运动团_json： " and then "附近运动团__list： ", so the two
		// queries can be told apart in the log.
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				// The element's "id" goes into group_id, not id, so the group key is read back
				// through the group_id field.
				item.setGroup_id(jsonObj.getString("id"));
				item.setRunteam_name(jsonObj.getString("runteam_name"));
				item.setRunteam_image(jsonObj.getString("runteam_image"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				item.setRunteam_population(jsonObj.getString("runteam_population"));
				// men is the only field here read with getInt; a non-numeric value throws and ends
				// the list at the rows before this element.
				item.setMen(jsonObj.getInt("men"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 未打卡成员
	 */
	public ArrayList<Runner_01198C> nopunch_member(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "未打卡成员_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		try {
			// Input that is not a JSON array, an empty string included, throws here, so the method
			// returns an empty list.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setLast_puch_time(jsonObj.getString("last_puch_time"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "未打卡成员__list： ", listitem);
		return listitem;
	}

	/**
	 * 退团记录
	 */
	public ArrayList<Runner_01198C> retreat_group_record(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "退团记录_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				item.setTime(jsonObj.getString("time"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "退团记录__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团活动
	 */
	public ArrayList<Runner_01198C> run_group_activities(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				// The activity's "id" goes into activity_id, which keeps it apart from the id
				// field that the user rows fill.
				item.setActivity_id(jsonObj.getString("id"));
				item.setUsername(jsonObj.getString("username"));
				item.setActive_cover(jsonObj.getString("active_cover"));
				item.setStart_time(jsonObj.getString("start_time"));
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setDeadline(jsonObj.getString("deadline"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动__list： ", listitem);
		return listitem;
	}

	/**
	 * 黑名单
	 */
	public ArrayList<Runner_01198C> black_list(String list) {
		// Blocked users and hidden-feed users both parse to id, nickname and photo only, so they
		// share user_rows.
		return user_rows(list, "黑名单");
	}

	/**
	 * 不看他的动态
	 */
	public ArrayList<Runner_01198C> not_look_dynamic(String list) {
		return user_rows(list, "不看他的动态");
	}

	/**
	 * 黑名单、不看他的动态共用：每行一个用户；name 为日志里的查询名
	 */
	private ArrayList<Runner_01198C> user_rows(String list, String name) {
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUser_photo(jsonObj.getString("user_photo"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 我的职位
	 */
	public ArrayList<Runner_01198C> user_position(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "我的职位_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				// Only position is filled; every other Runner_01198C field keeps whatever value
				// the constructor gives it.
				item.setPosition(jsonObj.getString("position"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "我的职位__list： ", listitem);
		return listitem;
	}

	/**
	 * 品牌跑鞋
	 */
	public Page brand_details(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋_json： ", list);
		ArrayList<Runner_01198C> listitem = new ArrayList<Runner_01198C>();
		Page page = new Page();
		try {
			JSONObject jsonObject = new JSONObject(list);
			// Shoe pages use the same envelope as the friend pages: counts are set first, so a
			// failure among the rows leaves the counts in place but no list.
			page.setTotlePage(jsonObject.getInt("totlePage"));// 总页数
			page.setPageNo(jsonObject.getInt("page_no"));// 第n页
			page.setCurrent(jsonObject.getInt("page_no"));
			page.setTotle(jsonObject.getInt("total"));// 总记录数
			JSONArray jsonArr = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Runner_01198C item = new Runner_01198C();
				// All seven shoe fields are read with getString; any missing key keeps the whole
				// row list out of the page.
				item.setShoe_id(jsonObj.getString("shoe_id"));
				item.setShoe_name(jsonObj.getString("shoe_name"));
				item.setShoe_photo(jsonObj.getString("shoe_photo"));
				item.setShoe_brands(jsonObj.getString("shoe_brands"));
				item.setUser_number(jsonObj.getString("user_number"));
				item.setComment_number(jsonObj.getString("comment_number"));
				item.setComment_level(jsonObj.getString("comment_level"));
				listitem.add(item);
			}
			page.setList(listitem);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋__page： ", page);
		return page;
	}
}
