/*
 * Supplies the avatar cells for a horizontal list of members in a challenge's detail screen. Each
 * cell is one ImageView that shows the member's photo through the shared ImageLoader. Tapping a
 * photo opens Other_details196 for that member, or shows a toast when the member is the logged-in
 * user. A holder kept in each view's tag means findViewById runs once per inflated view. The
 * holder is also shared through the holderView field from one getView call to the next.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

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
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 挑战详情中的用户头像列表
 * */
public class TiaoZhanDetailAdapter196 extends BaseAdapter {
	private Context context;
	private List<Member_01196A> articles;
	private HolderView holderView = null;
	protected Handler requesetHandler;
	private DisplayImageOptions options;
	private Context activity;
	private HorizontalListView listview;
	public TiaoZhanDetailAdapter196(Context context,List articles){
		LogDetect.send(LogDetect.DataType.specialType, "ShopFirstClassifyAdapter_01196----Adapter适配器: ", "ShopFirstClassifyAdapter_01196");
		this.context=context;
		this.articles=articles;

		// Images are cached in memory and on disc, so rebinding a recycled cell avoids a new
		// download. RGB_565 uses 2 bytes per pixel instead of 4, which halves bitmap memory at the
		// cost of transparency.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// The row count comes straight from the list passed to the constructor, so that list must
		// not be null.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled cell, so one is inflated and given a new
		// holder. Otherwise the holder stored in the reused view's tag is picked up.
		if (null == convertView) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.tiaozhanuserphoto196, null);
			holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
			//将视图和对应的holder存在一起
			convertView.setTag(holderView);
		} else {
			if(convertView.getTag() instanceof HolderView)
			{
				holderView = (HolderView) convertView.getTag();
			}

		}

		//更新界面
		if(articles.get(position).getUser_photo().contains("http")){
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.user_photo, options);
		}else{
			// A photo value without "http" is taken as a bare file name and appended to the fixed
			// head-picture base path. For example, "a.jpg" becomes that base path followed by
			// "a.jpg".
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.user_photo, options);
		}
		// The listener is set again on every bind because cells are recycled. The final position
		// ties it to the row being bound now.
		holderView.user_photo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (articles.get(position).getUser_id().equals(Util.userid)) {
					Toast.makeText(context, "这是您自己哦", Toast.LENGTH_SHORT).show();
				}else{
					Intent i = new Intent(context, Other_details196.class);
					// The tapped member's id is passed under the "friends_id" extra.
					i.putExtra("friends_id", articles.get(position).getUser_id());
					context.startActivity(i);
				}
			}
		});
		return convertView;
	}
	/**
	 * Holds the inflated cell's views so they are looked up once and then reused through the view
	 * tag.
	 */
	private class HolderView {
		private ImageView user_photo;
		private LinearLayout second_classification;
		private TextView classification_name;
	}
}
