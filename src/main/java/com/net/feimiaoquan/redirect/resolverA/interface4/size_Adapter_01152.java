/*
 * Binds a list of strings to a grid of single-text cells and highlights the cell at the position
 * stored by setSeclection. When getView binds that position, it paints the highlight drawable and
 * posts the cell's text to the Handler, with a message code chosen by size_adapter. Every other
 * cell gets the plain drawable. The owner must call setSeclection and then make the grid rebind,
 * and each rebind of the selected cell posts the message again.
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

public class size_Adapter_01152 extends BaseAdapter {
	private GridView gridview;
	private Context context;

	private DisplayImageOptions options;
	private List<String> articles;
	private Activity activity;
	private HolderView holderView = null;
	/**
	 * Selected position written by setSeclection; it defaults to 0, so the first cell is
	 * highlighted and reported until the owner selects another.
	 */
	private int location;
	private Handler handler;
	private String num201="";
	private String num301="";
	private String num401="";
	private String num205="";
	/**
	 * Maps to the message code: 21 sends 201, 31 sends 301, 41 sends 401, and any other value
	 * sends 205. The four-argument constructor leaves this field at 0, which always yields 205.
	 */
	private int size_adapter;
	/**
	 * Constructor without a mode; with size_adapter left at 0, the selected cell always reports
	 * under code 205.
	 */
	public size_Adapter_01152(Context context, GridView gridview,
			List<String> articles, Handler hand) {
		super();
		this.context = context;
		this.gridview = gridview;
		this.articles = articles;
		this.handler =hand;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Constructor with a mode; pass 21, 31 or 41 to pick codes 201, 301 or 401, or any other value
	 * for 205.
	 */
	public size_Adapter_01152(Context context, GridView gridview,
			List<String> articles, Handler hand,int size_adapter) {
		super();
		this.context = context;
		this.gridview = gridview;
		this.articles = articles;
		this.handler =hand;
		this.size_adapter = size_adapter;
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
		// A recycled cell is reused only when its tag is this adapter's holder; otherwise a new
		// cell is inflated and tagged, so size_num is never left unset.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chima_item_01152, null);
			holderView.size_num = (TextView) convertView
					.findViewById(R.id.size_num);
			convertView.setTag(holderView);

		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			} else {
				holderView = new HolderView();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.chima_item_01152, null);
				holderView.size_num = (TextView) convertView
						.findViewById(R.id.size_num);
				convertView.setTag(holderView);
			}
		}
		LogDetect.send(LogDetect.DataType.specialType, "---------------:", articles.get(position));
		holderView.size_num.setText(articles.get(position));
		LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:", articles.get(position));
		// Example: with size_adapter 41 and setSeclection(1) on ["38","39","40"], binding position
		// 1 stores "39" in num401, sends message 401 carrying "39", and highlights that cell.
		if (location == position) {
			LogDetect.send(LogDetect.DataType.specialType, "点击的数AAA:", num201);
			if(size_adapter ==21){
			num201 = articles.get(position).toString();
			handler.sendMessage(handler.obtainMessage(201, num201));
			}else if(size_adapter ==31){
				num301 = articles.get(position).toString();
				handler.sendMessage(handler.obtainMessage(301, num301));
			}else if(size_adapter ==41){
				num401 = articles.get(position).toString();
				handler.sendMessage(handler.obtainMessage(401, num401));
			}else{
				num205 = articles.get(position).toString();
				handler.sendMessage(handler.obtainMessage(205, num205));
			}
			LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152abdc:","***************************");
			holderView.size_num.setBackgroundResource(R.drawable.yuanjiao_152);
			
		} else {
			LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:","//////////////////////////");
			// The plain background is set explicitly because a recycled cell may still have the
			// highlight from the position it showed earlier.
			holderView.size_num.setBackgroundResource(R.drawable.yuanjiao_01152);
		}
		return convertView;
	}

	/**
	 * Stores the position only; nothing is redrawn and no message is sent until the grid calls
	 * getView again.
	 */
	public void setSeclection(int position) {
		location = position;
	}

	class HolderView {
		public TextView size_num;

	}
}
