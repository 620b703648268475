/*
 * Binds each Runner_01198B entry to a row that is reused across scrolls. The first getView for a
 * row inflates the layout and caches its views in a HolderView tag. Later calls only rebind the
 * avatar, nickname and leaving time. An avatar value that contains http is loaded as is; any other
 * value is appended to a fixed image base path. Each bind also logs the nickname and time through
 * LogDetect and attaches a fresh click listener to the row container, replacing the one the
 * recycled row carried.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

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
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * List adapter for members who left a run group. Each row shows the avatar, nickname and leaving
 * time, and tapping the row opens that member's page with the id passed as friends_id.
 */
public class Retreat_group_record_Adapter_01198 extends BaseAdapter {
	/**
	 * Refers to the holder of the row currently being bound and is overwritten on each getView
	 * call.
	 */
	private HolderView holderView = null;
	private Activity activity;
	private Context context;
	private Intent intent;
    private DisplayImageOptions options;
    private ListView listview;
	protected Handler requesetHandler;
	private List<Runner_01198B> articles;
	// 构造方法
	public Retreat_group_record_Adapter_01198(Context context, ListView mlistview,Activity mactivity, List<Runner_01198B> articles, Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "Retreat_group_record_Adapter_01198适配器"+": ", "Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		//选择支持显示加载图片的形式
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
	}
	@Override
	public int getCount() {
		// The row count follows the caller's list at each call; an empty list shows no rows.
		return articles.size();
	}
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they stay tied to a member only while the list order does not
		// change.
		return position;
	}
	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// With no recycled row available, the layout is inflated and its four views are looked up
		// once and stored in the tag.
		if (convertView == null) {
		holderView = new HolderView();
        convertView = LayoutInflater.from(context).inflate(R.layout.retreat_group_record_item_01198, null);
        holderView.uId = (RelativeLayout) convertView.findViewById(R.id.uId);
        holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
        // The time view is resolved through the com.yalantis.ucrop R class instead of the app's
        // own R. That id must still match a view in this layout, because findViewById returns null
        // when nothing matches.
        holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
        holderView.user_photo = (ImageView) convertView.findViewById(R.id.user_photo);
		convertView.setTag(holderView);
		}
		else {if (convertView.getTag() instanceof HolderView) {
			// A recycled row supplies its cached views, so no lookups repeat while scrolling.
			holderView = (HolderView) convertView.getTag();}
		}
        //加载头像
        ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() : "http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getUser_photo(),holderView.user_photo, options);
		// Nickname and time are set on every bind so a recycled row never shows the previous
		// member's text.
		holderView.nickname.setText(articles.get(position).getNickname());
		holderView.time.setText(articles.get(position).getTime());
		// Logging runs on every bind, so scrolling back and forth logs the same row again.
		LogDetect.send(LogDetect.DataType.specialType, "昵称: ", articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType, "退出时间: ", articles.get(position).getTime());

        //进入退团队人主页
		holderView.uId.setOnClickListener(new View.OnClickListener() {
			// The listener captures position, so a tap resolves the member at that index in the
			// list as it is when tapped.
			@Override
			public void onClick(View v) {
				intent = new Intent();
				intent.setClass(context,Other_details196.class);
				LogDetect.send(LogDetect.DataType.specialType, "用户id: ",articles.get(position).getId());
				// The member id is sent under the friends_id key, the same key the recommendation
				// grid uses for the same target screen.
				intent.putExtra("friends_id", articles.get(position).getId());
				context.startActivity(intent);
			}
		});
		// Returns the inflated or recycled row after it is fully rebound.
		return convertView;
	}
	/**
	 * Caches one row's avatar, nickname, time and clickable container views.
	 */
	public class HolderView {
        private ImageView user_photo;
        private TextView nickname;
        private TextView time;
        private RelativeLayout uId;
	}
}
