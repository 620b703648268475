/*
 * Shows one row per Member_01152 entry with a round head photo, a nickname and a share amount.
 * getView inflates a row or reuses one through its tagged holder. It then asks the shared
 * ImageLoader to fetch the photo asynchronously from the fixed image base URL joined with the
 * photo value, and writes the nickname and amount into the text views. The list is held by
 * reference, so entries the owner adds or removes appear once the adapter is refreshed.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class share_Adapter_01152 extends BaseAdapter {
	private ListView listview;
	private Context context;

	private DisplayImageOptions options;
	private List<Member_01152> articles;
	private Activity activity;
	/**
	 * Holder of the row most recently bound; getView reassigns it on every call.
	 */
	private HolderView holderView = null;
	private Handler handler;

	public share_Adapter_01152(Context context, ListView listview,
			List<Member_01152> articles) {
		super();
		this.context = context;
		this.listview = listview;
		this.articles = articles;

		// Photos are cached in memory and on disk and decoded as RGB_565, which uses two bytes per
		// pixel.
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
		LogDetect.send(LogDetect.DataType.specialType, "share_Adapter_01152:",
				"适配器开始++++++++++");
		// A recycled row is reused only when its tag is this adapter's holder; any other view is
		// replaced by a fresh inflation, so jiage, nicheng and touxiang are always set before
		// binding.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.share_money_01152, null);
			holderView.jiage = (TextView) convertView
					.findViewById(R.id.jiage);
			holderView.nicheng = (TextView) convertView
					.findViewById(R.id.nicheng);
			holderView.touxiang = (RoundImageView) convertView.findViewById(R.id.touxiang);
			convertView.setTag(holderView);

		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			} else {
				holderView = new HolderView();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.share_money_01152, null);
				holderView.jiage = (TextView) convertView
						.findViewById(R.id.jiage);
				holderView.nicheng = (TextView) convertView
						.findViewById(R.id.nicheng);
				holderView.touxiang = (RoundImageView) convertView.findViewById(R.id.touxiang);
				convertView.setTag(holderView);
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "share_Adapter_01152:",
				articles.get(position).getNickname());
		// The photo value is always appended to the base URL, so it must be a relative file name;
		// the image arrives later, after getView has returned.
		ImageLoader.getInstance().displayImage(
						"http://203.0.113.1:8090/img/imgheadpic/"
				+ articles.get(position).getPhoto(), holderView.touxiang,
				options);
		holderView.nicheng.setText(articles.get(position).getNickname());

		// The nickname and amount are written on every bind, so a recycled row shows only the
		// current entry's values.
		holderView.jiage.setText(articles.get(position)
				.getShare_money());
		return convertView;
	}

	/**
	 * Caches the three child views that are looked up once per inflated row.
	 */
	class HolderView {
		public TextView jiage;
		public TextView nicheng;
		public RoundImageView touxiang;

	}
}
