/*
 * Turns the third-party login reply, a JSON array of objects with id, nickname and user_photo,
 * into Bean_DisanfangLogin items; the sports-team and run-friend parsers are inherited from
 * HelpManager_01165A.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DisanfangLogin;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01206 运动团、跑友、第三方登录的返回解析（运动团、跑友同 HelpManager_01165A）
public class HelpManager_01206_2 extends HelpManager_01165A {

	/**
	 * 第三方登录
	 */
	public ArrayList<Bean_DisanfangLogin> user_disanfang_login(String list) {
		ArrayList<Bean_DisanfangLogin> listitem = new ArrayList<Bean_DisanfangLogin>();
		// A non-array reply or a missing key stops parsing; the items read before it are still
		// returned, and the result is never null.
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Bean_DisanfangLogin item = new Bean_DisanfangLogin();
				item.setId(jsonObj.getString("id"));
				item.setNickname(jsonObj.getString("nickname"));
				item.setUserPhoto(jsonObj.getString("user_photo"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listitem;
	}
}
