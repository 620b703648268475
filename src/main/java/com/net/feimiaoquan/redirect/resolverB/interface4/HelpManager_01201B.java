/*
 * Converts server JSON replies for the wallet, run-group join settings, challenge tasks,
 * per-capita mileage, mileage charts, check-in rates, contributions and run-group search into bean
 * lists. Each parser logs the raw reply, walks a JSON array, copies a fixed set of keys from every
 * element into a new bean and logs the resulting list. The six check-in queries share
 * card_rate_rows and the two contribution queries share devote_rows, with the label used only in
 * log lines. Errors are caught and printed, so callers get a possibly empty or shortened list
 * rather than an exception. Only card_rate_rows skips a bad row and keeps going.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Weekly;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobu;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01201 钱包、运动团设置、人均跑量、打卡率、贡献、运动团搜索的返回解析
public class HelpManager_01201B {

	/**
	 * 我的钱包
	 */
	public ArrayList<my_challenge_01201B> mywallet(String list) {
		// Logged first so the raw reply survives a parse failure.
		LogDetect.send(LogDetect.DataType.specialType, "我的钱包_json： ", list);
		ArrayList<my_challenge_01201B> listitem = new ArrayList<my_challenge_01201B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_challenge_01201B item = new my_challenge_01201B();
				// Amounts stay strings, so no rounding happens here; an element missing any of the
				// four keys stops the loop, and only earlier rows are returned.
				item.setCash(jsonObj.getString("cash"));
				item.setIs_cash(jsonObj.getString("is_cash"));
				item.setFly_currency(jsonObj.getString("fly_currency"));
				item.setPay_fly_currency(jsonObj.getString("pay_fly_currency"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "我的钱包__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团加入设置查询
	 */
	public ArrayList<my_challenge_01201B> runteam_apply_set_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团加入设置查询_json： ", list);
		ArrayList<my_challenge_01201B> listitem = new ArrayList<my_challenge_01201B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_challenge_01201B item = new my_challenge_01201B();
				// Same two keys as HelpManager_01198B.apply_set, but filling my_challenge_01201B
				// instead of Runner_01198B.
				item.setIs_auto_bypass(jsonObj.getString("is_auto_bypass"));
				item.setSmoked_password(jsonObj.getString("smoked_password"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团加入设置查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 挑战任务查询
	 */
	public ArrayList<Bean_paobu> start_paobu_return(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "挑战任务查询_json： ", list);
		ArrayList<Bean_paobu> listitem = new ArrayList<Bean_paobu>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_paobu item = new Bean_paobu();
				// Each challenge row needs all six keys; time and end_time are kept as the server
				// sends them, with no parsing.
				item.setId(jsonObj.getString("id"));
				item.setSort(jsonObj.getString("sort"));
				item.setSpeed(jsonObj.getString("speed"));
				item.setTime(jsonObj.getString("time"));
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setMileage(jsonObj.getString("mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "挑战任务查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 月人均跑量查询
	 */
	public ArrayList<my_challenge_01201B> month_capita_running_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "月人均跑量查询_json： ", list);
		ArrayList<my_challenge_01201B> listitem = new ArrayList<my_challenge_01201B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_challenge_01201B item = new my_challenge_01201B();
				// One bean per element, each holding only per_month_running, so the caller decides
				// which element to use.
				item.setPer_month_running(jsonObj.getString("per_month_running"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "月人均跑量查询__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团周/月跑量柱状图
	 */
	public ArrayList<Bean_Weekly> zhou_zhuzhuangtu(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团周/月跑量柱状图_json： ", list);
		ArrayList<Bean_Weekly> listitem = new ArrayList<Bean_Weekly>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_Weekly item = new Bean_Weekly();
				item.setDate(jsonObj.getString("date"));
				// The JSON key runteam_mileage feeds the camel-case setter setRunteamMileage; the
				// date text is stored unparsed.
				item.setRunteamMileage(jsonObj.getString("runteam_mileage"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团周/月跑量柱状图__list： ", listitem);
		return listitem;
	}

	/**
	 * 打卡率查询
	 */
	public ArrayList<my_challenge_01201B> card_rate_search(String list) {
		// All six check-in queries return the same row shape, so they differ only in the log label
		// passed to card_rate_rows.
		return card_rate_rows(list, "打卡率查询");
	}

	/**
	 * 打卡详情查询
	 */
	public ArrayList<my_challenge_01201B> card_rate_details_search(String list) {
		return card_rate_rows(list, "打卡详情查询");
	}

	/**
	 * 周打卡率查询
	 */
	public ArrayList<my_challenge_01201B> week_card_rate_search(String list) {
		return card_rate_rows(list, "周打卡率查询");
	}

	/**
	 * 周打卡详情查询
	 */
	public ArrayList<my_challenge_01201B> week_card_rate_details_search(String list) {
		return card_rate_rows(list, "周打卡详情查询");
	}

	/**
	 * 月打卡率查询
	 */
	public ArrayList<my_challenge_01201B> month_card_rate_search(String list) {
		return card_rate_rows(list, "月打卡率查询");
	}

	/**
	 * 月打卡详情查询
	 */
	public ArrayList<my_challenge_01201B> month_card_rate_details_search(String list) {
		return card_rate_rows(list, "月打卡详情查询");
	}

	/**
	 * 打卡率、打卡详情（日/周/月）共用：每行一个跑者的打卡记录；name 为日志里的查询名
	 */
	private ArrayList<my_challenge_01201B> card_rate_rows(String list, String name) {
		// name prefixes each log entry, for example 周打卡率查询_json, so the logs show which query
		// produced a reply.
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<my_challenge_01201B> listitem = new ArrayList<my_challenge_01201B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				// The inner try skips one malformed row while later rows still parse: with five
				// rows where the second lacks speed, four beans come back and the error is logged
				// with index 1.
				try {
					JSONObject jsonObj = jsonArr.getJSONObject(i);
					my_challenge_01201B item = new my_challenge_01201B();
					item.setUser_id(jsonObj.getString("user_id"));
					item.setNickname(jsonObj.getString("nickname"));
					item.setUser_photo(jsonObj.getString("user_photo"));
					item.setMileage(jsonObj.getString("mileage"));
					item.setSpeed(jsonObj.getString("speed"));
					item.setTime(jsonObj.getString("time"));
					item.setEnd_time(jsonObj.getString("end_time"));
					listitem.add(item);
				} catch (Exception e) {
					// Logs the row index with the exception so a skipped row can be traced.
					LogDetect.send(LogDetect.DataType.specialType, name + "_row_error： ", i + " " + e);
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// Catches a reply that is not a JSON array, which yields an empty list.
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 我的贡献
	 */
	public ArrayList<my_challenge_01201B> my_devote(String list) {
		// Both contribution queries share devote_rows since their rows carry the same type, num
		// and time keys.
		return devote_rows(list, "我的贡献");
	}

	/**
	 * 我的贡献记录
	 */
	public ArrayList<my_challenge_01201B> MyDevoteRecord(String list) {
		return devote_rows(list, "我的贡献记录");
	}

	/**
	 * 我的贡献、贡献记录共用；name 为日志里的查询名
	 */
	private ArrayList<my_challenge_01201B> devote_rows(String list, String name) {
		LogDetect.send(LogDetect.DataType.specialType, name + "_json： ", list);
		ArrayList<my_challenge_01201B> listitem = new ArrayList<my_challenge_01201B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_challenge_01201B item = new my_challenge_01201B();
				// Unlike card_rate_rows, one bad row here ends the loop and drops that row and all
				// after it.
				item.setType(jsonObj.getString("type"));
				item.setNum(jsonObj.getString("num"));
				item.setTime(jsonObj.getString("time"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, name + "__list： ", listitem);
		return listitem;
	}

	/**
	 * 运动团搜索
	 */
	public ArrayList<my_challenge_01201B> runteam_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "运动团搜索_json： ", list);
		ArrayList<my_challenge_01201B> listitem = new ArrayList<my_challenge_01201B>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				my_challenge_01201B item = new my_challenge_01201B();
				// id and myteam_id are separate keys copied to separate fields; both must be
				// present in every row.
				item.setId(jsonObj.getString("id"));
				item.setMyteam_id(jsonObj.getString("myteam_id"));
				item.setRunteam_name(jsonObj.getString("runteam_name"));
				item.setRunteam_image(jsonObj.getString("runteam_image"));
				item.setRunteam_address(jsonObj.getString("runteam_address"));
				// Population stays a string as sent; nothing here counts members.
				item.setRunteam_population(jsonObj.getString("runteam_population"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "运动团搜索__list： ", listitem);
		return listitem;
	}
}
