/*
 * Shows one list row per run record. getView inflates item_adapter only when no recycled view is
 * offered and keeps a ViewHolder in the view's tag. In both branches it refills the row through
 * initViewOpeter. That method writes the end time as a day description plus run type, the time of
 * day, mileage, duration and photo. It also sets a click listener that opens the track detail
 * screen with that record's data and the current user's id, nickname and head picture.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_paobujilv;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_RunTrackDetials_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class Adapter_paobujilv extends BaseAdapter {
    private List<Bean_paobujilv> list;
    private Context context;
	private Handler requesetHandler;


    public Adapter_paobujilv(Context context, List<Bean_paobujilv> list, Handler requesetHandler)
	{
        this.context = context;
        this.list = list;
		this.requesetHandler = requesetHandler;
    }

    @Override
    public int getCount() {
        // The row count is read from the list on every call, so the list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
	{
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_adapter, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Rebinding in both branches keeps a recycled row from showing the record it held
            // before.
            initViewOpeter(viewHolder, position);
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            initViewOpeter(viewHolder, position);
        }
        return convertView;
    }

    /**
     * The fields start as null and are filled by ButterKnife.bind when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_yuefen)
        TextView tvYuefen;
        @BindView(R.id.tv_yuefenzonglicheng)
        TextView tvYuefenzonglicheng;
        @BindView(R.id.tv_jitiaojilv)
        TextView tvJitiaojilv;
        @BindView(R.id.linear_dingbu)
        LinearLayout linearDingbu;
        @BindView(R.id.tv_paobushijian)
        TextView tvPaobushijian;
        @BindView(R.id.tv_licheng)
        TextView tvLicheng;
        @BindView(R.id.tv_yongshi)
        TextView tvYongshi;
        @BindView(R.id.linear_click)
        LinearLayout linearClick;
		@BindView(R.id.tv_date_time)
		TextView tv_date_time;
		@BindView(R.id.run_photo)
		ImageView run_photo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initViewOpeter(ViewHolder viewHolder, final int position)	{

		// The top block is hidden on every row, so the month fields are never filled here.
		viewHolder.linearDingbu.setVisibility(View.GONE);

		// The end time must match this pattern. The same parsed calendar drives both the day
		// description and the clock time below.
		Calendar calendar = DateFormatUtils.stringToCalendar(list.get(position).getEndTime(),"yyyy-MM-dd HH:mm:ss");
		viewHolder.tvPaobushijian.setText(DateFormatUtils.dateDescript(calendar) +"  "+ list.get(position).getRunType());
		viewHolder.tv_date_time.setText(DateFormatUtils.calendarToString(calendar,"HH:mm:ss"));

		viewHolder.tvLicheng.setText(list.get(position).getMileage());
		viewHolder.tvYongshi.setText(list.get(position).getTime());

		// A record with an empty photo URI shows the launcher icon, and loaded images are kept in
		// memory.
		ImageLoader.getInstance().displayImage(list.get(position).getRunPhoto(), viewHolder.run_photo,
				new DisplayImageOptions.Builder().showImageForEmptyUri(R.mipmap.ic_launcher).cacheInMemory(true).build());

        // Opens the track detail page for the tapped run record
        viewHolder.linearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read from the list when the tap happens, using the position
                // captured when the listener was set.
                Bean_paobujilv bean = list.get(position);
                // A run type of "室内" becomes "indoor" and any other value becomes "outdoor".
                // SumMil and TimeInt are parsed from strings, so non-numeric text throws
                // NumberFormatException. The later arguments are fixed constants.
                Activity_RunTrackDetials_01205.openActivity(context, bean.getStartTime(), bean.getEndTime(),
                        bean.getTime(), Float.valueOf(bean.getSumMil()), bean.getRunType().equals("室内")?"indoor":"outdoor",
                        bean.getRunSpeedAllocation(), Integer.valueOf(bean.getTimeInt()), bean.getTrack_id(),
						null,null,null,0,0.0,0L,0,0L,null,bean.getRunPhoto(),0,0,"","","",0,"",
						Util.userid, Util.nickname, Util.headpic,
						null,null);
            }
        });
    }

    /**
     * Rounds to two decimals by formatting and parsing back. For example, 3.14159 becomes "3.14"
     * and then 3.14, while 0.5 becomes ".50" and then 0.5.
     */
    private double getTwoDecimal(double num) {
        DecimalFormat Format = new DecimalFormat("#.00");
        String yearString = Format.format(num);
        Double temp = Double.valueOf(yearString);
        return temp;
    }
}
