/*
 * Lists challenge winners, with each row showing an avatar, nickname, count and prize name.
 * getView inflates a row for a new view, caches its child views in a HolderView tag, then fills
 * them from the entry at that position; a prize of "无奖" (no prize) is cleared to an empty label.
 * Tapping the avatar shows a "this is you" toast when the entry's user id equals Util.userid, and
 * otherwise opens that user's profile screen with the id passed as friends_id.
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

import java.util.ArrayList;
import java.util.List;

public class ChallengeWinners_adpter196 extends BaseAdapter {
	private Context context;
	private HolderView holderView = null;
	private List<Member_01196A> articles;
	protected Handler requesetHandler;
	private Intent intent;
	private ListView listview;
	private Activity activity;
	private String space = "";
	private DisplayImageOptions options;

	public ChallengeWinners_adpter196(Context context2, Handler requestHandler, ArrayList<Member_01196A> viewimages) {
		this.context = context2;
		this.articles = viewimages;
		this.requesetHandler = requestHandler;
		// Images are cached in memory and on disk and decoded as RGB_565 to halve bitmap memory
		// compared with ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public int getCount() {
		return articles.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	/**
	 * position is final so the avatar listener can look up the entry when the tap happens.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_winners_list_item196, null);
			holderView.user_photo= (ImageView) convertView.findViewById(R.id.user_photo);
			holderView.nickname= (TextView) convertView.findViewById(R.id.nickname);
			holderView.num= (TextView) convertView.findViewById(R.id.num);
			holderView.reward_name= (TextView) convertView.findViewById(R.id.reward_name);
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		
		holderView.nickname.setText(articles.get(position).getNickname());
		holderView.num.setText(articles.get(position).getNum());
		// Set first and cleared just below for the no-prize value, so every bind leaves the label
		// in a defined state on recycled rows.
		holderView.reward_name.setText(articles.get(position).getReward_name());
		// "No prize" is shown as an empty label
		if(articles.get(position).getReward_name().equals("无奖")){
			holderView.reward_name.setText("");
		}
		// A user_photo containing "http" is loaded as a full URL.
		if (articles.get(position).getUser_photo().contains("http")) {
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);
		} else {
			// For any other user_photo, the image comes from the lab image file name appended to
			// the fixed image base URL, not from user_photo itself.
			ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + articles.get(position).getLab_img(), holderView.user_photo,options);
		}
		// Set again on every bind, so a recycled avatar opens the profile of the entry it now
		// shows.
		holderView.user_photo.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Compared as strings against the current user id kept in Util, so tapping your
				// own avatar never opens a profile screen.
				if(articles.get(position).getUser_id().equals(Util.userid)){
					Toast.makeText(context, "这是您自己哦", Toast.LENGTH_SHORT).show();
				}else{
				Intent intent = new Intent(context, Other_details196.class);
					intent.putExtra("friends_id", articles.get(position).getUser_id());
					context.startActivity(intent);
				}
			}
		});
		return convertView;

	}

	class HolderView {
		private ImageView user_photo; 
		private TextView nickname;
		private TextView num;
		private TextView reward_name;

	}

}
