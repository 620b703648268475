/*
 * Turns JSON array text from the server into lists of Member_feimiaoquan_01178 beans, one bean per
 * array element. The lists cover articles, mileage leaderboards, friend and runner lists, medals,
 * transactions, contest results and challenges, and one method returns a Page with paging numbers.
 * Two static helpers sit beside the parsers: one builds a random 8-character string and one
 * fetches the device's public IPv4 address over HTTP. The parsing methods share no state; each
 * reads its own input string and returns a new list. A missing key or malformed input ends the
 * loop early, and the method returns whatever it built before that point.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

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
	 * Starts null and no method in this class reads or writes it. Being public and static, it is a
	 * single value shared across the whole process.
	 */
	public static String user_id = null;
	
	// 随机字符串
		// 通过生产随机字符串
		public static String getRandom() {
			// Holds 36 symbols, ten digits followed by 26 uppercase letters, so range below is 36
			// and the output never contains lowercase letters.
			String SYMBOLS = "1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			StringBuffer randomStr = new StringBuffer();

			int range = SYMBOLS.length(); // 定义一个随机数范围
			// Each of the 8 positions is drawn on its own and symbols may repeat, which gives 36^8
			// = 2,821,109,907,456 possible strings.
			for (int i = 0; i < 8; i++) {

				// Passes range - 1 = 35 because the helper returns values from 0 up to its
				// argument inclusive, which is exactly the valid charAt indices 0..35.
				randomStr.append(SYMBOLS.charAt(getRandom(range - 1))); // 生成需要的随机数

			}

			return randomStr.toString();
		}
		/**
		 * Returns an integer from 0 to count inclusive, each with equal chance, because
		 * Math.random() is below 1 and the product is truncated. With count = 35 the largest index
		 * is 35, the last position in SYMBOLS, so charAt never goes out of range.
		 */
		private static int getRandom(int count) {
			return (int) (Math.random() * (count + 1));
		}
		
		
		
		/**
		 * For each element it reads six keys (article_img, article_name, article_referral,
		 * readnum, article_type, id) into the article setters. The id is read twice: once for the
		 * log call and once for setId.
		 */
		public ArrayList<Member_feimiaoquan_01178> recommend(String rev) {
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
			try {
				// If rev is not a JSON array, this constructor throws before the loop starts, and
				// the catch below makes the method return an empty list.
				JSONArray jsonArray = new JSONArray(rev);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject item = jsonArray.getJSONObject(i);
					Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
					// getString throws when a key is absent. Because list.add comes only after
					// every setter, a partly filled bean is never added.
					articlelist.setArticle_img(item.getString("article_img"));
					articlelist.setArticle_name(item.getString("article_name"));
					articlelist.setArticle_referral(item.getString("article_referral"));
					// The JSON key is readnum, while the setter is named Article_readnum; a rename
					// on either side has to keep this pairing.
					articlelist.setArticle_readnum(item.getString("readnum"));
					articlelist.setArticle_type(item.getString("article_type"));
					LogDetect.send(LogDetect.DataType.specialType, "***************************************", item.getString("id"));
					articlelist.setId(item.getString("id"));
					
					list.add(articlelist);
					// Called once per element with the whole list so far, so n elements produce n
					// calls with list sizes 1 through n.
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				// Any failure stops the loop at the bad element and keeps the earlier beans. For
				// example, with 5 elements where the third lacks article_type, the method returns
				// 2 beans.
				e.printStackTrace();
			}

			return list;
		}
		/**
		 * Uses the same six keys, setter mapping and early-stop behaviour as recommend, so a
		 * change to the article format has to be made in each copy.
		 */
		public ArrayList<Member_feimiaoquan_01178> article1(String rev) {
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
					LogDetect.send(LogDetect.DataType.specialType, "***************************************", item.getString("id"));
					articlelist.setId(item.getString("id"));					
					list.add(articlelist);
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
		/**
		 * Same key set and failure handling as recommend and article1.
		 */
		public ArrayList<Member_feimiaoquan_01178> article2(String rev) {
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
					LogDetect.send(LogDetect.DataType.specialType, "***************************************", item.getString("id"));
					articlelist.setId(item.getString("id"));					
					list.add(articlelist);
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
		/**
		 * Same key set and failure handling as recommend, article1 and article2.
		 */
		public ArrayList<Member_feimiaoquan_01178> article3(String rev) {
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
					LogDetect.send(LogDetect.DataType.specialType, "***************************************", item.getString("id"));
					articlelist.setId(item.getString("id"));					
					list.add(articlelist);
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
		//本周里程榜
		public ArrayList<Member_feimiaoquan_01178> weekrunnumlist(String rev) {
			// Each element must carry id, nickname, user_photo, site and totalmileage; the mileage
			// goes to setTotalmileage.
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
		//上周里程榜
		public ArrayList<Member_feimiaoquan_01178> lastweeknumlist(String rev) {
			// Same five keys and setters as weekrunnumlist; only the response passed in differs.
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
		//本月里程榜
		public ArrayList<Member_feimiaoquan_01178> month_charts(String rev) {
			// Same five-key mapping as the two weekly leaderboard parsers, with totalmileage
			// stored via setTotalmileage.
			ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
			LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
							list);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		}
		// 获取ip地址
		public static String getNetIp()

		{

			// ipLine starts as an empty string and stays empty on any failure path, so callers get
			// "" rather than null when no address is found.
			URL infoUrl = null;

			InputStream inStream = null;

			String ipLine = "";

			HttpURLConnection httpConnection = null;
			try {

				// Must run off the main thread. Android rejects network access there with
				// NetworkOnMainThreadException, a runtime exception that neither catch below
				// handles; the finally block still runs before it propagates.
				infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");

				URLConnection connection = infoUrl.openConnection();

				httpConnection = (HttpURLConnection) connection;

				// getResponseCode sends the request and waits for the reply. Any status other than
				// 200 skips parsing and leaves ipLine empty.
				int responseCode = httpConnection.getResponseCode();

				if (responseCode == HttpURLConnection.HTTP_OK) {

					inStream = httpConnection.getInputStream();

					// Decodes the response body as UTF-8 before the text is searched.
					BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));

					StringBuilder strber = new StringBuilder();

					String line = null;

					// Adds a newline after each line so that digits at the end of one line cannot
					// run into digits at the start of the next and form a false address.
					while ((line = reader.readLine()) != null)

						strber.append(line + "\n");

					Pattern pattern = Pattern.compile(

							"((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");

					Matcher matcher = pattern.matcher(strber.toString());

					// find scans the whole body and only its first match is kept; any later
					// addresses in the text are ignored.
					if (matcher.find()) {

						ipLine = matcher.group();

					}

				}

			} catch (MalformedURLException e) {

				// A malformed URL and an I/O failure are both only printed, and the method carries
				// on to return the empty ipLine.
				e.printStackTrace();

			} catch (IOException e) {

				e.printStackTrace();

			} finally {
				// Runs whether or not the request succeeded. Each close is null-checked because a
				// failure before getInputStream leaves inStream null, and a failure before the
				// cast leaves httpConnection null.
				try {
					if (inStream != null) {
						inStream.close();
					}
					if (httpConnection != null) {
						httpConnection.disconnect();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Logs the result even when it is the empty string.
			Log.e("getNetIp", ipLine);

			return ipLine;

		}
		//上月里程榜
				public ArrayList<Member_feimiaoquan_01178> last_month_charts(String rev) {
					// Same five-key mapping as the other mileage leaderboard parsers, storing
					// totalmileage via setTotalmileage.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
					try {
						JSONArray jsonArray = new JSONArray(rev);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							Member_feimiaoquan_01178 last_month_charts = new Member_feimiaoquan_01178();
							last_month_charts.setId(item.getString("id"));
							last_month_charts.setNickname(item.getString("nickname"));
							last_month_charts.setUser_photo(item.getString("user_photo"));

							last_month_charts.setSite(item.getString("site"));
							last_month_charts.setTotalmileage(item.getString("totalmileage"));
							
							list.add(last_month_charts);
							LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				//好友榜
				public ArrayList<Member_feimiaoquan_01178> friendrank(String rev) {
					// Reads the totalmileage key but stores it through setMileage, unlike the
					// leaderboard parsers above. Screens using this list have to read the mileage
					// field.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
							LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				//好友榜本周
				public ArrayList<Member_feimiaoquan_01178> friendrankbenzhou(String rev) {
					// Same keys and setters as friendrank, including totalmileage going to
					// setMileage.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
							LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				//全城跑
				public ArrayList<Member_feimiaoquan_01178> citywiderun(String rev) {
					// Each element needs seven keys: id, nickname, user_photo, lastlandingtime,
					// mileage, site and juli. The local is named friendrankbenzhou, but the fields
					// it fills are this method's own.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
					try {
						JSONArray jsonArray = new JSONArray(rev);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							Member_feimiaoquan_01178 friendrankbenzhou = new Member_feimiaoquan_01178();
							friendrankbenzhou.setId(item.getString("id"));
							friendrankbenzhou.setNickname(item.getString("nickname"));
							friendrankbenzhou.setUser_photo(item.getString("user_photo"));
							friendrankbenzhou.setLastlandingtime(item.getString("lastlandingtime"));
							friendrankbenzhou.setMileage(item.getString("mileage"));
							friendrankbenzhou.setSite(item.getString("site"));
							friendrankbenzhou.setJuli(item.getString("juli"));
							list.add(friendrankbenzhou);
							LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				//我的鞋
				public ArrayList<Member_feimiaoquan_01178> myshoes(String rev) {
					// Reads exactly the same seven keys into the same setters as citywiderun.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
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
							LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				//交易
				public ArrayList<Member_feimiaoquan_01178> jiaoyilist(String rev) {
					// Reads only four keys and no id. mon goes to setArrive, tm to setJiaoyi_time
					// and type to setJiaoyi_type, so each bean's field names differ from the
					// server's keys.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--", "HelpManager_feimiaoquan_01178");
					try {
						JSONArray jsonArray = new JSONArray(rev);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							Member_feimiaoquan_01178 jiaoyilist = new Member_feimiaoquan_01178();
						
							jiaoyilist.setXianoryin(item.getString("xianoryin"));
							jiaoyilist.setArrive(item.getString("mon"));
							jiaoyilist.setJiaoyi_time(item.getString("tm"));
							jiaoyilist.setJiaoyi_type(item.getString("type"));
							list.add(jiaoyilist);
							LogDetect.send(LogDetect.DataType.specialType, "--HelpManager_feimiaoquan_01178--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				public ArrayList<Member_feimiaoquan_01178> myxunzhang(String json) {
					// The raw input is logged twice, once through LogDetect and once through
					// Log.e, before any parsing.
					LogDetect.send(LogDetect.DataType.specialType, "-ceshi-", json);
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					Log.e("ceshi", json);
					Member_feimiaoquan_01178 bean;
					try {
						JSONArray jsonArray = new JSONArray(json);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							bean = new Member_feimiaoquan_01178();
							// Medal data is placed in general fields: plate_name goes to
							// setNickname and medal_photo to setUser_photo, while name and
							// xunzhuanguishu keep setters matching their keys.
							bean.setName(item.getString("name"));
							bean.setNickname(item.getString("plate_name"));
							bean.setUser_photo(item.getString("medal_photo"));
							bean.setId(item.getString("id"));
							
							bean.setXunzhuanguishu(item.getString("xunzhuanguishu"));
							
							list.add(bean);
						}
					} catch (Exception e) {

					}

					return list;
				}
				public Page paoyouliebiao(String json) {
					LogDetect.send(LogDetect.DataType.specialType, "HelpManager_01198_json:", json);
					// Both the list and the Page are created before parsing, so even total failure
					// returns a non-null Page.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					Member_feimiaoquan_01178 bean;
					Page page = new Page();
					try {
						JSONArray jsonArray = new JSONArray(json);
						// With 4 elements, indices 0–2 become beans and index 3 supplies only the
						// paging numbers. With a single element, no bean is created and that
						// element is read as paging data.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							// the last element carries the paging info
							if (i == jsonArray.length() - 1) {
								// getInt throws if totlePage or pagenum is absent or not numeric.
								// The key spelling must match the server exactly.
								page.setTotlePage(item.getInt("totlePage"));
								page.setPageNo(item.getInt("pagenum"));
								continue;
							}
							bean = new Member_feimiaoquan_01178();
							bean.setUser_photo(item.getString("user_photo"));
							bean.setNickname(item.getString("nickname"));
							bean.setId(item.getString("id"));
							list.add(bean);
						}
						// Reached only when every element parsed. After any exception, setList is
						// skipped and the Page keeps whatever list it started with. An empty array
						// reaches this line with an empty list and untouched paging numbers.
						page.setList(list);
						LogDetect.send(LogDetect.DataType.specialType, "跑友列表_page:", page);
					} catch (Exception e) {
						LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
						e.printStackTrace();
					}

					return page;
				}
				public ArrayList<Member_feimiaoquan_01178> recommend_friends(String json) {
					// Stores user data in the run-team fields: user_photo goes to
					// setRunteam_image, nickname to setRunteam_name, site to setRunteam_address
					// and lastweekmileage to setRunteam_population. Any display code must read
					// those fields.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					Member_feimiaoquan_01178 bean;
					try {
						JSONArray jsonArray = new JSONArray(json);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							bean = new Member_feimiaoquan_01178();
							bean.setId(item.getString("id"));
							bean.setRunteam_image(item.getString("user_photo"));
							bean.setRunteam_name(item.getString("nickname"));
							bean.setRunteam_address(item.getString("site"));
							
							bean.setRunteam_population(item.getString("lastweekmileage"));
							list.add(bean);
						}
					} catch (Exception e) {

					}

					return list;
				}
				public ArrayList<Member_feimiaoquan_01178> seFriendByNameOrId(String json) {
					// Keeps only photo and nickname and no id, so two results with the same
					// nickname and photo cannot be told apart.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					Member_feimiaoquan_01178 bean;
					try{
			    		 JSONArray jsonArray = new JSONArray(json);
			    		 for(int i=0;i<jsonArray.length();i++){
			    			 JSONObject item = jsonArray.getJSONObject(i);
			    			 bean = new Member_feimiaoquan_01178();
			    			 bean.setUser_photo(item.getString("user_photo"));
			    			 bean.setNickname(item.getString("nickname"));
			    			 list.add(bean);
			    		 }
			    	 }catch(Exception e){
			    		 
			    	 }
					return list;
				}
				public ArrayList<Member_feimiaoquan_01178> competeresult(String json) {
					// Every element must contain all twelve keys read here, or the list stops at
					// that element. Several keys map to differently named setters: phone to
					// setPhongnum, qq to setQqnum, personalized to setQianming, game_ranking to
					// setPaiming, mileage to setRunlucheng, time to setRuntime and speed to
					// setPjsudu.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					Member_feimiaoquan_01178 bean;
					try{
			    		 JSONArray jsonArray = new JSONArray(json);
			    		 for(int i=0;i<jsonArray.length();i++){
			    			 JSONObject item = jsonArray.getJSONObject(i);
			    			 bean = new Member_feimiaoquan_01178();
			    			 bean.setCompetename(item.getString("competename"));
			    			 bean.setId(item.getString("id"));
			    			 bean.setNickname(item.getString("nickname"));
			    			 bean.setUser_photo(item.getString("user_photo"));
			    			 bean.setAge(item.getString("age"));
			    			 bean.setPhongnum(item.getString("phone"));
			    			 bean.setQqnum(item.getString("qq"));
			    			 bean.setQianming(item.getString("personalized"));
			    			 bean.setPaiming(item.getString("game_ranking"));
			    			 bean.setRunlucheng(item.getString("mileage"));
			    			 bean.setRuntime(item.getString("time"));
			    			 bean.setPjsudu(item.getString("speed"));
			    			 list.add(bean);
			    		 }
			    	 }catch(Exception e){
			    		 
			    	 }
					return list;
				}
				public ArrayList<Member_feimiaoquan_01178> medalxiangqing(String json) {
					// Reads the same name and medal_photo keys as myxunzhang but stores them
					// through the Xunzhang setters. It also requires a require key, so the two
					// parsers fill different bean fields from similar data.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					Member_feimiaoquan_01178 bean;
					try{
			    		 JSONArray jsonArray = new JSONArray(json);
			    		 for(int i=0;i<jsonArray.length();i++){
			    			 JSONObject item = jsonArray.getJSONObject(i);
			    			 bean = new Member_feimiaoquan_01178();
			    			 bean.setXunzhangname(item.getString("name"));
			    			 bean.setXunzhangimg(item.getString("medal_photo"));
			    			 bean.setXunzhangrequire(item.getString("require"));
			    			 list.add(bean);
			    		 }
			    	 }catch(Exception e){
			    		 
			    	 }
					return list;
				}
				public ArrayList<Member_feimiaoquan_01178> Contributionlist(String json) {
					// Each element needs nickname, user_photo, sum and user_id. The sum value goes
					// to setNumtext and user_id becomes the bean's id.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--Contributionlist--", json);
					try {
						JSONArray jsonArray = new JSONArray(json);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							Member_feimiaoquan_01178 articlelist = new Member_feimiaoquan_01178();
							articlelist.setNickname(item.getString("nickname"));
							articlelist.setUser_photo(item.getString("user_photo"));
							articlelist.setNumtext(item.getString("sum"));
							articlelist.setId(item.getString("user_id"));
						
							
							list.add(articlelist);
							LogDetect.send(LogDetect.DataType.specialType, "--Contributionlist--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
				public ArrayList<Member_feimiaoquan_01178> challengelist(String json) {
					// Each element needs seven keys. sort goes to setSortLetters and set_time to
					// setStime, and the three count fields fly_number, power_number and
					// integral_number are kept as strings.
					ArrayList<Member_feimiaoquan_01178> list = new ArrayList<Member_feimiaoquan_01178>();
					LogDetect.send(LogDetect.DataType.specialType, "--challengelist--", json);
					try {
						JSONArray jsonArray = new JSONArray(json);
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject item = jsonArray.getJSONObject(i);
							Member_feimiaoquan_01178 challengelist = new Member_feimiaoquan_01178();
							challengelist.setSortLetters(item.getString("sort"));
							challengelist.setMileage(item.getString("mileage"));
							challengelist.setTime(item.getString("time"));
							challengelist.setStime(item.getString("set_time"));
							
							challengelist.setFly_num(item.getString("fly_number"));
							challengelist.setPower_num(item.getString("power_number"));
							challengelist.setIntegral_num(item.getString("integral_number"));
							list.add(challengelist);
							LogDetect.send(LogDetect.DataType.specialType, "--Contributionlist--list:--",
									list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					return list;
				}
		
}
