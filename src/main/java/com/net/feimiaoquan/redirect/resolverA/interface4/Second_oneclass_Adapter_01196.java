/*
 * Shows a horizontal row of type-name labels. Labels whose first id equals the adapter's firstid
 * are highlighted with a drawable background and an accent colour. firstid comes from the
 * constructor and can be replaced through setFirstid. After that, callers must call
 * notifyDataSetChanged for the highlighting to be redrawn. Each holder keeps the row's own
 * backgrounds from inflation, so a recycled row that was highlighted can be put back to normal.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class Second_oneclass_Adapter_01196 extends BaseAdapter {

	private HolderView holderView = null;
	private Context context;
	private int location;
	private List<Member_01196A> articles;
	private GridView gridview;
	private Activity activity;
	private Handler handler;
	private DisplayImageOptions options;
	private String num1 = "";
	/**
	 * fid is overwritten on every bind and only holds the first id of the row most recently bound.
	 */
	String firstid,fid;

	/**
	 * The raw List is assigned without a check, so its elements must be Member_01196A, or getView
	 * fails with ClassCastException when it reads an item.
	 */
	public Second_oneclass_Adapter_01196(Context context, HorizontalListView listview, List articles, Handler requesetHandler, String id) {
		this.context = context;
		this.firstid = id;
		this.articles = articles;
		this.handler = requesetHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	@Override
	public int getCount() {
		return articles.size();
	}

	@Override
	public Object getItem(int i) {
		return articles.get(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceType")
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.secondclass_one_guige_item_01196, null);
			holderView.guige_num = (TextView) convertView.findViewById(R.id.guige_num);
			holderView.bg = (LinearLayout) convertView.findViewById(R.id.bg);
			// The default backgrounds are captured right after inflation, before any highlight is
			// applied, so they are the layout's own drawables.
			holderView.bgDefault = holderView.bg.getBackground();
			holderView.numDefault = holderView.guige_num.getBackground();
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		holderView.guige_num.setText(articles.get(position).getType_name());
		fid = articles.get(position).getFirst_id();
		// More than one row can match. For example, with firstid "3", every item whose first id is
		// "3" is highlighted. A null firstid matches nothing, while a null first id on an item
		// throws NullPointerException.
		if (fid.equals(firstid)) {
			holderView.bg.setBackgroundResource((R.drawable.second_oneclass));
			holderView.guige_num.setBackgroundColor(context.getResources().getColor(R.color.colorAccent_96));
		} else {
			// Restoring both saved drawables is needed because rows are recycled; without it, a
			// reused row would keep an earlier highlight.
			holderView.bg.setBackgroundDrawable(holderView.bgDefault);
			holderView.guige_num.setBackgroundDrawable(holderView.numDefault);
		}
		return convertView;
	}

	public void setSeclection(int position) {
		location = position;
	}

	/**
	 * Changes which first id is highlighted. Rows already on screen only change after the adapter
	 * is notified.
	 */
	public void setFirstid(String id) {
		firstid = id;
	}

	public class HolderView {
		public TextView guige_num;
		public LinearLayout bg;
		public Drawable bgDefault;
		public Drawable numDefault;
	}

}
