/*
 * Fills a ListView with run-group activities from a list of User_01198 entries. getView reuses
 * rows through a HolderView tag and loads each cover through the universal ImageLoader. It shows
 * the activity name, subject text and start and end times. It then labels the row ended, signing
 * up or in progress by comparing those times with the current minute through isDateOneBigger.
 * Tapping a row opens Details_activities_01196A with that entry's activity_id. The start and end
 * strings must use the "yyyy-MM-dd HH:mm" form for the status to be derived from them.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.Details_activities_01196A;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Run_group_activities_Adapter_01196 extends BaseAdapter {

    private Intent intent;
    private Context context;
    private Activity activity;
    private HolderView holderView = null;
    private ListView listview;
    /**
     * The caller's list, read directly by getCount, getItem, getView and every click handler.
     */
    private List<User_01198> articles;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    // item数量
    private int itemCount = 0;



    public Run_group_activities_Adapter_01196(Context context,
                                              ListView mlistview, Activity mactivity, List<User_01198> articles, Handler requesetHandler) {
        super();
        LogDetect.send(LogDetect.DataType.specialType,"Run_group_activities_Adapter_01198适配器: ", "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        // Memory and disk caching keeps covers from being fetched again as rows scroll back into
        // view. RGB_565 uses two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        // New rows are inflated and their views cached in a HolderView set as the tag. Recycled
        // rows take the cached views from that tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.myrunteam_huodong196, null);
            holderView.activity_name=(TextView) convertView.findViewById(R.id.activity_name);
            holderView.end_time=(TextView) convertView.findViewById(R.id.end_time);
            holderView.id=(RelativeLayout) convertView.findViewById(R.id.id);
            holderView.active_cover = (ImageView) convertView.findViewById(R.id.active_cover);
            holderView.activity_content=(TextView) convertView.findViewById(R.id.activity_content);
            holderView.start_time=(TextView) convertView.findViewById(R.id.start_time);
            holderView.prompt=(TextView) convertView.findViewById(R.id.prompt);
            holderView.back_ground=(ImageView) convertView.findViewById(R.id.back_ground);
            convertView.setTag(holderView);

        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }

        LogDetect.send( LogDetect.DataType.specialType,"运动团活动开始时间", articles.get(position).getStart_time());
        LogDetect.send( LogDetect.DataType.specialType,"运动团活动主题", articles.get(position).getUsername());
        // A cover value containing "http" is used as a full URL. Any other value is treated as a
        // file name under the fixed server image path.
        if(articles.get(position).getActive_cover().toString().contains("http")) {
            ImageLoader.getInstance().displayImage(
                    articles.get(position).getActive_cover(), holderView.active_cover,
                    options);
        }else{
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getActive_cover(), holderView.active_cover,
                    options);

        }
            // The entry's getUsername value is shown as the activity's content text.
            holderView.activity_content.setText(articles.get(position).getUsername());
        holderView.start_time.setText(articles.get(position).getStart_time());
        holderView.end_time.setText(articles.get(position).getEnd_time());
        holderView.activity_name.setText(articles.get(position).getActivity_name());
        String start_time =articles.get(position).getStart_time();
        String end_time =articles.get(position).getEnd_time();


        // The current time is formatted at minute precision in GMT+08. This gives it the same
        // "yyyy-MM-dd HH:mm" form as the start and end strings it is compared with.
        SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        dff.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String dangqian = dff.format(new java.util.Date());
        // The order of checks matters: ended is tested first, then not yet started, and anything
        // else counts as in progress. With start 09:00 and end 11:00 on the same day, the row
        // reads 已结束 at 11:01, 报名中 at 08:59 and 活动中 at 10:00. Equal minutes are never bigger, so
        // exactly 11:00 or 09:00 also gives 活动中, as do unparseable times.
        if(isDateOneBigger(dangqian,end_time)){
            holderView.prompt.setText("已结束");
            holderView.back_ground.setBackgroundResource(R.drawable.shape_wodehuodong_item_weiwancheng);

        }else if(isDateOneBigger( start_time,  dangqian)){
            holderView.prompt.setText("报名中");
            holderView.back_ground.setBackgroundResource(R.drawable.shape_wodehuodong_item_yiwancheng);

        }else{
            holderView.prompt.setText("活动中");
            holderView.back_ground.setBackgroundResource(R.drawable.shape_wodehuodong_item_jinxingzhong);
        }
    // Each bind replaces the previous listener, so the captured position matches the row now
    // shown.
    holderView.id.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            intent = new Intent();
            intent.setClass(context, Details_activities_01196A.class);
            LogDetect.send( LogDetect.DataType.specialType,"运动团活动id: ", articles.get(position).getActivity_id());
            intent.putExtra("activity_id", articles.get(position).getActivity_id());
            context.startActivity(intent);
        }
    });
        return convertView;
    }
    /**
     * Returns true only when dateOne is strictly later than dateTwo. Equal minutes return false.
     * Both strings must match "yyyy-MM-dd HH:mm". On a ParseException the catch prints the
     * trace and returns false. Both strings are parsed in the device's default time zone,
     * so only their relative order matters.
     */
    public static boolean isDateOneBigger(String dateOne, String dateTwo) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(dateOne);
            dt2 = sdf.parse(dateTwo);
        } catch (ParseException e) {
            e.printStackTrace();
            return isBigger;
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }
    /**
     * 设置item数量
     */
    public void addItemNum(int number) {
        itemCount = number;
    }




    /**
     * View cache for one row, stored as the row view's tag.
     */
    public class HolderView {
        private TextView activity_name;
        private TextView end_time;
        private RelativeLayout id;
        private ImageView active_cover;
        private TextView activity_content;
        private TextView start_time;
        private TextView prompt;
        private ImageView back_ground;

    }
}
