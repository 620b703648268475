/*
 * Binds a list of runner records to rows that show an avatar, a nickname, a location text and a
 * total-mileage text in an Android list. Each row is inflated once. Its child views are cached in
 * a HolderView that is stored as the view's tag, and that holder is reused when the list recycles
 * the view. Avatars load asynchronously through Universal Image Loader with memory and disk
 * caching. Tapping a row shows a toast if the row's id equals the user id held in Util; otherwise
 * it opens Other_details196 with that id in the "friends_id" extra.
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
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Recommend_friends_Adapter_01198 extends BaseAdapter {
	public Recommend_friends_Adapter_01198(Context context, ListView mlistview,
                                           Activity mactivity, List<Runner_01198C> articles, Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType,"Recommend_friends_ListAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		// RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory but drops
		// alpha. The options are built once and shared by every row.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	protected Handler requesetHandler;
	private Activity activity;
	private Context context;
	/**
	 * This is overwritten on every getView call with the holder of the row being bound, so its
	 * value only applies within one call.
	 */
	private HolderView holderView = null;
	private List<Runner_01198C> articles;
	private DisplayImageOptions options;
	private ListView listview;
	private Intent intent;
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A null view means the list has no recycled row to offer, so a new one is inflated and
		// its lookups are cached. A recycled view reuses the holder saved in its tag and skips the
		// repeated findViewById calls.
		if (view == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.recommend_friends_list_01198, null);
			holderView.id = (RelativeLayout) view.findViewById(R.id.id);
			holderView.photo = (ImageView) view.findViewById(R.id.photo);
			holderView.nickname = (TextView) view.findViewById(R.id.nickname);
			holderView.site = (TextView) view.findViewById(R.id.site);
			holderView.zongmileage = (TextView) view.findViewById(R.id.zongmileage);
			view.setTag(holderView);
		} else if (view.getTag() instanceof HolderView) {
			holderView = (HolderView) view.getTag();
		}
		LogDetect.send(LogDetect.DataType.specialType,"position: ", position);
		// A photo value that contains "http" is used as a full URL. Any other value, such as a
		// bare file name "a.jpg", is appended to a fixed image-server path.
		if (articles.get(position).getUser_photo().contains("http")){
			ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo(), holderView.photo, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.photo, options);
		}
		LogDetect.send(LogDetect.DataType.specialType,"nickname: ", articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType,"site: ", articles.get(position).getSite());
		LogDetect.send(LogDetect.DataType.specialType,"zongmileage: ", articles.get(position).getZongmileage());
		holderView.nickname.setText(articles.get(position).getNickname());
		holderView.site.setText(articles.get(position).getSite());
		holderView.zongmileage.setText(articles.get(position).getZongmileage());
		// A new listener is set on every bind and replaces the one from the view's previous row.
		// The captured final position therefore always matches the row now shown.
		holderView.id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The comparison runs at tap time, so it uses whatever Util.userid holds at that
				// moment.
				if(articles.get(position).getId().equals(Util.userid)){
					Toast.makeText(context, "这是你自己哟!", Toast.LENGTH_SHORT).show();
				}else {
					intent = new Intent();
					intent.setClass(context, Other_details196.class);
					LogDetect.send(LogDetect.DataType.specialType,"跑友id: ", articles.get(position).getId());
					intent.putExtra("friends_id", articles.get(position).getId());
					context.startActivity(intent);
				}
			}
		});
		return view;
	}
	class HolderView {
		private RelativeLayout id;
		private ImageView photo;
		private TextView nickname;
		private TextView site;
		private TextView zongmileage;

	}
}
