/*
 * Shows rows of members, each with a photo, a username, a start time and a state text. getView
 * builds a HolderView once per inflated row, stores it as the row's tag, and rebinds all four
 * views on every call. The photo URL is always the server's head-picture path followed by the
 * item's running photo name. The image is loaded asynchronously through ImageLoader with memory
 * and disk caching. The list must be non-null, since getCount and getItem read it directly.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
public class nopunch_member_Adapter_01182 extends BaseAdapter 
{
	private HolderView holderView = null;
	private Context context;
	private ArrayList<Member_feimiaoquan_01182> list;
	private Activity activity;
	private PopupWindow popupWindow;
	protected Handler requesetHandler;
	private ListView listview;
	private int m;
	private DisplayImageOptions	options;
	public nopunch_member_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list, Context context) 
	{
		// Logs once for each adapter that is constructed.
		LogDetect.send(DataType.basicType,"feimiao_jiaoyijilv适配器: " , "feimiao_jiaoyijilv_Adapter_01182()");
		this.context = context;
		this.list = list;
		this.requesetHandler = requesetHandler;
		
		// Memory and disk caching both on, so scrolling back to a row can show its photo without
		// another download; RGB_565 halves bitmap memory compared with ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
				.build();
	}
	@Override
	public int getCount() 
	{
		return list.size();
	}
	@Override
	public Object getItem(int position) 
	{
		return list.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Only new rows look up their children; recycled rows take the holder from their tag.
		if (null == convertView) 
		{
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.jiaoyijilu_item_01182, null);
			LogDetect.send(DataType.specialType, "----01182页面初始化控件-----", "初始化");
		
			
			holderView.team_activity_image = (ImageView) convertView.findViewById(R.id.team_activity_image);
			holderView.team_activity_name = (TextView) convertView.findViewById(R.id.team_activity_name);
			holderView.team_activity_time = (TextView) convertView.findViewById(R.id.team_activity_time);
			holderView.state = (TextView) convertView.findViewById(R.id.state);
			
			convertView.setTag(holderView);
		} 
		else if (convertView.getTag() instanceof HolderView) 
		{
			holderView = (HolderView) convertView.getTag();
		}
			// The photo value is always appended to the fixed path, with no check for a value that
			// is already a full URL.
			ImageLoader.getInstance().displayImage("http://203.0.113.20:9000/img/imgheadpic/"+list.get(position).getRunning_photo(), holderView.team_activity_image, options);
			holderView.team_activity_name.setText(list.get(position).getUsername());
			LogDetect.send(DataType.specialType, "paotuanhuodong_Adapter_01182: ", list.get(position).getUsername());
			// Shows the item's start time.
			holderView.team_activity_time.setText(list.get(position).getStart_time());
			LogDetect.send(DataType.specialType, "paotuanhuodong_Adapter_01182: ", list.get(position).getRe_time());
			// The state view shows the item's re_state value as given.
			holderView.state.setText(list.get(position).getRe_state());
			LogDetect.send(DataType.specialType, "paotuanhuodong_Adapter_01182: ", list.get(position).getType());
			
			return convertView;
	}
	class HolderView 
	{
		/**
		 * Views of one row: the photo, the username, the start time and the state.
		 */
		public ImageView team_activity_image;
		public TextView team_activity_name;
		public TextView team_activity_time;
		public TextView state;
	}
}
