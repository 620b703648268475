/*
 * Shows a list of users who left a running group, each row with an avatar, a nickname and the time
 * they left. Rows use the view-holder pattern: each is inflated once, its child views are cached
 * in a HolderView set as the view's tag, and that holder is reused when the view is recycled.
 * Tapping a row opens the Other_details196 profile screen with that user's id in the "friends_id"
 * extra. There is no comparison against the current user.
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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Retreat_group_record_Adapter_01198 extends BaseAdapter {
	public Retreat_group_record_Adapter_01198(Context context, ListView mlistview,
                                              Activity mactivity, List<Runner_01198C> articles, Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType,"Retreat_group_record_Adapter_01198适配器: ", "Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	protected Handler requesetHandler;
	private Activity activity;
	private Context context;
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
		// Only a fresh inflation does the findViewById lookups. A recycled row takes the cached
		// holder from its tag, so the binding code below works the same in both cases.
		if (view == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.retreat_group_record_item_01198, null);
			holderView.uId = (RelativeLayout) view.findViewById(R.id.uId);
			holderView.nickname = (TextView) view.findViewById(R.id.nickname);
			// This id is resolved from the uCrop library's generated resource class, not from the
			// app's own R.
			holderView.time = (TextView) view.findViewById(com.yalantis.ucrop.R.id.time);
			holderView.user_photo = (ImageView) view.findViewById(R.id.user_photo);
			view.setTag(holderView);
		} else if (view.getTag() instanceof HolderView) {
			holderView = (HolderView) view.getTag();
		}
		// The photo value is always appended to the fixed image-server path, with no check for a
		// full URL. The load runs asynchronously with the shared caching options.
		ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getUser_photo(), holderView.user_photo, options);
		holderView.nickname.setText(articles.get(position).getNickname());
		holderView.time.setText(articles.get(position).getTime());
		LogDetect.send(LogDetect.DataType.specialType,"昵称: ", articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType,"退出时间: ", articles.get(position).getTime());
		// Each bind replaces the previous listener, so the captured position follows the row
		// currently shown in this recycled view.
		holderView.uId.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
						// The shared intent field is rebuilt on every tap, so it only keeps the
						// intent from the most recent tap.
						intent = new Intent();
						intent.setClass(context, Other_details196.class);
						LogDetect.send(LogDetect.DataType.specialType,"用户id: ", articles.get(position).getId());
						intent.putExtra("friends_id", articles.get(position).getId());
						context.startActivity(intent);

			}
		});
		return view;
	}
	public class HolderView {
		private RelativeLayout uId;
		private TextView nickname;
		private TextView time;
		private ImageView user_photo;

	}
}
