/*
 * Shows team activity rows, each with a cover image, a username, a start time and a time text from
 * a Member_feimiaoquan_01182. getView caches the four views in a HolderView stored as the row's
 * tag, so lookups run only when a row is inflated. Each call then rebinds every field. The cover
 * loads asynchronously through ImageLoader, either as a full URL or as a name under the server's
 * head-picture path. The list must be non-null.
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
public class paotuanhuodong_Adapter_01182 extends BaseAdapter 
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
	public paotuanhuodong_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list, Context context) 
	{
		// Logs once for each adapter that is constructed.
		LogDetect.send(DataType.basicType,"feimiao_jiaoyijilv适配器: " , "paotuanhuodong_Adapter_01182");
		this.context = context;
		this.list = list;
		this.requesetHandler = requesetHandler;
		
		// Memory and disk caching are both on, and bitmaps are decoded as RGB_565 to halve their
		// memory.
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
		// A recycled view whose tag is not a HolderView reuses the holder left from the previous
		// call.
		if (null == convertView) 
		{
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.paotuan_huodongitem_01206, null);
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
		
		// A cover containing "http" anywhere is loaded as is, and any other value is treated as a
		// file name under the server's head-picture path. A null cover throws here.
		if (list.get(position).getActive_cover().contains("http")) 
		{
			ImageLoader.getInstance().displayImage(list.get(position).getActive_cover(), holderView.team_activity_image, options);
		}
		else 
		{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getActive_cover(), holderView.team_activity_image, options);
		}
			
			// The name view shows the item's username.
			holderView.team_activity_name.setText(list.get(position).getUsername());
			LogDetect.send(DataType.specialType, "paotuanhuodong_Adapter_01182: ", list.get(position).getUsername());
			holderView.team_activity_time.setText(list.get(position).getStart_time());
			LogDetect.send(DataType.specialType, "paotuanhuodong_Adapter_01182: ", list.get(position).getStart_time());
			// The state view shows the item's time value.
			holderView.state.setText(list.get(position).getTime());
			LogDetect.send(DataType.specialType, "paotuanhuodong_Adapter_01182: ", list.get(position).getTime());
			
			return convertView;
	}
	/**
	 * Being static, the holder keeps no reference to the adapter instance.
	 */
	static class HolderView 
	{
		public ImageView team_activity_image;
		public TextView team_activity_name;
		public TextView team_activity_time;
		public TextView state;
	}
}
