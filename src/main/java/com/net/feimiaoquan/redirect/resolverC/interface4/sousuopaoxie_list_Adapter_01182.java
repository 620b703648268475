/*
 * Binds shoe search results, which are Member_feimiaoquan_01182 items, to rows showing a photo,
 * name, star rating, comment count and user number. Photos go through the shared Universal Image
 * Loader instance with the options built in the constructor. Views are found once per inflated row
 * and then kept in a HolderView in the view's tag. A row whose comment count is empty or "0" swaps
 * the rating and count for a "暂无评论" placeholder. Tapping the row's xiangqing layout starts
 * Runfriend_comment_01196A with the item's id as shoe_id.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Runfriend_comment_01196A;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

/**
 * 跑鞋搜索结果列表适配器
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class sousuopaoxie_list_Adapter_01182 extends BaseAdapter {

	/**
	 * Reassigned on each getView call; it only refers to the row currently being bound.
	 */
	private HolderView holderView = null;
	private Context context;
	private ArrayList<Member_feimiaoquan_01182> list;
	private PopupWindow popupWindow;
	private Activity activity;
	protected Handler requesetHandler;
	/**
	 * Caches images on disk but not in memory, and decodes them as RGB_565, which uses two bytes
	 * per pixel and has no alpha.
	 */
	private DisplayImageOptions options;
	private ListView listview;
	private int m;

	/**
	 * Keeps the caller's list reference; the list must be non-null because getCount reads its
	 * size.
	 */
	public sousuopaoxie_list_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list,Context context) {
		this.context = context;
		this.list = list;
		this.requesetHandler = requesetHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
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
		// Ids are positions, so they change when items are inserted or removed ahead of a row.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// All eight child views are looked up only when a new row is inflated; reused views take
		// them from the tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.sousuopaoxie_list_item_01182, null);
			holderView.img = (ImageView) convertView.findViewById(R.id.img);
			holderView.shone_name = (TextView) convertView.findViewById(R.id.shone_name);
			holderView.comment_level = (RatingBar) convertView.findViewById(R.id.comment_level);
			holderView.comment_number = (TextView) convertView.findViewById(R.id.comment_number);
			holderView.xiangqing = (LinearLayout) convertView.findViewById(R.id.xiangqing);
			holderView.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
			holderView.zanwupinglun = (TextView) convertView.findViewById(R.id.zanwupinglun);
			LogDetect.send(LogDetect.DataType.basicType, "Adapter_01182:", "pinglun");
			holderView.user_number = (TextView) convertView.findViewById(R.id.user_number);
			LogDetect.send(LogDetect.DataType.basicType, "Adapter_01182: ", list.get(position).getUser_number());
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182--------------: ",position);
		// A photo value containing "http" is used as a full URL; any other value is appended to a
		// fixed server image path. getShoe_photo() must not be null.
		if (list.get(position).getShoe_photo().contains("http")) {
			ImageLoader.getInstance().displayImage(list.get(position).getShoe_photo(), holderView.img, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + list.get(position).getShoe_photo(), holderView.img, options);
		}
		holderView.shone_name.setText(list.get(position).getShone_name());
		//评价的星级
		holderView.comment_level.setRating(Util.stringToFloat(list.get(position).getComment_level()));
		// Each branch sets the visibility of all four comment views. For example, "12" shows the
		// rating, the count "12" and the pinglun label and hides the placeholder, while "" or "0"
		// shows only the placeholder. A null count equals neither string, so it takes this first
		// branch.
		if (!"".equals(list.get(position).getComment_number()) && !"0".equals(list.get(position).getComment_number())) {
			holderView.comment_level.setVisibility(View.VISIBLE);
			holderView.zanwupinglun.setVisibility(View.GONE);
			// 复用的条目可能已被隐藏，需重新显示
			holderView.comment_number.setVisibility(View.VISIBLE);
			holderView.pinglun.setVisibility(View.VISIBLE);
			holderView.comment_number.setText(list.get(position).getComment_number());
			LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182: ", list.get(position).getComment_number());
		} else {
			// The rating value was already set above; this branch only hides it and does not reset
			// it.
			holderView.zanwupinglun.setText("暂无评论");
			holderView.zanwupinglun.setVisibility(View.VISIBLE);
			holderView.comment_number.setVisibility(View.GONE);
			holderView.pinglun.setVisibility(View.GONE);
			holderView.comment_level.setVisibility(View.GONE);
		}
		holderView.user_number.setText(list.get(position).getUser_number());
		//点击详情，进入评论信息界面
		holderView.xiangqing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, Runfriend_comment_01196A.class);
				// Only the item's id is passed; the comment screen gets nothing else from this
				// row.
				intent.putExtra("shoe_id", list.get(position).getId());
				context.startActivity(intent);
			}
		});
		LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182: ", list.get(position).getUser_number());
		return convertView;
	}

	class HolderView {
		private ImageView img;
		private TextView shone_name;
		private RatingBar comment_level;
		private TextView comment_number;
		private LinearLayout xiangqing;
		private TextView pinglun;
		private TextView zanwupinglun;
		private TextView user_number;
	}

}
