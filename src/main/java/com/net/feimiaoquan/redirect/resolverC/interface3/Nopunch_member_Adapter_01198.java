/*
 * Binds group members to ListView rows that show an avatar, a nickname and the last check-in time,
 * and recycles rows through a HolderView kept in the view's tag. Each bind reads the shared
 * articles list at its position and installs a click listener. That listener opens
 * Other_details196 with the member's id under "friends_id".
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Nopunch_member_Adapter_01198 extends BaseAdapter{
	//私有属性
	private Context context;
	/**
	 * Held by reference, so rows reflect the caller's current list once notifyDataSetChanged is
	 * called.
	 */
	private List<Runner_01198C> articles;
	private ListView listview;
	protected Handler requesetHandler;
	private Activity activity;
	private DisplayImageOptions options;
	private HolderView holderView=null;
	private Intent intent;
	//构造器
	public  Nopunch_member_Adapter_01198(Context context,ListView mlistview,Activity mactivity,List<Runner_01198C> articles,Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType, "Find_run_group_ListAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context=context;
		this.activity=mactivity;
		this.listview=mlistview;
		this.articles=articles;
		this.requesetHandler=requestHandler;
		// Memory and disk caching with RGB_565 decoding, which uses half the memory of ARGB_8888
		// and drops alpha.
		options = new DisplayImageOptions.Builder() 
				.cacheInMemory(true) 
				.cacheOnDisc(true) 
				.bitmapConfig(Bitmap.Config.RGB_565) 
				.build(); 
	}

	//继承方法
	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when entries are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// A row is inflated only when no view is offered for reuse; the holder caches its four
		// child views so findViewById runs once per row.
		if (convertView == null) {
			holderView=new HolderView();  
			convertView = LayoutInflater.from(context).inflate(R.layout.nopuch_member_list_01165, null);  
			holderView.id = (LinearLayout) convertView.findViewById(R.id.id); 
			holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname); 
			holderView.last_time = (TextView) convertView.findViewById(R.id.last_time); 
			convertView.setTag(holderView);

		}else if(convertView.getTag() instanceof HolderView){  
			holderView=(HolderView)convertView.getTag();  
		}
		// Both values are logged on every bind, so scrolling logs each visible row again.
		LogDetect.send(LogDetect.DataType.specialType, "用户昵称", articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType, "上次打卡时间", articles.get(position).getLast_puch_time());
		// A photo value that already holds a full URL is used as is; otherwise it is prefixed
		// with the server avatar path.
		String user_photo = articles.get(position).getUser_photo();
		ImageLoader.getInstance().displayImage((user_photo != null && user_photo.startsWith("http")) ? user_photo : "http://203.0.113.10:8090/img/imgheadpic/"+user_photo, holderView.user_photo, options);  //头像
		holderView.nickname.setText(articles.get(position).getNickname());
		// "".equals is evaluated first and cannot throw on null; an empty or null time shows
		// "从未打卡" instead of a time.
		if("".equals(articles.get(position).getLast_puch_time())||articles.get(position).getLast_puch_time()==null){
			holderView.last_time.setText("从未打卡");
		}else{
			holderView.last_time.setText(articles.get(position).getLast_puch_time());
		}
		// No id check is made here, so every row opens the detail page, the signed-in user's own
		// row included; the listener captures this position and replaces the one from the row's
		// previous bind.
		holderView.id.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent();
				intent.setClass(context, Other_details196.class);
				LogDetect.send(LogDetect.DataType.specialType, "用户id: ", articles.get(position).getId());
				intent.putExtra("friends_id", articles.get(position).getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	public class HolderView 
	{
		private LinearLayout id;//条目布局
		private ImageView user_photo;//用户头像
		private TextView nickname;//用户昵称
		private TextView last_time;//上次打卡时间

	}
}
