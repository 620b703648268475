/*
 * Binds a list of shoe records to list rows. Each row shows a photo loaded from a fixed image path
 * plus the record's photo name, the shoe name, a comment rating with a count, and a user count.
 * getView reuses recycled rows through a HolderView stored as the row's tag. Tapping a row's
 * details area starts Runfriend_comment_01196A with that record's shoe_id as an extra.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Runfriend_comment_01196A;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Brand_search_Adapter_01198 extends BaseAdapter {

	/**
	 * Held by reference, not copied; getCount, getItem and getView all index into it, so it must
	 * be non-null.
	 */
	private List<Runner_01198C> articles = null;
	/**
	 * Points to the holder of the row bound most recently; each getView call overwrites it before
	 * filling the row.
	 */
	private HolderView holderView = null;
	/**
	 * Rebuilt on every tap; it only lives between creation and startActivity.
	 */
	private Intent intent;
	
	private Activity activity;
	private Context context;
	private ListView listview;
	
	protected Handler requesthandler;
	/**
	 * Shared by every image request: caches in memory and on disc, and decodes as RGB_565 at two
	 * bytes per pixel.
	 */
	private DisplayImageOptions options;

	public Brand_search_Adapter_01198(
		Context context,
		ListView mlistview,
		Activity mactivity,
		List<Runner_01198C> articles,
		Handler requestHandler) {
			
            LogDetect.send(
	            LogDetect.DataType.specialType,
                "Brand_details_Adapter_ListAdapter适配器: ",
	            "Bills_ListAdapter_01198()");
			
			this.context = context;
			this.activity = mactivity;
			this.listview = mlistview;
			this.articles = articles;
			this.requesthandler = requestHandler;
			//设置图片
			options = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}

	public int getCount() {
		return articles.size();
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	/**
	 * The id is the position itself, so ids follow positions rather than records.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {

		// A fresh row inflates the layout and caches its child views in a HolderView set as the
		// tag, so reused rows skip the findViewById lookups.
		if (view == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.brand_details_iteam_01198,
					null);
			holderView.shoe_photo = (ImageView)view.findViewById(R.id.shoe_photo);
            holderView.shoe_name = (TextView)view.findViewById(R.id.shoe_name);
            holderView.comment_number = (TextView)view.findViewById(R.id.comment_number);
            holderView.user_number = (TextView)view.findViewById(R.id.user_number);
            holderView.comment_level = (RatingBar)view.findViewById(R.id.comment_level);
            holderView.details = (LinearLayout)view.findViewById(R.id.details);
            view.setTag(holderView);
		} else {
			if (view.getTag() instanceof HolderView) {
				holderView = (HolderView) view.getTag();
			}
		}

        // 使用ImageLoader获取图片,图片来源于url
        ImageLoader.getInstance().displayImage(
                    "http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getShoe_photo(),
                    holderView.shoe_photo,
                    options);
        
        holderView.shoe_name.setText(articles.get(position).getShoe_name());
        // A count of "0" or "" means no comments: the bar is hidden and a fixed text shown.
        // Otherwise the bar is made visible again, because a recycled row may have hidden it. The
        // level must parse as a float, e.g. "4.5" gives setRating(4.5f).
        if (articles.get(position).getComment_number().equals("0") || articles.get(position).getComment_number().equals("")) {
        	holderView.comment_level.setVisibility(View.GONE);
        	holderView.comment_number.setText("暂无评论");
		}else {
			holderView.comment_level.setVisibility(View.VISIBLE);
			holderView.comment_level.setRating(Float.parseFloat(articles.get(position).getComment_level()));
        	holderView.comment_number.setText(articles.get(position).getComment_number() + "条评论");
		}
        // Same zero-or-empty rule for users; otherwise the count is wrapped in text, e.g. "12"
        // becomes 有12人在用.
        if (articles.get(position).getUser_number().equals("0") || articles.get(position).getUser_number().equals("")) {
        	holderView.user_number.setText("暂无人使用");
		}else {
			holderView.user_number.setText("有" + articles.get(position).getUser_number() + "人在用");
		}
        // A new listener is set on every bind. It captures the final position, so a tap opens
        // comments for the record at that position.
        holderView.details.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				intent = new Intent();
				intent.setClass(context, Runfriend_comment_01196A.class);
				intent.putExtra("shoe_id", articles.get(position).getShoe_id());
				context.startActivity(intent);
			}
		});
		return view;
	}

	public class HolderView {
		private ImageView shoe_photo;
		private TextView shoe_name;
		private TextView comment_number;
		private TextView user_number;
		private RatingBar comment_level;
		private LinearLayout details;
	}
}
