/*
 * Turns the server's JSON array of running-shoe usage records into a list of Member_01168, one per
 * array element. It logs the raw text before parsing and the resulting list after.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01168;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//01168 跑鞋使用记录的返回解析
public class HelpManager_01168 {

	/**
	 * 跑鞋使用记录
	 */
	public ArrayList<Member_01168> shoes_use(String list) {
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋使用记录_json： ", list);
		ArrayList<Member_01168> listitem = new ArrayList<Member_01168>();
		try {
			JSONArray jsonArr = new JSONArray(list);
			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject jsonObj = jsonArr.getJSONObject(i);
				Member_01168 item = new Member_01168();
				// Every field is read with getString, so an element missing any of the six keys
				// throws; the catch then returns only the rows added before that element. For
				// example, a failure at index 3 yields rows 0 to 2.
				item.setEnd_time(jsonObj.getString("end_time"));
				item.setTime(jsonObj.getString("time"));
				item.setMileage(jsonObj.getString("mileage"));
				item.setXianoryin(jsonObj.getString("xianoryin"));
				item.setTotal_mile(jsonObj.getString("total_mile"));
				item.setRecord(jsonObj.getString("record"));
				listitem.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogDetect.send(LogDetect.DataType.specialType, "跑鞋使用记录__list： ", listitem);
		return listitem;
	}
}
