/*
 * Binds a list of team members to rows with an avatar, a nickname and a mileage shown in "KM". The
 * ListView calls getCount and getView against the list given to the constructor. getView inflates
 * a row once, keeps its children in a HolderView tag, and rebinds data and the click listener each
 * time. The avatar URL is always the fixed head-picture base path plus the stored photo value.
 * Tapping the row's clickable layout opens Other_details196 for any member other than the current
 * user.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Members_Adapter1_01201C extends BaseAdapter {
	private Activity activity;
	private ListView listview;
	private Intent intent;
	/**
	 * The list is held by reference, and its size is the row count.
	 */
	private List<runteam_members_01201C> articles;
	private DisplayImageOptions options;
	private Context context;
	private HolderView holderView = null;
	private PopupWindow popupWindow;
	private int m;
	protected Handler requesetHandler;

	public Members_Adapter1_01201C(Context context,ListView mlistview,Activity mactivity, List<runteam_members_01201C> articles,
																 Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "Members_Adapter_01201C适配器: ", "Members_Adapter_01201C()");
		this.context = context;
		activity=mactivity;
		listview=mlistview;
		this.articles = articles;
		requesetHandler = requestHandler;
		// Memory and disk caching with RGB_565 decoding, which uses half the bitmap memory of
		// ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflate once and cache the child views in the tag, so recycled rows reuse them.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.members1_01201, null);
			holderView.touxiang = (ImageView) convertView
					.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView
					.findViewById(R.id.nicheng);
			holderView.total = (TextView) convertView
					.findViewById(R.id.total);
			// The chengyuan field holds the layout with id futuanzhang, and that layout is the
			// view the click listener goes on.
			holderView.chengyuan = (LinearLayout) convertView
					.findViewById(R.id.futuanzhang);
			convertView.setTag(holderView);
		} else {
			// A recycled view whose tag is not a HolderView leaves holderView as the previous call
			// set it.
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "Members_Adapter_01201C适配器: ", "适配器加载数据");
		// No "http" check is made here: the photo value is always appended to the base path.
		ImageLoader.getInstance().displayImage(
				"http://203.0.113.10:8090/img/imgheadpic/"
						+ articles.get(position).getUser_photo(),
				holderView.touxiang, options);
		holderView.nicheng.setText(articles.get(position).getNickname());
		// The mileage is concatenated with " KM", so a mileage of 12.5 shows as "12.5 KM".
		holderView.total.setText(articles.get(position).getMileage()+" KM");

		// Set again on every bind, so a recycled row opens the member at its current position.
		holderView.chengyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Tapping your own row does nothing. Other rows open Other_details196 with the member id
				// under "friends_id".
				if(!Util.userid.equals(articles.get(position).getId())) {//不是自己
					intent=new Intent();
					intent.setClass(context, Other_details196.class);
					// Logs the member id before the details screen opens.
					LogDetect.send(LogDetect.DataType.specialType, "运动团成员id: ",articles.get(position).getId());
					intent.putExtra("friends_id",articles.get(position).getId());
					context.startActivity(intent);
				}
			}
		});




		return convertView;
	}




	/**
	 * Caches the avatar, the nickname and total texts, and the clickable layout of one row.
	 */
	class HolderView {
		private ImageView touxiang;
		private TextView nicheng,total;
		private LinearLayout chengyuan;
	}
}
