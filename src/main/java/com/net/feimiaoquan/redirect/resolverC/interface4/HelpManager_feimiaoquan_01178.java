/*
 * Turns JSON text from the server into lists of Member_feimiaoquan_01178 beans or Page objects,
 * and adds two static helpers: one builds a random 8-character code, the other looks up the
 * device's public IP address. Every parser is independent and keeps no state. Each one builds an
 * empty list, parses the input, fills one new bean per JSON element by copying named fields, and
 * returns what it collected. Every parser catches Exception, so bad input ends parsing early
 * instead of throwing. Page-returning parsers read the last array element as paging data rather
 * than as an item.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelpManager_feimiaoquan_01178 {

	/**
	 * Class-wide mutable value: there is one copy shared by every instance and every thread, and
	 * nothing in this class reads or writes it.
	 */
	public static String user_id = null;

	public static String getRandom() {
		// The pool has 36 characters: 10 digits, then 26 upper-case letters. Nothing else can
		// appear in the result.
		String sources = "1234567890" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		int maxPos = 8;
		StringBuffer random = new StringBuffer();
		int len = sources.length();
		for (int i = 0; i < maxPos; i++) {
			// Passing len - 1 = 35 makes the helper return an index from 0 to 35, so every pool
			// character can be chosen. Eight draws give a code such as "7QK03ZAB", and repeated
			// characters are allowed.
			random.append(sources.charAt(getRandom(len - 1)));
		}
		return random.toString();
	}

	/**
	 * Returns an integer in 0..i inclusive. Example: i = 35 gives Math.random() * 36 in [0, 36),
	 * and truncation maps each unit interval to one of 0..35 with equal chance.
	 */
	private static int getRandom(int i) {
		return (int) (Math.random() * (i + 1));
	}


	/**
	 * Reads a JSON array of article objects into beans. Each element must carry article_img,
	 * article_name, article_referral, readnum, article_type and id. A missing key makes getString
	 * throw; the catch then returns the elements already added.
	 */
	public ArrayList<Member_feimiaoquan_01178> article1(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			// Text that is not a JSON array (null, "", or an object) throws here, so the method
			// returns an empty list.
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
				articlelist.setArticle_img(item.getString("article_img"));
				articlelist.setArticle_name(item.getString("article_name"));
				articlelist.setArticle_referral(item
						.getString("article_referral"));
				articlelist.setArticle_readnum(item.getString("readnum"));
				articlelist.setArticle_type(item.getString("article_type"));
				LogDetect.send(LogDetect.DataType.specialType,
						"***************************************",
						item.getString("id"));
				// The id is read twice, once for the log line and once for the bean, so a missing
				// id aborts before the bean is added.
				articlelist.setId(item.getString("id"));
				list.add(articlelist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same article fields as article1, but the array's last element is a paging record, not an
	 * article. For example, a 4-element array gives 3 articles plus totlePage, pagenum, lastcount
	 * and totle from element 3. An empty array leaves the Page with an empty list and default
	 * paging values.
	 */
	public Page article2(String json) {

		LogDetect.send(LogDetect.DataType.specialType,
				"专栏--推荐HelpManager_196_json:", json);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Page page = new Page();
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				// The check uses length() - 1, so a 1-element array holds only paging data and
				// yields no articles.
				if (i != jsonArray.length() - 1) {
					Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
					articlelist.setArticle_img(item.getString("article_img"));
					articlelist.setArticle_name(item.getString("article_name"));
					articlelist.setArticle_referral(item
							.getString("article_referral"));
					articlelist.setArticle_readnum(item.getString("readnum"));
					articlelist.setArticle_type(item.getString("article_type"));
					LogDetect.send(LogDetect.DataType.specialType,
							"***************************************",
							item.getString("id"));
					articlelist.setId(item.getString("id"));
					list.add(articlelist);
				} else {
					// getInt also accepts numeric strings, but a missing or non-numeric key throws
					// and skips the setList call below.
					page.setTotlePage(item.getInt("totlePage"));
					page.setCurrent(item.getInt("pagenum"));
					page.setCurrentEnd(item.getInt("lastcount"));
					page.setTotle(item.getInt("totle"));
				}

			}
			// The list is attached only after the whole loop succeeds. If any element throws, the
			// returned Page carries no list from this call, and any paging fields already set are
			// kept.
			page.setList(list);

		} catch (Exception e) {
			LogDetect.send(LogDetect.DataType.specialType,
					"动态评论e==========:", e);
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType,
				"动态评论信息__page： ", page);
		return page;
	}

	/**
	 * Same element layout and behavior as article1: one bean per element, and parsing stops at the
	 * first element with a missing key.
	 */
	public ArrayList<Member_feimiaoquan_01178> article3(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
				articlelist.setArticle_img(item.getString("article_img"));
				articlelist.setArticle_name(item.getString("article_name"));
				articlelist.setArticle_referral(item
						.getString("article_referral"));
				articlelist.setArticle_readnum(item.getString("readnum"));
				articlelist.setArticle_type(item.getString("article_type"));
				LogDetect.send(LogDetect.DataType.specialType,
						"***************************************",
						item.getString("id"));
				articlelist.setId(item.getString("id"));
				list.add(articlelist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses ranking rows with id, nickname, user_photo, site and totalmileage into beans, keeping
	 * the array order.
	 */
	public ArrayList<Member_feimiaoquan_01178> weekrunnumlist(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 weekrunnumlist = new Member_feimiaoquan_01178();
				weekrunnumlist.setId(item.getString("id"));
				weekrunnumlist.setNickname(item.getString("nickname"));
				weekrunnumlist.setUser_photo(item.getString("user_photo"));
				weekrunnumlist.setSite(item.getString("site"));
				weekrunnumlist.setTotalmileage(item.getString("totalmileage"));
				list.add(weekrunnumlist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same keys and setters as weekrunnumlist, including storing totalmileage through
	 * setTotalmileage.
	 */
	public ArrayList<Member_feimiaoquan_01178> lastweeknumlist(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 lastweeknumlist = new Member_feimiaoquan_01178();
				lastweeknumlist.setId(item.getString("id"));
				lastweeknumlist.setNickname(item.getString("nickname"));
				lastweeknumlist.setUser_photo(item.getString("user_photo"));
				lastweeknumlist.setSite(item.getString("site"));
				lastweeknumlist.setTotalmileage(item.getString("totalmileage"));
				list.add(lastweeknumlist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same row layout as weekrunnumlist. The rows come back in the order the server sends them,
	 * and no sorting is done here.
	 */
	public ArrayList<Member_feimiaoquan_01178> month_charts(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 month_charts = new Member_feimiaoquan_01178();
				month_charts.setId(item.getString("id"));
				month_charts.setNickname(item.getString("nickname"));
				month_charts.setUser_photo(item.getString("user_photo"));
				month_charts.setSite(item.getString("site"));
				month_charts.setTotalmileage(item.getString("totalmileage"));
				list.add(month_charts);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/*
	 * 查询本机外网ip地址
	 */
	public static String getNetIp() {
		// Does blocking network I/O on the calling thread. On Android it must run off the main
		// thread, and the caller waits for the whole response.
		URL infoUrl = null;
		InputStream inStream = null;
		HttpURLConnection httpConnection = null;
		// The empty string is the result whenever the request fails, the status is not 200, or the
		// body holds no IPv4 address.
		String ipLine = "";
		try {
			// The endpoint returns a text body with the address embedded in it, so the code scans
			// the text for it instead of parsing it as JSON.
			infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
			URLConnection connection = infoUrl.openConnection();
			httpConnection = (HttpURLConnection) connection;
			// Any status other than 200 skips reading, and the method returns "".
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				inStream = httpConnection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(inStream, "utf-8"));
				StringBuilder strber = new StringBuilder();
				String line = null;
				// Each line is rejoined with "\n". This keeps line breaks from gluing digits on
				// adjacent lines into one number.
				while ((line = reader.readLine()) != null)
					strber.append(line + "\n");
				// Matches a dotted quad whose four parts are each 0 to 255. The alternatives are
				// tried as 25x, then 2[0-4]x, then 1xx, then one or two digits, so "255" is taken
				// whole. The single-digit branch admits no leading zero except a lone 0.
				Pattern pattern = Pattern
						.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
				Matcher matcher = pattern.matcher(strber.toString());
				if (matcher.find()) {
					ipLine = matcher.group();
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// inStream stays null when the status is not 200 or the connection could not be
			// opened; it is then not closed, and disconnect() still runs.
			try {
				if (inStream != null)
					inStream.close();
				// If openConnection threw, httpConnection is still null here. The resulting
				// runtime exception is absorbed by the general catch below, so the method still
				// returns "".
				httpConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The result is logged at error level even on success, because Log.e is used for every
		// outcome.
		Log.e("getNetIp", ipLine);
		return ipLine;
	}

	/**
	 * Same row layout as month_charts. Here totalmileage is split over two lines, but the mapping
	 * to setTotalmileage is unchanged.
	 */
	public ArrayList<Member_feimiaoquan_01178> last_month_charts(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 last_month_charts = new Member_feimiaoquan_01178();
				last_month_charts.setId(item.getString("id"));
				last_month_charts.setNickname(item.getString("nickname"));
				last_month_charts.setUser_photo(item.getString("user_photo"));
				last_month_charts.setSite(item.getString("site"));
				last_month_charts.setTotalmileage(item
						.getString("totalmileage"));
				list.add(last_month_charts);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Unlike the weekly and monthly charts, this stores the totalmileage key through setMileage.
	 * Callers must therefore read the bean's mileage field, not totalmileage.
	 */
	public ArrayList<Member_feimiaoquan_01178> friendrank(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 friendrank = new Member_feimiaoquan_01178();
				friendrank.setId(item.getString("id"));
				friendrank.setNickname(item.getString("nickname"));
				friendrank.setUser_photo(item.getString("user_photo"));
				friendrank.setSite(item.getString("site"));
				friendrank.setMileage(item.getString("totalmileage"));
				list.add(friendrank);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Same mapping as friendrank, with totalmileage going into setMileage. The result is
	 * independent of friendrank because each call builds its own list.
	 */
	public ArrayList<Member_feimiaoquan_01178> friendrankbenzhou(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 friendrankbenzhou = new Member_feimiaoquan_01178();
				friendrankbenzhou.setId(item.getString("id"));
				friendrankbenzhou.setNickname(item.getString("nickname"));
				friendrankbenzhou.setUser_photo(item.getString("user_photo"));
				friendrankbenzhou.setSite(item.getString("site"));
				friendrankbenzhou.setMileage(item.getString("totalmileage"));
				list.add(friendrankbenzhou);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses nearby-runner rows. Along with id, nickname, user_photo and site, it needs
	 * lastlandingtime, mileage and juli, so it reads the mileage key rather than totalmileage.
	 */
	public ArrayList<Member_feimiaoquan_01178> citywiderun(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 friendrankbenzhou = new Member_feimiaoquan_01178();
				friendrankbenzhou.setId(item.getString("id"));
				friendrankbenzhou.setNickname(item.getString("nickname"));
				friendrankbenzhou.setUser_photo(item.getString("user_photo"));
				friendrankbenzhou.setLastlandingtime(item
						.getString("lastlandingtime"));
				friendrankbenzhou.setMileage(item.getString("mileage"));
				friendrankbenzhou.setSite(item.getString("site"));
				friendrankbenzhou.setJuli(item.getString("juli"));
				list.add(friendrankbenzhou);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Reads exactly the same keys as citywiderun into the same setters, so the two produce equal
	 * beans from equal input.
	 */
	public ArrayList<Member_feimiaoquan_01178> myshoes(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 myshoes = new Member_feimiaoquan_01178();
				myshoes.setId(item.getString("id"));
				myshoes.setNickname(item.getString("nickname"));
				myshoes.setUser_photo(item.getString("user_photo"));
				myshoes.setLastlandingtime(item.getString("lastlandingtime"));
				myshoes.setMileage(item.getString("mileage"));
				myshoes.setSite(item.getString("site"));
				myshoes.setJuli(item.getString("juli"));
				list.add(myshoes);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The last array element is paging data with totlePage, pagenum, totle and lastcount. Every
	 * earlier element is a transaction row with xianoryin, mon, tm and type.
	 */
	public Page jiaoyilist(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--交易明细--01165---", "交易明细--01165-");
		Page page = new Page();
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				if (i != jsonArray.length() - 1) {
					Member_feimiaoquan_01178 jiaoyilist = new Member_feimiaoquan_01178();
					jiaoyilist.setXianoryin(item.getString("xianoryin"));
					// The amount key "mon" is stored through setArrive, and the time key "tm"
					// through setJiaoyi_time.
					jiaoyilist.setArrive(item.getString("mon"));
					jiaoyilist.setJiaoyi_time(item.getString("tm"));
					jiaoyilist.setJiaoyi_type(item.getString("type"));
					list.add(jiaoyilist);
				} else {
					// Paging keys are set in a different order from article2, but they go to the
					// same Page fields.
					page.setTotlePage(item.getInt("totlePage"));
					page.setCurrent(item.getInt("pagenum"));
					page.setTotle(item.getInt("totle"));
					page.setCurrentEnd(item.getInt("lastcount"));
				}
				// This logs on both branches, including the paging element, so it logs length()
				// times.
				LogDetect.send(LogDetect.DataType.specialType,
						"--交易明细--01165---list:--", list);
			}
			// As in article2, a failure anywhere in the loop leaves the Page without this list.
			page.setList(list);

		} catch (Exception e) {
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType,
					"--交易明细--01165---e:--", e);
		}
		return page;
	}

	/**
	 * Expects a JSON object whose "list" array has, as its first element, an object with its own
	 * "list" array of medals. Only that nested array is read, keeping id and picture. Other
	 * elements of the outer array are ignored.
	 */
	public ArrayList<Member_feimiaoquan_01178> myxunzhang(String result) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			// An empty outer "list" makes getJSONObject(0) throw, so the method logs the exception
			// and returns an empty list.
			JSONArray jsonArray2 = jsonArray.getJSONObject(0).getJSONArray(
					"list");
			for (int i = 0; i < jsonArray2.length(); i++) {
				JSONObject userObject = jsonArray2.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setId(userObject.getString("id"));
				user.setPicture(userObject.getString("picture"));
				list.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType,
					"HelpManager_01152加入申请:", e);
		}

		return list;
	}
	
	/**
	 * Each medal row stores name, plate_name (as nickname), medal_photo (as user_photo), id and
	 * xunzhuanguishu. The catch body is empty, so a bad element silently ends parsing with the
	 * rows gathered so far.
	 */
	public ArrayList<Member_feimiaoquan_01178> myxunzhang1(String result) {
		LogDetect.send(LogDetect.DataType.specialType,
				"-ceshi-", result);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		// Log.e here runs before parsing. A null result makes this call throw before the try, so
		// the exception reaches the caller.
		Log.e("ceshi", result);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setName(userObject.getString("name"));
				user.setNickname(userObject.getString("plate_name"));
				user.setUser_photo(userObject.getString("medal_photo"));
				user.setId(userObject.getString("id"));
				user.setXunzhuanguishu(userObject.getString("xunzhuanguishu"));
				list.add(user);
			}
		} catch (Exception e) {
		}

		return list;
	}
	
	/**
	 * Keeps only user_photo, nickname and id for each element. Like myxunzhang1, it logs the raw
	 * input first and then drops any parsing error without a trace.
	 */
	public ArrayList<Member_feimiaoquan_01178> paoyouliebiao(String result) {
		LogDetect.send(LogDetect.DataType.specialType,
				"-ceshi-", result);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Log.e("ceshi", result);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setUser_photo(userObject.getString("user_photo"));
				user.setNickname(userObject.getString("nickname"));
				user.setId(userObject.getString("id"));
				list.add(user);
			}
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * The last element is paging data, and only pagenum (stored as pageNo) and totlePage are read
	 * from it. Every earlier element is a user row, stored in the runteam_* fields.
	 */
	public Page recommend_friends(String result) {
		Page page = new Page();
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		// The list is attached before parsing, unlike article2 and jiaoyilist. The returned Page
		// always has a list, and if an element fails, the rows added before it remain visible.
		page.setList(list);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				if (i != jsonArray.length() - 1) {
					Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
					user.setId(userObject.getString("id"));
					user.setRunteam_image(userObject.getString("user_photo"));
					user.setRunteam_name(userObject.getString("nickname"));
					user.setRunteam_address(userObject.getString("site"));
					// The lastweekmileage value goes into runteam_population, so callers reading
					// that field get the mileage string.
					user.setRunteam_population(userObject
							.getString("lastweekmileage"));
					list.add(user);
				} else {
					// Paging uses setPageNo here, while the other Page parsers use setCurrent.
					page.setPageNo(userObject.getInt("pagenum"));
					page.setTotlePage(userObject.getInt("totlePage"));
				}
			}
		} catch (Exception e) {
		}
		return page;
	}

	/**
	 * Keeps only user_photo and nickname, so the beans returned carry no id.
	 */
	public ArrayList<Member_feimiaoquan_01178> seFriendByNameOrId(String result) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setUser_photo(userObject.getString("user_photo"));
				user.setNickname(userObject.getString("nickname"));
				list.add(user);
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Needs all twelve keys in every element, from competename to speed. A single missing key,
	 * such as qq, stops parsing at that element.
	 */
	public ArrayList<Member_feimiaoquan_01178> competeresult(String result) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setCompetename(userObject.getString("competename"));
				user.setId(userObject.getString("id"));
				user.setNickname(userObject.getString("nickname"));
				user.setUser_photo(userObject.getString("user_photo"));
				user.setAge(userObject.getString("age"));
				// The "phone" key is stored through setPhongnum, and "personalized" through
				// setQianming.
				user.setPhongnum(userObject.getString("phone"));
				user.setQqnum(userObject.getString("qq"));
				user.setQianming(userObject.getString("personalized"));
				user.setPaiming(userObject.getString("game_ranking"));
				user.setRunlucheng(userObject.getString("mileage"));
				user.setRuntime(userObject.getString("time"));
				user.setPjsudu(userObject.getString("speed"));
				list.add(user);
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Parses medal details. The name, medal_photo and statement keys go into the xunzhang* fields
	 * rather than the general name and photo fields.
	 */
	public ArrayList<Member_feimiaoquan_01178> medalxiangqing(String result) {

		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setXunzhangname(userObject.getString("name"));
				user.setXunzhangimg(userObject.getString("medal_photo"));
				user.setXunzhangrequire(userObject.getString("statement"));
				list.add(user);
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Reads the same article keys as article1 and article3. It returns a plain list with no paging
	 * element.
	 */
	public ArrayList<Member_feimiaoquan_01178> recommend(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
				articlelist.setArticle_img(item.getString("article_img"));
				articlelist.setArticle_name(item.getString("article_name"));
				articlelist.setArticle_referral(item.getString("article_referral"));
				articlelist.setArticle_readnum(item.getString("readnum"));
				articlelist.setArticle_type(item.getString("article_type"));
				LogDetect.send(LogDetect.DataType.specialType,
						"***************************************",
						item.getString("id"));
				articlelist.setId(item.getString("id"));
				list.add(articlelist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--HelpManager_feimiaoquan_01178--list:--", list);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}





	/**
	 * Reads ranking rows with nickname, user_photo, sum and user_id. Note that the bean's id comes
	 * from the "user_id" key, not from "id".
	 */
	public ArrayList<Member_feimiaoquan_01178>  Contributionlist(String rev) {
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		LogDetect.send(LogDetect.DataType.specialType,
				"--Contributionlist--", rev);
		try {
			JSONArray jsonArray = new JSONArray(rev);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
				articlelist.setNickname(item.getString("nickname"));
				articlelist.setUser_photo(item.getString("user_photo"));
				// The "sum" value is stored as text through setNumtext.
				articlelist.setNumtext(item.getString("sum"));
				articlelist.setId(item.getString("user_id"));
				list.add(articlelist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--Contributionlist--list:--", list);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}



    /*赛事榜单*/
    public ArrayList<Member_feimiaoquan_01178>  challengelist(String rev) {
        // Each row needs sort, mileage, time, set_time and the three reward counts. "sort" goes
        // through setSortLetters, and "set_time" through setStime.
        ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
        LogDetect.send(LogDetect.DataType.specialType,
                "--challengelist--", rev);
        try {
            JSONArray jsonArray = new JSONArray(rev);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
                articlelist.setSortLetters(item.getString("sort"));
                articlelist.setMileage(item.getString("mileage"));
                articlelist.setTime(item.getString("time"));
                articlelist.setStime(item.getString("set_time"));
                articlelist.setFly_num(item.getString("fly_number"));//飞行币
                articlelist.setPower_num(item.getString("power_number"));//闪电币
                articlelist.setIntegral_num(item.getString("integral_number"));//积分
                list.add(articlelist);
				LogDetect.send(LogDetect.DataType.specialType,
						"--Contributionlist--list:--", list);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

	/**
	 * Line for line, this is the same parser as myxunzhang1: it reads the same keys into the same
	 * setters and also swallows errors silently.
	 */
	public ArrayList<Member_feimiaoquan_01178> hisxunzhang(String result) {
		LogDetect.send(LogDetect.DataType.specialType,
				"-ceshi-", result);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Log.e("ceshi", result);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setName(userObject.getString("name"));
				user.setNickname(userObject.getString("plate_name"));
				user.setUser_photo(userObject.getString("medal_photo"));
				user.setId(userObject.getString("id"));
				user.setXunzhuanguishu(userObject.getString("xunzhuanguishu"));
				list.add(user);
			}
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * Expects elements with integral_num, j_f_ratio and pay_fly_currency. The ratio string is
	 * stored through setNumtext, and the amount through setFly_num.
	 */
	public ArrayList<Member_feimiaoquan_01178> jifenyue(String result) {
		LogDetect.send(LogDetect.DataType.specialType,
				"-ceshi-", result);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Log.e("ceshi", result);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setIntegral_num(userObject.getString("integral_num"));
				user.setNumtext(userObject.getString("j_f_ratio"));
				user.setFly_num(userObject.getString("pay_fly_currency"));
				list.add(user);
			}
		} catch (Exception e) {
		}

		return list;
	}



	/**
	 * Stores the account number "zhanghao" through setNumtext and the account "type" through
	 * setArticle_type. Callers read those fields to get these values.
	 */
	public ArrayList<Member_feimiaoquan_01178> withdrawnum_current(String result) {
		LogDetect.send(LogDetect.DataType.specialType,
				"-ceshi-", result);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Log.e("ceshi", result);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setNumtext(userObject.getString("zhanghao"));
				user.setArticle_type(userObject.getString("type"));
				user.setId(userObject.getString("id"));
				list.add(user);
			}
		} catch (Exception e) {
		}

		return list;
	}



	/**
	 * Each element must carry pay_fly_currency, fly_currency, cash_lower and cash_fee. If cash_fee
	 * is missing, the log line below has already run, but the bean is not added.
	 */
	public ArrayList<Member_feimiaoquan_01178> withdrawyue(String result) {
		LogDetect.send(LogDetect.DataType.specialType,
				"-ceshi-", result);
		ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
		Log.e("ceshi", result);
		try {
			JSONArray jsonArray = new JSONArray(result);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject userObject = jsonArray.getJSONObject(i);
				Member_feimiaoquan_01178 user = new Member_feimiaoquan_01178();
				user.setPay_fly_currency(userObject.getString("pay_fly_currency"));
				user.setFly_currency(userObject.getString("fly_currency"));
				user.setCash_lower(userObject.getString("cash_lower"));
				// The log text is fixed and not derived from the data. It only marks that the
				// element got past cash_lower.
				LogDetect.send(LogDetect.DataType.specialType,
						"-withdrawyue-list:-", "11111111111");
				user.setCash_fee(userObject.getString("cash_fee"));
				list.add(user);
			}
		} catch (Exception e) {
		}

		return list;
	}

}
