/*
 * Forwards requests to one shared core users-manage object and hands each result back through an
 * Android Handler. Each public method logs its entry and calls a core method with the caller's
 * string array. Usually that method has the same name; seListByBrandId and sousuopaoxie2 are the
 * exceptions. The method then logs the result and posts it as the obj of a Message whose what code
 * tells the receiver which call produced it. The core call runs on whichever thread invokes the
 * method, and the Handler carries the result over to its own looper thread.
 */
package com.net.feimiaoquan.redirect.resolverC.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;

import java.util.ArrayList;

/**
 * 输入输出接口，结果通过handler发回
 */
public class UsersManageInOut_feimiaoquan_01182 {
	// 核心类
	UsersManage_feimiaoquan_01182 usersManage = null;

	/**
	 * Creates the core object once, so every method below calls the same instance.
	 */
	public UsersManageInOut_feimiaoquan_01182() {
		// 实例化核心类
		usersManage = new UsersManage_feimiaoquan_01182();
	}

	public void quanbu(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType, "---UsersManageInOut_feimiaoquan_01182--",
				"01182");
		// The core result becomes the message payload as it is, so an empty list is still posted
		// and the receiver gets what=200 either way.
		ArrayList <Member_feimiaoquan_01182> list = usersManage.quanbu(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		// obtainMessage(what, obj) takes a pooled Message and fills in what and obj, and
		// sendMessage queues it on the handler's thread. The receiver must cast obj back to an
		// ArrayList of Member_feimiaoquan_01182 when what is 200.
		handler.sendMessage(handler.obtainMessage(200, list));
	}

	public void chongzhi(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType, "---01182chongzhi--",
				"01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.chongzhi(strs);
		LogDetect.send(DataType.specialType, "---01182chongzhi--", list);
		// Same pattern as quanbu, with what=201 marking a chongzhi result.
		handler.sendMessage(handler.obtainMessage(201, list));
	}

	public void tixian(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType, "---UsersManageInOut_feimiaoquan_01182--",
				"01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.tixian(strs);
		// Only the list size is logged here, so the core result must be non-null for this step to
		// finish.
		LogDetect.send(DataType.specialType, "---getdate--01182--", list.size());
		// Posted with what=202.
		handler.sendMessage(handler.obtainMessage(202, list));
	}

	public void xiaofei(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType, "---UsersManageInOut_feimiaoquan_01182--",
				"01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.xiaofei(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		// Posted with what=203. The next four methods (shouru, tuikuan, shouxufei and
		// mypaotuanhuodong) follow the same pattern with 204 to 207.
		handler.sendMessage(handler.obtainMessage(203, list));
	}

	public void shouru(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType, "---UsersManageInOut_feimiaoquan_01182--",
				"01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.shouru(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(204, list));
	}

	public void tuikuan(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--", "01178");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.tuikuan(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(205, list));
	}

	public void shouxufei(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--", "01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.shouxufei(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(206, list));
	}

	public void mypaotuanhuodong(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--", "01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.mypaotuanhuodong(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(207, list));
	}

	public void myshoeslist(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--myshoes", "01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.myshoeslist(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		// Codes jump from 207 to 210 here. Receivers match on the exact number, so each value must
		// stay unique within this class.
		handler.sendMessage(handler.obtainMessage(210, list));
	}

	public void myshebei(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--myshoes", "01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.myshebei(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(211, list));
	}

	public void shoespinpai(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--shoespinpao", "01182");
		ArrayList <Member_feimiaoquan_01182> list = usersManage.shoespinpai(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(212, list));
	}

	public void tianjiapaoxie(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--添加跑鞋", "01182");
		// Here the core returns a String instead of a list, so obj carries that String with
		// what=213.
		String  list = usersManage.tianjiapaoxie(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(213, list));
	}

	public void sousuopaoxie(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--sousuopaoxie", "01182");
		// The core returns a Page here, and it is posted as obj with what=215.
		Page list = usersManage.sousuopaoxie(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(215, list));
	}

	public void sousuopaoxie2(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--sousuopaoxie", "01182");
		// Same core call and arguments as sousuopaoxie. Only the what code differs (216), which
		// lets one handler tell the two callers apart.
		Page list = usersManage.sousuopaoxie(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(216, list));
	}

	public void seListByBrandId(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--sousuopaoxie", "01182");
		// Calls the core method spelled selistbybrandid and posts its list with what=217.
		ArrayList <Member_feimiaoquan_01182> list = usersManage.selistbybrandid(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", list);
		handler.sendMessage(handler.obtainMessage(217, list));
	}

	public void my_team(String[] strs, Handler handler) {
		LogDetect.send(DataType.specialType,
				"---UsersManageInOut_feimiaoquan_01182--my_team", "01182");
		// A String result again, posted with what=218.
		String  str_team = usersManage.my_team(strs);
		LogDetect.send(DataType.specialType, "---getdate--01182--", str_team);
		handler.sendMessage(handler.obtainMessage(218, str_team));
	}
}
