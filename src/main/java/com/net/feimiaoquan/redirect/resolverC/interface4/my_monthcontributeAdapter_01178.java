/*
 * Fills a ranking list where each row shows a member's nickname, distance, avatar and rank marker,
 * and the rank comes only from the row's position in list1. The caller's ordering of list1
 * therefore decides every rank. getView reuses rows through a HolderView stored as the view's tag,
 * so child lookups run only when a row is first inflated or when a recycled view has no holder.
 * Avatars load asynchronously through the shared ImageLoader. The first three positions show a
 * medal image and later ones show a 1-based number.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 定制我的贡献
 */
@SuppressLint("NewApi") @TargetApi(Build.VERSION_CODES.JELLY_BEAN) 
public class my_monthcontributeAdapter_01178 extends BaseAdapter 
{
	/**
	 * Holder used by the current getView call only; it is reassigned on every call, so it holds no
	 * meaning between calls.
	 */
	HolderView holderview;
	/**
	 * Backing data read directly by getCount, getItem and getView, so it must be non-null and each
	 * position must be in range.
	 */
	List<Member_feimiaoquan_01178> list1;
	Context context;
	Resources resources;
	Drawable drawable;

	private DisplayImageOptions	options;
	
	public my_monthcontributeAdapter_01178(List<Member_feimiaoquan_01178> list1 , Context context) 
	{
		this.list1 = list1;
		this.context = context;
		resources = this.context.getResources();
	}
	@Override
	public int getCount() 
	{
		return list1.size();
	}
	@Override
	public Object getItem(int position)
	{
		return list1.get(position);
	}
	@Override
	public long getItemId(int position) 
	{
		// The id is the position itself, so ids move when rows are inserted or removed.
		return position;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// Inflating with a null parent means the row's root layout parameters are not taken from
		// the list.
		if (null == convertView) 
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.my_contributeitem_01178, null);
			holderview = new HolderView();
			holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderview.numberimg = (ImageView) convertView.findViewById(R.id.numberimg);
			holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderview.numbertext = (TextView) convertView.findViewById(R.id.numbertext);
			holderview.run_num = (TextView) convertView.findViewById(R.id.run_num);
			convertView.setTag(holderview);
		} 
		else if (convertView.getTag() instanceof HolderView) 
		{
			holderview = (HolderView) convertView.getTag();
		}
		else
		{	
			// A recycled view whose tag is not a HolderView gets a fresh holder bound to its
			// existing children, which assumes it is the same row layout.
			holderview = new HolderView();
			LogDetect.send(DataType.specialType, "yuecontributeitem_01178", "适配器b");
			holderview = new HolderView();
			holderview.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderview.numberimg = (ImageView) convertView.findViewById(R.id.numberimg);
			holderview.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderview.numbertext = (TextView) convertView.findViewById(R.id.numbertext);
			holderview.run_num = (TextView) convertView.findViewById(R.id.run_num);
			convertView.setTag(holderview);
		}
		
		LogDetect.send(DataType.specialType, "yuecontributeitem_01178", "适配器c");
		/** 昵称*/
		holderview.nickname.setText(list1.get(position).getNickname());
		// Distance is the raw numtext value with "KM" appended, e.g. "12.5" shows as "12.5KM".
		holderview.run_num.setText(list1.get(position).getNumtext()+"KM");
		
		// An empty photo skips loading, and the avatar view is cleared for this row.
		if(!"".equals(list1.get(position).getUser_photo()))
		{
			// A value holding a scheme anywhere is loaded as a full URL, and any other value is
			// treated as a file name under the server's head-picture path.
			if (list1.get(position).getUser_photo().contains("http://")
					|| list1.get(position).getUser_photo().contains("https://")) 
			{
				ImageLoader.getInstance().displayImage(list1.get(position).getUser_photo(), holderview.touxiang, options);
			}
			else 
			{
				ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list1.get(position).getUser_photo(), holderview.touxiang, options);
			}
		}
		else
		{
			// Cancelling first stops a pending load for the member this recycled row showed before
			// from landing after the image is cleared.
			ImageLoader.getInstance().cancelDisplayTask(holderview.touxiang);
			holderview.touxiang.setImageDrawable(null);
		}
		
		// Both visibilities are set on every bind because a recycled row may come from the other
		// branch with the opposite state.
		if (position == 0 || position == 1 || position == 2) 
		{
			holderview.numbertext.setVisibility(View.GONE);
			holderview.numberimg.setVisibility(View.VISIBLE);
			
			if (position == 0) 
			{
				holderview.numberimg.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_gold);		
			}
			if (position == 1) 
			{
				holderview.numberimg.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_silver);		
			}
			
			if (position == 2) 
			{
				holderview.numberimg.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_bronze);		
			}
		}
		
		// From the fourth row on the rank is position + 1, e.g. position 3 shows "4".
		if (position >2) 
		{
			holderview.numbertext.setVisibility(View.VISIBLE);
			holderview.numberimg.setVisibility(View.GONE);
			holderview.numbertext.setText(""+(position+1));
		}
		
		return convertView;
	}

	class HolderView 
	{
		private ImageView touxiang;
		private ImageView numberimg;
		private TextView numbertext;
		private TextView nickname;
		private TextView run_num;
	}
}
