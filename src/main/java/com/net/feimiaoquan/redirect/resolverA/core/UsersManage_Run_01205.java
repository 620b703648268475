/*
 * Sends one request per user action to the app's server and turns the reply into something the
 * caller can use. Each method builds an endpoint path with mode query keys and posts the caller's
 * params through the shared okhttp client. Most methods then log the raw reply. The reply is then
 * returned as it came, parsed here with fastjson, or passed to a parser on helpmanager. The
 * constructor creates both collaborators, and every method depends on them.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_MyShoes_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_Run_01205;

import java.util.HashMap;
import java.util.List;

public class UsersManage_Run_01205 {

	/**
	 * Parser for the replies of audioSearch, both rank queries, sayartcomment and request_gif_map;
	 * created once in the constructor and shared.
	 */
	HelpManager_Run_01205 helpmanager=null;
	/**
	 * Client used by every method; null until the constructor has run.
	 */
	OkHttp okhttp=null;
	public UsersManage_Run_01205(){
		LogDetect.send(LogDetect.DataType.specialType,"wode_1165: ", "UsersManage_01165");
		okhttp=new OkHttp();

		helpmanager=new HelpManager_Run_01205();
	}
		/**
		 * Targets the memberA01165 endpoint and returns the reply text unparsed, so the caller
		 * must decode it.
		 */
		public String run_info_search(String[] params) {
			String mode0 = "memberA01165?mode=A-user-search" + "&" + "mode1=run_info_search";
			/**
			 * 数据发送
			 */
			String response =  okhttp.requestPostBySyn(mode0, params,1);
			LogDetect.send(LogDetect.DataType.specialType,"好友--推荐运动团查询_mblist： ", response);
			return response;
		}
		/**
		 * Returns the raw reply; the caller must read success or failure from that text.
		 */
		public String delete_dynamic(String[] params) {
			String mode0 = "ar01216?mode=A-user-delete" + "&" + "mode1=deleteMyDynamic";
			/**
			 * 数据发送
			 */
			String response =  okhttp.requestPostBySyn(mode0, params,1);
			LogDetect.send(LogDetect.DataType.specialType,"删除动态： ", response);
			return response;
		}
		/**
		 * Same endpoint as delete_dynamic with a different mode pair; unlike run_info_search it
		 * goes to ar01216, not memberA01165.
		 */
		public String runInfoSearch(String[] params) {
			String mode0 = "ar01216?mode=A-user-search" + "&" + "mode1=runInfoSearch";
			/**
			 * 数据发送
			 */
			String response =  okhttp.requestPostBySyn(mode0, params,1);
			LogDetect.send(LogDetect.DataType.specialType,"跑步信息查询： ", response);
			return response;
		}
	/**
	 * Returns the raw reply from ar01216 with mode1=dissolveRunTeam and does no parsing.
	 */
	public String dissolveRunTeam(String[] params) {
		String mode0 = "ar01216?mode=A-user-add" + "&" + "mode1=dissolveRunTeam";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 解散运动团json： ", response);
		return response;
	}
	/**
	 * Parsing is delegated to parseAudioMap, so what comes back for an empty or malformed reply
	 * depends on that helper.
	 */
	public HashMap<String,String> audioSearch(String[] params) {
		String mode0 = "ar01216?mode=A-user-search" + "&" + "mode1=audioSearch";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 音频查询json： ", response);
		return helpmanager.parseAudioMap(response);
	}
	/**
	 * Shares parseFriendRank with friendrank, so both replies must have the same shape; the two
	 * requests differ only in mode1.
	 */
	public Page friendrankbenzhou(String[] params) {
		String mode0 = "memberC01178?mode=A-user-search" + "&" + "mode1=friendrankbenzhou";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 本周排行榜json： ", response);
		return helpmanager.parseFriendRank(response);
	}
	public Page friendrank(String[] params) {
		String mode0 = "memberC01178?mode=A-user-search" + "&" + "mode1=friendrank";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 排行榜json： ", response);
		return helpmanager.parseFriendRank(response);
	}

	/**
	 * The operation is named under the query key mode2, not mode1, and the raw reply is returned.
	 */
	public String delete_running_group_activity(String[] params) {
		String mode0 = "memberB98?mode=A-user-delete" + "&" + "mode2=delete_running_group_activity";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 删除活动： ", response);
		return response;
	}
	public String changeBackground(String[] params) {
		String mode0 = "ar01216?mode=A-user-mod" + "&" + "mode1=changeBackground";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 修改背景图json： ", response);
		return response;
	}

	/**
	 * Parses the reply as a JSON array of shoe beans; any parse exception returns null instead, so
	 * callers must check for null.
	 */
	public List<Bean_MyShoes_01205> my_shoes(String[] params) {
		String mode0 = "memberC01178?mode0=A-user-search" + "&" + "mode1=myshoes";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 我的跑鞋json： ", response);
		try{
			return JSONArray.parseArray(response, Bean_MyShoes_01205.class);
		}catch (Exception e){
			return null;
		}

	}
	/**
	 * Parses the reply into a JSONObject; any parse exception yields null.
	 */
	public JSONObject modsmile(String[] params) {
		String mode0 = "memberHZ01165?mode=A-user-mod" + "&" + "mode1=modsmile";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 修改表情json： ", response);
		try{
			return JSONObject.parseObject(response);
		}catch (Exception e){
			return  null;
		}
	}
	/**
	 * Handled the same way as modsmile but with mode1=mod_run_shones; a parse failure yields null.
	 */
	public JSONObject mod_run_shones(String[] params) {
		String mode0 = "memberHZ01165?mode=A-user-mod" + "&" + "mode1=mod_run_shones";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 修改跑鞋json： ", response);
		try{
			return JSONObject.parseObject(response);
		}catch (Exception e){
			return  null;
		}
	}
	/**
	 * Posts to the plain ar endpoint and parses the reply as a JSON array, or returns null if
	 * parsing throws.
	 */
	public JSONArray flashview(String[] params) {
		String mode0 = "ar?mode=A-user-search" + "&" + "mode1=flashview";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		LogDetect.send("01205 查询背景图json： ", response);
		try{
			return JSONArray.parseArray(response);
		}catch (Exception e){
			return  null;
		}

	}
	/**
	 * Does not log the reply; parseSingleDynamic builds the result from it.
	 */
	public ShouyeFaxian_Lvdate_01206 sayartcomment(String[] params) {
		String mode0 = "memberC01178?mode0=A-user-search" + "&" + "mode1=sayartcomment";
		/**
		 * 数据发送
		 */
		String response =  okhttp.requestPostBySyn(mode0, params,1);
		return helpmanager.parseSingleDynamic(response);
	}
	/**
	 * Fetches a static JSON file whose URL comes from Util.getLiveSrcUrl, using getAsynHttpJson
	 * instead of the post used elsewhere, then parses it with parseGifList.
	 */
	public Object request_gif_map(String[] params) {
		String mode0  = Util.getLiveSrcUrl("js/big_emoji_json.json");
		/**
		 * 数据发送
		 */
		String response = okhttp.getAsynHttpJson(mode0, params, false);
		LogDetect.send("01205, 请求大表情列表 ： ", response);
		return helpmanager.parseGifList(response);
	}
	/**
	 * Does not log and returns the raw reply typed as Object, so callers must cast it to String.
	 */
	public Object getlatestupdate(String[] params) {
		String mode0 = "memberD?mode0=A-user-search" + "&" + "mode2=getlatestupdate";
		/**
		 * 数据发送
		 */
		String response = okhttp.requestPostBySyn(mode0, params,1);
		return response;
	}
}
