/*
 * Binds a list of strings to a grid of single-text cells and highlights one chosen cell. The owner
 * stores a position with setSeclection and then has the grid redraw. When getView binds that
 * position, it paints the highlight drawable and posts the cell's text to the supplied Handler;
 * the message code depends on the kuanshi_adapter value given at construction. All other positions
 * get the plain drawable, and because the post happens during binding, every redraw of the
 * selected cell sends the message again.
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
import android.widget.GridView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class kuanshi_Adapter_01196 extends BaseAdapter {
	private GridView gridview;
	private Context context;

	private DisplayImageOptions options;
	private List<String> articles;
	private Activity activity;
	/**
	 * Holder of the cell most recently bound; getView reassigns it on every call, so its value
	 * only means something within a single call.
	 */
	private HolderView holderView = null;
	/**
	 * Selected position written by setSeclection; as an int field it starts at 0, so the first
	 * item counts as selected until the owner picks another.
	 */
	private int location;
	private Handler handler;
	/**
	 * Picks the Handler message code in getView: 20 sends code 200, 30 sends code 300, and any
	 * other value sends code 400.
	 */
	private int kuanshi_adapter;
	private String num200="";
	private String num300="";
	private String num400="";
	public kuanshi_Adapter_01196(Context context, GridView gridview,
			List<String> articles, Handler hand,int kuanshi_adapter) {
		super();
		this.context = context;
		this.gridview = gridview;
		this.articles = articles;
		this.handler =hand;
		this.kuanshi_adapter = kuanshi_adapter;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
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
		
		LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:",
				"适配器开始++++++++++");
		// A recycled cell is reused only when its tag is this adapter's holder; a view tagged with
		// anything else is dropped and a fresh cell is inflated, so guige_num is set after this
		// block.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.guige_item_01152, null);
			holderView.guige_num = (TextView) convertView
					.findViewById(R.id.guige_num);
			convertView.setTag(holderView);

		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			} else {
				holderView = new HolderView();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.guige_item_01152, null);
				holderView.guige_num = (TextView) convertView
						.findViewById(R.id.guige_num);
				convertView.setTag(holderView);
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "---------------:", articles.get(position));
		holderView.guige_num.setText(articles.get(position));
		LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:", articles.get(position));
		// Example: after setSeclection(2) on ["S","M","L"] with kuanshi_adapter 30, binding
		// position 2 stores "L" in num300, sends message 300 carrying "L", and gives the cell the
		// highlight background.
		if (location == position) {
			LogDetect.send(LogDetect.DataType.specialType, "点击的数*********:", num200);
			if(kuanshi_adapter==20){
			num200 = articles.get(position).toString();
			handler.sendMessage(handler.obtainMessage(200, num200));
			}else if(kuanshi_adapter==30){
				num300 = articles.get(position).toString();
				handler.sendMessage(handler.obtainMessage(300, num300));
			}else{
				num400 = articles.get(position).toString();
				handler.sendMessage(handler.obtainMessage(400, num400));
			}
			
			LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152abdc:","***************************");
			holderView.guige_num.setBackgroundResource(R.drawable.yuanjiao_152);
		} else {
			LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:","//////////////////////////");
			// Unselected cells must reset the background explicitly, because a recycled cell may
			// still carry the highlight from the position it showed before.
			holderView.guige_num.setBackgroundResource(R.drawable.yuanjiao_01152);
		}
		return convertView;
	}

	/**
	 * Only stores the position; the caller must make the grid rebind (for example with
	 * notifyDataSetChanged) before the highlight moves and the message is sent.
	 */
	public void setSeclection(int position) {
		location = position;
	}

	class HolderView {
		public TextView guige_num;

	}
}
