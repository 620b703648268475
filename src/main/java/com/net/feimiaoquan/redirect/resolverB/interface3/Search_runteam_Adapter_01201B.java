/*
 * Binds a list of my_challenge_01201B run-team records to rows of the runteam_search_list_01201
 * layout, showing each team's image, name, address and member count. Rows are recycled through a
 * HolderView kept in the view's tag, so the child views are looked up only when a row is first
 * inflated. The adapter keeps the caller's list by reference, so getCount, getItem and getView
 * always read its current contents. Tapping a row opens My_runteam_details_01201A with a "team_id"
 * extra, but only when the record's id equals its Myteam_id.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.My_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverB.getset.my_challenge_01201B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//提供适配器类，共外部使用
public class Search_runteam_Adapter_01201B extends BaseAdapter {

	ArrayList<my_challenge_01201B> list = new ArrayList<>();
	private Context context;
	private ListView listview;
	private Activity activity;
	private List<my_challenge_01201B> articles;
	private Intent intent;
	protected Handler requesetHandler;
	private DisplayImageOptions options;
	private HolderView holderView = null;

	//构造函数
	public Search_runteam_Adapter_01201B(Context context, ListView mlistview, Activity mactivity,
			List<my_challenge_01201B> articles, Handler requestHandler) {
		// Only references are stored here; the list passed in is the same object the adapter reads
		// later, not a copy.
		LogDetect.send(LogDetect.DataType.specialType, "Search_runteam_Adapter_01201B适配器开始工作...: ", "Search_runteam_Adapter_01201B()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;

		// Images are cached in memory and on disk, and RGB_565 decodes at 2 bytes per pixel
		// instead of 4, halving bitmap memory at the cost of alpha.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	//重写，获取数据条目数量
	public int getCount() {
		return this.articles.size();
	}
	//重写，获取数据条目对象
	public Object getItem(int position) {
		return this.articles.get(position);
	}
	//重写，获取数据条目ID
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes whenever the list is reordered
		// or items are inserted before it.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated only when the list has no recycled view to offer; the holder
		// caches the child views so later binds skip findViewById.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.runteam_search_list_01201, null);

			holderView.paotuantupian = (ImageView) convertView.findViewById(R.id.paotuantupian);
			holderView.paotuanmingcheng = (TextView) convertView.findViewById(R.id.paotuanmingcheng);
			holderView.paotuandizhi = (TextView) convertView.findViewById(R.id.paotuandizhi);
			holderView.paotuanrenshu = (TextView) convertView.findViewById(R.id.paotuanrenshu);
			holderView.runteam_list = (LinearLayout) convertView.findViewById(R.id.runteam_list);

			convertView.setTag(holderView);
		} else if (convertView.getTag() instanceof HolderView) {
			holderView = (HolderView) convertView.getTag();
		}

		LogDetect.send(LogDetect.DataType.specialType, "Search_runteam_Adapter_01201B: ", "适配器加载数据1");

		// Any image value containing "http" anywhere is used as a full URL; otherwise it is
		// treated as a file name, e.g. "a.jpg", and appended to the server's image folder path.
		if (this.articles.get(position).getRunteam_image().contains("http")) {
			ImageLoader.getInstance().displayImage(this.articles.get(position).getRunteam_image(),
					holderView.paotuantupian, options);
		} else {
			ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"+this.articles.get(position).getRunteam_image(),
					holderView.paotuantupian, options);
		}
		holderView.paotuanmingcheng.setText(this.articles.get(position).getRunteam_name());

		// Address and member count get fixed Chinese labels in front, so a population of 12 shows
		// as "成员数：12".
		holderView.paotuandizhi.setText("所在地：" + this.articles.get(position).getRunteam_address());
		holderView.paotuanrenshu.setText("成员数：" + this.articles.get(position).getRunteam_population());

		LogDetect.send(LogDetect.DataType.specialType, "Search_runteam_Adapter_01201B: ", "适配器加载数据2");

		// A fresh listener replaces the previous one on every bind, so a recycled row always
		// reacts for the position it was last bound to, captured through the final parameter.
		holderView.runteam_list.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				LogDetect.send(LogDetect.DataType.specialType, "id: ",
						Search_runteam_Adapter_01201B.this.articles.get(position).getId());
				LogDetect.send(LogDetect.DataType.specialType, "Myteam_id: ",
						Search_runteam_Adapter_01201B.this.articles.get(position).getMyteam_id());

				LogDetect.send(LogDetect.DataType.specialType, "点击了: ",
						"点击了该Linearlayout");
				
				// Navigation happens only when the two ids match; any other row just logs that no
				// jump was made.
				if (Search_runteam_Adapter_01201B.this.articles.get(position).getId().equals(Search_runteam_Adapter_01201B.this.articles.get(position).getMyteam_id())) {
					Search_runteam_Adapter_01201B.this.intent = new Intent();
					Search_runteam_Adapter_01201B.this.intent.setClass(Search_runteam_Adapter_01201B.this.context, My_runteam_details_01201A.class);
					// The detail screen receives the record's id under "team_id"; the intent is
					// stored in the shared field and rebuilt on each matching click.
					Search_runteam_Adapter_01201B.this.intent.putExtra("team_id", Search_runteam_Adapter_01201B.this.articles.get(position).getId());
					
					LogDetect.send(LogDetect.DataType.specialType, "运动团id: ",
							Search_runteam_Adapter_01201B.this.articles.get(position).getId());

					// The launch uses the adapter's context, so that context must be able to start
					// an activity.
					Search_runteam_Adapter_01201B.this.context.startActivity(Search_runteam_Adapter_01201B.this.intent);

					LogDetect.send(LogDetect.DataType.specialType, "运动团id: ",
							Search_runteam_Adapter_01201B.this.articles.get(position).getId());
				} else {
					LogDetect.send(LogDetect.DataType.specialType, "未跳转: ", Search_runteam_Adapter_01201B.this.articles.get(position).getId());
				}
			}
		});

		return convertView;
	}
	
	/**
	 * Holds the views of one inflated row; it is stored as the row's tag and read back when the
	 * row is recycled.
	 */
	class HolderView {

		private ImageView paotuantupian;

		private TextView paotuanmingcheng;

		private TextView paotuandizhi;

		private TextView paotuanrenshu;

		private LinearLayout runteam_list;
	}
}
