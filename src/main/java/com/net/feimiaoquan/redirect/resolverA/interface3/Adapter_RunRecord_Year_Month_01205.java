/*
 * Lists monthly run summaries grouped under year headers, each month row showing its month, total
 * distance and energy, and reports taps back through a Handler. getView reuses rows through a
 * ButterKnife holder kept in the view's tag. initViewOpeter checks the previous item to decide
 * whether the row starts a new year, then builds the summary text as HTML with small tags. Because
 * only neighbouring items are compared, months of the same year must sit next to each other in the
 * list.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_RunRecordMonth_01205;

import java.util.List;

public class Adapter_RunRecord_Year_Month_01205 extends BaseAdapter{


    private Context context;
    private List<Bean_RunRecordMonth_01205> list;
    private Handler handler;
    public Adapter_RunRecord_Year_Month_01205(Context context, List<Bean_RunRecordMonth_01205> list, Handler handler){
        this.context=context;
        this.list=list;
        this.handler=handler;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or an out-of-range position instead of throwing.
        return list!=null&&position>=0&&position<list.size()?list.get(position):null;
    }

    public Bean_RunRecordMonth_01205 getBean(int position) {
        // Callers must pass a valid position; otherwise this returns null.
        return (Bean_RunRecordMonth_01205) getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_run_record_month_01205,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        initViewOpeter(viewHolder, position);
        return convertView;
    }

    private void initViewOpeter(ViewHolder viewHolder, final int position) {

        final Bean_RunRecordMonth_01205 bean = getBean(position);

        // Show the year header only on the first month of each year
        if(position==0||bean.getYear()!=getBean(position-1).getYear()) {
            // Visibility is set in both branches because a recycled row may still show the header
            // of the row it held before; with years A, A, B at positions 0 to 2, headers appear at
            // 0 and 2.
            viewHolder.year_bg.setVisibility(View.VISIBLE);
            viewHolder.tvYear.setText(bean.getYear() + "年");
            viewHolder.tvYearRecordCount.setText("共有" + bean.getYearRecordCount() + "条记录");
        }else{
            viewHolder.year_bg.setVisibility(View.GONE);
        }

        viewHolder.dateTime.setText(bean.getMonth());
        viewHolder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Message obj is the position, boxed, not the bean, so the receiver must look
                // up the month itself.
                handler.sendMessage(handler.obtainMessage(66464,position));
            }
        });
        // The labels are wrapped in small tags so the numbers stand out. A mileage of 12.5 and
        // power of 340.6 show as 12.5 and 341, since Math.round rounds to the nearest whole
        // number.
        StringBuffer buffer = new StringBuffer();
        buffer.append("<font>")
                .append("<small>")
                .append("累计")
                .append("</small>")
                .append(bean.getMileage())
                .append("<small>")
                .append("公里/消耗")
                .append("</small>")
                .append(Math.round(bean.getPower()))
                .append("<small>")
                .append("大卡")
                .append("</small>")
                .append("</font>");
        viewHolder.tvInfo.setText(Html.fromHtml(buffer.toString()));
    }



    static class ViewHolder{

        @BindView(R.id.tvYear)
        TextView tvYear;

        @BindView(R.id.tvYearCount)
        TextView tvYearRecordCount;

        @BindView(R.id.tv_date_time)
        TextView dateTime;

        @BindView(com.yalantis.ucrop.R.id.info)
        TextView tvInfo;

        @BindView(R.id.year_bg)
        View year_bg;

        @BindView(R.id.llBGClick)
        LinearLayout click;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
