/*
 * Shows a list of photo path strings in grid cells, each with the image and a delete icon. getView
 * reuses a cached holder stored in the view's tag. It loads each image through the shared
 * ImageLoader, adding a fixed server image prefix to any path that does not contain "http".
 * Tapping a cell's delete icon sends a message with what 10 and the cell position to the handler
 * given at construction. Removing the item and refreshing the grid are left to that handler's
 * owner.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Photo_Adapter_01196 extends BaseAdapter {
	/**
	 * The list is kept by reference, so its owner must call notifyDataSetChanged after changing
	 * it, or getCount and the positions captured by click listeners fall out of step.
	 */
	private List<String> articles;
	protected Handler requesetHandler;
	private Context context;
	/**
	 * Reassigned on every getView call, so it only ever refers to the holder of the cell currently
	 * being bound.
	 */
	private HolderView holderView = null;
	private Intent intent;
	private Activity activity;
	private GridView gridView;
	private DisplayImageOptions options;

	public Photo_Adapter_01196(Context context, GridView gridview, Activity activity, List<String> articles, Handler requesetHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "GridViewAdapter适配器: ", "Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = activity; // 母Activity
		this.gridView = gridview;
		this.articles = articles;
		this.requesetHandler = requesetHandler;
		// RGB_565 stores 2 bytes per pixel instead of 4, so it halves bitmap memory but drops
		// transparency. Images are cached both in memory and on disk.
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

	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// A fresh cell is inflated only when no recycled view is offered. Its holder is stored as
		// the tag, so later reuses skip the findViewById lookups.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_iteam_01196, null);

			holderView.report_photo = (ImageView) convertView.findViewById(R.id.report_photo);
			holderView.delete_photo = (ImageView) convertView.findViewById(R.id.delete_photo);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}

		LogDetect.send(LogDetect.DataType.specialType, "图片地址------------------:", articles.get(position).toString());
		if (articles.get(position).toString().contains("http")) {
			ImageLoader.getInstance().displayImage(articles.get(position).toString(), holderView.report_photo, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).toString(), holderView.report_photo, options);
		}

		
		LogDetect.send(LogDetect.DataType.specialType, "Report_photo_Adapter_01182", articles.get(position).toString());

		// The listener is replaced on every bind, so a recycled cell reports the position it shows
		// now rather than the one it was first created for.
		holderView.delete_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int photo_id = position;
				// obtainMessage sets what to 10 and obj to the position boxed as an Integer. The
				// handler must read obj as an Integer index into the same list.
				Message msg = requesetHandler.obtainMessage(10, photo_id);
				requesetHandler.sendMessage(msg);
			}
		});

		return convertView;
	}

	/**
	 * Makes the photo a square of half the screen width minus 50 px. For a 1080 px wide screen
	 * that gives 1080/2 - 50 = 490 px on each side.
	 */
	private void tupian(HolderView viewHolder) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		ViewGroup.LayoutParams l = viewHolder.report_photo.getLayoutParams();
		l.height = screenWidth / 2 - 50;
		l.width = screenWidth / 2 - 50;
		viewHolder.report_photo.setLayoutParams(l);

	}

	/**
	 * Caches the photo view and the delete icon view for one cell.
	 */
	class HolderView {
		private ImageView report_photo, delete_photo;
	}

}
