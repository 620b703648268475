/*
 * Client-side request methods: each public method builds a relative path whose prefix and query
 * string pick a server action, posts the caller's params array through okhttp.requestPostBySyn
 * with the same constant 4, and uses the returned string right away. About half the methods return
 * that response string unparsed. The rest pass it to one parser method on helpmanager, which turns
 * it into a Page or an ArrayList of a getset bean. The only shared state is the two fields set in
 * the constructor. Methods do not depend on each other and need no call order, since every call
 * builds its own path.
 */
package com.net.feimiaoquan.redirect.resolverA.core;

import android.util.Log;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01152;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01196C;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds no state per request, so one instance can serve any number of calls in any order. The path
 * prefixes (fm, ar, ar01216, memberB, memberC01178, memberHZ01165) and query key names (mode,
 * mode0, mode1, mode2, p0, p1, method) differ from method to method and must be kept exactly as
 * written.
 */
public class UsersManage_01152 {
	/**
	 * Parser that turns response strings into Page objects or lists. It is package-private and
	 * replaced in the constructor, so the null initializer is never seen by the methods.
	 */
	HelpManager_01152 helpmanager =null;
	/**
	 * Request client used by every method below. None of them checks it for null, so they rely on
	 * the constructor having run.
	 */
	OkHttp okhttp =null;
	public UsersManage_01152() {
		
		// Both collaborators are built before any method can run, so every method may dereference
		// them directly.
		okhttp =new OkHttp();
		helpmanager =new HelpManager_01152();
	}
	//添加报名用户
	public String sign_up_user_add(String[] params)
	{
		// Uses the memberHZ01165 prefix with mode and mode1 keys. The response string goes back to
		// the caller without parsing.
		String path = "memberHZ01165?mode=A-user-add&mode1=sign_up_user_add";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}

