/*
 * Lists announcements from a JSONArray, reading "content", "id" and "time" from each object.
 * getView draws the content through ExpressionUtil.setTextImg, which receives the text behind a
 * fixed bracketed prefix, a regex for bracketed spans and R.mipmap.mail. It shows the time
 * reformatted without seconds. A row tap posts message 235414 with the content, id and formatted
 * time to the handler. A divider is shown under every row except the last.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.interface4.ExpressionUtil;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gonggao_Adapter_01182C extends BaseAdapter {
	private Activity activity;
	private ListView listview;
	private Intent intent;
	private List<Runner_01198C> articles;

	/**
	 * The rows come from this array by reference. getCount reads its length on every call.
	 */
	JSONArray jsonArray=null;
	private DisplayImageOptions options;
	private Context context;
	private Gonggao_Adapter_01182C.HolderView holderView = null;
	protected Handler requesetHandler;

	public Gonggao_Adapter_01182C(Context context, ListView mlistview, Activity mactivity,
																JSONArray jsonArray, Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "Find_run_group_ListAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context = context;
		activity=mactivity;
		listview=mlistview;
		this.jsonArray=jsonArray;
		requesetHandler = requestHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return jsonArray.length();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public Object getItem(int position) {
		try {
			// Returns null when the entry at this position cannot be read as a JSONObject.
			return jsonArray.getJSONObject(position);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// Inflate once and keep the two TextViews and the divider in the tag for recycled rows.
		if (convertView == null) {
			holderView = new Gonggao_Adapter_01182C.HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gonggao_01182, null);
			holderView.gonggao_content=(TextView)convertView.findViewById(R.id.gonggao_content);
			holderView.gonggao_time=(TextView)convertView.findViewById(R.id.gonggao_time);
			holderView.line=convertView.findViewById(R.id.line);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof Gonggao_Adapter_01182C.HolderView) {
				holderView = (Gonggao_Adapter_01182C.HolderView) convertView.getTag();
			}
		}
		// A missing key throws JSONException, which is only printed. The recycled row then keeps
		// its previous texts and click listener.
		try {
			JSONObject rs = jsonArray.getJSONObject(position);
			final String contentTxt = rs.getString("content");
			final String tzId = rs.getString("id");
			// Matches "[" followed by one or more non-"]" characters and a closing "]", for
			// example "[abc]".
			String zz="\\[[^\\]]+\\]";
			ExpressionUtil.setTextImg(context, holderView.gonggao_content, "[#@@|丨|@@#] "+contentTxt, zz, R.mipmap.mail);
			// Parses with "yyyy-MM-dd HH:mm:ss" and prints with "yyyy-MM-dd HH:mm", so only the
			// seconds field is dropped.
			String time = DateFormatUtils.calendarToString(DateFormatUtils.stringToCalendar(rs.getString("time"), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm");
			holderView.gonggao_time.setText("发布时间：" + time);
			// The anonymous listener needs final copies of the values it sends.
			final String finalTimeData = time;
			// Replaced on each bind, so a recycled row sends its current item's data.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
//公告选中 数据
					requesetHandler.sendMessage(requesetHandler.obtainMessage(
							235414,
							new Object[]{
									contentTxt,
									tzId,
									finalTimeData }));

				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The divider is set in both branches because rows are recycled. With 3 items, positions 0
		// and 1 show it and position 2 hides it.
		if(position<(getCount()-1)){
			holderView.line.setVisibility(View.VISIBLE);
		}else{
			holderView.line.setVisibility(View.GONE);
		}


		return convertView;
	}

	/**
	 * Caches the content text, the time text and the divider view of one row.
	 */
	public class HolderView {
		private TextView gonggao_content;
		private TextView gonggao_time;
		private View line;
	}
}
