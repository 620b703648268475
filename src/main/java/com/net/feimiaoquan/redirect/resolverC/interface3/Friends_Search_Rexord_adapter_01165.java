/*
 * Binds a list of Bill_01165C search results to ListView rows that show a photo, a nickname and a
 * site, and opens Other_details196 when a row is tapped. The ListView calls getCount and getView
 * against the list reference given to the constructor. getView inflates a row once, keeps its
 * child views in a HolderView set as the view's tag, and rebinds data and the click listener on
 * every call. A tap on your own row shows a toast. Any other row passes its id to the details
 * screen.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Friends_Search_Rexord_adapter_01165 extends BaseAdapter {
	private Activity activity;
	private ListView listView;
	private int m;
	private List<Bill_01165C> articles;
	private DisplayImageOptions options;
	private Context context;
	private Intent intent;
	/**
	 * Shared by every getView call and reassigned on each one, so it only refers to the row
	 * currently being bound.
	 */
	private HolderView holderView = null;
	private String friends_id;
	protected Handler requesetHandler;

	public Friends_Search_Rexord_adapter_01165(Context context, List<Bill_01165C> articles,
																						 Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器: ", "Bills_ListAdapter_01165()");		LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器_articles: ", articles);LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器_context: ", context);		this.context = context;
		this.articles = articles;
		requesetHandler = requestHandler;
		// Images are cached in memory and on disk, and decoded as RGB_565. That uses 2 bytes per
		// pixel instead of the 4 of ARGB_8888, which halves bitmap memory.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// The row count follows the list size directly, so the list must not be null.
		return articles.size();
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row inflates the layout and caches its children in a HolderView tag, so recycled
		// rows skip findViewById.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.runfriends_list1_01165, null);
			holderView.photo = (ImageView) convertView.findViewById(R.id.photo);
			holderView.run_name = (TextView) convertView
					.findViewById(R.id.nickname);
			holderView.run_adress = (TextView) convertView
					.findViewById(R.id.adress);
			holderView.relat_1 = (RelativeLayout) convertView
					.findViewById(R.id.relat_1);
			convertView.setTag(holderView);
		} else {
			// If a recycled view carries some other tag, holderView keeps whatever the previous
			// call left in it.
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		// A photo value that contains "http" anywhere is used as a full URL. Otherwise it is
		// appended to the fixed head-picture base path, so "a.jpg" becomes base + "a.jpg".
		LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器_user_photo: ", articles.get(0).getPhoto());		LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器_nickname: ", articles.get(0).getNickname());if (articles.get(position).getPhoto().contains("http")) {
			ImageLoader.getInstance().displayImage(
					articles.get(position).getPhoto(), holderView.photo,
					options);
		} else {
			ImageLoader.getInstance().displayImage(
					"http://203.0.113.10:8090/img/imgheadpic/"
							+ articles.get(position).getPhoto(),
					holderView.photo, options);
		}
		holderView.run_name.setText(articles.get(position).getNickname());
		holderView.run_adress.setText(articles.get(position).getSite());
		// The listener is set again on each bind, so a recycled row acts on its current position
		// and not on the one it first showed.
		holderView.relat_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Compares the row id with Util.userid by calling equals on the id, so the id must
				// be non-null. Your own row only shows the "that's you" toast.
				if(articles.get(position).getId().equals(Util.userid)){
					Toast.makeText(context, "这是你自己哟!", Toast.LENGTH_SHORT).show();
				}else{
					// friends_id and intent are fields that each click overwrites. The extra key
					// "friends_id" is what Other_details196 receives.
					friends_id=articles.get(position).getId();
					intent=new Intent();
					intent.putExtra("friends_id", friends_id);
					intent.setClass(context, Other_details196.class);
					context.startActivity(intent);
				}				
			
			}
		});

		return convertView;
	}

	class HolderView {
		private ImageView photo;
		private TextView run_name, run_adress;
		private RelativeLayout relat_1;
	}
}
