/*
 * Shows one row per best-result type, with its label, unit, best value and end time taken from the
 * matching entry. Rows are inflated once and their views cached in a HolderView tag, then refilled
 * on each bind. Tapping a row either shows a short toast that there is no record for that type,
 * when the entry's id is 0, or opens the record detail screen for that id and the current user.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Jilvxiangqing_Activity_01206;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class BestchengjiAdapter196 extends BaseAdapter {
	private Context context;
	private HolderView holderView = null;
	private List<Member_01196A> articles;
	private HorizontalListView listview;
	protected Handler requesetHandler;
	private Intent intent;
	private int id;
	private DisplayImageOptions options;
	private Context activity;

	/**
	 * The list is taken as a raw List and stored as Member_01196A entries. Elements of any other
	 * type would fail with a ClassCastException when a row is bound.
	 */
	public BestchengjiAdapter196(Context context2, List list, Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType,
				"ShopFirstClassifyAdapter_01196----Adapter适配器: ",
				"ShopFirstClassifyAdapter_01196");
		this.context = context2;
		this.articles = list;
		this.requesetHandler = requestHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public int getCount() {
		return articles.size();
	}

	public long getItemId(int position) {
		return position;
	}

	public Object getItem(int position) {
		return articles.get(position);
	}

	/**
	 * position is final because the click listener reads the entry at that position when the row
	 * is tapped.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holderView = new HolderView();
			// Inflated with a null parent, so the row's layout params come from the ListView
			// rather than from the item layout root.
			convertView = LayoutInflater.from(context).inflate(R.layout.mybestchengjilist196, null);
			holderView.type = (TextView) convertView.findViewById(R.id.type);
			holderView.unit = (TextView) convertView.findViewById(R.id.unit);
			holderView.best = (TextView) convertView.findViewById(R.id.best);
			holderView.end_time = (TextView) convertView.findViewById(R.id.end_time);
			holderView.best_rela = (LinearLayout) convertView.findViewById(R.id.best_rela);
			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}

		// The type label comes from getLongest, which the toast below also uses to name the
		// missing record type.
		holderView.type.setText(articles.get(position).getLongest());
		holderView.unit.setText(articles.get(position).getUnit());
		holderView.best.setText(articles.get(position).getBest());
		holderView.end_time.setText(articles.get(position).getEnd_time());
		holderView.best_rela.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// An id of 0 means there is no record for this type
				if(articles.get(position).getId() == 0){
					Toast.makeText(context, "暂无" +articles.get(position).getLongest() +"相关记录", Toast.LENGTH_SHORT).show();
				}else{
					// The field is replaced on every tap; only the intent of the latest tap is
					// kept.
					intent = new Intent();
					intent.setClass(context, Jilvxiangqing_Activity_01206.class);
					// the detail screen reads runid as a string extra
					intent.putExtra("runid", "" + articles.get(position).getId());
					// The current user's id is sent with the run id, so the detail screen knows
					// whose record to show.
					intent.putExtra("userid", Util.userid);
					context.startActivity(intent);
					
				}
			}
		});
		return convertView;

	}

	private class HolderView {
		private TextView type, best, unit, end_time;
		private LinearLayout best_rela;

	}

}
