/*
 * Binds a list of Member_feimiaoquan_01182 items to rows that each show a single image, loaded
 * through Glide as a bitmap with a GlideRoundImage transform built with 8. A row view is inflated
 * once and its HolderView is kept in the view's tag, so a reused view gets its holder back from
 * that tag. Tapping the image starts sousuopaoxie_list_01182 with four extras, param0 to param3:
 * the item's name, the fixed value "1", the item's id and the current Util.userid.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.util.GlideRoundImage;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.uiface.sousuopaoxie_list_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * paoxie展厅
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class paoxie_zhanting_Adapter_01182 extends BaseAdapter {

	/**
	 * Reassigned at the start of every getView call, so it only refers to the holder of the row
	 * being bound at that moment.
	 */
	private HolderView holderView = null;
	private Context context;
	/**
	 * Shares the caller's list, so the count and every row read its current contents.
	 */
	private ArrayList<Member_feimiaoquan_01182> list;
	private PopupWindow popupWindow;
	private Activity activity;
	protected Handler requesetHandler;
	private DisplayImageOptions options;
	private ListView listview;
	private int m;

	/**
	 * The list must be non-null, since its size is logged before anything else runs.
	 */
	public paoxie_zhanting_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list, Context context) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.size());
		this.context = context;
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", this.context);
		this.list = list;
		this.requesetHandler = requesetHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.size());
	}

	public int getCount() {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.size());
		return list.size();
	}

	public Object getItem(int position) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.get(position));
		return list.get(position);
	}

	public long getItemId(int position) {
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.get(position));
		// The id is just the position, but the logging line above still calls list.get, so a
		// position outside the list throws.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The image view is looked up only when a new row is inflated; a recycled view brings its
		// holder in its tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.paoxiezhanting_item_01182, null);
			holderView.img = (ImageView) convertView.findViewById(R.id.pinpaiimg);
			LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182: ", list.get(position).getImg());

			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}

		// A value containing "http" anywhere is loaded as is. Any other value is treated as a file
		// name under a fixed server image path, so "a.png" becomes that path plus "a.png".
		// getImg() must not be null.
		if (list.get(position).getImg().contains("http")) {
			Glide.with(context).load(list.get(position).getImg()).asBitmap()
					.transform(new BitmapTransformation[]{new GlideRoundImage(context, 8)}).into(holderView.img);

		} else {

			Glide.with(context).load("http://203.0.113.1:8090/img/imgheadpic/" + list.get(position).getImg())
					.asBitmap().transform(new BitmapTransformation[]{new GlideRoundImage(context, 8)})
					.into(holderView.img);

		}
		// The listener is set again on every bind, so a recycled view opens the item now at its
		// position, not the one it showed before.
		holderView.img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				LogDetect.send(LogDetect.DataType.specialType, "----01182页面初始化控件-----", "jianzhen");
				intent.setClass(context, sousuopaoxie_list_01182.class);
				LogDetect.send(LogDetect.DataType.specialType, "----01182页面初始化控件-----", "intent1");
				// param1 is always the string "1"; param3 is read from Util.userid when the tap
				// happens, not when the row is bound.
				intent.putExtra("param0", list.get(position).getName());
				intent.putExtra("param1", "1");
				intent.putExtra("param2", list.get(position).getId());
				intent.putExtra("param3",Util.userid);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class HolderView {
		private ImageView img;
	}

}
