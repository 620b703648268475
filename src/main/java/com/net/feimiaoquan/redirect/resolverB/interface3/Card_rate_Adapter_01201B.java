/*
 * Shows run records (my_challenge_01201B beans) in a ListView. Each row has an avatar, the end
 * time's hour and minute, the nickname, mileage, speed and time. The avatar is loaded through
 * Universal Image Loader from a server path joined with the photo name. Tapping the row's
 * add-friend area opens Other_details196 with that user's id, or shows a toast when the row
 * belongs to the current user.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Card_rate_Adapter_01201B extends BaseAdapter {

	private Context context;
	private ListView listview;
	private Activity activity;
	private int m;
	private List<my_challenge_01201B> articles;
	private DisplayImageOptions options;
	protected Handler requesetHandler;
	/**
	 * Holds the holder of the row bound last; getView sets it before each use.
	 */
	private HolderView holderView = null;
	private Intent intent;
	private PopupWindow popupWindow;

	public Card_rate_Adapter_01201B(Context context, ListView mlistview,
									Activity mactivity, List<my_challenge_01201B> articles,
									Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "Card_rate_Adapter_01201B适配器: " , "Card_rate_Adapter_01201B()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		// Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
		// per pixel instead of four for ARGB_8888.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}



	@Override
	public int getCount() {
		// articles must not be null, because its size is read directly.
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
		if (convertView == null) {

			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.card_rate_details_01201, null);

			holderView.touxiang = (ImageView) convertView.findViewById(R.id.touxiang);
			holderView.first_time = (TextView) convertView.findViewById(R.id.first_time);
			holderView.nicheng = (TextView) convertView.findViewById(R.id.nicheng);
			holderView.paoliang = (TextView) convertView.findViewById(R.id.paoliang);
			holderView.peisu = (TextView) convertView.findViewById(R.id.peisu);
			holderView.time = (TextView) convertView.findViewById(com.yalantis.ucrop.R.id.time);
			holderView.jiahaoyou = (RelativeLayout) convertView.findViewById(R.id.jiahaoyou);
			// The holder is kept in the tag so that a recycled row skips the lookups.
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "Card_rate_Adapter_01201B: " , "适配器加载数据");
		ImageLoader.getInstance().displayImage(
				"http://203.0.113.10:8090/img/imgheadpic/"
						+ articles.get(position).getUser_photo(),
				holderView.touxiang, options);
		// Takes characters 11 to 15: for an end time shaped "yyyy-MM-dd HH:mm:ss" this gives
		// "HH:mm". A string shorter than 16 characters throws.
		holderView.first_time.setText(articles.get(position).getEnd_time().substring(11,16));
		holderView.nicheng.setText(articles.get(position).getNickname());
		// A mileage of "5.2" is shown as "5.2KM".
		holderView.paoliang.setText(articles.get(position).getMileage()+"KM");
		holderView.peisu.setText(articles.get(position).getSpeed());
		holderView.time.setText(articles.get(position).getTime());

		// Set again on each bind so that the click uses this row's position after recycling.
		holderView.jiahaoyou.setOnClickListener(new View.OnClickListener() {//该界面的按钮点击事件

			@Override
			public void onClick(View arg0) {

				// Compares the id in Util.userid with the row's user id; a match means the row is
				// the user's own.
				if(Util.userid.equals(articles.get(position).getUser_id())){

					Toast.makeText(context,"这是您自己哦",Toast.LENGTH_SHORT).show();

				}else {

					intent = new Intent();
					intent.setClass(context, Other_details196.class);// 其他用户页面
					// The id is parsed with Integer.valueOf for the log, so a non-numeric id
					// throws before the page opens.
					LogDetect.send(LogDetect.DataType.specialType, "运动团成员id: " , Integer.valueOf(articles.get(position).getUser_id()));

					// Appending "" passes the id as a String extra under "friends_id".
					intent.putExtra("friends_id",articles.get(position).getUser_id()+"");
					context.startActivity(intent);

				}

			}
		});


		return convertView;
	}

	class HolderView {
		private ImageView touxiang;
		private TextView first_time;
		private TextView nicheng;
		private TextView paoliang;
		private TextView peisu;
		private TextView time;
		private RelativeLayout jiahaoyou;
	}



}
