/*
 * Backs a list of delivery addresses, where each row shows the joined address text, the contact
 * name and the phone number. Tapping a row's LL layout starts a UsersThread_01152 in mode
 * "mod_address" on a new thread, sending Util.userid, the address id and the handler. Unlike the
 * other list adapters, a tap neither removes nor refreshes anything, so any visible change depends
 * on the handler. Row views are recycled through a HolderView kept in each view's tag.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class feimiao_addressAdapter_01152 extends BaseAdapter {

	private Context context;

	private ListView listview;

	/**
	 * The caller's list object; it is read here and never changed.
	 */
	private List<Member_01152> articles;

	private Handler handler;

	private DisplayImageOptions options;
	private Bundle bundle;
	private Intent intent;
	/**
	 * Reassigned on every getView call, so it only refers to the row being bound.
	 */
	private HolderView holderView = null;
	private Activity activity;

	public feimiao_addressAdapter_01152(Context c, ListView lv, List<Member_01152> data, Handler mHandler) {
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

		LogDetect.send(LogDetect.DataType.specialType, "tuiguang_Adapter_01152:", "适配器开始++++++++++");
		// A new row is inflated only when nothing is recycled, and its four child views are kept
		// in a HolderView set as the tag.
		if (convertView == null) {
			holderView = new HolderView();

			convertView = LayoutInflater.from(context).inflate(R.layout.address_details_01152, null);

			holderView.tv_dizhi = (TextView) convertView.findViewById(R.id.tv_dizhi);
			holderView.nick = (TextView) convertView.findViewById(R.id.nick);
			holderView.phone = (TextView) convertView.findViewById(R.id.phone);
			holderView.LL = (LinearLayout) convertView.findViewById(R.id.LL);

			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			// The recycled view's tag is this class's own HolderView, so its cached child views
			// are reused directly.
			holderView = (HolderView) convertView.getTag();
		} else {
			// Any other recycled view is replaced by a newly inflated row.
			holderView = new HolderView();

			convertView = LayoutInflater.from(context).inflate(R.layout.address_details_01152, null);

			holderView.tv_dizhi = (TextView) convertView.findViewById(R.id.tv_dizhi);
			holderView.nick = (TextView) convertView.findViewById(R.id.nick);
			holderView.phone = (TextView) convertView.findViewById(R.id.phone);
			holderView.LL = (LinearLayout) convertView.findViewById(R.id.LL);

			convertView.setTag(holderView);
		}

		/***---------------------------------------------------------------------------------***/
		holderView.tv_dizhi
				.setText(articles.get(position).getReceiving_address() + articles.get(position).getSpecific_position());
		// The displayed address is the two fields joined with no separator: a receiving address
		// "A" and specific position "B" show as "AB".
		LogDetect.send(LogDetect.DataType.specialType, "feimiao_addressAdapter_01152:",
				articles.get(position).getReceiving_address() + articles.get(position).getSpecific_position());

		holderView.nick.setText(articles.get(position).getContacts());
		/***---------------------------------------------------------------------------------***/

		LogDetect.send(LogDetect.DataType.specialType, "feimiao_addressAdapter_01152:",
				articles.get(position).getShop_price());

		// The phone number is shown exactly as the getter returns it.
		holderView.phone.setText(articles.get(position).getTelephone()); // 电话

		/*---------------------------------------------选择地址-----------------------------------------*/
		holderView.LL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogDetect.send(LogDetect.DataType.specialType, "feimiao_addressAdapter_01152", "选择开始=====");

				String mode = "mod_address";
				// The payload is the global Util.userid followed by the address id, read through
				// position when the tap happens.
				String[] mydata = {Util.userid, // 用户id
						articles.get(position).getId() // 地址id
				};

				UsersThread_01152 t = new UsersThread_01152(mode, mydata, handler);

				Thread thread = new Thread(t.runnable);

				// Started and not joined; onClick returns at once and leaves the list as it is.
				thread.start();
				/*---线程开启*/

			}

		});

		return convertView;
	}

	/**
	 * The fields are private, but the enclosing adapter can still read and write them because
	 * HolderView is nested inside it.
	 */
	class HolderView { // 控件

		private TextView tv_dizhi;
		private TextView nick;
		private TextView phone;
		private LinearLayout LL;

	}
}
