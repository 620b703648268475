/*
 * BaseAdapter over Member_01152 rows. getView inflates or reuses a row, loads the avatar through
 * Universal Image Loader, sets the nickname and binds a click that opens Other_details196 with the
 * member id as friends_id.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.RoundImageView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 关注/粉丝列表：每行头像和昵称，点击打开该用户主页。
 */
public class feimiao_guanzhuAdapter_01152 extends BaseAdapter {
	private Context context;
	private List<Member_01152> articles;
	private DisplayImageOptions options;
	/**
	 * Holder of the row being bound; it is reassigned on every getView call.
	 */
	private HolderView holderView = null;

	public feimiao_guanzhuAdapter_01152(Context context, ListView listview, List<Member_01152> articles) {
		this.context = context;
		this.articles = articles;
		// Caches in memory and on disk; RGB_565 uses 2 bytes a pixel instead of the 4 that
		// ARGB_8888 uses.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// articles must not be null; it is read live, so changes to it need notifyDataSetChanged.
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
		if (convertView == null) {
			holderView = new HolderView();
			// A new row stores its views in the tag, so recycled rows skip findViewById.
			convertView = LayoutInflater.from(context).inflate(R.layout.guanzhu_item_01152, null);
			holderView.touxiang = (RoundImageView) convertView.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		// getPhoto must not be null, as contains is called on it; "a.jpg" loads Util.HeadImgUrl +
		// "a.jpg".
		final Member_01152 member = articles.get(position);
		// 含 "http" 的头像按完整地址加载，否则是服务器头像目录下的文件名
		if (member.getPhoto().contains("http")) {
			ImageLoader.getInstance().displayImage(member.getPhoto(), holderView.touxiang, options);
		} else {
			ImageLoader.getInstance().displayImage(Util.HeadImgUrl + member.getPhoto(), holderView.touxiang, options);
		}
		holderView.nicheng.setText(member.getNickname());
		// Rebound on every call, so a recycled row opens its current member and not the one it
		// first showed.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Other_details196.class);
				intent.putExtra("friends_id", member.getId());
				// No new-task flag is added, so context needs to be an Activity.
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class HolderView {
		private RoundImageView touxiang;
		private TextView nicheng;
	}
}
