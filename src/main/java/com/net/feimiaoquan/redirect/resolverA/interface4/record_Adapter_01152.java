/*
 * Shows one row per Member_01152 entry with nickname, round head photo, title, group name and
 * apply status. getView inflates a row or reuses one through its tagged holder, fills the text
 * fields from the entry's getters, and hands the photo to the shared ImageLoader. ImageLoader
 * fetches the photo asynchronously from the fixed image base URL joined with the entry's photo
 * value. The adapter keeps a reference to the caller's list rather than a copy, so the owner's
 * edits appear once the adapter is told to refresh.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class record_Adapter_01152 extends BaseAdapter {
	private ListView listview;
	private Context context;

	private DisplayImageOptions options;
	private List<Member_01152> articles;
	private Activity activity;
	/**
	 * Holder of the row most recently bound; getView reassigns it on every call, so it is only
	 * valid inside that call.
	 */
	private HolderView holderView = null;
	private Handler handler;

	public record_Adapter_01152(Context context, ListView listview,
			List<Member_01152> articles) {
		super();
		this.context = context;
		this.listview = listview;
		this.articles = articles;

		// Fetched photos are cached in memory and on disk and decoded as RGB_565, which uses two
		// bytes per pixel instead of four.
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
		// A recycled row is reused only when its tag is this adapter's holder; otherwise a new row
		// is inflated and all five holder fields are looked up again, so none is left unset.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.apply_details_01152, null);
			holderView.tv_apply_nick = (TextView) convertView
					.findViewById(R.id.tv_apply_nick);
			holderView.tv_apply_content = (TextView) convertView
					.findViewById(R.id.tv_apply_content);
			holderView.tv_apply_run = (TextView) convertView
					.findViewById(R.id.tv_apply_run);
			holderView.tv_apply_status=(TextView) convertView
					.findViewById(R.id.tv_apply_status);
			holderView.ri_apply_photo=(RoundImageView) convertView.findViewById(R.id.ri_apply_photo);
			convertView.setTag(holderView);

		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			} else {
				holderView = new HolderView();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.apply_details_01152, null);
				holderView.tv_apply_nick = (TextView) convertView
						.findViewById(R.id.tv_apply_nick);
				holderView.tv_apply_content = (TextView) convertView
						.findViewById(R.id.tv_apply_content);
				holderView.tv_apply_run = (TextView) convertView
						.findViewById(R.id.tv_apply_run);
				holderView.tv_apply_status=(TextView) convertView
						.findViewById(R.id.tv_apply_status);
				holderView.ri_apply_photo=(RoundImageView) convertView.findViewById(R.id.ri_apply_photo);
				convertView.setTag(holderView);
			}
		}
		// Every field is written on every bind, so a recycled row never keeps text from the entry
		// it showed before.
		holderView.tv_apply_nick.setText(articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152:",
				articles.get(position).getNickname());
		// The photo value is always appended to the base URL, so it must be a file name relative
		// to that base rather than a full address.
		ImageLoader.getInstance().displayImage(
					"http://203.0.113.1:8090/img/imgheadpic/"
				+ articles.get(position).getPhoto(), holderView.ri_apply_photo,
				options);
		// equals is called on the title, so getTitle must not return null; an empty title and any
		// other title both end up written to the field.
		if (articles.get(position).getTitle().equals("")) {
			holderView.tv_apply_content.setText("");
		} else {
			holderView.tv_apply_content.setText(articles.get(position).getTitle());
		}
		holderView.tv_apply_run.setText(articles.get(position).getGroup_name());
		holderView.tv_apply_status.setText(articles.get(position).getApply_status());
		return convertView;
	}

	/**
	 * Caches the child views that are looked up once per inflated row, so later binds skip
	 * findViewById.
	 */
	class HolderView {
		public TextView tv_apply_nick,tv_apply_status;
		public RoundImageView ri_apply_photo;
		public TextView tv_apply_content;
		public TextView tv_apply_run;

	}
}
