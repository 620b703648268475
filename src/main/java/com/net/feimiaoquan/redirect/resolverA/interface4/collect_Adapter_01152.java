/*
 * Backs a list of collected articles, where each row shows the article name, its referral text and
 * an image. Tapping the row body calls feimiao_collect_01152.toDetial with the context, the
 * article id and the article name. The del button starts a UsersThread_01152 in mode "del_collect"
 * on a new thread with Util.userid and the article id. The entry is then removed from the caller's
 * list and the view is refreshed. Row views are reused through a HolderView stored in each view's
 * tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class collect_Adapter_01152 extends BaseAdapter {
	private Context context;
	private ListView listview;
	/**
	 * The caller's own list object, so deletions made here are visible to the caller.
	 */
	private List<Member_01152> articles;
	private Handler handler;
	private DisplayImageOptions options;
	/**
	 * Overwritten on each getView call; the delete listener relies on the captured item, not on
	 * this field.
	 */
	private HolderView holderView = null;
	private Activity activity;

	public collect_Adapter_01152(Context c, ListView lv, List<Member_01152> data, Handler mHandler) {
		context = c;
		listview = lv;
		articles = data;
		handler = mHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		return articles.size();
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogDetect.send(LogDetect.DataType.specialType, "collect_Adapter_01152:", "适配器开始++++++++++");

		// When no view is recycled, a row is inflated and its five child views are cached in a
		// HolderView set as the tag.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.collect_item_01152, null);
			holderView.title = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.title);
			holderView.content = (TextView) convertView.findViewById(R.id.content);
			holderView.linear_itemClick = (LinearLayout) convertView.findViewById(R.id.linear_itemClick);
			holderView.del = (TextView) convertView.findViewById(R.id.del);
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof record_Adapter_01152.HolderView) {
			holderView = (HolderView) convertView.getTag();
		} else {
			// A recycled view that fails the tag check is thrown away and a new row is built as in
			// the null case.
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.collect_item_01152, null);
			holderView.title = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.title);
			holderView.content = (TextView) convertView.findViewById(R.id.content);
			holderView.linear_itemClick = (LinearLayout) convertView.findViewById(R.id.linear_itemClick);
			holderView.del = (TextView) convertView.findViewById(R.id.del);
			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);

			convertView.setTag(holderView);
		}

		/***---------------------------------------------------------------------------------***/

		holderView.title.setText(articles.get(position).getArticle_name());
		LogDetect.send(LogDetect.DataType.specialType, "collect_Adapter_01152:", articles.get(position).getNickname());

		// Only values that start with "http" are used as full URLs here; for example "a.jpg"
		// becomes the image base path plus "a.jpg".
		if (articles.get(position).getArticle_img().startsWith("http")) {
			ImageLoader.getInstance().displayImage(articles.get(position).getArticle_img(), holderView.touxiang,
					options);
		} else {
			ImageLoader.getInstance().displayImage(
					"http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getArticle_img(),
					holderView.touxiang, options);
		}

		holderView.content.setText(articles.get(position).getArticle_referral());
		/***-----------------------ListView每一行的点击事件 */
		holderView.linear_itemClick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id and name are read at tap time through position.
				feimiao_collect_01152.toDetial(context, // 上下文定义
						articles.get(position).getId(), articles.get(position).getArticle_name());

			}
		});
		// Captured when the row is bound, so the delete listener removes this exact entry even
		// after earlier rows have gone and positions have shifted.
		final Member_01152 item = articles.get(position);
		holderView.del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogDetect.send(LogDetect.DataType.specialType, "collect_Adapter_01152", "拒绝开始=====");

				String mode = "del_collect";
				// A second tap on an entry that is already removed returns early, so no repeat
				// delete request is sent.
				if (!articles.contains(item)) return;
				// The payload is the global Util.userid followed by the article id.
				String[] mydata = {Util.userid, item.getId()
				};
				LogDetect.send(LogDetect.DataType.specialType, "collect_Adapter_01152", item.getId());
				UsersThread_01152 t = new UsersThread_01152(mode, mydata, handler);

				Thread thread = new Thread(t.runnable);

				LogDetect.send(LogDetect.DataType.specialType, "collect_Adapter_01152", "删除========");
				// Not joined; the row is removed below while the request is still running.
				thread.start();
				/*---线程开启*/
				LogDetect.send(LogDetect.DataType.specialType, "collect_Adapter_01152", "删除结束=====");

				/*---列表刷新---*/
				articles.remove(item);
				// getCount drops by one and the visible rows are bound again from the shortened
				// list.
				notifyDataSetChanged();
			}

		});
		return convertView;
	}

	/******---------------------
	 * --view刷新小对象集合
	 ************************************/
	class HolderView {
		public TextView title;
		public TextView content;
		public LinearLayout linear_itemClick;
		public TextView del;
		public ImageView touxiang;
	}
}