	//添加报名用户
	public String sign_up_user_add1(String[] params)
	{
		// Same path, params handling and return as sign_up_user_add, so the two methods send
		// identical requests. A change to one endpoint needs the same change in both.
		String path = "memberHZ01165?mode=A-user-add&mode1=sign_up_user_add";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//加入申请
	public Page apply(String[] params)
	{
		// Logs are written before the request, for the path, and after it, for the raw response.
		// The last one shows exactly what the parser receives.
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152加入申请");
		String path = "fm?mode=A-user-search"
				+ "&mode2=application_status";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		
		// The whole response is parsed by helpmanager.apply into a single Page. Pagination fields
		// come from the response, not from this class.
		Page page = helpmanager.apply(json);
		return page;
		
	}
	public ArrayList<Editdata_updateNickname> tiaozhan_return(String[] params)
	{
		// Same path as apply, but the response goes to a different parser and comes back as a list
		// of Editdata_updateNickname. Any difference in result depends only on params and the
		// parser.
		String path = "fm?mode=A-user-search"
				+ "&mode2=application_status";
		String json = okhttp.requestPostBySyn(path, params,4);
		ArrayList<Editdata_updateNickname> page = helpmanager.tiaozhan_return(json);
		return page;
		
	}
	//拒绝或同意记录
	public Page record(String[] params)
	{
		String path = "fm?mode=A-user-search"
				+ "&mode2=application_record";
		String json = okhttp.requestPostBySyn(path, params,4);
		// Parsed with apply1, not apply, even though both responses come from fm A-user-search.
		// The two parsers are not interchangeable here.
		Page page = helpmanager.apply1(json);
		return page;
		
	}
	//拒绝申请
	public String refuse(String[] params) throws IOException
	{
		// The method declares IOException, so callers must catch or declare it, unlike the other
		// methods in this class.
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","拒绝服务端");
		String path = "fm?mode=A-user-mod&mode2=refuse";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//同意申请,加入成员
	public String agree(String[] params)
	{
		// Shares the A-user-mod mode with refuse and differs only in mode2 (join against refuse).
		// The server action is picked by that one value.
		String path = "fm?mode=A-user-mod&mode2=join";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	public ArrayList<Member_01152> topic(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// The concatenation joins two constants into one path. This endpoint uses mode0 rather
		// than mode as its first key.
		String path = "memberC01178?mode0=A-user-search" + "&mode1=huatilist";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		// Json_topic turns the response into a list of Member_01152 entries.
		ArrayList<Member_01152> list = helpmanager.Json_topic(json);
		return list;
		
	}
	public String search_topic(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// Path is identical to the one in fabu, so search_topic and fabu send the same request and
		// return the raw response the same way.
		String path = "fm?mode=A-user-search&mode2=evalue_search";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
		
	}
	public String fabu(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// Same path as search_topic; what this request does is set only by the params the caller
		// passes.
		String path = "fm?mode=A-user-search&mode2=evalue_search";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
		
	}
	public Page fly_shop_search(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		// The key here is mode1, while more_search_shop uses mode2. The key name is part of the
		// request and must not be made uniform.
		String path = "fm?mode=A-user-search&mode1=fly_shop_search";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		Page page = helpmanager.fly_shop_search(json);
		return page;
	}
	//更多精选
	public Page more_search_shop(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		String path = "fm?mode=A-user-search&mode2=search_shop";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		// The shop parser is shared with search_shop, so both endpoints must answer in the shape
		// that parser reads. A change to the parser affects both methods.
		Page page = helpmanager.shop(json);
		return page;
	}
	//查询精选
	public Page search_shop(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		String path = "fm?mode=A-user-search&mode1=recommend_shop_search";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		// The path differs from more_search_shop, with mode1=recommend_shop_search, but the
		// response is read by the same shop parser.
		Page page = helpmanager.shop(json);
		return page;
	}
	//精选详情
	public ArrayList<Member_01152> search_shop_detail(String[] params)
	{
		// Uses mode0/mode1 keys and returns a list rather than a Page.
		String path = "fm?mode0=A-user-search&mode1=search_shop_detail";
		String json = okhttp.requestPostBySyn(path, params,4);
		ArrayList<Member_01152> list = helpmanager.shop_detail(json);
		return list;
	}
	//赛事套餐
	public String saishi_taocan_detail(String[] params)
	{
		// Same memberHZ01165 prefix as the sign-up methods. The response is passed back raw.
		String path = "memberHZ01165?mode=A-user-search&mode1=sign_up_package_search";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//创建订单
	public String add_daizhifu_type(String[] params)
	{
		// Uses the ar01216 prefix and a method key instead of mode1/mode2.
		String path = "ar01216?mode=A-user-add&method=createOrder";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_196--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		// The "---" suffix makes the end of the response visible in the log. A null json prints as
		// "null---" rather than throwing, because string concatenation turns null into "null".
		Log.e("createOrder",json+"---");
		return json;
	}
	//购买商品
	public String shop_buy(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		String path = "fm?mode=A-user-mod&mode2=shop_buy";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		// Same logging pattern as add_daizhifu_type: an empty response appears as just "---".
		Log.e("shop_buy",json+"---");
		return json;
		
	}
	//查询地址
	public ArrayList<Member_01152> search_address(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// Read by helpmanager.address, the same parser as search_add_ress. The two paths differ
		// only in the mode1 value.
		String path = "fm?mode0=A-user-search&mode1=search_address";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		ArrayList<Member_01152> list = helpmanager.address(json);
		return list;
	}
	//增加地址
	public String add_address(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// Add and modify address calls (this one and mod_address) return the server's response
		// string unparsed. Callers must read any success flag themselves.
		String path = "fm?mode=A-user-add&mode2=add_address";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//查询地址
	public ArrayList<Member_01152> search_add_ress(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// The mode1 value search_add_ress is different from search_address. Both results go
		// through the address parser.
		String path = "fm?mode0=A-user-search&mode1=search_add_ress";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		ArrayList<Member_01152> list = helpmanager.address(json);
		return list;
	}
	//修改地址
	public String mod_address(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// Uses A-user-mod with mode2=mod_address. The raw response is returned.
		String path = "fm?mode=A-user-mod&mode2=mod_address";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//推广收益
	public ArrayList<Member_01152> search_share(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		String path = "fm?mode0=A-user-search&mode1=promote_income";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		// share parses the response into a list of Member_01152.
		ArrayList<Member_01152> list = helpmanager.share(json);
		return list;
	}
	//查询收益
	public Page search_income(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		String path = "fm?mode=A-user-search&mode2=search_income";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		// Parsed into a Page by search_income after the raw response is logged.
		Page page = helpmanager.search_income(json);
		return page;
	}
	//收藏
	public String collect(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// collect adds with A-user-add. del_collect removes with A-user-delete. Both return raw
		// responses.
		String path = "fm?mode=A-user-add&mode2=collect";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//查询收藏
	public Page search_collect(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		String path = "fm?mode=A-user-search&mode2=search_collect";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		
		
		// The blank lines above do not change anything. The logged json is the same string parsed
		// here.
		Page page = helpmanager.search_collect(json);
		return page;
	}
	//删除收藏
	public String del_collect(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		// The mode A-user-delete is used only by this method in the class.
		String path = "fm?mode=A-user-delete&mode2=del_collect";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	//查询评分
	public Page search_grade(String[] params)
	{
		
		
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		String path = "fm?mode=A-user-search&mode2=search_grade";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		// search_grade parses the response into a Page.
		Page page = helpmanager.search_grade(json);
		return page;
	}
	public String yishouhuo(String[] params)
	{
		// yishouhuo and dingdan both use A-user-mod, keyed by mode1 rather than mode2.
		String path = "fm?mode=A-user-mod&mode1=mod_shouhuo";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	public String dingdan(String[] params)
	{
		
		// Log tags here differ from the class-wide "--UsersManage_01152--" tags. Searches by that
		// tag will not find these entries.
		LogDetect.send(LogDetect.DataType.specialType,"我的订单","进入服务端====");
		String path = "fm?mode=A-user-mod&mode1=mod_dingdan";
		LogDetect.send(LogDetect.DataType.specialType,"我的订单++++++++++++++",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	public ArrayList<Bean_Wodedingdan> dingdanxiangqing(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		String path = "fm?mode0=A-user-search&mode1=dingdanxiangqing";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		// The result is a list of Bean_Wodedingdan, the only bean type of this kind in the class.
		ArrayList<Bean_Wodedingdan> dingdanxiangqing = helpmanager.dingdanxiangqing(json);
		return dingdanxiangqing;
	}
	//查询黑名单
	public Page black(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
		String path = "fm?mode=A-user-search&mode2=black";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
		// black parses the response into a Page.
		Page page = helpmanager.black(json);
		return page;
	}
	public ArrayList<Member_01152> search_shopping(String[] params)
	{
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","01152");
		String path = "fm?mode0=A-user-search&mode1=search_shopping";
		LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
		String json = okhttp.requestPostBySyn(path, params,4);
		// search_shopping parses the response into a list of Member_01152.
		ArrayList<Member_01152> list = helpmanager.search_shopping(json);
		return list;
	}
	public ArrayList<Editdata_updateNickname> search_zhuangtai(String[] params)
	{
		String path = "fm?mode=A-user-search&mode1=search_zhuangtai";
		String json = okhttp.requestPostBySyn(path, params,4);
		// The result is Editdata_updateNickname entries, the same type tiaozhan_return produces.
		ArrayList<Editdata_updateNickname> shopping = helpmanager.search_zhuangtai(json);
		return shopping;
	}
		public ArrayList<Member_01152> team_member_time_asc1(String[] params)
		{
			// The prefix is "ar" without digits, which is different from the ar01216 prefix used
			// further down. The result goes to the team_member_time_asc1 parser.
			String path = "ar?mode=A-user-search&mode1=team_member_time_asc1";
			String json = okhttp.requestPostBySyn(path, params,4);
			ArrayList<Member_01152> team_member_time_asc1 = helpmanager.team_member_time_asc1(json);
			return team_member_time_asc1;
		}
		
				public ArrayList<Member_01152> team_member_time_asc2(String[] params)
				{
					String path = "ar?mode=A-user-search&mode1=team_member_time_asc2";
					String json = okhttp.requestPostBySyn(path, params,4);
					// The local variable's name says asc1, but it holds the output of the
					// team_member_time_asc2 parser.
					ArrayList<Member_01152> team_member_time_asc1 = helpmanager.team_member_time_asc2(json);
					return team_member_time_asc1;
				}
	public ArrayList<Member_01152> team_member_time_asc(String[] params)
	{
		String path = "ar?mode=A-user-search&mode1=team_member_time_asc";
		String json = okhttp.requestPostBySyn(path, params,4);
		// Each of the three team_member_time_asc* methods calls a parser with the same name as the
		// method.
		ArrayList<Member_01152> team_member_time_asc = helpmanager.team_member_time_asc(json);
		return team_member_time_asc;
	}
	public String chexiao(String[] params)
	{
		// chexiao, shanchu and renming each send an A-user-mod request and differ only in mode1.
		// shanchu sends mode1=tuichu.
		String path = "fm?mode=A-user-mod&mode1=chexiao";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	public String shanchu(String[] params)
	{
		String path = "fm?mode=A-user-mod&mode1=tuichu";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	public String renming(String[] params)
	{
		String path = "fm?mode=A-user-mod&mode1=renming";
		String json = okhttp.requestPostBySyn(path, params,4);
		return json;
	}
	
	//跑团成员
	public ArrayList<Member_01152> team_member_desc(String[] params)
	{
		String path = "ar?mode=A-user-search&mode1=team_member_desc";
		String json = okhttp.requestPostBySyn(path, params,4);
		// team_member_desc and team_member_asc both use the team_member_time_asc1 parser.
		// team_desc and team_asc both use team_member_time_asc2. A parser change affects both
		// methods of its pair.
		ArrayList<Member_01152> team_member_time_asc = helpmanager.team_member_time_asc1(json);
		return team_member_time_asc;
	}
	//跑团排行榜
		public ArrayList<Member_01152> team_desc(String[] params)
		{
			String path = "ar?mode=A-user-search&mode1=team_desc";
			String json = okhttp.requestPostBySyn(path, params,4);
			// The ranking request is read by the asc2 parser, the same one team_member_time_asc2
			// uses.
			ArrayList<Member_01152> team_member_time_asc = helpmanager.team_member_time_asc2(json);
			return team_member_time_asc;
		}
	//跑团成员
		public ArrayList<Member_01152> team_member_asc(String[] params)
		{
			String path = "ar?mode=A-user-search&mode1=team_member_asc";
			String json = okhttp.requestPostBySyn(path, params,4);
			// Differs from team_member_desc only in the mode1 value, so both methods return lists
			// in the same shape.
			ArrayList<Member_01152> team_member_time_asc = helpmanager.team_member_time_asc1(json);
			return team_member_time_asc;
		}
		//跑团排行榜
			public ArrayList<Member_01152> team_asc(String[] params)
			{
				String path = "ar?mode=A-user-search&mode1=team_asc";
				String json = okhttp.requestPostBySyn(path, params,4);
				// Same parser as team_desc. Only the mode1 value, team_asc against team_desc, is
				// different.
				ArrayList<Member_01152> team_member_time_asc = helpmanager.team_member_time_asc2(json);
				return team_member_time_asc;
			}
			//通知列表
			public ArrayList<Member_01196C> team_notice(String[] params)
			{
				// Same memberC01178 prefix as topic. The result type Member_01196C comes from the
				// resolverC getset package.
				String path = "memberC01178?mode0=A-user-search&mode1=runteaminform";
				LogDetect.send(LogDetect.DataType.specialType,"UsersManage_01196运动团通知：",path+params);
				String json = okhttp.requestPostBySyn(path, params,4);
				// team_notice is the only parser here that returns Member_01196C entries.
				ArrayList<Member_01196C> team_member_time_asc = helpmanager.team_notice(json);
				return team_member_time_asc;
			}
					public String run_position(String[] params)
					{
						// Returns the raw response for run_position with no parsing.
						String path = "fm?mode=A-user-search&mode1=run_position";
						String json = okhttp.requestPostBySyn(path, params,4);
						return json;
					}
	//我的挑战
			public ArrayList<Member_01152> myActivityChallenge(String[] params)
			{
				// Path and parser match myActivityChallenge_lishi exactly, so "my challenges" and
				// the history list differ only by the params the caller sends.
				String path = "ar01216?mode=A-user-search&mode1=myActivityChallenge";
				String json = okhttp.requestPostBySyn(path, params,4);
				ArrayList<Member_01152> myActivityChallenge = helpmanager.myActivityChallenge(json);
				return myActivityChallenge;
			}
					//挑战历史
					public ArrayList<Member_01152> myActivityChallenge_lishi(String[] params)
					{
						// Identical path and parser to myActivityChallenge.
						String path = "ar01216?mode=A-user-search&mode1=myActivityChallenge";
						String json = okhttp.requestPostBySyn(path, params,4);
						ArrayList<Member_01152> myActivityChallenge = helpmanager.myActivityChallenge(json);
						return myActivityChallenge;
					}		
					//挑战赛
					public Page search_tiaozhan(String[] params)
					{
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
						// The log tags here say 01196 while the first log says 01152. Filter logs
						// by both tags to follow one call.
						String path = "ar01216?mode=A-user-search&mode1=challenge_pt_search";
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01196--a:--",path);
						String json = okhttp.requestPostBySyn(path, params,4);
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01196--json:--",json);
						Page page = helpmanager.search_tiaozhan(json);
						return page;
					}
					public ArrayList<Member_01152> myActivityCompetions(String[] params)
					{
						// myActivityCompetions parses the response into a list of Member_01152.
						String path = "ar01216?mode=A-user-search&mode1=myActivityCompetions";
						String json = okhttp.requestPostBySyn(path, params,4);
						ArrayList<Member_01152> myActivityCompetions = helpmanager.myActivityCompetions(json);
						return myActivityCompetions;
					}
					//赛事
					public Page search_saishi(String[] params)
					{
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
						// search_saishi parses the response into a Page.
						String path = "fm?mode=A-user-search&mode2=huodong_saishi";
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
						String json = okhttp.requestPostBySyn(path, params,4);
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
						Page page = helpmanager.search_saishi(json);
						return page;
					}
					//查询赛事H5
					public String search_h5(String[] params)
					{
						// This endpoint is selected with p0/p1 keys instead of mode keys. The
						// response goes back raw.
						String path = "ar01216?p0=A-user-search&p1=competition_intro_search";
						String json = okhttp.requestPostBySyn(path, params,4);
						return json;
					}
					public Page search_guanzhu(String[] params)
					{
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--:","进入服务端");
						// Same p0/p1 key style as search_h5. The response is parsed into a Page by
						// search_guanzhu.
						String path = "ar01216?p0=A-user-search&p1=attention_fans_friend";
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--a:--",path);
						String json = okhttp.requestPostBySyn(path, params,4);
						LogDetect.send(LogDetect.DataType.specialType,"--UsersManage_01152--json:--",json);
						Page page = helpmanager.search_guanzhu(json);
						return page;
					}
					//报名赛事
					public String sign_up_competition(String[] params)
					{
						// The memberB prefix is used only here. The key is mode2 even though there
						// is no mode1.
						String path = "memberB?mode=A-user-add&mode2=sign_up_competition";
						String json = okhttp.requestPostBySyn(path, params,4);
						return json;
					}
					//查询赛程
					public String search_sign(String[] params)
					{
						// Returns the raw response for game_program_search.
						String path = "ar01216?p0=A-user-search&p1=game_program_search";
						String json = okhttp.requestPostBySyn(path, params,4);
						return json;
					}
					//查询协议
						public String clause(String[]params){
							// The local variable is named url, but it holds the full response
							// string returned by the request.
							String path="memberHZ01165?mode=A-user-search&mode1=xieyi_search";
							String url=okhttp.requestPostBySyn(path, params,4);
							return url;
						}
	
}
