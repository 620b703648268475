/*
 * Lists the user's competition entries, one row per Bean_Wodehuodong_saishi. getView inflates
 * item_wodehuodong_saishi only when no recycled row is given and caches its views in a ViewHolder
 * tag. It then fills fixed label texts with the name, state, start time, apply count and end time.
 * The days text is shown only for the "未进行" state. The photo is loaded with Universal Image
 * Loader, either as a full URL or as a name under a fixed server image path.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_saishi;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Adapter_Wodehuodong_saishi extends BaseAdapter {

    private Context context;
    /**
     * Stored as passed in, not copied; all adapter methods read it live.
     */
    private List<Bean_Wodehuodong_saishi> list;

    public Adapter_Wodehuodong_saishi(Context context, List<Bean_Wodehuodong_saishi> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_wodehuodong_saishi,null);
            viewHolder.tv_content=(TextView)convertView.findViewById(R.id.tv_content);
            viewHolder.tv_zhuangtai=(TextView)convertView.findViewById(R.id.tv_zhuangtai);
            viewHolder.tv_shengyutianshu=(TextView)convertView.findViewById(R.id.tv_shengyutianshu);
            viewHolder.tv_wanchengdu=(TextView)convertView.findViewById(R.id.tv_wanchengdu);
            viewHolder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            viewHolder.img_ic=(ImageView)convertView.findViewById(R.id.img_ic);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_content.setText(list.get(position).getCompetitionName());
        viewHolder.tv_zhuangtai.setText(list.get(position).getState());

        // Visibility is set on both branches because a recycled row may still carry the other
        // state; the text below is filled either way.
        if (!list.get(position).getState().equals("未进行")){
            viewHolder.tv_shengyutianshu.setVisibility(View.GONE);
        }else {
            viewHolder.tv_shengyutianshu.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_shengyutianshu.setText("报名截止"+list.get(position).getStartTime()+"天");
        viewHolder.tv_wanchengdu.setText("比赛热度："+list.get(position).getApplyNum());
        viewHolder.tv_time.setText("报名时间:"+list.get(position).getEndTime());

        // Any photo string containing "http" is used as is. Otherwise it is treated as a file
        // name, so "a.jpg" is loaded from the server path plus "a.jpg".
        if (list.get(position).getPhoto().contains("http")){
            ImageLoader.getInstance().displayImage(list.get(position).getPhoto(), viewHolder.img_ic);
        }else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getPhoto(), viewHolder.img_ic);
        }
        return convertView;
    }

    class ViewHolder{
        TextView tv_content,tv_zhuangtai,tv_shengyutianshu,tv_wanchengdu,tv_time;
        ImageView img_ic;
    }
}
