/*
 * Lists Member_01196A entries as rows showing a nickname and a head photo, and opens another
 * user's details screen when a photo is tapped. getView reuses rows through their tag, loads the
 * photo with ImageLoader, and attaches a new click listener on each bind. The listener compares
 * the entry's user id with Util.userid: a match shows a short toast, and any other id starts
 * Other_details196 with that id under "friends_id".
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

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
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 完成赛事
 */
@SuppressWarnings("all")
public class saishi_finish_adpter196 extends BaseAdapter {
	private ListView listview;
	private Context context;
	protected Handler requesetHandler;
	private DisplayImageOptions options;
	private List<Member_01196A> articles;
	private Activity activity;
	private HolderView holderView = null;
	private Intent intent;
	private String space = "";

	/**
	 * The context is later used to start Other_details196, so it should be an Activity; on
	 * Android, starting an activity from a non-activity context without a new-task flag fails.
	 */
	public saishi_finish_adpter196(Context context,Handler hand, List<Member_01196A> articles) {
		super();
		this.context = context;
		this.articles = articles;
		requesetHandler = hand;
		// Photos are cached in memory and on disk and decoded as RGB_565 to halve their memory use
		// compared with ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// The holder is created and tagged once per inflated row, and later binds get it back from
		// the row's tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_winners_list_item196, null);
			holderView.user_photo=(ImageView) convertView.findViewById(R.id.user_photo);
			holderView.nickname=(TextView) convertView.findViewById(R.id.nickname);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}

		holderView.nickname.setText(articles.get(position).getNickname());
		// A photo value containing "http" is loaded as a full URL. Otherwise the photo value
		// itself is joined to the fixed image base URL.
		if (articles.get(position).getUser_photo().contains("http")) {
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);
			
		}else {
			ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.user_photo, options);
		}
		// Each bind replaces the listener, and the listener captures the final position, so a
		// recycled row always acts on the entry it currently shows.
		holderView.user_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// equals is called on the entry's id, so getUser_id must not return null;
				// Util.userid being null simply counts as no match.
				if (articles.get(position).getUser_id().equals(Util.userid)) {
					Toast.makeText(context, "这是您自己哦", Toast.LENGTH_SHORT).show();
				}else {
					// Example: tapping the photo of an entry whose id is "57", while Util.userid
					// is "12", starts Other_details196 with friends_id "57".
					Intent intent =new Intent(context,Other_details196.class);
					intent.putExtra("friends_id", articles.get(position).getUser_id());
					context.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds the views found once per inflated row; getView fills only user_photo and nickname.
	 */
	class HolderView {
		private ImageView user_photo;
		private TextView reward_name;
		private TextView nickname;
		private TextView num;
	}

}
