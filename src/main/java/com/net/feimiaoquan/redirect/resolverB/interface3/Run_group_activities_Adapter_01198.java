/*
 * Lists a run group's activities, each row showing a cover image, title, start time and a status
 * badge. The badge comes from comparing the device clock with the activity's start and end
 * strings. Rows are recycled through a HolderView tag. Each bind rebinds the text, recomputes the
 * status and attaches a click listener. Tapping a row opens Details_activities_01196A with the
 * activity id under the activity_id key. Unlike the avatar adapters, the cover value is always
 * appended to the fixed image base path, with no check for a full http address.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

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
import com.net.feimiaoquan.redirect.resolverA.uiface.Details_activities_01196A;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Run_group_activities_Adapter_01198 extends BaseAdapter {
	/**
	 * Refers to the holder of the row being bound and is replaced on every getView call.
	 */
	private HolderView holderView = null;
	private Activity activity;
	private Context context;
	private Intent intent;
    private DisplayImageOptions options;
    private ListView listview;
	protected Handler requesetHandler;
	private List<Runner_01198B> articles;
	// 构造方法
	public Run_group_activities_Adapter_01198(Context context, ListView mlistview,Activity mactivity, List<Runner_01198B> articles, Handler requestHandler) {
		LogDetect.send(LogDetect.DataType.specialType, "Run_group_activities_Adapter_01198适配器"+": ", "Bills_ListAdapter_01198()");
		this.context = context;
		this.activity = mactivity;
		this.listview = mlistview;
		this.articles = articles;
		this.requesetHandler = requestHandler;
		//选择支持显示加载图片的形式
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
	}
	@Override
	public int getCount() {
		// The row count tracks the caller's list directly; an empty list shows nothing.
		return articles.size();
	}
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so it is stable only while the order of activities is
		// unchanged.
		return position;
	}
	@Override
	public Object getItem(int position) {
		return articles.get(position);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// The first time a row is built, the layout is inflated and all seven views are looked up
		// and cached in the tag.
		if (convertView == null) {
		holderView = new HolderView();
        convertView = LayoutInflater.from(context).inflate(R.layout.running_group_activities_item_01198, null);
        holderView.activity_id = (RelativeLayout) convertView.findViewById(R.id.activity_id);
        holderView.active_cover = (ImageView) convertView.findViewById(R.id.active_cover);
        holderView.username = (TextView) convertView.findViewById(R.id.username);
        holderView.start_time = (TextView) convertView.findViewById(R.id.start_time);
        holderView.prompt = (TextView) convertView.findViewById(R.id.prompt);
        holderView.back_ground = (ImageView) convertView.findViewById(R.id.back_ground);
        holderView.vertical_line = convertView.findViewById(R.id.vertical_line);
		convertView.setTag(holderView);
		}
		else {if (convertView.getTag() instanceof HolderView) {
			// A recycled row brings its cached views along, so binding skips the lookups.
			holderView = (HolderView) convertView.getTag();}
		}
        // Start time and title are logged on every bind, including repeat binds of the same row
        // while scrolling.
        LogDetect.send(LogDetect.DataType.specialType, "运动团活动开始时间", articles.get(position).getStart_time());
        LogDetect.send(LogDetect.DataType.specialType, "运动团活动主题", articles.get(position).getUsername());
        //加载活动封面
        ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getActive_cover(),holderView.active_cover, options);
        // The title shown here comes from the entry's username field.
        holderView.username.setText(articles.get(position).getUsername());
        holderView.start_time.setText(articles.get(position).getStart_time());
        // These strings must follow the pattern set in sdf below; the status logic depends on them
        // parsing.
        String start_time = articles.get(position).getStart_time();//获取排期表的活动开始时间
        String end_time = articles.get(position).getEnd_time();//获取排期表的活动结束时间
        String deadline = articles.get(position).getDeadline();//获取排期表的报名截止时间
        // One reading of the clock is shared by all comparisons, so the three checks below agree
        // with each other.
        Date now = new Date();
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2=Calendar.getInstance();
        Calendar cal3=Calendar.getInstance();
        // The pattern expects year-month-day, then a space, then 24-hour hour:minute:second; a
        // string in another shape makes parse throw ParseException.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //设置时间为当前时间
        cal1.setTime(now);
        // On a parse failure the exception is logged and cal2 keeps the moment of its own
        // getInstance call, which is no earlier than now.
        try {
            cal2.setTime(sdf.parse(start_time));//设置时间为活动开始时间
        } catch (ParseException e) {
            e.printStackTrace();
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        // The same fallback applies to the end time: when parsing fails, cal3 stays at its
        // creation moment.
        try {
            cal3.setTime(sdf.parse(end_time));//设置时间为活动结束时间
        } catch (ParseException e) {
            e.printStackTrace();
            LogDetect.send(LogDetect.DataType.specialType, "e==========:", e);
        }
        // Example on one day, with start 09:00 and end 11:00: a clock at 10:00 gives 活动中 in
        // yellow, 08:00 gives 报名中 in green, and 12:00 gives 已结束 in grey. The comparisons are
        // strict, so a clock exactly equal to start or end matches no branch, and the row keeps
        // whatever badge and colours it already had.
        if (cal2.before(cal1) && cal3.after(cal1)){
            holderView.prompt.setText("活动中");
            holderView.back_ground.setBackgroundColor(Color.rgb(255, 203, 42));//设置背景黄色
            holderView.vertical_line.setBackgroundColor(Color.rgb(255, 203, 42));//设置竖线黄色
        }else if (cal1.before(cal2)){
            holderView.prompt.setText("报名中");
            holderView.back_ground.setBackgroundColor(Color.rgb(103, 194, 150));//设置背景绿色
            holderView.vertical_line.setBackgroundColor(Color.rgb(103, 194, 150));//设置竖线绿色
        }else if (cal1.after(cal3)){
            holderView.prompt.setText("已结束");
            holderView.back_ground.setBackgroundColor(Color.rgb(186,186,186));//设置背景灰色
            holderView.vertical_line.setBackgroundColor(Color.rgb(186,186,186));//设置竖线灰色
        }


        //跳转到点击的跑团活动
		holderView.activity_id.setOnClickListener(new View.OnClickListener() {
			// The listener is rebuilt on each bind, and position is captured so a tap opens the
			// activity at that index.
			@Override
			public void onClick(View v) {
				intent = new Intent();
				intent.setClass(context,Details_activities_01196A.class);
				LogDetect.send(LogDetect.DataType.specialType, "运动团活动id: ",articles.get(position).getActivity_id());
				// The activity id is passed under the activity_id key for the details screen.
				intent.putExtra("activity_id", articles.get(position).getActivity_id());
				context.startActivity(intent);
			}
		});
		// Returns the row with its badge recomputed for the current clock.
		return convertView;
	}
	/**
	 * Caches one row's views, including the plain View used as the coloured vertical line.
	 */
	public class HolderView {
        private ImageView active_cover;
        private TextView start_time;
        private TextView username;
        private TextView prompt;
        private ImageView back_ground;
        private RelativeLayout activity_id;
        private View vertical_line;

    }
}
