/*
 * Backs a grid of suggested runners, with one Runner_01198B from the caller's list behind each
 * cell, showing its avatar, nickname, site and last week's mileage. The first getView for a cell
 * inflates the layout and caches its child views in a HolderView stored as the view tag. Later
 * calls on a recycled cell only rebind data. The add button on each cell opens Other_details196
 * and passes that runner's id. The list is kept by reference, so count and contents always reflect
 * the caller's list at the moment of each call.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecommendFriends_Adapter_01198 extends BaseAdapter {
	/**
	 * Points at the holder of the cell being bound right now. Every getView call reassigns it, so
	 * it only means something during that call.
	 */
	private HolderView holderView = null;
	private Activity activity;
	private Context context;
	private Intent intent;
    private DisplayImageOptions options;
    private GridView gridview;
	protected Handler requesetHandler;
	private List<Runner_01198B> articles;
	// 构造方法
	public RecommendFriends_Adapter_01198(Context context, GridView mgridview,Activity mactivity, List<Runner_01198B> articles, Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "RunFriends_list_ListAdapter适配器"+": ", "Bills_ListAdapter_01165()");
		this.context = context;
		this.activity = mactivity;
		this.gridview = mgridview;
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
		// Reads the caller's list directly: an empty list gives an empty grid, and the grid
		// changes if the list is changed and the adapter notified.
		return articles.size();
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same runner only while the list order
		// stays unchanged.
		return position;
	}
	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		{
		// A null convertView means no recycled cell is available, so the layout is inflated and
		// each findViewById lookup runs once, here.
		if (convertView == null)
		{
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.paoyoutuijian_list_01198, null);
            holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderView.nickname = (TextView) convertView.findViewById(R.id.nickname);
			holderView.site = (TextView) convertView.findViewById(R.id.site);
			holderView.add_friend = (Button) convertView.findViewById(R.id.add_friend);
			holderView.lastweekmileage = (TextView) convertView.findViewById(R.id.lastweekmileage);
			convertView.setTag(holderView);
		}
		else if (convertView.getTag() instanceof HolderView) {
			// On a recycled cell the cached lookups are reused instead of searching the view tree
			// again.
			holderView = (HolderView) convertView.getTag();
		}
		//加载头像
		ImageLoader.getInstance().displayImage(articles.get(position).getUser_photo().contains("http") ? articles.get(position).getUser_photo() : "http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getUser_photo(),holderView.touxiang, options);
		holderView.nickname.setText(articles.get(position).getNickname());
		holderView.site.setText(articles.get(position).getSite());
		// Builds label, value and unit in one string: a mileage of 12.5 shows as 上周跑量:12.5km.
		holderView.lastweekmileage.setText("上周跑量:"+articles.get(position).getLastweekmileage()+"km");
		//加跑友
		holderView.add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The listener captures position, so a tap reads whichever runner sits at that
                // index in the list at tap time.
                intent = new Intent();
				intent.setClass(context,Other_details196.class);
                LogDetect.send(LogDetect.DataType.specialType, "跑友id: ",articles.get(position).getId());
                // The runner id travels under the friends_id key, which the opened screen must
                // read under the same name.
                intent.putExtra("friends_id",articles.get(position).getId());
				context.startActivity(intent);
			}
		});
		}
		// The returned view is either freshly inflated or the recycled one, now rebound to this
		// position.
		return convertView;
	}
    /**
     * Holds one cell's child views so that binding a recycled cell needs no new lookups.
     */
    class HolderView {
        private ImageView touxiang;
        private TextView nickname;
		private TextView site;
        private Button add_friend;
		private TextView lastweekmileage;
	}
}
