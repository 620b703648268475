/*
 * Binds a list of package entries to rows that show an image, content text and a pay label.
 * getView inflates the row layout for a new view and keeps its child views in a HolderView tag, so
 * recycled rows skip findViewById. Each bind then refreshes the image, texts, background and click
 * listener from the entry at that position. The row whose id string equals firstid gets a
 * highlight drawable, and other rows get back the background they were inflated with. Tapping a
 * row's details area posts message 1, carrying that entry, to the handler passed in.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BaomingtaocanAdpter196_1 extends BaseAdapter {
	private Activity activity;
	private Context context;
	/**
	 * Shared across calls: each getView points it at the holder of the row being bound, so it is
	 * meaningful only within that call.
	 */
	private HolderView holderView = null;
	private List<Member_01196A> articles;
	private int location;
	protected Handler handler;
	private HorizontalListView listview;
	private String firstid = "0";
	private String package_imgs;
	private DisplayImageOptions options;

	public BaomingtaocanAdpter196_1(Activity activity, List<Member_01196A> list, Context context, Handler handler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"ShopFirstClassifyAdapter_01196----Adapter适配器: ",
				"ShopFirstClassifyAdapter_01196");
		this.context = context;
		this.activity = activity;
		this.articles = list;
		this.handler = handler;
		// Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
		// per pixel instead of four for ARGB_8888.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.baomingtaocan_item_01196, null);
			holderView.picture= (ImageView) convertView.findViewById(R.id.picture);
			holderView.package_content= (TextView) convertView.findViewById(R.id.package_content);
			holderView.pay_sign= (TextView) convertView.findViewById(R.id.pay_sign);
			holderView.xiangqing= (LinearLayout) convertView.findViewById(R.id.xiangqing);
			holderView.taocan= (LinearLayout) convertView.findViewById(R.id.taocan);
			holderView.bg = (LinearLayout) convertView.findViewById(R.id.bg);
			// Saved when the row is inflated, so a recycled row that was highlighted can be reset
			// to its own default background when it later shows a non-matching entry.
			holderView.defaultBg = holderView.bg.getBackground();
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}
		
		LogDetect.send(LogDetect.DataType.specialType,
				"分类名",articles.get(position).getType_name());
		
				if (articles.get(position).getPicture().contains("http")) {
					ImageLoader.getInstance().displayImage(articles.get(position).getPicture(), holderView.picture,
							options);
				} else {
					ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/" + articles.get(position).getPicture(),
							holderView.picture, options);
				}
		
		holderView.package_content.setText(articles.get(position).getPackage_content());
		holderView.pay_sign.setText(articles.get(position).getPay_sign());

		
		// Declared final so the click listener below can capture it. For example, getId() 12 gives
		// "12", which highlights the row only if setFirstid("12") was called.
		final String id = String.valueOf(articles.get(position).getId());
		// Highlight the row whose id matches firstid
		if(firstid.equals(id)){
			holderView.bg.setBackgroundResource(R.drawable.cengse_fangjiao_01196);
		} else {
			holderView.bg.setBackgroundDrawable(holderView.defaultBg);
		}
		
		// A new listener is set on every bind, so a recycled row never keeps the listener of the
		// entry it showed before.
		holderView.xiangqing.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("id", id);
				intent.putExtra("headimg", articles.get(position).getPicture());
				intent.putExtra("pay_sign", articles.get(position).getPay_sign());
				intent.putExtra("package_imgs", articles.get(position).getPackage_imgs());
				handler.sendMessage(handler.obtainMessage(1, articles.get(position)));
			}
		});
		return convertView;

	}

	/**
	 * The new id is compared only when rows are rebound, so the highlight moves after the list
	 * redraws, for example after notifyDataSetChanged.
	 */
	public void setFirstid(String id2) {
		this.firstid = id2;
		
	}
	public void setSeclection(int selection){
		this.location = selection;
	}

	
	private class HolderView {
		private ImageView picture;
		private TextView package_content;
		private TextView pay_sign;
		private LinearLayout xiangqing;
		private LinearLayout taocan;
		public LinearLayout bg;
		private Drawable defaultBg;

	}

}
