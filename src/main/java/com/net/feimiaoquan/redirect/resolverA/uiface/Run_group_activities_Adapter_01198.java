/*
 * Binds a list of running-group activities to rows showing a cover image, title, start time and a
 * colored status label. The status comes from comparing the current time with each item's start
 * and end times. Tapping a row opens the activity's detail screen with its activity_id. Rows reuse
 * a HolderView kept in the view's tag. The data list is held by reference and read directly by
 * getCount, getItem and getView.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Run_group_activities_Adapter_01198 extends BaseAdapter {

	private Context context;// 运行的上下文
	private Activity activity;// 所属的Activity
	private List<User_01198> articles; // 数据列表
	private Intent intent;
	protected Handler requesetHandler;
	/**
	 * A single shared holder, reassigned on each getView call to the holder of the row currently
	 * being bound.
	 */
	private HolderView holderView = null;
	private ListView listview;
	private DisplayImageOptions options;

	public Run_group_activities_Adapter_01198(Context context, ListView mlistview, Activity mactivity,
											  List<User_01198> articles, Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType,"Run_group_activities_Adapter_01198适配器: ","Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		// Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel
		// instead of four.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// 获取页面数据的长度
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// A fresh row is inflated only when there is no recycled view; otherwise the holder stored
		// in its tag is reused and no lookups are repeated.
		if (convertView == null) {
			holderView = new HolderView();
			convertView = LayoutInflater.from(context).inflate(R.layout.run_group_activities_01198, null);
			holderView.id = (RelativeLayout) convertView.findViewById(R.id.id);
			holderView.active_cover = (ImageView) convertView.findViewById(R.id.active_cover);
			holderView.activity_content = (TextView) convertView.findViewById(R.id.activity_content);
			holderView.start_time = (TextView) convertView.findViewById(R.id.start_time);
			holderView.prompt = (TextView) convertView.findViewById(R.id.prompt);
			holderView.back_ground = (ImageView) convertView.findViewById(R.id.back_ground);
			convertView.setTag(holderView);
		} else {
			if (convertView.getTag() instanceof HolderView) {
				holderView = (HolderView) convertView.getTag();
			}
		}
		LogDetect.send(LogDetect.DataType.specialType,"运动团活动开始时间",articles.get(position).getStart_time());
		LogDetect.send(LogDetect.DataType.specialType,"运动团活动主题",articles.get(position).getUsername());
		ImageLoader.getInstance().displayImage("http://203.0.113.1:8090/img/imgheadpic/"+articles.get(position).getActive_cover(),
				holderView.active_cover,options);
		// The row title is taken from getUsername.
		holderView.activity_content.setText(articles.get(position).getUsername());
		holderView.start_time.setText(articles.get(position).getStart_time());

		String start_time = articles.get(position).getStart_time();
		String end_time = articles.get(position).getEnd_time();
		Date now = new Date();

		Calendar cal1 = Calendar.getInstance();//现在时间
		Calendar cal2 = Calendar.getInstance();//开始时间
		Calendar cal3 = Calendar.getInstance();//结束时间

		// Start and end times must match "yyyy-MM-dd HH:mm:ss". If parsing fails, that Calendar
		// keeps the time it got from Calendar.getInstance, which is roughly the current time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		cal1.setTime(now);
		try {
			cal2.setTime(sdf.parse(start_time));
		} catch (ParseException e) {
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType,"e==========:",e);
		}
		try {
			cal3.setTime(sdf.parse(end_time));
		} catch (ParseException e) {
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType,"e==========:",e);
		}
        // A start before now and an end after now gives "活动中"; a start still ahead gives "报名中"; an
        // end already passed gives "已结束". If none of these holds, for example when now equals a
        // boundary, the label and color keep whatever the recycled row last showed.
        if (cal2.before(cal1)&&cal3.after(cal1)){
			holderView.prompt.setText("活动中");
        	holderView.back_ground.setBackgroundColor(Color.rgb(255, 203, 42));
		}else if(cal1.before(cal2)){
			holderView.prompt.setText("报名中");
			holderView.back_ground.setBackgroundColor(Color.rgb(103, 194, 150));
		}else if (cal1.after(cal3)){
			holderView.prompt.setText("已结束");
			holderView.back_ground.setBackgroundColor(Color.rgb(186, 186, 186));
		}

		// The listener is reattached on every bind and captures this call's final position, so a
		// recycled row opens its current item.
		holderView.id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				intent = new Intent();
				intent.setClass(context, Details_activities_01196A.class);
				LogDetect.send(LogDetect.DataType.specialType,"运动团活动id: ",articles.get(position).getActivity_id());
				intent.putExtra("activity_id",articles.get(position).getActivity_id());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	/**
	 * Caches the row's child views so a recycled row skips the findViewById lookups.
	 */
	public class HolderView {
		private RelativeLayout id;
		private ImageView active_cover,back_ground;
		private TextView activity_content,start_time,prompt;
	}
}
