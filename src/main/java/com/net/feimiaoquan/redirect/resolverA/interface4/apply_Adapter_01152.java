/*
 * Backs a list of pending applications, where each row shows an applicant's nickname, avatar,
 * title and group name, with refuse and agree buttons. getView reuses row views through a
 * HolderView kept in each view's tag and binds the row's Member_01152. Pressing refuse or agree
 * starts a UsersThread_01152 on a new thread with that mode, the applicant's user id, the group id
 * and the handler. The entry is then removed from the list and the adapter is refreshed. The list
 * is the caller's own object, so those removals change the caller's data too.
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
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class apply_Adapter_01152 extends BaseAdapter {

	private Context context;

	private ListView listview;

	/**
	 * The same List object the caller passed in, not a copy; getCount, getItem, getView and both
	 * click handlers read it, and the handlers remove entries from it.
	 */
	private List<Member_01152> articles;

	/**
	 * Handed to every UsersThread_01152 this adapter starts.
	 */
	private Handler handler;

	/**
	 * One option set for every row image: cached in memory and on disk, and decoded as RGB_565,
	 * which uses two bytes per pixel instead of the four of ARGB_8888.
	 */
	private DisplayImageOptions options;

	/**
	 * Reassigned on every getView call, so it only means the row currently being bound; the click
	 * listeners capture item instead of reading this field.
	 */
	private HolderView holderView = null;
	private Activity activity;

	public apply_Adapter_01152(Context c, ListView lv, List<Member_01152> data, Handler mHandler) {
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
		// The position doubles as the id, so ids shift down by one for every row below a removed
		// entry.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LogDetect.send(LogDetect.DataType.specialType, "tuiguang_Adapter_01152:", "适配器开始++++++++++");
		// With no recycled view, a new row is inflated, its child views are looked up once, and
		// they are kept in a HolderView set as the view's tag.
		if (convertView == null) {
			holderView = new HolderView();

			// Inflated with no parent, so the parent's layout parameters are not applied to the
			// row's root.
			convertView = LayoutInflater.from(context).inflate(R.layout.apply_examine_01152, null);

			holderView.tv_apply_nick = (TextView) convertView.findViewById(R.id.tv_apply_nick);

			holderView.tv_apply_content = (TextView) convertView.findViewById(R.id.tv_apply_content);
			holderView.tv_apply_run = (TextView) convertView.findViewById(R.id.tv_apply_run);
			holderView.tv_apply_refuse = (TextView) convertView.findViewById(R.id.tv_apply_refuse);
			holderView.tv_apply_agree = (TextView) convertView.findViewById(R.id.tv_apply_agree);
			holderView.ri_apply_photo = (RoundImageView) convertView.findViewById(R.id.ri_apply_photo);

			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof record_Adapter_01152.HolderView) {
			// The holder is taken from the recycled view's tag, which skips the findViewById
			// calls.
			holderView = (HolderView) convertView.getTag();
		} else {
			// Any other recycled view is dropped and a fresh row is built exactly as in the null
			// case.
			holderView = new HolderView();

			convertView = LayoutInflater.from(context).inflate(R.layout.apply_examine_01152, null);

			holderView.tv_apply_nick = (TextView) convertView.findViewById(R.id.tv_apply_nick);

			holderView.tv_apply_content = (TextView) convertView.findViewById(R.id.tv_apply_content);
			holderView.tv_apply_run = (TextView) convertView.findViewById(R.id.tv_apply_run);
			holderView.tv_apply_refuse = (TextView) convertView.findViewById(R.id.tv_apply_refuse);
			holderView.tv_apply_agree = (TextView) convertView.findViewById(R.id.tv_apply_agree);
			holderView.ri_apply_photo = (RoundImageView) convertView.findViewById(R.id.ri_apply_photo);

			convertView.setTag(holderView);
		}

		/***---------------------------------------------------------------------------------***/
		holderView.tv_apply_nick.setText(articles.get(position).getNickname());
		LogDetect.send(LogDetect.DataType.specialType, "tuiguang_Adapter_01152:", articles.get(position).getNickname());

		// A photo value that holds a full URL is used as is, as in the collect list; otherwise it
		// is appended to a fixed image base path.
		ImageLoader.getInstance().displayImage(articles.get(position).getPhoto().contains("http") ? articles.get(position).getPhoto() :
				"http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getPhoto(),
				holderView.ri_apply_photo, options);

		holderView.tv_apply_content.setText(articles.get(position).getTitle());
		holderView.tv_apply_run.setText(articles.get(position).getGroup_name());

		// Captured once per bind so the listeners act on this object; position could point at a
		// different entry after earlier rows are removed.
		final Member_01152 item = articles.get(position);
		/*---------------------------------------------拒绝按钮-----------------------------------------*/
		holderView.tv_apply_refuse.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "拒绝开始=====");

				String mode = "refuse";
				// A repeated tap, or a tap after the other button already removed this entry,
				// finds the item gone and sends nothing.
				if (!articles.contains(item)) return;
				String[] mydata = {item.getUser_id(), // 用户id
						item.getGroup_id() // 群id
				};
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "拒绝过程======");
				// The mode string tells UsersThread_01152 which request to run; the payload is the
				// applicant's user id followed by the group id.
				UsersThread_01152 t = new UsersThread_01152(mode, mydata, handler);

				Thread thread = new Thread(t.runnable);

				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "拒绝========");
				// The thread is started and not joined, so the code below runs at once without
				// waiting for the request.
				thread.start();
				/*---线程开启*/
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "拒绝结束=====");

				/*---列表刷新---*/
				articles.remove(item);
				// The row is removed locally without waiting for the request. item is the
				// entry captured when this row was bound.
				notifyDataSetChanged();
			}

		});

		/*---------------------------------------------同意按钮-----------------------------------------*/
		holderView.tv_apply_agree.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "同意开始=====");
				String mode = "agree";
				if (!articles.contains(item)) return;
				String[] mydata = {item.getUser_id(), // 用户id
						item.getGroup_id() // 群id
				};
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "同意过程======");
				UsersThread_01152 t = new UsersThread_01152(mode, mydata, handler);

				Thread thread = new Thread(t.runnable);
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "同意========");
				thread.start();
				/*---线程开启*/
				LogDetect.send(LogDetect.DataType.specialType, "record_Adapter_01152", "同意结束=====");
				/*---列表刷新---*/
				articles.remove(item);
				// Same local removal as refuse: the list loses one entry and the ListView asks
				// getView again for the visible rows.
				notifyDataSetChanged();
			}

		});

		return convertView;
	}

	/**
	 * The child views of one row, found once and kept for as long as that row view is recycled.
	 */
	class HolderView {
		public TextView tv_apply_nick;// 申请人

		public TextView tv_apply_content;// 请求内容
		public TextView tv_apply_run;// 申请跑群

		public TextView tv_apply_refuse;// 拒绝
		public TextView tv_apply_agree;// 同意
		public RoundImageView ri_apply_photo;// 头像

	}
}
