/*
 * Binds a list of runteam_members_01201C to rows showing an avatar and a nickname, and reuses
 * inflated rows through a HolderView stored as the view tag. Avatars load asynchronously through
 * the shared ImageLoader, using memory and disk caching. On every bind, a fresh click listener is
 * set on the row's item layout, which opens the detail screen for the message at that position.
 * The ListView and Activity constructor arguments are not stored.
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

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Running_friend_dynamic_details_01198;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 点赞/评论消息列表：每行是赞或评论了我的动态的用户（id、头像、昵称），sid 是那条动态的 id；
 * 点击打开该动态的详情。
 */
public class Message_like_comment_list_Adapter_01201C extends BaseAdapter {
	private Context context;
	private List<runteam_members_01201C> articles;
	protected Handler requesetHandler;
	private DisplayImageOptions options;
	/**
	 * Reassigned on each getView call to the holder of the row currently being bound.
	 */
	private HolderView holderView = null;

	public Message_like_comment_list_Adapter_01201C(Context context, ListView mlistview, Activity mactivity,
													 List<runteam_members_01201C> articles, Handler requestHandler) {
		this.context = context;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		// Same caching and RGB_565 decoding as the members adapter, which halves bitmap memory
		// compared with ARGB_8888.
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
		// A new row is inflated only when the list has no view to recycle; otherwise the tagged
		// holder is reused.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.message_like_comment_list_01201, null);
			holderView.item = (LinearLayout) convertView.findViewById(R.id.item);
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		final runteam_members_01201C message = articles.get(position);
		// 含 "http" 的头像按完整地址加载，否则是服务器头像目录下的文件名
		if (message.getUser_photo().contains("http")) {
			ImageLoader.getInstance().displayImage(message.getUser_photo(), holderView.touxiang, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + message.getUser_photo(), holderView.touxiang, options);
		}
		holderView.nicheng.setText(message.getNickname());
		// Set again on each bind, so a reused row opens the dynamic of its current message rather
		// than an earlier one.
		holderView.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Running_friend_dynamic_details_01198.class);
				intent.putExtra("say_art_id", message.getSid());
				// This passes the viewer's own id as user_id, not the id of the user who liked or
				// commented.
				intent.putExtra("user_id", Util.userid);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	class HolderView {
		private LinearLayout item;
		private ImageView touxiang;
		private TextView nicheng;
	}
}
