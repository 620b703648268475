/*
 * Binds running-group activities to list rows that show a cover image, a title, a start time and a
 * status label. For each row it compares the current time with the activity's start and end times,
 * parsed as "yyyy-MM-dd HH:mm:ss". From that it picks one of three labels, each with a matching
 * colour for the background image and a vertical line. Rows use the view-holder pattern, caching
 * child views in a HolderView tag so recycled views skip the lookups.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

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
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Run_group_activities_Adapter_01198 extends BaseAdapter {
	public Run_group_activities_Adapter_01198(Context context, ListView mlistview,
                                              Activity mactivity, List<Runner_01198C> articles, Handler requestHandler) {
		super();
		LogDetect.send(LogDetect.DataType.specialType,"Run_group_activities_Adapter_01198适配器: ", "Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	protected Handler requesetHandler;
	private Activity activity;
	private Context context;
	private HolderView holderView = null;
	private List<Runner_01198C> articles;
	private DisplayImageOptions options;
	private ListView listview;
	private Intent intent;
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A null view is inflated and its child lookups are cached. Otherwise the holder from the
		// tag is reused, so the binding below runs the same way for both.
		if (view == null) {
			holderView = new HolderView();
			view = LayoutInflater.from(context).inflate(R.layout.running_group_activities_item_01198, null);
			holderView.activity_id = (RelativeLayout) view.findViewById(R.id.activity_id);
			holderView.active_cover = (ImageView) view.findViewById(R.id.active_cover);
			holderView.username = (TextView) view.findViewById(R.id.username);
			holderView.start_time = (TextView) view.findViewById(R.id.start_time);
			holderView.prompt = (TextView) view.findViewById(R.id.prompt);
			holderView.back_ground = (ImageView) view.findViewById(R.id.back_ground);
			holderView.vertical_line = view.findViewById(R.id.vertical_line);
			view.setTag(holderView);
		} else if (view.getTag() instanceof HolderView) {
			holderView = (HolderView) view.getTag();
		}
		LogDetect.send(LogDetect.DataType.specialType,"运动团活动开始时间", articles.get(position).getStart_time());
		LogDetect.send(LogDetect.DataType.specialType,"运动团活动主题", articles.get(position).getUsername());
		// The cover value is always appended to the fixed image-server path and loaded
		// asynchronously with the shared caching options.
		ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getActive_cover(), holderView.active_cover, options);
		holderView.username.setText(articles.get(position).getUsername());
		holderView.start_time.setText(articles.get(position).getStart_time());
		String  start_time=articles.get(position).getStart_time();
		String  end_time=articles.get(position).getEnd_time();
		articles.get(position).getDeadline();
			Date now = new Date();
			// cal1 holds the moment this row is bound, and cal2 and cal3 receive the parsed start
			// and end. The status therefore reflects the time the row is bound, not the time the
			// data was loaded.
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			Calendar cal3 = Calendar.getInstance();
			// A new formatter is created on each call. The pattern needs both a date and a time,
			// so a value with only a date throws ParseException.
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			cal1.setTime(now);
			// If parsing fails, the exception is only logged, and that calendar keeps the current
			// time it got from getInstance.
			try {
				cal2.setTime(sdf.parse(start_time));
			} catch (ParseException e) {
				e.printStackTrace();
				LogDetect.send(LogDetect.DataType.specialType,"e==========:", e);
			}
		try {
			cal3.setTime(sdf.parse(end_time));
		} catch (ParseException e) {
			e.printStackTrace();
			LogDetect.send(LogDetect.DataType.specialType,"e==========:", e);
		}
		// All comparisons are strict. Example: a start one hour ago and an end tomorrow give "活动中"
		// (in progress) in yellow; a start tomorrow gives "报名中" (sign-up open) in green; an end
		// one hour ago gives "已结束" (ended) in grey.
		if (cal2.before(cal1) && cal3.after(cal1)) {
				///活动中
			holderView.prompt.setText("活动中");
			holderView.back_ground.setBackgroundColor(Color.rgb(255, 203, 42));
			holderView.vertical_line.setBackgroundColor(Color.rgb(255, 203, 42));
		}else if (cal1.before(cal2)) {
				holderView.prompt.setText("报名中");
				holderView.back_ground.setBackgroundColor(Color.rgb(103, 194, 150));
				holderView.vertical_line.setBackgroundColor(Color.rgb(103, 194, 150));
		}else if (cal1.after(cal3)) {
				holderView.prompt.setText("已结束");
				holderView.back_ground.setBackgroundColor(Color.rgb(186, 186, 186));
				holderView.vertical_line.setBackgroundColor(Color.rgb(186, 186, 186));
		}
		holderView.activity_id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
			}
		});
		return view;
	}
	public class HolderView {
		private RelativeLayout activity_id;// 活动id
		private ImageView active_cover;
		private TextView username;
		private TextView start_time;
		private TextView prompt;
		private ImageView back_ground;
		private View vertical_line;
	}
}
