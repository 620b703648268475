/*
 * Shows a list of top-level classification entries, each with an image and a name. Tapping an
 * entry's second_classification area opens ShopSecondDetails_01196 with the entry's first id as
 * "one_id" and its type name as "one_name". Rows are recycled through a holder kept in the view
 * tag. Images are loaded by the shared ImageLoader, with caching in memory and on disk and 2-byte
 * RGB_565 bitmaps. The construction context doubles as the context that starts the next screen.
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

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.uiface.ShopSecondDetails_01196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopFirstClassifyAdapter_01196 extends BaseAdapter {

	// 一级分类适配器
	private Context context;
	/**
	 * Held by reference, so changes must be followed by notifyDataSetChanged to keep counts and
	 * captured positions valid.
	 */
	private List<Member_01196A> articles;
	private HolderView holderView = null;

	private DisplayImageOptions options;

	private Context activity;
	private HorizontalListView listview;
	protected Handler requesetHandler;

	/**
	 * The raw List is stored unchecked, so its elements must be Member_01196A, or reading an item
	 * in getView throws ClassCastException.
	 */
	public ShopFirstClassifyAdapter_01196(Context context, List articles) {
		LogDetect.send(LogDetect.DataType.specialType, "ShopFirstClassifyAdapter_01196----Adapter适配器: ", "ShopFirstClassifyAdapter_01196");
		this.context = context;
		this.articles = articles;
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
		// Inflates and looks up the three views only for a new row. Recycled rows get their holder
		// back from the tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_first_classify_item_01196, null);

			holderView.classification_photo = (ImageView) convertView.findViewById(R.id.classification_photo);
			holderView.classification_name = (TextView) convertView.findViewById(R.id.classification_name);

			holderView.second_classification = (LinearLayout) convertView.findViewById(R.id.second_classification);

			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "分类名", articles.get(position).getType_name());

		// A photo value containing "http" is loaded as is. Anything else, such as "shoes.png", is
		// loaded from the fixed server prefix followed by "shoes.png".
		if (articles.get(position).getPhoto().contains("http")) {
			ImageLoader.getInstance().displayImage(articles.get(position).getPhoto(), holderView.classification_photo, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getPhoto(), holderView.classification_photo, options);
		}

		// The name is set on every bind, so a recycled row never keeps a previous entry's label.
		holderView.classification_name.setText(articles.get(position).getType_name());

		// 二级分类监听
		holderView.second_classification.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The extras are read from the list when the tap happens, using the position
				// captured when the row was last bound.
				Intent intent = new Intent();
				intent.setClass(context, ShopSecondDetails_01196.class);
				intent.putExtra("one_id", articles.get(position).getFirst_id());
				intent.putExtra("one_name", articles.get(position).getType_name());
				LogDetect.send(LogDetect.DataType.specialType, "articles---getFirst_id()", articles.get(position).getFirst_id());
				// The constructor's context must be an Activity, because starting an activity from
				// a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails at runtime.
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * Caches the image, the name and the clickable area of one row.
	 */
	private class HolderView {
		private TextView classification_name;
		private ImageView classification_photo;
		private LinearLayout second_classification;
	}
}
