/*
 * Shows a list of shoes where each row has a picture, a brand, a model name and a mileage. Tapping
 * a row opens Shoes_details_01196A with that shoe's id. getView caches the row's child views in a
 * HolderView stored as the view's tag and rebinds every field on each call. Pictures load
 * asynchronously through ImageLoader. getCount, getItem and getItemId each send a LogDetect entry
 * before returning, and getView logs each bound field. The list must be non-null.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Shoes_details_01196A;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * 鞋子列表
 */
@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
public class my_shoes_Adapter_01182 extends BaseAdapter 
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
	public my_shoes_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list, Context context) 
	{
		this.context = context;
		this.list = list;
		this.requesetHandler = requesetHandler;
		
		// Images are cached on disk but not in memory and decoded as RGB_565, using 2 bytes per
		// pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
				.build();
	}
	@Override
	public int getCount() 
	{
		// The list view calls this often during layout, so each pass adds log entries.
		LogDetect.send(DataType.specialType,"feimiao_jiaoyijilv适配器: " , list.size());
		return list.size();
	}
	@Override
	public Object getItem(int position) 
	{
		LogDetect.send(DataType.specialType,"feimiao_jiaoyijilv适配器: " , list.get(position));
		return list.get(position);
	}
	@Override
	public long getItemId(int position)
	{
		LogDetect.send(DataType.specialType,"feimiao_jiaoyijilv适配器: " , list.get(position));
		// The id is the position itself, so it is not stable when rows move.
		return position;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// The holder is created and tagged only when a row is inflated; a recycled view reuses the
		// holder in its tag.
		if (null == convertView) 
		{
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.my_shoes_list_01165, null);
			holderView.my_shoes_lin = (LinearLayout) convertView.findViewById(R.id.my_shoes_lin);
			holderView.rechargeimg = (ImageView) convertView.findViewById(R.id.rechargeimg);
			holderView.shone_brands = (TextView) convertView.findViewById(R.id.shone_brands);
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getShoe_brands());
			holderView.shone_name = (TextView) convertView.findViewById(R.id.shone_name);
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getShone_name());
			holderView.length = (TextView) convertView.findViewById(R.id.length);
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getLength());
			convertView.setTag(holderView);
		} 
		else if (convertView.getTag() instanceof HolderView) 
		{
			holderView = (HolderView) convertView.getTag();
		}
			// A photo value containing "http" anywhere is used as the full URL, and any other
			// value is appended to the server's head-picture path; a null value throws here.
			if (list.get(position).getShoe_photo().contains("http")) 
			{
				ImageLoader.getInstance().displayImage(list.get(position).getShoe_photo(), holderView.rechargeimg, options);
			}
			else 
			{
				ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getShoe_photo(), holderView.rechargeimg, options);
			}
			
			holderView.shone_brands.setText(list.get(position).getShoe_brands());
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getShoe_brands());
			holderView.shone_name.setText(list.get(position).getShone_name());
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getShone_name());
			holderView.length.setText(list.get(position).getLength());
			LogDetect.send(DataType.specialType, "Adapter_01182: ", list.get(position).getLength());
			
			// A new listener is attached on every bind so that a recycled row opens the shoe it
			// now shows. The anonymous class reads position, which is why the parameter is final.
			holderView.my_shoes_lin.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent();
					intent.setClass(context, Shoes_details_01196A.class);
					// The details screen receives the shoe id under the "shoe_id" extra.
					intent.putExtra("shoe_id", list.get(position).getShoes_id());
					context.startActivity(intent);
				}
			});
			return convertView;
	}
	class HolderView 
	{
		/**图片*/
		private ImageView rechargeimg;
		/**鞋子品牌*/
		private TextView shone_brands;
		/**鞋子型号*/
		private TextView shone_name;
		/**鞋子里程*/
		private TextView length;
		
		/**
		 * The row container that receives the tap.
		 */
		private LinearLayout my_shoes_lin;
		
	}
}
