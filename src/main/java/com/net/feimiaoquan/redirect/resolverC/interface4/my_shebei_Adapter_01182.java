/*
 * Shows a list of device rows, each with a picture and a name taken from a
 * Bean_BLEDeviceBean_01205. The picture comes from Util.loadAssetsBitmap using the item's photo
 * value, and the name is set as text. getView caches the two child views in a HolderView stored as
 * the row's tag, so lookups happen only when a row is inflated. A null list is allowed and shows
 * as an empty list.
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
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.Bean_BLEDeviceBean_01205;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.logging.Handler;

@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
public class my_shebei_Adapter_01182 extends BaseAdapter 
{
	private HolderView holderView = null;
	private Context context;
	private ArrayList<Bean_BLEDeviceBean_01205> list;
	private Activity activity;
	private PopupWindow popupWindow;
	protected Handler requesetHandler;
	private ListView listview;
	private int m;
	private DisplayImageOptions	options;
	public my_shebei_Adapter_01182(ArrayList<Bean_BLEDeviceBean_01205> list, Context context) 
	{
		this.context = context;
		this.list = list;
		this.requesetHandler = requesetHandler;
		
		// Builds disk-cached, memory-uncached image options with RGB_565 bitmaps, which use 2
		// bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
				.build();
	}
	@Override
	public int getCount() 
	{
		// A null list reports zero rows, so the list never asks getView to bind it.
		return list == null ? 0 : list.size();
	}
	@Override
	public Object getItem(int position) 
	{
		// Returns null for a null list; a non-null list still needs an in-range position.
		return list == null ? null : list.get(position);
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
		if (null == convertView) 
		{
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.my_shebei_list_01182, null);
			holderView.rechargeimg = (ImageView) convertView.findViewById(R.id.rechargeimg);
			holderView.shebeiname = (TextView) convertView.findViewById(R.id.shebeiname);
			// Logging reads the item by position, so a position outside the list throws here.
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getName());
			convertView.setTag(holderView);
		} 
		else if (convertView.getTag() instanceof HolderView) 
		{
			holderView = (HolderView) convertView.getTag();
		}
		
			// The bitmap is fetched on every bind, on the thread running getView, so a recycled
			// row always shows the current item's picture.
			holderView.rechargeimg.setImageBitmap(Util.loadAssetsBitmap(context, list.get(position).getPhoto()));
			holderView.shebeiname.setText(list.get(position).getName());
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getName());
			return convertView;
	}
	class HolderView 
	{
		/**图片*/
		private ImageView rechargeimg;
		/**设备名*/
		private TextView shebeiname;
		
	}
}
