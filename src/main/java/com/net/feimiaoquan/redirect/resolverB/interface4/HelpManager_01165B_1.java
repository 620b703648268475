/*
 * Parses the friend and run team replies into Bill_01165, reusing shared logic. The base class
 * parses the common lists and obtains each bean through newItem. The user centre is delegated to
 * HelpManager_01165B. Only friend settings is parsed here, reading just id and nickname.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01165Base;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01165 跑友、运动团、跑友设置的返回解析（运动团、搜索好友、跑友信息在 HelpManager_01165Base，
//用户中心同 HelpManager_01165B）
public class HelpManager_01165B_1 extends HelpManager_01165Base<Bill_01165> {

	@Override
	protected Bill_01165 newItem() {
		return new Bill_01165();
	}

	/**
	 * 用户中心查询：最后一个元素为分页信息
	 */
	public Page yonghuzhongxin(String list) {
		// Each call builds a new HelpManager_01165B, which is stateless, so nothing carries over
		// between calls.
		return new HelpManager_01165B().yonghuzhongxin(list);
	}

	/**
	 * 跑友设置查询
	 */
	public ArrayList<Bill_01165> friend_set_search(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询_json： ", list);
		ArrayList<Bill_01165> listitem = new ArrayList<Bill_01165>();
		try {
			// A failure at any element leaves only the items before it in the returned list.
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bill_01165 item = new Bill_01165();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑友设置查询__list： ", listitem);
		return listitem;
	}
}
