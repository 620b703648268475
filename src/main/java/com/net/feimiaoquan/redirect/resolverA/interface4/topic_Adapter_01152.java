/*
 * Shows one row per Member_01152 topic entry with a title, a heat figure and three images. getView
 * inflates a row or reuses one through its tagged holder, writes the topic and like number with a
 * trailing colon, and asks the shared ImageLoader to fetch three pictures. Each picture comes from
 * the fixed image base URL joined with photo1, photo2 or photo3, and the loads run asynchronously
 * after getView returns. The list is held by reference, so the owner's changes appear after a
 * refresh.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class topic_Adapter_01152 extends BaseAdapter {
	private ListView listview;
	private Context context;

	private DisplayImageOptions options;
	private List<Member_01152> articles;
	private Activity activity;
	/**
	 * Holder of the row most recently bound; getView reassigns it on every call.
	 */
	private HolderView holderView = null;

	public topic_Adapter_01152(Context context, ListView listview,
			List<Member_01152> articles) {
		super();
		this.context = context;
		this.listview = listview;
		this.articles = articles;

		// All three images on a row share these options: they are cached in memory and on disk and
		// decoded as RGB_565.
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
		LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152:",
				"适配器开始++++++++++");
		// A recycled row is reused only when its tag is this adapter's holder; any other view is
		// replaced by a fresh inflation, so all five holder fields are found before binding.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gambititem_01178, null);
			holderView.tv_topic_title = (TextView) convertView
					.findViewById(R.id.tv_topic_title);
			holderView.heat = (TextView) convertView.findViewById(R.id.heat);
			holderView.iamge1 = (ImageView) convertView
					.findViewById(R.id.iamge1);
			holderView.iamge2 = (ImageView) convertView
					.findViewById(R.id.iamge2);
			holderView.iamge3 = (ImageView) convertView
					.findViewById(R.id.iamge3);
			convertView.setTag(holderView);

		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			} else {
				holderView = new HolderView();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.gambititem_01178, null);
				holderView.tv_topic_title = (TextView) convertView
						.findViewById(R.id.tv_topic_title);
				holderView.heat = (TextView) convertView.findViewById(R.id.heat);
				holderView.iamge1 = (ImageView) convertView
						.findViewById(R.id.iamge1);
				holderView.iamge2 = (ImageView) convertView
						.findViewById(R.id.iamge2);
				holderView.iamge3 = (ImageView) convertView
						.findViewById(R.id.iamge3);
				convertView.setTag(holderView);
			}
		}
		// Example: topic "Run" shows as "Run:", and the like number is concatenated the same way
		// on the next field, so 12 shows as "12:".
		holderView.tv_topic_title.setText(articles.get(position).getTopic()+":");
		LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152:",
				articles.get(position).getTopic());
		holderView.heat.setText(articles.get(position).getLike_number()+":");
		// Each of the three image views always gets a request on every bind, so a recycled row
		// does not keep its earlier pictures once the new loads finish.
		ImageLoader.getInstance().displayImage(
		
				"http://203.0.113.1:8090/img/imgheadpic/"
				+ articles.get(position).getPhoto1(), holderView.iamge1,options);
		LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152:",
				articles.get(position).getPhoto1());
		ImageLoader.getInstance().displayImage(
				
				"http://203.0.113.1:8090/img/imgheadpic/"
				+ articles.get(position).getPhoto2(), holderView.iamge2,options);

		ImageLoader.getInstance().displayImage(
			
				"http://203.0.113.1:8090/img/imgheadpic/"
				+ articles.get(position).getPhoto3(), holderView.iamge3,options);

		return convertView;
	}

	/**
	 * Caches the title, heat and three image views that are looked up once per inflated row.
	 */
	class HolderView {
		public TextView tv_topic_title, heat;
		public ImageView iamge1, iamge2, iamge3;

	}
}
