/*
 * Holds one voice option parsed by formJson; the getters return only what the last parse stored,
 * and each is null before any parse.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import org.json.JSONObject;

//跑步语音播报配置：{"name":"男声","info":"...","path":"man/"}（voiceconfig.json 的一项）
public class VoiceBean_01205 {

	private String name;
	private String info;
	private String path;

	/**
	 * 从 RunConfig_01205 保存的 JSON 串读出
	 */
	public void formJson(String json) {
		try {
			JSONObject jobj = new JSONObject(json);
			// getString throws when a key is missing, so an absent name or path ends the parse in
			// the catch. info uses optString and becomes "" instead.
			name = jobj.getString("name");
			info = jobj.optString("info");
			path = jobj.getString("path");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getName() {
		return name;
	}

	public String getInfo() {
		return info;
	}

	public String getPath() {
		return path;
	}
}
