/*
 * Each public method wraps one server request in the same sequence. It logs a fixed relative path,
 * posts the caller's params array to it through the shared OkHttp object with the constant 2, and
 * logs the reply text. Most methods then pass that text to the matching
 * HelpManager_feimiaoquan_01182 method and log and return what it produces. The two helpers are
 * created once in the constructor and shared by every call, and the calls need no order among
 * themselves. Only tianjiapaoxie and my_team return the reply string without parsing, and
 * sousuopaoxie returns a Page rather than a list.
 */
package com.net.feimiaoquan.redirect.resolverC.core;

import com.net.feimiaoquan.classroot.interface2.OkHttp;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_feimiaoquan_01182;

import java.util.ArrayList;

public class UsersManage_feimiaoquan_01182 {
	/**
	 * Turns reply text into result objects. Each query method calls the parser method paired with
	 * its path, and the parser's name does not always match the query method's name: quanbu uses
	 * jiaoyilist, and myshebei uses myshebeilist.
	 */
	HelpManager_feimiaoquan_01182 helpmanager = null;
	/**
	 * HTTP helper reused by every request method. Its requestPostBySyn result is the string that
	 * gets logged, parsed or returned.
	 */
	OkHttp okhttp = null;
	
	/**
	 * Both helpers are built here, so a freshly constructed instance can serve any method at once
	 * without lazy setup.
	 */
	public UsersManage_feimiaoquan_01182(){
		okhttp = new OkHttp();
		helpmanager = new HelpManager_feimiaoquan_01182();
	}
//	全部记录
	public ArrayList<Member_feimiaoquan_01182> quanbu(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seAlljilu";
		// The mode0 and mode1 query values are fixed inside the path string, and the caller's
		// params are handed over separately. To change which server action runs, edit only the
		// mode1 value (here seAlljilu).
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		// The reply is logged before it reaches the parser. A malformed reply therefore shows up
		// in the log ahead of any failure that parsing raises.
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.jiaoyilist(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
//	充值明细
	public ArrayList<Member_feimiaoquan_01182> chongzhi(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seChongZhiList";
		// Unlike most methods here, this one puts its own name into its log tags, so its entries
		// can be picked out when several of these queries run close together.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--chongzhi--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--chongzh--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.chongzhi(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--chongzh--mblist:--", mblist);
		return mblist;

	}
//	提现明细
	public ArrayList<Member_feimiaoquan_01182> tixian(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seWithdrawList";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.tixian(json);
		// Only the size is logged, which dereferences the parser's result. If helpmanager.tixian
		// returned null, a NullPointerException would be thrown here and nothing would be
		// returned.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist.size());
		return mblist;

	}
//	收入明细
	public ArrayList<Member_feimiaoquan_01182> shouru(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seIncomelist";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.shouru(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
//	消费明细
	public ArrayList<Member_feimiaoquan_01182> xiaofei(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seSpendlist";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.xiaofei(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
//  退款明细
	public ArrayList<Member_feimiaoquan_01182> tuikuan(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seDrawback";
		// Same shape as the other list queries: mode1=seDrawback selects the server action, and
		// helpmanager.tuikuan builds the returned list from the reply.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.tuikuan(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;
	}
//	手续费
	public ArrayList<Member_feimiaoquan_01182> shouxufei(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seCostList";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.shouxufei(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}

	//	我的跑团的活动
	public ArrayList<Member_feimiaoquan_01182> mypaotuanhuodong(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=MyTeamActive";
		// The team queries use mode1 values MyTeamActive and MyTeamPublic on the same memberC01182
		// path. Each reply goes to the HelpManager method of the same name as the query method.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.mypaotuanhuodong(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
	//	我的跑团的公共
	public ArrayList<Member_feimiaoquan_01182> mypaotuanpublic(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=MyTeamPublic";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.mypaotuanpublic(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
	//	获取鞋的列表
	public ArrayList<Member_feimiaoquan_01182> myshoeslist(String[] params) {
		// 获取列表内容
		String a = "memberC01178?mode0=A-user-search&mode1=myshoes";
		// This query posts to the memberC01178 path, not the memberC01182 path used by the other
		// list methods in this class. It still parses the reply with helpmanager.myshoeslist.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.myshoeslist(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
//	获取设备列表
	public ArrayList<Member_feimiaoquan_01182> myshebei(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seSheBei";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.myshebeilist(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
//	获取品牌列表
	public ArrayList<Member_feimiaoquan_01182> shoespinpai(String[] params) {
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seShoesPinPai";

		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		// Brand list replies are parsed by shoespinpailist, and a chosen brand's shoes are fetched
		// separately through selistbybrandid below.
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.shoespinpailist(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;

	}
//	添加跑鞋
	public String tianjiapaoxie(String[] params) {
		// The only request here with mode0=A-user-add. The raw reply is returned as is, so the
		// caller must read success or failure from the text itself.
		String a = "memberC01182?mode0=A-user-add&mode1=tianjiapaoxie";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		return json;
	}
//	搜索跑鞋
	public  Page sousuopaoxie(String[] params){
		String a = "memberC01182?mode0=A-user-search&mode1=sousuopaoxie";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		 // The parser yields a Page object rather than an ArrayList, so callers of this search get
		 // whatever that Page holds instead of a bare list.
		 Page mblist = helpmanager.sousuopaoxie(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;
	}
//	根据品牌id查看跑鞋列表
	public ArrayList<Member_feimiaoquan_01182> selistbybrandid(String[] params){
		// 获取列表内容
		String a = "memberC01182?mode0=A-user-search&mode1=seListByBrandId";
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--json:--", json);
		// Brand-filtered shoe rows come back as a list. The brand id must already be inside
		// params, because the path carries no id of its own.
		ArrayList<Member_feimiaoquan_01182> mblist = helpmanager.selistbybrandid(json);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", mblist);
		return mblist;
	}
	//	我的所有跑团
	public String my_team(String[] params) {
		// 获取列表内容
		String a = "haoyou?mode=A-user-search&mode1=myRunningGroup";
		// Posts to the haoyou path using the query key mode rather than mode0, and skips parsing
		// entirely. The last log tag reads mblist even though it logs the raw reply text.
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--a:--", a);
		String json = okhttp.requestPostBySyn(a, params, 2);
		LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_feimiaoquan_01182--mblist:--", json);
		return json;

	}

}
