/*
 * Fills each run-record row of a list with one record's time, distance, duration, photo and
 * weather, and routes a tap on the row either to a track-detail screen or to the owning Handler.
 * getView inflates a row once and reuses it through the ButterKnife-bound holder kept in the
 * view's tag. initViewOpeter then rewrites every shown field and the click listener for the
 * current position, using the list, bean lookup, context and handler from the base adapter.
 * selectedCallbackCode chooses what a tap does, and the last tapped position is kept for callers
 * to read.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecord_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_RunTrackDetials_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

public class Adapter_RunRecord_01205 extends DataListMoudle.IStandardBaseAdapter<Bean_RunRecord_01205>{


    public Adapter_RunRecord_01205(Context context, List list, Handler handler) {
        super(context, list,handler);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return getList()==null?0:getList().size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // The row is inflated without a parent; the tag then carries the holder, so recycled
            // rows skip the view lookups.
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.item_adapter,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        initViewOpeter(viewHolder, position);
        return convertView;
    }

    /**
     * Position of the most recently tapped row; stays -1 until the first tap.
     */
    private int lastClickPosition = -1;

    public int getLastClickPosition() {
        return lastClickPosition;
    }

    /**
     * At 0 or below, including the default -1, a tap opens the detail screen; a positive value
     * becomes the Message what sent to the handler together with the bean.
     */
    private int selectedCallbackCode = -1;

    public void setSelectedCallbackCode(int selectedCallbackCode) {
        this.selectedCallbackCode = selectedCallbackCode;
    }

    private void initViewOpeter(ViewHolder viewHolder, final int position) {
        // The block under linearDingbu is hidden for every row.
        viewHolder.linearDingbu.setVisibility(View.GONE);
        final Bean_RunRecord_01205 bean = getBean(position);
        // end_time1 must match this pattern; only its clock part is shown below, so an end time
        // ending in 07:45:30 displays 07:45:30.
        Calendar calendar = DateFormatUtils.stringToCalendar(bean.getEnd_time1(),"yyyy-MM-dd HH:mm:ss");
        viewHolder.tvPaobushijian.setText(bean.getDatatime()+"  "+bean.getType());
        viewHolder.tv_date_time.setText(DateFormatUtils.calendarToString(calendar,"HH:mm:ss"));

        // Always two decimals: a mileage of 5 shows as 5.00 and 3.14159 as 3.14.
        DecimalFormat df = new DecimalFormat("0.00");
        viewHolder.tvLicheng.setText(""+df.format(bean.getMileage()));

        viewHolder.tvYongshi.setText(bean.getTime());
        ImageLoader mImageLoader = ImageLoader.getInstance();
        // The launcher icon is shown when the photo URI is empty, and decoded images stay in
        // memory for reuse as rows scroll.
        mImageLoader.displayImage(bean.getRun_photo(),
                viewHolder.run_photo,
                new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.mipmap.ic_launcher)
                        .cacheInMemory(true)
                        .build());
        viewHolder.weather.setText(bean.getWeather());
        // The listener is replaced on every bind, so a recycled row acts on the bean and position
        // it currently shows.
        viewHolder.linearClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastClickPosition = position;
                // Without a callback code, open the track details; otherwise hand the bean to the handler
                if(selectedCallbackCode <= 0) {
                    LogDetect.send("Activity_RunTrackDetials_01205.openActivity bean : ", bean.getShone_name());
                    // getContext() must be an Activity for this cast. A null or empty track id or
                    // consumption falls back to 0. A run_type equal to the literal maps to indoor
                    // and any other value to outdoor. time_int is multiplied by 1000, so 95
                    // becomes 95000.
                    Activity_RunTrackDetials_01205.openActivityForResult((Activity) getContext(), 20511, bean.getStart_time(), bean.getEnd_time1(), bean.getTime(),
                            (float) bean.getMileage(), bean.getRun_type().equals("室内") ? "indoor" : "outdoor",
                            bean.getRun_speed_allocation(), bean.getTime_int() * 1000,
                            bean.getTrack_id() == null || bean.getTrack_id().equals("") ? 0 : Long.valueOf(bean.getTrack_id()),
                            null, null, null, bean.getSport_type(), bean.getRun_consume() == null || bean.getRun_consume().equals("") ? 0 : Double.valueOf(bean.getRun_consume()),
                            0, 0, 0, null, bean.getRun_photo(), bean.getPk_state(), bean.getFinsh_num(), bean.getAverage_speed(),
                            bean.getShoe_photo(), bean.getShone_name(), bean.getSmile(), "" + bean.getId(), Util.userid, Util.nickname, Util.headpic, bean.getFly_num(),bean.getPower_num());
                }else{
                    // The Message carries the code as what and the bean as obj.
                    getHandler().sendMessage(getHandler().obtainMessage(selectedCallbackCode,bean));
                }
            }
        });
    }

    static class ViewHolder {
        /**
         * The fields stay package-visible because the generated binding class in the same package
         * assigns them directly.
         */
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
        @BindView(R.id.weather)
        TextView weather;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
