/*
 * Binds a list of running-group activity records to list rows, showing each record's cover, name,
 * content text, start and end times and a status badge. getView inflates a row or reuses one
 * through its HolderView tag, loads the cover through the shared ImageLoader, and works out the
 * status by comparing the current time with the record's start and end times through
 * isDateOneBigger. The row count is not the list size but the value last passed to addItemNum, so
 * callers set it after filling the list. Tapping a row opens the details screen for that record's
 * activity id.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.Details_activities_01196A;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Run_group_activities_Adapter_01198 extends DataListMoudle.IStandardBaseAdapter<User_01198>{
	private Activity activity;
	private List<User_01198> articles;
	private DisplayImageOptions options;
	
	/**
	 * Row count reported while the list is non-empty; it stays 0 until addItemNum is called.
	 */
	private int itemCount = 0;
	
	public Run_group_activities_Adapter_01198(Activity mactivity,List<User_01198> articles,Handler mHandler){
		super(mactivity,articles,mHandler);
		LogDetect.send(LogDetect.DataType.specialType, "Run_group_activities_Adapter_01198适配器: ", "Bills_ListAdapter_01198()");
		 this.activity = mactivity;
		 this.articles = articles;
		 options = new DisplayImageOptions.Builder()
			// 设置下载的图片是否缓存在内存中
			.cacheInMemory(true)
			// 设置下载的图片是否缓存在SD卡中
			.cacheOnDisc(true)
			// 设置图片的解码类型
			.bitmapConfig(Bitmap.Config.RGB_565)
			// 构建完成
			.build();
	}

	@Override
	public int getCount() {
		// A non-empty list reports itemCount, while a null or empty list reports 0, so rows appear
		// only once addItemNum has set a count.
		if (articles != null && articles.size() > 0) {
			return itemCount;
		} else {
			return articles == null ? 0 : articles.size();
		}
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
	public View getView(final int position, View convertView,ViewGroup viewGroup) {
		
		HolderView holderView = null ;
		// A new row looks up its views once and stores them as the tag, so recycled rows skip
		// findViewById.
		if(convertView == null){
			holderView = new HolderView();
			convertView = LayoutInflater.from(activity).inflate(R.layout.myrunteam_huodong196,null);
			
			holderView.activity_name = (TextView) convertView.findViewById(R.id.activity_name);
			holderView.end_time = (TextView) convertView.findViewById(R.id.end_time);
			holderView.id = (RelativeLayout) convertView.findViewById(R.id.id);
			holderView.active_cover = (ImageView) convertView.findViewById(R.id.active_cover);
			holderView.activity_content = (TextView) convertView.findViewById(R.id.activity_content);
			holderView.start_time = (TextView) convertView.findViewById(R.id.start_time);
			holderView.prompt = (TextView)convertView.findViewById(R.id.prompt);
			holderView.back_ground = (ImageView)convertView.findViewById(R.id.back_ground);
		
			convertView.setTag(holderView);
			
		}else{
		   if (convertView.getTag() instanceof HolderView) {
		    	holderView = (HolderView)convertView.getTag();
			}
		}
		
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动开始时间", articles.get(position).getStart_time());
		LogDetect.send(LogDetect.DataType.specialType, "运动团活动主题", articles.get(position).getUsername());
		
		// A cover value containing "http" is loaded as a full URL; any other value is treated as a
		// file name and appended to the fixed image path.
		if(articles.get(position).getActive_cover().toString().contains("http")){
			ImageLoader.getInstance().displayImage(articles.get(position).getActive_cover(), holderView.active_cover,
					options);
		}else {
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getActive_cover(),
					holderView.active_cover, options);
		}
		holderView.activity_content.setText(articles.get(position).getUsername());
		holderView.start_time.setText(articles.get(position).getStart_time());
		holderView.end_time.setText(articles.get(position).getEnd_time());
		holderView.activity_name.setText(articles.get(position).getActivity_name());
		
		String start_time =articles.get(position).getStart_time();
		
		//取活动状态
		String end_time = articles.get(position).getEnd_time();
		// The current time is formatted to minute precision in GMT+08, so it can be compared as
		// text with the stored start and end strings.
		SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
		String dangqian = dff.format(new java.util.Date());
		// The order matters: ended is checked first, then not yet started, and anything else
		// counts as in progress. With end 09:30, start 08:00 and now 10:00, the record shows as
		// ended. If either stored time cannot be parsed, its check returns false, so the row falls
		// through to in progress.
		if(isDateOneBigger(dangqian, end_time)){
			holderView.prompt.setText("已结束");
			holderView.back_ground.setBackgroundResource(R.drawable.shape_wodehuodong_item_weiwancheng);
		}else if(isDateOneBigger(start_time, dangqian)){
			holderView.prompt.setText("报名中");
			holderView.back_ground.setBackgroundResource(R.drawable.shape_wodehuodong_item_yiwancheng);
		}
		else{
			holderView.prompt.setText("活动中");
			holderView.back_ground.setBackgroundResource(R.drawable.shape_wodehuodong_item_jinxingzhong);
		}
		// The listener captures this row's position, so the tap sends that record's activity id to
		// the details screen.
		holderView.id.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                 Intent intent = new Intent();
                 intent.setClass(activity, Details_activities_01196A.class);
                 LogDetect.send(LogDetect.DataType.specialType, "运动团活动id: ", articles.get(position).getActivity_id());
                 intent.putExtra("activity_id",articles.get(position).getActivity_id());
                 activity.startActivityForResult(intent, 9600);
			}
		});
		return convertView;
	}
     /**
      * Returns true only when str1 is strictly later than str2. Both strings are parsed with the
      * same "yyyy-MM-dd HH:mm" pattern, so 10:00 against 09:30 on the same day gives true, and the
      * reverse gives false.
      */
     public static boolean isDateOneBigger(String str1, String str2) {  
         boolean isBigger = false;  
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");  
         Date dt1 = null;
		Date dt2 = null;
		try {
			dt1 = sdf.parse(str1);
			dt2 = sdf.parse(str2);
		} catch (ParseException e) {
			e.printStackTrace();
			// A string that does not match the pattern makes the comparison report false rather
			// than throw.
			return false;
		}  
         // Equal times match neither branch, so isBigger keeps its initial false.
         if (dt1.getTime() > dt2.getTime()) {  
             isBigger = true;  
         } else if (dt1.getTime() < dt2.getTime()) {  
             isBigger = false;  
         }  
         return isBigger;  
    }  
     /**
      * Caches the views of one row so a recycled row can be refilled without looking them up
      * again.
      */
     public class HolderView{
    	 private ImageView active_cover;
    	 private TextView activity_name;
    	 private TextView end_time;
    	 private RelativeLayout id;
    	 private TextView activity_content;
    	 private TextView start_time;
    	 private TextView prompt;
    	 private ImageView back_ground;
     }
     /**
      * Sets how many rows getCount reports when the list is non-empty.
      */
     public void addItemNum(int number){
		 this.itemCount = number;
	 }

}
